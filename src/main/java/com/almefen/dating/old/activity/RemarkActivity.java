/*
 * Edits the remark shown for another user. start passes the user id as an intent extra, and
 * onCreate reads it back. initData then fetches the current nick and remark through RemarkApi. The
 * done action closes at once if the text is unchanged. Otherwise it saves through RemarkApi, and
 * SaveRemarkCallback closes the screen on success.
 */
package com.almefen.dating.old.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.base.bean.RemarkBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.api.RemarkApi;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.BreadCrumb;

/**
 * @Description: 备注
 */

public class RemarkActivity extends BaseActivity {

    /**
     * Null if the activity was started without the extra, and passed as is to both API calls.
     */
    private String userId;
    @BindView(R.id.breadCrumb)
    BreadCrumb breadCrumb;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.et_remarks_remarks)
    EditText etRemarksRemarks;

    /**
     * The done action compares the field against this value to skip saving unchanged text. It is
     * replaced only when a fetched remark is non-null.
     */
    private String originalRemark = "";

    private void setupSaveAction() {
        breadCrumb.showRightText("完成", (View v)->{
            // The comparison is on the exact text, so whitespace edits count as a change and
            // trigger a save.
            if(etRemarksRemarks.getText().toString().equals(originalRemark)){
                finish();
                return;
            }
            // 设置备注
            RemarkApi.setRemark(userId, etRemarksRemarks.getText().toString(), new SaveRemarkCallback(this));
        });
    }

    /**
     * Null fields are skipped, so the layout's defaults stay in place for anything the server
     * omits.
     */
    private void bindRemark(RemarkBean remarkBean) {
        if(remarkBean.getNick() != null){
            tvRemarksName.setText(remarkBean.getNick());
        }
        if(remarkBean.getRemark() != null){
            etRemarksRemarks.setText(remarkBean.getRemark());
            originalRemark = remarkBean.getRemark();
        }
    }

    public static void start(Context context, String userId){
        Intent intent = new Intent(context, RemarkActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void initData(){
        RemarkApi.getRemark(userId, new DataResultCallback<RemarkBean>() {
            @Override
            public void onSuccess(RemarkBean data) {
                // A null result only shows a toast. The fields stay as inflated and the original
                // remark keeps its initial value.
                if(data == null){
                    Toaster.showShortToast("数据异常");
                    return;
                }
                bindRemark(data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");

        initData();

        setupSaveAction();
    }
}
