/*
 * Activity that inflates a layout resource on creation and carries unrelated helpers: four static
 * greeting printers, three identical clock-direction checks and three methods that throw a wrapped
 * exception. The clock checks read System.currentTimeMillis more than once per call, and the
 * branch taken depends on how those readings compare, not on any stored state.
 */
package com.ralnonor.shiguang.andsrc2;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

public class TimeCheckActivity extends Activity {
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

    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        // This condition re-reads the clock, and only a backward system-clock change between start
        // and this read makes the reading smaller.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the second re-read, a separate call, equals start. For example, start
            // 500 with re-reads 500 and 500 lands here, while re-reads 500 then 501 fall through
            // to the last branch.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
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

    void throwWrapped() {
        throw new RuntimeException(new Exception("Failed"));
    }

    void throwWrappedTwo() {
        throw new RuntimeException(new Exception("Failed"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_andsrc2_activity_kyhnhe4);
    }

    void checkTimeDirectionThree() {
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
}
