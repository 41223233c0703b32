package com.dorbefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.ViewGroup;

import com.dorbefen.app.bean.InfoBean;
import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.StartActivity;
import com.dorbefen.app.ui.fragment.GamesFragment02;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.SpUtils;

/** The start: the splash logs the device in and opens the main screen, or stays when login fails. */
public class StartTest extends AppTest {

    @Test
    public void splashLogsInAndOpensMainScreenWithTheUsersCoins() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        backend.addUser("device-1").coin = 12500;

        MainActivity main = startApp();

        // The user the server made for this device is stored, in memory and in the preferences.
        String token = backend.userByDevice("device-1").token;
        assertEquals(token, AppConstants.userInfo.getToken());
        assertEquals(token, SpUtils.getInstance().getObject(AppConstants.UserInfoKey, InfoBean.class).getToken());
        // Reward mode (the server's can_withdraw): five tabs, the first showing the balance and the games.
        assertEquals(5, main.fragments.length);
        assertEquals(5, ((ViewGroup) view(main, R.id.bottom_navigation_bar_item_container)).getChildCount());
        assertEquals("12500", text(main, R.id.tv_balance));
        assertFalse(((GamesFragment02) main.fragments[0]).gameAdapter02.getData().isEmpty());
    }

    @Test
    public void failedLoginKeepsTheSplashAtEightyAndReportsTheError() {
        backend.stop();

        StartActivity splash = launch();
        idleFor(3100);
        waitForRequests();
        idleFor(1000);

        assertEquals(80, splash.progress);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Connection error", ShadowToast.getTextOfLatestToast());
    }
}
