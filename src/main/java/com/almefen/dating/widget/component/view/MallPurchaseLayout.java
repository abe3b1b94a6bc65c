/*
 * Shows a purchase panel for one goods item and carries out the purchase. bindItem() stores the
 * item, shows the progress bar and branches on the item's type. PURCHASE items load their prices
 * asynchronously and show up to two options with buy and send buttons, while ACTIVITY items show a
 * description and a button that opens a link. A null type, a failed load or an empty price list
 * hides the whole layout. The chosen option is kept in selectedOption (1 or 2) and shared across
 * attached instances through EventBus, and buying goes through a confirmation dialog before the
 * purchase API is called.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.MallPurchaseLayoutEvent;
import com.almefen.dating.bean.goods.GoodsAndPriceBean;
import com.almefen.dating.bean.goods.GoodsItemBean;
import com.almefen.dating.bean.goods.GoodsPriceBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.goods.EGoodsType;
import com.almefen.dating.api.DressApi2;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * selectedOption is 1-based: 1 maps to priceOptions[0] and 2 to priceOptions[1]; it starts at 1
 * and changes only through selectOption.
 */
public class MallPurchaseLayout extends ConstraintLayout {
    /**
     * 当前选择的购买选项位置
     */
    private int selectedOption = 1;
    /**
     * Replaced wholesale by each sku-list response; only the first two entries are ever shown or
     * selectable.
     */
    private List<GoodsPriceBean> priceOptions = new ArrayList<>();
    private GoodsItemBean goodsItem;
    private EGoodsType goodsType;

    @BindView(R.id.tv_mall_purchase_btn)
    TextView tvMallPurchaseBtn;
    @BindView(R.id.tv_mall_send_btn)
    TextView tvMallSendBtn;
    @BindView(R.id.tv_mall_purchase_option1)
    TextView tvMallPurchaseOption1;
    @BindView(R.id.tv_mall_purchase_option2)
    TextView tvMallPurchaseOption2;
    @BindView(R.id.cl_mall_purchase_group)
    ConstraintLayout clMallPurchaseGroup;
    @BindView(R.id.tv_mall_desc)
    TextView tvMallDesc;
    @BindView(R.id.tv_mall_get_now)
    ShadowTextView tvMallGetNow;
    @BindView(R.id.cl_mall_desc_group)
    ConstraintLayout clMallDescGroup;
    @BindView(R.id.pb_mall_purchase)
    ProgressBar pbMallPurchase;
    /**
     * Set only by showActivityDesc and read only by the get-now click; it stays null for PURCHASE
     * items.
     */
    private String activityLink;
    /**
     * Read only in showPurchaseOptions, so it affects PURCHASE items alone.
     */
    private boolean hideSendButton;

    /**
     * 设置购买方式选项样式
     */
    private void setOptionStyle(TextView option, boolean selected) {
        // The selected option gets the main-color stroke and text, and the other gets the trivial
        // color.
        option.setBackground(selected ? getContext().getDrawable(R.drawable.bg_stroke_color_main_radius5) : getContext().getDrawable(R.drawable.bg_stroke_color_text_trivial_radius5));
        option.setTextColor(selected ? getContext().getResources().getColor(R.color.colorMainColor) : getContext().getResources().getColor(R.color.colorTextTrivial));
    }

    private void refreshByType() {
        // A null type goes to the error state. Types other than PURCHASE and ACTIVITY leave the
        // loading state bindItem set: progress bar visible, both groups hidden.
        if(goodsItem.getType()==null){
            showLoadError();
            return;
        }
        switch (goodsItem.getType()) {
            case PURCHASE:
                loadPrices();
                break;
            case ACTIVITY:
                showActivityDesc(goodsItem.getDesc(), goodsItem.getLink());
                break;
            default:
                break;
        }
    }

    private void refreshPurchase() {
        // Both a null and an empty response count as a load failure.
        if (NullCheckUtils.isNullOrEmpty(priceOptions)) {
            showLoadError();
        } else {
            showPurchaseOptions();
        }
    }

    private void showLoadError() {
        pbMallPurchase.setVisibility(View.GONE);
        tvMallGetNow.setVisibility(GONE);
        clMallDescGroup.setVisibility(View.VISIBLE);
        clMallPurchaseGroup.setVisibility(GONE);
        tvMallDesc.setVisibility(View.VISIBLE);
        tvMallDesc.setText("商品数据获取失败");
        // The error text is set on the description view, but hiding this whole layout with GONE
        // also hides that view.
        setVisibility(GONE);

    }

