/*
 * Declares the about screen's binding: the view with id user_guide_link as a field, the view model
 * variable, and static factories. The inflate overloads that take no component pass
 * DataBindingUtil's default one, and those without a root inflate detached, with a null root and
 * no attaching. bind wraps a view already inflated from about_fragment and casts the result.
 * Storing the view model is left to setViewModel in the subclass, which writes mViewModel so that
 * getViewModel returns it.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel;

/**
 * Base type for the about_fragment layout. It exposes each view of the layout that has an id as a
 * final field and holds the layout's variables; the generated subclass implements the setters and
 * the binding logic.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views that the subclass finds in the inflated layout;
     * never null.
     */
    @NonNull
    public final TextView userGuideLink;

    @Bindable
    protected AboutViewModel mViewModel;

    /**
     * The subclass passes 1 as the local field count, for the view model it observes as local
     * field 0.
     */
    protected AboutFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView userGuideLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userGuideLink = userGuideLink;
    }

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to about_fragment; attachToRoot true adds the inflated
        // views to root.
        return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.about_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller adds the root view itself.
        return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.about_fragment, null, false, component);
    }

    @NonNull
    public static AboutFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view hierarchy instead of inflating a new one.
        return (AboutFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.about_fragment);
    }
}
