/*
 * Concrete binding for the auto-unlock history layout that binds no variables and only wires views
 * into FragmentAutoUnlockHistoryBinding. The static table gives eight ids slots 1 to 8 of a
 * nine-element array, and slot 0 holds the root ConstraintLayout, which stays in a private field.
 * The constructor fills the slots, passes them on and calls invalidateAll to mark a rebind as
 * pending. executeBindings only clears that mark.
 */
package com.evnora.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;

public class FragmentAutoUnlockHistoryBindingImpl extends FragmentAutoUnlockHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the constructor casts, for example empty maps to 5 and
        // is passed first as a LinearLayout.
        sViewsWithIds.put(R.id.linearLayout5, 1);
        sViewsWithIds.put(R.id.iv_topup_return, 2);
        sViewsWithIds.put(R.id.textView43, 3);
        sViewsWithIds.put(R.id.recyclerView_myList, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.imageView58, 6);
        sViewsWithIds.put(R.id.textView55, 7);
        sViewsWithIds.put(R.id.progressBar3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAutoUnlockHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 for the root plus the eight id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAutoUnlockHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: 5, 6, 2, 1, 8, 4, 3, 7, so a
        // change to either the table or the superclass signature must keep these casts in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout's tag is cleared before setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single pending bit; hasPendingBindings returns true while it is set.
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
            // The variable is ignored, and true comes back for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so false is the only result.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
