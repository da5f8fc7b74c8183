/*
 * Binds the add_list_dialog layout, whose root is a LinearLayout with one EditText and four
 * TextViews. inflate builds the tree, optionally adds it to a parent, then bind looks up the five
 * children in a fixed order and returns a binding only when all are found. The first absent id
 * ends the search and is reported by name in a NullPointerException.
 */
package com.pridavel.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavel.playerfreejz.R;

public final class AddListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editAddList;

  @NonNull
  public final TextView tvAddListCancle;

  @NonNull
  public final TextView tvAddListContinue;

  @NonNull
  public final TextView tvNoInputCancel;

  @NonNull
  public final TextView tvTitle;

  private AddListDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText editAddList,
      @NonNull TextView tvAddListCancle, @NonNull TextView tvAddListContinue,
      @NonNull TextView tvNoInputCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editAddList = editAddList;
    this.tvAddListCancle = tvAddListCancle;
    this.tvAddListContinue = tvAddListContinue;
    this.tvNoInputCancel = tvNoInputCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the root passed to bind is always this layout's
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddListDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_add_list;
      // Must be an EditText or a subclass; a plain TextView under edit_add_list throws
      // ClassCastException here.
      EditText editAddList = ViewBindings.findChildViewById(rootView, id);
      if (editAddList == null) {
        break missingId;
      }

      id = R.id.tv_add_list_cancle;
      // tv_add_list_cancle and tv_no_input_cancel are separate ids and both are required; either
      // one missing aborts the bind.
      TextView tvAddListCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddListCancle == null) {
        break missingId;
      }

      id = R.id.tv_add_list_continue;
      TextView tvAddListContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddListContinue == null) {
        break missingId;
      }

      id = R.id.tv_no_input_cancel;
      TextView tvNoInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInputCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // would be detected.
      return new AddListDialogBinding((LinearLayout) rootView, editAddList, tvAddListCancle,
          tvAddListContinue, tvNoInputCancel, tvTitle);
    }
    // Turns the int id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
