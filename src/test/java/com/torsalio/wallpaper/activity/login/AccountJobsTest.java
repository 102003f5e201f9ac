/*
 * Exercises the account flows end to end under Robolectric: first-launch consent, registration,
 * password login, SMS password reset, WeChat and QQ login followed by phone binding, the settings
 * screen with binding, unbinding and logout, account deletion, and the agreement pages. Tests act
 * on screens through AppDriver (open, click, type, next) and check results both in the UI and in
 * what the backend answers through the app's own RetrofitManager and RSAUtils request path. SMS
 * codes are read back with ApiServer.smsCode by phone and code type; the types used here are 1 for
 * registering, 2 for resetting, 3 for binding and 4 for deleting. The private helpers fake
 * WeChat's answer, query the backend, and check that dialog controls and web pages are real.
 */
package com.torsalio.wallpaper.activity.login;

import static com.torsalio.wallpaper.AppDriver.boot;
import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.login;
import static com.torsalio.wallpaper.AppDriver.newPhone;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.register;
import static com.torsalio.wallpaper.AppDriver.text;
import static com.torsalio.wallpaper.AppDriver.toast;
import static com.torsalio.wallpaper.AppDriver.type;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jpeng.jptabbar.JPTabBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.me.SettingActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.bean.UserBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.fragment.BFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.AppUtils;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.PreferencesUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ShuMeiUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** First launch and the account, driven through the app's screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void firstLaunchAsksConsentOnce() {
        boot();
        // The device id is emptied first, so the later non-empty check proves that launching after
        // consent filled it.
        ShuMeiUtils.sDeviceId = "";
        GuidePageActivity guide = open(GuidePageActivity.class);
        // The idle gives the consent dialog time to show before it is fetched.
        idle(300);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Agreeing without ticking the box only shows a toast and leaves the dialog up.
        tap(privacy, R.id.tv_agree);
        assertEquals("请勾选同意协议", toast());
        assertTrue(privacy.isShowing());
        tap(privacy, R.id.tv_1);
        // Each link opens a web screen; title checks that the loaded page really carries the title
        // the screen shows.
        assertEquals("隐私政策", title(next(guide)));
        tap(privacy, R.id.tv_2);
        assertEquals("用户协议", title(next(guide)));
        // Closing finishes the guide without storing consent, which is why the next launch shows
        // the dialog again.
        tap(privacy, R.id.close_pop);
        assertTrue(guide.isFinishing());

        // Closing stored nothing: the next launch asks again; ticked and agreed it goes on to the
        // device id, the apk id and the splash ad, then MainActivity.
        GuidePageActivity agreed = open(GuidePageActivity.class);
        idle(300);
        privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The tick must come before agree, or agree is refused as above.
        tap(privacy, R.id.tv_check);
        tap(privacy, R.id.tv_agree);
        assertFalse(privacy.isShowing());
        FrameLayout splash = agreed.findViewById(R.id.fl_content);
        waitFor("the splash ad", () -> splash.getChildCount() > 0);
        assertFalse(ShuMeiUtils.sDeviceId.isEmpty());
        waitFor("MainActivity", agreed::isFinishing);
        assertEquals(MainActivity.class, next(agreed).getClass());

        // A second launch skips the dialog.
        GuidePageActivity second = open(GuidePageActivity.class);
        // After consent was stored, the second launch never creates the consent dialog, so the
        // field stays null.
        assertNull(second.bgSetDialog);
        waitFor("MainActivity", second::isFinishing);
        assertEquals(MainActivity.class, next(second).getClass());

        // Without the app id (the request fails) it goes on to MainActivity all the same.
        ApiServer.failNext("/gamedetailfast/getapkid");
        GuidePageActivity failed = open(GuidePageActivity.class);
        waitFor("MainActivity", failed::isFinishing);
        assertEquals(MainActivity.class, next(failed).getClass());
    }

    @Test
    public void registerNeedsTheSmsCodeMatchingPasswordsAndTheAgreement() throws Exception {
        boot();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity register = next(login);
        String phone = newPhone();
        type(register, R.id.edt_phone, phone);
        click(register, R.id.tv_code);
        // The code is read from the server side, so the test waits until a type 1 code has been
        // issued for this phone.
        waitFor("the SMS code", () -> ApiServer.smsCode(phone, 1) != null);
        // The deliberately wrong code shows the check order: the agreement is checked first, then
        // whether the two passwords match, and only then the server's code check.
        type(register, R.id.edt_code, "0");
        type(register, R.id.edt_pwd, "abc12345");
        type(register, R.id.edt_pwd2, "abc1234");
        click(register, R.id.tv_confirm);
        assertEquals("请点击下方用户协议和隐私政策", toast());
        click(register, R.id.iv_check);
        click(register, R.id.tv_confirm);
        assertEquals("两次密码不一致", toast());
        type(register, R.id.edt_pwd2, "abc12345");
        click(register, R.id.tv_confirm);
        waitForToast("验证码错误");
        // A refused registration leaves the phone unknown to the backend.
        assertEquals("该手机号未注册", loginAnswer(phone, "abc12345").getResMsg());
        type(register, R.id.edt_code, ApiServer.smsCode(phone, 1));
        click(register, R.id.tv_confirm);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals(200, loginAnswer(phone, "abc12345").getCode());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        boot();
        String phone = newPhone();
        register(phone, "abc12345");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, "wrong123");
        // The agreement tick is set before both login attempts.
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        waitForToast("密码错误");
        // A wrong password stores no user.
        assertNull(UserManager.getUser(login));

        type(login, R.id.edt_pwd, "abc12345");
        click(login, R.id.tv_login);
        waitFor("the stored user", () -> UserManager.getUser(login) != null);
        UserInfos user = UserManager.getUser(login);
        assertEquals(phone, user.getPhone());
        assertFalse(user.getSessionId().isEmpty());
        // The IM login uses the account's invitation code as its user id.
        assertEquals(user.getInvitationCode(), V2TIMManager.getInstance().getLoginUser());
        // A successful login also leaves a non-empty IM value under the key_im preference.
        assertFalse(PreferencesUtil.getString(login, "key_im").isEmpty());
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        boot();
        String phone = newPhone();
        register(phone, "abc12345");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        Activity reset = next(login);
        // The forgot link must open PwdChangeActivity, the same screen the settings password row
        // opens.
        assertEquals(PwdChangeActivity.class, reset.getClass());
        type(reset, R.id.edt_phone, phone);
        click(reset, R.id.tv_code);
        waitFor("the SMS code", () -> ApiServer.smsCode(phone, 2) != null);
        type(reset, R.id.edt_code, ApiServer.smsCode(phone, 2));
        type(reset, R.id.edt_pwd, "new12345");
        type(reset, R.id.edt_pwd2, "new12345");
        click(reset, R.id.tv_confirm);
        waitForToast("修改成功");
        // After the reset the old password is refused with the wrong-password message and the new
        // one succeeds.
        assertEquals("密码错误", loginAnswer(phone, "abc12345").getResMsg());
        assertEquals(200, loginAnswer(phone, "new12345").getCode());
    }

    @Test
    public void weChatLoginThenBindsAPhone() throws Exception {
        boot();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_check);
        click(login, R.id.wx_login);
        // Without WeChat installed the tap only shows a toast, so the test delivers WeChat's
        // answer itself.
        assertEquals("您的设备未安装微信客户端", toast());

        // A fresh phone number makes the open id unique per run; it is sent as the SendAuth code
        // and expected back as the stored openid.
        String openId = "wx" + newPhone();
        weChatAnswers(openId);
        waitFor("the stored user", () -> UserManager.getUser(login) != null);
        // isBindPhone is true here, while no phone is bound yet; bindPhone expects it false once a
        // phone is bound.
        assertTrue(UserManager.getUser(login).isBindPhone());
        assertEquals(openId, UserManager.getUser(login).getOpenid());
        assertEquals(openId, bindPhone(next(login)).getWxId());
    }

    @Test
    public void qqLoginThenBindsAPhone() throws Exception {
        boot();
        PackageInfo qq = new PackageInfo();
        qq.packageName = Tencent.QQ_PACKAGE;
        // Installing a package under QQ's name makes the QQ SDK start its login activity for a
        // result instead of treating QQ as absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_check);
        click(login, R.id.qq_login);
        ShadowActivity.IntentForResult toQq = shadowOf(login).getNextStartedActivityForResult();
        // The test expects exactly this request code from the QQ SDK.
        assertEquals(11101, toQq.requestCode);

        String openId = "qq" + newPhone();
        // The JSON mimics QQ's login answer; it is handed back with RESULT_OK under
        // Tencent.KEY_RESPONSE, and the nickname is expected as the stored user name.
        JSONObject answer = new JSONObject().put("openid", openId).put("access_token", "t" + openId)
                .put("expires_in", "7776000").put("nickname", "小Q").put("figureurl", "http://q.example/a.png");
        shadowOf(login).receiveResult(toQq.intent, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE, answer.toString()));
        waitFor("the stored user", () -> UserManager.getUser(login) != null && UserManager.getUser(login).isBindPhone());
        assertEquals("小Q", UserManager.getUser(login).getUserName());
        assertEquals(openId, bindPhone(next(login)).getQqId());
    }

    @Test
    public void settingsFromTheMeTabMenu() throws Exception {
        boot();
        String phone = newPhone();
        register(phone, "abc12345");
        // login returns the login screen, whose next started activity is MainActivity.
        MainActivity main = (MainActivity) next(login(phone, "abc12345"));
        click(((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(4));
        idle(500);
        // The menu opens a dialog whose setting row starts SettingActivity.
        click(main, R.id.iv_menu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_setting));
        Activity setting = next(main);
        assertEquals(SettingActivity.class, setting.getClass());
        assertEquals(AppUtils.getVersionName(setting), text(setting, R.id.tv_version));
        String email = text(setting, R.id.tv_email);
        click(setting, R.id.tv_copy);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) setting.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(email, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(setting, R.id.ll_pwd);
        // The password row is checked only through the started intent's class name, without
        // opening that screen.
        assertEquals(PwdChangeActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // Account safety: neither QQ nor WeChat bound; bind WeChat, then unbind it.
        click(setting, R.id.ll_safe);
        Activity safe = next(setting);
        // The binding state comes in asynchronously, so the test waits for the WeChat row before
        // reading the QQ row.
        waitFor("the binding state", () -> "未绑定".equals(text(safe, R.id.tv_wx)));
        assertEquals("未绑定", text(safe, R.id.tv_qq));
        ConfigureUtils.init(safe, "5290001"); // the launcher's step once the backend names the app's ids
        click(safe, R.id.ll_wx);
        // Binding goes through a confirmation dialog first; without WeChat installed a toast
        // follows, and the answer is delivered by weChatAnswers.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        assertEquals("您的设备未安装微信客户端", toast());
        String openId = "wx" + newPhone();
        weChatAnswers(openId);
        waitForToast("绑定成功");
        waitFor("the binding state", () -> "已绑定".equals(text(safe, R.id.tv_wx)));
        assertEquals(openId, heldUser().getWxId());
        click(safe, R.id.ll_wx);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitForToast("解绑成功");
        waitFor("the binding state", () -> "未绑定".equals(text(safe, R.id.tv_wx)));
        // After unbinding, the backend holds an empty string rather than null for the WeChat id.
        assertEquals("", heldUser().getWxId());

        // Log out: the stored user goes, and a gated action asks for a login again.
        click(setting, R.id.tv_loginout);
        // Logging out needs the confirmation dialog; afterwards both the stored user and the IM
        // login are gone.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        assertNull(UserManager.getUser(setting));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertEquals(LoginActivity.class, next(setting).getClass());
        MainActivity again = open(MainActivity.class);
        // The middle button is gated, so with no user it starts LoginActivity.
        click(((JPTabBar) again.findViewById(R.id.tabbar)).getMiddleView());
        assertEquals(LoginActivity.class, next(again).getClass());
        // So does 消息's 通知 page, and 消息 stays open.
        click(((JPTabBar) again.findViewById(R.id.tabbar)).getChildAt(1));
        idle(300);
        // The messages page is found by its fragment type among the top-level fragments.
        View messages = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BFragment).findFirst().get().getView();
        TabLayout pages = messages.findViewById(R.id.tab_layout);
        // Selecting tab 0 needs a login: LoginActivity starts, and both the pager and the tabs
        // stay on page 1.
        pages.getTabAt(0).select();
        assertEquals(LoginActivity.class, next(again).getClass());
        assertEquals(1, ((ViewPager) messages.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, pages.getSelectedTabPosition());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        boot();
        String phone = newPhone();
        register(phone, "abc12345");
        login(phone, "abc12345");
        SettingActivity setting = open(SettingActivity.class);
        // This row leads to the deletion screen, which fills in the stored user's phone.
        click(setting, R.id.ll_cannel);
        Activity writeOff = next(setting);
        assertEquals(phone, text(writeOff, R.id.edt_phone));
        click(writeOff, R.id.tv_confirm);
        // Without a code the confirm only shows a toast, before any request.
        assertEquals("请输入验证码", toast());
        click(writeOff, R.id.tv_code);
        waitFor("the SMS code", () -> ApiServer.smsCode(phone, 4) != null);
        // A wrong code: the server's refusal is shown and the account stays.
        type(writeOff, R.id.edt_code, "0");
        click(writeOff, R.id.tv_confirm);
        // Each confirm passes a confirmation dialog before the request; with the wrong code the
        // server refuses and the stored user remains.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_agree);
        waitForToast("验证码错误");
        assertEquals(phone, UserManager.getUser(writeOff).getPhone());
        type(writeOff, R.id.edt_code, ApiServer.smsCode(phone, 4));
        click(writeOff, R.id.tv_confirm);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With the right code a second dialog warns that the account cannot log in again, and only
        // its agree deletes it.
        assertTrue(text(confirm.findViewById(R.id.tv_text)).startsWith("温馨提示注销后该账号将无法再次登录"));
        tap(confirm, R.id.tv_agree);
        // (Started screens are a stack: login()'s MainActivity lies under what comes next.)
        waitFor("LoginActivity", () -> LoginActivity.class.getName().equals(
                shadowOf(writeOff).peekNextStartedActivity().getComponent().getClassName()));
        assertNull(UserManager.getUser(writeOff));
        LoginActivity login = (LoginActivity) next(writeOff);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, "abc12345");
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        // Logging in with the deleted account's old password is refused, and no user is stored.
        waitForToast("该账号已注销");
        assertNull(UserManager.getUser(login));
    }

    @Test
    public void agreementAndPrivacyFromLogin() {
        boot();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_1);
        assertEquals("用户协议", title(next(login)));
        click(login, R.id.tv_2);
        assertEquals("隐私政策", title(next(login)));
    }

    /**
     * From MainActivity, a gated action of an account without a phone: bind one, then IM login.
     * Returns the account the backend then holds.
     */
    private static PersonInfoBean.NleeUserBean bindPhone(Activity main) throws Exception {
        // The caller must pass the MainActivity started after a third-party login; the middle
        // button's gate then leads to BindPhoneActivity because no phone is bound yet.
        assertEquals(MainActivity.class, main.getClass());
        click(((JPTabBar) main.findViewById(R.id.tabbar)).getMiddleView());
        Activity bind = next(main);
        assertEquals(BindPhoneActivity.class, bind.getClass());
        String phone = newPhone();
        type(bind, R.id.edt_phone, phone);
        click(bind, R.id.tv_code);
        // Binding uses SMS code type 3.
        waitFor("the SMS code", () -> ApiServer.smsCode(phone, 3) != null);
        type(bind, R.id.edt_code, ApiServer.smsCode(phone, 3));
        click(bind, R.id.tv_confirm);
        waitFor("MainActivity", bind::isFinishing);
        assertEquals(MainActivity.class, next(bind).getClass());
        UserInfos user = UserManager.getUser(bind);
        assertFalse(user.isBindPhone());
        assertEquals(phone, user.getPhone());
        assertEquals(user.getInvitationCode(), V2TIMManager.getInstance().getLoginUser());
        // The returned account is read from the backend after binding, so callers can check which
        // third-party id it holds beside the new phone.
        PersonInfoBean.NleeUserBean held = heldUser();
        assertEquals(phone, held.getPhone());
        return held;
    }

    /** The signed-in account as the backend holds it, through the app's API layer. */
    private static PersonInfoBean.NleeUserBean heldUser() throws Exception {
        // Asks for the personal record with only the public parameters as body, so which account
        // comes back depends on what RetrofitManager.addPublicParams adds for the stored user.
        return RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMyPersonal(RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()))).execute().body()
                .getNleeUser();
    }

    /** WeChat's answer to the app's SendAuth, sent to WXEntryActivity the way WeChat sends it. */
    private static void weChatAnswers(String code) {
        Context app = RuntimeEnvironment.getApplication();
        // Builds a successful SendAuth response carrying the given code and the state wx_cc, then
        // bundles it as WeChat's SDK expects.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_cc";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content URI carries the app's WeChat app id, which ConfigureUtils.WX_APP_ID must
        // already hold.
        args.content = "weixin://sendresp?appid=" + ConfigureUtils.WX_APP_ID;
        args.bundle = bundle;
        args.launchMode = 1;
        // send must return true, meaning the SDK started an activity in this app's package, which
        // the next line opens.
        assertTrue(MMessageActV2.send(app, args));
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The backend's answer to a phone login, through the app's API layer. */
    private static UserBean loginAnswer(String phone, String password) throws Exception {
        // Builds a phone-and-password login body, so tests can ask the backend directly whether a
        // password is accepted without touching the stored user.
        JSONObject user = new JSONObject().put("phone", phone).put("password", password);
        JSONObject parm = new JSONObject().put("body", new JSONObject().put("nleeUser", user));
        return RetrofitManager.getInstance().createReq(RequestApi.class)
                .getLogin(RSAUtils.getEntryData(RetrofitManager.addPublicParams(parm))).execute().body();
    }

    /** A tap on a dialog's control, which must be shown, with a size, wholly inside the dialog's window. */
    private static void tap(Dialog dialog, int id) {
        View control = dialog.findViewById(id);
        // The decor view's size is the dialog window's extent against which the control is
        // checked.
        View window = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The assertion fails for a control that is hidden, has zero size or lies partly outside
        // the window, cases a plain click would not catch.
        assertTrue("not inside its dialog: " + control, control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= window.getWidth()
                && at[1] + control.getHeight() <= window.getHeight());
        click(control);
    }

    /** A web screen's title, once the page its WebView was told to load has answered as that document. */
    private static String title(Activity activity) {
        String title = text(activity, R.id.tv_title);
        // The URL the screen's WebView last loaded is fetched for real, so the page must be
        // reachable from the test run.
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream page = new URL(url).openStream()) {
            // The page must contain a title element whose text equals the screen's shown title,
            // tying the header to the document that was loaded.
            assertTrue(url, new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        } catch (IOException e) {
            // An unreachable page fails the test with its URL as the message rather than passing
            // silently.
            throw new AssertionError(url, e);
        }
        return title;
    }
}
