/*
 * Shows a horizontal row of author ranking entries above three tabbed pages, each a
 * SearchComRankFragment given 0, 1 or 2. initView builds the tabs and the empty author row, and
 * onLazyLoad then calls getData. getData fetches the first ten ranking entries, and its callback
 * replaces dataDTOList with them. A click on the "more" view opens AuthorMoreActivity. The custom
 * tab labels switch between dark bold text for the selected tab and gray normal text for the
 * others.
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
import com.torsalio.wallpaper.adapter.AuthorListAdapter;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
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

public class OriginalHeadlFragment extends BaseLazyLoadFragment {

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Adapter over dataDTOList. getData's callback calls notifyDataSetChanged on it, so it must
     * already exist by then.
     */
    AuthorListAdapter homeListAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Author entries shown in the row. Each successful fetch replaces them all rather than
     * appending.
     */
    private List<AuthorBean.AuthorRankBean> dataDTOList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected void initView() {
        // Tab titles pair by index with the fragments added below: title 0 goes with
        // SearchComRankFragment(0), and so on.
        listTitle.add("今日下载");
        listTitle.add("本周下载");
        listTitle.add("本月下载");
        fragmentList.add(new SearchComRankFragment(0));
        fragmentList.add(new SearchComRankFragment(1));
        fragmentList.add(new SearchComRankFragment(2));

        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Runs after setupWithViewPager so that the three tabs exist when getTabAt is called.
        setIndicatorStyle(adapter);

        // Horizontal and not reversed, so authors scroll sideways in the order the response lists
        // them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new AuthorListAdapter(mActivity, dataDTOList, R.layout.item_author_list, 0);
        recyclerView.setAdapter(homeListAdapter);
    }

    @OnClick(R.id.tv_more)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_more) {
            IntentUtil.overlay(mActivity, AuthorMoreActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_original;
    }

    /**
     * Gives each tab the custom label, with the first tab dark and bold to match page 0 and the
     * rest gray. The listener then moves these colours and weights as the selection changes.
     */
    private void setIndicatorStyle(HomeFragmentAdapter homeFragmentAdapter) {
        for (int i = 0; i < homeFragmentAdapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setText(listTitle.get(i));
                textView.setTypeface(null, Typeface.BOLD);
            } else {
                textView.setText(listTitle.get(i));
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(null, Typeface.BOLD);
                // Selecting a tab also sets the pager to that tab's position.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_select);
                textView.setTextColor(Color.parseColor("#A2A2A2"));
                textView.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    // 获取作者榜单
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonpcs = new JSONObject();
            JSONObject jsonStore = new JSONObject();
            // Always asks from index 0 with a page size of 10, so only the first ten ranking
            // entries are fetched. This screen has no load-more.
            jsonStore.put("beginIndex", 0);
            jsonStore.put("pageNum", 10);

            JSONObject jsonStoreCon = new JSONObject();
            // Unlike the wallpaper grid request, storeConfig carries no wPlate here.
            jsonStoreCon.put("storeType", 0);

            jsonpcs.put("searchCriteria", jsonStore);
            jsonpcs.put("storeConfig", jsonStoreCon);

            jsonObject.put("body", jsonpcs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding path as the grid request: addPublicParams, then RSAUtils.getEntryData. The
        // result is the only argument to getAuthorRank.
        String aesData = RetrofitManager.addPublicParams(jsonObject);
        String uu = RSAUtils.getEntryData(aesData);

        RetrofitManager.getInstance().createReq(RequestApi.class).getAuthorRank(uu).enqueue(new Callback<AuthorBean>() {
            @Override
            public void onResponse(Call<AuthorBean> call, Response<AuthorBean> response) {
                AuthorBean bean = response.body();
                // A null body leaves the current row unchanged.
                if (null == bean) return;
                if (bean.getCode() == 200) {
                    // Clearing before adding means a repeated load replaces the row instead of
                    // duplicating its entries.
                    dataDTOList.clear();
                    dataDTOList.addAll(bean.getAuthorRank());
                    homeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AuthorBean> call, Throwable t) {

            }
        });
    }
}
