// Stand-in for the AndroidX DialogFragment.
package app.fragment;

import android.content.DialogInterface;

public class DialogController {
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface dialog;
}
