/*
 * A list row with a commit button and a notice link. A commit tap calls the registered
 * CommitListener, and a notice tap opens the certification agreement URL in a web view.
 * ButterKnife.bind in the constructor attaches the click listeners, and those listeners are what
 * reach onViewClicked.
 */
package com.almefen.dating.page.vh.certify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.enumeration.common.EAppUrl;

public class CertifyCommitViewHolder extends BaseViewHolder<String>{

    /**
     * Optional: a commit tap does nothing until a listener is set.
     */
    private CommitListener listener;
    public CertifyCommitViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_commit);
        ButterKnife.bind(this,itemView);
        // Kept for the notice link, because opening the web view needs a Context.
        this.context = context;
    }

    public void setListener(CommitListener listener) {
        this.listener = listener;
    }


    @OnClick({R.id.tv_certifying_commit, R.id.tv_certifying_notice})
    public void onViewClicked(View view) {
        // Both clickable ids share this one handler, so the clicked view's id chooses the action.
        switch (view.getId()) {
            case R.id.tv_certifying_commit:
                if (listener != null){
                    listener.onCommit();
                }
                break;
            case R.id.tv_certifying_notice:
                Jumper.openWebView(context, EAppUrl.URL_CERTIFY_AGREEMENT.getUrl());
                break;
            default:break;
        }
    }
    public interface CommitListener {
        void onCommit();
    }
}
