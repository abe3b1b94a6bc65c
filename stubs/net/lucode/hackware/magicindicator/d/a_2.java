// Stand-in for MagicIndicator (not served): a navigator that MagicIndicator shows; e() attaches it, f() detaches it.
package net.lucode.hackware.magicindicator.d;

/**
 * Lacks MagicIndicator's notifyDataSetChanged, which its navigator interface declares.
 */
public interface a_2 {
    void e();

    void f();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
