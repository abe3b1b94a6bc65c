/*
 * Fixed int constants that callers look up by field name; the private constructor keeps the class
 * from being instantiated, so it serves only as a namespace.
 */
package com.quararen.core;

public final class R$id {
    private R$id() {
    }

    public static final int frame_base_container = 2131362567;
    public static final int frame_base_container_toolbar = 2131362568;
    public static final int frame_base_root = 2131362569;
    public static final int frame_base_toolbar = 2131362570;
    public static final int toolbar_title_tv = 2131363697;
}
