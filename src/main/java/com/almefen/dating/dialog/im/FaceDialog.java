/*
 * Shows a full-screen dialog of face pages that the user picks from. initView fills a ViewPager
 * with one RoomFaceFragment per page of FacePackageCache, and loads the package first if it is not
 * loaded yet. setupFaces sizes the pager, builds the pages, binds the circle indicator and
 * registers a FaceAnimManager listener. A tap on a face goes from a page to internalListener,
 * which passes it to the listener given through setFaceSelectListener and then closes the dialog.
 * While a face animation runs, the mask image is visible. The animation listener is removed both
 * on dismiss and when the view is destroyed.
 */
package com.almefen.dating.dialog.im;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.adapter.room.FaceAdapter;
import com.almefen.dating.base.BaseDialogFragment;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.face.FaceBean;
import com.almefen.dating.page.im.RoomFaceFragment;
import com.almefen.dating.util.im.FacePackageCache;
import com.almefen.dating.util.gift.FaceAnimManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class FaceDialog extends BaseDialogFragment {

    @BindView(R.id.vp_room_face)
     ViewPager vpRoomFace ;

    @BindView(R.id.mi_room_face)
     MagicIndicator miRoomFace ;

    /**
     * Hidden by default. It is shown while FaceAnimManager reports that an animation is running.
     */
    @BindView(R.id.iv_room_face_mask)
     ImageView ivRoomFaceMask ;

    /**
     * Holds the page fragments. It is built with the child fragment manager, so the pages belong
     * to this dialog rather than to the host activity.
     */
    private FragmentTabAdapter  adapter ;

    @Override
    protected void initArgs(Bundle arguments) {

    }


    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_room_face ;
    }

    @Override
    protected void initView() {
        adapter = new FragmentTabAdapter(getChildFragmentManager()) ;
        // The binding has not run or has already been cleared, so there is no pager to fill.
        if (vpRoomFace == null) {
            return;
        }
        adapter.reset();
        // The cache loads asynchronously, so the pages are built from the callback. By then the
        // dialog may already be gone.
        if (!FacePackageCache.getInstance().isLoaded()) {
            FacePackageCache.getInstance().loadFacePackage(new Callback() {
                @Override
                public void onSuccess(Object data) {
                    // Views are unbound once the dialog is destroyed; nothing to build then.
                    if (vpRoomFace == null || !isAdded()) {
                        return;
                    }
                    setupFaces();
                }
            });
        }
        else {
            setupFaces() ;
        }
    }
    
    /**
     * Kept so that dismiss and onDestroyView can remove the same instance they registered.
     */
    private FaceAnimManager.AnimListener     maskListener ;
    private FaceAdapter.OnFaceClickListener  internalListener ;
    /**
     * Supplied by the caller and may still be null. A tap with no listener is only logged, and the
     * dialog stays open.
     */
    private FaceAdapter.OnFaceClickListener  faceSelectListener ;

    /**
     * Must run on a bound view with the cache loaded. It reads the page count and the faces of
     * page 0 from FacePackageCache.
     */
    private void setupFaces() {
        List<Fragment> fragments = new ArrayList<>() ;
        int pageCount = FacePackageCache.getInstance().getPageCount();
        adjustPagerHeight(pageCount);
        internalListener = new FaceAdapter.OnFaceClickListener() {
            @Override
            public void onFaceClick(FaceBean bean) {
                if (faceSelectListener == null) {
                    Logger.wtf("'listenerFromOut' is null") ;
                }
                else {
                    //外部表情点击监听
                    faceSelectListener.onFaceClick(bean) ;
                    dismiss() ;
                }
            }
        } ;
        // With no pages, a single placeholder page for index 0 is shown, so the pager is never
        // empty.
        if (pageCount == 0) {
            fragments.add(RoomFaceFragment.newInstance(0)) ;
        }
        else {
            for (int i = 0;i < pageCount;i++) {
                RoomFaceFragment  fragment = RoomFaceFragment.newInstance(i) ;
                //内部表情点击监听
                fragment.setListener(internalListener);
                fragments.add(fragment) ;
            }
        }
        // Keeps every page alive off screen and never goes below 1. For example, 3 pages give a
        // limit of 3, so swiping never recreates a page.
        int resetCount = pageCount == 0 ? 1 : pageCount ;
        vpRoomFace.setOffscreenPageLimit(resetCount);
        adapter.setFragments(fragments) ;
        vpRoomFace.setAdapter(adapter) ;
        setupIndicator(pageCount);
        // Replaces any earlier maskListener reference with the one that was just added. The views
        // are null-checked because the animation can end after they are unbound.
        FaceAnimManager.getInstance().addListener(maskListener = new FaceAnimManager.AnimListener() {
            @Override
            public void onStart() {
                if (ivRoomFaceMask != null) {
                    ivRoomFaceMask.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStop() {
                if (ivRoomFaceMask != null) {
                    ivRoomFaceMask.setVisibility(View.GONE);
                }
            }
        }) ;
    }

    private void setupIndicator(int pageCount) {
        CircleNavigator        indicator = new CircleNavigator(MainApplication.getAppContext());
        indicator.setCircleCount(pageCount);
        indicator.setCircleColor(getColor(R.color.colorMainColor));
        indicator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // A tap on a circle jumps the pager to that page. ViewPagerHelper then keeps the
                // dots in sync with swipes.
                vpRoomFace.setCurrentItem(index);
            }
        });
        miRoomFace.setNavigator(indicator);
        ViewPagerHelper.bind(miRoomFace, vpRoomFace) ;
    }

    /**
     * Sets the pager height to one row or two rows of faces, depending on the number of pages and
     * on how many faces the first page holds.
     */
    private void adjustPagerHeight(final int pageCount) {
        ViewGroup.LayoutParams layoutParams = vpRoomFace.getLayoutParams();
        if (getActivity() != null && getActivity().getResources() != null) {
            // One row is the dp_70 dimension in pixels plus one. For example, 210 px gives 211 for
            // one row and 422 for two.
            int itemHeight = (int) getActivity().getResources().getDimension(R.dimen.dp_70) + 1 ;
            final int per = FacePackageCache.getInstance().getFacesByPage(0).size() ;
            // Only a single page with at most 5 faces fits in one row. Any other case, including 6
            // faces on one page, gets two rows.
            if (pageCount == 1 && per <= 5) {
                //只有一页且表情不超过5个时显示一行
                layoutParams.height = itemHeight;
            }
            else {
                layoutParams.height = (2 * itemHeight);
            }
            vpRoomFace.setLayoutParams(layoutParams);
        }
    }

    public void setFaceSelectListener(FaceAdapter.OnFaceClickListener faceSelectListener) {
        this.faceSelectListener = faceSelectListener ;
    }


    /**
     * Removes the animation listener before closing, so the mask callbacks stop once the dialog is
     * dismissed.
     */
    @Override
    public void dismiss() {
        FaceAnimManager.getInstance().removeListener(maskListener) ;
        super.dismiss() ;
    }

    /**
     * Also removes the listener when the view is torn down without going through dismiss.
     */
    @Override
    public void onDestroyView() {
        FaceAnimManager.getInstance().removeListener(maskListener) ;
        super.onDestroyView() ;
    }

    @Override
    protected BasePresenter requestPresenter() {
        return null;
    }
    
    @OnClick({R.id.cl_room_face_root, R.id.iv_room_face_mask})
    public void onClick(View view) {
        // Only a tap on the root closes the dialog. A tap on the mask reaches this method but
        // fails the id check, so it does nothing.
        if (view.getId() == R.id.cl_room_face_root && isAdded()) {
            dismiss() ;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog() ;
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        try {
            // Makes the dialog window match its parent in both width and height. This is done
            // after super.onStart so the dialog window exists, and a failure is only logged.
            window.setLayout(-1, -1);
        }
        catch (Exception e) {
            Logger.wtf("FaceDialog->onStart", "渲染全屏展示失败 e = " + e.getMessage());
        }
    }

}
