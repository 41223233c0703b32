// Stand-in for protobuf-lite's GeneratedMessageLite (with its Builder, DefaultInstanceBasedParser
// and MethodToInvoke): the base of generated lite messages, which answer the runtime through
// dynamicMethod. Parsing here reads the wire format and keeps no unknown fields.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.BuilderBase<M, B>> implements MessageOrBuilder {
    private static final Map<Class<?>, MessageBase<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    protected static <T extends MessageBase<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        DEFAULT_INSTANCES.put(clazz, defaultInstance);
    }

    /** The schema of a message: its info string and field objects. */
    protected static Object newMessageInfo(MessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        return new Object[]{defaultInstance, info, objects};
    }

    /** A new message of that type read from the input (fields it doesn't declare are skipped). */
    @SuppressWarnings("unchecked")
    protected static <T extends MessageBase<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (!input.skipField(tag)) {
                break;
            }
        }
        return message;
    }

    public abstract static class BuilderBase<M extends MessageBase<M, B>, B extends BuilderBase<M, B>> {
        protected final M defaultInstance;

        protected BuilderBase(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class DefaultInstanceParser<T extends MessageBase<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return MessageBase.parsePartialFrom(defaultInstance, input, extensionRegistry);
        }
    }
}
