// Stand-in for Firebase datatransport's SendRequest (an AutoValue with a builder): one event with
// its transport context, transport name, transformer and encoding.
package unnamed;

/**
 * Unlike datatransport's SendRequest, this one has no getters, so nothing the builder sets can be
 * read back.
 */
public final class SendRequest {
    private final TransportContext transportContext;
    private final Event<?> event;
    private final String transportName;
    private final Transformer<?, byte[]> transformer;
    private final Encoder encoder;

    private SendRequest(Builder b) {
        this.transportContext = b.transportContext;
        this.event = b.event;
        this.transportName = b.transportName;
        this.transformer = b.transformer;
        this.encoder = b.encoder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TransportContext transportContext;
        private Event<?> event;
        private String transportName;
        private Transformer<?, byte[]> transformer;
        private Encoder encoder;

        public Builder setTransportContext(TransportContext transportContext) {
            this.transportContext = transportContext;
            return this;
        }

        public Builder setEvent(Event<?> event) {
            this.event = event;
            return this;
        }

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setTransformer(Transformer<?, byte[]> transformer) {
            this.transformer = transformer;
            return this;
        }

        public Builder setEncoder(Encoder encoder) {
            this.encoder = encoder;
            return this;
        }

        /** Every part must be set. */
        public SendRequest build() {
            // The message names no missing part, unlike the AutoValue builder's, which lists each
            // one.
            if (transportContext == null || event == null || transportName == null || transformer == null || encoder == null) {
                throw new IllegalStateException("Missing required properties of SendRequest");
            }
            return new SendRequest(this);
        }
    }
}
