package com.quararen.renovace2;

import com.quararen.renovace2.util.DebugLog;

import g.a.c0.f_2;

public class ErrorHandler implements f_2<Throwable> {


    @Override
    public void accept(Throwable throwable) throws Exception {
        DebugLog.logDebug("RenovaceErrorHandler intercept err :" + throwable.getMessage());
        throwable.printStackTrace();
    }


}
