/*
 * Base binding for the advancedcontrol_micfocus layout, the mic focus slider of the advanced
 * controls (also included by the optional app program preview). It exposes the slider and its
 * title, and the bound view model, which enables the slider while the control is available.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Silences nullness inspection warnings; the slider and title fields are final and set once, in
 * the constructor.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolMicfocusBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.SeekBar advancedcontrolMicfocusSlider;
    @NonNull
    public final android.widget.TextView advancedcontrolMicfocusTitle;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel mViewModel;

    /**
     * A subclass passes in the slider and title it found in the inflated advancedcontrol_micfocus
     * layout. The count sizes the base's table of observed objects.
     */
    protected AdvancedcontrolMicfocusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar advancedcontrolMicfocusSlider
        , android.widget.TextView advancedcontrolMicfocusTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedcontrolMicfocusSlider = advancedcontrolMicfocusSlider;
        this.advancedcontrolMicfocusTitle = advancedcontrolMicfocusTitle;
    }
    /**
     * AdvancedcontrolMicfocusBindingImpl stores the view model, moves the change listener of local
     * field 0 to it and requests a rebind; null unbinds it.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel getViewModel() {
        // Returns the view model last set, or null before any setViewModel.
        return mViewModel;
    }
    /**
     * Passes the default binding component, which is null unless
     * DataBindingUtil.setDefaultComponent set one.
     */
    @NonNull
    public static AdvancedcontrolMicfocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolMicfocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates advancedcontrol_micfocus under root, attaching it only when attachToRoot is
        // true, and returns the matching binding.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolMicfocusBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus, root, attachToRoot, component);
    }
    @NonNull
    public static AdvancedcontrolMicfocusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolMicfocusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attachment, so the caller adds getRoot() to a parent itself.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolMicfocusBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from advancedcontrol_micfocus.
     */
    public static AdvancedcontrolMicfocusBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolMicfocusBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fetches the binding by this layout id and casts it to this type.
        return (AdvancedcontrolMicfocusBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus);
    }
}
