/*
 * Exercises the video tab against FakeBackend inside Robolectric. openVideoTab launches
 * MainActivity and selects tab 1; the tests then page the feed, switch categories, use row
 * actions, claim bubble coins, or open VideoDetailActivity or the pager. The feed list is kept in
 * YoutubeLiveData, which the video screen and the pager read, so openVideoTab runs before either
 * is opened. The player is driven by hand: a connectivity broadcast makes it set up its web view,
 * and the test then calls the YouTubePlayerBridge methods the iframe script would. Each reported
 * second gets one second of clock, which fills the coin box and the watch time. Credits are
 * checked on the server record found by the user's token.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbefen.app.bean.YoutubeLiveData;
import com.dorbefen.app.bean.YoutubeVideoListBean;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.UserHomeActivity;
import com.dorbefen.app.ui.activity.ViewPage2DetailActivity;
import com.dorbefen.app.ui.adapter.ViewPage2VideoAdapter;
import com.dorbefen.app.ui.activity.VideoDetailActivity;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.GetVideoCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.ReportBottomSheetDialog;
import com.dorbefen.app.ui.dialogs.ShareBottomSheetDialog;
import com.dorbefen.app.ui.fragment.HomeFragment02;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;
import unnamed.FloatingViewManager;
import unnamed.SpUtils;

/** Tab 1 (the video feed), the video screen with its player and coin box, and the author screen. */
public class VideoTabTest extends AppTest {

    @Test
    public void feedShowsCategoriesAndPagesWithAdRowsAndLoadsMoreByToken() {
        HomeFragment02 home = openVideoTab();

        // The first tab, then "Gaming" (20) second, then the kept ids in the server's order; "Autos" (2) is dropped.
        assertEquals(List.of("", "20", "1", "10", "15", "17", "19"), tabIds(home));
        // 10 videos with ad rows at 2, 5 and 9; the list is shared with the video screen.
        assertEquals(List.of(2, 5, 9), adRows(home.videoListAdapter.getData()));
        // 10 videos plus 3 ad rows make 13 items in the shared live data.
        assertEquals(13, YoutubeLiveData.getInstance().getValue().getItems().size());
        // The next page's token is kept on the fragment and sent by a pull-up.
        assertEquals("10", home.nextPageToken);

        // Pulling up at the end loads the next page by its token; the last page ends the feed.
        pullUpAtEnd(home);
        // The second page is appended after the first, adding ad rows at 17 and 21.
        assertEquals(List.of(2, 5, 9, 17, 21), adRows(home.videoListAdapter.getData()));
        assertEquals("20", home.nextPageToken);
        pullUpAtEnd(home);
        // The third page brings the list to 29 with no further token, so the next pull-up loads
        // nothing and both the adapter and the live data stay at 29.
        assertEquals(29, home.videoListAdapter.getData().size());
        pullUpAtEnd(home);
        assertEquals(29, home.videoListAdapter.getData().size());
        assertEquals(29, YoutubeLiveData.getInstance().getValue().getItems().size());
    }

    @Test
    public void categoryTabLoadsItsVideosAndPullToRefreshReloadsThem() {
        HomeFragment02 home = openVideoTab();
        // The category strip has a row of its own across the screen: the first categories show whole.
        assertEquals(home.getView().getWidth(), home.rv_tab.getWidth());
        // The second tab's right edge lies within the strip's width.
        assertTrue(home.rv_tab.findViewHolderForAdapterPosition(1).itemView.getRight() <= home.rv_tab.getWidth());

        // Adapter position 3 is id "10", after "", "20" and "1".
        click(home.rv_tab.findViewHolderForAdapterPosition(3).itemView); // "Music" (10)
        waitForRequests();
        assertEquals("10", home.categoryId);
        assertEquals("Rainy evening piano", home.videoListAdapter.getData().get(0).getSnippet().getTitle());
        assertEquals(5, home.videoListAdapter.getData().size()); // 4 videos, ad row at 2

        // A local like on the first row lets the check after the refresh tell a reloaded item from
        // the old one.
        home.videoListAdapter.getData().get(0).setZan(true);
        // Dragging down by 600 px triggers the refresh layout's pull-to-refresh.
        drag(home.smartrefreshlayout, 600);
        waitForRequests();
        assertFalse(home.videoListAdapter.getData().get(0).isZan()); // a fresh first page of the same category
        assertEquals(5, home.videoListAdapter.getData().size());
    }

