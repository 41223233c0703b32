// Stand-in for RxJava 2's Schedulers, under the name the app uses: io() is RxJava's io scheduler.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
