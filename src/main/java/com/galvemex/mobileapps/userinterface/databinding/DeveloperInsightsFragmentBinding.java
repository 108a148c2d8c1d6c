/*
 * Declares the typed binding for the developer insights screen. Static inflate and bind methods
 * turn the developer_insights_fragment layout into an instance. The four views with ids are kept
 * as final fields for direct access. The current InsightsViewModel sits in a bindable field that
 * the abstract setViewModel fills. Callers inflate or bind first, then set the view model, so the
 * subclass has something to read when bindings run.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel;

/**
 * Base type for the developer_insights_fragment layout. It exposes each view of the layout that
 * has an id as a final field and holds the layout's variables; the generated subclass implements
 * the setters and the binding logic.
 */
public abstract class DeveloperInsightsFragmentBinding extends ViewDataBinding {
    /**
     * Button whose click listener the subclass points at the view model's activate handler
     * whenever the view model is replaced or everything is invalidated.
     */
    @NonNull
    public final Button devInsightsActivateButton;
    /**
     * Spinner that is reached through its id only; no binding expression in the subclass writes to
     * it, so code holding the binding has to drive it directly.
     */
    @NonNull
    public final SpinnerControl devInsightsActivatingSpinner;
    /**
     * Button whose click listener the subclass points at the view model's register handler, under
     * the same rules as the activate button.
     */
    @NonNull
    public final Button devInsightsRegisterNotificationsButton;
    @NonNull
    public final SpinnerControl devInsightsRegistrationSpinner;

    /**
     * Last view model passed to setViewModel; null until one is set, and read both by getViewModel
     * and on every bind.
     */
    @Bindable
    protected InsightsViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed objects; the subclass passes 1, leaving a
     * single slot for the view model.
     */
    protected DeveloperInsightsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button devInsightsActivateButton,
        SpinnerControl devInsightsActivatingSpinner,
        Button devInsightsRegisterNotificationsButton,
        SpinnerControl devInsightsRegistrationSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devInsightsActivateButton = devInsightsActivateButton;
        this.devInsightsActivatingSpinner = devInsightsActivatingSpinner;
        this.devInsightsRegisterNotificationsButton = devInsightsRegisterNotificationsButton;
        this.devInsightsRegistrationSpinner = devInsightsRegistrationSpinner;
    }

    public abstract void setViewModel(@Nullable InsightsViewModel viewModel);

    @Nullable
    public InsightsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default binding component; root supplies layout parameters and
     * attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperInsightsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id and hands the component on to the binding it
        // creates.
        return ViewDataBinding.<DeveloperInsightsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperInsightsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and no attachment, so the returned root gets no layout parameters from
        // a parent.
        return ViewDataBinding.<DeveloperInsightsFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment, null, false, component);
    }

    @NonNull
    public static DeveloperInsightsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeveloperInsightsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated; the cast only works when that view came from
        // developer_insights_fragment.
        return (DeveloperInsightsFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment);
    }
}
