/*
 * Queues room gift actions and plays them one at a time as view animations over a
 * ConstraintLayout, with one moving gift view per receiver. addGift appends to pendingGifts and
 * calls showNextGift, which drops invalid head entries, builds the views and starts a five-step
 * chain on each: appear at the sender, shrink, grow toward the screen centre, shrink onto the
 * receiver's seat, then settle back to full size. Each step starts the next from its end listener,
 * and the last step either fades the view out or, for SVGA views, first plays the list of child
 * gifts above the seat. Only the view flagged isLastOne resets luckyChildCount and advances the
 * queue, while the showing flag stops new additions from starting a second run. init must be
 * called first, since every position depends on the screen size, the layout and the
 * SeatViewProvider it stores.
 */
package com.almefen.dating.util.gift;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.gift.GiftAnimTaskBean;
import com.almefen.dating.bean.room.RoomGiftDetailBean;
import com.almefen.dating.bean.user.GiftReceiveUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomGiftType;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物动画管理类
 */

public class GiftAnimManager2 extends GiftAnimManager {

  /**
   * Queue of gift actions waiting or playing; the head entry is the one being shown, entries leave
   * by matching id when their views finish, and the list doubles as the lock object for the play
   * methods.
   */
  final List<GiftActionBean> pendingGifts = new ArrayList<>();
  /**
   * Set to the receiver count when a LUCKY_BAG_GIFT action starts, passed to addGiftViewAt when
   * child views are built, and reset to 0 when the last view of an action ends.
   */
  int luckyChildCount = 0;

  /**
   * Maps a seat position to its avatar; without it every seat lookup in getGiftPosition returns
   * null and that gift task is dropped.
   */
  private SeatViewProvider seatViewProvider;

  /**
   * Screen size in pixels, filled by init; gift sizes and the centre point are fractions of these,
   * so they stay 0 until init runs.
   */
  private int screenWidth;

  private int screenHeight;

  /**
   * Text size used for the child gift height fraction in showChildGiftView; if dp2px(19) gives 57
   * on a 1920-pixel-high screen, heightPercent is about 0.0297.
   */
  private int childTextSizeDp = 19;

  //礼物在屏幕中心的放大倍数
  private float maxScale = 3.67f;

  //子礼物播放偏移比
  private float childSpacingRatio = 0.146666666667f;

  //显示标志
  boolean showing = false;

  /**
   * Returns the gift's width and height in pixels for a type. On a 1080-pixel-wide screen an
   * ordinary gift is 108 by 108 and a lucky bag 194.4 by 194.4. CHILD_GIFT uses offsetY and
   * spacing, which showChildGiftView sets just before each child plays, so the child size follows
   * its count text. Any other type gives {0, 0}, which makes getGiftPosition return null.
   */
  private float[] getGiftSize(ERoomGiftType type) {
    switch (type) {
      case ORDINARY_GIFT:
        return new float[]{screenWidth * 0.1f, screenWidth * 0.1f};
      case LUCKY_BAG_GIFT:
        return new float[]{screenWidth * 0.18f, screenWidth * 0.18f};
      case CHILD_GIFT:
        return new float[]{screenWidth * offsetY, screenHeight * spacing};
    }
    return new float[]{0, 0};
  }

