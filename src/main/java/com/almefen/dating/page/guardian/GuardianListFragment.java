/*
 * Shows one guardian list as a paged list that supports refresh and load more. The factory stores
 * the guardian type's ordinal in the arguments, and getArgumentData turns it back into the type.
 * Each data request asks the presenter for the page at the current page id, and the presenter
 * answers through showGuardianList, which feeds the items into the list. Clicking a row's guardian
 * button sends its hide flag to the presenter, whose reply arrives in showGuardianHidden and
 * updates that row in the adapter.
 */
package com.almefen.dating.page.guardian;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.adapter.GuardianListAdapter;
import com.almefen.dating.guardian2.GuardianPresenter;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.rv.FastScrollLinearLayoutManager;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.guardian.GuardianUserBean;
import com.almefen.dating.enumeration.EGuardianType;
import com.almefen.dating.guardian2.GuardianView;

public class GuardianListFragment extends BaseMvpListFragment<FastScrollLinearLayoutManager, GuardianListAdapter,
        GuardianPresenter> implements GuardianView {
    static final String KEY_GUARDIAN_TYPE = "type";

    private EGuardianType type;

    /**
     * The type travels as its ordinal, so getArgumentData must map the number back, and it accepts
     * only 0 and 1.
     */
    public static GuardianListFragment newInstance(EGuardianType type) {
        Bundle args = new Bundle();
        args.putInt(KEY_GUARDIAN_TYPE, type.ordinal());

        GuardianListFragment fragment = new GuardianListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GuardianListAdapter requestAdapter() {
        // The adapter's flag is true only for I_GUARDIAN; if type was never set, equals on null
        // returns false.
        return new GuardianListAdapter(activity, baseListRecyclerView, EGuardianType.I_GUARDIAN.equals(type));
    }

    @Override
    protected FastScrollLinearLayoutManager requestLayoutManager() {
        return new FastScrollLinearLayoutManager(activity, RecyclerView.VERTICAL);
    }

    @Override
    public void showGuardianHidden(String userID, boolean hidden) {
        // 刷新界面
        adapter.updateGuardianState(userID, hidden);
    }

    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // Binds a GuardianPresenterImpl with this fragment as its view; both onDataRequest and the
        // button listener call through mPresenter.
        bindPresenter(new GuardianPresenterImpl(this));
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    @Override
    protected boolean isLazyInit() {
        return true;
    }

    @Override
    protected boolean isInitSvgaAnimControlHelper() {
        return true;
    }

    @Override
    protected void getArgumentData(Bundle data) {
        // A missing key gives -1, which the range check rejects; any ordinal other than 0 or 1 is
        // logged and the host activity is finished, leaving type unset.
        int type_ordinal = data.getInt(KEY_GUARDIAN_TYPE, -1);
        if (type_ordinal < 0 || type_ordinal > 1) {
            Logger.wtf("GuardianListFragment", "type is unexpected.");
            activity.finish();
            return;
        }

        // Picks the constant whose ordinal matches, so 1 gives the second constant in declaration
        // order.
        for (EGuardianType guardian_type : EGuardianType.values()) {
            if (guardian_type.ordinal() == type_ordinal) {
                type = guardian_type;
                break;
            }
        }
    }

    @Override
    public void showGuardianList(BasePageBean<GuardianUserBean> pageBean) {
        // Each guardian is wrapped with the GUARDIAN_USER_ITEM view type, and the whole pageBean
        // is passed along with the items.
        simpleLoadList(simpleProcessData(ViewHolderDictionary.GUARDIAN_USER_ITEM.ordinal(), pageBean.getList()),
                pageBean);
    }

    @Override
    protected void onDataRequest(Callback dataRequestCallbackar) {
        // super runs first, then the request uses basePageBean's current page id; the answer comes
        // back later through showGuardianList.
        super.onDataRequest(dataRequestCallbackar);
        // To show guardian list.
        mPresenter.loadGuardianList(type, basePageBean.getPageId());
    }

    @Override
    protected void setListenerOnAdapter() {
        // To hide/show user as your guardian.
        adapter.setOnGuardianBtnClickListener(new GuardianListAdapter.OnGuardianBtnClickListener() {

            // The click flag goes to the presenter unchanged. The value later passed to
            // showGuardianHidden is its inverse.
            @Override
            public void onGuardianBtnClick(String guardianID, boolean hide) {
                // Hiding guardian.
                mPresenter.switchGuardianHidden(hide, guardianID);
            }
        });
    }
}
