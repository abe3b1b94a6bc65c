/*
 * Shows one demand string per list row in a single text view. Null data is shown as blank text.
 * When the row is recycled the text is cleared, so a reused row never briefly shows the previous
 * row's string.
 */
package com.almefen.dating.page.vh.certify;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class CertifyDemandViewHolder extends BaseViewHolder<String>{

    @BindView(R.id.tv_certifying_demand)
    TextView tvCertifyingDemand;
    public CertifyDemandViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_demand);
        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    @Override
    public void setViewData(String data) {
        super.setViewData(data);
        // A null entry becomes blank text, so the row shows nothing for it.
        String demand = data != null ? data: "";
        tvCertifyingDemand.setText(demand);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvCertifyingDemand.setText("");
    }
}
