// Stand-in for Firebase datatransport's Transport: sends events.
package unnamed;

public interface EventSender<T> {
    void send(Event<T> event);
}
