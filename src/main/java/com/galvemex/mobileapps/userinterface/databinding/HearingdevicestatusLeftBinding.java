/*
 * Base binding for the left hearing-device status layout. It keeps non-null references to that
 * layout's battery, connection, retry and spinner views, plus two bindable variables, a view model
 * and a battery indicator. Subclasses implement the two setters. Callers get an instance through
 * the static inflate or bind helpers, which resolve the layout resource and a binding component
 * and hand off to ViewDataBinding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ConstantConditions")
public abstract class HearingdevicestatusLeftBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout batteryFillingLeft;
    @NonNull
    public final android.widget.ImageView batteryImageLeft;
    @NonNull
    public final android.widget.TextView batteryTitleLeft;
    @NonNull
    public final android.widget.ImageView connectedIconLeft;
    @NonNull
    public final android.widget.TextView connectedTitleLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier connectionBarrierLeft;
    @NonNull
    public final android.widget.TextView retryButtonLeft;
    @NonNull
    public final android.widget.ImageView retryIconLeft;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView spinnerLeft;
    @NonNull
    public final android.widget.TextView spinnerTitleLeft;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel mHearingDeviceViewModel;
    /**
     * Set by the fragment binding from the value of its left battery StateFlow; this can be null
     * when there is no view model or no flow.
     */
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator mBatteryIndicator;

    /**
     * _localFieldCount tells the superclass how many observable fields subclasses register. The
     * views are stored as given and, being final, are never reassigned.
     */
    protected HearingdevicestatusLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout batteryFillingLeft
        , android.widget.ImageView batteryImageLeft
        , android.widget.TextView batteryTitleLeft
        , android.widget.ImageView connectedIconLeft
        , android.widget.TextView connectedTitleLeft
        , androidx.constraintlayout.widget.Barrier connectionBarrierLeft
        , android.widget.TextView retryButtonLeft
        , android.widget.ImageView retryIconLeft
        , com.airbnb.lottie.LottieAnimationView spinnerLeft
        , android.widget.TextView spinnerTitleLeft
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryFillingLeft = batteryFillingLeft;
        this.batteryImageLeft = batteryImageLeft;
        this.batteryTitleLeft = batteryTitleLeft;
        this.connectedIconLeft = connectedIconLeft;
        this.connectedTitleLeft = connectedTitleLeft;
        this.connectionBarrierLeft = connectionBarrierLeft;
        this.retryButtonLeft = retryButtonLeft;
        this.retryIconLeft = retryIconLeft;
        this.spinnerLeft = spinnerLeft;
        this.spinnerTitleLeft = spinnerTitleLeft;
    }
    public abstract void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel);
    /**
     * Returns mHearingDeviceViewModel as last stored, which may be null.
     */
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel getHearingDeviceViewModel() {
        return mHearingDeviceViewModel;
    }
    /**
     * The fragment binding calls this whenever its left-battery mask matches, including with null.
     */
    public abstract void setBatteryIndicator(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator BatteryIndicator);
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.state.BatteryState.BatteryIndicator getBatteryIndicator() {
        return mBatteryIndicator;
    }
    @NonNull
    public static HearingdevicestatusLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; with attachToRoot true the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HearingdevicestatusLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the hearingdevicestatus_left layout with the given component
        // and returns its binding.
        return androidx.databinding.ViewDataBinding.<HearingdevicestatusLeftBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_left, root, attachToRoot, component);
    }
    @NonNull
    public static HearingdevicestatusLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HearingdevicestatusLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false the layout is inflated detached, so no parent
        // layout params are applied.
        return androidx.databinding.ViewDataBinding.<HearingdevicestatusLeftBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_left, null, false, component);
    }
    public static HearingdevicestatusLeftBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated from the hearingdevicestatus_left layout instead
        // of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HearingdevicestatusLeftBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view's binding, resolved from the layout id, to be of this type.
        return (HearingdevicestatusLeftBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_left);
    }
}
