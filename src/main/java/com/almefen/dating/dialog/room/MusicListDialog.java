/*
 * Shows a full-screen dialog fragment whose container holds two child pages, an order board and an
 * MV upload page, with only one visible at a time. newInstance stores the order type in the
 * arguments, initArgs reads it back, and initView then creates or recovers both children. initView
 * also wires each child's click listener to switchFragment and adds both children with the upload
 * page hidden. switchFragment swaps the pages with hide and show rather than replace, so both keep
 * their state. Activity results are forwarded to the upload page, and tapping the root area
 * outside the container dismisses the dialog.
 */
package com.almefen.dating.dialog.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseDialogFragment;
import com.almefen.dating.base.BasePresenter;
import com.almefen.dating.page.room.MusicOrderBoardFragment;
import com.almefen.dating.page.room.UploadMvFragment;

public class MusicListDialog extends BaseDialogFragment {
    @BindView(R.id.fl_music_list_container)
    FrameLayout flMusicListContainer;

    private MusicOrderBoardFragment orderBoardFragment;
    /**
     * Created eagerly, but initView replaces it with the instance the child manager restored, if
     * there is one, so listeners and forwarded results reach the attached copy.
     */
    private UploadMvFragment uploadMvFragment = new UploadMvFragment();

    /**
     * -1 means no type was given; initArgs falls back to it when the argument is missing.
     */
    private int orderType = -1;

    public static MusicListDialog newInstance(int orderType) {
        Bundle args = new Bundle();
        // The key must match the one read in initArgs.
        args.putInt("param", orderType);

        MusicListDialog fragment = new MusicListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        orderType = bundle.getInt("param", -1);
    }

    @Override
    protected BasePresenter requestPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Built here and not at field init because orderType is only known once initArgs has run.
        // After rotation or process restore the child manager already holds both pages, so reuse them.
        MusicOrderBoardFragment restoredBoard =
                (MusicOrderBoardFragment) getChildFragmentManager().findFragmentByTag("order_board");
        UploadMvFragment restoredUpload =
                (UploadMvFragment) getChildFragmentManager().findFragmentByTag("upload_mv");
        if (restoredUpload != null) {
            uploadMvFragment = restoredUpload;
        }
        // A new board is built only on first creation; a restored board keeps the arguments it was
        // created with.
        orderBoardFragment = restoredBoard != null ? restoredBoard : MusicOrderBoardFragment.newInstance(orderType);
        // Listeners are set again on every initView, restored or not, so they point at this dialog
        // instance.
        orderBoardFragment.setOnUploadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(true);
            }
        });
        uploadMvFragment.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(false);
            }
        });
        orderBoardFragment.setDialog(getDialog());
        uploadMvFragment.setDialog(getDialog());
        // A restored board means both children are already attached with their saved visibility,
        // so they are not added a second time.
        if (restoredBoard != null) {
            return;
        }
        // Both pages go in one transaction with the upload page hidden, so the board shows first;
        // commitAllowingStateLoss lets the commit run even after state was saved.
        getChildFragmentManager()
                .beginTransaction()
                .add(flMusicListContainer.getId(), orderBoardFragment, "order_board")
                .add(flMusicListContainer.getId(), uploadMvFragment, "upload_mv")
                .hide(uploadMvFragment)
                .show(orderBoardFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload page is sent results from here; the board never receives them.
        if (uploadMvFragment != null) {
            uploadMvFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void switchFragment(boolean uploadMode) {
        if (uploadMode) {
            // The visibility check turns a repeated tap into a no-op instead of committing a
            // redundant transaction.
            if (uploadMvFragment.isVisible()) {
                return;
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(orderBoardFragment)
                    .show(uploadMvFragment)
                    .commitAllowingStateLoss();
        } else {
            if (orderBoardFragment.isVisible()) {
                return;
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(uploadMvFragment)
                    .show(orderBoardFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_music_list;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions; this is done in
        // onStart because the dialog window exists by then.
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
    }

    @OnClick({R.id.cl_music_list_root, R.id.fl_music_list_container})
    public void onClick(View view) {
        // Only the root dismisses. The container is bound to this handler too, so taps inside the
        // list are consumed there and never reach the root.
        if (view.getId() == R.id.cl_music_list_root) {
            // Skips dismissal when the fragment is detached or already hidden.
            if (isAdded() && isVisible()) {
                dismiss();
            }
        }
    }
}
