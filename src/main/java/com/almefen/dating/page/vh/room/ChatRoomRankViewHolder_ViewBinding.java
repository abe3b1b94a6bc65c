/*
 * Connects ChatRoomRankViewHolder to its inflated layout and detaches it again. The constructor
 * looks up each required view in the source view, casts it and writes it into the holder's
 * package-private fields; the five cover views also get a debouncing click listener that forwards
 * to the holder's onClick. The cover views are kept in this object so unbind can remove those
 * listeners. unbind clears the holder's fields and the listeners, and may run only once per
 * binding.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * Unbinder lets the owner release the view references once the holder's views are no longer in
 * use.
 */
public class ChatRoomRankViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which is also how a second unbind is detected.
     */
    private ChatRoomRankViewHolder target;

    /**
     * The five clickable cover views, kept only so unbind can remove their listeners; the other
     * bound views need no such reference.
     */
    private View viewFirstCover;
    private View viewSecondCover;
    private View viewThirdCover;
    private View viewForthCover;
    private View viewFifthCover;

    /**
     * Must run on the UI thread; every view named here must exist in the source or the lookup
     * throws, with the quoted field description used in that error message.
     */
    @UiThread
    public ChatRoomRankViewHolder_ViewBinding(final ChatRoomRankViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used instead of the typed lookup because the same view is needed
        // both as the field value and as the click target; castView then checks it is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_chat_room_first_cover, "field 'ivChatRoomFirstCover' and method 'onClick'");
        target.ivChatRoomFirstCover = Utils.castView(view, R.id.iv_chat_room_first_cover, "field 'ivChatRoomFirstCover'", ImageView.class);
        viewFirstCover = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one's debounce resets, so a double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_room_second_cover, "field 'ivChatRoomSecondCover' and method 'onClick'");
        target.ivChatRoomSecondCover = Utils.castView(view, R.id.iv_chat_room_second_cover, "field 'ivChatRoomSecondCover'", ImageView.class);
        viewSecondCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_room_third_cover, "field 'ivChatRoomThirdCover' and method 'onClick'");
        target.ivChatRoomThirdCover = Utils.castView(view, R.id.iv_chat_room_third_cover, "field 'ivChatRoomThirdCover'", ImageView.class);
        viewThirdCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tags, names and the message text are not clickable, so they are looked up and cast in
        // one step and nothing extra is kept for unbind.
        target.ivChatRoomTagFirst = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_tag_first, "field 'ivChatRoomTagFirst'", ImageView.class);
        target.ivChatRoomTagSecond = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_tag_second, "field 'ivChatRoomTagSecond'", ImageView.class);
        target.ivChatRoomTagThird = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_tag_third, "field 'ivChatRoomTagThird'", ImageView.class);
        target.tvChatRoomFirstName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_first_name, "field 'tvChatRoomFirstName'", TextView.class);
        target.tvChatRoomSecondName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_second_name, "field 'tvChatRoomSecondName'", TextView.class);
        target.tvChatRoomThirdName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_third_name, "field 'tvChatRoomThirdName'", TextView.class);
        target.tvChatRoomFirstMsg = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_first_msg, "field 'tvChatRoomFirstMsg'", TextView.class);
        // The fourth and fifth covers are bound the same way as the first three and share the same
        // onClick handler.
        view = Utils.findRequiredView(source, R.id.iv_chat_room_forth_cover, "field 'ivChatRoomForthCover' and method 'onClick'");
        target.ivChatRoomForthCover = Utils.castView(view, R.id.iv_chat_room_forth_cover, "field 'ivChatRoomForthCover'", ImageView.class);
        viewForthCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat_room_fifth_cover, "field 'ivChatRoomFifthCover' and method 'onClick'");
        target.ivChatRoomFifthCover = Utils.castView(view, R.id.iv_chat_room_fifth_cover, "field 'ivChatRoomFifthCover'", ImageView.class);
        viewFifthCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvChatRoomForthName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_forth_name, "field 'tvChatRoomForthName'", TextView.class);
        target.tvChatRoomFifthName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_fifth_name, "field 'tvChatRoomFifthName'", TextView.class);
        target.ivChatRoomTagForth = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_tag_forth, "field 'ivChatRoomTagForth'", ImageView.class);
        target.ivChatRoomTagFifth = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_tag_fifth, "field 'ivChatRoomTagFifth'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRoomRankViewHolder target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the holder is treated as unbound even if a later step
        // fails.
        this.target = null;

        // Nulling the fields drops the holder's references to the views; code in the holder that
        // runs after this sees null fields.
        target.ivChatRoomFirstCover = null;
        target.ivChatRoomSecondCover = null;
        target.ivChatRoomThirdCover = null;
        target.ivChatRoomTagFirst = null;
        target.ivChatRoomTagSecond = null;
        target.ivChatRoomTagThird = null;
        target.tvChatRoomFirstName = null;
        target.tvChatRoomSecondName = null;
        target.tvChatRoomThirdName = null;
        target.tvChatRoomFirstMsg = null;
        target.ivChatRoomForthCover = null;
        target.ivChatRoomFifthCover = null;
        target.tvChatRoomForthName = null;
        target.tvChatRoomFifthName = null;
        target.ivChatRoomTagForth = null;
        target.ivChatRoomTagFifth = null;

        // Listeners are removed before the references are dropped so the views no longer call back
        // into the holder.
        viewFirstCover.setOnClickListener(null);
        viewFirstCover = null;
        viewSecondCover.setOnClickListener(null);
        viewSecondCover = null;
        viewThirdCover.setOnClickListener(null);
        viewThirdCover = null;
        viewForthCover.setOnClickListener(null);
        viewForthCover = null;
        viewFifthCover.setOnClickListener(null);
        viewFifthCover = null;
    }
}