    /**
     * Converts the 1-based selection into a list entry. For example, selectedOption 2 with a
     * one-price list returns null, and so does any value other than 1 or 2.
     */
    private GoodsPriceBean getCurrentSelectOption() {
        if (NullCheckUtils.isNullOrEmpty(priceOptions)) {
            return null;
        }
        GoodsPriceBean option;
        switch (selectedOption) {
            case 1:
                option = priceOptions.get(0);
                break;
            case 2:
                if (priceOptions.size() < 2) {
                    return null;
                }
                option = priceOptions.get(1);
                break;
            default:
                option = null;
                break;
        }
        return option;
    }

    //加载商品价格
    private void loadPrices() {
        // On success the result replaces priceOptions and refreshPurchase chooses between the
        // options and the error state; any error code goes straight to the error state.
        DressApi2.getDressSkuList(goodsItem.getDressId(), new DataResultCallback<List<GoodsPriceBean>>() {
            @Override
            public void onSuccess(List<GoodsPriceBean> result) {
                super.onSuccess(result);
                priceOptions = result;
                refreshPurchase();
            }

            @Override
            public void onError(int code, Throwable errDesc) {
                super.onError(code, errDesc);
                showLoadError();
            }
        });
    }

    public MallPurchaseLayout(Context context) {
        super(context);
        bindViews(context);
    }

