/*
 * Applies a camera setup read from a packet of six unsigned shorts. It configures two entries of
 * ObjectRegistry.models with 0 and 1, resets and refills the shared client camera fields, runs
 * ModeSelector.updateCamera and then sets mapReady. The update, event, render and stop hooks run
 * the same steps in the same order, so the result does not depend on which of them is called.
 * decodeInfo is an unrelated static reader that adds one signed short to a sprite header.
 */
package unnamed;

public class SessionReset extends ScriptTask {

    /**
     * Index into ObjectRegistry.models whose entry is configured with 0. The entry at
     * secondarySlot gets 1.
     */
    final int primarySlot;
    final int secondarySlot;
    final int offsetX;
    final int offsetY;
    final int viewWidth;
    final int viewHeight;

    @Override
    public void onStop() {
        // An index past the models array throws here, before any client camera field has been
        // written.
        ObjectRegistry.models[this.primarySlot * 508226027].configure(0, 2147229397);
        ObjectRegistry.models[this.secondarySlot * 1365736301].configure(1, 2135343110);
        // Path index and progress go back to zero on every run, so applying the task twice leaves
        // the same camera state.
        client.cameraPathIndex = 0;
        // cameraSegment is taken from offsetX and lookSegment from offsetY. The cross pairing is the same
        // in every copy.
        client.cameraSegment = this.offsetX * 481228739;
        client.cameraProgress = 0;
        client.cameraSpeedStart = this.viewWidth * 1012876149;
        client.cameraSpeedEnd = this.viewHeight * -1573173997;
        // lookPathIndex and cameraMode are fixed values in every hook; only the segments and
        // speeds come from the packet.
        client.lookPathIndex = 812142783;
        client.lookSegment = this.offsetY * 650920249;
        client.cameraMode = -1786353057;
        // The camera update runs after every camera field is set, and mapReady is raised last. A
        // throw earlier on therefore leaves the flag as it was.
        ModeSelector.updateCamera((byte) -54);
        client.mapReady = true;

    }

    @Override
    public void onEvent(byte check) {
        try {
            ObjectRegistry.models[this.primarySlot * 508226027].configure(0, 2134559362);
            ObjectRegistry.models[this.secondarySlot * 1365736301].configure(1, 2124854283);
            client.cameraPathIndex = 0;
            client.cameraSegment = this.offsetX * 481228739;
            client.cameraProgress = 0;
            client.cameraSpeedStart = this.viewWidth * 1012876149;
            client.cameraSpeedEnd = this.viewHeight * -1573173997;
            client.lookPathIndex = 812142783;
            client.lookSegment = this.offsetY * 650920249;
            client.cameraMode = -1786353057;
            ModeSelector.updateCamera((byte) 23);
            client.mapReady = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yr.t(" + ')');
        }
    }

    @Override
    public void onUpdate() {
        ObjectRegistry.models[this.primarySlot * 508226027].configure(0, 2112670078);
        ObjectRegistry.models[this.secondarySlot * 1365736301].configure(1, 2120399142);
        client.cameraPathIndex = 0;
        client.cameraSegment = this.offsetX * 481228739;
        client.cameraProgress = 0;
        client.cameraSpeedStart = this.viewWidth * 1012876149;
        client.cameraSpeedEnd = this.viewHeight * -1573173997;
        client.lookPathIndex = 812142783;
        client.lookSegment = this.offsetY * 650920249;
        client.cameraMode = -1786353057;
        ModeSelector.updateCamera((byte) 94);
        client.mapReady = true;
    }

    /**
     * The read order fixes the layout: primarySlot, secondarySlot, offsetX, offsetY, viewWidth,
     * viewHeight, two bytes each, twelve bytes in all.
     */
    SessionReset(PacketBuffer buffer) {
        super(buffer);
        try {
            this.primarySlot = buffer.readUnsignedShort(-458696799) * 1584985795;
            this.secondarySlot = buffer.readUnsignedShort(1119771132) * 1137624677;
            this.offsetX = buffer.readUnsignedShort(-1819412878) * 1669292533;
            this.offsetY = buffer.readUnsignedShort(2100689040) * -880165115;
            this.viewWidth = buffer.readUnsignedShort(2121570079) * 907538159;
            this.viewHeight = buffer.readUnsignedShort(1181079540) * 2128071451;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yr.<init>(" + ')');
        }
    }

    @Override
    public void onRender() {
        ObjectRegistry.models[this.primarySlot * 508226027].configure(0, 2142883046);
        ObjectRegistry.models[this.secondarySlot * 1365736301].configure(1, 2127774033);
        client.cameraPathIndex = 0;
        client.cameraSegment = this.offsetX * 481228739;
        client.cameraProgress = 0;
        client.cameraSpeedStart = this.viewWidth * 1012876149;
        client.cameraSpeedEnd = this.viewHeight * -1573173997;
        client.lookPathIndex = 812142783;
        client.lookSegment = this.offsetY * 650920249;
        client.cameraMode = -1786353057;
        ModeSelector.updateCamera((byte) -20);
        client.mapReady = true;

    }

    /**
     * Reads a sprite header, then one more signed short, and builds an ExtendedSpriteDef. The def
     * copies every header field and takes the extra short as its final argument.
     */
    public static DefinitionStore decodeInfo(PacketBuffer buffer, byte check) {
        try {
            // The header reader's result is cast. A header of another type raises
            // ClassCastException, which the catch below wraps.
            WidgetConfig config = (WidgetConfig) TrigTables.readSpriteHeader(buffer, 2145477370);
            // The extra short is read only after the header is complete, so it must follow the
            // header directly in the buffer.
            int extra = buffer.readSignedShort((byte) -108);
            return new ExtendedSpriteDef(config.scaleMode, config.layoutMode, config.offsetX * 1236653657, config.offsetY * 723078293, config.width * -1326609849, config.height * -1070008439, config.offsetZ * 1402514451, config.extra * -758996663, config.data * -1165127875, config.backgroundId * -1551185745, config.thumbId * 501650025, config.leftId * -828418113, config.rightId * -1620528385, config.bottomId * -1113500521, config.trackId * -384956229, extra);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yr.y(" + ')');
        }
    }

}
