/*
 * Plays one video full screen from a VideoDetailUiBean that is passed as JSON under
 * EArgsKey.KEY_DATA. init parses the JSON and stops with a toast if the video URL is empty.
 * Otherwise it binds an UploadPreviewPresenter, loads the cover into ivThumb, attaches progress
 * and event callbacks to the EmptyControlVideo, and starts playback. onPause and onResume pause
 * and resume the player along with the fragment. Tapping the cover, or one player event, finishes
 * the activity.
 */
package com.almefen.dating.page.preview;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.shuyu.gsyvideoplayer.c;
import com.shuyu.gsyvideoplayer.f.d_2;
import com.shuyu.gsyvideoplayer.f.h_2;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.contract.upload.MediaUploadPreviewPresenter;
import com.almefen.dating.contract.upload.MediaUploadPreviewView;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.EmptyControlVideo;

/**
 * 视频预览页
 */
public class VideoPreviewFragment extends BaseFragment<MediaUploadPreviewPresenter> implements MediaUploadPreviewView {
  @BindView(R.id.sgvp_video_detail)
  EmptyControlVideo video;
  @BindView(R.id.pb_center)
  ProgressBar pbCenter;
  @BindView(R.id.pb_bottom)
  ProgressBar pbBottom;
  @BindView(R.id.iv_thumb)
  ImageView ivThumb;

  /**
   * 获取一个本页对象
   *
   * @param data data
   */
  public static VideoPreviewFragment newInstance(String data) {
    Bundle args = new Bundle();
    args.putString(EArgsKey.KEY_DATA.getKey(), data);
    VideoPreviewFragment fragment = new VideoPreviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.fragment_video_detail;
  }

  @Override
  protected void init(View fragment_view) {
    super.init(fragment_view);
    if (getArguments() == null) {
      Logger.wtf("args is null");
      return;
    }
    String json = getArguments().getString(EArgsKey.KEY_DATA.getKey());
    VideoDetailUiBean info = Json.fromJson(json, VideoDetailUiBean.class);
    // Stops before a presenter is bound or any listener is attached, leaving the player idle.
    if (NullCheckUtils.isNullOrEmpty(info.getVideoUrl())) {
      Logger.wtf("url is invalid");
      toast("链接无效");
      return;
    }
    bindPresenter(new UploadPreviewPresenter(this));
    if (!NullCheckUtils.isNullOrEmpty(info.getCoverUrl())) {
      // Without a cover URL, ivThumb keeps whatever its layout gives it.
      GlideUtils.loadFitCenter(activity, info.getCoverUrl(), ivThumb);
    }

    //加载进度条
    video.setGSYVideoProgressListener(new d_2() {
      @Override
      public void a(int progress, int secProgress, int currentPosition, int duration) {
        Logger.attention("VideoDetail", "progress = " + progress + " secProgress = " + secProgress + " currentPosition = " + currentPosition + " duration = " + duration);
        // The animated setProgress(int, boolean) overload exists only from API level N (24), so
        // older devices use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          pbBottom.setProgress(progress, true);
        } else {
          pbBottom.setProgress(progress);
        }
      }
    });

    //设置事件回调
    video.setVideoAllCallBack(new h_2() {
      @Override
      public void a(String url, Object... objects) {
      }

      // This callback hides the center spinner and makes the cover INVISIBLE, so the cover keeps
      // its space in the layout.
      @Override
      public void j(String url, Object... objects) {
        pbCenter.setVisibility(View.GONE);
        ivThumb.setVisibility(View.INVISIBLE);
      }

      @Override
      public void c(String url, Object... objects) {
      }

      @Override
      public void e(String url, Object... objects) {
      }

      @Override
      public void f(String url, Object... objects) {
      }

      @Override
      public void g(String url, Object... objects) {
      }

      @Override
      public void h(String url, Object... objects) {
      }

      @Override
      public void i(String url, Object... objects) {
      }

      @Override
      public void D(String url, Object... objects) {
      }

      @Override
      public void o(String url, Object... objects) {
      }

      @Override
      public void p(String url, Object... objects) {
      }

      // This player event closes the page by finishing the hosting activity.
      @Override
      public void d(String url, Object... objects) {
        activity.finish();
      }

      @Override
      public void r(String url, Object... objects) {
      }

      @Override
      public void s(String url, Object... objects) {
      }

      @Override
      public void k(String url, Object... objects) {
      }

      @Override
      public void l(String url, Object... objects) {
      }

      @Override
      public void m(String url, Object... objects) {
      }

      @Override
      public void n(String url, Object... objects) {
      }

      @Override
      public void u(String url, Object... objects) {
      }

      @Override
      public void v(String url, Object... objects) {
      }

      @Override
      public void w(String url, Object... objects) {
      }

      @Override
      public void A(String url, Object... objects) {
      }

      @Override
      public void B(String url, Object... objects) {
      }
    });

    // The video URL goes through GlideUtils.resolveUrl, as in ImageViewerFragment.newInstance,
    // before being handed to the player.
    video.setUp(GlideUtils.resolveUrl(info.getVideoUrl()), false, null);
    video.startPlayLogic();
  }

  //点击封面图退出
  @OnClick({R.id.iv_thumb})
  public void onViewClicked() {
    activity.finish();
  }

  @Override
  public boolean onBackPressed() {
    // Callbacks are removed first, so no player event, including the one that finishes the
    // activity, fires while the back press is handled.
    video.setVideoAllCallBack(null);
    return super.onBackPressed();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pauses the player together with the fragment; onResume resumes it.
    video.onVideoPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    video.onVideoResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    c.r();
  }
}
