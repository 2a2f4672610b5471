package collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// List helpers.
public final class ListUtils {
    private ListUtils() {
    }

    // A new list holding the elements in order.
    public static List listOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
