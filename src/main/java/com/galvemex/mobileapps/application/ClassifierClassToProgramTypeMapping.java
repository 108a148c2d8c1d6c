/*
 * Holds two parallel lists, classifier classes and program types, where the entry at index i of
 * one belongs with index i of the other.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Classifier classes and the program types they map to, by position.
 */
public final class ClassifierClassToProgramTypeMapping {

    /*package*/ final ArrayList<ClassifierClass> classes;

    /*package*/ final ArrayList<ProgramType> programTypes;

    /**
     * Keeps the caller's lists rather than copies, and does not check that their lengths match.
     */
    public ClassifierClassToProgramTypeMapping(
            ArrayList<ClassifierClass> classes,
            ArrayList<ProgramType> programTypes) {
        this.classes = classes;
        this.programTypes = programTypes;
    }

    public ArrayList<ClassifierClass> getClasses() {
        return classes;
    }

    public ArrayList<ProgramType> getProgramTypes() {
        return programTypes;
    }

    /**
     * Renders each list through ArrayList.toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ClassifierClassToProgramTypeMapping{" +
                "classes=" + classes +
                "," + "programTypes=" + programTypes +
        "}";
    }

}
