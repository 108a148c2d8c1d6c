/*
 * One entry of the list passed to DeviceObjectReaderBridge.read. It names an object by id and, for
 * array objects, the part through context.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Asks for one device object, or part of an array object.
 */
public final class ObjectRequest {

    /*package*/ final int objectId;

    /*package*/ final ArrayContext context;

    /**
     * Values are stored unchecked, so a null context is kept as given.
     */
    public ObjectRequest(
            int objectId,
            ArrayContext context) {
        this.objectId = objectId;
        this.context = context;
    }

    public int getObjectId() {
        return objectId;
    }

    public ArrayContext getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "ObjectRequest{" +
                "objectId=" + objectId +
                ",context=" + context +
        "}";
    }

}
