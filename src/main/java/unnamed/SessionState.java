package unnamed;

/**
 * The step of LoginController's handshake: CONNECTING opens the socket and sends the login packet,
 * AWAITING_REPLY waits for the one-byte status. A null step means no handshake runs.
 */
public class SessionState {

    static final SessionState CONNECTING = new SessionState();
    static final SessionState AWAITING_REPLY = new SessionState();

    /** The ring of spare particle systems (SceneBuffer, ModelLoader2.initStatics size it by the particle mode). */
    static ModelLoader6[] slots;

    /**
     * Writes the machine id into a login block: the first 24 bytes of client.uidFile, the block
     * HostPinger.flushOutgoing stores there. Bytes the file cannot give stay zero.
     */
    static void writeInfo(BitBuffer buffer, int guard) {
        byte[] id = new byte[24];
        if (client.uidFile != null) {
            try {
                client.uidFile.seek(0L);
                for (int i = 0, read; i < id.length; i += read) {
                    read = client.uidFile.read(id, i, id.length - i, 0);
                    if (read == -1) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        buffer.writeBytesFrom(id, 0, id.length, 0);
    }

    /** The minimap's wall colour, and the colour of a wall the player can act on (a door). */
    static final int MINIMAP_WALL_COLOUR = 0xffeeeeee;
    static final int MINIMAP_DOOR_COLOUR = 0xffee0000;

    /**
     * Builds the minimap image of one plane of the loaded map (ProgressCalc.cache, which
     * MapRenderer.drawScene and its copies draw turned about the player): 4 pixels a tile, the map's
     * top row first, with MapRenderer.MAP_PAD pixels of black around it, as drawScene picks its
     * source point. Each tile's locs are drawn as TileRenderer.drawTileOverlay draws them (walls as
     * lines, doors in their colour, map scene sprites); nothing gives the ground its colour (no file
     * sets LocManager's cell colours), so the ground stays black. It also lists the map icons of the
     * plane's locs (MapRenderer.itemX/itemY/itemIds) and the world map's icons that lie in the map
     * (MapRenderer.locQueue: indexes into WorldView.getMapIcons). It answers false, building
     * nothing, while a loc's map scene sprite has not come in (the callers try again the next time).
     * The short is a dummy.
     */
    static boolean buildMinimap(Graphics graphics, int plane, short dummy) {
        LocManager locs = client.scene.getLocManager(-473593340);
        int sizeX = client.scene.getSizeX(-1771856326);
        int sizeY = client.scene.getSizeY(1772871812);
        for (int x = 0; x < sizeX; x++) {
            for (int y = 0; y < sizeY; y++) {
                // isTileFree takes its arguments in LocManager's order: plane, x, y.
                if (!MapRenderer.isTileFree(plane, x, y)) {
                    return false;
                }
            }
        }
        int pad = MapRenderer.MAP_PAD;
        int width = 4 * sizeX + 2 * pad;
        int height = 4 * sizeY + 2 * pad;
        Sprite image = graphics.createTextureDefault(width, height, true, 0);
        InputHandler target = graphics.getInputHandler();
        target.insertEntry(0, image.getPixelBuffer());
        graphics.pushState(target, (byte) 1);
        graphics.fillRect(0, 0, width, height, 0xff000000, (byte) 0);
        for (int x = 0; x < sizeX; x++) {
            for (int y = 0; y < sizeY; y++) {
                TileRenderer.drawTileOverlay(graphics, plane, x, y, pad + 4 * x, pad + 4 * (sizeY - 1 - y), MINIMAP_WALL_COLOUR, MINIMAP_DOOR_COLOUR, -1308208745);
            }
        }
        graphics.popState(target, -914619883);
        ProgressCalc.cache = image;

        // The map icons of the plane's locs: walls, scenery and ground decorations alike.
        int count = 0;
        for (int x = 0; x < sizeX; x++) {
            for (int y = 0; y < sizeY; y++) {
                StateHandler[] tileLocs = {(StateHandler) locs.getFloorDecor(plane, x, y, (byte) 19), (StateHandler) locs.findLocAt(plane, x, y, client.layerFilter, (byte) 19), (StateHandler) locs.getFloorDecoration(plane, x, y, (short) 613)};
                for (StateHandler loc : tileLocs) {
                    if (loc == null || count >= MapRenderer.itemIds.length) {
                        continue;
                    }
                    int id = loc.getSlot((byte) 1);
                    LocDef def = client.scene.getObjectDefinitions(1941517758).get(id, -2039364481);
                    // A loc that changes with the variables keeps its place: drawScene picks the
                    // icon of the variant it shows.
                    if (def.transforms != null || -1 != def.mapIconId * -293280657) {
                        MapRenderer.itemX[count] = x;
                        MapRenderer.itemY[count] = y;
                        MapRenderer.itemIds[count] = id;
                        count++;
                    }
                }
            }
        }
        MapRenderer.itemCount = count * -11948925;

        // The world map's icons (packed x in bits 14..27, y in bits 0..13) inside the map.
        MapRenderer.locQueue.clear();
        ModelTable icons = client.scene.getMapIcons(1008745513);
        if (icons != null && icons.ids != null) {
            PackedPosition base = client.scene.getBase((byte) 1);
            for (int index = 0; index < icons.ids.length; index++) {
                int x = (icons.ids[index] >> 14 & 0x3fff) - base.x * -775275395;
                int y = (icons.ids[index] & 0x3fff) - base.y * 150589539;
                if (x >= 0 && x < sizeX && y >= 0 && y < sizeY) {
                    MapRenderer.locQueue.linkLast(new ClientHelpers(index), (byte) 0);
                }
            }
        }
        return true;
    }
}
