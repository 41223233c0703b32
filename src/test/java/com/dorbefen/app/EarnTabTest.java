/*
 * Drives the earn tab of the running app against FakeBackend. Each test seeds or looks up the
 * backend user for the device id "device-n4", starts the app, opens tab 3 and taps real views.
 * Between steps it lets the clock and the requests run, then checks the backend user's fields, the
 * fragment's adapters and views, SpUtils keys and the dialogs in the right fragment manager. Task
 * rows are found by task type rather than by position.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorbefen.app.bean.MakeMenoyMenuBean;
import com.dorbefen.app.ui.activity.CoinBoxActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.LuckPanDialog;
import com.dorbefen.app.ui.dialogs.NewUserGiftDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.SignSuccessDialog;
import com.dorbefen.app.ui.fragment.MakeMoneyFragment;
import com.dorbefen.server.FakeBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import unnamed.AppConstants;
import unnamed.EventMessage;
import unnamed.SpUtils;

/** Tab 3, the earn tab: act list, sign-in, daily tasks, gifts, the luck wheel and the coin boxes. */
public class EarnTabTest extends AppTest {
    /**
     * The backend's record of the device's user. Tests set its fields before the app reads them,
     * and read them afterwards to see what the server credited.
     */
    private FakeBackend.User user;
    private MainActivity main;
    private MakeMoneyFragment earn;

    @Test
    public void actListShowsBalanceSignWeekTasksAndTheGiftCountdown() {
        user(25000);
        openEarnTab();

        assertEquals("25000", text(earn.tv_my_menoy));
        // With 25000 coins the shown estimate is $2.5, which is 10000 coins per dollar as these
        // expectations put it.
        assertEquals("\u2248$2.5", text(earn.tv_my_true_menoy));
        assertTrue(earn.signList.get(0).isSignDay());
        assertFalse(earn.signList.get(1).isSignDay());
        assertTrue(text(earn.tv_video_num).endsWith("(0/1)"));
        List<Integer> types = earn.menuAdapter.getData().stream().map(MakeMenoyMenuBean::getTaskType).collect(Collectors.toList());
        // The 24-hour gift row, task type 0, comes last in the list.
        assertEquals(Arrays.asList(1, 3, 5, 7, 8, 9, 10, 0), types);
        assertEquals(10, row(3).getTotal());
        // The 24-hour gift counts down: no claim button yet.
        assertTrue(row(0).getTime() > 86000);
        assertEquals(View.GONE, go(0).getVisibility());
        // Login also stores the video reward count and coin amount in SpUtils, and fills
        // AppConstants.pendingNames.
        assertEquals(20, SpUtils.getInstance().getInt(AppConstants.VideoRewardNumTolKey));
        assertEquals("100", SpUtils.getInstance().getString(AppConstants.VideoRewardCoinKey));
        assertEquals(Arrays.asList("100", "200", "50", "500", "30", "1000"), AppConstants.pendingNames);
    }

