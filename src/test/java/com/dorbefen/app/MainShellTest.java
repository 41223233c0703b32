/*
 * Drives MainActivity under Robolectric against a FakeBackend user keyed to this device. It checks
 * the bottom tabs, the floating coin box, the balloon reward, invite notices, account binding, and
 * the withdraw and rating dialogs. Each test starts the app with startApp and acts through clicks,
 * posted EventBus messages or direct lifecycle calls. It then lets the main looper and pending
 * requests settle with idle, idleFor and waitForRequests. Only then does it read the server user,
 * the cached user info, SpUtils values and the shown dialogs. The dialog helper counts a dialog
 * fragment only while its dialog is showing, so a dismissed one reads as null.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorbefen.app.ui.activity.FriendListActivity;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.DoubleGetDialog;
import com.dorbefen.app.ui.dialogs.GetCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.GetVideoCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.InviteFriendsDialog03;
import com.dorbefen.app.ui.dialogs.LimitDialog;
import com.dorbefen.app.ui.dialogs.NewUserBindDialog;
import com.dorbefen.app.ui.dialogs.NewUserGiftDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.server.FakeBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.FloatingViewManager;
import unnamed.SpUtils;

/** The jobs of the main screen itself: tabs, floating coin box, balloon, notices, binding and its prompts. */
public class MainShellTest extends AppTest {
    /**
     * The server-side account for this device. Tests set its coin and parentId directly and read
     * them back after requests finish.
     */
    private FakeBackend.User me;

    @Before
    public void device() {
        // The ANDROID_ID is written before the user is added, so the id the app reads at launch
        // matches the key "device-1" the user is stored under.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        me = backend.addUser("device-1");
    }

    @Test
    public void rewardModeHasFiveTabsTabTwoOpensInviteFriendsAndBackTwiceLeaves() {
        MainActivity main = startApp();
        ViewGroup tabs = view(main, R.id.bottom_navigation_bar_item_container);
        // Reward mode gives five tab views. Index 3 is the earn tab that carries the coin badge
        // (see earnTab), and index 4 is the profile tab.
        assertEquals(5, tabs.getChildCount());
        click(tabs.getChildAt(3));
        assertEquals(3, main.currentTab);
        assertTrue(main.fragments[3].isVisible());
        click(tabs.getChildAt(2));
        // Tab 2 shows no fragment: the invite screen opens over the tab the user was on.
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, main.currentTab);
        assertTrue(main.fragments[3].isVisible());

