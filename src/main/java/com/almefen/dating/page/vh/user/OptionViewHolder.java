/*
 * Binds one settings row whose type picks what is shown: type 0 is an option that shows either a
 * switch or a description with a chevron, type 1 shows only a notice, and any other type shows a
 * bold upgrade message. Binding records hasSwitch and hasSelectOptions, and onViewClicked later
 * reads them to decide whether a row tap opens the select listener, toggles the switch through
 * SelfApi, or follows the item's link. For cache-cleaning links, the description comes from an
 * asynchronous cache-size calculation instead of the item text, and refresh repeats that lookup.
 */
package com.almefen.dating.page.vh.user;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.almefen.dating.MainApplication;
import com.almefen.dating.api.SelfApi;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.OptionBean;
import com.almefen.dating.bean.common.OptionOptionBean;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.util.image.UriSchemeUtils;


import java.util.List;

public class OptionViewHolder extends BaseViewHolder<OptionBean> {

    @BindView(R.id.tv_option_item_name)
    TextView tvOptionItemName;
    @BindView(R.id.tv_option_item_desc)
    TextView tvOptionItemDesc;
    @BindView(R.id.iv_option_item_more)
    ImageView ivOptionItemMore;
    @BindView(R.id.switch_option_item)
    SwitchButton switchOptionItem;
    @BindView(R.id.tv_option_notice)
    TextView tvOptionNotice;
    @BindView(R.id.divider_option)
    View dividerOption;
    @BindView(R.id.constraintLayout_option_item)
    ConstraintLayout clOptionRoot;
    @BindView(R.id.tv_option_item_content)
    TextView tvOptionItemContent;
    /**
     * Gets the row's select name and option list when a row with select options is tapped; when it
     * is null, such taps do nothing.
     */
    private final OptionSelectListener listener;

    /**
     * These decide what a row click does. Both are cleared on every bind and set only while
     * binding type 0, and hasSelectOptions only when the row has no switch.
     */
    private boolean hasSwitch = false;
    private boolean hasSelectOptions = false;

    public OptionViewHolder(@NonNull ViewGroup parent, OptionSelectListener listener) {
        super(parent, R.layout.item_option);
        this.listener = listener;
    }

