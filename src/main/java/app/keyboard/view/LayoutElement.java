/*
 * One layout's XML resource id plus a mutable split flag, shared by every element id that
 * KeyboardParams maps to it.
 */
package app.keyboard.view;

/**
 * One keyboard layout of the layout set: its XML resource (res/xml) and whether it has a split form.
 */
public final class LayoutElement {
    public final int xmlId;
    public boolean supportsSplitLayout;

    public LayoutElement(int xmlId) {
        this.xmlId = xmlId;
    }
}
