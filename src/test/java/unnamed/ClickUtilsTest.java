/*
 * Checks the double-tap guard against Robolectric's simulated clock: a first tap passes, one 600
 * ms later is reported as fast, and the second is timed from the last tap that passed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lizao.mymvp.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClickUtilsTest {

    @Test
    public void aTapWithinASecondOfTheLastAcceptedOneIsDropped() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10)); // clear of taps in earlier tests
        assertFalse(ClickUtils.isFastClick());

        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertTrue(ClickUtils.isFastClick());

        // The dropped tap does not restart the second.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // 600 ms plus 400 ms puts this tap exactly 1000 ms after the accepted one, so a gap of a
        // full second already counts as a new tap.
        assertFalse(ClickUtils.isFastClick());
    }
}
