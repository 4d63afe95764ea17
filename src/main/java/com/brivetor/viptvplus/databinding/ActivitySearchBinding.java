/*
 * Holds typed references to the id-bearing views of the search screen layout, so callers avoid
 * repeated findViewById calls. Callers get an instance either through inflate, which builds the
 * tree from R.layout.activity_search and then delegates to bind, or through bind on a tree that
 * already exists. bind looks up each view beneath the root in a fixed order and either builds the
 * binding from all of them or throws on the first one that is absent, so a returned instance never
 * holds a null field. The toolbar include is exposed as a nested AppBarLayoutBinding rather than a
 * raw view, and getRoot hands back the root LinearLayout.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.viptvplus.R;
import com.brivetor.viptvplus.widget.RangeSeekBar;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlex1;

  @NonNull
  public final Button btnFlex2;

  @NonNull
  public final Button btnFlex3;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final RelativeLayout countryLayout;

  /**
   * countrySpinner, genreSpinner and tvCategorySpinner are EditText views, so their values are
   * read and set as text, not through an adapter.
   */
  @NonNull
  public final EditText countrySpinner;

  @NonNull
  public final TextView countrytv;

  @NonNull
  public final RelativeLayout genreLayout;

  @NonNull
  public final EditText genreSpinner;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final LinearLayout rangePickerLayout;

  /**
   * Typed as the app's own RangeSeekBar, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView rangeTV;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final EditText searchText;

  /**
   * Wraps the included app bar layout, so its inner views are reached as fields of toolbar rather
   * than looked up on this root.
   */
  @NonNull
  public final AppBarLayoutBinding toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final RelativeLayout tvCategoryLayout;

  @NonNull
  public final EditText tvCategorySpinner;

  @NonNull
  public final TextView yearMax;

  @NonNull
  public final TextView yearMin;

  @NonNull
  public final LinearLayout yearRangeLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlex1,
      @NonNull Button btnFlex2, @NonNull Button btnFlex3, @NonNull Button clearBtn,
      @NonNull RelativeLayout countryLayout, @NonNull EditText countrySpinner,
      @NonNull TextView countrytv, @NonNull RelativeLayout genreLayout,
      @NonNull EditText genreSpinner, @NonNull TextView genreText,
      @NonNull NestedScrollView nestedContent, @NonNull LinearLayout rangePickerLayout,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull TextView rangeTV, @NonNull Button searchBtn,
      @NonNull EditText searchText, @NonNull AppBarLayoutBinding toolbar, @NonNull TextView tv,
      @NonNull RelativeLayout tvCategoryLayout, @NonNull EditText tvCategorySpinner,
      @NonNull TextView yearMax, @NonNull TextView yearMin,
      @NonNull LinearLayout yearRangeLayout) {
    this.rootView = rootView;
    this.btnFlex1 = btnFlex1;
    this.btnFlex2 = btnFlex2;
    this.btnFlex3 = btnFlex3;
    this.clearBtn = clearBtn;
    this.countryLayout = countryLayout;
    this.countrySpinner = countrySpinner;
    this.countrytv = countrytv;
    this.genreLayout = genreLayout;
    this.genreSpinner = genreSpinner;
    this.genreText = genreText;
    this.nestedContent = nestedContent;
    this.rangePickerLayout = rangePickerLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.rangeTV = rangeTV;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvCategoryLayout = tvCategoryLayout;
    this.tvCategorySpinner = tvCategorySpinner;
    this.yearMax = yearMax;
    this.yearMin = yearMin;
    this.yearRangeLayout = yearRangeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the inflater returns the layout root itself; a non-null parent
    // still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // The attach is done by hand, so attachToParent may only be true when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    // Each step assigns id before its lookup, and that order must stay, since the error path
    // reports whatever id holds at the break; if country_spinner is absent, btn_flex_1 through
    // country_layout pass and the exception names country_spinner.
    missingId: {
      id = R.id.btn_flex_1;
      Button btnFlex1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFlex1 == null) {
        break missingId;
      }

      id = R.id.btn_flex_2;
      Button btnFlex2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFlex2 == null) {
        break missingId;
      }

      id = R.id.btn_flex_3;
      Button btnFlex3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFlex3 == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      EditText countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.countrytv;
      TextView countrytv = ViewBindings.findChildViewById(rootView, id);
      if (countrytv == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      RelativeLayout genreLayout = ViewBindings.findChildViewById(rootView, id);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_spinner;
      EditText genreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genreSpinner == null) {
        break missingId;
      }

      id = R.id.genreText;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.range_picker_layout;
      LinearLayout rangePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangePickerLayout == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rangeTV;
      TextView rangeTV = ViewBindings.findChildViewById(rootView, id);
      if (rangeTV == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the include is bound as a whole rather than stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so anything it throws surfaces ahead of a missing
      // view later in this list.
      AppBarLayoutBinding binding_toolbar = AppBarLayoutBinding.bind(toolbar);

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_category_layout;
      RelativeLayout tvCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_spinner;
      EditText tvCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySpinner == null) {
        break missingId;
      }

      id = R.id.year_max;
      TextView yearMax = ViewBindings.findChildViewById(rootView, id);
      if (yearMax == null) {
        break missingId;
      }

      id = R.id.year_min;
      TextView yearMin = ViewBindings.findChildViewById(rootView, id);
      if (yearMin == null) {
        break missingId;
      }

      id = R.id.yearRangeLayout;
      LinearLayout yearRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearRangeLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException even
      // when every child was found.
      return new ActivitySearchBinding((LinearLayout) rootView, btnFlex1, btnFlex2, btnFlex3,
          clearBtn, countryLayout, countrySpinner, countrytv, genreLayout, genreSpinner, genreText,
          nestedContent, rangePickerLayout, rangeSeekBar, rangeTV, searchBtn, searchText,
          binding_toolbar, tv, tvCategoryLayout, tvCategorySpinner, yearMax, yearMin,
          yearRangeLayout);
    }
    // Reached only through a break, so id still holds the first missing view's id. getResourceName
    // gives the "package:type/entry" form, such as "com.brivetor.viptvplus:id/search_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch block and a layout mismatch ends
    // their setup here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
