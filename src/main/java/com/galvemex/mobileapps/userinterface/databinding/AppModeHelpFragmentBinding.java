/*
 * Gives callers a typed binding for the app_mode_help_fragment layout, together with the layout's
 * one variable, an AppModeHelpViewModel. Inflate and bind overloads without a component fill in
 * the default component and forward to overloads that pass the layout id to the ViewDataBinding
 * helpers. The subclass's setter stores the view model in mViewModel, and getViewModel reads it
 * back.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel;

/**
 * Base type for the app_mode_help_fragment layout. It exposes each view of the layout that has an
 * id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class AppModeHelpFragmentBinding extends ViewDataBinding {

    @Bindable
    protected AppModeHelpViewModel mViewModel;

    protected AppModeHelpFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the model here, registers for its changes and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AppModeHelpViewModel viewModel);

    @Nullable
    public AppModeHelpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in the default component and keeps the caller's choice of parent and attachment.
     */
    @NonNull
    public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppModeHelpFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.app_mode_help_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the caller must place the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AppModeHelpFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.app_mode_help_fragment, null, false, component);
    }

    @NonNull
    public static AppModeHelpFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets the binder build this layout's binding class around the given view.
     */
    @NonNull
    @Deprecated
    public static AppModeHelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppModeHelpFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.app_mode_help_fragment);
    }
}
