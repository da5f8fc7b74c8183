/*
 * Stand-in for androidx.viewbinding (no registry here serves it): the lookup helper the generated
 * binding classes call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Finds views for the binding classes. */
public final class ViewBindings {
  private ViewBindings() {}

  /**
   * Returns the first descendant of rootView (rootView itself excluded) with the given id, or null
   * when there is none.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      T view = group.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
