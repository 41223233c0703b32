// Stand-in for Firebase datatransport's TransportInternal: schedules a send request.
package unnamed;

public interface TransportScheduler {
    void schedule(SendRequest request, ErrorHandler errorHandler);
}
