/*
 * Checks the push service and screens started directly from their intents or constructors: the
 * slot game, the login screen, two list adapters and the unfollow sheet. Most tests call startApp
 * first so the shell has signed in and the cached user exists. They then read the outcome from
 * SpUtils, the cached user info, the FakeBackend user, toasts or started intents.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbefen.app.service.MyFirebaseMessagingService;
import com.dorbefen.app.ui.activity.LoginActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.SlotActivity;
import com.dorbefen.app.ui.adapter.BubbleAdapter;
import com.dorbefen.app.ui.adapter.NewUserNocAdapter;
import com.dorbefen.app.ui.dialogs.GetSlotCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.UnfollowBottomSheetDialog;
import com.dorbefen.server.FakeBackend;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.SpUtils;

/** Push messages, and the screens nothing in the app opens, started from their intents. */
public class OtherScreensTest extends AppTest {

    @Test
    public void pushWithANotificationIsShownAndItsTapOpensMainDataOnlyShowsNothing() throws Exception {
        // Robolectric builds and creates the service; messages are delivered by calling
        // onMessageReceived by hand.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // A message with only "from" carries no notification, so nothing is posted.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // With these keys the same bundle carries a notification body. The service posts it in a
        // channel it has created, and its content intent opens MainActivity.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.body", "Your daily coins are waiting");
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("Your daily coins are waiting", shadowOf(shown).getContentText());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void slotWinIsCreditedToTheSlotCoinsAndAShortRowSaysHowManyMore() {
        startApp();
        SlotActivity slot = start(SlotActivity.class);
        // Stays null until a spin leaves the win dialog attached.
        GetSlotCoinSuccessDialog win = null;
        // A spin wins about two times in three: spin until the reels stop on three equal symbols.
        for (int spin = 0; win == null && spin < AppConstants.maxSlotNum; spin++) {
            // Each spin gets 4 s for the reels to stop. The loop ends at the first win or after
            // maxSlotNum spins.
            click(slot.btn_play);
            idleFor(4000);
            // Every fragment is scanned, so the last GetSlotCoinSuccessDialog attached is the one
            // kept.
            for (Fragment fragment : slot.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof GetSlotCoinSuccessDialog) {
                    win = (GetSlotCoinSuccessDialog) fragment;
                }
            }
        }
        assertNotNull("no spin won", win);
        waitForRequests();
        // coinAmount is held as a string; parsing it gives the amount the collect should add.
        int coin = Integer.parseInt(win.coinAmount);
        click(win.but_get);
        // After but_get and 2 s, the stored slotCoin and the balance text both equal the win,
        // since slot coins start at 0 here.
        idleFor(2000);
        assertEquals(coin, SpUtils.getInstance().getInt(AppConstants.slotCoin));
        assertEquals(String.valueOf(coin), text(slot.tv_balance));

        // The first reward row costs 300000 slot coins: its button tells the shortfall.
        click(view(slot.rv_tx.getLayoutManager().findViewByPosition(0), R.id.btn));
        // With a win of 1500, for example, the toast asks for 298500 more.
        assertEquals(slot.getString(R.string.slot_no_coin, String.valueOf(300000 - coin)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lastRegularSpinLeavesTheStoredFreeSpins() {
        startApp();
        // One spin short of maxSlotNum, with 3 free spins stored. The spin that reaches the limit
        // leaves gameSpinShow at 3 and the counter reads "(3)".
        SpUtils.getInstance().putInt(AppConstants.slotNum, AppConstants.maxSlotNum - 1);
        SpUtils.getInstance().putInt(AppConstants.gameSpinShow, 3);
        SlotActivity slot = start(SlotActivity.class);
        click(slot.btn_play);
        idleFor(4000);
        assertEquals(AppConstants.maxSlotNum, SpUtils.getInstance().getInt(AppConstants.slotNum));
        assertEquals(3, SpUtils.getInstance().getInt(AppConstants.gameSpinShow));
        assertEquals("(3)", text(slot.tv_spin_num));
    }

    @Test
    public void loginScreenBindsTheGoogleAccountOnTheServer() {
        startApp();
        LoginActivity login = start(LoginActivity.class);
        click(login.rl_google_login);
        waitForRequests();
        // The server user is found by the token in the cached user info.
        FakeBackend.User me = backend.userByToken(AppHelper.getUserInfo().getToken());
        // This screen's Google button stores login type "2", copies the server username to the
        // cache and finishes the screen.
        assertEquals("2", me.loginType);
        assertEquals("2", AppHelper.getUserInfo().getLogin_type());
        assertEquals(me.username, AppHelper.getUserInfo().getUsername());
        assertTrue(login.isFinishing());
    }

    @Test
    public void bubbleAndNoticeListsShowTheirRows() {
        MainActivity main = startApp();
        RecyclerView bubbleList = new RecyclerView(main);
        RecyclerView noticeList = new RecyclerView(main);
        bubbleList.setLayoutManager(new LinearLayoutManager(main));
        noticeList.setLayoutManager(new LinearLayoutManager(main));
        BubbleAdapter bubbles = new BubbleAdapter() { };
        NewUserNocAdapter notices = new NewUserNocAdapter() { };
        // Both adapters go on plain RecyclerViews attached under the content view, so their rows
        // lay out as on a screen.
        bubbleList.setAdapter(bubbles);
        noticeList.setAdapter(notices);
        bubbles.setList(Arrays.asList("a", "b"));
        notices.setList(Arrays.asList("first", "second"));
        FrameLayout content = main.findViewById(android.R.id.content);
        content.addView(bubbleList);
        content.addView(noticeList);
        // 250 ms lets layout and row setup run. The second bubble row's rl_clip ends rotated, and
        // the second notice row shows its string.
        idleFor(250);
        assertEquals(2, bubbleList.getChildCount());
        assertTrue(view(bubbleList.getChildAt(1), R.id.rl_clip).getRotation() != 0f);
        assertEquals("second", text(noticeList.getChildAt(1)));
    }

    @Test
    public void unfollowSheetStaysUpUntilCancelled() {
        MainActivity main = startApp();
        UnfollowBottomSheetDialog sheet = new UnfollowBottomSheetDialog(main) { };
        // The sheet is built on the main activity and shown; idle lets its views lay out so
        // isShown is true.
        sheet.show();
        idle();
        assertTrue(sheet.ll_unfollow.isShown());
        // Its behaviour is not hideable, so a swipe cannot dismiss it; the cancel view closes it.
        assertFalse(BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet)).isHideable());
        click(sheet.tv_cancel);
        assertFalse(sheet.isShowing());
    }
}
