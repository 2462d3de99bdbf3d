/*
 * Supplies the symbol candidates shown in the suggestion strip and a few state checks used around
 * it. At class load, each fixed string array is turned into a parallel list of Suggestion objects
 * whose word is that string, in the same order. getKeyboardSymbols reads the current keyboard from
 * LatinIME.keyboardController and returns one of those shared lists according to its layout's
 * elementId. isPrimaryMode tests that same field against a subset of ids. isAdAllowed reads
 * AppPrefs and a private preference file, and isMoreSuggestionsShown checks the strip's popup.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import app.model.Suggestion;
import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Declares only static members and is reached through the class name; its field initializers and
 * static blocks run in source order when the class first loads.
 */
public abstract class SettingsHelper {
    static {
        new Locale("hi");
    }
    /**
     * Array order is the order of the matching list built in the static block below, so a new or
     * moved symbol appears at that position in that list.
     */
    public static final String[] mailSymbols = new String[]{"@", ".com", ".in", ".co", ".net", ".org", ".info", "_", ".", "-", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "+", "=", "#", "<", ">", "$", "%", "^", "*", "(", ")", "[", "]", "{", "}", ";"};
    static {
        new Locale("en", "US");
    }
    /**
     * Repeats are kept: ":" appears three times and "(" twice, and each copy becomes its own
     * Suggestion in punctuationItems.
     */
    public static final String[] punctuation = new String[]{".", "!", "?", "-", ",", "'", ":", ";", "@", "\"", "(", ")", "[", "]", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "=", "$", "₹", ":", "<", ">", "(", ")", "{", "}", ":", "[", "]", "&", "@", "^"};
    static {
        new Locale("en", "US");
    }

