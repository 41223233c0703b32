// Stand-in for javax.inject.Provider (as Dagger uses it): provides a value.
package unnamed;

public interface Provider<T> {
    T get();
}
