/*
 * Global RxJava error consumer that logs the error message through DebugLog and prints the stack
 * trace, then lets the error go.
 */
package com.quararen.renovace2;

import com.quararen.renovace2.util.DebugLog;

import io.reactivex.functions.Consumer;

public class ErrorHandler implements Consumer<Throwable> {


    @Override
    public void accept(Throwable throwable) throws Exception {
        DebugLog.logDebug("RenovaceErrorHandler intercept err :" + throwable.getMessage());
        throwable.printStackTrace();
    }


}
