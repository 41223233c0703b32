// Stand-in for the Firebase datatransport type an EventLogger hands out: where its events go.
package unnamed;

public interface EventTransport {
}
