/*
 * Gives the noconnection_fragment layout its binding entry points, the spinner view reachable by
 * id, and the view model variable. Callers inflate or bind through the static methods, then pass a
 * NoConnectionsViewModel to setViewModel. The subclass stores the model in mViewModel, and
 * getViewModel returns that field. Every inflate and bind overload uses the noconnection_fragment
 * layout id, and those without a component argument use DataBindingUtil's default component.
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
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel;

/**
 * Base type for the noconnection_fragment layout. It exposes each view of the layout that has an
 * id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class NoconnectionFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found in the inflated layout.
     */
    @NonNull
    public final SpinnerControl noconnectionSpinner;

    @Bindable
    protected NoConnectionsViewModel mViewModel;

    protected NoconnectionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        SpinnerControl noconnectionSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass reads the spinner through this field after super returns, so it must be set
        // here.
        this.noconnectionSpinner = noconnectionSpinner;
    }

    /**
     * The implementation observes the model, stores it and requests a rebind.
     */
    public abstract void setViewModel(@Nullable NoConnectionsViewModel viewModel);

    @Nullable
    public NoConnectionsViewModel getViewModel() {
        // Returns whatever was last set, which may be null.
        return mViewModel;
    }

    @NonNull
    public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<NoconnectionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.noconnection_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view comes back detached, with no parent layout parameters.
        return ViewDataBinding.<NoconnectionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.noconnection_fragment, null, false, component);
    }

    @NonNull
    public static NoconnectionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoconnectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated noconnection_fragment layout for the cast to
        // hold.
        return (NoconnectionFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.noconnection_fragment);
    }
}
