/*
 * Screen callbacks for the empty state and plain text messages.
 */
package com.almefen.dating.intention2;

import com.almefen.dating.base.BaseView;

public interface RandomIntentionView extends BaseView<RandomIntentionPresenter> {

    void showEmptyIntention();

    void showToast(String msg);
}
