/*
 * Maps each thread choice to an RxJava scheduler: IO to the shared io pool, MAIN to Android's main
 * thread.
 */
package com.quararen.renovace2.thread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public enum ThreadType {
    IO, MAIN;

    public Scheduler getScheduler() {
        return this == IO ? Schedulers.io() : AndroidSchedulers.mainThread();
    }
}
