/*
 * Static helpers that map a coordinate pair through one of four orientations, with r masked to 0–3
 * so any int, negatives included, picks a case. The variants using 7 mirror within 0–7 and those
 * using 4095 within 0–4095. The six-argument ones also shift by an object's footprint so that its
 * far edge stays in range. The class cannot be instantiated, and queueMessage borrows a
 * ScriptState to run RenderUtil.prepareView for an actor.
 */
package unnamed;

public class TileOrientation {

    public static Object sharedState;

    /** The quick-chat category loader the load stages build (GameLoader, ExpiringCache), beside the phrase loader. */
    static ConfigRegistry loader;

    /**
     * Example: x 2, y 5, r 6 masks to 2 and returns 7 − 2 = 5; r 1 returns y, 5.
     */
    public static int rotateCoordX(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return x;
        }
        if (r == 1) {
            return y;
        }
        if (2 == r) {
            return 7 - x;
        }
        return 7 - y;
    }

    /**
     * Returns the same values as rotateCoordX for every input.
     */
    public static int rotateCoordY(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return x;
        }
        if (r == 1) {
            return y;
        }
        if (2 == r) {
            return 7 - x;
        }
        return 7 - y;
    }

    public static int mapRotatedX(int x, int y, int r, int sizeX, int sizeY, int flip) {
        // an odd orientation swaps the object's width and length
        if ((0x1 & flip) == 1) {
            int temp = sizeX;
            sizeX = sizeY;
            sizeY = temp;
        }
        // Masking keeps r in 0–3, so r -1 acts as 3 and returns x.
        r &= 0x3;
        if (0 == r) {
            return y;
        } else if (r == 1) {
            // Subtracting sizeX − 1 keeps the far edge inside 0–7: x 2 with sizeX 3 gives 3,
            // covering cells 3 to 5.
            return 7 - x - (sizeX - 1);
        } else if (r == 2) {
            return 7 - y - (sizeY - 1);
        } else {
            return x;
        }
    }

    /**
     * Example: r 2, x 0, sizeX 2 gives 7 − 0 − 1 = 6; an odd flip makes sizeY supply that width.
     */
    public static int mapRotatedY(int x, int y, int r, int sizeX, int sizeY, int flip) {
        if ((flip & 0x1) == 1) {
            int temp = sizeX;
            sizeX = sizeY;
            sizeY = temp;
        }
        r &= 0x3;
        if (0 == r) {
            return x;
        } else if (r == 1) {
            return y;
        } else if (2 == r) {
            return 7 - x - (sizeX - 1);
        } else {
            return 7 - y - (sizeY - 1);
        }
    }

    /**
     * Returns y, 7 − x, 7 − y, x for r 0 to 3, as rotateCoordXY does.
     */
    public static int flipCoordX(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return y;
        }
        if (1 == r) {
            return 7 - x;
        }
        if (r == 2) {
            return 7 - y;
        }
        return x;
    }

    /**
     * r 2 with x 100 gives 3995; invertCoordY returns identical results.
     */
    public static int invertCoordX(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return x;
        }
        if (1 == r) {
            return y;
        }
        if (r == 2) {
            return 4095 - x;
        }
        return 4095 - y;
    }

    public static int invertCoordY(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return x;
        }
        if (1 == r) {
            return y;
        }
        if (r == 2) {
            return 4095 - x;
        }
        return 4095 - y;
    }

    /**
     * Gives the same results as mapRotatedX for every input, as does mapSwappedY.
     */
    public static int mapSwappedX(int x, int y, int r, int sizeX, int sizeY, int flip) {
        if ((flip & 0x1) == 1) {
            int temp = sizeX;
            sizeX = sizeY;
            sizeY = temp;
        }
        r &= 0x3;
        if (0 == r) {
            return y;
        } else if (r == 1) {
            return 7 - x - (sizeX - 1);
        } else if (r == 2) {
            return 7 - y - (sizeY - 1);
        } else {
            return x;
        }
    }

    /**
     * Always throws an Error, which the RuntimeException handler does not catch, so no instance is
     * created.
     */
    TileOrientation() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ku.<init>(").append(')').toString());
        }
    }

    public static int mapSwappedY(int x, int y, int r, int sizeX, int sizeY, int flip) {
        if ((flip & 0x1) == 1) {
            int temp = sizeX;
            sizeX = sizeY;
            sizeY = temp;
        }
        r &= 0x3;
        if (0 == r) {
            return y;
        } else if (r == 1) {
            return 7 - x - (sizeX - 1);
        } else if (r == 2) {
            return 7 - y - (sizeY - 1);
        } else {
            return x;
        }
    }

    /**
     * Returns y, 4095 − x, 4095 − y, x for r 0–3; invertCoordXY, flipCoordXY and mirrorCoord give
     * the same.
     */
    public static int flipCoordY(int x, int y, int r) {
        r &= 0x3;
        if (0 == r) {
            return y;
        }
        if (1 == r) {
            return 4095 - x;
        }
        if (2 == r) {
            return 4095 - y;
        }
        return x;
    }

    public static int invertCoordXY(int x, int y, int r) {
        r &= 0x3;
        if (0 == r) {
            return y;
        }
        if (1 == r) {
            return 4095 - x;
        }
        if (2 == r) {
            return 4095 - y;
        }
        return x;
    }

    public static int flipCoordXY(int x, int y, int r) {
        r &= 0x3;
        if (0 == r) {
            return y;
        }
        if (1 == r) {
            return 4095 - x;
        }
        if (2 == r) {
            return 4095 - y;
        }
        return x;
    }

    public static int rotateCoordXY(int x, int y, int r) {
        r &= 0x3;
        if (r == 0) {
            return y;
        }
        if (1 == r) {
            return 7 - x;
        }
        if (r == 2) {
            return 7 - y;
        }
        return x;
    }

    public static int mirrorCoord(int x, int y, int r) {
        r &= 0x3;
        if (0 == r) {
            return y;
        }
        if (1 == r) {
            return 4095 - x;
        }
        if (2 == r) {
            return 4095 - y;
        }
        return x;
    }

    /**
     * scene and counter are set before prepareView reads them and reset afterwards, so the
     * acquired state no longer holds the actor.
     */
    public static void queueMessage(GroupType sink, int x, int y, ActorBase actor, int delay, byte guard) {
        try {
            ScriptState state = GzipInflater.acquireStack((byte) 27);
            state.scene = actor;
            state.counter = delay * -1135962105;
            RenderUtil.prepareView(sink, x, y, state, (byte) 0);
            state.scene = null;
            state.counter = 1135962105;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ku.l(").append(')').toString());
        }
    }
}
