/*
 * Bundles the layout settings for three audio-bubble variants: a numeric template code, text size
 * and height dimension resources, separate male and female animation drawables, a wave aspect
 * ratio string, a wave height fraction and four gap dimensions. Each constant fixes these values
 * at construction and exposes them only through getters. Changing a variant means editing its
 * positional argument list, whose order must match the constructor.
 */
package com.almefen.dating.enumeration;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.ralnonor.shiguang.R;

public enum EAudioBubbleTemplate {

    HOME_CARD_AUDIO_INTRO(
            0,
            R.dimen.sp_10,
            R.dimen.dp_20,
            R.drawable.anim_wave_male_small,
            R.drawable.anim_wave_female_small,
            "26:16",
            0.8f,
            R.dimen.dp_2,
            R.dimen.dp_3,
            R.dimen.dp_5,
            R.dimen.dp_5
    ),

    AUDIO_TWEET(
            1,
            R.dimen.sp_16,
            R.dimen.dp_35,
            R.drawable.anim_voice_male,
            R.drawable.anim_voice_female,
            "850:225",
            0.64285713f,
            R.dimen.dp_3_5,
            R.dimen.dp_10,
            R.dimen.dp_10,
            R.dimen.dp_10
    ),

    USER_HOME_AUDIO_INTRO(
            2,
            R.dimen.sp_13,
            R.dimen.dp_28,
            R.drawable.anim_voice_male,
            R.drawable.anim_voice_female,
            "655:180",
            0.64285713f,
            R.dimen.dp_3,
            R.dimen.dp_8,
            R.dimen.dp_8,
            R.dimen.dp_8
    );

    /**
     * Runs 0, 1, 2 in declaration order, matching ordinal(), but it is stored separately, so
     * reordering the constants keeps each code.
     */
    private final int tempCode;
    private final int txtSize;
    @DimenRes
    private final int heightRes;
    @DrawableRes
    private final int maleAnimRes;
    @DrawableRes
    private final int femaleAnimRes;
    /**
     * Width:height ratio as text, such as 26:16 for the home card, stored as given and never
     * parsed here.
     */
    private final String waveDimensionRatio;
    /**
     * A plain fraction rather than a resource, e.g. 0.8 for the home card wave.
     */
    private final float waveHeightPercent;
    @DimenRes
    private final int gap1Res;
    @DimenRes
    private final int gap2Res;
    @DimenRes
    private final int gap3Res;
    @DimenRes
    private final int gap4Res;

    /**
     * Arguments are positional; height, maleAnim and femaleAnim are stored in the fields whose
     * names end in Res.
     */
    EAudioBubbleTemplate(
            int tempCode,
            int txtSize,
            @DimenRes int height,
            @DrawableRes int maleAnim,
            @DrawableRes int femaleAnim,
            String waveDimensionRatio,
            float waveHeightPercent,
            @DimenRes int gap1Res,
            @DimenRes int gap2Res,
            @DimenRes int gap3Res,
            @DimenRes int gap4Res
    ) {

        this.tempCode = tempCode;
        this.txtSize = txtSize;
        heightRes = height;
        maleAnimRes = maleAnim;
        femaleAnimRes = femaleAnim;
        this.waveDimensionRatio = waveDimensionRatio;
        this.waveHeightPercent = waveHeightPercent;
        this.gap1Res = gap1Res;
        this.gap2Res = gap2Res;
        this.gap3Res = gap3Res;
        this.gap4Res = gap4Res;
    }

//region 获取

    public int getFemaleAnimRes() {
        return femaleAnimRes;
    }

    public int getGap1Res() {
        return gap1Res;
    }

    public int getGap2Res() {
        return gap2Res;
    }

    public int getGap3Res() {
        return gap3Res;
    }

    public int getGap4Res() {
        return gap4Res;
    }

    public int getHeightRes() {
        return heightRes;
    }

    public int getMaleAnimRes() {
        return maleAnimRes;
    }

    public int getTempCode() {
        return tempCode;

    }

    public int getTxtSize() {
        return txtSize;
    }

    public String getWaveDimensionRatio() {
        return waveDimensionRatio;
    }

    public float getWaveHeightPercent() {
        return waveHeightPercent;
    }
//endregion

}
