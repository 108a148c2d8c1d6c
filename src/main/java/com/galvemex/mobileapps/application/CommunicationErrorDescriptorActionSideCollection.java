/*
 * Bundles three error descriptors, one per action side, into the single value that
 * CommunicationErrorObserver receives on each change.
 */
package com.galvemex.mobileapps.application;

/**
 * Communication errors of the left device, the right device and both together.
 */
public final class CommunicationErrorDescriptorActionSideCollection {

    /*package*/ final CommunicationErrorDescriptor left;

    /*package*/ final CommunicationErrorDescriptor right;

    /*package*/ final CommunicationErrorDescriptor both;

    /**
     * Each descriptor is stored without checks, so any of them can be null, and toString then
     * prints null for it.
     */
    public CommunicationErrorDescriptorActionSideCollection(
            CommunicationErrorDescriptor left,
            CommunicationErrorDescriptor right,
            CommunicationErrorDescriptor both) {
        this.left = left;
        this.right = right;
        this.both = both;
    }

    public CommunicationErrorDescriptor getLeft() {
        return left;
    }

    public CommunicationErrorDescriptor getRight() {
        return right;
    }

    public CommunicationErrorDescriptor getBoth() {
        return both;
    }

    /**
     * Prints the fields in the order left, right, both, each through the descriptor's own
     * toString.
     */
    @Override
    public String toString() {
        return "CommunicationErrorDescriptorActionSideCollection{" +
                "left=" + left +
                "," + "right=" + right +
                "," + "both=" + both +
        "}";
    }

}
