/*
 * Shows a chat face in one of two stacked children: an SVGA view for the animated form and an
 * ImageView for the static image, with one made visible and the other hidden. displayMessageFace
 * derives the loop count from the message's send status and calls displayFace, which stores the
 * face and picks animation or static image by face type. When the player reports c(), the view
 * switches itself to the static image. Player events are relayed to an optional outer
 * SVGACallback, and both static-image paths send c() to it when a static image is shown.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGACallback;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgCustomFaceBean;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.enumeration.im.EMsgStatus;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SvgaGiftPlayer;

public class FaceView extends RelativeLayout {

    @BindView(R.id.svga_face_view)
    MySvgaImageView svgaFaceView;

    @BindView(R.id.iv_face_view)
    ImageView ivFaceView;

    /**
     * 表情信息
     */
    private MsgCustomFaceBean faceBean;

    /**
     * SVGA播放回调
     */
    private SVGACallback svgaCallback;

    public FaceView(Context context) {
        super(context);
        bindViews();
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public FaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        View root = inflate(getContext(), R.layout.widgt_face_view, this);
        ButterKnife.bind(this, root);
    }

    private void playAnimation(int loop) {
        // Needs an animation resource; without one nothing changes, and the static image is not
        // shown either.
        if (faceBean == null || NullCheckUtils.isNullOrEmpty(faceBean.getAnimate())) {
            Logger.wtf("无有效动态表情资源");
            return;
        }

        svgaFaceView.setVisibility(VISIBLE);
        ivFaceView.setVisibility(GONE);
        // The loop count is passed to SvgaGiftPlayer unchanged, under the FACE cache category.
        SvgaGiftPlayer.playGift(ECacheCategory.FACE, faceBean.getAnimate(),
                loop, false, svgaFaceView, new SVGACallback() {

                    @Override
                    public void onStep(int i, double v) {
                        if (svgaCallback != null) {
                            svgaCallback.onStep(i, v);
                        }
                    }

                    @Override
                    public void onPause() {
                        if (svgaCallback != null) {
                            svgaCallback.onPause();
                        }
                    }

                    @Override
                    public void b() {
                        if (svgaCallback != null) {
                            svgaCallback.b();
                        }
                    }

                    @Override
                    public void c() {
                        // This override replaces the animation with the static image, then
                        // forwards c(); if there is no static image it returns without forwarding.
                        if (faceBean == null || NullCheckUtils.isNullOrEmpty(faceBean.getFace())) {
                            Logger.wtf("无有效静态表情资源");
                            return;
                        }

                        svgaFaceView.setVisibility(GONE);
                        ivFaceView.setVisibility(VISIBLE);
                        GlideUtils.load(MainApplication.getInstance(), faceBean.getFace(), ivFaceView);
                        if (svgaCallback != null) {
                            svgaCallback.c();
                        }
                    }

                });
    }

    private void showStaticFace() {
        if (faceBean == null || NullCheckUtils.isNullOrEmpty(faceBean.getFace())) {
            Logger.wtf("无有效静态表情资源");
            return;
        }

        // Same swap as in the c() override in playAnimation, and the outer callback gets the same
        // c() call, so a listener sees one signal whether or not an animation played.
        ivFaceView.setVisibility(VISIBLE);
        svgaFaceView.setVisibility(GONE);
        GlideUtils.load(MainApplication.getInstance(), faceBean.getFace(), ivFaceView);
        if (svgaCallback != null) {
            svgaCallback.c();
        }
    }

    /**
     * 根据自定义消息Data和消息发送状态对表情进行展示
     *
     * @param msgCustomFaceBean 表情数据
     * @param msgBean           基础消息数据，用于判断消息的发送状态及表情是否已播放
     */
    public void displayMessageFace(MsgCustomFaceBean msgCustomFaceBean, MsgBean msgBean) {
        int loop;
        // Requires msgBean and its send status to be non-null, and msgCustomFaceBean to be
        // non-null unless the status is SENDING or SEND_FAIL, since only then is getAnimateLoop
        // skipped. Example: a sent message whose face has animateLoop 3 plays with loop 3, while
        // the same face on a failed send plays with loop 0.
        if (msgBean.getSendStatus().equals(EMsgStatus.SENDING)
                || msgBean.getSendStatus().equals(EMsgStatus.SEND_FAIL)) {
            // 发送中 或 发送失败时，循环次数为0
            loop = 0;
        } else {
            // 其他状态时，按表情设定的循环次数播放
            loop = msgCustomFaceBean.getAnimateLoop();
        }
        displayFace(msgCustomFaceBean, msgBean.isFacePlayed(), loop);
    }

    /**
     * 展示表情
     *
     * @param face       表情信息
     * @param isExpired  表情是否已播放过，为true时直接展示静态表情
     * @param loopAmount 动画循环播放次数（isExpired为true时，该参数视为无效）
     */
    public void displayFace(MsgCustomFaceBean face, boolean isExpired, int loopAmount) {
        if (face == null) {
            Logger.wtf("Param 'customMessageData' is null");
            return;
        }
        // The face is stored before the type check, so replayFace has data even when this call
        // shows nothing.
        faceBean = face;
        if (faceBean.getFaceType() == null) {
            return;
        }
        // An animated face that was already played shows its static image; a static face ignores
        // isExpired and loopAmount; any other type leaves both children as they are.
        switch (faceBean.getFaceType()) {
            case FACE_ANIM:
                if (isExpired) {
                    showStaticFace();
                } else {
                    playAnimation(loopAmount);
                }
                break;
            case FACE_IMAGE:
                showStaticFace();
                break;
            default:
                break;
        }
    }

    /**
     * 重播表情动画
     */
    public void replayFace() {
        // Replays with isExpired false and the face's own loop count, so an animated face plays
        // again while a static face is only shown again.
        if (faceBean == null) {
            Logger.wtf("未添加数据，无法播放动画");
            return;
        }
        displayFace(faceBean, false, faceBean.getAnimateLoop());
    }

    /**
     * Stores the face without displaying it; a later replayFace shows it.
     */
    public void setFaceData(MsgCustomFaceBean msgCustomFaceBean) {
        if (msgCustomFaceBean == null) {
            Logger.wtf("Param 'msgCustomFaceBean' is null");
            return;
        }
        faceBean = msgCustomFaceBean;
    }

    /**
     * 设置表情显示大小
     *
     * @param size 表情宽高大小，宽高相同
     */
    public void setSize(int size) {
        // Both children get the same square size in pixels, e.g. 120 gives each a 120 by 120 area;
        // their layout params must already exist from the inflated layout.
        ViewGroup.LayoutParams layoutParamsIv = ivFaceView.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsSvga = svgaFaceView.getLayoutParams();
        layoutParamsIv.width = size;
        layoutParamsIv.height = size;
        layoutParamsSvga.width = size;
        layoutParamsSvga.height = size;
        ivFaceView.setLayoutParams(layoutParamsIv);
        svgaFaceView.setLayoutParams(layoutParamsSvga);
    }

    /**
     * Receives onStep, onPause, b() and c() forwarded from playAnimation, and c() from
     * showStaticFace.
     */
    public void setSvgaCallback(SVGACallback callback) {
        svgaCallback = callback;
    }

}
