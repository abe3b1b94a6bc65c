/*
 * Shows one intention with its comments in a refreshable, paged list. The user can comment or
 * reply, toggle a wish, delete comments, and report or delete the intention. A refresh requests
 * the detail and the comments together. The results come back through the view callbacks, which
 * store them and call refreshList to rebuild or extend the adapter. A comment click sets the reply
 * target, which the send button uses. The target is reset once a comment is sent, or when the
 * keyboard closes on an empty field. Deleting the intention posts an event with its id and closes
 * the activity.
 */
package com.almefen.dating.page.intention;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.adapter.IntentionDetailAdapter;
import com.almefen.dating.intention2.IntentionPresenter;
import com.almefen.dating.intention2.IntentionView;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.event.IntentionDeleteEvent;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 心意详情的Fragment
 */

public class IntentionDetailFragment
        extends DynamicListFragment<FastScrollLinearLayoutManager, IntentionDetailAdapter, IntentionPresenter>
        implements IntentionView {
    @BindView(R.id.base_list_toolbar)
    BreadCrumb baseListToolbar;
    @BindView(R.id.base_list_header)
    PromptHeaderView baseListHeader;
    @BindView(R.id.base_list_empty)
    ImageView baseListEmpty;
    @BindView(R.id.base_list_recyclerView)
    RecyclerView baseListRecyclerView;
    @BindView(R.id.base_list_loading)
    ClassicsFooter baseListLoading;
    @BindView(R.id.base_list_refreshLayout)
    SmartRefreshLayout baseListRefreshLayout;
    @BindView(R.id.et_intention_detail)
    EditText etIntentionDetail;
    @BindView(R.id.iv_intention_detail_btn)
    ImageView ivIntentionDetailBtn;
    @BindView(R.id.base_list_root)
    ConstraintLayout baseListRoot;

    /**
     * Read from the arguments under "param"; if the key is missing, it stays 0.
     */
    private long intentionId;
    /**
     * A null intention or comments means that reply has not arrived yet. Both are cleared when
     * each refresh starts, load-more clears only comments, and refreshList decides from them.
     */
    private IntentionBean intention = null;
    private List<CommentBean> comments = null;
    /**
     * Comment being replied to; when null, no reply user id is sent with the next comment.
     */
    private CommentBean replyTarget = null;

    /**
     * Reassigning this list does not change a dialog that was already built from the previous
     * list.
     */
    private List<EMenuItem> menuItems = null;
    private ActionSheetMenuDialog menuDialog = null;

    // 刷新时等详情和评论都返回后再整体刷新；加载更多时只追加评论
    private void refreshList() {
        // On refresh both replies can arrive in either order, so whichever comes second rebuilds
        // the whole list. Load-more never requests the detail, so the intention row is left out
        // and only comments are appended.
        if (page == 0 && intention != null && comments != null) {
            adapter.refreshData(buildListItems());
            finishRefresh();
        } else if (page != 0 && comments != null) {
            // Restoring the field after the build keeps the menu's delete check working during
            // load-more.
            IntentionBean detail = intention;
            intention = null;
            List<MultiListItemDataWrapper> datas = buildListItems();
            intention = detail;
            adapter.addData(datas);
            // The flag is true when the page came back full: with count 20, 20 comments give true
            // and 7 give false.
            finishLoadMore(datas.size() == count);
        }
    }

    /**
     * Builds the dialog without showing it; the toolbar's more button shows it.
     */
    private void showMenuDialog() {
        ActionSheetMenuDialog.MenuItemBean labels = new ActionSheetMenuDialog.MenuItemBean();
        labels.setTitle("请选择操作");
        labels.setMenuItems(menuItems);
        menuDialog = new ActionSheetMenuDialog(activity, labels);
        menuDialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, EMenuItem menuItem) {
                switch (menuItem) {
                    case MENU_ITEM_REPORT:
                        // Report needs only the id, so it works before the detail has loaded.
                        Jumper.openReportActivity(
                                activity,
                                EReportCategory.REPORT_INTENTION,
                                String.valueOf(intentionId)
                        );
                        break;
                    case MENU_ITEM_DELETE:
                        // Delete is ignored until a presenter is bound and the detail has arrived.
                        if (mPresenter == null || intention == null) {
                            return;
                        } else {
                            // Deletion only happens through the confirm listener of this dialog.
                            new BaseMessageDialog(
                                    activity,
                                    "确定删除吗？",
                                    "删除后将无法恢复。",
                                    "取消",
                                    "删除",
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mPresenter.deleteIntention(intentionId);
                                        }
                                    }
                            ).showPopupWindow();
                        }
                        break;
                }
            }
        });
    }

    private List<MultiListItemDataWrapper> buildListItems() {
        List<MultiListItemDataWrapper> datas = new ArrayList<>();
        // The intention row comes first and is forced into detail mode.
        if (intention != null) {
            intention.setShowDetail(true);
            datas.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_INTENTION, intention));
        }
        // A null or empty comment list yields just the intention row on refresh, or an empty batch
        // on load-more.
        if (!NullCheckUtils.isNullOrEmpty(comments)) {
            for (CommentBean item : comments) {
                datas.add(new MultiListItemDataWrapper(
                        ViewHolderDictionary.VH_CODE_INTENTION_DETAIL_COMMENT.ordinal(),
                        item
                ));
            }
        }
        return datas;
    }

    public IntentionDetailFragment() {
    }

    public static IntentionDetailFragment newInstance(Bundle extras) {
        IntentionDetailFragment intentionDetailFragment = new IntentionDetailFragment();
        intentionDetailFragment.setArguments(extras);
        return intentionDetailFragment;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_intention_detail;
    }

    @Override
    protected IntentionDetailAdapter requestAdapter() {
        return new IntentionDetailAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void showWishCancelled() {
        toast("取消祝福成功");
    }

    @Override
    public void showCommentDeleted(int position) {
        toast("评论删除成功");
        if (adapter != null) {
            // The position is the one onCommentDelete handed to deleteComment.
            adapter.removeData(position);
        }
    }

    @Override
    public void showIntentionDeleted() {
        toast("心意删除成功");
        // Posts the deleted id on the default bus before the activity closes.
        EventBus.getDefault().post(new IntentionDeleteEvent(intentionId));
        activity.finish();
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        turnOffListChangeAnim();
        // mPresenter is set here, and the refresh, load-more, send and wish paths call it without
        // a null check.
        bindPresenter(new IntentionPresenterImpl(this));
        showToolbar("礼物详情");

        // Each tap rebuilds menuItems with report only. A dialog is built only when none exists
        // yet, so an owner's dialog from showIntentionUpdated keeps its delete entry.
        baseListToolbar.setRightMoreButton(v -> {
            menuItems = new ArrayList<>();
            menuItems.add(EMenuItem.MENU_ITEM_REPORT);
            if (menuDialog == null) {
                showMenuDialog();
            }
            menuDialog.showPopupWindow(v);
        });
        baseListToolbar.bindRecyclerView(baseListRecyclerView);
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        intentionId = arguments.getLong("param");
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
    public void showComments(List<CommentBean> comments) {
        this.comments = comments;
        refreshList();
    }

    @Override
    protected void doYourJobsAfterInitList() {

    }

    @Override
    public void showWishSent() {
        toast("祝福成功");
    }

    @Override
    public void showIntentionDetail(IntentionBean intention) {
        intention.setShowDetail(true);
        // Replaces row 0 in place without updating the intention field, so refreshList and the
        // delete check are not affected.
        adapter.refreshPosition(0, new MultiListItemDataWrapper<>(
                ViewHolderDictionary.VH_CODE_INTENTION,
                intention
        ));
    }

    /**
     * A non-zero page makes refreshList take the append branch when the comments arrive.
     */
    @Override
    protected void onDataLoadMore(Callback<Boolean> callback) {
        super.onDataLoadMore(callback);
        comments = null;
        // page and count come from the base list and select which slice of comments is requested.
        mPresenter.loadComments(page, count, intentionId);
    }

    @Override
    protected void onDataRefresh(Callback<Object> callback) {
        super.onDataRefresh(callback);
        // Dropping the previous round's values before both requests go out means a stale value
        // cannot complete refreshList's check.
        intention = null;
        comments = null;
        mPresenter.loadIntentionDetail(intentionId);
        mPresenter.loadComments(page, count, intentionId);
    }

    @Override
    protected boolean isInitSoftKeyBoard() {
        return true;
    }

    @Override
    protected void onSoftKeyboardClosed() {
        super.onSoftKeyboardClosed();
        // A draft keeps the reply target; only an empty field resets the hint and the target.
        if (etIntentionDetail != null && NullCheckUtils.isNullOrEmpty(etIntentionDetail.getText().toString())) {
            etIntentionDetail.setHint("说点好听的~");
            replyTarget = null;
        }
    }

    @OnClick(R.id.iv_intention_detail_btn)
    public void onViewClicked() {
        // Sends the reply target's user id, or null for a plain comment; the text is sent as
        // typed, with no empty check here.
        mPresenter
                .commentIntention(
                        intentionId,
                        replyTarget == null ? null : replyTarget.getUserId(),
                        etIntentionDetail.getText().toString()
                );
        // The target and the hint reset right away, before the presenter reports the outcome.
        replyTarget = null;
        etIntentionDetail.setHint("说点好听的~");
        // The loading indicator is dismissed in showCommentSent.
        showLoading("提交中");
        hideKeyboard();
    }

    @Override
    protected void setListenerOnAdapter() {
        adapter.setListener(new IntentionDetailAdapter.IntentionDetailListener() {
            @Override
            public void onCommentClick(CommentBean comment) {
                // Remembered until the next send, or until the keyboard closes on an empty field.
                replyTarget = comment;
                etIntentionDetail.setHint("回复" + comment.getNick() + "：");
                showKeyboard(etIntentionDetail);
            }

            @Override
            public void onCommentDelete(CommentBean comment, int position) {
                if (mPresenter != null) {
                    mPresenter.deleteComment(comment.getCommentId(), position);
                }
            }

            @Override
            public void onWishChanged(boolean isLike, long intentionId) {
                // isLike is the current state, so a liked intention gets cancelWish and an unliked
                // one gets sendWish.
                if (isLike) {
                    mPresenter.cancelWish(intentionId);
                } else {
                    mPresenter.sendWish(intentionId);
                }
            }
        });
    }

    @Override
    public void showIntentionUpdated(IntentionBean intention) {
        this.intention = intention;
        // Owners get delete ahead of report, and the dialog is rebuilt at once so the toolbar's
        // button reuses it.
        if (intention.isOwner()) {
            menuItems = new ArrayList<>();
            menuItems.add(EMenuItem.MENU_ITEM_DELETE);
            menuItems.add(EMenuItem.MENU_ITEM_REPORT);
            showMenuDialog();
        }
        refreshList();
    }

    @Override
    public void showCommentSent() {
        toast("评论成功");
        etIntentionDetail.setText("");
        // Reloads the detail and the comments through onDataRefresh, with a null callback.
        onDataRefresh(null);
        dismissLoading();
    }
}
