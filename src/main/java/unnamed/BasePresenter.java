package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the requests in flight; detachView drops both, so no answer reaches a view
 * that is gone.
 */
public class BasePresenter<V extends BaseView> {
    public V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * Runs the call on the io scheduler and hands its envelope to the callback on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> void subscribe(Observable<T> observable, ViewCallback callback) {
        disposables.add(callback);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Observer<T>) (Observer<?>) callback);
    }
}
