/*
 * Hosts a four-page feed pager with a styled tab strip and a bottom dialog that filters by
 * distance and visibility, and reports user actions to other components over EventBus. initView
 * builds the pages and tabs and opens on the tab stored in the saved user, or on page 2 when there
 * is no user. setIndicatorStyle restyles the tab labels as the selection changes and saves the
 * chosen tab. onLazyLoad fills the distance options that showMeau's dialog later lists. The
 * dialog's choices live in the distance and hideFlag fields and go out together in one
 * refresh_distance event when the cancel view is tapped.
 */
package com.torsalio.wallpaper.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseFragment;
import com.torsalio.wallpaper.bean.DistanceBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.fragment.home.DrawingWallFragment;
import com.torsalio.wallpaper.fragment.home.DynamicFragment;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_meau)
    ImageView iv_meau;

    /**
     * Page fragments, with their tab titles kept in matching order: index i in each list describes
     * tab i, because setIndicatorStyle reads listTitle by tab position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Distance options shown in showMeau's grid. Each bean's selector flag marks the chosen one,
     * and the choice survives between dialog openings because the list is a field.
     */
    private List<DistanceBean> dataDTOList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    /**
     * Scratch reference that onLazyLoad reuses to build each option; it ends up pointing at the
     * last one.
     */
    DistanceBean bean;
    CommonAdapter commonAdapter;
    UserInfos user;


    /**
     * Label of the last tapped distance option, with the metre option rewritten to kilometres. It
     * stays null until an option is tapped, and while it is null refresh_distance carries no data.
     */
    private String distance;

    /**
     * Visibility choice made with the dialog's two toggles; it starts false and is sent unchanged
     * with refresh_distance.
     */
    private boolean hideFlag;

    /**
     * Appends the seven distance options, all unselected, from smallest to largest. showMeau shows
     * them in this order in a three-column grid, so they fill two full rows and one cell of a
     * third.
     */
    @Override
    public void onLazyLoad() {
        bean = new DistanceBean();
        bean.setDis("500米");
        bean.setSelector(false);
        dataDTOList.add(bean);

        bean = new DistanceBean();
        bean.setDis("1公里");
        bean.setSelector(false);
        dataDTOList.add(bean);

        bean = new DistanceBean();
        bean.setDis("2公里");
        bean.setSelector(false);
        dataDTOList.add(bean);
        bean = new DistanceBean();
        bean.setDis("5公里");
        bean.setSelector(false);
        dataDTOList.add(bean);
        bean = new DistanceBean();
        bean.setDis("10公里");
        bean.setSelector(false);
        dataDTOList.add(bean);
        bean = new DistanceBean();
        bean.setDis("50公里");
        bean.setSelector(false);
        dataDTOList.add(bean);
        bean = new DistanceBean();
        bean.setDis("100公里以上");
        bean.setSelector(false);
        dataDTOList.add(bean);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a;
    }

    @Override
    protected void initView() {
        listTitle.add("关注");
        listTitle.add("热门");
        listTitle.add("动态");
        listTitle.add("图墙");
        // Tab i shows page i. The first three pages are DynamicFragment instances that differ only
        // in their constructor argument, and the fourth is the drawing wall that UpdataUi jumps
        // to.
        fragmentList.add(new DynamicFragment(1));
        fragmentList.add(new DynamicFragment(2));
        fragmentList.add(new DynamicFragment(4));
        fragmentList.add(new DrawingWallFragment());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The starting page comes from the saved user's tab, or 2 when there is no user.
        // setIndicatorStyle highlights the same index by the same rule, so the two must be changed
        // together.
        user = UserManager.getUser(mActivity);
        if (user != null) {
            viewPager.setCurrentItem(user.getTab());
        } else {
            viewPager.setCurrentItem(2);
        }
        // With four pages, an off-screen limit of 4 keeps every page's fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Styling must run after setupWithViewPager, because that call creates the tabs that
        // getTabAt returns.
        setIndicatorStyle(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tapping the root posts back_to_top; tapping the menu icon opens the distance dialog.
     */
    @OnClick({R.id.root, R.id.iv_meau})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.root:
                EventBus.getDefault().post(new EventUtil("back_to_top"));
                break;
            case R.id.iv_meau:
                showMeau();
                break;
        }
    }

    /**
     * Switches to the fourth page (index 3), then posts jump_tag with the given tag as its data.
     */
    public void UpdataUi(String tag) {
        viewPager.setCurrentItem(3);
        EventUtil eventUtil = new EventUtil("jump_tag");
        eventUtil.setData(tag);
        EventBus.getDefault().post(eventUtil);
    }

    /**
     * Gives every tab the custom tab_layout_item view. The starting tab is styled dark, bold and
     * size 20, the others grey, normal and size 16. It then installs a listener that swaps these
     * two styles when the selection changes.
     */
    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (user != null) {
                if (i == user.getTab()) {
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setText(listTitle.get(i));
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(20);
                } else {
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(16);
                }
            } else {
                if (i == 2) {
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setText(listTitle.get(i));
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(20);
                } else {
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(16);
                }

            }
        }
        // On selection the tab index is written into the user and saved, so the next initView
        // opens on that tab. With no user, the selection is not saved.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                if (user != null) {
                    user.setTab(tab.getPosition());
                    UserManager.saveUser(mActivity, user);
                }
                viewPager.setCurrentItem(tab.getPosition());
                textView.setTextSize(20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Builds a new bottom dialog on every call but binds it to the shared fields, so an earlier
     * distance stays highlighted and distance and hideFlag keep their last values. userInfo is
     * read once here and is written back to storage only when the cancel view is tapped.
     */
    private void showMeau() {
        UserInfos userInfo = UserManager.getUser(mActivity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_dis, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(getActivity(), view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_all = view.findViewById(R.id.tv_all);
        TextView tv_hidden = view.findViewById(R.id.tv_hidden);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is kept in a field because each item's click handler calls
        // notifyDataSetChanged on it.
        commonAdapter = new CommonAdapter<DistanceBean>(mActivity, R.layout.item_home_type, dataDTOList) {
            @Override
            protected void convert(ViewHolder holder, DistanceBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getDis());
                View view = holder.getView(R.id.root);
                view.setSelected(bean.getSelector());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every bean and marks the tapped one. The rebind triggered by
                        // notifyDataSetChanged then reapplies setSelected from each bean, so
                        // exactly one item appears selected.
                        for (int i = 0; i < dataDTOList.size(); i++) {
                            dataDTOList.get(i).setSelector(false);
                            view.setSelected(false);
                        }
                        distance = dataDTOList.get(position).getDis();
                        dataDTOList.get(position).setSelector(true);
                        v.setSelected(true);
                        commonAdapter.notifyDataSetChanged();
                        // Rewrites the metre label so the stored distance is in kilometres: 500米
                        // becomes 0.5公里.
                        if ("500米".equals(distance)) {
                            distance = "0.5公里";
                        }

                    }
                });

            }

        };
        recyclerView.setAdapter(commonAdapter);
        // Commits the dialog: saves userInfo with any hide choice applied, posts refresh_distance
        // and closes. The data is the text before 公里: 0.5公里 gives 0.5, 10公里 gives 10 and 100公里以上
        // gives 100. If no distance was tapped, the data is left unset.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager.saveUser(mActivity, userInfo);
                EventUtil eventUtil = new EventUtil("refresh_distance");
                if (!TextUtils.isEmpty(distance)) {
                    eventUtil.setData(distance.split("公里")[0]);
                }
                eventUtil.setHideFlag(hideFlag);
                EventBus.getDefault().post(eventUtil);
                bgSetDialog.dismiss();
            }
        });

        // The two toggles exclude each other: each one selects itself, deselects the other, and
        // sets hideFlag and the user copy. These choices take effect only when the cancel view
        // commits them.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setSelected(true);
                tv_hidden.setSelected(false);
                hideFlag = false;
                if (userInfo != null) {
                    userInfo.setHideFlag(false);
                }
            }
        });

        tv_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setSelected(false);
                tv_hidden.setSelected(true);
                hideFlag = true;
                if (userInfo != null) {
                    userInfo.setHideFlag(true);
                }
            }
        });

    }


    /**
     * Posts refresh_location after any permission result, whatever was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventUtil eventUtil = new EventUtil("refresh_location");
        EventBus.getDefault().post(eventUtil);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
