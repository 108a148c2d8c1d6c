/*
 * Adapts the generic WSS manager base to concrete audio and video streams. It builds the local and
 * remote streamers from the connection's streams, takes encoded frames from the local streamer,
 * stamps them with a 32-bit timestamp, and packetizes and dispatches them through the base class.
 * It also counts frames for local frame rates and fills receiver stats from the base's per-stream
 * counters. Track stats and key-frame requests go to the local streamer. streamLocalMedia must run
 * the base setup before it starts the local streamer.
 */
package fm.liveswitch;

class WssManager
    extends WssManagerBase<WssWebSocketConnection, Stream, AudioStream, VideoStream, DataStream, DataChannel> {
    private static ILog __log = Log.getLogger(WssManager.class);

    /**
     * The previous 32-bit timestamps are kept only to detect when a new frame's timestamp is
     * smaller, which is logged as a reset.
     */
    private long __lastVideoTs = 0;
    private long __lastAudioTs = 0;

    /**
     * Counters for outgoing frames, read by the local frame-rate getters.
     */
    private WssFrameStats __audioFrameStats = new WssFrameStats(120);
    private WssFrameStats __videoFrameStats = new WssFrameStats(120);

    private void onAudioFrame(AudioFrame audioFrame) {
        // The packet header holds a 32-bit timestamp, so the system timestamp is reduced modulo
        // 2^32. For example, 4294967301 becomes 5, which is below a previous value such as
        // 4294967290 and so is logged as a reset.
        long audioTs = audioFrame.getSystemTimestamp() % (1L << 32);
        if (audioTs < __lastAudioTs) {
            __log.debug(StringExtensions.format("Audio timestamp has reset. Last value was {0}, next value will be {1}",
                LongExtensions.toString(__lastAudioTs), LongExtensions.toString(audioTs)));
        }
        __lastAudioTs = audioTs;
        // The frame's last buffer holds the encoded payload; it is copied to bytes and packetized
        // under the audio stream id before dispatch.
        final WssMediaPacket packet = __packetizer.processAudioFrame(__audioStreamId, audioFrame.getLastBuffer().getDataBuffer().toBytes(), audioTs);
        super.dispatchEncodedPacket(packet);
        __audioFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
    }

    private void onVideoFrame(VideoFrame videoFrame) {
        long videoTs = videoFrame.getSystemTimestamp() % (1L << 32);
        if (videoTs < __lastVideoTs) {
            __log.debug(StringExtensions.format("Video timestamp has reset. Last value was {0}, next value will be {1}",
                LongExtensions.toString(__lastVideoTs), LongExtensions.toString(videoTs)));
        }
        __lastVideoTs = videoTs;

        // Video packets also carry the frame's width and height, which the packet stores in its
        // resolution field.
        final WssMediaPacket packet = __packetizer.processVideoFrame(__videoStreamId, videoFrame.getLastBuffer().getDataBuffer().toBytes(), videoTs, videoFrame.getBuffer().getWidth(), videoFrame.getBuffer().getHeight());
        super.dispatchEncodedPacket(packet);
        __videoFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
    }

    /**
     * Fills the stats synchronously from the base's audio counters and returns a promise that is
     * already resolved. The cast truncates jitter to an int.
     */
    public Future<Object> processReceiverAudioStats(MediaReceiverStats stats) {
        Promise<Object> promise = new Promise<Object>();
        stats.setJitter((int)super.getAudioJitter());
        stats.setBytesReceived(super.bytesReceivedForStream(super.getAudioStreamId()));
        stats.setPacketsReceived(super.messagesReceivedForStream(super.getAudioStreamId()));
        stats.setRoundTripTime(getRoundTripTime());
        stats.getTrack().setFrameRate(getRemoteAudioFrameRate());
        promise.resolve(null);
        return promise;
    }

    public Future<Object> processReceiverVideoStats(MediaReceiverStats stats) {
        Promise<Object> promise = new Promise<Object>();
        stats.setJitter((int)super.getVideoJitter());
        stats.setBytesReceived(super.bytesReceivedForStream(super.getVideoStreamId()));
        stats.setPacketsReceived(super.messagesReceivedForStream(super.getVideoStreamId()));
        stats.setRoundTripTime(getRoundTripTime());
        stats.getTrack().setFrameRate(getRemoteVideoFrameRate());
        promise.resolve(null);
        return promise;
    }

    @Override
    protected WssLocalMediaStreamer createWssLocalMediaStreamer(LocalMedia localAudioMedia, LocalMedia localVideoMedia) {
        if (__connection != null) {
            return new WssLocalMediaStreamer(__connection.getAudioStream(), __connection.getVideoStream());
        }
        return null;
    }

    @Override
    protected WssRemoteMediaStreamer createWssRemoteMediaStreamer(RemoteMedia remoteAudioMedia, WssDemuxer demuxer, int audioStreamId, int videoStreamId, MediaStreamInfo mediaStreamInfo) {
        if (__connection != null) {
            return new WssRemoteMediaStreamer(__connection.getAudioStream(), __connection.getVideoStream(), demuxer, WssManager.this, audioStreamId, videoStreamId);
        }
        return null;
    }

    /**
     * Returns 0 when the counter is missing; otherwise returns the rate measured at the current
     * UTC time in milliseconds.
     */
    public long getLocalAudioFrameRate() {
        if (__audioFrameStats != null) {
            return __audioFrameStats.frameRate(UnixTimestamp.getUtcNowMillis());
        }
        return 0;
    }

    public long getLocalVideoFrameRate() {
        if (__videoFrameStats != null) {
            return __videoFrameStats.frameRate(UnixTimestamp.getUtcNowMillis());
        }
        return 0;
    }

    /**
     * Returns null when no local streamer exists or when it has not yet seen an audio frame.
     */
    public MediaTrackStats getAudioTrackStats() {
        MediaTrackStats result = null;
        if (__localMediaStreamer != null) {
            result = __localMediaStreamer.getAudioTrackStats();
        }
        return result;
    }

    public MediaTrackStats getVideoTrackStats() {
        MediaTrackStats result = null;
        if (__localMediaStreamer != null) {
            result = __localMediaStreamer.getVideoTrackStats();
        }
        return result;
    }

    @Override
    protected void requestKeyFrame() {
        if (__localMediaStreamer != null && __videoStreamId > 0) {
            __log.debug(StringExtensions.format("Requesting key frame from video stream with streamId {0}.", IntegerExtensions.toString(__videoStreamId)));
            __localMediaStreamer.requestKeyFrame();
        }
    }

    @Override
    public void streamLocalMedia(LocalMedia localAudioMedia, LocalMedia localVideoMedia, int audioStreamId, int videoStreamId, int audioPayloadType, int videoPayloadType) {
        super.streamLocalMedia(localAudioMedia, localVideoMedia, audioStreamId, videoStreamId, audioPayloadType, videoPayloadType);
        __localMediaStreamer.start(
            new IActionDelegate1<VideoFrame>() {
                @Override
                public void invoke(VideoFrame obj) {
                    onVideoFrame(obj);
                }

                @Override
                public String getId() {
                    return "fm.liveswitch.WssManager.onVideoFrame";
                }
            },
            new IActionDelegate1<AudioFrame>() {
                @Override
                public void invoke(AudioFrame obj) {
                    onAudioFrame(obj);
                }

                @Override
                public String getId() {
                    return "fm.liveswitch.WssManager.onAudioFrame";
                }
            }
        );
    }

    public WssManager(final WssServiceOpenArgs args, final WssWebSocketConnectionBase<WssWebSocketConnection, Stream, AudioStream, VideoStream, DataStream, DataChannel> connection, final IFunction1<String, IWebSocket> createSocket) {
        super(args, connection, createSocket);
    }
}
