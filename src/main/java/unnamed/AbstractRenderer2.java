/*
 * Holds the state that renderer implementations share and declares the operations each one must
 * supply, from texture and buffer binding to depth, cull, blend, fog, stencil, clip, dither and
 * lighting switches. The constructor allocates every final Matrix4 and Vector3 once and stores the
 * InterfaceOwner, so subclasses can read these fields straight away and never replace them. Four
 * concrete methods turn GameConstants.stateByte into alphaLevel and alphaSmooth with the same
 * table. Any byte outside 1 to 3 leaves both fields untouched.
 */
package unnamed;

public abstract class AbstractRenderer2 {
    static final int componentCount = 4;
    protected InterfaceOwner context;
    /**
     * Sixteen floats, room for a 4x4 matrix; projection below is allocated with the same length.
     */
    public float[] matrix = new float[16];
    public final Matrix4 pendingBuffer;
    public int cursorX;
    public Reclaimable currentTexture;
    public final Matrix4 activeBuffer;
    public final Vector3 stateTracker;
    protected float alphaLevel;
    public final Vector3 blendState;
    public final Matrix4 pathBuffer;
    public Texture sceneNode;
    public final Matrix4 pathCache;
    public final Vector3 depthState;
    public final Vector3 cullState;
    public final Vector3 clipState;
    public final Vector3 fogState;
    public final Vector3 lightState;
    public float[] projection = new float[16];
    public int drawMode;
    protected float alphaSmooth;
    public int width;
    public int height;

    public abstract void setTextureSlot(int slot);

    public abstract void flushBuffers();

    public abstract void bindBuffer(Matrix4 buffer);

    public abstract void setDepthEnabled(boolean enabled);

    public abstract void setCullMode(int mode);

    public abstract void setBlendMode(int mode);

    public abstract void setFogMode(int mode);

    public abstract void resetState();

    public abstract void drawBuffer(Matrix4 buffer);

    public abstract void setAlphaTest(int mode);

    public abstract void setLightingEnabled(boolean enabled);

    /**
     * Maps stateByte 1, 2 and 3 to alphaLevel 32, 4 and 1, and each matched case also sets
     * alphaSmooth to 0. For example, a byte of 2 gives alphaLevel 4.0 and alphaSmooth 0.0, while a
     * byte of 0 changes neither field.
     */
    public void applyScale(GameConstants constants) {
        switch(constants.stateByte) {
            case 1:
                this.alphaLevel = 32.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 2:
                this.alphaLevel = 4.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 3:
                this.alphaLevel = 1.0F;
                this.alphaSmooth = 0.0F;
                break;
            default:
                break;
        }

    }

    public abstract void setClipEnabled(boolean enabled);

    /**
     * Package-private and the only constructor, so only classes in this package can extend the
     * renderer.
     */
    AbstractRenderer2(InterfaceOwner graphicsdevice) {
        this.activeBuffer = new Matrix4();
        this.stateTracker = new Vector3();
        this.pathBuffer = new Matrix4();
        this.depthState = new Vector3();
        this.pathCache = new Matrix4();
        this.blendState = new Vector3();
        this.cullState = new Vector3();
        this.clipState = new Vector3();
        this.fogState = new Vector3();
        this.lightState = new Vector3();
        this.pendingBuffer = new Matrix4();
        this.context = graphicsdevice;
    }

    public abstract void setStencilMode(int mode);

    public abstract void setTextureUnit(int unit);

    public abstract void setStencilOp(int mode);

    /**
     * Same table as applyScale; with no default branch, an unmatched byte simply falls out of the
     * switch and nothing changes.
     */
    public void applyZoom(GameConstants constants) {
        switch(constants.stateByte) {
            case 1:
                this.alphaLevel = 32.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 2:
                this.alphaLevel = 4.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 3:
                this.alphaLevel = 1.0F;
                this.alphaSmooth = 0.0F;
        }

    }

    public abstract void flushPending();

    public abstract void uploadBuffer(Matrix4 buffer);

    /**
     * Identical in effect to applyZoom: bytes 1, 2 and 3 give alphaLevel 32, 4 and 1 with
     * alphaSmooth 0, and other bytes are ignored.
     */
    public void applyTilt(GameConstants constants) {
        switch(constants.stateByte) {
            case 1:
                this.alphaLevel = 32.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 2:
                this.alphaLevel = 4.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 3:
                this.alphaLevel = 1.0F;
                this.alphaSmooth = 0.0F;
        }

    }

    public abstract void setDitherEnabled(boolean enabled);

    /**
     * Same mapping again, so the four apply methods have the same effect on alphaLevel and
     * alphaSmooth; a change to the table has to be made in all four.
     */
    public void applyShade(GameConstants constants) {
        switch(constants.stateByte) {
            case 1:
                this.alphaLevel = 32.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 2:
                this.alphaLevel = 4.0F;
                this.alphaSmooth = 0.0F;
                break;
            case 3:
                this.alphaLevel = 1.0F;
                this.alphaSmooth = 0.0F;
        }

    }
}
