/*
 * Shows a two-column grid of wallpapers that the server returns for one timeType, fetched ten at a
 * time with pull-to-refresh and load-more. initView wires the grid, the item click and both
 * refresh listeners, and onLazyLoad fetches the first page. Both listeners and the network
 * callback share beginIndex and dataDTOList. The listeners move beginIndex before calling getData,
 * and getData's callbacks step it back when a page fails. getData's callbacks use
 * smartRefreshLayout and homeListAdapter, so initView must have run before the first fetch.
 */
package com.torsalio.wallpaper.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.WallDetailAcitvty;
import com.torsalio.wallpaper.adapter.OriginalListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.OringinalRankBean;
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

public class UploadPapaerFragment extends BaseLazyLoadFragment {


    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    OriginalListAdapter homeListAdapter;
    /**
     * Page cursor sent as beginIndex in every request. It starts at 0, goes up by one per
     * load-more, returns to 0 on refresh, and drops by one when a page fails, but never below 0.
     */
    private int beginIndex;
    /**
     * The adapter is built on this same list, so a clear or addAll here followed by
     * notifyDataSetChanged is how the grid's contents change.
     */
    private List<OringinalRankBean.WallPaperListBean> dataDTOList = new ArrayList<>();
    /**
     * Sent as timeType in every request. It is set by the typed constructor and read back from the
     * arguments in initView, so it survives recreation through the no-argument constructor.
     */
    private int timeType;
    
    
    
    /**
     * The system uses this constructor when it recreates the fragment. initView then takes timeType
     * back from the arguments the typed constructor set.
     */
    public UploadPapaerFragment(){
    
    }
    /**
     * Keeps type both in the field and in the arguments Bundle. Only the Bundle copy is still
     * there after the system recreates the fragment.
     */
    public UploadPapaerFragment(int type){
        
        this.timeType = type;
        Bundle args = new Bundle();
        args.putInt("timeType", type);
        setArguments(args);
    }
    @Override
    public void onLazyLoad() {
        getData();
        
    }
    
    @Override
    protected void initView() {
        // With no arguments, for example when the no-argument constructor is used directly,
        // timeType keeps its current value, which is 0 for a fresh instance.
        if (getArguments() != null) {
            timeType = getArguments().getInt("timeType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader,classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new OriginalListAdapter(dataDTOList,R.layout.item_collect_papper_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's data by position and passes its fields
                // to the detail screen under fixed keys that the detail screen reads.
                Bundle bundle = new Bundle();
                bundle.putString("wUrl",homeListAdapter.getData().get(position).getWUrl());
                bundle.putInt("id",homeListAdapter.getData().get(position).getId());
                bundle.putInt("userLike",homeListAdapter.getData().get(position).getUserLike());
                bundle.putString("wName",homeListAdapter.getData().get(position).getWName());
                bundle.putInt("likeType",homeListAdapter.getData().get(position).getLikeType());
                bundle.putString("headImg",homeListAdapter.getData().get(position).getHeadImg());
                IntentUtil.overlay(mActivity, WallDetailAcitvty.class,bundle);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                
                // The cursor moves before the request, so getData asks for the next page. For
                // example, with pages 0 and 1 shown, the request sends beginIndex 2.
                beginIndex++;
               
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the cursor and empties the shown list before fetching, so the response
                // for page 0 is appended to an empty grid instead of after stale items.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });

    }

    private void getData() {
        JSONObject request = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            // Every request sends the fixed value 10 under pageNum along with the current
            // beginIndex and timeType.
            searchCriteria.put("pageNum",10);
            searchCriteria.put("timeType",timeType);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType",0);
            body.put("searchCriteria",searchCriteria);
            body.put("storeConfig",storeConfig);
            request.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the plain request at error level before it is transformed for sending.
        Log.e("wabbaba",request.toString());
        // Public parameters are added to the request first, then the whole object is passed to
        // getEntryData. The resulting string is the only argument of the call.
        String enStr = RSAUtils.getEntryData(RetrofitManager.addPublicParams(request));//加密参数
        RetrofitManager.getInstance().createReq(RequestApi.class).getOriginalpage(enStr).enqueue(new Callback<OringinalRankBean>() {
            @Override
            public void onResponse(Call<OringinalRankBean> call, Response<OringinalRankBean> response) {
                OringinalRankBean homeBeanData = response.body();
                // A null body means there is nothing to show. The cursor goes back one step so the
                // next load-more asks for the same page again. For example, a failed page 3
                // returns the cursor to 2, and the next pull sends 3 again.
                if (homeBeanData == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
               
                    if (homeBeanData.getCode() == 200) {
                        // An empty page marks the list as finished so load-more stops firing. A
                        // non-empty page clears that mark, for example after a refresh brings data
                        // back.
                        if(homeBeanData.getWallPaperList().size() == 0){
                           
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            smartRefreshLayout.setNoMoreData(false);//恢复上拉状态
                        }
                      
                        // New items are always appended. A refresh has already cleared the list,
                        // so page 0 ends up alone.
                        dataDTOList.addAll(homeBeanData.getWallPaperList());
                        homeListAdapter.notifyDataSetChanged();
                    
                    } else if (beginIndex > 0) {
                        beginIndex--;
                    }
               
                // Both indicators are stopped, because this callback does not know whether a
                // refresh or a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<OringinalRankBean> call, Throwable t) {
                // A transport failure rolls back the cursor the same way as a bad response, and
                // the guard keeps it from going below 0.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_static;
    }
}
