// Stand-in for MagicIndicator (not served): a scrolling row of titles built from its adapter, marking the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends HorizontalScrollView implements net.lucode.hackware.magicindicator.d.a_2 {
    private final LinearLayout titleRow;
    private final List<d_2> titles = new ArrayList<>();
    private a_2 adapter;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titleRow = new LinearLayout(context);
        addView(titleRow);
    }

    /**
     * Stored but unused here, default 0; MagicIndicator's CommonNavigator defaults it to 0.5 and
     * scrolls the selected title to that fraction of its width.
     */
    private float scrollPivotX;

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        // A null adapter throws here; MagicIndicator's CommonNavigator accepts null and clears its
        // titles.
        adapter.setObserver(this::e);
        e();
    }

    /** Builds the titles from the adapter. */
    @Override
    public void e() {
        titleRow.removeAllViews();
        titles.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.a(); i++) {
            d_2 title = adapter.c(getContext(), i);
            titles.add(title);
            titleRow.addView((View) title);
        }
        adapter.b(getContext());
        onPageSelected(Math.min(selected, Math.max(titles.size() - 1, 0)));
    }

    @Override
    public void f() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position >= 0 && position + 1 < titles.size() && positionOffset > 0) {
            titles.get(position).b(position, titles.size(), positionOffset, true);
            titles.get(position + 1).d(position + 1, titles.size(), positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).d(i, titles.size(), 1f, true);
                titles.get(i).c(i, titles.size());
            } else {
                titles.get(i).b(i, titles.size(), 1f, true);
                titles.get(i).a(i, titles.size());
            }
        }
        if (position < titles.size()) {
            View title = (View) titles.get(position);
            smoothScrollTo(title.getLeft() - getWidth() / 2 + title.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
