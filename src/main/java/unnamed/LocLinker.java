/*
 * Holds a rectangle's four edges, each stored multiplied by its own fixed constant, set through
 * the constructor or any of three setters that use the same constants. refreshWidgetState looks up
 * a scene fixture for a TempLoc by its type, id and tile position, then records that fixture's
 * slot, code and short value into the TempLoc, or defaults when none is found. hashString folds a
 * character sequence into a long.
 */
package unnamed;

public class LocLinker extends LinkedNode4 {
    // Rectangle edges.
    public int left;
    public int top;
    public int right;
    public int bottom;

    void setBounds(int left, int top, int right, int bottom) {
        // Every setter and the constructor apply the same per-edge constant, so equal inputs store
        // equal values whichever path sets them; the int product wraps silently.
        this.left = left * 950062643;
        this.top = top * 934235725;
        this.right = -1277328799 * right;
        this.bottom = bottom * 427844097;
    }

    void setBoundsWithFlag(int left, int top, int right, int bottom, int flag) {
        // The flag argument is never read; any RuntimeException is rethrown wrapped with a tag
        // string.
        try {
            this.left = left * 950062643;
            this.top = top * 934235725;
            this.right = -1277328799 * right;
            this.bottom = bottom * 427844097;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaz.c(").append(')').toString());
        }
    }

    LocLinker(int left, int top, int right, int bottom) {
        try {
            this.left = left * 950062643;
            this.top = top * 934235725;
            this.right = -1277328799 * right;
            this.bottom = bottom * 427844097;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaz.<init>(").append(')').toString());
        }
    }

    void setBoundsAlt(int left, int top, int right, int bottom) {
        this.left = left * 950062643;
        this.top = top * 934235725;
        this.right = -1277328799 * right;
        this.bottom = bottom * 427844097;
    }

    static final void refreshWidgetState(TempLoc temp, byte pollFlag) {
        try {
            // Resolve the scene fixture associated with this temporary placement.
            LocManager locManager = client.scene.getLocManager(-473593340);
            // Without a loc manager the TempLoc keeps its previous old-state values.
            if (locManager == null) {
                if (pollFlag == 0) return;
                return;
            }
            // Query the scene manager for the fixture that matches the stored identifier and tile position.
            StateHandler widget = null;
            // The scaled locType selects one of four lookups: 0 floor decor, 1 primary decor, 2 a
            // search also filtered by client.layerFilter, 3 floor decoration; any other value
            // leaves widget null and so takes the defaults.
            if (-269216115 * temp.locType == 0) widget = (StateHandler) locManager.getFloorDecor(23824097 * temp.locId, 1507937941 * temp.tileX, temp.tileY * 1182416269, (byte) 19);
            if (-269216115 * temp.locType == 1) widget = (StateHandler) locManager.getPrimaryDecor(temp.locId * 23824097, 1507937941 * temp.tileX, 1182416269 * temp.tileY, (byte) -46);
            if (2 == temp.locType * -269216115) {
                if (pollFlag == 0) throw new IllegalStateException();
                widget = (StateHandler) locManager.findLocAt(temp.locId * 23824097, 1507937941 * temp.tileX, temp.tileY * 1182416269, client.layerFilter, (byte) -22);
            }
            if (temp.locType * -269216115 == 3) {
                if (pollFlag == 0) while (true) {
                }
                widget = (StateHandler) locManager.getFloorDecoration(23824097 * temp.locId, 1507937941 * temp.tileX, 1182416269 * temp.tileY, (short) 613);
            }
            // Store the current fixture state in the TempLoc, or defaults when none was found.
            if (widget != null) {
                if (pollFlag == 0) throw new IllegalStateException();
                // Each saved value is multiplied by the constant that the matching TempLoc field
                // uses.
                temp.oldLocId = widget.getSlot((byte) 1) * 1034462063;
                temp.oldMeta = widget.getCode((byte) 49) * -1515068783;
                temp.oldOrient = widget.getShortValue((short) -29432) * -543655379;
            } else {
                // With no fixture found, oldLocId gets a fixed constant while oldMeta and
                // oldOrient become zero.
                temp.oldLocId = -1034462063;
                temp.oldMeta = 0;
                temp.oldOrient = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaz.c(").append(')').toString());
        }
    }

    public static long hashString(CharSequence text, int pollFlag) {
        try {
            int length = text.length();
            // An empty sequence skips the loop and returns 0.
            long hash = 0L;
            for (int i = 0; i < length; ++i) {
                if (pollFlag == -1066087375) while (true) {
                }
                // (hash << 5) - hash is hash * 31, so each step is hash*31 + char; for "ab" this
                // gives 97, then 97*31 + 98 = 3105, with long overflow wrapping.
                hash = (hash << 5) - hash + (long) text.charAt(i);
            }
            return hash;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aaz.u(").append(')').toString());
        }
    }
}
