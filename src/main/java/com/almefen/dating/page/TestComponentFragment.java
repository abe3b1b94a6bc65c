/*
 * Test screen for custom components. Two seek bars mirror their progress into text labels, and one
 * button shows or hides two images together. init attaches the seek bar listeners, and the click
 * handler is wired by the binding class.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.widget.component.view.FlowHeartView;

/**
 * 测试自定义组件的
 *
 */
public class TestComponentFragment extends BaseFragment {

    @BindView(R.id.flv)
    FlowHeartView flv;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.sb_count)
    SeekBar sbCount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_test_component;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSize.setText(progress + "dp");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        sbCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The count bar works the same way, e.g. 5 becomes "5个/秒".
                tvCount.setText(progress + "个/秒");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    @OnClick({R.id.btn})
    public void onViewClicked() {
        // iv1 alone decides the branch and iv2 follows it. If iv1 is INVISIBLE rather than GONE,
        // both become VISIBLE.
        if (iv1.getVisibility() == View.VISIBLE) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
        }
    }

}
