// Stand-in for Firebase datatransport's time.Clock: a time source.
package unnamed;

public interface DataStore {
}
