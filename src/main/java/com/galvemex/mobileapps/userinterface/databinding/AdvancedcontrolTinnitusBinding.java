/*
 * Base binding for the advancedcontrol_tinnitus layout, the tinnitus noiser slider of the advanced
 * controls. It exposes the slider and the bound view model, whose range and availability the slider
 * shows.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * AdvancedcontrolTinnitusBindingImpl supplies setViewModel and keeps the slider's range and
 * enabled state in step with the model.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolTinnitusBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl tinnitusSlider;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel mViewModel;

    /**
     * The slider is passed in already located from the subclass's bindings array. The Impl passes
     * 1 as _localFieldCount, for the view model.
     */
    protected AdvancedcontrolTinnitusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl tinnitusSlider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tinnitusSlider = tinnitusSlider;
    }
    /**
     * Implementations must register the model for change notifications and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }
    @NonNull
    public static AdvancedcontrolTinnitusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Defaults the component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolTinnitusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. root may be null only when
        // attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolTinnitusBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_tinnitus, root, attachToRoot, component);
    }
    public static AdvancedcontrolTinnitusBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolTinnitusBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id picks the generated type, so the cast holds for views from
        // advancedcontrol_tinnitus.
        return (AdvancedcontrolTinnitusBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_tinnitus);
    }
}
