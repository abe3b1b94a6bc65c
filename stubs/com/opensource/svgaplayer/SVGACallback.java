// Stand-in for SVGAPlayer (not served): animation callbacks; b() and onRepeat() tell of a repeat, c() and onFinished() of the end.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void b() {
    }

    default void c() {
    }
}
