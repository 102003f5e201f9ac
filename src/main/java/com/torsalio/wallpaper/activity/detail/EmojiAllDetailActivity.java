/*
 * Shows a catalogue of emoji images as a three-column grid and a swipeable pager of large
 * previews. It also lets the user like, save, share, report or inspect the current item. getData
 * pages items from the server into dataDTOList, which is the single list both views read. It also
 * builds one pager page per entry, so the pager's pages and the grid's rows line up by position.
 * The fields index, id and wUrl always describe the item now shown, and the like icon mirrors that
 * item's likeType. Pager swipes, grid taps and the first load all reset these fields. Every server
 * call builds a JSON body, adds the public params, passes it through RSAUtils.getEntryData and
 * enqueues it; the replies update this shared state on the main thread.
 */
package com.torsalio.wallpaper.activity.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.home.PicReportActivity;
import com.torsalio.wallpaper.adapter.EmojiListAdapter;
import com.torsalio.wallpaper.adapter.HeadDetailAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.HomeEmojiListBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyRightUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.ImageSaver;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the pager's page listener in getData, so that each swipe reaches
 * onPageSelected and keeps the current-item fields in step.
 */
public class EmojiAllDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Its selected state mirrors the likeType of the entry at index: selected means liked
     * (likeType not 0). getCollect changes it only after the server accepts the change.
     */
    @BindView(R.id.iv_zan)
    ImageView ivZan;

    /**
     * Full-size image address of the entry at index. It is read by the see toggle and by every
     * share target.
     */
    private String wUrl;
    /**
     * Position of the current item, used both in dataDTOList and in the page list. Grid taps,
     * pager swipes and the first getData reply set it.
     */
    private int index;
    EmojiListAdapter homeListAdapter;
    /**
     * Every item loaded so far, in display order. The grid adapter is built directly on this list,
     * so each change must be followed by notifyDataSetChanged.
     */
    ArrayList<HomeEmojiListBean.EmojiPackStoreListBean> dataDTOList = new ArrayList<>();
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Server page number for the next getData. Load-more raises it before the request, and a
     * failed or rejected reply lowers it again, so a retry asks for the same page.
     */
    private int beginIndex;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The item the caller opened. getData looks it up by id on the first load and inserts it at
     * position 0 when the first page lacks it.
     */
    HomeEmojiListBean.EmojiPackStoreListBean emojiPackStoreListBean;
    private String wPlate;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    /**
     * One inflated preview view per dataDTOList entry, in the same order. getData only appends
     * views for entries that have none yet.
     */
    List<View> list = new ArrayList<>();
    /**
     * Toggles the see button between 0 (next tap draws the image circular) and 1 (next tap draws
     * it plainly).
     */
    private int seeFlag;
    /**
     * The image view inside the current page. onViewClick refreshes it before each button action.
     */
    private ImageView root;
    /**
     * How many dataDTOList entries a full response adds. It is 18,
     * the pageNum sent in getData, or 19 once the opening item has been put in front.
     */
    private int num = 18;
    /**
     * Server id of the entry at index. It is sent by getCollect and getInstall.
     */
    private long id;
    /**
     * Like state requested by the last like tap: 1 to like, 0 to unlike. getCollect copies it into
     * the entry once the server answers 200.
     */
    private int zanFlag = 0;
    /**
     * Sent as adType in getAdapk and forwarded to the advertising screen.
     */
    private int adType;
    Bundle bundle;
    private int vipFlag;
    /**
     * Id returned by getAdapk, sent back in getReward.
     */
    private String adUpId;

    @Override
    protected void initView() {
        // The launching intent must carry extras. beginIndex sets the first page to request, and
        // the serializable item becomes the one the pager opens on.
        beginIndex = getIntent().getExtras().getInt("beginIndex");
        emojiPackStoreListBean = (HomeEmojiListBean.EmojiPackStoreListBean) getIntent().getExtras().getSerializable("EmojiPackStoreListBean");
        // Passed unchanged in storeConfig on every getData request, so all pages come from the
        // same catalogue.
        wPlate = getIntent().getExtras().getString("wPlate");
        tvTitle.setVisibility(View.GONE);
        RefreshInitUtils.initFresh(smartRefreshLayout, null, classicsFooter);

        // Three columns. Positions in this grid equal positions in dataDTOList and in the pager.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new EmojiListAdapter(dataDTOList, R.layout.item_emoji_list);
        recyclerView.setAdapter(homeListAdapter);
        // A grid tap sets the same current-item state that onPageSelected sets, then moves the
        // pager. If the page changes, the pager's own callback repeats that work.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.bcc.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                index = position;
                // Keeps the part of eUrl before its first dot and adds _1.JPG under the image
                // folder. For example, eUrl ab12.gif gives .../EMOJI/ab12_1.JPG, and a.b.png gives
                // .../EMOJI/a_1.JPG. The same rule appears in getData, getDownload and
                // onPageSelected.
                wUrl = "http://image-host.example/image/EMOJI/" + dataDTOList.get(position).getEUrl().split("\\.")[0] + "_1.JPG";
                id = dataDTOList.get(index).getId();
                if (dataDTOList.get(index).getLikeType() == 0) {
                    ivZan.setSelected(false);
                } else {
                    ivZan.setSelected(true);
                }
                viewPager.setCurrentItem(position);
            }
        });
        // Load-more asks for the next page. getData undoes the increment when the request fails or
        // the reply is not 200.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                beginIndex++;

                getData();
            }
        });


    }

    @Override
    protected void initData() {
        // The two requests run side by side, and neither reply depends on the other.
        getVip();
        getData();

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_emoji_all_detail;
    }

    /**
     * Handles all six buttons in one place. Each action works on the item at index.
     */
    @OnClick({R.id.ll_see, R.id.ll_info, R.id.ll_share, R.id.ll_zan, R.id.ll_confirm, R.id.iv_back})
    public void onViewClick(View view) {

        // The page view is only looked up once a page exists for index. Until then root keeps
        // whatever it held before.
        if (index < list.size()) {
            root = (ImageView) list.get(index).findViewById(R.id.root);
        }

        switch (view.getId()) {
            case R.id.ll_see:
                // First tap: drawn circular with seeFlag set to 1. Second tap: drawn plainly with
                // seeFlag set back to 0. The flag is kept across page changes.
                if (seeFlag == 0) {
                    GlideUtil.GlideCircularImg(wUrl, root);
                    seeFlag = 1;
                } else {
                    GlideUtil.GlideUrlChatImg(wUrl, root);

                    seeFlag = 0;
                }

                break;
            case R.id.ll_info:
                showInfo();
                break;
            case R.id.ll_share:
                getShare();
                break;
            case R.id.ll_confirm:
                getDownload();
                break;

            case R.id.ll_zan:
                // Asks for the opposite of what the icon shows now. For example, an unselected
                // icon gives zanFlag 1, meaning like. The icon itself flips only in getCollect's
                // success reply.
                zanFlag = !ivZan.isSelected() ? 1 : 0;
                getCollect();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests page beginIndex of up to 18 items and appends the reply to dataDTOList. It then
     * refreshes the grid and moves the current-item state to the entry at index. Finally it adds
     * pager pages for the new entries and rebinds the pager. It is called once from initData and
     * again for each load-more.
     */
    private void getData() {
        JSONObject job = new JSONObject();

        try {
            JSONObject body = new JSONObject();

            JSONObject searchCriteria = new JSONObject();

            // The page number, not an item offset: load-more raises it by one per page.
            searchCriteria.put("beginIndex", beginIndex);
            // Page size. The 18 here matches the initial value of num.
            searchCriteria.put("pageNum", 18);

            JSONObject storeConfig = new JSONObject();
            // This screen's requests use storeType 2, except getCollect, which sends 1.
            storeConfig.put("storeType", 2);
            storeConfig.put("wPlate", wPlate);


            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);
            job.put("body", body);
        } catch (JSONException e) {
            // The error is only printed, and the request is still sent with whatever job holds.
            e.printStackTrace();
        }


        // Same wrapping as every request in this class: public params are added to the JSON, and
        // the string from RSAUtils.getEntryData is the only argument of the API call.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        // Retrofit on Android delivers these callbacks on the main thread, so the views are
        // touched directly.
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowEmojiImage(entryData).enqueue(new Callback<HomeEmojiListBean>() {
            @Override
            public void onResponse(Call<HomeEmojiListBean> call, Response<HomeEmojiListBean> response) {

                HomeEmojiListBean body = response.body();

                // An empty body returns here, before the footer is finished and without changing
                // beginIndex.
                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {

                    if (body.getEmojiPackStoreList().size() == 0) {//判断 如果size==0 那就代表没有数据了 不允许在加载更多
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // New items go after the old ones, so positions already built into the page
                    // list stay valid.
                    dataDTOList.addAll(body.getEmojiPackStoreList());

                    // Whether the opened item counts as present depends on the bean's equals. If
                    // it is missing, the item is put first, which shifts every entry of this page
                    // up by one.
                    if (!dataDTOList.contains(emojiPackStoreListBean)) {
                        // Inserting at 0 puts the opened item first.
                        dataDTOList.add(0, emojiPackStoreListBean);
                        num = 19;
                    }
                    homeListAdapter.notifyDataSetChanged();//通知适配器进行更新

                    // Before any page exists the whole list is searched, so index becomes the
                    // opening item's position in dataDTOList. Later loads keep index where it is.
                    for (int i = 0; list.isEmpty() && i < dataDTOList.size(); i++) {
                        // Matches by id rather than by equals, so a fresh copy of the opened item
                        // from the server is found too.
                        if (emojiPackStoreListBean.getId() == dataDTOList.get(i).getId()) {
                            index = i;
                            break;
                        }
                    }

                    // The like button and download calls follow the id of the item at index.
                    id = dataDTOList.get(index).getId();

                    wUrl = "http://image-host.example/image/EMOJI/" + dataDTOList.get(index).getEUrl().split("\\.")[0] + "_1.JPG";
                    if (dataDTOList.get(index).getLikeType() == 0) {
                        ivZan.setSelected(false);
                    } else {
                        ivZan.setSelected(true);
                    }

                    // Builds pages only for the entries that have no page yet. For example, a
                    // first page of 18 plus the inserted item gives size 19, so i runs from 0 to 18.
                    for (int i = list.size(); i < dataDTOList.size(); i++) {
                        // Each page is a fresh layout_head_detail view. Its image starts loading
                        // now, so every loaded entry fetches its large image right away.
                        View textView = View.inflate(EmojiAllDetailActivity.this, R.layout.layout_head_detail, null);

                        ImageView root = textView.findViewById(R.id.root);
                        GlideUtil.GlideUrlChatImg("http://image-host.example/image/EMOJI/" + dataDTOList.get(i).getEUrl().split("\\.")[0] + "_1.JPG", root);

                        list.add(textView);

                    }
                    // A new adapter is bound on every load so the pager sees the grown list.
                    // setCurrentItem(index) then puts it back on the page the user was on.
                    HeadDetailAdapter adapter = new HeadDetailAdapter(list);
                    viewPager.setAdapter(adapter);
                    viewPager.setOnPageChangeListener(EmojiAllDetailActivity.this);
                    viewPager.setCurrentItem(index);
                    // Only a non-empty page reopens load-more. An empty page keeps the
                    // no-more-data state set above.
                    if (body.getEmojiPackStoreList().size() != 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    // A non-200 reply rolls the page back, so the next load-more requests it
                    // again.
                    beginIndex--;
                }
                // Stops the footer animation after both the 200 path and the rejected path.
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<HomeEmojiListBean> call, Throwable t) {
                // Network failure also rolls the page back and stops the footer.
                beginIndex--;
                smartRefreshLayout.finishLoadMore();

            }
        });
    }


    private void showInfo() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_info, null);
        DialogUtils.showBottomDialog(this, inflate);


        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvId = inflate.findViewById(R.id.tv_id);
        TextView tvPhotoId = inflate.findViewById(R.id.tv_photo_id);
        TextView tvTime = inflate.findViewById(R.id.tv_time);
        ImageView ivHead = inflate.findViewById(R.id.iv_head);
        TextView iv_report = inflate.findViewById(R.id.iv_report);
        ImageView iv_question = inflate.findViewById(R.id.iv_question);

        // Every field comes from dataDTOList.get(index) as it stands when the sheet opens.
        GlideUtil.GlideCircularImg(dataDTOList.get(index).getHeadImg(), ivHead);
        tvName.setText(dataDTOList.get(index).getAuthorName());
        tvId.setText("用户ID:" + dataDTOList.get(index).getInvitationCode());
        tvPhotoId.setText("图片ID:" + dataDTOList.get(index).getId());
        tvTime.setText("时间:" + DateUtil.EtoTime(dataDTOList.get(index).getCreateTime()));

        // The lambdas read index when tapped, so they follow the item current at that moment.
        ivHead.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", dataDTOList.get(index).getAuthorId());
            bundle.putString("headImg", dataDTOList.get(index).getHeadImg());
            bundle.putString("userName", dataDTOList.get(index).getAuthorName());
            bundle.putString("invitationCode", dataDTOList.get(index).getInvitationCode());
            IntentUtil.overlay(EmojiAllDetailActivity.this, PersonHomeActivity.class, bundle);

        });

        iv_report.setOnClickListener(view -> {
            showReport();
        });

        iv_question.setOnClickListener(view -> {

            CopyRightUtil.showCopy(this, dataDTOList.get(index).getAuthorName());
        });


    }

    /**
     * Handles the return from the advertising screen started by getAdapk. Users without an onlyId
     * get a local download offer; signed-in users go through the server reward check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7710 is the request code that getAdapk passes to IntentUtil.startForResult. Any other
        // result is ignored here.
        if (requestCode == 7710 && resultCode == RESULT_OK) {
            // Defaults to false, in which case the signed-out branch shows nothing.
            boolean rewardValidArrivde = data.getBooleanExtra("isRewardValidArrivde", false);

            // Counts as signed out when there is no user or the user has an empty onlyId.
            if (UserManager.getUser(this) == null || TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())) {


                if (rewardValidArrivde) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.pop_receive_gold_set, null);
                    Dialog bgSetDialog = DialogUtils.showCenterDialog(this, inflate);
                    // Not cancelable, so the user must leave through one of the two buttons.
                    bgSetDialog.setCancelable(false);


                    TextView tv_agree = inflate.findViewById(R.id.tv_agree);
                    ImageView iv_close = inflate.findViewById(R.id.iv_close);
                    TextView tv_contet = inflate.findViewById(R.id.tv_contet);
                    tv_contet.setText("使用表情包");
                    tv_agree.setText("下载表情包");

                    // Agreeing closes the dialog and calls getInstall, which downloads the item
                    // only after the server returns 200.
                    tv_agree.setOnClickListener(view -> {
                        bgSetDialog.dismiss();
                        getInstall();
                    });
                    iv_close.setOnClickListener(view -> {
                        bgSetDialog.dismiss();
                    });
                }


            } else {
                // Signed-in users ask the server whether a bonus is due before any download is
                // offered.
                getShowRewardApk();
            }
        }

    }


    /**
     * Reads the user's VIP status into vipFlag, which is 1 only when a 200 reply has vipStatus 1.
     * A failed call or a non-200 reply leaves vipFlag unchanged.
     */
    private void getVip() {

        // No body is sent: only the public params added in the next step.
        JSONObject job = new JSONObject();

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(entryData).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                VipShowBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    if (body.getVipInfo() != null && body.getVipInfo().getVipStatus() == 1) {
                        vipFlag = 1;
                    } else {
                        vipFlag = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<VipShowBean> call, Throwable t) {

            }
        });

    }

    /**
     * Asks the server for an ad slot. On 200 it opens the advertising screen for result 7710, with
     * the item's author and id in the bundle. Code 109 shows the containment notice, and any other
     * code shows the server message.
     */
    private void getAdapk() {
        JSONObject job = new JSONObject();
        try {
            JSONObject body = new JSONObject();


            JSONObject advertisement = new JSONObject();
            // Sent as a fixed value, the same as nleeGameConfig.gameId in getReward.
            advertisement.put("gameId", 9001);
            advertisement.put("adType", adType);

            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);

            advertisement.put("taskSignInInfo", taskSignInInfo);

            body.put("advertisement", advertisement);

            job.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        // index is captured before the request, so the bundle names the item shown at tap time
        // even if the user swipes before the reply.
        final int tappedIndex = index;
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(entryData).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                ApkAdBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    // Kept in a field so that getReward can send the same adUpId later.
                    adUpId = body.getAdvertisement().getAdUpId();

                    bundle = new Bundle();
                    bundle.putInt("adType", adType);
                    // An originalFlag of 0 sends the fixed author id guanfang; any other value
                    // sends the item's own author id.
                    if (dataDTOList.get(tappedIndex).getOriginalFlag() == 0) {
                        bundle.putString("authorId", "guanfang");
                    } else {
                        bundle.putString("authorId", dataDTOList.get(tappedIndex).getAuthorId());
                    }
                    bundle.putString("adUpId", adUpId);
                    bundle.putInt("storeType", 2);
                    bundle.putLong("id", dataDTOList.get(tappedIndex).getId());

                    // The result comes back to onActivityResult under 7710.
                    IntentUtil.startForResult(EmojiAllDetailActivity.this, AdvertisingActivity.class, 7710, bundle);
                } else if (body.getCode() == 109) {
                    ContainmentUtil.showContainment(EmojiAllDetailActivity.this, body.getResMsg());
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }


            }

            @Override
            public void onFailure(Call<ApkAdBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });


    }


    /**
     * Checks whether a bonus is due after the ad. Only a 200 reply with bonusFlag 1 shows the
     * bonus dialog; any other reply does nothing visible.
     */
    private void getShowRewardApk() {
        JSONObject job = new JSONObject();


        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowRewardApk(entryData).enqueue(new Callback<AdRecieveGoldBean>() {
            @Override
            public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                AdRecieveGoldBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    if (body.getBonusFlag() == 1) {
                        View inflate = LayoutInflater.from(EmojiAllDetailActivity.this).inflate(R.layout.pop_receive_gold, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(EmojiAllDetailActivity.this, inflate);
                        bgSetDialog.setCancelable(false);


                        TextView tv_agree = inflate.findViewById(R.id.tv_agree);
                        ImageView iv_close = inflate.findViewById(R.id.iv_close);
                        tv_agree.setText("下载头像");
                        TextView tvNum = inflate.findViewById(R.id.tv_num);
                        // Shows the bonus amount as text; the empty string prefix turns the int
                        // into a String.
                        tvNum.setText("" + body.getSpecies());

                        // Agreeing claims the bonus and starts the download. The two requests run
                        // side by side.
                        tv_agree.setOnClickListener(view -> {
                            bgSetDialog.dismiss();
                            getReward(body.getSpecies());
                            getInstall();
                        });
                        // Closing still claims the bonus; it only skips the download.
                        iv_close.setOnClickListener(view -> {
                            getReward(body.getSpecies());
                            bgSetDialog.dismiss();

                        });

                    }
                }

            }

            @Override
            public void onFailure(Call<AdRecieveGoldBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });


    }


    /**
     * Claims a bonus of the given species together with the adUpId stored by getAdapk. Success is
     * silent, and only a non-200 code or a failure shows a toast.
     */
    private void getReward(int species) {

        JSONObject job = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", species);

            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            nleeGameConfig.put("adUpId", adUpId);


            body.put("nleeBonus", nleeBonus);
            body.put("nleeGameConfig", nleeGameConfig);
            job.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReward(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() != 200) {
                    ToastUtil.showToast(body.getResMsg());
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });


    }


    /**
     * Rebuilds the image address from the entry at index rather than reading wUrl, then saves the
     * decoded bitmap to the gallery.
     */
    private void getDownload() {
        String url = "http://image-host.example/image/EMOJI/" + dataDTOList.get(index).getEUrl().split("\\.")[0] + "_1.JPG";
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The toast reports success when ImageSaver returns a non-null result and
                        // failure otherwise.
                        ToastUtil.showToast(ImageSaver.saveBitmapToGallery(EmojiAllDetailActivity.this, bitmap) != null ? "保存成功" : "保存失败");
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                    }
                });
    }


    /**
     * Sends the like change for id. On 200 it stores zanFlag in the entry at index and in the
     * icon, so a later swipe back shows the new state.
     */
    private void getCollect() {
        JSONObject job = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();
            // Uses storeType 1, unlike the other requests here, which send 2.
            storeConfig.put("storeType", 1);
            storeConfig.put("id", id);


            body.put("storeConfig", storeConfig);
            job.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getCollect(entryData).enqueue(new Callback<LikeBean>() {
            @Override
            public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                LikeBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    // The icon and the entry change only after a 200 reply, so a failed or
                    // rejected request leaves the old state showing.
                    dataDTOList.get(index).setLikeType(zanFlag);
                    if (zanFlag == 0) {
                        ivZan.setSelected(false);
                    } else {
                        ivZan.setSelected(true);
                    }
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<LikeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });
    }


    /**
     * Reports the download of item id to the server, and saves the image only when the reply is
     * 200.
     */
    private void getInstall() {
        JSONObject job = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject storeConfig = new JSONObject();

            storeConfig.put("storeType", 2);
            storeConfig.put("id", id);


            body.put("storeConfig", storeConfig);
            job.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getInstall(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    // A 200 reply triggers the actual save to the gallery.
                    getDownload();
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });
    }

    /**
     * Opens the share sheet for the current item. All targets use wUrl as it is when the target is
     * tapped, and all except copy close the sheet first.
     */
    private void getShare() {
        //显示对话框
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout llWx = inflate.findViewById(R.id.ll_wx);
        LinearLayout llFriend = inflate.findViewById(R.id.ll_friend);
        LinearLayout llQq = inflate.findViewById(R.id.ll_qq);
        LinearLayout llQqSpace = inflate.findViewById(R.id.ll_qq_space);
        LinearLayout llCopy = inflate.findViewById(R.id.ll_copy);

        Dialog dialog = DialogUtils.showBottomDialog(this, inflate);

        llWx.setOnClickListener(view -> {
            dialog.dismiss();

            // Loads the image as a bitmap scaled to 300 by 300 and hands it to
            // ShareUtil.wxEmojiShare. Load failures are silent.
            Glide.with(this)
                    .asBitmap()
                    .load(wUrl)
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ShareUtil.wxEmojiShare(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }
                    });


        });
        llFriend.setOnClickListener(v -> {
            dialog.dismiss();

            Glide.with(this)
                    .asBitmap()
                    .load(wUrl)
                    .override(300, 300)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Sends a page link with wUrl appended unencoded as its url parameter,
                            // plus the scaled bitmap and the author name of the entry at index.
                            ShareUtil.wechatShare(1, "https://share-site.example/sharing_head.html?url=" + wUrl, resource, dataDTOList.get(index).getAuthorName());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                        }
                    });

        });

        llQq.setOnClickListener(v -> {
            dialog.dismiss();

            // This target needs a local file path, so Glide downloads the image to a file instead
            // of decoding it.
            Glide.with(this)
                    .asFile()
                    .load(wUrl)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(File file, Transition<? super File> transition) {
                            ShareUtil.qqEmojiShare(EmojiAllDetailActivity.this, file.getPath());

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        });
        llQqSpace.setOnClickListener(v -> {
            // Passes the share page link, the raw image address and the author name. It dismisses
            // the sheet only afterwards.
            ShareUtil.qZoneShare(EmojiAllDetailActivity.this, "https://share-site.example/sharing_head.html?url=" + wUrl, wUrl, dataDTOList.get(index).getAuthorName());

            dialog.dismiss();
        });
        //拷贝
        llCopy.setOnClickListener(view -> {
            // Copies the image address, not the share page link. The sheet stays open.
            CopyUtil.copy(this, wUrl);
            ToastUtil.showToast("已复制到粘贴板");
        });


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called on every page change, including those caused by grid taps and by setCurrentItem in
     * getData. It resets index, wUrl, id and the like icon to the new page's entry.
     */
    @Override
    public void onPageSelected(int position) {
        index = position;
        wUrl = "http://image-host.example/image/EMOJI/" + dataDTOList.get(position).getEUrl().split("\\.")[0] + "_1.JPG";
        id = dataDTOList.get(index).getId();
        if (dataDTOList.get(index).getLikeType() == 0) {
            ivZan.setSelected(false);
        } else {
            ivZan.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Bottom menu with four report reasons. The first opens the full report screen for the item at
     * index; the other three send quick reports with types 1 to 3.
     */
    private void showReport() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_set_report, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, inflate);

        TextView tv_report1 = inflate.findViewById(R.id.tv_report1);
        TextView tv_report2 = inflate.findViewById(R.id.tv_report2);
        TextView tv_report3 = inflate.findViewById(R.id.tv_report3);
        TextView tv_report4 = inflate.findViewById(R.id.tv_report4);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        tv_report1.setOnClickListener(view -> {
            bgSetDialog.dismiss();
            Bundle bundle = new Bundle();
            // The report screen receives the image id as a String, while getReport sends it as a
            // number.
            bundle.putString("imgId", "" + dataDTOList.get(index).getId());
            bundle.putInt("storeType", 2);


            IntentUtil.overlay(EmojiAllDetailActivity.this, PicReportActivity.class, bundle);
        });
        tv_report2.setOnClickListener(view -> {
            bgSetDialog.dismiss();
            getReport(1);
        });
        tv_report3.setOnClickListener(view -> {
            bgSetDialog.dismiss();
            getReport(2);
        });
        tv_report4.setOnClickListener(view -> {
            bgSetDialog.dismiss();
            getReport(3);
        });
        tv_cancel.setOnClickListener(view -> {
            bgSetDialog.dismiss();
        });
    }

    /**
     * Sends a complaint of the given type for the item at index. The loading dialog shown first is
     * dismissed in both callbacks before anything else runs.
     */
    private void getReport(int communityType) {
        mMiniLoadingDialog.show();
        JSONObject job = new JSONObject();
        try {
            JSONObject body = new JSONObject();

            JSONObject communityComplaint = new JSONObject();
            communityComplaint.put("imgId", dataDTOList.get(index).getId());
            communityComplaint.put("storeType", 2);
            communityComplaint.put("communityType", communityType);
            body.put("communityComplaint", communityComplaint);

            job.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the request JSON before it is wrapped by addPublicParams and RSAUtils.
        Log.e("Bizhi", job.toString());

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(job));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReport(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                // Dismissed before the null check, so an empty body still clears the loading
                // dialog.
                mMiniLoadingDialog.dismiss();
                CodeBean body = response.body();

                if (body == null) {
                    return;
                }
                if (body.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());

            }
        });


    }


}
