/*
 * Plays a single video full screen. initView attaches a MediaController to the VideoView for play,
 * pause and seeking, and wires the back button. initData then parses the "url" extra into a Uri,
 * sets it on the view and starts playback at once.
 */
package com.torsalio.wallpaper.activity.home;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;

/**
 * 视频播放: plays the post video of extra "url" full screen.
 */
public class VideoPlayerActivity extends BaseActivity {

    private VideoView playerView;

    @Override
    protected int initLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        playerView = findViewById(R.id.player_view);
        playerView.setMediaController(new MediaController(this));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        playerView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        playerView.start();
    }
}
