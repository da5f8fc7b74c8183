/*
 * Gives typed access to the actvity_zhuijing layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, an image, a frame container, two text views and three app-defined music views.
 * inflate creates the tree and hands it to bind, which resolves all eight ids one by one and
 * builds the binding only when every one is present. A missing id stops the search at the first
 * gap and raises a NullPointerException naming that id, so later ids are never checked.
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

public final class ActvityZhuijingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout distinct from rootView: it comes from a descendant lookup, which
   * cannot match the root.
   */
  @NonNull
  public final ConstraintLayout adv;

  @NonNull
  public final ImageView fangNoe;

  /**
   * Declared as FrameLayout, so the view under feed_container_recent must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout feedContainerRecent;

  @NonNull
  public final TextView kong;

  @NonNull
  public final TextView lymHello;

  @NonNull
  public final MusicView musicView;

  @NonNull
  public final QqControlBar qqControlBar;

  @NonNull
  public final SmartisanControlBar smartisanControlBar;

  private ActvityZhuijingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adv,
      @NonNull ImageView fangNoe, @NonNull FrameLayout feedContainerRecent, @NonNull TextView kong,
      @NonNull TextView lymHello, @NonNull MusicView musicView, @NonNull QqControlBar qqControlBar,
      @NonNull SmartisanControlBar smartisanControlBar) {
    this.rootView = rootView;
    this.adv = adv;
    this.fangNoe = fangNoe;
    this.feedContainerRecent = feedContainerRecent;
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
  public static ActvityZhuijingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityZhuijingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned tree is always the layout
    // root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.actvity_zhuijing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityZhuijingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adv;
      // Searches descendants of rootView only; a view of a different class under this id throws
      // ClassCastException at this assignment rather than returning null.
      ConstraintLayout adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.fang_noe;
      ImageView fangNoe = ViewBindings.findChildViewById(rootView, id);
      if (fangNoe == null) {
        break missingId;
      }

      id = R.id.feed_container_recent;
      FrameLayout feedContainerRecent = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerRecent == null) {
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
      // The three music views are app classes, so the layout must declare exactly these types
      // under music_view, qq_control_bar and smartisan_control_bar.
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

      // Reached only after all eight lookups return non-null; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActvityZhuijingBinding((ConstraintLayout) rootView, adv, fangNoe,
          feedContainerRecent, kong, lymHello, musicView, qqControlBar, smartisanControlBar);
    }
    // Converts the int id of the first missing view into its resource name, for example one ending
    // in id/kong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
