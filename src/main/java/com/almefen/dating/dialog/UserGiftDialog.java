/*
 * Shows one gift in a popup: its image, name, and a price line whose unit text and icon follow the
 * gift's currency, plus an optional control for hiding the gift. Clicking the checkbox or its
 * label asks the presenter to flip the hidden flag. The bean, the checkbox image and any
 * GiftHiddenListener change only when the presenter calls showGiftHidden back with the same gift
 * id. The close button dismisses, and all views are filled once in init from the bean given at
 * construction.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.gift.GiftItemBean;
import com.almefen.dating.room.GiftListPresenter;
import com.almefen.dating.room.GiftListView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.CommonGiftPresenter;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

/**
 * Popup showing one gift's image, name and price, with an optional hide toggle. The local hidden
 * flag changes only once the presenter reports back through showGiftHidden.
 */
public class UserGiftDialog extends BasePopupDialog<GiftListPresenter> implements GiftListView {
    @BindView(R.id.sdv_gift_dialog)
    SimpleDraweeView sdvGiftDialog;
    @BindView(R.id.tv_gift_dialog_name)
    TextView tvGiftDialogName;
    @BindView(R.id.tv_gift_dialog_price)
    TextView tvGiftDialogPrice;
    @BindView(R.id.iv_gift_dialog_cb)
    ImageView ivGiftDialogCb;
    @BindView(R.id.tv_gift_dialog_hidden)
    TextView tvGiftDialogHidden;
    @BindView(R.id.group_gift_dialog_hidden)
    Group groupGiftDialogHidden;

    /**
     * Shared between the display code and showGiftHidden, which writes the confirmed hidden flag
     * into it before redrawing.
     */
    private GiftItemBean giftItem;
    /**
     * Passed unchanged to the presenter with each hide request.
     */
    private EGiftListType listType;
    /**
     * Fixed at construction; when false the hide controls stay gone and only the image, name and
     * price show.
     */
    private boolean showHiddenControls = false;
    private GiftHiddenListener listener;

    public UserGiftDialog(Context context, GiftItemBean giftItemBean, EGiftListType listType, boolean showHidden) {
        super(context);
        this.giftItem = giftItemBean;
        this.listType = listType;
        this.showHiddenControls = showHidden;
        // Runs after the fields are assigned, so any content setup reached from here can read the
        // gift, list type and flag.
        onCreateContentView();
    }

    /**
     * Hides or shows every view in the group at once; the checkbox image is updated only while the
     * group is visible and is redrawn from the bean on each call.
     */
    private void refreshHiddenState() {
        groupGiftDialogHidden.setVisibility(showHiddenControls ? View.VISIBLE : View.GONE);
        if (showHiddenControls) {
            ivGiftDialogCb.setImageResource(giftItem.isHidden() ? R.drawable.checkbox_sync_square_checked : R.drawable.checkbox_sync_square_uncheck);
        }
    }

    public void setListener(GiftHiddenListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        // A null bean is logged and the dialog keeps the layout's defaults; no presenter is bound
        // and no text is set.
        if (giftItem == null) {
            Logger.wtf("UserGiftDialog->init", "giftItemBean is null");
            return;
        }
        bindPresenter(new CommonGiftPresenter(this));
        FrescoUtil.loadImage(sdvGiftDialog, CdnUrlUtil.resolveCdnUrl(giftItem.getAvatar()));
        tvGiftDialogName.setText(giftItem.getName());
        // A non-positive value hides the price. Otherwise, for example, value 50 in DIAMOND gives
        // "50" followed by that currency's unit word, with the diamond icon at the start; a
        // currency outside the two cases leaves the bare number and no icon.
        if (giftItem.getValue() > 0) {
            String unitText = "";
            Drawable drawable = null;
            switch (giftItem.getCurrency()) {
                case DIAMOND:
                    unitText = "钻石";
                    drawable = getDrawable(R.mipmap.ic_diamond_common);
                    break;
                case GOLD_COIN:
                    unitText = "金币";
                    drawable = getDrawable(R.mipmap.ic_coin_common);
                    break;
            }
            tvGiftDialogPrice.setText(giftItem.getValue() + unitText);
            tvGiftDialogPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvGiftDialogPrice.setVisibility(View.GONE);
        }
        refreshHiddenState();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_gift;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @OnClick({R.id.iv_gift_dialog_close, R.id.iv_gift_dialog_cb, R.id.tv_gift_dialog_hidden})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gift_dialog_close:
                dismiss();
                break;
            case R.id.iv_gift_dialog_cb:
            case R.id.tv_gift_dialog_hidden:
                // Requests the opposite of the current flag. The checkbox changes only when
                // showGiftHidden confirms.
                presenter.setGiftHidden(giftItem.getGiftId(), listType, !giftItem.isHidden());
                break;
        }
    }

    @Override
    public void showGiftHidden(int giftId, boolean hidden) {
        // Replies for a different gift id are ignored, so only a matching result changes this
        // dialog's state, shows the toast and reaches the listener.
        if (giftItem != null && giftId == giftItem.getGiftId()) {
            giftItem.setHidden(hidden);
            refreshHiddenState();
            toast("操作成功");
            if (listener != null) {
                listener.onHiddenChanged(giftId, hidden);
            }
        }
    }

    public interface GiftHiddenListener {
        void onHiddenChanged(int giftId, boolean hidden);
    }
}
