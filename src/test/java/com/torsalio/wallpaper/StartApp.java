package com.torsalio.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.torsalio.wallpaper.AppDriver.hasRows;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the backend stand-in, then the manifest's launcher as a new user meets it (privacy
 * consent, splash ad, MainActivity and its four tabs), with a PNG of each in target/screens/.
 * Run it with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        AppDriver.boot();
        dir.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        Activity guide = open(launch);

        // First start: the privacy dialog, whose buttons work after 500 ms.
        idle(600);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        shot("1_privacy", guide, privacy);
        privacy.findViewById(R.id.tv_check).performClick();
        privacy.findViewById(R.id.tv_agree).performClick();

        // Device id, app id, then the splash ad in fl_content.
        FrameLayout splash = guide.findViewById(R.id.fl_content);
        waitFor("the splash ad", () -> splash.getChildCount() > 0);
        shot("2_splash", guide);

        // The splash ad closes itself after its countdown and hands over to MainActivity.
        waitFor("MainActivity", guide::isFinishing);
        Activity main = open(shadowOf(guide).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());
        LinearLayout tabbar = main.findViewById(R.id.tabbar);
        // The tab bar holds the four tabs and the middle button between tab 2 and tab 3.
        int[] tabViews = {0, 1, 3, 4};
        for (int i = 0; i < tabViews.length; i++) {
            if (i > 0) {
                tabbar.getChildAt(tabViews[i]).performClick();
            }
            settle(main);
            shot("3_tab" + (i + 1), main);
        }
    }



    /**
     * Lets the screen's requests and images come in: until a list shows rows (a guest's tab may
     * have none), then a little more.
     */
    private void settle(Activity activity) throws Exception {
        for (long t = 0; t < 10000 && !hasRows(activity.getWindow().getDecorView()); t += 50) {
            idle(50);
        }
        idle(2000);
    }



    /** Draws the activity's window, and any dialog's window centred over it, into a PNG. */
    private void shot(String name, Activity activity, Dialog... dialogs) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(decor, width, height);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            canvas.drawColor(0x99000000);
            View view = dialog.getWindow().getDecorView(); // as its window laid it out
            canvas.save();
            canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
