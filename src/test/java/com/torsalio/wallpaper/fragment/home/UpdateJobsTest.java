package com.torsalio.wallpaper.fragment.home;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.hasRows;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/**
 * The feed's update check. Robolectric's phone installs the app unsigned and reads no signature from
 * an archive, so each test says what a phone would: the app is signed with the makers' key, and the
 * package downloaded to the external files dir parses as this app, newer, signed with a given key.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    private static final Signature MAKERS = new Signature("308201a2"), OTHER = new Signature("308201a3");
    private final Application app = RuntimeEnvironment.getApplication();
    private final File apk = new File(app.getExternalFilesDir(null), "wallpaper-2.apk");
    private Activity main;

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The published version is the installed one: nothing is offered.
        feed();
        assertNull(offer());

        ApiServer.publishVersion(2);
        try {
            feed();
            archiveSignedWith(MAKERS);
            waitFor("the update offer", () -> offer() != null);
            click(offer().findViewById(R.id.tv_agree));
            waitFor("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(FileProvider.getUriForFile(app, "com.torsalio.wallpaper.provider", apk), install.getData());
            try (ZipFile zip = new ZipFile(apk)) {
                assertTrue(new String(zip.getInputStream(zip.getEntry("META-INF/MANIFEST.MF")).readAllBytes(),
                        StandardCharsets.UTF_8).contains("Version-Code: 2"));
            }
        } finally {
            ApiServer.publishVersion(1);
        }
    }

    @Test
    public void packageSignedByAnotherKeyIsNotInstalled() throws Exception {
        ApiServer.publishVersion(2);
        try {
            feed();
            archiveSignedWith(OTHER);
            waitFor("the update offer", () -> offer() != null);
            // An older download of that name: the new one overwrites it, and is dropped.
            Files.write(apk.toPath(), new byte[]{1});
            click(offer().findViewById(R.id.tv_agree));
            waitFor("the package dropped", () -> !apk.exists());
            idle(300);
            assertNull(shadowOf(main).getNextStartedActivity());
            // The download's progress dialog frees the screen.
            waitFor("the progress closed", () -> ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        } finally {
            ApiServer.publishVersion(1);
        }
    }

    /** Opens the feed as a guest, signed with the makers' key, and waits for its posts. */
    private void feed() throws Exception {
        AppDriver.boot();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{MAKERS};
        main = open(MainActivity.class);
        waitFor("the feed", () -> hasRows(main.getWindow().getDecorView()));
        idle(300);
    }

    private void archiveSignedWith(Signature key) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.versionCode = 2;
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private static Dialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_agree) != null) {
                return d;
            }
        }
        return null;
    }
}
