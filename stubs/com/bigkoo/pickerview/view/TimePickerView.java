// Stand-in for Android-PickerView (not served): a date dialog of wheels (a spinner-mode DatePicker, whose year,
// month and day fields also take typed values) that reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final FrameLayout content;
    private final DatePicker datePicker;
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener) {
        content = new FrameLayout(context);
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker); // its style's mode: spinner
        datePicker.setSpinnersShown(true);
        datePicker.setCalendarViewShown(false);
        content.addView(datePicker);
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), (view, y, m, d) -> {
            if (changeListener != null) {
                changeListener.onTimeSelectChanged(date());
            }
        });
        dialog = new AlertDialog.Builder(context).setView(content)
                .setPositiveButton("确定", (d, which) -> {
                    datePicker.clearFocus(); // a typed value is taken as the field loses the focus
                    listener.onTimeSelect(date(), content);
                })
                .setNegativeButton("取消", null).create();
    }

    private Date date() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    public void D(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public Dialog j() {
        return dialog;
    }

    public ViewGroup k() {
        return content;
    }

    public void w() {
        dialog.show();
    }
}
