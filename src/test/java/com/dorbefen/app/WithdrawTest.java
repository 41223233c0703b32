/*
 * Robolectric tests drive the withdraw flow end to end against FakeBackend. Each test first seeds
 * one user through openWithdrawList, which registers the user under the device's ANDROID_ID,
 * starts the app and taps the coin area. The test then clicks through the list, the account forms,
 * the unlock, bind and history screens. Assertions check both what the screens show and what the
 * backend recorded, such as the user's coins and its withdrawals list. The private helpers row,
 * child, find and textView locate rows, views and nested dialog fragments, so the tests reach
 * widgets through the same view and fragment trees the user sees.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.activity.InviteWithDrawHistoryActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.dialogs.GoGetCoinDialog;
import com.dorbefen.app.ui.dialogs.LpkSuccessDiaLog;
import com.dorbefen.app.ui.dialogs.LuckPanDialog;
import com.dorbefen.app.ui.dialogs.OutLoginDialog;
import com.dorbefen.app.ui.dialogs.ProfitVerificationDialog;
import com.dorbefen.app.ui.dialogs.ReasonDiaLog;
import com.dorbefen.app.ui.dialogs.TxInfoAmazonDiaLog;
import com.dorbefen.app.ui.dialogs.TxInfoDiaLog;
import com.dorbefen.app.ui.dialogs.TxTipsDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.server.FakeBackend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiConfig;
import unnamed.ApiManager;
import unnamed.ApiService;

/** The withdraw flow: the withdraw list, its tiers, the account forms, the unlock and the history. */
public class WithdrawTest extends AppTest {

    /** A user of the country (bound or not: loginType) with those coins starts the app and opens the withdraw list. */
    private WithdrawListDialog openWithdrawList(String country, int coin, String loginType) {
        // The ANDROID_ID is set to the same id the fake user is added under, and this happens
        // before the app starts, so the app's requests are expected to resolve to that user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FakeBackend.User user = backend.addUser("device-1");
        user.loginType = loginType;
        user.country = country;
        MainActivity main = startApp();
        // The coins are set only after start-up, so the balance the list shows must come from a
        // request made once the list opens, not from the start-up data.
        user.coin = coin;
        click(view(main.fragments[0].getView(), R.id.ll_coin));
        waitForRequests();
        // The lookup also descends into the child managers of added fragments, so a list opened
        // from inside another fragment is still found.
        WithdrawListDialog list = find(main.getSupportFragmentManager(), WithdrawListDialog.class);
        assertNotNull("no withdraw list", list);
        return list;
    }

    @Test
    public void newUserTierIsWithdrawnWithTheMethodsAccountForm() {
        // Login type "2" stands for a bound account here; the guest test passes "0".
        WithdrawListDialog list = openWithdrawList("ID", 30000, "2");
        FakeBackend.User user = backend.userByDevice("device-1");
        // Indonesia's methods and the gift card, five tiers, the balance from the server.
        assertEquals(4, list.payTypes.size());
        // Each choice shows its method's picture, a PNG (with the name on it): DANA first, the card last.
        assertEquals(R.drawable.tx_dana_logo_icon, list.payTypes.get(0).getImg());
        assertEquals(R.drawable.tx_amazon_logo_icon, list.payTypes.get(3).getImg());
        assertTrue(child(list.rv_pay_type, 0, R.id.icon).getBackground() instanceof BitmapDrawable);
        assertEquals(5, list.withdrawAdapter.getData().size());
        assertEquals("30000", text(list.hb_number_tv));
        // Bank transfer chosen; its first tier (the new-user one) is unlocked at once.
        click(row(list.rv_pay_type, 2));
        // Row 2 of Indonesia's list maps to pay type "6", which the backend later records as
        // BankTransfer.
        assertEquals("6", list.selectedType);
        click(child(list.withdraw_rv, 0, R.id.btn_withdraw_02));
        waitForRequests();
        TxInfoDiaLog form = find(list.getChildFragmentManager(), TxInfoDiaLog.class);
        assertNotNull("no account form", form);

        // Each empty field is named, then the bank is picked, then the terms must be agreed to.
        click(form.but_qd);
        assertEquals("Please fill in: Account number", ShadowToast.getTextOfLatestToast());
        ((EditText) child(form.rv_content, 0, R.id.invite_et)).setText("12345678");
        ((EditText) child(form.rv_content, 1, R.id.invite_et)).setText("Budi");
        click(form.but_qd);
        assertEquals("Please fill in: Bank", ShadowToast.getTextOfLatestToast());
        // The bank field opens a plain Dialog rather than a fragment, so the test reaches it
        // through ShadowDialog and finds its WheelView in the decor view; wheel index 1 must give
        // BNI.
        click(child(form.rv_content, 2, R.id.item_rl));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class);
        wheel.setCurrentItem(1);
        click(textView(picker.getWindow().getDecorView(), "Confirm"));
        idle();
        assertEquals("BNI", text(child(form.rv_content, 2, R.id.name_txt)));
        click(form.but_qd);
        assertEquals("Please agree to the withdrawal terms first", ShadowToast.getTextOfLatestToast());
        form.cb_ty.setChecked(true);
        click(form.but_qd);
        // The submit reaches the server only when both fields are filled, a bank is picked and the
        // terms are checked; each earlier tap stops at a toast.
        waitForRequests();

