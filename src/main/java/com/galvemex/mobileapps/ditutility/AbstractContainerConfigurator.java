/*
 * Base of the classes that fill the app's reflective container. configure registers ready objects
 * and classes; postConfigure runs once every configurator's configure has run, with a resolver as
 * well, so it can build objects from what is registered by then (the default does nothing). Kept
 * in Java: its subclasses override these methods with nullable and with non-null parameters alike,
 * which only a Java signature allows.
 */
package com.galvemex.mobileapps.ditutility;

public abstract class AbstractContainerConfigurator {
    public abstract void configure(ContainerRegistrar containerRegistrar);

    public void postConfigure(ContainerResolver containerResolver, ContainerRegistrar containerRegistrar) {
    }
}
