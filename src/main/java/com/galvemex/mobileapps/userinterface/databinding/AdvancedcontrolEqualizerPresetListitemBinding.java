/*
 * Creates the binding for the advancedcontrol_equalizer_preset_listitem layout, either by
 * inflating it or by wrapping a view already inflated from it. Each overload ends in a
 * DataBindingUtil call keyed by this layout id. The overloads without a component argument pass
 * the default binding component, and those that take a component are deprecated. The type declares
 * no views and no variables, so a caller reaches the layout only through getRoot().
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the advancedcontrol_equalizer_preset_listitem layout. It exposes each view of the
 * layout that has an id as a final field; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class AdvancedcontrolEqualizerPresetListitemBinding extends ViewDataBinding {

    /**
     * The local field count sizes the base's table of observed objects; the implementing class
     * passes zero.
     */
    protected AdvancedcontrolEqualizerPresetListitemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the caller must add getRoot() to a parent itself.
        return ViewDataBinding.<AdvancedcontrolEqualizerPresetListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer_preset_listitem, root, attachToRoot, component);
    }

    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AdvancedcontrolEqualizerPresetListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer_preset_listitem, null, false, component);
    }

    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for an existing view by this layout id and casts it to this type.
        return (AdvancedcontrolEqualizerPresetListitemBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer_preset_listitem);
    }
}