    @Test
    public void rowLikeShareAndReportActOnTheirRow() {
        HomeFragment02 home = openVideoTab();

        // Position 1 is the second video; position 2 is an ad row, so position 3 holds the third
        // video, sample-v03.
        click(row(home, 1, R.id.rl_zan));
        assertTrue(home.videoListAdapter.getData().get(1).isZan());

        click(row(home, 1, R.id.rl_share));
        ShareBottomSheetDialog share = (ShareBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("sample-v02", share.videoId);
        // Six share targets are listed.
        assertEquals(6, share.adapter.getData().size());
        share.dismiss();
        // Another row's share carries that row's video.
        click(row(home, 3, R.id.rl_share));
        assertEquals("sample-v03", ((ShareBottomSheetDialog) ShadowDialog.getLatestDialog()).videoId);

        click(row(home, 1, R.id.rl_report));
        ReportBottomSheetDialog report = (ReportBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        assertFalse(report.adapter.getData().isEmpty());
    }

    @Test
    public void bubbleRewardCreditsTheServersCoinsAndShowsTheAmount() {
        HomeFragment02 home = openVideoTab();
        int before = serverCoins();
        // Four bubbles to start; clicking one removes it.
        assertEquals(4, home.rl_bubble_root.getRandomListSize());

        click(home.rl_bubble_root.getChildAt(0));
        idle();
        // idle lets the bubble's click run before the reward request is answered.
        waitForRequests();

        int after = serverCoins();
        assertTrue(after > before);
        assertEquals(3, home.rl_bubble_root.getRandomListSize());
        // The client's user info takes the server's new balance.
        assertEquals(after, AppConstants.userInfo.getCoin());
        // find looks only at the fragment's direct child fragments.
        GetCoinSuccessDialog dialog = find(home.getChildFragmentManager(), GetCoinSuccessDialog.class);
        // The dialog shows the difference, e.g. 1200 before and 1250 after gives "50".
        assertEquals(String.valueOf(after - before), dialog.coinAmount);
        // The main screen's heartbeat brings a bubble back every 30 s, up to 4.
        idleFor(31_000);
        assertEquals(4, home.rl_bubble_root.getRandomListSize());
    }

    @Test
    public void openingAVideoPlaysItWithItsHeaderAndTheOtherVideosBelow() {
        VideoDetailActivity detail = openVideo(openVideoTab(), 0);

        assertEquals("sample-v01", detail.videoId);
        assertEquals("A paper boat's long journey", detail.tv_title.getText().toString());
        assertEquals("Little Frames", detail.tv_nick.getText().toString());
        assertEquals("182.34k  ·  2024-03-02", detail.tv_view_num.getText().toString());
        // The other 9 videos, without the ad rows or the current one.
        assertEquals(9, detail.listAdapter.getData().size());

        // The player must be reported ready and playing before the video is loaded into the web
        // view through a javascript: URL.
        playing(detail);
        assertTrue(shadowOf(webView(detail)).getLastLoadedUrl().startsWith("javascript:loadVideo('sample-v01'"));

        // A tap in the list plays that video.
        click(detail.rv_list.findViewHolderForAdapterPosition(0).itemView);
        idle();
        assertEquals("sample-v02", detail.videoId);
        assertEquals("Rainy evening piano", detail.tv_title.getText().toString());
        assertTrue(shadowOf(webView(detail)).getLastLoadedUrl().startsWith("javascript:loadVideo('sample-v02'"));
    }

    @Test
    public void watchingFillsTheCoinBoxWhoseAdPaysTheVideoRewardAndAMinuteCountsTheTask() {
        VideoDetailActivity detail = openVideo(openVideoTab(), 0);
        // The server balance before the claim, read by token.
        int before = serverCoins();
        YouTubePlayerBridge player = playing(detail);

        // Two minutes of playing time make a reward claimable on the box.
        play(player, 121);
        // 121 reported seconds give 121 watch seconds, just past two minutes.
        assertEquals(121, detail.watchSeconds, 0);
        // Paused, so that no late heartbeat tick adds a slot while the claim runs.
        player.sendStateChange("PAUSED");
        idle();
        TextView label = FloatingViewManager.getInstance().getFloatingView().findViewById(R.id.iv_label);
        // The claimable count is kept in the preferences, and the box's label shows the same
        // number.
        int claimable = SpUtils.getInstance().getInt(AppConstants.Video_can_getKey);
        assertTrue(claimable > 0);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(String.valueOf(claimable), label.getText().toString());

        tap(FloatingViewManager.getInstance().getFloatingView());
        waitForRequests();
        // One claim pays 100, on the server and in the client's user info alike.
        assertEquals(before + 100, serverCoins());
        assertEquals(before + 100, AppConstants.userInfo.getCoin());
        assertEquals("100", find(detail.getSupportFragmentManager(), GetVideoCoinSuccessDialog.class).getArguments().getString("coin"));
        // The claim uses one slot.
        assertEquals(claimable - 1, SpUtils.getInstance().getInt(AppConstants.Video_can_getKey));
        assertEquals(19, SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey));

        // Leaving after a minute of watching completes the one-minute-video task.
        detail.onBackAction();
        idle();
        // The task's completion is stored as a preference flag.
        assertTrue(SpUtils.getInstance().getBoolean("haveLookOneMin", false));
    }

    @Test
    public void pausingStopsTheCoinBoxAndNothingIsClaimableBeforeIt() {
        VideoDetailActivity detail = openVideo(openVideoTab(), 0);
        YouTubePlayerBridge player = playing(detail);
        // Ten seconds, well under a minute.
        play(player, 10);
        player.sendStateChange("PAUSED");
        idle();
        // tempValue holds the box's progress; taking it after the pause and idling 5 s checks that
        // it no longer moves.
        int progress = AppConstants.tempValue;
        idleFor(5000);
        assertEquals(progress, AppConstants.tempValue);

        tap(FloatingViewManager.getInstance().getFloatingView());
        // Before two minutes, the tap shows a toast instead of paying.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2Min"));
        // Less than a minute watched: leaving does not count the task.
        detail.onBackAction();
        idle();
        assertFalse(SpUtils.getInstance().getBoolean("haveLookOneMin", false));
    }

    @Test
    public void videoScreenLikesSharesReportsAndOpensTheAuthor() {
        VideoDetailActivity detail = openVideo(openVideoTab(), 0);

        click(detail.rl_zan);
        assertTrue(detail.liked);
        // A like on a list row goes to that row's item, apart from the screen's own like.
        click(detail.rv_list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_zan));
        assertTrue(detail.listAdapter.getData().get(1).isZan());

        click(detail.rl_share);
        // The share sheet carries the current video's title.
        assertEquals("A paper boat's long journey", ((ShareBottomSheetDialog) ShadowDialog.getLatestDialog()).title);
        ShadowDialog.getLatestDialog().dismiss();
        click(detail.rl_feed);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportBottomSheetDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(detail.ll_go_info);
        UserHomeActivity author = nextActivity(UserHomeActivity.class);
        // The author screen lists 5 videos.
        assertEquals(5, author.adapter.getData().size());
    }

