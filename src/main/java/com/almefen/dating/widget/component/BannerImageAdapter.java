/*
 * Banner image loader that center-crops each page's view and loads its path through GlideUtils as
 * a string.
 */
package com.almefen.dating.widget.component;

import android.content.Context;
import android.widget.ImageView;

import com.almefen.dating.util.glide.GlideUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * Fills a banner page with its image url, cropped to fill the page.
 */
public class BannerImageAdapter extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The path may be any object; GlideUtils loads its string form, so a Uri, for example, is
        // passed as its text.
        GlideUtils.load(context, String.valueOf(path), imageView);
    }
}
