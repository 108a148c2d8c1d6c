/*
 * Gives the onboarding navigation screen a typed view holder. Two views, the demo bar container
 * and the navigation fragment container, are final fields set once by the subclass constructor.
 * mViewModel holds the view model that the subclass reads during its binding pass. Every static
 * inflate or bind call ends in the data binding runtime, keyed by the
 * onboarding_activity_navigation layout id, and the runtime creates the concrete subclass. The
 * overloads without a component argument only add the default component from DataBindingUtil.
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
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel;

/**
 * Base type for the onboarding_activity_navigation layout. It exposes each view of the layout that
 * has an id as a final field and holds the layout's variables; the generated subclass implements
 * the setters and the binding logic.
 */
public abstract class OnboardingActivityNavigationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout demobarFragmentcontainer;
    @NonNull
    public final FragmentContainerView onboardingNavHostFragment;

    /**
     * Marked bindable so that notifying the viewModel property id reaches this binding's property
     * observers. The shown subclass writes it in setViewModel, so getViewModel returns null until
     * a model is set.
     */
    @Bindable
    protected OnboardingNavigationViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the shown
     * subclass passes 1, for the view model.
     */
    protected OnboardingActivityNavigationBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FrameLayout demobarFragmentcontainer,
        FragmentContainerView onboardingNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.demobarFragmentcontainer = demobarFragmentcontainer;
        this.onboardingNavHostFragment = onboardingNavHostFragment;
    }

    public abstract void setViewModel(@Nullable OnboardingNavigationViewModel viewModel);

    @Nullable
    public OnboardingNavigationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the runtime inflate the layout and build its generated
        // binding; with attachToRoot false the inflated root is not added to root.
        return ViewDataBinding.<OnboardingActivityNavigationBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.onboarding_activity_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters from the
        // XML are not resolved against any parent.
        return ViewDataBinding.<OnboardingActivityNavigationBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.onboarding_activity_navigation, null, false, component);
    }

    @NonNull
    public static OnboardingActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OnboardingActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from onboarding_activity_navigation; the cast expects the
        // runtime to return this layout's binding type for that view.
        return (OnboardingActivityNavigationBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.onboarding_activity_navigation);
    }
}
