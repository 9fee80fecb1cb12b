/*
 * Holds the table and column names of the app's SQLite database as string constants, with one
 * nested class per table, so query code can name them without string literals. TEST and QUESTION
 * declare the same column set and differ only in TABLENAME, so code that reads rows against one
 * maps onto the other.
 */
package com.test.theory.spainTestcar.DataBase;

import android.provider.BaseColumns;

public final class DataBaseContract {

    /**
     * The private constructor keeps this holder from being instantiated, so only its static
     * constants are used.
     */
    private DataBaseContract(){}

    /**
     * Through BaseColumns each table class also inherits the _ID and _COUNT names, alongside its
     * own separate "ID" column constant.
     */
    public static class TEST implements BaseColumns {
        public static final String ID = "ID";
        /**
         * The Java names differ from the stored names: PROPOTION holds the QUESTION column, and
         * LABELL1 to LABELL4 hold ANSWER1 to ANSWER4.
         */
        public static final String PROPOTION = "QUESTION";
        public static final String CAT = "CAT";
        public static final String Expliqation="EXP";
        public static final String IMAG = "IMAG";
        public static final String LABELL1 = "ANSWER1";
        public static final String LABELL2 = "ANSWER2";
        public static final String LABELL3 = "ANSWER3";
        public static final String LABELL4 = "ANSWER4";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String TABLENAME = "TEST";
    }
    public static class QUESTION implements BaseColumns {
        public static final String ID = "ID";
        public static final String PROPOTION = "QUESTION";
        public static final String CAT = "CAT";
        public static final String Expliqation="EXP";
        public static final String IMAG = "IMAG";
        public static final String LABELL1 = "ANSWER1";
        public static final String LABELL2 = "ANSWER2";
        public static final String LABELL3 = "ANSWER3";
        public static final String LABELL4 = "ANSWER4";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String TABLENAME = "QUESTION";
    }
    public static class FLAGS implements BaseColumns {
        public static final String ID = "ID";
        public static final String NAME = "NAME";
        public static final String DESC = "DESC";
        public static final String CATEGORIE = "CATEGORIE";
        public static final String TEXT = "TEXT";
        public static final String TABLENAME = "FLAGS";

    }

    public static class Categorie implements BaseColumns {
        public static final String ID = "ID";
        public static final String Name = "Name";
        public static final String Image = "Image";
        public static final String TABLENAME = "Categorie";

    }
}
