// Stand-in for the billing library's bundled element check: the first count elements must not be null.
package app.checks;

public final class ElementChecks {
    public static Object[] checkNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
