/*
 * Holds the raw buffer of a WSS packet and reads and writes the common header: a 4-bit version and
 * a 4-bit packet type in byte 0, and a one-byte stream id in byte 1. parse reads the type from a
 * received buffer and hands the buffer to the matching subclass parser. Subclasses write the rest
 * of their layout into the same buffer.
 */
package fm.liveswitch;

class WssPacket {
    private DataBuffer __buffer;

    DataBuffer getBuffer() {
        return __buffer;
    }
    
    public WssPacketType getPacketType() {
        // The type is stored as its assigned value minus one, so values 1 to 16 fit the 4-bit
        // field; for example, ChangeMediaParametersResponse (10) is stored as 9.
        return WssPacketType.getByAssignedValue((int)(__buffer.read4(0, 4)) + 1);
    }

    public int getStreamId() {
        return (int)(__buffer.read8(1));
    }

    public int getVersion() {
        return (int)(__buffer.read4(0, 0));
    }

    public static WssPacket parse(DataBuffer buffer) {
        // A type value with no enum entry yields null, which falls through to the exception below.
        WssPacketType packetType = WssPacketType.getByAssignedValue((int)(buffer.read4(0, 4)) + 1);

        if (packetType == WssPacketType.WssMediaPacket) {
            return WssMediaPacket.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.ChangeMediaParametersRequest) {
            return WssChangeMediaParametersRequest.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.KeyFrameRequest) {
            return WssKeyFrameRequest.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.StunRequest) {
            return WssStunRequest.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.StunResponse) {
            return WssStunResponse.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.ResetStreamRequest) {
            return WssResetStreamRequest.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.StreamStateUpdate) {
            return WssStreamStateUpdate.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.SignallingMessage) {
            return WssSignallingMessage.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.ConnectionStateUpdate) {
            return WssConnectionStateUpdate.parseBuffer(buffer);
        }
        else if (packetType == WssPacketType.ChangeMediaParametersResponse) {
            return WssChangeMediaParametersResponse.parseBuffer(buffer);
        }
        else {
            throw new RuntimeException(new Exception(StringExtensions.format("WssPacketType {0} does not have a WssPacket subsclass associated with it", String.valueOf(packetType))));
        }

    }

    /**
     * Frees the buffer when one is set; a packet without a buffer is left alone.
     */
    public void release() {
        DataBuffer buffer = getBuffer();
        if (buffer != null) {
            buffer.free();
        }
    }

    void setBuffer(DataBuffer value) {
        __buffer = value;
    }
    
    public void setPacketType(WssPacketType value) {
        int i1 = (value.getAssignedValue() - 1);
        __buffer.write4(i1, 0, 4);
    }

    public void setStreamId(int value) {
        // The stream id takes one byte, so values above 255 are rejected before anything is
        // written.
        if(value > 255) {
            throw new RuntimeException(new Exception(StringExtensions.concat("Invalid StreamId of ", IntegerExtensions.toString(value))));
        }

        if(Global.equals(this.getPacketType(),WssPacketType.StunRequest) && Global.equals(this.getPacketType(), WssPacketType.StunResponse)) {
            throw new RuntimeException(new Exception("Cannot set Stream Id on  WSS Stun Request/Response packets."));
        }

        __buffer.write8(value, 1);
    }
    
    public void setVersion(int value) {
        __buffer.write4(value, 0, 0);
    }

    public WssPacket() {
    }
}
