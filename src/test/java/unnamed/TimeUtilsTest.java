package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/**
 * The daily reset of the main screen runs when the stored open time is not today.
 */
public class TimeUtilsTest {

    @Test
    public void todayStartsAtLocalMidnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        assertTrue(TimeUtils.isToday(System.currentTimeMillis()));
        assertTrue(TimeUtils.isToday(midnight.getTimeInMillis()));
        assertFalse(TimeUtils.isToday(midnight.getTimeInMillis() - 1));
        assertFalse(TimeUtils.isToday(0L)); // nothing stored yet
    }
}
