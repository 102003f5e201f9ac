package com.torsalio.wallpaper.fragment.notice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.NoticeTitleBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.EventUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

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

//我的通知
public class MeNoticeFragment extends BaseLazyLoadFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    HomeFragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    NoticeTitleBean noticeTitleBean;
    private int commentTimes;  //评论
    private int likeTimes;     //赞
    private int fansTimes;     //粉丝
    private int officialTimes; //官方通知
    private int illegalTime;  //违规
    private int messageType = 3;  //要标记为已读的消息通知类型
    @Override
    protected void initView() {

        listTitle.add("评论");
        listTitle.add("点赞");
        listTitle.add("关注");
        listTitle.add("官方");
        listTitle.add("违规");
        fragmentList.add(new NoticeCommentFragment());
        fragmentList.add(new NoticeLikeFragment());
        fragmentList.add(new NoticeFansFragment());
        fragmentList.add(new NoticeOfficialFragment());
        fragmentList.add(new NoticeIllegalFragment());
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        setIndicatorStyle(adapter);

    }

    @Override
    public void onLazyLoad() {
        EventBus.getDefault().register(this);
        getRead();

    }

    private void setIndicatorStyle(HomeFragmentAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {

            //设置自定义布局
            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_item_notice);
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_select);
            ImageView icon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabicon);

            switch (i) {
                case 0:
                    icon.setImageResource(R.mipmap.icon_notice_1);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setText(listTitle.get(i));
                    textView.setTypeface(null, Typeface.BOLD);
                    textView.setTextSize(18.0f);
                    break;
                case 1:
                    icon.setImageResource(R.mipmap.icon_notice_2);
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(14.0f);
                    break;
                case 2:
                    icon.setImageResource(R.mipmap.icon_notice_3);
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(14.0f);
                    break;
                case 3:
                    icon.setImageResource(R.mipmap.icon_notice_4);
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(14.0f);
                    break;
                case 4:
                    icon.setImageResource(R.mipmap.icon_notice_5);
                    textView.setText(listTitle.get(i));
                    textView.setTextColor(Color.parseColor("#A2A2A2"));
                    textView.setTypeface(null, Typeface.NORMAL);
                    textView.setTextSize(14.0f);
                    break;
            }
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) { //评论
                    if (noticeTitleBean != null) {
                        messageType = noticeTitleBean.getResult().get_$3().getMessageType();
                    }
                } else if (tab.getPosition() == 1) { //赞
                    if (noticeTitleBean != null) {
                        messageType = noticeTitleBean.getResult().get_$6().getMessageType();
                    }
                } else if (tab.getPosition() == 2) { //关注
                    if (noticeTitleBean != null) {
                        messageType = noticeTitleBean.getResult().get_$2().getMessageType();
                    }
                } else if (tab.getPosition() == 3) { //官方
                    if (noticeTitleBean != null) {
                        messageType = noticeTitleBean.getResult().get_$7().getMessageType();
                    }
                } else if (tab.getPosition() == 4) { //违规
                    if (noticeTitleBean != null) {
                        messageType = noticeTitleBean.getResult().get_$5().getMessageType();
                    }
                }

                tab.getCustomView().findViewById(R.id.tab_select).setSelected(true);
                TextView txt_Title = tab.getCustomView().findViewById(R.id.tab_select);
                txt_Title.setTextColor(Color.parseColor("#333333"));
                txt_Title.setTypeface(null, Typeface.BOLD);
                viewPager.setCurrentItem(tab.getPosition());
                getRead();//调用已读接口
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_select).setSelected(false);
                TextView txt_Title = tab.getCustomView().findViewById(R.id.tab_select);
                txt_Title.setTextColor(Color.parseColor("#A2A2A2"));
                txt_Title.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    //数字显示
    private void setIndicatorStyleNew(HomeFragmentAdapter adapter) {
        Log.e("wnanan", "-----======");
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView textView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.notice_count);
            switch (i) {
                case 0:
                    Log.e("wnanan", commentTimes + "======");
                    if (commentTimes == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(commentTimes + "");
                    }
                    break;
                case 1:
                    if (likeTimes == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(likeTimes + "");
                    }
                    break;
                case 2:
                    if (fansTimes == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(fansTimes + "");
                    }
                    break;
                case 3:
                    if (officialTimes == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(officialTimes + "");
                    }
                    break;
                case 4:
                    if (illegalTime == 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(illegalTime + "");
                    }
                    break;


            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUtil eventMassage) {
        switch (eventMassage.getMsg()) {
            case "refresh_notice":
                getData();
                break;
        }
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        String json = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getTitle(json).enqueue(new Callback<NoticeTitleBean>() {
            @Override
            public void onResponse(Call<NoticeTitleBean> call, Response<NoticeTitleBean> response) {
                NoticeTitleBean model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    noticeTitleBean = model;
                    if (model.getResult() != null) {
                        commentTimes = model.getResult().get_$3().getTimes(); //评论
                        likeTimes = model.getResult().get_$6().getTimes(); //点赞
                        fansTimes = model.getResult().get_$2().getTimes(); //粉丝
                        officialTimes = model.getResult().get_$7().getTimes(); //官方
                        illegalTime = model.getResult().get_$5().getTimes(); //违规
                        setIndicatorStyleNew(adapter);//刷新一级数字
                    }

                }
            }

            @Override
            public void onFailure(Call<NoticeTitleBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    //已读消息
    private void getRead() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("messageType", messageType);
            body.put("messageNotice", jsonObject1);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wanawnwan", jsonObject.toString());
        String json = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getReadMessage(json).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getCode() == 200) {
                    getData();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_notice;
    }

}
