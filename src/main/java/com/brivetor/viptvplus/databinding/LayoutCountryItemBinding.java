/*
 * Binds the country item layout: a CardView root with a name text view, an icon and an inner
 * RelativeLayout. bind checks genre_name_tv, icon and item_layout in that order and stops at the
 * first missing one with a NullPointerException that names it. Otherwise it stores the three
 * children, with the root kept as both rootView and cardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.viptvplus.R;

public final class LayoutCountryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView genreNameTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemLayout;

  private LayoutCountryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView genreNameTv, @NonNull ImageView icon, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.genreNameTv = genreNameTv;
    this.icon = icon;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root gets no container layout params at inflation and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before the child
      // ids are checked.
      CardView cardView = (CardView) rootView;
      id = R.id.genre_name_tv;
      TextView genreNameTv = ViewBindings.findChildViewById(rootView, id);
      if (genreNameTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Reached only when all three children were found; they are passed in constructor order.
      return new LayoutCountryItemBinding((CardView) rootView, cardView, genreNameTv, icon,
          itemLayout);
    }
    // If item_layout is the only missing child, id still holds R.id.item_layout and the message
    // ends in ":id/item_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
