/*
 * Keeps a playback cursor over a range bounded by the node's getX(), plus three values
 * (basePosition, xOffset, yOffset) that ramp linearly toward resting values derived from
 * targetPosition and rate. The glide and slide methods store a per-step increment for each value
 * and a step count in remaining. setDepth and writeSingle then spend steps: they move the ramped
 * values, advance sampleIndex by direction, wrap or bounce it between the loop points and call
 * unlink when it runs off the data. resetPosition and refreshBounds instead snap every value
 * straight to its target, and a target of Integer.MIN_VALUE marks a ramp to zero that ends in
 * unlink. Most mutators are synchronized on the instance.
 */
package unnamed;

/**
 * The int fields hold their values multiplied by a fixed odd constant;
 * every read multiplies by the matching inverse constant.
 */
public abstract class PlaybackCursor extends MixerNode
{
    /**
     * Ramped value: setDepth and writeSingle add xStep to it per step while remaining is positive,
     * and refreshBounds then copies targetPosition into it so it ends exactly on target.
     */
    int basePosition;
    /**
     * Ramped alongside basePosition by xDelta; its resting value is attenuate(target, rate).
     */
    int xOffset;
    /**
     * Ramped by yStep; its resting value is what TextWidget.scaleByFraction returns for the target
     * and rate.
     */
    int yOffset;
    /**
     * Per-step increment added to basePosition during a ramp.
     */
    int xStep;
    /**
     * Per-step increment added to xOffset during a ramp.
     */
    int xDelta;
    /**
     * Per-step increment added to yOffset during a ramp.
     */
    int yStep;

    /**
     * Value basePosition settles on. Integer.MIN_VALUE means ramp to zero and then unlink, and
     * getTarget reports that marker as 0.
     */
    int targetPosition;
    /**
     * Second argument to attenuate and TextWidget.scaleByFraction. Any negative value makes
     * attenuate return its input unchanged, and getRateOrDefault reports every negative value as
     * -1.
     */
    int rate;
    /**
     * Steps left in the current ramp. 0 means no ramp, and setDepth only ramps while it is
     * positive.
     */
    int remaining;

    /**
     * Position with 8 fractional bits, so the valid span runs from 0 up to getX() << 8, exclusive.
     * -1 and getX() << 8 mark a cursor that has run off the start or the end.
     */
    int sampleIndex;
    /**
     * Signed amount added to sampleIndex per step. Its sign is the direction of travel and is
     * flipped at each bounce.
     */
    int direction;
    /**
     * Negative loops without end, 0 plays straight through, and a positive value counts the wraps
     * or turns still allowed.
     */
    int loopCount;

    /**
     * Loop points in whole units, shifted left 8 bits before being compared with sampleIndex.
     * setDepth turns looping off when loopEnd is not above loopStart.
     */
    int loopStart;
    int loopEnd;
    /**
     * When true, playback bounces between the loop points instead of wrapping from the end back to
     * the start.
     */
    boolean looping;

    PlaybackCursor() {
    }

    /**
     * Sets up a linear ramp of basePosition, xOffset and yOffset toward targetPos and the two
     * offsets derived from targetPos and speed, lasting at most newSteps steps. A zero step count
     * jumps there at once through resetPosition. When both derived offsets already match, the ramp
     * is cancelled and targetPosition and rate are left as they were, even if basePosition
     * differs.
     */
    public final synchronized void glideAt(int newSteps, int targetPos, int speed) {
        if (newSteps == 0) {
            this.resetPosition(targetPos, speed, 683374575);
            return;
        }
        // Resting offsets for the new target, computed the same way refreshBounds computes them.
        int targetXOff = attenuate(targetPos, speed);
        int targetYOff = TextWidget.scaleByFraction(targetPos, speed, -1175843190);
        if (targetXOff == 567109543*xOffset && targetYOff == yOffset*1935638175) {
            remaining = 0;
            return;
        }
        // the step count is limited by the largest distance still to cover
        int minSteps = targetPos - -2096533239*basePosition;
        if (-2096533239*basePosition - targetPos > minSteps)	minSteps = -2096533239*basePosition - targetPos;
        if (targetXOff - 567109543*xOffset > minSteps)		minSteps = targetXOff - 567109543*xOffset;
        if (xOffset*567109543 - targetXOff > minSteps)		minSteps = 567109543*xOffset - targetXOff;
        if (targetYOff - yOffset*1935638175 > minSteps)		minSteps = targetYOff - yOffset*1935638175;
        if (yOffset*1935638175 - targetYOff > minSteps)		minSteps = yOffset*1935638175 - targetYOff;
        // Capping newSteps at the largest distance keeps that value's per-step increment at least
        // 1 in size. Example: base 100 to 130, xOffset 50 to 60, yOffset 80 to 40 gives minSteps
        // 40, so a request for 1000 steps becomes 40, with increments 0, 0 and -1.
        if (newSteps > minSteps)
            newSteps = minSteps;

        // remaining counts the steps setDepth and writeSingle take before snapping every value
        // onto its target.
        remaining = newSteps*-1009011565;
        targetPosition = 1233800987*targetPos;
        rate = 535077095*speed;
        // newSteps is nonzero here: zero returned early, and at least one offset differs, so
        // minSteps is at least 1. The quotients truncate toward zero, and the lost remainder is
        // made up when the ramp ends and refreshBounds snaps each value.
        xStep = -780229841*((targetPos - -2096533239*basePosition) / newSteps);
        xDelta = -1129760419*((targetXOff - xOffset*567109543) / newSteps);
        yStep = 1683166181*((targetYOff - 1935638175*yOffset) / newSteps);
    }

    /**
     * Same ramp setup as glideAt, step for step. Example: current values 64, 20 and 20 with all
     * three targets 0 over 10 steps give increments -6, -2 and -2. After 10 steps the values are
     * 4, 0 and 0, and the end-of-ramp snap puts basePosition on 0.
     */
    public final synchronized void glideSetup(int newSteps, int targetPos, int speed) {
        if (newSteps == 0) {
            this.resetPosition(targetPos, speed, -309937080);
            return;
        }
        int targetXOff = attenuate(targetPos, speed);
        int targetYOff = TextWidget.scaleByFraction(targetPos, speed, 496804748);
        if (targetXOff == 567109543*xOffset && targetYOff == yOffset*1935638175) {
            remaining = 0;
            return;
        }
        int minSteps = targetPos - -2096533239*basePosition;
        if (-2096533239*basePosition - targetPos > minSteps)	minSteps = -2096533239*basePosition - targetPos;
        if (targetXOff - 567109543*xOffset > minSteps)		minSteps = targetXOff - 567109543*xOffset;
        if (xOffset*567109543 - targetXOff > minSteps)		minSteps = 567109543*xOffset - targetXOff;
        if (targetYOff - yOffset*1935638175 > minSteps)		minSteps = targetYOff - yOffset*1935638175;
        if (yOffset*1935638175 - targetYOff > minSteps)		minSteps = yOffset*1935638175 - targetYOff;
        if (newSteps > minSteps)
            newSteps = minSteps;

        remaining = newSteps*-1009011565;
        targetPosition = 1233800987*targetPos;
        rate = 535077095*speed;
        xStep = -780229841*((targetPos - -2096533239*basePosition) / newSteps);
        xDelta = -1129760419*((targetXOff - xOffset*567109543) / newSteps);
        yStep = 1683166181*((targetYOff - 1935638175*yOffset) / newSteps);
    }

	/**
	 * Keeps the current target and applies targetRate at once, cancelling any ramp and snapping
	 * the offsets. During a fade, getTarget returns 0 for the marker, so the cursor is left at
	 * target 0 rather than unlinked.
	 */
	public final synchronized void setRate(int targetRate) {
        this.resetPosition(this.getTarget((short) -5218), targetRate, -577012270);
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getNext() {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.f()");
        }
    }

