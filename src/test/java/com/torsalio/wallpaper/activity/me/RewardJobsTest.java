/*
 * Robolectric tests for the reward features: VIP through watching ads, gold from reward ads up to
 * a daily limit, the wallet's gold-to-stone exchange and stone payout to a bound Alipay account,
 * the paged transaction records, and the invite task with its poster. Each test boots the app and
 * creates a user through AppDriver, may seed backend state through ApiServer, drives the screens,
 * then checks the backend through answer() and wallet(), which run the app's own API calls on the
 * test thread. watchAd is the shared path for reward ads: it catches the start with request code
 * 7710, runs the ad screen to its close button and hands the result back to the caller.
 */
package com.torsalio.wallpaper.activity.me;

import static com.torsalio.wallpaper.AppDriver.api;
import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.sdks;
import static com.torsalio.wallpaper.AppDriver.text;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PicturePaperListActivity;
import com.torsalio.wallpaper.activity.login.RegisterActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import retrofit2.Call;

/** VIP by ads, gold from reward ads, the wallet, transaction records, invite tasks. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    private static String data(JSONObject body) {
        // Adds the public parameters to the body and passes it through RSAUtils.getEntryData, the
        // form every api() call here takes.
        return RSAUtils.getEntryData(RetrofitManager.addPublicParams(body));
    }

    /** The start (GuidePageActivity) sets the ad SDK and WeChat up with the app id the server names. */
    /** Picks a bottom tab of MainActivity (children 0, 1, 3, 4; 2 is the middle button); its page's view. */
    private static View tab(MainActivity main, int child) {
        click(((LinearLayout) main.findViewById(R.id.tabbar)).getChildAt(child));
        // The shown page is the first fragment that is not hidden, so this relies on the tab bar
        // hiding the other pages.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Watches the reward ad that from starts for 7710 to its end and hands its result back; with
     * a controller, from steps back (stop) while the ad shows and resumes after.
     */
    private static void watchAd(Activity from, ActivityController<?> controller) {
        // A one-element array lets the lambda keep the started request it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next recorded start, so starts with another request code are dropped
        // until 7710 turns up.
        waitFor("the reward ad", () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && started[0].requestCode == 7710);
        // Stopping the caller while the ad shows gives it the same lifecycle as on a device before
        // it resumes afterwards.
        if (controller != null) controller.pause().stop();
        Activity ad = open(started[0].intent);
        View close = ad.getWindow().getDecorView().findViewWithTag("close");
        // The close button stays hidden until the ad lets it be closed.
        waitFor("the ad's close button", () -> close.getVisibility() == View.VISIBLE);
        idle(300);
        click(close);
        assertTrue(ad.isFinishing());
        // Without this the caller never learns that the ad ended, since Robolectric does not
        // return results on its own.
        shadowOf(from).receiveResult(started[0].intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        if (controller != null) controller.restart().resume();
        idle(300);
    }

    @Test
    public void vipByWatchingAds() throws Exception {
        AppDriver.boot();
        String phone = AppDriver.newUser();
        sdks();
        // Seeds the user's ad count so the card reads "开通会员4/5", one ad short of VIP.
        ApiServer.vipAds(phone, 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View me = tab(main, 4);
        TextView open = me.findViewById(R.id.tv_num);
        waitFor("the VIP card", () -> "开通会员4/5".equals(open.getText().toString()));

        click(me.findViewById(R.id.ll_open));
        // The fifth ad, which must turn VIP on.
        watchAd(main, controller);
        TextView time = me.findViewById(R.id.tv_time);
        waitFor("the VIP state", () -> time.getText().toString().startsWith("会员到期:"));
        // The open button goes away once the user is a VIP.
        assertEquals(View.GONE, me.findViewById(R.id.ll_open).getVisibility());
        VipShowBean.VipInfoBean vip = answer(api().getVip(data(new JSONObject()))).getVipInfo();
        assertEquals(1, vip.getVipStatus());
        // The screen shows the backend's end time as formatted by DateUtil.EtoTime.
        assertEquals("会员到期:" + DateUtil.EtoTime(vip.getVipEndTime()), time.getText().toString());
        // The milliseconds left divided by 86400000 and rounded give whole days, which must be 30.
        assertEquals(30, Math.round((DateUtil.getTimesTamp(vip.getVipEndTime()) - System.currentTimeMillis()) / 86400000.0));
    }

    @Test
    public void goldFromRewardAdsUntilTheDaysLimit() throws Exception {
        AppDriver.boot();
        String phone = AppDriver.newUser();
        sdks();
        // Opens the picture list for the plate "风景"; its first row leads to the detail screen,
        // whose confirm starts a reward ad.
        Intent plate = new Intent(RuntimeEnvironment.getApplication(), PicturePaperListActivity.class).putExtra("wPlate", "风景");
        Activity list = open(plate);
        RecyclerView rows = list.findViewById(R.id.home_recyclerview);
        waitFor("the plate's pictures", () -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        Activity detail = AppDriver.next(list);

        click(detail, R.id.ll_confirm);
        watchAd(detail, null);
        waitFor("the gold notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // One ad gives 100 gold, shown as "+100金币".
        assertEquals("+100金币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString());
        waitFor("the gold", () -> wallet().getSpecies() == 100);

        // The day's other ads, up to the limit of 30 (getadapk counts every ad handed out).
        JSONObject ad = new JSONObject().put("body", new JSONObject().put("advertisement",
                new JSONObject().put("gameId", 9001).put("adType", 3)));
        // i runs from 1 to 29, so together with the ad watched above 30 ads have been handed out;
        // each call gets its own copy of the body.
        for (int i = 1; i < 30; i++) assertEquals(200, answer(api().getAdapk(data(new JSONObject(ad.toString())))).getCode());
        // The 31st try gets the limit notice instead of an ad.
        click(detail, R.id.ll_confirm);
        waitFor("the limit notice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_text) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("今日观看次数已达上限，请明天再来", ((TextView) notice.findViewById(R.id.tv_text)).getText().toString());
        click(notice.findViewById(R.id.tv_agree));
        assertFalse(notice.isShowing());
    }

    @Test
    public void walletExchangesGoldAndSendsStonesToAlipay() throws Exception {
        AppDriver.boot();
        String phone = AppDriver.newUser();
        // Seeds 1500 gold on day 0, which the wallet must show with 0 stones.
        ApiServer.adGold(phone, 0, 1500);
        ActivityController<MeWalletActivity> controller = Robolectric.buildActivity(MeWalletActivity.class).setup();
        MeWalletActivity wallet = controller.get();
        waitFor("the balances", () -> text(wallet, R.id.me_gold).equals("1500"));
        assertEquals("0", text(wallet, R.id.me_stone));

        // Gold records: 1000 gold make 1 stone, less is refused on the screen.
        click(wallet, R.id.gold_record);
        Activity gold = AppDriver.next(wallet);
        waitFor("the gold screen", () -> text(gold, R.id.tv_addup).equals("累计获得1500") && rows(gold) == 1);
        // At 1000 gold per stone, 1500 gold is worth 1 stone.
        assertEquals("1石头", text(gold, R.id.tv_stone));
        click(gold, R.id.tv_change);
        Dialog exchange = ShadowDialog.getLatestDialog();
        ((EditText) exchange.findViewById(R.id.edt_input)).setText("999");
        click(exchange.findViewById(R.id.tv_confirm));
        assertEquals("转换数额最少1000", AppDriver.toast());
        // 999 is refused by a toast and the dialog stays open for a new amount.
        assertTrue(exchange.isShowing());
        ((EditText) exchange.findViewById(R.id.edt_input)).setText("1500");
        click(exchange.findViewById(R.id.tv_confirm));
        // 1500 gold in gives 1 stone and leaves 500 gold, with the exchange as a second gold
        // record.
        waitFor("the exchange", () -> text(gold, R.id.tv_species).equals("500") && rows(gold) == 2);
        assertEquals(500, wallet().getSpecies());
        assertEquals(1, wallet().getNStone());

        // Stone records: out to the Alipay account, bound on the way.
        controller.pause().resume();
        waitFor("the new balances", () -> text(wallet, R.id.me_stone).equals("1"));
        click(wallet, R.id.stone_record);
        Activity stone = AppDriver.next(wallet);
        waitFor("the stone screen", () -> text(stone, R.id.tv_stone).equals("1"));
        click(stone, R.id.tv_change);
        Dialog out = ShadowDialog.getLatestDialog();
        // With no account bound yet, the payout dialog's tv_to opens the binding screen.
        click(out.findViewById(R.id.tv_to));
        Activity bind = AppDriver.next(stone);
        assertEquals(MeAlipayActivity.class, bind.getClass());
        AppDriver.type(bind, R.id.edt_zfb, "pay@example.com");
        AppDriver.type(bind, R.id.edt_zfb_name, "张三");
        click(bind, R.id.tv_confirm);
        AppDriver.waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        ((EditText) out.findViewById(R.id.edt_input)).setText("1");
        click(out.findViewById(R.id.tv_confirm));
        waitFor("the stone out", () -> text(stone, R.id.tv_stone).equals("0") && rows(stone) == 2);
        RecyclerView list = stone.findViewById(R.id.home_recyclerview);
        // Child 0 is the newest record, the stone payout of -1.
        assertEquals("石头转出", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        JSONObject stones = new JSONObject().put("body", new JSONObject().put("searchCriteria",
                new JSONObject().put("beginIndex", 0).put("pageNum", 10).put("bonusType", 2)));
        GoldListBean.NleeBonusLogListBean row = answer(api().getShowbusinessInfo(data(stones))).getNleeBonusLogList().get(0);
        assertEquals(1, row.getBonusStatus());
        // The payout record names the bound account and its holder, and the actual remark is the
        // failure message.
        assertTrue(row.getRemark(), row.getRemark().contains("pay@example.com（张三）"));

        // The wallet shows the bound account.
        click(wallet, R.id.ll_alipay);
        Activity has = AppDriver.next(wallet);
        assertEquals(MeHasAlipayActivity.class, has.getClass());
        assertEquals("pay@example.com", text(has, R.id.edt_zfb));
        assertEquals("张三", text(has, R.id.edt_zfb_name));
    }

    @Test
    public void transactionRecordsShowGoldAndStoneTabs() throws Exception {
        AppDriver.boot();
        String phone = AppDriver.newUser();
        ApiServer.adGold(phone, 0, 1000);
        JSONObject exchange = new JSONObject().put("body", new JSONObject().put("nleeBonus",
                new JSONObject().put("exchangeType", 0).put("nStone", 1).put("species", 1000)));
        assertEquals(200, answer(api().getBonusexchange(data(exchange))).getCode());
        TransactionRecordActivity records = open(TransactionRecordActivity.class);
        List<Fragment> pages = records.getSupportFragmentManager().getFragments();
        // Newest first: the exchange's -1000, then the seeded 1000, recorded as "下载壁纸".
        waitFor("the gold rows", () -> rowTexts(pages.get(0)).equals("兑换石头 -1000|下载壁纸 1000|"));
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor("the stone rows", () -> rowTexts(pages.get(1)).equals("兑换石头 1|"));

        // Past ten rows: a failed pull gives its page back, so the next one brings rows 11 and 12.
        for (int i = 0; i < 10; i++) ApiServer.adGold(phone, 0, 1);
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(0).select();
        SmartRefreshLayout gold = pages.get(0).getView().findViewById(R.id.recharge_details_smart);
        RecyclerView.Adapter<?> rows = ((RecyclerView) pages.get(0).getView().findViewById(R.id.home_recyclerview)).getAdapter();
        // autoRefresh returns false while the layout cannot start a refresh, so waitFor retries
        // until it starts.
        waitFor("the refresh", gold::autoRefresh);
        waitFor("the first ten", () -> rows.getItemCount() == 10 && gold.getState() == RefreshState.None);
        // Only the next request to this path fails, so the second pull succeeds.
        ApiServer.failNext("/privilegefast/showbusinessinfo");
        waitFor("the pull", gold::autoLoadMore);
        // The failed pull must end, with the layout idle again, before the next pull can start.
        waitFor("the failed pull", () -> gold.getState() == RefreshState.None);
        waitFor("the pull", gold::autoLoadMore);
        waitFor("rows 11 and 12", () -> rows.getItemCount() == 12);
    }

    /** A record list's rows as "name amount|" each. */
    private static String rowTexts(Fragment page) {
        // Reads only the rows laid out on screen; an empty string stands for no view yet, so
        // waitFor keeps polling.
        StringBuilder rows = new StringBuilder();
        RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.home_recyclerview);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_num)).getText()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void inviteTaskClaimAndPosterForWeChat() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        sdks();
        UserInfos me = UserManager.getUser(RuntimeEnvironment.getApplication());
        // A friend registers with the invitation code and earns ad gold on three days.
        String friend = AppDriver.newPhone();
        RegisterActivity register = open(RegisterActivity.class);
        AppDriver.type(register, R.id.edt_invitation, me.getInvitationCode());
        AppDriver.type(register, R.id.edt_phone, friend);
        click(register, R.id.tv_code);
        // Waits until the backend has issued a code of type 1 for the friend's number.
        waitFor("the SMS code", () -> ApiServer.smsCode(friend, 1) != null);
        AppDriver.type(register, R.id.edt_code, ApiServer.smsCode(friend, 1));
        AppDriver.type(register, R.id.edt_pwd, "abc12345");
        AppDriver.type(register, R.id.edt_pwd2, "abc12345");
        click(register, R.id.iv_check);
        click(register, R.id.tv_confirm);
        AppDriver.waitForToast("注册成功");
        // 100 ad gold on each of days 0, 1 and 2.
        for (int day = 0; day < 3; day++) ApiServer.adGold(friend, day, 100);

        InviteTaskActivity tasks = open(InviteTaskActivity.class);
        // The task screen shows this user's own invitation code.
        assertEquals(me.getInvitationCode(), text(tasks, R.id.tv_copy));
        RecyclerView list = tasks.findViewById(R.id.home_recyclerview);
        // One task row with the claim icon visible means the task is done but not yet claimed.
        waitFor("the finished task", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.iv_get).getVisibility() == View.VISIBLE);
        click(list.getChildAt(0).findViewById(R.id.iv_get));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppDriver.waitForToast("领取成功");
        // After the claim the same row shows tv_finish instead.
        waitFor("the claimed task", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_finish).getVisibility() == View.VISIBLE);
        // The claim adds 3 stones.
        assertEquals(3, wallet().getNStone());

        // The poster: name, code and the invite QR; its share goes to WeChat's API, which refuses
        // while WeChat is not installed.
        click(tasks, R.id.tv_invite);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("邀请码:" + me.getInvitationCode(), ((TextView) poster.findViewById(R.id.tv_code)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_qrcode)).getDrawable());
        // Cleared so that only logs from the share tap are checked.
        ShadowLog.clear();
        click(poster.findViewById(R.id.ll_pop_share));
        // The WeChat SDK logs "sendReq failed" under this tag when its request is refused.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
    }

    private static int rows(Activity activity) {
        // Counts the adapter's items, including rows not laid out, unlike rowTexts.
        RecyclerView list = activity.findViewById(R.id.home_recyclerview);
        return list.getAdapter().getItemCount();
    }

    /** What the backend answers the app's own request (the test thread waits for it). */
    private static <T> T answer(Call<T> call) {
        // Runs the call on the test thread; Retrofit's body() is null for an answer that is not
        // successful.
        try {
            return call.execute().body();
        } catch (IOException e) {
            // Wrapped as unchecked so answer can be used inside waitFor lambdas.
            throw new UncheckedIOException(e);
        }
    }

    private static PersonInfoBean.NleeBonusBean wallet() {
        // The bonus part of the user's own profile: getSpecies is the gold and getNStone the
        // stones, as the tests read them.
        return answer(api().getMyPersonal(data(new JSONObject()))).getNleeBonus();
    }
}
