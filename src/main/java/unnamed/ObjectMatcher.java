/*
 * Predicate that tests any object, including null, for a match.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObjectMatcher {
    boolean matches(@Nullable Object object);
}
