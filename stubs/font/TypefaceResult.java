// Stand-in for the AndroidX FontsContractCompat typeface result.
package font;

import android.graphics.Typeface;

public class TypefaceResult {
    public int result;
    public Typeface typeface;
}
