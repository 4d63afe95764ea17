/*
 * Binds the TV-series layout, whose nine required children include a search bar wrapped in a
 * nested ToolbarBinding rather than kept as a plain view. inflate parses the layout and passes the
 * root to bind. bind looks the ids up in a fixed order, stops at the first absent one and reports
 * it, and only then builds the holder. Callers reach the views through these final fields and the
 * root through getRoot.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivetor.viptvplus.R;

public final class FragmentTvseriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding searchBar;

  @NonNull
  public final LinearLayout searchRootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoitem;

  private FragmentTvseriesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull CoordinatorLayout coordinatorLyt, @NonNull ProgressBar itemProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding searchBar,
      @NonNull LinearLayout searchRootLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNoitem) {
    this.rootView = rootView;
    this.adView = adView;
    this.coordinatorLyt = coordinatorLyt;
    this.itemProgressBar = itemProgressBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchRootLayout = searchRootLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeLayout = swipeLayout;
    this.tvNoitem = tvNoitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvseriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tvseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvseriesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set. So only the first missing
    // view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Found as a plain View and handed to ToolbarBinding.bind. Any exception that call raises
      // leaves this method before the checks that follow.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      ToolbarBinding binding_searchBar = ToolbarBinding.bind(searchBar);

      id = R.id.search_root_layout;
      LinearLayout searchRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRootLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_noitem;
      TextView tvNoitem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoitem == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast to RelativeLayout is the last
      // check, made after all nine ids resolved.
      return new FragmentTvseriesBinding((RelativeLayout) rootView, adView, coordinatorLyt,
          itemProgressBar, recyclerView, binding_searchBar, searchRootLayout,
          shimmerViewContainer, swipeLayout, tvNoitem);
    }
    // For example, if swipe_layout is absent but every earlier id exists, id holds
    // R.id.swipe_layout here and the message ends in ":id/swipe_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
