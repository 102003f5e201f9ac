/*
 * Shows a ranking screen: an auto-scrolling two-row horizontal strip of blended-rank items, and
 * below it a four-page pager of ranking lists. initView builds the pager from one hot page and
 * three SearchComRankFragment pages, and styles the first tab as an icon. onLazyLoad starts
 * getShowAuthorLabel, which fetches the ranking and fills authorData. Only after that does it
 * create the strip's adapter and start it. Tapping a strip item opens the detail screen with a
 * bean built from the item's fields.
 */
package com.torsalio.wallpaper.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.torsalio.wallpaper.activity.detail.HeadAllDetailActivity;
import com.torsalio.wallpaper.activity.home.SearchActivity;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.adapter.PopRankListAdapter;
import com.torsalio.wallpaper.base.BaseFragment;
import com.torsalio.wallpaper.bean.BlendRankFixBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.fragment.home.SearchComHotFragment;
import com.torsalio.wallpaper.fragment.home.SearchComRankFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CFragment extends BaseFragment {

    @BindView(R.id.home_recyclerview)
    AutoPollRecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    /**
     * Backing list for the strip; it is cleared and refilled on each successful fetch.
     */
    private List<BlendRankFixBean.BlendRankBean> authorData = new ArrayList<>();
    /**
     * Created inside the fetch callback, so it stays null until the first response with code 200.
     */
    PopRankListAdapter homeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c;
    }

    @Override
    public void onLazyLoad() {
        getShowAuthorLabel();
    }


    @Override
    protected void initView() {

        listTitle.add("热门榜");
        listTitle.add("今日热榜");
        listTitle.add("本周TOP");
        listTitle.add("本月霸单");
        fragmentList.add(new SearchComHotFragment());
        // The three ranking pages differ only in their constructor argument, 1 to 3, which lines
        // up with tabs 1 to 3.
        fragmentList.add(new SearchComRankFragment(1));
        fragmentList.add(new SearchComRankFragment(2));
        fragmentList.add(new SearchComRankFragment(3));
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Starts on the icon tab at index 0.
        viewPager.setCurrentItem(0);

        setIndicatorStyle(adapter);

    }

    @OnClick({R.id.ll_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                IntentUtil.overlay(mActivity, SearchActivity.class);
                break;
        }
    }

    /**
     * Tab 0 hides its text and shows the hot icon; the other tabs get grey text at size 16. The
     * listener below still restyles tab 0's hidden text view, which has no visible effect.
     */
    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            ImageView tabicon = (ImageView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabicon);
            if (i == 0) {
                textView.setVisibility(View.GONE);
                tabicon.setVisibility(View.VISIBLE);
                tabicon.setBackgroundResource(R.mipmap.icon_hot_top);
            } else {
                textView.setText(listTitle.get(i));
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextSize(16);
            }
        }
        // A selected tab turns dark, bold and size 18; an unselected tab goes back to grey, normal
        // and size 16.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
                textView.setTextSize(18);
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
     * Starts from an empty JSON object, which RetrofitManager.addPublicParams fills and
     * RSAUtils.getEntryData turns into the key argument. The call runs asynchronously, and its
     * callback does all the UI work.
     */
    private void getShowAuthorLabel() {
        JSONObject json = new JSONObject();
        String key = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        Call<BlendRankFixBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getShowBlendRank(key);
        call.enqueue(new Callback<BlendRankFixBean>() {
            @Override
            public void onResponse(Call<BlendRankFixBean> call, Response<BlendRankFixBean> response) {
                // A missing body, or a code other than 200, leaves the strip unchanged and shows
                // nothing.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    BlendRankFixBean item = response.body();
                    authorData.clear();
                    authorData.addAll(item.getBlendRank());
                    // Each successful response builds a fresh adapter, lays the strip out as two
                    // horizontal rows and calls start() on it again.
                    homeListAdapter = new PopRankListAdapter(authorData);
                    recyclerView.setAdapter(homeListAdapter);
                    recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.HORIZONTAL, false));
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.start();
                    homeListAdapter.setOnItemClickLitener(new PopRankListAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, String mid, String imgurl, String title, String porta) {
                            // The detail screen takes a HeadImageStoreListBean, so one is filled
                            // with fixed plate, invitation-code and author values plus the item's
                            // image url and id. mid must be a decimal integer, or Integer.parseInt
                            // throws NumberFormatException inside the click.
                            HomeHeadListBean.HeadImageStoreListBean itemBean = new HomeHeadListBean.HeadImageStoreListBean();
                            itemBean.setImagePlate("VIP");
                            itemBean.setImageUrl(imgurl);
                            itemBean.setInvitationCode("88888888");
                            itemBean.setAuthorName("官方");
                            itemBean.setId(Integer.parseInt(mid));
                            // beginIndex 0 and the wPlate label are passed to the detail screen
                            // alongside the bean.
                            Bundle bundle = new Bundle();
                            bundle.putInt("beginIndex", 0);
                            bundle.putString("wPlate", "最热");
                            bundle.putSerializable("HeadImageStoreListBean", itemBean);
                            IntentUtil.overlay(mActivity, HeadAllDetailActivity.class, bundle);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BlendRankFixBean> call, Throwable t) {
                // A failed call shows only a toast with the exception's message.
                ToastUtil.showToast(t.getMessage());
            }
        });

    }
}
