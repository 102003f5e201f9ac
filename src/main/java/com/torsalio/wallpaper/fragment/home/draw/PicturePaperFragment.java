/*
 * Shows a vertical, paged list of image circles, 10 per request, and opens
 * PicturePaperListActivity for a tapped circle with its name passed as wPlate. A pull to refresh,
 * also started on lazy load, resets beginIndex to 0, clears the list and calls getData. Load-more
 * raises beginIndex and calls getData again. getData appends the returned circles to the list the
 * adapter shows, and it rolls the page index back when a request fails or returns another code.
 */
package com.torsalio.wallpaper.fragment.home.draw;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PicturePaperListActivity;
import com.torsalio.wallpaper.adapter.PicPaperListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.PicPaperBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicturePaperFragment extends BaseLazyLoadFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_wall;
    }
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    PicPaperListAdapter homeListAdapter;

    /**
     * Zero-based page index. A failed, empty-bodied or non-200 response lowers it again, never
     * below 0, so the next load-more retries that page. Example: from page 2, load-more asks for
     * 3; on failure it returns to 2.
     */
    private int beginIndex;

    private List<PicPaperBean.ImageCircleDTO> dataDTOList = new ArrayList<>();
    /**
     * Restored from the arguments in initView, so it survives re-creation through the no-argument
     * constructor.
     */
    private int stopeType ;

    public PicturePaperFragment() {
    }
    public PicturePaperFragment(int stopeType) {
        this.stopeType = stopeType;
        Bundle args = new Bundle();
        args.putInt("stopeType", stopeType);
        setArguments(args);
    }




    @Override
    protected void initView() {
        if (getArguments() != null) {
            stopeType = getArguments().getInt("stopeType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new PicPaperListAdapter(mActivity, dataDTOList , R.layout.item_wall_papper_list);
        recyclerView.setAdapter(homeListAdapter);


        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped circle's name becomes wPlate for the next screen.
                bundle.putString("wPlate",homeListAdapter.getData().get(position).getName());
                IntentUtil.overlay(mActivity, PicturePaperListActivity.class, bundle);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                beginIndex ++;
                getData();

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Clearing before the request leaves the list empty while page 0 loads.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();


            }
        });

    }

    @Override
    public void onLazyLoad() {
        smartRefreshLayout.autoRefresh();
    }



    private void getData() {
        JSONObject requestJsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();

            // Asks for 10 circles starting at beginIndex, with storeType set to 0.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject storeType = new JSONObject();
            storeType.put("storeType", 0);
            body.put("searchCriteria", searchCriteria);
            body.put("imageStoreConfig", storeType);
            requestJsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the request JSON before the common parameters are added.
        Log.e("wabbaba",requestJsonObject.toString());
        // Adds the common parameters, passes the string through RSAUtils.getEntryData and sends it
        // to showCircle.
        String jsonObject = RetrofitManager.addPublicParams(requestJsonObject);
        String mess = RSAUtils.getEntryData(jsonObject);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .showCircle(mess).enqueue(new Callback<PicPaperBean>() {
            @Override
            public void onResponse(Call<PicPaperBean> call, Response<PicPaperBean> response) {
                PicPaperBean homeListBean = response.body();
                // Rolls the page back for a missing body or a non-200 code, never below 0.
                if ((homeListBean == null || homeListBean.getCode() != 200) && beginIndex > 0) {
                    beginIndex --;
                }
                if (homeListBean == null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (homeListBean.getCode() == 200) {
                    // An empty result ends paging; otherwise load-more is enabled again.
                    if (homeListBean.getImageCircle().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }

                    dataDTOList.addAll(homeListBean.getImageCircle());
                    homeListAdapter.notifyDataSetChanged();
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<PicPaperBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex --;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
