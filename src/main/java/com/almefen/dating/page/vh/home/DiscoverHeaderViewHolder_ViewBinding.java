/*
 * Binds DiscoverHeaderViewHolder's fields to the views of its layout and routes taps on those
 * views to the holder. The constructor finds each view by id in source, casts it to the field's
 * type and stores it on the target. Every view except the banner also gets a debouncing click
 * listener that calls target.onViewClicked with the tapped view, and that view is kept in a field
 * of this binding. unbind undoes all of it: it empties the holder's fields, removes each listener
 * and drops the kept views. It may run only once per binding.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.youth.banner.Banner;

/**
 * Holds the target and one View reference per clickable view. unbind nulls the holder's fields
 * before it removes any listener, so at that point it can reach the clickable views only through
 * these references.
 */
public class DiscoverHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value marks the binding as already
   * cleared, which the check in unbind relies on.
   */
  private DiscoverHeaderViewHolder target;

  /**
   * Kept only for unbind, which calls setOnClickListener(null) on it and then drops it; each of
   * the View fields that follow plays the same role for another clickable view.
   */
  private View posterBg1View;

  private View title1View;

  private View desc1View;

  private View posterBg2View;

  private View title2View;

  private View desc2View;

  private View posterBg3View;

  private View title3View;

  private View desc3View;

  /**
   * Nine avatar and champion pairs follow, named 11 through 33, each kept for the same unbind
   * cleanup as the poster, title and description views above.
   */
  private View avatar11View;

  private View champion11View;

  private View avatar12View;

  private View champion12View;

  private View avatar13View;

  private View champion13View;

  private View avatar21View;

  private View champion21View;

  private View avatar22View;

  private View champion22View;

  private View avatar23View;

  private View champion23View;

  private View avatar31View;

  private View champion31View;

  private View avatar32View;

  private View champion32View;

  private View avatar33View;

  private View champion33View;

  /**
   * Must run on the UI thread with source already inflated. Every id looked up below has to exist
   * in source with the expected type; otherwise construction throws partway and leaves the holder
   * only partly bound.
   */
  @UiThread
  public DiscoverHeaderViewHolder_ViewBinding(final DiscoverHeaderViewHolder target, View source) {
    this.target = target;

    // The banner is bound as a field only and gets no click listener, so this binding keeps no
    // View for it and unbind only nulls the holder's field.
    target.bannerDiscover = Utils.findRequiredViewAsType(source, R.id.banner_discover, "field 'bannerDiscover'", Banner.class);
    // Reused for each clickable view: it holds the found view long enough to cast it into the
    // holder's field, keep it here and attach its listener.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException with this field-and-method
    // description when the id is not found in source, instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_discover_poster_bg_1, "field 'ivDiscoverPosterBg1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it has another type.
    target.ivDiscoverPosterBg1 = Utils.castView(view, R.id.iv_discover_poster_bg_1, "field 'ivDiscoverPosterBg1'", ImageView.class);
    posterBg1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts after
    // the previous click has run on the main thread, so a quick double tap reaches onViewClicked
    // once. The flag is shared by all such listeners, so near-simultaneous taps on two different
    // views are also collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed, so one handler on the holder serves all 27 clickable
        // views and receives the tapped view as its argument.
        target.onViewClicked(v);
      }
    });
    // The title and description of each of the three posters are wired exactly like the poster
    // image, except that they are cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_discover_title_1, "field 'tvDiscoverTitle1' and method 'onViewClicked'");
    target.tvDiscoverTitle1 = Utils.castView(view, R.id.tv_discover_title_1, "field 'tvDiscoverTitle1'", TextView.class);
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_desc_1, "field 'tvDiscoverDesc1' and method 'onViewClicked'");
    target.tvDiscoverDesc1 = Utils.castView(view, R.id.tv_discover_desc_1, "field 'tvDiscoverDesc1'", TextView.class);
    desc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_poster_bg_2, "field 'ivDiscoverPosterBg2' and method 'onViewClicked'");
    target.ivDiscoverPosterBg2 = Utils.castView(view, R.id.iv_discover_poster_bg_2, "field 'ivDiscoverPosterBg2'", ImageView.class);
    posterBg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_title_2, "field 'tvDiscoverTitle2' and method 'onViewClicked'");
    target.tvDiscoverTitle2 = Utils.castView(view, R.id.tv_discover_title_2, "field 'tvDiscoverTitle2'", TextView.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_desc_2, "field 'tvDiscoverDesc2' and method 'onViewClicked'");
    target.tvDiscoverDesc2 = Utils.castView(view, R.id.tv_discover_desc_2, "field 'tvDiscoverDesc2'", TextView.class);
    desc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_poster_bg_3, "field 'ivDiscoverPosterBg3' and method 'onViewClicked'");
    target.ivDiscoverPosterBg3 = Utils.castView(view, R.id.iv_discover_poster_bg_3, "field 'ivDiscoverPosterBg3'", ImageView.class);
    posterBg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_title_3, "field 'tvDiscoverTitle3' and method 'onViewClicked'");
    target.tvDiscoverTitle3 = Utils.castView(view, R.id.tv_discover_title_3, "field 'tvDiscoverTitle3'", TextView.class);
    title3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover_desc_3, "field 'tvDiscoverDesc3' and method 'onViewClicked'");
    target.tvDiscoverDesc3 = Utils.castView(view, R.id.tv_discover_desc_3, "field 'tvDiscoverDesc3'", TextView.class);
    desc3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the avatar and champion views are wired in order 1_1, 1_2, 1_3, 2_1 and on to 3_3.
    // Each pair is two separate ImageView bindings, each with its own listener and kept view.
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_1_1, "field 'ivDiscoverAvatar11' and method 'onViewClicked'");
    target.ivDiscoverAvatar11 = Utils.castView(view, R.id.iv_discover_avatar_1_1, "field 'ivDiscoverAvatar11'", ImageView.class);
    avatar11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_1_1, "field 'ivDiscoverChampion11' and method 'onViewClicked'");
    target.ivDiscoverChampion11 = Utils.castView(view, R.id.iv_discover_champion_1_1, "field 'ivDiscoverChampion11'", ImageView.class);
    champion11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_1_2, "field 'ivDiscoverAvatar12' and method 'onViewClicked'");
    target.ivDiscoverAvatar12 = Utils.castView(view, R.id.iv_discover_avatar_1_2, "field 'ivDiscoverAvatar12'", ImageView.class);
    avatar12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_1_2, "field 'ivDiscoverChampion12' and method 'onViewClicked'");
    target.ivDiscoverChampion12 = Utils.castView(view, R.id.iv_discover_champion_1_2, "field 'ivDiscoverChampion12'", ImageView.class);
    champion12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_1_3, "field 'ivDiscoverAvatar13' and method 'onViewClicked'");
    target.ivDiscoverAvatar13 = Utils.castView(view, R.id.iv_discover_avatar_1_3, "field 'ivDiscoverAvatar13'", ImageView.class);
    avatar13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_1_3, "field 'ivDiscoverChampion13' and method 'onViewClicked'");
    target.ivDiscoverChampion13 = Utils.castView(view, R.id.iv_discover_champion_1_3, "field 'ivDiscoverChampion13'", ImageView.class);
    champion13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_2_1, "field 'ivDiscoverAvatar21' and method 'onViewClicked'");
    target.ivDiscoverAvatar21 = Utils.castView(view, R.id.iv_discover_avatar_2_1, "field 'ivDiscoverAvatar21'", ImageView.class);
    avatar21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_2_1, "field 'ivDiscoverChampion21' and method 'onViewClicked'");
    target.ivDiscoverChampion21 = Utils.castView(view, R.id.iv_discover_champion_2_1, "field 'ivDiscoverChampion21'", ImageView.class);
    champion21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_2_2, "field 'ivDiscoverAvatar22' and method 'onViewClicked'");
    target.ivDiscoverAvatar22 = Utils.castView(view, R.id.iv_discover_avatar_2_2, "field 'ivDiscoverAvatar22'", ImageView.class);
    avatar22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_2_2, "field 'ivDiscoverChampion22' and method 'onViewClicked'");
    target.ivDiscoverChampion22 = Utils.castView(view, R.id.iv_discover_champion_2_2, "field 'ivDiscoverChampion22'", ImageView.class);
    champion22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_2_3, "field 'ivDiscoverAvatar23' and method 'onViewClicked'");
    target.ivDiscoverAvatar23 = Utils.castView(view, R.id.iv_discover_avatar_2_3, "field 'ivDiscoverAvatar23'", ImageView.class);
    avatar23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_2_3, "field 'ivDiscoverChampion23' and method 'onViewClicked'");
    target.ivDiscoverChampion23 = Utils.castView(view, R.id.iv_discover_champion_2_3, "field 'ivDiscoverChampion23'", ImageView.class);
    champion23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_3_1, "field 'ivDiscoverAvatar31' and method 'onViewClicked'");
    target.ivDiscoverAvatar31 = Utils.castView(view, R.id.iv_discover_avatar_3_1, "field 'ivDiscoverAvatar31'", ImageView.class);
    avatar31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_3_1, "field 'ivDiscoverChampion31' and method 'onViewClicked'");
    target.ivDiscoverChampion31 = Utils.castView(view, R.id.iv_discover_champion_3_1, "field 'ivDiscoverChampion31'", ImageView.class);
    champion31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_3_2, "field 'ivDiscoverAvatar32' and method 'onViewClicked'");
    target.ivDiscoverAvatar32 = Utils.castView(view, R.id.iv_discover_avatar_3_2, "field 'ivDiscoverAvatar32'", ImageView.class);
    avatar32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_3_2, "field 'ivDiscoverChampion32' and method 'onViewClicked'");
    target.ivDiscoverChampion32 = Utils.castView(view, R.id.iv_discover_champion_3_2, "field 'ivDiscoverChampion32'", ImageView.class);
    champion32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discover_avatar_3_3, "field 'ivDiscoverAvatar33' and method 'onViewClicked'");
    target.ivDiscoverAvatar33 = Utils.castView(view, R.id.iv_discover_avatar_3_3, "field 'ivDiscoverAvatar33'", ImageView.class);
    avatar33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. If any earlier lookup threw, the views after it were never found
    // and no listener was attached to them.
    view = Utils.findRequiredView(source, R.id.iv_discover_champion_3_3, "field 'ivDiscoverChampion33' and method 'onViewClicked'");
    target.ivDiscoverChampion33 = Utils.castView(view, R.id.iv_discover_champion_3_3, "field 'ivDiscoverChampion33'", ImageView.class);
    champion33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, because the field is set to null two lines down but the
    // holder is still needed to clear its fields.
    DiscoverHeaderViewHolder target = this.target;
    // A second call finds target null and throws, so unbind must be invoked exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call fails at the check above.
    this.target = null;

    // All 28 bound fields of the holder are set to null, including the banner, so any use of these
    // fields by the holder after unbind meets null.
    target.bannerDiscover = null;
    target.ivDiscoverPosterBg1 = null;
    target.tvDiscoverTitle1 = null;
    target.tvDiscoverDesc1 = null;
    target.ivDiscoverPosterBg2 = null;
    target.tvDiscoverTitle2 = null;
    target.tvDiscoverDesc2 = null;
    target.ivDiscoverPosterBg3 = null;
    target.tvDiscoverTitle3 = null;
    target.tvDiscoverDesc3 = null;
    target.ivDiscoverAvatar11 = null;
    target.ivDiscoverChampion11 = null;
    target.ivDiscoverAvatar12 = null;
    target.ivDiscoverChampion12 = null;
    target.ivDiscoverAvatar13 = null;
    target.ivDiscoverChampion13 = null;
    target.ivDiscoverAvatar21 = null;
    target.ivDiscoverChampion21 = null;
    target.ivDiscoverAvatar22 = null;
    target.ivDiscoverChampion22 = null;
    target.ivDiscoverAvatar23 = null;
    target.ivDiscoverChampion23 = null;
    target.ivDiscoverAvatar31 = null;
    target.ivDiscoverChampion31 = null;
    target.ivDiscoverAvatar32 = null;
    target.ivDiscoverChampion32 = null;
    target.ivDiscoverAvatar33 = null;
    target.ivDiscoverChampion33 = null;

    // Each of the 27 kept views loses its listener before its reference is dropped. This breaks
    // the link from the view back to the holder through the listener's captured target. The banner
    // is absent from this list because it never got a listener.
    posterBg1View.setOnClickListener(null);
    posterBg1View = null;
    title1View.setOnClickListener(null);
    title1View = null;
    desc1View.setOnClickListener(null);
    desc1View = null;
    posterBg2View.setOnClickListener(null);
    posterBg2View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    desc2View.setOnClickListener(null);
    desc2View = null;
    posterBg3View.setOnClickListener(null);
    posterBg3View = null;
    title3View.setOnClickListener(null);
    title3View = null;
    desc3View.setOnClickListener(null);
    desc3View = null;
    avatar11View.setOnClickListener(null);
    avatar11View = null;
    champion11View.setOnClickListener(null);
    champion11View = null;
    avatar12View.setOnClickListener(null);
    avatar12View = null;
    champion12View.setOnClickListener(null);
    champion12View = null;
    avatar13View.setOnClickListener(null);
    avatar13View = null;
    champion13View.setOnClickListener(null);
    champion13View = null;
    avatar21View.setOnClickListener(null);
    avatar21View = null;
    champion21View.setOnClickListener(null);
    champion21View = null;
    avatar22View.setOnClickListener(null);
    avatar22View = null;
    champion22View.setOnClickListener(null);
    champion22View = null;
    avatar23View.setOnClickListener(null);
    avatar23View = null;
    champion23View.setOnClickListener(null);
    champion23View = null;
    avatar31View.setOnClickListener(null);
    avatar31View = null;
    champion31View.setOnClickListener(null);
    champion31View = null;
    avatar32View.setOnClickListener(null);
    avatar32View = null;
    champion32View.setOnClickListener(null);
    champion32View = null;
    avatar33View.setOnClickListener(null);
    avatar33View = null;
    champion33View.setOnClickListener(null);
    champion33View = null;
  }
}
