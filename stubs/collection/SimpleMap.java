// Stand-in for the AndroidX SimpleArrayMap.
package collection;

public class SimpleMap {
    public Object get(Object key) {
        return null;
    }

    public void put(Object key, Object value) {
    }
}
