// Stand-in for Firebase datatransport's TransportScheduleCallback: told when scheduling a send is
// done, with the error or null.
package unnamed;

public interface ErrorHandler {
    void onSchedule(Exception error);
}
