/*
 * Builds gift views (a still image, a one-shot SVGA animation, or an icon with a count label),
 * sizes each as a share of screen width, and attaches it to parentLayout through
 * ThreadUtils.runOnUiThread. Each add method returns the view before it is attached. Every view
 * starts INVISIBLE, so whoever uses the result decides when to show it. parentLayout must be set
 * before any add method is called, or the method logs and returns null. Sender and receiver
 * positions come from resolveGiftPos in GiftSeatResolver, using the room type carried by the gift
 * bean.
 */
package com.almefen.dating.util.gift;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quararen.ut.DensityUtils;
import com.quararen.ut.ScreenUtils2;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.gift.GiftActionBean;
import com.almefen.dating.bean.user.GiftReceiveUserBean;
import com.almefen.dating.enumeration.room.ERoomGiftPos;
import com.almefen.dating.enumeration.room.ERoomGiftType;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 礼物动画管理器
 * 职责：
 * 1. 创建礼物视图并添加到父布局
 * 2. 支持普通礼物和幸运礼物
 * 3. 解析送礼者和收礼者的位置
 */
public class GiftAnimManager extends GiftSeatResolver {
    /** 内置全屏父布局,一定要加到这上面 **/
    protected ConstraintLayout parentLayout;
    /** 最大礼物数量 **/
    protected int maxGiftCount;
    /** 动态视图间距 **/
    protected float spacing;
    /** 最后一个view距离parent底部的偏移量 **/
    protected float offsetY;
    /** gift view 的高度 / 屏幕高度 **/
    protected float viewHeightRatio = 0;
    /**右上布局的文字大小.最好按UI说的设置,现在设置为12sp*/
    private float textSizePx;


    /**
     * getDimension returns the 12sp dimension already converted to pixels under the font scale in
     * effect at construction, so later font scale changes do not reach textSizePx.
     */
    public GiftAnimManager(){
        maxGiftCount = 12;
        textSizePx = MainApplication.getAppContext().getResources().getDimension(R.dimen.sp_12);
    }

