/*
 * Declares the data-binding class for fragment_language_selection, holding its six id-bearing
 * views and its ConstraintLayout header. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those ask
 * ViewDataBinding to inflate or bind by layout id, and ViewDataBinding returns a concrete
 * subclass.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;

public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView imageView66;

    @NonNull
    public final ImageView ivTopupReturn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView66;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the other arguments
     * are the views that the subclass has already mapped.
     */
    public FragmentLanguageSelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clHeader, ImageView imageView66,
            ImageView ivTopupReturn, RecyclerView recyclerView, TextView textView66,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.imageView66 = imageView66;
        this.ivTopupReturn = ivTopupReturn;
        this.recyclerView = recyclerView;
        this.textView66 = textView66;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and attachment follow root and attachToRoot, and the binding is created for
        // the fragment_language_selection layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language_selection, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, null, false, component);
    }

    public static FragmentLanguageSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLanguageSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binding is resolved from the view through the layout id, and the cast assumes the result
        // belongs to this layout.
        return (FragmentLanguageSelectionBinding)bind(component, view, R.layout.fragment_language_selection);
    }
}
