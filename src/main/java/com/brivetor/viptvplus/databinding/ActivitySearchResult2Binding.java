/*
 * Binds the search-result host layout, whose two tracked views are a FrameLayout container and the
 * app bar include, to typed fields. inflate builds R.layout.activity_search_result2 and passes its
 * root to bind, which looks up both views in order, wraps the toolbar in an AppBarLayoutBinding
 * and throws NullPointerException naming the first missing id.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.viptvplus.R;

public final class ActivitySearchResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppBarLayoutBinding toolbar;

  private ActivitySearchResult2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResult2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_result2, parent, false);
    // Since the attach is done by hand with addView, this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResult2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    // The code after this block runs only through a break, so id names the failed lookup; with
    // fragment_container absent, the message ends in com.brivetor.viptvplus:id/fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_toolbar = AppBarLayoutBinding.bind(toolbar);

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ActivitySearchResult2Binding((LinearLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
