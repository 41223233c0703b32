package unnamed;

import java.io.IOException;

/**
 * Raised by ApiManager's client when the server answers with an HTTP error status instead of an
 * envelope; BaseObserver reports it as "Network exception".
 */
public class NetworkException extends IOException {

    public NetworkException(int httpCode) {
        super("HTTP " + httpCode);
    }
}
