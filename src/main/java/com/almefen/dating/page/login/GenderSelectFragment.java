/*
 * Gender picker: tapping the male or female image stores that gender's value and restyles both
 * options and the start button, and the start button sends the gender and invite code to the
 * presenter. The presenter's showGenderSaved callback closes the loading dialog, opens
 * HomeActivity and finishes the host activity. When the fragment is destroyed, it tells
 * HomeDialogManager to complete its current item and load its tasks.
 */
package com.almefen.dating.page.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.room.RoomAdminPresenter;
import com.almefen.dating.room.RoomAdminView;
import com.almefen.dating.util.gift.HomeDialogManager;
import com.almefen.dating.util.gift.UserInfoManager;

public class GenderSelectFragment extends BaseFragment<RoomAdminPresenter> implements RoomAdminView {

    @BindView(R.id.iv_gender_select_male)
    ImageView ivGenderSelectMale;
    @BindView(R.id.iv_gender_select_female)
    ImageView ivGenderSelectFemale;
    @BindView(R.id.et_gender_select_invite_code)
    EditText etGenderSelectInviteCode;
    @BindView(R.id.tv_gender_select_male_title)
    TextView tvGenderSelectMaleTitle;
    @BindView(R.id.tv_gender_select_female_title)
    TextView tvGenderSelectFemaleTitle;
    @BindView(R.id.tv_gender_select_start)
    TextView tvGenderSelectStart;
    /**
     * Holds the chosen gender value; it is 0 until a gender image is tapped, and selectGender
     * styles the start button as disabled while it is 0.
     */
    private int gender = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_gender_select, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        bindPresenter(new GenderSelectPresenter(this));
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes 200L to completeCurrent, then reloads the queue, on every destroy, whether or not
        // the gender was saved.
        HomeDialogManager.getInstance().completeCurrent(200L);
        HomeDialogManager.getInstance().loadTasks();
    }

    @OnClick({R.id.iv_gender_select_male, R.id.iv_gender_select_female, R.id.tv_gender_select_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gender_select_male:
                selectGender(EUserGender.SEX_MALE.getValue());
                break;
            case R.id.iv_gender_select_female:
                selectGender(EUserGender.SEX_FEMALE.getValue());
                break;
            case R.id.tv_gender_select_start:
                submitGender();
                break;
        }
    }

    /**
     * Loading is shown before validation, so the no-gender branch must dismiss it. On a valid
     * submit, showGenderSaved dismisses it. The invite code may be empty and is passed as typed.
     */
    private void submitGender(){
        showLoading("请稍等");
        // Compared against SEX_UNINIT_INFORMATION's value rather than 0, which is the value the
        // styling in selectGender uses.
        if(gender == EUserGender.SEX_UNINIT_INFORMATION.getValue()){
            toast("请选择性别");
            dismissLoading();
            return;
        }

        String inviteCode = etGenderSelectInviteCode.getText().toString();
        mPresenter.saveGender(gender, inviteCode);
    }

    private  void selectGender(int genderToSelect){

        gender = genderToSelect;
        // The start button style depends only on the value being 0, not on whether it matches a
        // known gender.
        tvGenderSelectStart.setBackground(getDrawable(gender == 0 ? R.drawable.bg_common_gradient_btn_disable : R.drawable.bg_common_gradient_btn_normal));
        tvGenderSelectStart.setTextColor(getColor(gender == 0 ? R.color.colorTextGradientBtnDisable : R.color.colorTextGradientBtnNormal));
        // The enum is indexed by position, so the passed value is used as an ordinal; an
        // out-of-range value throws before the default branch is reached.
        switch (EUserGender.values()[genderToSelect]){
            case SEX_MALE:
                ivGenderSelectMale.setImageResource(R.drawable.p_gender_select_male_selected);
                ivGenderSelectFemale.setImageResource(R.drawable.p_gender_select_female_unselect);
                tvGenderSelectMaleTitle.setTextColor(getColor(R.color.colorMainColor));
                tvGenderSelectFemaleTitle.setTextColor(getColor(R.color.colorTextLight));
                break;
            case SEX_FEMALE:
                ivGenderSelectMale.setImageResource(R.drawable.p_gender_select_male_unselect);
                ivGenderSelectFemale.setImageResource(R.drawable.p_gender_select_female_selected);
                tvGenderSelectMaleTitle.setTextColor(getColor(R.color.colorTextLight));
                tvGenderSelectFemaleTitle.setTextColor(getColor(R.color.colorMainColor));
                break;
            default:
                // Values mapping to any other constant only log; the images keep their previous
                // state, though gender and the start button were already updated.
                Logger.attention(GenderSelectFragment.class.getSimpleName(), "selectGender", "输入gender非期望值：" + genderToSelect);
                break;
        }
    }

    @Override
    public void showGenderSaved() {
        dismissLoading();
        // Both branches make the same call with index -1 and finish the host activity, so the
        // voice-actor flag does not change where the user goes.
        if(UserInfoManager.getInstance().getUser() != null && UserInfoManager.getInstance().getUser().isNeedShowVoiceActorTip()){
            HomeActivity.startWithIndexNoFlags(activity, -1);
            activity.finish();
        }else{
            HomeActivity.startWithIndexNoFlags(activity, -1);
            activity.finish();
        }

    }
}
