// Stand-in for RxJava 2's ObservableOnSubscribe, under the name the app uses: the work of an
// RxObservable, handing its values to the emitter.
package unnamed;

public interface RxOnSubscribe<T> {
    void subscribe(RxEmitter<T> emitter) throws Exception;
}
