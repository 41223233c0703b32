package unnamed;

import com.dorbefen.app.bean.BindCodeBean;

/**
 * View of {@link InputYqmPresenter}.
 */
public interface InputYqmView extends BaseView {

    /** The code was bound: data {coin, father_info}. */
    void onDataLoaded(ApiResponse<BindCodeBean> response);
}
