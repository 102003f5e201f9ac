/*
 * Inflates every layout listed in CASES under an AppCompat theme with the app theme layered on
 * top, then checks each binding named for that layout against the inflated tree. Each binding name
 * becomes a class by trying the PACKAGES prefixes in order. The class's kind decides the check: a
 * generated data-binding class through its static bind, a ButterKnife _ViewBinding through its
 * constructor on a screen object, or a plain screen class through its @BindView fields and
 * @OnClick methods. Faults are collected rather than thrown, so one run reports every broken
 * layout and binding in a single assertion, and "?" marks turn an expected failure into silence
 * and an unexpected success into a fault.
 */
package com.torsalio.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import sun.misc.Unsafe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Every activity and fragment layout inflates, and each binding finds every view with the class it
 * expects: the layout's databinding class ("+"), a ButterKnife X_ViewBinding ("X~"), or a screen's
 * own @BindView and @OnClick ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /**
     * {layout, bindings...}. A leading "?" marks what is not in the build yet: a class (excluded in
     * the pom or still missing) or a layout naming a view class still missing. It is tried anyway
     * and must fail; once it works, drop its "?".
     */
    private static final String[][] CASES = {
        {"activity_account_safe", "AccountSafeActivity~"}, {"activity_advertising", "+"},
        {"activity_author_more", "+", "AuthorMoreActivity~"},
        {"activity_bind_phone", "BindPhoneActivity~"}, {"activity_bind_wx", "BindWxActivity"},
        {"activity_change_phone", "ChangePhoneActivity~"},
        {"activity_change_phone_confirm", "ChangePhoneConfirmActivity~"},
        {"activity_community_detail", "CommunityDetailActivity~"},
        {"activity_edit_back_gournd", "EditBackGourndActivity~"},
        {"activity_edti_head", "EdtiHeadActivity~"},
        {"activity_emoji_all_detail", "EmojiAllDetailActivity~"},
        {"activity_gold_record", "+", "GoldRecordActivity~"},
        {"activity_guide_page", "+", "GuidePageActivity~"},
        {"activity_head_all_detail", "HeadAllDetailActivity~"},
        {"activity_head_detail", "+", "HeadDetailActivity~"},
        {"activity_hidden_photo", "HiddenPhotoActivity~"},
        {"activity_history_record", "HistoryRecordActivity~"},
        {"activity_home_report", "ComReportActivity~", "PicReportActivity~"},
        {"activity_image_all_info", "ImageInfoAllActivity"},
        {"activity_image_info", "ImageInfoActivity"},
        {"activity_image_preview_photo", "GPreviewActivity"},
        {"activity_invite_task", "+", "InviteTaskActivity~"},
        {"activity_login", "+", "LoginActivity~"}, {"activity_main", "+"},
        {"activity_me_alipay", "+"}, {"activity_me_atten_list", "MeAttenListActivity~"},
        {"activity_me_black_list", "MeBlackListActivity~"},
        {"activity_me_card", "MeCardActivity~"},
        {"activity_me_collect", "+", "MeCollectActivity~"},
        {"activity_me_follow", "MeFollowActivity~"},
        {"activity_me_friends", "MeFriendsActivity~"},
        {"activity_me_has_alipay", "+", "MeHasAlipayActivity~"},
        {"activity_me_help", "MeHelpActivity~"}, {"activity_me_info", "+", "MeInfoActivity~"},
        {"activity_me_look_us", "MeLookUsActivity"}, {"activity_me_map", "+", "MeMapActivity~"},
        {"activity_me_qrcode2", "+", "MeQRCodeActivity~"},
        {"activity_me_upvote", "MeUpvoteActivity~"}, {"activity_me_wallet", "MeWalletActivity"},
        {"activity_me_works", "+", "MeWorksActivity~"},
        {"activity_paper_all_detail", "PaperAllDetailActivity~"},
        {"activity_paper_detail", "PaperDetailActivity~"},
        {"activity_person_home", "+", "PersonHomeActivity~"},
        {"activity_picture_emoji_list", "PictureEmojiListActivity~"},
        {"activity_picture_head_list", "PictureHeadListActivity~"},
        {"activity_picture_paper_list", "PicturePaperListActivity~"},
        {"activity_pwd_change", "+", "PwdChangeActivity~"},
        {"activity_rank", "+", "RankActivity~"}, {"activity_rank_record", "RankRecordActivity~"},
        {"activity_register", "+", "RegisterActivity~"},
        {"activity_rename", "+", "RenameActivity~"}, {"activity_search", "+"},
        {"activity_setting", "+"},
        {"activity_stone_record", "+", "StoneRecordActivity~"},
        {"activity_today_record", "TodayRecordActivity~"},
        {"activity_transaction_record", "TransactionRecordActivity~"},
        {"activity_upload_photo", "UploadPhotoActivity~"},
        {"activity_video_player", "VideoPlayerActivity"},
        {"activity_wall_detail_acitvty", "WallDetailAcitvty~"},
        {"activity_web_view", "WebViewActivity"}, {"activity_write_off", "WriteOffActivity~"},
        {"fragment_a", "AFragment~"}, {"fragment_b", "BFragment~"}, {"fragment_c", "CFragment~"},
        {"fragment_collect", "MeCollectFragment~"}, {"fragment_d", "DFragment~"},
        {"fragment_drawing_wall", "DrawingWallFragment~"},
        {"fragment_dynamic", "DynamicFragment~", "GoldFragment~", "StoneFragment~"},
        {"fragment_image_photo_layout", "BasePhotoFragment"},
        {"fragment_me_dynamic", "MeDynamicFragment~"},
        {"fragment_me_notice", "MeNoticeFragment~"}, {"fragment_me_photo", "MePhotoFragment~"},
        {"fragment_notice_all", "NoticeCommentFragment~", "NoticeFansFragment~",
                "NoticeIllegalFragment~", "NoticeLikeFragment~", "NoticeOfficialFragment~"},
        {"fragment_original", "OriginalHeadlFragment~", "OriginalWallFragment~"},
        {"fragment_picture_all", "HistoryEmojiFragment~", "HistoryHeadFragment~",
                "HistoryPaperFragment~", "SearchHeadFragment~"},
        {"fragment_picture_original", "PictureOriginalFragment~"},
        {"fragment_picture_wall", "PictureEmojiFragment~", "PictureHeadFragment~",
                "PicturePaperFragment~"},
        {"fragment_search_all", "MeCollectDyFragment~", "MeCollectPicFragment~",
                "SearchAuthorFragment~", "SearchComFragment~"},
        {"fragment_show_rank", "SearchComRankFragment~"},
        {"fragment_show_rank_hot", "SearchComHotFragment~"},
        {"fragment_static", "+", "CollectHeadFragment~", "CollectPapperFragment~",
                "PopAuthorFragment~", "StaticFragment~", "UploadHeadFragment~",
                "UploadPapaerFragment~", "WorksHeadFragment~", "WorksPapperFragment~"},
        {"layout_jptabbar_middle_view", "+"}, {"tab_layout_item", "+"}, {"title_lay", "+"},
    };

    /**
     * Sub-packages of com.torsalio.wallpaper that find tries in this order, with "" standing for
     * the root package; the first package holding the name wins, so a name present in two of them
     * resolves to the earlier one.
     */
    private static final String[] PACKAGES = {"", "databinding.", "activity.detail.",
            "activity.home.", "activity.login.", "activity.me.", "activity.rank.", "fragment.",
            "fragment.collect.", "fragment.history.", "fragment.home.", "fragment.home.draw.",
            "fragment.me.", "fragment.notice.", "fragment.record.", "fragment.search.",
            "fragment.works.", "previewlibrary.", "previewlibrary.view."};

    /**
     * Collects one text line per fault and asserts at the end, so one broken layout does not hide
     * the faults after it.
     */
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // Wraps the application context in an AppCompat theme so inflated views resolve theme
        // attributes through it; the next line layers AppTheme on top, and force=true lets
        // AppTheme's values replace the base theme's where both define an attribute.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ctx.getTheme().applyStyle(R.style.AppTheme, true);
        List<String> faults = new ArrayList<>();
        for (String[] row : CASES) {
            // The "?" is stripped only to get the R.layout field name; row[0] itself is checked
            // below to tell an expected failure from a real one.
            String layout = row[0].replace("?", "");
            View root = null;
            try {
                // The id is read by reflection, so a layout with no R field gives a
                // NoSuchFieldException that is counted as "does not inflate" instead of stopping
                // compilation; inflating against a throwaway FrameLayout with attachToRoot false
                // gives the root its layout params but returns it detached.
                int id = R.layout.class.getField(layout).getInt(null);
                root = LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
            } catch (Exception | LinkageError e) {
                if (!row[0].startsWith("?")) faults.add(layout + " does not inflate: " + e);
            }
            // Without an inflated root no binding can be checked, so the row's bindings are
            // skipped and get no faults of their own.
            if (root == null) continue;
            // A "?" layout that now inflates is itself reported, so the mark cannot outlive the
            // problem; its bindings are still checked below.
            if (row[0].startsWith("?")) faults.add(layout + " inflates now: drop its ?");
            for (int i = 1; i < row.length; i++) {
                // "~" expands to the ButterKnife suffix, e.g. "LoginActivity~" becomes
                // "LoginActivity_ViewBinding".
                String name = row[i].replace("?", "").replace("~", "_ViewBinding");
                // "+" derives the data-binding class from the layout name: each
                // underscore-separated word gets a capital first letter, the words are joined and
                // "Binding" is appended, e.g. "activity_me_qrcode2" gives
                // "ActivityMeQrcode2Binding".
                if (name.equals("+")) {
                    StringBuilder b = new StringBuilder();
                    for (String w : layout.split("_")) {
                        b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
                    }
                    name = b + "Binding";
                }
                // The derived name is looked up like any other, so the data-binding class is found
                // through the "databinding." entry in PACKAGES.
                Class<?> cls = find(name);
                if (cls == null) {
                    // A class missing from every package is a fault unless the entry carries "?";
                    // either way there is nothing to bind.
                    if (!row[i].startsWith("?")) faults.add(name + " is not in the build");
                    continue;
                }
                // A "?" binding whose class now loads is reported so its mark gets dropped, and it
                // is still bound below.
                if (row[i].startsWith("?")) faults.add(name + " is in the build now: drop its ?");
                try {
                    // Errors from the reflective calls arrive wrapped in
                    // InvocationTargetException, so the cause is reported when there is one; an
                    // AssertionError thrown by check has no cause and is reported as itself.
                    bind(cls, root);
                } catch (Throwable e) {
                    faults.add(name + " on " + layout + ": "
                            + (e.getCause() == null ? e : e.getCause()));
                }
            }
        }
        // Comparing against "" instead of asserting an empty list makes the failure message print
        // every fault, one per line.
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Returns the first class called name under any PACKAGES prefix, or null when none holds it.
     * LinkageError is caught alongside ClassNotFoundException, so a class that exists but fails to
     * link or initialise counts as absent in that package and the search moves on.
     */
    private static Class<?> find(String name) {
        for (String p : PACKAGES) {
            try {
                return Class.forName("com.torsalio.wallpaper." + p + name);
            } catch (ClassNotFoundException | LinkageError e) {
                // not in this package
            }
        }
        // Null tells the caller to report "not in the build" unless the entry is "?"-marked.
        return null;
    }

    /**
     * Picks the check by the class name: a _ViewBinding suffix means ButterKnife, a
     * ".databinding." package means a generated binding, and anything else is read as a screen
     * with its own annotations. Problems surface as exceptions for the caller to collect.
     */
    private static void bind(Class<?> cls, View root) throws Exception {
        if (cls.getName().endsWith("_ViewBinding")) {
            for (Constructor<?> k : cls.getConstructors()) {
                // Only the two-argument public constructor is used, taking the target screen and
                // the root view; its first parameter type is the screen class to create.
                if (k.getParameterCount() == 2) {
                    // The screen is made without running it: the binding only stores views in it.
                    Field u = Unsafe.class.getDeclaredField("theUnsafe");
                    // theUnsafe is read reflectively; setAccessible is needed before Field.get
                    // will return it.
                    u.setAccessible(true);
                    Class<?> screen = k.getParameterTypes()[0];
                    // allocateInstance creates the screen without running any of its constructors
                    // or field initialisers, so nothing in the screen's own setup can fail here;
                    // anything the binding constructor throws comes back wrapped in
                    // InvocationTargetException and is unwrapped by the caller.
                    k.newInstance(((Unsafe) u.get(null)).allocateInstance(screen), root);
                    return;
                }
            }
            // Reached only when no public constructor takes exactly two parameters.
            throw new AssertionError("no (target, View) constructor");
        } else if (cls.getName().contains(".databinding.")) {
            // bind is static, so it is invoked with a null receiver; whatever it throws for the
            // inflated root reaches the caller wrapped in InvocationTargetException.
            cls.getMethod("bind", View.class).invoke(null, root);
        } else {
            // Walks from the screen up through its superclasses while they are in the app's
            // package, so ids bound in an app base class are checked as well; the first library or
            // framework superclass, and java.lang.Object at the latest, ends the walk before
            // getSuperclass can return null.
            for (Class<?> k = cls; k.getName().startsWith("com.torsalio"); k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    BindView b = f.getAnnotation(BindView.class);
                    if (b != null) check(root, b.value(), f.getType(), f.getName());
                }
                for (Method m : k.getDeclaredMethods()) {
                    OnClick o = m.getAnnotation(OnClick.class);
                    // A method without @OnClick yields an empty array, so the inner loop runs zero
                    // times for it.
                    for (int id : o == null ? new int[0] : o.value()) {
                        // A click target only needs to exist, so any View passes and only a
                        // missing id fails.
                        check(root, id, View.class, m.getName());
                    }
                }
            }
        }
    }

    /**
     * Passes when root holds a view with this id that is an instance of type; isInstance(null) is
     * false, so a missing view fails the same check. The message names the id by its resource
     * entry name and says what was found, e.g. "tv_title is missing, mTitle needs TextView", where
     * user is the field or method that binds it.
     */
    private static void check(View root, int id, Class<?> type, String user) {
        View v = root.findViewById(id);
        if (!type.isInstance(v)) {
            throw new AssertionError(root.getResources().getResourceEntryName(id) + " is "
                    + (v == null ? "missing" : "a " + v.getClass().getSimpleName()) + ", " + user
                    + " needs " + type.getSimpleName());
        }
    }
}
