/*
 * Binds one layout's button and three text views, fixed when the constructor runs, to an
 * UnsupportedObjectViewModel that can be replaced at any time through the subclass's setViewModel.
 * Every inflate and bind overload ends in one of two library calls keyed by this layout's resource
 * id. The overloads without a component fill in the library's default one. Obtaining the binding
 * is therefore one step and supplying the view model a second, separate step.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel;

/**
 * Base type for the ads_availability_error_unsupported_object_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class AdsAvailabilityErrorUnsupportedObjectFragmentBinding extends ViewDataBinding {
    /**
     * No click listener is set in this class, so what a tap does is decided by the subclass's
     * bindings or by the caller.
     */
    @NonNull
    public final Button adsUnsupportedObjectDialogCloseButton;
    @NonNull
    public final TextView adsUnsupportedObjectDialogDetails;
    @NonNull
    public final TextView adsUnsupportedObjectDialogSubtitle;
    @NonNull
    public final TextView adsUnsupportedObjectDialogTitle;

    @Bindable
    protected UnsupportedObjectViewModel mViewModel;

    /**
     * The view parameters are positional; the subclass passes them in the order it pulls them out
     * of its mapped-views array, so adding or reordering one means changing both places.
     */
    protected AdsAvailabilityErrorUnsupportedObjectFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button adsUnsupportedObjectDialogCloseButton,
        TextView adsUnsupportedObjectDialogDetails,
        TextView adsUnsupportedObjectDialogSubtitle,
        TextView adsUnsupportedObjectDialogTitle) {
        // Java requires the super call first; _localFieldCount sets how many objects the binding
        // can observe for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.adsUnsupportedObjectDialogCloseButton = adsUnsupportedObjectDialogCloseButton;
        this.adsUnsupportedObjectDialogDetails = adsUnsupportedObjectDialogDetails;
        this.adsUnsupportedObjectDialogSubtitle = adsUnsupportedObjectDialogSubtitle;
        this.adsUnsupportedObjectDialogTitle = adsUnsupportedObjectDialogTitle;
    }

    /**
     * Accepts null, which leaves the binding with no view model to read from.
     */
    public abstract void setViewModel(@Nullable UnsupportedObjectViewModel viewModel);

    @Nullable
    public UnsupportedObjectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null unless set via
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated in favour of the overload above; both reach the same inflateInternal call.
        return ViewDataBinding.<AdsAvailabilityErrorUnsupportedObjectFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_availability_error_unsupported_object_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so attachToRoot is forced to false.
        return ViewDataBinding.<AdsAvailabilityErrorUnsupportedObjectFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.ads_availability_error_unsupported_object_fragment, null, false, component);
    }

    @NonNull
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the library returns a subclass of this type for this layout id,
        // which requires that the view was inflated from this layout.
        return (AdsAvailabilityErrorUnsupportedObjectFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.ads_availability_error_unsupported_object_fragment);
    }
}
