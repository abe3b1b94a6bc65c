/*
 * Style templates for a shadowed text view. Each template has a code from 0 to 4, a gradient start
 * color, a gradient end color and a shadow color, all parsed from hex strings when the class
 * loads. Callers read the parts through the getters.
 */
package com.almefen.dating.enumeration;

import android.graphics.Color;

/**
 * ShadowTextViewStyle templates with two gradient colors, one shadow color
 */
public enum EShadowTextViewStyleTemp {

    PINK(0, Color.parseColor("#412385"), Color.parseColor("#7F2B76"), Color.parseColor("#FF5AD6")),

    GOLD(1, Color.parseColor("#4B3134"), Color.parseColor("#614F3A"), Color.parseColor("#FFD476")),

    BLUE(2, Color.parseColor("#1F434E"), Color.parseColor("#2F52A2"), Color.parseColor("#7DD5FF")),

    /**
     * PURPLE uses the same three colors as PINK; only its code 3 tells them apart.
     */
    PURPLE(3, Color.parseColor("#412385"), Color.parseColor("#7F2B76"), Color.parseColor("#FF5AD6")),


    /**
     * Set the color when the control is unavailable. Without any gradients,
     * the starting and ending gradients are the same color
     */
    DISABLE(4, Color.parseColor("#242138"), Color.parseColor("#242138"), Color.parseColor("#242138")),

    ;

    private int tempCode;

    private int gradientStartColor;
    private int gradientEndColor;
    private int shadowColor;

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getTempCode() {
        return tempCode;
    }

    EShadowTextViewStyleTemp(int tempCode, int gradientStartColor, int gradientEndColor, int shadowColor) {
        this.tempCode = tempCode;
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        this.shadowColor = shadowColor;
    }

    /**
     * Prints each field on its own line and ends with super.toString(), which is the constant's
     * name. Colors appear as signed ints, so #412385 shows as -12508283, because the full alpha
     * byte sets the sign bit.
     */
    @Override
    public String toString() {
        return "\n" + EShadowTextViewStyleTemp.class.getSimpleName() + "{" +
                "\ntempCode=" + tempCode +
                ", \ngradientStartColor=" + gradientStartColor +
                ", \ngradientEndColor=" + gradientEndColor +
                ", \nshadowColor=" + shadowColor +
                "} \n" + super.toString();
    }
}
