/*
 * Builds one emoji package view. The package description arrives as JSON in the fragment
 * arguments, and init decodes it. For emoji packages it splits the emoji list from FaceDataCenter
 * into grid pages, each a FacePackageFragment, shown in a ViewPager with a dot indicator. Clicks
 * from every page pass through one wrapper listener, which forwards to whatever listener this
 * fragment holds at click time. Page changes drive the indicator and store the selected page in
 * FaceDataCenter.
 */
package com.almefen.dating.page.im;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.json.Json;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.FragmentTabAdapter;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.interfaces.im.face.OnEmojiClickListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.face.FacePackageBean;
import com.almefen.dating.bean.im.Emoji;
import com.almefen.dating.util.FaceDataCenter;
import com.almefen.dating.widget.component.view.SolidCircleNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class FaceViewPagerFragment extends BaseFragment {
  @BindView(R.id.vp_face_view_pager)
  ViewPager vpFaceViewPager;
  @BindView(R.id.mi_face_view_pager)
  MagicIndicator miFaceViewPager;
  private FacePackageBean packageBean;
  private FragmentTabAdapter adapter;
  /**
   * The wrapper reads this on each click rather than copying it, so it may be set after the pages
   * are built.
   */
  private OnEmojiClickListener emojiClickListener;

  @Override
  protected int requestLayoutId() {
    return R.layout.fragment_face_view_pager;
  }

  private void setupEmojiPages() {
    OnEmojiClickListener onEmojiClickListener = new OnEmojiClickListener() {
      @Override
      public void onDelete() {
        if (emojiClickListener != null) {
          emojiClickListener.onDelete();
        } else {
          Logger.wtf("onEmojiClickListener is null");
        }

      }

      @Override
      public void onSelect(Emoji e) {
        if (emojiClickListener != null) {
          emojiClickListener.onSelect(e);
        } else {
          Logger.wtf("onEmojiClickListener is null");
        }
      }
    };

    List<Fragment> fragments = new ArrayList<>();
    //-----表情  ---
    List emojisList = FaceDataCenter.getInstance().getEmojiList();
    // With no emojis the pager is left without an adapter and no indicator is set.
    if (NullCheckUtils.isNullOrEmpty(emojisList)) {
      Logger.wtf("emojiList is invlaid");
      return;
    }
    //每页需要留出删除键的位置
    int everyPageSize = packageBean.getRowCount() * packageBean.getColumnCount() - 1;
    // Ceiling division: 45 emojis at 20 per page give 2 full pages plus 1 for the remaining 5, so
    // 3 pages.
    int pageNumbers = emojisList.size() / everyPageSize + ((emojisList.size() % everyPageSize) > 0 ? 1 : 0);
    for (int position = 0; position < pageNumbers; position++) {
      // Each page gets a fresh bean carrying the grid size and its own page index rather than a
      // slice of the list.
      FacePackageBean facePackageBean = new FacePackageBean();
      facePackageBean.setEmoji(true);
      facePackageBean.setRowCount(packageBean.getRowCount());
      facePackageBean.setColumnCount(packageBean.getColumnCount());
      facePackageBean.setCurrentPage(position);
      FacePackageFragment fragment = FacePackageFragment.newInstance(facePackageBean);
      fragment.setEmojiClickListener(onEmojiClickListener);
      fragments.add(fragment);
    }
    adapter.setFragments(fragments);
    vpFaceViewPager.setAdapter(adapter);


    SolidCircleNavigator mCircleNavigator = new SolidCircleNavigator(MainApplication.getAppContext());
    mCircleNavigator.setSelectedCircleColor(Color.parseColor("#FFFFFF"));
    mCircleNavigator.setUnSelectCircleColor(Color.parseColor("#4DFFFFFF"));
    // The dot count matches the page count, so each dot maps to one page index.
    mCircleNavigator.setCircleCount(pageNumbers);
    //--小圆点大小等
    mCircleNavigator.setRadius((int) MainApplication.getAppContext().getResources().getDimension(R.dimen.dp_3));
    mCircleNavigator.setCircleSpacing((int) MainApplication.getAppContext().getResources().getDimension(R.dimen.dp_5));
    mCircleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
      @Override
      public void onClick(int position) {
        vpFaceViewPager.setCurrentItem(position);
      }
    });
    miFaceViewPager.setNavigator(mCircleNavigator);
    // Reopens the stored page and syncs the indicator by hand, because the change listener is
    // attached only afterwards and does not see this jump.
    vpFaceViewPager.setCurrentItem(packageBean.getCurrentSelectPage());
    miFaceViewPager.onPageSelected(packageBean.getCurrentSelectPage());
    vpFaceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        miFaceViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        miFaceViewPager.onPageSelected(position);
        // Only emoji packages store the selected page in FaceDataCenter.
        if (packageBean.isEmoji()) {
          FaceDataCenter.getInstance().saveCurrentSelectPage(position);
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {
        miFaceViewPager.onPageScrollStateChanged(state);
      }
    });
  }

  private void setupTextPages() {


  }


  /**
   * The bean is serialized to JSON under the key param so it travels with the fragment arguments
   * across recreation; init decodes the same key.
   */
  public static FaceViewPagerFragment newInstance(FacePackageBean bean) {
    String json = Json.toJson(bean);
    Bundle args = new Bundle();
    args.putString("param", json);
    FaceViewPagerFragment fragment = new FaceViewPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void setEmojiClickListener(OnEmojiClickListener listener) {
    this.emojiClickListener = listener;
  }

  @Override
  protected void init(View view) {
    super.init(view);
    Bundle args = getArguments();
    if (args == null) {
      Logger.wtf("args is null");
      return;
    }
    String jsonData = args.getString("param");
    if (NullCheckUtils.isNullOrEmpty(jsonData)) {
      Logger.wtf("jsonData is invalid");
      return;
    }
    // The decoded bean is a new object, so later changes to the caller's bean do not reach this
    // fragment.
    packageBean = Json.fromJson(jsonData, FacePackageBean.class);
    // The adapter must exist before the page setup runs, because setupEmojiPages fills it.
    adapter = new FragmentTabAdapter(getChildFragmentManager());
    adapter.reset();

    if (packageBean.isEmoji()) {
      setupEmojiPages();
      return;
    }
    setupTextPages();


  }
}
