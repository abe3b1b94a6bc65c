// Stand-in for MagicIndicator (not served): a text title whose colour moves between normal and selected as the page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.e.a_2;

/**
 * Keeps the parent's direct colour change on select and deselect, which MagicIndicator's version
 * overrides as empty.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(a_2.a(leavePercent, mSelectedColor, mNormalColor));
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(a_2.a(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void d(int index, int totalCount, float enterPercent, boolean leftToRight) {
        onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
