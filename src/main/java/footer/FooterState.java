/*
 * One shared page index that stays -1 until the floating footer is first placed over a page.
 */
package footer;

/**
 * What the floating footer button last showed: the page of the panel it was shown over.
 */
public class FooterState {
    public int page = -1;
}
