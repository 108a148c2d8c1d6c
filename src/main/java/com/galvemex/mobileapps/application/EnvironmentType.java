package com.galvemex.mobileapps.application;

/**
 * The web services' environment that the app talks to; each has its own credentials.
 */
public enum EnvironmentType {
    PRODUCTION,
    TEST,
    DEVELOPMENT
}
