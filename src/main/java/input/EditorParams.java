/*
 * Copies the field's input type at construction, together with the fullscreen flag and package
 * name, so later changes to the EditorInfo are not seen.
 */
package input;

import android.view.inputmethod.EditorInfo;

/** What the keyboard needs to know of the text field it types into. */
public final class EditorParams {
    public final int inputType;
    public final boolean fullscreen;
    public final String packageName;

    public EditorParams(EditorInfo editorInfo, boolean fullscreen, String packageName) {
        this.inputType = editorInfo.inputType;
        this.fullscreen = fullscreen;
        this.packageName = packageName;
    }
}
