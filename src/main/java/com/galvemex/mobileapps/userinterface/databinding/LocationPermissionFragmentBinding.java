/*
 * Gives typed access to the location_permission_fragment layout and its
 * LocationPermissionViewModel variable, which sits in a protected field. All factories route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. They
 * pass the default DataBindingComponent unless the caller provides one, and the subclass decides
 * how setViewModel updates the views.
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
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.LocationPermissionViewModel;

/**
 * Base type for the location_permission_fragment layout. It exposes each view of the layout that
 * has an id as a final field and holds the layout's variables; the generated subclass implements
 * the setters and the binding logic.
 */
public abstract class LocationPermissionFragmentBinding extends ViewDataBinding {

    @Bindable
    protected LocationPermissionViewModel mViewModel;

    protected LocationPermissionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null. getViewModel returns whatever an implementation has stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable LocationPermissionViewModel viewModel);

    @Nullable
    public LocationPermissionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument replaces the default DataBindingComponent for this binding.
        return ViewDataBinding.<LocationPermissionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.location_permission_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LocationPermissionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.location_permission_fragment, null, false, component);
    }

    @NonNull
    public static LocationPermissionFragmentBinding bind(@NonNull View view) {
        // getDefaultComponent is null unless a default was registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LocationPermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated location_permission_fragment layout, because the
        // looked-up binding is cast to this type.
        return (LocationPermissionFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.location_permission_fragment);
    }
}
