/*
 * Binds a grid card layout with an image, a ripple wrapper and three text views, all required.
 * inflate passes the parsed root to bind, which resolves each child by id in field order and
 * throws NullPointerException for the first absent one. Otherwise the CardView root and the five
 * children are stored in final fields.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brivetor.viptvplus.R;

public final class ItemGridImageAlbumsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as MaterialRippleLayout, so the element carrying lyt_parent must be that class or a
   * subclass. The assignment from the generic findChildViewById is a cast that throws
   * ClassCastException for any other type.
   */
  @NonNull
  public final MaterialRippleLayout lytParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final TextView releaseDateTv;

  private ItemGridImageAlbumsBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull MaterialRippleLayout lytParent, @NonNull TextView name, @NonNull TextView qualityTv,
      @NonNull TextView releaseDateTv) {
    this.rootView = rootView;
    this.image = image;
    this.lytParent = lytParent;
    this.name = name;
    this.qualityTv = qualityTv;
    this.releaseDateTv = releaseDateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridImageAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridImageAlbumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grid_image_albums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageAlbumsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image, lyt_parent, name, quality_tv, release_date_tv. For
      // example, if both name and quality_tv are absent, the error names only name, because bind
      // stops at the first break.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      MaterialRippleLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quality_tv;
      TextView qualityTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.release_date_tv;
      TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateTv == null) {
        break missingId;
      }

      return new ItemGridImageAlbumsBinding((CardView) rootView, image, lytParent, name, qualityTv,
          releaseDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
