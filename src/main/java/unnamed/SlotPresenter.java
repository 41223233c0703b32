/*
 * Fetches the robot user list and hands it to the view as a RobotBean.
 */
package unnamed;

import com.dorbefen.app.bean.RobotBean;
import com.google.gson.Gson;

/**
 * The slot machine screen: loads the users shown as the current player.
 */
public class SlotPresenter extends BasePresenter<SlotView> {

    public SlotPresenter(SlotView view) {
        super(view);
    }

    public void loadRobotList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getRobotList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // The untyped response is turned into Gson JSON and back to rebuild it as a
                    // RobotBean; JSON fields with no matching bean field are dropped.
                    view.showRobotUser(new Gson().fromJson(new Gson().toJson(response), RobotBean.class));
                }
            }
        });
    }
}
