/*
 * Holds DEFAULT_VALUE, a zero constant, for subclasses of SetupBase.
 */
package app.setup;

public abstract class SetupConstants extends SetupBase {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
