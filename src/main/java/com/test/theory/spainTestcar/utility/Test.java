/*
 * Holds one question row as values fixed by the constructor and read back through getters. There
 * are no setters, and nothing checks the strings, so nulls and empty text pass straight through.
 */
package com.test.theory.spainTestcar.utility;

// one row of table TEST or QUESTION
public class Test {
    private int ID;
    private String P1, Q1, Q2, Q3, Q4, IDimg, Answer, Explication;

    /**
     * All eight strings share one type, so a swapped pair of arguments still compiles; callers
     * must keep this order.
     */
    public Test(int ID, String P1, String Q1, String Q2, String Q3, String Q4, String IDimg, String Answer,
                String Explication) {
        this.ID = ID;
        this.P1 = P1;
        this.Q1 = Q1;
        this.Q2 = Q2;
        this.Q3 = Q3;
        this.Q4 = Q4;
        this.IDimg = IDimg;
        this.Answer = Answer;
        this.Explication = Explication;
    }

    public int getID() {
        return ID;
    }

    public String getP1() {
        return P1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getQ3() {
        return Q3;
    }

    public String getQ4() {
        return Q4;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getAnswer() {
        return Answer;
    }

    public String getExplication() {
        return Explication;
    }
}
