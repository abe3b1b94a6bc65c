/*
 * Fixed int constants looked up by field name, in a class that cannot be instantiated.
 */
package com.quararen.core;

public final class R$layout {
    private R$layout() {
    }

    public static final int frame_base_container = 2131558620;
    public static final int frame_base_toolbar_center = 2131558621;
    public static final int frame_base_toolbar_normal = 2131558622;
}
