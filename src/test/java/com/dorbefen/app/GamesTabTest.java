/*
 * Robolectric tests that drive the games tab of the main screen through its real views against the
 * fake backend held by the base class, then check the server's balance and the tab's lists and
 * dialogs. Each test starts the app, takes the tab from the first slot of the activity's
 * fragments, and acts by clicks or synthetic touch strokes. After each step it waits for the app's
 * requests to finish, so the balance read from the backend by token is settled before it is
 * compared. The play and leave helpers are used as a pair: a game page opened by one must be
 * closed by the other, since some rewards are paid only on leaving.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.bean.NewGameListBean;
import com.dorbefen.app.ui.activity.GameWebActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.TaskListActivity;
import com.dorbefen.app.ui.dialogs.CardDoubleGetDialog;
import com.dorbefen.app.ui.dialogs.CardGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.TaskCoinSuccessDialog;
import com.dorbefen.app.ui.fragment.GamesFragment02;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import unnamed.AppConstants;
import unnamed.GamesPresenter;
import unnamed.SpUtils;

/** Tab 0, the games: its start, the scratch cards, the bubbles, playing and sharing a game, and the task list. */
public class GamesTabTest extends AppTest {

    @Test
    public void tabShowsBalanceRobotMarqueeGamesInThreeTabsAndThePartnerListAndStoresTheSignDay() {
        // Fixing the device id before start makes the app log in as the user seeded here, so its
        // balance is known.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        backend.addUser("device-1").coin = 12500;
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];

