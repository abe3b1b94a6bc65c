/*
 * Backs a ViewPager with a fragment list supplied by the caller. The list is stored as given
 * rather than copied, so addFragment also changes the caller's list, and getCount and getItem
 * treat a null or empty list as having no pages.
 */
package com.almefen.dating.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm,  List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    /**
     * 向FragmentListPagerAdapter中添加Fragment
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // notifyDataSetChanged makes the pager call getCount again, so the appended fragment
        // becomes the last page.
        notifyDataSetChanged();
    }

    /**
     * 获取fragment的个数
     */
    @Override
    public int getCount() {
        return NullCheckUtils.isNullOrEmpty(fragments) ? 0 : fragments.size();
    }

    /**
     * 获取position对应的fragment
     */
    @Override
    public Fragment getItem(int position) {
        if (NullCheckUtils.isNullOrEmpty(fragments)) {
            return null;
        }

        // A position at or past the size returns null instead of throwing; for example, with 3
        // fragments, position 3 gives null.
        if (fragments.size() <= position) {
            return null;
        }
        return fragments.get(position);
    }
}
