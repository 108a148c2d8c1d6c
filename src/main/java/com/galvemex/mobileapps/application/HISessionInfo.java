/*
 * Groups a fitting's identity, its lookup tables and its product data into one value, which
 * HIStateCapture carries next to the changing HIStateInfo. The tables are plain lists that other
 * records point into by integer keys, such as ForeignKey or the situation keys of
 * ClassifierClassToSituationMapping. Nothing here resolves or checks those keys.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * What stays fixed during a fitting session: the fitting, its scenario tables and the product.
 */
public final class HISessionInfo {

    /*package*/ final FittingId fittingId;

    /*package*/ final ArrayList<HdScenarioContext> hdScenarioContextTable;

    /*package*/ final ArrayList<HdSituationCluster> hdSituationClusterTable;

    /*package*/ final ArrayList<HdSituation> hdSituationTable;

    /*package*/ final ArrayList<ProgramInstanceKey> programInstanceKeyTable;

    /*package*/ final ToggleSequence staticToggleSeqeunce;

    /*package*/ final ArrayList<Automat> automatTable;

    /*package*/ final ArrayList<ClassifierClassToSituationMapping> automatClassToSituationMapping;

    /*package*/ final ClassifierClassToProgramTypeMapping ghostAutomatClassToProgramTypeMapping;

    /*package*/ final ProductInfo productInfo;

    /**
     * Each argument is stored as passed, with no copying and no null checks, so the lists stay
     * shared with whoever built them.
     */
    public HISessionInfo(
            FittingId fittingId,
            ArrayList<HdScenarioContext> hdScenarioContextTable,
            ArrayList<HdSituationCluster> hdSituationClusterTable,
            ArrayList<HdSituation> hdSituationTable,
            ArrayList<ProgramInstanceKey> programInstanceKeyTable,
            ToggleSequence staticToggleSeqeunce,
            ArrayList<Automat> automatTable,
            ArrayList<ClassifierClassToSituationMapping> automatClassToSituationMapping,
            ClassifierClassToProgramTypeMapping ghostAutomatClassToProgramTypeMapping,
            ProductInfo productInfo) {
        // The assignments follow parameter order; toString lists every field by hand, so it must
        // be updated whenever a field is added.
        this.fittingId = fittingId;
        this.hdScenarioContextTable = hdScenarioContextTable;
        this.hdSituationClusterTable = hdSituationClusterTable;
        this.hdSituationTable = hdSituationTable;
        this.programInstanceKeyTable = programInstanceKeyTable;
        // The static toggle sequence stands apart from the tables; HIStateInfo holds a dynamic
        // ToggleSequence of the same type.
        this.staticToggleSeqeunce = staticToggleSeqeunce;
        this.automatTable = automatTable;
        // A list with one ClassifierClassToSituationMapping per entry, whereas the ghost mapping
        // below is a single mapping to ProgramType, the type that GhostProgramInfo also holds.
        this.automatClassToSituationMapping = automatClassToSituationMapping;
        this.ghostAutomatClassToProgramTypeMapping = ghostAutomatClassToProgramTypeMapping;
        this.productInfo = productInfo;
    }

    public FittingId getFittingId() {
        return fittingId;
    }

    /**
     * Returns the stored list itself, so edits made through it alter this object.
     */
    public ArrayList<HdScenarioContext> getHdScenarioContextTable() {
        return hdScenarioContextTable;
    }

    public ArrayList<HdSituationCluster> getHdSituationClusterTable() {
        return hdSituationClusterTable;
    }

    public ArrayList<HdSituation> getHdSituationTable() {
        return hdSituationTable;
    }

    public ArrayList<ProgramInstanceKey> getProgramInstanceKeyTable() {
        return programInstanceKeyTable;
    }

    public ToggleSequence getStaticToggleSeqeunce() {
        return staticToggleSeqeunce;
    }

    public ArrayList<Automat> getAutomatTable() {
        return automatTable;
    }

    public ArrayList<ClassifierClassToSituationMapping> getAutomatClassToSituationMapping() {
        return automatClassToSituationMapping;
    }

    public ClassifierClassToProgramTypeMapping getGhostAutomatClassToProgramTypeMapping() {
        return ghostAutomatClassToProgramTypeMapping;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    /**
     * Renders every field, including the full tables, so the string grows with the table sizes;
     * nested records print through their own toString.
     */
    @Override
    public String toString() {
        return "HISessionInfo{" +
                "fittingId=" + fittingId +
                "," + "hdScenarioContextTable=" + hdScenarioContextTable +
                "," + "hdSituationClusterTable=" + hdSituationClusterTable +
                "," + "hdSituationTable=" + hdSituationTable +
                "," + "programInstanceKeyTable=" + programInstanceKeyTable +
                "," + "staticToggleSeqeunce=" + staticToggleSeqeunce +
                "," + "automatTable=" + automatTable +
                "," + "automatClassToSituationMapping=" + automatClassToSituationMapping +
                "," + "ghostAutomatClassToProgramTypeMapping=" + ghostAutomatClassToProgramTypeMapping +
                "," + "productInfo=" + productInfo +
        "}";
    }

}
