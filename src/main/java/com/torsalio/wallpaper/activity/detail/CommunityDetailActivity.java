/*
 * Shows one community post with its images, tags, location and a paged two-level comment list, and
 * lets the user like, follow, share, report, delete, comment and reply. initView wires the
 * adapters and listeners, then initData starts the first comment page, fetches upload credentials
 * and requests a one-shot location; the location callback calls getCom, which fills communityBean,
 * so most click handlers expect that bean to be set. Hidden images and text are unlocked through
 * AdvertisingActivity (request 7710), then a reward check and getHide, and finally showHidden.
 * Each request wraps a JSON "body", adds public parameters, encrypts it with RSAUtils and enqueues
 * a Retrofit call whose callback updates the views.
 */
package com.torsalio.wallpaper.activity.detail;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.home.ComReportActivity;
import com.torsalio.wallpaper.activity.home.ImageInfoActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.adapter.CommentListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommentDetailBean;
import com.torsalio.wallpaper.bean.CommentReplylBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.FooterNode;
import com.torsalio.wallpaper.bean.ImageViewInfo;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.OssBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.previewlibrary.GPreviewBuilder;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.GaoDeUtil;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.InputMethodManagerUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ShareUtil;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.view.CustomLoadMoreView;
import com.torsalio.wallpaper.weight.GlideEngine;
import com.torsalio.wallpaper.weight.KeyBoardListener;
import com.torsalio.wallpaper.weight.OssManager;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for the initLayout, initView and initData hooks and for
 * mMiniLoadingDialog, which delete, getReport and the upload callbacks show or dismiss. Clicks
 * that need a signed-in user check bindPhone first. A null bindPhone sends the user to
 * LoginActivity, true sends them to BindPhoneActivity, and only false lets the action run.
 */
