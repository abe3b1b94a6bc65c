/*
 * Shows a centered popup with one tappable text row per option string and divider lines between
 * the rows. Each row gets a fresh view id, and optionIds records these ids in option order. A
 * click maps the id back to the option's position, passes that position to OnOptionClickListener,
 * and then closes the popup.
 */
package com.almefen.dating.dialog.menu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;

import java.util.ArrayList;
import java.util.List;

public class FloatMenuDialog extends BasePopupDialog{
    
    @BindView(R.id.ll_option_list)
    LinearLayout llOptionList;

    private List<String>                       options ;
    /**
     * Parallel to options: entry i is the view id of row i. A click is turned back into a position
     * through this list.
     */
    private List<Integer>                      optionIds ;
    private OnOptionClickListener              optionListener ;
    /**
     * When true, the popup closes after the listener handles a click.
     */
    private boolean  dismissOnClick = true ;

    public FloatMenuDialog(Context context, List<String> options, OnOptionClickListener optionListener) {
        super(context);
        this.optionIds = new ArrayList<>() ;
        this.options = options ;
        this.optionListener = optionListener ;
        onCreateContentView();
    }
    
    /**
     * Same setup as the Context constructor, but hands the base class a Dialog instead.
     */
    public FloatMenuDialog(Dialog dialog, List<String> options, OnOptionClickListener optionListener) {
        super(dialog) ;
        this.optionIds = new ArrayList<>() ;
        this.options = options ;
        this.optionListener = optionListener ;
        onCreateContentView();
    }

    private View createDivider() {
        View  divider = new View(context) ;
        // A full-width line whose height is the dp_0_5 dimension in pixels.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getDim(R.dimen.dp_0_5)));
        divider.setBackgroundColor(Color.parseColor("#382854"));
        return divider ;
    }
    
    private TextView createOptionView(String content , int optionId) {
        TextView tvOption = new TextView(context) ;
        tvOption.setText(content);
        tvOption.setTextColor(getColor(R.color.colorTextAccent));
        // getDim already returns pixels, so the size is given in PX to avoid scaling it a second
        // time.
        tvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX ,getDim(R.dimen.sp_14));
        int  padding = (int) getDim(R.dimen.dp_32) ;
        int vPadding = (int) getDim(R.dimen.dp_12) ;
        tvOption.setPadding(padding , vPadding , padding ,vPadding);
        tvOption.setGravity(Gravity.CENTER);
        tvOption.setId(optionId);
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionListener == null) {
                    Logger.wtf("FloatMenuDialog", "genOption", "onOptionClickListener is null") ;
                }
                else {
                    // Finds the clicked id in optionIds. For example, if the ids are 101 and 102,
                    // a click on 102 reports position 1.
                    optionListener.onOptionClick(optionIds.indexOf(view.getId()));
                    if (dismissOnClick) {
                        FloatMenuDialog.this.dismiss() ;
                    }
                }
            }
        }) ;
        tvOption.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tvOption ;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_option_list;
    }

    @Override
    protected void init() {
        // With no options the list stays empty and only a log line is written.
        if (NullCheckUtils.isNullOrEmpty(options)) {
            Logger.wtf("FloatMenuDialog", "initView", "options is invalid") ;
            return ;
        }
        setBackgroundColor(getColor(R.color.blackTrans20));
        setPopupGravity(Gravity.CENTER);
        for (final String optionText : options) {
			// Each id is generated so that it is unique among the views. That keeps the
			// id-to-position lookup unambiguous.
			final int optionId = View.generateViewId() ;
            this.optionIds.add(optionId) ;
            llOptionList.addView(createOptionView(optionText , optionId));
            // Adds a divider after every row except the last. For example, three options give two
            // dividers.
            if (options.size() != 1 && options.indexOf(optionText) != (options.size() - 1)) {
                //不是只有一个选项   且不是最后一个选项
                llOptionList.addView(createDivider());
            }
        }
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }


    /**
     * Receives the zero-based position of the clicked option in the options list.
     */
    public static interface  OnOptionClickListener {

        void onOptionClick(int position) ;

    }

}
