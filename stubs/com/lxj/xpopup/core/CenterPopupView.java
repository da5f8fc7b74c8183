/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: a popup whose
 * content sits in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
  public CenterPopupView(Context context) {
    super(context);
  }

  @Override
  protected void addImplView(View view) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
    params.gravity = Gravity.CENTER;
    addView(view, params);
  }
}
