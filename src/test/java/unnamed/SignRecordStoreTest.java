package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lizao.mymvp.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign screens treat a slot as signed when the record holds the MD5 of its sign time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignRecordStoreTest {

    private static String slot(long signTime) {
        return Md5Utils.md5(String.valueOf(signTime));
    }

    @Test
    public void aSignedSlotIsRecordedAndTheNextSlotIsNot() {
        assertFalse(SignRecordStore.getRecords().contains(slot(1700000000L)));

        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, 1700000000L);
        SignRecordStore.addRecord();
        assertTrue(SignRecordStore.getRecords().contains(slot(1700000000L)));

        // The next day's slot comes with a new sign time and is open again.
        SpUtils.getInstance().putLong(AppConstants.SignTimeKey, 1700086400L);
        assertFalse(SignRecordStore.getRecords().contains(slot(1700086400L)));
        SignRecordStore.addRecord();
        assertTrue(SignRecordStore.getRecords().contains(slot(1700000000L)));
        assertTrue(SignRecordStore.getRecords().contains(slot(1700086400L)));
    }
}
