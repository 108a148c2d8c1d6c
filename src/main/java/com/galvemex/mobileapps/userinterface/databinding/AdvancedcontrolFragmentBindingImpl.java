/*
 * Concrete binding for the advanced-control screen. It locates twelve views by index, wires the
 * close action and title text from AdvancedControlViewModel, and forwards invalidation, lifecycle
 * and execution to six included layouts. Changes are tracked in mDirtyFlags, one bit per source:
 * 0x1 to 0x40 for the observed includes and the view model, 0x80 for one view-model property, and
 * 0x100 for a full invalidation. setViewModel and onFieldChange set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel;

public class AdvancedcontrolFragmentBindingImpl extends AdvancedcontrolFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all; the six include tags sit under the view at index 1 and fill
        // slots 4 to 9 in the order listed, which is the order the constructor casts them back
        // out.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"advancedcontrol_equalizer", "advancedcontrol_balance", "advancedcontrol_tinnitus", "advancedcontrol_noisereduction", "advancedcontrol_speechenhancement", "advancedcontrol_micfocus"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.advancedcontrol_equalizer, R.layout.advancedcontrol_balance,
                R.layout.advancedcontrol_tinnitus, R.layout.advancedcontrol_noisereduction,
                R.layout.advancedcontrol_speechenhancement, R.layout.advancedcontrol_micfocus});
        // Views with ids but no expressions also get fixed slots: the shadow view at 10 and the
        // bottom container at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advancedcontrol_bottom_card_shadow_view, 10);
        sViewsWithIds.put(R.id.advancedcontrol_bottom_content, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and returns the views and included bindings indexed
     * as sIncludes and sViewsWithIds describe.
     */
    public AdvancedcontrolFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots, matching cases 0 to 6 in onFieldChange; the
        // array indices must stay in step with the static tables, for example index 5 is the
        // balance include and index 3 the close button.
        super(bindingComponent, root, 7
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.Button) bindings[3]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding) bindings[4]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) bindings[9]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) bindings[7]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) bindings[8]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.advancedcontrolCloseButton.setTag(null);
        this.advancedcontrolTitleLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(root);
        // Starts with everything stale, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone lies in both masks used by executeBindings,
                // so the listener and the title are both rebuilt and any earlier bits add nothing.
                mDirtyFlags = 0x100L;
        }
        // Each include keeps its own dirty state, so each one must be invalidated separately or it
        // would keep showing old values.
        advancedcontrolEqualizerView.invalidateAll();
        advancedcontrolBalanceSlider.invalidateAll();
        advancedcontrolTinnitusSlider.invalidateAll();
        advancedcontrolNoiseReductionSlider.invalidateAll();
        advancedcontrolSpeechEnhancementSlider.invalidateAll();
        advancedcontrolMicFocusSlider.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of the six includes has unapplied changes; the lock covers only
     * this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (advancedcontrolEqualizerView.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolBalanceSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolTinnitusSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolNoiseReductionSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolSpeechEnhancementSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolMicFocusSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 211 is the same id that setViewModel reports through notifyPropertyChanged; any
            // other id returns false, telling the caller the variable does not belong to this
            // layout.
            if (211 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel ViewModel) {
        // Slot 5 moves observation from any earlier view model to this one, or to none if null, so
        // later property changes reach onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in both masks: with flags at 0, setting a view model gives 0x20, and both
            // 0x20 & 0x120 and 0x20 & 0x1a0 are non-zero, so the listener and the title are both
            // refreshed.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the view model variable was replaced.
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include so their observation follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        advancedcontrolEqualizerView.setLifecycleOwner(lifecycleOwner);
        advancedcontrolBalanceSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolTinnitusSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolNoiseReductionSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolSpeechEnhancementSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolMicFocusSlider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot, which must match the slot each source was registered in,
        // such as 5 for the view model; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedcontrolTinnitusSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding) object, fieldId);
            case 1 :
                return onChangeAdvancedcontrolMicFocusSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) object, fieldId);
            case 2 :
                return onChangeAdvancedcontrolEqualizerView((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding) object, fieldId);
            case 3 :
                return onChangeAdvancedcontrolSpeechEnhancementSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) object, fieldId);
            case 4 :
                return onChangeAdvancedcontrolNoiseReductionSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel) object, fieldId);
            case 6 :
                return onChangeAdvancedcontrolBalanceSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolTinnitusSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding AdvancedcontrolTinnitusSlider, int fieldId) {
        // Field id 0 is a change to the whole included binding; bit 0x1 is tested by no mask in
        // executeBindings, so it only schedules a pass in which executeBindingsOn updates the
        // include itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolMicFocusSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding AdvancedcontrolMicFocusSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolEqualizerView(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding AdvancedcontrolEqualizerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolSpeechEnhancementSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding AdvancedcontrolSpeechEnhancementSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolNoiseReductionSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding AdvancedcontrolNoiseReductionSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel ViewModel, int fieldId) {
        // A change to every property (id 0) is treated like replacing the view model, bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolBalanceSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding AdvancedcontrolBalanceSlider, int fieldId) {
        // Like the other include bits, 0x40 falls in neither mask and only causes a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving while views are updated
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with a single view model.
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel viewModel = mViewModel;
        java.lang.String viewModelAdvancedControlTitleText = null;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;

        // 0x1a0 covers full invalidation, view model replaced and property 4 changed; the inner
        // 0x120 narrows this to the first two, the only cases that rebuild the listener.
        if ((dirtyFlags & 0x1a0L) != 0) {
                if ((dirtyFlags & 0x120L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onCloseButtonClicked
                        if (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) {
                            // One listener is created lazily and reused across passes; setValue
                            // points it at the current view model.
                            mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                }
                // With a null view model the title stays null, so the label is cleared.
                if (viewModel != null) {
                    // read viewModel.advancedControlTitleText
                    viewModelAdvancedControlTitleText = viewModel.getAdvancedControlTitleText();
                }
        }
        // The close button and the root layout share the listener, so a tap on either calls
        // onCloseButtonClicked; a null listener removes click handling from both.
        if ((dirtyFlags & 0x120L) != 0) {
            this.advancedcontrolCloseButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.advancedcontrolTitleLabel, viewModelAdvancedControlTitleText);
        }
        // Runs each include's pending bindings on every pass, whatever this binding's flags, so
        // changes inside an include are applied here.
        executeBindingsOn(advancedcontrolEqualizerView);
        executeBindingsOn(advancedcontrolBalanceSlider);
        executeBindingsOn(advancedcontrolTinnitusSlider);
        executeBindingsOn(advancedcontrolNoiseReductionSlider);
        executeBindingsOn(advancedcontrolSpeechEnhancementSlider);
        executeBindingsOn(advancedcontrolMicFocusSlider);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set by setValue; onClick uses it unchecked, and since setValue returns null rather than
         * this for a null value, this binding only attaches the listener while a view model is
         * set.
         */
        private AdvancedControlViewModel value;
        public OnClickListenerImpl setValue(AdvancedControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
