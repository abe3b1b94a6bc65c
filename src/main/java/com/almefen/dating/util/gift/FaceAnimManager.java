/*
 * Shows face animations over seat avatars inside a ConstraintLayout set through setContainer.
 * queueTask and queueTaskForCalling check a FaceAnimTaskBean, build a hidden FaceView sized from
 * the avatar width and hand it to showFace. queueTask also has showFace confirm through
 * resolveGiftPos that the user is seated, while the calling variant skips that check. For the
 * current user's own faces a playing flag blocks overlap. It is cleared, and listeners get onStop,
 * two seconds after the SVGA callback c fires, or at once when the face cannot be shown.
 */
package com.almefen.dating.util.gift;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FaceAnimTaskBean;
import com.almefen.dating.bean.im.MsgCustomFaceBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.FaceView;

import java.util.ArrayList;
import java.util.List;

public class FaceAnimManager extends GiftSeatResolver {

    private static FaceAnimManager instance = new FaceAnimManager();
    private ConstraintLayout container = null;

    private FaceView createFaceView(MsgCustomFaceBean customFaceBean, AvatarView avatarView, float numberIconSizeRatio) {
        FaceView faceView = new FaceView(MainApplication.getAppContext());
        faceView.setId(View.generateViewId());
        faceView.setVisibility(View.INVISIBLE);
        //修改特效尺寸
        faceView.setSize(null == avatarView ? 0 : (int) (avatarView.getWidth() * 0.8 * numberIconSizeRatio));
        faceView.setFaceData(customFaceBean);
        return faceView;
    }

    public static FaceAnimManager getInstance() {
        // release sets instance to null, so the next call builds a fresh manager with no container
        // or listeners.
        if (null == instance) {
            instance = new FaceAnimManager();
        }
        return instance;
    }

    private void showFace(FaceAnimTaskBean taskBean, boolean ignorePosition) {
        // With no container or avatar nothing is shown, and stopSelf clears the user's own playing
        // flag so another face can be queued.
        if (null == container || null == taskBean.getAvatarView()) {
            stopSelf(taskBean);
            return;
        }
        if (!ignorePosition) {
            // Only queueTask asks for this seat check; the calling variant passes ignorePosition
            // true.
            ERoomGiftPos erGiftPos = resolveGiftPos(taskBean.getUserId(), taskBean.getRoomType());
            if (ERoomGiftPos.NOT_ON_SEAT.equals(erGiftPos)) {
                stopSelf(taskBean);
                return;
            }
        }
        // The view is added and animated inside a Runnable posted to the container, so this work
        // runs on the UI thread.
        container.post(new Runnable() {
            @Override
            public void run() {
                //显示表情对象
                container.addView(taskBean.getFaceView());
                Point pointXY = getAvatarScreenPos(taskBean.getAvatarView());
                //偏移调整
                PointF fixXY = new PointF(pointXY.x + taskBean.getAvatarView().getWidth() * 0.1f, pointXY.y + taskBean.getAvatarView().getHeight() * 0.1f);
                AnimationSet animationSet = new AnimationSet(true);
                // The start and end points are equal, so nothing moves; together with fillAfter
                // this holds the face at that absolute offset during the 500 ms and afterwards.
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, fixXY.x, Animation.ABSOLUTE, fixXY.x, Animation.ABSOLUTE, fixXY.y, Animation.ABSOLUTE, fixXY.y);
                animationSet.addAnimation(animation);
                animationSet.setDuration(500L);
                animationSet.setFillAfter(true);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        taskBean.getFaceView().setVisibility(View.VISIBLE);
                        taskBean.getFaceView().setSvgaCallback(new SVGACallback() {
                            // c posts the removal two seconds later, while b, onStep and onPause
                            // do nothing.
                            @Override
                            public void c() {
                                // 播放结束2秒后移除表情
                                ThreadUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        container.removeView(taskBean.getFaceView());
                                        // For the user's own face this is where playing is cleared
                                        // and onStop is sent, which lets the next own face be
                                        // queued.
                                        if (taskBean.isSelf()) {
                                            playing = false;
                                            notifyStop();
                                        }
                                    }
                                }, 2 * 1000L);
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void b() {

                            }

                            @Override
                            public void onPause() {

                            }
                        });
                        // The callback is attached before replay so that the end of this playback
                        // is caught.
                        taskBean.getFaceView().replayFace();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                taskBean.getFaceView().startAnimation(animationSet);
                //显示播放动画
                taskBean.getFaceView().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Created on the first addListener call and set to null by release.
     */
    private List<AnimListener> listeners;

    public interface AnimListener {
        void onStart();//播放开始

        void onStop();//播放结束
    }

    /**
     * Set only for the current user's own faces; faces of other users never change it.
     */
    private boolean playing = false;

    public void addListener(AnimListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        if (playing) {
            // A listener added during playback is told at once, so it matches the state of
            // listeners that were already registered.
            listener.onStart();
        }
    }

    public void notifyStart() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (AnimListener listener : listeners) {
            listener.onStart();
        }
    }

    public void notifyStop() {
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        for (AnimListener listener : listeners) {
            listener.onStop();
        }
    }

    private void stopSelf(FaceAnimTaskBean taskBean) {
        // Acts only on the user's own task while playing is set, so a failed face from another
        // user never sends onStop.
        if (taskBean.isSelf() && playing) {
            playing = false;
            notifyStop();
        }
    }

    public void setContainer(ConstraintLayout contentV) {
        this.container = contentV;
    }

    public void release() {
        instance = null;
        listeners = null;
    }

    public void queueTask(FaceAnimTaskBean taskBean) {
        if (null == taskBean) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(taskBean.getUserId()) || null == taskBean.getCustomMessageData()) {
            Logger.wtf("Param 'taskBean' is unexpected.");
            return;
        }
        // Here the own-face limit applies only while RoomManager reports the user on a seat. A
        // self task off the seat neither sets playing nor is blocked, and showFace then decides
        // whether it appears.
        if (taskBean.isSelf() && RoomManager.getInstance().isUserOnSeat(null)) {
            if (playing) {
                Logger.wtf("当前自己正在播放表情动画 无法添加动画");
                return;
            }
            playing = true;
            notifyStart();
        }
        FaceView faceView = createFaceView(taskBean.getCustomMessageData(), taskBean.getAvatarView(), 1.0f);
        taskBean.setFaceView(faceView);
        showFace(taskBean, false);
    }

    public void queueTaskForCalling(FaceAnimTaskBean taskBean) {
        if (null == taskBean) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(taskBean.getUserId()) || null == taskBean.getCustomMessageData()) {
            Logger.wtf("FaceAnimManager->queueTask4Calling", "Param 'taskBean' is unexpected.");
            return;
        }
        // Unlike queueTask, the own-face limit applies here without any seat check.
        if (taskBean.isSelf()) {
            if (playing) {
                Logger.wtf("FaceAnimManager->queueTask4Calling", "当前自己正在播放表情动画 避免叠加 放弃添加");
                return;
            }
            playing = true;
            notifyStart();
        }
        FaceView faceView = createFaceView(taskBean.getCustomMessageData(), taskBean.getAvatarView(), 1.0f);
        taskBean.setFaceView(faceView);
        showFace(taskBean, true);
    }

    public void removeListener(AnimListener listener) {
        if (null == listener) {
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(listeners)) {
            return;
        }
        listeners.remove(listener);
    }
}
