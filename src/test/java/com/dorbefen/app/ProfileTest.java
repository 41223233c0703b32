/*
 * Reaches the profile tab through the shell and checks its fields against the FakeBackend user. It
 * then follows the screens the tab opens: settings with cache size, clearing, links and about; the
 * language picker and the relaunch it causes; and feedback with text and pictures. profile starts
 * the app and keeps the MainActivity in main. user finds the server account by the cached token.
 * row scrolls a RecyclerView so a view holder exists before a test reads or clicks it.
 */
package com.dorbefen.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.activity.InviteFriendsActivity;
import com.dorbefen.app.ui.activity.LanguageActivity;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.SetActivity;
import com.dorbefen.app.ui.activity.StartActivity;
import com.dorbefen.app.ui.dialogs.AboutUsDialog;
import com.dorbefen.app.ui.dialogs.WithdrawListDialog;
import com.dorbefen.app.ui.fragment.MyFragment;
import com.dorbefen.server.FakeBackend;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppConstants;
import unnamed.CacheUtils;

/** The profile tab, and the settings, language and feedback screens it opens. */
public class ProfileTest extends AppTest {

    /**
     * Set by profile; null until a test calls it.
     */
    private MainActivity main;

    /** Starts the program and taps the last tab, the profile. */
    private MyFragment profile() {
        main = startApp();
        // Child 4 of the tab bar is the profile tab, whose fragment is fragments[4].
        click(((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildAt(4));
        return (MyFragment) main.fragments[4];
    }

    private FakeBackend.User user() {
        // Uses the token in AppConstants.userInfo, the account the app signed in with.
        return backend.userByToken(AppConstants.userInfo.getToken());
    }

    /** The row at that position of a list, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is
        // scrolled and the looper idled first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileTabShowsTheUserAndOpensItsScreens() {
        MyFragment my = profile();
        FakeBackend.User user = user();

        assertTrue(my.isVisible());
        // cv_tx is visible because reward mode is on by default.
        assertEquals(View.VISIBLE, my.cv_tx.getVisibility());
        assertEquals(user.username, my.tv_nickname.getText().toString());
        // The invite code appears twice: after "ID:" in tv_code and bare in tv_yqm.
        assertEquals("ID:" + user.inviteCode, my.tv_code.getText().toString());
        assertEquals(user.inviteCode, my.tv_yqm.getText().toString());
        assertEquals(String.valueOf(user.coin), my.tv_coin_num.getText().toString());

        // Copy puts the bare code on the clipboard and shows the success toast.
        click(my.but_copy_yqm);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        // The withdraw list opens; the balance it loads from the server reaches the tab.
        user.coin = 4321;
        click(my.but_tx);
        // Only the dialog's presence is checked. The tab's coin text then changes to 4321, the
        // balance the list loads from the server.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WithdrawListDialog));
        waitFor(() -> my.tv_coin_num.getText().toString().equals("4321"));

        click(my.ll_set);
        // Each row click is followed by nextActivity for the screen that row should start.
        nextActivity(SetActivity.class);
        click(my.ll_kf);
        nextActivity(FeedBackActivity.class);
        click(my.ll_invite_fd);
        nextActivity(InviteFriendsActivity.class);
    }

    @Test
    public void settingsShowCacheSizeClearItAfterConfirmOpenLinksAndAbout() throws Exception {
        // A 4096-byte file in the cache dir gives CacheUtils a non-zero size to report and gives
        // clearing something to delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        click(profile().ll_set);
        SetActivity set = nextActivity(SetActivity.class);

        // The settings rows in their fixed order, by title; the tests below use these positions.
        String[] titles = {"Language", "Clear cache", "Privacy policy", "Terms of use", "About us"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(view(row(set.rv_set, i), R.id.item_title_tv)));
        }
        // The size row shows the same Formatter string of CacheUtils.getCacheSize(), which
        // includes the file written above.
        assertEquals(Formatter.formatFileSize(set, CacheUtils.getCacheSize()), text(view(row(set.rv_set, 1), R.id.item_desc_tv)));

        // Clearing waits for the confirm dialog's positive (last) button.
        click(row(set.rv_set, 1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clicking the row only opens the confirm dialog; the file still exists at that point.
        assertTrue(confirm.isShowing() && cached.exists());
        // The button bar is taken as the last child of the dialog's content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        click(buttons.getChildAt(buttons.getChildCount() - 1));
        // Clearing runs in the background; the success toast marks its end, after which the file
        // is gone.
        waitFor(() -> set.getString(R.string.clear_cache_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        // The links open in a browser, through the chooser.
        ComponentName browser = new ComponentName("org.browser", "org.browser.Browser");
        // A browser activity with an https VIEW filter is registered so the links have something
        // to resolve to.
        shadowOf(set.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(set.getPackageManager()).addIntentFilterForActivity(browser, filter);
        for (String url : new String[]{"https://docs.example/privacy-policy", "https://docs.example/terms-of-use"}) {
            // Row 2 opens the privacy link and row 3 the terms. Each starts ACTION_CHOOSER
            // wrapping a VIEW intent with that URL.
            click(row(set.rv_set, url.contains("privacy") ? 2 : 3));
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        }

        click(row(set.rv_set, 4));
        AboutUsDialog about = (AboutUsDialog) set.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AboutUsDialog).findFirst().get();
        // The rules text loads after the dialog shows, so the test waits for it.
        waitFor(() -> about.tv_rules.getText().toString().startsWith("Watch videos, play games"));
    }

    @Test
    public void pickedLanguageIsAppliedAndTheAppRelaunchesInIt() {
        click(profile().ll_set);
        click(row(nextActivity(SetActivity.class).rv_set, 0));
        LanguageActivity language = nextActivity(LanguageActivity.class);

        // Row 2 of the language list sets currentLang to "es". Confirming relaunches the app
        // within the 500 ms advanced.
        click(row(language.rv_language, 2));
        assertEquals("es", language.currentLang);
        click(language.but_language);
        idleFor(500);

        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch targets StartActivity with CLEAR_TASK, so the old screens go.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A StartActivity built from that intent shows the choice applied as the es-ES locale.
        Activity start = Robolectric.buildActivity(StartActivity.class, relaunch).setup().get();
        assertEquals(new Locale("es", "ES"), start.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void languageScreenStartsOnTheDevicesLanguage() {
        click(profile().ll_set);
        SetActivity set = nextActivity(SetActivity.class);
        Locale device = Locale.getDefault();
        // The default locale is switched only around the click and restored in finally, so other
        // tests keep the original.
        Locale.setDefault(new Locale("th", "TH"));
        try {
            click(row(set.rv_set, 0));
            assertEquals("th", nextActivity(LanguageActivity.class).currentLang);
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void relaunchedMainScreenShowsThePickedLanguage() {
        click(profile().ll_set);
        click(row(nextActivity(SetActivity.class).rv_set, 0));
        LanguageActivity language = nextActivity(LanguageActivity.class);
        // Row 4 picks Portuguese. The next startApp builds a fresh shell whose first tab title
        // reads "Jogos".
        click(row(language.rv_language, 4));
        click(language.but_language);
        idleFor(500);

        // The relaunched program's main screen titles its first tab in Portuguese.
        ViewGroup tabs = view(startApp(), R.id.bottom_navigation_bar_item_container);
        assertEquals("Jogos", text(view(tabs.getChildAt(0), R.id.fixed_bottom_navigation_title)));
    }

    @Test
    public void feedbackRefusesEmptyTextThenSubmitsTextAndCloses() {
        click(profile().ll_kf);
        FeedBackActivity feedback = nextActivity(FeedBackActivity.class);

        // Whitespace-only text is refused with a toast and the screen stays open.
        feedback.et_content.setText("   ");
        click(feedback.post);
        assertEquals(feedback.getString(R.string.input_empty_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Surrounding spaces are trimmed before sending, so the stored feedback has none.
        feedback.et_content.setText(" The video stops after a minute ");
        click(feedback.post);
        waitFor(feedback::isFinishing);
        assertEquals("The video stops after a minute", user().feedback.get(0).content());
        assertEquals(feedback.getString(R.string.submit_feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackUploadsPickedPicturesThenSubmitsTextWithTheirAddresses() throws Exception {
        click(profile().ll_kf);
        FeedBackActivity feedback = nextActivity(FeedBackActivity.class);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Two short byte arrays are written to files and wrapped as LocalMedia, the form the
        // picker returns.
        byte[][] images = {{(byte) 0x89, 'P', 'N', 'G', 1, 2}, {(byte) 0xff, (byte) 0xd8, 3, 4}};
        for (int i = 0; i < images.length; i++) {
            File file = new File(feedback.getFilesDir(), "shot" + i);
            Files.write(file.toPath(), images[i]);
            picked.add(LocalMedia.generateLocalMedia(file.getPath(), "image/*"));
        }

        // The add tile opens PictureSelector; what the user picks there comes back to the screen's callback.
        click(row(feedback.rv_images, 0));
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Two picked pictures plus the add tile make three items.
        assertEquals(3, feedback.imageAdapter.getData().size());

        feedback.et_content.setText("Screens attached");
        click(feedback.post);
        waitFor(feedback::isFinishing);
        // The stored content is the text, then one uploaded address per line in picked order.
        // Reading each address back must give the exact bytes written.
        String[] lines = user().feedback.get(0).content().split("\n");
        assertEquals(3, lines.length);
        assertEquals("Screens attached", lines[0]);
        for (int i = 0; i < images.length; i++) {
            try (InputStream in = new URL(lines[i + 1]).openStream()) {
                assertArrayEquals(images[i], in.readAllBytes());
            }
        }
    }
}
