/*
 * Passes the whole message whose image was clicked to the handler.
 */
package com.almefen.dating.base.interfaces.im;

import com.almefen.dating.bean.im.MsgBean;

public interface OnImageClickListener {
   void onImageClick(MsgBean message);
}
