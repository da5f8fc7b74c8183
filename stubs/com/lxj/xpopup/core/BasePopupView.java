/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: a popup view
 * shown over its activity in a dialog window of its own, with a dimmed backdrop.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The popup inflates getImplLayoutId() and calls onCreate() once, on its first show; onShow() runs on
 * every show and onDismiss() on every dismiss. A tap on the backdrop or the back key closes it unless
 * the builder turned that off.
 */
public abstract class BasePopupView extends FrameLayout {
  private boolean dismissOnTouchOutside = true;
  private boolean dismissOnBackPressed = true;
  private boolean autoOpenSoftInput = false;
  private boolean created;
  private View implView;
  private Dialog dialog;

  public BasePopupView(Context context) {
    super(context);
    setBackgroundColor(Color.argb(0x80, 0, 0, 0));
    setOnClickListener(v -> {
      if (dismissOnTouchOutside) {
        dismiss();
      }
    });
  }

  /** Takes the builder's options. */
  public void setOptions(boolean touchOutside, boolean backPressed, boolean softInput) {
    dismissOnTouchOutside = touchOutside;
    dismissOnBackPressed = backPressed;
    autoOpenSoftInput = softInput;
  }

  /** The layout of the popup's content. */
  protected int getImplLayoutId() {
    return 0;
  }

  /** Places the inflated content inside this view. */
  protected void addImplView(View view) {
    addView(view);
  }

  /** The root of the inflated content. */
  protected View getPopupImplView() {
    return implView;
  }

  protected void onCreate() {}

  protected void onShow() {}

  protected void onDismiss() {}

  public BasePopupView show() {
    if (isShow()) {
      return this;
    }
    if (!created) {
      created = true;
      implView = android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
      // taps on the content stay there instead of reaching the backdrop
      implView.setClickable(true);
      addImplView(implView);
      onCreate();
    }
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
    dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    dialog.setContentView(this, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    dialog.setCancelable(dismissOnBackPressed);
    dialog.setCanceledOnTouchOutside(false);
    // onDismiss runs as soon as the window closes, with no closing animation, whereas XPopup plays
    // its dismiss animation first and calls onDismiss only when that ends.
    dialog.setOnDismissListener(d -> onDismiss());
    dialog.show();
    // onShow runs straight after the window opens, with no opening animation, whereas XPopup
    // animates the popup in and calls onShow only after that animation finishes.
    onShow();
    if (autoOpenSoftInput) {
      EditText field = findFirstEditText(this);
      if (field != null && field.requestFocus()) {
        InputMethodManager imm =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
      }
    }
    return this;
  }

  public boolean isShow() {
    return dialog != null && dialog.isShowing();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  private static EditText findFirstEditText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findFirstEditText(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
