/*
 * Shows a set of images in a paged viewer. The static starters put either plain URL strings or
 * ImagePreviewBean parcelables, plus a start index, into an Intent. initCustomLayout builds one
 * ImageViewerFragment per item from whichever list arrived and hands them to a FragmentTabAdapter
 * on the pager. An EventBus subscriber marks a matching bean as revoked and refreshes or replaces
 * its page. The fragments list and imagePreviewBeans must stay index-aligned for that lookup.
 * EventBus registration starts in initCustomLayout and ends in onDestroy.
 */
package com.almefen.dating.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.ImagePreviewBean;
import com.almefen.dating.bean.event.ImageMsgRevokeEvent;
import com.almefen.dating.page.preview.ImageViewerFragment;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.OverrideViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//图片预览
public class ImageViewerActivity extends BaseActivity {
    private OverrideViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Page fragments, one per image, at the same index as the item they were built from; onEvent
     * replaces entries in place.
     */
    private List<Fragment> fragments;
    /**
     * Null when the viewer was started with URLs only, since that extra is then absent, so revoke
     * events are ignored in that case.
     */
    private ArrayList<ImagePreviewBean> imagePreviewBeans;

    /**
     * Wraps the single URL in a one-element list and opens the viewer at index 0.
     */
    public static void startWithUrl(Context context, String url) {
        ArrayList<String> tmpUrls = new ArrayList<>();
        tmpUrls.add(url);
        startWithUrls(context, tmpUrls, 0);
    }

    public static void startWithUrls(Context context, ArrayList<String> urls, int pos) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // The keys "picsUrl", "imagePreviewBeanList" and "pos" must match the reads in
        // initCustomLayout.
        intent.putExtra("picsUrl", urls);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    public static void startWithPreviewBeans(Context context, ArrayList<ImagePreviewBean> imagePreviewBeans, int pos) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putParcelableArrayListExtra("imagePreviewBeanList", imagePreviewBeans);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }

    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    protected void initCustomLayout() {
        // Unregistering first stops a repeat call from registering this instance twice, which
        // EventBus reports as an error.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        viewPager = (OverrideViewPager) findViewById(R.id.viewPager_image_viewer);
        Intent intent = getIntent();
        ArrayList<String> urls = intent.getStringArrayListExtra("picsUrl");
        imagePreviewBeans = intent.getParcelableArrayListExtra("imagePreviewBeanList");
        int pos = intent.getIntExtra("pos", 0);
        // The viewer finishes with a toast only when both lists are null or empty; the return
        // keeps the pager from being built with no data.
        if (NullCheckUtils.isNullOrEmpty(urls) && NullCheckUtils.isNullOrEmpty(imagePreviewBeans)) {
            Toaster.showShortToast("数据异常");
            finish();
            return;
        }
        fragments = new ArrayList<>();
        // URLs win when both lists are present. For example, 3 URLs and 5 beans give 3 URL pages,
        // and onEvent later bails out because 3 is not 5.
        int size = NullCheckUtils.isNullOrEmpty(urls) ? imagePreviewBeans.size() : urls.size();
        for (int i = 0; i < size; i++) {
            if (NullCheckUtils.isNullOrEmpty(urls)) {
                fragments.add(ImageViewerFragment.newInstance(imagePreviewBeans.get(i)));
            } else {
                fragments.add(ImageViewerFragment.newInstance(urls.get(i)));
            }
        }
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pos);

    }

    /**
     * Runs on the main thread because it mutates fragments and calls the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageMsgRevokeEvent event) {
        if (NullCheckUtils.isNullOrEmpty(imagePreviewBeans)) return;
        if (event == null || NullCheckUtils.isNullOrEmpty(event.getMsgId())) return;
        if (NullCheckUtils.isNullOrEmpty(fragments)) return;
        // Guards the index mapping used below: a size mismatch means the pages were not built from
        // the beans.
        if (fragments.size() != imagePreviewBeans.size()) return;
        if (pagerAdapter == null) return;
        // Only the first bean whose id matches is handled, because every branch below returns.
        for (ImagePreviewBean imagePreviewBean : imagePreviewBeans) {
            // 找到需要标记已撤回的item
            if (event.getMsgId().equals(imagePreviewBean.getId())) {
                imagePreviewBean.setRevoked(true);
                Fragment fragment = fragments.get(imagePreviewBeans.indexOf(imagePreviewBean));
                // A page on screen is updated in place with the revoked bean, so the visible
                // fragment is not torn down.
                if (fragment.isAdded() && fragment.isVisible()) {
                    // 真的指定了fragment，且展示中，则通知刷新
                    if (fragment instanceof ImageViewerFragment) {
                        ((ImageViewerFragment) fragment).setPreviewBean(imagePreviewBean);
                    }
                    return;
                }
                // A page that is not shown is replaced by a fresh fragment built from the
                // now-revoked bean, and the adapter is told its data changed.
                fragments.set(imagePreviewBeans.indexOf(imagePreviewBean), ImageViewerFragment.newInstance(imagePreviewBean));
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected boolean isLightModeStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initCustomLayout.
        EventBus.getDefault().unregister(this);
    }
}
