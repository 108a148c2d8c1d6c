/*
 * Gives typed access to the five views with ids in the ads_apply_adjustment_result_fragment
 * layout, plus a bindable ApplicationResultViewModel slot. It creates instances either by
 * inflating that layout or by binding a view already inflated from it. Each short inflate and bind
 * overload passes DataBindingUtil's default component to its longer form, and that form hands the
 * layout resource to ViewDataBinding. AdsApplyAdjustmentResultFragmentBindingImpl supplies
 * setViewModel and fills the final view fields once, through the protected constructor.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

public abstract class AdsApplyAdjustmentResultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SpinnerControl applyAdjustmentResultProgressSpinner;
    @NonNull
    public final TextView applyAdjustmentResultProgressText;
    @NonNull
    public final TextView applyAdjustmentResultProgressTitle;
    @NonNull
    public final ImageView applyAdjustmentResultSuccessIcon;
    @NonNull
    public final TextView applyAdjustmentResultSuccessLabel;
    /**
     * Current view model. It is null until setViewModel is called, and getViewModel reads it back.
     */
    @Bindable
    protected ApplicationResultViewModel mViewModel;

    /**
     * The view fields are final, so they can only be assigned here. _localFieldCount sizes the
     * observable slots, and the Impl passes 1 for the view model.
     */
    protected AdsApplyAdjustmentResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      SpinnerControl applyAdjustmentResultProgressSpinner, TextView applyAdjustmentResultProgressText,
                                                      TextView applyAdjustmentResultProgressTitle, ImageView applyAdjustmentResultSuccessIcon,
                                                      TextView applyAdjustmentResultSuccessLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAdjustmentResultProgressSpinner = applyAdjustmentResultProgressSpinner;
        this.applyAdjustmentResultProgressText = applyAdjustmentResultProgressText;
        this.applyAdjustmentResultProgressTitle = applyAdjustmentResultProgressTitle;
        this.applyAdjustmentResultSuccessIcon = applyAdjustmentResultSuccessIcon;
        this.applyAdjustmentResultSuccessLabel = applyAdjustmentResultSuccessLabel;
    }

    /**
     * Implementations decide how a new view model is observed and when the views are refreshed.
     */
    public abstract void setViewModel(ApplicationResultViewModel viewModel);

    public ApplicationResultViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters.
     */
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return ViewDataBinding.<AdsApplyAdjustmentResultFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_result_fragment, root, attachToRoot, _bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        return ViewDataBinding.<AdsApplyAdjustmentResultFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_result_fragment, null, false, _bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static AdsApplyAdjustmentResultFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding bind(@NonNull View view, Object _bindingComponent) {
        return (AdsApplyAdjustmentResultFragmentBinding) bind(_bindingComponent, view, R.layout.ads_apply_adjustment_result_fragment);
    }
}