    // --- helpers ---

    @Test
    public void videoPagerShowsTheAdStandInOnAnAdPageBetweenVideos() {
        openVideoTab(); // the feed's list, ad rows at 2, 5 and 9
        // Relies on the feed list loaded by openVideoTab.
        ViewPage2DetailActivity pager = start(ViewPage2DetailActivity.class);
        // ViewPager2's first child is its internal RecyclerView, used here to reach the bound
        // holders.
        RecyclerView pages = (RecyclerView) pager.view_page2.getChildAt(0);
        // Stepping through pages 1 and 2, a second each, lets page 2, the ad row, bind and lay
        // out.
        for (int page = 1; page <= 2; page++) {
            pager.view_page2.setCurrentItem(page);
            idleFor(1000);
        }
        ViewPage2VideoAdapter.ContainerViewHolder ad = (ViewPage2VideoAdapter.ContainerViewHolder) pages.findViewHolderForAdapterPosition(2);
        assertTrue(ad.container.findViewById(R.id.feed_ad_title).isShown());
        pager.view_page2.setCurrentItem(3);
        idleFor(1000);
        // Page 3 maps to the third video, as in the feed list.
        assertEquals("sample-v03", ((ViewPage2VideoAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(3)).videoId);
    }

    private HomeFragment02 openVideoTab() {
        MainActivity main = startApp();
        // The second item of the bottom bar selects the video tab, fragments[1].
        click(((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        waitForRequests();
        return (HomeFragment02) main.fragments[1];
    }

    private VideoDetailActivity openVideo(HomeFragment02 home, int position) {
        // Clicking the row's title opens the video screen.
        click(row(home, position, R.id.tv_title));
        idle();
        return nextActivity(VideoDetailActivity.class);
    }

    private static View row(HomeFragment02 home, int position, int id) {
        // Scrolling and idling first lay the row out so that its child view can be found.
        home.rv_video_list.scrollToPosition(position);
        idle();
        return home.videoListAdapter.getViewByPosition(position, id);
    }

    private static List<String> tabIds(HomeFragment02 home) {
        List<String> ids = new ArrayList<>();
        home.topTabAdapter.getData().forEach(tab -> ids.add(tab.getId()));
        return ids;
    }

    private static List<Integer> adRows(List<YoutubeVideoListBean.ItemsBean> items) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Item type 1 marks an ad row.
            if (items.get(i).getItemType() == 1) {
                rows.add(i);
            }
        }
        return rows;
    }

    private static void pullUpAtEnd(HomeFragment02 home) {
        // Scrolling to the last item before dragging up by 600 px makes the drag a load-more
        // rather than a scroll.
        home.rv_video_list.scrollToPosition(home.videoListAdapter.getData().size() - 1);
        idle();
        drag(home.smartrefreshlayout, -600);
        waitForRequests();
    }

    /** A finger tap (down and up in place), a second after the last tap. */
    private static void tap(View view) {
        // The one-second wait comes first; the up follows the down by 50 ms, both at (1, 1).
        idleFor(1000);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private int serverCoins() {
        // Finds the server record by the token the client logged in with.
        return backend.userByToken(AppConstants.userInfo.getToken()).coin;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Searches only the manager's own fragments and returns the first match; nested fragments
        // are not searched.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The player's web view, which the YouTube iframe would drive. */
    private static WebView webView(VideoDetailActivity detail) {
        // Breadth-first from the player view: each pass removes the head and queues its children
        // until a WebView heads the queue. If there is none, the queue empties and get(0) throws.
        List<View> views = new ArrayList<>(List.of(detail.youtube_player_view));
        while (!(views.get(0) instanceof WebView)) {
            View view = views.remove(0);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return (WebView) views.get(0);
    }

    /**
     * The bridge through which the iframe's script reports to the player's listeners. The player
     * sets itself up once the device reports a network, as a device does on registering.
     */
    private static YouTubePlayerBridge player(VideoDetailActivity detail) {
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast before the interface is read.
        idle();
        // The bridge is the object the web view exposes to script under the name
        // YouTubePlayerBridge.
        return (YouTubePlayerBridge) shadowOf(webView(detail)).getJavascriptInterface("YouTubePlayerBridge");
    }

    /** The player loaded and playing. */
    private static YouTubePlayerBridge playing(VideoDetailActivity detail) {
        YouTubePlayerBridge player = player(detail);
        // The order follows the iframe: API ready, then player ready, then the PLAYING state.
        player.sendYouTubeIFrameAPIReady();
        player.sendReady();
        idle();
        player.sendStateChange("PLAYING");
        idle();
        return player;
    }

    /** Plays on for that many seconds, reporting the time each second as the iframe does. */
    private static void play(YouTubePlayerBridge player, int seconds) {
        for (int second = 1; second <= seconds; second++) {
            // Each report is followed by a second of clock, so the screen's timers advance with
            // the reported time.
            player.sendVideoCurrentTime(String.valueOf(second));
            idleFor(1000);
        }
    }
}
