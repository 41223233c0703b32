/*
 * Wires a YouTube player's custom UI so a tap toggles full screen, and resizes the player view on
 * the library's full-screen callbacks. Entering saves the view's layout height and sets it to
 * MATCH_PARENT; leaving puts the saved height back. The instance has to be registered as the
 * player view's full-screen listener for those callbacks to run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Full-screen handling of a list item's player: a tap on the custom player UI toggles full
 * screen, and the player view fills its parent while in it.
 */
public class PlayerFullScreenHelper extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {
    private final YouTubePlayerView playerView;
    /**
     * Height to restore on exit; it stays WRAP_CONTENT until an enter saves the real one, so an
     * exit without an enter sets wrap content.
     */
    private int normalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PlayerFullScreenHelper(Context context, View customPlayerUi, YouTubePlayer player, YouTubePlayerView playerView) {
        this.playerView = playerView;
        // The tap only asks the player view to toggle; the resizing happens in the callbacks
        // below.
        customPlayerUi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerFullScreenHelper.this.playerView.toggleFullScreen();
            }
        });
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        // Layout params are null before the view has a parent; the height is then neither saved
        // nor changed.
        if (lp != null) {
            // Saved before it is overwritten, so a fixed 200px height comes back as 200px on exit.
            normalHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(lp);
        }
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (lp != null) {
            // Restores whatever the last enter saved.
            lp.height = normalHeight;
            playerView.setLayoutParams(lp);
        }
    }
}
