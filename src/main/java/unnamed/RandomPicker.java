package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks items of a list at random, each at most once.
 */
public class RandomPicker<T> {
    private final List<T> items;

    public RandomPicker(List<T> items) {
        this.items = items;
    }

    /**
     * Up to count distinct items in random order; fewer when the list is shorter.
     */
    public List<T> pick(int count) {
        List<T> copy = new ArrayList<>(items);
        Collections.shuffle(copy);
        return new ArrayList<>(copy.subList(0, Math.min(count, copy.size())));
    }
}
