/*
 * Robolectric tests of the invite centre, the earn tab's code dialog, and the friend list, run
 * against the fake backend held by the base class. Users and invite bindings are seeded on the
 * backend before or after the app starts. Screens are then reached the way a user does, through
 * the bottom bar, and both the backend's user records and the shown views and dialogs are
 * compared. The dialog helper asserts that a dialog fragment is shown, while the find helper
 * returns null so that a test can also check that one is absent. After each action, the tests wait
 * for the app's requests before asserting.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbefen.app.bean.FriendListBean;
import com.dorbefen.app.ui.activity.FriendListActivity;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.dialogs.CommendStarDialog;
import com.dorbefen.app.ui.dialogs.EarningsYesterdayDialog;
import com.dorbefen.app.ui.dialogs.InputYqmDialog;
import com.dorbefen.app.ui.dialogs.InviteQrDialog;
import com.dorbefen.app.ui.dialogs.InviteShareDailog;
import com.dorbefen.app.ui.dialogs.InviteTipsDialog;
import com.dorbefen.app.ui.dialogs.NewUserBindDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.app.ui.fragment.MakeMoneyFragment;
import com.dorbefen.server.FakeBackend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import unnamed.AppConstants;
import unnamed.AppHelper;

/** The invite centre (A5.4), the code dialog of the earn tab (A6.11), the invite dialogs and the friend list (A5.6). */
public class InviteTest extends AppTest {

    @Test
    public void inviteCentreShowsTheServersInviteInfoAndYesterdaysEarningsOnce() {
        // A friend bound this user's code yesterday.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // This user gets the device id set above, so the app logs in as it.
        FakeBackend.User me = backend.addUser("device-1");
        // The bind call returns null on success; anything else is a refusal.
        assertNull(backend.bindInvite(backend.addUser("friend-1"), me.inviteCode));
        // Moving the clock one day makes the bind fall on yesterday for the earnings dialog.
        backend.advance(Duration.ofDays(1));
        MainActivity main = startApp();

        InviteFriendsActivity invite = openInviteCentre(main);

        // One invited friend gives an income of 0.5.
        assertEquals("0.5", text(invite, R.id.tv_get_num));
        // Its money figure sits with the invite income, not under the coin balance.
        assertSame(view(invite, R.id.tv_get_num).getParent(), invite.tv_l_coin.getParent());
        assertEquals(2, invite.inviteRewardAdapter.getData().size());
        // The stored value is the invite link, which ends with this user's code.
        assertTrue(AppHelper.getStoredNetId().endsWith("invite_code=" + me.inviteCode));
        // No withdrawals paid yet: the marquee shows four of the server's robot users.
        assertEquals(4, ((MarqueeView) view(invite, R.id.marqueeView)).getChildCount());
        EarningsYesterdayDialog earnings = dialog(invite.getSupportFragmentManager(), EarningsYesterdayDialog.class);
        // The earnings dialog shows the user's coins as the backend holds them.
        assertEquals(String.valueOf(me.coin), text(view(earnings.getView(), R.id.tv_y_coin)));
        assertEquals(1, earnings.fdAdapter.getData().size());

        invite.finish();
        InviteFriendsActivity again = openInviteCentre(main);
        // The second opening shows no earnings dialog: it is shown once.
        assertNull(find(again.getSupportFragmentManager(), EarningsYesterdayDialog.class));
    }

