/*
 * Utility class with static greeting printers and instance helpers for reading the clock, building
 * Date values, throwing a wrapped exception and running three empty loops. It holds no fields.
 */
package com.ralnonor.shiguang.andsrc2;

import java.util.Date;

public class StubUtils {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        throw new RuntimeException(new Exception("Failed"));
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds since the epoch, so
     * two calls can return different values.
     */
    Date currentDate() { return new Date(); }

    void checkTimeDirection() {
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

    void idleLoopThree() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
