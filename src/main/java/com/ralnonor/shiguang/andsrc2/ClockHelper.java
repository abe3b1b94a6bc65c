/*
 * Static methods print a fixed greeting, and instance methods compare successive wall-clock
 * readings, return the current time as a Date, or throw a wrapped exception. The class has no
 * fields, so no call leaves state for another.
 */
package com.ralnonor.shiguang.andsrc2;

import java.util.Date;

public class ClockHelper {
    /**
     * Ignores args and prints the same line as each of its four siblings.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDirection() {
        // Each condition below reads the clock again, so the two tests see different readings.
        // With start 1000, a first re-read of 1000 fails the less-than test, and a second re-read
        // of 1001 sends control to the final branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped() {
        // getMessage on the thrown exception returns the cause's toString, java.lang.Exception:
        // Failed.
        throw new RuntimeException(new Exception("Failed"));
    }

    Date currentDate() { return new Date(); }

    void checkTimeDirectionTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateTwo() { return new Date(); }
}
