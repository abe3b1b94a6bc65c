// Stand-in for MagicIndicator (not served): the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c;

/**
 * Empty here, while MagicIndicator's indicator interface declares page-scroll and position
 * callbacks.
 */
public interface IPagerIndicator extends c {
}
