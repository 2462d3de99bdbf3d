// Stand-in for a library Consumer.
package function;

public interface Receiver {
    void accept(Object value);
}
