/*
 * Wraps the player library's DefaultPlayerUiController, passing the show calls straight through,
 * and keeps its own copy of the playback position. A listener registered in the constructor stores
 * each position the player reports, so getCurrentSecond reads the latest value without querying
 * the player.
 */
package unnamed;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

/**
 * The player library's default controls, plus the second the video has reached and a listener
 * for taps on the controls' panel.
 */
public class CustomPlayerUiController {
    private final DefaultPlayerUiController controller;
    /**
     * Stays 0 until the player first reports a position.
     */
    private float currentSecond;

    public CustomPlayerUiController(YouTubePlayerView playerView, YouTubePlayer player) {
        controller = new DefaultPlayerUiController(playerView, player);
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                currentSecond = second;
            }
        });
    }

    public View getRootView() {
        return controller.getRootView();
    }

    /**
     * Whole seconds played so far.
     */
    public int getCurrentSecond() {
        // The cast truncates: 12.9 seconds gives 12.
        return (int) currentSecond;
    }

    /**
     * Replaces the panel's own tap handling (which shows and hides the controls).
     */
    public void setPanelClickListener(View.OnClickListener listener) {
        View panel = getRootView().findViewById(R.id.panel);
        // If the controls' layout has no view with this id, the call does nothing and the default
        // tap handling stays.
        if (panel != null) {
            panel.setOnClickListener(listener);
        }
    }

    /**
     * This and the following show methods forward to the default controller unchanged.
     */
    public void showSeekBar(boolean show) {
        controller.showSeekBar(show);
    }

    public void showFullscreenButton(boolean show) {
        controller.showFullscreenButton(show);
    }

    public void showYouTubeButton(boolean show) {
        controller.showYouTubeButton(show);
    }

    public void showCurrentTime(boolean show) {
        controller.showCurrentTime(show);
    }

    public void showDuration(boolean show) {
        controller.showDuration(show);
    }
}