    public MallPurchaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public MallPurchaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns
        // this, so ButterKnife binds the @BindView fields from this view's own hierarchy.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_mall_purchase, this), this);
    }

    private void showActivityDesc(String desc, String link) {
        // The error state is used only when both values are empty. A description with an empty
        // link still shows, but tapping get-now then only logs.
        if (NullCheckUtils.isNullOrEmpty(desc) && NullCheckUtils.isNullOrEmpty(link)) {
            showLoadError();
            return;
        }
        pbMallPurchase.setVisibility(GONE);
        clMallPurchaseGroup.setVisibility(GONE);
        clMallDescGroup.setVisibility(View.VISIBLE);
        tvMallDesc.setText(desc);
        tvMallDesc.setVisibility(View.VISIBLE);
        tvMallGetNow.setVisibility(View.VISIBLE);
        activityLink = link;
        setVisibility(View.VISIBLE);
    }

    private void showPurchaseOptions() {
        if (NullCheckUtils.isNullOrEmpty(priceOptions)) {
            showLoadError();
            return;
        }
        pbMallPurchase.setVisibility(GONE);
        clMallDescGroup.setVisibility(GONE);
        clMallPurchaseGroup.setVisibility(View.VISIBLE);
        // For example, three prices show the first two, and one price hides option 2, which also
        // makes selectOption ignore taps so the selection stays 1.
        int optionsSize = priceOptions.size();
        tvMallPurchaseOption1.setVisibility(View.VISIBLE);
        GoodsPriceBean option1ItemBean = priceOptions.get(0);
        tvMallPurchaseOption1.setText(option1ItemBean.getPrice() + "/" + option1ItemBean.getDays() + "天");
        if (optionsSize > 1) {
            tvMallPurchaseOption2.setVisibility(View.VISIBLE);
            GoodsPriceBean option2ItemBean = priceOptions.get(1);
            tvMallPurchaseOption2.setText(option2ItemBean.getPrice() + "/" + option2ItemBean.getDays() + "天");
        } else {
            tvMallPurchaseOption2.setVisibility(GONE);
        }
        if (hideSendButton) {
            tvMallSendBtn.setVisibility(GONE);
        } else {
            tvMallSendBtn.setVisibility(View.VISIBLE);
        }
        tvMallPurchaseBtn.setVisibility(View.VISIBLE);

        // Makes the layout visible again, since an earlier error may have set it to GONE.
        setVisibility(View.VISIBLE);
    }


    //确认购买
    private void confirmPurchase() {
        // A null result covers an empty list, an out-of-range selection, and option 2 chosen while
        // only one price exists.
        GoodsPriceBean purchaseOption = getCurrentSelectOption();
        if (purchaseOption == null) {
            Toaster.showShortToast("请选择购买项");
            return;
        }
        String goodsTypeName;
        // Types other than avatar frame and mount get an empty label, so the message reads with no
        // type word after the name.
        switch (goodsType) {
            case AVATAR_FRAME:
                goodsTypeName = "头像框";
                break;
            case MOUNT:
                goodsTypeName = "座驾";
                break;
            default:
                goodsTypeName = "";
                break;

        }
        // For example, name X, 30 days and price 100 on an avatar frame give 购买【X】头像框 有效期30天
        // 需支付100金币，是否确认购买？
        String deleteConfirmMessage = "购买【" + goodsItem.getName() + "】" + goodsTypeName + " 有效期" + purchaseOption.getDays() + "天 需支付" + purchaseOption.getPrice() + "金币，是否确认购买？";
        // Only the confirm button calls buyDress, passing the option's sku id and the current user
        // id; the cancel button has no listener.
        BaseMessageDialog confirmPurchaseDialog = new BaseMessageDialog(getContext(), null, deleteConfirmMessage, "确认购买", "我再想想", new OnClickListener() {
            @Override
            public void onClick(View v) {
                DressApi2.buyDress(purchaseOption.getSkuId(), UserInfoManager.getInstance().getUserId(), new DataResultCallback() {
                    @Override
                    public void onError(int code, Throwable errDesc) {
                        super.onError(code, errDesc);
                        // This method shows a toast only when the error message is empty; with a
                        // non-empty message it does nothing beyond super.onError.
                        if (NullCheckUtils.isNullOrEmpty(errDesc.getMessage())) {
                            Toaster.showShortToast("购买失败");
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        Toaster.showShortToast("购买成功");
                    }
                });
            }
        }, null);
        confirmPurchaseDialog.showPopupWindow();
    }

    /**
     * 选择购买项样式更新
     */
    private void selectOption(int optionClickPos) {
        // A hidden option 2 means a single price, so both taps and events from other instances are
        // ignored.
        if (tvMallPurchaseOption2.getVisibility() == GONE) {
            return;
        }
        selectedOption = optionClickPos;
        // A value other than 1 or 2 is still stored but changes no style, and
        // getCurrentSelectOption then returns null.
        switch (optionClickPos) {
            case 1:
                setOptionStyle(tvMallPurchaseOption1, true);
                setOptionStyle(tvMallPurchaseOption2, false);
                break;
            case 2:
                setOptionStyle(tvMallPurchaseOption1, false);
                setOptionStyle(tvMallPurchaseOption2, true);
                break;
        }
    }

    /**
     * Resets the view to the loading state before branching. Both buttons take the same label from
     * the item, and only the one matching the item's type is shown later.
     */
    public void bindItem(GoodsItemBean item, boolean hideSendButton) {
        goodsItem = item;
        goodsType = item.getGoodsType();
        this.hideSendButton = hideSendButton;
        pbMallPurchase.setVisibility(View.VISIBLE);
        clMallPurchaseGroup.setVisibility(GONE);
        clMallDescGroup.setVisibility(GONE);
        tvMallPurchaseBtn.setText(item.getBarOperateBtnString());
        tvMallGetNow.setText(item.getBarOperateBtnString());
        refreshByType();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps only on-screen instances in
        // sync. EventBus requires the @Subscribe method below for registration to succeed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MallPurchaseLayoutEvent event) {
        // Runs on the main thread for every posted event, including those this same instance
        // posted after already applying the selection.
        selectOption(event.getOptionClickPos());
    }

    @OnClick({R.id.tv_mall_purchase_option1, R.id.tv_mall_purchase_option2, R.id.tv_mall_get_now, R.id.tv_mall_send_btn,R.id.tv_mall_purchase_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mall_get_now:
                // An empty link occurs when an ACTIVITY item had only a description.
                if (NullCheckUtils.isNullOrEmpty(activityLink)) {
                    Logger.wtf("无活动链接可跳转");
                    return;
                }
                SchemeHandler.INSTANCE.handleUrl(getContext(), activityLink);
                break;
            case R.id.tv_mall_purchase_btn:
                confirmPurchase();
                break;
            case R.id.tv_mall_purchase_option1:
                selectOption(1);
                // The local update comes first, and the post then aligns every other attached
                // instance to the same option.
                EventBus.getDefault().post(new MallPurchaseLayoutEvent(1));
                break;
            case R.id.tv_mall_purchase_option2:
                selectOption(2);
                EventBus.getDefault().post(new MallPurchaseLayoutEvent(2));
                break;
            // The send screen gets the item with the current selection, which is null when nothing
            // valid is selected.
            case R.id.tv_mall_send_btn:
                //赠送
                Jumper.openSendGoods(getContext(),new GoodsAndPriceBean(goodsItem,getCurrentSelectOption()));
                break;
            default:
                break;
        }

    }

    /**
     * Shorthand for bindItem with the send button shown.
     */
    public void setViewData(GoodsItemBean item) {
        bindItem(item, false);
    }

    public void setOnBalanceNotEnoughListener(BalanceNotEnoughListener balanceNotEnoughListener) {
    }

    public interface BalanceNotEnoughListener {
    }
}
