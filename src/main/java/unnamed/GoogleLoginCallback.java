package unnamed;

/**
 * Result of a Google sign-in through GoogleLoginHelper.
 */
public interface GoogleLoginCallback {

    void onSuccess(String id, String name, String token);

    void onFailure(String reason);

    default void onCancel() {
    }
}
