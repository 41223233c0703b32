// Stand-in for Dagger's internal.Factory: a Provider that Dagger generates.
package unnamed;

public interface Factory<T> extends Provider<T> {
}
