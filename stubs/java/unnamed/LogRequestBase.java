// Stand-in for the Firebase CCT backend's BatchedLogRequest base (AutoValue): its log requests.
package unnamed;

import java.util.List;

public abstract class LogRequestBase {
    public abstract List<LogRequest> getLogRequests();
}