  /**
   * Returns the top-left translation that puts the gift's bottom centre on the anchor point of
   * pos, or null when the provider, the seat view or a size is missing. On a 1080 by 1920 screen
   * an ordinary gift at CENTER_OF_SCREEN anchors at (540, 960) and gets (486, 852). Callers treat
   * null as a reason to drop the task.
   */
  final PointF getGiftPosition(ERoomGiftPos pos, ERoomGiftType type) {
    float x = 0;
    float y = 0;
    switch (pos) {
      case CENTER_OF_SCREEN:
        x = screenWidth / 2f;
        y = screenHeight / 2f;
        break;
      case NOT_ON_SEAT:
        x = screenWidth / 2f;
        // Gifts not on a seat anchor horizontally centred, 80 dp from the top.
        y = com.quararen.ut.DensityUtils.dp2px(80.0f);
        break;

      case GAME_ROOM_OWNER:
      case GAME_ROOM_SEAT_1:
      case GAME_ROOM_SEAT_2:
      case GAME_ROOM_SEAT_3:
      case GAME_ROOM_SEAT_4:
      case GAME_ROOM_SEAT_5:
      case GAME_ROOM_SEAT_6:
      case GAME_ROOM_SEAT_7:
      case GAME_ROOM_SEAT_8:

      case CHAT_ROOM_OWNER:
      case CHAT_ROOM_SEAT_1:
      case CHAT_ROOM_SEAT_2:
      case CHAT_ROOM_SEAT_3:
      case CHAT_ROOM_SEAT_4:
      case CHAT_ROOM_SEAT_5:
      case CHAT_ROOM_SEAT_6:
      case CHAT_ROOM_SEAT_7:
      case CHAT_ROOM_SEAT_8:

      case KTV_ROOM_OWNER:
      case KTV_ROOM_SEAT_1:
      case KTV_ROOM_SEAT_2:
      case KTV_ROOM_SEAT_3:
      case KTV_ROOM_SEAT_4:
      case KTV_ROOM_SEAT_5:
      case KTV_ROOM_SEAT_6:
      case KTV_ROOM_SEAT_7:
      case KTV_ROOM_SEAT_8:

      case WEDDING_ROOM_HOST:
      case WEDDING_ROOM_BRIDE:
      case WEDDING_ROOM_BRIDEGROOM:
      case WEDDING_ROOM_SEAT_1:
      case WEDDING_ROOM_SEAT_2:
      case WEDDING_ROOM_SEAT_3:
      case WEDDING_ROOM_SEAT_4:
      case WEDDING_ROOM_SEAT_5:
      case WEDDING_ROOM_SEAT_6:
      case WEDDING_ROOM_SEAT_7:
      case WEDDING_ROOM_SEAT_8:
        if (seatViewProvider == null) {
          Logger.wtf("GiftAnimManager->getPosition", "onRoomViewRequestCallback is null");
          return null;
        }

        AvatarView rbAvatar = seatViewProvider.getSeatView(pos);
        if (rbAvatar == null) {
          return null;
        }

        // The anchor is the avatar's horizontal middle at 90% of its height: an avatar at (100,
        // 200) sized 120 by 120 gives (160, 308), and a 108-pixel ordinary gift then gets (106,
        // 200).
        Point rbLocation = getAvatarScreenPos(rbAvatar);
        x = rbLocation.x + rbAvatar.getWidth() * 0.5f;
        y = rbLocation.y + rbAvatar.getHeight() * 0.9f;
        break;
      default:
        return null;
    }

    float[] giftSize = getGiftSize(type);

    // A zero width means an unsupported type, or a child size taken before offsetY was set, so no
    // position is given.
    if (giftSize[0] <= 0) {
      return null;
    }
    return new PointF(x - giftSize[0] * 0.5f, y - giftSize[1]);
  }


