package unnamed;

/**
 * Presenter of the report sheet, which makes no request.
 */
public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }
}
