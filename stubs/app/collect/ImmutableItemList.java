// Stand-in for the billing library's bundled immutable list factory: the first count elements as an unmodifiable list.
package app.collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableItemList {
    public static List fromArray(int count, Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elements, count)));
    }
}
