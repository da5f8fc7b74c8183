/*
 * Wraps the play_list_fragment layout: a LinearLayout root holding eighteen required child views.
 * These include a RecyclerView, a SwipeRefreshLayout, a FrameLayout, a PlayListDetailView, and
 * several ConstraintLayouts, ImageViews and TextViews. Both inflate overloads load the layout and
 * hand its root to bind. bind finds each child by id in a fixed order, stores them in final fields
 * through the private constructor, and throws a NullPointerException at the first absent id.
 * Instances come only from bind, so every field of a returned binding is non-null.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;
import com.pridavel.playerfreejz.view.music.PlayListDetailView;

public final class PlayListFragmentBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind casts it to LinearLayout, so the
   * layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bigConstraint;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout feedContainerSingList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llAddNewPlayList;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final PlayListDetailView playListDetailView;

  @NonNull
  public final RecyclerView recyclerPlayList;

  @NonNull
  public final SwipeRefreshLayout swipePlayList;

  @NonNull
  public final TextView textView;

  /**
   * Bound from id textView2_2, just as textView33 is bound from textView3_3, so these field names
   * do not match their ids character for character.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final ConstraintLayout zhuijing;

  /**
   * Only bind calls this constructor, and only after confirming each argument is non-null.
   */
  private PlayListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bigConstraint, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout feedContainerSingList,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout llAddNewPlayList, @NonNull TextView num1, @NonNull TextView num2,
      @NonNull TextView num3, @NonNull PlayListDetailView playListDetailView,
      @NonNull RecyclerView recyclerPlayList, @NonNull SwipeRefreshLayout swipePlayList,
      @NonNull TextView textView, @NonNull TextView textView22, @NonNull TextView textView33,
      @NonNull ConstraintLayout zhuijing) {
    this.rootView = rootView;
    this.bigConstraint = bigConstraint;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.feedContainerSingList = feedContainerSingList;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.llAddNewPlayList = llAddNewPlayList;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.playListDetailView = playListDetailView;
    this.recyclerPlayList = recyclerPlayList;
    this.swipePlayList = swipePlayList;
    this.textView = textView;
    this.textView22 = textView22;
    this.textView33 = textView33;
    this.zhuijing = zhuijing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while keeping the view detached. The attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.play_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bigConstraint;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Each later lookup runs only if every earlier one succeeded.
      ConstraintLayout bigConstraint = ViewBindings.findChildViewById(rootView, id);
      if (bigConstraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.feed_container_sing_list;
      FrameLayout feedContainerSingList = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerSingList == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_add_new_play_list;
      LinearLayout llAddNewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewPlayList == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      // The result is assigned to the declared type. A view with this id that is not a
      // PlayListDetailView therefore fails with ClassCastException rather than the missing-id
      // error.
      id = R.id.play_list_detail_view;
      PlayListDetailView playListDetailView = ViewBindings.findChildViewById(rootView, id);
      if (playListDetailView == null) {
        break missingId;
      }

      id = R.id.recycler_play_list;
      RecyclerView recyclerPlayList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayList == null) {
        break missingId;
      }

      id = R.id.swipe_play_list;
      SwipeRefreshLayout swipePlayList = ViewBindings.findChildViewById(rootView, id);
      if (swipePlayList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2_2;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView3_3;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // zhuijing is the last id checked. A layout missing both bigConstraint and zhuijing reports
      // bigConstraint.
      id = R.id.zhuijing;
      ConstraintLayout zhuijing = ViewBindings.findChildViewById(rootView, id);
      if (zhuijing == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type, so
      // swapping two would still compile but bind the wrong views.
      return new PlayListFragmentBinding((LinearLayout) rootView, bigConstraint, constraintLayout,
          constraintLayout2, feedContainerSingList, imageView, imageView2, imageView3,
          llAddNewPlayList, num1, num2, num3, playListDetailView, recyclerPlayList,
          swipePlayList, textView, textView22, textView33, zhuijing);
    }
    // id still holds the value set just before the failing lookup. getResourceName expands it into
    // a name of the form package:id/num2 when num2 was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
