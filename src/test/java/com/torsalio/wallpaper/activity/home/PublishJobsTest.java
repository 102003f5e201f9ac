/*
 * Drives publishing a post end to end under Robolectric through the AppDriver helpers. In the
 * first test a fresh user opens the upload screen from the tab bar, picks two pictures, a tag and
 * a place, and sends. The post is then looked for in the pulled-down feed, in the fifth tab, and
 * through the app's own request path with the stored user cleared. The second test checks that an
 * empty post is refused, that blurred posts stop at a daily allowance with a dialog naming when
 * posting opens again, and that a send after the account was deleted through the API is refused.
 * Each test boots and makes its own user, so the two tests share no account.
 */
package com.torsalio.wallpaper.activity.home;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.type;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.me.MeMapActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.server.Content;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

/** Publishing a post from MainActivity's middle button. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    @Test
    public void publishPost() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so location and picture reading go ahead without
        // any permission prompt being shown.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2401);
        here.setLongitude(121.4901);
        here.setTime(System.currentTimeMillis());
        // The map screen lists places around this last known GPS fix, so it must be set before the
        // upload screen is opened.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = open(MainActivity.class);
        // Child 2 of the tab bar is the middle button; the cast on the next line fails unless that
        // tap started UploadPhotoActivity.
        click(((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(2));
        UploadPhotoActivity upload = (UploadPhotoActivity) AppDriver.next(main);
        // The idle lets the upload screen finish laying out its grid before its cells are read.
        idle(500);

        // Two pictures through PictureSelector (the explainer first), the second one hidden.
        RecyclerView grid = upload.findViewById(R.id.image_recyclerview);
        click(grid.getChildAt(0).findViewById(R.id.head_image));
        // The first cell's tap shows an explainer dialog, and only its confirm goes on to
        // PictureSelector.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppDriver.pickPictures(upload, "a.png", "b.png");
        // Two picked pictures and one further cell make 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());
        // This tap is what the backend check at the end expects as hide 1 on the second picture
        // and hide 0 on the first.
        click(grid.getChildAt(1).findViewById(R.id.head_image));
        type(upload, R.id.edt_title, "周末");
        type(upload, R.id.edt_content, "外滩的晚上");

        // A tag from the dialog.
        click(upload, R.id.ll_tag);
        Dialog tags = ShadowDialog.getLatestDialog();
        View firstTag = ((RecyclerView) tags.findViewById(R.id.recyclerview)).getChildAt(0);
        // The tag's text is read before it is picked so it can later be matched against the first
        // picture's imagePlate on the backend.
        String tag = ((TextView) firstTag.findViewById(R.id.tv_name)).getText().toString();
        click(firstTag);
        click(tags.findViewById(R.id.tv_confirm));

        // A place: MeMapActivity lists the places near the fix, then those the keyword finds.
        click(upload, R.id.ll_location);
        // The location row starts the map screen for a result; the test opens that intent itself
        // and hands the result back below, because Robolectric does not route results between
        // activities.
        ShadowActivity.IntentForResult where = shadowOf(upload).getNextStartedActivityForResult();
        // The test expects exactly this request code for the map screen.
        assertEquals(7710, where.requestCode);
        MeMapActivity map = (MeMapActivity) open(where.intent);
        type(map, R.id.edt_input, "豫园");
        idle(300);
        RecyclerView places = map.findViewById(R.id.home_recyclerview);
        // The keyword narrows the list to a single place, so child 0 is the one whose name is
        // checked on the upload screen.
        assertEquals(1, places.getAdapter().getItemCount());
        click(places.getChildAt(0));
        // The map's result code and intent are fed back to the upload screen, which shows the
        // place name in tv_location.
        shadowOf(upload).receiveResult(where.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("豫园", ((TextView) upload.findViewById(R.id.tv_location)).getText().toString());

        click(upload, R.id.tv_confirm);
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());

        // The feed (pulled down) and 我的动态 show it.
        Fragment feed = null;
        // The feed is taken as the last resumed child of the first top-level fragment, that
        // fragment being taken as the home page's host.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f.isResumed()) {
                feed = f;
            }
        }
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.recharge_details_smart)).autoRefresh();
        View feedView = feed.getView();
        waitFor("the post in the feed", () -> AppDriver.shows(feedView, "外滩的晚上"));
        click(((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(4));
        // With tab 4 selected, fragment 1 is read as that tab's page holding the user's own posts.
        View me = main.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor("the post in 我的动态", () -> AppDriver.shows(me, "外滩的晚上"));

        // The backend holds it, as another user sees it: the second picture hidden.
        String onlyId = UserManager.getUser(app).getOnlyId();
        // The stored user is cleared so the query below goes out as another reader's would,
        // without the author's session.
        UserManager.clearUserInfo(app);
        // The query asks for posts by this author from index 0 with 10 per page; the new user has
        // made one post, so entry 0 is it.
        JSONObject q = new JSONObject().put("body", new JSONObject()
                .put("community", new JSONObject().put("authorId", onlyId))
                .put("searchCriteria", new JSONObject().put("beginIndex", 0).put("pageNum", 10)));
        CommunityBean.CommunityListBean post = RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowCommunity(RSAUtils.getEntryData(RetrofitManager.addPublicParams(q))).execute().body().getCommunityList().get(0);
        assertEquals("外滩的晚上", post.getTextContent().getContent());
        assertEquals("豫园", post.getAddress());
        assertEquals(tag, post.getImgList().get(0).getImagePlate());
        assertEquals(0, post.getImgList().get(0).getHide());
        assertEquals(1, post.getImgList().get(1).getHide());
    }

    /**
     * A post with no text and no picture is refused; a blurred (模糊发表) post beyond the day's
     * allowance gets postingupdatescommon's 2007 and its dialog with the time posting opens again;
     * a post of an account deleted meanwhile gets the server's refusal.
     */
    @Test
    public void emptyPostRefusedAndBlurredPostsCoolDown() throws Exception {
        // The phone returned here is needed later to delete the account through the API.
        AppDriver.boot();
        String phone = AppDriver.newUser();
        UploadPhotoActivity upload = open(UploadPhotoActivity.class);
        click(upload, R.id.tv_confirm);
        // An empty send only shows a toast and leaves the screen open.
        waitForToast("请输入内容或上传图片");
        // The loop runs COVER_DAILY + 1 times; with an allowance of, say, 3, the labels read 3, 2,
        // 1 and 0, and the fourth send is the one refused.
        for (int i = 0; i <= Content.COVER_DAILY; i++) {
            if (i > 0) {
                // Each accepted send finishes the screen, so every later round opens a new one;
                // round 0 reuses the screen above.
                upload = open(UploadPhotoActivity.class);
            }
            assertEquals("模糊发表(剩余" + (Content.COVER_DAILY - i) + "条)", ((TextView) upload.findViewById(R.id.tv_num)).getText().toString());
            type(upload, R.id.edt_content, "第" + i + "条");
            // The lock row switches this post to blurred posting, which is what the daily
            // allowance counts.
            click(upload, R.id.ll_push_lock);
            click(upload, R.id.tv_confirm);
            // Only the sends within the allowance are waited on; the last one must not finish the
            // screen.
            if (i < Content.COVER_DAILY) {
                waitFor("the post", upload::isFinishing);
            }
        }
        waitFor("the 2007 dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_time) != null);
        // The expected reopening time is midnight at the start of tomorrow in the device's zone,
        // in epoch seconds, narrowed to int because DateUtil.EtoTimeDy takes one.
        long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(DateUtil.EtoTimeDy((int) tomorrow), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_time)).getText().toString());
        assertFalse(upload.isFinishing());

        // The account deleted on another phone meanwhile: the server's refusal is shown and the
        // screen is free again.
        upload = open(UploadPhotoActivity.class);
        type(upload, R.id.edt_content, "还在吗");
        RequestApi api = AppDriver.api();
        // Code type 4 is requested and then used for the log-off call, deleting the account behind
        // the open screen's back.
        api.getSendSms(data(new JSONObject().put("codeType", 4).put("phone", phone))).execute();
        api.getLogOff(data(new JSONObject().put("phone", phone).put("msgCode", ApiServer.smsCode(phone, 4)))).execute();
        click(upload, R.id.tv_confirm);
        waitForToast("请先登录");
        // Every dialog shown so far is checked, so a loading dialog left up after the refusal
        // fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog stays", d instanceof MiniLoadingDialog && d.isShowing());
        }
    }

    /**
     * Wraps the given nleeUser object as the request body, adds the app's public parameters and
     * runs the result through RSAUtils.getEntryData, as the app does for its own calls.
     */
    private static String data(JSONObject nleeUser) throws Exception {
        return RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject().put("body", new JSONObject().put("nleeUser", nleeUser))));
    }
}
