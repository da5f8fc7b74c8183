/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: the builder the
 * app calls, with only the options it sets.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public final class XPopup {
  private XPopup() {}

  /** Collects the options for one popup and hands them to it in asCustom. */
  public static final class Builder {
    private final Context context;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean autoOpenSoftInput = false;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder dismissOnTouchOutside(Boolean value) {
      dismissOnTouchOutside = value;
      return this;
    }

    public Builder dismissOnBackPressed(Boolean value) {
      dismissOnBackPressed = value;
      return this;
    }

    /** Whether the popup's first text field gets the focus and the keyboard when it shows. */
    public Builder autoOpenSoftInput(Boolean value) {
      autoOpenSoftInput = value;
      return this;
    }

    /**
     * For the library's own list and confirm popups: whether a tap on an item closes them. Custom
     * popups, the only kind here, close themselves, so it has no effect.
     */
    public Builder autoDismiss(Boolean value) {
      return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.setOptions(dismissOnTouchOutside, dismissOnBackPressed, autoOpenSoftInput);
      return popupView;
    }
  }
}
