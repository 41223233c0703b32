package unnamed;

import com.dorbefen.app.bean.GameTaskBean;
import java.util.List;

/**
 * View of {@link TaskListPresenter}.
 */
public interface TaskListView extends BaseView {

    /** A reward request is sent. */
    void onRequestStart();

    /** A reward request came back. */
    void onRequestFinish();

    /** The task's reward; data.coin is the new balance. */
    void onRewardReceived(ApiResponse<Object> response, GameTaskBean task);

    /** The kept tasks. */
    void onTaskListLoaded(List<GameTaskBean> tasks);
}
