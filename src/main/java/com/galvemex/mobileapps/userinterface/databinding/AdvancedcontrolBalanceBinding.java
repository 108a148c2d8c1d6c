/*
 * Base binding for the advancedcontrol_balance layout, the ambient balance slider of the advanced
 * controls. It exposes the slider and the bound view model, whose range, availability and media
 * label the slider and its label show.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the balance slider binding; a concrete subclass provides setViewModel and the
 * code that pushes view model values into the views.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolBalanceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl balanceSlider;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel mViewModel;

    /**
     * The slider passed in must be the one found in the inflated layout; _localFieldCount is how
     * many observable fields the subclass registers.
     */
    protected AdvancedcontrolBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl balanceSlider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceSlider = balanceSlider;
    }
    /**
     * Declared abstract so callers can set the view model on the base type.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel ViewModel);
    /**
     * Returns the last stored view model, or null before one is set.
     */
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AdvancedcontrolBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolBalanceBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_balance, root, attachToRoot, component);
    }
    public static AdvancedcontrolBalanceBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolBalanceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class; the cast assumes it is this type.
        return (AdvancedcontrolBalanceBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_balance);
    }
}
