/*
 * Utility class whose static methods print a fixed greeting. Its package-private instance methods
 * read the clock, return the current Date, loop without effect, or throw a wrapped exception, so
 * every method except the printers needs an instance.
 */
package com.ralnonor.shiguang.andsrc2;

import java.util.Date;

public class FillerUtils {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        throw new RuntimeException(new Exception("Failed"));
    }

    Date currentDate() { return new Date(); }

    void checkTimeDirection() {
        // Each condition takes a fresh reading, so the equal message prints only when the second
        // re-read falls in the same millisecond as start.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrappedTwo() {
        throw new RuntimeException(new Exception("Failed"));
    }

    Date currentDateTwo() { return new Date(); }

    void idleLoop() {
        for (int k = 0; k < 10; k++) {
        }
    }

    void idleLoopTwo() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
