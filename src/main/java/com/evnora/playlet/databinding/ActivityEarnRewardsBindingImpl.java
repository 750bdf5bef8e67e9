/*
 * Fills ActivityEarnRewardsBinding from a root view: mapBindings collects 15 views, the root plus
 * the 14 ids in sViewsWithIds, into an array, and the private constructor casts each slot into the
 * matching field. The two included sections are bound as nested bindings. The layout has no
 * variables or observable fields, so the dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.evnora.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;

public class ActivityEarnRewardsBindingImpl extends ActivityEarnRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
        // slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_topup_return, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ic_help, 3);
        sViewsWithIds.put(R.id.progressBar4, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.scrollview_root, 6);
        sViewsWithIds.put(R.id.layout_bonus, 7);
        sViewsWithIds.put(R.id.tv_coin, 8);
        sViewsWithIds.put(R.id.item_sign, 9);
        sViewsWithIds.put(R.id.item_reward, 10);
        sViewsWithIds.put(R.id.item_bonus, 11);
        sViewsWithIds.put(R.id.promotion_task, 12);
        sViewsWithIds.put(R.id.watch_streak_view, 13);
        sViewsWithIds.put(R.id.content_root, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEarnRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at slot 0 plus 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEarnRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type declared in the layout; an included section whose
        // slot is empty becomes null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (bindings[10] != null) ? com.evnora.playlet.databinding.LayoutWatchAndGetBonusBinding.bind((android.view.View) bindings[10]) : null
            , (bindings[9] != null) ? com.evnora.playlet.databinding.ItemEarnCheckInBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zhpan.bannerview.BannerViewPager) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.evnora.playlet.reward.WatchStreakView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a first binding pass, which has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, because the initial pass is the only thing to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
