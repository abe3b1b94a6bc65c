/*
 * Shows a popup holding a web view that loads the url given to the constructor, sending a Referer
 * header with the request; the popup closes on a touch outside it and has a transparent
 * background.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.animation.Animation;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.widget.component.view.MyDsWebView;

import java.util.HashMap;
import java.util.Map;

public class H5PaymentDialog extends BasePopupDialog {
    @BindView(R.id.mdwv_h5_payment)
    MyDsWebView mdwvWebView;
    /**
     * Assigned in the constructor before onCreateContentView; init reads it to load the page.
     */
    private String url;

    public H5PaymentDialog(Context context, String url) {
        super(context);
        this.url = url;
        // 初始化布局
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_h5_payment;
    }

    @Override
    protected void init() {
        setOutSideTouchable(true);
        setOutSideDismiss(true);
        setBackground(getDrawable(R.drawable.trans_bg));
        // Both page callbacks are empty, so titles and load errors are ignored and the popup stays
        // open when loading fails.
        mdwvWebView.setOnPageEventListener(new MyDsWebView.PageEventListener() {
            @Override
            public void onTitleReceived(String title) {
            }

            @Override
            public void onLoadError() {
            }
        });
        // The header map is built fresh for the single loadUrl call below.
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("Referer", "https://h5.example/");
        mdwvWebView.loadUrl(url, httpHeaders);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2(0);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2(0);
    }
}
