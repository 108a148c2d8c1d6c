/*
 * Binds the program-list fragment layout with no variables. The constructor maps the root into
 * slot 0 and the list into slot 1, found through the id table, and clears the root's tag. It then
 * registers the binding and sets dirty flag 0x1. executeBindings only clears that flag, so the
 * views are never written.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The volumecontrol_programlistopen_fragment layout binds no variables: the root is the container,
 * the program list is found by its id.
 */
public class VolumecontrolProgramlistopenFragmentBindingImpl extends VolumecontrolProgramlistopenFragmentBinding {

    /**
     * Maps the list's view id to slot 1; it is filled once in the static block and only read
     * afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.volumecontrol_programlist_programs, 1);
    }
    /**
     * Begins as all ones; the constructor's invalidateAll lowers it to 0x1 because field
     * initializers run before the constructor body.
     */
    private long mDirtyFlags = -1L;

    public VolumecontrolProgramlistopenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the list, with null passed for included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private VolumecontrolProgramlistopenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.RelativeLayout) bindings[0],
            (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // Only the root's tag is cleared here; the list was matched by its id.
        this.volumecontrolContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so a rebind only clears the flags, which is what
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
