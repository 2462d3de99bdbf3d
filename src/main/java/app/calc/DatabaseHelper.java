/*
 * Wraps one SQLite file through SQLiteOpenHelper, shared as a singleton created lazily over the
 * application context. onCreate makes two tables: history, appended by saveHistory, and words,
 * keyed by the typed text and the chosen word, with a frequency that counts picks. saveWord
 * inserts or bumps a pick, and query reads the picks for one typed key, ordered by that count. The
 * schema is at version 1, and onUpgrade changes nothing.
 */
package app.calc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.Suggestion;

/**
 * The app's one database: the calculators' history and the words the user picked for a typed
 * roman word, which come back first the next time that word is typed.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Null until the first getInstance call sets it.
     */
    public static DatabaseHelper instance;

    // The database that the history view opened last.
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, "eazytype.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding the activity or service
            // that first asked for it.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The history view reads the calculation at column index 1.
        database.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, calculation TEXT, calculator_name TEXT)");
        // The composite key allows one row per (typed, word) pair, which saveWord's INSERT OR
        // IGNORE relies on.
        database.execSQL("CREATE TABLE words (typed TEXT NOT NULL, word TEXT NOT NULL, is_native INTEGER, frequency INTEGER, PRIMARY KEY (typed, word))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public void saveHistory(String calculatorName, String calculation) {
        getWritableDatabase().execSQL("INSERT INTO history (calculation, calculator_name) VALUES (?, ?)",
                new Object[]{calculation, calculatorName});
    }

    /** Stores the picked word for its typed text, or counts one more pick of it. */
    public void saveWord(Suggestion suggestion) {
        // Keys are stored in lower case; query doesn't lower-case its argument, so callers must
        // pass lower case to get a match.
        String typed = suggestion.typedText.toLowerCase();
        SQLiteDatabase database = getWritableDatabase();
        // The insert creates a row at frequency 0 only when the pair is new, and the update then
        // adds one either way, so a first pick ends at 1 and a third at 3.
        database.execSQL("INSERT OR IGNORE INTO words (typed, word, is_native, frequency) VALUES (?, ?, ?, 0)",
                new Object[]{typed, suggestion.word, suggestion.isNative ? 1 : 0});
        database.execSQL("UPDATE words SET frequency = frequency + 1 WHERE typed = ? AND word = ?",
                new Object[]{typed, suggestion.word});
    }

    /** The words picked before for this typed text, the most picked first. */
    public ArrayList<Suggestion> query(String typed) {
        ArrayList<Suggestion> words = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT word, is_native, frequency FROM words WHERE typed = ? ORDER BY frequency DESC", new String[]{typed});
        while (cursor.moveToNext()) {
            Suggestion suggestion = new Suggestion();
            suggestion.word = cursor.getString(0);
            suggestion.isNative = cursor.getInt(1) == 1;
            suggestion.frequency = cursor.getInt(2);
            // source is filled from the lookup key, not read from the table.
            suggestion.source = typed;
            words.add(suggestion);
        }
        cursor.close();
        return words;
    }
}