    @Test
    public void friendsCodeIsRefusedOnTheSpotWhenEmptyOrOwnThenBoundOnceByTheServer() {
        FakeBackend.User inviter = backend.addUser("inviter");
        MainActivity main = startApp();
        FakeBackend.User me = backend.userByToken(AppConstants.userInfo.getToken());
        InviteFriendsActivity invite = openInviteCentre(main);
        // The code card is visible because this user has no inviter yet.
        assertEquals(View.VISIBLE, invite.cv_friend_code.getVisibility());

        invite.et_code.setText("  ");
        click(invite.but_up_code);
        // A blank code is refused on the device with its own toast and no request.
        assertEquals(invite.getString(R.string.label_32), ShadowToast.getTextOfLatestToast());
        invite.et_code.setText(me.inviteCode);
        click(invite.but_up_code);
        // The user's own code is refused with a different toast, and nothing is bound.
        assertEquals(invite.getString(R.string.c_2_37), ShadowToast.getTextOfLatestToast());
        assertEquals("", me.parentId);

        invite.et_code.setText(inviter.inviteCode);
        click(invite.but_up_code);
        waitForRequests();
        assertEquals(inviter.userId, me.parentId);
        // Binding sets the inviter as parent and credits this user 1000 coins, which the centre
        // then shows.
        assertEquals(1000, me.coin);
        assertEquals("1000", text(invite, R.id.tv_num));
        // Once bound, the code card is hidden.
        assertEquals(View.GONE, invite.cv_friend_code.getVisibility());
        NewUserBindDialog bound = dialog(invite.getSupportFragmentManager(), NewUserBindDialog.class);
        assertEquals(inviter.username, text(view(bound.getView(), R.id.tv_invite_user)));
        assertEquals("1000", text(view(bound.getView(), R.id.tv_every_frd_get)));

        // A repeated bind is refused by the server, its reason shown; nothing more is credited.
        click(view(bound.getView(), R.id.tv_get));
        click(invite.but_up_code);
        waitForRequests();
        // The server's refusal reason is shown as it comes, and neither the server nor the cache
        // gains coins.
        assertEquals("You have already entered an invite code", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, me.coin);
        assertEquals(1000, AppConstants.userInfo.getCoin());
        assertNull(find(invite.getSupportFragmentManager(), NewUserBindDialog.class));
    }

