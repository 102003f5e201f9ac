/*
 * Lets the user pick a place by searching AMap points of interest, in the city passed in the
 * launching intent, and returns the chosen item's title to the caller. initData sets up the list,
 * the search box and the pull gestures, then runs a first search with the "keyWord" extra. Edits,
 * load-more and refresh all change keyWord or currentPage and call doSearchQuery. That method
 * stores a new Query in the query field, and onPoiSearched checks against that field before it
 * clears or extends poiItemV2s. Tapping a row hides the keyboard, sets RESULT_OK with the title
 * under "KEY" and finishes.
 */
package com.torsalio.wallpaper.activity.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.PoiAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.utils.InputMethodManagerUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 地址选择
 */
public class MeMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;


    /**
     * Search area passed as the Query's third argument, read from the "city" intent extra.
     */
    private String city;
    /**
     * Page number sent with each query. It starts at 0, load-more adds 1, and pull-to-refresh and
     * a new keyword set it back to 0.
     */
    private int currentPage;
    private PoiResult poiResult; // poi返回的结果
    /**
     * The most recent Query. onPoiSearched compares each result's query with it to drop stale
     * results.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    PoiAdapter homeListAdapter;
    /**
     * The list handed to PoiAdapter. onPoiSearched clears and fills it in place, then notifies the
     * adapter.
     */
    ArrayList<PoiItem> poiItemV2s = new ArrayList<>();
    /**
     * Starts empty. It is replaced by the "keyWord" extra in initData and by the box text on every
     * edit.
     */
    private String keyWord = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_me_map;
    }

    @Override
    protected void initView() {
        city = getIntent().getExtras().getString("city");
        tvTitle.setText("地址选择");
    }

    @Override
    protected void initData() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new PoiAdapter(poiItemV2s, R.layout.item_poi_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // calling screen.
                InputMethodManagerUtils.hide(MeMapActivity.this, edtInput);
                Intent intent = new Intent();
                // The position indexes the adapter's data. Only the title goes back to the caller,
                // under the key "KEY".
                intent.putExtra("KEY", homeListAdapter.getData().get(position).getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new asynchronous search using the whole current text, from
                // its first page.
                keyWord = s.toString();
                currentPage = 0;
                doSearchQuery();

            }
        });


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page. Because currentPage is no longer 0, onPoiSearched
                // appends the results instead of replacing them.
                currentPage++;
                doSearchQuery();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 0;
                doSearchQuery();
            }
        });

        // The first search uses the caller's keyword rather than the box text. currentPage is
        // still at its default of 0, so the result fills an empty list.
        keyWord = getIntent().getExtras().getString("keyWord");
        doSearchQuery();


    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Builds a new Query and PoiSearch on each call from keyWord, city and currentPage, at 10
     * items per page. The result arrives in onPoiSearched. If PoiSearch cannot be created, the
     * error is printed, the indicators are ended and a toast is shown.
     */
    protected void doSearchQuery() {
        // Storing the new Query before searching is what lets onPoiSearched recognise the latest
        // request. For example, typing "a" then "ab" starts two searches. If the "a" result
        // arrives after the "ab" search has started, its query is not equal to this field, so it
        // is dropped.
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        try {
            // A fresh PoiSearch is built around the new query on every call, with this activity as
            // its listener.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            ToastUtil.showToast("对不起，没有搜索到相关数据！");
        }
    }

    /**
     * 1000 is the AMap success code. The load-more and refresh indicators are ended whatever the
     * outcome. Results for a query other than the latest one are ignored.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // A result that is null, or has a null query, passes this check and is handled by the
        // result-code branch below.
        if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(query)) {
            return;
        }
        if (resultCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A first page replaces the list; later pages are added to its end.
                if (currentPage == 0) {
                    poiItemV2s.clear();
                }
                // With currentPage at 2, for example, up to 10 items are added after the 20
                // already shown.
                poiItemV2s.addAll(poiResult.getPois());
                Log.e("poiItemV2spoiItemV2s", poiItemV2s.size() + "");
                homeListAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtil.showToast("对不起，没有搜索到相关数据!！");
        }
    }

    /**
     * Required by PoiSearch.OnPoiSearchListener. This screen only calls searchPOIAsyn, so the
     * method does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