        // The server records the withdrawal to that account and bank and debits 0.1 x 10000 coins.
        assertEquals(29000, user.coin);
        assertEquals(1, user.withdrawals.size());
        assertEquals("1", user.withdrawals.get(0).status);
        assertEquals("BankTransfer", user.withdrawals.get(0).method);
        assertEquals("12345678", user.withdrawals.get(0).payeeAccount);
        // Both the list's balance and the activity's tv_balance must read 30000 − 1000 = 29000, so
        // a successful withdrawal refreshes both views.
        assertEquals("29000", text(list.hb_number_tv));
        assertEquals("29000", text(list.getActivity(), R.id.tv_balance));
        assertEquals("Withdrawal submitted, it will arrive within 3 working days", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isAdded());
    }

    @Test
    public void aMethodWithoutAPictureIsLeftOutSoTheChoicesKeepTheirOwnMethods() {
        // Malaysia's server list starts with BOOST, which the list has no picture for.
        WithdrawListDialog list = openWithdrawList("MY", 30000, "2");
        // TNG takes the first slot and its pay type "9" becomes the default selection, so skipping
        // BOOST must not shift the choices' pay types by one.
        assertEquals(R.drawable.tx_tng_logo_icon, list.payTypes.get(0).getImg());
        assertEquals("9", list.selectedType);
    }

    @Test
    public void guestBindsThenATierBeyondTheBalanceShowsTheShortfall() {
        // A guest with 400 coins, so tier 0 still fails the coin check once binding is done.
        WithdrawListDialog list = openWithdrawList("US", 400, "0");
        MainActivity main = (MainActivity) list.getActivity();
        // A guest's tap asks for an account; once bound, the tapped tier is checked again.
        click(child(list.withdraw_rv, 0, R.id.btn_withdraw_02));
        OutLoginDialog login = find(main.getSupportFragmentManager(), OutLoginDialog.class);
        assertNotNull("no bind dialog", login);
        click(view(login.getView(), R.id.rl_google_login));
        waitForRequests();
        assertNotEquals("0", backend.userByDevice("device-1").loginType);
        // Tier 0 costs 1000 coins here, so after the Google bind the shortfall shown is 1000 − 400
        // = 600.
        assertEquals("Earn 600 more coins to withdraw this amount", ShadowToast.getTextOfLatestToast());
        GoGetCoinDialog goGet = find(list.getChildFragmentManager(), GoGetCoinDialog.class);
        assertNotNull("no earn-more dialog", goGet);
        click(goGet.but_go_get);
        // The wheel game opens as a child of the earn-more dialog, not of the list.
        assertNotNull(find(goGet.getChildFragmentManager(), LuckPanDialog.class));
        // The rules, then closing the list.
        click(list.iv_tips);
        TxTipsDialog tips = find(list.getChildFragmentManager(), TxTipsDialog.class);
        assertNotNull("no rules dialog", tips);
        click(tips.tv_lx_us);
        // The contact link in the rules starts FeedBackActivity.
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        click(list.closeIv);
        assertFalse(list.isAdded());
    }

    @Test
    public void lockedTierIsUnlockedByAdsThenOpensTheAccountForm() {
        WithdrawListDialog list = openWithdrawList("US", 30000, "2");
        // $1 starts at 90 % unlocked; each rewarded ad asks again and moves the bar 2.5 %.
        click(child(list.withdraw_rv, 1, R.id.btn_withdraw_02));
        waitForRequests();
        ProfitVerificationDialog unlock = find(list.getChildFragmentManager(), ProfitVerificationDialog.class);
        assertNotNull("no unlock dialog", unlock);
        // The tier takes four ads to unlock: 90 + 3 × 2.5 = 97.5, which the integer bar shows as
        // 97, and the fourth ad brings the total to 100.
        assertEquals("90.0000/100", text(unlock.tv_pos));
        // Dark text under the bar, readable on the white dialog.
        assertTrue(unlock.tv_pos.getTop() >= unlock.pro.getBottom());
        assertNotEquals(Color.WHITE, unlock.tv_pos.getCurrentTextColor());
        for (int ad = 1; ad <= 3; ad++) {
            click(unlock.but_go_get);
            idleFor(100);
            waitForRequests();
            assertEquals("Earnings +2.5", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(97, unlock.pro.getProgress());
        // At 97.5 the tier is still locked, so no account form is open yet.
        assertNull(find(list.getChildFragmentManager(), TxInfoDiaLog.class));
        click(unlock.but_go_get);
        idleFor(100);
        waitForRequests();
        // Unlocked: the dialog closes and the tier goes on to the account form.
        assertFalse(unlock.isAdded());
        assertNotNull(find(list.getChildFragmentManager(), TxInfoDiaLog.class));
    }

    @Test
    public void giftCardIsSentToAValidEmail() {
        WithdrawListDialog list = openWithdrawList("US", 60000, "2");
        FakeBackend.User user = backend.userByDevice("device-1");
        click(row(list.rv_pay_type, 1));
        // Choosing the gift card (row 1 for US) shows the separate rv_lpk tier list.
        assertEquals(View.VISIBLE, list.rv_lpk.getVisibility());
        click(child(list.rv_lpk, 0, R.id.btn_withdraw));
        TxInfoAmazonDiaLog form = find(list.getChildFragmentManager(), TxInfoAmazonDiaLog.class);
        assertNotNull("no email form", form);
        EditText email = view(form.getView(), R.id.et_email);
        // An address without @ is rejected before any request is sent.
        email.setText("someone.example.com");
        click(view(form.getView(), R.id.but_qd));
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        email.setText("someone@example.com");
        click(view(form.getView(), R.id.but_qd));
        waitForRequests();
        // The first gift-card tier debits 50000 coins, leaving 60000 − 50000 = 10000.
        assertEquals(10000, user.coin);
        assertEquals("Amazon", user.withdrawals.get(0).method);
        assertEquals("someone@example.com", user.withdrawals.get(0).payeeAccount);
        assertEquals("10000", text(list.hb_number_tv));
        assertFalse(form.isAdded());
    }

    @Test
    public void historyShowsEachStatusLoadsMoreAndOpensTheCardOrTheReason() {
        // The 550000 coins cover the eleven $5 gift cards below at 50000 each, leaving none.
        WithdrawListDialog list = openWithdrawList("US", 550000, "2");
        FakeBackend.User user = backend.userByDevice("device-1");
        for (int i = 0; i < 11; i++) {
            // blockingFirst makes each request finish before the next starts, so the eleven
            // records are created in order.
            ApiManager.INSTANCE.getService(ApiConfig.baseUrl)
                    .withdrawAmazon(ApiService.params("amount", "5", "email", "card" + i + "@example.com")).blockingFirst();
        }
        // Only the first four statuses are written. Row 4 keeps the "1" the server gives a new
        // withdrawal, so its label is Pending.
        String[] statuses = {"3", "4", "2", "5", "1"};
        String[] labels = {"Payment failed", "Paid", "Paying", "Received", "Pending"};
        for (int i = 0; i < 4; i++) {
            user.withdrawals.get(i).status = statuses[i];
        }
        user.withdrawals.get(0).card = "GIFT-1234";
        user.withdrawals.get(1).errorMsg = "Sent to your email";
        click(list.iv_days);
        InviteWithDrawHistoryActivity history = nextActivity(InviteWithDrawHistoryActivity.class);
        waitForRequests();
        // The first page holds 10 rows; the 11th waits for load-more.
        assertEquals(10, history.adapter.getData().size());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(child(history.rv_history, i, R.id.status_txt)));
        }

        // The gift card's code (status 3), copied.
        assertEquals(View.VISIBLE, child(history.rv_history, 0, R.id.status_cl).getVisibility());
        click(child(history.rv_history, 0, R.id.status_cl));
        LpkSuccessDiaLog card = find(history.getSupportFragmentManager(), LpkSuccessDiaLog.class);
        assertNotNull("no card dialog", card);
        click(card.but_copy);
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GIFT-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Dismissing and idling removes the card dialog before the next dialog is looked up in the
        // same manager.
        card.dismiss();
        idle();
        // Another status: its label and the server's reason.
        click(child(history.rv_history, 1, R.id.status_cl));
        ReasonDiaLog reason = find(history.getSupportFragmentManager(), ReasonDiaLog.class);
        assertNotNull("no reason dialog", reason);
        assertEquals("Paid", text(reason.tv_state));
        assertEquals("Sent to your email", text(reason.tv_reason));
        reason.dismiss();
        idle();

        // Pulling up at the end loads the 11th.
        row(history.rv_history, 9);
        drag(history.smartrefreshlayout, -600);
        waitForRequests();
        assertEquals(11, history.adapter.getData().size());
    }

    /** The row at that position of the list. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns only rows that are laid out, so the list is
        // scrolled and the main looper idled first; a row that is still missing fails the test
        // instead of returning null.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The view with that id in the row at that position of the list. */
    private static View child(RecyclerView list, int position, int id) {
        return view(row(list, position), id);
    }

    /** The first view of that class under root. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, Class<V> type) {
        // The search is depth-first and pre-order: root is checked before its children, and the
        // first match in child order wins. It returns null when nothing matches.
        if (type.isInstance(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView showing that text under root. */
    private static View textView(View root, String text) {
        // The whole text must match exactly, not a substring, and the search runs in the same
        // depth-first order as find.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The added fragment of that class in the manager or in a child manager of its fragments. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Fragments are checked in manager order, and a match is returned before its own children
        // are searched. The result is null when no fragment of the type exists at any depth.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            // Child managers are read only from added fragments, because getChildFragmentManager
            // throws on a fragment that is not attached.
            T found = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
