/*
 * Binds a dialog layout to an HDAlignmentActiveProgramDialogViewModel: a root RelativeLayout and
 * one Button whose clicks call the view model's onSynchButtonClicked. Setting the view model, or a
 * whole-object change notice from it, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then installs or
 * removes the click listener. One OnClickListenerImpl is created lazily and reused, pointed at
 * whichever view model is current.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram.HDAlignmentActiveProgramDialogViewModel;

public class HdalignmentActiveprogramDialogfragmentBindingImpl extends HdalignmentActiveprogramDialogfragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener;

    public HdalignmentActiveprogramDialogfragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's two views into an array, the root at index 0 and the button at
        // index 1; no included layouts or extra ID'd views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HdalignmentActiveprogramDialogfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which setViewModel uses at index 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass clears or installs the listener even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by the invalidate-all bit,
                // which the 0x3 mask in executeBindings still covers.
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
        // 199 is the id of the viewModel variable
        if (199 == variableId) {
            // Any other object type under id 199 throws ClassCastException; other ids change
            // nothing and return false.
            setViewModel((HDAlignmentActiveProgramDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HDAlignmentActiveProgramDialogViewModel ViewModel) {
        // Observes the new view model in slot 0, replacing any earlier registration there, so its
        // notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HDAlignmentActiveProgramDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HDAlignmentActiveProgramDialogViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Specific property ids mark nothing and return false, because the only binding here
            // depends on the view model object, not its properties.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a change that arrives during this pass set
        // fresh bits for a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HDAlignmentActiveProgramDialogViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnSynchButtonClickedAndroidViewViewOnClickListener = null;

        // Example: after construction (0x2) and then setViewModel(vm) (0x1), the flags are 0x3 and
        // the listener is built.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the listener stays null, and the button's listener is
                // removed below.
                if (viewModel != null) {
                    // read viewModel::onSynchButtonClicked
                    viewModelOnSynchButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnSynchButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private HDAlignmentActiveProgramDialogViewModel value;
        /**
         * Returning null for a null model makes the binding install no listener at all.
         */
        public OnClickListenerImpl setValue(HDAlignmentActiveProgramDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSynchButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null (invalidate all)
    flag mapping end*/
}
