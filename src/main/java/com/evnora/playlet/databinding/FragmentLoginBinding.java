/*
 * Holds typed references to the nine views of the fragment_login layout: two edit fields, three
 * images and four text views. Static factories either inflate that layout or attach to an existing
 * view. The overloads without a component fetch DataBindingUtil's default component and delegate
 * to the deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_login. A subclass supplies the views through the protected constructor.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView ivLoginReturn;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvLoginDes;

  @NonNull
  public final TextView tvSendCode;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etVerifyCode, ImageView imageView21, ImageView imageView23,
      ImageView ivLoginReturn, TextView tvEmailError, TextView tvEmailLogin, TextView tvLoginDes,
      TextView tvSendCode) {
    // The superclass is set up first with the component, root and local field count; the final
    // view fields are then assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.ivLoginReturn = ivLoginReturn;
    this.tvEmailError = tvEmailError;
    this.tvEmailLogin = tvEmailLogin;
    this.tvLoginDes = tvLoginDes;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here, so callers never touch the Object-typed parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through; only the layout id is fixed to fragment_login.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false inflate the layout with no parent and nothing attached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate, used for a view already inflated from
    // fragment_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * Use the variant without the component parameter instead.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding returned for R.layout.fragment_login is a
    // FragmentLoginBinding, so the view must come from that layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
