package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggPage;
import jagtheora.ogg.OggStreamState;
import jagtheora.ogg.OggSyncState;

import java.io.IOException;

/**
 * Subclasses supply the bytes through readInput; page sync, pacing and teardown all live here and
 * work on the instance fields below, and none of the methods synchronize on them.
 */
public abstract class OggMediaDemuxer {

    /**
     * Scratch array that readInput fills on each read; its length, set by the constructor
     * argument, caps how many bytes reach syncState in one write.
     */
    final byte[] buffer;
    /**
     * Collects raw input and cuts it into pages; page boundaries need not match read boundaries,
     * so bytes written on one call can complete a page on a later one.
     */
    final OggSyncState syncState;
    /**
     * Holds every logical stream's handler keyed by page serial number; filled on
     * beginning-of-stream pages, looked up for every later page, and walked with rewindNext and
     * nextFromBuckets by the drain, close and track-selection loops.
     */
    final HashTable streams;
    /**
     * The page most recently taken from syncState; a resumed decode call finds its handler through
     * this page's serial number, so any method that reads a page replaces what a pending call will
     * resume with.
     */
    final OggPage page;
    /**
     * One packet object reused by every packetPeek and packetOut, so its contents hold only until
     * the next such call.
     */
    final OggPacket packet;

    /**
     * First Theora stream seen, set once on its beginning-of-stream page; a later Theora stream
     * does not replace it and gets another handler type.
     */
    TheoraDecoder videoStream;
    /**
     * First Vorbis stream seen; while set, its playback time is the clock that video and text
     * pacing follow.
     */
    VorbisDecoder audioStream;
    /**
     * Kate track chosen by the track-name setters; null when no name is set or no track reports
     * that language.
     */
    KateTrack textStream;

    /**
     * Makes every decode call return at once; the pause setters also pass the state to the audio
     * output.
     */
    boolean paused;
    /**
     * Set last by close; after that the decode loops stop and readNextStream throws
     * IllegalStateException.
     */
    boolean closed;
    /**
     * True while the page most recently read may still have packets to come back for; a decode
     * call that returns early leaves it set, so the next call skips reading and reuses the current
     * page's handler.
     */
    boolean headerPending;
    /**
     * Set when readInput returns -1; from then on readNextStream returns null at once and the
     * decode loops finish through flushStreams.
     */
    boolean endOfStream;

    /**
     * Upper bound on video packets submitted in one pacing pass, so a clock that has run far ahead
     * cannot make one call decode an unbounded run of frames.
     */
    static final int MAX_PACKETS_PER_CALL = 10;
    /**
     * Queued audio sample count at or above which the audio branch stops pulling packets and the
     * call returns with the current page still pending; for example 50 queued stops, 49 continues.
     */
    static final int AUDIO_BACKLOG_LIMIT = 50;

    /**
     * Requested subtitle language; kept even when no track matches, so the reselection after each
     * text drain can pick up a matching track later.
     */
    String trackName;

    /**
     * Builds the shared Ogg objects and a HashTable created with 8; bufferSize sets the per-read
     * chunk size, and any RuntimeException, including a failed library load, leaves wrapped by
     * ErrorWrapper.
     */
    OggMediaDemuxer(int bufferSize) {
        try {
            // Loads the native jagtheora library through ResourceCache4 before any jagtheora
            // object is built; a false result aborts construction with a RuntimeException that the
            // catch below wraps.
            if (!ResourceCache4.getInstance((byte) -103).loadLibrary("jagtheora", -1540000891)) {
                throw new RuntimeException("");
            }
            buffer = new byte[bufferSize];
            syncState = new OggSyncState();
            page = new OggPage();
            packet = new OggPacket();
            streams = new HashTable(8);
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with a fixed tag; the other catch
            // blocks in this class do the same with their own tags.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.<init>(").append(')').toString());
        }
    }

    abstract int readHeaderInput(byte[] dest) throws IOException;
    /**
     * Fills dest and returns a count: readNextStream treats -1 as end of input and sets
     * endOfStream, treats 0 as nothing available yet and returns null without ending, and hands
     * any other count to syncState.write.
     */
    abstract int readInput(byte[] dest, int obfs) throws IOException;
    abstract int readBodyInput(byte[] dest) throws IOException;

    // ===========================================
    // Public API
    // ===========================================

