package unnamed;

import java.util.HashMap;

public class ContentPresenter extends BasePresenter<MakeMoneyView> {

    public ContentPresenter(MakeMoneyView v) {
        super(v);
    }

    public void requestHomeData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).fetchHomeData(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showHomeData(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showFailure(message);
                }
            }
        });
    }

    public void requestMineData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).fetchMineData(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showMineData(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showFailure(message);
                }
            }
        });
    }

    public void requestTaskData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).fetchTaskData(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showTaskData(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showFailure(message);
                }
            }
        });
    }

    public void requestRewardData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).fetchRewardData(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showRewardData(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showFailure(message);
                }
            }
        });
    }

    public void requestRankData() {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        params.put("sign", ParamsUtils.sign(params));
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).fetchRankData(params), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showRankData(response);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseView view = ContentPresenter.this.view;
                if (view != null) {
                    ((MakeMoneyView) view).showFailure(message);
                }
            }
        });
    }
}
