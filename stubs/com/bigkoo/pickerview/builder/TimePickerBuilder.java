// Stand-in for Android-PickerView (not served): builds a date picker; styling calls are accepted and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private OnTimeSelectChangeListener changeListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerView a() {
        return new TimePickerView(context, listener, changeListener);
    }

    public TimePickerBuilder k(OnTimeSelectChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public TimePickerBuilder b(boolean b) { return this; }
    public TimePickerBuilder c(int color) { return this; }
    public TimePickerBuilder d(int color) { return this; }
    public TimePickerBuilder e(int size) { return this; }
    public TimePickerBuilder f(int color) { return this; }
    public TimePickerBuilder g(int size) { return this; }
    public TimePickerBuilder h(int color) { return this; }
    public TimePickerBuilder i(int color) { return this; }
    public TimePickerBuilder j(int color) { return this; }
    public TimePickerBuilder l(int color) { return this; }
    public TimePickerBuilder m(int color) { return this; }
    public TimePickerBuilder n(boolean[] type) { return this; }
}
