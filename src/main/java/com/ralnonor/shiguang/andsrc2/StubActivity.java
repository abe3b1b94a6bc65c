/*
 * Activity whose only framework work is inflating a layout in onCreate. Beside it sit two greeting
 * printers, two clock-direction checks, three throwers of a wrapped exception, a current Date
 * getter and two empty loops, none of which onCreate calls.
 */
package com.ralnonor.shiguang.andsrc2;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class StubActivity extends Activity {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDirection() {
        // start is captured once, and the three branches exclude each other, so exactly one
        // message prints per call, chosen by the clock reads taken in the conditions.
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
        // Callers that catch RuntimeException reach the checked Exception through getCause, since
        // it needs no throws clause when wrapped.
        throw new RuntimeException(new Exception("Failed"));
    }

    void throwWrappedTwo() {
        throw new RuntimeException(new Exception("Failed"));
    }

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

    void throwWrappedThree() {
        throw new RuntimeException(new Exception("Failed"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_andsrc2_activity_kbzrmb1);
    }

    Date currentDate() { return new Date(); }

    void idleLoop() {
        for (int k = 0; k < 10; k++) {
        }
    }

    void idleLoopTwo() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
