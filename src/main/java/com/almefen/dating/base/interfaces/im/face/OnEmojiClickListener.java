/*
 * Emoji panel events: a chosen Emoji, or a request to delete.
 */
package com.almefen.dating.base.interfaces.im.face;

import com.almefen.dating.bean.im.Emoji;

public interface OnEmojiClickListener {

    void onDelete();

    void onSelect(Emoji emoji);
}
