/*
 * Drives the reward dialogs end to end against FakeBackend inside Robolectric. Each test seeds a
 * user with a device id and a coin balance through start and launches MainActivity. It then
 * triggers a reward (balloon, card reveal, floating video box, task button or limit widget) and
 * checks the dialog fields, the server's stored balance and AppConstants.userInfo. Dialogs are
 * found by walking the activity's fragment managers and taking the last match. Time moves only
 * through idle, idleFor and waitForRequests, so countdowns, slide-outs and wheel animations are
 * stepped explicitly. The wheel's outcome is pinned by reseeding the backend's private Random.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.TaskListActivity;
import com.dorbefen.app.ui.dialogs.CardDoubleGetDialog;
import com.dorbefen.app.ui.dialogs.CardGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.GetVideoCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.LimitLuckPanDialog;
import com.dorbefen.app.ui.dialogs.TaskCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.app.ui.fragment.GamesFragment02;
import com.dorbefen.server.FakeBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AppConstants;
import unnamed.EventMessage;
import unnamed.FloatingViewManager;
import unnamed.GamesPresenter;
import unnamed.SpUtils;

/** Inside the reward dialogs: doubling, the success dialogs and their events, the limited-time withdrawal and its wheel. */
public class RewardDialogsTest extends AppTest {
    /**
     * Set by start; the dialog lookups search this activity's fragments.
     */
    private MainActivity main;
    /**
     * The backend's record for the seeded device, read back after login; tests compare its coin
     * field with what the dialogs show.
     */
    private FakeBackend.User user;

    @Test
    public void balloonRewardIsDoubledOnceThroughAnAdAndTheSuccessOpensTheWithdrawList() {
        start(1000);
        click(main.iv_balloon);
        waitForRequests();
        // The server picks the balloon amount, so the gain is read as the difference from the
        // seeded 1000 rather than assumed.
        int gain = user.coin - 1000;
        DoubleGetDialog offer = last(DoubleGetDialog.class);
        assertEquals("+" + gain + " Coins", text(offer.tv_double_coin));
        // The offer opens with a three-second countdown and a hidden close button; idling 3000 ms
        // below hides the countdown and shows the close.
        assertEquals("3S", text(offer.tv_time));
        assertEquals(View.INVISIBLE, offer.iv_close.getVisibility());
        // Next tier: the first gift card, $5 at 10000 coins a dollar.
        assertEquals(user.coin + "/50000", text(offer.tv_pos));
        idleFor(3000);
        assertEquals(View.GONE, offer.tv_time.getVisibility());
        assertEquals(View.VISIBLE, offer.iv_close.getVisibility());

        click(offer.rl_get);
        waitForRequests();
        // Doubling credits the gain a second time, so with a gain of 150 the balance goes 1000 →
        // 1150 → 1300, i.e. 1000 + 2 × gain; the in-memory user info must match the server.
        assertEquals(1000 + 2 * gain, user.coin);
        assertEquals(user.coin, AppConstants.userInfo.getCoin());
        assertFalse(offer.isAdded());
        DoubleGetCoinSuccessDialog doubled = last(DoubleGetCoinSuccessDialog.class);
        assertEquals("+" + 2 * gain + " Coins", text(doubled.tv_get_coin));
        assertEquals(user.coin + "/50000", text(doubled.tv_pos));
        // The balance reaches the $0.1 tier: closing opens the withdraw list with the hand.
        click(doubled.but_get);
        waitForRequests();
        assertTrue(last(WithdrawListDialog.class).showHand);
    }

    @Test
    public void failedDoubleLeavesTheSingleReward() {
        // Starting at 0 makes the server balance equal to the single gain, which the success
        // dialog's text is checked against.
        start(0);
        click(main.iv_balloon);
        waitForRequests();
        DoubleGetDialog offer = last(DoubleGetDialog.class);
        // Stopping the backend only after the offer is shown makes just the doubling request fail.
        backend.stop();
        click(offer.rl_get);
        waitForRequests();
        assertFalse(offer.isAdded());
        GetCoinSuccessDialog single = last(GetCoinSuccessDialog.class);
        assertEquals("+" + user.coin + " Coins", text(single.tv_get_coin));
        // The last reward dialog gone (no withdraw list follows), the coins fly to the balance.
        click(single.but_get);
        assertTrue(main.rl_anim_root.getChildCount() > 0);
    }

