package fm.liveswitch;

/**
 * Represents a request to change the media parameters of a stream.
 */
class WssChangeMediaParametersRequest extends WssPacket {
    /**
     * Total packet size in bytes. Width is at byte 2, height at 4 and frame rate at 6. Byte 7
     * holds the 2-bit mute and enable codes, and the 20-bit bitrate starts there and runs to the
     * end of the buffer.
     */
    private static int _bufferOverhead = 10;

    /**
     * Gets the requested bitrate; 0 means no change.
     * @return The requested bitrate.
     */
    public int getBitrate() {
        // 20 bits cap the bitrate at 1,048,575; 0 means no change.
        return getBuffer().read20(7, 4);
    }

    public boolean getBitrateChangeRequest() {
        return getBitrate() != 0;
    }

    DataBuffer getBuffer() {
        return super.getBuffer();
    }

    /**
     * Returns true if the enable state is set to disabled.
     * @return True if the enable state is set to disabled.
     */
    public boolean getDisableRequested() {
        int code = getEnableCode();
        if (code == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the enable state is to be changed, false otherwise.
     * @return True if the enable state is to be changed, false otherwise.
     */
    public boolean getEnableChangeRequest() {
        return getEnableCode() != 0;
    }

    /**
     * Returns 0 for no change, 1 for enabled, 2 for disabled.
     * @return 0 for no change, 1 for enabled, 2 for disabled.
     */
    private int getEnableCode() {
        // Only 0 to 2 are defined in this 2-bit field. A stored 3 reads as neither enabled nor
        // disabled, yet still counts as a change request.
        int code = (int)getBuffer().read2(7, 2);
        return code;
    }

    /**
     * Returns true if the enable state is set to enabled.
     * @return True if the enable state is set to enabled.
     */
    public boolean getEnableRequested() {
        int code = getEnableCode();
        if (code == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the requested frame rate; 0 means no change.
     * @return The requested frame rate.
     */
    public int getFrameRate() {
        // One byte, so frame rates range from 0 to 255.
        return getBuffer().read8(6);
    }

    public boolean getFrameRateChangeRequest() {
        return getFrameRate() != 0;
    }

    /**
     * Gets the requested height; 0 means no change.
     * @return The requested height.
     */
    public int getHeight() {
        // 16 bits, so heights range from 0 to 65535.
        return getBuffer().read16(4);
    }

    public boolean getHeightChangeRequest() {
        return getHeight() != 0;
    }

    /**
     * Returns true if the mute state is to be changed, false otherwise.
     * @return True if the mute state is to be changed, false otherwise.
     */
    public boolean getMuteChangeRequest() {
        return getMuteCode() != 0;
    }

    /**
     * Returns 0 for no change, 1 for mute, 2 for unmute.
     * @return 0 for no change, 1 for mute, 2 for unmute.
     */
    private int getMuteCode() {
        // Shares byte 7 with the enable code and bitrate and uses the same 0-to-2 scheme.
        int code = (int)getBuffer().read2(7, 0);
        return code;
    }

    /**
     * Returns true if the mute state is set to muted.
     * @return True if the mute state is set to muted.
     */
    public boolean getMuteRequested() {
        int code = getMuteCode();
        if (code == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the mute state is set to unmuted.
     * @return True if the mute state is set to unmuted.
     */
    public boolean getUnmuteRequested() {
        int code = getMuteCode();
        if (code == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the requested width; 0 means no change.
     * @return The requested width.
     */
    public int getWidth() {
        // 16 bits, so widths range from 0 to 65535.
        return getBuffer().read16(2);
    }

    public boolean getWidthChangeRequest() {
        return getWidth() != 0;
    }

    /**
     * No length or packet-type check is made here; the fields are read from the given buffer as
     * laid out above.
     */
    public static WssChangeMediaParametersRequest parseBuffer(DataBuffer buffer) {
        return new WssChangeMediaParametersRequest(buffer);
    }

    public void setBitrate(int value) {
        getBuffer().write20(value, 7, 4);
    }

    void setBuffer(DataBuffer value) {
        super.setBuffer(value);
    }

    /**
     * Enable or disable the track.
     * @param value True if the track is to be disabled.
     */
    public void setDisableRequested(boolean value) {
        // Passing false writes 1 (enabled), not 0, so after any call the enable state counts as a
        // change request.
        if (value) {
            setEnableCode(2);
        } else {
            setEnableCode(1);
        }
    }

    private void setEnableCode(int value) {
        getBuffer().write2(value, 7, 2);
    }

    /**
     * Enables or disables the track.
     * @param value True if the track is to be enabled.
     */
    public void setEnableRequested(boolean value) {
        if (value) {
            setEnableCode(1);
        } else {
            setEnableCode(2);
        }
    }

    public void setFrameRate(int value) {
        getBuffer().write8(value, 6);
    }

    public void setHeight(int value) {
        getBuffer().write16(value, 4);
    }

    private void setMuteCode(int code) {
        getBuffer().write2(code, 7, 0);
    }

    /**
     * Mute or unmute the track.
     * @param value True if the track is to be muted.
     */
    public void setMuteRequested(boolean value) {
        if (value) {
            setMuteCode(1);
        } else {
            // Passing false writes 2 (unmute) rather than restoring 0 (no change).
            setMuteCode(2);
        }
    }

    /**
     * Requests that the track be unmuted.
     * @param value True if the track is to be unmuted; false leaves the mute code unchanged.
     */
    public void setUnmuteRequested(boolean value) {
        // Only true writes a code; false leaves the current mute code in place.
        if (value) {
            setMuteCode(2);
        }
    }

    public void setWidth(int value) {
        getBuffer().write16(value, 2);
    }

    /**
     * Used by parseBuffer; skips the defaults so the received field values are kept.
     */
    private WssChangeMediaParametersRequest(DataBuffer buffer) {
        setBuffer(buffer);
    }

    WssChangeMediaParametersRequest(int streamId) {
        // A null factory makes the main constructor use DataBuffer.allocate.
        this(streamId, null);
    }

    /**
     * Initializes a new instance.
     */
    WssChangeMediaParametersRequest(int streamId, IFunction1<Integer, DataBuffer> bufferFactory) {
        // Allocate the buffer.
        DataBuffer buffer = bufferFactory == null ? DataBuffer.allocate(_bufferOverhead) : bufferFactory.invoke(_bufferOverhead);
        // Must come before the header and field writes below, since all of them go through
        // getBuffer().
        setBuffer(buffer);

        // Set the defaults.
        super.setVersion(0);
        super.setPacketType(WssPacketType.ChangeMediaParametersRequest);
        super.setStreamId(streamId);
        // Every parameter starts at 0, so a new request asks for no change until a setter is
        // called.
        setFrameRate(0);
        setBitrate(0);
        setWidth(0);
        setHeight(0);
        setEnableCode(0);
        setMuteCode(0);
    }
}
