/*
 * Binds the left hearing device status layout to a HearingDeviceStatusViewModel and a
 * BatteryIndicator. It turns their values into group visibilities, the battery title text, the
 * card colour, the fill height and the retry click listener. Setters and observed property changes
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. Bit 0x1 stands for the view
 * model and 0x2 for the battery indicator. Bits 0x4, 0x8 and 0x10 stand for the three observed
 * view model properties, and 0x20 forces every view to update.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

public class HearingdevicestatusLeftBindingImpl extends HearingdevicestatusLeftBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached only by id land in slots 8 to 15 of the bindings array, after
        // slots 0 to 7, which the constructor reads as the views it updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_image_left, 8);
        sViewsWithIds.put(R.id.battery_filling_left, 9);
        sViewsWithIds.put(R.id.spinner_left, 10);
        sViewsWithIds.put(R.id.retry_icon_left, 11);
        sViewsWithIds.put(R.id.connected_icon_left, 12);
        sViewsWithIds.put(R.id.connection_barrier_left, 13);
        sViewsWithIds.put(R.id.spinner_title_left, 14);
        sViewsWithIds.put(R.id.connected_title_left, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group batteryGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group reconnectGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group connectingGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group connectedAnimationGroup;
    @NonNull
    private final androidx.cardview.widget.CardView batteryCard;
    // variables
    @Nullable
    private OnClickListenerImpl mReconnectClickListener;

    public HearingdevicestatusLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array, one slot per view found by id or by
        // binding tag, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: only the view model, in slot 0, used by
        // updateRegistration and onFieldChange.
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
        // Clearing the tags on the bound views drops the markers that were used to find them
        // during mapping.
        this.batteryTitleLeft.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.batteryGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.batteryGroup.setTag(null);
        this.reconnectGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.reconnectGroup.setTag(null);
        this.connectingGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.connectingGroup.setTag(null);
        this.connectedAnimationGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.connectedAnimationGroup.setTag(null);
        this.batteryCard = (androidx.cardview.widget.CardView) bindings[5];
        this.batteryCard.setTag(null);
        this.retryButtonLeft.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass binds every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value and any pending
                // bits with the single force bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the force bit set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave state untouched and report false, so the caller can tell this
        // layout has no such variable.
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
        // Registering in local slot 0 moves observation from the previous view model to the new
        // one, so its property changes arrive in onFieldChange; passing null just stops observing.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view model mask, so a new view model re-reads all three of its
            // flags and rebuilds the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setBatteryIndicator(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator BatteryIndicator) {
        // The indicator is not registered for callbacks, so only replacing it, not changing its
        // fields, rebinds the battery views through bit 0x2.
        this.mBatteryIndicator = BatteryIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning false for anything else tells the caller no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets only its own bit, so the next pass touches just that group;
     * unknown ids return false and cause no rebind.
     */
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // 0: whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 87: reconnect button visibility
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 55: connecting state
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 84: connected animation visibility
        else if (fieldId == 84) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator batteryIndicator = mBatteryIndicator;
        java.lang.Integer batteryIndicatorBatteryLevel = null;
        int hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE = 0;
        java.lang.String batteryTitleText = null;
        boolean hearingDeviceViewModelLeftConnecting = false;
        int hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE = 0;
        boolean batteryIndicatorBatteryLevelJavaLangObjectNull = false;
        int batteryIndicatorBatteryLevelInt = 0;
        boolean hearingDeviceViewModelShowLeftReconnectButton = false;
        boolean hearingDeviceViewModelShowConnectedAnimationLeft = false;
        int hearingDeviceViewModelShowLeftReconnectButtonViewVISIBLEViewGONE = 0;
        boolean batteryIndicatorBatteryLevelAbove20 = false;
        int batteryCardColor = 0;
        int batteryGroupVisibility = 0;
        OnClickListenerImpl reconnectClickListener = null;

        // 0x3d is the union of the view model bits 0x1, 0x4, 0x8 and 0x10 and the force bit 0x20;
        // the battery bit 0x2 is handled separately below.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                // With no view model the flag stays false, so the connecting group is hidden.
                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel.leftConnecting
                    hearingDeviceViewModelLeftConnecting = hearingDeviceViewModel.isLeftConnecting();
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(hearingDeviceViewModelLeftConnecting) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read hearingDeviceViewModel.leftConnecting ? View.VISIBLE : View.GONE
                hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE = ((hearingDeviceViewModelLeftConnecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x31 combines the view model, connected-animation and force bits, so a change to
            // another property does not re-read this one.
            if ((dirtyFlags & 0x31L) != 0) {

                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel.showConnectedAnimationLeft
                    hearingDeviceViewModelShowConnectedAnimationLeft = hearingDeviceViewModel.getShowConnectedAnimationLeft();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(hearingDeviceViewModelShowConnectedAnimationLeft) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read hearingDeviceViewModel.showConnectedAnimationLeft ? View.VISIBLE : View.GONE
                hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE = ((hearingDeviceViewModelShowConnectedAnimationLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x25 combines the view model, reconnect-button and force bits; without a view model
            // the reconnect group resolves to GONE.
            if ((dirtyFlags & 0x25L) != 0) {

                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel.showLeftReconnectButton
                    hearingDeviceViewModelShowLeftReconnectButton = hearingDeviceViewModel.getShowLeftReconnectButton();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(hearingDeviceViewModelShowLeftReconnectButton) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read hearingDeviceViewModel.showLeftReconnectButton ? View.VISIBLE : View.GONE
                hearingDeviceViewModelShowLeftReconnectButtonViewVISIBLEViewGONE = ((hearingDeviceViewModelShowLeftReconnectButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener object is created once and reused; with a null view model
            // reconnectClickListener stays null, which clears the retry button's listener in the
            // last step.
            if ((dirtyFlags & 0x21L) != 0 && hearingDeviceViewModel != null) {
                // read hearingDeviceViewModel::onReconnectButtonClicked
                if (mReconnectClickListener == null) {
                    mReconnectClickListener = new OnClickListenerImpl();
                }
                reconnectClickListener = mReconnectClickListener.setValue(hearingDeviceViewModel);
            }
        }
        // Battery views depend only on the indicator bit 0x2 and the force bit; the text,
        // visibility, percent height and colour all come from one unboxed level.
        if ((dirtyFlags & 0x22L) != 0) {

                // A null indicator or null level is unboxed by safeUnbox to 0, giving the text
                // "0%" and the red colour, while the battery title and group are set to GONE.
                if (batteryIndicator != null) {
                    // read batteryIndicator.batteryLevel
                    batteryIndicatorBatteryLevel = batteryIndicator.getBatteryLevel();
                }

                // read batteryIndicator.batteryLevel ?? 0
                batteryIndicatorBatteryLevelInt = androidx.databinding.ViewDataBinding.safeUnbox(batteryIndicatorBatteryLevel);
                // read batteryIndicator.batteryLevel != null
                batteryIndicatorBatteryLevelJavaLangObjectNull = (batteryIndicatorBatteryLevel) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(batteryIndicatorBatteryLevelJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read Integer.toString(batteryIndicator.batteryLevel ?? 0)
                java.lang.String batteryIndicatorBatteryLevelString = java.lang.Integer.toString(batteryIndicatorBatteryLevelInt);

                // read (batteryIndicator.batteryLevel ?? 0) > 20
                batteryIndicatorBatteryLevelAbove20 = (batteryIndicatorBatteryLevelInt) > (20);

                // read batteryIndicator.batteryLevel != null ? View.VISIBLE : View.GONE
                batteryGroupVisibility = ((batteryIndicatorBatteryLevelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The threshold is strict: a level of 20 picks the red colour, and 21 picks the
            // primary text colour.
            if((dirtyFlags & 0x22L) != 0) {
                if(batteryIndicatorBatteryLevelAbove20) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read ((batteryIndicator.batteryLevel ?? 0) > 20) ? @color/text_color_primary : @color/red
                batteryCardColor = getColorFromResource(this.batteryCard, ((batteryIndicatorBatteryLevelAbove20) ? (R.color.text_color_primary) : (R.color.red)));

                // read Integer.toString(batteryIndicator.batteryLevel ?? 0) + "%" + " " + left title
                batteryTitleText = batteryIndicatorBatteryLevelString + "%" + " " + this.batteryTitleLeft.getResources().getString(R.string.advancedcontrol_mic_split_left_title);
        }

        // The title joins the level, a percent sign, a space and the left title string, so 45
        // gives "45% " followed by that string; the title and battery group share one visibility.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTitleLeft, batteryTitleText);
            this.batteryTitleLeft.setVisibility(batteryGroupVisibility);
            this.batteryGroup.setVisibility(batteryGroupVisibility);
            // Passes the unboxed level, 0 when missing, to the view model's static
            // setBatteryPercentHeight together with the card.
            HearingDeviceStatusViewModel.setBatteryPercentHeight(this.batteryCard, batteryIndicatorBatteryLevelInt);
            this.batteryCard.setCardBackgroundColor(batteryCardColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.reconnectGroup.setVisibility(hearingDeviceViewModelShowLeftReconnectButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.connectingGroup.setVisibility(hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.connectedAnimationGroup.setVisibility(hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener here removes any listener set by an earlier pass.
            this.retryButtonLeft.setOnClickListener(reconnectClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model whose onReconnectButtonClicked receives the click; it is replaced
         * on every pass that carries bit 0x1 or 0x20.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller set no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onReconnectButtonClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
