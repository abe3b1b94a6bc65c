// Stand-in for MagicIndicator (not served): the indicator of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

public interface c {
}
