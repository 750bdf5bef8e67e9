/*
 * Concrete binding for the topup layout that binds no variables and only wires views into
 * ActivityTopupBinding. The static table gives nine ids slots 1 to 9 of a ten-element array, and
 * slot 0 holds the root LinearLayout. Slots 6 and 7 are included layouts, each wrapped by its own
 * binding class's bind method. The dirty-flag cycle only records a pending rebind: invalidateAll
 * sets it from the constructor and executeBindings clears it.
 */
package com.evnora.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.R;

public class ActivityTopupBindingImpl extends ActivityTopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots read back by the constructor, for example item_once maps to
        // 7, which is wrapped as an ItemTopupPurchaseBinding.
        sViewsWithIds.put(R.id.iv_topup_return, 1);
        sViewsWithIds.put(R.id.textView43, 2);
        sViewsWithIds.put(R.id.progressBar4, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.scrollview_root, 5);
        sViewsWithIds.put(R.id.item_vip, 6);
        sViewsWithIds.put(R.id.item_once, 7);
        sViewsWithIds.put(R.id.textView65, 8);
        sViewsWithIds.put(R.id.recycler_view_topup, 9);
    }

    public ActivityTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root in slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null checks pass null to the superclass when an include slot is empty, instead of
        // calling bind on a null view; the arguments follow the superclass parameter order, so
        // bindings[7] comes before bindings[6].
        super(bindingComponent, root, 0
            , (bindings[7] != null) ? com.evnora.playlet.databinding.ItemTopupPurchaseBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[6] != null) ? com.evnora.playlet.databinding.ItemTopupGoldpackageBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The view in the root field is bindings[0], the layout root; its tag is cleared before
        // setRootTag links this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks that a rebind is pending; the lock makes the write
                // visible to whichever thread later runs executeBindings.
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
            // The variable is ignored, and true comes back for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count 0), so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only work is clearing the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