    /**
     * Derives a level capped at 255 from the basePosition field. It shifts right 6 bits, takes the
     * absolute value, then scales down by playback progress when loopCount is 0, or by the loop
     * start's share of the range when loopCount is positive. Example with no loop: a first-line
     * product of 12800 gives 200, and with sampleIndex at half of getX() << 8 the level falls by
     * 100 to 100.
     */
    @Override
	final int maxLevel() {
        try {
            int raw = basePosition*-1994632421 >> 6;
            // absolute value
            int vol = (raw >>> 31) + (raw ^ raw >> 31);
            if (1930746875*loopCount == 0) {
                // node must be a ComponentContainer, or the cast throws ClassCastException. getX()
                // must be nonzero, or the division below throws ArithmeticException.
                int end = (((ComponentContainer) node).getX() << 8);
                // vol is multiplied before dividing, so a small fraction of the range is not
                // truncated to zero before it is applied.
                vol -= vol * (sampleIndex*2053433393) / end;
            } else if (loopCount*1930746875 >= 0) {
                int loopPosition = loopStart*262038019;
                // loopStart and getX() are both in whole units, so neither is shifted here. A
                // loopStart at a quarter of getX() takes a quarter off the level.
                vol -= loopPosition * vol / ((ComponentContainer) node).getX();
            }
            if (vol > 0xFF)
                vol = 0xFF;
            return vol;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.v()");
        }
    }

	/**
	 * Stores count directly. Negative loops forever, 0 disables looping, and a positive value
	 * limits the wraps or turns setDepth performs. setDepth still zeroes it whenever loopEnd is
	 * not above loopStart.
	 */
	public final synchronized void setLoopCount(int count, byte leading) {
        try {
            loopCount = count*-209979597;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.aj()");
        }
    }

	/**
	 * Clamps to [-1, end]. Both ends lie outside the playable range, so isOutOfRange() reports
	 * them.
	 */
	public final synchronized void setSamplePosition(int position, int trailing) {
        try {
            // The range end in the same 8-fractional-bit units as sampleIndex, so getX() of 100
            // gives 25600.
            int end = (((ComponentContainer) node).getX() << 8);
            if (position < -1) {
                if (trailing != -1926226662) {
                    while (true) {}
                }
                position = -1;
            }
            if (position > end) {
                if (trailing != -1926226662)
                    throw new IllegalStateException();
                position = end;
            }
            sampleIndex = 1163489489*position;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.an()");
        }
    }

	/**
	 * Same effect as setRate: the target is kept, the new rate is applied at once and any ramp is
	 * cancelled.
	 */
	public final synchronized void setRateKeepTarget(int targetRate, int leading) {
        try {
            this.resetPosition(this.getTarget((short) -27375), targetRate, 69108602);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ae()");
        }
    }

	/**
	 * Moves to a new target and rate at once. Clearing remaining cancels any ramp, and
	 * refreshBounds then sets basePosition and both offsets to their resting values for the new
	 * pair.
	 */
	final synchronized void resetPosition(int newTarget, int newRate, int leading) {
        try {
            targetPosition = 1233800987*newTarget;
            rate = 535077095*newRate;
            remaining = 0;
            // Runs after targetPosition and rate are stored, because refreshBounds derives every
            // value from those two fields.
            refreshBounds(387828043);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.aa()");
        }
    }

