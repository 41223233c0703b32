package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder rows for the channel and subscription screens, which load nothing yet.
 */
public class ChannelDataProvider {

    public static List<String> createList(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
