/*
 * Binds a layout with cancel and delete buttons and three text views under a LinearLayout root.
 * inflate builds the tree from R.layout.pop_editor_delete_view and passes it to bind. bind looks
 * up five child ids in order, takes the root itself as main, and builds the binding only when each
 * lookup succeeded.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

public final class PopEditorDeleteViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Refers to the same LinearLayout that getRoot returns, because bind takes it from the root
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtTip;

  private PopEditorDeleteViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull LinearLayout main, @NonNull TextView textView119,
      @NonNull TextView tvTitle, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.main = main;
    this.textView119 = textView119;
    this.tvTitle = tvTitle;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditorDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditorDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the inflated root is returned; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_editor_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing child ends the search. For example, if btn_delete is absent, id holds
   * R.id.btn_delete when the block is left, and the three text views are never checked.
   */
  @NonNull
  public static PopEditorDeleteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned. A root that is not a LinearLayout throws
      // ClassCastException at this point rather than the missing-id exception, and it does so
      // before any text view is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      return new PopEditorDeleteViewBinding((LinearLayout) rootView, btnCancel, btnDelete, main,
          textView119, tvTitle, txtTip);
    }
    // id is the first absent child, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
