/*
 * Binds the right hearing device's status card to a HearingDeviceStatusViewModel and a
 * BatteryIndicator. It turns their values into title text, group visibilities, the battery card's
 * colour and height, and the retry button's click handler. Setters and property callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits
 * and refreshes only the views whose inputs changed. Bit 0x1 marks a new view model, 0x2 a new
 * battery indicator, 0x4, 0x8 and 0x10 single view-model properties, and 0x20 a full refresh.
 * Every read and write of mDirtyFlags happens under the instance lock, so an update that arrives
 * mid-bind sets fresh bits for the next pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class HearingdevicestatusRightBindingImpl extends HearingdevicestatusRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 8 to 15; mapBindings puts those views at exactly these
     * indices, and the casts in the private constructor depend on that placement.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot comes from this layout's own tagged views or the id
        // table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_image_right, 8);
        sViewsWithIds.put(R.id.battery_filling_right, 9);
        sViewsWithIds.put(R.id.spinner_right, 10);
        sViewsWithIds.put(R.id.retry_icon_right, 11);
        sViewsWithIds.put(R.id.connected_icon_right, 12);
        sViewsWithIds.put(R.id.connection_barrier_right, 13);
        sViewsWithIds.put(R.id.spinner_title_right, 14);
        sViewsWithIds.put(R.id.connected_title_right, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    /**
     * Card whose background colour and height both follow the battery level.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // listeners
    private OnClickListenerImpl mHearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns 16 slots, one more than the highest index 15 in sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public HearingdevicestatusRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, index 0, which setHearingDeviceViewModel fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Bound views have their tags cleared once they are captured, and the root then gets the
        // binding's own tag through setRootTag.
        this.batteryTitleRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.retryButtonRight.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every bound view,
        // even if neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x20 alone passes every mask executeBindings tests
                // (0x3d, 0x29, 0x25, 0x31, 0x21, 0x22), so one pass refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones left by property callbacks, means some view still has to
            // be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that this layout does not declare that
        // variable.
        boolean variableSet = true;
        // 42: hearingDeviceViewModel
        if (42 == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        // 6: batteryIndicator
        else if (6 == variableId) {
            setBatteryIndicator((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Registering the model in slot 0 routes its property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setBatteryIndicator(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator BatteryIndicator) {
        // The battery indicator is not registered for callbacks, so a changed level shows only
        // when setBatteryIndicator is called again.
        this.mBatteryIndicator = BatteryIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 88 sets 0x4, which only the reconnect group's mask 0x25 reads; 76 sets 0x8 for the
     * connecting group (0x29); 85 sets 0x10 for the connected-animation group (0x31). Id 0 sets
     * 0x1, which refreshes every view driven by the view model. Returning true triggers a rebind,
     * and any other id is ignored.
     */
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that lands during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        boolean hearingDeviceViewModelShowRightReconnectButton = false;
        boolean hearingDeviceViewModelShowConnectedAnimationRight = false;
        int hearingDeviceViewModelShowRightReconnectButtonViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelRightConnecting = false;
        int hearingDeviceViewModelRightConnectingViewVISIBLEViewGONE = 0;
        int hearingDeviceViewModelShowConnectedAnimationRightViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator batteryIndicator = mBatteryIndicator;
        java.lang.Integer batteryIndicatorBatteryLevel = null;
        int batteryIndicatorBatteryLevelInt = 0;
        boolean batteryIndicatorBatteryLevelIntInt20 = false;
        boolean batteryIndicatorBatteryLevelNotNull = false;
        int batteryIndicatorIsIndicatorViewVISIBLEViewGONE = 0;
        int batteryIndicatorBatteryLevelNotNullViewVISIBLEViewGONE = 0;
        int batteryIndicatorBatteryLevelInt20ContextGetColorRBatteryLevelInt20Color = 0;
        java.lang.String javaLangStringBatteryIndicatorBatteryLevel = null;
        java.lang.String batteryIndicatorBatteryLevelString = null;
        android.view.View.OnClickListener hearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = null;
        boolean batteryIndicatorIsIndicator = false;

        // 0x3d combines the view-model bits 0x1, 0x4, 0x8 and 0x10 with the full-refresh bit 0x20,
        // so a battery-only change (0x2) skips this whole block.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: a callback with field id 76 leaves dirtyFlags at 0x8, which matches 0x29
            // but neither 0x25 nor 0x31, so only the connecting state is re-read.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read hearingDeviceViewModel.rightConnecting
                    hearingDeviceViewModelRightConnecting = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.isRightConnecting() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(hearingDeviceViewModelRightConnecting) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read hearingDeviceViewModel.rightConnecting ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelRightConnectingViewVISIBLEViewGONE = ((hearingDeviceViewModelRightConnecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    // read hearingDeviceViewModel.showRightReconnectButton
                    hearingDeviceViewModelShowRightReconnectButton = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.getShowRightReconnectButton() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(hearingDeviceViewModelShowRightReconnectButton) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read hearingDeviceViewModel.showRightReconnectButton ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelShowRightReconnectButtonViewVISIBLEViewGONE = ((hearingDeviceViewModelShowRightReconnectButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // read hearingDeviceViewModel.showConnectedAnimationRight
                    hearingDeviceViewModelShowConnectedAnimationRight = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.getShowConnectedAnimationRight() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(hearingDeviceViewModelShowConnectedAnimationRight) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read hearingDeviceViewModel.showConnectedAnimationRight ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelShowConnectedAnimationRightViewVISIBLEViewGONE = ((hearingDeviceViewModelShowConnectedAnimationRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The listener depends only on the view-model object, so the single-property bits do not
        // rebuild it; with a null view model the local stays null and the retry button loses its
        // handler below.
        if ((dirtyFlags & 0x21L) != 0 && hearingDeviceViewModel != null) {
            // read (hearingDeviceViewModel::onReconnectButtonClicked)
            hearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener).setValue(hearingDeviceViewModel));
        }
        }

        // Runs only for a new battery indicator (0x2) or a full refresh (0x20).
        if ((dirtyFlags & 0x22L) != 0) {



                // read batteryIndicator.batteryLevel
                batteryIndicatorBatteryLevel = (batteryIndicator != null) ? batteryIndicator.getBatteryLevel() : null;
                // read batteryIndicator != null
                batteryIndicatorIsIndicator = ((batteryIndicator) != (null));
            if((dirtyFlags & 0x22L) != 0) {
                if(batteryIndicatorIsIndicator) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read safeUnbox(batteryIndicator.batteryLevel)
                batteryIndicatorBatteryLevelInt = androidx.databinding.ViewDataBinding.safeUnbox(batteryIndicatorBatteryLevel);
                // read batteryIndicator.batteryLevel != null
                batteryIndicatorBatteryLevelNotNull = ((batteryIndicatorBatteryLevel) != (null));
                // read batteryIndicator != null ? View.VISIBLE : View.GONE
                batteryIndicatorIsIndicatorViewVISIBLEViewGONE = ((batteryIndicatorIsIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null level unboxes to 0 through safeUnbox, so text, colour and height are still
            // computed, but the not-null visibility hides the title.
            if((dirtyFlags & 0x22L) != 0) {
                if(batteryIndicatorBatteryLevelNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read Integer.toString(batteryLevelInt)
                batteryIndicatorBatteryLevelString = java.lang.Integer.toString(batteryIndicatorBatteryLevelInt);
                // read batteryLevelInt > 20
                batteryIndicatorBatteryLevelIntInt20 = (batteryIndicatorBatteryLevelInt) > (20);
                // read batteryIndicator.batteryLevel != null ? View.VISIBLE : View.GONE
                batteryIndicatorBatteryLevelNotNullViewVISIBLEViewGONE = ((batteryIndicatorBatteryLevelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Threshold example: level 21 gives text_color_primary, while level 20 or a missing
            // level (unboxed to 0) gives red.
            if((dirtyFlags & 0x22L) != 0) {
                if(batteryIndicatorBatteryLevelIntInt20) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read title + " " + batteryLevelInt + "%"
                javaLangStringBatteryIndicatorBatteryLevel = batteryTitleRight.getResources().getString(R.string.advancedcontrol_mic_split_right_title)+" "+batteryIndicatorBatteryLevelString+"%";




                // read getColorFromResource(mboundView5, batteryLevelInt > 20 ? R.color.text_color_primary : R.color.red)
                batteryIndicatorBatteryLevelInt20ContextGetColorRBatteryLevelInt20Color = getColorFromResource(mboundView5, ((batteryIndicatorBatteryLevelIntInt20) ? (R.color.text_color_primary) : (R.color.red)));
        }
        // A null battery indicator hides group mboundView1; a non-null indicator with a null level
        // shows the group but hides the title.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTitleRight, javaLangStringBatteryIndicatorBatteryLevel);
            this.batteryTitleRight.setVisibility(batteryIndicatorBatteryLevelNotNullViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(batteryIndicatorIsIndicatorViewVISIBLEViewGONE);
            // The card height comes from the same unboxed level, which is 0 when the level is
            // missing.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setBatteryPercentHeight(this.mboundView5, androidx.databinding.ViewDataBinding.safeUnbox(batteryIndicatorBatteryLevel));
            this.mboundView5.setCardBackgroundColor(batteryIndicatorBatteryLevelInt20ContextGetColorRBatteryLevelInt20Color);
        }
        // Each group's visibility is written only when its own property bit, the view-model bit or
        // the full-refresh bit is set; false, or a null view model, maps to GONE.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setVisibility(hearingDeviceViewModelShowRightReconnectButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setVisibility(hearingDeviceViewModelRightConnectingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(hearingDeviceViewModelShowConnectedAnimationRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Passing null here removes the handler when no view model is bound.
            this.retryButtonRight.setOnClickListener(hearingDeviceViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        /**
         * One instance is kept in a field and retargeted on every bind; a null model makes
         * setValue return null, so no listener is installed.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.onReconnectButtonClicked(arg0); 
        }
    }
}
