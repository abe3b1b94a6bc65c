// Stand-in for Youth Banner 1.4 (not served): the page animations (a: the default, which moves nothing).
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {
    public static final Class<? extends ViewPager.PageTransformer> a = b_2.class;

    @Override
    public void transformPage(View page, float position) {
    }
}
