// Stand-in for Firebase datatransport's CreationContextFactory: the application Context with the
// wall and monotonic clocks that backends are created with.
package unnamed;

import android.content.Context;

public class ContextHolder {
    public final Context applicationContext;
    public final DataStore wallClock;
    public final DataStore monotonicClock;

    public ContextHolder(Context applicationContext, DataStore wallClock, DataStore monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
