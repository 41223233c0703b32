// Stand-in for Firebase datatransport's log entry: only its Priority is used.
package unnamed;

public class LogEntry {
    public enum Priority {
        DEFAULT, VERY_LOW, HIGHEST
    }
}
