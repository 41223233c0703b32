/*
 * Sends events by wrapping each one in a SendRequest that carries this sender's fixed transport
 * context, name, transformer and encoder, then scheduling that request on the TransportScheduler.
 */
package unnamed;

public final class TransportSender<T> implements EventSender<T> {
    public final Encoder encoder;
    public final String transportName;
    public final TransportContext transportContext;
    public final Transformer<T, byte[]> transformer;
    public final TransportScheduler transport;

    public TransportSender(TransportContext transportContext, String transportName, Encoder encoder, Transformer<T, byte[]> transformer, TransportScheduler transport) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.encoder = encoder;
        this.transformer = transformer;
        this.transport = transport;
    }

    @Override
    public void send(Event<T> event) {
        // Uses a handler that discards the exception, so send never reports failures; callers that
        // need them must call sendEvent with a handler of their own.
        sendEvent(event, e -> ignoreError(e));
    }

    public void sendEvent(Event<T> event, ErrorHandler errorHandler) {
        this.transport.schedule(SendRequest.builder().setTransportContext(this.transportContext).setEvent(event).setTransportName(this.transportName).setTransformer(this.transformer).setEncoder(this.encoder).build(), errorHandler);
    }

    // 发送失败时不做处理
    public static void ignoreError(Exception e) {
    }
}
