/*
 * Forwards each call to the b_2 held by d_2, but only while d_2.c() returns true. Method letters
 * are remapped: a calls d, b calls b, c calls c, d calls a.
 */
package com.opensource.svgaplayer.m.g

object c {

    fun a(tag: String, msg: String) {
        if (!d_2.c()) {
            return
        }

        // A null instance from d_2.a() makes the call a no-op.
        d_2.a()?.d(tag, msg)
    }

    fun b(tag: String, msg: String, error: Throwable) {
        if (!d_2.c()) {
            return
        }

        d_2.a()?.b(tag, msg, error)
    }

    fun c(tag: String, msg: String) {
        if (!d_2.c()) {
            return
        }

        d_2.a()?.c(tag, msg)
    }

    fun d(tag: String, msg: String) {
        if (!d_2.c()) {
            return
        }

        d_2.a()?.a(tag, msg)
    }
}
