// Stand-in for GSYVideoPlayer (not served): the player's event callbacks; this stand-in calls j when playback starts and d when it completes.
package com.shuyu.gsyvideoplayer.f;

/**
 * Each callback here has an empty default body, so an implementer may override any subset. The
 * library's callback interface instead declares them without bodies and leaves the empty bodies to
 * a separate adapter class.
 */
public interface h_2 {
    default void a(String url, Object... objects) {
    }

    default void c(String url, Object... objects) {
    }

    default void d(String url, Object... objects) {
    }

    default void e(String url, Object... objects) {
    }

    default void f(String url, Object... objects) {
    }

    default void g(String url, Object... objects) {
    }

    default void h(String url, Object... objects) {
    }

    default void i(String url, Object... objects) {
    }

    default void j(String url, Object... objects) {
    }

    default void k(String url, Object... objects) {
    }

    default void l(String url, Object... objects) {
    }

    default void m(String url, Object... objects) {
    }

    default void n(String url, Object... objects) {
    }

    default void o(String url, Object... objects) {
    }

    default void p(String url, Object... objects) {
    }

    default void r(String url, Object... objects) {
    }

    default void s(String url, Object... objects) {
    }

    default void u(String url, Object... objects) {
    }

    default void v(String url, Object... objects) {
    }

    default void w(String url, Object... objects) {
    }

    default void A(String url, Object... objects) {
    }

    default void B(String url, Object... objects) {
    }

    default void D(String url, Object... objects) {
    }
}
