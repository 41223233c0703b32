/*
 * Describes byte arrays to a generic array pool: length is the array length, new arrays start
 * zero-filled, and each element counts as one byte.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayAdapter<byte[]> {
    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }
}
