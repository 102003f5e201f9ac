/*
 * Checks that ids compiled into R still name the expected resources at test time, one sample each
 * for layout, string, id, mipmap, anim and attr, plus a styleable index. Resources.getResourceName
 * returns "package:type/entry", so a mismatch fails showing the name the id actually resolves to.
 */
package com.torsalio.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shipped R.java's ids keep their values in the resources the build links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void shippedIdsResolveToTheirOwnNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.torsalio.wallpaper:layout/activity_login", res.getResourceName(R.layout.activity_login));
        assertEquals("com.torsalio.wallpaper:layout/item_upload_type", res.getResourceName(R.layout.item_upload_type));
        assertEquals("com.torsalio.wallpaper:string/app_name", res.getResourceName(R.string.app_name));
        assertEquals("com.torsalio.wallpaper:id/tv_title", res.getResourceName(R.id.tv_title));
        assertEquals("com.torsalio.wallpaper:mipmap/ic_error", res.getResourceName(R.mipmap.ic_error));
        assertEquals("com.torsalio.wallpaper:anim/bottom_dialog_in", res.getResourceName(R.anim.bottom_dialog_in));
        assertEquals("com.torsalio.wallpaper:attr/radius", res.getResourceName(R.attr.radius));
        // A styleable is an array of attr ids and its _corner_radius constant is an index into it,
        // so this checks the array's content and the index in one step.
        assertEquals("com.torsalio.wallpaper:attr/corner_radius",
                res.getResourceName(R.styleable.RoundCornerImageView[R.styleable.RoundCornerImageView_corner_radius]));
    }
}
