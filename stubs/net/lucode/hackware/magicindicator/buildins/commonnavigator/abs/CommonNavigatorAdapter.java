// Stand-in for MagicIndicator (not served): the adapter of a CommonNavigator under its plain names.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a_2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2;

public abstract class CommonNavigatorAdapter extends a_2 {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);

    @Override
    public int a() {
        return getCount();
    }

    @Override
    public c b(Context context) {
        return getIndicator(context);
    }

    @Override
    public d_2 c(Context context, int index) {
        return getTitleView(context, index);
    }
}
