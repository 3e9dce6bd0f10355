/*
 * Binds the dialog_captcha_input layout: an input field, a captcha image, and cancel, refresh and
 * ok text views under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the five children by id in declaration order and either builds the binding with all
 * of them or throws, naming the first one it could not find. The class only exposes these views;
 * it sets no listeners or content on them.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nova.ring.R;

@SuppressWarnings("unused")
public final class DialogCaptchaInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * The image view itself; this class sets no drawable on it.
   */
  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCaptchaRefresh;

  @NonNull
  public final TextView tvOk;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DialogCaptchaInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput,
      @NonNull ImageView ivCaptcha,
      @NonNull TextView tvCancel,
      @NonNull TextView tvCaptchaRefresh,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCaptcha = ivCaptcha;
    this.tvCancel = tvCancel;
    this.tvCaptchaRefresh = tvCaptchaRefresh;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root; when attachToParent is
    // true, it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_captcha_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_captcha_refresh;
      TextView tvCaptchaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogCaptchaInputBinding((LinearLayout) rootView, etInput, ivCaptcha, tvCancel, tvCaptchaRefresh, tvOk);
    }
    // If et_input and iv_captcha are found but tv_cancel is not, id is R.id.tv_cancel, and the
    // exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
