// Stand-in for MagicIndicator (not served): a text title in the normal or the selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Truncates, where MagicIndicator rounds; unlike it, no single line or end ellipsis is set
        // here.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density); // titles stand apart
        setPadding(pad, 0, pad, 0);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    @Override
    public void a(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void c(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void d(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
