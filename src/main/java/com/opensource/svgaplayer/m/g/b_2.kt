/*
 * Four-method interface taking a tag and message; b also takes a Throwable.
 */
package com.opensource.svgaplayer.m.g

interface b_2 {

    fun a(tag: String, msg: String)

    fun b(tag: String, msg: String, error: Throwable)

    fun c(tag: String, msg: String)

    fun d(tag: String, msg: String)
}
