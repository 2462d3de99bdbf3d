// Stand-in for the AndroidX font request callback holder.
package v2;

import support.TargetHolder;

public class FontCallback extends TargetHolder {
}
