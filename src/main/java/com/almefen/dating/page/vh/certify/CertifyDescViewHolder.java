/*
 * Shows one description string per list row in a single text view. Null data is shown as blank
 * text. When the row is recycled the text is cleared, so a reused row never briefly shows the
 * previous row's string.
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

public class CertifyDescViewHolder extends BaseViewHolder<String>{
    @BindView(R.id.tv_certifying_desc)
    TextView tvCertifyingDesc;
    public CertifyDescViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_desc);
        ButterKnife.bind(this,itemView);
        this.context = context;
    }

    @Override
    public void setViewData(String data) {
        super.setViewData(data);
        // A null entry becomes blank text, so the row shows nothing for it.
        String desc = data != null ? data: "";
        tvCertifyingDesc.setText(desc);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        tvCertifyingDesc.setText("");
    }
}
