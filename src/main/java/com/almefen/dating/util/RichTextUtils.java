/*
 * Turns a string and a list of RichTextOptionBean entries into a SpannableString on a TextView,
 * applying size, color, click and inline icon spans. applyRichText drives the work. First,
 * adjustIconPositions shifts every option's indices to make room for two spaces per icon. Then
 * those spaces are spliced into the text, and each option is checked by isOptionValid before its
 * span is attached. Icon images load through CacheManager with a callback; each completed load
 * adds a DrawableSpan to the same SpannableString and sets it on the TextView again. Every public
 * entry point goes through setRichText, which passes hasEmoji false.
 */
package com.almefen.dating.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.quararen.ut.DensityUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.enumeration.ERichTextType;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.FaceDataCenter;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.widget.component.DrawableSpan;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本多样化工具类
 */
public class RichTextUtils {

    /**
     * 控件显示
     */
    private static void showSpannable(TextView textView, SpannableString spannableString){
        // LinkMovementMethod is what routes touches to ClickableSpans; without it the click spans
        // would render but never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    /**
     * 点击事件
     */
    private static ClickableSpan createClickableSpan(final View.OnClickListener onClickListener){
        // Returns null instead of a span when there is no listener, after logging.
        if(onClickListener == null){
            Logger.wtf("RichTextUtils->genClickableSpan","onClickListener is null");
            return null;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClickListener.onClick(widget);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link styling, such as the link color, and then removes only
                // the underline.
                super.updateDrawState(ds);
                //去除超链接的下划线
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * 索引位置合法验证
     *
     * @param textLength 文本总长度
     * @param position   索引位置
     */
    private static boolean isValidPosition(int textLength, int position) {
        // A position may equal the text length, so an icon can go at the very end; e.g. for length
        // 5, positions 0 through 5 pass. Empty text always fails.
        boolean flag = textLength > 0 && position >= 0 && position <= textLength;

        if (!flag) {
            Logger.wtf("文本多样化渲染索引非法");
        }

        return flag;
    }

    /**
     * 索引范围合法验证
     *
     * @param textLength    文本总长度
     * @param startPosition 索引范围工始点位置
     * @param endPosition   索引范围的终点位置
     */
    private static boolean isValidRange(int textLength, int startPosition, int endPosition) {
        // Start may equal end (an empty range); e.g. for length 5, 2..5 passes, while 3..2 and
        // 0..6 fail. Empty text always fails.
        boolean flag = textLength > 0 && endPosition >= startPosition && startPosition >= 0 && startPosition <= textLength && endPosition <= textLength;

        if (!flag) {
            Logger.wtf("文本多样化渲染索引非法");
        }

        return flag;
    }

    /**
     * 渲染索引合法性验证
     *
     * @param text         文本
     * @param richTextBean 渲染数据bean
     */
    private static boolean isOptionValid(String text, RichTextOptionBean richTextBean) {
        // Range types check start and end, while an icon checks only its start position. Any other
        // type falls through to false, so applyRichText skips it.
        switch (richTextBean.getRichTextType()) {
            case SIZE:
            case COLORFUL_AND_CLICKABLE:
            case COLORFUL:
            case CLICKABLE:
                return isValidRange(text.length(), richTextBean.getStartPos(), richTextBean.getEndPos());
            case INSERT_ICON:
                return isValidPosition(text.length(), richTextBean.getStartPos());
            default:
                break;
        }

        return false;
    }

    /**
     * 渲染列表中含有插入图标则修正所有索引位置
     * <p>
     * 修正方式：
     * 1.以第一个可插入图标初始化插入个数为 0
     * 2.以其起始索引大小修正其余功能索引 + 2
     * 3.每多一个可插入图标，则插入个数 + 1
     * 4.循环2步直至所有修正完毕
     *
     * @param originalList 原始渲染数据列表
     */
    private static List<RichTextOptionBean> adjustIconPositions(List<RichTextOptionBean> originalList){
        // Mutates the passed beans in place, so passing the same bean objects through again shifts
        // their indices a second time.
        if(NullCheckUtils.isNullOrEmpty(originalList)){
            return new ArrayList<>();
        }

        // A single option needs no shifting, so its insertCountNo is left untouched here.
        if(originalList.size() == 1){
            return originalList;
        }

        int insertCount = 0;
        boolean hasIcon = false;
        for (RichTextOptionBean richTextBean : originalList) {
            if(ERichTextType.INSERT_ICON.equals(richTextBean.getRichTextType())){
                hasIcon = true;
                break;
            }
        }

        if(!hasIcon){
            return originalList;
        }

        // Each icon gets its order number among icons in list order (0, 1, 2...), which matches
        // the order in which applyRichText fills iconSizeList.
        for (RichTextOptionBean richTextBean : originalList) {
            if(!ERichTextType.INSERT_ICON.equals(richTextBean.getRichTextType())){
                continue;
            }
            insertCount = insertCount + 1;
            int this_item_insertCount_no = insertCount - 1;
            richTextBean.setInsertCountNo(this_item_insertCount_no);

            //相对其他相关功能项的修正
            int iconStartPos = richTextBean.getStartPos();
            for (RichTextOptionBean item_o : originalList) {
                //如果是此图标本身则不修正；比此图标的起始索引还小则只在跨过图标时修正结束索引
                if(richTextBean.equals(item_o)){
                    continue;
                }
                // Example: with COLORFUL 0..5 and an icon at 3, the color range starts before the
                // icon and ends after it, so only its end moves, becoming 7; an option at 4..6
                // would become 6..8.
                if(item_o.getStartPos() < iconStartPos){
                    if(item_o.getEndPos() > iconStartPos){
                        item_o.setEndPos(item_o.getEndPos() + 2);
                    }
                    continue;
                }

                //修正项的起始索引整体向后移动两个下标
                item_o.setStartPos(item_o.getStartPos() + 2);
                item_o.setEndPos(item_o.getEndPos() + 2);
            }
        }

        // This returns the same list instance that was passed in, now holding the shifted indices.
        return originalList;
    }

    /**
     * 文本多样化渲染
     *  @param textView                需要渲染的TextView控件
     * @param content                 需要显示的文本
     * @param iconScaleUponCdnCompute 图标的cdn压缩比例
     * @param optionList              渲染数据列表
     */
    public static void setRichText(TextView textView, String content, float iconScaleUponCdnCompute, List<RichTextOptionBean> optionList){
        // hasEmoji is false here, so setEmojiSpans is not reached through this path.
        applyRichText(textView, content, iconScaleUponCdnCompute, optionList, false);
    }

    /**
     * 文本渲染（具体实现）
     * @param textView              需要渲染的TextView控件
     * @param content               需要显示的文本
     * @param iconScaleUponCdnCompute 图标的cdn压缩比例
     * @param optionList            渲染数据列表
     * @param hasEmoji              是否需要转换emoji表情(内部实现细节,使用者只需调用setRichText方法)
     */
    private static void applyRichText(TextView textView, String content, float iconScaleUponCdnCompute, List<RichTextOptionBean> optionList, boolean hasEmoji) {
        if(textView == null){
            Logger.wtf("RichTextUtils->richText","textView is null");
            return;
        }

        // With no options and no emoji conversion, the text is set plainly with no spans and no
        // movement method.
        if(NullCheckUtils.isNullOrEmpty(optionList) && !hasEmoji){
            Logger.attention("RichTextUtils->richText","optionList is invalid");
            textView.setText(content);
            return;
        }

        // This must run before the insertion loop below. That loop inserts at the already shifted
        // positions, one icon after another in ascending position order.
        optionList = adjustIconPositions(optionList);

        // Sizes are computed in list order, so index n matches the icon whose insertCountNo is n.
        List<int[]> iconSizeList = new ArrayList<>();
        if(!NullCheckUtils.isNullOrEmpty(optionList)){
            List<RichTextOptionBean> iconList = new ArrayList<>();
            for (RichTextOptionBean richTextBean : optionList) {
                if(ERichTextType.INSERT_ICON.equals(richTextBean.getRichTextType())){
                    iconList.add(richTextBean);
                    iconSizeList.add(CdnUrlUtil.computeIconSize(richTextBean.getIconUrl(), iconScaleUponCdnCompute));
                }
            }
            // The sort touches only the local iconList; optionList keeps its order for the span
            // loop below.
            Collections.sort(iconList, new Comparator<RichTextOptionBean>() {
                @Override
                public int compare(RichTextOptionBean a, RichTextOptionBean b) {
                    return Integer.compare(a.getStartPos(), b.getStartPos());
                }
            });
            for (RichTextOptionBean richTextBean : iconList) {
                // Splices two spaces at each icon's start; e.g. "abcdef" with an icon at 3 becomes
                // "abc  def", and the icon is later drawn over the first of those spaces.
                content = content.substring(0, richTextBean.getStartPos()) + "  " + content.substring(richTextBean.getStartPos());
            }
        }

        // All spans, including those added later by icon callbacks, go onto this one object, which
        // is why later set calls show the accumulated result.
        SpannableString spannableString = new SpannableString(content);

        for (RichTextOptionBean richTextBean : optionList) {
            //索引位置非法，无法处理
            if(!isOptionValid(content, richTextBean)){
                // An invalid option is logged and skipped, and the rest of the options are still
                // applied.
                Logger.wtf("RichTextUtils->richText","索引位置不合法 content = " + content + " option = " + richTextBean.toString());
                continue;
            }

            switch (richTextBean.getRichTextType()) {
                case SIZE:
                    setSizeSpan(spannableString, richTextBean.getTextSize(), richTextBean.getStartPos(), richTextBean.getEndPos());
                    break;
                case COLORFUL_AND_CLICKABLE:
                    setClickableSpan(spannableString, richTextBean.getOnClickListener(), richTextBean.getStartPos(), richTextBean.getEndPos());
                    setColorSpan(spannableString, richTextBean.getColorId(), richTextBean.getStartPos(), richTextBean.getEndPos());
                    break;
                case COLORFUL:

                    setColorSpan(spannableString, richTextBean.getColorId(), richTextBean.getStartPos(), richTextBean.getEndPos());
                    break;
                case CLICKABLE:
                    setClickableSpan(spannableString, richTextBean.getOnClickListener(), richTextBean.getStartPos(), richTextBean.getEndPos());
                    break;
                case INSERT_ICON:
                    // The icon span is not added now. It is added when the cache lookup reports
                    // success, and on failure the two spaces stay as blank text.
                    CacheManager.fetchCache(ECacheCategory.ICON, richTextBean.getIconUrl(), new FileDownloadHandler() {
                        @Override
                        public void onSuccess(String localAbsolutePath) {
                            if (NullCheckUtils.isNullOrEmpty(localAbsolutePath)) {
                                Logger.wtf("RichTextUtils->onSuccess", "回调返回的地址为空");
                                return;
                            }

                            Drawable drawable;
                            try {
                                // Drawable.createFromStream takes a source name as its second
                                // argument; here it is the server time as a string.
                                drawable = Drawable.createFromStream(new FileInputStream(localAbsolutePath), String.valueOf(ServerTimeSync.getServerTime()));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Logger.wtf("文件读取流转Drawable失败，放弃插入此图标 msg = " + e.getMessage());
                                return;
                            }

                            // Looks up this icon's size by its order among icons rather than by
                            // its position in the text.
                            int thisInsertIconIndex = richTextBean.getInsertCountNo();

                            // Width and height come from the CdnUrlUtil.computeIconSize result,
                            // [0] for width and [1] for height.
                            setDrawableSpan(spannableString, drawable, iconSizeList.get(thisInsertIconIndex)[0], iconSizeList.get(thisInsertIconIndex)[1], richTextBean.getStartPos());

                            //每个图标加载完成都会重新显示一次
                            showSpannable(textView, spannableString);
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            Logger.wtf("RichTextUtils->onFailed", "获取图标缓存失败 errMsg = " + errMsg);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        //若有emoji需转换
        if (hasEmoji) {
            setEmojiSpans(spannableString);
        }

        // Shows the text with every synchronous span right away; icons appear later as their
        // callbacks run.
        showSpannable(textView, spannableString);
    }

    /**
     * 通过RichTextOptionBean的列表进行渲染
     */
    public static void setRichTextList(TextView textView, String  content, List<RichTextOptionBean> richTextBeanList){
        // A CDN scale of 1 is passed to computeIconSize.
        setRichText(textView, content, 1f, richTextBeanList);
    }

    /**
     * 通过RichTextOptionBean的列表进行渲染
     */
    public static void setRichTextVarargs(TextView textView, String content, RichTextOptionBean... richTextBeanList){
        // Arrays.asList gives a fixed-size list backed by the varargs array; adjustIconPositions
        // only edits the beans, never the list structure.
        setRichText(textView, content, 1f, Arrays.asList(richTextBeanList));
    }

    /**
     * 设置点击事件
     */
    private static void setClickableSpan(SpannableString spannableString, final View.OnClickListener onClickListener, int startIndex, int endIndex){
        // If the listener is null, createClickableSpan yields null, and that null is what gets
        // passed here.
        spannableString.setSpan(createClickableSpan(onClickListener), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置字体颜色
     */
    private static void setColorSpan(SpannableString spannableString, @ColorInt int colorId, int startIndex, int endIndex){
        // Unlike the other spans, color uses an end-inclusive flag.
        spannableString.setSpan(new ForegroundColorSpan(colorId), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * 设置Drawable
     */
    private static void setDrawableSpan(SpannableString spannableString, Drawable drawable, int width, int height, int position){
        if(drawable == null){
            Logger.wtf("RichTextUtils->setDrawableSpan","drawable is null");
            return;
        }

        // The given width and height pass through dpToPx before becoming the drawable's bounds.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(width), DensityUtils.dpToPx(height));
        // Covers exactly one character at the icon position, the first of the two inserted spaces.
        spannableString.setSpan(new DrawableSpan(drawable), position, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置emoji表情
     */
    private static void setEmojiSpans(SpannableString spannableString){
        String content = spannableString.toString();
        // Matches a bracketed run of non-whitespace, shortest first; e.g. "hi[ab]x" yields "[ab]"
        // at 2..6, and the brackets are part of the lookup key.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(content);
        String group;
        while (matcher.find()){
            group = matcher.group();
            Bitmap bitmap = FaceDataCenter.getInstance().getBitmap(group);
            if(bitmap != null){
                // Tokens that FaceDataCenter has no bitmap for stay as literal text.
                spannableString.setSpan(new ImageSpan(MainApplication.getAppContext(), bitmap), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 设置字体大小
     */
    private static void setSizeSpan(SpannableString spannableString, int size, int startIndex, int endIndex){
        // AbsoluteSizeSpan with one argument reads the size as pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
