/*
 * Shows a web page whose URL arrives in the "param" argument, with a breadcrumb header, an
 * optional close icon and, on the partner plan page, an invite button. init picks the header style
 * from a URL query value. For the partner page it loads the link fetched from PartnerApi and falls
 * back to the given URL on error. The cached partner drives sharing: showShareQrCode opens a QR
 * dialog, asks it for a bitmap, then shows a ShareDialog. EventBus events are received between
 * onCreateView and onDestroyView.
 */
package com.almefen.dating.page;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.base.bean.PartnerBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.api.PartnerApi;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.WebViewEvent;
import com.almefen.dating.dialog.ShareDialog;
import com.almefen.dating.dialog.ShareQrCodeDialog;
import com.almefen.dating.enumeration.common.EAppUrl;
import com.almefen.dating.enumeration.web.EWebNavType;
import com.almefen.dating.enumeration.web.EWebUrlParam;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.MyDsWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import razerdp.basepopup.BasePopupWindow;

public class WebViewFragment extends BaseFragment {

    @BindView(R.id.bc_web_view)
    BreadCrumb bcWebView;
    @BindView(R.id.mdwv_web_view)
    MyDsWebView mdwvWebView;
    @BindView(R.id.iv_web_view_close)
    ImageView ivWebViewClose;
    @BindView(R.id.tv_web_view_invite)
    TextView tvWebViewInvite;

    private String url = "";

    /**
     * Partner config shared by init's invite branch, fetchPartnerThenShare and showShareQrCode. It
     * stays null until a fetch succeeds.
     */
    private PartnerBean partner = null;
    private boolean isInvitePage = false;

    private ShareQrCodeDialog shareQrCodeDialog;
    private ShareDialog shareDialog;

    /**
     * Fetches the config only when none is cached. The result is stored before the isAdded check,
     * so it is kept even if the fragment has detached meanwhile, but the dialog is shown only
     * while the fragment is attached.
     */
    private void fetchPartnerThenShare() {
        if (partner == null) {
            PartnerApi.getPartnerConfig(new DataResultCallback<PartnerBean>() {
                @Override
                public void onSuccess(PartnerBean partnerBean) {
                    partner = partnerBean;
                    if (!WebViewFragment.this.isAdded()) {
                        return;
                    }
                    showShareQrCode();
                }
            });
        } else {
            showShareQrCode();
        }
    }

    private void showShareQrCode() {
        // Without partner data the share cannot be built, so the user gets a "still loading, try
        // again" toast instead.
        if (partner == null) {
            Toaster.showShortToast("数据装填中，请稍等一会儿再试");
            return;
        }
        // The QR dialog is created once from the first partner's code and share link and is then
        // reused. A partner loaded later does not rebuild it.
        if (shareQrCodeDialog == null) {
            shareQrCodeDialog = ShareQrCodeDialog.newInstance(partner.code, partner.share.getLink());
        }
        // Showing an already added DialogFragment again would throw, so a dialog that is still
        // attached is just made visible.
        if (shareQrCodeDialog.isAdded()) {
            shareQrCodeDialog.setContentVisible(true);
        } else {
            shareQrCodeDialog.show(getChildFragmentManager(), "ShareQrCodeDialog");
        }
        // Each bitmap result creates a fresh ShareDialog. Its dismiss listener clears the field,
        // so the next request starts from null.
        shareQrCodeDialog.requestBitmap(new Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareDialog = new ShareDialog(activity, shareQrCodeDialog, bitmap, partner == null ? "" : partner.share.getLink());
                shareDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        shareDialog = null;
                    }
                });
                shareDialog.showPopupWindow();
            }
        });
    }

    public static WebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("param", url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.wtf("args is null");
            return;
        }

        url = bundle.getString("param");
        // equals is called on the constant, so a null url simply yields false here before the
        // empty check below.
        isInvitePage = EAppUrl.URL_PARTNER_PLAN.getUrl().equals(url);

        if (NullCheckUtils.isNullOrEmpty(url)) {
            toast("网址无效");
            activity.finish();
            return;
        }

        bcWebView.setLeftImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The query value must equal the decimal string of TRANSPARENT's ordinal exactly; e.g.
        // with ordinal 2 only "2" matches, not "02". A match swaps the header for the close icon.
        String navParam = Uri.parse(url).getQueryParameter(EWebUrlParam.NAVIGATION.getValue());
        if (!NullCheckUtils.isNullOrEmpty(navParam) && String.valueOf(EWebNavType.TRANSPARENT.ordinal()).equals(navParam)) {
            bcWebView.setVisibility(View.GONE);
            ivWebViewClose.setVisibility(View.VISIBLE);
        }

        mdwvWebView.setOnPageEventListener(new MyDsWebView.PageEventListener() {
            @Override
            public void onTitleReceived(String title) {
                // The field is checked because the title callback may fire when the field is no
                // longer set.
                if (bcWebView != null) {
                    bcWebView.setTitle(title);
                }
            }

            @Override
            public void onLoadError() {
                // do nothing
            }
        });

        if (isInvitePage) {
            bcWebView.setTitle("邀请赚钱");
            tvWebViewInvite.setVisibility(View.VISIBLE);
            // Here the isAdded check comes before partner is stored, so a response that arrives
            // after detaching is dropped entirely. Success loads partnerBean.link in place of url,
            // and an error falls back to url.
            PartnerApi.getPartnerConfig(new DataResultCallback<PartnerBean>() {
                @Override
                public void onSuccess(PartnerBean partnerBean) {
                    if (!WebViewFragment.this.isAdded()) {
                        return;
                    }
                    partner = partnerBean;

                    mdwvWebView.loadUrl(partnerBean.link);
                }

                @Override
                public void onError(int responseCode, Throwable error) {
                    super.onError(responseCode, error);
                    if (!WebViewFragment.this.isAdded()) {
                        return;
                    }
                    mdwvWebView.loadUrl(url);
                }
            });
        } else {
            mdwvWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the web view used the press to go back one history entry. Otherwise it
        // finishes the activity and returns false.
        if (mdwvWebView.canGoBack()) {
            mdwvWebView.goBack();
        } else {
            activity.finish();
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_web_view_close, R.id.tv_web_view_invite})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_web_view_close) {
            activity.finish();
        } else if (id == R.id.tv_web_view_invite) {
            showShareQrCode();
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroyView, so each created view registers
        // once. Registering the same subscriber twice would make EventBus throw.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event){
        switch (event.getWebViewEventCode()) {
            case CLOSE_WEB_VIEW:
                activity.finish();
                break;
            case HIDE_CLOSE_BTN:
                ivWebViewClose.setVisibility(View.GONE);
                break;
            case CLICK_INVITE_BTN:
                fetchPartnerThenShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach the web view only while the bound field is non-null.
        if (mdwvWebView != null) {
            mdwvWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mdwvWebView != null) {
            mdwvWebView.onResume();
        }
    }

}
