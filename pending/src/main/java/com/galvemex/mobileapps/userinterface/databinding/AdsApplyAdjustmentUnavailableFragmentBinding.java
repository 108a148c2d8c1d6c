/*
 * Gives callers two ways to get this binding: inflate creates the layout's views together with the
 * binding, and bind attaches one to views that were already inflated. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take one. Those pass this layout's resource id to ViewDataBinding.inflateInternal or bind,
 * so every path ends in the same library lookup. The view model is supplied afterwards through the
 * subclass's setViewModel and read back with getViewModel.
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
import androidx.fragment.app.FragmentContainerView;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel;

/**
 * Base type for the ads_apply_adjustment_unavailable_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class AdsApplyAdjustmentUnavailableFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor, so the reference stays valid for the life of the binding.
     */
    @NonNull
    public final FragmentContainerView applyAdjustmentUnavailableFrame;

    @Bindable
    protected HandleAvailabilityErrorViewModel mViewModel;

    protected AdsApplyAdjustmentUnavailableFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FragmentContainerView applyAdjustmentUnavailableFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAdjustmentUnavailableFrame = applyAdjustmentUnavailableFrame;
    }

    /**
     * Left to the subclass, which knows which bindings depend on the view model and must be
     * refreshed when it changes.
     */
    public abstract void setViewModel(@Nullable HandleAvailabilityErrorViewModel viewModel);

    @Nullable
    public HandleAvailabilityErrorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<AdsApplyAdjustmentUnavailableFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_unavailable_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the root view has no layout parameters until it is added to
        // a container.
        return ViewDataBinding.<AdsApplyAdjustmentUnavailableFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_unavailable_fragment, null, false, component);
    }

    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdsApplyAdjustmentUnavailableFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.ads_apply_adjustment_unavailable_fragment);
    }
}
