// Stand-in for RxJava 2's Observer, under the name the app uses.
package unnamed;

public interface RxObserver<T> {
    void onSubscribe(RxDisposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
