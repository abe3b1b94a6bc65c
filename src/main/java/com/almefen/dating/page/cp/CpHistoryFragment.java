/*
 * Shows the history between a user and their couple: both avatars and nicknames, the intimacy
 * value, a list of history items and a pulsing heart. init relies on cpId, which initParams reads
 * from the arguments. init then binds a CpHistoryPresenter, requests the history and starts the
 * heart animation. The presenter later calls showCpHistory, which fills the header, builds the
 * list and dismisses the loading shown in init. The loaded data is kept so that taps on avatars or
 * nicknames can open the matching profile.
 */
package com.almefen.dating.page.cp;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.CpExpListAdapter;
import com.almefen.dating.adapter.decoration.DividerDecoration;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.cp.CpHistoryDataBean;
import com.almefen.dating.cp2.CpHistoryView;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;

public class CpHistoryFragment extends BaseFragment<com.almefen.dating.cp2.CpHistoryPresenter> implements CpHistoryView {
    @BindView(R.id.iv_cp_history_avatar_left)
    ImageView ivCpHistoryAvatarLeft;
    @BindView(R.id.iv_cp_history_avatar_right)
    ImageView ivCpHistoryAvatarRight;
    @BindView(R.id.tv_cp_history_intimate_value)
    TextView tvCpHistoryIntimateValue;
    @BindView(R.id.tv_cp_history_nick_left)
    TextView tvCpHistoryNickLeft;
    @BindView(R.id.tv_cp_history_nick_right)
    TextView tvCpHistoryNickRight;
    @BindView(R.id.rv_cp_history)
    RecyclerView rvCpHistory;
    @BindView(R.id.ic_cp_history_heart)
    ImageView icCpHistoryHeart;

    /**
     * Null until showCpHistory runs; while it is null, taps on avatars and nicknames are ignored.
     */
    private CpHistoryDataBean historyData;
    /**
     * Read from the "param" argument. A null or empty value makes init return before any request.
     */
    private String cpId;

    public static CpHistoryFragment newInstance(Bundle bundle) {
        CpHistoryFragment fragment = new CpHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_cp_history;
    }

    @Override
    protected void init(View container) {
        super.init(container);
        // Without a cp id nothing is requested, no loading is shown and the heart does not
        // animate.
        if (NullCheckUtils.isNullOrEmpty(cpId)) {
            Logger.wtf("CpHistoryFragment->init", "cpId is invalid");
            return;
        }
        showLoading("加载中...");
        // The unqualified CpHistoryPresenter resolves to the class in this package, not to the cp2
        // type named in the type parameter.
        bindPresenter(new CpHistoryPresenter(this));
        mPresenter.requestCpHistory(cpId);
        startHeartAnimation();
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        Bundle args = getArguments();
        // Missing arguments close the host activity. cpId then stays null, so init also returns
        // early.
        if (args == null) {
            toast("数据异常");
            activity.finish();
            return;
        }
        cpId = args.getString("param");
    }

    @Override
    public void showCpHistory(CpHistoryDataBean historyData) {
        // The result can arrive after the fragment has gone, so views are only touched when
        // isSafeInvoke allows it.
        if (!isSafeInvoke()) {
            return;
        }
        this.historyData = historyData;
        GlideUtils.loadCircle(activity, historyData.getUser().getAvatar(), ivCpHistoryAvatarLeft);
        GlideUtils.loadCircle(activity, historyData.getCouple().getAvatar(), ivCpHistoryAvatarRight);
        tvCpHistoryNickLeft.setText(historyData.getUser().getNick());
        tvCpHistoryNickRight.setText(historyData.getCouple().getNick());
        tvCpHistoryNickLeft.setTextColor(getColor(historyData.getUser().isVip() ? R.color.colorVip : R.color.white));
        tvCpHistoryNickRight.setTextColor(getColor(historyData.getCouple().isVip() ? R.color.colorVip : R.color.white));
        tvCpHistoryIntimateValue.setText(TextFormatUtil.formatCount(historyData.getIntimate()));
        showHistoryList(historyData);
    }

    private void showHistoryList(CpHistoryDataBean data) {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // The adapter gets both the item list and the separate before value from the same bean.
        CpExpListAdapter adapter = new CpExpListAdapter(activity, data.getItems(), data.getBefore());
        rvCpHistory.setLayoutManager(manager);
        rvCpHistory.addItemDecoration(new DividerDecoration(
                getDrawable(R.mipmap.ic_history_heart),
                getDrawable(R.drawable.bg_cp_exp_end_line)
        ));
        rvCpHistory.setAdapter(adapter);
        rvCpHistory.setVisibility(View.VISIBLE);
        // The loading shown in init is dismissed only after the list is attached, so it covers
        // both the header fill and the list fill.
        dismissLoading();
    }

    @OnClick({R.id.iv_cp_history_avatar_left, R.id.iv_cp_history_avatar_right, R.id.tv_cp_history_nick_left, R.id.tv_cp_history_nick_right})
    public void onViewClicked(View view) {
        // Taps that come before the history arrives are ignored, because there is no user to open
        // yet.
        if (null == historyData) return;
        switch (view.getId()) {
            case R.id.tv_cp_history_nick_left:
            case R.id.iv_cp_history_avatar_left:
                //jump
                Jumper.openUserInfo(activity, historyData.getUser());
                break;
            // Right-side views open the couple's profile; left-side views open the user's.
            case R.id.tv_cp_history_nick_right:
            case R.id.iv_cp_history_avatar_right:
                Jumper.openUserInfo(activity, historyData.getCouple());
                break;
        }
    }

    /**
     * Builds one heartbeat cycle from six chained scale steps. The scales array holds seven
     * keyframes, and step i scales from scales[i] to scales[i+1] around the centre over 833 ms,
     * starting at 833*i ms. For example, step 2 goes from 0.9 to 1.08 between 1666 and 2499 ms.
     * The whole cycle lasts 6*833 = 4998 ms and ends at scale 1, the same size it started at.
     */
    private void startHeartAnimation() {
        AnimationSet historyHeartAs = new AnimationSet(true);
        final float[] scales = {1f, 1.06f, 0.9f, 1.08f, 0.95f, 1.02f, 1f};
        int duration = 833;
        float pivot = 0.5f;

        for (int i = 0; i < scales.length - 1; i++) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(scales[i], scales[i + 1], scales[i], scales[i + 1],
                    Animation.RELATIVE_TO_SELF, pivot, Animation.RELATIVE_TO_SELF, pivot);
            scaleAnimation.setDuration(duration);
            scaleAnimation.setStartOffset(duration * i);
            historyHeartAs.addAnimation(scaleAnimation);
        }
        // Repeat settings are placed on the set. The end listener below also restarts the set on
        // the heart whenever it ends, so the pulse keeps going.
        historyHeartAs.setRepeatMode(Animation.RESTART);
        historyHeartAs.setRepeatCount(Animation.INFINITE);
        historyHeartAs.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                icCpHistoryHeart.startAnimation(historyHeartAs);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        icCpHistoryHeart.startAnimation(historyHeartAs);
    }
}