        assertEquals("12500", text(main, R.id.tv_balance));
        // The shown money is the coin count at 10000 coins a dollar: 12500 / 10000 = 1.25.
        assertEquals("≈$1.25", text(main, R.id.tv_my_true_menoy));
        // No withdrawals paid yet: the marquee names the server's first four robots.
        assertEquals(4, tab.marqueeView.getChildCount());
        // The first robot's name is formatted into the app's own string, so the whole marquee line
        // is compared, not just the name.
        assertEquals(main.getString(R.string.rebot_mods, "Maria"), text(tab.marqueeView.getChildAt(0)));
        // Tab 0 holds the puzzle genres, tab 1 the first 50 games of the catalogue, tab 2 the rest; an ad row every few.
        assertEquals(16, games(tab.gameAdapter02.getData()).size());
        for (NewGameListBean.GameListBean game : games(tab.gameAdapter02.getData())) {
            // The genre is the failure message, so a failing run names the game type that slipped
            // into the puzzle tab.
            assertTrue(game.getType(), game.getType().matches(".*(连连看|泡泡龙|消|填色).*"));
        }
        // An item type of 1 marks an ad row, and 0 marks a game, which is the same split the games
        // helper filters on.
        assertEquals(1, tab.gameAdapter02.getData().get(2).getItemType());
        tapTab(tab, 1);
        // Tabs 1 and 2 together hold 50 + 6 = 56 games.
        assertEquals(50, games(tab.gameAdapter02.getData()).size());
        tapTab(tab, 2);
        assertEquals(6, games(tab.gameAdapter02.getData()).size());
        // The partner feed (6 games) is held with its two ad rows.
        assertEquals(8, tab.gameListAdapter.getData().size());
        // act/list's sign day and time are stored for the sign-in.
        assertTrue(SpUtils.getInstance().getLong(AppConstants.SignTimeKey) > 0);
        // Both stored values must equal those in the user info, so they come from the same list
        // response.
        assertEquals(AppConstants.userInfo.getSign7_time(), SpUtils.getInstance().getLong(AppConstants.SignTimeKey));
        assertEquals(AppConstants.userInfo.getSign7_day(), SpUtils.getInstance().getInt(AppConstants.SignDayKey));
    }

    @Test
    public void scratchingTheTopCardClaimsItsCoinsAndTheDoubleDialogsAdDoublesThem() {
        // The day is fixed first, because the assertions below depend on that day's deck.
        setDay();
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        // The deck is a stack whose top card is the last adapter item, here at index 49.
        assertEquals(50, tab.cardAdapter.getData().size());
        CardListBean.InfoBean card = tab.cardAdapter.getData().get(49);
        // A type 0 card pays as soon as it is scratched, with no ad.
        assertEquals(0, card.getType());
        assertTrue(card.getCoin() > 0);
        int before = serverCoins();

        scratchTopCard(tab);

        // The card is credited by the scratch alone, before any dialog is touched, and it leaves
        // the deck.
        assertEquals(before + card.getCoin(), serverCoins());
        assertEquals(49, tab.cardAdapter.getData().size());
        CardDoubleGetDialog doubleDialog = find(tab.getChildFragmentManager(), CardDoubleGetDialog.class);
        // The double dialog carries the same coin value the card paid.
        assertEquals(card.getCoin(), doubleDialog.coin);
        click(doubleDialog.rl_get);
        idle();
        waitForRequests();
        // The double dialog's get button credits the card's value a second time. For example, a
        // 30-coin card ends at before + 60.
        assertEquals(before + 2 * card.getCoin(), serverCoins());
        // The client's cached balance is checked against the server's, so the app must refresh it
        // after the double.
        assertEquals(serverCoins(), AppConstants.userInfo.getCoin());
        DoubleGetCoinSuccessDialog done = find(tab.getChildFragmentManager(), DoubleGetCoinSuccessDialog.class);
        // The success dialog shows the total of both credits.
        assertEquals(2 * card.getCoin(), shownCoins(done.tv_get_coin));
    }

    @Test
    public void everyFifthCardPaysAfterAnAdThroughItsClaimDialog() {
        setDay();
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        // Four type 0 cards are scratched, and each double dialog is closed without doubling, so
        // the deck goes from 50 to 46 and its top, index 45, is the fifth card.
        for (int i = 0; i < 4; i++) {
            scratchTopCard(tab);
            click(find(tab.getChildFragmentManager(), CardDoubleGetDialog.class).iv_close);
        }
        CardListBean.InfoBean card = tab.cardAdapter.getData().get(45);
        assertEquals(1, card.getType());
        int before = serverCoins();

        scratchTopCard(tab);
        CardGetCoinSuccessDialog claim = find(tab.getChildFragmentManager(), CardGetCoinSuccessDialog.class);
        // A type 1 card credits nothing on scratch; only its claim dialog's button pays.
        assertEquals(before, serverCoins());
        click(claim.but_get);
        idle();
        waitForRequests();

        assertEquals(before + card.getCoin(), serverCoins());
        // After five cards, 45 remain.
        assertEquals(45, tab.cardAdapter.getData().size());
        GetCoinSuccessDialog shown = find(tab.getChildFragmentManager(), GetCoinSuccessDialog.class);
        assertEquals(card.getCoin(), shownCoins(shown.tv_get_coin));
    }

    @Test
    public void bubbleAdPaysTheBubbleRewardAndShowsIt() {
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        // Four bubbles are in play, and tapping one removes it from that list.
        assertEquals(4, tab.rl_bubble_root.getRandomListSize());
        int before = serverCoins();

        click(tab.rl_bubble_root.getChildAt(0));
        idle();
        waitForRequests();

        assertEquals(3, tab.rl_bubble_root.getRandomListSize());
        assertTrue(serverCoins() > before);
        assertEquals(serverCoins(), AppConstants.userInfo.getCoin());
        GetCoinSuccessDialog shown = find(tab.getChildFragmentManager(), GetCoinSuccessDialog.class);
        // The dialog shows exactly the server's increase, whatever the bubble's random reward.
        assertEquals(serverCoins() - before, shownCoins(shown.tv_get_coin));
    }

    @Test
    public void playingAGameOpensItsPageCountsThePlayAndItsTaskPaysOnReturnOncePerDay() {
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        NewGameListBean.GameListBean game = tab.gameAdapter02.getData().get(0);
        // The first game row carries task kind 1, the once-a-day play task.
        assertEquals(1, game.getNum());

        // The play helper returns the opened page after its requests have finished.
        GameWebActivity web = play(tab, 0);
        assertEquals(game.getPlayUrl(), web.gameUrl);
        assertEquals(1, web.typeNum);
        // Opening a game stores its reward and bumps two play counters in local storage.
        assertEquals(game.getCoin(), SpUtils.getInstance().getInt("GameCoin"));
        assertEquals(1, SpUtils.getInstance().getInt("playGameNum"));
        assertEquals(1, SpUtils.getInstance().getInt("inGameNum"));
        int before = serverCoins();
        // Nothing is paid on opening; the reward is checked only after leaving.
        leave(web);

        // The time played (the app's own clock, real time here) is stored.
        assertTrue(SpUtils.getInstance().getLong("GameTime", -1) >= 0);
        assertEquals(before + game.getCoin(), serverCoins());
        GetCoinSuccessDialog shown = find(tab.getChildFragmentManager(), GetCoinSuccessDialog.class);
        assertEquals(game.getCoin(), shownCoins(shown.tv_get_coin));
        // The dialog is closed, so the search for it after the second play cannot find this one.
        click(shown.iv_close);

        // The first-play task pays once a day: a second play pays nothing.
        web = play(tab, 0);
        before = serverCoins();
        leave(web);
        assertEquals(before, serverCoins());
        // Here the search returns null instead of failing, because the dialog is expected to be
        // absent.
        assertNull(findOrNull(tab.getChildFragmentManager(), GetCoinSuccessDialog.class));
        // Each play still counts, even when it pays nothing.
        assertEquals(2, SpUtils.getInstance().getInt("inGameNum"));
    }

    @Test
    public void anHourOfPlayPaysTheFiveMinutePlayTask() {
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        NewGameListBean.GameListBean game = tab.gameAdapter02.getData().get(1);
        // The second row carries task kind 2, which pays after five minutes of play.
        assertEquals(2, game.getNum());
        GameWebActivity web = play(tab, 1);
        // Moving the page's start time back an hour makes the measured play time exceed five
        // minutes without waiting.
        web.startTime -= 60 * 60 * 1000L;
        int before = serverCoins();
        leave(web);
        assertEquals(before + game.getCoin(), serverCoins());
    }

    @Test
    public void sharingAGameSendsTheInviteLink() {
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];

        // In a game row, this view is the share button.
        click(row(tab, 0).findViewById(R.id.iv_native_ad_logo));

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link is built from the user's country and the invite code the server holds for the
        // logged-in token.
        assertEquals("https://app.example/share.html?language=" + AppConstants.userInfo.getCountry() + "&invite_code="
                + backend.userByToken(AppConstants.userInfo.getToken()).inviteCode, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aGamesShareTaskPaysOnReturnOnlyOnceTheGameWasSharedFromItsPage() {
        MainActivity main = startApp();
        GamesFragment02 tab = (GamesFragment02) main.fragments[0];
        int position = 0;
        // Ad rows are skipped by their type. If no game row has task kind 5, reading past the
        // list's end fails the test.
        while (tab.gameAdapter02.getData().get(position).getItemType() != 0 || tab.gameAdapter02.getData().get(position).getNum() != 5) {
            position++;
        }
        NewGameListBean.GameListBean game = tab.gameAdapter02.getData().get(position);

        GameWebActivity web = play(tab, position);
        int before = serverCoins();
        // Playing without sharing leaves this task unpaid.
        leave(web);
        assertEquals(before, serverCoins());

        web = play(tab, position);
        // The share button on the game page opens the chooser with the invite link.
        click(web.iv_right_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("&invite_code=" + AppConstants.userInfo.getInvite_code()));
        before = serverCoins();
        leave(web);
        // The share made during this play is what lets this return pay.
        assertEquals(before + game.getCoin(), serverCoins());
    }

    @Test
    public void taskListPlaysAKeptTaskWithAnAdEveryOtherTapAndPaysItWhenDone() {
        startApp();
        GameTaskBean kept = new GameTaskBean();
        kept.setGameId("p101");
        kept.setGameName("Puzzle Quest");
        kept.setGameUrl(backend.baseUrl() + "games/p101");
        kept.setTaskState(1);
        kept.setGameInNum(1);
        // The task is stored through the presenter before the list opens, so the list reads it
        // from storage. It starts with state 1 and one play counted.
        new GamesPresenter(null).addTask(kept);
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        idle();
        // The stored task is the only row.
        assertEquals(1, list.adapter.getData().size());

        // Two plays reach AppConstants.pageCount (3): the first opens the game at once, the second after an ad.
        for (int play = 2; play <= 3; play++) {
            // Each tap raises the play count by one, from 2 to 3, and opens the game page with the
            // task's URL.
            click(list.rv_task_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_task));
            idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GameWebActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(kept.getGameUrl(), started.getStringExtra("gameUrl"));
            assertEquals(play, list.adapter.getData().get(0).getGameInNum());
        }
        // At three plays, the task's state becomes 2, ready to be claimed.
        assertEquals(2, list.adapter.getData().get(0).getTaskState());
        int before = serverCoins();

        // With the task in state 2, the same button claims the reward instead of opening the game.
        click(list.rv_task_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_task));
        waitForRequests();

        // The claim pays 200 coins, which the dialog also shows.
        assertEquals(before + 200, serverCoins());
        assertEquals(serverCoins(), AppConstants.userInfo.getCoin());
        assertEquals("200", text(view(find(list.getSupportFragmentManager(), TaskCoinSuccessDialog.class).getView(), R.id.tv_get_coin)));
        // The task starts over.
        assertEquals(1, list.adapter.getData().get(0).getTaskState());
        assertEquals(0, list.adapter.getData().get(0).getGameInNum());
    }

    /** Sets the server's day, whose card deck (the same all day) starts with a prize and has its fifth card shown after an ad. */
    private void setDay() {
        // The fake server's clock is moved forward by the span from today to a fixed day, so each
        // run sees the same deck.
        backend.advance(Duration.between(LocalDate.now().atStartOfDay(), LocalDate.of(2030, 1, 1).atStartOfDay()));
    }

    /** Taps the play button of the game at that position of the list and opens the game's page. */
    private GameWebActivity play(GamesFragment02 tab, int position) {
        // The play button opens the game's page, which the base class's helper returns once it has
        // started.
        click(row(tab, position).findViewById(R.id.bv_app_info_small_04));
        GameWebActivity web = nextActivity(GameWebActivity.class);
        waitForRequests();
        return web;
    }

    /** Leaves the game by the toolbar's back button, confirming in the exit dialog. */
    private void leave(GameWebActivity web) {
        // Each image button on the toolbar is clicked; the toolbar's navigation (back) button is
        // one of these.
        for (int i = 0; i < web.m_toolbar.getChildCount(); i++) {
            if (web.m_toolbar.getChildAt(i) instanceof ImageButton) {
                click(web.m_toolbar.getChildAt(i));
            }
        }
        // The newest dialog is the exit confirmation, and its positive button must finish the
        // page.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        click(exit.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(web.isFinishing());
        // The requests sent on leaving, such as a task payment, are waited for.
        waitForRequests();
    }

    /** The row view of the list item at that position (the list's header comes first). */
    private static View row(GamesFragment02 tab, int position) {
        // Adapter positions are one ahead of data positions because of the header.
        return tab.rv_game_list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    private static void tapTab(GamesFragment02 tab, int position) {
        // The tab strip is a list, so a tab is tapped through its view holder.
        click(tab.tabRecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The games of a list, without its ad rows. */
    private static List<NewGameListBean.GameListBean> games(List<NewGameListBean.GameListBean> list) {
        // Only rows of type 0 are games; any other type is an ad row.
        return list.stream().filter(game -> game.getItemType() == 0).toList();
    }

    /** Wipes the top card's scratch layer row by row with one stroke; the card slides out and is claimed. */
    private static void scratchTopCard(GamesFragment02 tab) {
        // The last adapter item is the top card, and its scratch layer is the view the touches go
        // to.
        View view = tab.cardListView.findViewHolderForAdapterPosition(tab.cardAdapter.getData().size() - 1)
                .itemView.findViewById(R.id.scratch_image);
        // All events share one timestamp; only their order and positions matter.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The stroke zigzags every 8 px, x alternating between the right and left edges. For
        // example, a height of 100 gives moves at y = 0 to 96, 13 moves in all.
        for (int y = 0; y <= view.getHeight(); y += 8) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (y / 8) % 2 == 0 ? view.getWidth() : 0, y, 0));
        }
        // The stroke is lifted at the bottom-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, view.getHeight(), 0));
        // Three seconds of idle let the card slide out before its claim request is waited for.
        idleFor(3000);
        waitForRequests();
    }

    /** The coins a success dialog shows ("+200 coins"). */
    private static int shownCoins(TextView view) {
        // A leading plus sign and the digits are kept: "+200 coins" becomes "200". A text that
        // does not start that way is left as it is, and parsing it throws.
        return Integer.parseInt(text(view).replaceAll("^\\+?(\\d+).*", "$1"));
    }

    private int serverCoins() {
        // The balance is read from the backend for the token the app is logged in with.
        return backend.userByToken(AppConstants.userInfo.getToken()).coin;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The test fails with the missing dialog's name instead of going on with null.
        T found = findOrNull(manager, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return found;
    }

    private static <T extends Fragment> T findOrNull(FragmentManager manager, Class<T> type) {
        // Only the fragments added directly to this manager are searched; nested managers are not,
        // and the first match is returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
