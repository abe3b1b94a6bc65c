// Stand-in for MagicIndicator (not served): a title of a CommonNavigator: a deselected, b leaving, c selected, d entering.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface d_2 {
    void a(int index, int totalCount);

    void b(int index, int totalCount, float leavePercent, boolean leftToRight);

    void c(int index, int totalCount);

    void d(int index, int totalCount, float enterPercent, boolean leftToRight);
}
