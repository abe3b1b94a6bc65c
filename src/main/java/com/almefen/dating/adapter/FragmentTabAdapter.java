/*
 * Backs a fragment pager with a caller-supplied list of fragments, and can wipe the pager back to
 * empty. setFragments only swaps the list reference, and getCount and getItem read from that list.
 * reset first removes every fragment held by the manager given at construction, then installs an
 * empty list and notifies the pager. findFragment looks up a page's fragment by the tag the pager
 * framework gives to fragments it adds.
 */
package com.almefen.dating.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public FragmentTabAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentManager = fm;
    }

    /**
     * Removes the first fragment, then recurses until the manager reports none.
     * commitNowAllowingStateLoss applies each removal synchronously, so getFragments has already
     * shrunk before the next call and the recursion ends.
     */
    private void removeAllFragments() {
        if (fragmentManager == null) {
            return;
        }

        if (NullCheckUtils.isNullOrEmpty(fragmentManager.getFragments())) {
            return;
        }

        fragmentManager.beginTransaction()
                .remove(fragmentManager.getFragments().get(0)).commitNowAllowingStateLoss();
        removeAllFragments();
    }

    public void reset() {
        if (fragmentManager == null) {
            return;
        }
        removeAllFragments();
        fragments = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * pageId is the pager view's id, so id 7 and position 1 give the tag "android:switcher:7:1". A
     * negative position or a missing manager returns null.
     */
    public Fragment findFragment(int pageId, int position) {
        if (fragmentManager != null && position >= 0) {
            return fragmentManager.findFragmentByTag("android:switcher:" + pageId + ":" + position);
        }
        return null;
    }

    /**
     * Stores the reference only and does not call notifyDataSetChanged.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return NullCheckUtils.isNullOrEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (NullCheckUtils.isNullOrEmpty(fragments)) {
            return null;
        }
        // A position past the end yields null rather than an exception.
        if (fragments.size() <= position) {
            return null;
        }
        return fragments.get(position);
    }

}
