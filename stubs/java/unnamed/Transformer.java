// Stand-in for Firebase datatransport's Transformer: turns a payload into what is sent.
package unnamed;

public interface Transformer<T, U> {
}
