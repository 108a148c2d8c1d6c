/*
 * Bridges an existing audio stream and video stream to frame callbacks for the WSS path. The
 * constructor sets each stream's directions and creates frame stats. start switches the stream
 * inputs to unpacketized Opus and VP8 and, once each switch completes, subscribes to processed
 * frames. Each frame records its synchronization source, which the track-stats getters need before
 * they return anything, and then goes to the caller's callback and the frame stats. stop removes
 * the subscriptions, and requestKeyFrame forwards key-frame requests to the video stream's current
 * input.
 */
package fm.liveswitch;

class WssLocalMediaStreamer {
    private static ILog __log = Log.getLogger(WssLocalMediaStreamer.class);

    /**
     * Opus and VP8 formats marked unpacketized and shared by every instance; start requests them
     * as input formats, and the stats getters use them to look up the matching input.
     */
    private static AudioFormat __opusFormat;
    private static VideoFormat __vp8Format;

    static {
        fm.liveswitch.opus.Format opus = new fm.liveswitch.opus.Format();
        opus.setIsPacketized(false);
        __opusFormat = opus;
    }

    static {
        fm.liveswitch.vp8.Format vp8 = new fm.liveswitch.vp8.Format();
        vp8.setIsPacketized(false);
        __vp8Format = vp8;
    }

    /**
     * Caller callbacks are set by start. Frames arrive through the delegates below, which are the
     * objects registered with the streams, so stop can remove those same instances.
     */
    private IAction1<AudioFrame> __onAudioFrame;
    private IAction1<VideoFrame> __onVideoFrame;
    private IActionDelegate1<AudioFrame> __audioFrameDelegate;
    private IActionDelegate1<VideoFrame> __videoFrameDelegate;

    /**
     * Each is -1 until the first frame of that kind arrives; while it is -1 the matching
     * track-stats getter returns null.
     */
    private long __videoSynchronizationSource = -1;
    private long __audioSynchonizationSource = -1;

    private AudioStream __audioStream;
    private WssFrameStats __audioFrameStats;

    private VideoStream __videoStream;
    private WssFrameStats __videoFrameStats;
    /**
     * The SSRC last seen on the video input and a one-element array holding it; the array is
     * rebuilt only when that SSRC changes, so repeated key-frame requests reuse it.
     */
    private long __videoStreamInputSsrc = -1;
    private long[] __videoStreamInputSsrcArray = null;

    boolean canStreamAudio() {
        return __audioStream != null;
    }

    boolean canStreamVideo() {
        return __videoStream != null;
    }

    public MediaTrackStats getAudioTrackStats() {
        MediaTrackStats result = null;

        // Stats exist only when there is an audio stream and at least one frame has been seen. The
        // input is found by the recorded SSRC and the Opus format, and that output then fills in
        // its own figures.
        if (__audioStream != null && __audioSynchonizationSource != -1) {
            IAudioOutput output = __audioStream.getInput(__audioStream.getInputs(), __audioSynchonizationSource, __opusFormat);
            result = new MediaTrackStats();
            result.setId(output.getId());
            result.setTimestamp(DateExtensions.getUtcNow());
            // The source is already known not to be -1, so a source of 0 or above gives a
            // one-element array and any other negative value gives null.
            result.setSynchronizationSources(__audioSynchonizationSource >= 0 ? new long[]{__audioSynchonizationSource} : null);
            output.processTrackStatsFromOutput(result);
        }

        return result;
    }

    public MediaTrackStats getVideoTrackStats() {
        MediaTrackStats result = null;

        if (__videoStream != null && __videoSynchronizationSource != -1) {
            IVideoOutput output = __videoStream.getInput(__videoStream.getInputs(), __videoSynchronizationSource, __vp8Format);
            result = new MediaTrackStats();
            result.setId(output.getId());
            result.setTimestamp(DateExtensions.getUtcNow());
            result.setSynchronizationSources(__videoSynchronizationSource >= 0 ? new long[]{__videoSynchronizationSource} : null);
            output.processTrackStatsFromOutput(result);
        }

        return result;
    }

    private void onAudioFrame(AudioFrame audioFrame) {
        // Every frame overwrites the recorded SSRC, so the stats getters follow whichever input is
        // currently producing frames.
        __audioSynchonizationSource = audioFrame.getSynchronizationSource();
        if (__onAudioFrame != null) {
            __onAudioFrame.invoke(audioFrame);
        }
        if (__audioFrameStats != null) {
            // Frame arrival times in UTC milliseconds feed the frame-rate counter.
            __audioFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
        }
    }

    private void onVideoFrame(VideoFrame videoFrame) {
        __videoSynchronizationSource = videoFrame.getSynchronizationSource();
        if (__onVideoFrame != null) {
            __onVideoFrame.invoke(videoFrame);
        }
        if (__videoFrameStats != null) {
            __videoFrameStats.frameReceived(UnixTimestamp.getUtcNowMillis());
        }
    }

    /**
     * Does nothing without a video stream or an input. Because the cached SSRC starts at -1, an
     * input whose output SSRC is also -1 never creates the array, so no request is raised for it.
     */
    void requestKeyFrame() {
        if (__videoStream != null) {
            IVideoOutput videoOutput = __videoStream.getInput();
            if (videoOutput != null) {
                if (videoOutput.getOutputSynchronizationSource() != __videoStreamInputSsrc) {
                    __videoStreamInputSsrc = videoOutput.getOutputSynchronizationSource();
                    __videoStreamInputSsrcArray = new long[]{__videoStreamInputSsrc};
                }
                if (__videoStreamInputSsrcArray != null) {
                    __videoStream.raiseKeyFrameRequest(__videoStreamInputSsrcArray);
                }
            }
        }
    }

