/*
 * Binds a hearing-device status view model to a screen made of a root ConstraintLayout, two
 * TextViews and two included left and right sub-bindings. Setting the view model, or any observed
 * change (its own bindable properties or the two battery StateFlows it exposes), sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits, reads only the
 * view-model values they call for, and pushes visibility to the TextViews and battery indicators
 * to the sub-bindings. Invalidation, pending-binding checks and the lifecycle owner are passed on
 * to both sub-bindings so the whole tree updates together.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

@SuppressWarnings("ConstantConditions")
public class HearingdevicestatusFragmentBindingImpl extends HearingdevicestatusFragmentBinding {

    /**
     * Describes the two layouts included under the root view (index 0), which fill binding slots 3
     * and 4 from the listed layout resources; the size 5 matches the slot count passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"hearingdevicestatus_left", "hearingdevicestatus_right"},
            new int[] {3, 4},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_left,
                com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_right});
        // No extra views need mapping by id alone, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Visible only when both sides are connecting, as worked out in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible when either reconnect-button flag is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public HearingdevicestatusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array: slot 0 is the root layout, 1 and 2
        // are the TextViews, and 3 and 4 are the included left and right bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftBinding) bindings[3]
            , (com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightBinding) bindings[4]
            );
        // Registers the included binding as a child of this one so it takes part in this binding's
        // lifecycle.
        setContainedBinding(this.leftHlConnection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.rightHlConnection);
        setRootTag(root);
        // Forces a first full bind; this replaces the all-ones starting value of mDirtyFlags with
        // the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x200 is in every mask that executeBindings tests,
                // so this bit alone makes every value be re-read.
                mDirtyFlags = 0x200L;
        }
        leftHlConnection.invalidateAll();
        rightHlConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either sub-binding still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftHlConnection.hasPendingBindings()) {
            return true;
        }
        if (rightHlConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 42 is the one this file marks as hearingDeviceViewModel; any other id returns false
        // so callers know the variable is not part of this layout.
        boolean variableSet = true;
        // hearingDeviceViewModel
        if (42 == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Moves the listener on local field 3 to the new view model, dropping any old one, so its
        // property changes reach onFieldChange case 3.
        updateRegistration(3, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model mask, so a new view model makes the next bind re-read
            // all values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The sub-bindings get the same owner; the StateFlow registrations in executeBindings need
        // a lifecycle owner to collect values.
        super.setLifecycleOwner(lifecycleOwner);
        leftHlConnection.setLifecycleOwner(lifecycleOwner);
        rightHlConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits: 0 is the left sub-binding (0x1), 1 the right battery
        // flow (0x2), 2 the right sub-binding (0x4), 3 the view model (0x8), 4 the left battery
        // flow (0x10). Returning true asks for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftHlConnection((com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftBinding) object, fieldId);
            case 1 :
                return onChangeHearingDeviceViewModelBatteryStateRight((kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator>) object, fieldId);
            case 2 :
                return onChangeRightHlConnection((com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightBinding) object, fieldId);
            case 3 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
            case 4 :
                return onChangeHearingDeviceViewModelBatteryStateLeft((kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftHlConnection(com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftBinding LeftHlConnection, int fieldId) {
        // Field id 0 stands for a change of the whole object; it is the only change tracked here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModelBatteryStateRight(kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator> ViewModelBatteryStateRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightHlConnection(com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightBinding RightHlConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // Each watched property sets its own bit: 55 sets 0x20, 76 sets 0x40, 87 sets 0x80 and 88
        // sets 0x100. Id 0 sets 0x8 so that everything is re-read, and all other properties are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isLeftConnecting
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isRightConnecting
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showLeftReconnectButton
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showRightReconnectButton
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModelBatteryStateLeft(kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator> ViewModelBatteryStateLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means changes that arrive during this pass set fresh
        // bits and start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hearingDeviceViewModelIsLeftConnecting = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator hearingDeviceViewModelBatteryStateLeftGetValue = null;
        boolean hearingDeviceViewModelIsRightConnecting = false;
        int hearingDeviceViewModelShowRightReconnectButtonViewGONEViewVISIBLE = 0;
        boolean hearingDeviceViewModelShowLeftReconnectButton = false;
        // Read once into a local. With a null view model every value keeps its default, so both
        // TextViews end up View.GONE and both battery indicators are set to null.
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        boolean hearingDeviceViewModelShowRightReconnectButton = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator hearingDeviceViewModelBatteryStateRightGetValue = null;
        int hearingDeviceViewModelIsRightConnectingViewVISIBLEViewGONE = 0;

        // 0x3fa is the union of the four read masks below: 0x388 for the reconnect buttons, 0x20a
        // for the right battery, 0x268 for connecting and 0x218 for the left battery. Each one
        // includes 0x8 (new view model) and 0x200 (invalidate all).
        if ((dirtyFlags & 0x3faL) != 0) {


            if ((dirtyFlags & 0x388L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.showLeftReconnectButton
                        hearingDeviceViewModelShowLeftReconnectButton = hearingDeviceViewModel.getShowLeftReconnectButton();
                    }
                // Records the branch taken: 0x20000 when showLeftReconnectButton is true, 0x10000
                // when false; only the false branch needs showRightReconnectButton later.
                if((dirtyFlags & 0x388L) != 0) {
                    if(hearingDeviceViewModelShowLeftReconnectButton) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                    kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator> hearingDeviceViewModelBatteryStateRight = null;

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.batteryStateRight
                        hearingDeviceViewModelBatteryStateRight = hearingDeviceViewModel.getBatteryStateRight();
                    }
                    // Points the observer on local field 1 at the current flow, or clears it when
                    // the flow is null, so later emissions set bit 0x2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, hearingDeviceViewModelBatteryStateRight);




                    // A null flow leaves the right indicator null, and that null is still passed
                    // to the sub-binding.
                    if (hearingDeviceViewModelBatteryStateRight != null) {
                        // read hearingDeviceViewModel.batteryStateRight.getValue()
                        hearingDeviceViewModelBatteryStateRightGetValue = hearingDeviceViewModelBatteryStateRight.getValue();
                    }
            }
            if ((dirtyFlags & 0x268L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isLeftConnecting
                        hearingDeviceViewModelIsLeftConnecting = hearingDeviceViewModel.isLeftConnecting();
                    }
                // 0x800 means isLeftConnecting is true and 0x400 means it is false;
                // isRightConnecting is read only in the true case.
                if((dirtyFlags & 0x268L) != 0) {
                    if(hearingDeviceViewModelIsLeftConnecting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x218L) != 0) {
                    kotlinx.coroutines.flow.StateFlow<com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator> hearingDeviceViewModelBatteryStateLeft = null;

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.batteryStateLeft
                        hearingDeviceViewModelBatteryStateLeft = hearingDeviceViewModel.getBatteryStateLeft();
                    }
                    // Same as the right side, but on local field 4, so emissions set bit 0x10.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, hearingDeviceViewModelBatteryStateLeft);




                    if (hearingDeviceViewModelBatteryStateLeft != null) {
                        // read hearingDeviceViewModel.batteryStateLeft.getValue()
                        hearingDeviceViewModelBatteryStateLeftGetValue = hearingDeviceViewModelBatteryStateLeft.getValue();
                    }
            }
        }
        // With isLeftConnecting false the right flag is never read, which matches the && below.
        if ((dirtyFlags & 0x800L) != 0) {

                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel.isRightConnecting
                    hearingDeviceViewModelIsRightConnecting = hearingDeviceViewModel.isRightConnecting();
                }
        }
        // showRightReconnectButton is read only when showLeftReconnectButton is false, since the
        // || is already true otherwise.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel.showRightReconnectButton
                    hearingDeviceViewModelShowRightReconnectButton = hearingDeviceViewModel.getShowRightReconnectButton();
                }
        }


        // Example: only isLeftConnecting changes (bit 0x20). It reads true, so 0x800 is set;
        // isRightConnecting then reads false, and mboundView1 becomes View.GONE. The reconnect and
        // battery masks do not match, so those views are left alone.
        if ((dirtyFlags & 0x268L) != 0) {

                // isLeftConnecting && isRightConnecting
                hearingDeviceViewModelIsRightConnecting = ((hearingDeviceViewModelIsLeftConnecting) ? (hearingDeviceViewModelIsRightConnecting) : (false));

                if((dirtyFlags & 0x268L) != 0) {
                    if(hearingDeviceViewModelIsRightConnecting) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read View.VISIBLE : View.GONE
                hearingDeviceViewModelIsRightConnectingViewVISIBLEViewGONE = ((hearingDeviceViewModelIsRightConnecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showLeftReconnectButton false and showRightReconnectButton true give true, so
        // mboundView2 becomes View.VISIBLE; both false give View.GONE.
        if ((dirtyFlags & 0x388L) != 0) {

                // showLeftReconnectButton || showRightReconnectButton
                hearingDeviceViewModelShowRightReconnectButton = ((hearingDeviceViewModelShowLeftReconnectButton) ? (true) : (hearingDeviceViewModelShowRightReconnectButton));





                if((dirtyFlags & 0x388L) != 0) {
                    if(hearingDeviceViewModelShowRightReconnectButton) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read View.VISIBLE : View.GONE
                hearingDeviceViewModelShowRightReconnectButtonViewGONEViewVISIBLE = ((hearingDeviceViewModelShowRightReconnectButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only when its mask matched, so views whose inputs did not change
        // are not touched.
        if ((dirtyFlags & 0x218L) != 0) {

            this.leftHlConnection.setBatteryIndicator(hearingDeviceViewModelBatteryStateLeftGetValue);
        }
        if ((dirtyFlags & 0x268L) != 0) {

            this.mboundView1.setVisibility(hearingDeviceViewModelIsRightConnectingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            this.mboundView2.setVisibility(hearingDeviceViewModelShowRightReconnectButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            this.rightHlConnection.setBatteryIndicator(hearingDeviceViewModelBatteryStateRightGetValue);
        }
        // Runs the sub-bindings' pending bindings after their battery indicators were set above,
        // so new indicators show in this same pass.
        executeBindingsOn(leftHlConnection);
        executeBindingsOn(rightHlConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
