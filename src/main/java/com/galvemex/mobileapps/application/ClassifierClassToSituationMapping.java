/*
 * Holds two parallel lists, classifier classes and integer situation keys, and pairs the entries
 * that share an index, in the same way the program type mapping does.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * Classifier classes and the situations they map to, by position.
 */
public final class ClassifierClassToSituationMapping {

    /*package*/ final ArrayList<ClassifierClass> classes;

    /*package*/ final ArrayList<Integer> situationForeignKeys;

    /**
     * Both lists are kept by reference, so the getters return the very lists passed in, and
     * nothing checks that their lengths agree.
     */
    public ClassifierClassToSituationMapping(
            ArrayList<ClassifierClass> classes,
            ArrayList<Integer> situationForeignKeys) {
        this.classes = classes;
        this.situationForeignKeys = situationForeignKeys;
    }

    public ArrayList<ClassifierClass> getClasses() {
        return classes;
    }

    public ArrayList<Integer> getSituationForeignKeys() {
        return situationForeignKeys;
    }

    @Override
    public String toString() {
        return "ClassifierClassToSituationMapping{" +
                "classes=" + classes +
                "," + "situationForeignKeys=" + situationForeignKeys +
        "}";
    }

}
