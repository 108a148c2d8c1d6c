/*
 * Holds one object to write; DeviceObjectWriterBridge.write takes a list of these.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * One device object to write.
 */
public final class ObjectMessage {

    /*package*/ final int objectId;

    /*package*/ final ArrayContext context;

    /*package*/ final ObjectPayload payload;

    /**
     * Nothing is checked, so context and payload are stored as given, null included. The payload's
     * array is shared with the caller.
     */
    public ObjectMessage(
            int objectId,
            ArrayContext context,
            ObjectPayload payload) {
        this.objectId = objectId;
        this.context = context;
        this.payload = payload;
    }

    public int getObjectId() {
        return objectId;
    }

    public ArrayContext getContext() {
        return context;
    }

    public ObjectPayload getPayload() {
        return payload;
    }

    /**
     * Concatenation uses the toString of context and payload, so their text decides this log line.
     */
    @Override
    public String toString() {
        return "ObjectMessage{" +
                "objectId=" + objectId +
                ",context=" + context +
                ",payload=" + payload +
        "}";
    }

}
