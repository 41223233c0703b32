package unnamed;

/**
 * Choices of the "not withdrawn yet" dialog.
 */
public interface HaveNotTxListener {
    void onGiveUp();

    void onGoLogin();
}
