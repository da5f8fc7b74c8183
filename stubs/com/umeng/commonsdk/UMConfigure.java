/*
 * Stand-in for the Umeng analytics and push SDK (com.umeng.commonsdk), a remote service that is not
 * rebuilt here: it takes the app's settings and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
  public static final int DEVICE_TYPE_PHONE = 1;

  private UMConfigure() {}

  public static void preInit(Context context, String appKey, String channel) {}

  public static void init(Context context, String appKey, String channel, int deviceType,
      String pushSecret) {}

  /** No advertising-id provider here: the listener gets an empty id. */
  public static void getOaid(Context context, OnGetOaidListener listener) {
    listener.onGetOaid("");
  }
}
