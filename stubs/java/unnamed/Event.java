// Stand-in for Firebase datatransport's Event: a payload to send.
package unnamed;

public abstract class Event<T> {
}
