/*
 * Activity that sets its content from a layout resource when created. Its other methods print a
 * greeting, build Date objects for now, compare clock reads, throw, or run one of three identical
 * empty ten-step loops.
 */
package com.ralnonor.shiguang.andsrc2;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class LoopStubActivity extends Activity {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped() {
        // getMessage on the thrown exception yields java.lang.Exception: Failed, taken from the
        // wrapped cause.
        throw new RuntimeException(new Exception("Failed"));
    }

    Date currentDate() { return new Date(); }

    Date currentDateTwo() { return new Date(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is null on a fresh launch and non-null after recreation, and it is
        // only forwarded here, never read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_andsrc2_activity_ktppyg6);
    }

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

    Date currentDateThree() { return new Date(); }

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
