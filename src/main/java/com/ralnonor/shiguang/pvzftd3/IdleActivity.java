/*
 * An activity that shows its own layout in onCreate and carries self-contained helpers beside it.
 * These are a greeting printer, a method that always throws, Date methods returning the current
 * instant, a clock-direction check, and four methods that each spin through ten empty iterations
 * and return.
 */
package com.ralnonor.shiguang.pvzftd3;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class IdleActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constant is generated from the layout file's name under R.layout, so renaming that
        // file changes the constant and this line stops compiling.
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_pvzftd3_activity_wzbnfj9);
    }

    Date currentDate() {
        return new Date();
    }

    Date startDate() {
        return new Date();
    }

    void checkClockDirection() {
        long start = System.currentTimeMillis();
        // Each branch test makes its own clock call, so a change of time between the tests decides
        // which of the three messages prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinDelay() {
        for (int i = 0; i < 10; i++) {}
    }

    void spinWait() {
        for (int i = 0; i < 10; i++) {}
    }

    void waitLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++) {}
    }

    void sleepQuietly() {
        for (int i = 0; i < 10; i++) {}
    }

}
