package unnamed;

import android.text.TextUtils;
import com.dorbefen.app.bean.GameTaskBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

/**
 * The game tasks kept on the device, and their rewards.
 */
public class TaskListPresenter extends BasePresenter<TaskListView> {

    /** SpUtils key of the kept game tasks (a JSON list). */
    static final String TASKS_KEY = "gameTasks";

    public TaskListPresenter(TaskListView view) {
        super(view);
    }

    /** Claims a done task's reward; data.coin is the new balance. */
    public void receiveReward(GameTaskBean task) {
        view.onRequestStart();
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveGameReward(ApiService.params("game_id", task.getGameId())), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onRequestFinish();
                    view.onRewardReceived(response, task);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onRequestFinish();
                    view.onError(message);
                }
            }
        });
    }

    /** Hands the kept game tasks to the screen. */
    public void loadTasks() {
        if (view != null) {
            view.onTaskListLoaded(readTasks());
        }
    }

    /** Stores a task's new progress. */
    public void updateTask(GameTaskBean task) {
        saveTask(task);
    }

    /** Starts the task over once its reward is taken, and shows the list again. */
    public void refreshTask(GameTaskBean task) {
        task.setTaskState(1);
        task.setGameInNum(0);
        saveTask(task);
        loadTasks();
    }

    /** The game tasks kept on the device, in the order they were added. */
    static List<GameTaskBean> readTasks() {
        List<GameTaskBean> tasks = new Gson().fromJson(SpUtils.getInstance().getString(TASKS_KEY, ""),
                new TypeToken<List<GameTaskBean>>() { }.getType());
        return tasks == null ? new ArrayList<>() : tasks;
    }

    /** Keeps the task, in place of the kept one with its game id if there is one. */
    static void saveTask(GameTaskBean task) {
        List<GameTaskBean> tasks = readTasks();
        int i = 0;
        while (i < tasks.size() && !TextUtils.equals(tasks.get(i).getGameId(), task.getGameId())) {
            i++;
        }
        if (i < tasks.size()) {
            tasks.set(i, task);
        } else {
            tasks.add(task);
        }
        SpUtils.getInstance().putString(TASKS_KEY, new Gson().toJson(tasks));
    }
}
