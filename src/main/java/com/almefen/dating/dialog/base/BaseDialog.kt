/*
 * Gives dialogs a shared frame with the TransDialog style: onCreate sets the base layout, inflates
 * the subclass layout from getLayoutId into the llContent container, fills the title from
 * getHintText and makes the close button dismiss.
 */
package com.almefen.dating.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnonor.shiguang.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.TransDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base)
        layoutInflater.inflate(getLayoutId(), findViewById<LinearLayout>(com.almefen.dating.R.id.llContent), true)

        val title = findViewById<TextView>(com.almefen.dating.R.id.title)!!
        title.text = getHintText()

        val close = findViewById<Button>(com.almefen.dating.R.id.btn_close)!!
        close.setOnClickListener {
            dismiss()
        }

        // Runs last, so subclasses can already look up views in their inflated layout.
        setupViews()
    }

    abstract fun getLayoutId(): Int

    abstract fun getHintText(): String

    abstract fun setupViews()

}
