/*
 * Movement method that turns a tap on any link of a text view into opening the in-app policy page.
 */
package app.setup;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obdarel.eazytype.hindi.free.setup.PolicyContentActivity;

/** A tap on a link in the policy text opens the policy inside the app. */
public final class PolicyLinkMovementMethod extends LinkMovementMethod {

    public final Activity activity;

    public PolicyLinkMovementMethod(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            // Touch coordinates become layout coordinates by removing the padding and adding the
            // scroll: a tap at x 120 with left padding 16 and no scroll reads 104.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // The line under y, then the character under x on that line, give the text offset of
            // the tap.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Any clickable span at that offset opens the policy screen, whatever the span itself
            // points to; returning true skips the span's own click.
            if (buffer.getSpans(offset, offset, ClickableSpan.class).length > 0) {
                activity.startActivity(new Intent(activity, PolicyContentActivity.class));
                return true;
            }
        }
        // Other events, and taps off a link, keep LinkMovementMethod's handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
