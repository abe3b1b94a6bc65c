// Stand-in for Android-PickerView (not served): builds an options picker; styling calls are accepted and ignored.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int[] selected = new int[3];
    private String title;
    private String submit = "确定";
    private String cancel = "取消";

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerView a() {
        return new OptionsPickerView(context, listener, title, submit, cancel, selected);
    }

    public OptionsPickerView build() {
        return a();
    }

    /** Initial selection of the first two columns. */
    public OptionsPickerBuilder k(int option1, int option2) {
        return l(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return k(option1, option2);
    }

    public OptionsPickerBuilder l(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        return this;
    }

    public OptionsPickerBuilder u(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder o(String submit) {
        this.submit = submit;
        return this;
    }

    public OptionsPickerBuilder g(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public OptionsPickerBuilder b(boolean b) { return this; }
    public OptionsPickerBuilder c(boolean b) { return this; }
    public OptionsPickerBuilder d(int color) { return this; }
    public OptionsPickerBuilder e(int color) { return this; }
    public OptionsPickerBuilder f(int color) { return this; }
    public OptionsPickerBuilder h(int size) { return this; }
    public OptionsPickerBuilder i(int color) { return this; }
    public OptionsPickerBuilder j(String label1, String label2, String label3) { return this; }
    /**
     * The labels are dropped here, while Android-PickerView's setLabels shows each label beside
     * its wheel.
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) { return this; }
    public OptionsPickerBuilder m(int size) { return this; }
    public OptionsPickerBuilder n(int color) { return this; }
    public OptionsPickerBuilder p(int color) { return this; }
    public OptionsPickerBuilder q(int color) { return this; }
    public OptionsPickerBuilder r(int color) { return this; }
    public OptionsPickerBuilder s(int color) { return this; }
    public OptionsPickerBuilder t(int size) { return this; }
    public OptionsPickerBuilder v(Typeface typeface) { return this; }
    public OptionsPickerBuilder setTypeface(Typeface typeface) { return this; }
}
