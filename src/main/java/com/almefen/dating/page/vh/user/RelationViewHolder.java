/*
 * Renders a RelationUiBean into one list row and sends its taps on. Both click listeners are set
 * once in the constructor and read whatever bean is bound when the tap happens, so a recycled row
 * needs no new listeners. The button's text and background come from the button type and the
 * selected flag. Row taps and button taps depend on the listener passed in, which may be null.
 */
package com.almefen.dating.page.vh.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.ChooseUserEvent;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.enumeration.ERelationUiBtnType;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;

import org.greenrobot.eventbus.EventBus;

/**
 * One user of a relation list (fans, follows, blacklist, choosing a friend). The button shows the
 * bean's positive text, or its negative text once selected, and reports the click to the listener.
 * A row without a button hands its user on as a ChooseUserEvent and finishes the screen; other rows
 * open the user's page.
 */
public class RelationViewHolder extends BaseViewHolder<RelationUiBean> {

    private final AvatarView avRelation;
    private final TextView tvNick;
    private final TextView tvAge;
    private final TextView tvMotto;
    private final ImageView ivLevel;
    private final TextView tvBtn;
    /**
     * May be null: button taps are then ignored, and a no-button row still posts its event but
     * finishes nothing.
     */
    private final OnBtnClickListener listener;

    public RelationViewHolder(@NonNull ViewGroup parent, OnBtnClickListener listener) {
        super(parent, R.layout.item_relation);
        this.listener = listener;
        avRelation = itemView.findViewById(R.id.av_relation);
        tvNick = itemView.findViewById(R.id.tv_relation_nick);
        tvAge = itemView.findViewById(R.id.tv_relation_age);
        tvMotto = itemView.findViewById(R.id.tv_relation_motto);
        ivLevel = itemView.findViewById(R.id.iv_relation_level);
        tvBtn = itemView.findViewById(R.id.tv_relation_btn);
        tvBtn.setOnClickListener(v -> onBtnClick());
        itemView.setOnClickListener(v -> onRowClick());
    }

    @Override
    public void setViewData(RelationUiBean data) {
        super.setViewData(data);
        // super stores the bean first, so a null bean leaves the views as they were.
        if (dataIsNull()) return;
        avRelation.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        tvNick.setText(data.getNick());
        tvNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        tvMotto.setText(data.getMotto());
        tvAge.setVisibility(data.isShowAgeAndGender() ? View.VISIBLE : View.GONE);
        // The age text and icon are set even when the view is hidden, which keeps them ready if a
        // later bean shows them.
        tvAge.setText(data.getAgeDesc());
        // Any bean that is not female gets the male icon.
        tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null, null);
        if (NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            ivLevel.setVisibility(View.GONE);
        } else {
            ivLevel.setVisibility(View.VISIBLE);
            GlideUtils.load(context, data.getLevel(), ivLevel);
        }
        // A null type hides the button like NO_BTN does, but onRowClick tests only NO_BTN, so a
        // null-type row opens the user page.
        if (data.getBtnType() == null || data.getBtnType() == ERelationUiBtnType.NO_BTN) {
            tvBtn.setVisibility(View.GONE);
            return;
        }
        // Only a selected SELECTABLE_2_STATUS row uses the negative text; for example, a selected
        // SELECTABLE_1_STATUS_AND_FINISH row still shows the positive text.
        boolean negative = data.getBtnType() == ERelationUiBtnType.SELECTABLE_2_STATUS && data.isSelected();
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText(negative ? data.getNegativeTxt() : data.getPositiveTxt());
        int bg = negative ? data.getNegativeBg() : data.getPositiveBg();
        // A zero resource leaves the view's current background in place.
        if (bg != 0) {
            tvBtn.setBackgroundResource(bg);
        }
    }

    private void onBtnClick() {
        if (listener == null || getData() == null) return;
        // The listener runs before onFinish, so it can act on the bean before the screen closes.
        listener.onItemButtonClick(getAdapterPosition(), getData());
        if (getData().getBtnType() == ERelationUiBtnType.SELECTABLE_1_STATUS_AND_FINISH) {
            listener.onFinish();
        }
    }

    private void onRowClick() {
        RelationUiBean data = getData();
        // A row with no user id ignores taps.
        if (data == null || NullCheckUtils.isNullOrEmpty(data.getUserId())) return;
        if (data.getBtnType() == ERelationUiBtnType.NO_BTN) {
            // Sends the id, avatar, nick and mobile of the chosen user, then closes the screen
            // through the listener.
            EventBus.getDefault().post(new ChooseUserEvent(data.getUserId(), data.getAvatar(), data.getNick(), data.getMobile()));
            if (listener != null) listener.onFinish();
        } else {
            Jumper.openUserInfo(context, data.getUserId(), data.getNick(), data.isVip());
        }
    }

    public interface OnBtnClickListener {

        void onItemButtonClick(int position, RelationUiBean bean);

        void onFinish();
    }
}
