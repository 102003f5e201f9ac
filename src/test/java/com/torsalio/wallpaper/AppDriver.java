package com.torsalio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.activity.login.RegisterActivity;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a user would, against the backend stand-in: the start, the
 * job tests. Call {@link #boot()} first in each test.
 */
public final class AppDriver {

    /**
     * The screens open() built. A finished one is destroyed at the next idle, as the system does
     * (until then it still hears EventBus); boot() ends those an earlier test left.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    private AppDriver() {
    }

    /** The backend stand-in, and Retrofit answering on the main looper as on a phone. */
    public static void boot() {
        for (ActivityController<?> screen : OPENED) {
            if (!screen.get().isDestroyed()) {
                try {
                    screen.destroy();
                } catch (IllegalStateException e) {
                    // Destroyed; only its window's pending layout went with the last test's queue.
                }
            }
        }
        OPENED.clear();
        androidRetrofit();
        ApiServer.start();
        // Each test is a new phone with new directories; FileProvider keeps those of the first it served.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Retrofit answers on the main looper, as on a phone, only when it finds the Dalvik VM; the
     * phone here runs on the JVM. Only Retrofit's platform is chosen so (OkHttp's stays the JVM's).
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Runs the main looper for ms of its clock while real time passes for the server's and Glide's
     * threads, whose answers arrive as main-looper messages.
     */
    public static void idle(long ms) {
        try {
            for (long t = 0; t < ms; t += 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (ActivityController<?> screen : new ArrayList<>(OPENED)) {
                    if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                        screen.pause().stop().destroy();
                    }
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        for (long t = 0; !condition.getAsBoolean(); t += 50) {
            assertTrue("timed out waiting for " + what, t < 15000);
            idle(50);
        }
    }

    /** Builds and resumes the activity an intent names, as the system would start it. */
    public static Activity open(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            OPENED.add(screen);
            Activity activity = screen.get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return cls.cast(open(new Intent(RuntimeEnvironment.getApplication(), cls)));
    }

    /** Opens the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** A tap: the click, then the main looper runs what it posted (ButterKnife re-enables clicks so). */
    public static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle(100);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Whether a list under view shows rows. */
    public static boolean hasRows(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's own request layer, for what the backend holds. */
    public static RequestApi api() {
        return RetrofitManager.getInstance().createReq(RequestApi.class);
    }

    /** The ad and WeChat SDKs, set up as the start (GuidePageActivity) does with the app id the backend names. */
    public static void sdks() throws Exception {
        String bagId = api().getAPKID(RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()))).execute().body().getBagId();
        ConfigureUtils.init(RuntimeEnvironment.getApplication(), bagId);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /**
     * Answers the PictureSelector gallery that activity started last, as the gallery would: the
     * named pictures, small PNG files written to the app's storage.
     */
    public static void pickPictures(Activity activity, String... names) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), pick.intent.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle(200);
    }

    /** Whether a TextView with the text is shown under view. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** A phone number no other test of this run has used. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Registers the phone through RegisterActivity, with the SMS code the backend sent it. */
    public static void register(String phone, String password) {
        register(phone, password, "");
    }

    /** Registers the phone as invited by the owner of the invitation code. */
    public static void register(String phone, String password, String invitationCode) {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.edt_phone, phone);
        click(register, R.id.tv_code);
        waitFor("the SMS code", () -> ApiServer.smsCode(phone, 1) != null);
        type(register, R.id.edt_code, ApiServer.smsCode(phone, 1));
        type(register, R.id.edt_pwd, password);
        type(register, R.id.edt_pwd2, password);
        type(register, R.id.edt_invitation, invitationCode);
        click(register, R.id.iv_check);
        click(register, R.id.tv_confirm);
        waitForToast("注册成功");
    }

    /** Logs in through LoginActivity (login, IM signature, IM login) until the user is stored, in place of any other. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_pwd, password);
        click(login, R.id.iv_check);
        click(login, R.id.tv_login);
        waitFor("the stored user", () -> UserManager.getUser(login) != null && phone.equals(UserManager.getUser(login).getPhone()));
        return login;
    }

    /** A new account, registered and logged in; returns its phone. */
    public static String newUser() {
        String phone = newPhone();
        register(phone, "abc12345");
        login(phone, "abc12345");
        return phone;
    }

    /** The shown TextView under view whose text is text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (RecyclerView child) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
