/*
 * Binds the activity_splash layout: inflate builds the view tree under a ConstraintLayout root,
 * and bind collects five required child views into final fields. The lookups run in a fixed order
 * and stop at the first missing view, which is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever returned. Each id must carry the
 * declared class, for example a ProgressBtn under music_count_pb.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;
import com.pridavel.playerfreejz.view.ProgressBtn;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBtn musicCountPb;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMusicCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView vpSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBtn musicCountPb, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvMusicCount, @NonNull TextView tvTips, @NonNull ImageView vpSplash) {
    this.rootView = rootView;
    this.musicCountPb = musicCountPb;
    this.pbProgress = pbProgress;
    this.tvMusicCount = tvMusicCount;
    this.tvTips = tvTips;
    this.vpSplash = vpSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.music_count_pb;
      // Check order decides the error text: if music_count_pb and tvTips are both absent, only
      // music_count_pb is reported.
      ProgressBtn musicCountPb = ViewBindings.findChildViewById(rootView, id);
      if (musicCountPb == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      TextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp_splash;
      ImageView vpSplash = ViewBindings.findChildViewById(rootView, id);
      if (vpSplash == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all five views exist.
      return new ActivitySplashBinding((ConstraintLayout) rootView, musicCountPb, pbProgress,
          tvMusicCount, tvTips, vpSplash);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