    /**
     * Callbacks are stored first, and each media kind is handled only if its stream exists and its
     * callback is not null. Subscription waits for changeInputFormat to resolve, so frames reach
     * the callbacks only once the input is set to Opus or VP8; until then the delegate fields stay
     * null.
     */
    void start(IAction1<VideoFrame> onVideoFrame, IAction1<AudioFrame> onAudioFrame) {
        __onVideoFrame = onVideoFrame;
        __onAudioFrame = onAudioFrame;

        if (canStreamAudio() && __onAudioFrame != null) {
            IAction1<Object> action = new IAction1<Object>() {
                @Override
                public void invoke(Object obj) {
                    // This check only logs. A stream with no enabled input is still subscribed and
                    // only gets a warning.
                    validateInputEnabled(__audioStream);
                    __audioFrameDelegate = new IActionDelegate1<AudioFrame>() {
                        @Override
                        public void invoke(AudioFrame obj) {
                            onAudioFrame(obj);
                        }

                        @Override
                        public String getId() {
                            return "fm.liveswitch.WssLocalMediaStreamer.onAudioFrame";
                        }
                    };
                    __audioStream.addOnProcessedFrame(__audioFrameDelegate);
                }
            };
            __audioStream.changeInputFormat(__opusFormat, true).then(action);
        }

        if (canStreamVideo() && __onVideoFrame != null) {
            IAction1<Object> action = new IAction1<Object>() {
                @Override
                public void invoke(Object obj) {
                    validateInputEnabled(__videoStream);
                    __videoFrameDelegate = new IActionDelegate1<VideoFrame>() {
                        @Override
                        public void invoke(VideoFrame obj) {
                            onVideoFrame(obj);
                        }

                        @Override
                        public String getId() {
                            return "fm.liveswitch.WssLocalMediaStreamer.onVideoFrame";
                        }
                    };
                    __videoStream.addOnProcessedFrame(__videoFrameDelegate);
                }
            };
            __videoStream.changeInputFormat(__vp8Format, true).then(action);
        }
    }

    /**
     * Removes only the delegates that start has registered, then clears them so that a second stop
     * does nothing.
     */
    void stop() {
        if (__audioStream != null && __audioFrameDelegate != null) {
            __audioStream.removeOnProcessedFrame(__audioFrameDelegate);
            __audioFrameDelegate = null;
        }

        if (__videoStream != null && __videoFrameDelegate != null) {
            __videoStream.removeOnProcessedFrame(__videoFrameDelegate);
            __videoFrameDelegate = null;
        }
    }

    /**
     * Logs the first enabled input at debug level and stops scanning; if no input is enabled, logs
     * one warning. The result never changes control flow.
     */
    private void validateInputEnabled(AudioStream stream) {
        boolean didFindAtLeastOneEnabledInput = false;

        for (IAudioOutput input : stream.getInputs()) {
            if (!input.getDisabled()) {
                __log.debug(StringExtensions.format("Input of type {0} with format {1} is enabled", input.toString(), input.getOutputFormat().toString()));
                didFindAtLeastOneEnabledInput = true;
                break;
            }
        }

        if (!didFindAtLeastOneEnabledInput) {
            __log.warn("No inputs are enabled for AudioStream");
        }
    }

    private void validateInputEnabled(VideoStream stream) {
        boolean didFindAtLeastOneEnabledInput = false;

        for (IVideoOutput input : stream.getInputs()) {
            if (!input.getDisabled()) {
                __log.debug(StringExtensions.format("Input of type {0} with format {1} is enabled", input.toString(), input.getOutputFormat().toString()));
                didFindAtLeastOneEnabledInput = true;
                break;
            }
        }

        if (!didFindAtLeastOneEnabledInput) {
            __log.warn("No inputs are enabled for Videostream");
        }
    }

    /**
     * The local direction is set to the stream's full capability. The remote direction mirrors it:
     * SendOnly becomes ReceiveOnly, SendReceive stays SendReceive, and any other capability leaves
     * the remote direction as it was. Frame stats are created only for a stream that exists.
     */
    public WssLocalMediaStreamer(AudioStream audioStream, VideoStream videoStream) {
        __audioStream = audioStream;
        if (__audioStream != null) {
            __audioStream.setLocalDirection(__audioStream.getDirectionCapabilities());

            if (Global.equals(__audioStream.getDirectionCapabilities(), StreamDirection.SendOnly)) {
                __audioStream.setRemoteDirection(StreamDirection.ReceiveOnly);
            } else if (Global.equals(__audioStream.getDirectionCapabilities(), StreamDirection.SendReceive)) {
                __audioStream.setRemoteDirection(StreamDirection.SendReceive);
            }

            __audioFrameStats = new WssFrameStats(120);
        }

        __videoStream = videoStream;
        if (__videoStream != null) {
            __videoStream.setLocalDirection(__videoStream.getDirectionCapabilities());

            if (Global.equals(__videoStream.getDirectionCapabilities(), StreamDirection.SendOnly)) {
                __videoStream.setRemoteDirection(StreamDirection.ReceiveOnly);
            } else if (Global.equals(__videoStream.getDirectionCapabilities(), StreamDirection.SendReceive)) {
                __videoStream.setRemoteDirection(StreamDirection.SendReceive);
            }

            __videoFrameStats = new WssFrameStats(120);
        }
    }
}
