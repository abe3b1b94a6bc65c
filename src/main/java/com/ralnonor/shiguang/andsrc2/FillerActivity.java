/*
 * Activity that inflates its own layout resource in onCreate, alongside helpers it does not call:
 * greeting printers, two clock-reading comparisons, a current Date getter, an empty counting loop
 * and three methods that throw a wrapped exception. No fields exist, so the helpers hold no state
 * between calls.
 */
package com.ralnonor.shiguang.andsrc2;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class FillerActivity extends Activity {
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

    void checkTimeDirection() {
        // The first branch runs only if the system clock is set back between this reading and the
        // next, since wall-clock time is otherwise non-decreasing.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_andsrc2_activity_cavmha0);
    }

    Date currentDate() { return new Date(); }

    void throwWrappedTwo() {
        // The message Failed sits on the cause. getMessage on the thrown RuntimeException
        // therefore returns java.lang.Exception: Failed.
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

    void idleLoop() {
        // Counts k from 0 to 9 and does nothing else, so it returns no result and changes no
        // state.
        for (int k = 0; k < 10; k++) {
        }
    }
}
