/*
 * Stores the b_2 target (default a_2) and a flag (default false) read by c; b and d set them and
 * return this for chaining.
 */
package com.opensource.svgaplayer.m.g

object d_2 {

    @JvmField val c = this

    private var b: Boolean = false

    private var a: b_2? = a_2()

    fun a(): b_2? {
        return a
    }

    fun b(logImp: b_2): d_2 {
        a = logImp
        return this
    }

    fun c(): Boolean {
        return b
    }

    fun d(enabled: Boolean): d_2 {
        b = enabled
        return this
    }
}
