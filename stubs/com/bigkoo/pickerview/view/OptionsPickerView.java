// Stand-in for Android-PickerView (not served): a dialog of up to three linked wheels that reports the chosen indices.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import f.b.b.a_2;

import java.util.Collections;
import java.util.List;

/**
 * Shows the options on a platform AlertDialog with three NumberPicker wheels, where the library
 * draws its own wheel views instead. Each wheel change calls fill, which refills the later wheels
 * from the values of the earlier ones. A wheel with no items is hidden but keeps one blank entry,
 * since a NumberPicker needs at least one value.
 */
public class OptionsPickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected;
    private final AlertDialog dialog;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submit, String cancel, int[] selected) {
        this.listener = listener;
        this.selected = selected.clone();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill());
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(row)
                .setPositiveButton(submit, (d, which) -> listener.a(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), row))
                .setNegativeButton(cancel, null).create();
    }

    public void setPicker(List<?> options) {
        C(options, null, null);
    }

    public void B(List<?> options) {
        setPicker(options);
    }

    /** Linked columns: options2.get(i) belongs to item i of options1, options3.get(i).get(j) to item j of that. */
    public void C(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        for (int i = 0; i < 3; i++) {
            wheels[i].setValue(0);
        }
        fill();
        for (int i = 0; i < 3; i++) {
            wheels[i].setValue(Math.min(selected[i], wheels[i].getMaxValue()));
            fill();
        }
    }

    /** Gives each wheel the items that belong to the choice of the wheels before it. */
    private void fill() {
        set(wheels[0], options1);
        int a = wheels[0].getValue();
        set(wheels[1], options2 == null || a >= options2.size() ? null : options2.get(a));
        int b = wheels[1].getValue();
        List<?> third = options3 == null || a >= options3.size() ? null : options3.get(a);
        set(wheels[2], third == null || b >= third.size() ? null : (List<?>) third.get(b));
    }

    private static void set(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        wheel.setVisibility(count == 0 ? NumberPicker.GONE : NumberPicker.VISIBLE);
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof a_2 ? ((a_2) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    public void w() {
        dialog.show();
    }

    public boolean r() {
        return dialog.isShowing();
    }

    public void f() {
        dialog.dismiss();
    }
}
