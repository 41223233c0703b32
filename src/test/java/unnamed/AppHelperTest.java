/*
 * Robolectric tests under BaseApplication check AppHelper's static helpers: the cached user, the
 * per-country currency, limits and pay types, the reward and currency arithmetic, and the sign-in
 * video counters. The tests share AppConstants.userInfo (the in-memory user cache), the SpUtils
 * store and the JVM default locale. For that reason setUp and tearDown clear the cache and restore
 * the locale around each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorbefen.app.bean.InfoBean;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The AppHelper rules the reward screens rest on: the stored user, the per-country tables, the
 * bubble reward and withdraw amounts, and the sign-in video counters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppHelperTest {
    /**
     * Saved because one test switches the default locale to Brazil.
     */
    private Locale defaultLocale;

    @Before
    public void setUp() {
        defaultLocale = Locale.getDefault();
        // With the cache empty, getUserInfo has to read what saveUserInfo stored.
        AppConstants.userInfo = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
        AppConstants.userInfo = null;
    }

    @Test
    public void storedUserSurvivesTheCacheAndSaveCoinPersistsTheNewBalance() {
        InfoBean user = new Gson().fromJson("{\"token\":\"tok-1\",\"coin\":1200,\"fixed\":10000}", InfoBean.class);
        AppHelper.saveUserInfo(user);

        AppConstants.userInfo = null; // as after a restart
        InfoBean stored = AppHelper.getUserInfo();
        assertNotNull(stored);
        assertEquals("tok-1", stored.getToken());
        assertEquals(1200, stored.getCoin());

        // Clearing the cache again proves the new coin count reached storage and that other
        // fields, such as fixed, were kept.
        AppHelper.saveCoin(1500);
        AppConstants.userInfo = null;
        assertEquals(1500, AppHelper.getUserInfo().getCoin());
        assertEquals(10000, AppHelper.getUserInfo().getFixed());
    }

    @Test
    public void countryTablesUseTheStoredCountryThenTheDeviceAndFallBackToDollars() {
        SpUtils.getInstance().putString("country", "TH");
        assertEquals("฿", AppHelper.getCurrencySymbol());
        assertEquals("฿12000", AppHelper.getLimitAmountText());
        assertEquals("12000", AppHelper.getLimitAmountNumber());

        // Unlisted and lower-case codes take the default branch.
        SpUtils.getInstance().putString("country", "th");
        assertEquals("$", AppHelper.getCurrencySymbol());
        assertEquals("$10000", AppHelper.getLimitAmountText());
        // The default branch offers a single pay type.
        assertEquals(1, AppHelper.getLimitPayTypes().size());

        // Nothing stored: the device's country decides.
        SpUtils.getInstance().putString("country", null);
        Locale.setDefault(new Locale("pt", "BR"));
        assertEquals("R$", AppHelper.getCurrencySymbol());
        assertEquals("PagBank", AppHelper.getLimitPayTypes().get(1).getPayType());
    }

    @Test
    public void rewardAmountIsRevenueOverFiveTimesTheCoinRounded() {
        // The result is revenue × coin / 5, rounded: 0.5 × 30 / 5 = 3, and 0.013 × 1000 / 5 = 2.6
        // rounds to 3; zero revenue gives "0".
        assertEquals("3", AppHelper.calcRewardAmount(0.5, 30));
        assertEquals("3", AppHelper.calcRewardAmount(0.013, 1000)); // 2.6 rounds up
        assertEquals("0", AppHelper.calcRewardAmount(0.0, 1000));
    }

    @Test
    public void withdrawAmountsConvertToTheLocalCurrencyAndBack() {
        SpUtils.getInstance().putString("country", "TH");
        // Thailand converts at 36 per dollar: 2 × 36 = 72 out, and 72 / 36 = 2 back.
        assertEquals("72", AppHelper.formatUsdToLocal(2.0));
        assertEquals("2", AppHelper.formatCountryAmount(72.0));
        assertEquals(2.0, AppHelper.convertCountryAmount(72.0), 0);

        SpUtils.getInstance().putString("country", "GB");
        // Pounds convert at 0.8 per dollar, so one pound back is 1 / 0.8 = 1.25; results print
        // without trailing zeros.
        assertEquals("0.8", AppHelper.formatUsdToLocal(1.0));
        assertEquals("1.25", AppHelper.formatCountryAmount(1.0));

        SpUtils.getInstance().putString("country", "US");
        assertEquals("1.5", AppHelper.formatUsdToLocal(1.5));
    }

    @Test
    public void signInVideoTargetAndWatchedCountsAreKeptApart() {
        AppHelper.saveSignInTargetVideos(3);
        AppHelper.saveSignInWatchedVideos(1);
        assertEquals(3, AppHelper.getSignInTargetVideos());
        assertEquals(1, AppHelper.getSignInWatchedVideos());

        // Resetting the watched count leaves the target untouched.
        AppHelper.saveSignInWatchedVideos(0); // the daily reset
        assertEquals(0, AppHelper.getSignInWatchedVideos());
        assertEquals(3, AppHelper.getSignInTargetVideos());
    }
}
