/*
 * Binds the album_detail_dialog_fragment layout, whose scrolling NestedScrollView root holds one
 * image and six text views for album details. inflate builds the tree and hands it to bind, which
 * resolves the seven child ids in order, then takes vpGirls from the root itself. A binding is
 * returned only when every child is found; otherwise the first missing id is reported by name in a
 * NullPointerException.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;

public final class AlbumDetailDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAlbumDetail;

  @NonNull
  public final TextView tvAlbumDetailCompany;

  @NonNull
  public final TextView tvAlbumDetailDate;

  @NonNull
  public final TextView tvAlbumDetailDesc;

  @NonNull
  public final TextView tvAlbumDetailGenre;

  @NonNull
  public final TextView tvAlbumDetailLanguage;

  @NonNull
  public final TextView tvAlbumDetailName;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final NestedScrollView vpGirls;

  private AlbumDetailDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAlbumDetail, @NonNull TextView tvAlbumDetailCompany,
      @NonNull TextView tvAlbumDetailDate, @NonNull TextView tvAlbumDetailDesc,
      @NonNull TextView tvAlbumDetailGenre, @NonNull TextView tvAlbumDetailLanguage,
      @NonNull TextView tvAlbumDetailName, @NonNull NestedScrollView vpGirls) {
    this.rootView = rootView;
    this.ivAlbumDetail = ivAlbumDetail;
    this.tvAlbumDetailCompany = tvAlbumDetailCompany;
    this.tvAlbumDetailDate = tvAlbumDetailDate;
    this.tvAlbumDetailDesc = tvAlbumDetailDesc;
    this.tvAlbumDetailGenre = tvAlbumDetailGenre;
    this.tvAlbumDetailLanguage = tvAlbumDetailLanguage;
    this.tvAlbumDetailName = tvAlbumDetailName;
    this.vpGirls = vpGirls;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked; attachToParent true needs a non-null
    // parent, as addView is called on it.
    View root = inflater.inflate(R.layout.album_detail_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_album_detail;
      // findChildViewById skips the root, searching only its descendants; a non-ImageView under
      // this id throws ClassCastException on assignment.
      ImageView ivAlbumDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumDetail == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_company;
      TextView tvAlbumDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailCompany == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_date;
      // Each text field is checked in turn, so if date and genre are both missing only the date id
      // is reported.
      TextView tvAlbumDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_desc;
      TextView tvAlbumDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_genre;
      TextView tvAlbumDetailGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailGenre == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_language;
      TextView tvAlbumDetailLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailLanguage == null) {
        break missingId;
      }

      id = R.id.tv_album_detail_name;
      TextView tvAlbumDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDetailName == null) {
        break missingId;
      }

      // The root is the view for vpGirls, so it is cast instead of searched for. Because this cast
      // follows all seven lookups, missing children are reported before a root that is not a
      // NestedScrollView causes a ClassCastException.
      NestedScrollView vpGirls = (NestedScrollView) rootView;

      return new AlbumDetailDialogFragmentBinding((NestedScrollView) rootView, ivAlbumDetail,
          tvAlbumDetailCompany, tvAlbumDetailDate, tvAlbumDetailDesc, tvAlbumDetailGenre,
          tvAlbumDetailLanguage, tvAlbumDetailName, vpGirls);
    }
    // Converts the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
