/*
 * Shows a dialog whose title, built from the app name string, asks the user to upload music from a
 * computer on the website. Its confirm button copies a fixed site address to the clipboard as
 * plain text, shows a copied toast and closes the dialog.
 */
package com.almefen.dating.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Button
import com.almefen.dating.dialog.base.BaseDialog
import com.almefen.dating.util.image.Toaster
import io.agora.rtc.R

class MusicUploadDialog(context: Context) : BaseDialog(context) {


    override fun getHintText(): String {
        return "请用电脑到${context.resources.getString(R.string.app_name)}官网上传"
    }

    override fun setupViews() {
        val button = findViewById<Button>(com.almefen.dating.R.id.btnOk)!!
        button.setOnClickListener {
            // The copy and toast happen before dismiss, so the toast still shows after the dialog
            // closes.
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText("text", "http://music.example")
            )
            Toaster.showShortToast("复制成功")
            this.dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return com.ralnonor.shiguang.R.layout.dialog_music_upload
    }
}
