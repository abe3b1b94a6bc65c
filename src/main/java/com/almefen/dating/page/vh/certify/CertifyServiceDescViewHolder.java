/*
 * Binds a free-text service description row. The bound string becomes the field's hint, and a text
 * watcher keeps a counter label equal to the current text length. getServiceDesc returns what the
 * user typed so the caller can collect it.
 */
package com.almefen.dating.page.vh.certify;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.util.OldLogHelper;

public class CertifyServiceDescViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.et_certifying_service_desc)
    EditText  etCertifyingServiceDesc;
    @BindView(R.id.tv_certifying_current_length)
    TextView  tvCertifyingCurrentLength;

    public CertifyServiceDescViewHolder(@NonNull ViewGroup parent, Context context) {
        super(parent, R.layout.item_certifying_service_desc);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * Returns the field's text, not its hint, so it is empty until the user types.
     */
    public String getServiceDesc() {
        return etCertifyingServiceDesc.getText().toString();
    }

    @Override
    public void setViewData(String data) {
        super.setViewData(data);
        if (data == null) {
            OldLogHelper.logAttention("CertifyServiceDescViewHolder -> setViewData -> data is null");
            return;
        }
        // The bound string is shown only as a hint; the field's text itself is left unchanged.
        etCertifyingServiceDesc.setHint(data);
        // The counter starts at 0 here and afterwards follows afterTextChanged.
        tvCertifyingCurrentLength.setText("0");
        etCertifyingServiceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the count of UTF-16 chars, e.g. typing 12 letters shows "12", while a
                // character outside the Basic Multilingual Plane adds 2.
                tvCertifyingCurrentLength.setText(String.valueOf(s.length()));
            }
        });
    }
}
