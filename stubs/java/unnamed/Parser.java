// Stand-in for protobuf-lite's Parser: reads a message from a CodedInputStream.
package unnamed;

public interface Parser<M> {
    M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
