/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: the
 * answer to one permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
  /** The permissions that were granted; all is true when every requested one was. */
  void onGranted(List<String> permissions, boolean all);

  /** The permissions that were refused; doNotAskAgain is true when the system will not ask again. */
  default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