  /**
   * 动画1  礼物出现动画（0 -> 1 缩放）
   */
  private void playGiftAnimation(final GiftAnimTaskBean bean, final long taskId, final boolean isLastOne) {
    // The lock only covers posting the work; the posted runnable runs later on the UI thread
    // outside it.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation1(GiftAnimTaskBean task, long taskId)");
      com.quararen.ut.ThreadUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The start position is worked out on the UI thread because a seat lookup reads the
          // avatar view's size.
          final PointF startPoint = getGiftPosition(bean.getStartPos(), bean.getGiftType());
          if (startPoint == null) {
            // Dropping the task still removes the view and, if this view is flagged last, moves
            // the queue on.
            removeGiftTask(bean, taskId, isLastOne);
            Logger.wtf("GiftAnimManager->run", "放弃该条动画任务");
            return;
          }
          AnimationSet animationSet = new AnimationSet(true);

          //动画
          animationSet.addAnimation(new ScaleAnimation( //缩放
                  0.0f,
                  1.0f,
                  0.0f,
                  1.0f,
                  Animation.RELATIVE_TO_SELF,
                  0.5f,
                  Animation.RELATIVE_TO_SELF,
                  0.5f
          ));
          // Same start and end point: this only holds the view at the start position while the
          // scale runs, since positions are applied as translation offsets from where the view is
          // laid out.
          animationSet.addAnimation(new TranslateAnimation( //移动
                  TranslateAnimation.ABSOLUTE,
                  startPoint.x,
                  TranslateAnimation.ABSOLUTE,
                  startPoint.x,
                  TranslateAnimation.ABSOLUTE,
                  startPoint.y,
                  TranslateAnimation.ABSOLUTE,
                  startPoint.y
          ));
          // fillAfter keeps the end scale and position until the next step replaces the animation,
          // so the gift does not jump back between steps.
          animationSet.setDuration(500);
          animationSet.setFillAfter(true);

          animationSet.setAnimationListener(new Animation.AnimationListener() {//监听动画事件
            @Override
            public void onAnimationStart(Animation animation) {
              bean.getGift().setVisibility(View.VISIBLE);
            }

            // Every step starts the next through post, so the new animation begins after this end
            // callback has returned rather than from inside it.
            @Override
            public void onAnimationEnd(Animation animation) {
              //开始下一动画
              bean.getGift().post(new Runnable() {
                @Override
                public void run() {
                  playScaleMoveAnimation(bean, startPoint, taskId, isLastOne);
                }
              });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
          });
          bean.getGift().startAnimation(animationSet);
        }
      });
    }

  }

  /**
   * 动画2   礼物在原位置缩小
   */
  final void playScaleMoveAnimation(final GiftAnimTaskBean bean, final PointF lastPoint, final long taskId, final boolean isLastOne) {
    // Step 2: over 500 ms the gift shrinks from full size to 0.8 around its centre, held at
    // lastPoint, the start point passed on from step 1.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation2(GiftAnimTaskBean task, PointF lastPoint, long taskId)");
      AnimationSet animationSet = new AnimationSet(true);

      //动画
      animationSet.addAnimation(new ScaleAnimation( //缩放
              1.0f,
              0.8f,
              1.0f,
              0.8f,
              Animation.RELATIVE_TO_SELF,
              0.5f,
              Animation.RELATIVE_TO_SELF,
              0.5f
      ));

      animationSet.addAnimation(new TranslateAnimation( //移动
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y
      ));

      animationSet.setDuration(500);
      animationSet.setFillAfter(true);

      animationSet.setAnimationListener(new Animation.AnimationListener() {//监听动画事件

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          //开始下一动画
          bean.getGift().post(new Runnable() {
            @Override
            public void run() {
              playCenterZoomAnimation(bean, lastPoint, taskId, isLastOne);
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      bean.getGift().startAnimation(animationSet);

    }
  }

  /**
   * 动画3   礼物放大并移动到屏幕中心
   */
  final void playCenterZoomAnimation(final GiftAnimTaskBean bean, final PointF lastPoint, final long taskId, final boolean isLastOne) {
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation3(GiftAnimTaskBean task, PointF lastPoint, long taskId)");
      // The centre target is computed for the gift's own type, so larger types get a higher
      // top-left that keeps their bottom centre on the screen centre.
      final PointF centerPoint = getGiftPosition(ERoomGiftPos.CENTER_OF_SCREEN, bean.getGiftType());
      if (centerPoint == null) {
        removeGiftTask(bean, taskId, isLastOne);
        Logger.wtf("GiftAnimManager->showAnimation3", "centerPoint is null");
        return;
      }
      // Scale runs from 0.8 to maxScale while the top-left moves from lastPoint to centerPoint
      // over 1000 ms; with the centre as pivot, a 108-pixel ordinary gift is drawn about 396
      // pixels wide at the end.
      AnimationSet animationSet = new AnimationSet(true);
      //动画
      animationSet.addAnimation(new ScaleAnimation( //缩放
              0.8f,
              maxScale,
              0.8f,
              maxScale,
              Animation.RELATIVE_TO_SELF,
              0.5f,
              Animation.RELATIVE_TO_SELF,
              0.5f
      ));
      animationSet.addAnimation(new TranslateAnimation( //移动到中间
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              centerPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y,
              TranslateAnimation.ABSOLUTE,
              centerPoint.y
      ));
      animationSet.setDuration(1000);
      animationSet.setFillAfter(true);
      animationSet.setAnimationListener(new Animation.AnimationListener() {//监听动画事件
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          //开始下一动画
          bean.getGift().post(new Runnable() {
            @Override
            public void run() {
              playEndZoomAnimation(bean, centerPoint, taskId, isLastOne);
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      bean.getGift().startAnimation(animationSet);

    }
  }


  /**
   * 动画4  礼物缩小并从屏幕中心移动到目标用户麦位
   */
  final void playEndZoomAnimation(final GiftAnimTaskBean bean, final PointF lastPoint, final long taskId, final boolean isLastOne) {
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation4(GiftAnimTaskBean task, PointF lastPoint, long taskId)");
      // Step 4 targets the destination seat; if that seat's avatar cannot be found at this moment,
      // the task is dropped mid-flight and its view removed.
      final PointF endPoint = getGiftPosition(bean.getDestinationPos(), bean.getGiftType());
      if (endPoint == null) {
        Logger.wtf("GiftAnimManager->showAnimation4", "endPoint is null");
        removeGiftTask(bean, taskId, isLastOne);
        return;
      }
      // Reverses step 3: from maxScale back to 0.8 while moving from the centre to endPoint over
      // 1000 ms.
      AnimationSet animationSet = new AnimationSet(true);
      //动画
      animationSet.addAnimation(new ScaleAnimation( //缩放
              maxScale,
              0.8f,
              maxScale,
              0.8f,
              Animation.RELATIVE_TO_SELF,
              0.5f,
              Animation.RELATIVE_TO_SELF,
              0.5f
      ));
      animationSet.addAnimation(new TranslateAnimation( //移动到目标麦位
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              endPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y,
              TranslateAnimation.ABSOLUTE,
              endPoint.y
      ));
      animationSet.setDuration(1000);
      animationSet.setFillAfter(true);

      animationSet.setAnimationListener(new Animation.AnimationListener() {//监听动画事件
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          //开始下一动画
          bean.getGift().post(new Runnable() {
            @Override
            public void run() {
              playScaleBackAnimation(bean, endPoint, taskId, isLastOne);
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      bean.getGift().startAnimation(animationSet);

    }
  }

  /**
   * 动画5  礼物在目标麦位恢复原大小，结束后按礼物类型淡出或播放子礼物
   */
  final void playScaleBackAnimation(final GiftAnimTaskBean bean, final PointF lastPoint, final long taskId, final boolean isLastOne) {
    // Step 5: 500 ms back to full size at the seat; the end listener then picks the ending by the
    // kind of view.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation5(GiftAnimTaskBean task, PointF lastPoint, long taskId)");
      AnimationSet animationSet = new AnimationSet(true);
      //动画
      animationSet.addAnimation(new ScaleAnimation( //缩放
              0.8f,
              1.0f,
              0.8f,
              1.0f,
              Animation.RELATIVE_TO_SELF,
              0.5f,
              Animation.RELATIVE_TO_SELF,
              0.5f
      ));
      animationSet.addAnimation(new TranslateAnimation( //移动
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.x,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y,
              TranslateAnimation.ABSOLUTE,
              lastPoint.y
      ));
      animationSet.setDuration(500);
      animationSet.setFillAfter(true);

      animationSet.setAnimationListener(new Animation.AnimationListener() {//监听动画事件
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          //结束动画
          bean.getGift().post(new Runnable() {
            @Override
            public void run() {
              // SimpleDraweeView gifts fade out over 500 ms and finish; SVGAImageView gifts go on
              // to their child gifts first.
              View gift = bean.getGift();
              if (gift instanceof SimpleDraweeView) {
                fadeOutView(gift, taskId, 500, isLastOne);
              } else if (bean.getGift() instanceof SVGAImageView) {
                finishSvgaGift(bean, taskId, isLastOne);
              }
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      bean.getGift().startAnimation(animationSet);

    }
  }

  /**
   * 动画6  礼物透明度消失动画，结束后移除对应任务
   */
  final void fadeOutView(final View view, final long taskId, int alphaDuration, final boolean isLastOne) {
    // Fades a view from opaque to transparent over alphaDuration ms, then on the layout's queue
    // removes it, drops the entry whose id is taskId from pendingGifts and, for the last view of
    // the action, either clears showing or forces the next gift.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation6(View gift,long taskId,int alphaAnimDuration");
      Animation alpha = new AlphaAnimation(1f, 0.0f);
      alpha.setDuration(alphaDuration);
      alpha.setFillAfter(true);

      alpha.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          parentLayout.post(new Runnable() {
            @Override
            public void run() {
              parentLayout.removeView(view);

              if (!NullCheckUtils.isNullOrEmpty(pendingGifts)) {
                // The remove is followed at once by break, so the for-each iterator is never
                // advanced after the list changes; only the first entry with that id goes.
                for (GiftActionBean actionBean : pendingGifts) {
                  if (taskId == actionBean.getId()) {
                    pendingGifts.remove(actionBean);
                    break;
                  }
                }
              }

              // Views of one action share taskId, so each of them tries the removal but only the
              // one flagged last moves the queue on.
              if (isLastOne) {
                //如果为最后一个子礼物动画执行完毕
                luckyChildCount = 0;
                if (NullCheckUtils.isNullOrEmpty(pendingGifts)) {
                  //表示全部礼物动画播放完毕
                  showing = false;
                } else {
                  //否则继续调用显示新的礼物动画
                  showNextGift(true);
                }
              }
            }
          });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });
      view.startAnimation(alpha);

    }
  }

  /**
   * svga礼物动画结束后播放子礼物
   */
  final void finishSvgaGift(final GiftAnimTaskBean bean, final long taskId, final boolean isLastOne) {
    // Runs once an SVGA gift has settled at its seat: looks up the action by taskId, then after
    // 500 ms plays its child gifts above the seat and fades the SVGA view out over 166 ms when
    // they end or fail.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showAnimation6(GiftAnimTaskBean task, long taskId)");

      bean.getSvgaImageView().u();
      Logger.logMsg("GiftAnimManager", "福袋礼物动画结束 到子礼物：" + ServerTimeSync.getServerTime());

      // If no entry with taskId is left in pendingGifts, the view is removed at once without
      // children, with the same last-view handling as fadeOutView.
      GiftActionBean actionBean = null;
      for (GiftActionBean giftActionBean : pendingGifts) {
        if (taskId == giftActionBean.getId()) {
          actionBean = giftActionBean;
          break;
        }
      }
      if (actionBean == null) {
        Logger.attention("GiftAnimManager", "showAnimation6", "actionBean is null");
        parentLayout.removeView(bean.getGift());
        if (isLastOne) {
          luckyChildCount = 0;
          if (NullCheckUtils.isNullOrEmpty(pendingGifts)) {
            showing = false;
          } else {
            showNextGift(true);
          }
        }
        return;
      }
      Logger.logMsg("GiftAnimManager", "检查无误：" + ServerTimeSync.getServerTime());
      // The delay gives a 500 ms pause between the bag settling and its first child.
      com.quararen.ut.ThreadUtils.postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  // Success and failure both fade the bag view the same way, so a failing child
                  // still ends the task and, for the last view, advances the queue.
                  playChildGifts(bean.getRoomGiftDetailBeanList(), bean.getDestinationPos(), new BaseHandler() {
                    @Override
                    public void onSuccess() {
                      //幸运礼物 动画结束移除
                      //svga 加载完所有礼物动画结束后移除
                      fadeOutView(bean.getGift(), taskId, 166, isLastOne);
                    }

                    @Override
                    public void onFailed() {
                      //幸运礼物 动画结束移除
                      //svga 加载完所有礼物动画结束后移除
                      fadeOutView(bean.getGift(), taskId, 166, isLastOne);
                    }
                  });
                }
              },
              500L);

    }
  }


  /**
   * 子礼物动画播放
   */

  private void playChildAnimation(final View view, final ERoomGiftPos pos, final double duration, final boolean isLastOne, final BaseHandler handler) {
    // Shows one child view above the seat: over 333 ms it rises from a third to two thirds of
    // childSpacingRatio times the screen width above point, which is 52.8 to 105.6 pixels on a
    // 1080-pixel-wide screen, then holds for duration seconds and fades.
    Logger.attention("RoomGiftAnimTest", "showChildAnimation1(View gift, int startCode, double duration,boolean isLastOne, BaseHandler handler, float childGiftGroupWidthPercent, float childGiftGroupHeightPercent)");

    // The CHILD_GIFT size comes from offsetY and spacing, so this call must follow their
    // assignment in showChildGiftView; a null position fails the whole child run.
    PointF point = getGiftPosition(pos, ERoomGiftType.CHILD_GIFT);
    if (point == null) {
      handler.onFailed();
      return;
    }
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(new TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            point.x,
            TranslateAnimation.ABSOLUTE,
            point.x,
            TranslateAnimation.ABSOLUTE,
            point.y - childSpacingRatio / 3f * screenWidth,
            TranslateAnimation.ABSOLUTE,
            point.y - childSpacingRatio * 2f / 3f * screenWidth
    ));
    animationSet.addAnimation(new AlphaAnimation(0.9f, 1f));
    animationSet.setDuration(333);
    animationSet.setFillAfter(true);
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        Logger.logMsg("GiftAnimManager", "动画开始：" + ServerTimeSync.getServerTime());
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // duration is in seconds: 1.5 gives a 1500 ms hold before the fade.
        int delayMills = (int) (duration * 1000L);
        view.postDelayed(new Runnable() {
          @Override
          public void run() {
            // For the last child, success fires as its fade begins, so the bag fade in
            // finishSvgaGift runs alongside it; earlier children report success only after their
            // fade and removal in fadeOutChildView.
            if (isLastOne) {
              handler.onSuccess();
            }
            fadeOutChildView(view, isLastOne, handler);
          }
        }, delayMills);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(animationSet);
    Logger.logMsg("GiftAnimManager", "开始播放动画：" + ServerTimeSync.getServerTime());
  }

  /**
   * 子礼物动画消失
   */

  final void fadeOutChildView(final View view, final boolean isLastOne, final BaseHandler handler) {
    Logger.attention("RoomGiftAnimTest", "showChildAnimation2(View gift, boolean isLastOne, BaseHandler handler)");

    // 166 ms fade, after which the view is removed on the layout's queue.
    Animation alpha = new AlphaAnimation(1f, 0.0f);
    alpha.setDuration(166);
    alpha.setFillAfter(true);
    alpha.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        parentLayout.post(new Runnable() {
          @Override
          public void run() {
            parentLayout.removeView(view);
            // The last child already reported success before fading, so it must not report a
            // second time.
            if (!isLastOne) {
              handler.onSuccess();
            }
          }
        });
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(alpha);
  }

  /**
   * 子礼物动画展示
   */
  private void showChildGiftView(final List<RoomGiftDetailBean> nextGifts, final BaseHandler finishHandler, final ERoomGiftPos pos, final BaseHandler handler) {
    // Builds the view for the head child, sets offsetY and spacing from its count text, then plays
    // it; isLastOne is true when it is the only child left.
    Logger.attention("RoomGiftAnimTest", "showChildGiftAnimation(List<RoomGiftDetailBean> giftList, BaseHandler finishHandler, int endCode, BaseHandler handler)");
    //先生成子礼物view
    View childGift = addGiftViewAt(luckyChildCount, parentLayout.getChildCount(), nextGifts.get(0).getGift(), nextGifts.get(0).getCount());
    if (childGift == null) {
      Logger.wtf("GiftAnimManager", "生成子礼物view is null");
      finishHandler.onFailed();
      return;
    }
    // The width fraction grows with the count label: a count of 12 gives the 3-character label
    // "×12", so three times dp2px(maxGiftCount) over the screen width, and offsetY adds 0.06 to
    // that.
    float widthPercent = (float) (("×" + nextGifts.get(0).getCount()).length() * com.quararen.ut.DensityUtils.dp2px(maxGiftCount)) / com.quararen.ut.ScreenUtils2.getScreenWidth();
    float heightPercent = (float) com.quararen.ut.DensityUtils.dp2px(childTextSizeDp) / com.quararen.ut.ScreenUtils2.getScreenHeight();
    offsetY = widthPercent + 0.06f;
    spacing = heightPercent + viewHeightRatio;
    playChildAnimation(childGift, pos, nextGifts.get(0).getDuration(), nextGifts.size() == 1 ? true : false, handler);
  }

  /**
   * 子礼物动画展示
   */
  final void playChildGifts(final List<RoomGiftDetailBean> gifts, final ERoomGiftPos pos, final BaseHandler finishHandler) {
    // Consumes gifts in place, removing the head after each child, so the caller's list is
    // shortened. With a null or empty list it calls finishHandler.onSuccess at once.
    synchronized (pendingGifts) {

      // The handler passes itself on: each success drops the head and shows the next child until
      // the list empties or the head has no gift, and only then calls finishHandler.
      Logger.attention("RoomGiftAnimTest", "showChildGiftAnimation(List<RoomGiftDetailBean> gifts, int endCode, BaseHandler finishHandler)");

      if (NullCheckUtils.isNullOrEmpty(gifts)) {
        Logger.attention("GiftAnimManager", "showChildGiftAnimation", "param \"gifts\" is invalid");
        finishHandler.onSuccess();
        return;
      }

      showChildGiftView(gifts, finishHandler, pos, new BaseHandler() {
        @Override
        public void onSuccess() {
          if (NullCheckUtils.isNullOrEmpty(gifts)) {
            finishHandler.onSuccess();
            return;
          }
          //每个子礼物展示完毕后移除头部子礼物

          gifts.remove(0);
          // A head without a gift ends the run early, and any children after it are not shown.
          if (NullCheckUtils.isNullOrEmpty(gifts) || NullCheckUtils.isNullOrEmpty(gifts.get(0).getGift())) {
            finishHandler.onSuccess();
          } else {
            showChildGiftView(gifts, finishHandler, pos, this);
          }
        }

        @Override
        public void onFailed() {
          Logger.attention("GiftAnimManager", "出现错误");
          finishHandler.onFailed();
        }
      });
    }
  }

  /**
   * 展示礼物动画
   */
  final void showNextGift(boolean force) {
    // Starts the head action unless one is already playing; callers that are finishing or skipping
    // an action pass force as true, so the showing flag does not block them.
    synchronized (pendingGifts) {
      Logger.attention("RoomGiftAnimTest", "showGiftAnim()");
      // Outside a room the run stops and showing is cleared; queued entries stay in the list.
      if (!RoomManager.getInstance().isInRoom()) {
        //说明不在房间内 不展示动画
        Logger.wtf("GiftAnimManager", "showGiftAnim:不在房间内 不展示动画");
        showing = false;
        return;
      }

      //礼物动画展示完毕
      if (NullCheckUtils.isNullOrEmpty(pendingGifts)) {
        //说明数据已经展示完毕
        Logger.attention("GiftAnimManager", "礼物队列数据为空 所有动画展示完毕");
        showing = false;
        return;
      }

      //如果正在播放
      if (showing && !force) {
        Logger.attention("GiftAnimManager", "当前已经在展示动画");
        return;
      }

      showing = true;

      // Each invalid head (no receivers, neither a gift nor an animation resource, or a room type
      // unlike the current room's) is removed and the next is tried by recursion, one level deeper
      // per skipped entry.
      if (NullCheckUtils.isNullOrEmpty(pendingGifts.get(0).getReceived())) {
        Logger.wtf("GiftAnimManager", "showGiftAnim:礼物动画任务中接收者数据无效 放弃该条动画");
        pendingGifts.remove(0);
        showNextGift(true);
        return;
      }


      if (NullCheckUtils.isNullOrEmpty(pendingGifts.get(0).getSendGift()) && NullCheckUtils.isNullOrEmpty(pendingGifts.get(0).getAnimate())) {
        Logger.wtf("GiftAnimManager", "showGiftAnim:礼物动画任务中礼物资源链接无效 放弃该条动画");
        pendingGifts.remove(0);
        showNextGift(true);
        return;
      }

      //检测任务所属房间与当前房间是否一致
      if (pendingGifts.get(0).getRoomType() == null || RoomManager.getInstance().getRoomInfo() == null || !pendingGifts.get(0).getRoomType().equals(RoomManager.getInstance().getRoomInfo().getType())) {
        Logger.wtf("GiftAnimManager", "showGiftAnim:礼物动画所属房间类型与当前房间类型不符 放弃该条动画");
        pendingGifts.remove(0);
        showNextGift(true);
        return;
      }

      //播放第一条加入集合中的礼物动画
      GiftActionBean giftActionBean = pendingGifts.get(0);
      //根据一条 nextGift 生成多个 endCodeList
      List<ERoomGiftPos> endPosList = getReceivedGiftPositions(giftActionBean);
      //保存当前的礼物生成好的动画view view数组
      List<View> freeGiftList = new ArrayList<>();
      // One view per receiver position; positions whose view cannot be built are removed, and if
      // none remain the action is skipped.
      for (int i = endPosList.size(); i > 0; i--) {
        View view = addGiftViewFor(giftActionBean);
        if (view == null) {
          endPosList.remove(i - 1);
          continue;
        }
        freeGiftList.add(view);
      }
      if (NullCheckUtils.isNullOrEmpty(endPosList)) {
        Logger.wtf("GiftAnimManager->showGiftAnim", "计算得到的endCodeList为空");
        pendingGifts.remove(0);
        showNextGift(true);
        return;
      }
      // Lucky bag actions are recognised by comparing the int type with the enum's ordinal.
      if (giftActionBean.getType() == ERoomGiftType.LUCKY_BAG_GIFT.ordinal()) {
        luckyChildCount = giftActionBean.getReceived().size();
      }
      // All views of an action share taskId and start together; only the final index is flagged
      // last, so that view's end decides when the next action plays.
      for (int i = 0; i < endPosList.size(); i++) {
        final GiftAnimTaskBean task = new GiftAnimTaskBean(
                getSenderGiftPos(giftActionBean),
                endPosList.get(i),
                freeGiftList.get(i),
                ((GiftReceiveUserBean) giftActionBean.getReceived().get(i)).getGifts(),
                giftActionBean.getType(), giftActionBean.getRoomType());
        final long taskId = giftActionBean.getId();
        playGiftAnimation(task, taskId, i == endPosList.size() - 1 ? true : false);
      }
    }
  }

  /**
   * Drop path for a task whose position cannot be found: on the layout's queue it removes the view
   * and the action entry, with the same last-view handling as fadeOutView.
   */
  final void removeGiftTask(final GiftAnimTaskBean bean, final long taskId, final boolean isLastOne) {
    parentLayout.post(new Runnable() {
      @Override
      public void run() {
        parentLayout.removeView(bean.getGift());
        if (!NullCheckUtils.isNullOrEmpty(pendingGifts)) {
          for (GiftActionBean actionBean : pendingGifts) {
            if (taskId == actionBean.getId()) {
              pendingGifts.remove(actionBean);
              break;
            }
          }
        }

        if (isLastOne) {
          //如果为最后一个子礼物动画执行完毕
          luckyChildCount = 0;
          if (NullCheckUtils.isNullOrEmpty(pendingGifts)) {
            //表示全部礼物动画播放完毕
            showing = false;
          } else {
            //否则继续调用显示新的礼物动画
            showNextGift(true);
          }
        }
      }
    });
  }

  /**
   * Must run before addGift: stores the layout that gift views go into and the seat lookup, and
   * reads the screen size that every position uses.
   */
  public void init(Context context, ConstraintLayout videoLayout, SeatViewProvider seatViewProvider) {
    this.parentLayout = videoLayout;
    this.seatViewProvider = seatViewProvider;
    this.screenWidth = ScreenUtils2.getScreenWidth(context);
    this.screenHeight = ScreenUtils2.getScreenHeight(context);
  }

  /**
   * Queues an action and tries to start it; if a run is in progress the call returns, and the
   * action waits until the last view of the current action finishes.
   */
  public void addGift(GiftActionBean giftActionBean) {
    pendingGifts.add(giftActionBean);

    showNextGift(false);
  }

  /**
   * Passed in through init to map a seat position to its avatar view; returning null makes that
   * gift task drop.
   */
  public interface SeatViewProvider {
    AvatarView getSeatView(ERoomGiftPos pos);
  }
}
