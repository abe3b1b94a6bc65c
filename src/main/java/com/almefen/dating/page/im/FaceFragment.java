/*
 * Hosts the emoji keyboard. It is a ViewPager whose adapter holds one emoji page fragment, built
 * from the emoji package fetched from FaceDataCenter, and the click listener is handed down to
 * that page when the view is set up.
 */
package com.almefen.dating.page.im;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.im.face.OnEmojiClickListener;
import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.util.FaceDataCenter;

import java.util.ArrayList;
import java.util.List;

public class FaceFragment extends BaseFragment {
    @BindView(R.id.vp_face_package)
    ViewPager vpFacePackage;
    @BindView(R.id.cl_face_package_root)
    LinearLayout clFacePackageRoot;
    private OnEmojiClickListener emojiClickListener;
    private FragmentTabAdapter adapter;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_face_board;
    }

    private void setupFacePages() {
        adapter = new FragmentTabAdapter(getChildFragmentManager());
        adapter.reset();
        List<Fragment> fragments = new ArrayList<>();

        FacePackageBean bean = FaceDataCenter.getInstance().getEmojiPackage();
        FaceViewPagerFragment emojiFragment = FaceViewPagerFragment.newInstance(bean);
        // The listener value at this moment is copied into the child, so setEmojiClickListener
        // must be called before init runs or the child keeps null.
        emojiFragment.setEmojiClickListener(emojiClickListener);
        fragments.add(emojiFragment);

        adapter.setFragments(fragments);
        vpFacePackage.setAdapter(adapter);
    }

    /**
     * Only stores the listener; it reaches the page fragment when setupFacePages runs.
     */
    public void setEmojiClickListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }


    @Override
    protected void init(View view) {
        super.init(view);
        setupFacePages();
    }

}
