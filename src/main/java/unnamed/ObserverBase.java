package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Root of the request observers: an Rx observer that can be disposed when its view goes away.
 */
public abstract class ObserverBase<T> extends DisposableObserver<T> {
}
