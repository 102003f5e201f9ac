/*
 * Shows and edits the user's profile. initData loads it with getShowOther for the user's own
 * onlyId and fills the views. Sex, province and city are kept as fields because what is sent
 * differs from the labels shown. Taps open the rename screen for a result, the sex and date
 * pickers, a province and city wheel, or the avatar screen, and onResume reloads the avatar from
 * the stored user. 保存 posts all values through getEditInfo; a 200 reply saves the new name locally
 * and closes the screen.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.OtherPersonBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.databinding.PopupCustomUiWheelAddressBinding;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.SexPickerCustom;
import com.torsalio.wallpaper.utils.TimePickerCustom;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人资料: avatar, name, sex, birthday, city and introduction; 保存 sends them to editProfile.
 */
public class MeInfoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to take the new name back from RenameActivity.
     */
    private static final int REQUEST_RENAME = 1001;

    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;

    /**
     * "0" 男, "1" 女, as the profile pages read it.
     */
    private String sex;
    /**
     * province and city hold the names sent by getEditInfo; they start from the loaded profile and
     * change only when the city dialog is confirmed.
     */
    private String province;
    private String city;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_info;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.me_info);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The avatar is changed on its own screen (EdtiHeadActivity), which keeps the new one in the
     * stored user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first open, before getData's reply arrives; that reply then sets the
        // avatar again from the server's value.
        GlideUtil.GlideCircularImg(UserManager.getUser(this).getHeadImg(), headImage);
    }

    @OnClick({R.id.head_image, R.id.ll_name, R.id.ll_sex, R.id.ll_date, R.id.ll_city, R.id.iv_back, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_image:
                IntentUtil.overlay(this, EdtiHeadActivity.class);
                break;
            case R.id.ll_name:
                // The current name is passed as "userName", and onActivityResult reads the reply
                // under the same key.
                Bundle bundle = new Bundle();
                bundle.putString("userName", tvName.getText().toString());
                IntentUtil.startForResult(this, RenameActivity.class, REQUEST_RENAME, bundle);
                break;
            case R.id.ll_sex:
                // The picker answers 1 for 男 and 2 for 女.
                new SexPickerCustom(this, "性别", new SexPickerCustom.SexPickerCallback() {
                    @Override
                    public void setDate(int value) {
                        // Worked through: a tap on 男 gives 1, so sex becomes "0"; 女 gives 2, so
                        // sex becomes "1", the same codes getData reads.
                        sex = String.valueOf(value - 1);
                        tvSex.setText(value == 1 ? "男" : "女");
                    }
                }).show();
                break;
            case R.id.ll_date:
                new TimePickerCustom(this, "生日", new TimePickerCustom.TimePickerCallback() {
                    @Override
                    public void setDate(int year, int month, int day) {
                        // The date is kept only as label text: year, month and day joined by "-"
                        // without zero padding. getEditInfo reads it back from the label.
                        tvDate.setText(year + "-" + month + "-" + day);
                    }
                }).show();
                break;
            case R.id.ll_city:
                showCity();
                break;
            case R.id.tv_confirm:
                getEditInfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled rename leaves the label as it was.
        if (requestCode == REQUEST_RENAME && resultCode == RESULT_OK) {
            tvName.setText(data.getStringExtra("userName"));
        }
    }

    /**
     * Province and city wheels; the provinces and their cities are in assets/address.txt, one
     * province a line: "province:city,city,...".
     */
    private void showCity() {
        // The two lists stay in step: index i of cities holds the cities of provinces.get(i),
        // which lets both pickers share one index.
        final List<String> provinces = new ArrayList<>();
        final List<String[]> cities = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("address.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line is split at ":" into the province name and its comma-separated cities;
                // for "A:B,C" the province is "A" and its cities are "B" and "C".
                provinces.add(line.split(":")[0]);
                cities.add(line.split(":")[1].split(","));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be read, no dialog opens.
            return;
        }
        PopupCustomUiWheelAddressBinding popBinding = PopupCustomUiWheelAddressBinding.inflate(getLayoutInflater());
        final Dialog bgSetDialog = DialogUtils.showBottomDialog(this, popBinding.getRoot());
        // The two pickers sit side by side at equal width, in a row added to the dialog's body
        // frame.
        final NumberPicker provincePicker = new NumberPicker(this);
        final NumberPicker cityPicker = new NumberPicker(this);
        LinearLayout wheels = new LinearLayout(this);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        popBinding.flBody.addView(wheels);
        provincePicker.setMinValue(0);
        // The picker's values run from 0 to provinces.size()-1, and setDisplayedValues shows the
        // name at each value instead of the number.
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setDisplayedValues(provinces.toArray(new String[0]));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Changing the province refills the city wheel and moves it back to its first
                // city.
                setCities(cityPicker, cities.get(newVal));
            }
        });
        // The first province is selected at start, so its cities are loaded before any scroll.
        setCities(cityPicker, cities.get(0));
        popBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
                // Both names come from the pickers' values at the moment of confirm.
                province = provinces.get(provincePicker.getValue());
                city = cities.get(provincePicker.getValue())[cityPicker.getValue()];
                tvCity.setText(city);
            }
        });
    }

    /**
     * Reloads the city wheel with names and selects the first one; with 5 cities, the range
     * becomes 0 to 4.
     */
    private void setCities(NumberPicker cityPicker, String[] names) {
        // The old names must go before the range shrinks below them.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(names.length - 1);
        cityPicker.setDisplayedValues(names);
        cityPicker.setValue(0);
    }

    /**
     * Own profile, as MeCardActivity reads it: showOtherHomePage with the user's onlyId.
     */
    private void getData() {
        // The request body is body.nleeUser.onlyId; the shared parameters are added, and RSAUtils
        // encrypts the whole before it is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("onlyId", UserManager.getUser(this).getOnlyId());
            body.put("nleeUser", nleeUser);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowOther(s).enqueue(new Callback<OtherPersonBean>() {
            @Override
            public void onResponse(Call<OtherPersonBean> call, Response<OtherPersonBean> response) {
                OtherPersonBean personBean = response.body();
                // No body means the views are not changed.
                if (personBean == null) return;
                if (personBean.getCode() == 200) {
                    OtherPersonBean.UserListBean user = personBean.getUserList();
                    GlideUtil.GlideCircularImg(user.getHeadImg(), headImage);
                    // The ID label shows the invitation code, not onlyId.
                    tvId.setText(user.getInvitationCode());
                    tvName.setText(user.getUserName());
                    sex = user.getSex();
                    // Any other sex value leaves the sex label as it was, but the value is still
                    // kept for saving.
                    if ("0".equals(sex)) {
                        tvSex.setText("男");
                    } else if ("1".equals(sex)) {
                        tvSex.setText("女");
                    }
                    tvDate.setText(user.getBirthDay());
                    province = user.getProvince();
                    city = user.getCity();
                    tvCity.setText(city);
                    edtInput.setText(user.getIntroduce());
                }
            }

            @Override
            public void onFailure(Call<OtherPersonBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Sends body.nleeUser{userName, sex, birthDay, province, city, introduce}; a field not yet
     * chosen is left out. On 200 the stored user takes the new name.
     */
    private void getEditInfo() {
        // The name is captured here so the reply handler saves the same name that was sent.
        final String userName = tvName.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("userName", userName);
            // JSONObject.put with a null value removes the key, which is how sex, province and
            // city are left out until they are loaded or chosen.
            nleeUser.put("sex", sex);
            // An empty date label is skipped explicitly, since an empty string would otherwise be
            // sent.
            if (!TextUtils.isEmpty(tvDate.getText())) {
                nleeUser.put("birthDay", tvDate.getText().toString());
            }
            nleeUser.put("province", province);
            nleeUser.put("city", city);
            nleeUser.put("introduce", edtInput.getText().toString().trim());
            body.put("nleeUser", nleeUser);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).getEditInfo(s).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) return;
                ToastUtil.showToast(bean.getResMsg());
                // Only the name is copied into the stored user; sex, birthday, city and
                // introduction are not.
                if (bean.getCode() == 200) {
                    UserInfos userInfos = UserManager.getUser(MeInfoActivity.this);
                    userInfos.setUserName(userName);
                    UserManager.saveUser(MeInfoActivity.this, userInfos);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