	/**
	 * True when sampleIndex is negative or at or past getX() << 8. This covers the -1 and end
	 * markers that setDepth leaves after running off the data.
	 */
	public final synchronized boolean isOutOfRange(byte trailing) {
        try {
            if (sampleIndex*2053433393 >= 0) {
                if (sampleIndex*2053433393 < ((ComponentContainer) node).getX() << 8)
                    return false;
                if (trailing >= 6)
                    throw new IllegalStateException();
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.at()");
        }
    }

    @Override
	public abstract void fillSpan(int[] samples, int sampleOffset, int sampleLength);

    @Override
	public abstract void fillSpanAlt(int[] samples, int sampleOffset, int sampleLength);

    /**
     * Advances the glide and the sample position by sampleCount steps, then applies looping and
     * the end-of-data stop. writeSingle does the same.
     */
    @Override
	public final synchronized void setDepth(int sampleCount) {
        // Ramp phase. With sampleCount 10 and remaining 4, the ramp finishes and every value snaps
        // to target. With sampleCount 3, each value moves by three increments and remaining
        // becomes 1.
        if (remaining*1437436315 > 0) {
            if (sampleCount >= remaining*1437436315) {
                // A fade to zero has finished, so all values are cleared and the node is unlinked.
                // sampleCount is cut to the steps the fade still had, so the position below only
                // moves as far as the fade lasted.
                if (targetPosition*-1211534573 == Integer.MIN_VALUE) {
                    targetPosition = 0;
                    xOffset = 0;
                    yOffset = 0;
                    basePosition = 0;
                    unlink(-597783424);
                    sampleCount = remaining*1437436315;
                }
                remaining = 0;
                // Snaps basePosition and both offsets to their exact resting values, covering the
                // remainder lost when the glide methods divided the distances by the step count.
                refreshBounds(862464548);
            } else {
                // The increments are multiplied by sampleCount in one go instead of being added in
                // a loop, so the cost is the same for any span length.
                basePosition += -1310888647*(sampleCount*(xStep*-1573420081));
                xOffset += sampleCount*(-1534532875*xDelta)*-443756521;
                yOffset += sampleCount*(-1507003923*yStep)*1321737567;
                remaining -= -1009011565*sampleCount;
            }
        }
        // Loop points and data end are converted to the 8-fractional-bit units of sampleIndex, so
        // a loopStart of 10 becomes 2560.
        int loopStart = this.loopStart*262038019 << 8;
        int loopEnd = this.loopEnd*-832100925 << 8;
        int dataEnd = (((ComponentContainer) node).getX() << 8);
        int loopSize = loopEnd-loopStart;
        // An empty or inverted loop turns looping off. This also keeps loopSize from being used
        // below as a zero or negative divisor.
        if (loopSize <= 0) {
            loopCount = 0;
        }
        // A cursor already before the start can only recover if it is moving forward, in which
        // case it restarts at 0. Otherwise any ramp is finished and the node is unlinked.
        if (sampleIndex*2053433393 < 0) {
            if (direction*589210657 <= 0) {
                stopIfMoving(-1760442872);
                unlink(-199421712);
                return;
            }

            sampleIndex = 0;
        }
        // Same check at the end: only a cursor moving backward is pulled in to the last position,
        // dataEnd - 1.
        if (sampleIndex*2053433393 >= dataEnd) {
            if (direction*589210657 >= 0) {
                stopIfMoving(266731795);
                unlink(-1060193471);
                return;
            }
            sampleIndex = 1163489489*(dataEnd - 1);
        }
        // Advances by sampleCount steps of direction. For example, direction 128 over 10 steps
        // moves 1280, which is five whole units.
        sampleIndex += (sampleCount*(589210657*direction))*1163489489;
        // a negative loop count loops forever
        if (loopCount*1930746875 < 0) {
            // Endless bounce: each crossing is mirrored about the loop point as 2 * point - 1 -
            // index. With loopStart 2560 and index 2550 the mirror gives 2569, and direction turns
            // forward.
            if (looping) {
                if (direction*589210657 < 0) {
                    if (sampleIndex*2053433393 >= loopStart)
                        return;

                    sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                    direction = -direction;
                }
                // A loop, not a single test, because one advance can overshoot by more than the
                // loop length and need several mirrors.
                while (sampleIndex*2053433393 >= loopEnd) {
                    sampleIndex = 1163489489*(loopEnd + loopEnd - 1 - sampleIndex*2053433393);
                    direction = -direction;
                    if (sampleIndex*2053433393 >= loopStart)
                        return;

                    sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                    direction = -direction;
                }
                return;
            }
            // Endless backward wrap takes the overshoot modulo loopSize. With loopStart 1000,
            // loopEnd 2000 and index 700, the result is 1999 - 1299 % 1000 = 1700.
            if (direction*589210657 < 0) {
                if (sampleIndex*2053433393 >= loopStart)
                    return;

                sampleIndex = 1163489489*(loopEnd - 1 - (loopEnd - 1 - sampleIndex*2053433393) % loopSize);
            } else {
                if (sampleIndex*2053433393 < loopEnd)
                    return;

                // Endless forward wrap: with loopStart 1000, loopEnd 2000 and index 2500, the
                // result is 1000 + 1500 % 1000 = 1500.
                sampleIndex = 1163489489*(loopStart + (sampleIndex*2053433393 - loopStart) % loopSize);
            }
            return;
        }
        loops: {
            // Finite wrap: words counts whole loop lengths passed beyond the loop point. If that
            // is fewer than the loops left, the index moves back by that many lengths and the
            // count drops. Otherwise all remaining lengths are used, loopCount becomes 0, and the
            // end-of-data check below decides what happens.
            if (1930746875*loopCount > 0) {
                if (!looping) {
                    if (direction*589210657 < 0) {
                        if (sampleIndex*2053433393 >= loopStart)
                            return;
                        // Backward example: loopStart 1000, loopEnd 2000, index 700 gives words
                        // 1299 / 1000 = 1. With 3 loops left the index becomes 1700 and 2 loops
                        // remain.
                        int words = (loopEnd - 1 - sampleIndex*2053433393) / loopSize;
                        if (words < 1930746875*loopCount) {
                            sampleIndex += words*loopSize*1163489489;
                            loopCount -= -209979597*words;
                            return;
                        }

                        sampleIndex += loopSize*(1930746875*loopCount)*1163489489;
                        loopCount = 0;
                    } else {
                        if (sampleIndex*2053433393 < loopEnd) {
                            return;
                        }

                        // Forward example: index 2500 gives words 1. With 3 loops left the index
                        // becomes 1500 and 2 remain. With only 1 left it also becomes 1500, but
                        // loopCount drops to 0 and playback then runs on toward the end.
                        int words = (sampleIndex*2053433393 - loopStart) / loopSize;
                        if (words < 1930746875*loopCount) {
                            sampleIndex -= words*loopSize*1163489489;
                            loopCount -= -209979597*words;
                            return;
                        }

                        sampleIndex -= 1163489489*(1930746875*loopCount*loopSize);
                        loopCount = 0;
                    }
                } else {
                    // bounce between the loop points, counting each turn
                    if (direction*589210657 < 0) {
                        if (sampleIndex*2053433393 >= loopStart)
                            return;

                        // Each mirror uses up one loop. When the count reaches zero, the break
                        // leaves the block, and the cursor carries on in its new direction to the
                        // end-of-data check.
                        sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                        direction = -direction;
                        if ((loopCount -= -209979597)*1930746875 == 0)
                            break loops;
                    }
                    // Alternates mirrors at loopEnd and loopStart until the index lands inside the
                    // loop or the count runs out. Both decrements test for zero straight after
                    // subtracting one.
                    do {
                        if (sampleIndex*2053433393 < loopEnd)
                            return;
                        sampleIndex = 1163489489*(loopEnd + loopEnd - 1 - sampleIndex*2053433393);
                        direction = -direction;
                        if ((loopCount -= -209979597)*1930746875 == 0)
                            break;
                        if (sampleIndex*2053433393 >= loopStart)
                            return;
                        sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                        direction = -direction;
                    } while ((loopCount -= -209979597)*1930746875 != 0);
                }
            }
        }

        // stop at the ends of the data
        if (direction*589210657 < 0) {
            // Running off either end leaves the -1 or dataEnd marker that isOutOfRange reports,
            // finishes any ramp through stopIfMoving and unlinks.
            if (sampleIndex*2053433393 < 0) {
                sampleIndex = -1163489489;
                stopIfMoving(170289673);
                unlink(-1558278187);
            }
        } else if (sampleIndex*2053433393 >= dataEnd) {
            sampleIndex = dataEnd*1163489489;
            stopIfMoving(-897184707);
            unlink(-1731047037);
        }
    }

	/**
	 * Scales input by sqrt((16384 - threshold) / 8192), since 0.0001220703125 is exactly 1/8192,
	 * and adds 0.5 before the cast. threshold 8192 keeps input as is, 0 multiplies by about 1.414
	 * (100 becomes 141), and 16384 gives 0. A negative threshold returns input untouched. Above
	 * 16384 the square root is NaN, and the cast yields 0. For negative products the cast
	 * truncates, so -100.7 becomes -100.
	 */
	static final int attenuate(int input, int threshold) {
        if (threshold < 0) {
            return input;
        }
        return (int) (input * Math.sqrt(0.0001220703125D * (16384-threshold)) + 0.5D);
    }

	/**
	 * Same formula and edge cases as attenuate, computed on its own.
	 */
	static final int attenuateBalance(int input, int threshold) {
        if (threshold < 0)
            return input;
        return (int) (input * Math.sqrt(0.0001220703125D * (16384-threshold)) + 0.5D);
    }

	/**
	 * Scales val by sqrt(index / 8192) with the same rounding as attenuate. index 8192 keeps val,
	 * 2048 halves it (100 becomes 50), and 0 gives 0. A negative index returns -val instead of
	 * scaling.
	 */
	static final int panScale(int val, int index) {
        if (index < 0) {
            return -val;
        }
        return (int) (val * Math.sqrt(index * 0.0001220703125D) + 0.5D);
    }

	/**
	 * Same ramp setup as glideAt, with amount as the step count. A request of 1 step is never
	 * raised, so every value covers its whole distance in a single step and remaining is 1.
	 */
	public final synchronized void glideWithin(int amount, int targetPos, int speed) {
        if (amount == 0) {
            resetPosition(targetPos, speed, 51939150);
            return;
        }
        int targetXOff = attenuate(targetPos, speed);
        int targetYOff = TextWidget.scaleByFraction(targetPos, speed, -458930360);
        if (targetXOff == xOffset*567109543 && targetYOff == yOffset*1935638175) {
            remaining = 0;
            return;
        }
        int minSteps = targetPos - -2096533239*basePosition;
        if (-2096533239*basePosition - targetPos > minSteps)	minSteps = -2096533239*basePosition - targetPos;
        if (targetXOff - 567109543*xOffset > minSteps)			minSteps = targetXOff - 567109543*xOffset;
        if (xOffset*567109543 - targetXOff > minSteps)			minSteps = 567109543*xOffset - targetXOff;
        if (targetYOff - yOffset*1935638175 > minSteps)			minSteps = targetYOff - yOffset*1935638175;
        if (yOffset*1935638175 - targetYOff > minSteps)			minSteps = yOffset*1935638175 - targetYOff;
        if (amount > minSteps)
            amount = minSteps;

        remaining = amount*-1009011565;
        targetPosition = 1233800987*targetPos;
        rate = 535077095*speed;
        xStep = -780229841*((targetPos - -2096533239*basePosition) / amount);
        xDelta = -1129760419*((targetXOff - 567109543*xOffset) / amount);
        yStep = 1683166181*((targetYOff - 1935638175*yOffset) / amount);
    }

	/**
	 * Ramps toward targetPos over newSteps steps, as glideAt does. glideTarget, setTargetWithRate,
	 * glideWithRate and glideCheck call it with the current rate from getRateOrDefault as speed,
	 * so the rate stays and only the target changes.
	 */
	public final synchronized void startGlide(int newSteps, int targetPos, int speed, int leading) {
        try {
            if (newSteps == 0) {
                if (leading <= -582967438)
                    return;
                resetPosition(targetPos, speed, -617551135);
                return;
            }
            int targetXOff = attenuate(targetPos, speed);
            int targetYOff = TextWidget.scaleByFraction(targetPos, speed, 1293615053);
            if (targetXOff == xOffset*567109543 && targetYOff == yOffset*1935638175) {
                if (leading <= -582967438)
                    throw new IllegalStateException();
                remaining = 0;
                return;
            }
            int minSteps = targetPos - (-2096533239*basePosition);
            if (-2096533239*basePosition - targetPos > minSteps) {
                if (leading <= -582967438) {
                    while (true) {}
                }
                minSteps = -2096533239*basePosition - targetPos;
            }
            if (targetXOff - 567109543*xOffset > minSteps)
                minSteps = targetXOff - 567109543*xOffset;
            if (xOffset*567109543 - targetXOff > minSteps) {
                if (leading <= -582967438)
                    return;
                minSteps = 567109543*xOffset - targetXOff;
            }
            if (targetYOff - yOffset*1935638175 > minSteps) {
                if (leading <= -582967438)
                    return;
                minSteps = targetYOff - yOffset*1935638175;
            }
            if (yOffset*1935638175 - targetYOff > minSteps)
                minSteps = yOffset*1935638175 - targetYOff;
            if (newSteps > minSteps) {
                if (leading <= -582967438)
                    return;
                newSteps = minSteps;
            }

            remaining = newSteps*-1009011565;
            targetPosition = 1233800987*targetPos;
            rate = 535077095*speed;
            xStep = -780229841*((targetPos - -2096533239*basePosition) / newSteps);
            xDelta = -1129760419*((targetXOff - xOffset*567109543) / newSteps);
            yStep = 1683166181*((targetYOff - 1935638175*yOffset) / newSteps);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ay()");
        }
    }

	/**
	 * Same ramp setup as glideAt. The parameter targetPosition hides the field, which is why the
	 * store below goes through this.targetPosition.
	 */
	public final synchronized void glideCommit(int amount_, int targetPosition, int speed) {
        if (amount_ == 0) {
            this.resetPosition(targetPosition, speed, 1439146695);
            return;
        }
        int targetXOff = attenuate(targetPosition, speed);
        int targetYOff = TextWidget.scaleByFraction(targetPosition, speed, 626861258);
        if (targetXOff == xOffset*567109543 && targetYOff == yOffset*1935638175) {
            remaining = 0;
            return;
        }
        int minSteps = targetPosition - -2096533239*basePosition;
        if (-2096533239*basePosition - targetPosition > minSteps)	minSteps = -2096533239*basePosition - targetPosition;
        if (targetXOff - 567109543*xOffset > minSteps)				minSteps = targetXOff - 567109543*xOffset;
        if (xOffset*567109543 - targetXOff > minSteps)				minSteps = 567109543*xOffset - targetXOff;
        if (targetYOff - yOffset*1935638175 > minSteps)				minSteps = targetYOff - yOffset*1935638175;
        if (yOffset*1935638175 - targetYOff > minSteps)				minSteps = yOffset*1935638175 - targetYOff;
        if (amount_ > minSteps)
            amount_ = minSteps;

        remaining = amount_*-1009011565;
        this.targetPosition = 1233800987*targetPosition;
        rate = 535077095*speed;
        xStep = -780229841*((targetPosition - -2096533239*basePosition) / amount_);
        xDelta = -1129760419*((targetXOff - 567109543*xOffset) / amount_);
        yStep = 1683166181*((targetYOff - 1935638175*yOffset) / amount_);
    }

	/**
	 * Ramps basePosition and both offsets down to zero over newSteps steps and then unlinks. A
	 * zero step count resets to target 0 at once and unlinks. If both offsets are already 0, there
	 * is nothing to fade, so the state is cleared and the node unlinked straight away.
	 */
	public final synchronized void startRamp(int newSteps, short leading) {
        try {
            if (newSteps == 0) {
                if (leading >= 192) {
                    while (true) {}
                }
                this.restartAt(0, -442929279);
                unlink(-761660761);
                return;
            }
            if (0 == 567109543*xOffset) {
                if (leading >= 192) {
                    while (true) {}
                }
                if (yOffset*1935638175 == 0) {
                    if (leading >= 192) {
                        while (true) {}
                    }
                    remaining = 0;
                    targetPosition = 0;
                    basePosition = 0;
                    unlink(178256781);
                    return;
                }
            }
            // minSteps becomes the largest absolute value among the three, so the biggest falls by
            // at least 1 per step. Example: values 300, 200 and -100 with 1000 steps requested
            // give 300 steps and increments -1, 0 and 0, and setDepth's end-of-ramp clears all
            // three.
            int minSteps = -(-2096533239*basePosition);
            if (basePosition*-2096533239 > minSteps) {
                if (leading >= 192)
                    throw new IllegalStateException();
                minSteps = basePosition*-2096533239;
            }
            if (-(xOffset*567109543) > minSteps) {
                if (leading >= 192)
                    return;
                minSteps = -(567109543*xOffset);
            }
            if (567109543*xOffset > minSteps) {
                if (leading >= 192) {
                    while (true) {}
                }
                minSteps = xOffset*567109543;
            }
            if (-(1935638175*yOffset) > minSteps) {
                if (leading >= 192)
                    return;
                minSteps = -(1935638175*yOffset);
            }
            if (yOffset*1935638175 > minSteps) {
                if (leading >= 192)
                    throw new IllegalStateException();
                minSteps = 1935638175*yOffset;
            }
            if (newSteps > minSteps)					newSteps = minSteps;
            remaining = newSteps*-1009011565;
            // a target of Integer.MIN_VALUE ramps down to zero and then stops
            targetPosition = Integer.MIN_VALUE;
            // Each quotient is taken before the multiplier is applied, so the increments truncate
            // toward zero as they do in glideAt.
            xStep = -(basePosition*-2096533239) / newSteps * -780229841;
            xDelta = -1129760419*(-(567109543*xOffset) / newSteps);
            yStep = -(1935638175*yOffset) / newSteps * 1683166181;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.am()");
        }
    }

	/**
	 * Forces direction positive, so the bit trick maps -3 to 3, then negates it when reverse is
	 * true. The magnitude is kept either way.
	 */
	public final synchronized void toggleDirection(boolean reverse) {
        // absolute value, negated when reversed
        direction = 771350497*((direction*589210657 >>> 31) + (direction*589210657 ^ direction*589210657 >> 31));
        if (reverse) {
            // Negating the stored product negates the value it reads back as, since reads only
            // multiply.
            direction = -(direction*1);
        }
    }

	/**
	 * Starts a glide to targetPosition over amount steps and keeps the current rate.
	 */
	public final synchronized void glideTarget(int amount, int targetPosition) {
        this.startGlide(amount, targetPosition, this.getRateOrDefault((byte) -35), 1900068942);
    }

	/**
	 * Same test as isOutOfRange(byte): true for a negative index or one at or past getX() << 8.
	 */
	public final synchronized boolean isOutOfRange() {
    	return sampleIndex*2053433393 < 0 || sampleIndex*2053433393 >= ((ComponentContainer) node).getX() << 8;
    }

	/**
	 * Puts basePosition on targetPosition and both offsets on the resting values derived from
	 * targetPosition and rate, with no ramp. stopIfMoving, setDepth, writeSingle and the
	 * stepToward methods replace an Integer.MIN_VALUE target with 0, or return, before calling it.
	 */
	final void refreshBounds(int trailing) {
        try {
            basePosition = 742438459*targetPosition;
            xOffset = (-443756521*attenuate(targetPosition*-1211534573, 356152023*rate));
            yOffset = (1321737567*TextWidget.scaleByFraction(-1211534573*targetPosition, rate*356152023, 1092534487));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ax()");
        }
    }

	/**
	 * Same fade-to-zero setup as startRamp, with targetSteps as the requested step count.
	 */
	public final synchronized void startSlide(int targetSteps) {
        if (targetSteps == 0) {
            this.restartAt(0, -442929279);
            unlink(-1367005635);
            return;
        }
        // Both offsets are already zero, so there is nothing to fade: the cursor is cleared and
        // unlinked without a ramp.
        if (0 == 567109543*xOffset && yOffset*1935638175 == 0) {
            remaining = 0;
            targetPosition = 0;
            basePosition = 0;
            unlink(-579963156);
            return;
        }
        int minSteps = -(-2096533239*basePosition);
        if (basePosition*-2096533239 > minSteps)	minSteps = basePosition*-2096533239;
        if (-(xOffset*567109543) > minSteps)		minSteps = -(567109543*xOffset);
        if (567109543*xOffset > minSteps)			minSteps = xOffset*567109543;
        if (-(1935638175*yOffset) > minSteps)		minSteps = -(1935638175*yOffset);
        if (yOffset*1935638175 > minSteps)			minSteps = 1935638175*yOffset;
        if (targetSteps > minSteps)					targetSteps = minSteps;
        remaining = targetSteps*-1009011565;
        targetPosition = Integer.MIN_VALUE;
        xStep = -(basePosition*-2096533239) / targetSteps * -780229841;
        xDelta = -1129760419*(-(567109543*xOffset) / targetSteps);
        yStep = -(1935638175*yOffset) / targetSteps * 1683166181;
    }

	/**
	 * Finishes a running ramp at once: a fade marker becomes target 0, remaining is cleared and
	 * refreshBounds snaps every value. It does not unlink by itself; setDepth and writeSingle call
	 * unlink right after it.
	 */
	final void stopIfMoving(int leading) {
        try {
            if (1437436315*remaining != 0) {
                if (leading == 1824772473)
                    return;

                if (Integer.MIN_VALUE == targetPosition*-1211534573) {
                    if (leading == 1824772473)
                        return;

                    targetPosition = 0;
                }
                remaining = 0;
                refreshBounds(920233667);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ac()");
        }
    }

	/**
	 * Returns the decoded target and reports the fade marker Integer.MIN_VALUE as 0, so setRate
	 * and its twins pass resetPosition an ordinary value.
	 */
	public final synchronized int getTarget(short trailing) {
        try {
            int target;
            if (Integer.MIN_VALUE == targetPosition*-1211534573) {
                if (trailing >= 276) {
                    while (true) {}
                }
                target = 0;
            } else {
                target = targetPosition*-1211534573;
            }
            return target;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ad()");
        }
    }

    /**
     * Same assignments as refreshBounds, without the exception wrapper. Like it, it must not see
     * an Integer.MIN_VALUE target.
     */
    final void recomputeBounds() {
        basePosition = 742438459*targetPosition;
        xOffset = (-443756521*attenuate(targetPosition*-1211534573, 356152023*rate));
        yOffset = (1321737567*TextWidget.scaleByFraction(-1211534573*targetPosition, rate*356152023, -1133375983));
    }

	/**
	 * Same store as setLoopCount: negative loops forever, 0 disables, positive counts.
	 */
	public final synchronized void setLoopCountRaw(int count) {
        loopCount = -209979597*count;
    }

	/**
	 * Starts a glide to targetPos over amount steps through startGlide and keeps the current rate.
	 */
	public final synchronized void setTargetWithRate(int amount, int targetPos, int leading) {
        try {
            this.startGlide(amount, targetPos, this.getRateOrDefault((byte) 30), -110821097);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ah()");
        }
    }

	/**
	 * Reports rate and folds every negative value to -1. attenuate treats all negative thresholds
	 * alike, so applying -1 again through resetPosition gives the same offsets.
	 */
	public final synchronized int getRateOrDefault(byte trailing) {
        try {
            int value;
            if (356152023*rate < 0) {
                if (trailing == 0) {
                    while (true) {}
                }
                value = -1;
            } else {
                value = rate*356152023;
            }
            return value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ak()");
        }
    }

	/**
	 * Sets the target to scalePos * 64 at once and keeps the rate, so scalePos 4 gives 256. The
	 * shift overflows once the magnitude of scalePos reaches 2^25.
	 */
	public final synchronized void setPositionScaled(int scalePos, short leading) {
        try {
            this.resetPosition(scalePos << 6, this.getRateOrDefault((byte) -13), 545895663);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ap()");
        }
    }

	/**
	 * True while a ramp is still counting down.
	 */
	public final synchronized boolean hasRemainingSteps(int trailing) {
        try {
            return 1437436315*remaining != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.aq()");
        }
    }

	/**
	 * Replaces the magnitude of direction with newDir and keeps its current sign. Direction -3
	 * with newDir 5 becomes -5, and a direction of 0 counts as forward.
	 */
	public final synchronized void setDirectionFlag(int newDir, int leading) {
        try {
            if (direction*589210657 >= 0) {
                direction = 771350497*newDir;
            } else {
                if (leading == 142614350)
                    throw new IllegalStateException();
                direction = -newDir*771350497;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.as()");
        }
    }

	/**
	 * Same fade-to-zero setup as startRamp and startSlide.
	 */
	public final synchronized void startSlideTo(int newSteps) {
        if (newSteps == 0) {
            this.restartAt(0, -442929279);
            unlink(11541713);
            return;
        }
        if (0 == 567109543*xOffset && yOffset*1935638175 == 0) {
            remaining = 0;
            targetPosition = 0;
            basePosition = 0;
            unlink(-1230392490);
            return;
        }
        int minSteps = -(-2096533239*basePosition);
        if (basePosition*-2096533239 > minSteps)	minSteps = basePosition*-2096533239;
        if (-(xOffset*567109543) > minSteps)		minSteps = -(567109543*xOffset);
        if (567109543*xOffset > minSteps)			minSteps = xOffset*567109543;
        if (-(1935638175*yOffset) > minSteps)		minSteps = -(1935638175*yOffset);
        if (yOffset*1935638175 > minSteps)			minSteps = 1935638175*yOffset;
        if (newSteps > minSteps)					newSteps = minSteps;
        remaining = newSteps*-1009011565;
        targetPosition = Integer.MIN_VALUE;
        xStep = -(basePosition*-2096533239) / newSteps * -780229841;
        xDelta = -1129760419*(-(567109543*xOffset) / newSteps);
        yStep = -(1935638175*yOffset) / newSteps * 1683166181;
    }

	/**
	 * Jumps to newTarget with the current rate. startRamp and the slide methods call it with 0
	 * before unlinking when asked for zero steps.
	 */
	final synchronized void restartAt(int newTarget, int leading) {
        try {
    	    this.resetPosition(newTarget, this.getRateOrDefault((byte) 9), 1733477094);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.au()");
        }
    }

	/**
	 * Same sign change as toggleDirection(boolean): the magnitude is kept and the sign is set by
	 * reverse.
	 */
	public final synchronized void toggleDirection(boolean reverse, byte leading) {
        try {
            direction = 771350497*((direction*589210657 >>> 31) + (direction*589210657 ^ direction*589210657 >> 31));
            if (reverse) {
                if (leading != 15) {
                    while (true) {}
                }
                direction = -(direction*1);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.az()");
        }
    }

	/**
	 * Same clamp to [-1, end] as setSamplePosition.
	 */
	public final synchronized void setSamplePositionClamped(int position) {
        // Example with getX() 100: position 30000 is clamped to 25600 and -50 to -1, and
        // isOutOfRange reports both.
        int end = (((ComponentContainer) node).getX() << 8);
        if (position < -1) {
            position = -1;
        }
        if (position > end) {
            position = end;
        }
        sampleIndex = 1163489489*position;
    }

	/**
	 * Same as setPositionScaled: the target becomes pixelPos * 64 and the rate is unchanged.
	 */
	public final synchronized void setPositionPixels(int pixelPos) {
        resetPosition(pixelPos << 6, getRateOrDefault((byte) 36), -239795789);
    }

	/**
	 * True while a ramp is still counting down.
	 */
	public final synchronized boolean hasRemaining() {
        return 1437436315*remaining != 0;
    }

	/**
	 * Magnitude of direction. Integer.MIN_VALUE has no positive counterpart in int and comes back
	 * unchanged.
	 */
	public final synchronized int getAbsDirection(byte trailing) {
        try {
            int value;
            if (589210657*direction < 0) {
                if (trailing >= 3) {
                    while (true) {}
                }
                value = -(589210657*direction);
            } else {
                value = direction*589210657;
            }
            return value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ab()");
        }
    }

	/**
	 * Unlike setPositionScaled, scaledPos is used as the target without shifting.
	 */
	final synchronized void setPositionFine(int scaledPos) {
        this.resetPosition(scaledPos, this.getRateOrDefault((byte) 47), -423549464);
    }

	/**
	 * Starts a glide to targetPosition over amount steps and keeps the current rate.
	 */
	public final synchronized void glideWithRate(int amount, int targetPosition) {
        this.startGlide(amount, targetPosition, this.getRateOrDefault((byte) -7), 1378272553);
    }

    /**
     * Same assignments as refreshBounds, without the exception wrapper.
     */
    final void updateBounds() {
        basePosition = 742438459*targetPosition;
        xOffset = (-443756521*attenuate(targetPosition*-1211534573, 356152023*rate));
        yOffset = (1321737567*TextWidget.scaleByFraction(-1211534573*targetPosition, rate*356152023, -510192391));
    }

	/**
	 * Same clamp to [-1, end] as setSamplePosition.
	 */
	public final synchronized void clampSamplePosition(int position) {
        // Same clamp as limitSamplePosition. With getX() 10, position 3000 becomes 2560.
        int end = (((ComponentContainer) node).getX() << 8);
        if (position < -1) {
            position = -1;
        }
        if (position > end) {
            position = end;
        }
        sampleIndex = 1163489489*position;
    }

	/**
	 * Target becomes scaledPos * 64, as in setPositionScaled, and the rate is kept.
	 */
	public final synchronized void setPositionCoarse(int scaledPos) {
        resetPosition(scaledPos << 6, getRateOrDefault((byte) -111), -222247849);
    }

	/**
	 * True while a ramp is still counting down.
	 */
	public final synchronized boolean hasRemainingFlag() {
        return 1437436315*remaining != 0;
    }

	/**
	 * Magnitude of direction; Integer.MIN_VALUE comes back unchanged.
	 */
	public final synchronized int getDirectionMagnitude() {
        if (589210657*direction < 0) {
            return -(589210657*direction);
        }
        return direction*589210657;
    }

	/**
	 * Same result as getDirectionMagnitude.
	 */
	public final synchronized int getDirectionAbs() {
        if (589210657*direction < 0) {
            return -(589210657*direction);
        }
        return direction*589210657;
    }

	/**
	 * Keeps the target, applies targetRate at once and cancels any ramp, as setRate does.
	 */
	public final synchronized void setRateOnly(int targetRate) {
        this.resetPosition(this.getTarget((short) -7116), targetRate, 1457782665);
    }

	/**
	 * Same effect as setRate and setRateOnly.
	 */
	public final synchronized void setRateKeepPos(int targetRate) {
        this.resetPosition(this.getTarget((short) -5852), targetRate, 2080511626);
    }

	/**
	 * Target with the fade marker reported as 0, the same as getTarget.
	 */
	public final synchronized int getTargetValue() {
        return Integer.MIN_VALUE == targetPosition*-1211534573 ? 0 : targetPosition*-1211534573;
    }

    /**
     * 1 while the target is nonzero, the fade marker included, or while a ramp is counting;
     * otherwise 0. getOffset, getStride and getDepth compute the same value.
     */
    @Override
	final int getLength() {
        return 0 != targetPosition*-1211534573 || remaining*1437436315 != 0
                ? 1 : 0;
    }

	public final synchronized int getTargetOrZero() {
        return Integer.MIN_VALUE == targetPosition*-1211534573 ? 0 : targetPosition*-1211534573;
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getSource() {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.t()");
        }
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getSibling() {
        return null;
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getChild() {
        return null;
    }

    /**
     * Same 1-or-0 result as getLength.
     */
    @Override
	final int getOffset() {
        try {
            return 0 != targetPosition*-1211534573 || remaining*1437436315 != 0
                    ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.c()");
        }
    }

	/**
	 * Sets up a unit-step ramp toward the stored target, as stepTowardTarget does. Returns true
	 * only when a finished fade clears the state and unlinks the node.
	 */
	final boolean stepTowardTargetChecked(byte trailing) {
        try {
            int xOff, yOff;
            int target = targetPosition*-1211534573;
            if (target == Integer.MIN_VALUE) {
                if (trailing != 1)
                    throw new IllegalStateException();
                yOff = 0;
                xOff = 0;
                target = 0;
            } else {
                xOff = attenuate(target, 356152023*rate);
                yOff = TextWidget.scaleByFraction(target, rate*356152023, -395110558);
            }

            if (target == basePosition*-2096533239) {
                if (trailing != 1) {
                    while (true) {}
                }
                if (xOff == xOffset*567109543) {
                    if (trailing != 1)
                        throw new IllegalStateException();
                    if (yOff == yOffset*1935638175) {
                        if (-1211534573*targetPosition == Integer.MIN_VALUE) {
                            targetPosition = 0;
                            basePosition = 0;
                            xOffset = 0;
                            yOffset = 0;
                            unlink(-851131567);
                            return true;
                        }
                        refreshBounds(-43142724);
                        return false;
                    }
                    if (trailing != 1) {
                        while (true) {}
                    }
                }
            }
            if (basePosition*-2096533239 < target) {
                if (trailing != 1)
                    throw new IllegalStateException();
                xStep = -780229841;
                remaining = (target - basePosition*-2096533239)*-1009011565;
            } else if (basePosition*-2096533239 > target) {
                if (trailing != 1) {
                    while (true) {}
                }
                xStep = 780229841;
                remaining = (basePosition*-2096533239 - target)*-1009011565;
            } else {
                xStep = 0;
            }

            if (xOffset*567109543 < xOff) {
                xDelta = -1129760419;
                if (0 != remaining*1437436315) {
                    if (trailing != 1) {
                        while (true) {}
                    }
                    if (1437436315*remaining > xOff - xOffset*567109543) {
                        remaining = (xOff - xOffset*567109543)*-1009011565;
                    }
                } else {
                    remaining = (xOff - xOffset*567109543)*-1009011565;
                }
            } else if (xOffset*567109543 > xOff) {
                xDelta = 1129760419;
                if (1437436315*remaining != 0) {
                    if (trailing != 1)
                        throw new IllegalStateException();
                    if (remaining*1437436315 > xOffset*567109543 - xOff) {
                        if (trailing != 1)
                            throw new IllegalStateException();
                        remaining = (xOffset*567109543 - xOff)*-1009011565;
                    }
                } else {
                    remaining = (xOffset*567109543 - xOff)*-1009011565;
                }
            } else {
                xDelta = 0;
            }

            if (yOffset*1935638175 < yOff) {
                if (trailing != 1)
                    throw new IllegalStateException();
                yStep = 1683166181;
                if (remaining*1437436315 != 0) {
                    if (trailing != 1)
                        throw new IllegalStateException();
                    if (remaining*1437436315 <= yOff - yOffset*1935638175)
                        return false;
                    if (trailing != 1) {
                        while (true) {}
                    }
                }
                remaining = (yOff - yOffset*1935638175)*-1009011565;
            } else if (yOffset*1935638175 > yOff) {
                yStep = -1683166181;
                if (0 != remaining*1437436315) {
                    if (remaining*1437436315 <= yOffset*1935638175 - yOff)
                        return false;
                    if (trailing != 1) {
                        while (true) {}
                    }
                }
                remaining = (yOffset*1935638175 - yOff)*-1009011565;
            } else {
                yStep = 0;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.ar()");
        }
    }

	/**
	 * Restarts the ramp toward the stored target with increments of exactly +1, -1 or 0. remaining
	 * becomes the smallest nonzero distance, so the ramp ends when the closest value arrives, and
	 * the end-of-ramp snap moves the others the rest of the way. If everything already sits on
	 * target, a fade marker clears the state and unlinks (returning true); otherwise refreshBounds
	 * snaps again and false is returned.
	 */
	final boolean stepTowardTarget() {
        int xOff, yOff;
        int target = targetPosition*-1211534573;
        // A fade aims every value at zero, so the resting offsets are 0 rather than derived
        // through attenuate.
        if (target == Integer.MIN_VALUE) {
            target = 0;
            xOff = 0;
            yOff = 0;
        } else {
            xOff = attenuate(target, 356152023*rate);
            yOff = TextWidget.scaleByFraction(target, rate*356152023, -1994355063);
        }

        if (target == basePosition*-2096533239 && xOff == xOffset*567109543 && yOff == yOffset*1935638175) {
            if (-1211534573*targetPosition == Integer.MIN_VALUE) {
                targetPosition = 0;
                basePosition = 0;
                xOffset = 0;
                yOffset = 0;
                unlink(-1664944164);
                return true;
            }
            refreshBounds(1955730005);
            return false;
        }
        if (basePosition*-2096533239 < target) {
            xStep = -780229841;
            remaining = (target - basePosition*-2096533239)*-1009011565;
        } else if (basePosition*-2096533239 > target) {
            xStep = 780229841;
            remaining = (basePosition*-2096533239 - target)*-1009011565;
        } else {
            xStep = 0;
        }

        // Example: base 10 toward 15, xOffset 0 toward 3, yOffset already on target. remaining is
        // 5 after the base check and is cut to 3 here, and yStep is 0. After 3 steps xOffset is on
        // target, and the snap carries base from 13 to 15.
        if (xOffset*567109543 < xOff) {
            xDelta = -1129760419;
            if (0 != remaining*1437436315) {
                if (1437436315*remaining > xOff - xOffset*567109543) {
                    remaining = (xOff - xOffset*567109543)*-1009011565;
                }
            } else {
                remaining = (xOff - xOffset*567109543)*-1009011565;
            }
        } else if (xOffset*567109543 > xOff) {
            xDelta = 1129760419;
            if (1437436315*remaining != 0) {
                if (remaining*1437436315 > xOffset*567109543 - xOff) {
                    remaining = (xOffset*567109543 - xOff)*-1009011565;
                }
            } else {
                remaining = (xOffset*567109543 - xOff)*-1009011565;
            }
        } else {
            xDelta = 0;
        }

        if (yOffset*1935638175 < yOff) {
            yStep = 1683166181;
            if (remaining*1437436315 != 0) {
                if (remaining*1437436315 > yOff - yOffset*1935638175) {
                    remaining = (yOff - yOffset*1935638175)*-1009011565;
                }
            } else {
                remaining = (yOff - yOffset*1935638175)*-1009011565;
            }
        } else if (yOffset*1935638175 > yOff) {
            yStep = -1683166181;
            if (0 != remaining*1437436315) {
                if (remaining*1437436315 > yOffset*1935638175 - yOff) {
                    remaining = (yOffset*1935638175 - yOff)*-1009011565;
                }
            } else {
                remaining = (yOffset*1935638175 - yOff)*-1009011565;
            }
        } else {
            yStep = 0;
        }
        return false;
    }

	/**
	 * Same unit-step ramp setup and return value as stepTowardTarget.
	 */
	final boolean advanceTowardTarget() {
        int xOff, yOff;
        int target = targetPosition*-1211534573;
        if (target == Integer.MIN_VALUE) {
            target = 0;
            xOff = 0;
            yOff = 0;
        } else {
            xOff = attenuate(target, 356152023*rate);
            yOff = TextWidget.scaleByFraction(target, rate*356152023, 1343957390);
        }

        if (target == basePosition*-2096533239 && xOff == xOffset*567109543 && yOff == yOffset*1935638175) {
            if (-1211534573*targetPosition == Integer.MIN_VALUE) {
                targetPosition = 0;
                basePosition = 0;
                xOffset = 0;
                yOffset = 0;
                unlink(-1506403523);
                return true;
            }
            refreshBounds(1651341484);
            return false;
        }
        if (basePosition*-2096533239 < target) {
            xStep = -780229841;
            remaining = (target - basePosition*-2096533239)*-1009011565;
        } else if (basePosition*-2096533239 > target) {
            xStep = 780229841;
            remaining = (basePosition*-2096533239 - target)*-1009011565;
        } else {
            xStep = 0;
        }

        if (xOffset*567109543 < xOff) {
            xDelta = -1129760419;
            if (0 != remaining*1437436315) {
                if (1437436315*remaining > xOff - xOffset*567109543) {
                    remaining = (xOff - xOffset*567109543)*-1009011565;
                }
            } else {
                remaining = (xOff - xOffset*567109543)*-1009011565;
            }
        } else if (xOffset*567109543 > xOff) {
            xDelta = 1129760419;
            if (1437436315*remaining != 0) {
                if (remaining*1437436315 > xOffset*567109543 - xOff) {
                    remaining = (xOffset*567109543 - xOff)*-1009011565;
                }
            } else {
                remaining = (xOffset*567109543 - xOff)*-1009011565;
            }
        } else {
            xDelta = 0;
        }

        if (yOffset*1935638175 < yOff) {
            yStep = 1683166181;
            if (remaining*1437436315 != 0) {
                if (remaining*1437436315 > yOff - yOffset*1935638175) {
                    remaining = (yOff - yOffset*1935638175)*-1009011565;
                }
            } else {
                remaining = (yOff - yOffset*1935638175)*-1009011565;
            }
        } else if (yOffset*1935638175 > yOff) {
            yStep = -1683166181;
            if (0 != remaining*1437436315) {
                if (remaining*1437436315 > yOffset*1935638175 - yOff) {
                    remaining = (yOffset*1935638175 - yOff)*-1009011565;
                }
            } else {
                remaining = (yOffset*1935638175 - yOff)*-1009011565;
            }
        } else {
            yStep = 0;
        }
        return false;
    }

	/**
	 * Same unit-step ramp setup and return value as stepTowardTarget.
	 */
	final boolean moveTowardTarget() {
        int xOff, yOff;
        int target = targetPosition*-1211534573;
        if (target == Integer.MIN_VALUE) {
            target = 0;
            xOff = 0;
            yOff = 0;
        } else {
            xOff = attenuate(target, 356152023*rate);
            yOff = TextWidget.scaleByFraction(target, rate*356152023, -39015866);
        }

        if (target == basePosition*-2096533239 && xOff == xOffset*567109543 && yOff == yOffset*1935638175) {
            if (-1211534573*targetPosition == Integer.MIN_VALUE) {
                targetPosition = 0;
                basePosition = 0;
                xOffset = 0;
                yOffset = 0;
                unlink(-689468747);
                return true;
            }
            refreshBounds(1290071250);
            return false;
        }
        if (basePosition*-2096533239 < target) {
            xStep = -780229841;
            remaining = (target - basePosition*-2096533239)*-1009011565;
        } else if (basePosition*-2096533239 > target) {
            xStep = 780229841;
            remaining = (basePosition*-2096533239 - target)*-1009011565;
        } else {
            xStep = 0;
        }

        if (xOffset*567109543 < xOff) {
            xDelta = -1129760419;
            if (0 != remaining*1437436315) {
                if (1437436315*remaining > xOff - xOffset*567109543) {
                    remaining = (xOff - xOffset*567109543)*-1009011565;
                }
            } else {
                remaining = (xOff - xOffset*567109543)*-1009011565;
            }
        } else if (xOffset*567109543 > xOff) {
            xDelta = 1129760419;
            if (1437436315*remaining != 0) {
                if (remaining*1437436315 > xOffset*567109543 - xOff) {
                    remaining = (xOffset*567109543 - xOff)*-1009011565;
                }
            } else {
                remaining = (xOffset*567109543 - xOff)*-1009011565;
            }
        } else {
            xDelta = 0;
        }

        if (yOffset*1935638175 < yOff) {
            yStep = 1683166181;
            if (remaining*1437436315 != 0) {
                if (remaining*1437436315 > yOff - yOffset*1935638175) {
                    remaining = (yOff - yOffset*1935638175)*-1009011565;
                }
            } else {
                remaining = (yOff - yOffset*1935638175)*-1009011565;
            }
        } else if (yOffset*1935638175 > yOff) {
            yStep = -1683166181;
            if (0 != remaining*1437436315) {
                if (remaining*1437436315 > yOffset*1935638175 - yOff) {
                    remaining = (yOffset*1935638175 - yOff)*-1009011565;
                }
            } else {
                remaining = (yOffset*1935638175 - yOff)*-1009011565;
            }
        } else {
            yStep = 0;
        }
        return false;
    }

    /**
     * Same 1-or-0 result as getLength.
     */
    @Override
	final int getStride() {
        return (0 != targetPosition*-1211534573 || remaining*1437436315 != 0)
                ? 1 : 0;
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getParent() {
        return null;
    }

    /**
     * Returns null; the method is final, so subclasses cannot return anything else.
     */
    @Override
	final MixerNode getPrevious() {
        return null;
    }

    /**
     * Same 1-or-0 result as getLength.
     */
    @Override
	final int getDepth() {
        return (0 != targetPosition*-1211534573 || remaining*1437436315 != 0)
                ? 1 : 0;
    }

	/**
	 * Starts a glide to targetPosition over amount steps through startGlide and keeps the current
	 * rate.
	 */
	public final synchronized void glideCheck(int amount, int targetPosition) {
        this.startGlide(amount, targetPosition, this.getRateOrDefault((byte) -41), 903411780);
    }

    /**
     * Advances by count steps exactly as setDepth does, but passes any runtime exception to
     * ErrorWrapper.wrap. The two bodies must be changed together to stay in step.
     */
    @Override
    public final synchronized void writeSingle(int count) {
        try {
            if (remaining*1437436315 > 0) {
                if (count >= remaining*1437436315) {
                    // A finished fade unlinks the node and cuts count to the steps that remained,
                    // as in setDepth.
                    if (targetPosition*-1211534573 == Integer.MIN_VALUE) {
                        targetPosition = 0;
                        xOffset = 0;
                        yOffset = 0;
                        basePosition = 0;
                        unlink(-2041746366);
                        count = remaining*1437436315;
                    }
                    remaining = 0;
                    refreshBounds(863992907);
                } else {
                    basePosition += -1310888647*(count*(xStep*-1573420081));
                    xOffset += count*(-1534532875*xDelta)*-443756521;
                    yOffset += count*(-1507003923*yStep)*1321737567;
                    remaining -= -1009011565*count;
                }
            }
            int loopStart = this.loopStart*262038019 << 8;
            int loopEnd = this.loopEnd*-832100925 << 8;
            int dataEnd = (((ComponentContainer) node).getX() << 8);
            int loopSize = loopEnd - loopStart;
            // An empty or inverted loop turns looping off before loopSize can be used as a
            // divisor.
            if (loopSize <= 0) {
                loopCount = 0;
            }
            if (sampleIndex*2053433393 < 0) {
                if (direction*589210657 <= 0) {
                    stopIfMoving(-815898109);
                    unlink(-1088904895);
                    return;
                }
                sampleIndex = 0;
            }
            if (sampleIndex*2053433393 >= dataEnd) {
                if (direction*589210657 >= 0) {
                    stopIfMoving(1291445688);
                    unlink(-434453707);
                    return;
                }
                sampleIndex = 1163489489*(dataEnd - 1);
            }
            // Advances by count steps of direction. Direction -256 over 4 steps moves back four
            // whole units.
            sampleIndex += (count*(589210657*direction))*1163489489;
            // a negative loop count loops forever
            if (loopCount*1930746875 < 0) {
                // Endless bounce. With loopEnd 5120 and index 5130, the mirror gives 10240 - 1 -
                // 5130 = 5109, and direction turns backward.
                if (looping) {
                    if (direction*589210657 < 0) {
                        if (sampleIndex*2053433393 >= loopStart)
                            return;

                        sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                        direction = -direction;
                    }
                    while (sampleIndex*2053433393 >= loopEnd) {
                        sampleIndex = 1163489489*(loopEnd + loopEnd - 1 - sampleIndex*2053433393);
                        direction = -direction;
                        if (sampleIndex*2053433393 >= loopStart) {
                            return;
                        }

                        sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                        direction = -direction;
                    }
                    return;
                }
                // Endless wrap modulo loopSize, the same as in setDepth.
                if (direction*589210657 < 0) {
                    if (sampleIndex*2053433393 >= loopStart)
                        return;

                    sampleIndex = 1163489489*(loopEnd - 1 - (loopEnd - 1 - sampleIndex*2053433393) % loopSize);
                } else {
                    if (sampleIndex*2053433393 < loopEnd)
                        return;

                    sampleIndex = 1163489489*(loopStart + (sampleIndex*2053433393 - loopStart) % loopSize);
                }
                return;
            }
            loops: {
                // Finite wraps or turns, each using up one count, as in setDepth. When the count
                // runs out, control falls to the end-of-data check.
                if (loopCount*1930746875 > 0) {
                    if (!looping) {
                        if (direction*589210657 < 0) {
                            if (sampleIndex*2053433393 >= loopStart)
                                return;
                            int words = (loopEnd - 1 - sampleIndex * 2053433393) / loopSize;
                            if (words < 1930746875*loopCount) {
                                sampleIndex += words*loopSize*1163489489;
                                loopCount -= -209979597*words;
                                return;
                            }

                            sampleIndex += loopSize*(1930746875*loopCount)*1163489489;
                            loopCount = 0;
                        } else {
                            if (sampleIndex*2053433393 < loopEnd) {
                                return;
                            }

                            int words = (sampleIndex*2053433393 - loopStart) / loopSize;
                            if (words < 1930746875*loopCount) {
                                sampleIndex -= words*loopSize*1163489489;
                                loopCount -= -209979597*words;
                                return;
                            }

                            sampleIndex -= 1163489489*(1930746875*loopCount*loopSize);
                            loopCount = 0;
                        }
                    } else {
                        // bounce between the loop points, counting each turn
                        if (direction*589210657 < 0) {
                            if (sampleIndex*2053433393 >= loopStart)
                                return;

                            sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                            direction = -direction;
                            if ((loopCount -= -209979597)*1930746875 == 0)
                                break loops;
                        }
                        do {
                            if (sampleIndex*2053433393 < loopEnd)
                                return;
                            sampleIndex = 1163489489*(loopEnd + loopEnd - 1 - sampleIndex*2053433393);
                            direction = -direction;
                            if ((loopCount -= -209979597)*1930746875 == 0)
                                break;
                            if (sampleIndex*2053433393 >= loopStart)
                                return;
                            sampleIndex = 1163489489*(loopStart + loopStart - 1 - sampleIndex*2053433393);
                            direction = -direction;
                        } while ((loopCount -= -209979597)*1930746875 != 0);
                    }
                }
            }

            // stop at the ends of the data
            if (direction*589210657 < 0) {
                // Running off either end leaves the -1 or dataEnd marker, finishes any ramp and
                // unlinks.
                if (sampleIndex*2053433393 < 0) {
                    sampleIndex = -1163489489;
                    stopIfMoving(969173120);
                    unlink(32354764);
                }
            } else if (sampleIndex*2053433393 >= dataEnd) {
                sampleIndex = dataEnd*1163489489;
                stopIfMoving(-869109276);
                unlink(-491573010);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ain.l()");
        }
    }

    /**
     * Same level calculation as maxLevel, without the exception wrapper. With a finite loop count,
     * loopStart 25 and getX() 100 take a quarter off, so 200 becomes 150.
     */
    @Override
    final int defaultLevel() {
        int raw = basePosition*-1994632421 >> 6;
        // absolute value
        int vol = (raw >>> 31) + (raw ^ raw >> 31);
        if (1930746875*loopCount == 0) {
            int end = (((ComponentContainer) node).getX() << 8);
            vol -= vol * (sampleIndex*2053433393) / end;
        } else if (loopCount*1930746875 >= 0) {
            int loopPosition = loopStart*262038019;
            vol -= loopPosition * vol / ((ComponentContainer) node).getX();
        }
        if (vol > 0xFF)
            vol = 0xFF;
        return vol;
    }

	/**
	 * Does what resetPosition does, without its exception wrapper.
	 */
	final synchronized void setTargetAndRate(int newTarget, int newRate) {
        targetPosition = 1233800987*newTarget;
        rate = newRate*535077095;
        remaining = 0;
        refreshBounds(427312930);
    }

	/**
	 * Does what resetPosition does, without its exception wrapper.
	 */
	final synchronized void assignTargetAndRate(int newTarget, int newRate) {
        targetPosition = 1233800987*newTarget;
        rate = newRate*535077095;
        remaining = 0;
        refreshBounds(728475161);
    }

	/**
	 * Same result as getRateOrDefault: any negative rate is reported as -1.
	 */
	public final synchronized int getRate() {
        return 356152023*rate < 0 ? -1 : rate*356152023;
    }

	/**
	 * Same result as getRateOrDefault: any negative rate is reported as -1.
	 */
	public final synchronized int getRateValue() {
        return 356152023*rate < 0 ? -1 : rate*356152023;
    }

	/**
	 * Uses scaledPos as the target without shifting, keeps the rate and cancels any ramp.
	 */
	final synchronized void setPositionDirect(int scaledPos) {
        this.resetPosition(scaledPos, this.getRateOrDefault((byte) 15), 1274436358);
    }

	/**
	 * Same clamp to [-1, end] as setSamplePosition.
	 */
	public final synchronized void limitSamplePosition(int position) {
        // Same clamp as setSamplePositionClamped. With getX() 0, every position ends up as -1 or
        // 0, and isOutOfRange reports both.
        int end = (((ComponentContainer) node).getX() << 8);
        if (position < -1) {
            position = -1;
        }
        if (position > end) {
            position = end;
        }
        sampleIndex = 1163489489*position;
    }

	/**
	 * Same ramp setup as glideAt. Example: basePosition 50 toward 0, with offsets 5 and 20 below
	 * their targets, over 8 steps keeps 8 steps (minSteps is 50) and gives increments -6, 0 and 2.
	 * After 8 steps base is 2, and the snap puts it on 0.
	 */
	public final synchronized void glideTowards(int newSteps, int targetPos, int speed) {
        if (newSteps == 0) {
            this.resetPosition(targetPos, speed, -605811852);
            return;
        }
        int targetXOff = attenuate(targetPos, speed);
        int targetYOff = TextWidget.scaleByFraction(targetPos, speed, 1029028477);
        if (targetXOff == 567109543*xOffset && targetYOff == yOffset*1935638175) {
            remaining = 0;
            return;
        }
        int minSteps = targetPos - -2096533239*basePosition;
        if (-2096533239*basePosition - targetPos > minSteps)	minSteps = -2096533239*basePosition - targetPos;
        if (targetXOff - 567109543*xOffset > minSteps)		minSteps = targetXOff - 567109543*xOffset;
        if (xOffset*567109543 - targetXOff > minSteps)		minSteps = 567109543*xOffset - targetXOff;
        if (targetYOff - yOffset*1935638175 > minSteps)		minSteps = targetYOff - yOffset*1935638175;
        if (yOffset*1935638175 - targetYOff > minSteps)		minSteps = yOffset*1935638175 - targetYOff;
        if (newSteps > minSteps)
            newSteps = minSteps;

        remaining = newSteps*-1009011565;
        targetPosition = 1233800987*targetPos;
        rate = 535077095*speed;
        xStep = -780229841*((targetPos - -2096533239*basePosition) / newSteps);
        xDelta = -1129760419*((targetXOff - xOffset*567109543) / newSteps);
        yStep = 1683166181*((targetYOff - 1935638175*yOffset) / newSteps);
    }

}
