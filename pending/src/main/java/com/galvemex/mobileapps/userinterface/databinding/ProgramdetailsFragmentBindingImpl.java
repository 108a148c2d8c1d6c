/*
 * The data binding of the programdetails_fragment layout, in the data binding compiler's generated
 * form: the program's custom and original names (observed on the view model), the edit button, and
 * the done and close buttons.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel;

/**
 * Keeps pending changes as bits in mDirtyFlags: setViewModel, observed property changes and
 * invalidateAll set bits under the object's lock, and executeBindings takes and clears them in one
 * step.
 */
public class ProgramdetailsFragmentBindingImpl extends ProgramdetailsFragmentBinding  {

    /**
     * Both tables stay null because all five views with ids carry binding expressions, so
     * mapBindings finds them by their binding tags.
     */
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
    // listeners
    private OnClickListenerImpl mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener;
    /**
     * The three listener objects are created on the first bind with a non-null view model and then
     * reused; each later bind only swaps the view model they forward to.
     */
    private OnClickListenerImpl1 mViewModelOnCheckActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnCloseActionClickedAndroidViewViewOnClickListener;

    public ProgramdetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 holds the root LinearLayout and 1 to 5 the tagged views, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgramdetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.programdetailsCheckButton.setTag(null);
        this.programdetailsCloseButton.setTag(null);
        this.programdetailsCustomName.setTag(null);
        this.programdetailsEditButton.setTag(null);
        this.programdetailsOriginalName.setTag(null);
        // Tags the root view with this binding so the library can find it again from that view.
        setRootTag(root);
        // Sets flag 3 so the first pass fills every view even before a view model arrives,
        // clearing both texts and listeners while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: flag 3 alone already makes executeBindings refresh
                // everything, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts, so this stays true from construction until a pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known; other ids return false, and a non-null value of the wrong
        // type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ProgramDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProgramDetailsViewModel ViewModel) {
        // Registers the new view model in observed slot 0, replacing whatever that slot held, so
        // its later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is enough, because executeBindings tests all four bits at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProgramDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProgramDetailsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, which maps onto the view model flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.customProgramName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.originalProgramName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties are ignored; returning false schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change raised while
            // views are updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model.
        ProgramDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelCustomProgramName = null;
        java.lang.String viewModelOriginalProgramName = null;
        android.view.View.OnClickListener editListener = null;
        android.view.View.OnClickListener checkListener = null;
        android.view.View.OnClickListener closeListener = null;

        // 0xf covers all four flags, so any change rebinds everything: a customProgramName change
        // sets 0x2, 0x2 & 0xf is 0x2, and both names and all three listeners are set again.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelCustomProgramName = viewModel.getCustomProgramName();
                viewModelOriginalProgramName = viewModel.getOriginalProgramName();
                editListener = (((mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                checkListener = (((mViewModelOnCheckActionClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCheckActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCheckActionClickedAndroidViewViewOnClickListener).setValue(viewModel));
                closeListener = (((mViewModelOnCloseActionClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnCloseActionClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programdetailsCustomName, viewModelCustomProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programdetailsOriginalName, viewModelOriginalProgramName);
            this.programdetailsEditButton.setOnClickListener(editListener);
            this.programdetailsCheckButton.setOnClickListener(checkListener);
            this.programdetailsCloseButton.setOnClickListener(closeListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProgramDetailsViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * to clear the listener.
         */
        public OnClickListenerImpl setValue(ProgramDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is dereferenced without a check, so this listener must only be attached after
            // setValue received a non-null view model, as executeBindings does.
            this.value.onEditImageButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProgramDetailsViewModel value;
        public OnClickListenerImpl1 setValue(ProgramDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckActionClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProgramDetailsViewModel value;
        public OnClickListenerImpl2 setValue(ProgramDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onCloseActionClicked; as with the other two, value must be non-null.
            this.value.onCloseActionClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.customProgramName
        flag 2 (0x4L): viewModel.originalProgramName
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
