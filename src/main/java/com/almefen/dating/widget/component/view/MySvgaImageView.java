/*
 * Subclass of SVGAImageView that adds nothing; its two constructors pass straight through for
 * creation from code and from layout XML.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The app's SVGA view: an SVGAImageView that layouts and code create by this name.
 */
public class MySvgaImageView extends SVGAImageView {

    public MySvgaImageView(Context context) {
        super(context);
    }

    public MySvgaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
