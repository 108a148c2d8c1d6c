/*
 * Bundles three CanExecuteState values for one action, for the left side, the right side and both
 * together, each final and set once by the constructor.
 */
package com.galvemex.mobileapps.application;

/**
 * CanExecuteState of an action for the left device, the right device and both together.
 */
public final class CanExecuteActionSideCollection {

    /*package*/ final CanExecuteState left;

    /*package*/ final CanExecuteState right;

    /*package*/ final CanExecuteState both;

    public CanExecuteActionSideCollection(
            CanExecuteState left,
            CanExecuteState right,
            CanExecuteState both) {
        this.left = left;
        this.right = right;
        // The three states are stored independently and both is not derived from left and right,
        // so they may differ.
        this.both = both;
    }

    public CanExecuteState getLeft() {
        return left;
    }

    public CanExecuteState getRight() {
        return right;
    }

    public CanExecuteState getBoth() {
        return both;
    }

    @Override
    public String toString() {
        return "CanExecuteActionSideCollection{" +
                "left=" + left +
                "," + "right=" + right +
                "," + "both=" + both +
        "}";
    }

}
