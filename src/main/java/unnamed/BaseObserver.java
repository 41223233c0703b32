/*
 * Connects an observer of ApiResponse values to a BaseView. It shows the view's loading state when
 * the stream starts and hides it when a response or error arrives. Successful responses go to
 * handleResult, and each failure becomes a message for showError. Failures pass through
 * handleErrorCode, which maps an internal code to fixed English text, except code 1004, which
 * carries the server's own message.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

public abstract class BaseObserver<T> extends ObserverBase<ApiResponse<T>> {
    /**
     * May be null; each use checks it, so without a view only handleResult and showError run.
     */
    public BaseView v;

    public abstract void handleResult(ApiResponse<T> baseResult);

    public abstract void showError(String msg);

    public BaseObserver(BaseView v) {
        this.v = v;
    }

    @Override
    public void onStart() {
        BaseView baseView = this.v;
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    /**
     * A code not listed here produces no callback at all, so any new code needs its own branch.
     */
    public void handleErrorCode(int code, String msg) {
        if (code == 1008) {
            showError("Data parsing failed");
        } else if (code == 1007) {
            showError("Network exception");
        } else if (code == 1005) {
            showError("Connection timed out");
        } else if (code == 1006) {
            showError("Connection error");
        } else if (code == 100000) {
            showError("No internet connection");
        } else if (code == 1004) {
            showError(msg);
        }
    }

    @Override
    public void onNext(ApiResponse<T> t) {
        try {
            BaseView baseView = this.v;
            if (baseView != null) {
                baseView.hideLoading();
            }
            // An exception thrown from handleResult lands in the catch below and reaches showError
            // as its toString text.
            if (t.isSuccess()) {
                handleResult(t);
                return;
            }
            handleErrorCode(1004, t.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        BaseView baseView = this.v;
        if (baseView != null) {
            baseView.hideLoading();
        }
        if (e instanceof NetworkException) {
            handleErrorCode(1007, "");
        } else if (e instanceof ConnectException) {
            handleErrorCode(1006, "");
        } else if (e instanceof UnknownHostException) {
            handleErrorCode(100000, "");
        } else if (e instanceof InterruptedIOException) {
            handleErrorCode(1005, "");
        } else if ((e instanceof JsonParseException) || (e instanceof JSONException) || (e instanceof ParseException)) {
            handleErrorCode(1008, "");
            e.printStackTrace();
        } else if (e != null) {
            showError(e.toString());
        } else {
            showError("unknown mistake");
        }
    }

    @Override
    public void onComplete() {
    }
}
