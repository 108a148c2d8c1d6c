/*
 * Declares the binding type for the rating environment screen. It exposes the environment
 * RecyclerView and header TextView as public fields and holds the bindable
 * RatingEnvironmentViewModel. Its static methods inflate R.layout.ratingenvironment_fragment or
 * attach to an existing view of it. Overloads without a binding component pass DataBindingUtil's
 * default, and the deprecated ones cast what ViewDataBinding returns for the layout. setViewModel
 * is left to the concrete binding.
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

import com.galvemex.mobileapps.userinterface.R;

public abstract class RatingenvironmentFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentViewModel mViewModel;
    /**
     * Assigned once in the constructor and final, so it refers to the same RecyclerView for the
     * binding's whole life; nothing in this type fills its contents.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ratingenvironmentEnvironmentlist;
    @NonNull
    public final TextView ratingselectionHeader;

    /**
     * The concrete binding locates both views and passes them in; _localFieldCount sizes its
     * observer slots.
     */
    protected RatingenvironmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView ratingenvironmentEnvironmentlist, TextView ratingselectionHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingenvironmentEnvironmentlist = ratingenvironmentEnvironmentlist;
        this.ratingselectionHeader = ratingselectionHeader;
    }

    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentViewModel ViewModel);

    /**
     * Returns null until setViewModel has stored a model.
     */
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RatingenvironmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingenvironmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters and the screen is not
        // added to it.
        return (RatingenvironmentFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ratingenvironment_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RatingenvironmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingenvironmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, no container layout parameters are applied and the caller must add
        // the view itself.
        return (RatingenvironmentFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ratingenvironment_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static RatingenvironmentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingenvironmentFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding to create for an already inflated view.
        return (RatingenvironmentFragmentBinding)bind(bindingComponent, view, R.layout.ratingenvironment_fragment);
    }
}
