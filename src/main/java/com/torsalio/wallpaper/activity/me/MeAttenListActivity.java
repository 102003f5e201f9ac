/*
 * Shows a paged list fetched for the user whose id arrives in the launching intent, and lets each
 * row be followed or opened. initData loads the first page. Load-more raises beginIndex, and
 * pull-to-refresh zeroes it and clears the rows; both then call getData. getData wraps the page
 * request with RetrofitManager.addPublicParams, passes it through RSAUtils.getEntryData and
 * appends the returned attentionList to dataDTOList, the list the adapter was built on. A tap on a
 * row's tv_atten view calls getAttention, which posts that row's fansId and writes the returned
 * attention type back onto the same row object.
 */
package com.torsalio.wallpaper.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.FansAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.FansBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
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

public class MeAttenListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;


    /**
     * Page counter sent as "beginIndex". It goes up by one per load-more, so after two load-mores
     * it is 2, not 20. A failed request takes it back down by one. Pull-to-refresh resets it to 0.
     */
    private int beginIndex;


    /**
     * getData never adds rows through this adapter. It appends to dataDTOList and then calls
     * notifyDataSetChanged, while the click handlers and getAttention read rows back through
     * getData().
     */
    FansAdapter homeListAdapter;
    /**
     * Holds the rows of every page loaded since the last pull-to-refresh: page 0 first, then page
     * 1, each appended at the end.
     */
    private List<FansBean.AttentionListBean> dataDTOList = new ArrayList<>();
    /**
     * Read once in initView from the intent extras and sent in every list request as
     * nleeUser.onlyId, so the launching intent must carry a "userId" string.
     */
    private String userId;


    @Override
    protected int initLayout() {
        return R.layout.activity_me_atten_list;
    }

    @Override
    protected void initView() {
        userId = getIntent().getExtras().getString("userId");
        tvTitle.setText("粉丝");
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is handed dataDTOList, the list that refresh clears and getData appends to,
        // and uses item_fans_list as the row layout.
        homeListAdapter = new FansAdapter(dataDTOList, R.layout.item_fans_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, final int position) {
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_atten:
                        // The tapped position is passed as is, and the follow response writes back
                        // to the row that was at that index.
                        getAttention(position);
                        break;
                    // A tap on the avatar opens PersonHomeActivity for that row, passing its
                    // fansId under the key "userId" along with its head image, user name and
                    // invitation code.
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(position).getFansId());
                        bundle.putString("headImg", homeListAdapter.getData().get(position).getHeadImg());
                        bundle.putString("userName", homeListAdapter.getData().get(position).getUserName());
                        bundle.putString("invitationCode", homeListAdapter.getData().get(position).getInvitationCode());
                        IntentUtil.overlay(MeAttenListActivity.this, PersonHomeActivity.class, bundle);
                        break;
                }

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent. If that request fails, the
                // callbacks lower it again, so the next load-more asks for the same page.
                beginIndex++;

                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // Clearing and redrawing before the request makes the old rows vanish at once.
                // Because getData only appends, page 0 then lands in an empty list instead of
                // after stale rows.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // First page: beginIndex still holds its default of 0 here.
        getData();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Requests one page of ten rows. For example, after two load-mores the body is
     * {"body":{"searchCriteria":{"beginIndex":2,"pageNum":10},"nleeUser":{"onlyId":userId}}}
     * before the public parameters are added.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("onlyId", userId);
            bodyJson.put("searchCriteria", searchCriteria);
            bodyJson.put("nleeUser", nleeUser);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String public_entry = RetrofitManager.addPublicParams(jsonObject);
        // The wrapped JSON goes through RSAUtils.getEntryData, and the resulting string is the
        // only argument to showAttention.
        String data = RSAUtils.getEntryData(public_entry);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .showAttention(data)
                .enqueue(new Callback<FansBean>() {
                    @Override
                    public void onResponse(Call<FansBean> call, Response<FansBean> response) {
                        FansBean fansBean = response.body();
                        // Retrofit gives a null body for a non-2xx reply. The page counter is
                        // rolled back and both spinners are stopped, and the rows stay as they
                        // were.
                        if (fansBean == null) {
                            // The > 0 test keeps the counter from going below the first page, so a
                            // failed page 0 leaves it at 0.
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (fansBean.getCode() == 200) {
                            // An empty page marks the end, and the footer stops offering
                            // load-more. A non-empty page clears that flag again, which matters
                            // when a refresh follows an earlier end.
                            if (fansBean.getAttentionList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(fansBean.getAttentionList());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both are finished because this one callback serves both pull-to-refresh
                        // and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<FansBean> call, Throwable t) {
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                });
    }

    /**
     * Keeps a reference to the tapped row, not only its index, so the reply updates that object
     * even if rows have moved since. The request carries the row's fansId as community.authorId.
     */
    private void getAttention(int pos) {
        final FansBean.AttentionListBean item = homeListAdapter.getData().get(pos);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("authorId", homeListAdapter.getData().get(pos).getFansId());
            bodyJson.put("community", nleeUser);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String public_entry = RetrofitManager.addPublicParams(jsonObject);
        String data = RSAUtils.getEntryData(public_entry);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAttention(data)
                .enqueue(new Callback<UserAttentionBean>() {
                    @Override
                    public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                        UserAttentionBean userAttentionBean = response.body();
                        if (userAttentionBean == null) {
                            return;
                        }
                        if (userAttentionBean.getCode() == 200) {
                            // The row's attentionStatus takes the server's attention type. indexOf
                            // then finds where the row sits now, and if it finds no match nothing
                            // is redrawn.
                            item.setAttentionStatus(userAttentionBean.getAttention().getAttentionType());
                            int index = homeListAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                homeListAdapter.notifyItemChanged(index);
                            }
                        } else {
                            // Any other code shows the server's resMsg and leaves the row
                            // unchanged.
                            ToastUtil.showToast(userAttentionBean.getResMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                        // A failed call shows the throwable's message, and the row is left as it
                        // was.
                        ToastUtil.showToast(t.getMessage());
                    }

                });
    }
}
