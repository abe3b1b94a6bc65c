package com.almefen.dating.enumeration;

/**
 * 推文墙类型
 */
public enum ETweetListType {

    /**
     *  Currently the server finds the tweets based on certain rules,
     *  the friend is updating the tweet list, the old version of the recommended page
     */
    TWEET_DECIDED_BY_SERVER,

    /**
     * List of tweets I liked
     */
    TWEET_MY_FAVOR,

    /**
     * I published the list of tweets
     */
    TWEET_MY_PUBLISH,

    /**
     * Someone publishes the list of tweets
     */
    TWEET_SOMEONE_PUBLISH;

}
