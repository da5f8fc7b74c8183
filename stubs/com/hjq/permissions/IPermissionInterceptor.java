/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves: the
 * step between a request and the system's permission prompt.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
  /**
   * Called with the permissions that are not granted yet. The default asks the system at once; an
   * interceptor may first explain, then call this, or answer the callback itself.
   */
  default void launchPermissionRequest(Activity activity, List<String> permissions,
      OnPermissionCallback callback) {
    XXPermissions.requestFromSystem(activity, permissions, callback);
  }
}
