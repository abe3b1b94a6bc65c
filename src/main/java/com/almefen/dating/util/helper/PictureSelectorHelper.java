package com.almefen.dating.util.helper;

import android.app.Activity;

import com.almefen.dating.util.image.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Every picker returns its result with request code 188, so the caller cannot tell pickers apart
 * by code.
 */
public class PictureSelectorHelper {

    /**
     * Images and videos together, 1 to 9 items, without gifs. Compression is off, so
     * minimumCompressSize and synOrAsy matter only if compress is turned on.
     */
    public static void openMixedGallery(Activity activity, List<LocalMedia> selectedImages) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(new GlideEngine())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏 默认不显示
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectedImages)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .forResult(188);
    }

    /**
     * Images only, gifs included, 1 to 9 items. The PNG suffix applies to camera shots, and the
     * camera is hidden.
     */
    public static void openImageGallery(Activity activity, List<LocalMedia> selectedImages) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏 默认不显示
                .isGif(true)// 是否显示gif图片
                .selectionMedia(selectedImages)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)// 同步true或异步false 压缩 默认同步
                .forResult(188);
    }

    /**
     * No earlier selection is passed in and no minimum is set. Up to 9 images, 4 per row.
     */
    public static void openGifGallery(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9) // 最大图片选择数量
                .previewImage(true) // 是否可预览图片 true or false
                .previewVideo(false) // 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false) // 是否显示拍照按钮 ture or false
                .imageFormat(".png") // 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false) // 是否裁剪 true or false
                .compress(false) // 是否压缩 true or false
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(true) // 是否显示gif图片 true or false
                .selectionMedia(null)// 是否传入已选图片
                .previewEggs(true) // 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .synOrAsy(false) // 同步true或异步false 压缩 默认同步
                .forResult(188);
    }

    /**
     * SINGLE mode limits the pick to one image. The caller decides whether preview is allowed.
     */
    public static void openSingleImageGallery(Activity activity, List<LocalMedia> selectedPicture, boolean isEnablePreview) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(isEnablePreview)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏 默认不显示
                .isGif(true)// 是否显示gif图片
                .selectionMedia(selectedPicture)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)
                .forResult(188);
    }

    /**
     * One video only, set by both SINGLE mode and a maximum of 1.
     */
    public static void openVideoGallery(Activity activity, List<LocalMedia> selectedPicture) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .hideBottomControls(false)// 是否显示uCrop工具栏 默认不显示
                .isGif(false)// 是否显示gif图片
                .selectionMedia(selectedPicture)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                .forResult(188);
    }
}
