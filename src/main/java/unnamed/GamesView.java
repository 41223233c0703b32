package unnamed;

import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.NewGameListBean;
import com.dorbefen.app.bean.NewTestGameBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.bean.SuccessListBean;
import java.util.List;

/**
 * View of {@link GamesPresenter}. Rewards answer the new balance in data.coin; a screen that makes
 * no such request takes the defaults.
 */
public interface GamesView extends BaseView {

    /** Recent withdrawals of all users. */
    void onWithdrawListLoaded(ApiResponse<SuccessListBean> response);

    /** Users for the marquee. */
    void onRobotListLoaded(RobotBean response);

    /** The earn state. */
    void onActListLoaded(ApiResponse<ActListBean> response);

    /** Today's scratch cards. */
    void onCardListLoaded(ApiResponse<CardListBean> response);

    /** A bubble reward. */
    void onBubbleCoinReceived(ApiResponse<Object> response);

    /** A scratch card's reward. */
    void onCardCoinSuccess(ApiResponse<Object> response, String type);

    /** The sign-in reward. */
    void onSignReward(ApiResponse<Object> response);

    /** The limited-time withdrawal started. */
    void onLimitStarted(ApiResponse<StartLimitBean> response);

    /** Limit progress was added. */
    void onLimitProgressAdded(ApiResponse<LimitAddProBean> response);

    /** A game task's reward. */
    void onGetCoinSuccess(ApiResponse<Object> response);

    /** A list load (more games, a day's games) finished. */
    void onLoadComplete();

    /** The third-party game list: data {code, data: {list}}. */
    default void onGameListLoaded(ApiResponse<Object> response) {
    }

    /** More of the third-party game list. */
    default void onMoreGameListLoaded(ApiResponse<Object> response) {
    }

    /** The first page of the game list finished. */
    default void onRefreshComplete() {
    }

    /** The game catalogue. */
    default void onNewGameListLoaded(ApiResponse<NewGameListBean> response) {
    }

    /** The games of a sign-in day. */
    default void onTestGameListLoaded(ApiResponse<NewTestGameBean> response) {
    }

    /** The withdrawals could not be loaded. */
    default void onEmptyState() {
    }

    /** The limited-time withdrawal's state. */
    default void onLimitInfoLoaded(ApiResponse<LimitInfoBean> response) {
    }

    /** The kept tasks of a tapped game (none or one). */
    default void onTaskReady(List<GameTaskBean> tasks, int position, boolean countPlay) {
    }

    /** The kept game tasks, the latest last. */
    default void onTaskListLoaded(List<GameTaskBean> tasks) {
    }

    /** A new game task was kept. */
    default void onTaskSaved() {
    }

    /** A game task's progress was stored. */
    default void onTaskUpdated() {
    }
}