    @Test
    public void shareWaysCarryTheInviteLink() throws Exception {
        MainActivity main = startApp();
        InviteFriendsActivity invite = openInviteCentre(main);
        // Each share way below is compared with this stored link.
        String url = AppHelper.getStoredNetId();
        assertTrue(url.contains(AppConstants.userInfo.getInvite_code()));

        click(invite.ll_share_link);
        // Share link copies the whole link, while copy code copies the bare code.
        assertEquals(url, clipboard());
        click(invite.tv_copy_code);
        assertEquals(AppConstants.userInfo.getInvite_code(), clipboard());

        click(invite.ll_share_more);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The generic share wraps a send intent holding the link in a chooser.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Facebook: shared through its app when that is installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.facebook.katana"));
        click(invite.ll_share_facebook);
        Intent facebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // This share still goes through a chooser, but its send intent is bound to that package.
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(url, facebook.getStringExtra(Intent.EXTRA_TEXT));

        click(invite.ll_share_whatsapp);
        // This share is started directly, not through a chooser.
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(url, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        click(invite.ll_share_qr_link);
        InviteQrDialog qr = dialog(invite.getSupportFragmentManager(), InviteQrDialog.class);
        // The QR image is decoded back, and it must carry the same link.
        assertEquals(url, decodeQr(((ImageView) view(qr.getView(), R.id.iv_qr))));
        click(view(qr.getView(), R.id.iv_close));

        click(invite.tv_invite_friend);
        InviteShareDailog share = dialog(invite.getSupportFragmentManager(), InviteShareDailog.class);
        // The share text ends with the link on its own line.
        assertTrue(text(view(share.getView(), R.id.tv_content)).endsWith("\n" + url));

        click(invite.iv_tip);
        InviteTipsDialog tips = dialog(invite.getSupportFragmentManager(), InviteTipsDialog.class);
        // The rules dialog shows the reward rule from the server's invite info.
        assertEquals(invite.inviteInfo.getReward_config().getReward_rule(), text(view(tips.getView(), R.id.tv_rules)));
    }

    @Test
    public void guestBindsAGoogleAccountFromTheWithdrawListOfTheInviteCentre() {
        MainActivity main = startApp();
        FakeBackend.User me = backend.userByToken(AppConstants.userInfo.getToken());
        InviteFriendsActivity invite = openInviteCentre(main);

        // The withdraw list opens from the centre after its request.
        click(invite.rl_tx);
        waitForRequests();
        WithdrawListDialog withdraw = dialog(invite.getSupportFragmentManager(), WithdrawListDialog.class);
        RecyclerView tiers = withdraw.withdraw_rv;
        // The first tier's withdraw button asks this guest to log in.
        click(view(tiers.getChildAt(0), R.id.btn_withdraw_02));
        OutLoginDialog login = dialog(invite.getSupportFragmentManager(), OutLoginDialog.class);
        click(view(login.getView(), R.id.rl_google_login));
        waitForRequests();

        // After the Google login, the server and the cache both hold login type "3", and the
        // username is the device model.
        assertEquals("3", me.loginType);
        assertEquals("3", AppConstants.userInfo.getLogin_type());
        assertEquals(Build.MODEL, me.username);
        assertNull(find(invite.getSupportFragmentManager(), OutLoginDialog.class));

        // Closing the withdraw list asks for a rating; more than three stars open the store.
        click(withdraw.closeIv);
        CommendStarDialog star = dialog(invite.getSupportFragmentManager(), CommendStarDialog.class);
        // A rating of five, more than three stars, opens the store's package and closes the rating
        // dialog.
        star.rb_star.setRating(5);
        idle();
        assertEquals("com.android.vending", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getPackage());
        assertNull(find(invite.getSupportFragmentManager(), CommendStarDialog.class));
    }

    @Test
    public void codeDialogOfTheEarnTabBindsTheCodeAndDropsTheInviteTask() {
        FakeBackend.User inviter = backend.addUser("inviter");
        MainActivity main = startApp();
        FakeBackend.User me = backend.userByToken(AppConstants.userInfo.getToken());
        // The fourth bottom-bar item opens the earn tab, held in the fourth slot of the fragments.
        click(((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        waitForRequests();
        MakeMoneyFragment earn = (MakeMoneyFragment) main.fragments[3];
        int row = inviteRow(earn);
        // The invite task row's button opens the code input dialog.
        click(view(earn.rv_menu.getLayoutManager().findViewByPosition(row), R.id.get_coin_tv));

        InputYqmDialog input = dialog(earn.getChildFragmentManager(), InputYqmDialog.class);
        input.et_code.setText(inviter.inviteCode);
        click(input.but_ok);
        waitForRequests();

        assertEquals(inviter.userId, me.parentId);
        assertEquals(1000, AppConstants.userInfo.getCoin());
        // After the bind, no invite task row is left.
        assertEquals(-1, inviteRow(earn));
        // The bind dialog is shown by the input dialog's own manager, and closing it also
        // dismisses the input dialog.
        NewUserBindDialog bound = dialog(input.getChildFragmentManager(), NewUserBindDialog.class);
        click(view(bound.getView(), R.id.iv_close));
        assertNull(find(earn.getChildFragmentManager(), InputYqmDialog.class));
    }

    @Test
    public void friendListShowsTheInvitedFriendsWithTheirRewardsPageByPage() {
        MainActivity main = startApp();
        FakeBackend.User me = backend.userByToken(AppConstants.userInfo.getToken());
        // Twelve friends make two pages of 10 and 2.
        for (int i = 0; i < 12; i++) {
            assertNull(backend.bindInvite(backend.addUser("friend-" + i), me.inviteCode));
        }
        InviteFriendsActivity invite = openInviteCentre(main);

        click(invite.iv_friend);
        FriendListActivity list = nextActivity(FriendListActivity.class);
        waitForRequests();
        assertEquals(10, list.friendList.size());
        FriendListBean first = list.friendList.get(0);
        assertEquals("0.5", first.getReward());
        // Each friend carries one child, its reward row.
        assertEquals(1, first.getChildNode().size());

        // Pulled up at the end: the next page, each friend a row and a reward row under it.
        list.rv_list.scrollToPosition(list.adapter.getItemCount() - 1);
        // Dragging up at the end loads the next page, 2 more friends; each friend adds two rows,
        // so 12 × 2 = 24.
        drag(list.smartrefreshlayout, -600);
        waitForRequests();
        assertEquals(12 * 2, list.adapter.getData().size());
        // Pulled down at the top: the first page again, each friend once.
        list.rv_list.scrollToPosition(0);
        // Dragging down at the top reloads page one, replacing the list instead of adding to it:
        // 10 friends, 20 rows.
        drag(list.smartrefreshlayout, 600);
        waitForRequests();
        assertEquals(10, list.friendList.size());
        assertEquals(10 * 2, list.adapter.getData().size());
    }

    @Test
    public void friendListAsksForTheSamePageAgainAfterALoadMoreFails() throws Exception {
        MainActivity main = startApp();
        FakeBackend.User me = backend.userByToken(AppConstants.userInfo.getToken());
        for (int i = 0; i < 12; i++) {
            assertNull(backend.bindInvite(backend.addUser("friend-" + i), me.inviteCode));
        }
        click(openInviteCentre(main).iv_friend);
        FriendListActivity list = nextActivity(FriendListActivity.class);
        waitForRequests();

        // The server is out of reach for the first pull up, back for the second.
        int port = java.net.URI.create(backend.baseUrl()).getPort();
        // With the server stopped, the first load-more fails.
        backend.stop();
        list.rv_list.scrollToPosition(list.adapter.getItemCount() - 1);
        drag(list.smartrefreshlayout, -600);
        waitForRequests();
        backend.start(port);
        drag(list.smartrefreshlayout, -600);
        waitForRequests();
        // Reaching 24 rows means the second pull asked for page two again, not for a later, empty
        // page.
        assertEquals(12 * 2, list.adapter.getData().size());
    }

    @Test
    public void friendListWithoutFriendsShowsTheEmptyView() {
        MainActivity main = startApp();
        click(openInviteCentre(main).iv_friend);
        FriendListActivity list = nextActivity(FriendListActivity.class);
        waitForRequests();

        assertTrue(list.adapter.getData().isEmpty());
        // With no friends, the list is empty and its empty view is shown.
        assertTrue(list.emptyView.isShown());
    }

    // ---- helpers

    /** Opens the invite centre as users do, from the main screen's third tab; its requests answered. */
    private InviteFriendsActivity openInviteCentre(MainActivity main) {
        // The third bottom-bar item starts the invite centre as an activity.
        click(((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(2));
        InviteFriendsActivity invite = nextActivity(InviteFriendsActivity.class);
        waitForRequests();
        return invite;
    }

    private static int inviteRow(MakeMoneyFragment earn) {
        for (int i = 0; i < earn.menuAdapter.getData().size(); i++) {
            // Type 0 excludes other row kinds, and task type 1 is the invite task; -1 means no
            // such row.
            if (earn.menuAdapter.getData().get(i).getItemType() == 0 && earn.menuAdapter.getData().get(i).getTaskType() == 1) {
                return i;
            }
        }
        return -1;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Only the fragments added directly to this manager are searched, and the first match is
        // returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static <T extends Fragment> T dialog(FragmentManager manager, Class<T> type) {
        T dialog = find(manager, type);
        // The failure message names the dialog that was expected.
        assertNotNull(type.getSimpleName() + " not shown", dialog);
        return dialog;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip is read; wrapping it in String.valueOf gives "null"
        // for a missing text instead of throwing.
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    private static android.content.pm.PackageInfo packageInfo(String name) {
        // Only the package name is set, and that is enough for the package manager's shadow to
        // list it.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    private static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The ARGB pixels are copied row by row, with the row stride equal to the width.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Read as the pure, upright image it is: the finder-pattern search misses a few codes.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
