package com.galvemex.mobileapps.platformabstraction;

/**
 * Platform service that NativeTypeProvider hands to the native layer; no Java code calls its members.
 */
public abstract class TimerFactory {
}
