// Stand-in for RxJava 2's Disposable, under the name the app uses: cancels a subscription.
package unnamed;

import io.reactivex.disposables.Disposable;

public interface RxDisposable extends Disposable {
}