public class CommunityDetailActivity extends BaseActivity {

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.commit_recyclerview)
    RecyclerView commitRecyclerview;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_image)
    ImageView homeImage;
    /**
     * Delete entry of the author's popup; it is set only when initCirclePop builds the layout for
     * the post's own author.
     */
    LinearLayout ll_delete;
    /**
     * Renders dataTagList as a four-column grid; getCom notifies it after each successful post
     * load.
     */
    CommonAdapter tagCommonAdapter;
    @BindView(R.id.tag_recyclerview)
    RecyclerView tagRecyclerview;
    /**
     * The loaded post, taken from the first entry of getCom's response. It stays null until that
     * call succeeds with a non-empty list, and the image adapter, the click handlers and getShare
     * read it without a null check.
     */
    CommunityBean.CommunityListBean communityBean;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds "false" until storage permission is granted from showPop, which then stores "true".
     * The value is read only in initView, so the stored change takes effect the next time this
     * screen is created.
     */
    String isFirstPhoto;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_atten)
    TextView tvAtten;
    @BindView(R.id.tv_comment)
    TextView tvComments;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.edt_input)
    EditText edtInput;
    /**
     * Image grid adapter over imgList; its convert and click code read communityBean, so it only
     * gets rows after getCom has set that bean.
     */
    CommonAdapter commonAdapter;
    /**
     * Node adapter for top-level comments and their reply children; each expanded comment's child
     * list ends with a FooterNode that getShowCommentRelpy and the close handler rely on.
     */
    CommentListAdapter homeListAdapter;
    /**
     * Extras for AdvertisingActivity, rebuilt on every successful getAdapk response.
     */
    Bundle bundle;
    /**
     * Upload settings filled by getDoSts on code 200. oss() hands all of them to OssManager, and
     * baseUrl becomes the prefix of the uploaded image's URL. If getDoSts has not succeeded, they
     * are still null when an upload starts.
     */
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String baseUrl;
    /**
     * URL the picked image will have once uploaded, computed in oss() before the upload result
     * arrives. getSendComment and getCommentReply send it only while imagePath is non-empty.
     */
    private String localOssResultUrl;
    private OnsListListener onListListener;
    private List<CommentReplylBean.CommentReplyListBean> dataReplyList = new ArrayList<>();
    private List<String> dataTagList = new ArrayList<>();
    private int totalPage = 3;
    private int commentCount = 15;
    /**
     * Zero-based page index of top-level comments, sent by both getCommit and getCom. Load-more
     * increments it, a failed or unusable page steps it back, and a successful send or reply
     * resets it to 0.
     */
    private int beginIndex;
    /**
     * Post id taken from the launching intent's "id" extra; the browse, hide, delete and load
     * requests send it.
     */
    private String id;
    /**
     * Images shown in the grid, copied from communityBean by getCom and refilled by showHidden
     * with every hide flag cleared.
     */
    private List<CommunityBean.CommunityListBean.ImgListBean> imgList = new ArrayList<>();
    /**
     * Local path of the image picked for the next comment. Null or empty means a text-only
     * comment; image_del and every successful send or reply set it to "".
     */
    private String imagePath;
    /**
     * Id of the top-level comment being answered, set by a tap on that comment's reply button and
     * cleared after a successful send or reply. After an upload, an empty value sends a new
     * comment, otherwise a reply.
     */
    private String commentId;
    /**
     * Name of the reply target, used to rebuild the input hint whenever the soft keyboard appears
     * while commentId is set.
     */
    private String userName;
    /**
     * Bind-phone state of the stored user. It stays null while no user is stored, and it is
     * re-read before each gated action so that a login made in another screen is picked up.
     */
    private Boolean bindPhone;
    /**
     * Reply page to request for the comment being expanded, copied from that node's childNextPage
     * just before getShowCommentRelpy runs.
     */
    private int beginComentIndex;
    /**
     * Ad slot id from the last successful getAdapk response; it is passed to AdvertisingActivity
     * and later to getReward.
     */
    private String adUpId;
    private String thumb;
    /**
     * Viewer position, 0 until a successful location fix; getCom measures the distance to the post
     * from these values even when no fix arrived.
     */
    private double longitude;
    private double latitude;
    /**
     * Location client created by initLoc, replaced after location permission is granted, and
     * destroyed in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Ad type sent both in the getAdapk request and to AdvertisingActivity.
     */
    private int adType = 3;
    /**
     * More-menu popup built by initCirclePop after each post load; showMore does nothing while it
     * is null.
     */
    private EasyPopup mCirclePop;
    /**
     * Preview list reused by seeMaxImg(int), which clears it on each call.
     */
    List<ImageViewInfo> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_community_detail;
    }

    /**
     * Binds the views and listeners but loads no data; communityBean stays null here, so adapters
     * and handlers that read it only act after getCom fills it.
     */
    @Override
    protected void initView() {
        // bindPhone stays null when no user is stored, which makes the gated clicks open login.
        if (UserManager.getUser(this)!=null){
            bindPhone = UserManager.getUser(this).isBindPhone();
        }
        isFirstPhoto = PreferencesUtil.getString(getApplicationContext(), "isFirstPhoto", "false");
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // carry the post id.
        id = getIntent().getExtras().getString("id");
        // The hint shows the reply target only while the keyboard is up and commentId is set.
        // Hiding the keyboard restores the default hint, and because the send handler chooses the
        // path by the hint text, the next send without an image posts a top-level comment even
        // though commentId keeps its value.
        KeyBoardListener.setListener(this, new KeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (!TextUtils.isEmpty(commentId)) {
                    edtInput.setHint("回复" + userName);
                } else {
                    edtInput.setHint("说点什么");
                }
            }

            @Override
            public void keyBoardHide(int height) {
                edtInput.setHint("说点什么");
            }
        });
        tagRecyclerview.setLayoutManager(new GridLayoutManager(CommunityDetailActivity.this, 4));
        tagRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Binds each tag string into the tv_name text of item_com_tag_list.
        tagCommonAdapter = new CommonAdapter<String>(this, R.layout.item_com_tag_list,dataTagList) {
            @Override
            protected void convert(ViewHolder holder, String tagName, int position) {
                ((TextView)holder.getView(R.id.tv_name)).setText(tagName);
            }
        };
        tagRecyclerview.setAdapter(tagCommonAdapter);
        // Post images are shown three to a row, with imgList as the adapter's backing list.
        imageRecyclerview.setLayoutManager(new GridLayoutManager(CommunityDetailActivity.this, 3));
        imageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter = new CommonAdapter<CommunityBean.CommunityListBean.ImgListBean>(this, R.layout.item_com_emoji_list,imgList) {
            @Override
            protected void convert(ViewHolder holder, CommunityBean.CommunityListBean.ImgListBean imgListBean, int position) {
                ImageView view = holder.getView(R.id.head_image);
                LinearLayout ll_check = holder.getView(R.id.ll_check);
                // An image is blurred, with the ll_check overlay shown, only when the post is
                // hidden and that image has hide == 1. Every other case loads the plain image and
                // hides the overlay, so after showHidden sets hide to 0 all images show normally.
                if (communityBean.isHideFlag()){
                    if (imgListBean.getHide()==1){
                        GlideUtil.GlideLocalImgBlur(imgListBean.getImageUrl(), view);
                        ll_check.setVisibility(View.VISIBLE);
                    }else {
                        GlideUtil.GlideUrlChatImg(imgListBean.getImageUrl(), view);
                        ll_check.setVisibility(View.GONE);
                    }
                }else {
                    GlideUtil.GlideUrlChatImg(imgListBean.getImageUrl(), view);
                    ll_check.setVisibility(View.GONE);
                }
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on a locked image of a hidden post starts the ad flow instead of the
                // preview; unlocked images open the gallery at the tapped position.
                if (communityBean.isHideFlag()){
                    if (imgList.get(position).getHide()==1){
                        getAdapk();
                    }else {
                        seeMaxImg(position);
                    }
                }else {
                    seeMaxImg(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        imageRecyclerview.setAdapter(commonAdapter);
        // No refresh header is passed and pull-to-refresh is disabled on the next line, so the
        // layout only serves as the load-more trigger for the comment list.
        RefreshInitUtils.initFresh(smartRefreshLayout,null,classicsFooter);
        smartRefreshLayout.setEnableRefresh(false);
        commitRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commitRecyclerview.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommentListAdapter();
        commitRecyclerview.setAdapter(homeListAdapter);
        // The adapter's own load-more module is also enabled with a custom view; the public
        // setLoadMore* methods below drive it, while getCommit reports through smartRefreshLayout.
        homeListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        homeListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        homeListAdapter.setEmptyView(R.layout.view_comment_empty);
        // Only these child ids reach the listener below: expand replies, collapse replies, like,
        // reply and the comment's image.
        homeListAdapter.addChildClickViewIds(R.id.more_layoutOpen, R.id.more_layoutClose,R.id.ll_upvote,R.id.ll_reply,R.id.comment_image);
        homeListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // findParentNode maps a flat row position to the index of its top-level comment;
                // the expand and collapse buttons sit in a footer row, so they need this parent
                // index, while the other buttons use position directly.
                BaseNodeAdapter homeAdapter = (BaseNodeAdapter) adapter;
                int parentPosition = homeAdapter.findParentNode(position);
                if (view.getId() == R.id.more_layoutOpen) {
                    //展开更多
                    CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(parentPosition);
                    // Expanding asks for the node's next reply page, which starts at 0 and is
                    // advanced by getShowCommentRelpy after each page, so repeated taps walk
                    // through pages 0, 1, 2 and so on.
                    int currentSecondPage = mainNode.getChildNextPage();
                    beginComentIndex = currentSecondPage;
                    getShowCommentRelpy(mainNode.getId(), parentPosition);
                } else if(view.getId() == R.id.more_layoutClose) {
                    CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(parentPosition);
                    // Pending counts are folded into commentTimes only when addCount is positive.
                    // For example, commentTimes 5, addCount 2 and reduce 1 give 6, and both
                    // counters return to 0.
                    if (mainNode.getAddCount() > 0) {
                        mainNode.setCommentTimes(mainNode.getCommentTimes() + mainNode.getAddCount() - mainNode.getReduce());
                        mainNode.setAddCount(0);
                        mainNode.setReduce(0);
                    }
                    //重置
                    mainNode.setChildNextPage(0);
                    List<FooterNode> list = new ArrayList<>();
                    list.add(new FooterNode(mainNode.getCommentTimes()));
                    homeListAdapter.nodeReplaceChildData(mainNode,list);
                    //重置二级列表
                }else if (view.getId() == R.id.ll_upvote){
                    // position is cast straight to a top-level comment, so this branch assumes the
                    // like button belongs to a top-level row.
                    CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(position);
                    getCommentLike(mainNode.getId(),position);
                }else if (view.getId() == R.id.ll_reply){
                    CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(position);
                    // Focusing the input and showing the keyboard also fires keyBoardShow, which
                    // rebuilds the same reply hint from userName.
                    edtInput.requestFocus();
                    InputMethodManagerUtils.show(CommunityDetailActivity.this,edtInput);
                    commentId = mainNode.getId();
                    userName = mainNode.getUserName();
                    edtInput.setHint("回复"+mainNode.getUserName());
                }else if (view.getId() == R.id.comment_image){
                    // Opens the comment's attached image in the single-image preview.
                    CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(position);
                    seeMaxImg(mainNode.getImgList());
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page index is advanced before the request; getCommit steps it back if the
                // page fails, so a retry asks for the same page.
                beginIndex++;
                getCommit();
            }
        });
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME send action is handled and consumed; other editor actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (UserManager.getUser(CommunityDetailActivity.this) != null) {
                        bindPhone = UserManager.getUser(CommunityDetailActivity.this).isBindPhone();
                    }
                    if (bindPhone==null){
                        IntentUtil.overlay(CommunityDetailActivity.this, LoginActivity.class);
                    }else if (bindPhone){
                        IntentUtil.overlay(CommunityDetailActivity.this, BindPhoneActivity.class);
                    }else {
                        // Without an image, the hint text picks a new comment or a reply. With an
                        // image, the upload runs first and its success callback picks the path
                        // from commentId instead.
                        if (TextUtils.isEmpty(imagePath)) {
                            if (edtInput.getHint().toString().equals("说点什么")) {
                                getSendComment(edtInput.getText().toString().trim());
                            } else {
                                getCommentReply(edtInput.getText().toString().trim());
                            }
                        } else {
                            // The upload uses the credentials from getDoSts; the text is read
                            // again from edtInput when the upload succeeds.
                            oss(imagePath);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The comment list loads straight away. The post itself loads from the location listener,
     * which calls getCom on both success and error, or from getLoc's dialog when permission is
     * found granted, so header views stay empty until one of those runs.
     */
    @Override
    protected void initData() {
        getCommit();
        getDoSts();
        initLoc();
        getLoc();
    }

    /**
     * Back always works. Every other listed view requires a stored user whose bindPhone is false,
     * checked again on each click.
     */
    @OnClick({R.id.iv_back,R.id.tv_loc,R.id.home_image,R.id.iv_pic,R.id.image_del,R.id.iv_more,R.id.ll_like,R.id.tv_atten,R.id.ll_share,R.id.ll_open})
    public void onViewClick(View view){
        if (view.getId()==R.id.iv_back){
            finish();
            return;
        }
        if (UserManager.getUser(this) != null) {
            bindPhone = UserManager.getUser(this).isBindPhone();
        }
        if (bindPhone==null){
            IntentUtil.overlay(CommunityDetailActivity.this, LoginActivity.class);
            return;
        }else if (bindPhone){
            IntentUtil.overlay(CommunityDetailActivity.this, BindPhoneActivity.class);
            return;
        }
        switch (view.getId()){
            case R.id.iv_more:
                showMore();
                break;
            case R.id.iv_pic:
                showPop();
                break;
            // The view bound as homeImage opens PersonHomeActivity with the post author's id, head
            // image, name and invitation code.
            case R.id.home_image:
                Bundle bundle1 =new Bundle();
                bundle1.putString("userId",communityBean.getAuthorId());
                bundle1.putString("headImg",communityBean.getHeadImg());
                bundle1.putString("userName",communityBean.getAuthorName());
                bundle1.putString("invitationCode",communityBean.getInvitationCode());
                IntentUtil.overlay(this, PersonHomeActivity.class,bundle1);
                break;
            case R.id.tv_loc:
                toGaoDe();
                break;
            case R.id.tv_atten:
                getAttention();
                break;
            case R.id.ll_like:
                getComLike();
                break;
            case R.id.ll_share:
                getShare();
                break;
            case R.id.ll_open:
                getAdapk();
                break;
            // Removing the picked image clears only imagePath and hides the preview;
            // localOssResultUrl keeps its value but is no longer sent, because both send methods
            // check imagePath.
            case R.id.image_del:
                imagePath = "";
                rlImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens the post's images in the gallery preview. ImageInfoActivity receives communityBean and
     * isShowSy, and the list holds only images that are viewable in the current hidden state.
     */
    private void seeMaxImg(int position) {
        list.clear();
        // Query strings are stripped from preview URLs, e.g. ".../a.jpg?x=1" becomes ".../a.jpg".
        // On a hidden post, only images with hide == 0 are offered, so the tapped one comes that
        // many places earlier as hidden ones precede it.
        int current = position;
        // Worked case for a hidden post with hide flags [1, 0, 1, 0] and a tap at position 3: i =
        // 0 and i = 2 are hidden and below 3, so current drops to 1, and the list holds images 1
        // and 3, which makes index 1 the tapped image.
        for (int i = 0; i < communityBean.getImgList().size(); i++) {
            if (communityBean.isHideFlag()){
                if (communityBean.getImgList().get(i).getHide()==0){
                    ImageViewInfo image = new ImageViewInfo();
                    image.setUrl(communityBean.getImgList().get(i).getImageUrl().split("\\?")[0]);
                    list.add(image);
                } else if (i < position) {
                    current--;
                }
            }else {
                ImageViewInfo image = new ImageViewInfo();
                image.setUrl(communityBean.getImgList().get(i).getImageUrl().split("\\?")[0]);
                list.add(image);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommunityListBean",communityBean);
        bundle.putBoolean("isShowSy",true);
        GPreviewBuilder.from(this)
                .to(ImageInfoActivity.class,bundle)
                .setData(list)
                .setSingleFling(true)//是否支持滑动退出
                .setSingleShowType(false)
                .setCurrentIndex(current)//设置打开某一张图片
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }

    /**
     * Asks the server for an ad to unlock hidden content. On 200 it stores adUpId and starts
     * AdvertisingActivity for request 7710, which onActivityResult turns into the unlock path.
     * Code 109 shows ContainmentUtil's notice with the server message, and any other code shows
     * the message as a toast.
     */
    private void getAdapk() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject advertisement= new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType" ,adType);
            JSONObject taskSignInInfo = new JSONObject();
            // The request marks the ad as not being part of the sign-in task.
            taskSignInInfo.put("signInTaskFlag" ,false);
            advertisement.put("taskSignInInfo" ,taskSignInInfo);
            body.put("advertisement" ,advertisement);
            postJson.put("body" ,body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are added before encryption, so the encrypted payload carries both the
        // body and those parameters.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAdapk(data)
                .enqueue(new Callback<ApkAdBean>() {
                    @Override
                    public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                        final ApkAdBean mData = response.body();
                        // Retrofit leaves body() null for unsuccessful responses, and those are
                        // dropped here without a message.
                        if (mData == null) return;
                        if (mData.getCode()==200){
                            adUpId = mData.getAdvertisement().getAdUpId();
                            bundle = new Bundle();
                            // storeType 1 and id 0 are fixed extras for AdvertisingActivity;
                            // authorId ties the ad to the post's author.
                            bundle.putString("authorId",communityBean.getAuthorId());
                            bundle.putInt("adType",adType);
                            bundle.putString("adUpId",adUpId);
                            bundle.putInt("storeType",1);
                            bundle.putInt("id",0);
                            IntentUtil.startForResult(CommunityDetailActivity.this, AdvertisingActivity.class,7710,bundle);
                        }else if (mData.getCode()==109){
                            ContainmentUtil.showContainment(CommunityDetailActivity.this,mData.getResMsg());
                        }else {
                            ToastUtil.showToast(mData.getResMsg());
                        }
                    }
                    @Override
                    public void onFailure(Call<ApkAdBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Acts only while fine location is not granted. The bottom dialog's confirm button requests it
     * with code 1, or loads the post directly if it was granted in the meantime;
     * onRequestPermissionsResult handles the grant.
     */
    private void getLoc() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
            final Dialog bgSetDialog = DialogUtils.showBottomDialog(this, contentView);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                    //申请定位权限
                    if (ContextCompat.checkSelfPermission(CommunityDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CommunityDetailActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    } else {
                        getCom();
                    }
                }
            });
        }
    }

    /**
     * Starts a single high-accuracy fix whose result goes to mLocationListener. The client's
     * constructor is declared to throw, which is why it sits in a try block, and the application
     * context is used so the client does not hold this activity.
     */
    private void initLoc() {
        try {
            //声明AMapLocationClient类对象
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位监听
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Releases the location client before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Stores the coordinates only for error code 0, but calls getCom for any non-null result, so
     * the post loads with or without a fix. A null location loads nothing.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    getCom();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    getCom();
                }
            }
        }
    };

    /**
     * Previews one URL at index 0 without a custom target activity, as used for a comment's
     * attached image.
     */
    private void seeMaxImg(String url) {
        List<ImageViewInfo> list = new ArrayList<>();
        ImageViewInfo image = new ImageViewInfo();
        image.setUrl(url);
        list.add(image);
        GPreviewBuilder.from(this)
                .setData(list)
                .setSingleFling(true)//是否支持滑动退出
                .setSingleShowType(false)
                .setCurrentIndex(0)//设置打开某一张图片
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }

    /**
     * Location Y is passed as latitude and X as longitude, the same order getCom uses for the
     * distance. The call needs communityBean.getLocation() to be non-null, and when GaoDeUtil
     * finds the map app missing only a toast is shown.
     */
    private void toGaoDe() {
        boolean gaodeMapInstalled = GaoDeUtil.isGaodeMapInstalled(this);
        if (gaodeMapInstalled) {
            GaoDeUtil.openGaoDeNavi(this, 0, 0, null, communityBean.getLocation().getY(), communityBean.getLocation().getX(), communityBean.getAddress());
        } else {
            ToastUtil.showToast("尚未安装高德地图");
        }
    }

    /**
     * mCirclePop is null until getCom has loaded the post while a user with an onlyId is stored,
     * and in that state the tap does nothing.
     */
    private void showMore() {
        if (mCirclePop == null) return;
        mCirclePop.showAtAnchorView(ivMore,
                2, 1, 40, 10);
    }

    /**
     * While the stored flag is "false", a bottom dialog explains the request first. Its confirm
     * button either asks for storage permission with code 2 or opens the gallery when it is
     * already granted; once the flag is "true", the gallery opens directly.
     */
    private void showPop() {
        if ("false".equals(isFirstPhoto)) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_desc, null);
            final Dialog bgSetDialog = DialogUtils.showBottomDialog(this, contentView);
            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgSetDialog.dismiss();
                    //申请相册权限
                    if (ContextCompat.checkSelfPermission(CommunityDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CommunityDetailActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    } else {
                        checkImage();
                    }
                }
            });
        } else {
            checkImage();
        }
    }

    /**
     * Opens the gallery for exactly one image, without camera or crop and with compression; the
     * pick returns through onActivityResult with request 188.
     */
    private void checkImage() {
        PictureSelector.create(CommunityDetailActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setPictureStyle(PictureParameterStyle.ofNewStyle())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(10 * 1024)
                .forResult(188);
    }

    /**
     * Code 1 comes from getLoc and code 2 from showPop. A denied location request does nothing,
     * while a denied storage request shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The earlier client is destroyed before a new one is built, with the same
                    // settings as initLoc, so only one client holds mLocationListener.
                    if (mLocationClient != null) {
                        mLocationClient.onDestroy();
                    }
                    try {
                        //声明AMapLocationClient类对象
                        mLocationClient = new AMapLocationClient(this.getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //声明mLocationOption对象
                    mLocationOption = new AMapLocationClientOption();
                    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                    mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
                    // 只定位一次
                    mLocationOption.setOnceLocation(true);
                    //设置定位监听
                    mLocationClient.setLocationOption(mLocationOption);
                    mLocationClient.setLocationListener(mLocationListener);
                    //启动定位
                    mLocationClient.startLocation();
                }
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The flag is stored only after a grant, so showPop shows its explanation
                    // again after a denial.
                    checkImage();
                    PreferencesUtil.putString(CommunityDetailActivity.this,
                            "isFirstPhoto", "true");
                } else {
                    ToastUtil.showToast("发送图片需要开启您的相册权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or an ad that was closed, are
        // ignored.
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case 188:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is used; its real path becomes imagePath and is
                    // previewed in homeImage until a send succeeds or image_del is tapped.
                    if (selectList.size()>0){
                        rlImage.setVisibility(View.VISIBLE);
                        final String str = selectList.get(0).getRealPath();
                        imagePath = str;
                        GlideUtil.GlideUrlChatImg(str,homeImage);
                    }
                    break;
                case 7710:
                    // A stored user with an onlyId goes through the server reward check, whose 200
                    // response calls getHide. Without one, the content is revealed locally and the
                    // server is not told.
                    if (UserManager.getUser(CommunityDetailActivity.this)!=null&&!TextUtils.isEmpty(UserManager.getUser(CommunityDetailActivity.this).getOnlyId())){
                        getShowRewardApk();
                    }else {
                        showHidden();
                    }
                    break;
            }
        }
    }

    /**
     * Clears hide on every image of communityBean. The adapter, the click handler and seeMaxImg
     * then treat all images as visible while hideFlag stays true. getTextContent() may be
     * null, which leaves the text as it is.
     */
    private void showHidden() {
        // Clearing and refilling imgList from communityBean keeps the grid's backing list in step
        // with the cleared flags.
        imgList.clear();
        for (int i = 0; communityBean.getImgList() != null && i < communityBean.getImgList().size(); i++) {
            communityBean.getImgList().get(i).setHide(0);
            imgList.add(communityBean.getImgList().get(i));
        }
        commonAdapter.notifyDataSetChanged();
        if (communityBean.getTextContent() != null) {
            tvContent.setText(communityBean.getTextContent().getContent());
            tvContent.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Tells the server the post has been unlocked and reveals the content once it answers 200;
     * other codes and failures leave it hidden.
     */
    private void getHide() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the request body before encryption.
        Log.e("wanawnwan", postJson.toString());
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getHide(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            showHidden();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sends only the public parameters. On 200 with bonusFlag 1 it shows the earned amount in a
     * center dialog, which closes after 2000 ms, and claims that amount through getReward. Any 200
     * then unlocks the post through getHide, whatever the bonus flag.
     */
    private void getShowRewardApk() {
        JSONObject postJson = new JSONObject();
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowRewardApk(data)
                .enqueue(new Callback<AdRecieveGoldBean>() {
                    @Override
                    public void onResponse(Call<AdRecieveGoldBean> call, Response<AdRecieveGoldBean> response) {
                        final AdRecieveGoldBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            if (mData.getBonusFlag() == 1) {
                                View contentView = LayoutInflater.from(CommunityDetailActivity.this).inflate(R.layout.pop_receive_gold_new, null);
                                final Dialog bgSetDialog = DialogUtils.showCenterDialog(CommunityDetailActivity.this, contentView);
                                // Retrofit on Android delivers callbacks on the main thread, so
                                // this Handler posts the dismissal to the main looper.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        bgSetDialog.dismiss();
                                    }
                                }, 2000);
                                TextView tv_num = contentView.findViewById(R.id.tv_num);
                                tv_num.setText("+" + mData.getSpecies() + "金币");
                                getReward(mData.getSpecies());
                            }
                            getHide();
                        }
                    }
                    @Override
                    public void onFailure(Call<AdRecieveGoldBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Claims species coins for the ad identified by adUpId, which the last getAdapk set. Only a
     * non-200 answer is reported, as a toast.
     */
    private void getReward(int species) {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("species", species);
            JSONObject nleeGameConfig = new JSONObject();
            nleeGameConfig.put("gameId", 9001);
            nleeGameConfig.put("adUpId", adUpId);
            body.put("nleeBonus", nleeBonus);
            body.put("nleeGameConfig", nleeGameConfig);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getReward(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() != 200) {
                            ToastUtil.showToast(mData.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Failures are silent and a non-200 answer leaves the credential fields as they were, which is
     * null on first load.
     */
    private void getDoSts() {
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDoSts()
                .enqueue(new Callback<OssBean>() {
                    @Override
                    public void onResponse(Call<OssBean> call, Response<OssBean> response) {
                        final OssBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            baseUrl = mData.getBaseUrl();
                            endpoint = mData.getEndpoint();
                            bucketName = mData.getBucketName();
                            accessKeyId = mData.getAccessKeyId();
                            accessKeySecret = mData.getAccessKeySecret();
                            securityToken = mData.getSecurityToken();
                        }
                    }

                    @Override
                    public void onFailure(Call<OssBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Reports a view of this post; the response code is read but nothing depends on it.
     */
    private void getBrowse() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBrowse(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        mData.getCode();
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Reports a forward of this post; as with getBrowse, the result does not change any state.
     */
    private void getTransMit() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getTransMit(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        mData.getCode();
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * The remote name is the current time in milliseconds plus the path's extension from its last
     * dot, so "/x/pic.jpg" at 123456 ms becomes "123456.jpg". That name is appended to baseUrl to
     * form localOssResultUrl before the upload ends.
     */
    private void oss(String path) {
        int i = path.lastIndexOf(".");
        String str = path.substring(i);
        String fileName = System.currentTimeMillis() + str;
        OssManager.getOssManager().constructionRequest(this, path,
                endpoint, bucketName, accessKeyId, accessKeySecret, securityToken, fileName);
        localOssResultUrl = baseUrl + fileName;
        Log.e("wnnanan",localOssResultUrl.toString());
        OssManager.getOssManager().setOnUpLoadResult(new OssManager.isUploadResult() {
            @Override
            public void onSuccess(PutObjectResult result) {
                // After an upload, the choice between a new comment and a reply is made by
                // commentId, not by the input hint that the non-image path uses.
                if (TextUtils.isEmpty(commentId)) {
                    getSendComment(edtInput.getText().toString().trim());
                } else {
                    getCommentReply(edtInput.getText().toString().trim());
                }
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                mMiniLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                mMiniLoadingDialog.dismiss();
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    ToastUtil.showToast("网络异常");
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Loads the post by id. It reuses beginIndex and a page size of 10 in the request, and takes
     * the first returned entry as communityBean. On 200 it rebuilds the popup and fills the
     * header, text, follow and like state, the distance line and the image grid.
     */
    private void getCom() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("searchCriteria", searchCriteria);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowCommunity(data)
                .enqueue(new Callback<CommunityBean>() {
                    @Override
                    public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                        final CommunityBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            // An empty list returns early and keeps whatever communityBean was
                            // loaded before.
                            if (mData.getCommunityList().size()==0) return;
                            communityBean = mData.getCommunityList().get(0);
                            initCirclePop();
                            tvComments.setText("全部评论·"+communityBean.getCommentTimes());
                            GlideUtil.GlideCircularImg(communityBean.getHeadImg(), headImage);
                            tvName.setText(communityBean.getAuthorName());
                            // ll_open, the unlock button, shows only for hidden posts.
                            if (communityBean.isHideFlag()){
                                llOpen.setVisibility(View.VISIBLE);
                            }else {
                                llOpen.setVisibility(View.GONE);
                            }
                            // Empty text hides the view. A hidden post shows a placeholder in red
                            // instead of the text, and showHidden later puts the real text back in
                            // the normal colour.
                            if (communityBean.getTextContent()!=null){
                                if (TextUtils.isEmpty(communityBean.getTextContent().getContent())){
                                    tvContent.setVisibility(View.GONE);
                                }else {
                                    tvContent.setVisibility(View.VISIBLE);
                                    if (communityBean.isHideFlag()){
                                        tvContent.setText("文字内容已隐藏");
                                        tvContent.setTextColor(Color.parseColor("#FB1E53"));
                                    }else {
                                        tvContent.setText(communityBean.getTextContent().getContent());
                                        tvContent.setTextColor(Color.parseColor("#333333"));
                                    }
                                }
                            }
                            // attentionType 0 means not followed; any other value shows the
                            // followed label and background.
                            if (communityBean.getAttentionType() == 0) {
                                tvAtten.setText("+关注");
                                tvAtten.setBackground(getDrawable(R.drawable.bg_common_25));
                            } else {
                                tvAtten.setText("已关注");
                                tvAtten.setBackground(getDrawable(R.drawable.bg_common_cannel_25));
                            }
                            if (communityBean.getLikeType() == 0) {
                                ivLike.setSelected(false);
                            } else {
                                ivLike.setSelected(true);
                            }
                            if (communityBean.getLocation()!=null){
                                // The distance runs from the viewer's stored position to the post,
                                // with location Y as latitude and X as longitude.
                                float distance = GaoDeUtil.getDistance(latitude, longitude, communityBean.getLocation().getY(), communityBean.getLocation().getX());
                                // Under 1000 m the value is rounded half-up to whole metres and
                                // printed as a double, so 456.6 shows as 457.0 m. From 1000 m it
                                // is divided into kilometres with two decimals, so 12345 shows as
                                // 12.35 km.
                                if (distance < 1000) {
                                    BigDecimal b = new BigDecimal(distance);
                                    double f1 = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    tvLoc.setText(communityBean.getAddress() + " 距离你" + f1 + "米");
                                } else {
                                    BigDecimal b = new BigDecimal(distance);
                                    BigDecimal divide = b.divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP);
                                    tvLoc.setText(communityBean.getAddress() + " 距离你" + divide + "千米");
                                }
                            }else {
                                tvLoc.setText(communityBean.getAddress());
                            }
                            // The grid shows the post's images as the server sent them, including
                            // hide flags, until showHidden clears them.
                            imgList.clear();
                            if (communityBean.getImgList() != null) {
                                imgList.addAll(communityBean.getImgList());
                            }
                            tagCommonAdapter.notifyDataSetChanged();
                            commonAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommunityBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * 评论点赞
     */
    private void getCommentLike(String commentId, int position) {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject comment = new JSONObject();
            comment.put("id", commentId);
            body.put("comment", comment);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCommentLike(data)
                .enqueue(new Callback<LikeBean>() {
                    @Override
                    public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                        final LikeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            // The server's likeType sets the row's state, and the count moves by
                            // one locally (down for 0, up otherwise) instead of being reloaded.
                            // position is the row index taken when the button was tapped.
                            CommentDetailBean.CommentListBean commentListBean = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(position);
                            if (mData.getLikeType() == 0) {
                                commentListBean.setLikeType(mData.getLikeType());
                                commentListBean.setUserLike(commentListBean.getUserLike() - 1);
                            } else {
                                commentListBean.setLikeType(mData.getLikeType());
                                commentListBean.setUserLike(commentListBean.getUserLike() + 1);
                            }
                            homeListAdapter.setData(position, commentListBean);
                        }
                    }

                    @Override
                    public void onFailure(Call<LikeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Loads one page of 10 top-level comments at beginIndex. Load-more is finished after any
     * answer and on failure; one without a page steps a load-more's beginIndex back.
     */
    private void getCommit() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("searchCriteria", searchCriteria);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowComment(data)
                .enqueue(new Callback<CommentDetailBean>() {
                    @Override
                    public void onResponse(Call<CommentDetailBean> call, Response<CommentDetailBean> response) {
                        final CommentDetailBean mData = response.body();
                        if (mData != null && mData.getCode() == 200) {
                            // An empty page marks the end of the list; a non-empty one re-enables
                            // loading in case an earlier empty page disabled it.
                            if (mData.getCommentList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            // Page 0 replaces the whole list, which is how the reload after
                            // sending a comment shows the new entry; later pages are appended.
                            if (beginIndex == 0) {
                                homeListAdapter.setList(mData.getCommentList());
                                needNet = false;
                            } else {
                                homeListAdapter.addData(mData.getCommentList());
                            }
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<CommentDetailBean> call, Throwable t) {
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    private boolean needNet = true;

    /**
     * Contract for paging, deleting, liking and replying in a comment list; onListListener holds
     * one but nothing here assigns or calls it.
     */
    public interface OnsListListener {

        public void getNextPage();

        public void retryFirstPage();

        public void getSecondList(int parentPosition, int secondBeginIndex, int secondPageNum);

        public void delComment(int commentId, int parentPosition, int childPosition, int delType);

        public void giveLikes(int parentPosition, int isParent, int childPosition, int likeType, String targetId);

        public void comment(String targetId, int parentPosition, String commentId, String userId, String userName, int childPosition);
    }

    /**
     * Thin wrappers that tell the comment adapter's load-more module that a page finished, that
     * the end was reached, or that loading failed.
     */
    public void setLoadMoreComplete() {
        homeListAdapter.getLoadMoreModule().loadMoreComplete();
    }

    public void setLoadMoreEnd() {
        homeListAdapter.getLoadMoreModule().loadMoreEnd();
    }

    public void setLoadMoreFail() {
        homeListAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Fetches one page of 10 replies for the top-level comment at parentPosition, starting at
     * beginComentIndex. New replies go just before that node's trailing FooterNode, then its page
     * counter and footer state are updated.
     */
    private void getShowCommentRelpy(String commentId, int parentPosition) {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginComentIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject comment = new JSONObject();
            comment.put("id", commentId);
            body.put("searchCriteria", searchCriteria);
            body.put("comment", comment);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowCommentRelpy(data)
                .enqueue(new Callback<CommentReplylBean>() {
                    @Override
                    public void onResponse(Call<CommentReplylBean> call, Response<CommentReplylBean> response) {
                        final CommentReplylBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            // The last child is the FooterNode and is skipped. Replies already
                            // shown, such as ones added locally, are dropped from the new page by
                            // id so they do not appear twice.
                            for (int j = 0; j < homeListAdapter.getData().get(parentPosition).getChildNode().size() - 1; j++) {
                                CommentReplylBean.CommentReplyListBean replyListBean = (CommentReplylBean.CommentReplyListBean) homeListAdapter.getData().get(parentPosition).getChildNode().get(j);
                                for (int i = 0; i < mData.getCommentReplyList().size(); i++) {
                                    if (replyListBean.getId().equals(mData.getCommentReplyList().get(i).getId())) {
                                        mData.getCommentReplyList().remove(i);
                                    }
                                }
                            }
                            // Inserting at childCount - 1 places the page ahead of the footer,
                            // which stays last.
                            homeListAdapter.nodeAddData(homeListAdapter.getData().get(parentPosition), homeListAdapter.getData().get(parentPosition).getChildNode().size() - 1, mData.getCommentReplyList());
                            CommentDetailBean.CommentListBean mainNode = (CommentDetailBean.CommentListBean) homeListAdapter.getData().get(parentPosition);
                            // The page counter advances only after a 200 answer, so a failed page
                            // is asked for again on the next expand.
                            mainNode.setChildNextPage(mainNode.getChildNextPage() + 1);
                            homeListAdapter.setData(parentPosition, mainNode);
                            FooterNode node = (FooterNode) homeListAdapter.getData().get(parentPosition).getChildNode().get(homeListAdapter.getData().get(parentPosition).getChildNode().size() - 1);
                            // The loaded reply count is children minus the footer, and the total
                            // is commentTimes + addCount - reduce. With a total of 12, a first
                            // page of 10 sets the footer to 1 (more remain) and a second page of 2
                            // sets it to 2 (all loaded).
                            if (mainNode.getChildNode().size() - 1 > 0 && mainNode.getChildNode().size() - 1 < mainNode.getCommentTimes() + mainNode.getAddCount() - mainNode.getReduce()) {
                                node.setShow(1);
                                homeListAdapter.nodeSetData(homeListAdapter.getData().get(parentPosition), homeListAdapter.getData().get(parentPosition).getChildNode().size() - 1, node);
                            } else if (mainNode.getChildNode().size() - 1 >= mainNode.getCommentTimes() + mainNode.getAddCount() - mainNode.getReduce()) {
                                node.setShow(2);
                                homeListAdapter.nodeSetData(homeListAdapter.getData().get(parentPosition), homeListAdapter.getData().get(parentPosition).getChildNode().size() - 1, node);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentReplylBean> call, Throwable t) {

                    }
                });

    }

    /**
     * Posts a top-level comment, with imgList carrying localOssResultUrl. It is only reached with
     * bindPhone non-null, meaning a user was stored at the tap, which the getUser calls here rely
     * on. On 200 the text, image and reply target are cleared and page 0 is reloaded.
     */
    private void getSendComment(String content) {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject comment = new JSONObject();
            comment.put("userName", UserManager.getUser(this).getUserName());
            comment.put("image", UserManager.getUser(this).getHeadImg());
            comment.put("communityId", communityBean.getId());
            comment.put("content", content);
            // org.json drops a key whose value is put as null, so a text-only comment is sent
            // without imgList.
            comment.put("imgList", TextUtils.isEmpty(imagePath) ? null : localOssResultUrl);
            body.put("comment", comment);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getSendComment(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            commentId = "";
                            edtInput.setText("");
                            imagePath = "";
                            rlImage.setVisibility(View.GONE);
                            InputMethodManagerUtils.hide(CommunityDetailActivity.this,edtInput);
                            // The list is reloaded from page 0 rather than updated in place; a
                            // failed send leaves the text and picked image in place for another
                            // try.
                            beginIndex = 0;
                            getCommit();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Posts a reply to commentId with the same user fields and image rule as getSendComment, and
     * resets the input and reloads page 0 on 200 in the same way. Like that method, it reads the
     * stored user directly, which the bindPhone check before the send makes present.
     */
    private void getCommentReply(String content) {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject commentReply = new JSONObject();
            commentReply.put("userName", UserManager.getUser(this).getUserName());
            commentReply.put("image", UserManager.getUser(this).getHeadImg());
            commentReply.put("commentId", commentId);
            commentReply.put("content", content);
            commentReply.put("imgList", TextUtils.isEmpty(imagePath) ? null : localOssResultUrl);
            body.put("commentReply", commentReply);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .saveCommentReply(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            commentId = "";
                            edtInput.setText("");
                            imagePath = "";
                            rlImage.setVisibility(View.GONE);
                            InputMethodManagerUtils.hide(CommunityDetailActivity.this,edtInput);
                            beginIndex = 0;
                            getCommit();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Toggles the like on the post. The server's likeType drives the icon and is posted, with the
     * post id as data, as "refresh_com_like" for other screens.
     */
    private void getComLike() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", communityBean.getId());
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getCommunituLike(data)
                .enqueue(new Callback<LikeBean>() {
                    @Override
                    public void onResponse(Call<LikeBean> call, Response<LikeBean> response) {
                        final LikeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            // The event lets other screens update their copy of this post without
                            // reloading it.
                            EventUtil refresh = new EventUtil("refresh_com_like");
                            refresh.setLikeType(mData.getLikeType());
                            refresh.setData(communityBean.getId());
                            EventBus.getDefault().post(refresh);
                            if (mData.getLikeType() == 1) {
                                ivLike.setSelected(true);
                            } else {
                                ivLike.setSelected(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LikeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * 关注用户
     */
    private void getAttention() {
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("authorId", communityBean.getAuthorId());
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAttention(data)
                .enqueue(new Callback<UserAttentionBean>() {
                    @Override
                    public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                        final UserAttentionBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            // "refresh_com_list" is posted before the button changes, so other
                            // lists reload their follow state. attentionType 1 shows the followed
                            // label; any other value shows the follow label.
                            EventBus.getDefault().post(new EventUtil("refresh_com_list"));
                            if (mData.getAttention().getAttentionType() == 1) {
                                tvAtten.setText("已关注");
                                tvAtten.setBackground(getDrawable(R.drawable.bg_common_cannel_25));
                            } else {
                                tvAtten.setText("+关注");
                                tvAtten.setBackground(getDrawable(R.drawable.bg_common_25));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Opens a bottom share dialog. The first two targets load thumb as a 300x300 bitmap and share
     * through ShareUtil.wechatShare with scene 0 or 1 once the bitmap is ready, and share nothing
     * if loading fails. The next two pass thumb as a URL, and copy puts the post link on the
     * clipboard while leaving the dialog open.
     */
    private void getShare() {
        // The first image is the share thumbnail; a post without images shares its author's head,
        // as the feed does.
        thumb = communityBean.getImgList() == null || communityBean.getImgList().isEmpty() ? communityBean.getHeadImg() : communityBean.getImgList().get(0).getImageUrl();
        //将布局转换成View对象
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = view.findViewById(R.id.ll_friend);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_qq_space = view.findViewById(R.id.ll_qq_space);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        final Dialog bgSetDialog = DialogUtils.showBottomDialog(this, view);
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Glide.with(CommunityDetailActivity.this)
                        .asBitmap()
                        .load(thumb).override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // 分享到微信
                                ShareUtil.wechatShare(0, "http://web.app.example/sharetz/?id=" + communityBean.getId(), resource, UserManager.getUser(CommunityDetailActivity.this).getUserName());
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });
        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Glide.with(CommunityDetailActivity.this)
                        .asBitmap()
                        .load(thumb).override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // 分享到朋友圈
                                ShareUtil.wechatShare(1, "http://web.app.example/sharetz/?id=" + communityBean.getId(), resource, UserManager.getUser(CommunityDetailActivity.this).getUserName());
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // 分享到QQ
                ShareUtil.qqShare(CommunityDetailActivity.this, "http://web.app.example/sharetz/?id=" + communityBean.getId(), thumb, UserManager.getUser(CommunityDetailActivity.this).getUserName());
            }
        });
        // This target shares first and then closes the dialog; the other share targets close it
        // before sharing.
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享到QQ空间
                ShareUtil.qZoneShare(CommunityDetailActivity.this, "http://web.app.example/sharetz/?id=" + communityBean.getId(), thumb, UserManager.getUser(CommunityDetailActivity.this).getUserName());
                bgSetDialog.dismiss();
            }
        });
        ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CopyUtil.copy(CommunityDetailActivity.this, "http://web.app.example/sharetz/?id=" + communityBean.getId());
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }

    public void initCirclePop() {
        if (UserManager.getUser(this)!=null&&!TextUtils.isEmpty(UserManager.getUser(this).getOnlyId())){
            if (UserManager.getUser(this).getOnlyId().equals(communityBean.getAuthorId())){
                mCirclePop = new EasyPopup(CommunityDetailActivity.this)
                        .setContentView(R.layout.layout_report_me)
                        .setFocusAndOutsideEnable(true)
                        .createPopup();
                ll_delete = (LinearLayout) mCirclePop.getView(R.id.ll_delete);
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delete();
                    }
                });
            }else {
                mCirclePop = new EasyPopup(CommunityDetailActivity.this)
                        .setContentView(R.layout.layout_report)
                        .setFocusAndOutsideEnable(true)
                        .createPopup();
                LinearLayout ll_copyright = (LinearLayout) mCirclePop.getView(R.id.ll_copyright);
                LinearLayout ll_report = (LinearLayout) mCirclePop.getView(R.id.ll_report);
                ll_copyright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCirclePop.dismiss();
                        showCopy();
                    }
                });
                ll_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCirclePop.dismiss();
                        showReport();
                    }
                });
            }
        }

    }

    /**
     * Shows the loading dialog, deletes the post by id and closes the screen on 200. Another code
     * only dismisses the loading dialog, and a failure also shows its message.
     */
    private void delete() {
        mMiniLoadingDialog.updateMessage("删除中...");
        mMiniLoadingDialog.show();
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("id", id);
            body.put("community", community);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", postJson.toString());
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getRemoveCom(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        mMiniLoadingDialog.dismiss();
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            ToastUtil.showToast("删除成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        mMiniLoadingDialog.dismiss();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    private void showCopy() {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.pop_copy, null);
        final Dialog bgSetDialog = DialogUtils.showCenterDialog(this, inflate1);
        TextView tv_text = inflate1.findViewById(R.id.tv_text);
        String str1 = "本图片来自"+communityBean.getAuthorName()+"用户投稿，如侵犯了您的权益，您可以联系用户协商或点击举报进行举报至平台，您也可以根据《版权问题投诉指引》给我们发邮件进行举报。";

        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(str1);
        //设置高亮样式一
        int startIndex = str1.indexOf("《版权问题投诉指引》");
        int endIndex = startIndex + "《版权问题投诉指引》".length();
        //创建一个特殊样式对象颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));
        ClickableSpan naviSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle =new Bundle();
                bundle.putString("title","版权问题举报指引");
                bundle.putString("web_view_url","https://app.example/complain.html");
                IntentUtil.overlay(CommunityDetailActivity.this, WebViewActivity.class,bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link text is drawn blue without an underline; the foreground span set on the
                // same range also colours it.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        sp.setSpan(naviSpan,startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(foregroundColorSpan,startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the TextView pass taps to ClickableSpan; without it the link
        // text would not react.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setText(sp);
        TextView tv_confirm = inflate1.findViewById(R.id.tv_confirm);
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * The first option opens ComReportActivity for this post; the other three send getReport with
     * types 1, 2 and 3. Each option closes the dialog before acting.
     */
    private void showReport() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_set_report, null);
        final Dialog bgSetDialog = DialogUtils.showBottomDialog(this, contentView);
        TextView tv_report1 = contentView.findViewById(R.id.tv_report1);
        TextView tv_report2 = contentView.findViewById(R.id.tv_report2);
        TextView tv_report3 = contentView.findViewById(R.id.tv_report3);
        TextView tv_report4 = contentView.findViewById(R.id.tv_report4);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_report1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                Bundle bundle =new Bundle();
                bundle.putString("communityId",communityBean.getId());
                IntentUtil.overlay(CommunityDetailActivity.this,ComReportActivity.class,bundle);
            }
        });
        tv_report2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(1);
            }
        });
        tv_report3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(2);
            }
        });
        tv_report4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getReport(3);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Sends a complaint of the given type for this post, with the loading dialog shown until an
     * answer or failure. A 200 answer shows a confirmation toast, and any other code shows the
     * server message.
     */
    private void getReport(int communityType) {
        mMiniLoadingDialog.show();
        JSONObject postJson = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject communityComplaint = new JSONObject();
            communityComplaint.put("communityId", communityBean.getId());
            communityComplaint.put("communityType", communityType);
            body.put("communityComplaint", communityComplaint);
            postJson.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", postJson.toString());
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(postJson));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getReport(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        mMiniLoadingDialog.dismiss();
                        final CodeBean mData = response.body();
                        if (mData == null) return;
                        if (mData.getCode() == 200) {
                            ToastUtil.showToast("提交成功");
                        }else {
                            ToastUtil.showToast(mData.getResMsg());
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
