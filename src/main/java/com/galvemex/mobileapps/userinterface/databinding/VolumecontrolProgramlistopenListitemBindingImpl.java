/*
 * The data binding of the volumecontrol_programlistopen_listitem layout, in the data binding compiler's
 * generated form: the row shows the program's icon, its name, its original name while the name is
 * changed, and a mark on the active program; a click on the row reaches the item's view model.
 * The values are read when a view model is set (the row is rebound for every change).
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel;

public class VolumecontrolProgramlistopenListitemBindingImpl extends VolumecontrolProgramlistopenListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener;

    public VolumecontrolProgramlistopenListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per tagged view in order 0 to 4: the row root, the icon, the name, the
        // original name and the selection mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VolumecontrolProgramlistopenListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields means the row changes on screen only when setViewModel or
        // invalidateAll runs again, never when the model's own state changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 requests a full refresh and is separate from 0x1 for a new view model;
                // executeBindings rewrites the views for either.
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
        // A value of another type under this id throws ClassCastException from the cast; any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ProgramListDisplayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProgramListDisplayItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll: for example 0x2 | 0x1 = 0x3, and the next
            // executeBindings clears both together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners that viewModel changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock while the views are written outside it. A
            // setViewModel arriving meanwhile sets a new flag and schedules another pass.
            mDirtyFlags = 0;
        }
        ProgramListDisplayItemViewModel viewModel = mViewModel;
        // Mask 0x3 covers both flags, so after setViewModel (0x1), invalidateAll (0x2) or both
        // (0x3) the views are rewritten; with 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener clickListener = null;
            java.lang.String name = null;
            java.lang.String originalName = null;
            boolean modified = false;
            boolean selected = false;
            int icon = 0;
            // A null model leaves all values at their defaults: icon 0, null texts, original name
            // hidden, mark invisible and no click listener.
            if (viewModel != null) {
                icon = viewModel.getProgramIcon();
                name = viewModel.getCustomProgramName();
                originalName = viewModel.getOriginalProgramName();
                modified = viewModel.isProgramNameModified();
                selected = viewModel.isSelectedProgram();
                // Reuses the one listener when it exists. setValue returns the listener itself for
                // this non-null model, so the row gets a listener aimed at the current model.
                clickListener = (((mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // A resource id of 0 is never valid, so the image is cleared instead of being passed
            // to setImageResource.
            if (icon != 0) {
                this.mboundView1.setImageResource(icon);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, originalName);
            // GONE drops the original name from the layout when the name is unchanged, so the row
            // reserves no space for it.
            this.mboundView3.setVisibility(modified ? android.view.View.VISIBLE : android.view.View.GONE);
            // INVISIBLE rather than GONE keeps the mark's space in the row whether or not the
            // program is selected.
            this.mboundView4.setVisibility(selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProgramListDisplayItemViewModel value;
        /**
         * Returning null for a null model makes executeBindings remove the click listener instead
         * of installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(ProgramListDisplayItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model from the latest bind.
            this.value.onProgramListItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
