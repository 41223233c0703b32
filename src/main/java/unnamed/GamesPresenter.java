/*
 * Sends the games tab's requests through the shared API service and hands each answer to the
 * matching GamesView callback, checking that the view is still set when the answer arrives.
 * Network calls go through subscribe with a ViewCallback, and only the withdrawal list overrides
 * failure. The task methods make no request and work synchronously on the tasks kept by
 * TaskListPresenter. addTask and updateTask both store through saveTask and differ only in the
 * view signal, while loadGameTask and loadRecentTasks read the tasks back.
 */
package unnamed;

import android.text.TextUtils;
import com.dorbefen.app.bean.GameTaskBean;
import com.dorbefen.app.bean.RobotBean;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * The games tab: game lists, sign-in, scratch cards, bubbles, game tasks and the limited-time
 * withdrawal.
 */
public class GamesPresenter extends BasePresenter<GamesView> {

    public GamesPresenter(GamesView view) {
        super(view);
    }

    /** Loads the third-party game list of a type ("" for all) from the given offset. */
    public void loadGameList(int page, String typeId) {
        // The list is handed over before onRefreshComplete, so the screen already holds the new
        // rows when it is told the refresh ended.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getGameList(ApiService.params("page", String.valueOf(page), "type_id", typeId)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGameListLoaded(response);
                    view.onRefreshComplete();
                }
            }
        });
    }

    /** Loads more of the list; page is the number of items shown. */
    public void loadMoreGameList(int page, String typeId) {
        // Same request as loadGameList; only the callbacks differ, with onMoreGameListLoaded and
        // then onLoadComplete instead of onRefreshComplete.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getGameList(ApiService.params("page", String.valueOf(page), "type_id", typeId)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onMoreGameListLoaded(response);
                    view.onLoadComplete();
                }
            }
        });
    }

    public void loadNewGameList() {
        // Sends an empty parameter set; the answer goes only to onNewGameListLoaded, which is a
        // no-op in GamesView unless the screen overrides it.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getNewGameList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onNewGameListLoaded(response);
                }
            }
        });
    }

    /** Loads the games of a sign-in day. */
    public void loadGames(int signDayIndex) {
        // signDayIndex is sent as the "day" parameter; this load also ends with onLoadComplete,
        // the same signal as loadMoreGameList, so a screen using both cannot tell them apart by
        // that signal.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getTestGameList(ApiService.params("day", String.valueOf(signDayIndex))), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onTestGameListLoaded(response);
                    view.onLoadComplete();
                }
            }
        });
    }

    /**
     * Loads recent withdrawals for the marquee; on failure the screen falls back to the robot list.
     */
    public void loadWithdrawList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getWithdrawSuccessList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onWithdrawListLoaded(response);
                }
            }

            // The failure message is dropped, and onEmptyState carries no detail.
            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onEmptyState();
                }
            }
        });
    }

    public void loadRobotList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getRobotList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    // Gson writes the whole response envelope to JSON and reads it back as
                    // RobotBean, so RobotBean must mirror the envelope and not just its data; a
                    // new Gson is built on each call.
                    view.onRobotListLoaded(new Gson().fromJson(new Gson().toJson(response), RobotBean.class));
                }
            }
        });
    }

    /** Loads the earn state (sign-in days among it). */
    public void loadActivityInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getActList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onActListLoaded(response);
                }
            }
        });
    }

    public void loadCardList() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getCardList(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onCardListLoaded(response);
                }
            }
        });
    }

    public void loadLimitInfo() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).getLimitInfo(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLimitInfoLoaded(response);
                }
            }
        });
    }

    /** Claims a bubble reward after its ad; data.coin is the new balance. */
    public void receiveBubbleCoin(String type) {
        // type is sent as given; unlike HomePresenter.getBubbleCoin, no onFailure is overridden
        // here.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).claimBubbleReward(ApiService.params("type", type)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onBubbleCoinReceived(response);
                }
            }
        });
    }

    /** Claims a scratched card's coins (type "1" for a card shown after an ad). */
    public void receiveCardCoin(String coin, String type) {
        // type is both sent and handed back to onCardCoinSuccess, so the screen knows which kind
        // of card paid out without keeping state of its own.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveCardCoin(ApiService.params("coin", coin, "type", type)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onCardCoinSuccess(response, type);
                }
            }
        });
    }

    public void receiveSignReward() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveSignReward(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onSignReward(response);
                }
            }
        });
    }

    /**
     * startLimit and addLimitProgress are independent requests; nothing here checks that the limit
     * was started before progress is added.
     */
    public void startLimit() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).startLimit(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLimitStarted(response);
                }
            }
        });
    }

    /** Adds progress after a watched ad. */
    public void addLimitProgress() {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).addLimitProgress(ApiService.params()), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onLimitProgressAdded(response);
                }
            }
        });
    }

    /** Claims a game task's coins. */
    public void receiveGameCoin(String coin) {
        // The coin amount goes to the server as the string the screen gives.
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).receiveGameReward(ApiService.params("coin", coin)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onGetCoinSuccess(response);
                }
            }
        });
    }

    /** Keeps a new game task on the device. */
    public void addTask(GameTaskBean task) {
        // Runs synchronously with no request: the task is stored through
        // TaskListPresenter.saveTask and onTaskSaved fires right after, so the store is written
        // before the screen hears of it.
        TaskListPresenter.saveTask(task);
        if (view != null) {
            view.onTaskSaved();
        }
    }

    /** Stores a game task's new progress. */
    public void updateTask(GameTaskBean task) {
        // Same store call as addTask; only the view signal differs, so the screen alone decides
        // whether a task is new or updated.
        TaskListPresenter.saveTask(task);
        if (view != null) {
            view.onTaskUpdated();
        }
    }

    /** Hands the tasks kept for the game (none or one) to the screen, with the tapped position. */
    public void loadGameTask(String gameId, int position, boolean countPlay) {
        List<GameTaskBean> tasks = new ArrayList<>();
        // TextUtils.equals also matches two null ids. Example: with tasks kept for games "a" and
        // "b" and gameId "b", the result is a one-item list; an unknown id gives an empty list,
        // which is still handed to the view with position and countPlay unchanged.
        for (GameTaskBean task : TaskListPresenter.readTasks()) {
            if (TextUtils.equals(task.getGameId(), gameId)) {
                tasks.add(task);
            }
        }
        if (view != null) {
            view.onTaskReady(tasks, position, countPlay);
        }
    }

    /** Hands the kept game tasks, the latest last, to the screen. */
    public void loadRecentTasks() {
        if (view != null) {
            // No filtering or sorting happens here.
            view.onTaskListLoaded(TaskListPresenter.readTasks());
        }
    }
}
