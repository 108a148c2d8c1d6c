/*
 * Base binding for the advancedcontrol_noisereduction layout, the noise reduction slider of the
 * advanced controls (also included by the optional app program preview). It exposes the slider and
 * its title, and the bound view model, which enables the slider while the control is available.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences nullness inspection warnings; the slider and title fields are final and assigned only
 * in the constructor.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolNoisereductionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.SeekBar advancedcontrolNoisereductionSlider;
    @NonNull
    public final android.widget.TextView advancedcontrolNoisereductionTitle;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel mViewModel;

    /**
     * A subclass passes in the slider and title it found in the inflated
     * advancedcontrol_noisereduction layout. The local field count sizes the base's table of
     * observed objects.
     */
    protected AdvancedcontrolNoisereductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar advancedcontrolNoisereductionSlider
        , android.widget.TextView advancedcontrolNoisereductionTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedcontrolNoisereductionSlider = advancedcontrolNoisereductionSlider;
        this.advancedcontrolNoisereductionTitle = advancedcontrolNoisereductionTitle;
    }
    /**
     * The implementing subclass stores the view model, registers for its property changes and
     * schedules a rebind; passing null unbinds it.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel getViewModel() {
        // Returns the view model last given to setViewModel, or null before the first call.
        return mViewModel;
    }
    /**
     * Falls back to the default binding component, which stays null unless
     * DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    public static AdvancedcontrolNoisereductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolNoisereductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates advancedcontrol_noisereduction under root, attaching it only
        // when attachToRoot is true, and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolNoisereductionBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction, root, attachToRoot, component);
    }
    @NonNull
    public static AdvancedcontrolNoisereductionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolNoisereductionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places getRoot() into its own
        // container.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolNoisereductionBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction, null, false, component);
    }
    /**
     * Wraps a view already inflated from advancedcontrol_noisereduction instead of inflating a new
     * one.
     */
    public static AdvancedcontrolNoisereductionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolNoisereductionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding by this layout's id and casts the result to this type.
        return (AdvancedcontrolNoisereductionBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction);
    }
}
