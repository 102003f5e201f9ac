/*
 * Runs the social screens end to end under Robolectric, with native graphics and a fixed small
 * screen. Each test boots the app and makes users through AppDriver, and it relies on the stored
 * user being the last one registered or logged in: that user's session serves both the screens and
 * the direct api() calls. Setup that is not itself under test goes straight through RequestApi,
 * with bodies built by data(). Results are checked on screen and, where it matters, by asking the
 * server again.
 */
package com.torsalio.wallpaper.activity.me;

import static com.torsalio.wallpaper.AppDriver.api;
import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.rowOf;
import static com.torsalio.wallpaper.AppDriver.text;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.NoticeTitleBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.fragment.notice.MeNoticeFragment;
import com.torsalio.wallpaper.fragment.notice.NoticeCommentFragment;
import com.torsalio.wallpaper.fragment.notice.NoticeFansFragment;
import com.torsalio.wallpaper.fragment.notice.NoticeLikeFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's page, follows, who viewed me, likes received, the black list, chat, notices
 * and the profile card. Two users: A is made (and posts) first, then B logs in and acts, as
 * AppDriver.login replaces the stored user; what B does off-screen goes through the app's own
 * RequestApi with B's session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleJobsTest {

    @Test
    public void homePageShowsProfilePostsAndFollowState() throws Exception {
        AppDriver.boot();
        UserInfos a = newUser();
        String post = post(a, "第一条动态");
        // The second user becomes the stored user, so A's page is seen as someone else's page,
        // which is why the follow button is expected to show.
        newUser();
        Activity home = home(a);
        assertEquals("ID: " + a.getInvitationCode(), text(home, R.id.tv_id));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_atten).getVisibility());
        RecyclerView posts = home.findViewById(R.id.home_recyclerview);
        waitFor("the posts", () -> posts.getChildCount() == 1);
        assertEquals("第一条动态", text(posts.getChildAt(0), R.id.tv_content));
        click(posts.getChildAt(0));
        // A post row passes the post id as the "id" extra, the same id that post() read back from
        // the author's list.
        assertEquals(post, shadowOf(home).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void followShowsOnBothListsAndUnfollowClearsThem() throws Exception {
        AppDriver.boot();
        UserInfos a = newUser();
        UserInfos b = newUser();
        Activity home = home(a);
        click(home, R.id.tv_atten);
        waitForToast("关注成功");
        // After a successful follow the page hides the follow button rather than relabelling it.
        assertEquals(View.GONE, home.findViewById(R.id.tv_atten).getVisibility());
        // A's fans (粉丝): B.
        click(home, R.id.ll_2);
        // ll_2 opens a list for the page's user; list() also checks the screen class and waits for
        // exactly one row.
        RecyclerView fans = list(next(home), MeAttenListActivity.class);
        assertEquals(name(b), text(fans.getChildAt(0), R.id.tv_name));
        // B's follows (我的 → 关注): A, followed; unfollowed there.
        Activity mine = open(new Intent(RuntimeEnvironment.getApplication(), MeFollowActivity.class).putExtra("userId", b.getOnlyId()));
        // The follow list is opened directly, with B's onlyId as the userId extra.
        RecyclerView follows = list(mine, MeFollowActivity.class);
        assertEquals(name(a), text(follows.getChildAt(0), R.id.tv_name));
        assertEquals("已关注", text(follows.getChildAt(0), R.id.tv_atten));
        click(follows.getChildAt(0).findViewById(R.id.tv_atten));
        waitFor("unfollowed", () -> "+关注".equals(text(follows.getChildAt(0), R.id.tv_atten)));
        // After the unfollow, neither list query returns a row, whether run for B or for A, so the
        // change reached the server and not just the row label.
        assertEquals(0, api().showFollowed(data("{\"body\":{\"nleeUser\":{\"onlyId\":\"" + b.getOnlyId() + "\"}}}"))
                .execute().body().getAttentionList().size());
        assertEquals(0, api().showAttention(data("{\"body\":{\"nleeUser\":{\"onlyId\":\"" + a.getOnlyId() + "\"}}}"))
                .execute().body().getAttentionList().size());
    }

    @Test
    public void whoViewedMeIsForVipOnly() throws Exception {
        AppDriver.boot();
        // The phone is kept so that A can log in again later with the password the driver
        // registered.
        String phoneA = AppDriver.newUser();
        UserInfos a = me();
        UserInfos b = newUser();
        // This visit by B, the stored user, is the view that the list later shows with a count of
        // 1.
        home(a);
        AppDriver.login(phoneA, "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mePage = tab(main, 3);
        click(mePage.findViewById(R.id.ll_3));
        waitForToast("开通会员解锁看过我");
        // VIP: five VIP ads (adType 1), asked for and watched with the calls DFragment's card and
        // AdvertisingActivity make; then back on 我的.
        for (int i = 0; i < 5; i++) {
            // Each round pairs two calls: the adUpId returned by getAdapk is echoed in getAdShow
            // for the same ad.
            String adUpId = api().getAdapk(data("{\"body\":{\"advertisement\":{\"gameId\":9001,\"adType\":1,"
                    + "\"taskSignInInfo\":{\"signInTaskFlag\":false}}}}")).execute().body().getAdvertisement().getAdUpId();
            api().getAdShow(data("{\"body\":{\"advertisement\":{\"gameId\":9001,\"adUpId\":\"" + adUpId
                    + "\",\"adType\":1,\"authorId\":\"guanfang\",\"storeType\":0,\"id\":0}}}")).execute();
        }
        // The pause and resume cycle and the idle give the me page a chance to reload the user,
        // after which the same tap opens the list instead of showing the toast.
        main.pause().resume();
        idle(500);
        click(mePage.findViewById(R.id.ll_3));
        RecyclerView viewers = list(next(main.get()), MeLookUsActivity.class);
        assertEquals(b.getUserName(), text(viewers.getChildAt(0), R.id.tv_name));
        assertEquals("1", text(viewers.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void likesReceivedListTheLikerAndOpenThePost() throws Exception {
        AppDriver.boot();
        String phoneA = AppDriver.newUser();
        String post = post(me(), "求赞");
        UserInfos b = newUser();
        // The like is sent as B, the stored user at this point; A logs back in afterwards to see
        // it.
        api().getCommunituLike(data("{\"body\":{\"community\":{\"id\":\"" + post + "\"}}}")).execute();
        AppDriver.login(phoneA, "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mePage = tab(main, 3);
        // The count is polled because it comes in after the me page is first shown.
        waitFor("the like count", () -> "1".equals(text(mePage, R.id.tv_num4)));
        click(mePage.findViewById(R.id.ll_4));
        Activity upvotes = next(main.get());
        RecyclerView likes = list(upvotes, MeUpvoteActivity.class);
        assertEquals(name(b), text(likes.getChildAt(0), R.id.tv_name));
        // In a like row, tv_atten opens the liked post rather than following, as the intent
        // checked below shows.
        click(likes.getChildAt(0).findViewById(R.id.tv_atten));
        Intent detail = shadowOf(upvotes).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("id"));
    }

    @Test
    public void blockFromTheirPageAndUnblockInTheBlackList() throws Exception {
        AppDriver.boot();
        UserInfos a = newUser();
        UserInfos c = newUser();
        // A third user becomes the stored user and does the blocking: A from A's page menu, then C
        // through the API.
        newUser();
        Activity home = home(a);
        click(home, R.id.iv_more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("拉黑", text(more.findViewById(R.id.tv_black)));
        click(more.findViewById(R.id.tv_black));
        waitForToast("拉黑成功");
        api().getBlackUser(data("{\"body\":{\"nleeUser\":{\"onlyId\":\"" + c.getOnlyId() + "\"}}}")).execute();
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.ll_black);
        Activity blackList = next(setting);
        assertEquals(MeBlackListActivity.class, blackList.getClass());
        RecyclerView blocked = blackList.findViewById(R.id.home_recyclerview);
        waitFor("the rows of MeBlackListActivity", () -> blocked.getChildCount() == 2);
        // C was blocked after A and is listed first, so the newest block comes at the top.
        assertEquals(name(c), text(blocked.getChildAt(0), R.id.tv_name));
        assertEquals(name(a), text(blocked.getChildAt(1), R.id.tv_name));
        // Both rows tapped a moment apart, before the screen handles either reply (it does so only
        // when the main looper runs): the first reply is in first.
        blocked.getChildAt(0).findViewById(R.id.tv_atten).performClick();
        Thread.sleep(300);
        // performClick is used on each row directly, so the two taps are sent with the 300 ms
        // real-time gap between them.
        blocked.getChildAt(1).findViewById(R.id.tv_atten).performClick();
        waitFor("unblocked", () -> blocked.getAdapter().getItemCount() == 0);
        // An empty black list on the server confirms both unblocks, not just the rows removed from
        // the adapter.
        assertEquals(0, api().showBlack(data("{\"body\":{}}")).execute().body().getUserBlackList().size());
    }

    @Test
    public void privateChatAndTheOfficialGroupCarryTheirIds() throws Exception {
        AppDriver.boot();
        UserInfos a = newUser();
        UserInfos b = newUser();
        // The IM id of a user is their invitation code.
        assertEquals(b.getInvitationCode(), V2TIMManager.getInstance().getLoginUser());
        Activity home = home(a);
        // Earlier log lines are cleared so that chats() sees only the chats opened from here on.
        ShadowLog.clear();
        click(home, R.id.ll_send);
        // chatType 1 marks the private chat, addressed by A's invitation code as A's IM id.
        assertEquals("[TUIC2CChatActivity chatId=" + a.getInvitationCode() + " chatType=1]", chats().toString());
        // 消息 tab: the new friend among the conversations; the official group, joined or already in.
        View messages = tab(Robolectric.buildActivity(MainActivity.class).setup(), 1);
        assertTrue(texts(messages).contains(a.getInvitationCode()));
        click(messages.findViewById(R.id.iv_friends));
        // The second tap must open the same group as the first, so the expected log holds the
        // group line twice.
        click(messages.findViewById(R.id.iv_friends));
        String group = "TUIGroupChatActivity chatId=@TGS#3QROUWVOG chatType=2";
        assertEquals("[TUIC2CChatActivity chatId=" + a.getInvitationCode() + " chatType=1, " + group + ", " + group + "]",
                chats().toString());
    }

    @Test
    public void noticesShowUnreadBadgesAndReadingClearsThem() throws Exception {
        AppDriver.boot();
        String phoneA = AppDriver.newUser();
        UserInfos a = me();
        String post = post(a, "看通知");
        UserInfos b = newUser();
        // B, the stored user, gives A four notices in turn: a follow, a comment, a like and a
        // report of the post.
        api().getAttention(data("{\"body\":{\"community\":{\"authorId\":\"" + a.getOnlyId() + "\"}}}")).execute();
        api().getSendComment(data("{\"body\":{\"comment\":{\"communityId\":\"" + post + "\",\"content\":\"好看\"}}}")).execute();
        api().getCommunituLike(data("{\"body\":{\"community\":{\"id\":\"" + post + "\"}}}")).execute();
        api().getReport(data("{\"body\":{\"communityComplaint\":{\"communityId\":\"" + post + "\",\"communityType\":3}}}")).execute();
        AppDriver.login(phoneA, "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main, 1);
        // Fragment 1 of MainActivity's manager is taken as the messages page, the tab just shown.
        Fragment messages = main.get().getSupportFragmentManager().getFragments().get(1);
        ((TabLayout) messages.getView().findViewById(R.id.tab_layout)).getTabAt(0).select();
        Fragment notices = page(messages, MeNoticeFragment.class);
        TabLayout kinds = notices.getView().findViewById(R.id.tab_layout);
        // Opening 通知 reads its first tab, the comments; the likes, fans and violations wait unread.
        waitFor("the badges", () -> "1".equals(badge(kinds, 1)));
        // Tabs 1, 2 and 4 each hold one unread notice; tab 0 shows nothing because it was read on
        // opening, and tab 3 got none of the four notices.
        assertEquals("|1|1||1", badge(kinds, 0) + "|" + badge(kinds, 1) + "|" + badge(kinds, 2) + "|" + badge(kinds, 3) + "|" + badge(kinds, 4));
        View comments = page(notices, NoticeCommentFragment.class).getView();
        // texts() ends each text with a newline, so contains(name + "\n") matches a whole text and
        // not just its start.
        waitFor("the comment", () -> texts(comments).contains(name(b) + "\n"));
        assertTrue(texts(comments).contains("好看\n"));
        // The commenter's avatar opens the commenter's page.
        click(rowOf(AppDriver.find(comments, name(b))).findViewById(R.id.head_image));
        Intent commenter = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), commenter.getComponent().getClassName());
        assertEquals(b.getOnlyId(), commenter.getStringExtra("userId"));
        kinds.getTabAt(1).select();
        waitFor("the likes read", () -> badge(kinds, 1).isEmpty());
        NoticeTitleBean.ResultBean unread = api().getTitle(data("{}")).execute().body().getResult();
        // On the server, after the likes tab is read, one counter has fallen to 0 while another
        // still holds 1.
        assertEquals(0, unread.get_$6().getTimes());
        assertEquals(1, unread.get_$2().getTimes());
        View likes = page(notices, NoticeLikeFragment.class).getView();
        waitFor("the like", () -> texts(likes).contains(b.getUserName() + "赞了你的动态"));
        // The liker's avatar opens the liker's page.
        click(rowOf(AppDriver.find(likes, b.getUserName() + "赞了你的动态")).findViewById(R.id.head_image));
        assertEquals(b.getOnlyId(), shadowOf(main.get()).getNextStartedActivity().getStringExtra("userId"));
        // A fan's +关注 follows them back: 关注 1 on the me tab.
        kinds.getTabAt(2).select();
        View fans = page(notices, NoticeFansFragment.class).getView();
        waitFor("the fan", () -> AppDriver.shows(fans, name(b)));
        // Tapping tv_atten on the fan row follows B back; the me tab's tv_num1 then counts one
        // follow.
        click(rowOf(AppDriver.find(fans, name(b))).findViewById(R.id.tv_atten));
        View me = tab(main, 3);
        waitFor("关注 1", () -> "1".equals(text(me, R.id.tv_num1)));
    }

    @Test
    public void profileCardHoldsTheInviteLinkAndSharesAndSavesIt() throws Exception {
        AppDriver.boot();
        UserInfos a = newUser();
        Activity card = open(new Intent(RuntimeEnvironment.getApplication(), MeCardActivity.class).putExtra("userId", a.getOnlyId()));
        waitFor("the card", () -> a.getUserName().equals(text(card, R.id.tv_name)));
        assertEquals(a.getInvitationCode(), text(card, R.id.tv_code));
        ImageView qr = card.findViewById(R.id.iv_qrcode);
        // The QR image is loaded after the card's text, so the test waits until a bitmap drawable
        // is set.
        waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        String url = api().getQrCode(data("{\"body\":{\"nleeUser\":{\"phone\":\"" + a.getPhone() + "\"}}}")).execute().body().getUrl();
        // The server's invite URL ends with the user's invitation code; the message argument
        // prints the URL if it does not.
        assertTrue(url, url.endsWith("invitationCode=" + a.getInvitationCode()));
        // Decoding the shown bitmap must give exactly the URL the server returns for the same
        // phone.
        assertEquals(url, scan(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // 保存: the card as drawn goes to the gallery (the row after a probe's).
        ContentResolver gallery = card.getContentResolver();
        // The save is taken to be the next insert after this empty probe row, so its id is
        // expected to be probe + 1, and the stream for that id is registered before the click.
        long probe = ContentUris.parseId(gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(gallery).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, probe + 1), saved);
        click(card, R.id.ll_save);
        waitForToast("保存成功");
        // The saved bytes are decoded as an image and scanned, so the saved file must hold the
        // card with a readable QR code.
        assertEquals(url, scan(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())));
        // 分享: the card as an image, with the logo as its thumbnail, to a WeChat chat (no WeChat
        // here: what the app hands the WeChat API is kept).
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // mApi is static, so it is set with a null target; the proxy records each sendReq request
        // and returns true for boolean methods and null for every other method.
        Field wx = ConfigureUtils.class.getDeclaredField("mApi");
        wx.setAccessible(true);
        wx.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((SendMessageToWX.Req) args[0]);
            }
            return method.getReturnType() == boolean.class ? true : null;
        }));
        click(card, R.id.iv_share);
        // WXSceneSession sends the image to a chat, not to any other scene the request allows.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertNotNull(sent.get(0).message.thumbData);
        // The image data is decoded and scanned like the saved file, so the shared picture carries
        // the same invite URL.
        byte[] image = ((WXImageObject) sent.get(0).message.mediaObject).imageData;
        assertEquals(url, scan(BitmapFactory.decodeByteArray(image, 0, image.length)));
    }

    /** Registers and logs in a new user; returns the stored user. */
    private static UserInfos newUser() {
        // The phone this returns is dropped, so users made here cannot log in again; tests that
        // need that call AppDriver.newUser themselves.
        AppDriver.newUser();
        return me();
    }

    private static UserInfos me() {
        // The stored user is whoever registered or logged in last, not necessarily the user a test
        // made first.
        return UserManager.getUser(RuntimeEnvironment.getApplication());
    }

    /** A text post by the user, published with UploadPhotoActivity's call; returns its id. */
    private static String post(UserInfos user, String text) throws Exception {
        // The post's text and hide flag go in as a JSON string; the trailing 9001 matches the
        // gameId the other calls in this class use.
        api().getUploadImage(null, user.getUserName(), user.getOnlyId(), "", "{\"content\":\"" + text + "\",\"hide\":0}", "", 0, "",
                user.getHeadImg(), user.getUserName(), 0, 0, 9001).execute();
        // The id is taken from the first entry of the author's list; each test here calls this for
        // a user with one post.
        return api().getShowCommunity(data("{\"body\":{\"community\":{\"authorId\":\"" + user.getOnlyId() + "\"}}}"))
                .execute().body().getCommunityList().get(0).getId();
    }

    /** The user's page as a post or a list opens it, once the profile has come in. */
    private static Activity home(UserInfos user) {
        // The extras are the ones a post or list row passes, so the page can show the name and
        // avatar before the profile call returns.
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class)
                .putExtra("userId", user.getOnlyId()).putExtra("headImg", user.getHeadImg())
                .putExtra("userName", user.getUserName()).putExtra("invitationCode", user.getInvitationCode()));
        // The name field is the sign that the profile reply has come in.
        waitFor("the profile", () -> user.getUserName().equals(text(home, R.id.tv_name)));
        return home;
    }

    /** The page of MainActivity's tab (0-3), once shown. */
    private static View tab(ActivityController<MainActivity> main, int index) {
        ((ViewGroup) main.get().findViewById(R.id.tabbar)).getChildAt(index < 2 ? index : index + 1).performClick();
        idle(1000);
        // The first visible fragment is returned; tabs hidden by a switch are skipped.
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The page of that class among a pager's pages. */
    private static <T extends Fragment> T page(Fragment host, Class<T> cls) {
        for (Fragment page : host.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(page)) {
                return cls.cast(page);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The list of a list screen, once it has exactly one row. */
    private static RecyclerView list(Activity screen, Class<? extends Activity> expected) {
        assertEquals(expected, screen.getClass());
        RecyclerView rows = screen.findViewById(R.id.home_recyclerview);
        // The wait holds only for exactly one row, so a list that loads two rows never passes.
        waitFor("the rows of " + expected.getSimpleName(), () -> rows.getChildCount() == 1);
        return rows;
    }

    /** A list row's name: name(invitation code). */
    private static String name(UserInfos user) {
        // For example, a user named cat with invitation code X1 gives "cat(X1)".
        return user.getUserName() + "(" + user.getInvitationCode() + ")";
    }

    /** The unread count on a notice tab; empty when hidden. */
    private static String badge(TabLayout kinds, int tab) {
        TextView count = kinds.getTabAt(tab).getCustomView().findViewById(R.id.notice_count);
        // A hidden badge gives an empty string, so the joined badges in the notices test show
        // empty slots for tabs with nothing unread.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /** The chats TUICore was asked to open (the IM stand-in logs TUIKit's own screens). */
    private static List<String> chats() {
        List<String> chats = new ArrayList<>();
        // Only log lines tagged TUICore are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TUICore")) {
            chats.add(item.msg);
        }
        return chats;
    }

    private static String scan(Bitmap bitmap) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row with the bitmap width as stride,
        // which is the layout RGBLuminanceSource reads; decode throws if it finds no QR code, and
        // that fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** Every text a view shows, one a line. */
    private static String texts(View view) {
        // A TextView ends the recursion with its text and a newline.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition also checks the type, so a view that is neither a TextView nor a
        // ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String data(String json) throws Exception {
        // Public parameters are added to the JSON first; RSAUtils then turns it into the request
        // string that the api() calls take.
        return RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject(json)));
    }
}
