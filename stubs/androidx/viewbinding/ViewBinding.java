/*
 * Stand-in for androidx.viewbinding (no registry here serves it): the one type the generated
 * binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding over one inflated layout. */
public interface ViewBinding {
  /** The root view of the layout this binding holds. */
  @NonNull
  View getRoot();
}
