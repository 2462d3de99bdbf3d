// Stand-in for kotlin Function1.
package functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
