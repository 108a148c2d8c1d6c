/*
 * Base binding for the advancedcontrol_equalizer layout, the equalizer control: a title and the
 * radio group that its view model fills with the presets the devices offer. The control shows while
 * the devices offer the equalizer.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences nullness inspection warnings across the class; the view fields are final and set only
 * once, in the constructor.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolEqualizerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RadioGroup advancedcontrolEqualizerPresets;
    @NonNull
    public final android.widget.TextView advancedcontrolEqualizerTitle;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel mViewModel;

    /**
     * A subclass passes in the radio group and title it found in the inflated layout. The local
     * field count tells the binding base how many observable objects it can register for change
     * callbacks.
     */
    protected AdvancedcontrolEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup advancedcontrolEqualizerPresets
        , android.widget.TextView advancedcontrolEqualizerTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedcontrolEqualizerPresets = advancedcontrolEqualizerPresets;
        this.advancedcontrolEqualizerTitle = advancedcontrolEqualizerTitle;
    }
    /**
     * AdvancedcontrolEqualizerBindingImpl implements this. It stores the view model, registers for
     * its property changes and schedules a rebind, and null unbinds it.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel getViewModel() {
        // Returns what setViewModel last stored, or null before the first call.
        return mViewModel;
    }
    /**
     * Uses the process-wide default binding component, which stays null unless
     * DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    public static AdvancedcontrolEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates advancedcontrol_equalizer under root, attaching it only when
        // attachToRoot is true, and returns the binding DataBindingUtil creates for it.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolEqualizerBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer, root, attachToRoot, component);
    }
    @NonNull
    public static AdvancedcontrolEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated view comes back unattached and LayoutInflater applies
        // no parent layout params to it.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolEqualizerBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer, null, false, component);
    }
    /**
     * Wraps a view already inflated from advancedcontrol_equalizer, rather than inflating a new
     * one.
     */
    public static AdvancedcontrolEqualizerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolEqualizerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts the result to this type.
        return (AdvancedcontrolEqualizerBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer);
    }
}
