/*
 * Holds the view model of the insights-not-enabled layout, which exposes no views by id. It
 * provides static inflate and bind entry points that all pass this layout's resource id to the
 * library, using the default binding component when none is given.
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
import com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel;

/**
 * Base type for the ads_insights_not_enabled_fragment layout. It exposes each view of the layout
 * that has an id as a final field and holds the layout's variables; the generated subclass
 * implements the setters and the binding logic.
 */
public abstract class AdsInsightsNotEnabledFragmentBinding extends ViewDataBinding {

    /**
     * Null until a view model is set through the subclass's setter; getViewModel returns it as is.
     */
    @Bindable
    protected AdsInsightsNotEnabledViewModel mViewModel;

    /**
     * There are no view fields, so only the component, the root and the observed field count reach
     * the base constructor.
     */
    protected AdsInsightsNotEnabledFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AdsInsightsNotEnabledViewModel viewModel);

    @Nullable
    public AdsInsightsNotEnabledViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // also added to it.
        return ViewDataBinding.<AdsInsightsNotEnabledFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_insights_not_enabled_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Builds the view detached, with no parent and no attachment.
        return ViewDataBinding.<AdsInsightsNotEnabledFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_insights_not_enabled_fragment, null, false, component);
    }

    @NonNull
    public static AdsInsightsNotEnabledFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class; the cast assumes it is this type.
        return (AdsInsightsNotEnabledFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.ads_insights_not_enabled_fragment);
    }
}