    @Test
    public void singleRewardShowsTheCoinsStillNeededAndPointsAtTheWithdrawListOnlyOnce() {
        start(1000);
        click(main.iv_balloon);
        waitForRequests();
        int gain = user.coin - 1000;
        // The countdown must run out before iv_close is shown and can decline the double.
        idleFor(3000);
        click(last(DoubleGetDialog.class).iv_close);
        waitForRequests();
        GetCoinSuccessDialog single = last(GetCoinSuccessDialog.class);
        assertEquals("+" + gain + " Coins", text(single.tv_get_coin));
        assertEquals(user.coin + "/50000", text(single.tv_pos));
        // The still-needed amount is 50000 minus the balance, e.g. 48800 for a balance of 1200.
        assertTrue(text(single.tv_need_can_tx).contains(String.valueOf(50000 - user.coin)));

        click(single.but_get);
        waitForRequests();
        WithdrawListDialog list = last(WithdrawListDialog.class);
        assertTrue(list.showHand);
        // Dismissing and idling removes the list, so the later emptiness check sees only dialogs
        // opened afterwards.
        list.dismiss();
        idle();

        // The next reward (entering a game) no longer opens the list.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.START_INGAME));
        waitForRequests();
        idleFor(3000);
        click(last(DoubleGetDialog.class).iv_close);
        waitForRequests();
        click(last(GetCoinSuccessDialog.class).but_get);
        waitForRequests();
        // all returns every match, so an empty result shows the second reward's success opened no
        // withdraw list.
        assertTrue(all(WithdrawListDialog.class).isEmpty());
    }

