/*
 * Runs the about screen: after binding the toolbar, version label and logo, the toolbar's
 * navigation button closes the activity and the label shows a fixed version and build. The logo
 * listeners share two counters that are never reset, so there is a hidden gesture that opens
 * OpenLoggableDialog.
 */
package com.almefen.dating.old.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.dialog.OpenLoggableDialog;

/**
 * @Description: 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.toolbar_about)
    Toolbar toolbarAbout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    private int clickCount = 0;
    private int longClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        //toolbar
        toolbarAbout.setNavigationOnClickListener((View v) -> finish());
        // Both the version name and the build number are literals here, so they must be edited by
        // hand to change what is shown.
        tvVersion.setText(String.format("For Android v%s build %d", "1.1.8.0", 23062701));

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only on a tap once both thresholds hold, in either order. For
                // example, after 25 taps and then 3 long presses, the next tap opens it. Until
                // then each tap only counts, and every later tap opens a new dialog.
                if (clickCount >= 20 && longClickCount >= 3) {
                    //开启log
                    OpenLoggableDialog loggableDialog = new OpenLoggableDialog(AboutUsActivity.this);
                    loggableDialog.showPopupWindow();
                } else {
                    ++clickCount;
                }

            }
        });

        ivLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ++longClickCount;
                // Returning false leaves the long press unconsumed, so the framework can still
                // deliver a click on release.
                return false;
            }
        });
    }
}
