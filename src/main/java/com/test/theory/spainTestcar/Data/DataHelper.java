/*
 * Builds the app's SQLite database from a SQL script in the assets the first time it is opened,
 * then serves queries over it. The constructor forces that creation, so onCreate has run before
 * any query method. Categories come back as a live Cursor that the caller must close. Sign and
 * question rows are copied into FlagsSinge and Test lists, and those cursors are closed here. Test
 * rows are read by one shared method from either of two tables with the same columns.
 */
package com.test.theory.spainTestcar.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.test.theory.spainTestcar.DataBase.DataBaseContract;
import com.test.theory.spainTestcar.utility.FlagsSinge;
import com.test.theory.spainTestcar.utility.Test;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

public class DataHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "spainTestcar.db";
    // schema and rows, one statement per ';' at the end of a line
    private static final String DB_SQL = "database.sql";
    private final Context context;

    public DataHelper(Context context) {
        // onCreate runs only when no database file exists yet, so edits to the script do not reach
        // a database already created at version 1.
        super(context, DB_NAME, null, 1);
        this.context = context;
        // makes the database from the assets if it is missing
        getWritableDatabase();
        // Closing after the forced creation leaves no connection open; each query reopens it on
        // demand.
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(DB_SQL)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // script as one string.
            String sql = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Splits where a ';' is followed by optional whitespace and a newline. For example,
            // "CREATE TABLE a(x);\nINSERT INTO a VALUES(1);\n" gives two statements. A ';' in the
            // middle of a line stays inside its statement.
            for (String statement : sql.split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Throwing out of onCreate aborts the creation, so the helper tries again on the next
            // open instead of keeping a half-built database.
            throw new IllegalStateException("can't read " + DB_SQL, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDataBase() {
        getReadableDatabase();
    }

    public Cursor getAllCategorie() {
        return getReadableDatabase().query(DataBaseContract.Categorie.TABLENAME, null, null, null, null, null,
                DataBaseContract.Categorie.ID);
    }

    public ArrayList<FlagsSinge> getAllFlags(int categorie) {
        ArrayList<FlagsSinge> flags = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(DataBaseContract.FLAGS.TABLENAME,
                new String[]{DataBaseContract.FLAGS.NAME, "\"" + DataBaseContract.FLAGS.DESC + "\""},
                DataBaseContract.FLAGS.CATEGORIE + "=?", new String[]{"" + categorie}, null, null,
                DataBaseContract.FLAGS.ID);
        while (cursor.moveToNext()) {
            flags.add(new FlagsSinge(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return flags;
    }

    public ArrayList<Test> getAllQuestionC(int test) {
        return getTests(DataBaseContract.TEST.TABLENAME, DataBaseContract.TEST.CAT, test);
    }

    public Test getAllQuestion(int id) {
        // get(0) takes the first matching row; an id with no row makes it throw
        // IndexOutOfBoundsException.
        return getTests(DataBaseContract.TEST.TABLENAME, DataBaseContract.TEST.ID, id).get(0);
    }

    public ArrayList<Test> getAllQuestionM(int marthon) {
        return getTests(DataBaseContract.QUESTION.TABLENAME, DataBaseContract.QUESTION.CAT, marthon);
    }

    // TEST and QUESTION have the same columns
    private ArrayList<Test> getTests(String table, String column, int value) {
        ArrayList<Test> tests = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{DataBaseContract.TEST.ID,
                        DataBaseContract.TEST.PROPOTION, DataBaseContract.TEST.LABELL1, DataBaseContract.TEST.LABELL2,
                        DataBaseContract.TEST.LABELL3, DataBaseContract.TEST.LABELL4, DataBaseContract.TEST.IMAG,
                        DataBaseContract.TEST.RIGHTANSWER, DataBaseContract.TEST.Expliqation},
                column + "=?", new String[]{"" + value}, null, null, DataBaseContract.TEST.ID);
        while (cursor.moveToNext()) {
            tests.add(new Test(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                    cursor.getString(8)));
        }
        cursor.close();
        return tests;
    }
}
