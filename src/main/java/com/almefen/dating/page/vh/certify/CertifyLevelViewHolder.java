/*
 * Binds a certification form row with two values, a game ID and a game level. Each value comes
 * from one of the two entries in the bound option's list. An entry with a level list makes its
 * field pick-only: tapping opens a picker built from the level names, and the chosen text and its
 * id are stored. Without a level list, the user types into the field directly. After setViewData
 * has run, buildGameIdArgs and buildGameLevelArgs read back each field's mode, picked id and text,
 * and a keyboard observer tracks whether the keyboard is visible so it can be hidden before the
 * level picker opens.
 */
package com.almefen.dating.page.vh.certify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonor.base.bean.CertifyDynamicOption;
import com.ralnonor.base.bean.CertifyListBean;
import com.ralnonor.base.bean.CertifyOptionBean;
import com.ralnonor.shiguang.R;
import com.quararen.ut.KeyboardUtils;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.SoftKeyboardObserver;
import com.almefen.dating.util.OldLogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-row state lives in the selectable flags, the picked ids and keyboardVisible; setViewData
 * rewrites the flags for each bound option but never resets the picked ids, so they keep this
 * holder's last picker result.
 */
public class CertifyLevelViewHolder extends BaseViewHolder<CertifyDynamicOption> {

    /**
     * Section heading, filled from the option's level title, or empty text when that title is
     * null.
     */
    @BindView(R.id.tv_certifying_level_title)
    TextView  tvCertifyingLevelTitle;
    /**
     * Label for list entry 0, the game-ID field.
     */
    @BindView(R.id.tv_certifying_game_id_title)
    TextView  tvCertifyingGameIdTitle;
    /**
     * Label for list entry 1, the game-level field.
     */
    @BindView(R.id.tv_certifying_game_level_title)
    TextView  tvCertifyingGameLevelTitle;
    /**
     * Holds typed text or the name picked for entry 0, depending on gameIdSelectable;
     * buildGameIdArgs sends its text as content.
     */
    @BindView(R.id.et_certifying_game_id)
    EditText  etCertifyingGameId;
    /**
     * Holds typed text or the name picked for entry 1, depending on gameLevelSelectable;
     * buildGameLevelArgs sends its text as content.
     */
    @BindView(R.id.et_certifying_game_level)
    EditText  etCertifyingGameLevel;
    /** 游戏Id是否可选,默认不可选,如果可选则是列表形式,否则是可编辑 */
    private boolean             gameIdSelectable     = false;
    /** 游戏等级是否可选,默认不可选,如果可选则是列表形式,否则是可编辑 */
    private boolean             gameLevelSelectable  = false;
    /** 选项选择器 */
    private OptionsPickerView   levelPicker          = null;
    /** 选中的游戏的Id */
    private int                 selectedGameId       = -1;
    /** 选中的游戏等级的Id */
    private int                 selectedGameLevelId  = -1;
    /** 当前键盘是否显示 */
    private boolean             keyboardVisible      = false;

