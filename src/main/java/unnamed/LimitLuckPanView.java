package unnamed;

/**
 * The limit wheel dialog's view.
 */
public interface LimitLuckPanView extends RequestView {
}
