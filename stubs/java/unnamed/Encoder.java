// Stand-in for Firebase datatransport's Encoding: the format an event is encoded in.
package unnamed;

public final class Encoder {
}
