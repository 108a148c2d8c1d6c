/*
 * Links a situation to its cluster through one ForeignKey, kept in a final field that the
 * constructor sets and the getter returns as is; a null key prints as null in toString.
 */
package com.galvemex.mobileapps.application;

/**
 * A situation of the fitting and its cluster.
 */
public final class HdSituation {

    /*package*/ final ForeignKey situationClusterForeignKey;

    public HdSituation(
            ForeignKey situationClusterForeignKey) {
        this.situationClusterForeignKey = situationClusterForeignKey;
    }

    public ForeignKey getSituationClusterForeignKey() {
        return situationClusterForeignKey;
    }

    @Override
    public String toString() {
        return "HdSituation{" +
                "situationClusterForeignKey=" + situationClusterForeignKey +
        "}";
    }

}
