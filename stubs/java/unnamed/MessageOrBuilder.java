// Stand-in for protobuf-lite's MessageLiteOrBuilder: marks a message and its builder.
package unnamed;

public interface MessageOrBuilder {
}
