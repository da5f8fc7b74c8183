/*
 * Gives typed access to the views of the launcher layout. inflate builds the tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up nine child views in a fixed order and
 * passes them to the private constructor, or throws naming the first id it cannot find. A returned
 * binding therefore holds a non-null reference for every field.
 */
package androidmusic.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidmusic.playerfreejz.R;

/** A view binding for layout R.layout.activity_launcher. */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; bind only constructs after every lookup has returned a view.
   */
  @NonNull public final ConstraintLayout clRefresh;
  @NonNull public final ImageView imageView3;
  @NonNull public final LinearLayout llProgress;
  @NonNull public final ProgressBar pbProgress;
  @NonNull public final FrameLayout splashAdContainer;
  @NonNull public final TextView splashAppDjid;
  @NonNull public final TextView tvHint;
  @NonNull public final TextView tvRefresh;
  /**
   * Typed as AppCompatTextView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull public final AppCompatTextView tvTips;

  /**
   * Reachable only from bind, which guarantees none of these arguments is null.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRefresh, @NonNull ImageView imageView3,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbProgress,
      @NonNull FrameLayout splashAdContainer, @NonNull TextView splashAppDjid,
      @NonNull TextView tvHint, @NonNull TextView tvRefresh, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clRefresh = clRefresh;
    this.imageView3 = imageView3;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.splashAdContainer = splashAdContainer;
    this.splashAppDjid = splashAppDjid;
    this.tvHint = tvHint;
    this.tvRefresh = tvRefresh;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the error path knows which
    // view was missing.
    int id;
    // A null from any lookup breaks out here, past the return; because lookups run from cl_refresh
    // to tv_tips, the first absent id in that order is the one reported.
    missingId: {
      id = R.id.cl_refresh;
      ConstraintLayout clRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clRefresh == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.splash_app_djid;
      TextView splashAppDjid = ViewBindings.findChildViewById(rootView, id);
      if (splashAppDjid == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; another root type throws
      // ClassCastException at this cast.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, clRefresh, imageView3,
          llProgress, pbProgress, splashAdContainer, splashAppDjid, tvHint, tvRefresh, tvTips);
    }
    // Maps the failed id to its resource name, e.g. one ending in :id/tv_hint, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
