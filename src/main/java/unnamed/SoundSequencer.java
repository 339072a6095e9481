/*
 * Plays back a frame sequence taken from an ObjectDefinition7 that the static provider looks up by
 * id, and feeds the current frame to a Model2 for drawing. setSequence and its variants choose the
 * definition and reset the playback state. advance then spends time steps on the pending delay
 * first and then on the per-frame durations in modelColours, wrapping over the trailing loop
 * section counted by ambientLight. Each state change ends in updateOutputs, which resets the
 * RenderSlot channels, so canAdvance and its twins must resolve them again before any render
 * method draws. Three static helpers at the end work on a ScriptState stack and a shared buffer.
 */
package unnamed;

/**
 * Each instance owns a primary RenderSlot and, when built dual, a secondary one; the playback
 * fields are package-visible so the static renderPair helpers can read two instances directly.
 */
public class SoundSequencer {

    /**
     * Set by advance when the loop limit is reached or a wrap leaves the frame index out of range;
     * cleared by setSequence and by the restart and reset methods.
     */
    boolean finished;

    /**
     * Returns true when steps crossed at least one frame boundary, took the long-jump path, or the
     * definition's blocksProjectiles flag or ObjectDefinition7.verbose is set. It returns false
     * with no sequence, with zero steps, or while the pending delay soaks up all of the steps.
     */
    public final boolean advance(int steps, int guard) {
        try {
            if (sequence == null) return false;
            if (guard >= 352656074) throw new IllegalStateException(); // wrong check value
            if (steps == 0) return false;

            // A pending delay is paid before any frame moves. For example, with a delay of 5, 3
            // steps leave a delay of 2 and return false, while 8 steps clear the delay, carry 3
            // steps onward and enter the current frame through onFrameEnter.
            if (delayTicks * -1695200129 > 0) {
                if (delayTicks * -1695200129 >= steps) {
                    delayTicks -= steps * 1074688895;
                    return false;
                }
                steps -= delayTicks * -1695200129;
                delayTicks = 0;
                onFrameEnter(sequence, -1693441993 * sequenceIndex, 328545826);
            }

            // Adds the time already spent in the current frame, so the loops below measure from
            // the start of that frame and not from the caller's position.
            int remaining = steps + frameOffset * 634577041;
            // Starts as true whenever the definition or the global verbose flag asks for a report,
            // even if no frame changes.
            boolean advanced = sequence.blocksProjectiles | ObjectDefinition7.verbose;

            // This long-jump path runs only for jumps over 100 steps on a sequence with a trailing
            // loop section. It walks to the start of that section and then skips whole repeats
            // with division and modulo instead of stepping frame by frame.
            if (remaining > 100 && sequence.ambientLight * 112916081 > 0) {
                // limit is the first index of the loop section. For example, 6 frames with a
                // 2-frame section give a limit of 4.
                int limit = sequence.modelIds.length - sequence.ambientLight * 112916081;
                // The strict greater-than keeps playback in a frame whose duration exactly equals
                // what remains, and the same rule holds in the main loop below.
                while (sequenceIndex * -1693441993 < limit && remaining > sequence.modelColours[-1693441993 * sequenceIndex]) {
                    remaining -= sequence.modelColours[-1693441993 * sequenceIndex];
                    sequenceIndex -= 256273017;
                }
                // Repeats are folded only once the walk has reached the loop section. If the
                // remaining time ran out earlier, it is left for the main loop.
                if (sequenceIndex * -1693441993 >= limit) {
                    // Sums the durations of the loop section. With section durations 10 and 20 the
                    // total is 30, so 95 remaining steps fold to 5.
                    int total = 0;
                    for (int index = limit; index < sequence.modelIds.length; index++) {
                        total += sequence.modelColours[index];
                    }
                    // Only play mode 0 counts repeats. For the example above it adds 95 / 30 = 3
                    // to loopCount, and a section whose durations sum to zero makes this division
                    // throw ArithmeticException.
                    if (playMode * 849570883 == 0) {
                        loopCount += remaining / total * 456918945;
                    }
                    remaining %= total;
                }
                // Derives the companion frame index from the current one. It is handed to
                // tryResolveGuarded together with sequenceIndex.
                frameIndex = 858088131 + sequenceIndex * -426731547;
                // When the companion index runs past the last frame, it wraps back by the
                // loop-section length. With no section, it goes to frame 0 if looping is set. Any
                // index still out of range becomes the same no-frame value that setSequence uses.
                if (frameIndex * 1629806059 >= sequence.modelIds.length) {
                    if (sequence.ambientLight * 112916081 == -1) {
                        if (looping) frameIndex = 0;
                        else frameIndex -= sequence.ambientLight * -736757229;
                    } else {
                        frameIndex -= sequence.ambientLight * -736757229;
                    }
                    if (frameIndex * 1629806059 < 0 || frameIndex * 1629806059 >= sequence.modelIds.length) frameIndex = -858088131;
                }
                advanced = true;
            }

            // Steps one frame at a time while the remaining time exceeds the current frame's
            // duration. For example, with durations 3, 4 and 5 at index 0 and 7 remaining, it
            // subtracts 3, moves to index 1 and stops there with 4 left.
            while (remaining > sequence.modelColours[-1693441993 * sequenceIndex]) {
                advanced = true;
                // The index is stepped first, so the subtraction reads the duration of the frame
                // just left, at the new index minus one.
                remaining -= sequence.modelColours[(sequenceIndex -= 256273017) * -1693441993 - 1];
                // Past the last frame, a loop section sends playback back by its length unless
                // play mode is 2. In mode 0 that wrap also adds one to loopCount.
                if (sequenceIndex * -1693441993 >= sequence.modelIds.length) {
                    if (-1 != sequence.ambientLight * 112916081 && 2 != playMode * 849570883) {
                        sequenceIndex -= sequence.ambientLight * 1706080919;
                        if (playMode * 849570883 == 0) loopCount += 456918945;
                    }
                    // When loopCount reaches the definition's resizeX, playback stops and is
                    // marked finished, and the index is left where the last step put it.
                    if (loopCount * 666606689 >= sequence.resizeX * 996866689) {
                        finished = true;
                        break;
                    }
                    // With no loop section, or in mode 2, the index stays past the end and
                    // playback finishes. For example, 3 frames of duration 2 at index 2 with 3
                    // remaining step to index 3 and stop.
                    if (sequenceIndex * -1693441993 < 0 || sequenceIndex * -1693441993 >= sequence.modelIds.length) {
                        finished = true;
                        break;
                    }
                }
                // Each frame reached is announced before the companion index is recomputed for it.
                onFrameEnter(sequence, -1693441993 * sequenceIndex, 328545826);
                frameIndex = 858088131 + sequenceIndex * -426731547;
                if (frameIndex * 1629806059 >= sequence.modelIds.length) {
                    if (-1 == sequence.ambientLight * 112916081) {
                        if (looping) frameIndex = 0;
                        else frameIndex -= -736757229 * sequence.ambientLight;
                    } else {
                        frameIndex -= -736757229 * sequence.ambientLight;
                    }
                    if (frameIndex * 1629806059 < 0 || frameIndex * 1629806059 >= sequence.modelIds.length) frameIndex = -858088131;
                }
            }

            // Whatever is left becomes the offset into the current frame, so the next call resumes
            // mid-frame.
            frameOffset = remaining * 1756160113;
            // Resets the channel slots only when something changed, so that the next canAdvance
            // resolves the new frame.
            if (advanced) updateOutputs((byte) 23);
            return advanced;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.k()");
        }
    }

