// Stand-in for RxJava 2's ObservableEmitter, under the name the app uses.
package unnamed;

public interface RxEmitter<T> {
    void onNext(T value);

    void onComplete();
}
