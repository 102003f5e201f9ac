/*
 * Shows a paged list of community posts, either one author's posts or a general feed, and lets the
 * user act on each row. getCom builds a JSON request and passes it through
 * RetrofitManager.addPublicParams and RSAUtils.getEntryData. Pages of 10 are appended to
 * dataDTOList, and beginIndex tracks the page. Pull-to-refresh resets to page 0, load-more
 * advances a page, and a failed load undoes that advance. Row taps open details or a profile, or
 * they delete, like, follow or share, each updating rows in place. EventBus messages posted
 * elsewhere reload the list or sync a like count. getCom's callbacks use the adapter and refresh
 * layout that initView creates, so initView must run before onLazyLoad fetches.
 */
package com.torsalio.wallpaper.fragment.me;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.CommunityMeListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeDynamicFragment extends BaseLazyLoadFragment {

    /**
     * Page number rather than item offset: it moves by one per page and is sent beside a fixed
     * page size of 10. A failed load decrements it, so the next load-more asks for the same page
     * again. For example, load-more moves it from 0 to 1, a failure brings it back to 0, and the
     * next load-more requests 1 again.
     */
    private int beginIndex = 0;
    /**
     * Set only in onLazyLoad, and only when UserManager returns a user; otherwise it stays null.
     */
    private String userId;

    CommunityMeListAdapter homeListAdapter;
    private int category;

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout; //下拉刷新
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    /**
     * Backing rows handed to the adapter; refresh and the reload event clear it, and each
     * successful getCom appends one page.
     */
    private List<CommunityBean.CommunityListBean> dataDTOList = new ArrayList<>();
    /**
     * Author whose posts are listed; initView reloads it from the arguments, so it survives the
     * fragment being rebuilt through the empty constructor.
     */
    private String authorId;

    public MeDynamicFragment() {

    }

    /**
     * The id is also stored in the arguments Bundle, because the system recreates fragments with
     * the no-argument constructor and only the arguments come back.
     */
    public MeDynamicFragment(String authorId) {
        this.authorId = authorId;
        Bundle args = new Bundle();
        args.putString("authorId", authorId);
        setArguments(args);
    }


    /**
     * Registers for events before the first fetch, so onEvent receives nothing until the fragment
     * has loaded lazily. The user id is read before getCom runs.
     */
    @Override
    public void onLazyLoad() {
        EventBus.getDefault().register(this);
        if (UserManager.getUser(mActivity)!=null){
            userId = UserManager.getUser(mActivity).getOnlyId();
        }
        getCom();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_dynamic;
    }

    @Override
    protected void initView() {
        // Arguments take priority over the constructor field, which is empty after a rebuild.
        if (getArguments() != null) {
            authorId = getArguments().getString("authorId");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommunityMeListAdapter(mActivity, dataDTOList);
        recyclerView.setAdapter(homeListAdapter);
        // A row tap opens the post's detail screen, passing the post id under the "id" key.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeListAdapter.getData().get(i).getId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Dispatches on the tapped child view's id; ids not listed are ignored.
                switch (view.getId()) {
                    case R.id.iv_more://弹出框
                        showMore(i);
                        break;
                    case R.id.home_image:
                        //跳转个人主页
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(i).getAuthorId());
                        bundle.putString("headImg", homeListAdapter.getData().get(i).getHeadImg());
                        bundle.putString("userName", homeListAdapter.getData().get(i).getAuthorName());
                        bundle.putString("invitationCode", homeListAdapter.getData().get(i).getInvitationCode());
                        IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.ll_like://点赞
                        getCommunituLike(i);
                        break;
                    case R.id.iv_share://分享
                        getShare(i);
                        break;
                    case R.id.tv_atten://关注
                        getAttention(i);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before fetching; getCom rolls it back if the response fails or
                // carries no body.
                beginIndex = beginIndex + 1;
                getCom();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear at once and the first page is appended when it arrives.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getCom();
            }
        });
    }

    /**
     * 查看更多
     */
    private void showMore(int position) {
        // Bottom dialog with delete and cancel; delete closes the dialog and then sends the
        // removal request for the row at position.
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_com_delete, null);
        Dialog dialog = DialogUtils.showBottomDialog(mActivity, inflate);
        TextView tvDelete = (TextView) inflate.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                delete(position);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除
     */
    private void delete(int position) {
        // The loading dialog is shown here and dismissed in both callbacks. The request body is
        // {"body":{"community":{"id":postId}}}, and the row is removed only on code 200. Other
        // codes and a null body change nothing and show no message.
        mMiniLoadingDialog.updateMessage("删除中...");
        mMiniLoadingDialog.show();
        JSONObject root = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", root.toString());
        // Same request pipeline as getCom: public params are added to the JSON, RSAUtils turns it
        // into a string, and that string is the call's only argument.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));
        Call<CodeBean> call = RetrofitManager.getInstance().
                createReq(RequestApi.class).
                getRemoveCom(data);

        call.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                CodeBean body = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so those end here
                // silently.
                if (body == null) return;
                if (body.getCode() == 200) {
                    homeListAdapter.remove(position);
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch views. "refresh_com_list" reloads page 0 but does
     * not notify the adapter until the response arrives. "refresh_com_like" applies another
     * screen's like change to a loaded row. For example, a count of 5 with likeType 1 becomes 6,
     * and with likeType 0 it becomes 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventUtil) {
        switch (eventUtil.getMsg()) {
            case "refresh_com_list"://刷新列表
                beginIndex = 0;
                dataDTOList.clear();
                getCom();
                break;
            case "refresh_com_like"://刷新点赞
                // The row that holds the post the event names, or -1 when this list has not loaded it.
                int index = -1;
                // Scans every row without stopping, so if the same post id appears twice, the last
                // match is updated.
                for (int i = 0; i < homeListAdapter.getData().size(); i++) {
                    if (eventUtil.getData() != null && eventUtil.getData().equals(homeListAdapter.getData().get(i).getId())) {
                        index = i;
                    }
                }
                if (index < 0) break;
                homeListAdapter.getData().get(index).setLikeType(eventUtil.getLikeType());
                if (eventUtil.getLikeType() == 0) {
                    homeListAdapter.getData().get(index).setUserLike(homeListAdapter.getData().get(index).getUserLike() - 1);
                } else {
                    homeListAdapter.getData().get(index).setUserLike(homeListAdapter.getData().get(index).getUserLike() + 1);
                }
                homeListAdapter.notifyItemChanged(index);
                break;
        }
    }

    /**
     * 圈子显示接口
     */
    private void getCom() {
        // Request shape:
        // {"body":{"searchCriteria":{"beginIndex":page,"pageNum":10},"community":filter}}. The
        // first two branches both send authorId, so userId never changes the request. Any
        // non-empty authorId filters by author, and only an empty one sends category 3 instead.
        JSONObject root = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);

            JSONObject community = new JSONObject();
            if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authorId)) {
                community.put("authorId", authorId);
            } else if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(authorId)) {
                community.put("authorId", authorId);
            }else{
                community.put("category", 3);
            }
            body.put("searchCriteria", searchCriteria);
            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));

        Call<CommunityBean> call = RetrofitManager.getInstance().
                createReq(RequestApi.class).
                getShowCommunity(data);
        call.enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                // A null body rolls the page back and stops both animations before returning. The
                // other paths stop them after the checks below.
                CommunityBean body = response.body();
                if (body == null) {
                    if (beginIndex > 0) beginIndex = beginIndex - 1;
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (body.getCode() == 200) {
                    // A null list shows the empty view but leaves the rows already loaded in
                    // place.
                    if (body.getCommunityList() == null) {
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        if (body.getCommunityList().size() == 0) {
                            // An empty page means the end of the list. For example, a page-2
                            // request returning 0 rows while 20 are already loaded marks no more
                            // data but keeps the empty view hidden, because the total is still 20.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        dataDTOList.addAll(body.getCommunityList());
                        if (dataDTOList.size() == 0) {
                            ll_no.setVisibility(View.VISIBLE);
                        } else {
                            ll_no.setVisibility(View.GONE);
                        }
                    }
                    homeListAdapter.notifyDataSetChanged();
                    // Clears the no-more-data state when rows arrived, or when the list was null,
                    // so a refresh after reaching the end can load more again.
                    if (body.getCommunityList() == null || body.getCommunityList().size() > 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else if (beginIndex > 0) {
                    // A non-200 code returns the page counter to the last page that loaded, as a
                    // failure does.
                    beginIndex = beginIndex - 1;
                }
                // Runs for non-200 codes too, so the header and footer stop animating. A null body
                // stops them earlier and returns.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable t) {
                // Network or parse failure: undo the page advance, show the error text, and stop
                // both animations.
                if (beginIndex > 0) beginIndex = beginIndex - 1;
                ToastUtil.showToast(t.getMessage());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 点赞
     */
    private void getCommunituLike(int position) {
        // Toggles a like on the server for the post at position, with the body
        // {"body":{"community":{"id":postId}}}. The returned likeType decides the local update: 1
        // adds one to the count, and any other value subtracts one. Only that row is redrawn.
        // Non-200 codes and null bodies change nothing and show no message.
        JSONObject root = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", homeListAdapter.getData().get(position).getId());

            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));

        Call<LikeBean> call = RetrofitManager.getInstance().
                createReq(RequestApi.class).
                getCommunituLike(data);
        call.enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    homeListAdapter.getData().get(position).setLikeType(body.getLikeType());
                    if (body.getLikeType() == 1) {
                        homeListAdapter.getData().get(position).setUserLike(homeListAdapter.getData().get(position).getUserLike() + 1);
                    } else {
                        homeListAdapter.getData().get(position).setUserLike(homeListAdapter.getData().get(position).getUserLike() - 1);
                    }
                    homeListAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 关注
     */
    private void getAttention(int position) {
        // Sends the post's authorId. On code 200, the returned attention type is copied to every
        // loaded row by the same author, because follow state belongs to the author rather than
        // the post. That can change several rows, so the whole list is redrawn. Other codes show
        // the server's resMsg.
        JSONObject root = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("authorId", homeListAdapter.getData().get(position).getAuthorId());

            body.put("community", community);
            root.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(root));

        Call<UserAttentionBean> call = RetrofitManager.getInstance().
                createReq(RequestApi.class).
                getAttention(data);
        call.enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean body = response.body();
                if (body == null) return;
                if (body.getCode() == 200) {
                    for (int i = 0; i < homeListAdapter.getData().size(); i++) {
                        if (homeListAdapter.getData().get(position).getAuthorId().
                                equals(homeListAdapter.getData().get(i).getAuthorId())) {
                            homeListAdapter.getData().get(i).setAttentionType(body.getAttention().getAttentionType());
                        }
                    }
                    homeListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 分享
     */

    private String thumb;

    /**
     * Builds a five-option share sheet; every option uses a link built from the post id. The
     * chosen image URL is kept in thumb for the click handlers to read. The first two options load
     * that image as a bitmap before sharing, while the next two pass the URL string straight
     * through. The last option copies the link.
     */
    private void getShare(int position) {
        // The post's first picture, or the author's head for a post without pictures.
        thumb = homeListAdapter.getData().get(position).getImgList() == null || homeListAdapter.getData().get(position).getImgList().isEmpty()
                ? homeListAdapter.getData().get(position).getHeadImg() : homeListAdapter.getData().get(position).getImgList().get(0).getImageUrl();
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_share, null);
        LinearLayout llWx = (LinearLayout) inflate.findViewById(R.id.ll_wx);
        LinearLayout llFriend = (LinearLayout) inflate.findViewById(R.id.ll_friend);
        LinearLayout llQq = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        LinearLayout llQqSpace = (LinearLayout) inflate.findViewById(R.id.ll_qq_space);
        LinearLayout llCopy = (LinearLayout) inflate.findViewById(R.id.ll_copy);
        Dialog dialog = DialogUtils.showBottomDialog(mActivity, inflate);
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Glide loads the image asynchronously at 300x300. The share call runs only in
                // onResourceReady, so it happens after the dialog has already closed.
                Glide.with(mActivity)
                        .asBitmap()
                        .load(thumb)
                        .override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareUtil.wechatShare(0, "http://web.wallshare.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), resource, homeListAdapter.getData().get(position).getAuthorName());
                            }

                            @Override//显示图片失败，没有进行处理
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });

        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same flow as the previous option, except that ShareUtil.wechatShare receives 0
                // instead of 0's counterpart, 1.
                Glide.with(mActivity)
                        .asBitmap()
                        .load(thumb)
                        .override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareUtil.wechatShare(1, "http://web.wallshare.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), resource, homeListAdapter.getData().get(position).getAuthorName());
                            }

                            @Override//显示图片失败，没有进行处理
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });

        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // No image is loaded here; ShareUtil.qqShare receives the thumb URL string and
                // does its own handling.
                ShareUtil.qqShare(mActivity, "http://web.wallshare.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), thumb, homeListAdapter.getData().get(position).getAuthorName());
            }
        });

        llQqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other options, this one calls the share helper first and closes the
                // dialog afterwards.
                ShareUtil.qZoneShare(mActivity, "http://web.wallshare.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId(), thumb, homeListAdapter.getData().get(position).getAuthorName());
                dialog.dismiss();
            }
        });

        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the link and confirms with a toast; this handler does not dismiss the
                // dialog.
                CopyUtil.copy(mActivity, "http://web.wallshare.example/sharetz/?id=" + homeListAdapter.getData().get(position).getId());
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }
}
