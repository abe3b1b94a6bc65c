/*
 * Presenter actions for RandomIntentionModel; matchRandomIntention takes sendRandomIntention's
 * arguments without the handler.
 */
package com.almefen.dating.intention2;

import com.almefen.dating.base.BasePresenter;

public interface RandomIntentionPresenter extends BasePresenter{

    void refreshIntention();
    void matchRandomIntention(String accid, long postUid, String userName, int age, int sex);
}
