// Stand-in for the Firebase CCT backend's LogRequest: one batch of log events of a source.
package unnamed;

public abstract class LogRequest {
}
