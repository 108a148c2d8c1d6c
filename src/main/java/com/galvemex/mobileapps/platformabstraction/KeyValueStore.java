package com.galvemex.mobileapps.platformabstraction;

import java.util.Date;

/**
 * Persistent store of typed values under string keys. Each retrieve returns its default value
 * when nothing is stored under the key.
 */
public abstract class KeyValueStore {
    public abstract boolean hasKey(String key);

    public abstract void storeBool(String key, boolean value);

    public abstract boolean retrieveBool(String key, boolean defaultValue);

    public abstract void storeDouble(String key, double value);

    public abstract double retrieveDouble(String key, double defaultValue);

    public abstract void storeString(String key, String value);

    public abstract String retrieveString(String key, String defaultValue);

    public abstract void storeDate(String key, Date value);

    public abstract Date retrieveDate(String key, Date defaultValue);
}
