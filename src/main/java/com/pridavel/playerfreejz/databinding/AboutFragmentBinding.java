/*
 * Gives typed access to the views of the about fragment layout, whose top element is a ScrollView.
 * inflate builds the tree, attaches it when asked, and passes it to bind. bind finds eleven child
 * views by id in a fixed order and hands them to the private constructor. If any is absent, bind
 * throws with the name of the first missing id, so a returned binding has every field set.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;

/** A view binding for layout R.layout.about_fragment. */
public final class AboutFragmentBinding implements ViewBinding {
  /**
   * The ScrollView that bind received; getRoot is the only way to reach it from outside.
   */
  @NonNull private final ScrollView rootView;

  /**
   * Each field below is set once, and bind never constructs a binding with a null view.
   */
  @NonNull public final ConstraintLayout adv;
  @NonNull public final FrameLayout feedContainerMine;
  @NonNull public final ImageView ivAppIcon;
  @NonNull public final TextView mineAppName;
  @NonNull public final LinearLayout mineLin;
  @NonNull public final TextView mineTextCenter;
  @NonNull public final TextView tvAppChannel;
  /**
   * These three are LinearLayout, not TextView, so they offer no setText; code reading them as
   * text views must go through their children.
   */
  @NonNull public final LinearLayout tvUserYhfk;
  @NonNull public final LinearLayout tvUserYhxx;
  @NonNull public final LinearLayout tvUserYxxx;
  @NonNull public final TextView tvVersionName;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private AboutFragmentBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout adv,
      @NonNull FrameLayout feedContainerMine, @NonNull ImageView ivAppIcon,
      @NonNull TextView mineAppName, @NonNull LinearLayout mineLin,
      @NonNull TextView mineTextCenter, @NonNull TextView tvAppChannel,
      @NonNull LinearLayout tvUserYhfk, @NonNull LinearLayout tvUserYhxx,
      @NonNull LinearLayout tvUserYxxx, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.adv = adv;
    this.feedContainerMine = feedContainerMine;
    this.ivAppIcon = ivAppIcon;
    this.mineAppName = mineAppName;
    this.mineLin = mineLin;
    this.mineTextCenter = mineTextCenter;
    this.tvAppChannel = tvAppChannel;
    this.tvUserYhfk = tvUserYhfk;
    this.tvUserYhxx = tvUserYhxx;
    this.tvUserYxxx = tvUserYxxx;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView; for a fragment this is the view to hand back as its content.
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching, and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies the root's layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not handled, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path can name the id that was being looked up when
    // the break happened.
    int id;
    // The first null lookup breaks out and skips the return. With adv and tv_version_name both
    // absent, adv is reported because it is checked first.
    missingId: {
      id = R.id.adv;
      ConstraintLayout adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.feed_container_mine;
      FrameLayout feedContainerMine = ViewBindings.findChildViewById(rootView, id);
      if (feedContainerMine == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.mine_app_name;
      TextView mineAppName = ViewBindings.findChildViewById(rootView, id);
      if (mineAppName == null) {
        break missingId;
      }

      id = R.id.mine_lin;
      LinearLayout mineLin = ViewBindings.findChildViewById(rootView, id);
      if (mineLin == null) {
        break missingId;
      }

      id = R.id.mine_text_center;
      TextView mineTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (mineTextCenter == null) {
        break missingId;
      }

      id = R.id.tv_app_channel;
      TextView tvAppChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppChannel == null) {
        break missingId;
      }

      id = R.id.tv_user_yhfk;
      LinearLayout tvUserYhfk = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYhfk == null) {
        break missingId;
      }

      id = R.id.tv_user_yhxx;
      LinearLayout tvUserYhxx = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYhxx == null) {
        break missingId;
      }

      id = R.id.tv_user_yxxx;
      LinearLayout tvUserYxxx = ViewBindings.findChildViewById(rootView, id);
      if (tvUserYxxx == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException at this cast.
      return new AboutFragmentBinding((ScrollView) rootView, adv, feedContainerMine, ivAppIcon,
          mineAppName, mineLin, mineTextCenter, tvAppChannel, tvUserYhfk, tvUserYhxx, tvUserYxxx,
          tvVersionName);
    }
    // Converts the failed id into a readable resource name, e.g. one ending in :id/mine_lin, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
