/*
 * Implements b_2 with all four methods empty, so calls routed here are dropped.
 */
package com.opensource.svgaplayer.m.g

class a_2 : b_2 {

    override fun a(tag: String, msg: String) {
    }

    override fun b(tag: String, msg: String, error: Throwable) {
    }

    override fun c(tag: String, msg: String) {
    }

    override fun d(tag: String, msg: String) {
    }
}
