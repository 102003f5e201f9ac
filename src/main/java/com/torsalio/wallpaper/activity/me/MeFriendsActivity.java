/*
 * Shows the current IM account's friend list from the Tencent IM SDK in a pull-to-refresh list.
 * Loading starts in initData by triggering a refresh. The refresh listener clears dataDTOList and
 * calls getData, and the SDK callback appends the friends, notifies FriendsAdapter and ends the
 * refresh animation. Tapping a row opens a one-to-one chat through TUICore, and tapping a row's
 * head image opens PersonHomeActivity for that user.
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
import com.torsalio.wallpaper.adapter.FriendsAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯列表
 */
public class MeFriendsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter. Only the refresh listener clears it and only getData's success
     * callback fills it, and each change is followed by notifyDataSetChanged.
     */
    private List<V2TIMFriendInfo> dataDTOList = new ArrayList<>();
    FriendsAdapter homeListAdapter;


    @Override
    protected int initLayout() {
        return R.layout.activity_me_friends;
    }

    @Override
    protected void initView() {
        tvTitle.setText("通讯列表");
        // No footer is passed and no load-more listener is registered, because getData returns the
        // whole friend list in one request; refresh is the only way to reload it.
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new FriendsAdapter(dataDTOList, R.layout.item_friends_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The friend's user ID goes under chatId, with chatType 1, to the page that
                // TUICore starts by the name TUIC2CChatActivity.
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", homeListAdapter.getData().get(position).getUserID());
                TUICore.startActivity("TUIC2CChatActivity", bundle);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the head image child click is handled; it opens that friend's profile page
                // with their user ID under the userId key.
                switch (view.getId()){
                    case R.id.head_image:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userId", homeListAdapter.getData().get(position).getUserID());
                        IntentUtil.overlay(MeFriendsActivity.this, PersonHomeActivity.class, bundle1);
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request means a failed fetch leaves the list empty instead
                // of showing the previous friends.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the header and fires the refresh listener set in initView, and that
        // listener does the first load.
        smartRefreshLayout.autoRefresh();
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
     * Fetches the full friend list in one call. On error only the refresh animation stops, so the
     * list stays empty. On success all friends are appended to the list that the refresh listener
     * just cleared.
     */
    private void getData(){
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onError(int code, String desc) {
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                dataDTOList.addAll(v2TIMFriendInfos);
                homeListAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
}