    /**
     * Inflates the row layout, binds the annotated views, then keeps the given context; the picker
     * needs it, and keyboard tracking and hiding only work when it is an Activity.
     */
    public CertifyLevelViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_level);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /** 选择级别的弹框,每次按传入的回调重新创建 */
    private void showLevelPicker(List<String> options, OnOptionsSelectListener listener) {
        // A fresh builder and picker are made on every call, so levelPicker always refers to the
        // latest picker and each listener closes over its own item list.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, listener);
        optionsPickerBuilder.h(20)
                .m(14)
                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                .setSelectOptions(0, 1)
                .i(getColor(R.color.colorPickerDivider))
                .e(getColor(R.color.colorPickerBackground))
                .r(getColor(R.color.colorPickerBackground))
                .f(getColor(R.color.colorPickerNegative))
                .n(getColor(R.color.colorPickerPositive))
                .p(getColor(R.color.colorPickerSelected))
                .q(getColor(R.color.colorPickerUnSelect))
                .c(false)
                .b(false)
                .setLabels(null,null,null)
                .d(0x66000000);
        levelPicker = optionsPickerBuilder.build();
        // Only one column of options is supplied, so the listener's first index is a position in
        // options.
        levelPicker.setPicker(options);
        levelPicker.w();
    }

    /**
     * Packs the game-ID field state for another screen: isEditable is the inverse of
     * gameIdSelectable, title comes from entry 0, id is the picked id or -1 if nothing was picked,
     * and content is the field text. For example, with a level list present and its third option
     * picked, isEditable is false and id is that option's getId(). Requires bound data with a
     * non-null list.
     */
    public Bundle buildGameIdArgs() {
        Bundle args = new Bundle();
        args.putBoolean("isEditable", !gameIdSelectable);
        args.putString("title", getData().getList().get(0).getTitle());
        args.putInt("id", selectedGameId);
        args.putString("content", etCertifyingGameId.getText().toString());
        return args;
    }

    /**
     * Same packing as buildGameIdArgs, but for the level field, list entry 1 and
     * selectedGameLevelId.
     */
    public Bundle buildGameLevelArgs() {
        Bundle args = new Bundle();
        args.putBoolean("isEditable", !gameLevelSelectable);
        args.putString("title", getData().getList().get(1).getTitle());
        args.putInt("id", selectedGameLevelId);
        args.putString("content", etCertifyingGameLevel.getText().toString());
        return args;
    }

    @Override
    public void setViewData(CertifyDynamicOption data) {
        super.setViewData(data);
        if (data == null) {
            Logger.attention("CertifyLevelViewHolder -> setViewData -> 'data' is null");
            return;
        }
        // Null titles and placeholders are replaced with empty strings on the data object itself,
        // so later reads such as the title in buildGameIdArgs get "" instead of null.
        if (data.getLevelTitle() == null) {
            data.setLevelTitle("");
        }
        tvCertifyingLevelTitle.setText(data.getLevelTitle());
        if (data.getList() == null) {
            Logger.attention("CertifyLevelViewHolder -> setViewData -> data.getList is null");
            return;
        } else {
            // A list that does not hold exactly two entries is logged and skipped before the
            // field titles, hints and selectable flags are set.
            if (data.getList().size() != 2) {
                Logger.attention("CertifyLevelViewHolder -> setViewData -> data.getList().size() is unexpected."
                                         + "size = " + data.getList().size());
                return;
            }
            List<CertifyOptionBean> certifyOptionBeans = data.getList();
            CertifyOptionBean certifyOptionBeanGameId = certifyOptionBeans.get(0);
            if (certifyOptionBeanGameId.getTitle() == null) {
                certifyOptionBeanGameId.setTitle("");
            }
            tvCertifyingGameIdTitle.setText(certifyOptionBeanGameId.getTitle());
            if (certifyOptionBeanGameId.getPlaceholder() == null) {
                certifyOptionBeanGameId.setPlaceholder("");
            }
            etCertifyingGameId.setHint(certifyOptionBeanGameId.getPlaceholder());

            // Any non-null level list, even an empty one, switches the field to pick mode: it
            // cannot take focus or show a cursor, so a tap opens the picker instead of starting to
            // type.
            if (certifyOptionBeanGameId.getLevelList() == null) {
                etCertifyingGameId.setFocusable(true);
                etCertifyingGameId.setCursorVisible(true);
                gameIdSelectable = false;
            } else {
                etCertifyingGameId.setFocusable(false);
                etCertifyingGameId.setCursorVisible(false);
                gameIdSelectable = true;
            }

            // Entry 1 follows the same rules as entry 0, writing to the level label, level field
            // and gameLevelSelectable.
            CertifyOptionBean certifyOptionBeanGameLevel = certifyOptionBeans.get(1);
            if (certifyOptionBeanGameLevel.getTitle() == null) {
                certifyOptionBeanGameLevel.setTitle("");
            }
            tvCertifyingGameLevelTitle.setText(certifyOptionBeanGameLevel.getTitle());
            if (certifyOptionBeanGameLevel.getPlaceholder() == null) {
                certifyOptionBeanGameLevel.setPlaceholder("");
            }
            etCertifyingGameLevel.setHint(certifyOptionBeanGameLevel.getPlaceholder());

            if (certifyOptionBeanGameLevel.getLevelList() == null) {
                etCertifyingGameLevel.setFocusable(true);
                etCertifyingGameLevel.setCursorVisible(true);
                gameLevelSelectable = false;
            } else {
                etCertifyingGameLevel.setFocusable(false);
                etCertifyingGameLevel.setCursorVisible(false);
                gameLevelSelectable = true;
            }
        }
        // This is reached only when every check above passed, so an early return also skips
        // registering the observer; its callbacks keep keyboardVisible current for the level
        // branch of onViewClicked.
        if (context instanceof Activity) {
            SoftKeyboardObserver.observe((Activity) context, new SoftKeyboardObserver.KeyboardListener() {
                @Override
                public void onKeyboardShown(int keyboardHeight) {
                    keyboardVisible = true;
                }

                @Override
                public void onKeyboardHidden(int keyboardHeight) {
                    keyboardVisible = false;
                }
            });
        } else {
            Logger.attention("context is not instanceof Activity");
        }
    }

    /**
     * Both fields come here. In typing mode a tap only requests focus. In pick mode it rebuilds
     * the option names from that entry's level list and opens a new picker.
     */
    @OnClick({R.id.et_certifying_game_id,
              R.id.et_certifying_game_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_certifying_game_id: {
                // Typing mode: the field is focusable, so giving it focus is all the tap needs to
                // do.
                if (!gameIdSelectable) {
                    etCertifyingGameId.requestFocus();
                    return;
                }
                CertifyDynamicOption certifyingDynamicOption = getData();
                if (certifyingDynamicOption == null) {
                    OldLogHelper.logAttention("CertifyLevelViewHolder -> onViewClicked -> certifyingDynamicOption is null");
                    return;
                }
                if (certifyingDynamicOption.getList() == null) {
                    OldLogHelper.logAttention("CertifyingLevelVh -> onViewClicked -> certifyDynamicOption.getList() is null");
                    return;
                }
                // Names are collected in level-list order, so picker index i maps back to
                // getLevelList().get(i) in the callback.
                final List<String> items = new ArrayList<>();
                CertifyOptionBean certifyOptionBean = certifyingDynamicOption.getList().get(0);
                if (certifyOptionBean.getLevelList() == null) {
                    OldLogHelper.logAttention("CertifyingLevelVh -> onViewClicked -> certifyOptionBean.getLevelList() is null.");
                    return;
                }
                for (CertifyListBean certifyListBean : certifyOptionBean.getLevelList()) {
                    items.add(certifyListBean.getLevel());
                }
                showLevelPicker(items, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // For example, choosing index 1 shows items.get(1) and stores
                        // getLevelList().get(1).getId() as selectedGameId.
                        etCertifyingGameId.setText(items.get(options1));
                        selectedGameId = certifyingDynamicOption.getList().get(0).getLevelList().get(options1).getId();
                    }
                });
            } break;
            case R.id.et_certifying_game_level: {
                if (!gameLevelSelectable) {
                    etCertifyingGameLevel.requestFocus();
                    return;
                }
                CertifyDynamicOption certifyingDynamicOption1 = getData();
                if (certifyingDynamicOption1 == null) {
                    OldLogHelper.logAttention("CertifyLevelViewHolder -> onViewClicked -> certifyingDynamicOption1 is null");
                    return;
                }
                if (certifyingDynamicOption1.getList() == null) {
                    OldLogHelper.logAttention("CertifyingLevelVh -> onViewClicked -> certifyDynamicOption1.getList() is null");
                    return;
                }
                // Built the same way as the game-ID list, from entry 1's level list.
                final List<String> items = new ArrayList<>();
                CertifyOptionBean certifyOptionBean1 = certifyingDynamicOption1.getList().get(1);
                if (certifyOptionBean1.getLevelList() == null) {
                    OldLogHelper.logAttention("CertifyingLevelVh -> onViewClicked -> certifyOptionBean1.getLevelList() is null.");
                    return;
                }
                for (CertifyListBean certifyListBean : certifyOptionBean1.getLevelList()) {
                    items.add(certifyListBean.getLevel());
                }
                // If the observer last reported the keyboard as shown, it is hidden before the
                // level picker opens; this needs an Activity context and is only logged otherwise.
                if (keyboardVisible) {
                    if (!(context instanceof Activity)) {
                        OldLogHelper.logAttention("context is not instanceof activity");
                    } else {
                        KeyboardUtils.hideKeyboard((Activity) context);
                    }
                }
                showLevelPicker(items, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        etCertifyingGameLevel.setText(items.get(options1));
                        // The picked index maps to the same position in entry 1's level list,
                        // whose id becomes selectedGameLevelId.
                        selectedGameLevelId = certifyingDynamicOption1.getList().get(1).getLevelList().get(options1).getId();
                    }
                });
            } break;
        }
    }
}
