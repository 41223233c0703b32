/*
 * Plays one YouTube video, chosen by the "videoId" extra, from the second given in the "cSecond"
 * extra, with the player controls shown. initView reads both extras, ties the player view to the
 * activity lifecycle and initialises the player with a listener. Playback starts only once the
 * player reports ready. A back action finishes the activity.
 */
package com.dorbefen.app.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lizao.mymvp.base.BaseActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dorbefen.app.R;

import unnamed.BasePresenter;
import unnamed.StatusBarUtils;

public class FullScreenActivity extends BaseActivity {

    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youtube_player_view;

    /**
     * Without extras the id stays empty and playback starts at second 0.
     */
    public String videoId = "";
    public float startSecond = 0f;

    /**
     * 沉浸式状态栏是否启用
     *
     * @return
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * 滑动返回是否可用
     *
     * @return
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen loads no data, so it has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }


    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForView(this, 0, null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getString("videoId", "");
            startSecond = bundle.getFloat("cSecond", 0F);
        }

        // Registered as a lifecycle observer, the player view receives the activity's lifecycle
        // events.
        getLifecycle().addObserver(youtube_player_view);


        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // The video can be loaded only once the player is ready; loadVideo starts it at
                // startSecond rather than only cueing it.
                youTubePlayer.loadVideo(videoId, startSecond);
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
            }
        };
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .build();
        youtube_player_view.initialize(listener,iFramePlayerOptions);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onBackAction() {
        super.onBackAction();

        // finish is called after the base back handling, whatever that handling does.
        finish();

    }
}
