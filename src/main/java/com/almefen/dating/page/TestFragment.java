/*
 * Test screen that binds a breadcrumb, a text view and an SVGA view. In init it hands the asset
 * name "test_svga.svga" and a callback to the shared SVGAParser's o.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.MySvgaImageView;

import org.jetbrains.annotations.NotNull;

public class TestFragment extends BaseFragment {

    @BindView(R.id.bc_test)
    BreadCrumb bcTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.svga_test)
    MySvgaImageView svgaTest;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void init(View root) {
        super.init(root);
        // 从 assets 解析测试动画并无限循环播放
        SVGAParser.Companion.shareParser().o("test_svga.svga", new SVGAParser.ParseCallback() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // On success the entity goes to svgaTest with a loop count of -1, and then
                // svgaTest.u() is called. On failure a toast reports an SVGA parse error.
                svgaTest.setVideoItem(videoItem);
                svgaTest.setLoops(-1);
                svgaTest.u();
            }

            @Override
            public void onError() {
                toast("SVGA解析出错");
            }
        });
    }
}
