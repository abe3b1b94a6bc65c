/*
 * Loads a network image into a SimpleDraweeView through Fresco, building a controller from the URL
 * that plays animated images automatically and is handed the view's current controller. loadImage
 * does nothing but forward to load.
 */
package com.almefen.dating.util.image;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 封装工具类
 *
 */
public class FrescoUtil {
    /**
     * 通过Fresco加载网络图片
     *
     * @param view
     * @param url
     */
    public static void load(SimpleDraweeView view, String url) {
        // Passing the view's existing controller to setOldController lets Fresco reuse it instead
        // of building a fresh one on every call.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build();
        view.setController(draweeController);

    }

    /** The callers' other name for load. */
    public static void loadImage(SimpleDraweeView view, String url) {
        load(view, url);
    }
}
