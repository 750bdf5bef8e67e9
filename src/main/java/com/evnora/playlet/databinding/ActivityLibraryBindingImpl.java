/*
 * Data-binding implementation for the library activity layout. It maps the root and sixteen
 * id-tagged views into a 17-slot array and hands them, cast to their types, to the base binding's
 * constructor. The slot at index 1 is wrapped as a nested header binding. The only variable is the
 * library view model, and executeBindings reads and clears the dirty flags without writing
 * anything to the views, so rebinding only clears pending state.
 */
package com.evnora.playlet.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnora.playlet.R;

public class ActivityLibraryBindingImpl extends ActivityLibraryBinding {

    /**
     * Null means no included-layout table is used; the header at slot 1 is bound by hand in the
     * constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the indices must match the slot
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.float_filter_menu, 1);
        sViewsWithIds.put(R.id.imageView90, 2);
        sViewsWithIds.put(R.id.iv_top_margin, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_container, 5);
        sViewsWithIds.put(R.id.float_filter_bar_bg, 6);
        sViewsWithIds.put(R.id.iv_filter_bar_bg, 7);
        sViewsWithIds.put(R.id.cl_filter_bar, 8);
        sViewsWithIds.put(R.id.float_filter_bar, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.float_filter_menu_bg, 11);
        sViewsWithIds.put(R.id.iv_filter_menu_bg, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.imageView58, 14);
        sViewsWithIds.put(R.id.tv_record, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
    }

    public ActivityLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 slots: index 0 is the root layout and indices 1 to 16 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a view whose layout type
        // changes must be changed here as well. If slot 1 is absent, the header binding is passed
        // as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (bindings[1] != null) ? com.evnora.playlet.databinding.ItemLibraryHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the vmLibrary bit in the flag mapping below.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted, and the value is cast to LibraryViewModel; any other id leaves
        // the state unchanged and returns false.
        if (1 == variableId) {
            setVmLibrary((com.evnora.playlet.activity.library.vm.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmLibrary(@Nullable com.evnora.playlet.activity.library.vm.LibraryViewModel VmLibrary) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVmLibrary = VmLibrary;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock hasPendingBindings uses, so after this
        // call it reports no pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): vmLibrary
    flag mapping end*/
}
