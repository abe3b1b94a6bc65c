/*
 * A field-free helper whose methods each work on their own. Static methods print a fixed greeting,
 * Date methods return the current instant, and two methods compare clock readings and report the
 * result to standard output.
 */
package com.ralnonor.shiguang.pvzftd3;

import java.util.Date;

public class ClockHelper {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one start reading, then reads the clock again for each test, so the equality test uses
     * a later reading than the first test did; a tick between reads sends the call to the last
     * branch.
     */
    void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    Date createdDate() {
        return new Date();
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date startDate() {
        return new Date();
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    void compareClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date endDate() {
        return new Date();
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {}
    }

}
