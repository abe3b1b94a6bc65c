/*
 * Lets the user choose one intimate friend as CP, with a vertical list of friends, the viewer's
 * avatar on the left, the current CP's avatar (or a choose icon) on the right, and an SVGA
 * animation. onDataRequest asks the presenter for the intimate board, and showIntimateBoard stores
 * the CP and flags that friend's row before loading the list. Picking a row calls setupCp, while
 * tapping the right avatar or a row's cancel offers to cancel the CP. Both show a loading
 * indicator that showCpSetUp or showCpCancelled dismiss after moving the current-CP flag in the
 * adapter and redrawing the right avatar.
 */
package com.almefen.dating.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.dating.adapter.PickCpListAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.IntimateBoardBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.bean.user.IntimateUserBean;
import com.almefen.dating.contract.user.UserProfilePresenter;
import com.almefen.dating.contract.user.UserProfileView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.page.vh.user.PickCpViewHolder;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.MySvgaImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PickCpFragment extends DynamicListFragment<LinearLayoutManager, PickCpListAdapter, UserProfilePresenter> implements UserProfileView {
    /**
     * Null means no CP; it decides the right avatar, whether the cancel dialog opens and which row
     * is flagged.
     */
    private BasicUserBean cpUser = null; // 当前用户的CP
    @BindView(R.id.iv_pick_cp_avatar_left)
    ImageView ivPickCpAvatarLeft;
    @BindView(R.id.iv_pick_cp_avatar_right)
    ImageView ivPickCpAvatarRight;
    @BindView(R.id.svga_pick_cp)
    MySvgaImageView svgaPickCp;

    private void showCancelCpDialog() {
        // The dialog needs an attached activity; with no CP set nothing is shown, so tapping the
        // choose icon does nothing here.
        if (!isAdded()) return;

        if (null != cpUser) {
            new BaseMessageDialog(activity,
                    "",
                    "确定取消CP",
                    "取消CP",
                    "我再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This loading indicator is dismissed only in showCpCancelled or showCpSetUp.
                    showLoading("提交中...");
                    mPresenter.cancelCp();
                }
            }, null).showPopupWindow();
        }
    }

    // 刷新CP头像区域
    private void refreshCpAvatar() {
        if (null != cpUser) { // 刷新显示当前已设置的CP
            GlideUtils.loadCircle(activity, cpUser.getAvatar(), ivPickCpAvatarRight);
            ivPickCpAvatarRight.setBackground(getDrawable(R.drawable.bg_oval_hollow_white));
        } else { // 设置“选择CP”图标
            ivPickCpAvatarRight.setBackground(getDrawable(R.drawable.ic_choose_cp));
            // Resource id 0 clears the previous CP's avatar so only the background icon shows.
            ivPickCpAvatarRight.setImageResource(0);
        }
    }

    /** 构建可用于加入recycler的数据 */
    private List<MultiListItemDataWrapper> buildCpItems(List<IntimateUserBean> list) {
        List<MultiListItemDataWrapper> items = new ArrayList<>();
        // Null or empty input yields an empty list, not null.
        if (NullCheckUtils.isNullOrEmpty(list)) return items;

        for (IntimateUserBean intimate : list) {
            if (null != cpUser) {
                // Rows are matched by userId and the bean itself is marked; this method only ever
                // sets the flag to true, never back to false.
                if (intimate.getUserId().equals(cpUser.getUserId())) {
                    intimate.setCurrentCp(true);
                }
            }

            items.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_PICK_CP, intimate));
        }
        return items;
    }

    @Override
    public void showIntimateBoard(IntimateBoardBean t) {
        // setCpUser logs and ignores a null CP, so the earlier CP and its avatar stay as they
        // were.
        setCpUser(t.getCp());
        // Runs after setCpUser so that buildCpItems flags rows against the new CP.
        simpleLoadList(buildCpItems(t.getList()), t);
    }

    public void setCpUser(BasicUserBean user) {
        if (null == user) {
            Logger.wtf("PickCpFragment->loadCpData", "data is null");
            return;
        }

        cpUser = user;
        refreshCpAvatar();
    }

    @Override
    protected PickCpListAdapter requestAdapter() {
        return new PickCpListAdapter(activity, baseListRecyclerView);
    }

    @Override
    public void showCpCancelled() {
        toast("CP取消成功");
        // The toast still shows when the fragment is detached; the view updates below need it
        // attached and bound.
        if (!isAdded() || null == ivPickCpAvatarRight) return;

        // 标识原来的item不是当前CP
        if (null != cpUser) {
            // The old CP's row is unflagged before cpUser is cleared, since its id is needed to
            // find that row.
            adapter.updateCurrentCp(cpUser.getUserId(), false);
        }
        cpUser = null;
        refreshCpAvatar();
        dismissLoading();
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_pick_cp;
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void getArgumentData(Bundle data) {

    }

    @Override
    protected void doYourJobsAfterInitList() {
        // Parses anim_cp.svga and hands the result to svgaPickCp; a failure is only logged and the
        // list works without it.
        SVGAParser.Companion.shareParser().o("anim_cp.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaPickCp.setVideoItem(videoItem);
                svgaPickCp.setLoops(0);
                svgaPickCp.u();
            }

            @Override
            public void onError() {
                Logger.wtf("PickCpFragment", "CP动画播放失败");
            }
        });
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        showToolbar("亲密好友");
        // onDataRequest and the click handlers call mPresenter, which is bound here.
        bindPresenter(new CpPickPresenterImpl(this));

        // 左边显示当前用户的头像
        GlideUtils.loadCircle(activity, UserInfoManager.getInstance().getAvatar(), ivPickCpAvatarLeft);
    }

    @Override
    protected void onDataRequest(Callback callback) {
        super.onDataRequest(callback);

        // Paging goes by the page id held in basePageBean, not by a page number.
        mPresenter.loadIntimateBoard(basePageBean.getPageId());
    }

    @OnClick(R.id.iv_pick_cp_avatar_right)
    public void onViewClicked() {
        showCancelCpDialog();
    }

    @Override
    public void showCpSetUp(BaseUserBean data) {
        toast("CP设置成功");
        if (!isAdded() || null == ivPickCpAvatarRight) return;

        // 标识原来的item不是当前CP
        if (null != cpUser) {
            // Order matters: the old row is cleared while cpUser still holds the old CP, then the
            // new CP's row is flagged by its id.
            adapter.updateCurrentCp(cpUser.getUserId(), false);
        }
        cpUser = data;
        // 找到item，设置目前的CP列表item为true
        adapter.updateCurrentCp(cpUser.getUserId(), true);
        refreshCpAvatar();

        dismissLoading();
    }

    @Override
    protected void setListenerOnAdapter() {
        // 设置CP的列表项点击
        adapter.setListener(new PickCpViewHolder.PickCpListener() {
            @Override
            public void onPick(BaseUserBean bean) {
                // Dismissed in showCpSetUp once the save result arrives.
                showLoading("提交中...");
                mPresenter.setupCp(bean);
            }

            @Override
            public void onCancel() {
                // Takes the same path as tapping the right avatar.
                showCancelCpDialog();
            }
        });
    }
}
