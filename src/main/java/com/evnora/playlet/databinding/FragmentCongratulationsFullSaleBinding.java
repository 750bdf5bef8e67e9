/*
 * Gives typed access to the ten id-bearing views of fragment_congratulations_full_sale and to its
 * LinearLayout root. Both inflate overloads finish in bind, which looks each view up by id in a
 * fixed order and builds the binding only when all ten are found. Otherwise it throws with the
 * name of the first missing id.
 */
package com.evnora.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnora.playlet.R;

public final class FragmentCongratulationsFullSaleBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconSuccessIv;

    @NonNull
    public final ImageView imageView108;

    @NonNull
    public final ImageView imageView111;

    @NonNull
    public final ImageView imageView112;

    /**
     * Declared as the Material ShapeableImageView, so the view with id imageView114 must be of
     * that class or bind fails with ClassCastException when assigning it.
     */
    @NonNull
    public final ShapeableImageView imageView114;

    /**
     * Found by searching beneath the root, so this LinearLayout is a descendant and never the root
     * itself.
     */
    @NonNull
    public final LinearLayout succeedLayout;

    @NonNull
    public final TextView textView104;

    @NonNull
    public final TextView textView106;

    @NonNull
    public final TextView textView107;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private FragmentCongratulationsFullSaleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconSuccessIv, @NonNull ImageView imageView108,
            @NonNull ImageView imageView111, @NonNull ImageView imageView112,
            @NonNull ShapeableImageView imageView114, @NonNull LinearLayout succeedLayout,
            @NonNull TextView textView104, @NonNull TextView textView106,
            @NonNull TextView textView107, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconSuccessIv = iconSuccessIv;
        this.imageView108 = imageView108;
        this.imageView111 = imageView111;
        this.imageView112 = imageView112;
        this.imageView114 = imageView114;
        this.succeedLayout = succeedLayout;
        this.textView104 = textView104;
        this.textView106 = textView106;
        this.textView107 = textView107;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCongratulationsFullSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied; pass a parent through the
        // other overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCongratulationsFullSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; it is attached below only when asked,
        // and attachToParent set to true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_congratulations_full_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCongratulationsFullSaleBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each failed lookup breaks out of the labeled block, skipping the return; id then holds
        // the id that was missing, and only the first missing one in order is reported.
        missingId: {
            id = R.id.icon_success_iv;
            ImageView iconSuccessIv = ViewBindings.findChildViewById(rootView, id);
            if (iconSuccessIv == null) {
                break missingId;
            }

            id = R.id.imageView108;
            ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
            if (imageView108 == null) {
                break missingId;
            }

            id = R.id.imageView111;
            ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
            if (imageView111 == null) {
                break missingId;
            }

            id = R.id.imageView112;
            ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
            if (imageView112 == null) {
                break missingId;
            }

            id = R.id.imageView114;
            ShapeableImageView imageView114 = ViewBindings.findChildViewById(rootView, id);
            if (imageView114 == null) {
                break missingId;
            }

            id = R.id.succeed_layout;
            LinearLayout succeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (succeedLayout == null) {
                break missingId;
            }

            id = R.id.textView104;
            TextView textView104 = ViewBindings.findChildViewById(rootView, id);
            if (textView104 == null) {
                break missingId;
            }

            id = R.id.textView106;
            TextView textView106 = ViewBindings.findChildViewById(rootView, id);
            if (textView106 == null) {
                break missingId;
            }

            id = R.id.textView107;
            TextView textView107 = ViewBindings.findChildViewById(rootView, id);
            if (textView107 == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new FragmentCongratulationsFullSaleBinding((LinearLayout) rootView,
                    iconSuccessIv, imageView108, imageView111, imageView112, imageView114,
                    succeedLayout, textView104, textView106, textView107, titleTv);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time so a layout mismatch shows up at once, not later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