    @Test
    public void videoBoxRewardShowsTheGainAndPointsAtTheWithdrawList() {
        start(1000);
        // One claimable slot in the preferences lets the floating box pay out instead of refusing.
        SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, 1);
        tap(FloatingViewManager.getInstance().getFloatingView());
        waitForRequests();
        GetVideoCoinSuccessDialog box = last(GetVideoCoinSuccessDialog.class);
        // The box pays a fixed 100 on top of the seeded 1000.
        assertEquals(1100, user.coin);
        assertEquals("+100 Coins", text(box.tv_get_coin));
        assertEquals("1100/50000", text(box.tv_pos));
        click(box.but_get);
        waitForRequests();
        assertTrue(last(WithdrawListDialog.class).showHand);
    }

    @Test
    public void cardRewardsOfferTheirDoubleOrTheirAdClaim() {
        start(0);
        // Tab 0 is the games fragment whose card adapter the helpers read.
        GamesFragment02 games = (GamesFragment02) main.fragments[0];
        // A plain card: the gain and the double offer, doubled through an ad.
        reveal(games, card(games, 0));
        // The balance was seeded at 0, so after the reveal it equals the card's gain.
        int gain = user.coin;
        CardDoubleGetDialog offer = last(CardDoubleGetDialog.class);
        assertEquals("+" + gain + " Coins", text(offer.tv_double_coin));
        idleFor(3000);
        assertEquals(View.VISIBLE, offer.iv_close.getVisibility());
        click(offer.rl_get);
        waitForRequests();
        // Doubling repeats the gain: 0 + gain + gain.
        assertEquals(2 * gain, user.coin);
        assertEquals("+" + 2 * gain + " Coins", text(last(DoubleGetCoinSuccessDialog.class).tv_get_coin));

        // A special card with a prize: its dialog claims it after a rewarded ad.
        int before = user.coin;
        reveal(games, card(games, 1));
        CardGetCoinSuccessDialog special = last(CardGetCoinSuccessDialog.class);
        // The prize arrives as a decimal string; parsing and truncating matches the whole-number
        // text, e.g. "300.0" becomes 300.
        int prize = (int) Double.parseDouble(special.coin);
        assertEquals("+" + prize + " Coins", text(special.tv_get_coin));
        click(special.but_get);
        waitForRequests();
        // The prize is credited only on claiming, on top of the doubled balance kept in before.
        assertEquals(before + prize, user.coin);
        assertEquals("+" + prize + " Coins", text(last(GetCoinSuccessDialog.class).tv_get_coin));
    }

    @Test
    public void doneGameTaskRewardShowsTheProgressToTheNextTier() {
        // 24800 is 200 short of 25000, which is half of the 50000 tier.
        start(24800);
        GameTaskBean done = new GameTaskBean();
        done.setGameId("p101");
        done.setTaskState(2);
        // The presenter is built with a null view only to call addTask, before the activity is
        // built, so its list includes the done task.
        new GamesPresenter(null).addTask(done);
        // Built fresh with setup so it runs through resume; the task dialog is then searched in
        // this activity, not in main.
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        idle();
        click(tasks.rv_task_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_task));
        waitForRequests();
        View dialog = last(tasks, TaskCoinSuccessDialog.class).getView();
        assertEquals("200", text(view(dialog, R.id.tv_get_coin)));
        assertEquals("25000/50000", text(view(dialog, R.id.tv_pos)));
        // 25000 of 50000 gives a progress of 50.
        assertEquals(50, ((ProgressBar) view(dialog, R.id.pro)).getProgress());
    }

    @Test
    public void limitWithdrawalStartsAndEachAdAddsAQuarterOfWhatRemainsUpToTheWheel() {
        start(0);
        LimitDialog limit = openLimit();
        // Before starting, is_start is 0 and the countdown row is hidden.
        assertEquals(0, limit.limitInfo.getIs_start());
        assertEquals(View.INVISIBLE, limit.ll_cd_time.getVisibility());

        // Start: the countdown runs and the first ad is shown at once.
        click(limit.rl_get_pro);
        waitForRequests();
        assertTrue(user.limitDeadline > 0);
        // If each ad adds a quarter of what remains of 10000, the first ad gives 2500, shown as
        // progress 25 and as "+$2500.0".
        assertEquals(2500, user.limitProcess, 0);
        assertEquals(25, limit.pro_view.getProgress());
        assertEquals("+$2500.0", text(limit.tv_ani));
        assertEquals(View.VISIBLE, limit.ll_cd_time.getVisibility());
        // Ads 2 to 9 are eight more clicks, each made while the status is still "1".
        for (int ad = 2; ad <= 9; ad++) {
            assertEquals("1", limit.limitInfo.getStatus());
            click(limit.rl_get_pro);
            waitForRequests();
        }
        // After the ninth ad the remainder is 10000 × 0.75^9 ≈ 751, so the process is about 9249
        // of 10000, shown as 92, and the status turns "2".
        assertEquals("2", limit.limitInfo.getStatus());
        assertEquals(92, limit.pro_view.getProgress());

        // With status "2" the same button opens the wheel instead of an ad.
        click(limit.rl_get_pro);
        LimitLuckPanDialog wheel = last(LimitLuckPanDialog.class);
        // Three spins over eight cells; the fifth cell (index 4) is the extra spin.
        assertEquals(3, wheel.spinNum);
        assertEquals(8, wheel.luckItems.size());
        assertEquals("Spin+1", wheel.luckItems.get(4));
    }

    @Test
    public void limitCountdownEndResetsAndClosesTheDialog() {
        start(0);
        // A deadline 3 s ahead, overrun by idling 4 s, ends the countdown while the dialog is
        // open.
        user.limitDeadline = System.currentTimeMillis() + 3000;
        LimitDialog limit = openLimit();
        assertEquals(View.VISIBLE, limit.ll_cd_time.getVisibility());
        idleFor(4000);
        assertFalse(limit.isAdded());
        // The countdown's end resets is_start to 0 and removes the dialog.
        assertEquals(0, limit.limitInfo.getIs_start());
    }

    @Test
    public void wheelSpinsOnlyWithSpinsLeftAndStopsOnTheServersPick() throws Exception {
        start(0);
        // An hour left, a process of 9000, status "2" and one spin put the user straight at the
        // wheel stage.
        user.limitDeadline = System.currentTimeMillis() + 3_600_000;
        user.limitProcess = 9000;
        user.limitStatus = "2";
        user.limitSpins = 1;
        LimitDialog limit = openLimit();
        // Status "2" makes this click open the wheel.
        click(limit.rl_get_pro);
        LimitLuckPanDialog wheel = last(LimitLuckPanDialog.class);

        // The extra-spin cell keeps the spin.
        nextWheelCell(5);
        spin(wheel);
        // The extra spin leaves both the server's count and the wheel's count at 1.
        assertEquals("Spins +1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user.limitSpins);
        assertEquals(1, wheel.spinNum);

        // Cell 2 ($20): the last spin; the prize, and the new state reaching the limit dialog.
        nextWheelCell(2);
        spin(wheel);
        assertEquals(0, user.limitSpins);
        assertEquals("+$20.0 Coins", text(last(DoubleGetCoinSuccessDialog.class).tv_get_coin));
        assertEquals("3", limit.limitInfo.getStatus());
        // The $20 prize adds to the process: 9000 + 20 = 9020, and the status moves to "3".
        assertEquals(9020, limit.limitInfo.getProcess(), 0);
        assertEquals(View.VISIBLE, limit.tv_invite_tip.getVisibility());

        // No spins left: only a toast.
        click(wheel.but_spin);
        assertEquals("No spins left", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private void start(int coin) {
        // The device id is set before launch so that login matches the user added under the same
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-n8");
        FakeBackend.User made = backend.addUser("device-n8");
        made.coin = coin;
        // The new-user gift taken: its dialog doesn't cover the ones here.
        made.newUserGiftTaken = true;
        main = startApp();
        // Read back after startApp, so the record is the one that login used.
        user = backend.userByDevice("device-n8");
    }

    /** Taps MainActivity's floating limit widget. */
    private LimitDialog openLimit() {
        // The click goes to the icon's grandparent, two levels above it.
        click((View) view(main, R.id.iv_task_entry_icon).getParent().getParent());
        waitForRequests();
        return last(LimitDialog.class);
    }

    private void spin(LimitLuckPanDialog wheel) {
        click(wheel.but_spin);
        waitForRequests();
        // 8000 ms covers the spin, so the result dialogs and toasts are in place before the
        // asserts.
        idleFor(8000);
    }

    /** Makes the server's next limit-wheel pick (1 + nextInt(8)) the given 1-based cell. */
    private void nextWheelCell(int id) throws Exception {
        // The backend's random is private, so reflection reaches it.
        Field field = FakeBackend.class.getDeclaredField("random");
        field.setAccessible(true);
        long seed = 0;
        // Tries seeds from 0 and keeps the first whose first nextInt(8) is id − 1. setSeed gives
        // the same sequence as new Random(seed), so the server's next 1 + nextInt(8) is id,
        // provided nothing else draws first.
        while (new Random(seed).nextInt(8) != id - 1) {
            seed++;
        }
        ((Random) field.get(backend)).setSeed(seed);
    }

    /** The index of the first card of that type with a prize. */
    private static int card(GamesFragment02 games, int type) {
        List<CardListBean.InfoBean> cards = games.cardAdapter.getData();
        for (int i = 0; i < cards.size(); i++) {
            // Id 0 marks a card without a prize, which is skipped.
            if (cards.get(i).getType() == type && cards.get(i).getId() != 0) {
                return i;
            }
        }
        throw new AssertionError("no card of type " + type);
    }

    /** The card is scratched open: it slides out and its reward is claimed or offered. */
    private static void reveal(GamesFragment02 games, int index) {
        // Calls the adapter's callback directly instead of scratching; the 3000 ms lets the card
        // slide out before the reward requests are answered.
        games.cardAdapter.revealCallback.onPrizeRevealed(index);
        idleFor(3000);
        waitForRequests();
    }

    private static void tap(View view) {
        // Waits a second first, then sends down and up at the same instant at (1, 1).
        idleFor(1000);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private <T extends Fragment> T last(Class<T> type) {
        return last(main, type);
    }

    /** The last shown dialog of that type, in the activity or any fragment. */
    private static <T extends Fragment> T last(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The walk lists parents before their nested fragments, and the last entry in that order
        // is returned.
        collect(activity.getSupportFragmentManager(), type, found);
        // Fails the test with the type's name instead of returning null when nothing matches.
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(found.size() - 1);
    }

    /**
     * Unlike last, an empty result is allowed, so that absence can be asserted.
     */
    private <T extends Fragment> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(main.getSupportFragmentManager(), type, found);
        return found;
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            // Only added fragments are descended into; androidx throws when an unattached fragment
            // is asked for its child manager.
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), type, found);
            }
        }
    }
}
