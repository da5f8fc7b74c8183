/*
 * Wraps the play_notify_big_view layout: a LinearLayout root with two TextViews and six ImageViews
 * found by id. Each inflate overload loads the layout and passes the root to bind. bind checks the
 * eight children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id not found. Compared with the play_notify_view binding, it adds the
 * playNotifyFavorite and playNotifyPre images.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;

public final class PlayNotifyBigViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the layout's top-level view
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playNotifyArts;

  @NonNull
  public final ImageView playNotifyClose;

  @NonNull
  public final ImageView playNotifyCover;

  @NonNull
  public final ImageView playNotifyFavorite;

  @NonNull
  public final TextView playNotifyName;

  @NonNull
  public final ImageView playNotifyNext;

  @NonNull
  public final ImageView playNotifyPlay;

  @NonNull
  public final ImageView playNotifyPre;

  /**
   * Private, so instances come only from bind, which has already found every view passed here.
   */
  private PlayNotifyBigViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playNotifyArts, @NonNull ImageView playNotifyClose,
      @NonNull ImageView playNotifyCover, @NonNull ImageView playNotifyFavorite,
      @NonNull TextView playNotifyName, @NonNull ImageView playNotifyNext,
      @NonNull ImageView playNotifyPlay, @NonNull ImageView playNotifyPre) {
    this.rootView = rootView;
    this.playNotifyArts = playNotifyArts;
    this.playNotifyClose = playNotifyClose;
    this.playNotifyCover = playNotifyCover;
    this.playNotifyFavorite = playNotifyFavorite;
    this.playNotifyName = playNotifyName;
    this.playNotifyNext = playNotifyNext;
    this.playNotifyPlay = playNotifyPlay;
    this.playNotifyPre = playNotifyPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayNotifyBigViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayNotifyBigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only builds layout parameters. The addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.play_notify_big_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayNotifyBigViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.play_notify_arts;
      TextView playNotifyArts = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyArts == null) {
        break missingId;
      }

      id = R.id.play_notify_close;
      ImageView playNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyClose == null) {
        break missingId;
      }

      id = R.id.play_notify_cover;
      ImageView playNotifyCover = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyCover == null) {
        break missingId;
      }

      // playNotifyFavorite is checked fourth. If it and playNotifyPre were both missing, the error
      // would name play_notify_favorite.
      id = R.id.play_notify_favorite;
      ImageView playNotifyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyFavorite == null) {
        break missingId;
      }

      id = R.id.play_notify_name;
      TextView playNotifyName = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyName == null) {
        break missingId;
      }

      id = R.id.play_notify_next;
      ImageView playNotifyNext = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyNext == null) {
        break missingId;
      }

      id = R.id.play_notify_play;
      ImageView playNotifyPlay = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyPlay == null) {
        break missingId;
      }

      id = R.id.play_notify_pre;
      ImageView playNotifyPre = ViewBindings.findChildViewById(rootView, id);
      if (playNotifyPre == null) {
        break missingId;
      }

      // Two TextViews and six ImageViews are passed in constructor order. Swapping two arguments
      // of the same type would still compile but bind the wrong view.
      return new PlayNotifyBigViewBinding((LinearLayout) rootView, playNotifyArts, playNotifyClose,
          playNotifyCover, playNotifyFavorite, playNotifyName, playNotifyNext, playNotifyPlay,
          playNotifyPre);
    }
    // getResourceName expands the failing id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
