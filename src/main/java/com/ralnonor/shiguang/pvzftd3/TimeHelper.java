/*
 * A field-free helper. Four methods return the current instant as a Date, and three always throw a
 * RuntimeException wrapping a checked "Failed" exception. One method compares two clock readings
 * and prints the outcome, and two run empty ten-step loops.
 */
package com.ralnonor.shiguang.pvzftd3;

import java.util.Date;

public class TimeHelper {

    Date currentDate() {
        return new Date();
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date startDate() {
        return new Date();
    }

    Date endDate() {
        return new Date();
    }

    /**
     * Each Date method returns a new object set to the moment of the call; two calls a millisecond
     * apart give different values.
     */
    Date createdDate() {
        return new Date();
    }

    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    /**
     * Returns after ten empty iterations; it does not sleep, so it adds no real delay.
     */
    void spinDelay() {
        for (int i = 0; i < 10; i++) {}
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

}
