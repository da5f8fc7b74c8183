/*
 * Stand-in for the Umeng analytics and push SDK (com.umeng.commonsdk): the advertising-id callback.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
  void onGetOaid(String oaid);
}
