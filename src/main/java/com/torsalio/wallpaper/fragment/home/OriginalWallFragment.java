/*
 * Builds a screen with two parts. The first is a three-tab pager whose pages are
 * UploadPapaerFragment instances created with indexes 0, 1 and 2. The second is a horizontal strip
 * of author-rank entries fetched from getAuthorRank. initView wires the tabs, the pager and the
 * strip's adapter, and onLazyLoad then calls getData. getData's callback replaces the contents of
 * dataDTOList, the list the adapter was built over, and notifies the adapter. Tab text styling is
 * set once for all tabs and then kept in step by a selection listener, while the tv_more click
 * opens AuthorMoreActivity.
 */
package com.torsalio.wallpaper.fragment.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.AuthorMoreActivity;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.adapter.AuthorListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.AuthorBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OriginalWallFragment extends BaseLazyLoadFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Pages for the pager; entry i here pairs with title i in listTitle through the adapter built
     * in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Author entries for the horizontal strip; getData clears and refills this same instance
     * rather than assigning a new list, then notifies the adapter.
     */
    private List<AuthorBean.AuthorRankBean> dataDTOList = new ArrayList<>();
    /**
     * Tab titles in page order, filled in initView before the pager adapter and setIndicatorStyle
     * read them.
     */
    private List<String> listTitle = new ArrayList<>();
    /**
     * Assigned in initView and notified from getData's response callback after each successful
     * refill.
     */
    AuthorListAdapter homeListAdapter;
    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_original;
    }

    @Override
    protected void initView() {
        // Titles and fragments are added in the same order, so tab i shows page i, and each
        // UploadPapaerFragment receives the index of its own title.
        listTitle.add("今日下载");
        listTitle.add("本周下载");
        listTitle.add("本月下载");
        fragmentList.add(new UploadPapaerFragment(0));
        fragmentList.add(new UploadPapaerFragment(1));
        fragmentList.add(new UploadPapaerFragment(2));
        HomeFragmentAdapter squareAdapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(squareAdapter);
        // setupWithViewPager creates one tab per adapter page; setIndicatorStyle must run after
        // it, because before this line getTabAt would return null.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setIndicatorStyle(squareAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts over the still-empty dataDTOList; rows appear only after getData's
        // callback fills it.
        homeListAdapter = new AuthorListAdapter(mActivity, dataDTOList, R.layout.item_author_list, 0);
        recyclerView.setAdapter(homeListAdapter);
    }
   /**
    * Only tv_more is bound, so any other id falls through the switch and does nothing.
    */
   @OnClick({R.id.tv_more})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_more://阅读更多
                IntentUtil.overlay(mActivity, AuthorMoreActivity.class);
                break;

        }
   }
    // 设置指示器样式
    private void setIndicatorStyle(HomeFragmentAdapter squareAdapter) {
        // Gives each tab the tab_layout_item view and styles its tab_select text. Tab 0, which
        // initView makes the current page, gets bold #333333 text; every other tab gets normal
        // #A2A2A2 text.
        for (int i = 0; i < squareAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView txt_Title = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i != 0) {
                txt_Title.setText(listTitle.get(i));
                txt_Title.setTextColor(Color.parseColor("#A2A2A2"));
                txt_Title.setTypeface(null, Typeface.NORMAL);
            } else {
                txt_Title.setTextColor(Color.parseColor("#333333"));
                txt_Title.setText(listTitle.get(i));
                txt_Title.setTypeface(null, Typeface.BOLD);
            }
        }
        // From here on the listener restyles tabs as the selection moves: the newly selected tab
        // turns bold and dark and moves the pager to its position, and the previous one reverts to
        // normal grey. Reselecting a tab changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView txt_Title = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                txt_Title.setTextColor(Color.parseColor("#333333"));
                txt_Title.setTypeface(null, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView txt_Title = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                txt_Title.setTextColor(Color.parseColor("#A2A2A2"));
                txt_Title.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * 获取作者榜单
     */
    private void getData() {
        // Builds {body: {searchCriteria: {beginIndex: 0, pageNum: 10}, storeConfig: {storeType:
        // 0}}}; beginIndex is fixed at 0, so this screen asks only for the first ten entries and
        // never pages.
        JSONObject myObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", 0);
            searchCriteria.put("pageNum", 10);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 0);
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);
            myObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON passes through RetrofitManager.addPublicParams and then RSAUtils.getEntryData;
        // the resulting string is the only argument to getAuthorRank.
        String content = RetrofitManager.addPublicParams(myObject);
        String entryData = RSAUtils.getEntryData(content);
        Call<AuthorBean> call2 = RetrofitManager.getInstance().createReq(RequestApi.class).getAuthorRank(entryData);
        // enqueue runs the call in the background; Retrofit on Android delivers these callbacks on
        // the main thread, which is why the adapter can be notified directly inside them.
        call2.enqueue(new Callback<AuthorBean>() {
            @Override
            public void onResponse(Call<AuthorBean> call, Response<AuthorBean> response) {
                AuthorBean bean = response.body();
                // Retrofit returns a null body for a non-2xx HTTP status; the strip then keeps
                // whatever it showed before.
                if (bean == null) {
                    return;
                }
                // Only code 200 changes the list; clearing first means a repeated load replaces
                // the old ranking instead of appending to it. Any other code is ignored.
                if (bean.getCode() == 200) {
                    dataDTOList.clear();
                    dataDTOList.addAll(bean.getAuthorRank());
                    homeListAdapter.notifyDataSetChanged();//刷新数据
                }

            }

            @Override
            public void onFailure(Call<AuthorBean> call, Throwable t) {

            }
        });
    }


}
