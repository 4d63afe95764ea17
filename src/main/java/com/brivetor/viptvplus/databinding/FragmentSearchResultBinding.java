/*
 * Gives callers typed final fields for the search-result layout's six required child views. Both
 * inflate overloads parse the layout and pass the root to bind. bind checks each id in a fixed
 * order, then either builds the holder or throws naming the first absent id. The object only keeps
 * references and does nothing more with the views.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brivetor.viptvplus.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final ImageView noItem;

  @NonNull
  public final RecyclerView rvHomepage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvNoitem;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLyt, @NonNull ImageView noItem,
      @NonNull RecyclerView rvHomepage, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvNoitem) {
    this.rootView = rootView;
    this.coordinatorLyt = coordinatorLyt;
    this.noItem = noItem;
    this.rvHomepage = rvHomepage;
    this.scrollView = scrollView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvNoitem = tvNoitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so LayoutInflater can build the root's layout params
    // from it, while attaching is left to the addView below. If attachToParent is true and parent
    // is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it still names the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.coordinator_lyt;
      CoordinatorLayout coordinatorLyt = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLyt == null) {
        break missingId;
      }

      id = R.id.no_item;
      ImageView noItem = ViewBindings.findChildViewById(rootView, id);
      if (noItem == null) {
        break missingId;
      }

      id = R.id.rv_homepage;
      RecyclerView rvHomepage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomepage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_noitem;
      TextView tvNoitem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoitem == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The cast comes last, so a root that is not a
      // RelativeLayout fails with ClassCastException only after every id was found.
      return new FragmentSearchResultBinding((RelativeLayout) rootView, coordinatorLyt, noItem,
          rvHomepage, scrollView, shimmerViewContainer, tvNoitem);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing tv_noitem yields a
    // message ending in ":id/tv_noitem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
