/*
 * Declares the binding for select_app_mode_fragment, with one variable, an AppModeViewModel, and
 * the usual inflate and bind factories keyed by the layout id. The view model lives in the
 * protected mViewModel field. The getter returns that field, and the abstract setter, implemented
 * by the subclass, assigns it and schedules a rebind. The factories without a component fetch
 * DataBindingUtil's default one and defer to the deprecated overloads, which make the
 * ViewDataBinding call.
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
import com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel;

/**
 * Base type for the select_app_mode_fragment layout. It exposes each view of the layout that has
 * an id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class SelectAppModeFragmentBinding extends ViewDataBinding {

    @Bindable
    protected AppModeViewModel mViewModel;

    protected SelectAppModeFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null view model is accepted; the subclass then binds default values and removes the button
     * listeners.
     */
    public abstract void setViewModel(@Nullable AppModeViewModel viewModel);

    @Nullable
    public AppModeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the layout to root, while false uses root only for layout
        // parameters.
        return ViewDataBinding.<SelectAppModeFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.select_app_mode_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.<SelectAppModeFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.select_app_mode_fragment, null, false, component);
    }

    @NonNull
    public static SelectAppModeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectAppModeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the select_app_mode_fragment binding of this view and casts the
        // result to this type.
        return (SelectAppModeFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.select_app_mode_fragment);
    }
}
