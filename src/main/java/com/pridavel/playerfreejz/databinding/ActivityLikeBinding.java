/*
 * Gives typed access to the views of the like-screen layout, including three views from the app's
 * music view package. inflate builds the tree and passes it to bind, which looks up eight child
 * views by id in a fixed order. bind then constructs the binding, or throws naming the first id it
 * cannot find. A returned binding therefore has a non-null reference in every field.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;
import com.pridavel.playerfreejz.view.music.MusicView;
import com.pridavel.playerfreejz.view.music.QqControlBar;
import com.pridavel.playerfreejz.view.music.SmartisanControlBar;

/** A view binding for layout R.layout.activity_like. */
public final class ActivityLikeBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it as is.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor and never null on a returned binding, since bind checks each
   * lookup.
   */
  @NonNull public final ConstraintLayout adv;
  @NonNull public final ImageView fangNoe;
  @NonNull public final FrameLayout feedContainerLike;
  @NonNull public final TextView kong;
  @NonNull public final TextView lymHello;
  /**
   * These three fields have app-specific types; the layout elements with their ids must be of
   * those classes, or the assignment in bind throws ClassCastException.
   */
  @NonNull public final MusicView musicView;
  @NonNull public final QqControlBar qqControlBar;
  @NonNull public final SmartisanControlBar smartisanControlBar;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ActivityLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adv,
      @NonNull ImageView fangNoe, @NonNull FrameLayout feedContainerLike, @NonNull TextView kong,
      @NonNull TextView lymHello, @NonNull MusicView musicView, @NonNull QqControlBar qqControlBar,
      @NonNull SmartisanControlBar smartisanControlBar) {
    this.rootView = rootView;
    this.adv = adv;
    this.fangNoe = fangNoe;
    this.feedContainerLike = feedContainerLike;
    this.kong = kong;
    this.lymHello = lymHello;
    this.musicView = musicView;
    this.qqControlBar = qqControlBar;
    this.smartisanControlBar = smartisanControlBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below; a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_like, parent, false);
    if (attachToParent) {
      // A parent is needed here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the code after the block can report which view was
    // missing.
    int id;
    // A null lookup breaks past the return. The order runs adv first and smartisan_control_bar
    // last, so with several views missing, the earliest in that order is reported.
    missingId: {
      id = R.id.adv;
      ConstraintLayout adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.fang_noe;
      ImageView fangNoe = ViewBindings.findChildViewById(rootView, id);
      if (fangNoe == null) {
        break missingId;
      }

      id = R.id.feed_container_like;
      FrameLayout feedContainerLike = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerLike == null) {
        break missingId;
      }

      id = R.id.kong;
      TextView kong = ViewBindings.findChildViewById(rootView, id);
      if (kong == null) {
        break missingId;
      }

      id = R.id.lym_hello;
      TextView lymHello = ViewBindings.findChildViewById(rootView, id);
      if (lymHello == null) {
        break missingId;
      }

      id = R.id.music_view;
      MusicView musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.qq_control_bar;
      QqControlBar qqControlBar = ViewBindings.findChildViewById(rootView, id);
      if (qqControlBar == null) {
        break missingId;
      }

      id = R.id.smartisan_control_bar;
      SmartisanControlBar smartisanControlBar = ViewBindings.findChildViewById(rootView, id);
      if (smartisanControlBar == null) {
        break missingId;
      }

      // Assumes the top element of activity_like is a ConstraintLayout; another root type fails
      // this cast with ClassCastException.
      return new ActivityLikeBinding((ConstraintLayout) rootView, adv, fangNoe, feedContainerLike,
          kong, lymHello, musicView, qqControlBar, smartisanControlBar);
    }
    // Resolves the failed id to its resource name, e.g. one ending in :id/music_view, so the
    // exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
