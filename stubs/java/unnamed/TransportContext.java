// Stand-in for Firebase datatransport's TransportContext: the backend events are sent to.
package unnamed;

public abstract class TransportContext {
}
