/*
 * Wraps the bytes of one device object and is used by writes and reads alike.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Raw content of a device object.
 */
public final class ObjectPayload {

    /*package*/ final byte[] content;

    public ObjectPayload(
            byte[] content) {
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }

    /**
     * Concatenating a byte array prints its type and identity hash, not its bytes.
     */
    @Override
    public String toString() {
        return "ObjectPayload{" +
                "content=" + content +
        "}";
    }

}
