package unnamed;

/**
 * Outcome of a "double your reward" dialog.
 */
public interface DoubleGetCallback {

    /**
     * Doubling failed; the single reward stands.
     */
    void onSingleGet();

    /**
     * Doubling succeeded; coin is the doubled amount.
     */
    void onDoubleGet(String coin);

    /**
     * The user closed the dialog without doubling.
     */
    void close();
}
