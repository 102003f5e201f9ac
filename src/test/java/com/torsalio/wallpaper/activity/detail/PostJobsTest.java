package com.torsalio.wallpaper.activity.detail;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.author;
import static com.torsalio.wallpaper.fragment.home.FeedJobsTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.ImageInfoActivity;
import com.torsalio.wallpaper.activity.home.VideoPlayerActivity;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's jobs (issue 13): CommunityDetailActivity and the screens it and the feed open. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    private static final String PIC = ApiServer.FILES_URL + "pic/1.png";

    /** From the feed: the post with its pictures and comments, the picture preview, a video. */
    @Test
    public void openAPost() throws Exception {
        AppDriver.boot();
        String text = publish(author(), "两张图和一段视频 " + Math.random(), 0, 0, 0, PIC, PIC.replace("1.png", "2.png"),
                ApiServer.FILES_URL + "clip.mp4");
        AppDriver.newUser();
        MainActivity main = open(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.view_pager).findViewById(R.id.home_recyclerview);
        waitFor("the new post on top", () -> feed.getChildCount() > 0 && text.equals(text(feed.getChildAt(0), R.id.tv_content)));

        // Its video plays in VideoPlayerActivity.
        RecyclerView grid = feed.getChildAt(0).findViewById(R.id.image_recyclerview);
        click(grid.getChildAt(2));
        Activity video = next(main);
        assertEquals(VideoPlayerActivity.class, video.getClass());
        assertTrue(((VideoView) video.findViewById(R.id.player_view)).isPlaying());

        // The row opens the post: its text, pictures and comment count.
        click(feed.getChildAt(0));
        Activity post = next(main);
        waitFor("the post", () -> text.equals(text(post, R.id.tv_content)));
        RecyclerView images = post.findViewById(R.id.image_recyclerview);
        assertEquals(3, images.getAdapter().getItemCount());
        assertEquals("全部评论·0", text(post, R.id.tv_comment));

        // A picture opens the preview at that picture, with the watermark.
        idle(200);
        click(images.getChildAt(1));
        Activity preview = next(post);
        assertEquals(ImageInfoActivity.class, preview.getClass());
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(preview.getWindow().getDecorView(), R.id.ltAddDot));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
