/*
 * Wraps the views of the pop_git_rule_view layout in one object so callers reach each required
 * child through a typed field instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass the new root to bind. bind resolves every child by resource id, stops at the
 * first one it cannot find and throws, and otherwise hands all views to the private constructor.
 * The binding holds only these references, and getRoot returns the FrameLayout root that callers
 * place on screen.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnora.playlet.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view that bind has already found.
 */
public final class PopGitRuleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final FragmentContainerView fragmentContainerView1;

  @NonNull
  public final ImageView imageView92;

  @NonNull
  public final ImageView imageView93;

  @NonNull
  public final ImageView ivBtnCloseAgree1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView881;

  @NonNull
  public final TextView textView882;

  @NonNull
  public final TextView textView883;

  @NonNull
  public final TextView textView884;

  @NonNull
  public final TextView textView885;

  @NonNull
  public final TextView textView886;

  @NonNull
  public final TextView textView888;

  /**
   * Stores the references without checking them, since bind has already rejected null for each
   * one.
   */
  private PopGitRuleViewBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull FragmentContainerView fragmentContainerView1, @NonNull ImageView imageView92,
      @NonNull ImageView imageView93, @NonNull ImageView ivBtnCloseAgree1,
      @NonNull ScrollView scrollView2, @NonNull TextView textView88, @NonNull TextView textView881,
      @NonNull TextView textView882, @NonNull TextView textView883, @NonNull TextView textView884,
      @NonNull TextView textView885, @NonNull TextView textView886, @NonNull TextView textView888) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.fragmentContainerView1 = fragmentContainerView1;
    this.imageView92 = imageView92;
    this.imageView93 = imageView93;
    this.ivBtnCloseAgree1 = ivBtnCloseAgree1;
    this.scrollView2 = scrollView2;
    this.textView88 = textView88;
    this.textView881 = textView881;
    this.textView882 = textView882;
    this.textView883 = textView883;
    this.textView884 = textView884;
    this.textView885 = textView885;
    this.textView886 = textView886;
    this.textView888 = textView888;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGitRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGitRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are applied, but attachment is always false here,
    // so the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.pop_git_rule_view, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException; the root is added before the children are resolved.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGitRuleViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path still knows which id was tried
    // last.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only when all fourteen
    // lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.fragmentContainerView;
      // The generic result type comes from the local variable, so a view of another type at this
      // id causes a ClassCastException here rather than a null.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView1;
      FragmentContainerView fragmentContainerView1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView1 == null) {
        break missingId;
      }

      id = R.id.imageView92;
      ImageView imageView92 = ViewBindings.findChildViewById(rootView, id);
      if (imageView92 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.iv_btn_close_agree_1;
      ImageView ivBtnCloseAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCloseAgree1 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView881;
      TextView textView881 = ViewBindings.findChildViewById(rootView, id);
      if (textView881 == null) {
        break missingId;
      }

      id = R.id.textView882;
      TextView textView882 = ViewBindings.findChildViewById(rootView, id);
      if (textView882 == null) {
        break missingId;
      }

      id = R.id.textView883;
      TextView textView883 = ViewBindings.findChildViewById(rootView, id);
      if (textView883 == null) {
        break missingId;
      }

      id = R.id.textView884;
      TextView textView884 = ViewBindings.findChildViewById(rootView, id);
      if (textView884 == null) {
        break missingId;
      }

      id = R.id.textView885;
      TextView textView885 = ViewBindings.findChildViewById(rootView, id);
      if (textView885 == null) {
        break missingId;
      }

      id = R.id.textView886;
      TextView textView886 = ViewBindings.findChildViewById(rootView, id);
      if (textView886 == null) {
        break missingId;
      }

      id = R.id.textView888;
      TextView textView888 = ViewBindings.findChildViewById(rootView, id);
      if (textView888 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new PopGitRuleViewBinding((FrameLayout) rootView, fragmentContainerView,
          fragmentContainerView1, imageView92, imageView93, ivBtnCloseAgree1, scrollView2,
          textView88, textView881, textView882, textView883, textView884, textView885, textView886,
          textView888);
    }
    // Converts the numeric id into its resource name, so the message shows a readable name; if
    // textView884 were the first child missing, that name is reported even when later children are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