    /**
     * Copies the other sequencer's playback position and its definition reference. The dual flag
     * is kept only when this instance has its own secondary slot, which the copyState, cloneFrom,
     * copyAll and copyFromOther variants do not check. playMode and looping are not copied.
     */
    public final void copyFrom(SoundSequencer other, int guard) {
        try {
            sequence = other.sequence;
            finished = other.finished;
            dualChannel = other.dualChannel && secondaryChannel != null;
            delayTicks = other.delayTicks * 1;
            loopCount = 1 * other.loopCount;
            sequenceIndex = 1 * other.sequenceIndex;
            frameIndex = other.frameIndex * 1;
            frameOffset = 1 * other.frameOffset;
            // The copied indices may point at a different frame than the slots hold, so the slots
            // are reset.
            updateOutputs((byte) -80);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.t()");
        }
    }

    public static final int FLAG_PRIMARY = 1;

    /** The sequence loader every sequencer reads its definitions and frame sets from (FadeOverlay.setRenderer sets it). */
    static ClientUtil provider;

    /**
     * The definition being played, or null when idle. modelIds holds the primary frames,
     * modelColours the per-frame durations, textureIds the secondary frames, ambientLight the
     * loop-section length (-1 for none) and resizeX the loop limit.
     */
    ObjectDefinition7 sequence;

    /**
     * Starts id at once in mode 0, from the first frame and without looping.
     */
    public final void play(int id) {
        playInternal(id, 0, 0, false, 206080973);
    }

