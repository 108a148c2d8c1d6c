/*
 * Gives typed access to the insights_activation_fragment layout and its
 * InsightsActivationViewModel variable. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. They use the default DataBindingComponent
 * unless the caller passes one, and the concrete subclass decides what setViewModel pushes into
 * the views.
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
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel;

/**
 * Base type for the insights_activation_fragment layout. It exposes each view of the layout that
 * has an id as a final field and holds the layout's variables; the generated subclass implements
 * the setters and the binding logic.
 */
public abstract class InsightsActivationFragmentBinding extends ViewDataBinding {

    @Bindable
    protected InsightsActivationViewModel mViewModel;

    protected InsightsActivationFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null. getViewModel only reflects a value once an implementation has written it into
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable InsightsActivationViewModel viewModel);

    @Nullable
    public InsightsActivationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload for callers that pass their own DataBindingComponent in place of the default
        // one.
        return ViewDataBinding.<InsightsActivationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.insights_activation_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<InsightsActivationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.insights_activation_fragment, null, false, component);
    }

    @NonNull
    public static InsightsActivationFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated insights_activation_fragment layout, because
        // the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsActivationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (InsightsActivationFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.insights_activation_fragment);
    }
}
