/*
 * Routes one URI to SchemeHandler.handleUri and then closes. The URI comes from push JSON in the
 * "com.avoscloud.Data" extra, or else from intent.data. When that JSON yields a PushBeen, only its
 * link counts, so a blank link skips handling and intent.data is ignored.
 */
package com.almefen.dating.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ralnonor.base.bean.PushBeen
import com.quararen.json.Json
import com.almefen.dating.util.helper.SchemeHandler

/**
 * 处理推送数据或外部链接中的uri后关闭
 */
class SchemeHandlerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleSchemeIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleSchemeIntent()
    }

    private fun handleSchemeIntent() {
        var url: Uri? = null
        val pushDataJson = intent.getStringExtra("com.avoscloud.Data")
        val pushBeen = Json.fromJson(pushDataJson, PushBeen::class.java)
        if (pushBeen != null) {
            val string = pushBeen.link
            if (!TextUtils.isEmpty(string)) {
                url = Uri.parse(string)
            }
        } else {
            url = intent.data
        }
        if (url != null) {
            SchemeHandler.handleUri(this, url)
        }
        // finish runs on every path, including when no URI was found.
        finish()
    }
}