    public static final String[] latinSymbols = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"", "(", ")", "[", "]", "=", "$", "₹", ":", "<", ">", "(", ")", "{", "}", ":", "[", "]", "&", "@", "^"};

    public static final String[] hindiDigits = new String[]{"१", "२", "३", "४", "५", "६", "७", "८", "९", "०", "₹", "±", "§", "µ", "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ", "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"};

    public static final String[] hindiPunctuation = new String[]{"।", "॥", ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"", "(", ")", "[", "]", "१", "२", "३", "४", "५", "६", "७", "८", "९", "०", "₹", "#", "_", "<", ">", "\"", "`", "$", "%", "^", "*", "+", "=", "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ", "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"};
    public static final String[] mathOperators = new String[]{"+", "-", "/", "*", "=", "%", "$", "₹", "×", "<", ">", "(", ")", "[", "]", "{", "}", "$", "|", "१", "२", "३", "४", "५", "६", "७", "८", "९", "०"};


    /**
     * "±" appears three times and "≈" twice, giving that many separate entries in mathSymbolItems.
     */
    public static final String[] mathSymbols = new String[]{"₹", "≠", "≈", ">", "<", "≥", "≤", "×", "±", "±", "±", "*", "÷", "/", "°", "π", "∞", "≈", "§", "µ", "☀", "☂", "♫", "ॐ", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"};
    public static final String[] extendedSymbols = new String[]{"१", "२", "३", "४", "५", "६", "७", "८", "९", "०", "=", "[", "]", "{", "}", "|", "^", "`", "\"", "<", ">", "₹", "≠", "≈", ">", "<", "≥", "≤", "×", "±", "±", "±", "*", "÷", "/", "°", "π", "∞", "≈", "§", "µ", "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ", "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥"};
    public static final String[] specialSymbols = new String[]{"~", "@", "?", "!", ",", "'", "@", "-", "#", "_", "<", ">", "\"", "`", "$", "%", "^", "*", "(", ")", "+", "=", "[", "]", ";"};

    public static final String[] allSymbols = new String[]{"।", "॥", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "!", "?", "-", ",", "१", "२", "३", "४", "५", "६", "७", "८", "९", "०", ";", "+", "-", "/", "*", "=", "%", "$", "₹", "×", "<", ">", "(", ")", "[", "]", "{", "}", "~", "@", "'", "#", "_", "\"", "`", "^", "卐", "ॐ", "✞", "✡", "☬", "ੴ", "☪", "ﷲ", "☀", "☂", "♫", "⚾", "⛅", "⛈", "✈", "✉", "✄", "✔", "✚", "❀", "❤", "☕", "🍭", "🔥", "www.", ".com", ".in", ".org", ".net", ".info"};
    public static final String[] domainSuffixes = new String[]{"www.", ".com", ".in", ".org", ".net", ".info", ".", "?", "\"", "%", "=", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};


    /**
     * These lists start empty and get their entries only in the static block below;
     * getKeyboardSymbols returns the list objects themselves, so any change a caller makes to one
     * is seen by every later caller.
     */
    public static final ArrayList hindiDigitItems = new ArrayList();
    public static final ArrayList hindiPunctItems = new ArrayList();
    public static final ArrayList mathOperatorItems = new ArrayList();
    public static final ArrayList mathSymbolItems = new ArrayList();
    public static final ArrayList extendedSymbolItems = new ArrayList();
    public static final ArrayList specialSymbolItems = new ArrayList();
    public static final ArrayList domainSuffixItems = new ArrayList();
    public static final ArrayList mailSymbolItems = new ArrayList();
    public static final ArrayList punctuationItems = new ArrayList();
    public static final ArrayList latinSymbolItems = new ArrayList();
    public static final ArrayList allSymbolItems = new ArrayList();

    /**
     * Picks the shared symbol list for the current keyboard. With no controller or no current
     * keyboard it returns hindiPunctItems; otherwise the layout's elementId chooses a list, and
     * any id not tested below keeps punctuationItems.
     */
    public static ArrayList getKeyboardSymbols() {
        ArrayList symbols;
        // The same null test sets the default: punctuationItems when a keyboard is active and
        // hindiPunctItems otherwise, which is also what the early return below hands back.
        if(LatinIME.keyboardController != null && LatinIME.keyboardController.getCurrentKeyboard() != null)
            symbols = punctuationItems;
        else symbols = hindiPunctItems;

        // Without an active keyboard there is no mode to inspect
        if(LatinIME.keyboardController == null || LatinIME.keyboardController.getCurrentKeyboard() == null)
            return symbols;

        // Each test reads the mode again from LatinIME.keyboardController. It assumes the keyboard's
        // layout field is set once getCurrentKeyboard() is non-null.
        if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 12)
            symbols = domainSuffixItems;
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 11)
            symbols = mailSymbolItems;
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 0
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 1
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 4
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 3
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 2) {
            // Worked case: elementId 3 lands here, while elementId 7 matches no branch and also
            // ends with punctuationItems from the default.
            symbols = punctuationItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 9
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 14){
            symbols = hindiPunctItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 19){
            symbols = allSymbolItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 17){
            // Ids 17 and 18 give the same list through separate branches.
            symbols = extendedSymbolItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 18){
            symbols = extendedSymbolItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 5 ){
            symbols = mathSymbolItems;
        }
        else if(LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 8
                || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 6){
            // Ids 8 and 6 join 9 and 14 in getting hindiPunctItems, though isPrimaryMode treats
            // only 9 and 14 of these as primary.
            symbols = hindiPunctItems;
        }
        return symbols;
    }

    static {
        // Static initializers run in text order, so the arrays and the empty lists declared above
        // must already be set when this block runs.
        int i;
        for(i = 0; i < latinSymbols.length; i++) {
            // Only word is set on each Suggestion; every other field keeps whatever default
            // Suggestion gives it.
            Suggestion s = new Suggestion();
            s.word = latinSymbols[i];
            latinSymbolItems.add(s);
        }
        for(i = 0; i < allSymbols.length; i++) {
            Suggestion s = new Suggestion();
            s.word = allSymbols[i];
            allSymbolItems.add(s);
        }
        for(i = 0; i < hindiDigits.length; i++) {
            Suggestion s = new Suggestion();
            s.word = hindiDigits[i];
            hindiDigitItems.add(s);
        }
        for(i = 0; i < hindiPunctuation.length; i++) {
            Suggestion s = new Suggestion();
            s.word = hindiPunctuation[i];
            hindiPunctItems.add(s);
        }
        for(i = 0; i < mathOperators.length; i++) {
            Suggestion s = new Suggestion();
            s.word = mathOperators[i];
            mathOperatorItems.add(s);
        }
        for(i = 0; i < mathSymbols.length; i++) {
            Suggestion s = new Suggestion();
            s.word = mathSymbols[i];
            mathSymbolItems.add(s);
        }
        for(i = 0; i < extendedSymbols.length; i++) {
            Suggestion s = new Suggestion();
            s.word = extendedSymbols[i];
            extendedSymbolItems.add(s);
        }
        for(i = 0; i < specialSymbols.length; i++) {
            Suggestion s = new Suggestion();
            s.word = specialSymbols[i];
            specialSymbolItems.add(s);
        }
        for(i = 0; i < domainSuffixes.length; i++) {
            Suggestion s = new Suggestion();
            s.word = domainSuffixes[i];
            domainSuffixItems.add(s);
        }
        for(i = 0; i < mailSymbols.length; i++) {
            Suggestion s = new Suggestion();
            s.word = mailSymbols[i];
            mailSymbolItems.add(s);
        }
        // Each loop fills only its own list, so the order of the loops among themselves changes
        // nothing.
        for(i = 0; i < punctuation.length; i++) {
            Suggestion s = new Suggestion();
            s.word = punctuation[i];
            punctuationItems.add(s);
        }

        ArrayList<String> sucru = new ArrayList();
        sucru.add("00000000-0000-0000-0000-000000000001");
        sucru.add("00000000-0000-0000-0000-000000000002");
    }

    /**
     * Returns false at once for an ad-free user, before the preference file is read; otherwise the
     * answer depends only on how many whole days have passed since the stored install time.
     */
    public static boolean isAdAllowed(Context context){
        if(AppPrefs.isAdFree(context))
            return false;
        SharedPreferences sharedPref = context.getSharedPreferences("AdHandlerPref", Context.MODE_PRIVATE);
        // A missing key gives -1, so now minus -1 is positive and the check below passes.
        long installTime = sharedPref.getLong("app_install_time", -1);
        long now = System.currentTimeMillis();
        // toDays truncates toward zero, so a difference of minus 12 hours gives 0 days.
        long days = TimeUnit.MILLISECONDS.toDays(now - installTime);
        // Example: an install time 30 hours ahead of now gives -1 day and false; a time less than
        // a full day ahead, or any past time, gives true.
        return days >= 0;
    }

    /** True while the more-suggestions popup of the strip is open. */
    public static boolean isMoreSuggestionsShown() {
        // The null test comes first, so isShowing is only called once a popup object exists.
        return SuggestionStripHalperView.moreSuggestionsPopup != null
                && SuggestionStripHalperView.moreSuggestionsPopup.isShowing();
    }

    /**
     * Uses the same primary modes that getKeyboardSymbols maps to punctuation or Hindi
     * punctuation, plus mode 19. LatinIME.keyboardController must be non-null here, because only
     * the current keyboard and its layout field are null-checked.
     */
    public static boolean isPrimaryMode() {
         // Ids 5, 6, 8, 11, 12, 17 and 18 give false here, as does a keyboard whose id is null;
         // each operand calls getCurrentKeyboard again.
         return LatinIME.keyboardController.getCurrentKeyboard() != null && LatinIME.keyboardController.getCurrentKeyboard().id != null
                 && (LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 0
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 1
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 4
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 3
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 2
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 9
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 14
                 || LatinIME.keyboardController.getCurrentKeyboard().id.elementId == 19);
    }
}
