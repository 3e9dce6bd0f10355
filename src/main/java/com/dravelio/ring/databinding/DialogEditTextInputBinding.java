/*
 * Binds the dialog_edit_text_input layout: a ConstraintLayout root holding an EditText, four
 * TextViews and a plain View. The inflate overloads create the tree and pass its root to bind.
 * bind resolves all six children in order and fails fast with the name of the first missing one.
 * Every field is assigned once in the private constructor, so the references stay valid for the
 * binding's lifetime.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

public final class DialogEditTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Typed EditText despite its tv prefix. The view with this ID must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvEdittextContent;

  @NonNull
  public final TextView tvEdittextCount;

  @NonNull
  public final TextView tvEdittextTitle;

  @NonNull
  public final View viewLine;

  private DialogEditTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull EditText tvEdittextContent,
      @NonNull TextView tvEdittextCount, @NonNull TextView tvEdittextTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvEdittextContent = tvEdittextContent;
    this.tvEdittextCount = tvEdittextCount;
    this.tvEdittextTitle = tvEdittextTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching means the returned root keeps layout params
    // suited to that parent even when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_edit_text_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The assignment throws ClassCastException if the view at this ID is not an EditText.
      id = R.id.tv_edittext_content;
      EditText tvEdittextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextContent == null) {
        break missingId;
      }

      id = R.id.tv_edittext_count;
      TextView tvEdittextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextCount == null) {
        break missingId;
      }

      id = R.id.tv_edittext_title;
      TextView tvEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogEditTextInputBinding((ConstraintLayout) rootView, tvCancel, tvDone,
          tvEdittextContent, tvEdittextCount, tvEdittextTitle, viewLine);
    }
    // Reached only after a break. For example, if view_line alone is absent, the five earlier
    // lookups succeed and the message names view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
