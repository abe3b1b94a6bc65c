/*
 * Test screen that animates one image in three phases, built in init from the screen size, and can
 * pop a message dialog whose text comes from the arguments. initParams copies the text from the
 * bundle, init builds the animator sets and shows the dialog if the text is non-empty, and
 * onViewClicked starts or cancels the sets.
 */
package com.almefen.dating.page;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.quararen.ut.ScreenUtils2;

public class AnimTestFragment extends BaseFragment {

    @BindView(R.id.iv_anim_test)
    ImageView ivAnimTest;

    /**
     * Screen size in pixels, captured in init and used as the translation end points below.
     */
    private int screenWidth;
    private int screenHeight;

    private AnimatorSet firstAnimSet;
    private AnimatorSet secondAnimSet;
    private AnimatorSet thirdAnimSet;

    /**
     * Set from the "param" argument in initParams; init shows the dialog only when this is
     * non-empty.
     */
    private String dialogMessage;

    /**
     * Stores the text under "param", the same key initParams reads back.
     */
    public static AnimTestFragment newInstance(String dialogMessage) {
        Bundle args = new Bundle();
        args.putString("param", dialogMessage);
        AnimTestFragment fragment = new AnimTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_anim_test;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        screenWidth = ScreenUtils2.getScreenWidth(activity);
        screenHeight = ScreenUtils2.getScreenHeight(activity);

        // Phase one moves the image from its layout position toward the screen centre while
        // shrinking it. On a 1080x1920 screen it ends translated by (540, 960) at 0.8 scale.
        ObjectAnimator firstMoveX = ObjectAnimator.ofFloat(ivAnimTest, "translationX", 0f, screenWidth / 2.0f);
        ObjectAnimator firstMoveY = ObjectAnimator.ofFloat(ivAnimTest, "translationY", 0f, screenHeight / 2.0f);
        ObjectAnimator firstScaleX = ObjectAnimator.ofFloat(ivAnimTest, "scaleX", 1.0f, 0.8f);
        ObjectAnimator firstScaleY = ObjectAnimator.ofFloat(ivAnimTest, "scaleY", 1.0f, 0.8f);

        // Phase two continues from where phase one ends: X goes from 540 to 1080, Y returns to 0,
        // and scale grows from 0.8 to 2.0. Phase three then slides X back to 540.
        ObjectAnimator secondMoveX = ObjectAnimator.ofFloat(ivAnimTest, "translationX", screenWidth / 2.0f, screenWidth);
        ObjectAnimator secondMoveY = ObjectAnimator.ofFloat(ivAnimTest, "translationY", screenHeight / 2.0f, 0f);
        ObjectAnimator secondScaleX = ObjectAnimator.ofFloat(ivAnimTest, "scaleX", 0.8f, 2.0f);
        ObjectAnimator secondScaleY = ObjectAnimator.ofFloat(ivAnimTest, "scaleY", 0.8f, 2.0f);

        ObjectAnimator thirdMoveX = ObjectAnimator.ofFloat(ivAnimTest, "translationX", screenWidth, screenWidth / 2.0f);

        firstAnimSet = new AnimatorSet();
        firstAnimSet.play(firstMoveX).with(firstMoveY).with(firstScaleX).with(firstScaleY);
        firstAnimSet.setDuration(1000L);
        secondAnimSet = new AnimatorSet();
        // No listeners link the sets; the second and third are staggered only by the after(...)
        // delays built into them.
        secondAnimSet.play(secondMoveX).with(secondMoveY).with(secondScaleX).with(secondScaleY).after(1000L);
        secondAnimSet.setDuration(1000);
        thirdAnimSet = new AnimatorSet();
        thirdAnimSet.play(thirdMoveX).after(2000L);
        thirdAnimSet.setDuration(1000);

        if (!NullCheckUtils.isNullOrEmpty(dialogMessage)) {
            BaseMessageDialog dialog = new BaseMessageDialog(activity, null, dialogMessage, "确认", "取消", null, null);
            dialog.showPopupWindow();
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogMessage = bundle.getString("param");
        }
    }

    @OnClick({R.id.btn_anim_test, R.id.btn_anim_test_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_anim_test:
                // All three sets start in the same click, and the finish button cancels only
                // firstAnimSet.
                firstAnimSet.start();
                secondAnimSet.start();
                thirdAnimSet.start();
                break;
            case R.id.btn_anim_test_finish:
                firstAnimSet.cancel();
                break;
        }
    }

}
