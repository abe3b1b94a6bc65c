/*
 * Lazily built singleton holding an insertion-ordered map from each "[name]" filter to its Emoji.
 * refresh rebuilds the map from the parallel NAMES and COLORS arrays at the current screen
 * density. getEmojis, getBitmap and isEmojiText read the map. setSpans scans text for bracket
 * tokens and covers each one found in the map with an ImageSpan.
 */
package com.almefen.dating.util.im;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.dating.MainApplication;
import com.almefen.dating.bean.im.Emoji;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji set of the chat input and text messages: "[name]" tokens shown as their icons.
 * The icons are plain placeholders, one solid colour each.
 */
public class EmojiUtils {

    /** Emoji size in dp. */
    public static final int DEFAULT_SIZE = 20;

    private static final String[] NAMES = {"微笑", "大笑", "害羞", "哭", "生气", "爱心", "点赞", "玫瑰"};
    /**
     * Indexed in step with NAMES, so the two arrays must keep the same length and order.
     */
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFFF48FB1, 0xFF64B5F6, 0xFFE53935, 0xFFD81B60, 0xFF43A047, 0xFFC2185B};
    /**
     * Matches the shortest bracketed run of non-space characters. "[微笑][哭]" gives two tokens and
     * "[a b]" gives none, while "[[微笑]" gives the single token "[[微笑]", which is not in the map.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[(\\S+?)\\]");

    private static EmojiUtils instance;

    private final Map<String, Emoji> emojiMap = new LinkedHashMap<>();

    /**
     * Synchronized so only one instance is built. refresh runs inside, so the first call needs
     * MainApplication's context to be ready.
     */
    public static synchronized EmojiUtils getInstance() {
        if (instance == null) {
            instance = new EmojiUtils();
            instance.refresh();
        }
        return instance;
    }

    /**
     * Builds the emoji set again.
     */
    public void refresh() {
        emojiMap.clear();
        // Icon size in pixels is 20 dp times density, truncated; for example 60 px at density 3 or
        // 30 px at density 1.5.
        int px = (int) (DEFAULT_SIZE * MainApplication.getAppContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < NAMES.length; i++) {
            Emoji emoji = new Emoji();
            emoji.setFilter("[" + NAMES[i] + "]");
            Bitmap icon = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
            icon.eraseColor(COLORS[i]);
            emoji.setIcon(icon);
            emojiMap.put(emoji.getFilter(), emoji);
        }
    }

    public List<Emoji> getEmojis() {
        return new ArrayList<>(emojiMap.values());
    }

    public Bitmap getBitmap(String filter) {
        Emoji emoji = emojiMap.get(filter);
        return emoji == null ? null : emoji.getIcon();
    }

    public boolean isEmojiText(String text) {
        return emojiMap.containsKey(text);
    }

    /**
     * Shows text with its emoji tokens as icons.
     */
    public void setEmojiText(TextView textView, String text, boolean typing) {
        // Null text shows as empty, and unknown tokens stay as plain text.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        setSpans(spannable);
        textView.setText(spannable);
    }

    /**
     * Marks the emoji tokens of the input in place, so the text and the cursor stay.
     */
    public void renderEmoji(EditText editText, String text, boolean typing) {
        Spannable spannable = editText.getText();
        // Old image spans are removed first, so a token that was edited away or changed loses its
        // icon; other span types are kept.
        for (ImageSpan span : spannable.getSpans(0, spannable.length(), ImageSpan.class)) {
            spannable.removeSpan(span);
        }
        setSpans(spannable);
    }

    private void setSpans(Spannable spannable) {
        Matcher matcher = TOKEN.matcher(spannable.toString());
        while (matcher.find()) {
            // The whole token, brackets included, is the key, matching the filters built in
            // refresh.
            Bitmap bitmap = getBitmap(matcher.group());
            if (bitmap != null) {
                spannable.setSpan(new ImageSpan(MainApplication.getAppContext(), bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
