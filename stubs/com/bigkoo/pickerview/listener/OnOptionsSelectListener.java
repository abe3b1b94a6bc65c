// Stand-in for Android-PickerView (not served): told the chosen indices; callers implement either name.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    default void a(int options1, int options2, int options3, View v) {
        onOptionsSelect(options1, options2, options3, v);
    }

    default void onOptionsSelect(int options1, int options2, int options3, View v) {
    }
}
