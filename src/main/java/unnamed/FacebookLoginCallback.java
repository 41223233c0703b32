package unnamed;

/**
 * Result of a Facebook sign-in through FacebookLoginHelper.
 */
public interface FacebookLoginCallback {

    void onSuccess(String id, String name, String token);

    void onError(String message);

    default void onCancel() {
    }
}
