/*
 * Binds one Button to a VolumeControlViewModel. Setting the view model, or a change to one of its
 * observed properties, sets a bit in a dirty mask and asks for a rebind. executeBindings then
 * takes the mask, clears it, and updates only the button attributes that depend on the set bits.
 * Visibility follows showCombineSplitButton, the enabled state follows enableSplitJoin, and the
 * text follows isSliderSplit. Clicks go through one reused listener that forwards to the view
 * model. The mask is always read and written under a lock on this binding, so bits set while a
 * rebind runs go to the next pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Concrete binding for a layout whose root view is the only bound view, so no included layouts or
 * id-mapped views are kept.
 */
public class VolumecontrolSildeselectionBindingImpl extends VolumecontrolSildeselectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.Button mboundView0;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBindingImpl.OnClickListenerImpl mViewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener;

    public VolumecontrolSildeselectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array, and slot 0 holds the root view, which the private
        // constructor casts to the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VolumecontrolSildeselectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // All bits are set only briefly, because invalidateAll below replaces the mask with the
        // full-rebind bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (android.widget.Button) bindings[0];
        // Clears the tag the layout gave the button for view lookup, leaving the tag free once the
        // view is found.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask test in executeBindings (0x1f, 0x13, 0x15, 0x11,
                // 0x19), so a full rebind recomputes visibility, enabled state, listener and text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits that are still waiting count, because executeBindings zeroes the field
            // before it works on its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 199 is the same id that setViewModel announces, and any other id returns false so the
        // caller knows the variable was not taken.
        if (199 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel ViewModel) {
        // Observes the new model under local field id 0 and replaces any earlier one, so its
        // property changes reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(199);
        // Schedules executeBindings rather than updating the button right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets only its own bit. For example, id 183 sets 0x2, which only the
     * 0x13 test matches, so only visibility is redone, while id 0 (all properties) sets 0x1 and
     * redoes every attribute. Returning true tells the base class to rebind.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showCombineSplitButton
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enableSplitJoin
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isSliderSplit
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so a bit set by another thread goes
        // either into this pass or the next, never nowhere.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works with one model even if setViewModel runs
        // meanwhile.
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel viewModel = mViewModel;
        boolean viewModelEnableSplitJoin = false;
        boolean viewModelShowCombineSplitButton = false;
        int viewModelShowCombineSplitButtonViewInvisible = 0;
        com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBindingImpl.OnClickListenerImpl viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelIsSliderSplit = false;
        java.lang.String viewModelIsSliderSplitButtonTextViewAndroidStringVolumecontrolJoinViewAndroidStringVolumecontrolSplit = null;

        // Tests bits 0 to 4 together. With no model these defaults stay: INVISIBLE, disabled, the
        // split string and no listener.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCombineSplitButton
                    viewModelShowCombineSplitButton = viewModel.getShowCombineSplitButton();
                }
                // These extra bits are set only on the local copy.
                if (viewModelShowCombineSplitButton) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read viewModel.showCombineSplitButton ? View.VISIBLE : View.INVISIBLE
                    viewModelShowCombineSplitButtonViewInvisible = ((viewModelShowCombineSplitButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableSplitJoin
                    viewModelEnableSplitJoin = viewModel.getEnableSplitJoin();
                }
            }
            // Only a model change or full rebind (0x11) touches the listener, since property
            // changes do not alter which method is called.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read (viewModel::onSplitCombineVolumeButtonClicked)
                    if (viewModel != null) {
                        // One listener object is created lazily and kept in the field, then
                        // pointed at the current model on each pass instead of being recreated.
                        viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener = mViewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener;
                        if (mViewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener = viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBindingImpl.OnClickListenerImpl();
                        }
                        viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener = viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSliderSplit
                    viewModelIsSliderSplit = viewModel.getIsSliderSplit();
                }
                // True picks the join string and false or a missing model picks the split string,
                // both taken from the button's resources.
                if(viewModelIsSliderSplit) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                    // read viewModel.isSliderSplit ? @string/volumecontrol_join : @string/volumecontrol_split
                    viewModelIsSliderSplitButtonTextViewAndroidStringVolumecontrolJoinViewAndroidStringVolumecontrolSplit = ((viewModelIsSliderSplit) ? (mboundView0.getResources().getString(R.string.volumecontrol_join)) : (mboundView0.getResources().getString(R.string.volumecontrol_split)));
            }
        }
        // Each setter runs only when its own bits match, so a property change rewrites just the
        // one attribute it affects.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setVisibility(viewModelShowCombineSplitButtonViewInvisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setEnabled(viewModelEnableSplitJoin);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // This gets null when the model is null, which removes click handling from the button.
            this.mboundView0.setOnClickListener(viewModelOnSplitCombineVolumeButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelIsSliderSplitButtonTextViewAndroidStringVolumecontrolJoinViewAndroidStringVolumecontrolSplit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are sent to, replaced by setValue on each rebind that touches the
         * listener.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener at all rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's handler.
            this.value.onSplitCombineVolumeButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showCombineSplitButton
        flag 2 (0x4L): viewModel.enableSplitJoin
        flag 3 (0x8L): viewModel.isSliderSplit
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): viewModel.isSliderSplit ? @string/volumecontrol_join : @string/volumecontrol_split
        flag 6 (0x40L): viewModel.isSliderSplit ? @string/volumecontrol_join : @string/volumecontrol_split
        flag 7 (0x80L): viewModel.showCombineSplitButton ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.showCombineSplitButton ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
