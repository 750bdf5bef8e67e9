/*
 * Wraps the float_watch_drama_reward layout so callers get typed references to its twelve
 * id-bearing child views and its ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves every child by id and only then calls the private constructor, so an instance always
 * holds all twelve views. A view missing from the inflated tree makes bind throw with the resource
 * name of that id instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.opensource.svgaplayer.SVGAImageView;
import com.evnora.playlet.R;
import com.evnora.playlet.adpv.AnimatedTickerView;

public final class FloatWatchDramaRewardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the inflated root to ConstraintLayout,
     * so the layout's top element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnClaim;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final TextView rewardDescTv;

    @NonNull
    public final LinearLayout rewardInfoLayout;

    @NonNull
    public final TextView rewardTv;

    @NonNull
    public final SVGAImageView svgaClaim;

    @NonNull
    public final SVGAImageView svgaDropping;

    @NonNull
    public final ImageView taskIv;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Declared as the app's AnimatedTickerView, so the view with id tv_bonus must be of that class
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AnimatedTickerView tvBonus;

    /**
     * Private so that only bind creates instances, and bind calls it only after every lookup has
     * returned a view, which keeps every field non-null.
     */
    private FloatWatchDramaRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnClaim, @NonNull ImageView closeIv, @NonNull ImageView ivBackground,
            @NonNull CircularProgressIndicator progress, @NonNull TextView rewardDescTv,
            @NonNull LinearLayout rewardInfoLayout, @NonNull TextView rewardTv,
            @NonNull SVGAImageView svgaClaim, @NonNull SVGAImageView svgaDropping,
            @NonNull ImageView taskIv, @NonNull LinearLayout titleLayout,
            @NonNull AnimatedTickerView tvBonus) {
        this.rootView = rootView;
        this.btnClaim = btnClaim;
        this.closeIv = closeIv;
        this.ivBackground = ivBackground;
        this.progress = progress;
        this.rewardDescTv = rewardDescTv;
        this.rewardInfoLayout = rewardInfoLayout;
        this.rewardTv = rewardTv;
        this.svgaClaim = svgaClaim;
        this.svgaDropping = svgaDropping;
        this.taskIv = taskIv;
        this.titleLayout = titleLayout;
        this.tvBonus = tvBonus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatWatchDramaRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no container to apply to;
        // use the three-argument overload when the view will sit in a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatWatchDramaRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false lets the parent supply layout params while
        // attachment is decided separately; parent must be non-null whenever attachToParent is
        // true, since it is dereferenced below.
        View root = inflater.inflate(R.layout.float_watch_drama_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatWatchDramaRewardBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The labeled block works as a forward jump: any failed lookup breaks out past the return,
        // and id still holds the id that was not found. Checks run in a fixed order, so if both
        // btn_claim and tv_bonus are absent, only btn_claim is reported.
        missingId: {
            id = R.id.btn_claim;
            // findChildViewById searches the views beneath rootView and returns null when none
            // carries the id.
            TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.reward_desc_tv;
            TextView rewardDescTv = ViewBindings.findChildViewById(rootView, id);
            if (rewardDescTv == null) {
                break missingId;
            }

            id = R.id.reward_info_layout;
            LinearLayout rewardInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardInfoLayout == null) {
                break missingId;
            }

            id = R.id.reward_tv;
            TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
            if (rewardTv == null) {
                break missingId;
            }

            id = R.id.svga_claim;
            SVGAImageView svgaClaim = ViewBindings.findChildViewById(rootView, id);
            if (svgaClaim == null) {
                break missingId;
            }

            id = R.id.svga_dropping;
            SVGAImageView svgaDropping = ViewBindings.findChildViewById(rootView, id);
            if (svgaDropping == null) {
                break missingId;
            }

            id = R.id.task_iv;
            ImageView taskIv = ViewBindings.findChildViewById(rootView, id);
            if (taskIv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_bonus;
            AnimatedTickerView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            // If the layout's top element is not a ConstraintLayout, this cast throws
            // ClassCastException.
            return new FloatWatchDramaRewardBinding((ConstraintLayout) rootView, btnClaim,
                    closeIv, ivBackground, progress, rewardDescTv, rewardInfoLayout, rewardTv,
                    svgaClaim, svgaDropping, taskIv, titleLayout, tvBonus);
        }
        // getResourceName gives the full "package:type/entry" form, so the message names the
        // missing view unambiguously.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