    @Test
    public void signInCountsTheDaysAdsThenGetsTheRewardOncePerDay() {
        user(0);
        // Signed the last two days: today is the third cell, which needs two ads.
        user.signCycle = 2;
        user.lastSign = LocalDate.now().minusDays(1);
        openEarnTab();
        assertEquals(1, earn.signList.get(1).getStatus());
        assertTrue(earn.signList.get(2).isSignDay());

        // The first tap counts one of the two ads (1/2). The second finishes the ads and sends the
        // sign request, which credits 300.
        click(earn.rl_video_num);
        assertTrue(text(earn.tv_video_num).endsWith("(1/2)"));
        click(earn.rl_video_num);
        waitForRequests();
        assertEquals(300, user.coin);
        assertEquals("300", text(earn.tv_my_menoy));
        assertEquals(1, earn.signList.get(2).getStatus());
        SignSuccessDialog done = dialog(earn.getChildFragmentManager(), SignSuccessDialog.class);
        assertEquals("+300", text(done.tv_coin));

        // The same day again: refused here, nothing asked of the server.
        click(done.but_ok);
        click(earn.rl_video_num);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signed), ShadowToast.getTextOfLatestToast());
        assertEquals(300, user.coin);
    }

    /**
     * The backend state changes after the tab has loaded, so the app still thinks today is
     * unsigned and sends the request. The server's message is toasted, AppConstants.userInfo keeps
     * 0 coins and no SignSuccessDialog appears.
     */
    @Test
    public void serverRefusesASecondSignOfTheDay() {
        user(0);
        openEarnTab();
        // Signed meanwhile on another screen: the server refuses, nothing is credited.
        user.signCycle = 1;
        user.lastSign = LocalDate.now();
        click(earn.rl_video_num);
        waitForRequests();
        assertEquals("Already signed in today", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppConstants.userInfo.getCoin());
        assertNull(find(earn.getChildFragmentManager(), SignSuccessDialog.class));
    }

    @Test
    public void watchAdsTaskCountsEachAdThenClaimsItsCoins() {
        user(0);
        openEarnTab();
        // The watch-ads row needs 10 ads (its total), each counted by one tap. The eleventh tap is
        // the claim.
        for (int ad = 1; ad <= 10; ad++) {
            click(go(3));
        }
        assertEquals(10, row(3).getNum());
        assertTrue(row(3).isCanGet());

        click(go(3));
        waitForRequests();
        assertEquals(500, user.coin);
        assertTrue(row(3).isGet());
        // Claiming the row also sets the day's IsGetDayVideoKey flag in SpUtils.
        assertTrue(SpUtils.getInstance().getBoolean(AppConstants.IsGetDayVideoKey, false));
        assertEquals("500", coinDialog(earn.getChildFragmentManager()));
    }

    @Test
    public void luckWheelStopsOnTheServersPickAndFiveSpinsClaimTheWheelTask() throws Exception {
        user(0);
        openEarnTab();
        // The first item of the top menu opens the wheel as a dialog of the earn fragment. Its 8
        // cells match the 1 + nextInt(8) range of the backend's pick.
        click(earn.rv_top_menu.getChildAt(0));
        LuckPanDialog wheel = dialog(earn.getChildFragmentManager(), LuckPanDialog.class);
        assertEquals(8, wheel.luckItems.size());

        // Cell 2 holds the second prize label, 200 coins.
        nextWheelCell(2);
        spin(wheel);
        assertEquals(200, user.coin);
        assertEquals("200", text(earn.tv_my_menoy));
        assertEquals("200", coinDialog(wheel.getChildFragmentManager()));
        // Every spin counts toward the wheel task, whether or not it wins.
        assertEquals(1, row(5).getNum());

        // Cell 4 is a "thanks" cell: no prize.
        for (int spin = 2; spin <= 5; spin++) {
            nextWheelCell(4);
            spin(wheel);
        }
        assertEquals(200, user.coin);
        click(wheel.iv_close);
        // Five spins make row 5 claimable. Its 500 on top of the earlier 200 gives 700.
        assertTrue(row(5).isCanGet());
        click(go(5));
        waitForRequests();
        assertEquals(700, user.coin);
        assertTrue(row(5).isGet());
    }

    @Test
    public void oneMinuteVideoAndGameTasksMoveWithTheirEventsAndClaimOnce() {
        user(0);
        openEarnTab();
        // Not done yet: the go button leads to the games tab.
        click(go(8));
        // Before the task is done, the go button switches to tab 0 instead of claiming.
        assertEquals(0, main.currentTab);

        // Posting the events directly stands in for watching a one-minute video and playing three
        // games. The idle delivers them to the tab, which moves the two rows.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.ONE_MIN_VIDEO_WATCHED));
        for (int game = 0; game < 3; game++) {
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.GAME_PLAYED, 1));
        }
        idle();
        assertTrue(row(7).isCanGet());
        assertEquals(3, row(8).getNum());

        click(go(7));
        waitForRequests();
        click(go(8));
        waitForRequests();
        // 300 for the video row plus 300 for the games row.
        assertEquals(600, user.coin);
        assertTrue(row(7).isGet());
        assertTrue(row(8).isGet());
        assertTrue(SpUtils.getInstance().getBoolean(AppConstants.LookOneMinVideoKey, false));
    }

    @Test
    public void eachTaskRowSaysItsTaskAndTheFigureItShows() {
        user(0);
        openEarnTab();
        assertEquals(Arrays.asList("Invite friends and earn coins", "Your invite income so far: 0", "0", "Invite"), texts(1));
        assertEquals(Arrays.asList("Spin the lucky wheel(0/5)", "Spin the wheel 5 times, reward: 500", "500", "Spin"), texts(5));
        assertEquals(Arrays.asList("Watch a video for 1 minute(0/1)", "Reward: 300 coins", "300", "Watch"), texts(7));
        assertEquals(Arrays.asList("Play games(0/3)", "Play 3 games, reward: 300", "300", "Play"), texts(8));
        // The check-in row shows five texts, one more than the others.
        assertEquals(Arrays.asList("7-day check-in(0/7)", "Check in 7 days in a row to win up to $1000", "0", "$1000", "Go"), texts(9));
        assertEquals(Arrays.asList("Sign in to your account", "Sign in once to get 1000 coins", "1000", "Sign in"), texts(10));
    }

    @Test
    public void dayOldUserGetsTheTwentyFourHourGift() {
        user(0);
        // Moving the backend clock 25 hours makes the user older than a day, so the gift countdown
        // is 0 and the gift can be claimed at once.
        backend.advance(Duration.ofHours(25));
        openEarnTab();
        assertEquals(0, row(0).getTime());

        click(go(0));
        waitForRequests();
        assertEquals(2000, user.coin);
        assertTrue(user.welfare24Taken);
        assertTrue(row(0).isGet());
        // Once claimed, the button shows the ok text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ok_text), text(go(0)));
        assertEquals("2000", coinDialog(earn.getChildFragmentManager()));
    }

    @Test
    public void loginTaskBindsAnAccountThenPaysTheLoginReward() {
        user(0);
        openEarnTab();
        // Row 10's button first opens OutLoginDialog in the activity's manager. The Google login
        // tap binds an account, which makes the row claimable.
        click(go(10));
        OutLoginDialog login = dialog(main.getSupportFragmentManager(), OutLoginDialog.class);
        click(view(login.getView(), R.id.rl_google_login));
        waitForRequests();
        assertTrue(row(10).isCanGet());

        click(go(10));
        waitForRequests();
        assertEquals(1000, user.coin);
        assertTrue(user.loginRewardTaken);
        // After its reward is paid, the login row is gone from the list.
        assertEquals(-1, index(10));
        assertEquals("1000", coinDialog(earn.getChildFragmentManager()));
    }

    @Test
    public void coinBoxOpensOnceAfterItsAds() {
        user(0);
        openEarnTab();
        // The second top-menu item starts CoinBoxActivity, which has four boxes.
        click(earn.rv_top_menu.getChildAt(1));
        CoinBoxActivity boxes = nextActivity(CoinBoxActivity.class);
        assertEquals(4, boxes.coinBoxAdapter.getData().size());

        // The second box needs three ads.
        for (int ad = 1; ad <= 3; ad++) {
            click(boxes.rv_box.getLayoutManager().findViewByPosition(1));
        }
        assertTrue(boxes.coinBoxAdapter.getData().get(1).isCanGet());
        // After three ad taps the box can be claimed. This fourth tap pays 500.
        click(boxes.rv_box.getLayoutManager().findViewByPosition(1));
        waitForRequests();
        assertEquals(500, user.coin);
        assertEquals("500", text(boxes.tv_num));
        assertTrue(boxes.coinBoxAdapter.getData().get(1).isGet());
        assertEquals("500", coinDialog(boxes.getSupportFragmentManager()));

        // A fifth tap on the opened box must not pay again, so the balance stays 500.
        click(boxes.rv_box.getLayoutManager().findViewByPosition(1));
        waitForRequests();
        assertEquals(500, user.coin);
    }

    @Test
    public void newUserGiftIsOfferedAtStartAndTakenOnce() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-n4");
        // No addUser here: the user is taken from the backend only after the app's start has made
        // it, with the gift still untaken.
        main = startApp();
        user = backend.userByDevice("device-n4");
        NewUserGiftDialog gift = dialog(main.getSupportFragmentManager(), NewUserGiftDialog.class);
        assertEquals("1000", gift.coin);

        click(gift.but_get_gift);
        waitForRequests();
        assertEquals(1000, user.coin);
        assertTrue(user.newUserGiftTaken);
        assertTrue(SpUtils.getInstance().getBoolean("getNewUserGift", false));
        GetCoinSuccessDialog got = dialog(gift.getChildFragmentManager(), GetCoinSuccessDialog.class);
        assertEquals("1000", got.getArguments().getString("coin"));
        got.dismiss();
        // Closing the result closes the gift too, a transaction or two (a frame each) later.
        waitFor(() -> find(main.getSupportFragmentManager(), NewUserGiftDialog.class) == null);
    }

    // ---- helpers

    /** The device's user on the server, with that balance and the new-user gift taken. */
    private void user(int coin) {
        // The app logs in with ANDROID_ID, so it has to be set before startApp for the seeded user
        // to be the one that logs in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-n4");
        user = backend.addUser("device-n4");
        user.coin = coin;
        // Marked taken so the start gift dialog stays away, unlike in
        // newUserGiftIsOfferedAtStartAndTakenOnce.
        user.newUserGiftTaken = true;
    }

    /** Starts the program and taps the earn tab. */
    private void openEarnTab() {
        main = startApp();
        // Bottom-bar item 3 is the earn tab. The fragment is read only after its first requests
        // have been answered.
        click(((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        waitForRequests();
        earn = (MakeMoneyFragment) main.fragments[3];
    }

    private int index(int taskType) {
        // A linear search by task type that returns -1 when no row has it. row() with -1 fails in
        // get, which the login test avoids by checking index directly.
        List<MakeMenoyMenuBean> rows = earn.menuAdapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getTaskType() == taskType) {
                return i;
            }
        }
        return -1;
    }

    private MakeMenoyMenuBean row(int taskType) {
        return earn.menuAdapter.getData().get(index(taskType));
    }

    /** The go/claim button of the task's row. */
    private View go(int taskType) {
        // findViewByPosition finds only rows the layout manager has currently laid out.
        return view(earn.rv_menu.getLayoutManager().findViewByPosition(index(taskType)), R.id.get_coin_tv);
    }

    /** The shown texts of the task's row, in layout order. */
    private List<String> texts(int taskType) {
        List<String> texts = new ArrayList<>();
        StartRunner.collectTexts(earn.rv_menu.getLayoutManager().findViewByPosition(index(taskType)), texts);
        return texts;
    }

    private void spin(LuckPanDialog wheel) {
        // The click sends the spin request and waitForRequests lets the pick arrive. Then 5 s of
        // clock let the wheel animation stop and show its result.
        click(wheel.but_spin);
        waitForRequests();
        idleFor(5000);
    }

    /** Makes the server's next luck-wheel pick (1 + nextInt(8)) the given 1-based cell. */
    private void nextWheelCell(int key) throws Exception {
        // Looks for the smallest seed whose first nextInt(8) is key - 1, then reseeds the
        // backend's Random with it. For example, key 2 needs a first draw of 1. This holds only
        // while the backend draws once per spin.
        Field field = FakeBackend.class.getDeclaredField("random");
        field.setAccessible(true);
        long seed = 0;
        while (new Random(seed).nextInt(8) != key - 1) {
            seed++;
        }
        ((Random) field.get(backend)).setSeed(seed);
    }

    /** The amount of the coin dialog shown in that manager. */
    private static String coinDialog(FragmentManager manager) {
        // The amount is read from the dialog's "coin" argument, not from its views.
        return dialog(manager, GetCoinSuccessDialog.class).getArguments().getString("coin");
    }

    private static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) {
        T found = find(manager, type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Only the fragments held directly by this manager are searched. A dialog opened from
        // another dialog or fragment needs that one's child manager, as the wheel test uses.
        // Returns the first match.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
