/*
 * Drives the help screen under Robolectric. It boots the app, opens the help list and forces one
 * load-more that adds no rows. It then taps the first item and checks that the started web page
 * carries that item's title and loads that item's page.
 */
package com.torsalio.wallpaper.activity.me;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 小喵助手: the help items, and a tap opens the item's page. */
@RunWith(RobolectricTestRunner.class)
public class MeHelpJobsTest {

    @Test
    public void helpItemOpensItsPage() {
        AppDriver.boot();
        MeHelpActivity help = open(MeHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.home_recyclerview);
        waitFor("the help items", () -> list.getChildCount() > 0);
        // The three items fit one page: pulling up asks for the next, empty one and adds nothing.
        SmartRefreshLayout refresh = help.findViewById(R.id.recharge_details_smart);
        // autoLoadMore returns true once the layout accepts the load-more request, so it serves
        // directly as the condition waitFor checks.
        waitFor("the pull", refresh::autoLoadMore);
        // The state goes back to None only after that load-more round has finished, so the row
        // count below is read after the empty page came in.
        waitFor("the empty page", () -> refresh.getState() == RefreshState.None);
        assertEquals(3, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        // next returns the activity that help started from the tap, here the web page for the
        // first item.
        Activity page = next(help);
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("如何开通会员", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://api.example:7005/files/xiaomiao/1.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
