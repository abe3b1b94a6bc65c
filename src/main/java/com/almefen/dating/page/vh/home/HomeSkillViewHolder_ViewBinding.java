/*
 * Binds thirteen view fields of HomeSkillViewHolder and attaches debounced click listeners to the
 * voice strip and the card root, both forwarding to onViewClicked. The card root is only a click
 * source and gets no field. unbind first nulls the holder's fields, then detaches both listeners
 * through the views saved here; it may run only once.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSkillViewHolder_ViewBinding implements Unbinder {
    private HomeSkillViewHolder target;

    /**
     * Kept so unbind can detach the listeners without going through the holder.
     */
    private View voiceClickView;
    private View rootClickView;

    @UiThread
    public HomeSkillViewHolder_ViewBinding(HomeSkillViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call looks up and type-checks a view in one step; it throws
        // with the field name if the id is missing or the type differs.
        target.avHomeSkill = Utils.findRequiredViewAsType(source, R.id.av_home_skill, "field 'avHomeSkill'", AvatarView.class);
        target.ivHomeSkillWave = Utils.findRequiredViewAsType(source, R.id.iv_home_skill_wave, "field 'ivHomeSkillWave'", ImageView.class);
        target.tvHomeSkillLength = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_length, "field 'tvHomeSkillLength'", TextView.class);
        target.tvHomeSkillNick = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_nick, "field 'tvHomeSkillNick'", TextView.class);
        target.tvHomeSkillMotto = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_motto, "field 'tvHomeSkillMotto'", TextView.class);
        target.tvHomeSkillLevel = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_level, "field 'tvHomeSkillLevel'", TextView.class);
        target.tvHomeSkillScore = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_score, "field 'tvHomeSkillScore'", TextView.class);
        target.tflHomeSkill = Utils.findRequiredViewAsType(source, R.id.tfl_home_skill, "field 'tflHomeSkill'", TagFlowLayout.class);
        target.tvHomeSkillSku = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_sku, "field 'tvHomeSkillSku'", TextView.class);
        target.tvHomeSkillPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_price, "field 'tvHomeSkillPrice'", TextView.class);
        target.ivHomeSkillStatus = Utils.findRequiredViewAsType(source, R.id.iv_home_skill_status, "field 'ivHomeSkillStatus'", ImageView.class);
        target.tvHomeSkillStatus = Utils.findRequiredViewAsType(source, R.id.tv_home_skill_status, "field 'tvHomeSkillStatus'", TextView.class);
        // The voice strip is both a field and a click target, so it is looked up once, cast for
        // the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_home_skill_voice, "field 'llHomeSkillVoice' and method 'onViewClicked'");
        target.llHomeSkillVoice = Utils.castView(view, R.id.ll_home_skill_voice, "field 'llHomeSkillVoice'", LinearLayout.class);
        voiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The card root is looked up only for its click listener; the message names just the
        // method.
        view = Utils.findRequiredView(source, R.id.constraintLayout_home_skill_root, "method 'onViewClicked'");
        rootClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the captured constructor parameter, which stays valid even after unbind
                // clears this.target.
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSkillViewHolder target = this.target;
        // A second unbind throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the holder stops referencing the item's views.
        target.avHomeSkill = null;
        target.ivHomeSkillWave = null;
        target.tvHomeSkillLength = null;
        target.tvHomeSkillNick = null;
        target.tvHomeSkillMotto = null;
        target.tvHomeSkillLevel = null;
        target.tvHomeSkillScore = null;
        target.tflHomeSkill = null;
        target.tvHomeSkillSku = null;
        target.tvHomeSkillPrice = null;
        target.ivHomeSkillStatus = null;
        target.tvHomeSkillStatus = null;
        target.llHomeSkillVoice = null;

        // Removing the listeners breaks the views' references back to the holder.
        voiceClickView.setOnClickListener(null);
        voiceClickView = null;
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
