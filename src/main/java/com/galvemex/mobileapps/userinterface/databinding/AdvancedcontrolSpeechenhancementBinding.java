/*
 * Base binding for the advancedcontrol_speechenhancement layout, the speech enhancement slider of
 * the advanced controls (also included by the optional app program preview). It exposes the slider
 * and its title, and the bound view model, which enables the slider while the control is available.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The abstract members are implemented by AdvancedcontrolSpeechenhancementBindingImpl, which
 * registers the view model and updates the slider.
 */
@SuppressWarnings("ConstantConditions")
public abstract class AdvancedcontrolSpeechenhancementBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.SeekBar advancedcontrolSpeechenhancementSlider;
    /**
     * The title is exposed for callers only. No binding expression writes to it.
     */
    @NonNull
    public final android.widget.TextView advancedcontrolSpeechenhancementTitle;
    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity.SpeechEnhancementViewModel mViewModel;

    /**
     * The views arrive already located by the subclass from its bindings array. _localFieldCount
     * is the number of observed slots, and the Impl passes 1, for the view model.
     */
    protected AdvancedcontrolSpeechenhancementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar advancedcontrolSpeechenhancementSlider
        , android.widget.TextView advancedcontrolSpeechenhancementTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedcontrolSpeechenhancementSlider = advancedcontrolSpeechenhancementSlider;
        this.advancedcontrolSpeechenhancementTitle = advancedcontrolSpeechenhancementTitle;
    }
    /**
     * Implementations must store the model, watch it for changes and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity.SpeechEnhancementViewModel ViewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity.SpeechEnhancementViewModel getViewModel() {
        // Returns the last model set, or null before any setViewModel call.
        return mViewModel;
    }
    @NonNull
    public static AdvancedcontrolSpeechenhancementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolSpeechenhancementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. attachToRoot true adds the
        // views to root, and root may be null only when attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolSpeechenhancementBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement, root, attachToRoot, component);
    }
    @NonNull
    public static AdvancedcontrolSpeechenhancementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the views are returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolSpeechenhancementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is the no-parent form of the four-argument overload, never attached.
        return androidx.databinding.ViewDataBinding.<AdvancedcontrolSpeechenhancementBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement, null, false, component);
    }
    public static AdvancedcontrolSpeechenhancementBinding bind(@NonNull android.view.View view) {
        // Use this for a view inflated from this layout without data binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdvancedcontrolSpeechenhancementBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id selects the generated type, so the cast holds for views from
        // advancedcontrol_speechenhancement.
        return (AdvancedcontrolSpeechenhancementBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement);
    }
}