    /**
     * Shows the item's description; for "clean" links the cache size is calculated and shown instead.
     */
    private void refreshDescription() {
        String desc = "";
        ECacheCategory dataCategory = null;
        // An empty or null link becomes Uri.EMPTY, so getHost and getPath below always have a Uri
        // to work on.
        Uri uri = NullCheckUtils.isNullOrEmpty(getData().getLink()) ? Uri.EMPTY : Uri.parse(getData().getLink());
        // Only app-scheme links whose host is clean take the cache branch: path /mv selects the MV
        // cache, and any other path or an empty one selects the image cache.
        if (UriSchemeUtils.isAppSchemeUrl(getData().getLink()) && "clean".equals(uri.getHost())) {
            if (!NullCheckUtils.isNullOrEmpty(uri.getPath())) {
                if ("/mv".equals(uri.getPath())) {
                    dataCategory = ECacheCategory.MV;
                } else {
                    dataCategory = ECacheCategory.GLIDE_IMAGE_CACHE;
                }
            } else {
                dataCategory = ECacheCategory.GLIDE_IMAGE_CACHE;
            }
        } else {
            desc = getData().getDesc();
        }

        // In the cache branch desc stays empty, so the block below first hides the description; it
        // reappears only when the size callback posts a non-empty size.
        if (dataCategory != null) {
            CacheManager.calculateCacheSize(dataCategory, new Callback<Long>() {
                @Override
                public void onSuccess(Long data) {
                    String sizeText = FileUtils.formatSize(data);
                    if (tvOptionItemDesc != null) {
                        // Posting to the view runs the update on the UI thread, whatever thread
                        // the callback arrived on.
                        tvOptionItemDesc.post(new Runnable() {
                            @Override
                            public void run() {
                                // The holder may have been rebound by the time this runs, so the
                                // current item's host is checked again; this keeps a size from
                                // landing on a row that is not a clean link.
                                if (getData() != null && !NullCheckUtils.isNullOrEmpty(getData().getLink()) &&
                                        "clean".equals(Uri.parse(getData().getLink()).getHost())) {
                                    if (!NullCheckUtils.isNullOrEmpty(sizeText)) {
                                        tvOptionItemDesc.setText(sizeText);
                                        tvOptionItemDesc.setVisibility(View.VISIBLE);
                                    } else {
                                        tvOptionItemDesc.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });

                    }

                }
            });
        }

        if (tvOptionItemDesc != null) {
            if (!NullCheckUtils.isNullOrEmpty(desc)) {
                tvOptionItemDesc.setText(desc);
                tvOptionItemDesc.setVisibility(View.VISIBLE);
            } else {
                tvOptionItemDesc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setViewData(OptionBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }

        // Both flags are reset before the type switch, so a recycled holder bound to type 1 or an
        // unsupported type keeps no click behaviour from an earlier item.
        hasSwitch = false;
        hasSelectOptions = false;
        dividerOption.setVisibility(data.isShowDivider() ? View.VISIBLE : View.GONE);
        ivOptionItemMore.setVisibility(data.isShowMoreIcon() ? View.VISIBLE : View.GONE);

        switch (data.getType()) {
            case 0:
                String title = data.getTitle();
                if (title == null) {
                    title = "";
                }
                tvOptionItemName.setText(title);

                tvOptionItemName.setTypeface(Typeface.DEFAULT);
                tvOptionItemName.setVisibility(View.VISIBLE);

                // The content line shows only when it is non-empty, and the name's top margin
                // below follows the same test: 0 without content, dp_12 with it.
                tvOptionItemContent.setVisibility(NullCheckUtils.isNullOrEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
                tvOptionItemContent.setText(data.getContent());

                // Cloning copies every current constraint of clOptionRoot, so applyTo changes only
                // the name's top margin and leaves the rest as it was.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(clOptionRoot);
                constraintSet.setMargin(tvOptionItemName.getId(), ConstraintSet.TOP, NullCheckUtils.isNullOrEmpty(data.getContent()) ? 0 : (int) getDimension(R.dimen.dp_12));
                constraintSet.applyTo(clOptionRoot);

                // A non-empty switch name turns the row into a toggle: the switch replaces the
                // description and the chevron, overriding the isShowMoreIcon setting applied
                // above.
                hasSwitch = !NullCheckUtils.isNullOrEmpty(data.getSwitchName());
                if (hasSwitch) {
                    switchOptionItem.setVisibility(View.VISIBLE);
                    tvOptionItemDesc.setVisibility(View.GONE);
                    ivOptionItemMore.setVisibility(View.GONE);
                    switchOptionItem.setChecked(data.isSwitchON());
                } else {
                    // Rows without a switch always show the chevron here, whatever isShowMoreIcon
                    // said.
                    ivOptionItemMore.setVisibility(View.VISIBLE);
                    switchOptionItem.setVisibility(View.GONE);
                    hasSelectOptions = !NullCheckUtils.isNullOrEmpty(data.getSelectOptions());

                    refreshDescription();

                    // Normalises the colour: empty gives "#999999", "FF0000" becomes "#FF0000",
                    // and a value that already contains "#" is used as it is.
                    String descColor = data.getDescColor();
                    if (NullCheckUtils.isNullOrEmpty(descColor)) {
                        descColor = "#999999";
                    } else if (!descColor.contains("#")) {
                        descColor = "#" + descColor;
                    }
                    tvOptionItemDesc.setTextColor(Color.parseColor(descColor));
                }
                break;
            case 1:
                // Notice rows hide the name, description, switch and chevron; the divider still
                // follows isShowDivider.
                showNotice(data.getTitle());
                break;
            default:
                showUnsupported();
        }
    }

    @OnClick({R.id.switch_option_item, R.id.constraintLayout_option_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_option_item:
                toggleSwitch();
                break;
            case R.id.constraintLayout_option_item:
                // Order of a row tap: select options first, then the switch, then the link. A row
                // with none of these does nothing.
                if (hasSelectOptions) {
                    if (listener != null) {
                        listener.onSelect(getData().getSelectName(), getData().getSelectOptions());
                    }
                } else {
                    if (hasSwitch) {
                        toggleSwitch();
                    } else {
                        if (!NullCheckUtils.isNullOrEmpty(getData().getLink())) {
                            // The link is handled with the application context, not the holder's
                            // context.
                            SchemeHandler.INSTANCE.handleUri(MainApplication.getAppContext(), Uri.parse(getData().getLink()));
                        }
                    }
                }
        }
    }

    private void toggleSwitch() {
        // A hidden switch, as on notice rows, unsupported rows and type 0 rows without a switch
        // name, means there is nothing to toggle.
        if (!switchOptionItem.isShown()) {
            return;
        }
        // currentState ^ 1 sends the opposite of the stored state: 1 sends 0, and 0 sends 1. Both
        // callbacks then set the widget explicitly from currentState.
        final int currentState = (getData().isSwitchON() ? 1 : 0);
        SelfApi.switchSetting(getData().getSwitchName(), currentState ^ 1, new DataResultCallback<Object>() {
            @Override
            public void onError(int errNo, Throwable throwable) {
                super.onError(errNo, throwable);
                // On error the switch goes back to its state before the tap. The "设置失败" (setting
                // failed) toast appears only when the error has no message.
                switchOptionItem.setChecked(currentState == 1);
                if (NullCheckUtils.isNullOrEmpty(throwable.getMessage())) {
                    Toaster.showShortToast("设置失败");
                }
            }

            @Override
            public void onSuccess(Object data) {
                // The bean is updated on success so the next toggle starts from the new state; for
                // example, stored 0 becomes 1 and the switch is checked.
                getData().setSwitchON(currentState == 0 ? 1 : 0);
                switchOptionItem.setChecked(currentState == 0);
                Toaster.showShortToast("设置成功");
            }
        });
    }

    private void showNotice(String notice) {
        switchOptionItem.setVisibility(View.GONE);
        tvOptionItemName.setVisibility(View.GONE);
        tvOptionItemDesc.setVisibility(View.GONE);
        ivOptionItemMore.setVisibility(View.GONE);

        tvOptionNotice.setVisibility(View.VISIBLE);
        tvOptionNotice.setText(notice);
    }

    private void showUnsupported() {
        switchOptionItem.setVisibility(View.GONE);
        tvOptionItemName.setVisibility(View.VISIBLE);
        tvOptionItemDesc.setVisibility(View.GONE);
        ivOptionItemMore.setVisibility(View.GONE);
        tvOptionNotice.setVisibility(View.GONE);

        // The text reads "this version cannot show this item, please upgrade to the latest
        // version".
        tvOptionItemName.setText("当前版本不支持展示该项，请升级至最新版本");
        tvOptionItemName.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Lets the owner recompute the description, including the cache size, without rebinding the
     * whole row.
     */
    public void refresh() {
        refreshDescription();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvOptionNotice.setText("");
        tvOptionItemDesc.setText("");
        tvOptionItemName.setText("");
        tvOptionNotice.setVisibility(View.GONE);
    }

    /**
     * onSelect receives the item's select name as title, together with its options.
     */
    public interface OptionSelectListener {
        void onSelect(String title, List<OptionOptionBean> optionBeanList);
    }
}
