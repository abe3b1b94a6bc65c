/*
 * Holds a video URL and an optional cover URL for the video detail screen. The URLs are set
 * through one of two constructors or through the setters.
 */
package com.almefen.dating.bean.medium;

/**
 * function: 视频详情界面的bean
 */
public class VideoDetailUiBean {

  private String coverUrl;
  private String videoUrl;

  /**
   * The cover URL stays null here, so screens using this must cope with a missing cover.
   */
  public VideoDetailUiBean(String videoUrl) {
    this.videoUrl = videoUrl;
  }
  public String getCoverUrl() {
    return coverUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  @Override
  public String toString() {
    // Puts each field on its own line.
    return "\nVideoDetailUiBean{" +
        "\ncoverUrl='" + coverUrl + '\'' +
        ", \nvideoUrl='" + videoUrl + '\'' +
        '}';
  }

  /**
   * Sets both URLs at once, so no later setCoverUrl call is needed.
   */
  public VideoDetailUiBean(String coverUrl, String videoUrl) {
    this.coverUrl = coverUrl;
    this.videoUrl = videoUrl;
  }
}
