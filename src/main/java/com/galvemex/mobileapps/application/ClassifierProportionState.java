/*
 * Pairs each classifier class with the percentage entry at the same position in a PercentArray.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 * The share of time of each classifier class, by position.
 */
public final class ClassifierProportionState {

    /*package*/ final ArrayList<ClassifierClass> classes;

    /*package*/ final PercentArray percentArray;

    /**
     * Stores the list and the PercentArray as given; the caller must make sure the array has one
     * entry per class.
     */
    public ClassifierProportionState(
            ArrayList<ClassifierClass> classes,
            PercentArray percentArray) {
        this.classes = classes;
        this.percentArray = percentArray;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this state.
     */
    public ArrayList<ClassifierClass> getClasses() {
        return classes;
    }

    public PercentArray getPercentArray() {
        return percentArray;
    }

    @Override
    public String toString() {
        return "ClassifierProportionState{" +
                "classes=" + classes +
                "," + "percentArray=" + percentArray +
        "}";
    }

}
