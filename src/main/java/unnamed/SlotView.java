package unnamed;

import com.dorbefen.app.bean.RobotBean;

/**
 * View of {@link SlotPresenter}.
 */
public interface SlotView extends BaseView {

    /** The users to pick the shown player from. */
    void showRobotUser(RobotBean data);
}
