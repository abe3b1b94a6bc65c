/*
 * Hosts the five bottom tabs and switches between them. Every label click, the launching intent
 * and every later intent all go through showTab, which keeps one fragment per tab in the tabs
 * array, adds it on first use and afterwards only hides and shows it. The static start methods put
 * the wanted tab and child index into the intent, and handleIndex reads them, picks the tab, then
 * passes a child index on to a tab that implements ChildIndexHandler. current is the state every
 * step shares, and it is -1 until the first tab is shown.
 */
package com.almefen.dating.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.page.home.MineFragment;
import com.almefen.dating.page.home.TabDiscoverFragment;
import com.almefen.dating.page.home.TabHomeFragment;
import com.almefen.dating.page.home.TabMsgFragment;
import com.almefen.dating.page.home.TabSquareFragment;
import com.ralnonor.shiguang.R;

/**
 * 主页: tabs 0 home, 1 square, 2 rooms, 3 messages, 4 mine. An index of -1 keeps the current tab.
 */
public class HomeActivity extends BaseActivity {

    private static final String KEY_INDEX = "index";
    private static final String KEY_CHILD_INDEX = "childIndex";
    private static final String TAB_TAG = "tab";
    /**
     * The order of these label ids fixes each tab's index, both for clicks and for the index
     * extra; createTab builds its fragments by the same indexes.
     */
    private static final int[] TAB_IDS = {R.id.tv_home_tab_home, R.id.tv_home_tab_square,
            R.id.tv_home_tab_room, R.id.tv_home_tab_msg, R.id.tv_home_tab_mine};

    /**
     * One slot per tab, filled lazily; a slot stays null until that tab is first shown or is
     * recovered from the fragment manager by its tag.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private int current = -1;

    /**
     * A tab whose page holds children of its own lets the shell pick one of them.
     */
    public interface ChildIndexHandler {
        void setChildIndex(int index);
    }

    public static void startWithIndex(Context context, int index) {
        startWithIndexAndChild(context, index, -1);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings a running HomeActivity to the front, removes the activities
     * above it and hands the intent to onNewIntent instead of building a new instance.
     */
    public static void startWithIndexAndChild(Context context, int index, int childIndex) {
        Intent intent = buildIntent(context, index, childIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Leaves the task as it is; only a context outside an activity gets a new task.
     */
    public static void startWithIndexNoFlags(Context context, int index) {
        Intent intent = buildIntent(context, index, -1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, int index, int childIndex) {
        return new Intent(context, HomeActivity.class).putExtra(KEY_INDEX, index).putExtra(KEY_CHILD_INDEX, childIndex);
    }

    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initCustomLayout() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        handleIndex(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first launch intent.
        setIntent(intent);
        handleIndex(intent);
    }

    private void handleIndex(Intent intent) {
        int index = intent.getIntExtra(KEY_INDEX, -1);
        // An index outside 0 to 4 keeps the current tab, and on the first call, while current is
        // -1, it falls back to tab 0. For example, index -1 with current 3 asks for tab 3 again,
        // which showTab ignores.
        showTab(index >= 0 && index < TAB_IDS.length ? index : Math.max(current, 0));
        int child = intent.getIntExtra(KEY_CHILD_INDEX, -1);
        // current is valid here because showTab has just set it or it already matched the index.
        if (child >= 0 && tabs[current] instanceof ChildIndexHandler) {
            ((ChildIndexHandler) tabs[current]).setChildIndex(child);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new TabSquareFragment();
            case 2:
                return new TabDiscoverFragment();
            case 3:
                return new TabMsgFragment();
            case 4:
                return new MineFragment();
            default:
                return new TabHomeFragment();
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // On the first switch after a recreation, the fragment manager may already hold tabs
        // restored under the tag "tab" plus index. They are picked up into the array and all but
        // the target are hidden, so no two tabs show at once and none is added twice.
        if (current >= 0) {
            transaction.hide(tabs[current]);
        } else {
            for (int i = 0; i < TAB_IDS.length; i++) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
                if (tabs[i] != null && i != index) {
                    transaction.hide(tabs[i]);
                }
            }
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.fl_home_container, tabs[index], TAB_TAG + index);
        } else {
            transaction.show(tabs[index]);
        }
        // Runs the transaction at once, so the fragment manager matches tabs before current
        // changes. It also does not throw when called after state was saved, as a call from
        // onNewIntent can be.
        transaction.commitNowAllowingStateLoss();
        current = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? Color.parseColor("#FF4081") : Color.parseColor("#333333"));
        }
    }
}
