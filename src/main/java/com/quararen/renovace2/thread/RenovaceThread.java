/*
 * Retained at runtime so the annotation can be read by reflection. Both threads default to IO, so
 * results arrive off the main thread unless set otherwise.
 */
package com.quararen.renovace2.thread;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** On an ApiService method: the threads its call subscribes and is observed on. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RenovaceThread {
    ThreadType subscribeThread() default ThreadType.IO;

    ThreadType observeThread() default ThreadType.IO;
}