    /**
     * Resolves the primary slot for the current and companion frame indices against modelIds. The
     * secondary slot is tried only after the primary succeeds, and only for a dual sequencer whose
     * definition has textureIds. The result reports the primary slot alone.
     */
    final boolean syncOutputs() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1368815373);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1259561643);
        }
        return resolved;
    }

    /**
     * Gives the playing definition's id from resourceFlags, or -1 when idle. Because setSequence
     * treats -1 as stop, asking an idle sequencer to stop returns early.
     */
    public final int getSequenceId(int guard) {
        try {
            return sequence != null ? 525204195 * sequence.resourceFlags : -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.h()");
        }
    }

    /**
     * Delegates to playInternal with zero delay, mode 0 and no random start.
     */
    public final void startWithDelay(int id, int delay) {
        try {
            playInternal(id, 0, 0, false, 1343591063);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.a()");
        }
    }

    /**
     * Time already spent inside the current frame. advance sets it to the leftover after the last
     * boundary, and a random start picks it below the frame's duration.
     */
    int frameOffset;

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Like play, but with randomize set it starts on a random frame at a random offset.
     */
    public final void playRandomized(int id, boolean randomize, byte guard) {
        try {
            playInternal(id, 0, 0, randomize, -427656956);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.z()");
        }
    }

    /**
     * The only entry point shown that passes a looping choice on to setSequence.
     */
    public final void playWithOptions(int id, boolean randomize, boolean loop, byte guard) {
        try {
            setSequence(id, 0, 0, randomize, loop, (byte) 17);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.b()");
        }
    }

    public static final int FLAG_NONE = 0;

    /**
     * Empty hook, called when playback lands on a frame. That happens in setSequence when there is
     * no delay, when advance uses up a delay, at each step advance takes, and on a restart.
     */
    void onFrameEnter(ObjectDefinition7 def, int index, int guard) {
    }

    /**
     * Steps still to wait before the first frame starts. advance uses it up first, and the
     * readiness checks subtract it from the position asked about.
     */
    int delayTicks;

    /**
     * Switches to the definition with the given id, or clears it for id -1. Asking for the id
     * already playing does nothing and keeps the current position.
     */
    final void setSequence(int id, int delay, int mode, boolean randomize, boolean loop, byte guard) {
        try {
            if (id == getSequenceId(-1950768110)) return;
            if (guard >= 28) return; // wrong check value
            if (id != -1) {
                if (sequence != null && sequence.resourceFlags * 525204195 == id) {
                    if (0 == 85421851 * sequence.rotationOffset) return;
                } else {
                    // Loads the definition through the static provider, which must be set before
                    // the first call.
                    sequence = SoundSequencer.provider.lookup(id, -563646600);
                }
                // A new start clears the loop count and takes the caller's delay, play mode and
                // looping choice.
                loopCount = 0;
                delayTicks = delay * 1074688895;
                playMode = 21708907 * mode;
                looping = loop;
                // A random start picks the frame and then an offset within that frame. For
                // example, 4 frames and a draw of 0.6 give index 2, and a duration of 10 with a
                // draw of 0.35 gives offset 3.
                if (randomize) {
                    sequenceIndex = (int) (Math.random() * sequence.modelIds.length) * -256273017;
                    frameOffset = (int) (Math.random() * sequence.modelColours[-1693441993 * sequenceIndex]) * 1756160113;
                } else {
                    sequenceIndex = 0;
                    frameOffset = 0;
                }
                // A single-frame sequence has no valid companion index here, so it takes the
                // no-frame value.
                frameIndex = -426731547 * sequenceIndex + 858088131;
                if (frameIndex * 1629806059 < 0 || frameIndex * 1629806059 >= sequence.modelIds.length) frameIndex = -858088131;
                // With a delay pending, entering the first frame is left to advance, which calls
                // onFrameEnter when the delay runs out.
                if (delayTicks * -1695200129 == 0) onFrameEnter(sequence, -1693441993 * sequenceIndex, 328545826);
                finished = false;
            } else {
                sequence = null;
            }
            // Runs after a clear as well as a start, so stale slot contents never outlive the old
            // definition.
            updateOutputs((byte) 23);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.n()");
        }
    }

    int loopCount;
    int frameIndex;

    /**
     * Has the same behaviour as setSequence but without the guard check or the exception wrapping.
     */
    final void setSequenceQuiet(int id, int delay, int mode, boolean randomize, boolean loop) {
        if (id == getSequenceId(-444804071)) return;
        if (id != -1) {
            if (sequence != null && sequence.resourceFlags * 525204195 == id) {
                if (0 == 85421851 * sequence.rotationOffset) return;
            } else {
                sequence = SoundSequencer.provider.lookup(id, -566001834);
            }
            loopCount = 0;
            delayTicks = delay * 1074688895;
            playMode = 21708907 * mode;
            looping = loop;
            if (randomize) {
                sequenceIndex = (int) (Math.random() * sequence.modelIds.length) * -256273017;
                frameOffset = (int) (Math.random() * sequence.modelColours[-1693441993 * sequenceIndex]) * 1756160113;
            } else {
                sequenceIndex = 0;
                frameOffset = 0;
            }
            frameIndex = -426731547 * sequenceIndex + 858088131;
            if (frameIndex * 1629806059 < 0 || frameIndex * 1629806059 >= sequence.modelIds.length) frameIndex = -858088131;
            if (delayTicks * -1695200129 == 0) onFrameEnter(sequence, -1693441993 * sequenceIndex, 328545826);
            finished = false;
        } else {
            sequence = null;
        }
        updateOutputs((byte) -26);
    }

    /**
     * Index of the current frame in modelIds and modelColours. It can sit at the frame count after
     * advance finishes playback.
     */
    int sequenceIndex;
    /**
     * Null unless the constructor was asked for two channels.
     */
    final RenderSlot secondaryChannel;

    public final int getDelay(byte guard) {
        try {
            return delayTicks * -1695200129;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.m()");
        }
    }

    /**
     * True when the position, minus the pending delay, would carry past the current frame's
     * duration, or when the definition's blocksProjectiles flag is set. For example, with a delay
     * of 2 and position 5 the result is 3, and at offset 4 in a frame of duration 6 the sum 7 is
     * over 6. A position at or below the delay gives false.
     */
    public final boolean isReadyAt(int pos) {
        int delay = pos - delayTicks * -1695200129;
        if (sequence == null | delay <= 0) return false;
        return sequence.blocksProjectiles | frameOffset * 634577041 + delay > sequence.modelColours[sequenceIndex * -1693441993];
    }

    public static final int FLAG_SECONDARY = 2;
    final RenderSlot primaryChannel;

    /**
     * Play mode: 0 counts loop wraps toward resizeX, and 2 stops at the end instead of wrapping.
     */
    int playMode;

    /**
     * Returns the OR of the resolved slots' flags, or 0 when the primary slot cannot be resolved.
     * Secondary flags are added only for a dual sequencer with textureIds.
     */
    public final int getFlags(int guard) {
        try {
            if (!canAdvance((byte) -88)) return 0;
            if (guard <= 1229412825) while (true) {} // wrong check value
            int flags = 0;
            if (canAdvance((byte) 36)) {
                flags |= 650240161 * primaryChannel.flags;
                if (dualChannel && sequence.textureIds != null) {
                    flags |= 650240161 * secondaryChannel.flags;
                }
            }
            return flags;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.d()");
        }
    }

    /**
     * Whether the secondary channel is resolved, reset and drawn next to the primary.
     */
    boolean dualChannel;

    /**
     * Draws the current frame through renderSegment, passing the resolved slot nodes, the offset
     * into the frame and the frame's duration. It does nothing when idle, when the definition has
     * no frames, or when the primary slot fails to resolve.
     */
    public final void render(Model2 model, int x, int guard) {
        try {
            if (null == sequence) return;
            if (null == sequence.modelIds) return;
            if (!canAdvance((byte) 110)) return;
            model.renderSegment(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, primaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, sequence.solid);
            if (dualChannel && guard >= -1407918858) while (true) {} // wrong check value
            // The secondary channel is drawn only once its slot reports loaded, so a partly
            // resolved secondary is skipped rather than drawn stale.
            if (dualChannel && null != sequence.textureIds) {
                if (secondaryChannel.loaded) {
                    model.renderSegment(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, -348274625 * secondaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, sequence.solid);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.w()");
        }
    }

    /**
     * Like render, but draws with a y position through renderWithMask and no mask. It reads
     * sequence.modelIds without an idle check.
     */
    public final void renderWithOffset(Model2 model, int x, int y, int guard) {
        try {
            if (null == sequence.modelIds) return;
            if (guard <= -2092276213) throw new IllegalStateException(); // wrong check value
            if (!canAdvance((byte) -34)) return;
            model.renderWithMask(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, -348274625 * primaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[-1693441993 * sequenceIndex], x, y, sequence.solid, null);
            if (dualChannel && sequence.textureIds != null) {
                if (secondaryChannel.loaded) {
                    model.renderWithMask(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, secondaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, y, sequence.solid, null);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.e()");
        }
    }

    /**
     * Draws only the base nodes of each resolved slot, with no frame offset or duration.
     */
    public final void renderLight(Model2 model, int guard) {
        try {
            if (null == sequence.modelIds) return;
            if (!canAdvance((byte) 10)) return;
            if (guard >= 744936571) throw new IllegalStateException(); // wrong check value
            model.renderBase(primaryChannel.node, -1376506365 * primaryChannel.nodeIndex);
            if (dualChannel && sequence.textureIds != null) {
                if (secondaryChannel.loaded) {
                    model.renderBase(secondaryChannel.node, -1376506365 * secondaryChannel.nodeIndex);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.g()");
        }
    }

    public final ObjectDefinition7 getSequence() {
        return sequence;
    }

    /**
     * True while a start delay is still pending.
     */
    public final boolean hasDelay(byte guard) {
        try {
            if (delayTicks * -1695200129 != 0 && guard == 0) throw new IllegalStateException(); // wrong check value
            return delayTicks * -1695200129 != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.u()");
        }
    }

    /**
     * Rewinds to the first frame with no delay.
     */
    public final void reset(int guard) {
        try {
            resetState(0, 630366424);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.s()");
        }
    }

    /**
     * Rewinds to frame 0 with the given delay and a zero loop count. A single-frame definition
     * gets the no-frame companion index. Unlike setSequence, it calls onFrameEnter even when a
     * delay is set.
     */
    public final void resetState(int delay, int guard) {
        try {
            sequenceIndex = 0;
            if (sequence.modelIds.length > 1 && guard <= 16711935) return; // wrong check value
            frameIndex = 858088131 * (sequence.modelIds.length > 1 ? 1 : -1);
            frameOffset = 0;
            finished = false;
            delayTicks = 1074688895 * delay;
            loopCount = 0;
            if (guard <= 16711935) while (true) {} // wrong check value
            if (sequence != null & null != sequence.modelIds) {
                onFrameEnter(sequence, sequenceIndex * -1693441993, 328545826);
                updateOutputs((byte) -73);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.r()");
        }
    }

    /**
     * Starts id at once with no delay and no random start.
     */
    public final void playImmediate(int id) {
        playInternal(id, 0, 0, false, 1096505353);
    }

    /**
     * Gives the same test as isReadyAt, wrapped so that failures carry a tag.
     */
    public final boolean isFrameReady(int pos, short guard) {
        try {
            if (sequence == null) {
                if (guard >= 2047) throw new IllegalStateException(); // wrong check value
                return false;
            } else {
                int delay = pos - delayTicks * -1695200129;
                if (delay <= 0) {
                    if (guard >= 2047) throw new IllegalStateException(); // wrong check value
                    return false;
                }
                else return sequence.blocksProjectiles | frameOffset * 634577041 + delay > sequence.modelColours[sequenceIndex * -1693441993];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.o()");
        }
    }

    /**
     * Gives the same rewind as resetState without the guard argument, and the definition must be
     * non-null.
     */
    public final void restartAt(int delay) {
        sequenceIndex = 0;
        frameIndex = 858088131 * (sequence.modelIds.length > 1 ? 1 : -1);
        frameOffset = 0;
        finished = false;
        delayTicks = 1074688895 * delay;
        loopCount = 0;
        if (sequence != null & null != sequence.modelIds) {
            onFrameEnter(sequence, sequenceIndex * -1693441993, 328545826);
            updateOutputs((byte) 18);
        }
    }

    void onSequenceEnd(ObjectDefinition7 def, int guard) {
    }

    /**
     * Resolves the slots the same way as syncOutputs. Every render and flag method calls it first
     * and does nothing when it returns false.
     */
    final boolean canAdvance(byte guard) {
        try {
            if (sequence == null) return false;
            if (guard == 12) while (true) {} // wrong check value
            boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1464005311);
            if (resolved && dualChannel && null != sequence.textureIds) {
                secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1071707924);
            }
            return resolved;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.af()");
        }
    }

    /**
     * Rewinds to the first frame with no delay.
     */
    public final void resetAll() {
        resetState(0, 1556195205);
    }

    public final ObjectDefinition7 getCurrent(int guard) {
        try {
            return sequence;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.c()");
        }
    }

    void onSequenceStart(ObjectDefinition7 def, int guard) {
    }

    /**
     * Replaces the shared loader for every sequencer. Definitions already held keep the old
     * loader's objects.
     */
    public static void setProvider(ClientUtil provider) {
        SoundSequencer.provider = provider;
    }

    void onFrameAdvance(ObjectDefinition7 def, int guard) {
    }

    /**
     * Copies the playback state, dual flag included, from another sequencer. It shares the same
     * definition object.
     */
    public final void copyState(SoundSequencer other) {
        sequence = other.sequence;
        finished = other.finished;
        dualChannel = other.dualChannel;
        delayTicks = other.delayTicks * 1;
        loopCount = 1 * other.loopCount;
        sequenceIndex = 1 * other.sequenceIndex;
        frameIndex = other.frameIndex * 1;
        frameOffset = 1 * other.frameOffset;
        updateOutputs((byte) 12);
    }

    /**
     * Starts id after the given delay, in mode 0.
     */
    public final void playAtOffset(int id, int delay, int guard) {
        try {
            playInternal(id, delay, 0, false, 493349223);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.l()");
        }
    }

    public final void cloneFrom(SoundSequencer other) {
        sequence = other.sequence;
        finished = other.finished;
        dualChannel = other.dualChannel;
        delayTicks = other.delayTicks * 1;
        loopCount = 1 * other.loopCount;
        sequenceIndex = 1 * other.sequenceIndex;
        frameIndex = other.frameIndex * 1;
        frameOffset = 1 * other.frameOffset;
        updateOutputs((byte) -119);
    }

    public final boolean hasSequence() {
        return sequence != null;
    }

    /**
     * Resets the slots just as updateOutputs does, but without the guard check or the wrapping.
     */
    final void resetOutputs() {
        primaryChannel.reset(-1376945325);
        if (dualChannel) {
            secondaryChannel.reset(-1079815834);
        }
    }

    public final ObjectDefinition7 getSequenceHandle() {
        return sequence;
    }

    public final int getRemainingDelay() {
        return -1695200129 * delayTicks;
    }

    /**
     * Restarts the loop count, so the resizeX limit in advance counts from zero again.
     */
    public final void clearCycles(int guard) {
        try {
            loopCount = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.x()");
        }
    }

    /**
     * Drops what the slots resolved, so the next canAdvance or sync call resolves them for the
     * current frame.
     */
    final void updateOutputs(byte guard) {
        try {
            primaryChannel.reset(-1440651464);
            if (dualChannel) {
                if (guard == 0) throw new IllegalStateException(); // wrong check value
                secondaryChannel.reset(-1466399850);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.ax()");
        }
    }

    /**
     * Starts id after the given delay; seekAndWait and seekFrom below do the same.
     */
    public final void seekTo(int id, int delay) {
        playInternal(id, delay, 0, false, -1850052704);
    }

    public final void seekAndWait(int id, int delay) {
        playInternal(id, delay, 0, false, -1201116766);
    }

    public final void seekFrom(int id, int delay) {
        playInternal(id, delay, 0, false, -320390851);
    }

    /**
     * Returns the same flag union as getFlags, with no guard argument.
     */
    public final int getActiveFlags() {
        if (!canAdvance((byte) -39)) return 0;
        int flags = 0;
        if (canAdvance((byte) 73)) {
            flags |= 650240161 * primaryChannel.flags;
            if (dualChannel && sequence.textureIds != null) {
                flags |= 650240161 * secondaryChannel.flags;
            }
        }
        return flags;
    }

    /**
     * Has the same behaviour as setSequenceQuiet.
     */
    final void setSequenceCached(int id, int delay, int mode, boolean randomize, boolean loop) {
        if (id == getSequenceId(-242972510)) return;
        if (id != -1) {
            if (sequence != null && sequence.resourceFlags * 525204195 == id) {
                if (0 == 85421851 * sequence.rotationOffset) return;
            } else {
                sequence = SoundSequencer.provider.lookup(id, -1094560359);
            }
            loopCount = 0;
            delayTicks = delay * 1074688895;
            playMode = 21708907 * mode;
            looping = loop;
            if (randomize) {
                sequenceIndex = (int) (Math.random() * sequence.modelIds.length) * -256273017;
                frameOffset = (int) (Math.random() * sequence.modelColours[-1693441993 * sequenceIndex]) * 1756160113;
            } else {
                sequenceIndex = 0;
                frameOffset = 0;
            }
            frameIndex = -426731547 * sequenceIndex + 858088131;
            if (frameIndex * 1629806059 < 0 || frameIndex * 1629806059 >= sequence.modelIds.length) frameIndex = -858088131;
            if (delayTicks * -1695200129 == 0) onFrameEnter(sequence, -1693441993 * sequenceIndex, 328545826);
            finished = false;
        } else {
            sequence = null;
        }
        updateOutputs((byte) 62);
    }

    public final void resetSilently() {
        resetState(0, 353553524);
    }

    public final int getDelayTicks() {
        return -1695200129 * delayTicks;
    }

    public final void clearLoops() {
        loopCount = 0;
    }

    public final int getActiveMask() {
        if (!canAdvance((byte) -48)) return 0;
        int flags = 0;
        if (canAdvance((byte) 44)) {
            flags |= 650240161 * primaryChannel.flags;
            if (dualChannel && sequence.textureIds != null) {
                flags |= 650240161 * secondaryChannel.flags;
            }
        }
        return flags;
    }

    /**
     * Returns the playing definition's id from resourceFlags, or -1 when idle, just as
     * getSequenceId does.
     */
    public final int getSequenceIndex() {
        return sequence != null ? 525204195 * sequence.resourceFlags : -1;
    }

    public final int getPlayingMask() {
        if (!canAdvance((byte) -14)) return 0;
        int flags = 0;
        if (canAdvance((byte) -1)) {
            flags |= 650240161 * primaryChannel.flags;
            if (dualChannel && sequence.textureIds != null) {
                flags |= 650240161 * secondaryChannel.flags;
            }
        }
        return flags;
    }

    public final boolean isDelayed() {
        return delayTicks * -1695200129 != 0;
    }

    /**
     * Consulted only when the companion index passes the end of a sequence with no loop section.
     * When set, it sends that index back to frame 0.
     */
    boolean looping;

    /**
     * Draws the current frame with a y position. drawFrameAlt and drawFrameBoth below have the
     * same body.
     */
    public final void drawFrame(Model2 model, int x, int y) {
        if (null == sequence.modelIds) return;
        if (!canAdvance((byte) 57)) return;
        model.renderWithMask(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, -348274625 * primaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[-1693441993 * sequenceIndex], x, y, sequence.solid, null);
        if (dualChannel && sequence.textureIds != null && secondaryChannel.loaded) {
            model.renderWithMask(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, secondaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, y, sequence.solid, null);
        }
    }

    public final void drawFrameAlt(Model2 model, int x, int y) {
        if (null == sequence.modelIds) return;
        if (!canAdvance((byte) -54)) return;
        model.renderWithMask(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, -348274625 * primaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[-1693441993 * sequenceIndex], x, y, sequence.solid, null);
        if (dualChannel && sequence.textureIds != null && secondaryChannel.loaded) {
            model.renderWithMask(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, secondaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, y, sequence.solid, null);
        }
    }

    public final void drawFrameBoth(Model2 model, int x, int y) {
        if (null == sequence.modelIds) return;
        if (!canAdvance((byte) -83)) return;
        model.renderWithMask(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, -348274625 * primaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[-1693441993 * sequenceIndex], x, y, sequence.solid, null);
        if (dualChannel && sequence.textureIds != null && secondaryChannel.loaded) {
            model.renderWithMask(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, secondaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, y, sequence.solid, null);
        }
    }

    /**
     * Like render, with an idle check and no guard argument.
     */
    public final void renderClipped(Model2 model, int x) {
        if (null == sequence) return;
        if (null == sequence.modelIds) return;
        if (!canAdvance((byte) 37)) return;
        model.renderSegment(primaryChannel.node, primaryChannel.nodeIndex * -1376506365, primaryChannel.altNode, primaryChannel.altIndex * -348274625, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, sequence.solid);
        if (dualChannel && null != sequence.textureIds && secondaryChannel.loaded) {
            model.renderSegment(secondaryChannel.node, secondaryChannel.nodeIndex * -1376506365, secondaryChannel.altNode, -348274625 * secondaryChannel.altIndex, frameOffset * 634577041, sequence.modelColours[sequenceIndex * -1693441993], x, sequence.solid);
        }
    }

    /**
     * Draws two sequencers' primary channels in one renderPairMasks call, and only when both
     * resolve. walkable comes from the first definition and solid is the OR of both. Secondary
     * channels are not drawn here.
     */
    public static final void renderPair(Model2 model, SoundSequencer first, SoundSequencer second) {
        if (!first.canAdvance((byte) -42) || !second.canAdvance((byte) -115)) return;
        ObjectDefinition7 firstDef = first.sequence;
        ObjectDefinition7 secondDef = second.sequence;
        model.renderPairMasks(first.primaryChannel.node, first.primaryChannel.nodeIndex * -1376506365, first.primaryChannel.altNode, -348274625 * first.primaryChannel.altIndex, first.frameOffset * 634577041, firstDef.modelColours[first.sequenceIndex * -1693441993], second.primaryChannel.node, second.primaryChannel.nodeIndex * -1376506365, second.primaryChannel.altNode, -348274625 * second.primaryChannel.altIndex, second.frameOffset * 634577041, secondDef.modelColours[second.sequenceIndex * -1693441993], firstDef.walkable, firstDef.solid | secondDef.solid);
    }

    /**
     * The secondary slot is created only for a dual sequencer. The slots are final, so that choice
     * cannot change later.
     */
    SoundSequencer(boolean dual) {
        try {
            finished = false;
            dualChannel = false;
            playMode = 0;
            looping = false;
            dualChannel = dual;
            primaryChannel = new RenderSlot();
            if (dualChannel) {
                secondaryChannel = new RenderSlot();
            } else {
                secondaryChannel = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.<init>()");
        }
    }

    public final boolean isDone() {
        return finished;
    }

    /**
     * Overwrites the pending delay from the first argument.
     */
    public final void setDelay(int id, int delay) {
        try {
            delayTicks = 1074688895 * id;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.y()");
        }
    }

    /**
     * Has the same behaviour as renderPair.
     */
    public static final void renderPairLeft(Model2 model, SoundSequencer first, SoundSequencer second) {
        if (!first.canAdvance((byte) -60) || !second.canAdvance((byte) 20)) return;
        ObjectDefinition7 firstDef = first.sequence;
        ObjectDefinition7 secondDef = second.sequence;
        model.renderPairMasks(first.primaryChannel.node, first.primaryChannel.nodeIndex * -1376506365, first.primaryChannel.altNode, -348274625 * first.primaryChannel.altIndex, first.frameOffset * 634577041, firstDef.modelColours[first.sequenceIndex * -1693441993], second.primaryChannel.node, second.primaryChannel.nodeIndex * -1376506365, second.primaryChannel.altNode, -348274625 * second.primaryChannel.altIndex, second.frameOffset * 634577041, secondDef.modelColours[second.sequenceIndex * -1693441993], firstDef.walkable, firstDef.solid | secondDef.solid);
    }

    public final void copyAll(SoundSequencer other) {
        sequence = other.sequence;
        finished = other.finished;
        dualChannel = other.dualChannel;
        delayTicks = other.delayTicks * 1;
        loopCount = 1 * other.loopCount;
        sequenceIndex = 1 * other.sequenceIndex;
        frameIndex = other.frameIndex * 1;
        frameOffset = 1 * other.frameOffset;
        updateOutputs((byte) 37);
    }

    public final void copyFromOther(SoundSequencer other) {
        sequence = other.sequence;
        finished = other.finished;
        dualChannel = other.dualChannel;
        delayTicks = other.delayTicks * 1;
        loopCount = 1 * other.loopCount;
        sequenceIndex = 1 * other.sequenceIndex;
        frameIndex = other.frameIndex * 1;
        frameOffset = 1 * other.frameOffset;
        updateOutputs((byte) 123);
    }

    /**
     * Sends every play, seek and start variant to setSequence with looping off, so a looping start
     * is made only through playWithOptions.
     */
    public final void playInternal(int id, int delay, int mode, boolean randomize, int guard) {
        try {
            setSequence(id, delay, mode, randomize, false, (byte) -90);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.q()");
        }
    }

    /**
     * Rewinds to frame 0 with the given delay, the same as restartAt.
     */
    public final void restartSequence(int delay) {
        sequenceIndex = 0;
        frameIndex = 858088131 * (sequence.modelIds.length > 1 ? 1 : -1);
        frameOffset = 0;
        finished = false;
        delayTicks = 1074688895 * delay;
        loopCount = 0;
        if (sequence != null & null != sequence.modelIds) {
            onFrameEnter(sequence, sequenceIndex * -1693441993, 328545826);
            updateOutputs((byte) 92);
        }
    }

    public final void restartWith(int delay) {
        sequenceIndex = 0;
        frameIndex = 858088131 * (sequence.modelIds.length > 1 ? 1 : -1);
        frameOffset = 0;
        finished = false;
        delayTicks = 1074688895 * delay;
        loopCount = 0;
        if (sequence != null & null != sequence.modelIds) {
            onFrameEnter(sequence, sequenceIndex * -1693441993, 328545826);
            updateOutputs((byte) -15);
        }
    }

    /**
     * Gives the same readiness test as isReadyAt.
     */
    public final boolean isFrameReadyAt(int pos) {
        int delay = pos - delayTicks * -1695200129;
        if (sequence == null | delay <= 0) return false;
        return sequence.blocksProjectiles | frameOffset * 634577041 + delay > sequence.modelColours[sequenceIndex * -1693441993];
    }

    public final boolean isEnded(int guard) {
        try {
            return finished;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.j()");
        }
    }

    public final boolean isReadyCheck(int pos) {
        int delay = pos - delayTicks * -1695200129;
        if (sequence == null | delay <= 0) return false;
        return sequence.blocksProjectiles | frameOffset * 634577041 + delay > sequence.modelColours[sequenceIndex * -1693441993];
    }

    /**
     * Resolves the slots just as syncOutputs does. The commit and flush variants below share this
     * body.
     */
    final boolean commitOutputs() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1766172195);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1958308939);
        }
        return resolved;
    }

    final boolean commitPrimary() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1636181790);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1806520516);
        }
        return resolved;
    }

    public final boolean hasCurrent(int guard) {
        try {
            return sequence != null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.f()");
        }
    }

    final boolean flushOutputs() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1723619799);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1526523112);
        }
        return resolved;
    }

    final boolean flushPrimary() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 1235179515);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1074945844);
        }
        return resolved;
    }

    final boolean commitSecondary() {
        if (sequence == null) return false;
        boolean resolved = primaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, -1693441993 * sequenceIndex, 1629806059 * frameIndex, sequence.modelIds, 2067129634);
        if (resolved && dualChannel && null != sequence.textureIds) {
            secondaryChannel.tryResolveGuarded(SoundSequencer.provider, sequence, sequenceIndex * -1693441993, frameIndex * 1629806059, sequence.textureIds, 1548596132);
        }
        return resolved;
    }

    /**
     * Has the same behaviour as renderPair.
     */
    public static final void renderPairRight(Model2 model, SoundSequencer first, SoundSequencer second) {
        if (!first.canAdvance((byte) 29) || !second.canAdvance((byte) -42)) return;
        ObjectDefinition7 firstDef = first.sequence;
        ObjectDefinition7 secondDef = second.sequence;
        model.renderPairMasks(first.primaryChannel.node, first.primaryChannel.nodeIndex * -1376506365, first.primaryChannel.altNode, -348274625 * first.primaryChannel.altIndex, first.frameOffset * 634577041, firstDef.modelColours[first.sequenceIndex * -1693441993], second.primaryChannel.node, second.primaryChannel.nodeIndex * -1376506365, second.primaryChannel.altNode, -348274625 * second.primaryChannel.altIndex, second.frameOffset * 634577041, secondDef.modelColours[second.sequenceIndex * -1693441993], firstDef.walkable, firstDef.solid | secondDef.solid);
    }

    /**
     * Pops one int from the script stack and passes it on as an entity id. Its high 16 bits select
     * the sprite cache entry, so for example 327683 >> 16 gives entry 5.
     */
    static final void runScriptOp(ScriptState state, int guard) {
        try {
            int entityId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            PlayerSync.loadSceneObject(OperandDecoder.lookupEntity(entityId, (byte) 1), Globals.spriteCache[entityId >> 16], state, -1428136877);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.in()");
        }
    }

    static void releaseSlot(int slot, int guard) {
        try {
            // The group is dropped under the archive's lock, so it cannot interleave with other
            // holders of the interface archive.
            synchronized (ScaledCounter.sharedBuffer) {
                ScaledCounter.sharedBuffer.clearGroup(slot, -1787172002);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.c()");
        }
    }

    /**
     * Pushes a flag onto the script stack: 1 when MapRegion.spareFlag is set and code matches, 0
     * when the flag is clear.
     */
    static final void pushOptionFlag(ScriptState state, int code) {
        try {
            int[] stack = state.intStack;
            // Moves stackTop the opposite way to the pop in runScriptOp and writes one below the
            // new top, which is the slot that was free before the call. On the early return the
            // top has already moved but nothing is written.
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int value;
            if (MapRegion.spareFlag) {
                if (code != -784118629) return;
                value = 1;
            } else {
                value = 0;
            }
            stack[index] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sw.ane()");
        }
    }
}
