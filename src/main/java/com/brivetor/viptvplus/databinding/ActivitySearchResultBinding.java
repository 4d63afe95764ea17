/*
 * Maps the views of the search results screen to non-null typed fields: three parallel groups,
 * each a LinearLayout, a RecyclerView and a title TextView, plus a shimmer placeholder, a progress
 * bar, scroll and coordinator containers and the app bar include. inflate creates
 * R.layout.activity_search_result without attaching it and delegates to bind. bind finds fifteen
 * views beneath the root in a fixed order, wraps the toolbar include in an AppBarLayoutBinding,
 * and throws NullPointerException naming the first id it cannot find. Only a fully resolved set of
 * views ever reaches the private constructor.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivetor.viptvplus.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final ProgressBar itemProgressBar;

  /**
   * movieLayout, tvLayout and tvSeriesLayout each pair with a RecyclerView and a title TextView;
   * the binding only exposes them, so showing or hiding a group is up to the caller.
   */
  @NonNull
  public final LinearLayout movieLayout;

  @NonNull
  public final RecyclerView movieRv;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library, so the layout must declare that
   * class for this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppBarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final RecyclerView tvRv;

  @NonNull
  public final LinearLayout tvSeriesLayout;

  @NonNull
  public final RecyclerView tvSeriesRv;

  @NonNull
  public final TextView tvSeriesTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLyt, @NonNull ProgressBar itemProgressBar,
      @NonNull LinearLayout movieLayout, @NonNull RecyclerView movieRv,
      @NonNull TextView movieTitle, @NonNull ScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView titleTv,
      @NonNull AppBarLayoutBinding toolbar, @NonNull LinearLayout tvLayout,
      @NonNull RecyclerView tvRv, @NonNull LinearLayout tvSeriesLayout,
      @NonNull RecyclerView tvSeriesRv, @NonNull TextView tvSeriesTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinatorLyt = coordinatorLyt;
    this.itemProgressBar = itemProgressBar;
    this.movieLayout = movieLayout;
    this.movieRv = movieRv;
    this.movieTitle = movieTitle;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvLayout = tvLayout;
    this.tvRv = tvRv;
    this.tvSeriesLayout = tvSeriesLayout;
    this.tvSeriesRv = tvSeriesRv;
    this.tvSeriesTitle = tvSeriesTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are discarded; pass the parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // Only valid with a non-null parent, as the attach is done by hand with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    // Each of the fifteen lookups overwrites id first, so the error names exactly the first absent
    // view; with tv_rv missing, every lookup through tv_layout succeeds and the message ends in
    // com.brivetor.viptvplus:id/tv_rv.
    missingId: {
      id = R.id.coordinator_lyt;
      CoordinatorLayout coordinatorLyt = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLyt == null) {
        break missingId;
      }

      id = R.id.item_progress_bar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      id = R.id.movie_layout;
      LinearLayout movieLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieLayout == null) {
        break missingId;
      }

      id = R.id.movie_rv;
      RecyclerView movieRv = ViewBindings.findChildViewById(rootView, id);
      if (movieRv == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and bound as a whole, so its children are reached
      // through toolbar on the returned binding.
      AppBarLayoutBinding binding_toolbar = AppBarLayoutBinding.bind(toolbar);

      id = R.id.tv_layout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_rv;
      RecyclerView tvRv = ViewBindings.findChildViewById(rootView, id);
      if (tvRv == null) {
        break missingId;
      }

      id = R.id.tv_series_layout;
      LinearLayout tvSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesLayout == null) {
        break missingId;
      }

      id = R.id.tv_series_rv;
      RecyclerView tvSeriesRv = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesRv == null) {
        break missingId;
      }

      id = R.id.tv_series_title;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all children are found; another root type
      // throws ClassCastException.
      return new ActivitySearchResultBinding((LinearLayout) rootView, coordinatorLyt,
          itemProgressBar, movieLayout, movieRv, movieTitle, scrollView, shimmerViewContainer,
          titleTv, binding_toolbar, tvLayout, tvRv, tvSeriesLayout, tvSeriesRv, tvSeriesTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
