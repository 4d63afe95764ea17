/*
 * Keeps direct references to the root and fifty-eight child views of the content_details layout,
 * found once by id so callers never search the view tree again. Both inflate overloads build the
 * layout with a LayoutInflater and pass its root to bind. bind looks up each required child in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names that id.
 * When every child is present, bind casts the root to RelativeLayout and hands it, with all
 * children, to the private constructor. After that the instance does not change: every view field
 * is final and set exactly once.
 */
package com.brivetor.viptvplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.tabs.TabLayout;
import com.brivetor.viptvplus.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, directly or through inflate, so a caller holding one can use
 * every public field without a null check; bind has already rejected any layout missing one of
 * these ids.
 */
public final class ContentDetailsBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the same object that bind received, narrowed to
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.adView in bind; declared as RelativeLayout, so the view carrying that id in
   * the layout must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout adView;

  /**
   * Found under R.id.add_fav; tvAddFav is a separate ImageButton found under R.id.tv_add_fav, so
   * changing one of them leaves the other alone.
   */
  @NonNull
  public final ImageButton addFav;

  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final RecyclerView castRv;

  @NonNull
  public final TextView chromeCastTv;

  @NonNull
  public final ImageView desBackIv;

  @NonNull
  public final RelativeLayout descriptionLayout;

  /**
   * Found under R.id.director, which is a different view from tvDirector under R.id.tv_director,
   * even though both are TextViews.
   */
  @NonNull
  public final TextView director;

  @NonNull
  public final Button downloadBt;

  /**
   * Found under R.id.downloadBt_container; this id mixes camel case and an underscore, so a search
   * for the field name alone will not find it in the layout.
   */
  @NonNull
  public final LinearLayout downloadBtContainer;

  @NonNull
  public final RelativeLayout exoPlayerLayout;

  @NonNull
  public final TextView genreTv;

  @NonNull
  public final RoundedImageView imageThumb;

  /**
   * Found under R.id.image_thumby, which is a different view from imageThumb under
   * R.id.image_thumb; both must be RoundedImageView instances.
   */
  @NonNull
  public final RoundedImageView imageThumby;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout llOtherLiveStreamsContainer;

  @NonNull
  public final LinearLayout llbottom;

  @NonNull
  public final LinearLayout llbottomparent;

  /**
   * Typed as the MaterialRippleLayout from the ripple library, so the layout must use that class
   * for R.id.lyt_parent.
   */
  @NonNull
  public final MaterialRippleLayout lytParent;

  /**
   * Typed as the androidx mediarouter MediaRouteButton and found under R.id.media_route_button.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final RelativeLayout play;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final ImageView posterIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvServerList;

  /**
   * Found under R.id.rv_server_list_for_tv and kept apart from rvServerList under
   * R.id.rv_server_list; each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvServerListForTv;

  @NonNull
  public final LinearLayout seasonDownloadLayout;

  @NonNull
  public final RecyclerView seasonDownloadRecyclerView;

  @NonNull
  public final Spinner seasonSpinner;

  /**
   * Found under R.id.seasonSpinnerField, which is not the same view as seasonSpinner under
   * R.id.season_spinner.
   */
  @NonNull
  public final Spinner seasonSpinnerField;

  @NonNull
  public final RelativeLayout seriesLayout;

  /**
   * Found under R.id.seriest_title_tv; the field name keeps that id's spelling.
   */
  @NonNull
  public final TextView seriestTitleTv;

  @NonNull
  public final ImageButton shareIv2;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout under R.id.shimmer_view_container.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final SubtitleView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final Button trailerBt;

  @NonNull
  public final ImageButton tvAddFav;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final ImageView tvThumbIv;

  @NonNull
  public final TextView tvTitleTv;

  @NonNull
  public final LinearLayout tvTopLayout;

  @NonNull
  public final TextView tvdownload;

  /**
   * An ExoPlayer PlayerView under R.id.video_view; castControlView is a separate ExoPlayer
   * PlayerControlView under R.id.cast_control_view.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView watchLiveTv;

  @NonNull
  public final Button watchNowBt;

  @NonNull
  public final TextView watchStatusTv;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout youtubePlayerView;

  /**
   * Private, so bind is the only path that creates an instance, and every argument it receives has
   * already passed a null check. Several parameters share a type, such as the many TextViews and
   * LinearLayouts, so swapping two of them at the call site would still compile but attach each
   * field to the wrong view.
   */
  private ContentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull ImageButton addFav, @NonNull PlayerControlView castControlView,
      @NonNull RecyclerView castRv, @NonNull TextView chromeCastTv, @NonNull ImageView desBackIv,
      @NonNull RelativeLayout descriptionLayout, @NonNull TextView director,
      @NonNull Button downloadBt, @NonNull LinearLayout downloadBtContainer,
      @NonNull RelativeLayout exoPlayerLayout, @NonNull TextView genreTv,
      @NonNull RoundedImageView imageThumb, @NonNull RoundedImageView imageThumby,
      @NonNull ImageView imgBack, @NonNull LinearLayout l1,
      @NonNull LinearLayout llOtherLiveStreamsContainer, @NonNull LinearLayout llbottom,
      @NonNull LinearLayout llbottomparent, @NonNull MaterialRippleLayout lytParent,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RelativeLayout play,
      @NonNull FrameLayout playerLayout, @NonNull ImageView posterIv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvServerList,
      @NonNull RecyclerView rvServerListForTv, @NonNull LinearLayout seasonDownloadLayout,
      @NonNull RecyclerView seasonDownloadRecyclerView, @NonNull Spinner seasonSpinner,
      @NonNull Spinner seasonSpinnerField, @NonNull RelativeLayout seriesLayout,
      @NonNull TextView seriestTitleTv, @NonNull ImageButton shareIv2,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout spinnerContainer,
      @NonNull SubtitleView subtitle, @NonNull TabLayout tabLayout, @NonNull TextView textName,
      @NonNull Button trailerBt, @NonNull ImageButton tvAddFav, @NonNull TextView tvCast,
      @NonNull TextView tvDetails, @NonNull TextView tvDirector, @NonNull TextView tvGenre,
      @NonNull LinearLayout tvLayout, @NonNull TextView tvReleaseDate, @NonNull ImageView tvThumbIv,
      @NonNull TextView tvTitleTv, @NonNull LinearLayout tvTopLayout, @NonNull TextView tvdownload,
      @NonNull PlayerView videoView, @NonNull ViewPager2 viewPager, @NonNull TextView watchLiveTv,
      @NonNull Button watchNowBt, @NonNull TextView watchStatusTv, @NonNull WebView webView,
      @NonNull FrameLayout youtubePlayerView) {
    // Each assignment copies a reference; the views stay owned by the hierarchy under rootView,
    // and this object only points into it.
    this.rootView = rootView;
    this.adView = adView;
    this.addFav = addFav;
    this.castControlView = castControlView;
    this.castRv = castRv;
    this.chromeCastTv = chromeCastTv;
    this.desBackIv = desBackIv;
    this.descriptionLayout = descriptionLayout;
    this.director = director;
    this.downloadBt = downloadBt;
    this.downloadBtContainer = downloadBtContainer;
    this.exoPlayerLayout = exoPlayerLayout;
    this.genreTv = genreTv;
    this.imageThumb = imageThumb;
    this.imageThumby = imageThumby;
    this.imgBack = imgBack;
    this.l1 = l1;
    this.llOtherLiveStreamsContainer = llOtherLiveStreamsContainer;
    this.llbottom = llbottom;
    this.llbottomparent = llbottomparent;
    this.lytParent = lytParent;
    this.mediaRouteButton = mediaRouteButton;
    this.play = play;
    this.playerLayout = playerLayout;
    this.posterIv = posterIv;
    this.progressBar = progressBar;
    this.rvServerList = rvServerList;
    this.rvServerListForTv = rvServerListForTv;
    this.seasonDownloadLayout = seasonDownloadLayout;
    this.seasonDownloadRecyclerView = seasonDownloadRecyclerView;
    this.seasonSpinner = seasonSpinner;
    this.seasonSpinnerField = seasonSpinnerField;
    this.seriesLayout = seriesLayout;
    this.seriestTitleTv = seriestTitleTv;
    this.shareIv2 = shareIv2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spinnerContainer = spinnerContainer;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.textName = textName;
    this.trailerBt = trailerBt;
    this.tvAddFav = tvAddFav;
    this.tvCast = tvCast;
    this.tvDetails = tvDetails;
    this.tvDirector = tvDirector;
    this.tvGenre = tvGenre;
    this.tvLayout = tvLayout;
    this.tvReleaseDate = tvReleaseDate;
    this.tvThumbIv = tvThumbIv;
    this.tvTitleTv = tvTitleTv;
    this.tvTopLayout = tvTopLayout;
    this.tvdownload = tvdownload;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.watchLiveTv = watchLiveTv;
    this.watchNowBt = watchNowBt;
    this.watchStatusTv = watchStatusTv;
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the layout root that bind received, which is the view a caller places on screen; its
   * type is RelativeLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach; with a null parent,
   * LayoutInflater has no parent to resolve the root's XML layout parameters against.
   */
  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates content_details and then binds it; when attachToParent is true, parent must be
   * non-null, because the root is added to it with addView.
   */
  @NonNull
  public static ContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that suit that parent.
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.content_details, parent, false);
    // Attaching here, rather than through the inflater's own attach flag, keeps root pointing at
    // the layout root whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but its lookups search only inside root, so attaching does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated from content_details, for example one an adapter or
   * fragment inflated itself, and resolves every required child under it. rootView must itself be
   * a RelativeLayout, or the cast at the end fails.
   */
  @NonNull
  public static ContentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message then uses.
    int id;
    // Every lookup follows the same pattern: set id, search, and leave the block on null. The
    // block only completes by returning, so reaching the code after it always means one view was
    // missing. Only the first missing id in this order is reported. For example, if cast_rv and
    // tab_layout are both absent, the message names only cast_rv.
    missingId: {
      id = R.id.adView;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // matches. Assigning the result to a RelativeLayout variable inserts a cast, so a view with
      // this id but another type raises ClassCastException here rather than the missing-view
      // message.
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_fav;
      ImageButton addFav = ViewBindings.findChildViewById(rootView, id);
      if (addFav == null) {
        break missingId;
      }

      id = R.id.cast_control_view;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.cast_rv;
      RecyclerView castRv = ViewBindings.findChildViewById(rootView, id);
      if (castRv == null) {
        break missingId;
      }

      id = R.id.chrome_cast_tv;
      TextView chromeCastTv = ViewBindings.findChildViewById(rootView, id);
      if (chromeCastTv == null) {
        break missingId;
      }

      id = R.id.des_back_iv;
      ImageView desBackIv = ViewBindings.findChildViewById(rootView, id);
      if (desBackIv == null) {
        break missingId;
      }

      id = R.id.description_layout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.download_bt;
      Button downloadBt = ViewBindings.findChildViewById(rootView, id);
      if (downloadBt == null) {
        break missingId;
      }

      id = R.id.downloadBt_container;
      LinearLayout downloadBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtContainer == null) {
        break missingId;
      }

      // Each lookup is independent of the ones before it, so a new required view can go anywhere
      // in this sequence; it also needs a matching field, constructor parameter and argument at
      // the return.
      id = R.id.exoPlayerLayout;
      RelativeLayout exoPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerLayout == null) {
        break missingId;
      }

      id = R.id.genre_tv;
      TextView genreTv = ViewBindings.findChildViewById(rootView, id);
      if (genreTv == null) {
        break missingId;
      }

      id = R.id.image_thumb;
      RoundedImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.image_thumby;
      RoundedImageView imageThumby = ViewBindings.findChildViewById(rootView, id);
      if (imageThumby == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.ll_other_live_streams_container;
      LinearLayout llOtherLiveStreamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLiveStreamsContainer == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llbottom = ViewBindings.findChildViewById(rootView, id);
      if (llbottom == null) {
        break missingId;
      }

      id = R.id.llbottomparent;
      LinearLayout llbottomparent = ViewBindings.findChildViewById(rootView, id);
      if (llbottomparent == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      MaterialRippleLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // If the layout declares this view under a different class, the typed assignment fails even
      // though the id is present.
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.play;
      RelativeLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.player_layout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterIv = ViewBindings.findChildViewById(rootView, id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_server_list;
      RecyclerView rvServerList = ViewBindings.findChildViewById(rootView, id);
      if (rvServerList == null) {
        break missingId;
      }

      // A missing rv_server_list_for_tv is reported even when rv_server_list was found, because
      // each id is required on its own.
      id = R.id.rv_server_list_for_tv;
      RecyclerView rvServerListForTv = ViewBindings.findChildViewById(rootView, id);
      if (rvServerListForTv == null) {
        break missingId;
      }

      id = R.id.seasonDownloadLayout;
      LinearLayout seasonDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonDownloadLayout == null) {
        break missingId;
      }

      id = R.id.seasonDownloadRecyclerView;
      RecyclerView seasonDownloadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonDownloadRecyclerView == null) {
        break missingId;
      }

      id = R.id.season_spinner;
      Spinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      // seasonSpinner and seasonSpinnerField are both Spinners with similar ids, so a typo in
      // either id would still compile but bind the wrong view or fail at runtime.
      id = R.id.seasonSpinnerField;
      Spinner seasonSpinnerField = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinnerField == null) {
        break missingId;
      }

      id = R.id.series_layout;
      RelativeLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.seriest_title_tv;
      TextView seriestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seriestTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv2;
      ImageButton shareIv2 = ViewBindings.findChildViewById(rootView, id);
      if (shareIv2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SubtitleView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.trailer_bt;
      Button trailerBt = ViewBindings.findChildViewById(rootView, id);
      if (trailerBt == null) {
        break missingId;
      }

      id = R.id.tv_add_fav;
      ImageButton tvAddFav = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFav == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_release_date;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_thumb_iv;
      ImageView tvThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbIv == null) {
        break missingId;
      }

      id = R.id.tv_title_tv;
      TextView tvTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_top_layout;
      LinearLayout tvTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLayout == null) {
        break missingId;
      }

      id = R.id.tvdownload;
      TextView tvdownload = ViewBindings.findChildViewById(rootView, id);
      if (tvdownload == null) {
        break missingId;
      }

      // PlayerView here and PlayerControlView at cast_control_view are distinct library types, so
      // swapping their ids in the layout would raise ClassCastException, not a missing-view error.
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watch_live_tv;
      TextView watchLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveTv == null) {
        break missingId;
      }

      id = R.id.watch_now_bt;
      Button watchNowBt = ViewBindings.findChildViewById(rootView, id);
      if (watchNowBt == null) {
        break missingId;
      }

      id = R.id.watch_status_tv;
      TextView watchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (watchStatusTv == null) {
        break missingId;
      }

      // A layout that leaves out the WebView for some configuration will make bind throw, since
      // every view in this list is required.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Declared only as FrameLayout, so whatever player content fills this view is added at
      // runtime by other code, not found here.
      id = R.id.youtubePlayerView;
      FrameLayout youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Runs only after all fifty-eight lookups succeed. The root is cast to RelativeLayout last,
      // so a root of another type produces ClassCastException only once every child has been
      // found.
      return new ContentDetailsBinding((RelativeLayout) rootView, adView, addFav, castControlView,
          castRv, chromeCastTv, desBackIv, descriptionLayout, director, downloadBt,
          downloadBtContainer, exoPlayerLayout, genreTv, imageThumb, imageThumby, imgBack, l1,
          llOtherLiveStreamsContainer, llbottom, llbottomparent, lytParent, mediaRouteButton, play,
          playerLayout, posterIv, progressBar, rvServerList, rvServerListForTv, seasonDownloadLayout,
          seasonDownloadRecyclerView, seasonSpinner, seasonSpinnerField, seriesLayout, seriestTitleTv,
          shareIv2, shimmerViewContainer, spinnerContainer, subtitle, tabLayout, textName, trailerBt,
          tvAddFav, tvCast, tvDetails, tvDirector, tvGenre, tvLayout, tvReleaseDate, tvThumbIv,
          tvTitleTv, tvTopLayout, tvdownload, videoView, viewPager, watchLiveTv, watchNowBt,
          watchStatusTv, webView, youtubePlayerView);
    }
    // getResourceName turns the failed numeric id back into its package:type/entry name, so a
    // missing cast_rv yields a message ending in id/cast_rv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for any missing view; callers of bind or inflate see this
    // exception rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
