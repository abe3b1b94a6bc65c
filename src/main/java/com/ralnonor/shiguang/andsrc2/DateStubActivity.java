/*
 * Activity that inflates its layout resource in onCreate. The other members print a fixed
 * greeting, return a fresh Date for the current time, run a loop with an empty body, or throw.
 */
package com.ralnonor.shiguang.andsrc2;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class DateStubActivity extends Activity {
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

    Date currentDate() { return new Date(); }

    Date currentDateTwo() { return new Date(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this super call, and omitting it makes the framework throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_andsrc2_activity_kjrgch7);
    }

    Date currentDateThree() { return new Date(); }

    Date currentDateFour() { return new Date(); }

    void throwWrapped() {
        // Throws a RuntimeException whose cause is a checked Exception with message Failed, so a
        // catcher must read getCause for that message.
        throw new RuntimeException(new Exception("Failed"));
    }

    void idleLoop() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
