/*
 * Shows another user's (or the signed-in user's own) profile page and lets the viewer follow,
 * block, share or message that user. initView reads the target userId from the intent and builds
 * two tabs. It also decides whether the viewer is looking at someone else. initData then fires
 * four independent Retrofit requests whose callbacks fill in the header, the counters and the VIP
 * state. The fields chatID, userBlack, attentionType and vipShowBean are written by those
 * callbacks and read later by click handlers, so a tap that arrives before its response has landed
 * sees the default values.
 */
package com.torsalio.wallpaper.activity.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.me.MeAttenListActivity;
import com.torsalio.wallpaper.activity.me.MeCardActivity;
import com.torsalio.wallpaper.activity.me.MeFollowActivity;
import com.torsalio.wallpaper.activity.me.MeLookUsActivity;
import com.torsalio.wallpaper.activity.me.MeUpvoteActivity;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.LookMeBean;
import com.torsalio.wallpaper.bean.OtherPersonBean;
import com.torsalio.wallpaper.bean.ShowDataBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.fragment.me.MeCollectFragment;
import com.torsalio.wallpaper.fragment.me.MeDynamicFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonHomeActivity extends BaseActivity {

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_atten)
    TextView tvAtten;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.iv_head)
    ImageView IvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_zodiac)
    TextView tvZodiac;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.root)
    ImageView root;

    /**
     * Kept index-aligned with listTitle: the fragment at position i is shown under the title at
     * position i, and HomeFragmentAdapter receives both lists.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    /**
     * Shared scratch Bundle that each navigation handler replaces with a new instance before
     * filling it, so no extras leak from one launch into the next.
     */
    Bundle bundle;
    private String userId;
    /**
     * Block flag mirrored from the profile response, where 0 means not blocked and 1 means
     * blocked; showMore uses it to label the menu item, and getBlackUser flips it.
     */
    private int userBlack;
    /**
     * IM identifier of the profiled user, taken from the invitation code in the profile response;
     * it stays null until getData succeeds, which the private-message handler checks for.
     */
    private String chatID;
    /**
     * Holds the last successful VIP response, or null when the request has not returned, failed,
     * or came back with a non-200 code.
     */
    VipShowBean vipShowBean;
    /**
     * Follow flag, where 1 means followed and 0 means not followed; it is set from the profile
     * response and then from each follow-toggle response, and it decides whether the unfollow menu
     * item is shown.
     */
    private int attentionType;
    private String sex;
    private String zodiac = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_person_home;
    }

    @Override
    protected void initView() {
        // Precondition: the launching intent must carry extras containing "userId", because
        // getExtras() returning null would throw here, and a null userId would throw at the equals
        // call below.
        userId = getIntent().getExtras().getString("userId");
        listTitle.add("动态");
        listTitle.add("收藏");
        // Only the dynamic tab is told whose profile is shown; the collection fragment is built
        // without the userId.
        fragmentList.add(new MeDynamicFragment(userId));
        fragmentList.add(new MeCollectFragment());
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Must run after setupWithViewPager, because that call creates the tabs whose custom views
        // are replaced here; getTabAt would return null before it.
        setIndicatorStyle(adapter);
        // Viewing someone else's profile shows the more-menu and follow button and disables the
        // viewers and upvotes rows, and a disabled view does not deliver clicks. With no signed-in
        // user, or on one's own profile, the defaults from the layout stay as they are.
        if (UserManager.getUser(PersonHomeActivity.this) != null) {
            if (!userId.equals(UserManager.getUser(PersonHomeActivity.this).getOnlyId())) {
                ivMore.setVisibility(View.VISIBLE);
                tvAtten.setVisibility(View.VISIBLE);
                ll3.setEnabled(false);
                ll4.setEnabled(false);
            }
        }
    }

    @Override
    protected void initData() {
        // Runs ARouter injection for this activity before any request is built.
        ARouter.getInstance().inject(PersonHomeActivity.this);
        // All four calls only enqueue and return at once, so their responses can arrive in any
        // order and each callback writes only its own views and fields.
        getLookMe();
        getData();
        getShowSomeData();
        getVip();
    }


    @OnClick({R.id.ll_3, R.id.ll_4, R.id.iv_more, R.id.ll_1, R.id.ll_2, R.id.ll_send, R.id.iv_back, R.id.tv_atten})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showMore();
                break;
            case R.id.ll_3://看过我
                // A null VIP response and a non-VIP status both lead to the same unlock toast;
                // only a VIP status of 1 opens the viewers list.
                if (vipShowBean != null && vipShowBean.getVipInfo() != null) {
                    if (vipShowBean.getVipInfo().getVipStatus() == 1) {
                        IntentUtil.overlay(this, MeLookUsActivity.class);
                    } else {
                        ToastUtil.showToast("开通会员解锁看过我");
                    }
                } else {
                    ToastUtil.showToast("开通会员解锁看过我");
                }
                break;
            case R.id.ll_1:
                bundle = new Bundle();
                bundle.putString("userId", userId);
                IntentUtil.overlay(this, MeFollowActivity.class, bundle);
                break;
            case R.id.ll_2:
                bundle = new Bundle();
                bundle.putString("userId", userId);
                IntentUtil.overlay(this, MeAttenListActivity.class, bundle);
                break;
            case R.id.tv_atten://关注
                getAttention();
                break;
            case R.id.ll_send://发私信
                // Guards against tapping before getData has filled chatID, since the friend
                // request needs the peer's IM id.
                if (TextUtils.isEmpty(chatID)) {
                    ToastUtil.showToast("加载中，请稍后再试");
                    break;
                }
                // A friend request is sent first; the C2C chat opens only in onSuccess, and an
                // error just shows the SDK's message, so no chat opens when adding fails.
                V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(chatID);
                application.setAddSource("android");
                V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
                    @Override
                    public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {
                        Bundle bundle = new Bundle();
                        // chatType 1 together with the peer's IM id is what the chat screen is
                        // started with, through TUICore's routing by activity name.
                        bundle.putInt("chatType", 1);
                        bundle.putString("chatId", chatID);
                        TUICore.startActivity("TUIC2CChatActivity", bundle);
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showToast(s);
                    }
                });
                break;
            case R.id.ll_4://用户点赞
                // Unlike the follow and fan lists, the upvote screen is opened without the userId,
                // so it gets no bundle from this page.
                IntentUtil.overlay(PersonHomeActivity.this, MeUpvoteActivity.class);
                break;
        }
    }

    /**
     * Inflates one custom tab view per adapter page and styles it by position: every tab text is
     * black, and only the first, initially selected tab is bold. For example, with two pages, tab
     * 0 shows the first title in bold and tab 1 the second title in normal weight.
     */
    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView tv_tab = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i != 0) {
                tv_tab.setText(listTitle.get(i));
                tv_tab.setTextColor(Color.parseColor("#000000"));
                tv_tab.setTypeface(null, Typeface.NORMAL);
            } else {
                tv_tab.setTextColor(Color.parseColor("#000000"));
                tv_tab.setText(listTitle.get(i));
                tv_tab.setTypeface(null, Typeface.BOLD);
            }
        }
        // The selected state and weight are swapped through the custom TextView: the newly
        // selected tab becomes bold and selected, the old one becomes normal and unselected, and
        // the pager is moved to the tapped position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_select);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTypeface(null, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView tv = tab.getCustomView().findViewById(R.id.tab_select);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds a bottom-sheet menu whose labels reflect the current userBlack and attentionType
     * values. Each action first dismisses the dialog and then acts, so the menu never stays open
     * behind a new screen or a pending request.
     */
    private void showMore() {
        View view = LayoutInflater.from(PersonHomeActivity.this).inflate(R.layout.pop_set_more, null);
        Dialog bgSetDialog = DialogUtils.showBottomDialog(this, view);
        TextView tvShare = view.findViewById(R.id.tv_share);
        TextView tvReport = view.findViewById(R.id.tv_report);
        TextView tvBlack = view.findViewById(R.id.tv_black);
        TextView tvCancelAtten = view.findViewById(R.id.tv_cannel_atten);
        TextView tvCancel = view.findViewById(R.id.tv_cannel);
        // Any value other than 0 is treated as blocked and offers the unblock label.
        if (userBlack == 0) {
            tvBlack.setText("拉黑");
        } else {
            tvBlack.setText("取消拉黑");
        }
        // The unfollow entry appears only when attentionType is non-zero, so the same
        // follow-toggle request below is offered as unfollow only to followers.
        if (attentionType == 0) {
            tvCancelAtten.setVisibility(View.GONE);
        } else {
            tvCancelAtten.setVisibility(View.VISIBLE);
        }
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // Writing the shared bundle field from inside the listener replaces whatever the
                // page's click handlers left there.
                bundle = new Bundle();
                bundle.putString("userId", userId);
                IntentUtil.overlay(PersonHomeActivity.this, MeCardActivity.class, bundle);
            }
        });
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                getBlackUser();
            }
        });
        tvCancelAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // Reuses the follow toggle: the server decides the new state, so calling it while
                // followed results in unfollowing.
                getAttention();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }


    /**
     * 关注与取消关注
     */
    private void getAttention() {
        // The request JSON has the shape {"body":{"community":{"authorId":userId}}}; a
        // JSONException here is only printed, and the partly built object is still sent.
        JSONObject itemRoot = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject itemClass = new JSONObject();
            itemClass.put("authorId", userId);
            body.put("community", itemClass);
            itemRoot.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every request in this class is formed the same way: the JSON is passed to
        // addPublicParams, and the resulting string goes through RSAUtils.getEntryData to become
        // the request body.
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAttention(requestBody).enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean data = response.body();
                if (data == null) return;
                if (data.getCode() == 200) {
                    // On success the other screens are notified through EventBus with the
                    // refresh_com_list tag so they can reload, whichever way the toggle went.
                    EventBus.getDefault().post(new EventUtil("refresh_com_list"));
                    // The new follow state comes from the server's answer, not from flipping the
                    // local flag. Type 0 shows the follow button again, and any other value hides
                    // it and stores 1.
                    if (data.getAttention().getAttentionType() == 0) {
                        tvAtten.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("已取消关注");
                        attentionType = 0;
                    } else {
                        ToastUtil.showToast("关注成功");
                        tvAtten.setVisibility(View.GONE);
                        attentionType = 1;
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
     * 拉黑与取消拉黑
     */
    private void getBlackUser() {
        // Uses the same {"body":{"nleeUser":{"onlyId":userId}}} payload shape as getData,
        // getShowSomeData and getLookMe.
        JSONObject itemRoot = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject user = new JSONObject();
            user.put("onlyId", userId);
            body.put("nleeUser", user);
            itemRoot.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBlackUser(requestBody).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean data = response.body();
                if (data == null) return;
                if (data.getCode() == 200) {
                    // The local flag is flipped from its previous value after any 200 response,
                    // because the response carries only a code. If userBlack was 0 it becomes 1
                    // with the blocked toast, otherwise it becomes 0.
                    if (userBlack == 0) {
                        ToastUtil.showToast("拉黑成功");
                        userBlack = 1;
                    } else {
                        ToastUtil.showToast("取消拉黑");
                        userBlack = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    /**
     * 查询其他用户信息
     */
    private void getData() {
        JSONObject itemRoot = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject user = new JSONObject();
            user.put("onlyId", userId);
            body.put("nleeUser", user);
            itemRoot.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowOther(requestBody).enqueue(new Callback<OtherPersonBean>() {
            @Override
            public void onResponse(Call<OtherPersonBean> call, Response<OtherPersonBean> response) {
                OtherPersonBean data = response.body();
                if (data == null) return;
                // Non-200 codes are ignored silently, leaving the layout's placeholder texts and
                // the field defaults, such as a null chatID, unchanged.
                if (data.getCode() == 200) {
                    chatID = data.getUserList().getInvitationCode();//IM通信ID
                    userBlack = data.getUserBlack();//0未拉黑，1已拉黑
                    attentionType = data.getUserList().getAttentionType();//1已关注，0未关注
                    GlideUtil.GlideCircularImg(data.getUserList().getHeadImg(), IvHead);
                    tvName.setText(data.getUserList().getUserName());
                    tvId.setText("ID: " + data.getUserList().getInvitationCode());
                    // The background image is loaded only when a URL is present, so the layout's
                    // default background is kept otherwise.
                    if (!TextUtils.isEmpty(data.getUserList().getBackgroundImg())) {
                        GlideUtil.GlideUrlChatImg(data.getUserList().getBackgroundImg(), root);
                    }
                    // The initial follow-button visibility follows the server flag; the follow
                    // toggle callback updates it afterwards.
                    if (attentionType == 0) {
                        tvAtten.setVisibility(View.VISIBLE);
                    } else {
                        tvAtten.setVisibility(View.GONE);
                    }
                    // Only the exact string "0" maps to the male label. Any other value, including
                    // null or an empty string, falls through to the female label.
                    if ("0".equals(data.getUserList().getSex())) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                    // The birthday is expected as year-month-day separated by hyphens. For
                    // "1995-03-21", the zodiac is computed from month 3 and day 21, and the age
                    // from 1995, 3 and 21. A value with fewer than three parts or non-numeric
                    // parts throws while parsing.
                    if (!TextUtils.isEmpty(data.getUserList().getBirthDay())) {
                        zodiac = DateUtil.getZodiac(Integer.parseInt(data.getUserList().getBirthDay().split("-")[1]),
                                Integer.parseInt(data.getUserList().getBirthDay().split("-")[2]));
                        // The trailing slash on zodiac, age, province and sex forms a
                        // slash-separated info line next to the city, which has no slash.
                        tvZodiac.setText(zodiac + "/");
                        tvAge.setText(DateUtil.calculateAge(Integer.parseInt(data.getUserList().getBirthDay().split("-")[0]), Integer.parseInt(data.getUserList().getBirthDay().split("-")[1]),
                                Integer.parseInt(data.getUserList().getBirthDay().split("-")[2])) + "/");
                    }
                    if (!TextUtils.isEmpty(data.getUserList().getProvince())) {
                        tvProvince.setText(data.getUserList().getProvince() + "/");
                    }
                    if (!TextUtils.isEmpty(data.getUserList().getCity())) {
                        tvCity.setText(data.getUserList().getCity());
                    }
                    tvSex.setText(sex + "/");
                    if (!TextUtils.isEmpty(data.getUserList().getIntroduce())) {
                        tvDesc.setText(data.getUserList().getIntroduce());
                    }
                }
            }

            @Override
            public void onFailure(Call<OtherPersonBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 查询用户个人数据
     */
    private void getShowSomeData() {
        JSONObject itemRoot = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject user = new JSONObject();
            user.put("onlyId", userId);
            body.put("nleeUser", user);
            itemRoot.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowSomeData(requestBody).enqueue(new Callback<ShowDataBean>() {
            @Override
            public void onResponse(Call<ShowDataBean> call, Response<ShowDataBean> response) {
                ShowDataBean data = response.body();
                if (data == null) return;
                if (data.getCode() == 200) {
                    // Each count is turned into text by string concatenation before setText, since
                    // passing a bare int to setText would be treated as a string resource id.
                    tvNum1.setText(data.getAttentionUser() + "");
                    tvNum2.setText(data.getAttentionFans() + "");
                    tvNum3.setText(data.getLookMe() + "");
                    tvNum4.setText(data.getUpvote() + "");
                }
            }

            @Override
            public void onFailure(Call<ShowDataBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 查询谁看过我
     */
    private void getLookMe() {
        JSONObject itemRoot = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject user = new JSONObject();
            user.put("onlyId", userId);
            body.put("nleeUser", user);
            itemRoot.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getLookMe(requestBody).enqueue(new Callback<LookMeBean>() {
            @Override
            public void onResponse(Call<LookMeBean> call, Response<LookMeBean> response) {
                LookMeBean data = response.body();
                if (data == null) return;
                // Only the code is read; nothing from this response updates the page.
                data.getCode();
            }

            @Override
            public void onFailure(Call<LookMeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 查询用户vip信息
     */
    private void getVip() {
        // Unlike the other requests, this one sends no user-specific body, so it asks about the
        // VIP state of the account making the request rather than the profiled user.
        JSONObject itemRoot = new JSONObject();
        String getdata = RetrofitManager.addPublicParams(itemRoot);
        // 构建请求体
        String requestBody = RSAUtils.getEntryData(getdata);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getVip(requestBody).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                VipShowBean data = response.body();
                if (data == null) return;
                if (data.getCode() == 200) {
                    vipShowBean = data;
                }
            }

            // A failed VIP request shows nothing and leaves vipShowBean null, which the
            // viewers-row handler treats as non-VIP.
            @Override
            public void onFailure(Call<VipShowBean> call, Throwable t) {

            }
        });
    }
}
