package unnamed;

/**
 * View of {@link ReportPresenter}.
 */
public interface ReportView extends BaseView {
}
