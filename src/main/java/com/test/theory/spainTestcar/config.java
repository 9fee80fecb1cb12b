/*
 * Holds the total test count, 41, which is copied into preferences on the first launch.
 */
package com.test.theory.spainTestcar;

public class config {
    public static int alltest_number=41;

}
