/*
 * Concrete binding for activity_main that binds no variables and only wires views into
 * ActivityMainBinding. The static id table gives each of seven views a slot from 1 to 7 in an
 * eight-element array, and slot 0 holds the root LinearLayout. The constructor fills the array
 * through mapBindings, hands the slots to the superclass and calls invalidateAll. That call sets
 * the dirty flag and requests a rebind, and executeBindings only clears the flag again.
 */
package com.evnora.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot the view lands in; the constructor's casts read those slots
        // back, for example tv_tab_my_list goes to slot 7 and becomes tvTabMyList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.last_watch_drama_banner, 2);
        sViewsWithIds.put(R.id.fv_last_watch_drama, 3);
        sViewsWithIds.put(R.id.ll_tabs, 4);
        sViewsWithIds.put(R.id.tv_tab_home, 5);
        sViewsWithIds.put(R.id.tv_tab_shorts, 6);
        sViewsWithIds.put(R.id.tv_tab_my_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus the seven id-bearing views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[7] fills
        // tvTabMyList and bindings[6] fills tvTabShorts, so swapping ids in the table above
        // changes which view each field gets.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.evnora.playlet.history.LastWatchDramaFloatView) bindings[3]
            , (com.evnora.playlet.history.LastWatchDramaBannerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root layout itself; its tag is cleared before setRootTag links this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The rebind is only requested here; the flag is cleared later, when executeBindings runs.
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
            // The variable is ignored, and true comes back for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field is
        // registered and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flag is what lets hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
