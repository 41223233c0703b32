// Stand-in for RxJava 2's Observable, under the names the app uses: create/subscribeOn/observeOn/
// subscribe, each handed to RxJava 2.
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class RxObservable<T> {
    private final Observable<T> source;

    private RxObservable(Observable<T> source) {
        this.source = source;
    }

    public static <T> RxObservable<T> create(final RxOnSubscribe<T> onSubscribe) {
        return new RxObservable<>(Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                // The emitter handed to the work has only onNext and onComplete, unlike RxJava's
                // ObservableEmitter, which also has onError and isDisposed; an exception the work
                // throws still reaches onError through Observable.create.
                onSubscribe.subscribe(new RxEmitter<T>() {
                    @Override
                    public void onNext(T value) {
                        emitter.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
            }
        }));
    }

    public RxObservable<T> subscribeOn(Scheduler scheduler) {
        return new RxObservable<>(source.subscribeOn(scheduler));
    }

    public RxObservable<T> observeOn(Scheduler scheduler) {
        return new RxObservable<>(source.observeOn(scheduler));
    }

    public void subscribe(final RxObserver<T> observer) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(final Disposable d) {
                observer.onSubscribe(new RxDisposable() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
