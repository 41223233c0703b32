/*
 * Logs timestamped messages by priority, supports flushing and exposes its EventTransport.
 */
package unnamed;

public interface EventLogger {
    void flush();

    EventTransport getTransport();

    void logEvent(long time, LogEntry.Priority priority, String message);
}
