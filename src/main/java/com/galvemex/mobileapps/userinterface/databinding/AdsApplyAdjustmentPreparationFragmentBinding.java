/*
 * Holds the views of the adjustment preparation layout and its view model, and offers the static
 * entry points that build this binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload ends in
 * the library's bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The library then creates the concrete subclass, which
 * locates the views and hands them to the protected constructor in its fixed order.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel;

/**
 * Base type for the ads_apply_adjustment_preparation_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class AdsApplyAdjustmentPreparationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyAdjustmentPointFourText;
    @NonNull
    public final TextView applyAdjustmentPointOneText;
    @NonNull
    public final TextView applyAdjustmentPointThreeText;
    @NonNull
    public final TextView applyAdjustmentPointTwoText;
    @NonNull
    public final Button applyAdjustmentPrepCloseButton;
    @NonNull
    public final Button applyAdjustmentPrepContinueButton;
    @NonNull
    public final TextView applyAdjustmentPrepDescription;
    /**
     * The guidelines and barriers are constraint helpers that draw nothing, but they are still
     * exposed so code can reach them.
     */
    @NonNull
    public final Guideline applyAdjustmentPrepEndGuideline;
    @NonNull
    public final Barrier applyAdjustmentPrepHeaderBarrier;
    @NonNull
    public final ImageView applyAdjustmentPrepPointFourIcon;
    @NonNull
    public final ImageView applyAdjustmentPrepPointOneIcon;
    @NonNull
    public final ImageView applyAdjustmentPrepPointTreeIcon;
    @NonNull
    public final ImageView applyAdjustmentPrepPointTwoIcon;
    @NonNull
    public final TextView applyAdjustmentPrepRetryTitle;
    @NonNull
    public final Guideline applyAdjustmentPrepStartGuideline;
    @NonNull
    public final TextView applyAdjustmentPrepTitle;
    @NonNull
    public final Barrier applyAdjustmentPrepTitleBarrier;

    @Bindable
    protected PreparationViewModel mViewModel;

    /**
     * Each view argument must already be the view found for that id in the inflated layout.
     * _localFieldCount tells the base how many observable fields the subclass will register.
     */
    protected AdsApplyAdjustmentPreparationFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView applyAdjustmentPointFourText,
        TextView applyAdjustmentPointOneText,
        TextView applyAdjustmentPointThreeText,
        TextView applyAdjustmentPointTwoText,
        Button applyAdjustmentPrepCloseButton,
        Button applyAdjustmentPrepContinueButton,
        TextView applyAdjustmentPrepDescription,
        Guideline applyAdjustmentPrepEndGuideline,
        Barrier applyAdjustmentPrepHeaderBarrier,
        ImageView applyAdjustmentPrepPointFourIcon,
        ImageView applyAdjustmentPrepPointOneIcon,
        ImageView applyAdjustmentPrepPointTreeIcon,
        ImageView applyAdjustmentPrepPointTwoIcon,
        TextView applyAdjustmentPrepRetryTitle,
        Guideline applyAdjustmentPrepStartGuideline,
        TextView applyAdjustmentPrepTitle,
        Barrier applyAdjustmentPrepTitleBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAdjustmentPointFourText = applyAdjustmentPointFourText;
        this.applyAdjustmentPointOneText = applyAdjustmentPointOneText;
        this.applyAdjustmentPointThreeText = applyAdjustmentPointThreeText;
        this.applyAdjustmentPointTwoText = applyAdjustmentPointTwoText;
        this.applyAdjustmentPrepCloseButton = applyAdjustmentPrepCloseButton;
        this.applyAdjustmentPrepContinueButton = applyAdjustmentPrepContinueButton;
        this.applyAdjustmentPrepDescription = applyAdjustmentPrepDescription;
        this.applyAdjustmentPrepEndGuideline = applyAdjustmentPrepEndGuideline;
        this.applyAdjustmentPrepHeaderBarrier = applyAdjustmentPrepHeaderBarrier;
        this.applyAdjustmentPrepPointFourIcon = applyAdjustmentPrepPointFourIcon;
        this.applyAdjustmentPrepPointOneIcon = applyAdjustmentPrepPointOneIcon;
        this.applyAdjustmentPrepPointTreeIcon = applyAdjustmentPrepPointTreeIcon;
        this.applyAdjustmentPrepPointTwoIcon = applyAdjustmentPrepPointTwoIcon;
        this.applyAdjustmentPrepRetryTitle = applyAdjustmentPrepRetryTitle;
        this.applyAdjustmentPrepStartGuideline = applyAdjustmentPrepStartGuideline;
        this.applyAdjustmentPrepTitle = applyAdjustmentPrepTitle;
        this.applyAdjustmentPrepTitleBarrier = applyAdjustmentPrepTitleBarrier;
    }

    /**
     * Declared here so callers can set the view model on the base type; the concrete subclass
     * supplies the body.
     */
    public abstract void setViewModel(@Nullable PreparationViewModel viewModel);

    @Nullable
    public PreparationViewModel getViewModel() {
        // Returns whatever was last stored, which is null before any view model is set.
        return mViewModel;
    }

    /**
     * A convenience overload that uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static AdsApplyAdjustmentPreparationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentPreparationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters for the inflated view, and attachToRoot decides whether
        // the view is also added to root.
        return ViewDataBinding.<AdsApplyAdjustmentPreparationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_preparation_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsApplyAdjustmentPreparationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentPreparationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false builds the view detached, so the caller must add
        // binding.getRoot() to a parent itself.
        return ViewDataBinding.<AdsApplyAdjustmentPreparationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_preparation_fragment, null, false, component);
    }

    @NonNull
    public static AdsApplyAdjustmentPreparationFragmentBinding bind(@NonNull View view) {
        // Works on a view that was already inflated from this layout and does not inflate
        // anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentPreparationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view; the cast
        // assumes the result is this binding type.
        return (AdsApplyAdjustmentPreparationFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_preparation_fragment);
    }
}
