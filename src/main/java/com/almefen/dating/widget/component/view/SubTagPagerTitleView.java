/*
 * Page title for a tab indicator that shows a tag name in a TextView and switches its text color
 * between a selected and an unselected color. Both colors are read once from resources in init.
 * The overrides a and c set one of the colors outright, while b and d pass a progress fraction and
 * both colors to a_2.a and apply the color it returns.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.e.a_2;

public class SubTagPagerTitleView extends CommonPagerTitleView {
    private TextView titleView;
    private int      unselectedColor;
    private int      selectedColor;

    public SubTagPagerTitleView(Context context, String tagName) {
        super(context);
        init(tagName);
    }

    private void init(String tagName) {
        // Inflated with no parent and then handed to setContentView, which places it in this title
        // view; the TextView is looked up in the inflated view so the tag name can be set.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_tag_pager_title_view, null);
        setContentView(inflate);
        titleView = inflate.findViewById(R.id.tv_tag);
        titleView.setText(tagName);
        unselectedColor = ContextCompat.getColor(getContext(), R.color.colorIndicatorUnSelect);
        selectedColor = ContextCompat.getColor(getContext(), R.color.colorIndicatorSelected);
    }

    @Override
    public void a(int index, int totalCount) {
        titleView.setTextColor(unselectedColor);
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) { //画入
        // Gets the same two colors as d but in the opposite order, with leavePercent as the
        // fraction.
        int color = a_2.a(leavePercent, unselectedColor, selectedColor);
        titleView.setTextColor(color);
    }

    @Override
    public void c(int index, int totalCount) {
        titleView.setTextColor(selectedColor);
    }

    @Override
    public void d(int index, int totalCount, float enterPercent, boolean leftToRight) { //画出
        // Gets the colors in the reverse order from b, with enterPercent as the fraction.
        int color = a_2.a(enterPercent, selectedColor, unselectedColor);
        titleView.setTextColor(color);
    }
}
