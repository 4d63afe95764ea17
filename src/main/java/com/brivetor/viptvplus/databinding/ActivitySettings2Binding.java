/*
 * Gives typed access to the settings screen, whose root is a RelativeLayout holding an
 * AppBarLayout, a Toolbar, a SwitchCompat and three LinearLayouts. inflate builds
 * R.layout.activity_settings_2 and hands the root to bind, which looks up the six views in order
 * and throws NullPointerException naming the first missing id. Unlike the search bindings, the
 * toolbar here is a direct androidx Toolbar field, not a nested binding, and getRoot returns the
 * RelativeLayout.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetor.viptvplus.R;

public final class ActivitySettings2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout movieRequestLayout;

  /**
   * The binding stores no switch state, so checked state and listeners are read and set on this
   * view directly.
   */
  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Declared as androidx.appcompat.widget.Toolbar, so the view with id toolbar must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tvTerm;

  private ActivitySettings2Binding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout movieRequestLayout, @NonNull SwitchCompat notifySwitch,
      @NonNull LinearLayout shareLayout, @NonNull Toolbar toolbar, @NonNull LinearLayout tvTerm) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.movieRequestLayout = movieRequestLayout;
    this.notifySwitch = notifySwitch;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettings2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; a non-null parent still supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_settings_2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettings2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    // id is set before each lookup, so if notify_switch is absent the first two lookups succeed
    // and the message ends in com.brivetor.viptvplus:id/notify_switch.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.movieRequestLayout;
      LinearLayout movieRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieRequestLayout == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_term;
      LinearLayout tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all six views
      // were found.
      return new ActivitySettings2Binding((RelativeLayout) rootView, appBar, movieRequestLayout,
          notifySwitch, shareLayout, toolbar, tvTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
