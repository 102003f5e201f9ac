/*
 * Shows the current user's profile page: a header with avatar, name, masked phone, background
 * image, four counters and a membership card, above a tab pager with three child fragments. Each
 * onResume sends three independent requests through RSAUtils.getEntryData and RetrofitManager for
 * profile, membership and counters. Their callbacks fill the views and cache phone, usetName,
 * backgroundImg and vipShowBean. Click handlers and the side menu read those cached fields later,
 * so they reflect whichever responses have arrived. Every header click is gated by bindPhone, read
 * from UserManager in onLazyLoad.
 */
package com.torsalio.wallpaper.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.activity.advertising.AdvertisingActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.activity.me.EditBackGourndActivity;
import com.torsalio.wallpaper.activity.me.EdtiHeadActivity;
import com.torsalio.wallpaper.activity.me.InviteTaskActivity;
import com.torsalio.wallpaper.activity.me.MeAttenListActivity;
import com.torsalio.wallpaper.activity.me.MeCardActivity;
import com.torsalio.wallpaper.activity.me.MeFollowActivity;
import com.torsalio.wallpaper.activity.me.MeHelpActivity;
import com.torsalio.wallpaper.activity.me.MeInfoActivity;
import com.torsalio.wallpaper.activity.me.MeLookUsActivity;
import com.torsalio.wallpaper.activity.me.MeUpvoteActivity;
import com.torsalio.wallpaper.activity.me.MeWalletActivity;
import com.torsalio.wallpaper.activity.me.SettingActivity;
import com.torsalio.wallpaper.activity.me.TransactionRecordActivity;
import com.torsalio.wallpaper.activity.rank.RankActivity;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseFragment;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.bean.ShowDataBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.fragment.me.MeCollectFragment;
import com.torsalio.wallpaper.fragment.me.MeDynamicFragment;
import com.torsalio.wallpaper.fragment.me.MePhotoFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ContainmentUtil;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.HideDataUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.view.MyProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DFragment extends BaseFragment {
    /**
     * Parallel to listTitle: the fragment at index i is shown under the title at index i, and both
     * the adapter and setIndicatorStyle depend on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Shared by every navigation handler. Each handler assigns a new Bundle before filling it, so
     * extras from one screen never carry over to the next.
     */
    Bundle bundle;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.pb_level)
    MyProgressBar pb_level;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.root)
    ImageView root;
    @BindView(R.id.iv_eye1)
    ImageView ivEye1;
    /**
     * Set only by getData, so these stay null until the first profile response with a user
     * arrives. The eye toggle, the side menu and the background editor read them.
     */
    private String backgroundImg, userId, phone, usetName;
    /**
     * 0 means the phone is shown masked, 1 means it is shown in full; the ll_eye click flips it.
     */
    private int eyeflag = 0;
    /**
     * Last membership response that returned code 200. It is null until then, and the ll_3 click
     * and showPop treat null the same as a non-member.
     */
    VipShowBean vipShowBean;
    /**
     * Three-state gate for onViewClick: null when UserManager has no stored user, otherwise the
     * stored user's isBindPhone() value.
     */
    private Boolean bindPhone;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_d;
    }

    @Override
    public void onLazyLoad() {
        // Reads the stored user once per lazy load; when there is none, bindPhone and userId stay
        // null.
        if (UserManager.getUser(mActivity)!=null){
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
            userId = UserManager.getUser(mActivity).getOnlyId();
        }

    }

    /**
     * Builds the three tabs. The order of titles and fragments must match, because the adapter
     * pairs them by index.
     */
    @Override
    protected void initView() {
        listTitle.add("动态");
        listTitle.add("相册");
        listTitle.add("收藏");
        // userId is handed over at construction, so the dynamic tab keeps whatever value userId
        // holds at this moment.
        fragmentList.add(new MeDynamicFragment(userId));
        fragmentList.add(new MePhotoFragment());
        fragmentList.add(new MeCollectFragment());
        // The child fragment manager is used because the pager and its pages live inside this
        // fragment.
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(homeFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page with the adapter's titles.
        // setIndicatorStyle must come after it, because getTabAt returns null for tabs that do not
        // exist yet.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setIndicatorStyle(homeFragmentAdapter);
    }

    @Override
    public void onResume() {
        // All three requests repeat on every resume, so returning from the edit, wallet or
        // membership screens shows fresh data. Responses may arrive in any order, and each one
        // updates only its own views and fields.
        super.onResume();
        getData();
        getVip();
        getShowSomeData();
    }

    /**
     * Gives each tab a custom text view, then keeps the style in step with the selection. The
     * selected tab is bold at 20sp and the others are normal at 16sp; the color is black in both
     * states. Tab 0 starts selected, so it gets the bold style up front.
     */
    private void setIndicatorStyle(HomeFragmentAdapter homeFragmentAdapter) {
        for (int i = 0; i < homeFragmentAdapter.getCount(); i++) {
            // getTabAt(i) is non-null here because getCount matches the number of tabs
            // setupWithViewPager created.
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item);
            TextView itemTextView = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            if (i == 0) {
                itemTextView.setTextColor(Color.parseColor("#000000"));
                itemTextView.setText(listTitle.get(i));
                itemTextView.setTypeface(null, Typeface.BOLD);
                itemTextView.setTextSize(20);
            } else {
                itemTextView.setText(listTitle.get(i));
                itemTextView.setTextColor(Color.parseColor("#000000"));
                itemTextView.setTypeface(null, Typeface.NORMAL);
                itemTextView.setTextSize(16);
            }
        }
        // Keeps the bold/normal styling and the pager position in step with taps. Because the
        // custom view is restyled directly, the initial styling from the loop above must already
        // be in place.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView itemTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                itemTextView.setTextColor(Color.parseColor("#000000"));
                itemTextView.setTypeface(null, Typeface.BOLD);
                // Moves the pager to the tapped tab, so the tab and page positions always agree.
                viewPager.setCurrentItem(tab.getPosition());
                itemTextView.setTextSize(20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView itemTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_select);
                itemTextView.setTextColor(Color.parseColor("#000000"));
                itemTextView.setTypeface(null, Typeface.NORMAL);
                itemTextView.setTextSize(16);
            }

            // Tapping the tab that is already selected changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass; this fragment does not handle any permission results
        // itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @OnClick({R.id.ll_3,R.id.ll_4, R.id.ll_1,R.id.ll_info,R.id.ll_eye,R.id.ll_open, R.id.ll_2, R.id.root, R.id.iv_menu, R.id.iv_share, R.id.ll_monny, R.id.iv_head})
    public void onViewClick(View view) {
        // null (no stored user) goes to login and true goes to the bind-phone screen. Only false
        // reaches the switch, so none of the cases below runs in the other two states.
        if (bindPhone == null) {
            IntentUtil.overlay(mActivity, LoginActivity.class);
        } else if (bindPhone) {
            IntentUtil.overlay(mActivity, BindPhoneActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.iv_head:
                    IntentUtil.overlay(mActivity, EdtiHeadActivity.class);
                    break;
                case R.id.iv_menu:
                    showPop();
                    break;
                case R.id.iv_share:
                    //分享名片
                    bundle = new Bundle();
                    bundle.putString("userId", userId);
                    IntentUtil.overlay(mActivity, MeCardActivity.class, bundle);
                    break;
                case R.id.ll_3:
                    //看过我，仅会员可用
                    if (vipShowBean!=null){
                        if (vipShowBean.getVipInfo()!=null){
                            if (vipShowBean.getVipInfo().getVipStatus()==1){
                                IntentUtil.overlay(mActivity, MeLookUsActivity.class);
                            }else {
                                ToastUtil.showToast("开通会员解锁看过我");
                            }
                        }else {
                            ToastUtil.showToast("开通会员解锁看过我");
                        }
                    }else {
                        ToastUtil.showToast("开通会员解锁看过我");
                    }
                    break;
                case R.id.ll_4:
                    IntentUtil.overlay(mActivity, MeUpvoteActivity.class);
                    break;
                case R.id.ll_1:
                    //关注
                    bundle = new Bundle();
                    bundle.putString("userId", userId);
                    IntentUtil.overlay(mActivity, MeFollowActivity.class, bundle);
                    break;
                case R.id.ll_2:
                    //关注
                    bundle = new Bundle();
                    bundle.putString("userId", userId);
                    IntentUtil.overlay(mActivity, MeAttenListActivity.class, bundle);
                    break;
                // Passes the cached background address, which is null if getData has not delivered
                // a user yet.
                case R.id.root://修改背景图
                    bundle = new Bundle();
                    bundle.putString("backgroundImg", backgroundImg);
                    IntentUtil.overlay(mActivity, EditBackGourndActivity.class, bundle);
                    break;
                case R.id.ll_open:
                    // Starts the same ad request as the side menu's ll_open row.
                    getAdapk();
                    break;
                case R.id.ll_eye:
                    // Swaps between the full number and HideDataUtil's masked form of the phone
                    // cached by getData, and marks the eye icon selected while the full number is
                    // visible.
                    if (eyeflag == 0){
                        tvPhone.setText(phone);
                        ivEye1.setSelected(true);
                        eyeflag = 1;
                    }else {
                        tvPhone.setText(HideDataUtil.hidePhoneNo(phone));
                        ivEye1.setSelected(false);
                        eyeflag = 0;
                    }
                    break;
                case R.id.ll_monny://钱包
                    IntentUtil.overlay(mActivity, MeWalletActivity.class);
                    break;
                case R.id.ll_info:
                    IntentUtil.overlay(mActivity, MeInfoActivity.class);
                    break;
            }
        }

    }
    /**
     * Builds the right-side menu from pop_menu. It fills the header from cached fields and chooses
     * the membership row with the same rules getVip uses for the page card, but applies them to
     * the menu's own views. The dialog is shown before visibility is set, so those changes apply
     * to the visible dialog. None of the item clicks dismiss it.
     */
    private void showPop() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_menu, null);
        LinearLayout ll_task = view.findViewById(R.id.ll_task);
        LinearLayout ll_rank = view.findViewById(R.id.ll_rank);
        LinearLayout ll_help = view.findViewById(R.id.ll_help);
        LinearLayout ll_user = view.findViewById(R.id.ll_user);
        LinearLayout ll_open = view.findViewById(R.id.ll_open);
        LinearLayout ll_record = view.findViewById(R.id.ll_record);
        LinearLayout ll_privacy = view.findViewById(R.id.ll_privacy);
        LinearLayout ll_service = view.findViewById(R.id.ll_service);
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_phone= view.findViewById(R.id.tv_phone);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_time = view.findViewById(R.id.tv_time);
        // The avatar comes from UserManager's stored user rather than from the profile response,
        // unlike the page header.
        GlideUtil.GlideCircularImg(UserManager.getUser(mActivity).getHeadImg(),iv_head);
        tv_name.setText(usetName);
        tv_phone.setText(HideDataUtil.hidePhoneNo(phone));
        DialogUtils.showRightDialog(mActivity,view);
        // When vipShowBean is still null, the membership row and time keep the visibility and text
        // set in the layout.
        if (vipShowBean!=null){
            if (vipShowBean.getVipInfo()!=null){
                // Member: hide the open row and show the end time formatted by DateUtil.EtoTime.
                if (vipShowBean.getVipInfo().getVipStatus()==1){
                    ll_open.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(DateUtil.EtoTime(vipShowBean.getVipInfo().getVipEndTime()));
                }else {
                    // Non-member: the label gets the two ad counters as a suffix unless the user
                    // counter is zero. For example, counters 2 and 5 give the label followed by
                    // "2/5".
                    if (vipShowBean.getUserAdTimes() == 0){
                        ll_open.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                        tv_num.setText("开通会员");
                    }else {
                        ll_open.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                        tv_num.setText("开通会员"+vipShowBean.getUserAdTimes()+"/"+vipShowBean.getVip_ad_times());
                    }
                }
            }else {
                // Missing vipInfo is treated exactly like a non-member.
                if (vipShowBean.getUserAdTimes() == 0){
                    ll_open.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_num.setText("开通会员");
                }else {
                    ll_open.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                    tv_num.setText("开通会员"+vipShowBean.getUserAdTimes()+"/"+vipShowBean.getVip_ad_times());
                }
            }
        }
        // Same ad flow as the header's ll_open, reached from inside the menu.
        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapk();
            }
        });
        ll_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.overlay(mActivity, TransactionRecordActivity.class);
            }
        });
        ll_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.overlay(mActivity, InviteTaskActivity.class);
            }
        });
        ll_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.overlay(mActivity, RankActivity.class);
            }
        });
        ll_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.overlay(mActivity, MeHelpActivity.class);
            }
        });
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view with a title and a fixed page address, reusing the
                // shared bundle field.
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("web_view_url", "http://docs.example/user_agreement.html");
                IntentUtil.overlay(mActivity, WebViewActivity.class, bundle);
            }
        });
        ll_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the agreement item, with a different title and page.
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("web_view_url", "http://docs.example/privacy_policy.html");
                IntentUtil.overlay(mActivity, WebViewActivity.class, bundle);
            }
        });
        ll_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showService();
            }
        });
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.overlay(mActivity, SettingActivity.class);
            }
        });
    }
    /**
     * Centered contact dialog with three actions: close, open an email app, or copy the support
     * address. Each action dismisses the dialog first.
     */
    private void showService() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_connect, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(mActivity,view);
        TextView tv_copy = view.findViewById(R.id.tv_copy);
        TextView tv_email = view.findViewById(R.id.tv_email);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
        tv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // ACTION_SENDTO with a bare mailto: URI matches only email apps, and the recipient
                // goes in EXTRA_EMAIL.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
                // With no app able to handle the intent, the click does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // Copies the same address the email action uses, then confirms with a toast.
                CopyUtil.copy(mActivity, "support@contact.example");
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }
    /**
     * Requests an ad to watch. The body {body:{advertisement:{gameId, adType 1,
     * taskSignInInfo:{signInTaskFlag false}}}} gets the public parameters added and is passed
     * through RSAUtils.getEntryData before the call is enqueued.
     */
    private void getAdapk(){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject advertisement = new JSONObject();
            advertisement.put("gameId", 9001);
            advertisement.put("adType", 1);
            JSONObject taskSignInInfo = new JSONObject();
            taskSignInInfo.put("signInTaskFlag", false);
            advertisement.put("taskSignInInfo", taskSignInInfo);
            bodyJson.put("advertisement", advertisement);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            // JSONObject.put only throws for a null key or a non-finite number, and neither occurs
            // with these literal keys.
            e.printStackTrace();
        }
        String singData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAdapk(singData).enqueue(new Callback<ApkAdBean>() {
            @Override
            public void onResponse(Call<ApkAdBean> call, Response<ApkAdBean> response) {
                // The body is null for a non-2xx response or an unparseable body, and then the
                // click has no visible effect.
                ApkAdBean apkAdBean = response.body();
                if (apkAdBean == null) {
                    return;
                }
                // Code 200 starts AdvertisingActivity for a result with request code 7710, passing
                // adType 1, the returned adUpId and a fixed author id.
                if (apkAdBean.getCode() == 200) {
                    String adUpId = apkAdBean.getAdvertisement().getAdUpId();
                    bundle =  new Bundle();
                    // Only the second Bundle is filled and used.
                    bundle = new Bundle();
                    bundle.putInt("adType",1);
                    bundle.putString("adUpId",adUpId);
                    bundle.putString("authorId","guanfang");
                    IntentUtil.startForResult(mActivity, AdvertisingActivity.class, 7710,bundle);
                }else if (apkAdBean.getCode() == 109){
                    ContainmentUtil.showContainment(mActivity,apkAdBean.getResMsg());
                }else {
                    ToastUtil.showToast(apkAdBean.getResMsg());
                }
            }
            @Override
            public void onFailure(Call<ApkAdBean> call, Throwable t) {
                // Network or conversion failures surface as a toast of the throwable's message.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
    /**
     * Loads membership state with an empty body plus public parameters. On code 200 it caches the
     * bean, styles the card by level, and then decides separately whether the open/renew row is
     * shown.
     */
    private void getVip() {
        JSONObject jsonObject = new JSONObject();
        String singData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getVip(singData).enqueue(new Callback<VipShowBean>() {
            @Override
            public void onResponse(Call<VipShowBean> call, Response<VipShowBean> response) {
                // This local shadows the field, so DFragment.this is needed below to store it.
                VipShowBean vipShowBean = response.body();
                if (vipShowBean == null)
                    return;
                if (vipShowBean.getCode() == 200) {
                    // Stored only on code 200, so a failed or non-200 response leaves the previous
                    // bean in place.
                    DFragment.this.vipShowBean = vipShowBean;
                    if (vipShowBean.getVipInfo() != null) {
                    tvProcess.setText(vipShowBean.getVipInfo().getVipValue()+"/"+vipShowBean.getVipInfo().getNextVipValue());
                    // Both values must be decimal integer strings, or parseInt throws. The maximum
                    // is set before the progress, so the progress is measured against the new
                    // maximum. Example: vipValue "30" and nextVipValue "100" give the text
                    // "30/100" and a bar at 30 of 100.
                    pb_level.setMax(Integer.parseInt(vipShowBean.getVipInfo().getNextVipValue()));
                    pb_level.setProgress(Integer.parseInt(vipShowBean.getVipInfo().getVipValue()));
                    // Levels 1 and 2 share the blue text and the first background set and differ
                    // only by icon. Levels 3 and 4 share the brown set, and level 5 has its own
                    // orange set. Any other level leaves the styling from the layout or the
                    // previous response.
                    if (vipShowBean.getVipInfo().getLevel() == 1){
                        ivVip.setImageResource(R.mipmap.icon_vip_1);
                        tvTime.setTextColor(Color.parseColor("#4A9AC2"));
                        tvProcess.setTextColor(Color.parseColor("#4A9AC2"));
                        llVip.setBackgroundResource(R.mipmap.icon_me_vip);
                        llOpen.setBackgroundResource(R.drawable.bg_vip_1);
                        pb_level.setProgressDrawable(getResources().getDrawable(R.drawable.shape_pb_bg1));
                    }else if (vipShowBean.getVipInfo().getLevel() == 2){
                        ivVip.setImageResource(R.mipmap.icon_vip_2);
                        tvTime.setTextColor(Color.parseColor("#4A9AC2"));
                        tvProcess.setTextColor(Color.parseColor("#4A9AC2"));
                        llVip.setBackgroundResource(R.mipmap.icon_me_vip);
                        llOpen.setBackgroundResource(R.drawable.bg_vip_1);
                        pb_level.setProgressDrawable(getResources().getDrawable(R.drawable.shape_pb_bg1));
                    }else if (vipShowBean.getVipInfo().getLevel() == 3){
                        ivVip.setImageResource(R.mipmap.icon_vip_3);
                        tvTime.setTextColor(Color.parseColor("#8F5F0B"));
                        tvProcess.setTextColor(Color.parseColor("#8F5F0B"));
                        llVip.setBackgroundResource(R.mipmap.icon_me_vip34);
                        llOpen.setBackgroundResource(R.drawable.bg_vip_2);
                        pb_level.setProgressDrawable(getResources().getDrawable(R.drawable.shape_pb_bg2));
                    }else if (vipShowBean.getVipInfo().getLevel() == 4){
                        ivVip.setImageResource(R.mipmap.icon_vip_4);
                        tvTime.setTextColor(Color.parseColor("#8F5F0B"));
                        tvProcess.setTextColor(Color.parseColor("#8F5F0B"));
                        llVip.setBackgroundResource(R.mipmap.icon_me_vip34);
                        llOpen.setBackgroundResource(R.drawable.bg_vip_2);
                        pb_level.setProgressDrawable(getResources().getDrawable(R.drawable.shape_pb_bg2));
                    }else if (vipShowBean.getVipInfo().getLevel() == 5){
                        ivVip.setImageResource(R.mipmap.icon_vip_5);
                        tvTime.setTextColor(Color.parseColor("#FBA558"));
                        tvProcess.setTextColor(Color.parseColor("#FBA558"));
                        llVip.setBackgroundResource(R.mipmap.icon_me_vip5);
                        llOpen.setBackgroundResource(R.drawable.bg_vip_3);
                        pb_level.setProgressDrawable(getResources().getDrawable(R.drawable.shape_pb_b3));
                    }
                    }
                    if (vipShowBean.getVipInfo()!=null){
                        // Member: the open row is hidden and the end date shown, unless the renew
                        // offer below applies.
                        if (vipShowBean.getVipInfo().getVipStatus() == 1){
                            llOpen.setVisibility(View.GONE);
                            tvTime.setText("会员到期:"+DateUtil.EtoTime(vipShowBean.getVipInfo().getVipEndTime()));
                            String shijian = DateUtil.EtoTime(vipShowBean.getVipInfo().getVipEndTime());
                            // The renew row appears only when getXufei() is 0 and today's
                            // yyyy-MM-dd string equals the part of EtoTime's output before its
                            // first space. This assumes EtoTime starts with the date in that same
                            // format.
                            if (vipShowBean.getXufei() == 0){
                                // SimpleDateFormat here uses the device's default locale and time
                                // zone for today's date.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
                                String str = formatter.format(curDate);
                                if (str.equals(shijian.split(" ")[0])){
                                    llOpen.setVisibility(View.VISIBLE);
                                    if (vipShowBean.getUserAdTimes() == 0){
                                        tvNum.setText("续费会员");
                                    }else {
                                        tvNum.setText("续费会员"+vipShowBean.getUserAdTimes()+"/"+vipShowBean.getVip_ad_times());
                                    }
                                }else {
                                    llOpen.setVisibility(View.GONE);
                                }
                            }else {
                                llOpen.setVisibility(View.GONE);
                            }
                        }else {
                            // Non-member: the open row and promo text always show, and the
                            // ad-counter suffix is added unless the user counter is zero.
                            if (vipShowBean.getUserAdTimes() == 0){
                                llOpen.setVisibility(View.VISIBLE);
                                tvTime.setText("开通会员，获得过更多福利");
                                tvNum.setText("开通会员");
                            }else {
                                llOpen.setVisibility(View.VISIBLE);
                                tvTime.setText("开通会员，获得过更多福利");
                                tvNum.setText("开通会员"+vipShowBean.getUserAdTimes()+"/"+vipShowBean.getVip_ad_times());
                            }
                        }

                    }else {
                        // A response without vipInfo is handled the same way as a non-member.
                        if (vipShowBean.getUserAdTimes() == 0){
                            llOpen.setVisibility(View.VISIBLE);
                            tvTime.setText("开通会员，获得过更多福利");
                            tvNum.setText("开通会员");
                        }else {
                            llOpen.setVisibility(View.VISIBLE);
                            tvTime.setText("开通会员，获得过更多福利");
                            tvNum.setText("开通会员"+vipShowBean.getUserAdTimes()+"/"+vipShowBean.getVip_ad_times());
                        }
                    }


                }
            }
            @Override
            public void onFailure(Call<VipShowBean> call, Throwable t) {

            }
        });
    }
    /**
     * Loads the profile with an empty body plus public parameters. On code 200 it either fills the
     * header and caches phone, name and background, or falls back to the stored user when no user
     * object is returned.
     */
    private void getData(){
        JSONObject jsonObject = new JSONObject();
        String singData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getMyPersonal(singData).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean infoBean = response.body();
                // A missing body leaves the header and cached fields unchanged.
                if (infoBean == null)
                    return;
                if (infoBean.getCode() == 200) {
                    if (infoBean.getNleeUser()!=null) {
                        phone = infoBean.getNleeUser().getPhone();
                        usetName = infoBean.getNleeUser().getUserName();
                        // Shows the registration-time value from the response inside the day-count
                        // label.
                        tvCome.setText("养喵"+infoBean.getNleeUser().getRegisteredTime() + "天");
                        tvName.setText(infoBean.getNleeUser().getUserName());
                        // The phone is always shown masked after a refresh. eyeflag is not reset
                        // here, so only the next eye tap changes the masking.
                        tvPhone.setText(HideDataUtil.hidePhoneNo(infoBean.getNleeUser().getPhone()));
                        tvPhone.setVisibility(View.VISIBLE);
                        GlideUtil.GlideCircularImg(infoBean.getNleeUser().getHeadImg(), ivHead);
                        backgroundImg = infoBean.getNleeUser().getBackgroundImg();
                        // The background is loaded only when an address is present; otherwise the
                        // layout's default image stays.
                        if (!TextUtils.isEmpty(infoBean.getNleeUser().getBackgroundImg())) {
                            GlideUtil.GlideUrlChatImg(infoBean.getNleeUser().getBackgroundImg(),root);
                        }
                    }else {
                        // No user object: the phone and eye are hidden, and the name and avatar
                        // come from the stored user, or a guest label is shown when there is none.
                        ivEye1.setVisibility(View.GONE);
                        tvPhone.setVisibility(View.GONE);
                        if (UserManager.getUser(mActivity) != null) {
                            tvName.setText(UserManager.getUser(mActivity).getUserName());
                            GlideUtil.GlideCircularImg(UserManager.getUser(mActivity).getHeadImg(), ivHead);
                        } else {
                            tvName.setText("游客");
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {

            }
        });
    }
    /**
     * Loads the four header counters for userId. If userId is null, org.json's put removes the
     * key, so nleeUser is sent as an empty object.
     */
    private void getShowSomeData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("onlyId", userId);
            bodyJson.put("nleeUser", jsonObject1);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String singData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowSomeData(singData).enqueue(new Callback<ShowDataBean>() {
            @Override
            public void onResponse(Call<ShowDataBean> call, Response<ShowDataBean> response) {
                ShowDataBean showDataBean = response.body();
                if (showDataBean == null) {
                    return;
                }
                if (showDataBean.getCode() == 200) {
                    // Concatenating with "" forces the CharSequence overload of setText whatever
                    // type the getter returns. The views map, in order, to the attention-user,
                    // fans, look-me and upvote counts.
                    tvNum1.setText(""+showDataBean.getAttentionUser());
                    tvNum2.setText(""+showDataBean.getAttentionFans());
                    tvNum3.setText(""+showDataBean.getLookMe());
                    tvNum4.setText(""+showDataBean.getUpvote());
                }
            }

            @Override
            public void onFailure(Call<ShowDataBean> call, Throwable t) {
                // Unlike getVip and getData, a failure here is shown as a toast of the throwable's
                // message.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
