/*
 * Drives CommunityDetailActivity and the screens it and the feed open, under Robolectric. Each
 * test calls AppDriver.boot first, publishes its own post as author() through
 * FeedJobsTest.publish, then switches to a fresh user with AppDriver.newUser before opening any
 * screen, so the post is seen from another account. Requests finish on later looper turns, so
 * results are awaited with waitFor and idle instead of read right after a click. Tests that go
 * through a reward ad call sdks() before anything else; watchAd, openPost and install are shared
 * with other test classes.
 */
package com.torsalio.wallpaper.activity.detail;

import static com.torsalio.wallpaper.AppDriver.api;
import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.sdks;
import static com.torsalio.wallpaper.AppDriver.text;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.author;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.entry;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.newest;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.page;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.plateList;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.post;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.ImageInfoActivity;
import com.torsalio.wallpaper.activity.home.ImageInfoAllActivity;
import com.torsalio.wallpaper.activity.home.VideoPlayerActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.CommentDetailBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.server.ApiServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** A post's jobs: CommunityDetailActivity and the screens it and the feed open. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    /**
     * Two picture addresses on the files server that publish attaches to posts;
     * unlockHiddenContent uses PIC twice to get three pictures.
     */
    private static final String PIC = ApiServer.FILES_URL + "pic/1.png", PIC2 = ApiServer.FILES_URL + "pic/2.png";

    /** From the feed: the post with its pictures and comments, the picture preview, a video. */
    @Test
    public void openAPost() throws Exception {
        AppDriver.boot();
        // Arguments after the text are the hide flag and the latitude and longitude, then the
        // media addresses in order; the random suffix keeps the text unique, so the feed's top row
        // can be matched to this post even when earlier posts exist.
        String text = publish(author(), "两张图和一段视频 " + Math.random(), 0, 0, 0, PIC, PIC2,
                ApiServer.FILES_URL + "clip.mp4");
        AppDriver.newUser();
        MainActivity main = open(MainActivity.class);
        // The feed list is taken from page 2 of the main view pager.
        RecyclerView feed = page(main.findViewById(R.id.view_pager), 2);
        waitFor("the new post on top", () -> feed.getChildCount() > 0 && text.equals(text(feed.getChildAt(0), R.id.tv_content)));

        // Its video plays in VideoPlayerActivity.
        RecyclerView grid = feed.getChildAt(0).findViewById(R.id.image_recyclerview);
        // Grid cells follow publish order, so cell 2 is the clip after PIC and PIC2.
        click(grid.getChildAt(2));
        Activity video = next(main);
        assertEquals(VideoPlayerActivity.class, video.getClass());
        assertTrue(((VideoView) video.findViewById(R.id.player_view)).isPlaying());

        // The row opens the post: its text, pictures and comment count.
        click(feed.getChildAt(0));
        Activity post = next(main);
        waitFor("the post", () -> text.equals(text(post, R.id.tv_content)));
        RecyclerView images = post.findViewById(R.id.image_recyclerview);
        // Three items: the two pictures and the video.
        assertEquals(3, images.getAdapter().getItemCount());
        // A just-published post has no comments yet.
        assertEquals("全部评论·0", text(post, R.id.tv_comment));

        // A picture opens the preview at that picture, with the watermark.
        idle(200);
        click(images.getChildAt(1));
        Activity preview = next(post);
        assertEquals(ImageInfoActivity.class, preview.getClass());
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The tapped cell was index 1, shown 1-based in the counter as "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(preview, R.id.ltAddDot));

        // With location allowed and no fix, the post loads once the location request times out (30 s).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The GPS provider is on but no location is ever set, so the screen waits for a fix that
        // never arrives.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(feed.getChildAt(0));
        Activity located = next(main);
        // Before the timeout the post is not loaded yet, so tv_content does not hold its text.
        assertFalse(text.equals(text(located, R.id.tv_content)));
        // Meanwhile 更多 does nothing.
        click(located, R.id.iv_more);
        // Advances the main looper clock by 30 s in one step, so the location timeout fires
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor("the post after the location timeout", () -> text.equals(text(located, R.id.tv_content)));
    }

    /** A comment, one with a picture (uploaded to OSS), a reply to the first, a like on the second; the counts follow. */
    @Test
    public void commentReplyAndLike() throws Exception {
        AppDriver.boot();
        publish(author(), "等你评论", 0, 0, 0);
        String id = newest().getId();
        AppDriver.newUser();
        Activity post = openPost(id);
        RecyclerView comments = post.findViewById(R.id.commit_recyclerview);
        send(post, "沙发");
        // Each comment takes two rows in the node adapter, the comment and its reply footer, so
        // one comment gives a count of 2; newest comments come first at row 0.
        waitFor("the comment", () -> comments.getAdapter().getItemCount() == 2 && "沙发".equals(text(row(comments, 0), R.id.tv_content)));

        // A picture from the gallery goes up to OSS with the comment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(post, R.id.iv_pic);
        // Confirms the dialog that opens before the gallery, once the storage permission above is
        // granted.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppDriver.pickPictures(post, "photo.png");
        assertTrue(post.findViewById(R.id.rl_image).isShown());
        send(post, "配图");
        waitFor("the comment with its picture", () -> "配图".equals(text(row(comments, 0), R.id.tv_content)));
        CommentDetailBean.CommentListBean pictured = (CommentDetailBean.CommentListBean) ((BaseNodeAdapter) comments.getAdapter()).getData().get(0);
        // The stored picture address starts with the object-storage host, which shows the picture
        // went through the upload.
        assertTrue(pictured.getImgList().startsWith("http://wallpaper.oss.api.example:7006/"));
        assertTrue(row(comments, 0).findViewById(R.id.comment_image).isShown());
        try (okhttp3.Response object = new OkHttpClient().newCall(new Request.Builder().url(pictured.getImgList()).build()).execute()) {
            // Downloading that address and comparing the bytes with the picked file checks that
            // the upload kept the file unchanged.
            assertTrue(Arrays.equals(Files.readAllBytes(new File(post.getFilesDir(), "photo.png").toPath()), object.body().bytes()));
        }
        // A text-only comment after it goes without the picture.
        send(post, "没图");
        waitFor("the text-only comment", () -> "没图".equals(text(row(comments, 0), R.id.tv_content)));
        // The text-only comment shows no picture, so the picture chosen earlier was not sent
        // again.
        assertFalse(row(comments, 0).findViewById(R.id.comment_image).isShown());

        // A reply to 沙发: it shows under it once opened.
        click(row(comments, 4).findViewById(R.id.ll_reply));
        // The reply hint names the comment's author, here the same new user who wrote 沙发.
        assertEquals("回复" + UserManager.getUser(post).getUserName(), ((EditText) post.findViewById(R.id.edt_input)).getHint().toString());
        send(post, "谢谢");
        waitFor("the reply count", () -> "展开1条回复".equals(text(row(comments, 5), R.id.more_tvMore)));
        click(row(comments, 5).findViewById(R.id.more_layoutOpen));
        // Seven rows: the six above plus the opened reply, which takes row 5 under 沙发 and pushes
        // the footer to 6.
        waitFor("the reply", () -> comments.getAdapter().getItemCount() == 7 && "谢谢".equals(text(row(comments, 5), R.id.tv_content)));

        // A like on 配图.
        click(row(comments, 2).findViewById(R.id.ll_upvote));
        // Row 2 is 配图, whose like count goes from 0 to 1.
        waitFor("the like count", () -> "1".equals(text(row(comments, 2), R.id.tv_upvote)));
        assertTrue(row(comments, 2).findViewById(R.id.iv_upvote).isSelected());
        // The backend counts the three top-level comments; the reply does not add to it.
        assertEquals(3, post(id).getCommentTimes());

        // With ten more replies, the post opened again shows 沙发's replies ten at a time.
        String sofa = ((CommentDetailBean.CommentListBean) ((BaseNodeAdapter) comments.getAdapter()).getData().get(4)).getId();
        // Replies 2 to 11 are ten more, eleven in all with 谢谢; they go straight through the API
        // with 沙发's id.
        for (int i = 2; i <= 11; i++) {
            api().saveCommentReply(entry(new JSONObject().put("commentReply", new JSONObject().put("commentId", sofa)
                    .put("content", "第" + i + "条回复")))).execute();
        }
        // A fresh screen loads the comments again, with every reply collapsed.
        Activity again = openPost(id);
        RecyclerView all = again.findViewById(R.id.commit_recyclerview);
        // Six rows are the three comments and their footers; the footer shows all eleven replies.
        waitFor("the reply count", () -> all.getAdapter().getItemCount() == 6 && "展开11条回复".equals(text(row(all, 5), R.id.more_tvMore)));
        click(row(all, 5).findViewById(R.id.more_layoutOpen));
        // 16 = 6 rows plus the first ten replies; the footer follows them at row 15.
        waitFor("ten replies", () -> all.getAdapter().getItemCount() == 16);
        assertEquals("展开更多回复", text(row(all, 15), R.id.more_tvMore));
        click(row(all, 15).findViewById(R.id.more_layoutOpen));
        // 17 = the eleventh reply added; it takes row 15 and pushes the footer to 16.
        waitFor("the eleventh reply", () -> all.getAdapter().getItemCount() == 17 && "第11条回复".equals(text(row(all, 15), R.id.tv_content)));
    }

    /** A hidden picture and text: after the reward ad the post shows them, and the backend keeps it unlocked. */
    @Test
    public void unlockHiddenContent() throws Exception {
        AppDriver.boot();
        sdks();
        // Hide flag 1 with three pictures.
        String text = publish(author(), "看广告才能看到", 1, 0, 0, PIC, PIC2, PIC);
        String id = newest().getId();
        AppDriver.newUser();
        Activity post = openPost(id);
        assertEquals("文字内容已隐藏", text(post, R.id.tv_content));
        RecyclerView images = post.findViewById(R.id.image_recyclerview);
        // The first picture carries the lock overlay ll_check.
        assertTrue(images.getChildAt(0).findViewById(R.id.ll_check).isShown());
        // Meanwhile the preview leaves the hidden picture out and opens at the one tapped.
        click(images.getChildAt(1));
        Activity preview = next(post);
        // The tapped cell was index 1; with the hidden picture left out only two pages remain, so
        // the pager opens at 0 and counts "1/2".
        assertEquals(0, ((ViewPager) preview.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("1/2", text(preview, R.id.ltAddDot));

        // ll_open starts the reward ad that unlocks the post.
        click(post, R.id.ll_open);
        watchAd(post);
        waitFor("the hidden text", () -> text.equals(text(post, R.id.tv_content)));
        assertEquals(View.GONE, images.getChildAt(0).findViewById(R.id.ll_check).getVisibility());
        // The reward dialog reports the gold given for the ad.
        assertEquals("+100金币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_num));
        // The backend's copy of the post now has its hide flag cleared, so the unlock is kept
        // beyond this screen.
        assertFalse(post(id).isHideFlag());

        // A post of hidden text alone unlocks the same way.
        api().getUploadImage(null, "", author(), "", "{\"content\":\"只有文字\",\"hide\":1}", "", 0, "", "", "", 0, 0, 9001).execute();
        Activity textOnly = openPost(newest().getId());
        click(textOnly, R.id.ll_open);
        watchAd(textOnly);
        waitFor("the hidden text", () -> "只有文字".equals(text(textOnly, R.id.tv_content)));
    }

    /** Share: WeChat session and moments get the post's link, title and picture, so does QQ; copy fills the clipboard. */
    @Test
    public void shareAPost() throws Exception {
        AppDriver.boot();
        sdks();
        publish(author(), "分享给朋友", 0, 0, 0);
        CommunityBean.CommunityListBean shared = newest();
        // The link the share must carry, built from the post's id.
        String link = "http://web.app.example/sharetz/?id=" + shared.getId();
        AppDriver.newUser();
        String title = UserManager.getUser(RuntimeEnvironment.getApplication()).getUserName() + "向你分享了图片";
        // WeChat (signed as the WeChat SDK checks) and QQ are on the phone.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        install("com.tencent.mm", new Signature((String) signature.get(null)));
        install(Tencent.QQ_PACKAGE);
        Activity post = openPost(shared.getId());
        // Index 0 shares to a chat session and index 1 to moments, matching the scenes asserted
        // below.
        int[] targets = {R.id.ll_wx, R.id.ll_friend};
        for (int i = 0; i < targets.length; i++) {
            click(post, R.id.ll_share);
            click(ShadowDialog.getLatestDialog().findViewById(targets[i]));
            Intent[] toWeChat = new Intent[1];
            // The one-element array lets the lambda store the started intent, since a lambda may
            // only capture effectively final locals.
            waitFor("WeChat", () -> (toWeChat[0] = shadowOf(post).getNextStartedActivity()) != null);
            assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat[0].getExtras());
            assertEquals(i == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            assertEquals(title, req.message.title);
            // Non-empty thumbnail bytes show a picture was loaded and attached.
            assertTrue(req.message.thumbData.length > 0);
        }
        click(post, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        Intent toQQ = shadowOf(post).getNextStartedActivity();
        assertEquals(Tencent.QQ_PACKAGE, toQQ.getComponent().getPackageName());
        // QQ gets the link, the title and the post's first picture address as extras.
        assertEquals(List.of(link, title, shared.getImgList().get(0).getImageUrl()),
                List.of(toQQ.getStringExtra("targetUrl"), toQQ.getStringExtra("title"), toQQ.getStringExtra("imageUrl")));
        // A post without pictures shares its author's head.
        api().getUploadImage(null, "", author(), "", "{\"content\":\"没有图片\"}", "", 0, "", "", "", 0, 0, 9001).execute();
        CommunityBean.CommunityListBean words = newest();
        Activity textOnly = openPost(words.getId());
        click(textOnly, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        // With no picture the author's head image address is shared instead.
        assertEquals(words.getHeadImg(), shadowOf(textOnly).getNextStartedActivity().getStringExtra("imageUrl"));

        // Copy is tried on the first post's screen, which is still open.
        click(post, R.id.ll_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy));
        assertEquals("已复制到粘贴板", AppDriver.toast());
        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A quick report and the full form on a post, the copyright guide, the form on a picture; the backend keeps them. */
    @Test
    public void reportAPostAndAPicture() throws Exception {
        AppDriver.boot();
        publish(author(), "被举报的动态", 0, 0, 0);
        String id = newest().getId();
        AppDriver.newUser();
        Activity post = openPost(id);
        reportMenu(post, R.id.ll_report);
        // tv_report2 submits a quick report at once; tv_report1 below opens the full form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report2));
        AppDriver.waitForToast("提交成功");
        reportMenu(post, R.id.ll_report);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report1));
        fillReport(next(post), R.id.tv_reason1, "盗用了我的图");
        // The post's reports in the order kept: the quick one as "1", then the form's entry with
        // its type, reason and text.
        assertEquals(List.of("1", "0 侵犯版权 盗用了我的图"), ApiServer.reports(id));

        // The copyright notice links to the complaint guide.
        reportMenu(post, R.id.ll_copyright);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        Intent guide = shadowOf(post).getNextStartedActivity();
        // The web screen receives its address in the "web_view_url" extra.
        assertEquals("https://app.example/complain.html", guide.getStringExtra("web_view_url"));

        // A picture of a plate, from HeadAllDetailActivity's info sheet.
        HomeHeadListBean.HeadImageStoreListBean picture = plateList("动漫").get(0);
        // Opens the plate's first picture with the extras HeadAllDetailActivity reads.
        Activity detail = open(new Intent(post, HeadAllDetailActivity.class).putExtra("beginIndex", 0)
                .putExtra("wPlate", "动漫").putExtra("storeType", 0).putExtra("HeadImageStoreListBean", picture));
        click(detail, R.id.ll_info);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_report));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report1));
        fillReport(next(detail), R.id.tv_reason2, "内容不适");
        // A picture's reports are kept under its numeric id as text.
        assertEquals(List.of("0 内容违规 内容不适"), ApiServer.reports(String.valueOf(picture.getId())));
    }

    /** Download: after a reward ad for others (HeadAllDetailActivity, HeadDetailActivity), directly for a VIP (ImageInfoAllActivity). */
    @Test
    public void downloadAPicture() throws Exception {
        AppDriver.boot();
        sdks();
        publish(author(), "可以下载的图", 0, 0, 0);
        CommunityBean.CommunityListBean shared = newest();
        // newUser returns the phone number, which vipAds uses below.
        String phone = AppDriver.newUser();
        Context app = RuntimeEnvironment.getApplication();

        // A plate's picture: the ad, its gold, then the file.
        Activity plate = open(new Intent(app, HeadAllDetailActivity.class).putExtra("beginIndex", 0).putExtra("wPlate", "动漫")
                .putExtra("storeType", 0).putExtra("HeadImageStoreListBean", plateList("动漫").get(0)));
        // The output streams are registered before the click so the saved picture lands in saved.
        ByteArrayOutputStream saved = nextSaved(plate);
        click(plate, R.id.ll_confirm);
        watchAd(plate);
        AppDriver.waitForToast("保存成功");
        assertTrue(saved.size() > 0);
        // The gold dialog shows the reward for the ad.
        assertEquals("+100金币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_num));

        // A post's picture: the ad, then 下载图片 in the gold dialog.
        Activity pictures = open(new Intent(app, HeadDetailActivity.class).putExtra("index", 0).putExtra("CommunityListBean", shared));
        saved = nextSaved(pictures);
        // Clears earlier toasts so waitForToast waits for this save's toast.
        ShadowToast.reset();
        click(pictures, R.id.ll_confirm);
        watchAd(pictures);
        // Waits until the latest dialog is the gold dialog, the one holding tv_agree.
        waitFor("the gold dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        AppDriver.waitForToast("保存成功");
        assertTrue(saved.size() > 0);

        // A VIP saves a VIP picture from the preview without an ad (no ad result is handed back).
        ApiServer.vipAds(phone, 5);
        Activity vipPlate = open(new Intent(app, HeadAllDetailActivity.class).putExtra("beginIndex", 0).putExtra("wPlate", "VIP壁纸")
                .putExtra("storeType", 0).putExtra("HeadImageStoreListBean", plateList("VIP壁纸").get(0)));
        ViewPager pager = vipPlate.findViewById(R.id.viewPager);
        // Waits until the pager holds its single page before reaching into it.
        waitFor("the pager", () -> pager.getChildCount() == 1);
        click(pager.getChildAt(0).findViewById(R.id.root));
        Activity preview = next(vipPlate);
        assertEquals(ImageInfoAllActivity.class, preview.getClass());
        // A fresh stream for the preview, which saves without an ad.
        saved = nextSaved(preview);
        ShadowToast.reset();
        click(preview, R.id.iv_download);
        AppDriver.waitForToast("保存成功");
        assertTrue(saved.size() > 0);
    }

    /** The preview's watermark goes after a reward ad (ad type 8 for a post's picture). */
    @Test
    public void removeThePreviewWatermark() throws Exception {
        AppDriver.boot();
        sdks();
        publish(author(), "带水印预览", 0, 0, 0);
        AppDriver.newUser();
        Activity post = openPost(newest().getId());
        click(((RecyclerView) post.findViewById(R.id.image_recyclerview)).getChildAt(0));
        ImageInfoActivity preview = (ImageInfoActivity) next(post);
        // The watermark view img_sy sits in the preview's first fragment.
        View watermark = preview.getFragments().get(0).getView().findViewById(R.id.img_sy);
        assertTrue(watermark.isShown());
        // Clears earlier dialogs, so the wait below can only be met by a dialog shown after the
        // ad.
        ShadowDialog.reset();
        click(watermark);
        // watchAd returns the intent that started the ad, whose adType extra tells which reward
        // was asked for.
        assertEquals(8, watchAd(preview).getIntExtra("adType", -1));
        assertFalse(watermark.isShown());
        waitFor("the gold", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("+100金币", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_num));
    }

    /** The post's place opens AMap's route planner with its coordinates; without AMap a toast says so. */
    @Test
    public void goToAPostsPlace() throws Exception {
        AppDriver.boot();
        // Latitude 31.2304 and longitude 121.4737 are stored with the post.
        publish(author(), "这里风景好", 0, 31.2304, 121.4737);
        String id = newest().getId();
        AppDriver.newUser();
        Activity post = openPost(id);
        assertTrue(text(post, R.id.tv_loc).startsWith("测试地点"));
        click(post, R.id.tv_loc);
        // Without the map package installed the click only shows a toast.
        assertEquals("尚未安装高德地图", AppDriver.toast());
        install("com.autonavi.minimap");
        click(post, R.id.tv_loc);
        Intent map = shadowOf(post).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        Uri route = map.getData();
        // The route comes as a URI whose dlat, dlon and dname query parameters carry the post's
        // coordinates and place name.
        assertEquals(List.of("amapuri", "31.2304", "121.4737", "测试地点"),
                List.of(route.getScheme(), route.getQueryParameter("dlat"), route.getQueryParameter("dlon"), route.getQueryParameter("dname")));
    }

    /** Where the gallery's next pictures are written: MediaStore has no provider here, its inserts are numbered from 1. */
    private static ByteArrayOutputStream nextSaved(Activity screen) {
        // Registers one buffer for every image id from 1 up to the current insert count plus four,
        // so the next few inserts all write into it whichever id they get; e.g. after 2 inserts,
        // ids 1 to 6 are covered.
        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int id = 1; id < resolver.getInsertStatements().size() + 5; id++) {
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), out);
        }
        return out;
    }

    /** The post's 更多 menu, then one of its entries. */
    private static void reportMenu(Activity post, int entry) {
        click(post, R.id.iv_more);
        // Picks the entry from the popup window shown last.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    /** The report form: past its guide, a reason and a text, then 提交; it closes once the backend has it. */
    private static void fillReport(Activity form, int reason, String text) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(form, reason);
        AppDriver.type(form, R.id.edt_input, text);
        click(form, R.id.tv_confirm);
        AppDriver.waitForToast("提交成功");
        waitFor("the form to close", form::isFinishing);
    }

    /**
     * Registers a package with the shadow package manager so the app sees it as installed; without
     * signature arguments the array is empty.
     */
    static void install(String packageName, Signature... signatures) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.signatures = signatures;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Watches the reward ad the screen started for result 7710 to its end, and hands the result back. */
    public static Intent watchAd(Activity from) {
        // A one-element array lets the lambda keep the matching request between polls.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor("the reward ad", () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            // Started activities with another request code are taken off the queue and skipped.
            if (next != null && next.requestCode == 7710) started[0] = next;
            return started[0] != null;
        });
        Activity ad = open(started[0].intent);
        View decor = ad.getWindow().getDecorView();
        // The ad's close control carries the tag "close" and is waited for until it is shown.
        waitFor("the ad's end", () -> decor.findViewWithTag("close") != null && decor.findViewWithTag("close").isShown());
        click(decor.findViewWithTag("close"));
        assertTrue(ad.isFinishing());
        // Hands the ad's result code and data back to the screen as its onActivityResult would
        // receive them.
        shadowOf(from).receiveResult(started[0].intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle(200);
        // Returns the intent that started the ad so callers can read its extras, such as adType.
        return started[0].intent;
    }

    /** Opens the post as a feed row does. */
    static Activity openPost(String id) {
        Activity post = open(new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class).putExtra("id", id));
        // A non-empty author name is taken as the post having loaded.
        waitFor("the post", () -> !text(post, R.id.tv_name).isEmpty());
        return post;
    }

    /** Types the text and sends it from the keyboard. */
    private static void send(Activity post, String text) {
        EditText input = post.findViewById(R.id.edt_input);
        input.setText(text);
        // Calling onEditorAction with IME_ACTION_SEND triggers the screen's editor-action listener
        // as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(100);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the row bound and laid out; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
