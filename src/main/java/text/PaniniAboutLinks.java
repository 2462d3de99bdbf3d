/*
 * Builds the screen's six linked texts by parsing fixed HTML strings with Html.fromHtml. Each
 * method parses its string again on every call and returns the styled CharSequence. Every source
 * is a level-two heading followed by an anchor inside a font tag, so each result holds a heading
 * line and a link span.
 */
package text;

import android.text.Html;

/** The linked texts of the Panini keypad screen, read as HTML. */
public final class PaniniAboutLinks {

    /**
     * Package-private helper, so every text is parsed with the same flag. FROM_HTML_MODE_LEGACY
     * separates block elements such as the heading with blank lines and needs API 24 or later.
     */
    static CharSequence html(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static CharSequence economicTimesText() {
        // Each heading ends with two &nbsp; entities, because the HTML parser keeps non-breaking
        // spaces where it would collapse plain ones.
        return html("<h2>Economic Times:&nbsp;&nbsp;</h2><font color=\"blue\"  face=\"fantasy\"><a href=\"https://economictimes.indiatimes.com/north/how-ravi-sample-founder-of-sample-design-labs-developed-solutions-for-mobile-texting/articleshow/15041713.cms?from=mdr\" target=\"_blank\"> How Ravi Sample founder of Sample Design Labs developed solutions for mobile texting</a></font>");
    }

    public static CharSequence startupNewsText() {
        return html("<h2>Economic Times :&nbsp;&nbsp;</h2><font color=\"blue\"><a href=\"https://economictimes.indiatimes.com/tech/hardware/noida-start-up-panini-keypad-breaking-language-barriers-on-mobile-phones/articleshow/8911923.cms?from=mdr\" target=\"_blank\">Noida start up Panini Keypad breaking language barriers on mobile phones</a></font>");
    }

    public static CharSequence wikiText() {
        // The link text repeats the link's own target, so the visible text is the address itself.
        return html("<h2>Wikipedia.org : Panini Keypad&nbsp;&nbsp;</h2><font color=\"blue\"  face=\"fantasy\"><a href=\"https://en.wikipedia.org/wiki/Panini_Keypad\" target=\"_blank\">https://en.wikipedia.org/wiki/Panini_Keypad</a></font>");
    }

    public static CharSequence howToTypeText() {
        return html("<h2>Youtube: How to type&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=75vdIfvBgC8\" target=\"_blank\">https://www.youtube.com/watch?v=75vdIfvBgC8</a></font>");
    }

    public static CharSequence founderVideoText() {
        return html("<h2>Youtube- Ravi Sample:&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=l77OWFsjFuw\" target=\"_blank\">https://www.youtube.com/watch?v=l77OWFsjFuw</a></font>");
    }

    public static CharSequence userExperienceText() {
        return html("<h2>Youtube- Panini Keypad - User Experiences :&nbsp;&nbsp;</h2> <font color=\"blue\"><a href=\"https://www.youtube.com/watch?v=eNqCPEYzfTE\" target=\"_blank\">https://www.youtube.com/watch?v=eNqCPEYzfTE</a></font>");
    }
}
