/*
 * Binds one account-cancellation explanation item into a list row by putting its title and its
 * content into two text views, which the matching binding class fills from the item layout. The
 * views exist only after that binding, so setViewData relies on it having run. onViewRecycled
 * blanks both texts, so a reused row shows no stale explanation before it is bound again.
 */
package com.almefen.dating.page.vh.user;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.bean.account.AccountCancellationExplanationBean;

public class AcExplanationViewHolder extends BaseViewHolder<AccountCancellationExplanationBean> {
    @BindView(R.id.tv_ac_explanation_title)
    TextView tvAcExplanationTitle;
    @BindView(R.id.tv_ac_explanation_content)
    TextView tvAcExplanationContent;

    public AcExplanationViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_account_cancellation_explanation);
    }

    @Override
    public void setViewData(AccountCancellationExplanationBean data) {
        super.setViewData(data);
        // A null item leaves the previous texts in place; they are cleared only when the row is
        // recycled.
        if (dataIsNull()) {
            return;
        }
        tvAcExplanationTitle.setText(data.getTitle());
        tvAcExplanationContent.setText(data.getContent());
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvAcExplanationContent.setText("");
        tvAcExplanationTitle.setText("");
    }
}
