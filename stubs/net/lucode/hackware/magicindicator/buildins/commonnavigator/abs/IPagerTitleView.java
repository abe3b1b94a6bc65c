// Stand-in for MagicIndicator (not served): a title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

public interface IPagerTitleView extends d_2 {
}