    //------------------------------------------------创建礼物视图------GIFT VIEW----------------------------------------------------------
    /**
     * 创建计数礼物视图
     * @param uri 本地资源URI或网络URL
     * @param giftCount 礼物数量
     * @return 配置好的LinearLayout视图
     */
    private View createCountedGiftView(String uri, int giftCount) {
        // 创建并配置布局容器
        LinearLayout linearLayout = new LinearLayout(MainApplication.getAppContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setVisibility(View.INVISIBLE);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 创建礼物图标视图
        SimpleDraweeView imgView = new SimpleDraweeView(MainApplication.getAppContext());
        imgView.setId(View.generateViewId());
        FrescoUtil.loadImage(imgView, CdnUrlUtil.resolveCdnUrl(uri));
        imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 创建数量文本视图
        TextView tv = new TextView(MainApplication.getAppContext());
        tv.setTextColor(Color.WHITE);
        // setTextSize(float) takes sp, so the stored pixel size is converted back; a count of 5
        // shows the label "×5".
        tv.setTextSize(DensityUtils.px2sp(textSizePx)); //TODO 等UI确定后完善
        tv.setText("×" + giftCount);

        // 添加子视图
        linearLayout.addView(imgView);
        linearLayout.addView(tv);

        // 设置图标尺寸（6%屏幕宽度）
        int viewWidth = (int)(ScreenUtils2.getScreenWidth() * 0.06f);
        //更新view的高度参数
        viewHeightRatio = (float)viewWidth /ScreenUtils2.getScreenHeight();
        // The icon is a square 6% of screen width, and viewHeightRatio is overwritten as a side
        // effect; on a 1080×2340 screen the side is (int)64.8 = 64 px and the ratio is 64/2340 ≈
        // 0.027. The count label gets no layout params, so the LinearLayout gives it default ones.
        imgView.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewWidth));
        return linearLayout;
    }

    /**
     * 创建普通礼物视图
     * @param uri 本地资源URI或网络URL
     * @return 配置好的SimpleDraweeView
     */
    private SimpleDraweeView createGiftImageView(String uri) {
        // 创建礼物图标视图
        SimpleDraweeView imageView = new SimpleDraweeView(MainApplication.getAppContext());
        imageView.setId(View.generateViewId());
        imageView.setVisibility(View.INVISIBLE);

        // 加载图片资源
        FrescoUtil.loadImage(imageView, CdnUrlUtil.resolveCdnUrl(uri));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 设置图标尺寸（10%屏幕宽度）
        int viewWidth = (int)(ScreenUtils2.getScreenWidth() * 0.10f);
        // A square 10% of screen width, e.g. 108 px on a 1080 px wide screen; unlike the counted
        // view, this one leaves viewHeightRatio untouched.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewWidth));
        return imageView;
    }

    /**
     * 创建SVGA动画视图
     * @param uri 本地资源URI或网络URL
     * @return 配置好的SVGAImageView，创建失败返回null
     */
    private SVGAImageView createSvgaGiftView(String uri) {
        // 创建SVGA动画视图
        SVGAImageView svgaImageView = new SVGAImageView(MainApplication.getAppContext());
        svgaImageView.setId(View.generateViewId());
        svgaImageView.setVisibility(View.INVISIBLE);

        // 配置动画参数
        svgaImageView.setFillMode(SVGAImageView.FillMode.Forward);
        // Forward fill with a single loop and clearsAfterStop false keep the last frame on screen
        // after one play instead of clearing it.
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(false);
        svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // 设置尺寸（18%屏幕宽度）
        int viewWidth = (int)(ScreenUtils2.getScreenWidth() * 0.18f);
        // The side is 18% of screen width, e.g. (int)194.4 = 194 px on a 1080 px screen;
        // CENTER_CROP fills that square and can trim the animation's edges.
        svgaImageView.setLayoutParams(new ViewGroup.LayoutParams(viewWidth,viewWidth));

        // 解析SVGA动画
        boolean ok = true;
        SVGAParser parser = SVGAParser.Companion.shareParser();
        try {
            // Only a malformed address fails here and makes the method return null; decoding
            // reports through the callbacks, so the view is returned before any frame is set.
            URL url = new URL(GlideUtils.resolveUrl(uri));
            Logger.logMsg("GiftAnimManager","url = "+url.toString());

            // 异步解析完成后设置并展示第一帧
            parser.decodeFromURL(url,new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable sd = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(sd);
                    // stepToFrame(0, false) sets the first frame without starting playback.
                    svgaImageView.stepToFrame(0, false);
                    Logger.logMsg("GiftAnimManager","解析SVGA成功并展示第一帧");
                }
                @Override
                public void onError() {
                    // A decode error only logs; the view already handed out stays without a
                    // drawable.
                    Logger.attention("GiftAnimManager","解析SVGA失败");
                }
            });
        } catch (MalformedURLException e) {
                e.printStackTrace();
                Logger.attention("GiftAnimManager","加载SVGA网络资源出错 err:"+e.getMessage());
                ok = false;
        }
        if(!ok){
            return null;
        }
        return svgaImageView;
    }

    //---------------------------------------------------------END-------------------------------------------------------------------
    /**
     * 动态添加礼物视图（计数类型）
     * @param leftId 左锚点View ID
     * @param bottomId 底部锚点View ID
     * @param uri 礼物资源URI
     * @param count 礼物数量
     * @return 生成的View，失败返回null
     */
    protected View addGiftViewAt(int leftId, int bottomId, String uri, int count) {
        // Both add methods stop before creating anything when parentLayout is missing, so no view
        // is built that could not be attached.
        if(parentLayout == null) {
            Logger.wtf("GiftAnimManager","addView:'parent' is null");
            return null;
        }

        // 根据URI是否为空创建视图
        View view;
        int addIndex = 0;
        // An empty uri skips view creation; the null view is then logged and null is returned.
        if (!NullCheckUtils.isNullOrEmpty(uri)) {
            view = createCountedGiftView(uri, count);
            // 计算插入位置
            if(leftId > 0){
                // The insert index is plain arithmetic on the two ids: with leftId 3, bottomId 10
                // and 5 children, 10-3 = 7 exceeds 5, so it becomes 5-3 = 2. With leftId 0 or less
                // the index stays 0, which places the view first in the child order.
                addIndex = bottomId - leftId;
                if(addIndex > parentLayout.getChildCount())
                    addIndex = parentLayout.getChildCount() - leftId;
            }
        } else {
            view = null;
        }

        if (view == null) {
            Logger.attention("GiftAnimManager","自动生成的gift View is null");
            return null;
        }

        View finalView = view;
        int finalAddIndex = addIndex;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int childCount = parentLayout.getChildCount();
                // The child count is read again inside the runnable because children may change
                // before it runs; the clamp keeps the index from exceeding the count at that
                // moment.
                parentLayout.addView(finalView, Math.min(finalAddIndex, childCount));
            }
        });

        // The returned view may not be attached yet, since attachment is posted to the UI thread.
        return view;
    }

    /**
     * 根据礼物类型创建对应的视图并添加到父布局
     * @param bean 礼物动作数据
     * @return 创建的视图，失败返回 null
     * @see ERoomGiftType 支持的礼物类型
     */
    protected View addGiftViewFor(GiftActionBean bean) {
        if(parentLayout == null) {
            Logger.wtf("GiftAnimManager","addView:'parent' is null");
            return null;
        }

        // 根据礼物类型创建不同的视图
        View tempView = null;
        if (bean != null) {
            // The bean's type is used as an ordinal into ERoomGiftType.values(); a value outside
            // that array's range throws ArrayIndexOutOfBoundsException instead of returning null.
            ERoomGiftType giftType = ERoomGiftType.values()[bean.getType()];
            // Only ORDINARY_GIFT and LUCKY_BAG_GIFT build a view, from the sendGift and animate
            // addresses respectively; any other type leaves tempView null, so the method returns
            // null.
            switch (giftType) {
                case ORDINARY_GIFT: // 创建SimpleDraweeView用于显示普通礼物
                    tempView = createGiftImageView(bean.getSendGift());
                    break;
                case LUCKY_BAG_GIFT: // 创建SVGAImageView用于播放幸运礼物动画
                    tempView = createSvgaGiftView(bean.getAnimate());
                    break;
            }
        }
        if (tempView == null) {
            Logger.attention("GiftAnimManager","自动生成的gift View is null");
            return null;
        }
        View finalView = tempView;
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Added without an index, so the gift view goes after all current children and is
                // drawn on top of them.
                parentLayout.addView(finalView);
            }
        });
        return tempView;
    }
    /**
     * 获取礼物接收者的位置列表
     * @param bean 礼物数据
     * @return 位置列表
     */
    protected List<ERoomGiftPos> getReceivedGiftPositions(GiftActionBean bean) {
        List<ERoomGiftPos> list = new ArrayList<>();
        // One position per receiver, in the order of getReceived(), with duplicates kept; a
        // receiver who is neither owner nor seated maps to NOT_ON_SEAT.
        for(GiftReceiveUserBean user : bean.getReceived()){
            list.add(resolveGiftPos(user.getUserId(), bean.getRoomType()));
        }
        return list;
    }

    /**
     * 获取送礼者麦位视图锚位位置信息
     * @param bean 礼物数据
     * @return 位置枚举值
     */
    protected ERoomGiftPos getSenderGiftPos(GiftActionBean bean) {
        return resolveGiftPos(bean.getSenderId(), bean.getRoomType());
    }
}
