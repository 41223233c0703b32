// Stand-in for protobuf-lite's CodedInputStream: reads the tags and fields of the protobuf wire
// format from bytes.
package unnamed;

public class CodedInputStream {
    private final byte[] buffer;
    private int pos;

    private CodedInputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedInputStream newInstance(byte[] buffer) {
        return new CodedInputStream(buffer);
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() throws InvalidProtocolBufferException {
        if (pos >= buffer.length) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    /** Skips the field of that tag; false for an end-group tag. */
    public boolean skipField(int tag) throws InvalidProtocolBufferException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip((int) readRawVarint64());
                return true;
            case 3:
                int t;
                do {
                    t = readTag();
                } while (t != 0 && skipField(t));
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    private long readRawVarint64() throws InvalidProtocolBufferException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= buffer.length) {
                throw truncated();
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    private void skip(int length) throws InvalidProtocolBufferException {
        if (length < 0 || length > buffer.length - pos) {
            throw truncated();
        }
        pos += length;
    }

    private static InvalidProtocolBufferException truncated() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
    }
}
