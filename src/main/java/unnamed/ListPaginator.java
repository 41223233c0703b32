package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out a list page by page, in order.
 */
public class ListPaginator<T> {
    private final List<T> items;
    private int next = 0;

    public ListPaginator(List<T> items) {
        this.items = items;
    }

    /**
     * The next count items (fewer at the end, none after it).
     */
    public List<T> take(int count) {
        int end = Math.min(next + count, items.size());
        List<T> page = new ArrayList<>(items.subList(next, end));
        next = end;
        return page;
    }
}
