/*
 * Keeps a local SQLite database holding one table of translation history rows. insertHistory adds
 * a row with the input, the translation, the language pair, a timestamp and a type code.
 * getWritableDatabase opens or creates the database file, and the first open runs onCreate to
 * build the table.
 */
package app.keyboard.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TranslationHistoryDb extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "translator";
    public static final String TABLE_NAME = "history";

    public TranslationHistoryDb(Context context) {
        // Schema version 1; raising it makes SQLite call onUpgrade on existing installs.
        super(context, DATABASE_NAME, null, 1);
    }

    public boolean insertHistory(String input_text,
                                 String translate_text,
                                 String from_language,
                                 String to_language,
                                 long created_date,
                                 int history_type) {

        // The first call creates the database file and runs onCreate.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("input_text", input_text);
        contentValues.put("translate_text", translate_text);
        contentValues.put("from_language", from_language);
        contentValues.put("to_language", to_language);
        // created_date is declared text, so SQLite's column affinity stores this long as its
        // decimal text.
        contentValues.put("created_date", created_date);
        contentValues.put("history_type", history_type);
        db.insert(TABLE_NAME, null, contentValues);
        // The result says nothing about the insert: it is true whatever db.insert returns,
        // including -1.
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, input_text text, translate_text text, history_type integer, from_language text, to_language text, created_date text)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes all stored history when the schema version increases.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
