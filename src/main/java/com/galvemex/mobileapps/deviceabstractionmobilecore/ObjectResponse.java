/*
 * One object read from a device. It appears in the responses of ReadResultBridge and
 * OpenResultBridge, and in the objects list of DeviceObjectObserverBridge.onDeviceObjectChanged,
 * where objects sent without content arrive only as ids.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * One device object as read from the device.
 */
public final class ObjectResponse {

    /*package*/ final int objectId;

    /*package*/ final ArrayContext context;

    /*package*/ final ObjectPayload payload;

    /**
     * Fields are stored as given without checks, so payload may be null.
     */
    public ObjectResponse(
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

    @Override
    public String toString() {
        return "ObjectResponse{" +
                "objectId=" + objectId +
                ",context=" + context +
                ",payload=" + payload +
        "}";
    }

}
