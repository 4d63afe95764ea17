/*
 * Binds the cast-and-crew item: a LinearLayout root holding a circular image and a name text view.
 * bind uses the root itself as castCrewLayout, so it looks up only two ids. It reports the first
 * missing one in a NullPointerException, or else builds the holder.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.viptvplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCastCrewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so getRoot() and this field refer
   * to one view.
   */
  @NonNull
  public final LinearLayout castCrewLayout;

  @NonNull
  public final CircleImageView castIv;

  @NonNull
  public final TextView crewNameTv;

  private LayoutCastCrewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout castCrewLayout, @NonNull CircleImageView castIv,
      @NonNull TextView crewNameTv) {
    this.rootView = rootView;
    this.castCrewLayout = castCrewLayout;
    this.castIv = castIv;
    this.crewNameTv = crewNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastCrewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCastCrewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cast_crew_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCastCrewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both child ids exist.
      LinearLayout castCrewLayout = (LinearLayout) rootView;
      id = R.id.cast_iv;
      CircleImageView castIv = ViewBindings.findChildViewById(rootView, id);
      if (castIv == null) {
        break missingId;
      }

      id = R.id.crew_name_tv;
      TextView crewNameTv = ViewBindings.findChildViewById(rootView, id);
      if (crewNameTv == null) {
        break missingId;
      }

      return new LayoutCastCrewItemBinding((LinearLayout) rootView, castCrewLayout, castIv,
          crewNameTv);
    }
    // For a missing cast_iv, id still holds R.id.cast_iv and the message ends in ":id/cast_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
