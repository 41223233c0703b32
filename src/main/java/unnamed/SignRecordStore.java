package unnamed;

/**
 * The sign-in slots this device has signed, kept as one stored string of the MD5s of each slot's
 * sign time (Md5Utils.md5 of the stored sign time), separated by commas. A slot is signed when
 * getRecords() contains its MD5.
 */
public class SignRecordStore {
    private static final String KEY = "signRecords";

    public static String getRecords() {
        return SpUtils.getInstance().getString(KEY, "");
    }

    /**
     * Marks the slot of the currently stored sign time as signed.
     */
    public static void addRecord() {
        String record = Md5Utils.md5(String.valueOf(SpUtils.getInstance().getLong(AppConstants.SignTimeKey)));
        String records = getRecords();
        if (!records.contains(record)) {
            SpUtils.getInstance().putString(KEY, records.isEmpty() ? record : records + "," + record);
        }
    }
}
