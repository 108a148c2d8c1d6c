/*
 * Builds and reads the media packet layout on top of the common WSS header. The layout is a 32-bit
 * timestamp at byte 2, a payload-offset byte at byte 6, an optional 14-bit width and height, a
 * 24-bit payload length in the three bytes before the payload, and then the payload. The offset
 * byte is 10 without a resolution and 14 with one, and the payload and resolution accessors read
 * it to find the length and the payload.
 */
package fm.liveswitch;

class WssMediaPacket
        extends WssPacket {
    /**
     * Header bytes before the payload when there is no resolution; a resolution adds 4 more.
     */
    private static int _bufferOverheadNominal = 10;
    private static int _resolutionOverhead = 4;

    @Override
    DataBuffer getBuffer() {
        return super.getBuffer();
    }

    public DataBuffer getInternalBuffer() {
        return getBuffer();
    }

    /**
     * Validates the buffer before slicing it. Example: a 110-byte buffer with offset 10 reads the
     * length from bytes 7 to 9. A length of 100 fits exactly, while 101 exceeds the 100 bytes left
     * and throws.
     */
    public DataBuffer getPayload() {
        DataBuffer buffer = getBuffer();
        int bufferLength = buffer.getLength();
        if (bufferLength < 7) {
            throw new RuntimeException(new Exception(StringExtensions.concat("Invalid WSS media packet length of ", IntegerExtensions.toString(bufferLength))));
        }
        int startPayload = (int) (buffer.read8(6));
        if (startPayload < 3 || startPayload > bufferLength) {
            throw new RuntimeException(new Exception(StringExtensions.concat("Invalid WSS media packet payload offset of ", IntegerExtensions.toString(startPayload))));
        }
        int payloadSize = (int) (buffer.read24(startPayload - 3));
        if (payloadSize < 0 || payloadSize > bufferLength - startPayload) {
            throw new RuntimeException(new Exception(StringExtensions.concat("Invalid WSS media packet payload size of ", IntegerExtensions.toString(payloadSize))));
        }
        return buffer.subset(startPayload, payloadSize);
    }

    public Size getResolution() {
        int indicatorByte = (int) (getBuffer().read8(6));

        // An offset of 10 means no resolution, and nonzero padding bits at byte 7 are also treated
        // as no resolution.
        if (indicatorByte == 10 || getBuffer().read2(7, 0) > 0) {
            return null;
        }

        // Width and height each take the 14 bits after 2 padding bits, starting at bytes 7 and 9.
        return new Size((int) (getBuffer().read14(7, 2)), (int) (getBuffer().read14(9, 2)));
    }

    public long getTimestamp() {
        return getBuffer().read32(2);
    }

    public static WssMediaPacket parseBuffer(DataBuffer buffer) {
        return new WssMediaPacket(buffer);
    }

    @Override
    void setBuffer(DataBuffer value) {
        super.setBuffer(value);
    }

    /**
     * Writes at the current offset without growing the buffer, so the buffer must already have
     * room; the length goes in the three bytes before the payload.
     */
    public void setPayload(DataBuffer payload) {
        int startPayload = (int) (getBuffer().read8(6));
        getBuffer().write(payload, startPayload);
        getBuffer().write24(payload.getLength(), startPayload - 3);
    }

    public void setPayloadBytes(byte[] payload) {
        int startPayload = (int) (getBuffer().read8(6));
        getBuffer().writeBytes(payload, startPayload);
        getBuffer().write24(ArrayExtensions.getLength(payload), startPayload - 3);

    }

    private void setResolution(Size value) {
        if (value == null) {
            getBuffer().write8(10, 6); // no resolution in this case
        } else {
            getBuffer().write8(14, 6); // indicate that resolution was present
            getBuffer().write2(0, 7, 0); // padding
            getBuffer().write14(value.getWidth(), 7, 2);
            getBuffer().write2(0, 9, 0); // padding
            getBuffer().write14(value.getHeight(), 9, 2);
        }
    }

    public void setTimestamp(long timestamp) {
        getBuffer().write32(timestamp, 2);
    }

    private WssMediaPacket(DataBuffer buffer) {
        this.setBuffer(buffer);
    }

    public WssMediaPacket(byte[] payload, int streamId, long timestamp) {
        this(payload, streamId, timestamp, -1, -1, null);
    }

    public WssMediaPacket(byte[] payload, int streamId, long timestamp, int width, int height) {
        this(payload, streamId, timestamp, width, height, null);
    }

    public WssMediaPacket(byte[] payload, int streamId, long timestamp, int width, int height, IFunction1<Integer, DataBuffer> bufferFactory) {
        // Example: a 100-byte payload gives a 110-byte buffer without a resolution and a 114-byte
        // buffer with one.
        int bufferSize = ArrayExtensions.getLength(payload) + (width == -1 ? 0 : _resolutionOverhead) + _bufferOverheadNominal;
        if (bufferFactory == null) {
            this.setBuffer(DataBuffer.allocate(bufferSize));
        } else {
            this.setBuffer(bufferFactory.invoke(bufferSize));
            // Only buffers from the factory get tryKeep; buffers from allocate do not.
            getBuffer().tryKeep();
        }
        super.setVersion(0); // TODO: Hard coded value. 
        this.setPacketType(WssPacketType.WssMediaPacket);
        super.setStreamId(streamId);
        setTimestamp(timestamp);
        // The resolution must be written before the payload, because setResolution writes the
        // offset byte that setPayloadBytes reads.
        this.setResolution(width > -1 ? new Size(width, height) : null);
        this.setPayloadBytes(payload);
    }

}
