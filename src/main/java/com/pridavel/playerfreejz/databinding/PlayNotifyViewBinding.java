/*
 * Wraps the play_notify_view layout: a LinearLayout root holding two TextViews and four ImageViews
 * found by id. Both inflate overloads load the layout and pass its root to bind. bind checks the
 * six children in order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it cannot find.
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

public final class PlayNotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playNotifyArts;

  @NonNull
  public final ImageView playNotifyClose;

  @NonNull
  public final ImageView playNotifyCover;

  @NonNull
  public final TextView playNotifyName;

  @NonNull
  public final ImageView playNotifyNext;

  @NonNull
  public final ImageView playNotifyPlay;

  private PlayNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView playNotifyArts,
      @NonNull ImageView playNotifyClose, @NonNull ImageView playNotifyCover,
      @NonNull TextView playNotifyName, @NonNull ImageView playNotifyNext,
      @NonNull ImageView playNotifyPlay) {
    this.rootView = rootView;
    this.playNotifyArts = playNotifyArts;
    this.playNotifyClose = playNotifyClose;
    this.playNotifyCover = playNotifyCover;
    this.playNotifyName = playNotifyName;
    this.playNotifyNext = playNotifyNext;
    this.playNotifyPlay = playNotifyPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to add to a container.
    return rootView;
  }

  @NonNull
  public static PlayNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is attached by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.play_notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayNotifyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.play_notify_arts;
      // Each lookup searches beneath rootView and yields null for an absent id. id is set first so
      // the failure path knows which lookup failed.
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

      // The cast requires the layout's top-level view to be a LinearLayout; another root type
      // throws ClassCastException instead of the missing-id error.
      return new PlayNotifyViewBinding((LinearLayout) rootView, playNotifyArts, playNotifyClose,
          playNotifyCover, playNotifyName, playNotifyNext, playNotifyPlay);
    }
    // If play_notify_next were the only missing id, id would still hold it here, and the message
    // would end with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
