/*
 * Base binding for the oap_preview_equalizer layout: the equalizer card of the optional app program
 * preview, a title over the included equalizer control (advancedcontrol_equalizer), whose binding
 * is linked to this one. The card and the control each take the equalizer view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Suppresses the IDE's constant-condition inspections for this class.
 */
@SuppressWarnings("ConstantConditions")
public abstract class OapPreviewEqualizerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding oapPreviewEqualizerControl;
    /**
     * Assigned once in the constructor, like the control binding above it.
     */
    @NonNull
    public final android.widget.TextView oapPreviewEqualizerTitle;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel mViewModel;

    /**
     * Receives the included control's binding and the title view; both are stored before the
     * control is linked.
     */
    protected OapPreviewEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding oapPreviewEqualizerControl
        , android.widget.TextView oapPreviewEqualizerTitle
        ) {
        // The local field count passes through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.oapPreviewEqualizerControl = oapPreviewEqualizerControl;
        this.oapPreviewEqualizerTitle = oapPreviewEqualizerTitle;
        // Records this binding as the container of the control's binding, so the control's rebind
        // requests go through this binding rather than being scheduled on their own.
        setContainedBinding(this.oapPreviewEqualizerControl);
    }
    /**
     * getViewModel returns mViewModel, so an implementation has to store the model there for it to
     * be read back.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel getViewModel() {
        // May be null when no model has been stored.
        return mViewModel;
    }
    @NonNull
    public static OapPreviewEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OapPreviewEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return androidx.databinding.ViewDataBinding.<OapPreviewEqualizerBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.oap_preview_equalizer, root, attachToRoot, component);
    }
    @NonNull
    public static OapPreviewEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Convenience overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OapPreviewEqualizerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Returns the view detached, without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<OapPreviewEqualizerBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.oap_preview_equalizer, null, false, component);
    }
    public static OapPreviewEqualizerBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OapPreviewEqualizerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must be the root of an oap_preview_equalizer layout for the cast to hold.
        return (OapPreviewEqualizerBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.oap_preview_equalizer);
    }
}
