/*
 * Holds the state of the post-publishing page: the post type, stored as an ETweetType ordinal,
 * plus an audio path and length for audio posts. One constructor takes any type. The other fixes
 * the type to AUDIO_TWEET and fills in the audio fields.
 */
package com.almefen.dating.bean.medium;

import com.almefen.dating.enumeration.ETweetType;

/**
 * function: 动态发布页面的各项数据
 */
public class TweetPublishUiDataBean {
  /**
   * 音频路径
   */
  private String audioPath;
  /**
   * 音频时长
   */
  private int audioLength;
  /**
   * 动态类型
   */
  private int tweetTypeCode;

  /**
   * Audio path stays null and length stays 0 with this constructor.
   */
  public TweetPublishUiDataBean(ETweetType tweetTypeCode) {
    this.tweetTypeCode = tweetTypeCode.ordinal();
  }

  public int getAudioLength() {
    return audioLength;
  }

  public String getAudioPath() {
    return audioPath;
  }

  /**
   * Scans every constant for a matching ordinal. If none matches, it returns UNKNOWN_TWEET instead
   * of null, so callers always get a constant.
   */
  public ETweetType getTweetTypeCode() {
    for (ETweetType mType :
         ETweetType.values()) {
      if (tweetTypeCode == mType.ordinal()) {
        return mType;
      }
    }
    return ETweetType.UNKNOWN_TWEET;
  }

  public void setAudioLength(int audioLength) {
    this.audioLength = audioLength;
  }

  public void setAudioPath(String audioPath) {
    this.audioPath = audioPath;
  }

  /**
   * A null argument throws NullPointerException from the ordinal() call.
   */
  public void setTweetTypeCode(ETweetType tweetTypeCode) {
    this.tweetTypeCode = tweetTypeCode.ordinal();
  }

  /**
   * 设置录音本地地址
   *
   * @param audioPath
   */
  public TweetPublishUiDataBean(String audioPath,
                                int audioLength) {
    // The type is fixed to AUDIO_TWEET, so an audio bean needs no separate setTweetTypeCode call.
    this.tweetTypeCode = ETweetType.AUDIO_TWEET.ordinal();
    this.audioPath = audioPath;
    this.audioLength = audioLength;
  }

}
