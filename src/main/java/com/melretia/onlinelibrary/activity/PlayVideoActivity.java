/*
 * Shows a centred VideoView on black with a MediaController. Playback starts once the source is
 * prepared, pauses when the activity pauses, and stops on destroy. A playback error shows a toast
 * and closes the screen, returning true so the default error dialog is not shown.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melretia.onlinelibrary.Utils.ToastUtils;

/**
 * Plays a chat video from a local path or a URL.
 */
public class PlayVideoActivity extends AppCompatActivity {
    private VideoView videoView;

    public static void actionStart(Activity activity, String pathOrUrl) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("video_path", pathOrUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Playback begins only once the source is prepared, which for a URL can take a while.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.toast("视频播放失败", this);
            finish();
            return true;
        });
        // The listeners are set before the path so the prepared and error events of this source
        // are caught.
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
