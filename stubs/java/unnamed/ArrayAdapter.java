// Stand-in for Glide's engine.bitmap_recycle.ArrayAdapterInterface (package-private in Glide): how
// an array pool measures and makes the arrays of one type.
package unnamed;

public interface ArrayAdapter<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSize();
}
