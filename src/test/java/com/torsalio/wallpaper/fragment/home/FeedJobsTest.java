package com.torsalio.wallpaper.fragment.home;

import static com.torsalio.wallpaper.AppDriver.api;
import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.activity.me.HistoryRecordActivity;
import com.torsalio.wallpaper.activity.me.MeCollectActivity;
import com.torsalio.wallpaper.adapter.CommunityListAdapter;
import com.torsalio.wallpaper.adapter.HeadListAdapter;
import com.torsalio.wallpaper.adapter.HomeListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.fragment.DFragment;
import com.torsalio.wallpaper.fragment.home.draw.PictureOriginalFragment;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The home feed's jobs, driven through MainActivity's 首页 tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /** 关注 / 热门 / 动态: pages load, refresh, load more; the filter dialog; the bar scrolls back to top. */
    @Test
    public void browseTheHomeTabs() throws Exception {
        AppDriver.boot();
        // Eleven posts of three authors, the first two with a hidden picture, at a spot nobody else posts from.
        double lat = 20 + Math.random() * 10, lon = 80 + Math.random() * 10;
        List<String> texts = new ArrayList<>();
        for (int author = 0; author < 3; author++) {
            String onlyId = author();
            for (int i = 0; i < (author < 2 ? 5 : 1); i++) {
                texts.add(publish(onlyId, "第" + texts.size() + "条 " + lat, texts.size() < 2 ? 1 : 0, lat, lon));
            }
        }
        AppDriver.newUser();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat + 0.001);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = AppDriver.open(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView nearby = page(pager, 2);
        // 动态 lists the newest posts, ten a page; pulling up loads the next page.
        waitFor("the 动态 feed", () -> posts(nearby).size() == 10);
        assertEquals(texts.get(10), posts(nearby).get(0));
        // The first page's ninth row ranks comments: an entry opens its comment's post.
        AuthorLabelBean labels = api().getShowAuthorLabel(entry(new JSONObject())).execute().body();
        int entry = 0;
        while (labels.getCommentLabelRank().get(entry).getId().equals(labels.getCommunityLabelRank().get(entry).getId())) {
            entry++;
        }
        nearby.scrollToPosition(8);
        idle(100);
        RecyclerView comments = nearby.getLayoutManager().findViewByPosition(8).findViewById(R.id.tag_recyclerview);
        click(comments.getLayoutManager().findViewByPosition(entry));
        assertEquals(labels.getCommentLabelRank().get(entry).getId(), shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) nearby.getParent();
        waitFor("the pull", refresh::autoLoadMore);
        waitFor("page 2", () -> posts(nearby).size() > 10);
        assertEquals(texts.get(0), posts(nearby).get(10));

        // The filter: within 1 km, hidden content only. The location it needs is asked for first.
        click(main, R.id.iv_meau);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView distances = filter.findViewById(R.id.recyclerview);
        click(distances.getChildAt(1));
        click(filter.findViewById(R.id.tv_hidden));
        click(filter.findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("hidden posts within 1 km", () -> posts(nearby).equals(List.of(texts.get(1), texts.get(0))));
        assertEquals("文字内容已隐藏", rowText(nearby, 0, R.id.tv_content));
        assertEquals("距离你111.0米", rowText(nearby, 0, R.id.tv_loc));
        // Then all content again.
        click(main, R.id.iv_meau);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_all));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        waitFor("all posts within 1 km", () -> posts(nearby).size() == 10 && posts(nearby).get(0).equals(texts.get(10)));

        // A new post shows on top after a pull to refresh.
        texts.add(publish(author(), "刚发的 " + lat, 0, lat, lon));
        waitFor("the pull", refresh::autoRefresh);
        waitFor("the refreshed feed", () -> posts(nearby).indexOf(texts.get(11)) == 0);

        // Tapping the bar scrolls the feed back to the top.
        nearby.scrollToPosition(9);
        idle(200);
        click(main, R.id.root);
        idle(1000);
        assertEquals(0, ((LinearLayoutManager) nearby.getLayoutManager()).findFirstVisibleItemPosition());

        // 热门 lists posts too; 关注 is empty for a user who follows nobody.
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView hot = page(pager, 1);
        waitFor("the 热门 feed", () -> posts(hot).size() == 10);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        waitFor("the empty 关注 feed", () -> view(pager, 0).findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
    }

    /** 图墙: the wallpaper circles, a plate's grid, HeadAllDetailActivity over it; a like there is kept, and 我的收藏 lists it. */
    @Test
    public void browseThePictureWall() throws Exception {
        AppDriver.boot();
        AppDriver.sdks();
        publish(author(), "十二张原创", 0, 0, 0, Collections.nCopies(12, ApiServer.FILES_URL + "pic/1.png").toArray(new String[0]));
        AppDriver.newUser();
        MainActivity main = AppDriver.open(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        ViewPager wall = view(main.findViewById(R.id.view_pager), 3).findViewById(R.id.view_pager);
        // 原创 shows the posts' pictures, a full first page with the feed ad (loaded before it) at 10;
        // 壁纸 the wallpaper plates as circles.
        waitFor("the 原创 grid", () -> page(wall, 0).getAdapter().getItemCount() == 13);
        assertNotNull(((HeadListAdapter) page(wall, 0).getAdapter()).getData().get(10).getTtFeedAd());
        // Recreated, as on a rotation, the restored 原创 page keeps its plate and opens its pictures on it.
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) turned.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        waitFor("its 原创 grid", () -> originals(turned.get()).getAdapter().getItemCount() == 13);
        turned.recreate();
        waitFor("the restored grid", () -> originals(turned.get()).getAdapter().getItemCount() == 13);
        RecyclerView restored = originals(turned.get());
        click(restored.getChildAt(0));
        assertEquals("最新", shadowOf(turned.get()).getNextStartedActivity().getStringExtra("wPlate"));
        turned.destroy();
        ((TabLayout) view(main.findViewById(R.id.view_pager), 3).findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView circles = page(wall, 1);
        waitFor("the wallpaper circles", () -> circles.getAdapter().getItemCount() == 3);
        assertEquals("风景", ((TextView) circles.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(circles.getChildAt(0));
        Activity plate = AppDriver.next(main);
        assertEquals("风景", ((TextView) plate.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = plate.findViewById(R.id.home_recyclerview);
        waitFor("the plate's pictures", () -> grid.getAdapter().getItemCount() > 1);
        click(grid.getChildAt(1));
        Activity detail = AppDriver.next(plate);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        waitFor("the pictures' pager", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == grid.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        HomeHeadListBean.HeadImageStoreListBean shown = ((HeadListAdapter) grid.getAdapter()).getData().get(1);
        click(detail, R.id.ll_zan);
        waitFor("the like", () -> detail.findViewById(R.id.iv_zan).isSelected());
        assertEquals(1, plateList("风景").stream().filter(b -> b.getId() == shown.getId()).findFirst().get().getLikeType());

        // Swiped to the first picture, then pulled for more (the plate has no more): a like is that picture's.
        HomeHeadListBean.HeadImageStoreListBean first = ((HeadListAdapter) grid.getAdapter()).getData().get(0);
        pager.setCurrentItem(0);
        SmartRefreshLayout more = detail.findViewById(R.id.recharge_details_smart);
        waitFor("the pull", more::autoLoadMore);
        waitFor("the load", () -> more.getState() == RefreshState.None);
        click(detail, R.id.ll_zan);
        waitFor("the like", () -> detail.findViewById(R.id.iv_zan).isSelected());
        assertEquals(1, plateList("风景").stream().filter(b -> b.getId() == first.getId()).findFirst().get().getLikeType());
        // Back on the picture liked first, it shows liked.
        pager.setCurrentItem(1);
        assertTrue(detail.findViewById(R.id.iv_zan).isSelected());

        // 我的收藏 lists it liked; unliking there lowers its count.
        Activity collected = AppDriver.open(MeCollectActivity.class);
        RecyclerView papers = page(collected.findViewById(R.id.view_pager), 0);
        waitFor("the liked wallpapers", () -> papers.getAdapter().getItemCount() == 2);
        click(papers.getChildAt(0));
        Activity liked = AppDriver.next(collected);
        assertTrue(liked.findViewById(R.id.iv_zan).isSelected());
        assertEquals("1", AppDriver.text(liked, R.id.tv_num));
        click(liked, R.id.ll_zan);
        waitFor("the unlike", () -> !liked.findViewById(R.id.iv_zan).isSelected());
        assertEquals("0", AppDriver.text(liked, R.id.tv_num));
    }

    /** 记录 (HistoryRecordActivity): the wallpaper pager acts on the wallpaper shown; a small emoji set opens. */
    @Test
    public void browseTheRecords() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        Activity records = AppDriver.open(HistoryRecordActivity.class);
        ViewPager tabs = records.findViewById(R.id.view_pager);
        RecyclerView papers = page(tabs, 0);
        waitFor("the wallpapers", () -> papers.getAdapter().getItemCount() > 1);
        click(papers.getChildAt(0));
        Activity detail = AppDriver.next(records);
        // Swiped to the second wallpaper: a like is its, and an unlike takes the count back.
        RecyclerView pager = detail.findViewById(R.id.image_recyclerview);
        pager.scrollToPosition(1);
        idle(200);
        View shown = pager.getLayoutManager().findViewByPosition(1);
        HomeListBean.WallpaperStoreListBean second = ((HomeListAdapter) papers.getAdapter()).getData().get(1);
        click(shown.findViewById(R.id.ll_zan));
        waitFor("the like", () -> shown.findViewById(R.id.iv_zan).isSelected());
        assertEquals(List.of(second.getId()), api().getColletPaper(entry(new JSONObject().put("searchCriteria", new JSONObject())
                .put("storeConfig", new JSONObject().put("storeType", 0)))).execute().body().getMyLikeWallPaperList()
                .stream().map(b -> b.getId()).collect(Collectors.toList()));
        click(shown.findViewById(R.id.ll_zan));
        waitFor("the unlike", () -> !shown.findViewById(R.id.iv_zan).isSelected());
        assertEquals(String.valueOf(second.getUserLike()), AppDriver.text(shown, R.id.tv_num));

        // 表情包: a set smaller than a page opens on the emoji tapped.
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView emojis = page(tabs, 2);
        waitFor("the emojis", () -> emojis.getAdapter().getItemCount() > 1);
        click(emojis.getChildAt(1));
        Activity emoji = AppDriver.next(records);
        ViewPager pages = emoji.findViewById(R.id.viewPager);
        waitFor("the emojis' pager", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == emojis.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
        // A like there stays with its emoji when the pager comes back to it.
        click(emoji, R.id.ll_zan);
        waitFor("the like", () -> emoji.findViewById(R.id.iv_zan).isSelected());
        pages.setCurrentItem(0);
        pages.setCurrentItem(1);
        assertTrue(emoji.findViewById(R.id.iv_zan).isSelected());
    }

    /** In the feed: 顶 and 踩 a post and collect it; like it on its page; it shows under 收藏 in DFragment. */
    @Test
    public void voteLikeAndCollectAPost() throws Exception {
        AppDriver.boot();
        String text = publish(author(), "投票收藏 " + Math.random(), 0, 0, 0);
        MainActivity main = AppDriver.open(MainActivity.class);
        RecyclerView feed = page(main.findViewById(R.id.view_pager), 2);
        waitFor("the new post on top", () -> text.equals(posts(feed).get(0)));
        // A guest's vote asks for a login; once logged in, the same feed's votes go through.
        click(feed.getChildAt(0).findViewById(R.id.ll_top));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppDriver.newUser();
        String id = ((CommunityListAdapter) feed.getAdapter()).getData().get(0).getId();
        // 热门 loaded too, with another post on top.
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        RecyclerView hot = page(main.findViewById(R.id.view_pager), 1);
        waitFor("the 热门 feed", () -> posts(hot).size() > 0);
        tabs.getTabAt(2).select();
        CommunityBean.CommunityListBean hottest = ((CommunityListAdapter) hot.getAdapter()).getData().get(0);
        assertNotEquals(id, hottest.getId());
        for (int[] vote : new int[][]{{R.id.ll_top, R.id.tv_top, R.id.iv_top}, {R.id.ll_trample, R.id.tv_trample, R.id.iv_trample},
                {R.id.ll_upvote, R.id.tv_upvote, R.id.iv_upvote}}) {
            click(feed.getChildAt(0).findViewById(vote[0]));
            waitFor("the count", () -> "1".equals(rowText(feed, 0, vote[1])));
            assertTrue(feed.getChildAt(0).findViewById(vote[2]).isSelected());
        }
        // 顶 counts once: a second tap sends nothing.
        click(feed.getChildAt(0).findViewById(R.id.ll_top));
        idle(500);
        assertEquals("1", rowText(feed, 0, R.id.tv_top));

        click(feed.getChildAt(0));
        Activity post = AppDriver.next(main);
        waitFor("the post", () -> post.findViewById(R.id.tv_name).isShown() && !((TextView) post.findViewById(R.id.tv_content)).getText().toString().isEmpty());
        click(post, R.id.ll_like);
        waitFor("the like", () -> post.findViewById(R.id.iv_like).isSelected());
        waitFor("the feed row's like", () -> ((CommunityListAdapter) feed.getAdapter()).getData().get(0).getLikeType() == 1);
        // 热门's top row, another post, keeps its own like state.
        assertEquals(0, hottest.getLikeType());

        CommunityBean.CommunityListBean held = post(id);
        assertEquals(List.of(1, 1, 1, 1, 1, 1), List.of(held.getDingType(), held.getDingTimes(), held.getCaiType(),
                held.getUpvoteType(), held.getCollectionTimes(), held.getLikeType()));

        // 我的 → 收藏 → 动态 lists the collected post.
        View me = me(main);
        ((TabLayout) me.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle(300);
        RecyclerView collected = page(view(me.findViewById(R.id.view_pager), 2).findViewById(R.id.view_pager), 0);
        waitFor("the collected post", () -> collected.getAdapter().getItemCount() == 1);
        assertEquals(text, rowText(collected, 0, R.id.tv_content));
    }

    /** One's own post, deleted from the feed: it leaves the feed, the backend and the profile's 动态. */
    @Test
    public void deleteOwnPost() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        String me = UserManager.getUser(RuntimeEnvironment.getApplication()).getOnlyId();
        String kept = publish(me, "留着的 " + Math.random(), 0, 0, 0);
        String gone = publish(me, "要删的 " + Math.random(), 0, 0, 0);
        String id = newest().getId();
        MainActivity main = AppDriver.open(MainActivity.class);
        RecyclerView feed = page(main.findViewById(R.id.view_pager), 2);
        waitFor("my posts on top", () -> posts(feed).size() > 1 && posts(feed).subList(0, 2).equals(List.of(gone, kept)));
        assertEquals(View.GONE, feed.getChildAt(0).findViewById(R.id.tv_atten).getVisibility());
        click(feed.getChildAt(0).findViewById(R.id.iv_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        waitFor("the row to go", () -> posts(feed).get(0).equals(kept));
        assertEquals(null, post(id));

        RecyclerView profile = page(me(main).findViewById(R.id.view_pager), 0);
        waitFor("my posts", () -> profile.getAdapter().getItemCount() == 1);
        assertEquals(kept, rowText(profile, 0, R.id.tv_content));
    }

    /** The newest post as the backend holds it for the stored user. */
    public static CommunityBean.CommunityListBean newest() throws Exception {
        return api().getShowCommunity(entry(new JSONObject().put("searchCriteria", new JSONObject().put("pageNum", 1))
                .put("community", new JSONObject().put("category", 4)))).execute().body().getCommunityList().get(0);
    }

    /** One post as the backend holds it for the stored user, or null. */
    public static CommunityBean.CommunityListBean post(String id) throws Exception {
        List<CommunityBean.CommunityListBean> list = api().getShowCommunity(entry(new JSONObject().put("community",
                new JSONObject().put("id", id)))).execute().body().getCommunityList();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The plate's pictures as the backend holds them for the stored user. */
    public static List<HomeHeadListBean.HeadImageStoreListBean> plateList(String plate) throws Exception {
        return api().getShowHeadImage(entry(new JSONObject().put("searchCriteria", new JSONObject().put("pageNum", 12))
                .put("imageStoreConfig", new JSONObject().put("storeType", 0).put("imagePlate", plate)))).execute().body().getImageStoreList();
    }

    /** A request's dataString, as the screens build it: the body, the public params, encrypted. */
    public static String entry(JSONObject body) throws Exception {
        return RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject().put("body", body)));
    }

    /** 我的 (DFragment), opened from the tab bar. */
    private static View me(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabbar)).getChildAt(4).performClick();
        idle(300);
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DFragment).findFirst().get().getView();
    }

    private static View view(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The grid of the 原创 page that the activity's fragment managers hold, as restored after a recreation. */
    private static RecyclerView originals(MainActivity main) {
        return shown(main.getSupportFragmentManager()).getView().findViewById(R.id.home_recyclerview);
    }

    private static Fragment shown(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            Fragment found = fragment instanceof PictureOriginalFragment ? fragment : shown(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    public static RecyclerView page(ViewPager pager, int index) {
        return view(pager, index).findViewById(R.id.home_recyclerview);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        idle(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> posts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (CommunityBean.CommunityListBean b : ((CommunityListAdapter) list.getAdapter()).getData()) {
            if (b.getId() != null) out.add(b.getTextContent().getContent());
        }
        return out;
    }

    /** A new author, registered and logged in through the backend's own endpoints, as the login screens send it; its onlyId. */
    public static String author() throws Exception {
        String phone = AppDriver.newPhone();
        api().getSendSms(entry(new JSONObject().put("nleeUser", new JSONObject().put("codeType", 1).put("apkId", 9001)
                .put("phone", phone)))).execute();
        JSONObject user = new JSONObject().put("phone", phone).put("password", "abc12345");
        api().getRegister(entry(new JSONObject().put("nleeUser", new JSONObject(user.toString()).put("invitationCode", "")
                .put("msgCode", ApiServer.smsCode(phone, 1))))).execute();
        return api().getLogin(entry(new JSONObject().put("nleeUser", user))).execute().body().getNleeUser().getOnlyId();
    }

    /** Publishes a post of the author through the backend's own endpoint, as UploadPhotoActivity sends it. */
    public static String publish(String onlyId, String text, int hide, double lat, double lon, String... images) throws Exception {
        JSONArray files = new JSONArray();
        for (String image : images.length == 0 ? new String[]{ApiServer.FILES_URL + "pic/1.png"} : images) {
            files.put(new JSONObject().put("imageUrl", image).put("inde", files.length() == 0 ? hide : 0));
        }
        String content = new JSONObject().put("content", text).put("hide", 0).toString();
        CodeBean bean = api().getUploadImage(files.toString(), "", onlyId, "", content, "测试地点", 0, "", "", "", lat, lon, 9001)
                .execute().body();
        assertEquals(bean.getResMsg(), 200, bean.getCode());
        return text;
    }
}