    public void decodeUntilBlocked() throws IOException {
        // Runs the demux loop until no complete page is available, the audio backlog is full,
        // video has advanced, a video-only pass ends, or the demuxer closes; while paused it reads
        // nothing.
        if (paused) {
            return;
        }
        // Each pass handles one page; closed is rechecked because flushStreams and the video drain
        // can close the demuxer mid-loop.
        while (!closed) {
            OggPacketHandler stream;
            // With no pending page a fresh one is read; null means no complete page could be
            // formed, so the call returns for a later retry, first flushing remaining packets if
            // the input has ended.
            if (!headerPending) {
                stream = readNextStream(2091971130);
                if (null == stream) {
                    if (endOfStream) {
                        flushStreams(2030235884);
                    }
                    return;
                }
                if (stream == null) {
                    throw new IllegalStateException();
                }
                // The page is marked pending before it is processed, so an early return below
                // keeps it for the next call.
                headerPending = true;
            } else {
                // Resuming: the handler is found from the current page's serial, and since
                // drainVideoPackets reads ahead, this can be the handler of a newer page than the
                // one that set the flag.
                stream = (OggPacketHandler) streams.get(page.getSerialNumber());
            }
            // Audio pages drive the schedule: after each audio packet, due text and due video are
            // caught up against the audio clock.
            if (stream == audioStream) {
                // Audio stream: drain packets, stop once the audio backlog is full
                if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                    // Returning here keeps headerPending set, so the same audio stream is resumed
                    // once the output has consumed enough samples.
                    return;
                }
                // Audio packets are taken one at a time until the stream queue reports anything
                // other than 1, meaning no complete packet.
                while (audioStream.streamState.packetOut(packet) == 1) {
                    audioStream.submitPacketChecked(packet, (byte) -108);
                    // Text is checked after every audio packet because the audio clock has just
                    // moved and more subtitles may be due.
                    drainTextStreams(-417284822);
                    if (videoStream != null) {
                        // The video position before the pass, used below to tell whether any frame
                        // was produced.
                        double oldGranuleTime = videoStream.getGranuleTime(-1167414095);
                        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                            // Stops as soon as the next frame is not due; for example with audio
                            // at 3.20 s and an initialized video stream at 3.24 s, hasBufferRoom
                            // is false and nothing is drained.
                            if (!hasBufferRoom((byte) 3)) {
                                break;
                            }
                            // Each call submits one video packet, reading and ingesting more pages
                            // when the video queue is empty.
                            drainVideoPackets(-340716299);
                            if (closed) {
                                return;
                            }
                        }
                        // Returns once video has advanced, so each call yields at most one batch
                        // of frames; otherwise audio feeding continues.
                        if (oldGranuleTime < videoStream.getGranuleTime(-920929955)) {
                            return;
                        }
                    }
                    // Rechecked after every packet, since submitting one can fill the backlog.
                    if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                        return;
                    }
                }
            } else if (stream instanceof KateTrack) {
                // A page for any Kate track triggers the time-gated drain over all Kate tracks,
                // not only the one the page belongs to.
                drainTextStreams(-74723666);
            } else if (videoStream == stream) {
                // Video only: decode frames while it is time for them
                if (audioStream == null && !paused) {
                    // Without audio, video paces itself against Clock.now and the frame rate: up
                    // to 10 packets are drained while frames are due.
                    for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                        if (!hasBufferRoom((byte) 3)) {
                            break;
                        }
                        drainVideoPackets(-705188892);
                        if (closed) {
                            return;
                        }
                    }
                    // Always returns here with the page still pending, so the next call resumes
                    // with the video handler.
                    return;
                }
            } else {
                // Other streams: drain all packets
                while (stream.streamState.packetOut(packet) == 1) {
                    if (1 == stream.decodeState * 1732423229 && stream instanceof KateTrack) {
                        setTrackName(trackName, (byte) -1);
                    }
                    // Handlers that are not the chosen audio, video or Kate streams have every
                    // queued packet submitted at once, with no pacing.
                    stream.submitPacketChecked(packet, (byte) -44);
                }
            }
            // Reached after a page is fully handled; this also covers video pages while audio
            // exists, whose packets stay queued until the audio branch pulls them through
            // drainVideoPackets.
            headerPending = false;
        }
    }

    public void decodeUntilStalled() throws IOException {
        // Same schedule as decodeUntilBlocked, step for step; only the constant arguments passed
        // to the helpers differ.
        if (paused) {
            return;
        }
        while (!closed) {
            OggPacketHandler stream;
            if (!headerPending) {
                // Null from the reader means no page yet or input ended; in the latter case
                // flushStreams may close the demuxer.
                stream = readNextStream(1928308599);
                if (null == stream) {
                    if (endOfStream) {
                        flushStreams(2030235884);
                    }
                    return;
                }
                if (stream == null) {
                    throw new IllegalStateException();
                }
                headerPending = true;
            } else {
                // The resumed page may be newer than the one that set headerPending, because the
                // video drain reads ahead.
                stream = (OggPacketHandler) streams.get(page.getSerialNumber());
            }
            if (stream == audioStream) {
                // Audio stream: drain packets, stop once the audio backlog is full
                if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                    return;
                }
                // Audio packets are decoded one by one, each followed by the text drain and at
                // most one paced video batch.
                while (audioStream.streamState.packetOut(packet) == 1) {
                    audioStream.submitPacketChecked(packet, (byte) -74);
                    drainTextStreams(1265574080);
                    if (videoStream != null) {
                        double oldGranuleTime = videoStream.getGranuleTime(-1698015383);
                        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                            if (!hasBufferRoom((byte) 3)) {
                                break;
                            }
                            drainVideoPackets(-1780686747);
                            if (closed) {
                                return;
                            }
                        }
                        // Returning after a video advance leaves headerPending set, so the audio
                        // stream resumes next call.
                        if (oldGranuleTime < videoStream.getGranuleTime(-174761937)) {
                            return;
                        }
                    }
                    if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                        return;
                    }
                }
            } else if (stream instanceof KateTrack) {
                drainTextStreams(1007055425);
            } else if (videoStream == stream) {
                // Video only: decode frames while it is time for them
                if (audioStream == null && !paused) {
                    // Video-only pacing: up to 10 due frames, then an unconditional return.
                    for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                        if (!hasBufferRoom((byte) 3)) {
                            break;
                        }
                        drainVideoPackets(-1082948011);
                        if (closed) {
                            return;
                        }
                    }
                    return;
                }
            } else {
                // Other streams: drain all packets
                while (stream.streamState.packetOut(packet) == 1) {
                    if (1 == stream.decodeState * 1732423229 && stream instanceof KateTrack) {
                        setTrackName(trackName, (byte) -1);
                    }
                    stream.submitPacketChecked(packet, (byte) -35);
                }
            }
            // Cleared only after the page's branch finished without returning early.
            headerPending = false;
        }
    }

    public void decodeUntilIdle() throws IOException {
        // A third copy of the same schedule; a change to pacing has to be made in every decode
        // loop alike, since each carries its own copy.
        if (paused) {
            return;
        }
        while (!closed) {
            OggPacketHandler stream;
            if (!headerPending) {
                // A fresh page is read only when none is pending; null ends the call.
                stream = readNextStream(1956058442);
                if (null == stream) {
                    if (endOfStream) {
                        flushStreams(2030235884);
                    }
                    return;
                }
                if (stream == null) {
                    throw new IllegalStateException();
                }
                headerPending = true;
            } else {
                // Resumes with the handler of whichever page was read last.
                stream = (OggPacketHandler) streams.get(page.getSerialNumber());
            }
            if (stream == audioStream) {
                // Audio stream: drain packets, stop once the audio backlog is full
                if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                    return;
                }
                // The backlog test above and below brackets this loop so at most the packets that
                // fit under the limit are submitted.
                while (audioStream.streamState.packetOut(packet) == 1) {
                    audioStream.submitPacketChecked(packet, (byte) -114);
                    drainTextStreams(-1371421641);
                    if (videoStream != null) {
                        double oldGranuleTime = videoStream.getGranuleTime(-1101182599);
                        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                            if (!hasBufferRoom((byte) 3)) {
                                break;
                            }
                            drainVideoPackets(-211824647);
                            if (closed) {
                                return;
                            }
                        }
                        // Video advanced during this audio packet, so the call ends here.
                        if (oldGranuleTime < videoStream.getGranuleTime(-189873816)) {
                            return;
                        }
                    }
                    if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                        return;
                    }
                }
            } else if (stream instanceof KateTrack) {
                drainTextStreams(485565911);
            } else if (videoStream == stream) {
                // Video only: decode frames while it is time for them
                if (audioStream == null && !paused) {
                    // Only reached without audio and while not paused; the wall clock decides how
                    // many frames go through.
                    for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                        if (!hasBufferRoom((byte) 3)) {
                            break;
                        }
                        drainVideoPackets(-653256949);
                        if (closed) {
                            return;
                        }
                    }
                    return;
                }
            } else {
                // Other streams: drain all packets
                while (stream.streamState.packetOut(packet) == 1) {
                    if (1 == stream.decodeState * 1732423229 && stream instanceof KateTrack) {
                        setTrackName(trackName, (byte) -1);
                    }
                    stream.submitPacketChecked(packet, (byte) -35);
                }
            }
            // The page is done; the next pass reads a new one.
            headerPending = false;
        }
    }

    public void decodePages(int obfs) throws IOException {
        try {
            // Same schedule as the other decode loops, but it proceeds only when obfs is
            // -758777296; with another value a paused demuxer throws IllegalStateException and an
            // unpaused one returns at the loop's first check.
            if (paused) {
                if (obfs != -758777296) {
                    throw new IllegalStateException();
                }
                return;
            }
            while (!closed) {
                if (obfs != -758777296) {
                    return;
                }
                OggPacketHandler stream;
                if (!headerPending) {
                    if (obfs != -758777296) {
                        while (true) {}
                    }
                    // Reads the next page and its handler; null means no page yet or input ended.
                    stream = readNextStream(1949194490);
                    if (null == stream) {
                        if (obfs != -758777296) {
                            while (true) {}
                        }
                        if (endOfStream) {
                            if (obfs != -758777296) {
                                throw new IllegalStateException();
                            }
                            // At end of input the remaining packets are flushed, and flushStreams
                            // may close the demuxer.
                            flushStreams(2030235884);
                        }
                        return;
                    }
                    if (stream == null) {
                        throw new IllegalStateException();
                    }
                    headerPending = true;
                } else {
                    // Resuming the pending page through the serial of the page read last.
                    stream = (OggPacketHandler) streams.get(page.getSerialNumber());
                }
                if (stream == audioStream) {
                    // Audio stream: drain packets, stop once the audio backlog is full
                    if (obfs != -758777296) {
                        throw new IllegalStateException();
                    }
                    // A full backlog stops the call with the page still pending.
                    if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                        if (obfs != -758777296) {
                            throw new IllegalStateException();
                        }
                        return;
                    }
                    while (audioStream.streamState.packetOut(packet) == 1) {
                        audioStream.submitPacketChecked(packet, (byte) -128);
                        drainTextStreams(-1538444072);
                        if (videoStream != null) {
                            if (obfs != -758777296) {
                                return;
                            }
                            double oldGranuleTime = videoStream.getGranuleTime(-507493605);
                            // Up to 10 due video packets between two audio packets, stopping at
                            // the first one not due.
                            for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                                if (!hasBufferRoom((byte) 3)) {
                                    break;
                                }
                                if (obfs != -758777296) {
                                    while (true) {}
                                }
                                drainVideoPackets(-1186398793);
                                if (closed) {
                                    if (obfs != -758777296) {
                                        return;
                                    }
                                    return;
                                }
                            }
                            // Video advanced, so the call returns and leaves audio for the next
                            // call.
                            if (oldGranuleTime < videoStream.getGranuleTime(-1158559466)) {
                                if (obfs != -758777296) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                        }
                        if (audioStream.queuedSamples(2105743507) >= AUDIO_BACKLOG_LIMIT) {
                            return;
                        }
                    }
                } else if (stream instanceof KateTrack) {
                    drainTextStreams(605885537);
                } else if (videoStream == stream) {
                    // Video only: decode frames while it is time for them
                    if (audioStream == null) {
                        if (obfs != -758777296) {
                            return;
                        }
                        if (!paused) {
                            if (obfs != -758777296) {
                                throw new IllegalStateException();
                            }
                            // Video-only pacing, entered only without audio and while not paused.
                            for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                                if (obfs != -758777296) {
                                    throw new IllegalStateException();
                                }
                                if (!hasBufferRoom((byte) 3)) {
                                    break;
                                }
                                drainVideoPackets(-623276667);
                                if (closed) {
                                    if (obfs != -758777296) {
                                        while (true) {}
                                    }
                                    return;
                                }
                            }
                            // Returns with the video page still pending.
                            return;
                        }
                    }
                } else {
                    // Other streams: drain all packets
                    while (stream.streamState.packetOut(packet) == 1) {
                        if (obfs != -758777296) {
                            return;
                        }
                        if (1 == stream.decodeState * 1732423229) {
                            if (obfs != -758777296) {
                                while (true) {}
                            }
                            if (stream instanceof KateTrack) {
                                if (obfs != -758777296) {
                                    throw new IllegalStateException();
                                }
                                setTrackName(trackName, (byte) -1);
                            }
                        }
                        // Packets of other handlers are submitted without pacing.
                        stream.submitPacketChecked(packet, (byte) -81);
                    }
                }
                // Cleared only after a page was handled without an early return.
                headerPending = false;
            }
        } catch (RuntimeException e) {
            // Runtime failures leave wrapped by ErrorWrapper with a fixed tag.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.f(").append(')').toString());
        }
    }

    public void close() {
        // A second call returns at once; teardown runs only for an open demuxer.
        if (closed) {
            return;
        }
        // rewindNext starts the walk over the stream table and nextFromBuckets steps it; the walk
        // ends when null comes back.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(218695282);

        while (null != stream) {
            // Every handler gets setMode and its stream state's t() before the shared packet, page
            // and sync state get theirs.
            stream.setMode((byte) 12);
            stream.streamState.t();
            stream = (OggPacketHandler) streams.nextFromBuckets((byte) -5);
        }
        packet.t();
        page.t();
        syncState.t();
        // Set last, so a RuntimeException partway through leaves closed false and a later call
        // walks the table again.
        closed = true;
    }

    public void close(int obfs) {
        try {
            // Same teardown as close(); flushStreams and the drain helpers call it with 65280, and
            // with another value and at least one registered stream it returns from the walk
            // without setting closed.
            if (closed) {
                if (obfs != 65280) {
                    while (true) {}
                }
                return;
            }
            // Walks every registered handler, as close() does.
            OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-1307733857);

            while (null != stream) {
                if (obfs != 65280) {
                    return;
                }
                stream.setMode((byte) 51);
                stream.streamState.t();
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 32);
            }
            packet.t();
            page.t();
            syncState.t();
            // Set only after every handler and the shared objects were handled.
            closed = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.z(").append(')').toString());
        }
    }

    public boolean isExhausted() {
        // True only after the input ended or the demuxer closed and no audio samples remain
        // queued; with no audio stream the first condition alone decides.
        if (closed || endOfStream) {
            // For example endOfStream set with 120 queued samples gives false until the output has
            // drained them.
            return null == audioStream || 0 >= audioStream.queuedSamples(2105743507);
        } else {
            return false;
        }
    }

    public boolean isEndOfInput(int obfs) {
        try {
            // Mirrors isExhausted() state check
            if (!closed) {
                if (obfs != 151347637) {
                    throw new IllegalStateException();
                }
                if (!endOfStream) {
                    if (obfs != 151347637) {
                        while (true) {}
                    }
                    return false;
                }
            }
            // Any queued audio sample still counts as playback in progress and gives false.
            if (null != audioStream) {
                if (obfs != 151347637) {
                    while (true) {}
                }
                if (audioStream.queuedSamples(2105743507) > 0) {
                    return false;
                }
            }
            // Closed or at end of input, with no audio or an empty audio queue.
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.u(").append(')').toString());
        }
    }

    public void setPaused(boolean shouldPause) {
        // The audio output is paused as well, so the audio clock that paces video and text stops
        // with it; without an audio stream or output only the flag changes.
        if (audioStream != null) {
            SampleStream voiceLine = audioStream.getOutputBuffer(-1354616097);
            if (null != voiceLine) {
                voiceLine.setPaused(shouldPause, -1245485814);
            }
        }
        // The decode loops check this flag on entry and return at once while it is true.
        paused = shouldPause;
    }

    public void setPaused(boolean shouldPause, byte pad) {
        try {
            // Same effect as setPaused(boolean) for every pad value other than 31.
            if (audioStream != null) {
                if (pad == 31) {
                    while (true) {}
                }
                SampleStream voiceLine = audioStream.getOutputBuffer(-101029143);
                if (null != voiceLine) {
                    if (pad == 31) {
                        return;
                    }
                    voiceLine.setPaused(shouldPause, -1825990848);
                }
            }
            if (!paused) {
                if (pad == 31) {
                    while (true) {}
                }
            }
            // Stored after the audio output was updated, as in setPaused(boolean).
            paused = shouldPause;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.d(").append(')').toString());
        }
    }

    /**
     * The audio output receives val as given, if there is one.
     */
    public void togglePause(boolean val) {
        if (audioStream != null) {
            SampleStream voiceLine = audioStream.getOutputBuffer(-671820842);
            if (null != voiceLine) {
                voiceLine.setPaused(val, -1448904951);
            }
        }
        // The flag is inverted rather than set from val, so two calls restore the original state.
        paused = !paused;
    }

    public double getPlaybackTime(int obfs) {
        try {
            // Pacing clock: the audio stream's playback time when there is audio, else the video
            // granule time, else 0.0; every shown caller passes an obfs above -512530539, which
            // both branches require.
            if (null != audioStream) {
                if (obfs <= -512530539) {
                    throw new IllegalStateException();
                }
                return audioStream.getPlaybackTimeAt(-407948166);
            } else if (videoStream != null) {
                if (obfs <= -512530539) {
                    while (true) {}
                }
                return videoStream.getGranuleTime(-954882921);
            }
            // With neither stream started the clock reads 0.0, so no Kate packet past its headers
            // counts as due unless its end time is below zero.
            return 0.0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.y(").append(')').toString());
        }
    }

    public double getPlaybackPosition() {
        // Same clock choice as getPlaybackTime, without the obfs guard.
        if (null != audioStream) {
            return audioStream.getPlaybackTimeAt(-852927957);
        } else if (videoStream != null) {
            return videoStream.getGranuleTime(12651225);
        }
        return 0.0;
    }

    public void setTrackName(String value) {
        // The name is stored first so it survives a failed lookup; drainTextStreams calls the
        // two-argument form after every pass and retries the match.
        trackName = value;
        if (null == trackName) {
            textStream = null;
            return;
        }
        // The current track is kept only while its language name equals the requested one exactly;
        // String.equals is case-sensitive.
        if (null != textStream) {
            if (!trackName.equals(textStream.getLanguageName(1053632743))) {
                textStream = null;
            }
        }
        // Picks the first Kate track in table walk order whose getLanguageName equals the name; if
        // none matches, textStream stays null.
        if (textStream == null) {
            OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-762011028);
            while (null != stream) {
                if (stream instanceof KateTrack) {
                    KateTrack candidate = (KateTrack) stream;
                    if (trackName.equals(candidate.getLanguageName(1053632743))) {
                        textStream = candidate;
                        return;
                    }
                }
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 31);
            }
        }
    }

    public void setTrackName(String value, byte pad) {
        try {
            // Same selection as setTrackName(String), proceeding only when pad is -1, which every
            // shown caller passes.
            trackName = value;
            if (null == trackName) {
                if (pad != -1) {
                    return;
                }
                textStream = null;
                return;
            }
            if (null != textStream) {
                if (pad != -1) {
                    throw new IllegalStateException();
                }
                if (!trackName.equals(textStream.getLanguageName(1053632743))) {
                    textStream = null;
                }
            }
            if (textStream == null) {
                if (pad != -1) {
                    throw new IllegalStateException();
                }
                // Scans the whole table because the requested track can be any registered Kate
                // handler.
                OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-41053824);
                while (null != stream) {
                    if (stream instanceof KateTrack) {
                        if (pad != -1) {
                            throw new IllegalStateException();
                        }
                        KateTrack candidate = (KateTrack) stream;
                        if (trackName.equals(candidate.getLanguageName(1053632743))) {
                            if (pad != -1) {
                                throw new IllegalStateException();
                            }
                            textStream = candidate;
                            return;
                        }
                    }
                    stream = (OggPacketHandler) streams.nextFromBuckets((byte) 35);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.m(").append(')').toString());
        }
    }

    public void setTrackLabel(String value) {
        // The same selection as setTrackName(String) under another name: store, drop a mismatching
        // track, then scan for a match.
        trackName = value;
        if (null == trackName) {
            textStream = null;
            return;
        }
        if (null != textStream) {
            if (!trackName.equals(textStream.getLanguageName(1053632743))) {
                textStream = null;
            }
        }
        if (textStream == null) {
            OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-1561514926);
            while (null != stream) {
                if (stream instanceof KateTrack) {
                    KateTrack candidate = (KateTrack) stream;
                    if (trackName.equals(candidate.getLanguageName(1053632743))) {
                        textStream = candidate;
                        return;
                    }
                }
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 40);
            }
        }
    }

    public TheoraDecoder getVideoStream() {
        // These getters return the field as it stands; each is null until the matching
        // beginning-of-stream page has been read.
        return videoStream;
    }

    public TheoraDecoder getVideoStreamOrNull() {
        return videoStream;
    }

    public TheoraDecoder getActiveVideoStream() {
        return videoStream;
    }

    public TheoraDecoder getCurrentVideoStream() {
        return videoStream;
    }

    public TheoraDecoder getTheoraStream(int obfs) {
        try {
            return videoStream;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.b(").append(')').toString());
        }
    }

    public VorbisDecoder getVorbisStream(int obfs) {
        try {
            // Null while no Vorbis stream has started, in which case pacing falls back to the
            // video clock.
            return audioStream;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.q(").append(')').toString());
        }
    }

    public VorbisDecoder getActiveAudioStream() {
        return audioStream;
    }

    public VorbisDecoder getCurrentAudioStream() {
        return audioStream;
    }

    public VorbisDecoder getActiveAudioStreamAlt() {
        return audioStream;
    }

    public KateTrack getTextStream() {
        // Null when no track name is set or no Kate track reports that language.
        return textStream;
    }

    public KateTrack getKateStream(int obfs) {
        try {
            return textStream;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.n(").append(')').toString());
        }
    }

    public KateTrack getSubtitleStream() {
        return textStream;
    }

    public KateTrack getActiveTextStream() {
        return textStream;
    }

    // ===========================================
    // Internal stream management
    // ===========================================

    void drainAllStreams() {
        // Drains every non-video handler, then lets video catch up by at most 10 due packets,
        // closing the demuxer when the video queue has nothing left.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(716971320);
        while (null != stream) {
            // Video is skipped here and handled by the paced loop below.
            if (videoStream == stream) {
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 42);
                continue;
            }

            while (stream.streamState.packetOut() == 1) {
                stream.submitPacketChecked(packet, (byte) -107);
            }
            stream = (OggPacketHandler) streams.nextFromBuckets((byte) 42);
        }

        // Without video there is nothing to pace, and the method returns without closing.
        if (null == videoStream) {
            return;
        }

        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
            if (!hasBufferRoom((byte) 3)) {
                break;
            }

            // An empty video queue while a frame is due ends playback: close(65280) tears down
            // every stream.
            if (videoStream.streamState.packetOut() != 1) {
                close(65280);
                break;
            }

            videoStream.submitPacketChecked(packet, (byte) -96);
        }
    }

    void drainAllAndFeed() {
        // Same steps as drainAllStreams: unpaced drain of the other handlers, then up to 10 due
        // video packets, closing when video is empty.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-225373593);
        while (null != stream) {
            if (videoStream == stream) {
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 25);
                continue;
            }

            while (stream.streamState.packetOut() == 1) {
                stream.submitPacketChecked(packet, (byte) -104);
            }
            stream = (OggPacketHandler) streams.nextFromBuckets((byte) 25);
        }

        if (null == videoStream) {
            return;
        }

        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
            if (!hasBufferRoom((byte) 3)) {
                break;
            }

            // Closes when video is due but has no packet left.
            if (videoStream.streamState.packetOut() != 1) {
                close(65280);
                break;
            }

            videoStream.submitPacketChecked(packet, (byte) -21);
        }
    }

    void drainAllAndFlush() {
        // Same steps as drainAllStreams.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-1963412024);
        while (null != stream) {
            if (videoStream == stream) {
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 6);
                continue;
            }

            while (stream.streamState.packetOut() == 1) {
                stream.submitPacketChecked(packet, (byte) -26);
            }
            stream = (OggPacketHandler) streams.nextFromBuckets((byte) 6);
        }

        if (null == videoStream) {
            return;
        }

        for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
            if (!hasBufferRoom((byte) 3)) {
                break;
            }

            // Video ran dry while due, so the demuxer closes.
            if (videoStream.streamState.packetOut() != 1) {
                close(65280);
                break;
            }

            videoStream.submitPacketChecked(packet, (byte) -62);
        }
    }

    void flushStreams(int obfs) {
        try {
            // End-of-input flush, called by the decode loops and video drains when no page comes
            // back and endOfStream is set; every non-video handler gets all its remaining packets,
            // then video is drained at its normal pace.
            OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-1500264795);
            while (null != stream) {
                // Video is skipped in this walk and paced below.
                if (videoStream == stream) {
                    if (obfs != 2030235884) {
                        throw new IllegalStateException();
                    }
                    stream = (OggPacketHandler) streams.nextFromBuckets((byte) -64);
                    continue;
                }

                // Every remaining packet of this handler is submitted, since no more pages will
                // arrive for it.
                while (stream.streamState.packetOut(packet) == 1) {
                    if (obfs != 2030235884) {
                        while (true) {}
                    }
                    stream.submitPacketChecked(packet, (byte) -28);
                }
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) -64);
            }

            // Without video the demuxer stays open; isExhausted still turns true through
            // endOfStream once the audio queue is empty.
            if (null == videoStream) {
                return;
            }

            // At most 10 frames per call; if frames are not due yet the call returns with the
            // demuxer open and the next decode call flushes again.
            for (int i = 0; i < MAX_PACKETS_PER_CALL; i++) {
                if (!hasBufferRoom((byte) 3)) {
                    break;
                }

                if (videoStream.streamState.packetOut(packet) != 1) {
                    if (obfs != 2030235884) {
                        throw new IllegalStateException();
                    }
                    // Closing waits until video is due yet empty, so teardown follows the last
                    // submitted video packet.
                    close(65280);
                    break;
                }

                videoStream.submitPacketChecked(packet, (byte) -57);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.l(").append(')').toString());
        }
    }

    void flushVideo() throws IOException {
        // Reads pages until the video queue yields a packet, then submits exactly one; videoStream
        // has to be non-null.
        while (videoStream.streamState.packetOut(packet) != 1) {
            // Pages of other streams are ingested by the reader, but their packets stay queued for
            // later.
            OggPacketHandler stream = readNextStream(2016264648);
            if (null == stream) {
                if (endOfStream) {
                    flushStreams(2030235884);
                }
                return;
            }
            // Only pages of the selected text track trigger a text drain here.
            if (stream == textStream) {
                drainTextStreams(1380271718);
            }
        }
        // Reached only after packetOut returned 1, so packet holds a video packet.
        videoStream.submitPacketChecked(packet, (byte) -107);
    }

    void flushVideoPackets() throws IOException {
        // Same as flushVideo: read pages until one video packet is available, then submit it.
        while (videoStream.streamState.packetOut(packet) != 1) {
            OggPacketHandler stream = readNextStream(2074487054);
            if (null == stream) {
                if (endOfStream) {
                    flushStreams(2030235884);
                }
                return;
            }
            if (stream == textStream) {
                drainTextStreams(-796685187);
            }
        }
        videoStream.submitPacketChecked(packet, (byte) -103);
    }

    void pollVideoPacket() throws IOException {
        // Same as flushVideo; returns without submitting when no page is available.
        while (videoStream.streamState.packetOut(packet) != 1) {
            OggPacketHandler stream = readNextStream(2120807771);
            if (null == stream) {
                if (endOfStream) {
                    flushStreams(2030235884);
                }
                return;
            }
            if (stream == textStream) {
                drainTextStreams(1096061196);
            }
        }
        videoStream.submitPacketChecked(packet, (byte) -92);
    }

    void flushTextStreams() {
        // Walks every Kate track and decodes its queued packets, stopping a track at its first
        // packet that the clock has not yet reached and leaving that packet queued.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-1430189152);
        while (null != stream) {
            // Non-Kate handlers are skipped; their packets stay queued.
            if (!(stream instanceof KateTrack)) {
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) -100);
                continue;
            }

            KateTrack candidate = (KateTrack) stream;
            while (true) {
                // Past the header packets, only decode text that is already due
                if (1732423229 * candidate.decodeState > 8) {
                    // Example: at playback 12.5 and an end time of 12.0 the next packet is
                    // decoded; at 11.8 the loop stops for this track.
                    double playback = getPlaybackTime(806834241);
                    double streamEnd = candidate.getEndTime(-973483731);
                    if (!(playback > streamEnd)) {
                        break;
                    }
                }

                // No complete packet left in this track's queue.
                if (candidate.streamState.packetOut(packet) != 1) {
                    break;
                }
                candidate.submitPacketChecked(packet, (byte) -114);
            }

            stream = (OggPacketHandler) streams.nextFromBuckets((byte) -100);
        }
        // Reselection afterwards lets a track that now reports the requested language become
        // textStream.
        setTrackName(trackName, (byte) -1);
    }

    void flushKateTracks() {
        // Same time-gated Kate drain as flushTextStreams, followed by the same reselection.
        OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(-497510458);
        while (null != stream) {
            if (!(stream instanceof KateTrack)) {
                stream = (OggPacketHandler) streams.nextFromBuckets((byte) 19);
                continue;
            }

            KateTrack candidate = (KateTrack) stream;
            while (true) {
                // Past the header packets, only decode text that is already due
                if (1732423229 * candidate.decodeState > 8) {
                    double playback = getPlaybackTime(843986730);
                    double streamEnd = candidate.getEndTime(-1367212297);
                    if (!(playback > streamEnd)) {
                        break;
                    }
                }

                if (candidate.streamState.packetOut(packet) != 1) {
                    break;
                }
                candidate.submitPacketChecked(packet, (byte) -35);
            }

            stream = (OggPacketHandler) streams.nextFromBuckets((byte) 19);
        }
        setTrackName(trackName, (byte) -1);
    }

    void drainVideoPackets(int obfs) throws IOException {
        try {
            // Reads pages until the video queue yields a packet, then submits one; callers pass
            // negative obfs values, which the guards require to be below 65280.
            while (videoStream.streamState.packetOut(packet) != 1) {
                if (obfs >= 65280) {
                    while (true) {}
                }
                // Pages of other streams read here are ingested by the reader, and their packets
                // wait for their own branch.
                OggPacketHandler stream = readNextStream(1936795314);
                // No page available: return without a video packet, first flushing if input ended.
                if (null == stream) {
                    if (obfs >= 65280) {
                        throw new IllegalStateException();
                    }
                    if (endOfStream) {
                        if (obfs >= 65280) {
                            return;
                        }
                        flushStreams(2030235884);
                    }
                    return;
                }
                // A page of the selected text track triggers a text drain, so subtitles keep up
                // while video reads ahead.
                if (stream == textStream) {
                    drainTextStreams(-1104249415);
                }
            }
            // Only reached once packetOut returned 1.
            videoStream.submitPacketChecked(packet, (byte) -65);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.c(").append(')').toString());
        }
    }

    void drainTextStreams(int obfs) {
        try {
            // The text drain used by the decode loops: every Kate track gets its header packets
            // and any packet whose time has come, and any obfs other than 245876252 lets it run.
            OggPacketHandler stream = (OggPacketHandler) streams.rewindNext(628589217);
            while (null != stream) {
                if (obfs == 245876252) {
                    return;
                }
                // Only Kate handlers are drained; others are skipped.
                if (stream instanceof KateTrack) {
                    KateTrack candidate = (KateTrack) stream;
                    while (true) {
                        // Past the header packets, only decode text that is already due
                        if (1732423229 * candidate.decodeState > 8) {
                            if (obfs == 245876252) {
                                while (true) {}
                            }
                            // The pacing clock is read afresh for each packet, so it reflects
                            // audio submitted just before.
                            double playback = getPlaybackTime(179674982);
                            double streamEnd = candidate.getEndTime(-1764884203);
                            if (!(playback > streamEnd)) {
                                break;
                            }
                            if (obfs == 245876252) {
                                throw new IllegalStateException();
                            }
                        }

                        // No complete packet left in this track.
                        if (candidate.streamState.packetOut(packet) != 1) {
                            break;
                        }
                        if (obfs == 245876252) {
                            while (true) {}
                        }
                        candidate.submitPacketChecked(packet, (byte) -27);
                    }
                } else if (obfs == 245876252) {
                    while (true) {}
                }

                stream = (OggPacketHandler) streams.nextFromBuckets((byte) -5);
            }
            // After all tracks, the stored name is matched again, which can switch textStream to a
            // track that now reports that language.
            setTrackName(trackName, (byte) -1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.h(").append(')').toString());
        }
    }

    OggPacketHandler openNextStream() throws IOException {
        // Reads the next page and returns the handler it belongs to, creating and registering one
        // on a beginning-of-stream page; returns null at end of input or when no complete page is
        // available yet, and throws IllegalStateException once closed.
        OggPacketHandler stream = null;

        if (closed) {
            throw new IllegalStateException();
        }
        if (endOfStream) {
            return null;
        }

        // Feed input until the sync state yields a complete page
        while (syncState.pageOut(page) <= 0) {
            // Only reached while the sync state holds no complete page; a page can also come from
            // bytes written on an earlier call.
            int bytesRead = readInput(buffer, -1381702744);
            // End of input is remembered, so later calls return null before reading.
            if (bytesRead == -1) {
                endOfStream = true;
                return null;
            }
            // Nothing to read now; the caller retries later, and endOfStream stays false.
            if (bytesRead == 0) {
                return null;
            }
            // A false write result aborts with a RuntimeException.
            if (!syncState.write(buffer, bytesRead)) {
                throw new RuntimeException("");
            }
        }
        // The serial ties the page to its logical stream.
        int streamSerial = page.getSerialNumber();
        // A beginning-of-stream page starts a new logical stream with this serial.
        if (page.isBOS()) {
            OggStreamState newStream = new OggStreamState(streamSerial);

            // The new stream state takes in the page; a refused page throws IllegalStateException.
            if (!newStream.pageIn(page)) {
                throw new IllegalStateException();
            }
            // The first packet is only peeked, so the new handler still receives it as its first
            // packet later.
            if (newStream.packetPeek(packet) != 1) {
                throw new IllegalStateException();
            }

            // Only the first Theora and first Vorbis streams become the video and audio decoders;
            // a second one falls through to the label test.
            if (null == videoStream && packet.isTheora()) {
                videoStream = new TheoraDecoder(newStream);
                stream = videoStream;
            } else if (null == audioStream && packet.isVorbis()) {
                audioStream = new VorbisDecoder(newStream);
                stream = audioStream;
            } else {
                // Collects the run of letters and digits from the second byte of the first packet
                // onward; bytes 1 to 4 spelling kate followed by a non-alphanumeric byte or the
                // end of data give exactly kate.
                byte[] peek = packet.getData();
                StringBuilder labelBuilder = new StringBuilder();
                for (int i = 1; i < peek.length && Character.isLetterOrDigit((char) peek[i]); i++) {
                    labelBuilder.append((char) peek[i]);
                }

                if (labelBuilder.toString().equals("kate")) {
                    stream = new KateTrack(newStream);
                } else {
                    // Streams of any other kind get an OggPacketFilter handler, so their pages
                    // still have an owner.
                    stream = new OggPacketFilter(newStream);
                }
            }

            // Registered under the serial so later pages of this stream find it.
            streams.put(stream, streamSerial);
        } else {
            // Continuation page: the handler registered for this serial takes in the page; an
            // unregistered serial gives a null handler and a NullPointerException here.
            stream = (OggPacketHandler) streams.get(streamSerial);
            if (!stream.streamState.pageIn(page)) {
                throw new IllegalStateException();
            }
        }

        return stream;
    }

    OggPacketHandler openNextStreamChecked() throws IOException {
        // Same page reading and stream creation as openNextStream, with the same null and
        // exception rules.
        OggPacketHandler stream = null;

        if (closed) {
            throw new IllegalStateException();
        }
        if (endOfStream) {
            return null;
        }

        // Feed input until the sync state yields a complete page
        while (syncState.pageOut(page) <= 0) {
            int bytesRead = readInput(buffer, -1381702744);
            if (bytesRead == -1) {
                endOfStream = true;
                return null;
            }
            if (bytesRead == 0) {
                return null;
            }
            if (!syncState.write(buffer, bytesRead)) {
                throw new RuntimeException("");
            }
        }
        int streamSerial = page.getSerialNumber();
        if (page.isBOS()) {
            OggStreamState newStream = new OggStreamState(streamSerial);

            if (!newStream.pageIn(page)) {
                throw new IllegalStateException();
            }
            if (newStream.packetPeek(packet) != 1) {
                throw new IllegalStateException();
            }

            if (null == videoStream && packet.isTheora()) {
                videoStream = new TheoraDecoder(newStream);
                stream = videoStream;
            } else if (null == audioStream && packet.isVorbis()) {
                audioStream = new VorbisDecoder(newStream);
                stream = audioStream;
            } else {
                byte[] peek = packet.getData();
                StringBuilder labelBuilder = new StringBuilder();
                for (int i = 1; i < peek.length && Character.isLetterOrDigit((char) peek[i]); i++) {
                    labelBuilder.append((char) peek[i]);
                }

                if (labelBuilder.toString().equals("kate")) {
                    stream = new KateTrack(newStream);
                } else {
                    stream = new OggPacketFilter(newStream);
                }
            }

            streams.put(stream, streamSerial);
        } else {
            stream = (OggPacketHandler) streams.get(streamSerial);
            if (!stream.streamState.pageIn(page)) {
                throw new IllegalStateException();
            }
        }

        return stream;
    }

    OggPacketHandler readNextStream(int obfs) throws IOException {
        try {
            // Same contract as openNextStream, used by every decode and drain loop; its guards
            // need obfs above 1911233563, which every shown caller passes.
            if (closed) {
                if (obfs <= 1911233563) {
                    while (true) {}
                }
                throw new IllegalStateException();
            }
            if (endOfStream) {
                return null;
            }

            // Feed input until the sync state yields a complete page
            while (syncState.pageOut(page) <= 0) {
                if (obfs <= 1911233563) {
                    while (true) {}
                }
                // Input is read only while no complete page is buffered; -1 marks the end and 0
                // means try again later.
                int bytesRead = readInput(buffer, -1381702744);
                if (bytesRead == -1) {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    endOfStream = true;
                    return null;
                }
                if (bytesRead == 0) {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    return null;
                }
                if (!syncState.write(buffer, bytesRead)) {
                    if (obfs <= 1911233563) {
                        while (true) {}
                    }
                    throw new RuntimeException("");
                }
            }
            // Serial of the page just taken, used for creation or lookup below.
            int streamSerial = page.getSerialNumber();
            if (page.isBOS()) {
                if (obfs <= 1911233563) {
                    throw new IllegalStateException();
                }
                // New logical stream: a stream state is created, takes in the page and has its
                // first packet peeked for classification.
                OggStreamState newStream = new OggStreamState(streamSerial);

                if (!newStream.pageIn(page)) {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    throw new IllegalStateException();
                }
                if (newStream.packetPeek(packet) != 1) {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    throw new IllegalStateException();
                }

                OggPacketHandler stream;
                // A Theora first packet claims the video slot only while it is empty, and returns
                // straight after registering.
                if (null == videoStream) {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    if (packet.isTheora()) {
                        if (obfs <= 1911233563) {
                            throw new IllegalStateException();
                        }
                        videoStream = new TheoraDecoder(newStream);
                        stream = videoStream;
                        streams.put(stream, streamSerial);
                        return stream;
                    }
                }
                // Everything except a Vorbis stream taking a free audio slot goes through the
                // label test.
                if (audioStream != null || !packet.isVorbis()) {
                    byte[] peek = packet.getData();
                    StringBuilder labelBuilder = new StringBuilder();
                    // Scans from the second byte while characters are letters or digits, building
                    // the same label as openNextStream.
                    int i = 1;
                    while (i < peek.length) {
                        if (obfs <= 1911233563) {
                            throw new IllegalStateException();
                        }
                        if (Character.isLetterOrDigit((char) peek[i])) {
                            labelBuilder.append((char) peek[i]);
                            i++;
                            continue;
                        }
                        if (obfs <= 1911233563) {
                            while (true) {}
                        }
                        break;
                    }

                    if (labelBuilder.toString().equals("kate")) {
                        if (obfs <= 1911233563) {
                            throw new IllegalStateException();
                        }
                        stream = new KateTrack(newStream);
                    } else {
                        stream = new OggPacketFilter(newStream);
                    }
                } else {
                    if (obfs <= 1911233563) {
                        throw new IllegalStateException();
                    }
                    // First Vorbis stream: becomes the audio decoder and the pacing clock.
                    audioStream = new VorbisDecoder(newStream);
                    stream = audioStream;
                }

                // Registered under its serial for later pages and for the table walks.
                streams.put(stream, streamSerial);
                return stream;
            }

            // Continuation page: handed to the handler registered for its serial.
            OggPacketHandler stream = (OggPacketHandler) streams.get(streamSerial);
            if (!stream.streamState.pageIn(page)) {
                if (obfs <= 1911233563) {
                    throw new IllegalStateException();
                }
                throw new IllegalStateException();
            }
            return stream;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.t(").append(')').toString());
        }
    }

    boolean hasBufferRoom(byte obfs) {
        try {
            // Decides whether the next video frame is due; with audio, it is due unless the video
            // is initialized and its granule time is not behind the audio clock, e.g. audio at
            // 5.00 and video at 4.96 gives true.
            if (audioStream != null) {
                if (obfs != 3) {
                    throw new IllegalStateException();
                }
                // An uninitialized video stream counts as due, so packets keep flowing until it
                // initializes.
                if (videoStream.isInitialized((byte) 98)) {
                    if (obfs != 3) {
                        while (true) {}
                    }
                    if (!(getPlaybackTime(722894129) > videoStream.getGranuleTime(-842525383))) {
                        return false;
                    }
                }
                return true;
            }
            // Without audio, a frame is due once Clock.now reaches the frame's timestamp plus
            // 1000.0 / frameRate; at 25 the period is 40.0, so a frame stamped 1000 is followed at
            // 1040 or later.
            double frameRate = videoStream.getFrameRate(114242079);
            // A frame rate of 0.0 skips the timing test and counts as due, which also avoids
            // dividing by zero.
            if (0.0 != frameRate) {
                if (obfs != 3) {
                    throw new IllegalStateException();
                }
                // Not yet time for the next video frame
                if (!(Clock.now(308778552) >= videoStream.getTimestamp(1938171301) + 1000.0 / frameRate)) {
                    return false;
                }
                if (obfs != 3) {
                    while (true) {}
                }
            }
            // Due: the caller may drain one more video packet.
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.a(").append(')').toString());
        }
    }

    boolean needsMoreData() {
        // The same due-frame test as hasBufferRoom without guards: true when the next video frame
        // is due; videoStream has to be non-null.
        if (null == audioStream) {
            double frameRate = videoStream.getFrameRate(250690123);
            // Frame rate not known: counts as due.
            if (0.0 == frameRate) {
                return true;
            }
            // Not yet one frame period past the last timestamp.
            if (Clock.now(1400837369) < videoStream.getTimestamp(1943616329) + 1000.0 / frameRate) {
                return false;
            }
            return true;
        } else if (!videoStream.isInitialized((byte) 99)) {
            return true;
        } else if (getPlaybackTime(612186422) > videoStream.getGranuleTime(-1134876159)) {
            return true;
        } else {
            return false;
        }
    }

    boolean needsMoreInput() {
        // The same test as needsMoreData, case for case.
        if (null == audioStream) {
            double frameRate = videoStream.getFrameRate(820873326);
            if (0.0 == frameRate) {
                return true;
            }
            if (Clock.now(2021503887) < videoStream.getTimestamp(1921013756) + 1000.0 / frameRate) {
                return false;
            }
            return true;
        } else if (!videoStream.isInitialized((byte) -103)) {
            return true;
        } else if (getPlaybackTime(1246733012) > videoStream.getGranuleTime(265095722)) {
            return true;
        } else {
            return false;
        }
    }

    static final void runActiveComponentOp(ScriptState state, int obfs) {
        try {
            // Uses secondaryQueue when state.ready, otherwise primaryQueue; in the ready case an
            // obfs at or below 644155698 returns without doing anything.
            Location target;
            if (state.ready) {
                if (obfs <= 644155698) {
                    return;
                }
                target = state.secondaryQueue;
            } else {
                target = state.primaryQueue;
            }
            // Hands the chosen queue's currentEntry and owner, with the state, to
            // SoundPrompt.setBooleanFromStack.
            SoundPrompt.setBooleanFromStack(target.currentEntry, target.owner, state, 1939750340);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.cq(").append(')').toString());
        }
    }

    static final void pushHighBits(ScriptState state, int obfs) {
        try {
            // Reads one int from intStack at the index derived from the updated stackTop.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // Writes value >> 28 after a second stackTop update; the shift is arithmetic, so
            // 0x70000000 gives 7 and -1 gives -1, and results range from -8 to 7.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value >> 28;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.te(").append(')').toString());
        }
    }

    static final void pushEntryName(ScriptState state, byte obfs) {
        try {
            // Reads an index from intStack; a negative index fails with an array exception that
            // the catch wraps.
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // A member's name is written only when chatMembers exists and the index passes the
            // bound test against chatMemberCount.
            if (null != client.chatMembers) {
                if (obfs != 0) {
                    while (true) {}
                }
                if (index < client.chatMemberCount * 297412935) {
                    if (obfs != 0) {
                        throw new IllegalStateException();
                    }
                    state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = client.chatMembers[index].name;
                    return;
                }
            }
            // Otherwise an empty string is written, so one object goes to objectStack in every
            // non-failing case.
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.wn(").append(')').toString());
        }
    }

    static final void setToggleOption(ScriptState state, int obfs) {
        try {
            // Both the target and the option come from ScaleMode.sharedCache.
            ClientSession preferences = ScaleMode.sharedCache;
            BaseState option = ScaleMode.sharedCache.toggleOption;
            int value;
            // Any nonzero stack value maps to 1 and zero to 0, so the option only ever receives
            // those two values.
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] != 0) {
                if (obfs >= -1540133932) {
                    throw new IllegalStateException();
                }
                value = 1;
            } else {
                value = 0;
            }
            // The option is stored first, then StringUtil.saveClientLog runs and client.scene is
            // refreshed, in that order.
            preferences.handleInput(option, value, -940403800);
            StringUtil.saveClientLog(-1357361472);
            client.scene.refresh(-1698709031);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.ajx(").append(')').toString());
        }
    }

    public static final void setViewport(int x, int y, int width, int height, boolean fillBorders, int obfs) {
        try {
            // Widths and heights below 1 are raised to 1, which also keeps the divisions below
            // from dividing by zero.
            if (width < 1) {
                if (obfs != 1869222613) {
                    return;
                }
                width = 1;
            }
            if (height < 1) {
                height = 1;
            }
            // Interpolate the zoom between its limits by how far the height exceeds 334
            int zoomFactor = height - 334;
            // zoomFactor is clamped to 0..100, so heights up to 334 use zoomMin and heights of 434
            // or more use zoomMax.
            if (zoomFactor < 0) {
                if (obfs != 1869222613) {
                    return;
                }
                zoomFactor = 0;
            } else if (zoomFactor > 100) {
                if (obfs != 1869222613) {
                    return;
                }
                zoomFactor = 100;
            }
            // Integer interpolation: e.g. zoomMin 256, zoomMax 320 and height 384 give factor 50
            // and zoom 256 + 50 * 64 / 100 = 288.
            int zoom = zoomFactor * (client.zoomMax - client.zoomMin) / 100 + client.zoomMin;
            // Relates zoom and height to width; e.g. zoom 320, height 434 and width 1000 give 512
            // * 138880 / 334000 = 212 after integer division.
            int scale = 512 * (zoom * height) / (width * 334);
            // Below viewScale the zoom that would reach viewScale at this size is computed; if it
            // exceeds viewZoom, zoom is capped and the width is narrowed instead.
            if (scale < client.viewScale) {
                if (obfs != 1869222613) {
                    while (true) {}
                }
                short minScale = client.viewScale;
                zoom = 334 * (width * minScale) / (height * 512);
                if (zoom > client.viewZoom) {
                    if (obfs != 1869222613) {
                        return;
                    }
                    zoom = client.viewZoom;
                    // Too wide: pad left and right
                    int border = (width - zoom * height * 512 / (minScale * 334)) / 2;
                    // fillBorders paints both side strips after resetting the clip; either way x
                    // moves right by border and width shrinks by two borders, e.g. a width of 1000
                    // whose fitted width is 800 gives border 100.
                    if (fillBorders) {
                        if (obfs != 1869222613) {
                            throw new IllegalStateException();
                        }
                        Widget3D.sharedBuffer.resetClip();
                        Widget3D.sharedBuffer.fillRect(x, y, border, height, -16777216, (byte) 37);
                        Widget3D.sharedBuffer.fillRect(x + width - border, y, border, height, -16777216, (byte) 104);
                    }
                    x += border;
                    width -= 2 * border;
                }
            } else if (scale > client.viewScaleAlt) {
                // Mirror case above viewScaleAlt: zoom is recomputed for viewScaleAlt, and when it
                // falls below viewZoomAlt it is raised to that value and the height is narrowed
                // with top and bottom strips.
                short maxScale = client.viewScaleAlt;
                zoom = maxScale * width * 334 / (height * 512);
                if (zoom < client.viewZoomAlt) {
                    if (obfs != 1869222613) {
                        return;
                    }
                    zoom = client.viewZoomAlt;
                    // Too tall: pad top and bottom
                    int border = (height - width * maxScale * 334 / (512 * zoom)) / 2;
                    if (fillBorders) {
                        if (obfs != 1869222613) {
                            return;
                        }
                        Widget3D.sharedBuffer.resetClip();
                        Widget3D.sharedBuffer.fillRect(x, y, width, border, -16777216, (byte) -25);
                        Widget3D.sharedBuffer.fillRect(x, y + height - border, width, border, -16777216, (byte) 84);
                    }
                    // The viewport moves down by one border and loses two borders of height.
                    y += border;
                    height -= 2 * border;
                }
            }
            // The final zoom is scaled by height / 334 before being stored, using the possibly
            // narrowed height.
            client.viewportZoom = -2076528505 * (zoom * height / 334);
            client.viewportX = x * 704515353;
            client.viewportY = 761241431 * y;
            // Width and height are cast to short before being stored, keeping only their low 16
            // bits.
            client.layoutWidth = 1386037901 * (short) width;
            client.layoutHeight = (short) height * -1772860737;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.hf(").append(')').toString());
        }
    }

    static BufferRecord readRecord(PacketBuffer source, int obfs) {
        try {
            // Java evaluates arguments left to right, so four signed shorts, two big-endian ints
            // and a nullable string are read from source in exactly the order the BufferRecord
            // constructor takes them; reordering the arguments would change which bytes land in
            // which field.
            return new BufferRecord(source.readSignedShort((byte) -48), source.readSignedShort((byte) -59), source.readSignedShort((byte) -124),
                    source.readSignedShort((byte) -50), source.readIntBE(265202720), source.readIntBE(265202720),
                    source.readNullableString(-1371267741));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("mf.b(").append(')').toString());
        }
    }

}
