/*
 * Adapts the picture picker's image engine to Glide. The folder, grid and long-image methods all
 * delegate to the basic loadImage, which loads the url with Glide's default options, bound to the
 * given context.
 */
package com.almefen.dating.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image engine: its grid, folders and previews load their pictures with Glide.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // All four picker entry points reach this one request, so changing it changes how they all
        // load.
        Glide.with(context).load(url).into(imageView);
    }

    /** Only the picker's external preview calls this, and the app never opens that preview. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
