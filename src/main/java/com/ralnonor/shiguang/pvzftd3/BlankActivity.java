/*
 * An Android activity whose only lifecycle work is to show one fixed layout when it is created.
 * Every other member stands alone and shares no state with the rest. The static greeting methods
 * print a fixed line to standard output, and the Date methods return a fresh timestamp of the
 * moment they run. The error methods always throw, and the loop method returns after ten empty
 * passes.
 */
package com.ralnonor.shiguang.pvzftd3;

import android.app.Activity;
import android.os.Bundle;

import com.ralnonor.shiguang.R;

import java.util.Date;

public class BlankActivity extends Activity {
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date createdDate() {
        return new Date();
    }

    /**
     * Always throws, because the checked Exception is caught at once and rethrown wrapped in an
     * unchecked RuntimeException, so callers need no throws clause and get the "Failed" exception
     * back as the cause.
     */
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

    void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must stay; an Activity whose onCreate returns without calling it
        // makes the framework throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_shiguang_com_ralnonor_shiguang_pvzftd3_activity_rmikmf5);
    }

    void logFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date lastUpdated() {
        return new Date();
    }

    void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations and returns, with no state and no side effect.
     */
    void spinDelay() {
        for (int i = 0; i < 10; i++) {}
    }

}
