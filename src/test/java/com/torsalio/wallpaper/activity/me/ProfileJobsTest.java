/*
 * Robolectric tests that drive MainActivity's profile tab against the backend reached through
 * RetrofitManager: changing the avatar and the background through the picture flow, editing the
 * profile through its dialogs, and checking the follow counts and the profile's tabs after seeding
 * posts, a collection and a follow through the API. Each test boots the app and creates a new user
 * through AppDriver, then showProfile builds MainActivity, opens its fifth tab and keeps
 * DFragment's view in `me`, which later assertions read. back() pauses and resumes that same
 * activity so the profile can show what changed on the backend. The helpers find fragments by
 * class, read what Glide has finished loading into an image view, and turn the wheels of picker
 * dialogs.
 */
package com.torsalio.wallpaper.activity.me;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.type;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.AppDriver.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.fragment.DFragment;
import com.torsalio.wallpaper.fragment.me.MeCollectFragment;
import com.torsalio.wallpaper.fragment.me.MeCollectPicFragment;
import com.torsalio.wallpaper.fragment.me.MePhotoFragment;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The avatar and background, the profile, and the profile's tabs (DFragment). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Set by showProfile; back() pauses and resumes this controller, so it must be built before
     * any test step that reads the profile.
     */
    private ActivityController<MainActivity> main;
    /**
     * DFragment's root view, which every profile assertion reads; it stays usable after back()
     * because the same activity is resumed, not rebuilt.
     */
    private View me;

    /** MainActivity on its 我的 tab, for a new user. */
    private void openProfile() {
        AppDriver.boot();
        AppDriver.newUser();
        showProfile();
    }

    private void showProfile() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Child 4 of the tab bar is the profile tab; DFragment is looked up only after this tap,
        // so the lookup below needs this order.
        click(((ViewGroup) main.get().findViewById(R.id.tabbar)).getChildAt(4));
        me = fragment(main.get().getSupportFragmentManager(), DFragment.class).getView();
        // The name text is empty until the profile answer arrives, so waiting for any text means
        // later reads see loaded data.
        waitFor("the profile", () -> ((TextView) me.findViewById(R.id.tv_name)).getText().length() > 0);
    }

    /** Back on MainActivity from the screen it opened: it resumes again. */
    private void back() {
        // Replays onPause and onResume on the same activity, as when a child screen closes; the
        // waits that follow expect the profile to then show the backend's new data.
        main.pause().resume();
        AppDriver.idle(300);
    }

    /** The picture the image view shows, when Glide has loaded it. */
    private static String shown(ImageView view) {
        // Glide keeps the view's current Request under this tag id; a missing request means
        // nothing has been loaded yet.
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // An unfinished request counts as nothing shown, so callers poll with waitFor; a finished
        // request's text holds "[model=<url>,", which the callers match.
        return request != null && request.isComplete() ? request.toString() : "";
    }

    @Test
    public void changeAvatarAndBackground() throws Exception {
        openProfile();
        // Granted on the shadow application before the tap, so the picture flow that follows can
        // read storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(me.findViewById(R.id.iv_head));
        Activity head = next(main.get());
        // The screen's confirm opens a dialog whose own confirm leads on to the picker, so both
        // taps are needed, in this order.
        click(head, R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppDriver.pickPictures(head, "head.png");
        waitForToast("更换成功");
        head.finish();
        // Clears the avatar's "更换成功" toast so the next wait can only be met by the background's
        // toast.
        ShadowToast.reset();

        click(me.findViewById(R.id.root));
        Activity background = next(main.get());
        // PictureSelector ignores a second gallery opened within 600 ms of real time, as a double tap.
        Thread.sleep(700);
        click(background, R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppDriver.pickPictures(background, "background.png");
        waitForToast("更换成功");
        background.finish();

        // The backend holds both pictures, in the OSS bucket; the profile shows them.
        PersonInfoBean.NleeUserBean user = RetrofitManager.getInstance().createReq(RequestApi.class)
                .getMyPersonal(RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()))).execute().body().getNleeUser();
        // The actual URL is the failure message; both URLs must be a numbered .png in the bucket.
        assertTrue(user.getHeadImg(), user.getHeadImg().matches("http://wallpaper\\.oss\\.api\\.example:7006/\\d+\\.png"));
        assertTrue(user.getBackgroundImg(), user.getBackgroundImg().matches("http://wallpaper\\.oss\\.api\\.example:7006/\\d+\\.png"));
        // Different URLs show the two uploads went to separate fields and that the second did not
        // overwrite the first.
        assertNotEquals(user.getHeadImg(), user.getBackgroundImg());
        back();
        // Polls until Glide has completed a load whose model is exactly the stored avatar URL.
        waitFor("the new avatar", () -> shown(me.findViewById(R.id.iv_head)).contains("[model=" + user.getHeadImg() + ","));
        waitFor("the new background", () -> shown(me.findViewById(R.id.root)).contains("[model=" + user.getBackgroundImg() + ","));
        // The side menu shows the avatar, not the background.
        click(me.findViewById(R.id.iv_menu));
        // The side menu is a dialog with its own iv_head, separate from the profile's.
        ImageView menuHead = ShadowDialog.getLatestDialog().findViewById(R.id.iv_head);
        waitFor("the avatar in the menu", () -> shown(menuHead).contains("[model=" + user.getHeadImg() + ","));
    }

    @Test
    public void editProfile() throws Exception {
        openProfile();
        click(me.findViewById(R.id.ll_info));
        Activity info = next(main.get());
        // tv_id gets text once the info screen has loaded the profile.
        waitFor("the profile", () -> ((TextView) info.findViewById(R.id.tv_id)).getText().length() > 0);

        click(info, R.id.ll_name);
        // Robolectric only records the start, so the test opens the rename screen itself and later
        // hands its result back through receiveResult.
        ShadowActivity.IntentForResult named = shadowOf(info).getNextStartedActivityForResult();
        Activity rename = open(named.intent);
        type(rename, R.id.edt_input, "小明同学");
        // The counter shows length over the limit: "小明同学" has 4 characters, giving "4/10".
        assertEquals("4/10", ((TextView) rename.findViewById(R.id.tv_num)).getText().toString());
        click(rename, R.id.tv_confirm);
        shadowOf(info).receiveResult(named.intent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());

        click(info, R.id.ll_sex);
        // Sex dialog with a single wheel set to 2, which the final check reads back as "女".
        pickAndConfirm(R.id.ok, 2);
        click(info, R.id.ll_date);
        // Three wheels in layout order, year, month and day, which come back as "1995-6-15".
        pickAndConfirm(R.id.ok, 1995, 6, 15);
        click(info, R.id.ll_city);
        // City wheel at index 19, which the final check expects back as "广州市".
        pickAndConfirm(R.id.tv_confirm, 19);
        type(info, R.id.edt_input, "爱拍照");
        click(info, R.id.tv_confirm);
        waitForToast("修改成功");
        // After a successful save the info screen finishes itself.
        assertTrue(info.isFinishing());

        // The profile shows the new name; reopened, the profile screen shows what the backend kept.
        back();
        waitFor("the new name", () -> "小明同学".equals(((TextView) me.findViewById(R.id.tv_name)).getText().toString()));
        click(me.findViewById(R.id.ll_info));
        Activity again = next(main.get());
        waitFor("the saved profile", () -> ((TextView) again.findViewById(R.id.tv_id)).getText().length() > 0);
        // The five fields are read in a fixed order so that a single Arrays.toString comparison
        // checks them all at once.
        String[] shown = new String[5];
        int[] ids = {R.id.tv_name, R.id.tv_sex, R.id.tv_date, R.id.tv_city, R.id.edt_input};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) again.findViewById(ids[i])).getText().toString();
        }
        assertEquals("[小明同学, 女, 1995-6-15, 广州市, 爱拍照]", Arrays.toString(shown));
    }

    @Test
    public void profileTabsAndCounts() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        // A post of mine with a picture; a post and a picture of someone else collected; its author followed.
        RequestApi api = RetrofitManager.getInstance().createReq(RequestApi.class);
        // Keeps the first category-2 post that has at least one picture; the later calls use its
        // id, its first image and its author.
        CommunityBean.CommunityListBean other = null;
        for (CommunityBean.CommunityListBean post : api.getShowCommunity(body("community", new JSONObject().put("category", 2))).execute().body().getCommunityList()) {
            if (other == null && post.getImgList().size() > 0) {
                other = post;
            }
        }
        UserInfos user = UserManager.getUser(RuntimeEnvironment.getApplication());
        // A one-element JSON array with the chosen post's first image URL at index 0, used as the
        // file list of the upload below.
        String file = new JSONArray().put(new JSONObject().put("imageUrl", other.getImgList().get(0).getImageUrl()).put("inde", 0)).toString();
        // Posts a picture as this user with the content "我的相册", which the first profile tab must
        // show.
        assertEquals(200, api.getUploadImage(file, user.getUserName(), user.getOnlyId(), "", "{\"content\":\"我的相册\"}", "", 0, "",
                user.getHeadImg(), user.getUserName(), 0, 0, 9001).execute().body().getCode());
        // Each seeding call must answer code 200: the upvote on the post id, the collect on its
        // first image id and the follow on its author id.
        assertEquals(200, api.getCommunituUpvote(body("community", new JSONObject().put("id", other.getId()))).execute().body().getCode());
        assertEquals(200, api.getCollect(body("storeConfig", new JSONObject().put("id", other.getImgList().get(0).getId()))).execute().body().getCode());
        assertEquals(200, api.getAttention(body("community", new JSONObject().put("authorId", other.getAuthorId()))).execute().body().getCode());

        // Built only after the seeding, so the profile's first load already includes it.
        showProfile();
        // One follow gives "1" in tv_num1, while tv_num2 must stay "0".
        waitFor("关注 1", () -> "1".equals(((TextView) me.findViewById(R.id.tv_num1)).getText().toString()));
        assertEquals("0", ((TextView) me.findViewById(R.id.tv_num2)).getText().toString());
        // The profile's tab pages live in DFragment's child fragment manager, not in the
        // activity's.
        FragmentManager tabs = fragment(main.get().getSupportFragmentManager(), DFragment.class).getChildFragmentManager();
        waitFor("my post", () -> AppDriver.shows(me, "我的相册"));
        click(((TabLayout) me.findViewById(R.id.tab_layout)).getTabAt(1).view);
        RecyclerView photos = fragment(tabs, MePhotoFragment.class).getView().findViewById(R.id.home_recyclerview);
        // One row, for the single uploaded picture.
        waitFor("my photo", () -> photos.getAdapter().getItemCount() == 1);
        click(((TabLayout) me.findViewById(R.id.tab_layout)).getTabAt(2).view);
        MeCollectFragment collected = fragment(tabs, MeCollectFragment.class);
        String text = other.getTextContent().getContent();
        waitFor("the collected post", () -> AppDriver.shows(collected.getView(), text));
        // The collect page has tabs of its own; tab 1 holds collected pictures, found in the
        // collect fragment's child manager.
        click(((TabLayout) collected.getView().findViewById(R.id.tab_layout)).getTabAt(1).view);
        RecyclerView pictures = fragment(collected.getChildFragmentManager(), MeCollectPicFragment.class).getView().findViewById(R.id.home_recyclerview);
        waitFor("the collected picture", () -> pictures.getAdapter().getItemCount() == 1);
    }

    private static String body(String key, JSONObject value) throws Exception {
        // Wraps the value as {"body":{key:value}}, adds the public parameters and passes the
        // result through RSAUtils.getEntryData, the request form the API calls above take.
        return RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject().put("body", new JSONObject().put(key, value))));
    }

    /**
     * Returns the first fragment of the class directly in this manager, without searching child
     * managers, and fails the test if none is there.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Turns the latest dialog's wheels (in their order) to the values, then taps its confirm. */
    private static void pickAndConfirm(int confirm, int... values) {
        // Assumes the picker dialog opened by the last tap is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        // Wheels are collected depth first in layout order, so values[i] goes to the i-th wheel on
        // screen.
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            // Both the platform NumberPicker and the library one are handled, since the dialogs
            // use either kind.
            if (wheels.get(i) instanceof NumberPicker) {
                ((NumberPicker) wheels.get(i)).setValue(values[i]);
            } else {
                ((com.shawnlin.numberpicker.NumberPicker) wheels.get(i)).setValue(values[i]);
            }
        }
        click(dialog.findViewById(confirm));
    }

    private static void collect(View view, List<View> wheels) {
        // Recursion stops at a picker, so a picker's inner views are never collected as wheels.
        if (view instanceof NumberPicker || view instanceof com.shawnlin.numberpicker.NumberPicker) {
            wheels.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
