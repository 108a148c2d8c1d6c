/*
 * Gives typed access to the insights_point layout, whose single String variable insightsPointText
 * lives in a protected field. Every factory routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. setInsightsPointText is left to the
 * subclass, which turns the stored text into what the layout shows.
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

/**
 * Base type for the insights_point layout, one point of the insights activation screen. It exposes
 * each view of the layout that has an id as a final field and holds the layout's variables; the
 * generated subclass implements the setters and the binding logic.
 */
public abstract class InsightsPointBinding extends ViewDataBinding {

    @Bindable
    protected String mInsightsPointText;

    protected InsightsPointBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null. The getter reads mInsightsPointText, so a value shows there only after an
     * implementation stores it.
     */
    public abstract void setInsightsPointText(@Nullable String insightsPointText);

    @Nullable
    public String getInsightsPointText() {
        return mInsightsPointText;
    }

    @NonNull
    public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument replaces the default DataBindingComponent for this one binding.
        return ViewDataBinding.<InsightsPointBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.insights_point, root, attachToRoot, component);
    }

    @NonNull
    public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and no attach, so the returned root view stands alone until the caller adds
        // it.
        return ViewDataBinding.<InsightsPointBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.insights_point, null, false, component);
    }

    @NonNull
    public static InsightsPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static InsightsPointBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated insights_point layout, because the result is cast
        // to this type.
        return (InsightsPointBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.insights_point);
    }
}
