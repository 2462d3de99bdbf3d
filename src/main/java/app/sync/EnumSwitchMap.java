/*
 * Maps each Mode ordinal to a 1-based switch label, so ordinals 0 through 3 become 1 through 4.
 * The array is sized by Mode.values().length, and each store catches NoSuchFieldError on its own.
 */
package app.sync;

public abstract class EnumSwitchMap {
    public static final int[] ALL;

    static {
        final int[] iArr = new int[Mode.values().length];
        ALL = iArr;
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