        // The first back press only shows the toast; the activity stays open.
        pressBack(main);
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press within 2 s ends the process: the exit is stopped here to see it.
        SecurityManager before = System.getSecurityManager();
        // checkPermission accepts everything, so neither installing this manager nor restoring the
        // previous one is refused. checkExit turns System.exit into a SecurityException carrying
        // the status, so the test survives the exit and can check that it was 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // Reached only if pressBack returned normally, meaning no exit was attempted.
            throw new AssertionError("the second press did not leave");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit trap even when an assertion
            // above fails.
            System.setSecurityManager(before);
        }
        // The exception stops the back handler at the exit call, so finish must have run before it
        // for the activity to be finishing now.
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutRewardModeTwoTabs() {
        // With withdrawal off on the server, the shell builds only two fragments and two tab
        // views, and no floating coin box.
        backend.setCanWithdraw(false);
        MainActivity main = startApp();
        assertEquals(2, main.fragments.length);
        ViewGroup tabs = view(main, R.id.bottom_navigation_bar_item_container);
        assertEquals(2, tabs.getChildCount());
        click(tabs.getChildAt(1));
        assertEquals(1, main.currentTab);
        assertTrue(main.fragments[1].isVisible());
        assertNull(FloatingViewManager.getInstance().getFloatingView());
    }

    @Test
    public void coinBoxEarnsSlotsWhileAVideoPlaysAndWithoutOneOnlyTellsToWait() {
        MainActivity main = startApp();
        // With no video playing and no slot stored, a tap only shows the wait toast, formatted
        // with "2Min". Nothing is paid, so the balance stays 0.
        tapCoinBox();
        assertEquals(String.format(main.getString(R.string.video_reward_wait_format), "2Min"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.coin);

        // A video plays with sound (the players report it): each 120 s of it earn a slot.
        AppConstants.isSoundOn = true;
        // Up to 200 one-second steps, well over the 120 s a slot needs; the loop stops as soon as
        // the stored slot count is non-zero. The short real sleep between steps gives work off the
        // looper a moment to run.
        for (int s = 0; s < 200 && SpUtils.getInstance().getInt(AppConstants.Video_can_getKey) == 0; s++) {
            idleFor(1000);
            sleep();
        }
        assertEquals(1, SpUtils.getInstance().getInt(AppConstants.Video_can_getKey));
        // The earned slot shows in three places: the count text on the floating box, the shell's
        // badge object, and the earn tab's badge text.
        assertEquals("1", text(MainActivity.getCoinCountText()));
        assertEquals(View.VISIBLE, MainActivity.getCoinCountText().getVisibility());
        assertFalse(main.badge.isHidden());
        assertEquals("1", text(earnTab(main).findViewById(R.id.fixed_bottom_navigation_badge)));
    }

    @Test
    public void coinBoxWithASlotPaysTheVideoRewardAfterTheAd() {
        // The slot is stored before startApp, so the shell reads it at launch and shows the badge
        // at once.
        SpUtils.getInstance().putInt(AppConstants.Video_can_getKey, 1);
        me.coin = 500;
        MainActivity main = startApp();
        assertEquals("1", text(earnTab(main).findViewById(R.id.fixed_bottom_navigation_badge)));
        // With no rewards left on the server a slot only brings the limit notice.
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey, 0);
        tapCoinBox();
        assertEquals(main.getString(R.string.no_coin_box_chance), ShadowToast.getTextOfLatestToast());
        // Restores 20 remaining rewards so the next tap can claim.
        SpUtils.getInstance().putInt(AppConstants.VideoRewardNumKey, 20);

        // The second tap plays the ad and claims. The server adds 100 (500 to 600), the remaining
        // rewards drop from 20 to 19, and the slot count goes back to 0. That hides the count text
        // (INVISIBLE, not GONE) and the badge.
        tapCoinBox();
        waitForRequests();

        assertEquals(600, me.coin);
        assertEquals(600, AppHelper.getUserInfo().getCoin());
        assertEquals(19, SpUtils.getInstance().getInt(AppConstants.VideoRewardNumKey));
        assertEquals(0, SpUtils.getInstance().getInt(AppConstants.Video_can_getKey));
        assertEquals(View.INVISIBLE, MainActivity.getCoinCountText().getVisibility());
        assertTrue(main.badge.isHidden());
        assertNotNull(dialog(main, GetVideoCoinSuccessDialog.class));
        assertEquals("600", text(main, R.id.tv_balance));
    }

    @Test
    public void balloonRewardThenSingleGetAndTheCoinsFlyToTheBalance() {
        MainActivity main = startApp();
        // tapBalloon has already let the reward request finish, so me.coin, which starts at 0, now
        // equals the single reward, between 50 and 300.
        DoubleGetDialog dialog = tapBalloon(main);
        int gain = me.coin;
        assertTrue(gain >= 50 && gain <= 300);
        assertEquals(gain, dialog.coin);
        assertEquals(String.valueOf(gain), text(main, R.id.tv_balance));

        // Time is advanced past 3 s before the close icon is tapped. Closing the double offer
        // brings the plain success dialog and makes no second payment.
        idleFor(3100);
        click(view(dialog.getDialog().getWindow().getDecorView(), R.id.iv_close));
        GetCoinSuccessDialog success = dialog(main, GetCoinSuccessDialog.class);
        assertNotNull(success);
        assertEquals(gain, me.coin);

        // The last reward dialog closing starts the coin animation, which clears itself after 1.6 s.
        closeAllDialogs(main);
        // Closing the last reward dialog adds exactly one animation view to rl_anim_root. After
        // 1.7 s, past its 1.6 s run, the view has removed itself.
        assertEquals(1, main.rl_anim_root.getChildCount());
        idleFor(1700);
        assertEquals(0, main.rl_anim_root.getChildCount());
    }

    @Test
    public void balloonDoubleGetPaysTheRewardAgain() {
        MainActivity main = startApp();
        DoubleGetDialog dialog = tapBalloon(main);
        int gain = me.coin;
        // rl_get takes the double offer: a second request pays the same amount again, so a gain of
        // 120 ends at 240 on the server and in the cache.
        click(view(dialog.getDialog().getWindow().getDecorView(), R.id.rl_get));
        waitForRequests();
        assertEquals(2 * gain, me.coin);
        assertEquals(2 * gain, AppHelper.getUserInfo().getCoin());
        assertNotNull(dialog(main, DoubleGetCoinSuccessDialog.class));
    }

    @Test
    public void limitWidgetOpensTheLimitDialog() {
        MainActivity main = startApp();
        // The animated limited-time widget is the last view added to the root.
        View widget = main.rl_main_root.getChildAt(main.rl_main_root.getChildCount() - 1);
        // Finding tv_task_text confirms the picked child is the widget before it is clicked.
        assertNotNull(widget.findViewById(R.id.tv_task_text));
        click(widget);
        assertNotNull(dialog(main, LimitDialog.class));
    }

    @Test
    public void inviteNoticesLoadAtStartAndOnTheHeartbeatAndOpenTheFriendScreens() {
        FakeBackend.User friend = backend.addUser("device-2");
        friend.username = "Ann";
        // The test requires null from bindInvite before going on, so the friend is bound before
        // the app starts.
        assertNull(backend.bindInvite(friend, me.inviteCode));
        MainActivity main = startApp();
        // The notice list loaded at start holds that one friend, shown as "Ann:".
        assertEquals(View.VISIBLE, main.rl_income_notice.getVisibility());
        assertEquals(1, main.view_flipper.getChildCount());
        assertEquals("Ann:", text(main.view_flipper.getChildAt(0).findViewById(R.id.tv_username)));

        backend.bindInvite(backend.addUser("device-3"), me.inviteCode);
        // The third user binds after launch, so only the periodic refresh can add it. The loop
        // runs up to 70 one-second steps, each draining requests, until a second notice appears.
        for (int s = 0; s < 70 && main.view_flipper.getChildCount() < 2; s++) {
            idleFor(1000);
            sleep();
            waitForRequests();
        }
        assertEquals(2, main.view_flipper.getChildCount());

        click(main.rl_income_notice);
        // Both open, the friend list on top (the shadow hands back the latest first).
        assertEquals(FriendListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleBindingFromTheLoginPromptUpgradesTheGuest() {
        MainActivity main = startApp();
        // REQUEST_LOGIN on the default EventBus asks the shell for the binding prompt; idle
        // delivers the event and lets the dialog show.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
        idle();
        OutLoginDialog prompt = dialog(main, OutLoginDialog.class);
        assertNotNull(prompt);
        click(view(prompt.getView(), R.id.rl_google_login));
        waitForRequests();
        // The Google button stores login type "3" on the server and in the cached user info.
        assertEquals("3", me.loginType);
        assertEquals("3", AppHelper.getUserInfo().getLogin_type());
        // The account's name is stored, on the server and in the cache.
        assertEquals(Build.MODEL, me.username);
        assertEquals(Build.MODEL, AppHelper.getUserInfo().getUsername());
        // The prompt closes itself once binding succeeds.
        assertNull(dialog(main, OutLoginDialog.class));

        // A bound user is not asked again.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
        idle();
        assertNull(dialog(main, OutLoginDialog.class));
    }

    @Test
    public void facebookBindingFromTheLoginPrompt() {
        MainActivity main = startApp();
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
        idle();
        click(view(dialog(main, OutLoginDialog.class).getView(), R.id.rl_facebook_login));
        waitForRequests();
        // The Facebook button stores login type "2" on the server and in the cache, and sets the
        // username as the Google path does.
        assertEquals("2", me.loginType);
        assertEquals("2", AppHelper.getUserInfo().getLogin_type());
        assertEquals(Build.MODEL, AppHelper.getUserInfo().getUsername());
    }

    @Test
    public void inviteCodeInTheClipboardIsBoundOnceOnFirstLaunchAndLaterLaunchesPromptToInvite() {
        FakeBackend.User inviter = backend.addUser("device-2");
        inviter.username = "Bob";
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "SpellWord:" + inviter.inviteCode));
        // The clipboard holds the inviter's code after a "SpellWord:" prefix.
        MainActivity main = startApp();
        // No invite prompt at launch: the clipboard check waits for window focus.
        assertNull(dialog(main, InviteFriendsDialog03.class));
        // Focus triggers the clipboard read and the bind request. waitForRequests lets the server
        // set parentId to the inviter and pay 1000 coins, reflected in the cached user.
        main.onWindowFocusChanged(true);
        waitForRequests();
        assertEquals(inviter.userId, me.parentId);
        assertEquals(1000, me.coin);
        assertEquals(1000, AppHelper.getUserInfo().getCoin());
        NewUserBindDialog bound = dialog(main, NewUserBindDialog.class);
        assertNotNull(bound);
        // The bind dialog names the inviter and shows the 1000 paid.
        assertEquals("Bob", text(view(bound.getView(), R.id.tv_invite_user)));
        assertEquals("1000", text(view(bound.getView(), R.id.tv_every_frd_get)));

        // Checked once: the next focus asks nothing.
        me.parentId = "";
        main.onWindowFocusChanged(true);
        waitForRequests();
        assertEquals("", me.parentId);

        // A second launch for the same user shows InviteFriendsDialog03 without any focus event.
        MainActivity again = startApp();
        assertNotNull(dialog(again, InviteFriendsDialog03.class));
    }

    @Test
    public void newUserGiftShowsOnceTheEarnTabReportsIt() {
        MainActivity main = startApp();
        // The earn tab's activity list carries the new-user gift: the shell shows it.
        assertNotNull(dialog(main, NewUserGiftDialog.class));
    }

    @Test
    public void withdrawEventsOpenTheListAndTheRatingPromptFollowsIt() {
        MainActivity main = startApp();
        // Startup dialogs, such as the new-user gift, are dismissed first so they do not cover the
        // first fragment's coin row.
        closeAllDialogs(main);
        // The coin row opens the withdraw list with showHand false, unlike the event path below.
        click(view(main.fragments[0].getView(), R.id.ll_coin));
        WithdrawListDialog list = dialog(main, WithdrawListDialog.class);
        assertNotNull(list);
        assertFalse(list.showHand);
        // The list's requests finish before it is closed; closing it brings up the rating prompt.
        waitForRequests();
        click(view(list.getView(), R.id.close_iv));
        CommendStarDialog star = dialog(main, CommendStarDialog.class);
        assertNotNull(star);
        ((RatingBar) view(star.getView(), R.id.rb_star)).setRating(5);
        // Setting five stars and idling starts an intent aimed at the store app's package.
        idle();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());

        // SHOW_WITHDRAW opens the list with showHand true and stores isShowTipsDialog as true.
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.SHOW_WITHDRAW));
        idle();
        list = dialog(main, WithdrawListDialog.class);
        assertTrue(list.showHand);
        assertTrue(SpUtils.getInstance().getBoolean(AppConstants.isShowTipsDialog, false));
        waitForRequests();
        click(view(list.getView(), R.id.close_iv));
        // Rated once: no second prompt.
        assertNull(dialog(main, CommendStarDialog.class));
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A real 2 ms pause, used inside the idle loops so work not driven by the paused looper gets a
     * moment to run.
     */
    private static void sleep() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void pressBack(MainActivity main) {
        // Calls onKeyDown directly with a BACK key-down event, the handler that counts presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static View earnTab(MainActivity main) {
        // Child 3 of the tab bar, the tab whose badge shows the coin box slot count.
        return ((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(3);
    }

    /** A tap on the floating coin box (a touch down and up without a drag). */
    private static void tapCoinBox() {
        View box = FloatingViewManager.getInstance().getFloatingView();
        // The clock moves 1 s first. The down and up events share time and the point (1,1), so the
        // box sees no movement between them. The two idle passes let the work the tap posts run,
        // such as a toast or ad.
        idleFor(1000);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        idle();
    }

    /** Taps the balloon, lets the rewarded ad play and the reward arrive: the DoubleGetDialog it shows. */
    private DoubleGetDialog tapBalloon(MainActivity main) {
        // The balloon hides once tapped. idle and waitForRequests cover the ad and the reward
        // request before the dialog is looked up.
        click(main.iv_balloon);
        idle();
        waitForRequests();
        assertEquals(View.INVISIBLE, main.iv_balloon.getVisibility());
        DoubleGetDialog dialog = dialog(main, DoubleGetDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    /** The shown dialog of that class, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of that type whose dialog exists and is showing; an
        // attached but dismissed one is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (T) f;
            }
        }
        return null;
    }

    private static void closeAllDialogs(FragmentActivity activity) {
        // Dismisses every attached DialogFragment. The idle pass afterwards lets the dismissals
        // and their close handlers run, such as the coin animation start.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismiss();
            }
        }
        idle();
    }
}
