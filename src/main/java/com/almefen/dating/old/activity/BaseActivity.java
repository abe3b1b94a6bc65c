/*
 * Base activity for this package. On create it sets keyboard behaviour and the status bar colour.
 * It also forwards every permission result to the PermissionManager singleton, so subclasses get
 * both behaviours just by extending it and calling super.
 */
package com.almefen.dating.old.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;
import com.almefen.dating.util.helper.PermissionManager;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are OR-ed. ADJUST_PAN shifts the window instead of resizing it, and ALWAYS_HIDDEN
        // keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorBackgroundPrimary));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every subclass forwards its permission results to the shared PermissionManager singleton.
        PermissionManager.getInstance().onRequestPermissionsResult(1452, permissions, grantResults);
    }
}
