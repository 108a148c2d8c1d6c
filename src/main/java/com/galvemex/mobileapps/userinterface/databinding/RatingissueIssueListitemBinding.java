/*
 * Typed entry points for the ratingissue_issue_listitem layout. Every inflate and bind factory
 * ends in ViewDataBinding's inflateInternal or bind with that layout id, and the result is cast to
 * this type. The non-deprecated overloads fill in DataBindingUtil's default component. A concrete
 * subclass stores the view model through setViewModel, and getViewModel reads it back.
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

import com.galvemex.mobileapps.userinterface.R;

/**
 * Base binding for the ratingissue_issue_listitem layout, holding the view model
 * variable and the inflate and bind factories.
 */
public abstract class RatingissueIssueListitemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel mViewModel;

    /**
     * The local field count goes unchanged to ViewDataBinding. This base declares no view fields,
     * so it keeps nothing but what the superclass holds.
     */
    protected RatingissueIssueListitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass. getViewModel returns only what is stored in mViewModel, so it
     * is null until a view model is set.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel ViewModel);

    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RatingissueIssueListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so root and attachToRoot act as they do for
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingissueIssueListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RatingissueIssueListitemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ratingissue_issue_listitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RatingissueIssueListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingissueIssueListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached and gets no parent layout parameters.
        return (RatingissueIssueListitemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.ratingissue_issue_listitem, null, false, bindingComponent);
    }
    @NonNull
    public static RatingissueIssueListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RatingissueIssueListitemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from ratingissue_issue_listitem and casts the
        // result to this type.
        return (RatingissueIssueListitemBinding)bind(bindingComponent, view, R.layout.ratingissue_issue_listitem);
    }
}
