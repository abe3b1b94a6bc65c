package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.BoringLayout
import android.text.StaticLayout
import android.text.TextPaint

class f_2 {

    // Boolean flag per key
    @get:JvmName("d")
    val a = HashMap<String, Boolean>()

    // Bitmap per key
    @get:JvmName("f")
    val b = HashMap<String, Bitmap>()

    // Text per key
    @get:JvmName("h")
    val c = HashMap<String, String>()

    // Text paint per key
    @get:JvmName("i")
    val d = HashMap<String, TextPaint>()

    // Static text layout per key
    @get:JvmName("g")
    val e = HashMap<String, StaticLayout>()

    // Boring text layout per key
    @get:JvmName("a")
    val f = HashMap<String, BoringLayout>()

    // Canvas drawer per key
    @get:JvmName("b")
    val g = HashMap<String, (Canvas, Int) -> Boolean>()

    // Int array per key
    @get:JvmName("j")
    val h = HashMap<String, IntArray>()

    // Listener per key
    @get:JvmName("e")
    val i = HashMap<String, a_2>()

    // Canvas drawer with extra int arguments per key
    @get:JvmName("c")
    val j = HashMap<String, (Canvas, Int, Int, Int) -> Boolean>()

    /**
     * Java reads this through k() and writes it through l().
     */
    @get:JvmName("k")
    @set:JvmName("l")
    var k = false
}
