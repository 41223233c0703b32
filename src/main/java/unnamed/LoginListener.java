package unnamed;

/**
 * The account-binding prompts: the choices of OutLoginDialog (close, Google, Facebook) and a
 * screen's request to show that dialog (onLoginRequired). Each caller implements the ones it
 * handles.
 */
public interface LoginListener {

    default void onClose() {
    }

    default void onGoogleLogin() {
    }

    default void onFacebookLogin() {
    }

    /**
     * The user must bind an account before going on (for example, to withdraw).
     */
    default void onLoginRequired() {
    }
}
