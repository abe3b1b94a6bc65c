/*
 * Shows an age as text, with a gender icon at the start side and the text in the matching colour.
 * setGenderAndAge sets all three together.
 */
package com.almefen.dating.widget.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;

/**
 * The age beside a gender mark, in the gender's colour (as MyVisitorViewHolder shows it).
 */
public class GenderAndAgeView extends AppCompatTextView {

    public GenderAndAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGenderAndAge(boolean female, int age) {
        setText(String.valueOf(age));
        // The relative start slot puts the icon on the right in right-to-left layouts, at the
        // image's own intrinsic size.
        setCompoundDrawablesRelativeWithIntrinsicBounds(female ? R.mipmap.ic_common_female : R.mipmap.ic_common_male, 0, 0, 0);
        setTextColor(ContextCompat.getColor(getContext(), female ? R.color.colorFemalePrimary : R.color.colorMalePrimary));
    }
}
