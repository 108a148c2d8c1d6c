/*
 * Gives typed access to the introduction_privacypolicy_fragment layout, which has no variables, so
 * only factory methods are declared. Each inflate overload reaches ViewDataBinding.inflateInternal
 * and each bind overload reaches ViewDataBinding.bind. All of them pass this layout's resource id
 * and the default or a caller-supplied DataBindingComponent.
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
 * Base type for the introduction_privacypolicy_fragment layout. It exposes each view of the layout
 * that has an id as a final field; the generated subclass implements the setters and the binding
 * logic.
 */
public abstract class IntroductionPrivacypolicyFragmentBinding extends ViewDataBinding {

    /**
     * Forwards the component, root view and observable-field count unchanged to ViewDataBinding.
     */
    protected IntroductionPrivacypolicyFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IntroductionPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntroductionPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IntroductionPrivacypolicyFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.introduction_privacypolicy_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static IntroductionPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntroductionPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The caller owns placing the returned root view into a hierarchy.
        return ViewDataBinding.<IntroductionPrivacypolicyFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.introduction_privacypolicy_fragment, null, false, component);
    }

    @NonNull
    public static IntroductionPrivacypolicyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntroductionPrivacypolicyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an inflated introduction_privacypolicy_fragment view; the looked-up
        // binding is cast to this type.
        return (IntroductionPrivacypolicyFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.introduction_privacypolicy_fragment);
    }
}
