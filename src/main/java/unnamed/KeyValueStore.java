package unnamed;

import android.content.Context;

import com.lizao.mymvp.base.BaseApplication;

/**
 * A second key-value file for the network credentials ("netKey", "netPassword"), apart from the
 * settings of SpUtils. A missing key reads as "".
 */
public class KeyValueStore {
    private static final String NAME = "key_value_store";
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
