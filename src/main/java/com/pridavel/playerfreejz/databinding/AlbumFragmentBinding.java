/*
 * Binds the album_fragment layout: a ConstraintLayout root with an included category section, a
 * music view, a details view, a toolbar and a ViewPager2. bind resolves each id in order, and for
 * the included section it binds the found view with AlbumFragmentCategoryBinding, so the field
 * holds a nested binding instead of a plain view. A binding is returned only when every lookup
 * succeeds; the first missing id is reported by name in a NullPointerException.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pridavel.playerfreejz.R;
import com.pridavel.playerfreejz.view.music.DetailsView;
import com.pridavel.playerfreejz.view.music.MusicToolBar;
import com.pridavel.playerfreejz.view.music.MusicView;

public final class AlbumFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included category view, built from the view found under album_category.
   */
  @NonNull
  public final AlbumFragmentCategoryBinding albumCategory;

  @NonNull
  public final MusicView albumMusicView;

  @NonNull
  public final DetailsView detailsView;

  @NonNull
  public final MusicToolBar musicBar;

  @NonNull
  public final ViewPager2 viewPager2Album;

  private AlbumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumFragmentCategoryBinding albumCategory, @NonNull MusicView albumMusicView,
      @NonNull DetailsView detailsView, @NonNull MusicToolBar musicBar,
      @NonNull ViewPager2 viewPager2Album) {
    this.rootView = rootView;
    this.albumCategory = albumCategory;
    this.albumMusicView = albumMusicView;
    this.detailsView = detailsView;
    this.musicBar = musicBar;
    this.viewPager2Album = viewPager2Album;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.album_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.album_category;
      // Fetched as a plain View because its children are resolved by the nested bind, not here.
      View albumCategory = ViewBindings.findChildViewById(rootView, id);
      if (albumCategory == null) {
        break missingId;
      }
      // Runs before album_music_view is looked up, so any failure raised inside the nested bind
      // surfaces before the later ids are checked.
      AlbumFragmentCategoryBinding binding_albumCategory = AlbumFragmentCategoryBinding.bind(albumCategory);

      id = R.id.album_music_view;
      MusicView albumMusicView = ViewBindings.findChildViewById(rootView, id);
      if (albumMusicView == null) {
        break missingId;
      }

      id = R.id.details_view;
      DetailsView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.music_bar;
      // App-defined MusicToolBar; the view under music_bar must be of that class or
      // ClassCastException is thrown on assignment.
      MusicToolBar musicBar = ViewBindings.findChildViewById(rootView, id);
      if (musicBar == null) {
        break missingId;
      }

      id = R.id.view_pager2_album;
      ViewPager2 viewPager2Album = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Album == null) {
        break missingId;
      }

      // Root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // after all lookups succeed.
      return new AlbumFragmentBinding((ConstraintLayout) rootView, binding_albumCategory,
          albumMusicView, detailsView, musicBar, viewPager2Album);
    }
    // Turns the int id of the first missing view into its resource name, such as one ending in
    // id/music_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
