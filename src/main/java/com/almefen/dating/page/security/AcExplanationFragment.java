/*
 * Shows the first cancellation screen, with the explanation entries from a JSON status in the
 * arguments listed vertically and a next button that moves the activity on to the applying screen.
 * onCreateView binds the views, then loadArguments parses the status. It replaces explanations and
 * builds the list only when both the arguments and the parsed status exist.
 */
package com.almefen.dating.page.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.activity.AccountCancellationActivity;
import com.almefen.dating.adapter.AcExplanationAdapter;
import com.almefen.dating.adapter.decoration.FirstItemTopDecoration;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.account.AccountCancellationExplanationBean;
import com.almefen.dating.bean.account.AccountCancellationStatusBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.EFragmentCode;

import java.util.ArrayList;
import java.util.List;

public class AcExplanationFragment extends BaseFragment {

    @BindView(R.id.rv_ac_explanation)
    RecyclerView rvAcExplanation;
    /**
     * Starts empty and is replaced by the status's word list, which may be null;
     * buildExplanationItems turns null into an empty list.
     */
    public List<AccountCancellationExplanationBean> explanations = new ArrayList<>();
    private AcExplanationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ac_explanation, container, false);
        // Binding has to come before loadArguments, because initView needs rvAcExplanation.
        unbinder = ButterKnife.bind(this, view);
        loadArguments();
        return view;
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            Logger.attention(TAG, "args is null");
            return;
        }
        AccountCancellationStatusBean accountStatus = Json.fromJson(arguments.getString(EArgsKey.KEY_DATA.getKey()), AccountCancellationStatusBean.class);
        // If parsing gives null, a message is logged and the list is never set up, so the screen
        // shows no entries.
        if (accountStatus == null) {
            Logger.attention(TAG, "args中获取的数据无效");
            return;
        }

        explanations = accountStatus.getWords();
        initView();
    }

    /**
     * Wraps each explanation in one item with the ACCOUNT_CANCELLATION_EXPLANATION view type so
     * the adapter uses the same holder for every entry; two explanations give two items.
     */
    private List<MultiListItemDataWrapper> buildExplanationItems(List<AccountCancellationExplanationBean> explanations) {
        if (NullCheckUtils.isNullOrEmpty(explanations)) {
            return new ArrayList<>();
        }
        List<MultiListItemDataWrapper> items = new ArrayList<>();
        for (AccountCancellationExplanationBean explanation : explanations) {
            items.add(new MultiListItemDataWrapper(ViewHolderDictionary.ACCOUNT_CANCELLATION_EXPLANATION.ordinal(), explanation));
        }
        return items;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new AcExplanationAdapter(buildExplanationItems(explanations), activity, rvAcExplanation);
        rvAcExplanation.setLayoutManager(layoutManager);
        rvAcExplanation.setAdapter(adapter);
        rvAcExplanation.addItemDecoration(new FirstItemTopDecoration());
    }

    /**
     * The string is stored unparsed under KEY_DATA, the key loadArguments reads back.
     */
    public static AcExplanationFragment newInstance(String explanation) {
        AcExplanationFragment fragment = new AcExplanationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EArgsKey.KEY_DATA.getKey(), explanation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.tv_ac_explanation_next)
    public void onViewClicked() {
        // Only an AccountCancellationActivity host switches screens; under any other host the
        // click does nothing.
        if (activity instanceof AccountCancellationActivity) {
            ((AccountCancellationActivity) activity).switchFragment(EFragmentCode.ACCOUNT_CANCELLATION_APPLYING.ordinal(), false);
        }
    }

}
