/*
 * Keeps one issue row in step with its RatingIssueListItemViewModel. setViewModel and
 * onFieldChange only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later swaps the flags for zero and, by masking, updates only the views those
 * bits touch. The row's click listener depends on the view model reference alone, while the name
 * text also follows issueName changes.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel;

/**
 * Binds a RatingIssueListItemViewModel to one issue row: the row's click and the issue's name.
 * Dirty bits: 0x1 view model replaced, 0x2 issueName, 0x4 full rebind.
 */
public class RatingissueIssueListitemBindingImpl extends RatingissueIssueListitemBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll narrows this value to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public RatingissueIssueListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: slot 0 is the row's LinearLayout and slot 1 its TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RatingissueIssueListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, which setViewModel registers at local id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RatingIssueListItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RatingIssueListItemViewModel ViewModel) {
        // Moves change registration at local id 0 from the old view model to the new one, so later
        // property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only field registered, so any other id is ignored.
        if (localFieldId != 0) return false;
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags |= 0x1L; }
            return true;
        }
        if (fieldId == BR.issueName) {
            synchronized(this) { mDirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change that arrives during the view
            // updates sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once into a final local so the lambda and both updates see the same view model,
        // even if setViewModel runs meanwhile.
        final RatingIssueListItemViewModel viewModel = mViewModel;
        // 0x5 covers a new view model or a full rebind; an issueName change alone gives 0x2 & 0x5
        // = 0 and leaves the listener as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(viewModel == null ? null : v -> viewModel.onIssueListItemClicked());
        }
        // 0x7 also includes issueName, so a name change gives 0x2 & 0x7 = 0x2 and refreshes the
        // text; a null view model sets null text and a null listener.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getIssueName() : null);
        }
    }
}
