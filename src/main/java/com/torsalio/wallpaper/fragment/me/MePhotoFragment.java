/*
 * Shows a paged three-column grid of image entries loaded from getMyPhotoShop, with
 * pull-to-refresh and load-more. beginIndex is the page cursor shared by all paths: refresh sets
 * it to zero and clears the list, load-more raises it, and getCom sends it with a page size of 10.
 * getCom lowers the cursor again when the body is missing, the code is not 200 or the call fails.
 * Each page is appended to dataDTOList, which feeds the adapter, and an empty-state layout follows
 * the total count. Tapping a cell opens the community detail screen for that entry.
 */
package com.torsalio.wallpaper.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.adapter.photoListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.MePhotoBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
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

//我的上传下的壁纸
public class MePhotoFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    /**
     * Grid adapter built over dataDTOList; every change to that list below is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    photoListAdapter homeListAdapter;
    /**
     * Items of every page loaded since the last refresh; getCom appends to it and only
     * pull-to-refresh clears it.
     */
    private List<MePhotoBean.ImageStoreListBean> dataDTOList = new ArrayList<>();
    /**
     * Zero-based page cursor: after page 0, load-more sets it to 1, and if that request fails it
     * drops back to 0, so the next load-more asks for page 1 again.
     */
    private int beginIndex;
    private int index;
    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        // Three cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new photoListAdapter(dataDTOList, R.layout.item_photo_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes the adapter's data, and that item's communityId is handed to
                // the detail screen under the key "id".
                bundle.putString("id", homeListAdapter.getData().get(i).getCommunityId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor moves before the fetch so getCom asks for the next page.
                beginIndex = beginIndex + 1;
                getCom();//加载更多
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor and dropping old items first keeps the new first page from
                // being appended after stale entries.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getCom();//刷新
            }
        });

    }

    @Override
    public void onLazyLoad() {

        // Initial fetch with the cursor as it stands, which starts at 0.
        getCom();

    }

    /**
     * Requests ten items for the current beginIndex, appends them, updates the no-more-data and
     * empty states, and ends whichever refresh or load-more animation is running.
     */
    private void getCom() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            // Request shape is {"body":{"searchCriteria":{"beginIndex":n,"pageNum":10}}}.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("beginIndex", beginIndex);
            jsonObject1.put("pageNum", 10);
            body.put("searchCriteria", jsonObject1);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            // A JSON error only leaves the object partly filled; the request is still sent.
            e.printStackTrace();
        }
        // RetrofitManager adds its public params, the result goes through RSAUtils.getEntryData,
        // and that string is the call's argument.
        String json = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getMyPhotoShop(json).enqueue(new Callback<MePhotoBean>() {
            @Override
            public void onResponse(Call<MePhotoBean> call, Response<MePhotoBean> response) {
                MePhotoBean bean = response.body();
                // No body: undo this page's cursor step so a retry asks for the same page, then
                // stop the indicators.
                if (bean == null) {
                    if (beginIndex > 0) {
                        beginIndex = beginIndex - 1;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the end, and the footer stops firing load-more until a
                    // later non-empty page calls setNoMoreData(false).
                    if (bean.getImageStoreList().size() == 0) {//没有更多数据

                        smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getImageStoreList());
                    // Checks the running total, not this page, so the empty layout shows only when
                    // nothing has loaded at all, such as a first page with zero items.
                    if (dataDTOList.size() == 0) {
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex = beginIndex - 1;
                }
                // Both finish calls are made because one method serves refresh and load-more and
                // either may be active.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<MePhotoBean> call, Throwable t) {

                // Transport failure: the message is toasted and the cursor step is undone, so the
                // same page is retried next time.
                ToastUtil.showToast(t.getMessage());
                if (beginIndex > 0) {
                    beginIndex = beginIndex - 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain the five ids that MePhotoFragment_ViewBinding looks up.
        return R.layout.fragment_me_photo;
    }


}
