/*
 * Data contract for fetching a random intention message and answering it; both calls report
 * through a BaseDataHandler.
 */
package com.almefen.dating.intention2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.intention.RandomIntentionMsgBean;

public interface RandomIntentionModel extends BaseModelInterface {

    void loadRandomIntention(BaseDataHandler<RandomIntentionMsgBean,?> handler);

    /**
     * Identifies the target by accid and postUid together.
     */
    void sendRandomIntention(String accid,long postUid,String userName,int age,int sex,BaseDataHandler<Object,?> handleModel);
}
