/*
 * Value object wrapping a non-null list of LogRequest, exposed to the Firebase encoder under the
 * field name "logRequest"; equality and hash depend only on that list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequest extends LogRequestBase {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> logRequests) {
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    @Override
    @Encodable.Field(name = "logRequest")
    @NonNull
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LogRequestBase, so two different subclasses holding equal lists compare
        // equal.
        if (o instanceof LogRequestBase) {
            return this.logRequests.equals(((LogRequestBase) o).getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR with a constant keeps hashCode consistent with equals, which also uses only the
        // list.
        return this.logRequests.hashCode() ^ 1000003;
    }
}
