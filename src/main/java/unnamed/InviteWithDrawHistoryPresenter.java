/*
 * Requests the user's withdrawal records a page at a time and hands each answer to the view, with
 * the first load and later loads going to separate callbacks.
 */
package unnamed;

/**
 * Pages through the user's withdrawals.
 */
public class InviteWithDrawHistoryPresenter extends BasePresenter<InviteWithDrawHistoryView> {

    public InviteWithDrawHistoryPresenter(InviteWithDrawHistoryView view) {
        super(view);
    }

    /** Loads the list from the given (1-based) page. */
    public void getWithdrawHistory(int page) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawHistory(ApiService.params("page", String.valueOf(page))), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.getWithdrawHistorySuccess(response);
                }
            }
        });
    }

    /** Loads one more page. */
    public void getWithdrawHistoryMore(int page) {
        // Same request as getWithdrawHistory; only the callback differs. The presenter keeps no
        // page count, so the caller supplies the next page number.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawHistory(ApiService.params("page", String.valueOf(page))), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.getWithdrawHistoryMoreSuccess(response);
                }
            }
        });
    }
}
