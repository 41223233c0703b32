package unnamed;

/**
 * View of {@link InviteWithDrawHistoryPresenter}.
 */
public interface InviteWithDrawHistoryView extends BaseView {

    /** The first page: data {withdraw_list: [...]}. */
    void getWithdrawHistorySuccess(ApiResponse<Object> response);

    /** A further page. */
    void getWithdrawHistoryMoreSuccess(ApiResponse<Object> response);
}
