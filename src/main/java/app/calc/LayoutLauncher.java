/*
 * Both popups are static, so at most one screen popup and one unit chooser exist at a time; each
 * open call dismisses the previous one before it makes a new PopupWindow. openLayout inflates the
 * layout with the input view's context and, for the main calculator menu only, wires its buttons
 * to the suggestion strip's click listener. showOptions lists a string-array resource under a
 * Spinner and writes the tapped position back as the spinner's selection.
 */
package app.calc;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.hindi.free.R;

/**
 * Shows the calculator and converter screens in one popup over the keyboard's input view, and
 * the unit choosers of the converters (a Spinner's own dialog can't open from a keyboard window).
 */
public final class LayoutLauncher {
    /**
     * The screen popup that is open; every openLayout call replaces it.
     */
    public static PopupWindow popup;
    // The unit chooser that is open, if any.
    public static PopupWindow options;

    /** Replaces the screen in the calculator popup with the given layout. */
    public static void openLayout(int layoutRes) {
        View anchor = LatinIME.instance.inputView;
        View screen = LayoutInflater.from(anchor.getContext()).inflate(layoutRes, null);
        // Only the main menu layout gets its buttons wired here.
        if (layoutRes == R.layout.calculator_content_main) {
            // The strip's listener handles the menu buttons; close dismisses the panel.
            View.OnClickListener menu = LatinIME.keyboardController.suggestionStrip.clickListener;
            screen.findViewById(R.id.stdCalBtn).setOnClickListener(menu);
            screen.findViewById(R.id.scientificCalculatorBtn).setOnClickListener(menu);
            screen.findViewById(R.id.unitConverterBtn).setOnClickListener(menu);
            screen.findViewById(R.id.closeCalculator).setOnClickListener(view -> popup.dismiss());
        }
        if (popup != null) {
            popup.dismiss();
        }
        // Matches the input view's height so the screen covers the keyboard; before layout that
        // height is 0, so WRAP_CONTENT is used instead.
        int height = anchor.getHeight() > 0 ? anchor.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup = new PopupWindow(screen, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /** Lists the units of arrayRes under the spinner; the chosen one becomes its selection. */
    public static void showOptions(int arrayRes, Spinner spinner) {
        if (options != null) {
            options.dismiss();
        }
        String[] units = spinner.getResources().getStringArray(arrayRes);
        // A spinner with no adapter gets one over the same array, so setSelection(position) picks
        // the unit the list showed; an existing adapter is kept and must list the units in the
        // same order.
        if (spinner.getAdapter() == null) {
            spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, units));
        }
        ListView list = new ListView(spinner.getContext());
        list.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_list_item_1, units));
        list.setBackgroundColor(Color.WHITE);
        // The width follows the spinner; a spinner not yet laid out reports 0 and gets
        // WRAP_CONTENT.
        options = new PopupWindow(list, spinner.getWidth() > 0 ? spinner.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        list.setOnItemClickListener((parent, item, position, id) -> {
            spinner.setSelection(position);
            // The static field is this popup when the click happens, because opening a newer
            // chooser dismisses this one first.
            options.dismiss();
        });
        options.showAsDropDown(spinner);
    }
}
