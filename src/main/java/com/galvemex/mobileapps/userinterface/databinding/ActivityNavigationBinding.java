/*
 * Declares the navigation screen's binding: three views with ids (a frame for the demo mode bar,
 * the container hosting the navigation fragments and the bottom navigation bar) and two variables,
 * the navigation view model and whether the demo mode bar is shown. Both setters are left to the
 * subclass, which stores the values in the fields read by the getters. The static factories
 * inflate activity_navigation or bind a view already inflated from it, passing DataBindingUtil's
 * default component when none is given.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.galvemex.mobileapps.userinterface.home.NavigationViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base type for the activity_navigation layout. It exposes each view of the layout that has an id
 * as a final field and holds the layout's variables; the generated subclass implements the setters
 * and the binding logic.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout demobarFragmentcontainer;
    @NonNull
    public final FragmentContainerView navHostFragment;
    /**
     * The bottom navigation bar; switching its items is left to the code using this binding.
     */
    @NonNull
    public final BottomNavigationView navControllerView;

    /**
     * Null until setViewModel stores one.
     */
    @Bindable
    protected NavigationViewModel mViewModel;

    /**
     * A plain boolean, so it reads false until setDemoModeBarVisible is called.
     */
    @Bindable
    protected boolean mDemoModeBarVisible;

    /**
     * The subclass passes the three views in this order, taken from the views it maps in the
     * inflated layout.
     */
    protected ActivityNavigationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout demobarFragmentcontainer,
        FragmentContainerView navHostFragment,
        BottomNavigationView navControllerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.demobarFragmentcontainer = demobarFragmentcontainer;
        this.navHostFragment = navHostFragment;
        this.navControllerView = navControllerView;
    }

    public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

    @Nullable
    public NavigationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the value and marks the views depending on it for the next rebind.
     */
    public abstract void setDemoModeBarVisible(boolean demoModeBarVisible);

    public boolean getDemoModeBarVisible() {
        return mDemoModeBarVisible;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to activity_navigation; attachToRoot true adds the
        // inflated views to root.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.activity_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller, usually the activity setting its content,
        // places the root view.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.activity_navigation, null, false, component);
    }

    @NonNull
    public static ActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_navigation instead of inflating a new
        // hierarchy.
        return (ActivityNavigationBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.activity_navigation);
    }
}
