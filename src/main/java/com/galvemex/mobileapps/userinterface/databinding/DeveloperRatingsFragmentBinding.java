/*
 * Declares the typed binding for the developer ratings screen. Static inflate and bind methods
 * produce an instance for developer_ratings_fragment. The current PlayStoreRatingViewModel lives
 * in a bindable field that the abstract setViewModel fills. No view of this layout is exposed as a
 * field, so callers work through the view model and the root view.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel;

/**
 * Base type for the developer_ratings_fragment layout. It exposes each view of the layout that has
 * an id as a final field and holds the layout's variables; the generated subclass implements the
 * setters and the binding logic.
 */
public abstract class DeveloperRatingsFragmentBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; read by getViewModel and by the subclass on every bind.
     */
    @Bindable
    protected PlayStoreRatingViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed objects; the subclass passes 1, for the view
     * model slot.
     */
    protected DeveloperRatingsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable PlayStoreRatingViewModel viewModel);

    @Nullable
    public PlayStoreRatingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; root supplies layout parameters and attachToRoot
     * decides whether the new view is added to it.
     */
    @NonNull
    public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Looks up the layout by resource id and inflates it with the given component.
        return ViewDataBinding.<DeveloperRatingsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_ratings_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and no attachment, the same as the four-argument form called with null
        // and false.
        return ViewDataBinding.<DeveloperRatingsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_ratings_fragment, null, false, component);
    }

    @NonNull
    public static DeveloperRatingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperRatingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree; the cast only works when the view was inflated from
        // developer_ratings_fragment.
        return (DeveloperRatingsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.developer_ratings_fragment);
    }
}
