/*
 * Compares and hashes keys made of six int fields and one boolean. The three hash methods feed
 * those fields one byte at a time through PacketBuffer.CRC64_TABLE in a fixed order. The four
 * equality methods compare the same fields in that same order. Because every hash depends only on
 * those fields, two keys that are equal by any of the equality methods always hash alike. The
 * static helpers (expiring entries in a shared disc cache, finding a DefinitionKind by id, and
 * pushing a client setting onto a script stack) read no key state.
 */
package unnamed;

public class CacheKey implements KeyComparable {

    /**
     * Every key field is read multiplied by a fixed constant of its own, here -408114971, in the
     * hash and equality code alike. Any new read of a field must use the same multiplier or its
     * value will not agree with these methods.
     */
    int groupId;

    int ownerId;

    int tag;

    int slot;

    int variant;

    boolean flagged;

    public static ConnectionHelper sharedHandle;

    int typeId;

    /**
     * Nothing is set here, so a new key starts with every int at zero and flagged false, and
     * hashes as such a key.
     */
    CacheKey() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.<init>(" + ')');
        }
    }

    // 64-bit table checksum over every key field.
    @Override
    public long computeChecksum() {
        // Starts from an all-ones state and folds in fourteen bytes: one from ownerId, two from
        // typeId, four from groupId, one from variant, four from slot, one from tag and one from
        // flagged.
        long[] crc64 = PacketBuffer.CRC64_TABLE;
        long computedChecksum = -1L;
        // Each step XORs the state with one byte of a scaled field and keeps the low 8 bits as the
        // table index. It then XORs that table entry with the state shifted right 8 bits unsigned.
        // Only the lowest byte of the scaled ownerId contributes, so ownerId values whose scaled
        // forms share that byte give the same step.
        computedChecksum = crc64[(int) ((computedChecksum ^
                this.ownerId * 393473567) & 255L)] ^ computedChecksum >>> 8;
        // Precedence makes the shift apply to the int product before it is widened and XORed, so
        // this step takes bits 8 to 15 of the scaled typeId and the next step takes bits 0 to 7.
        // Sign extension from widening lands only in bits the 255 mask removes.
        computedChecksum = crc64[(int) ((computedChecksum ^ -1712557543 * this.typeId >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.typeId * -1712557543) &
                255L)] ^ computedChecksum >>> 8;
        // Four-byte fields go in high byte first, with shifts of 24, 16, 8 and then 0 on the
        // scaled groupId. The same pattern is used for slot below.
        computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 24) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 16) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971 >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ 510536741 * this.variant) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 24) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 16) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.tag * 790950033) &
                255L)] ^ computedChecksum >>> 8;
        // flagged contributes a single byte: 1 for true, 0 for false.
        computedChecksum = crc64[(int) ((computedChecksum ^ (this.flagged ? 1 : 0)) &
                255L)] ^ computedChecksum >>> 8;
        // No final inversion is applied and the raw state is returned. Reordering or changing any
        // step above changes the value returned for every key.
        return computedChecksum;
    }

    /**
     * Runs the same fourteen steps in the same order as computeChecksum, so both methods return
     * the same value for the same fields.
     */
    @Override
    public long computeHash() {
        long[] crc64 = PacketBuffer.CRC64_TABLE;
        long computedChecksum = -1L;
        computedChecksum = crc64[(int) ((computedChecksum ^
                this.ownerId * 393473567) & 255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -1712557543 * this.typeId >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.typeId * -1712557543) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 24) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 16) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971 >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ 510536741 * this.variant) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 24) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 16) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot >> 8) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ this.tag * 790950033) &
                255L)] ^ computedChecksum >>> 8;
        computedChecksum = crc64[(int) ((computedChecksum ^ (this.flagged ? 1 : 0)) &
                255L)] ^ computedChecksum >>> 8;
        return computedChecksum;
    }

    /**
     * Removes expired entries from the shared ActiveState.discCache while holding that cache's
     * monitor. This keeps the removal from interleaving with other code that synchronizes on the
     * same object.
     */
    static void flushCache(int flags) {
        try {
            synchronized (ActiveState.discCache) {
                ActiveState.discCache.removeExpired((byte) 1);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.h(" + ')');
        }
    }

    /**
     * Scans the kinds returned by HashUtil.defaultOrder in order and returns the first whose id,
     * multiplied by its field constant, equals the argument. It returns null when none match,
     * including when the array is empty.
     */
    public static DefinitionKind findById(int id, int version) {
        try {
            DefinitionKind[] defs = HashUtil.defaultOrder(-461778323);

            for (int i = 0; i < defs.length; ++i) {
                DefinitionKind def = defs[i];
                if (id == def.id * 1993891617) {
                    return def;
                }
            }

            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.t(" + ')');
        }
    }

    /**
     * Returns false for null or any non-CacheKey, since instanceof is false for null. It then
     * compares fields in the hash order (ownerId, typeId, groupId, variant, slot, tag, flagged)
     * and stops at the first difference. Every multiplier is odd, so multiplying both sides keeps
     * equal values equal and unequal values unequal, exactly as comparing the raw fields would.
     */
    @Override
    public boolean equalsKey(KeyComparable keyComparable) {
        try {
            if (!(keyComparable instanceof CacheKey)) {
                return false;
            } else {
                CacheKey other = (CacheKey) keyComparable;
                if (393473567 * other.ownerId != 393473567 * this.ownerId) {
                    return false;
                } else if (other.typeId * -1712557543 != -1712557543 * this.typeId) {
                    return false;
                } else if (-408114971 * this.groupId != other.groupId * -408114971) {
                    return false;
                } else if (510536741 * this.variant != other.variant * 510536741) {
                    return false;
                } else if (this.slot * -1171996741 != -1171996741 * other.slot) {
                    return false;
                } else if (790950033 * other.tag != 790950033 * this.tag) {
                    return false;
                } else {
                    if (other.flagged != this.flagged) {
                        return false;
                    }

                    return true;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.t(" + ')');
        }
    }

    /**
     * Same fourteen-step hash as computeChecksum. The only difference is that any runtime
     * exception is rewrapped through ErrorWrapper with a method tag.
     */
    @Override
    public long checksumChecked() {
        try {
            long[] crc64 = PacketBuffer.CRC64_TABLE;
            long computedChecksum = -1L;
            computedChecksum = crc64[(int) ((computedChecksum ^
                    this.ownerId * 393473567) & 255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ -1712557543 * this.typeId >> 8) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.typeId * -1712557543) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 24) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ -408114971 * this.groupId >> 16) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971 >> 8) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.groupId * -408114971) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ 510536741 * this.variant) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 24) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.slot * -1171996741 >> 16) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot >> 8) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ -1171996741 * this.slot) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ this.tag * 790950033) &
                    255L)] ^ computedChecksum >>> 8;
            computedChecksum = crc64[(int) ((computedChecksum ^ (this.flagged ? 1 : 0)) &
                    255L)] ^ computedChecksum >>> 8;
            return computedChecksum;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.v(" + ')');
        }
    }

    /**
     * Same checks in the same order as equalsKey, without the ErrorWrapper rewrap. For any pair of
     * keys, equalsKeyOther and matchesKey give the same answer as this method.
     */
    @Override
    public boolean equalsKeyAlt(KeyComparable keyComparable) {
        if (!(keyComparable instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) keyComparable;
            if (393473567 * other.ownerId != 393473567 * this.ownerId) {
                return false;
            } else if (other.typeId * -1712557543 != -1712557543 * this.typeId) {
                return false;
            } else if (-408114971 * this.groupId != other.groupId * -408114971) {
                return false;
            } else if (510536741 * this.variant != other.variant * 510536741) {
                return false;
            } else if (this.slot * -1171996741 != -1171996741 * other.slot) {
                return false;
            } else if (790950033 * other.tag != 790950033 * this.tag) {
                return false;
            } else {
                if (other.flagged != this.flagged) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public boolean equalsKeyOther(KeyComparable keyComparable) {
        if (!(keyComparable instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) keyComparable;
            if (393473567 * other.ownerId != 393473567 * this.ownerId) {
                return false;
            } else if (other.typeId * -1712557543 != -1712557543 * this.typeId) {
                return false;
            } else if (-408114971 * this.groupId != other.groupId * -408114971) {
                return false;
            } else if (510536741 * this.variant != other.variant * 510536741) {
                return false;
            } else if (this.slot * -1171996741 != -1171996741 * other.slot) {
                return false;
            } else if (790950033 * other.tag != 790950033 * this.tag) {
                return false;
            } else {
                if (other.flagged != this.flagged) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public boolean matchesKey(KeyComparable keyComparable) {
        if (!(keyComparable instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) keyComparable;
            if (393473567 * other.ownerId != 393473567 * this.ownerId) {
                return false;
            } else if (other.typeId * -1712557543 != -1712557543 * this.typeId) {
                return false;
            } else if (-408114971 * this.groupId != other.groupId * -408114971) {
                return false;
            } else if (510536741 * this.variant != other.variant * 510536741) {
                return false;
            } else if (this.slot * -1171996741 != -1171996741 * other.slot) {
                return false;
            } else if (790950033 * other.tag != 790950033 * this.tag) {
                return false;
            } else {
                if (other.flagged != this.flagged) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Pushes client.publicChatMode, multiplied by its field constant, onto the script int stack.
     */
    static final void pushClientSetting(ScriptState state, byte flags) {
        try {
            // stackTop is updated first, inside the index expression. The value is then written
            // one slot below the updated, scaled top.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.publicChatMode * -1137879643;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uk.aco(" + ')');
        }
    }
}
