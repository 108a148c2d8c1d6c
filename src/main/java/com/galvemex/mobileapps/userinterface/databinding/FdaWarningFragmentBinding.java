/*
 * Declares the binding type for fda_warning_fragment, exposing its license WebView and holding the
 * FdaWarningViewModel that the concrete binding reads. getViewModel returns the field that
 * setViewModel in the subclass writes, and the static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fda_warning_fragment. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel;

/**
 * Base type for the fda_warning_fragment layout. It exposes each view of the layout that has an id
 * as a final field and holds the layout's variables; the generated subclass implements the setters
 * and the binding logic.
 */
public abstract class FdaWarningFragmentBinding extends ViewDataBinding {
    /**
     * The WebView is found by id at index 4 of the concrete binding's view array; no expression
     * binds it, so callers fill its content directly.
     */
    @NonNull
    public final WebView licenseContentWebView;

    @Bindable
    protected FdaWarningViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed objects; the concrete binding passes 1, for the
     * view model.
     */
    protected FdaWarningFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        WebView licenseContentWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.licenseContentWebView = licenseContentWebView;
    }

    /**
     * A null view model is allowed; the binding pass then hides the title and controls and removes
     * the listeners.
     */
    public abstract void setViewModel(@Nullable FdaWarningViewModel viewModel);

    @Nullable
    public FdaWarningViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself.
     */
    @NonNull
    public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FdaWarningFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.fda_warning_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FdaWarningFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.fda_warning_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated fda_warning_fragment layout.
     */
    @NonNull
    public static FdaWarningFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdaWarningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind looks up the binding class registered for this layout id.
        return (FdaWarningFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.fda_warning_fragment);
    }
}
