/*
 * Draws the minimap and the things shown on it. Each drawScene variant clips to the map area and
 * paints the cached minimap image rotated around the viewer. It then layers, in order: the
 * locQueue icons, the item icons, the ground items, three external overlay passes, the marker
 * sprite and a centre dot. World positions become offsets from the map centre, which are rotated
 * with the shared sine tables by the camera yaw; outside camera mode 2 the minimap rotation and
 * zoom also apply. The offsets are then drawn through drawMapIcon, the map-scene sprite renderers,
 * or the icon and label helpers. syncPlane must build an image for the viewer's level first,
 * because the draw methods fill the area black while ProgressCalc.cache is null. The static fields
 * are state shared by every draw method and are restored by reset and resetState.
 */
package unnamed;

public class MapRenderer {
    /**
     * Marker column, paired with markerY. While markerX is zero the draw methods skip the marker
     * sprite; otherwise it is scaled into map units.
     */
    public static int markerX;
    /**
     * Chooses the marker sprite: true draws CacheAccess.sectors[1], false draws sectors[0].
     */
    static boolean useAltSprite;
    /**
     * Level the minimap image was last built for. syncPlane writes it through one multiplier and
     * the other methods compare it back through another. Ground items on any other level are
     * skipped against it.
     */
    static int plane;
    /**
     * Gives the number of itemX, itemY and itemIds entries the draw loops read. Each loop reads
     * all three arrays at the same index, so the derived count must stay within the shortest of
     * them (1001 entries).
     */
    static int itemCount;
    static int[] itemX;
    static int[] itemY;
    static int[] itemIds;
    /**
     * Icon entries walked from the last node by each drawScene variant. Each node's seed selects a
     * slot in the scene's map icon table.
     */
    static LinkedQueue locQueue;
    /**
     * Padding in image units, added to the view origin when choosing which point of the minimap
     * image lands at the area centre.
     */
    static final int MAP_PAD;
    public static int markerY;
    static boolean overlayEnabled;
    static boolean labelsEnabled;
    static boolean shadowsEnabled;
    /**
     * Map mode. The values 2 and 5 make the drawScene variants fill the area black instead of
     * drawing the map.
     */
    static int mode;
    
    static {
    	plane=1306553503;
    	itemCount=0x0;
    	itemX=new int[1003];
    	itemY=new int[1001];
    	itemIds=new int[1004];
    	locQueue=new LinkedQueue();
    	MAP_PAD=0x30;
    	markerX=-471084115;
    	markerY=1172112497;
    	useAltSprite=true;
    	overlayEnabled=false;
    	labelsEnabled=false;
    	shadowsEnabled=false;
    	mode=0x0;
    }
    
    /**
     * Returns true when every loc on the tile passes SocketProvider.checkStatus. Three loc layers
     * are checked: the floor decor, the loc found under client.layerFilter, and the floor
     * decoration. Absent layers are skipped, so an empty tile gives true. The &= keeps the result
     * false once any check fails, yet still queries all three layers.
     */
    static boolean isTileFree(int x, int y, int plane) {
        LocManager locs = client.scene.getLocManager(-473593340);
        boolean free = true;
        StateHandler loc = (StateHandler)locs.getFloorDecor(x, y, plane, (byte)19);
        if (null != loc) {
            free &= SocketProvider.checkStatus(loc, -301866605);
        }
        loc = (StateHandler)locs.findLocAt(x, y, plane, client.layerFilter, (byte)19);
        if (loc != null) {
            free &= SocketProvider.checkStatus(loc, 1120717640);
        }
        loc = (StateHandler)locs.getFloorDecoration(x, y, plane, (short)613);
        if (loc != null) {
            free &= SocketProvider.checkStatus(loc, -1533515772);
        }
        return free;
    }
    
    /**
     * Construction always ends with the thrown Error. An Error is not a RuntimeException, so the
     * catch clause does not take it and it leaves the constructor unwrapped.
     */
    MapRenderer()
    throws Throwable {
        try {
            throw new Error();
        }catch (RuntimeException throwable) {
            throw ErrorWrapper.wrap(throwable, "ae.<init>(" + ')');
        }
    }
    
    /**
     * Draws icon sprite iconId at offset (dx, dy) from the map centre, with x and y as the area's
     * screen origin. When the sprite would leave the spawner outline, it draws an arrow on the rim
     * pointing at the icon instead. Offsets whose squared length exceeds r2max are dropped first:
     * dx=30, dy=40 gives 2500 and is skipped when r2max is 2400. The rotated point gets the
     * sprite's horizontal centre and its bottom edge.
     */
    static void drawMinimapIcon(Context context, LocSpawner spawner,
    int x, int y, int dx,
    int dy, int iconId, long r2max) {
        if((dy * dy + dx * dx) > r2max) {
            return;
        }
        int angle;
        // In camera mode 2 only the camera yaw turns the map; in any other mode the minimap
        // rotation is added. The & 0x3fff wraps the sum, negative ones included, into the index
        // range 0..16383 of the sine tables.
        if(2 == (client.cameraMode * 322058267)) {
            angle = (int)client.cameraYaw & 0x3fff;
        }else {
            angle = -775388577 * client.minimapRotation + (int)client.cameraYaw & 0x3fff;
        }
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        if((client.cameraMode * 322058267) != 2) {
            // Dividing by 256 plus the zoom term shrinks both factors alike. A zoom term of 64
            // scales them by 256/320, so offsets are drawn at four fifths of their length; a zoom
            // term of zero leaves them unchanged.
            sin = sin * 256 / (-1290044995 * client.minimapZoom + 256);
            cos = cos * 256 / (256 + -1290044995 * client.minimapZoom);
        }
        // A plain 2D rotation in fixed point; the shift by 14 removes the 2^14 scale carried by
        // the table values. For example, with cos at 16384 and sin at 0, the offset (10, 5) stays
        // (10, 5).
        int px = (dx * cos + dy * sin) >> 14;
        int py = (dy * cos - dx * sin) >> 14;
        Sprite sprite = Component2.slots[iconId];
        int width = sprite.getWidth();
        int height = sprite.getHeight();
        int ox = px + (205431843 * context.width) / 2 - width / 2;
        int ex = ox + width;
        // py is negated because screen rows grow downward while the rotated offset grows upward.
        // Subtracting the full height puts the sprite's bottom edge on the point.
        int oy = -py + (289857179 * context.height) / 2 - height;
        int ey = oy + height;
        // All four corners must lie inside the outline. A sprite that only partly overlaps the rim
        // falls to the arrow branch.
        if(spawner.isWithin(ox, oy, -792277896) && spawner.isWithin(ex, oy, 584242195)
        && spawner.isWithin(ox, ey, 41195884) && spawner.isWithin(ex, ey, -1310054153)) {
            sprite.drawSprite(x + ox, y + oy, spawner.paint, x, y);
        }else {
            // Icon lies outside the map area: draw an arrow on the edge pointing at it.
            double theta = Math.atan2(px, py);
            int radius = ((Math.min((205431843 * context.width) / 2, (289857179 * context.height) / 2) - 6));
            px = (int)(Math.sin(theta) * radius);
            py = (int)(Math.cos(theta) * radius);
            // The rotation argument maps a full turn to 65535 units with its sign reversed, so
            // theta = π/2 becomes about -16383.
            ClassLookup.components[iconId].drawRotatedCentered(x + ((float)(205431843 * context.width) / 2) + (float)px,
            y + ((float)(289857179 * context.height) / 2) - (float)py,
            4096, (int)(-theta / (2.0D * Math.PI) * 65535.0D));
        }
    }
    
    /**
     * Draws text centred on the rotated offset (x, y) from the map centre, lifted by yoff plus the
     * text height; wx and wy are the area's screen origin. Offsets more than ten units beyond the
     * larger half-dimension are dropped. With width and height terms of 200 and 160 the limit is
     * 110, so (80, 80), whose squared length 12800 exceeds 12100, is skipped. Rotation and zoom
     * follow the same rules as drawMinimapIcon.
     */
    static void drawNameLabel(Context context, AbstractResolver origin, int wx, int wy,
    int x, int y, int yoff, String text, FontRenderer font, ByteSource plot, int colour) {
        int angle;
        if((322058267 * client.cameraMode) == 2) {
            angle = (int)client.cameraYaw & 0x3fff;
        } else {
            angle = (int)client.cameraYaw + client.minimapRotation * -775388577 & 0x3fff;
        }
        int max = Math.max((context.width * 205431843) / 2,
        (289857179 * context.height) / 2) + 10;
        if((y * y + x * x) > max * max) {
            return;
        }
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        if((322058267 * client.cameraMode) != 2) {
            sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
            cos = cos * 256 / (256 + client.minimapZoom * -1290044995);
        }
        int px = (y * sin + x * cos) >> 14;
        int py = (y * cos - x * sin) >> 14;
        // Width and top-line height are both measured by plot, and the width is passed on to
        // font.drawText.
        int width = plot.getMaxWidth(text, 100, null, -264049972);
        int height = plot.lastLineYTop(text, 100, 0, null, 1023531747);
        // Left edge chosen so that the text's centre falls on the rotated point.
        int owx = px - width / 2;
        // Text is skipped when its left edge lies more than a full area width from the centre on
        // either side, or when py is more than a full height away.
        if(owx < -(205431843 * context.width) || owx > 205431843 * context.width) {
            return;
        }
        if(py < -(289857179 * context.height) || py > context.height * 289857179) {
            return;
        }
        // Screen y subtracts py, yoff and the text height from the vertical centre, so a larger
        // yoff lifts the label higher.
        font.drawText(text,
        wx + owx + (205431843 * context.width) / 2, wy + (289857179 * context.height) / 2
        - py - yoff - height, width, 50, colour, 0, 1, 0, 0, null,
        null, origin, wx, wy, (byte)-19);
    }
    
    /**
     * Drops the cached minimap image, so the draw methods black out the area while it is absent.
     * Also restores plane to its static-initializer value.
     */
    public static void reset() {
        ProgressCalc.cache = null;
        plane=1306553503;
    }
    
    /**
     * Builds the minimap image when the local player's level differs from the level stored in
     * plane. It returns early when the levels match or the scene has no loc manager yet. plane is
     * updated only when SessionState.buildMinimap reports success, so a failed build is tried
     * again on the next call.
     */
    static void syncPlane(Graphics graphics) {
        if(-1982443359 * plane == ObjectDefinition5.sharedStore.plane) {
            return;
        }
        if(client.scene.getLocManager(-473593340) == null) {
            return;
        }
        LinkedNode3.idle(259908019);
        if(SessionState.buildMinimap(graphics, ObjectDefinition5.sharedStore.plane, (short)-22309)) {
        plane=-1306553503*ObjectDefinition5.sharedStore.plane;
        }
    }
    
    /**
     * Draws the locs on tile (mx, my, plane) into the 4 by 4 cell whose top-left is (ox, oy). The
     * three loc layers are looked up separately. A loc whose definition names a map scene is drawn
     * as that sprite through drawSpriteSafe. Otherwise the first layer draws wall edges in c1, or
     * c2 for definitions with a positive interact type, and the second layer draws diagonal walls
     * in fixed colours.
     */
    static void drawLocMarkers(Graphics graphics, int mx, int my, int plane,
    int ox, int oy, int c1, int c2) {
        LocManager locs = client.scene.getLocManager(-473593340);
        StateHandler loc = (StateHandler)locs.getFloorDecor(mx, my, plane, (byte)19);
        if(loc != null) {
            // The loc's slot selects its definition, and the low two bits of its short value give
            // the rotation, 0 to 3.
            LocDef icon = client.scene.getObjectDefinitions(1941517758).get(loc.getSlot((byte)1), -2039364481);
            int rot = loc.getShortValue((short)-10263) & 0x3;
            int type = loc.getCode((byte)103);
            if(-1 != icon.mapSceneId * -58932103) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, 351036109);
            }else {
                int clr = c1;
                if(-1134389433 * icon.interactType > 0) {
                    clr = c2;
                }
                // The rotation selects the tile edge the wall is drawn on.
                if(type == LocShape.WALL_STRAIGHT.id * -1287919353
                || type == LocShape.WALL_CORNER.id * -1287919353) {
                    if(0 == rot) {
                        graphics.drawOval(ox, oy, 4, clr, -342122130);
                    }else if(1 == rot) {
                        graphics.drawLineRaw(ox, oy, 4, clr, (byte)-91);
                    } else if(2 == rot) {
                        graphics.drawOval(ox + 3, oy, 4, clr, -342122130);
                    }else if(rot == 3) {
                        graphics.drawLineRaw(ox, 3 + oy, 4, clr, (byte)-77);
                    }
                }
                // A square corner is a single pixel at the cell corner the rotation picks, where 3
                // is the last position of the 4-wide cell. Rotation 0 puts it at (ox, oy), 1 at
                // (ox+3, oy), 2 at (ox+3, oy+3) and 3 at (ox, oy+3).
                if(LocShape.WALL_SQUARE_CORNER.id * -1287919353 == type) {
                    if(rot == 0) {
                        graphics.fillRect(ox, oy, 1, 1, clr, (byte)-9);
                    }else if(rot == 1) {
                        graphics.fillRect(3 + ox, oy, 1, 1, clr, (byte)-14);
                    }else if(2 == rot) {
                        graphics.fillRect(ox + 3, 3 + oy, 1, 1, clr, (byte)-19);
                    }else if(rot == 3) {
                        graphics.fillRect(ox, oy + 3, 1, 1, clr, (byte)110);
                    }
                }
                // Second edge of a corner wall, paired with the edge drawn above for the same
                // rotation. Rotation 1, for instance, adds drawOval at ox+3 to the drawLineRaw at
                // (ox, oy).
                if(type == -1287919353 * LocShape.WALL_CORNER.id) {
                    if(0 == rot) {
                        graphics.drawLineRaw(ox, oy, 4, clr, (byte)-64);
                    }else if(1 == rot) {
                        graphics.drawOval(ox + 3, oy, 4, clr, -342122130);
                    }else if(rot == 2) {
                        graphics.drawLineRaw(ox, oy + 3, 4, clr, (byte)-30);
                    }else if(rot == 3) {
                        graphics.drawOval(ox, oy, 4, clr, -342122130);
                    }
                }
            }
        }
        // Second layer: only diagonal walls without a map scene are drawn, and any other shape
        // here draws nothing.
        loc = (StateHandler)locs.findLocAt(mx, my, plane, client.layerFilter, (byte)7);
        if(loc != null) {
            LocDef icon = client.scene.getObjectDefinitions(1886132525).get(loc.getSlot((byte)1), -1951258916);
            int rot = loc.getShortValue((short)-10461) & 0x3;
            int type = loc.getCode((byte)120);
            if(-1 != icon.mapSceneId * -58932103) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, 955346893);
            }else if(type == -1287919353 * LocShape.WALL_DIAGONAL.id) {
                // Diagonal walls ignore c1 and c2: they use light grey, or red when the definition
                // has a positive interact type.
                int clr = 0xffeeeeee;
                if(icon.interactType * -1134389433 > 0) {
                    clr = 0xffee0000;
                }
                // Rotations 1 and 3 pass the corner pair (ox, oy) and (ox+3, oy+3); rotations 0
                // and 2 pass (ox, oy+3) and (ox+3, oy).
                if(0 != rot && 2 != rot) {
                    graphics.fillOval(ox, oy, 3 + ox, 3 + oy, clr, (byte)24);
                }else {
                    graphics.fillOval(ox, 3 + oy, 3 + ox,
                    oy, clr, (byte)0);
                }
            }
        }
        // Third layer adds only map-scene sprites; without one it draws nothing.
        loc = (StateHandler)locs.getFloorDecoration(mx, my, plane, (short)613);
        if(loc != null) {
            LocDef icon = client.scene.getObjectDefinitions(2077320940).get(loc.getSlot((byte)1), -1683273155);
            int rot = loc.getShortValue((short)-17230) & 0x3;
            if(-1 != icon.mapSceneId * -58932103) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, -3870238);
            }
        }
    }
    
    /**
     * Performs the same three-layer tile drawing as drawLocMarkers, step for step, with the same
     * colours, rotation cases and shape checks. A change to one should be carried into the other
     * to keep both in step.
     */
    static void drawLocOverlays(Graphics graphics, int mx, int my, int plane,
    int ox, int oy, int c1, int c2) {
        LocManager locs = client.scene.getLocManager(-473593340);
        StateHandler loc = (StateHandler)locs.getFloorDecor(mx, my, plane, (byte)19);
        if(loc != null) {
            LocDef icon = client.scene.getObjectDefinitions(1903833872).get(loc.getSlot((byte)1), -1759543005);
            int rot = loc.getShortValue((short)-13503) & 0x3;
            int type = loc.getCode((byte)25);
            if (icon.mapSceneId * -58932103 != -1) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, 1445183300);
            }else {
                int clr = c1;
                if(-1134389433 * icon.interactType > 0) {
                    clr = c2;
                }
                if(type == LocShape.WALL_STRAIGHT.id * -1287919353
                || type == LocShape.WALL_CORNER.id * -1287919353) {
                    if(0 == rot) {
                        graphics.drawOval(ox, oy, 4, clr, -342122130);
                    }else if(1 == rot) {
                        graphics.drawLineRaw(ox, oy, 4, clr, (byte)-122);
                    }else if(2 == rot) {
                        graphics.drawOval(ox + 3, oy, 4, clr, -342122130);
                    }else if(rot == 3) {
                        graphics.drawLineRaw(ox, 3 + oy, 4, clr, (byte)-20);
                    }
                }
                if(LocShape.WALL_SQUARE_CORNER.id * -1287919353 == type) {
                    if(rot == 0) {
                        graphics.fillRect(ox, oy, 1, 1, clr, (byte)61);
                    }else if(rot == 1) {
                        graphics.fillRect(3 + ox, oy, 1, 1, clr, (byte)-70);
                    }else if(2 == rot) {
                        graphics.fillRect(ox + 3, 3 + oy, 1, 1, clr, (byte)66);
                    }else if(rot == 3) {
                        graphics.fillRect(ox, oy + 3, 1, 1, clr, (byte)51);
                    }
                }
                if(type == -1287919353 * LocShape.WALL_CORNER.id) {
                    if(0 == rot) {
                        graphics.drawLineRaw(ox, oy, 4, clr, (byte)-41);
                    }else if(1 == rot) {
                        graphics.drawOval(ox + 3, oy, 4, clr, -342122130);
                    }else if(rot == 2) {
                        graphics.drawLineRaw(ox, oy + 3, 4, clr, (byte)-100);
                    }else if(rot == 3) {
                        graphics.drawOval(ox, oy, 4, clr, -342122130);
                    }
                }
            }
        }
        loc = (StateHandler)locs.findLocAt(mx, my, plane, client.layerFilter, (byte)-76);
        if(loc != null) {
            LocDef icon = client.scene.getObjectDefinitions(1913589965).get(loc.getSlot((byte)1), -2012819357);
            int rot = loc.getShortValue((short)-29227) & 0x3;
            int type = loc.getCode((byte)40);
            if(-1 != icon.mapSceneId * -58932103) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, 1201554291);
            }else if(type == -1287919353 * LocShape.WALL_DIAGONAL.id) {
                int clr = 0xffeeeeee;
                if(icon.interactType * -1134389433 > 0) {
                    clr = 0xffee0000;
                }
                if(0 != rot && 2 != rot) {
                    graphics.fillOval(ox, oy, 3 + ox, 3 + oy, clr, (byte)56);
                }else {
                    graphics.fillOval(ox, 3 + oy, 3 + ox, oy, clr, (byte)-64);
                }
            }
        }
        loc = (StateHandler)locs.getFloorDecoration(mx, my, plane, (short)613);
        if(loc != null) {
            LocDef icon = client.scene.getObjectDefinitions(1965102609).get(loc.getSlot((byte)1), -1719946148);
            int rot = loc.getShortValue((short)-20378) & 0x3;
            if(-1 != icon.mapSceneId * -58932103) {
                drawSpriteSafe(graphics, icon, rot, ox, oy, 1028181880);
            }
        }
    }
    
    /**
     * Draws a loc's map-scene sprite with its bottom-left tile cell at (ox, oy). The entry is
     * fetched by map scene id. Nothing is drawn when its sprite id is -1 or when no sprite comes
     * back for the chosen frame.
     */
    static void renderSpriteSlot(Graphics graphics, LocDef icon, int rot,
    int ox, int oy) {
        SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103, 829864460);
        if(-1 == 1284847819 * mapScene.spriteId) {
            return;
        }
        int frame;
        if(icon.rotated) {
            // Rotated definitions add their rotation offset to the loc rotation and wrap the sum
            // to 0..3; rotation 3 with offset 2 gives frame 1. Unrotated definitions always use
            // frame 0.
            frame = rot + icon.rotationOffset * 110238275 & 3;
        }else {
            frame = 0;
        }
        Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
        if(sprite == null) {
            return;
        }
        int width = icon.sizeX * 1709540075;
        int height = 1373170891 * icon.sizeY;
        // Odd frames are quarter turns, so the footprint's width and height swap: a 2 by 3
        // definition in frame 1 covers 3 by 2.
        if((frame & 1) == 1) {
            width = 1373170891 * icon.sizeY;
            height = icon.sizeX * 1709540075;
        }
        int pw = sprite.getWidth();
        int ph = sprite.getHeight();
        // Entries flagged needsRedraw are stretched to 4 units per footprint tile instead of
        // keeping the sprite's own size; 3 by 2 tiles become 12 by 8.
        if(mapScene.needsRedraw) {
            pw = width * 4;
            ph = 4 * height;
        }
        // The top edge rises 4 units per extra tile row, so the sprite grows upward from the given
        // row; height 2 starts at oy - 4. A nonzero spriteFlags value goes to drawLineBlend, made
        // fully opaque by OR-ing 0xff000000; zero uses fillRect.
        if(0 != -1915514573 * mapScene.spriteFlags) {
            sprite.drawLineBlend(ox, oy - (height - 1) * 4, pw, ph, 0,
            0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
        }else {
            sprite.fillRect(ox, oy - (4 * (height - 1)), pw, ph);
        }
    }
    
    /**
     * Renders the full minimap into context's area at screen position (xoff, yoff), each layer
     * drawn over the previous one. The spawner outline from context supplies the paint target and
     * the clip mask. When context yields no spawner, nothing at all is drawn.
     */
    static void drawScene(Graphics graphics, Context context,
    int xoff, int yoff) {
        LocSpawner spawner = context.buildOutlineCached(graphics, (byte)0);
        if(null == spawner) {
            return;
        }
        AbstractResolver origin = spawner.paint;
        graphics.setClipRect(xoff, yoff, xoff + 205431843 * context.width,
        yoff + 289857179 * context.height);
        // The outline's base offset and index must equal the area's width and height. Otherwise
        // IllegalStateException is thrown, after the clip rectangle has already been set.
        if(205431843 * context.width != spawner.baseOffset * -1090495539
        || spawner.index * 269464187 != context.height * 289857179) {
            throw new IllegalStateException("");
        }
        // Modes 2 and 5, or a missing minimap image, black out the area.
        if(417303509 * mode == 2 || mode * 417303509 == 5
        || ProgressCalc.cache == null) {
            graphics.setResolver(0xff000000, origin, xoff, yoff);
            return;
        }
        PackedPosition region = client.scene.getBase((byte)1);
        int ox;
        int oy;
        int r;
        int cosAmount;
        // Camera mode 2 centres on the camera position and turns by yaw alone, with cosAmount
        // fixed at 4096. Any other mode centres on the local player's position, adds the minimap
        // rotation, and lowers cosAmount by the zoom term.
        if(2 == (client.cameraMode * 322058267)) {
            ox = client.cameraX * -1944367899;
            oy = 1565106205 * client.cameraZ;
            r = (int)-client.cameraYaw & 0x3fff;
            cosAmount = 4096;
        }else {
            Vector3 pos = ObjectDefinition5.sharedStore.getSnapshot().stateB;
            ox = (int)pos.posX;
            oy = (int)pos.posZ;
            r = (int)-client.cameraYaw + -775388577 * client.minimapRotation & 0x3fff;
            cosAmount = 4096 - 834116560 * client.minimapZoom;
        }
        // Image point to place at the area centre: x grows with ox while y counts down from the
        // bottom of the image. With ox = oy = 6400 and a scene size term of 104, mx = 50 + 48 = 98
        // and my = 416 + 48 - 50 = 414.
        int mx = ox / 128 + MAP_PAD;
        int my = (4 * client.scene.getSizeY(633609413))
        + MAP_PAD - (oy / 128);
        // The image is drawn around the area centre. r << 2 multiplies the 0..16383 angle by four,
        // so 4096 becomes 16384.
        ProgressCalc.cache.drawRotatedTexturedOffset((float)xoff + (float)(205431843 * context.width) / 2.0F,
        (float)(289857179 * context.height) / 2.0F + (float)yoff,
        mx, my, cosAmount, r << 2, origin, xoff, yoff);
        // Each queued entry's seed indexes the scene's map icon table. The packed id holds the
        // absolute x in bits 14 to 27 and y in bits 0 to 13; subtracting the scene base makes them
        // region-relative.
        ModelTable tiles = client.scene.getMapIcons(1008745513);
        for (ClientHelpers tile = (ClientHelpers)locQueue.lastNodeOrNull(5267310);
        null != tile; tile = (ClientHelpers)locQueue.nextFromCursorCheck(-1480309668)) {
            int key = -1453912619 * tile.seed;
            int ax = (tiles.ids[key] >> 14 & 0x3fff)
            - (region.x * -775275395);
            int ay = (tiles.ids[key] & 0x3fff)
            - (150589539 * region.y);
            // Tile coordinates become map units: 4 per tile, plus 2 to reach the middle of the
            // tile, minus the view origin. Tile 10 with ox = 1280 gives 40 + 2 - 10 = 32.
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            (4 * ax) + 2 - ox / 128,
            (4 * ay) + 2 - oy / 128,
            tiles.flags[key], (byte)1);
        }
        // Definitions with transforms are first resolved against the current varps. A null result,
        // or one whose map icon id is -1, is skipped; untransformed definitions are drawn with
        // their own icon id.
        for (int i = 0; i < -219348437 * itemCount; i++) {
            int px = (4 * itemX[i]) + 2 - ox / 128;
            int py = 2 + 4 * itemY[i] - oy / 128;
            LocDef icon = client.scene.getObjectDefinitions(2068508162)
            .get(itemIds[i], -1977524618);
            if(icon.transforms != null) {
                icon = icon.transform(VarpStore.varps, -2095054405);
                if(null == icon
                || -1 == -293280657 * icon.mapIconId) {
                    continue;
                }
            }
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            px, py, -293280657 * icon.mapIconId, (byte)1);
        }
        // Ground items are walked with the table's bucket iteration. Each key product packs x in
        // bits 0 to 13, y in bits 14 to 27 and the level in bits 28 and 29. Only items on the
        // stored plane are drawn, all with the same sprite, tileLayers[0].
        WidgetHolder map = (WidgetHolder)client.groundItems.rewindNext(1856756085);
        for (; null != map;
        map = (WidgetHolder)client.groundItems.nextFromBuckets((byte)-2)) {
            int mapPlane = (int)(-7065064438028054581L * map.hashKey >> 28 & 0x3L);
            if(plane * -1982443359 != mapPlane) {
                continue;
            }
            int ax = (int)(map.hashKey * -7065064438028054581L & 0x3fffL)
            - (region.x * -775275395);
            int ay = (int)(-7065064438028054581L * map.hashKey >> 14 & 0x3fffL)
            - (region.y * 150589539);
            FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
            2 + 4 * ax - ox / 128, 4 * ay + 2 - oy / 128,
            TileDrawer.tileLayers[0], -1469573973);
        }
        // These passes follow the icons so that their output sits on top, and each receives the
        // same view origin (ox, oy).
        CollisionMap.drawOverlays(graphics, ox, oy, context,
        origin, xoff, yoff, 868519952);
        MinimapMarkerOp.drawMinimapMarkers(ox, oy, context,
        origin, xoff, yoff, 1392377278);
        WidgetLayer.drawMinimapIcons(ox, oy,
        context, spawner, xoff, yoff, (short)6000);
        if(322058267 * client.cameraMode != 2) {
            // The marker is drawn only while markerX is nonzero. Each axis is shifted by twice
            // (getFacing - 1) of the local player, so a value of 1 leaves it in place and 2 moves
            // it by 2 units.
            if(0 != 484374491 * markerX) {
                FileChooserTask.drawMapSprite(context, origin, xoff,
                yoff, 1937497964 * markerX + 2 - ox / 128
                + 2 * (ObjectDefinition5.sharedStore.getFacing((byte)58)
                - 1), 526847420
                * markerY + 2 - oy / 128 + ((ObjectDefinition5.sharedStore.getFacing((byte)39)) - 1)
                * 2, 1 == (!useAltSprite ? 0 : 1) ?
                CacheAccess.sectors[1] : CacheAccess.sectors[0],
                -1370075146);
            }
            // A 3 by 3 white square starting one unit up and left of the centre, so it is centred
            // there. It is skipped while the local player is hidden.
            if(!ObjectDefinition5.sharedStore.hidden) {
                graphics.fillRect(205431843 * context.width / 2 + xoff - 1,
                yoff + 289857179 * context.height / 2 - 1, 3, 3,
                0xffffffff, (byte)-56);
            }
        }
    }
    
    /**
     * Runs the same steps as renderSpriteSlot, with the bottom-left anchor named (xoff, yoff).
     */
    static void renderSpriteAt(Graphics graphics, LocDef icon, int rot,
    int xoff, int yoff) {
        SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103, 159419076);
        if(-1 == 1284847819 * mapScene.spriteId) {
            return;
        }
        int frame;
        if(icon.rotated) {
            frame = rot + icon.rotationOffset * 110238275 & 3;
        }else {
            frame = 0;
        }
        Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
        if(sprite == null) {
            return;
        }
        int width = icon.sizeX * 1709540075;
        int height = 1373170891 * icon.sizeY;
        if((frame & 1) == 1) {
            width = 1373170891 * icon.sizeY;
            height = icon.sizeX * 1709540075;
        }
        int pw = sprite.getWidth();
        int ph = sprite.getHeight();
        if(mapScene.needsRedraw) {
            pw = width * 4;
            ph = 4 * height;
        }
        if(0 != -1915514573 * mapScene.spriteFlags) {
            sprite.drawLineBlend(xoff, yoff - (height - 1) * 4, pw, ph, 0,
            0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
        }else {
            sprite.fillRect(xoff, yoff - (4 * (height - 1)), pw, ph);
        }
    }
    
    /**
     * Runs the same steps as renderSpriteSlot; i is the left x of the bottom tile row.
     */
    static void renderSprite(Graphics graphics, LocDef icon, int rot, int i,
    int yoff) {
        SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103, -678206700);
        if(-1 == 1284847819 * mapScene.spriteId) {
            return;
        }
        int frame;
        if(icon.rotated) {
            frame = rot + icon.rotationOffset * 110238275 & 3;
        }else {
            frame = 0;
        }
        Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
        if(sprite == null) {
            return;
        }
        int width = icon.sizeX * 1709540075;
        int height = 1373170891 * icon.sizeY;
        if((frame & 1) == 1) {
            width = 1373170891 * icon.sizeY;
            height = icon.sizeX * 1709540075;
        }
        int pw = sprite.getWidth();
        int ph = sprite.getHeight();
        if(mapScene.needsRedraw) {
            pw = width * 4;
            ph = 4 * height;
        }
        if(0 != -1915514573 * mapScene.spriteFlags) {
            sprite.drawLineBlend(i, yoff - (height - 1) * 4, pw, ph, 0,
            0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
        }else {
            sprite.fillRect(i, yoff - (4 * (height - 1)), pw, ph);
        }
    }
    
    /**
     * Runs the same steps as renderSpriteSlot, with i as the left x and yoff as the bottom row.
     */
    static void renderSpriteTile(Graphics graphics, LocDef icon, int rot, int i,
    int yoff) {
        SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103, 2015460840);
        if(-1 == 1284847819 * mapScene.spriteId) {
            return;
        }
        int frame;
        if(icon.rotated) {
            frame = rot + icon.rotationOffset * 110238275 & 3;
        }else {
            frame = 0;
        }
        Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
        if(sprite == null) {
            return;
        }
        int width = icon.sizeX * 1709540075;
        int height = 1373170891 * icon.sizeY;
        if((frame & 1) == 1) {
            width = 1373170891 * icon.sizeY;
            height = icon.sizeX * 1709540075;
        }
        int pw = sprite.getWidth();
        int ph = sprite.getHeight();
        if(mapScene.needsRedraw) {
            pw = width * 4;
            ph = 4 * height;
        }
        if(0 != -1915514573 * mapScene.spriteFlags) {
            sprite.drawLineBlend(i, yoff - (height - 1) * 4, pw, ph, 0,
            0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
        }else {
            sprite.fillRect(i, yoff - (4 * (height - 1)), pw, ph);
        }
    }
    
    /**
     * Draws the map element definition selected by overlay at map offset (wx, wy). Up to three
     * parts are drawn, each only when the definition has it: a filled, outlined polygon, then a
     * sprite, then a label. Nothing is drawn when the definition is missing, is not solid, or
     * fails its varp region check.
     */
    static void drawMapIcon(Graphics graphics, AbstractResolver origin, Context context,
    int xoff, int yoff, int wx, int wy, int overlay, byte dummy) {
        ObjectDefinition2 od = ObjectDef.opDefinitions.getOrLoadOp(overlay, -1790290237);
        if(null == od) {
            return;
        }
        if(!od.solid || !od.matchesRegionChecked(VarpStore.varps, 1700989334)) {
            return;
        }
        if(od.boundsPairs != null) {
            // boundsPairs stores two entries per vertex, x then y, and poly keeps the same layout
            // for the projected points.
            int[] poly = new int[od.boundsPairs.length];
            for (int i = 0; i < poly.length / 2; i++) {
                int r;
                // Angle, rotation and zoom factors follow the same rules as drawMinimapIcon.
                if(client.cameraMode * 322058267 == 2) {
                    r = (int)client.cameraYaw & 0x3fff;
                }else {
                    r = (int)client.cameraYaw + -775388577 * client.minimapRotation & 0x3fff;
                }
                int sin = SineTable.sine[r];
                int cos = SineTable.cosine[r];
                if(client.cameraMode * 322058267 != 2) {
                    sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
                    cos = cos * 256 / (256 + -1290044995 * client.minimapZoom);
                }
                // Each bounds value is multiplied by 4 and added to (wx, wy). The point is then
                // rotated and placed around the area centre, with y flipped for screen rows.
                poly[2 * i] = ((cos * (wx + 4 * od.boundsPairs[2 * i]) + sin
                * (wy + 4 * od.boundsPairs[1 + 2 * i])) >> 14)
                + (xoff + (205431843 * context.width) / 2);
                poly[i * 2 + 1] = yoff + (context.height * 289857179) / 2
                - (((4 * od.boundsPairs[i * 2 + 1] + wy)
                * cos - (4 * od.boundsPairs[i * 2] + wx) * sin) >> 14);
            }
            // The fill is clipped by the spawner's row starts and lengths. Without a spawner only
            // the outline is drawn.
            LocSpawner spawner = context.buildOutlineCached(graphics, (byte)0);
            if(null != spawner) {
                PolygonRenderer.fill(graphics, poly, -1256431093 * od.lightColor,
                spawner.starts, spawner.lengths);
            }
            // With a positive sizeOffset the edges go through drawMesh with the definition's extra
            // values; otherwise they go through drawTextureRaw. In both cases the edge from vertex
            // i to i+1 takes its texture from faceTypes[i], read as unsigned.
            if(-1416227317 * od.sizeOffset > 0) {
                for (int i = 0; i < poly.length / 2 - 1; i++) {
                    int x0 = poly[2 * i];
                    int y0 = poly[1 + 2 * i];
                    int x1 = poly[(i + 1) * 2];
                    int y1 = poly[(1 + i) * 2 + 1];
                    // Endpoints are ordered by x, and by y when x ties, so drawMesh always
                    // receives an edge from its left or upper end. An edge from (5, 2) to (3, 9)
                    // is passed as (3, 9) to (5, 2).
                    if(x1 < x0) {
                        int tmpx = x0;
                        int tmpy = y0;
                        x0 = x1;
                        y0 = y1;
                        x1 = tmpx;
                        y1 = tmpy;
                    }else if(x0 == x1 && y1 < y0) {
                        int tmpy = y0;
                        y0 = y1;
                        y1 = tmpy;
                    }
                    graphics.drawMesh(x0, y0, x1, y1, od.textureIds[0xff
                    & od.faceTypes[i]], 1, origin, xoff, yoff,
                    -1416227317 * od.sizeOffset, -814913875
                    * od.offsetY, -2124652465 * od.offsetZ);
                }
                // Closing edge, from the last vertex back to the first, textured by the last
                // faceTypes entry.
                int x0 = poly[poly.length - 2];
                int y0 = poly[poly.length - 1];
                int x1 = poly[0];
                int y1 = poly[1];
                if(x1 < x0) {
                    int tmpx = x0;
                    int tmpy = y0;
                    x0 = x1;
                    y0 = y1;
                    x1 = tmpx;
                    y1 = tmpy;
                } else if(x0 == x1 && y1 < y0) {
                    int tmpy = y0;
                    y0 = y1;
                    y1 = tmpy;
                }
                graphics.drawMesh(x0, y0, x1, y1, od.textureIds[0xff
                & od.faceTypes[od.faceTypes.length - 1]], 1,
                origin, xoff, yoff, od.sizeOffset * -1416227317,
                -814913875 * od.offsetY, -2124652465
                * od.offsetZ);
            }else {
                for (int i = 0; i < poly.length / 2 - 1; i++) {
                    graphics.drawTextureRaw(poly[i * 2], poly[1 + 2 * i],
                    poly[(i + 1) * 2], poly[1 + 2 * (i + 1)],
                    od.textureIds[0xff
                    & od.faceTypes[i]], 1, origin, xoff, yoff);
                }
                // Closing edge for the drawTextureRaw path, with the same vertex and texture
                // choice as the drawMesh path.
                graphics.drawTextureRaw(poly[poly.length - 2], poly[poly.length - 1],
                poly[0], poly[1],
                od.textureIds[0xff
                & od.faceTypes[od.faceTypes.length - 1]], 1,
                origin, xoff, yoff);
            }
        }
        // A primaryId other than -1 fetches the sprite, which is drawn at (wx, wy) when one is
        // available. Its height is reused for the label offset.
        Sprite sprite = null;
        if(-1117725873 * od.primaryId != -1) {
            sprite = od.getModelCached(graphics, false, (byte)-25);
            if(sprite != null) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                wx, wy, sprite, 795307508);
            }
        }
        if(od.label != null) {
            // sw passes the sprite height to the label call, or 0 when there is no sprite.
            int sw = 0;
            if(null != sprite) {
                sw = sprite.getHeight();
            }
            // A height value of 1 or 2 selects one of the other two font and measuring pairs; any
            // other value keeps this default pair.
            FontRenderer font = PingWorker.logger;
            ByteSource plot = ScriptHandler.cacheSource;
            if(1411419811 * od.height == 1) {
                font = TextRenderer.sharedTarget;
                plot = ConfigValues2.pendingRequest;
            }
            if(2 == 1411419811 * od.height) {
                font = client.defaultFont;
                plot = TimeoutInputStream.source;
            }
            Location2.drawMapMarker(context, origin, xoff, yoff, wx, wy,
            sw, od.label, font, plot, 372611705 * od.offsetX, (byte)6);
        }
    }
    
    /**
     * Follows the same drawing sequence as drawScene, step for step. The two differ only in the
     * integer arguments passed to the helpers.
     */
    static void drawSceneAlt(Graphics graphics, Context context,
    int xoff, int yoff) {
        LocSpawner spawner = context.buildOutlineCached(graphics, (byte)0);
        if(null == spawner) {
            return;
        }
        AbstractResolver origin = spawner.paint;
        graphics.setClipRect(xoff, yoff, xoff + 205431843 * context.width,
        yoff + 289857179 * context.height);
        if(205431843 * context.width != spawner.baseOffset * -1090495539
        || spawner.index * 269464187 != context.height * 289857179) {
            throw new IllegalStateException("");
        }
        if(417303509 * mode == 2 || mode * 417303509 == 5
        || ProgressCalc.cache == null) {
            graphics.setResolver(0xff000000, origin, xoff, yoff);
            return;
        }
        PackedPosition region = client.scene.getBase((byte)1);
        int ox;
        int oy;
        int r;
        int cosAmount;
        if(2 == (client.cameraMode * 322058267)) {
            ox = client.cameraX * -1944367899;
            oy = 1565106205 * client.cameraZ;
            r = (int)-client.cameraYaw & 0x3fff;
            cosAmount = 4096;
        }else {
            Vector3 pos = ObjectDefinition5.sharedStore.getSnapshot().stateB;
            ox = (int)pos.posX;
            oy = (int)pos.posZ;
            r = (int)-client.cameraYaw + -775388577 * client.minimapRotation & 0x3fff;
            cosAmount = 4096 - 834116560 * client.minimapZoom;
        }
        int mx = ox / 128 + MAP_PAD;
        int my = (4 * client.scene.getSizeY(483674938))
        + MAP_PAD - (oy / 128);
        ProgressCalc.cache.drawRotatedTexturedOffset((float)xoff + (float)(205431843 * context.width) / 2.0F,
        (float)(289857179 * context.height) / 2.0F + (float)yoff,
        mx, my, cosAmount, r << 2, origin, xoff, yoff);
        ModelTable tiles = client.scene.getMapIcons(-1420951675);
        for (ClientHelpers tile = (ClientHelpers)locQueue.lastNodeOrNull(1471880170);
        null != tile; tile = (ClientHelpers)locQueue.nextFromCursorCheck(-1480309668)) {
            int key = -1453912619 * tile.seed;
            int ax = (tiles.ids[key] >> 14 & 0x3fff)
            - (region.x * -775275395);
            int ay = (tiles.ids[key] & 0x3fff)
            - (150589539 * region.y);
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            (4 * ax) + 2 - ox / 128,
            (4 * ay) + 2 - oy / 128,
            tiles.flags[key], (byte)1);
        }
        for (int i = 0; i < -219348437 * itemCount; i++) {
            int px = (4 * itemX[i]) + 2 - ox / 128;
            int py = 2 + 4 * itemY[i] - oy / 128;
            LocDef icon = client.scene.getObjectDefinitions(1881775628)
            .get(itemIds[i], -1976335197);
            if(icon.transforms != null) {
                icon = icon.transform(VarpStore.varps, -2147030188);
                if(null == icon
                || -1 == -293280657 * icon.mapIconId) {
                    continue;
                }
            }
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            px, py, -293280657 * icon.mapIconId, (byte)1);
        }
        WidgetHolder map = (WidgetHolder)client.groundItems.rewindNext(-1811433144);
        for (; null != map;
        map = (WidgetHolder)client.groundItems.nextFromBuckets((byte)-31)) {
            int mapPlane = (int)(-7065064438028054581L * map.hashKey >> 28 & 0x3L);
            if(plane * -1982443359 != mapPlane) {
                continue;
            }
            int ax = (int)(map.hashKey * -7065064438028054581L & 0x3fffL)
            - (region.x * -775275395);
            int ay = (int)(-7065064438028054581L * map.hashKey >> 14 & 0x3fffL)
            - (region.y * 150589539);
            FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
            2 + 4 * ax - ox / 128, 4 * ay + 2 - oy / 128,
            TileDrawer.tileLayers[0], -308728276);
        }
        CollisionMap.drawOverlays(graphics, ox, oy, context,
        origin, xoff, yoff, 1552587173);
        MinimapMarkerOp.drawMinimapMarkers(ox, oy, context,
        origin, xoff, yoff, 1109264866);
        WidgetLayer.drawMinimapIcons(ox, oy, context,
        spawner, xoff, yoff, (short)6000);
        if(322058267 * client.cameraMode != 2) {
            if(0 != 484374491 * markerX) {
                FileChooserTask.drawMapSprite(context, origin, xoff,
                yoff, 1937497964 * markerX + 2 - ox / 128
                + 2 * (ObjectDefinition5.sharedStore.getFacing((byte)123)
                - 1), 526847420
                * markerY + 2 - oy / 128 + ((ObjectDefinition5.sharedStore.getFacing((byte)3)) - 1)
                * 2, 1 == (!useAltSprite ? 0 : 1) ?
                CacheAccess.sectors[1] : CacheAccess.sectors[0],
                1535656690);
            }
            if(!ObjectDefinition5.sharedStore.hidden) {
                graphics.fillRect(205431843 * context.width / 2 + xoff - 1,
                yoff + 289857179 * context.height / 2 - 1, 3, 3,
                0xffffffff, (byte)22);
            }
        }
    }
    
    /**
     * Follows the same drawing sequence as drawScene, step for step. The two differ only in the
     * integer arguments passed to the helpers.
     */
    static void drawSceneSecondary(Graphics graphics, Context context,
    int xoff, int yoff) {
        LocSpawner spawner = context.buildOutlineCached(graphics, (byte)0);
        if(null == spawner) {
            return;
        }
        AbstractResolver origin = spawner.paint;
        graphics.setClipRect(xoff, yoff, xoff + 205431843 * context.width,
        yoff + 289857179 * context.height);
        if(205431843 * context.width != spawner.baseOffset * -1090495539
        || spawner.index * 269464187 != context.height * 289857179) {
            throw new IllegalStateException("");
        }
        if(417303509 * mode == 2 || mode * 417303509 == 5
        || ProgressCalc.cache == null) {
            graphics.setResolver(0xff000000, origin, xoff, yoff);
            return;
        }
        PackedPosition region = client.scene.getBase((byte)1);
        int ox;
        int oy;
        int r;
        int cosAmount;
        if(2 == (client.cameraMode * 322058267)) {
            ox = client.cameraX * -1944367899;
            oy = 1565106205 * client.cameraZ;
            r = (int)-client.cameraYaw & 0x3fff;
            cosAmount = 4096;
        }else {
            Vector3 pos = ObjectDefinition5.sharedStore.getSnapshot().stateB;
            ox = (int)pos.posX;
            oy = (int)pos.posZ;
            r = (int)-client.cameraYaw + -775388577 * client.minimapRotation & 0x3fff;
            cosAmount = 4096 - 834116560 * client.minimapZoom;
        }
        int mx = ox / 128 + MAP_PAD;
        int my = (4 * client.scene.getSizeY(1579709745))
        + MAP_PAD - (oy / 128);
        ProgressCalc.cache.drawRotatedTexturedOffset((float)xoff + (float)(205431843 * context.width) / 2.0F,
        (float)(289857179 * context.height) / 2.0F + (float)yoff,
        mx, my, cosAmount, r << 2, origin, xoff, yoff);
        ModelTable tiles = client.scene.getMapIcons(-1254560247);
        for (ClientHelpers tile = (ClientHelpers)locQueue.lastNodeOrNull(-514129941);
        null != tile; tile = (ClientHelpers)locQueue.nextFromCursorCheck(-1480309668)) {
            int key = -1453912619 * tile.seed;
            int ax = (tiles.ids[key] >> 14 & 0x3fff)
            - (region.x * -775275395);
            int ay = (tiles.ids[key] & 0x3fff)
            - (150589539 * region.y);
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            (4 * ax) + 2 - ox / 128,
            (4 * ay) + 2 - oy / 128,
            tiles.flags[key], (byte)1);
        }
        for (int i = 0; i < -219348437 * itemCount; i++) {
            int px = (4 * itemX[i]) + 2 - ox / 128;
            int py = 2 + 4 * itemY[i] - oy / 128;
            LocDef icon = client.scene.getObjectDefinitions(1869624030)
            .get(itemIds[i], -2135447192);
            if(icon.transforms != null) {
                icon = icon.transform(VarpStore.varps, -2129421608);
                if(null == icon
                || -1 == -293280657 * icon.mapIconId) {
                    continue;
                }
            }
            MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff,
            px, py, -293280657 * icon.mapIconId, (byte)1);
        }
        WidgetHolder map = (WidgetHolder)client.groundItems.rewindNext(-3400815);
        for (; null != map;
        map = (WidgetHolder)client.groundItems.nextFromBuckets((byte)90)) {
            int mapPlane = (int)(-7065064438028054581L * map.hashKey >> 28 & 0x3L);
            if(plane * -1982443359 != mapPlane) {
                continue;
            }
            int ax = (int)(map.hashKey * -7065064438028054581L & 0x3fffL)
            - (region.x * -775275395);
            int ay = (int)(-7065064438028054581L * map.hashKey >> 14 & 0x3fffL)
            - (region.y * 150589539);
            FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
            2 + 4 * ax - ox / 128, 4 * ay + 2 - oy / 128,
            TileDrawer.tileLayers[0], -1797628746);
        }
        CollisionMap.drawOverlays(graphics, ox, oy, context,
        origin, xoff, yoff, -265533662);
        MinimapMarkerOp.drawMinimapMarkers(ox, oy, context,
        origin, xoff, yoff, 1949724680);
        WidgetLayer.drawMinimapIcons(ox, oy, context,
        spawner, xoff, yoff, (short)6000);
        if(322058267 * client.cameraMode != 2) {
            if(0 != 484374491 * markerX) {
                FileChooserTask.drawMapSprite(context, origin, xoff,
                yoff, 1937497964 * markerX + 2 - ox / 128
                + 2 * (ObjectDefinition5.sharedStore.getFacing((byte)49)
                - 1), 526847420
                * markerY + 2 - oy / 128 + ((ObjectDefinition5.sharedStore.getFacing((byte)93)) - 1)
                * 2, 1 == (!useAltSprite ? 0 : 1) ?
                CacheAccess.sectors[1] : CacheAccess.sectors[0],
                1524570607);
            }
            if(!ObjectDefinition5.sharedStore.hidden) {
                graphics.fillRect(205431843 * context.width / 2 + xoff - 1,
                yoff + 289857179 * context.height / 2 - 1, 3, 3,
                0xffffffff, (byte)53);
            }
        }
    }
    
    /**
     * Draws the NPCs listed in client.npcIndices, up to the derived npcCount, relative to the view
     * origin (x1, y1). An NPC is skipped when missing from npcTable, not clickable, or on a level
     * other than the local player's. It is also skipped when its definition is null or lacks
     * either the shadowable or the animatable flag.
     */
    static void drawOtherPlayers(Graphics graphics, int x1, int y1, Context context,
    AbstractResolver origin, int xoff, int yoff) {
        for (int i = 0; i < -1691754509 * client.npcCount; i++) {
            // npcIndices entries are keys into npcTable, and an index with no entry is passed
            // over.
            UiHelpers node = (UiHelpers)client.npcTable.get(
            client.npcIndices[i]);
            if(null == node) {
                continue;
            }
            NpcEntity p = (NpcEntity)node.payload;
            if(!p.isClickableFlag((byte)0)) {
                continue;
            }
            if(p.plane != ObjectDefinition5.sharedStore.plane) {
                continue;
            }
            ModelDefinition npcType = p.definition;
            // Definitions with frame ids are replaced by the variant chosen from the current varps
            // before the flags are checked; that variant may be null.
            if(npcType != null && npcType.frameIds != null) {
                npcType = npcType.resolveSubModel(VarpStore.varps,
                -415435371);
            }
            if(npcType == null || !npcType.shadowable || !npcType.animatable) {
                continue;
            }
            Vector3 pos = p.getSnapshot().stateB;
            // Each coordinate is divided by 128 before subtracting, giving the difference of
            // truncated values: 300 and 100 give 2 - 0 = 2, not 200/128 = 1.
            int ax = (int)pos.posX / 128 - x1 / 128;
            int ay = (int)pos.posZ / 128 - y1 / 128;
            // A definition with its own icon value is drawn through drawMapIcon; otherwise the
            // generic sprite tileLayers[1] is used.
            if(-523718845 * npcType.contrastLevel != -1) {
                MapRenderer.drawMapIcon(graphics, origin, context, xoff, yoff, ax, ay,
                -523718845 * npcType.contrastLevel, (byte)1);
            }else {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[1], 622983395);
            }
        }
    }
    
    /**
     * Performs the same three-layer check as isTileFree: true only when every loc present passes
     * SocketProvider.checkStatus, and true for an empty tile.
     */
    static boolean isTileClear(int x, int y, int plane) {
        LocManager locs = client.scene.getLocManager(-473593340);
        boolean free = true;
        StateHandler loc = (StateHandler)locs.getFloorDecor(x, y, plane, (byte)19);
        if(null != loc) {
            free &= SocketProvider.checkStatus(loc, -750869501);
        }
        loc = (StateHandler)locs.findLocAt(x, y, plane, client.layerFilter, (byte)64);
        if(loc != null) {
            free &= SocketProvider.checkStatus(loc, 613805052);
        }
        loc = (StateHandler)locs.getFloorDecoration(x, y, plane, (short)613);
        if(loc != null) {
            free &= SocketProvider.checkStatus(loc, -439741846);
        }
        return free;
    }
    
    /**
     * Draws every other player on the local player's level relative to the view origin (x1, y1),
     * with a sprite showing their relation to the local player. Players that are null, invalid or
     * hidden are skipped, and so is the local player itself.
     */
    static void drawMinimapPlayers(int x1, int y1, Context context, AbstractResolver origin,
    int xoff, int yoff) {
        int count = PlayerSync.activeCount * -646435885;
        int[] indices = PlayerSync.activeIndices;
        for (int i = 0; i < count; i++) {
            // activeIndices lists the player slots to visit, up to the derived activeCount.
            ResourceEntry p = client.players[indices[i]];
            if((null == p) || !p.isValid(1902025760) || p.hidden) {
                continue;
            }
            if(p == ObjectDefinition5.sharedStore) {
                continue;
            }
            if(p.plane != ObjectDefinition5.sharedStore.plane) {
                continue;
            }
            Vector3 pos = p.getSnapshot().stateB;
            int ax = (int)pos.posX / 128 - x1 / 128;
            int ay = (int)pos.posZ / 128 - y1 / 128;
            int clr = 0;
            // A name match counts as a friend only when that entry's world is nonzero, and the
            // first match ends the search.
            for (int j = 0; j < client.friendCount * -1608795093; j++) {
                FriendEntry friend = client.friends[j];
                if(p.name.equals(friend.name) && 0 != -1103518233 * friend.world) {
                    clr = 1;
                    break;
                }
            }
            int clr1 = 0;
            for (int j = 0; j < 297412935 * client.chatMemberCount; j++) {
                if(p.name.equals(client.chatMembers[j].name)) {
                    clr1 = 1;
                    break;
                }
            }
            // A teammate needs a nonzero team on both sides, so two players without a team never
            // match each other.
            int clr2 = 0;
            if(0 != ObjectDefinition5.sharedStore.team * -1634655869
            && p.team * -1634655869 != 0
            && p.team * -1634655869
            == ObjectDefinition5.sharedStore.team * -1634655869) {
                clr2 = 1;
            }
            // Priority when several cases apply: highlighted (tileLayers[6]), teammate (4), marked
            // (7), friend (3), chat member (5), then everyone else (2). A friend who is also a
            // teammate therefore gets the teammate sprite.
            if(p.highlighted) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[6], 2114634355);
            }else if(clr2 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[4], -1656343056);
            }else if(p.marked) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[7], 1845785284);
            }else if(clr != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[3], -885482584);
            }else if(clr1 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[5], 1422128868);
            }else {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff,
                ax, ay, TileDrawer.tileLayers[2], 1615189300);
            }
        }
    }
    
    /**
     * Uses the same filtering, relation checks and sprite priority as drawMinimapPlayers.
     */
    static void drawMinimapPlayersB(int x1, int y1, Context context,
    AbstractResolver origin, int xoff, int yoff) {
        int count = PlayerSync.activeCount * -646435885;
        int[] indices = PlayerSync.activeIndices;
        for (int i = 0; i < count; i++) {
            ResourceEntry p = client.players[indices[i]];
            if((null == p) || !p.isValid(1902025760) || p.hidden) {
                continue;
            }
            if(p == ObjectDefinition5.sharedStore) {
                continue;
            }
            if(p.plane != ObjectDefinition5.sharedStore.plane) {
                continue;
            }
            Vector3 pos = p.getSnapshot().stateB;
            int ax = (int)pos.posX / 128 - x1 / 128;
            int ay = (int)pos.posZ / 128 - y1 / 128;
            int clr = 0;
            for (int j = 0; j < client.friendCount * -1608795093; j++) {
                FriendEntry friend = client.friends[j];
                if(p.name.equals(friend.name) && 0 != -1103518233 * friend.world) {
                    clr = 1;
                    break;
                }
            }
            int clr1 = 0;
            for (int j = 0; j < 297412935 * client.chatMemberCount; j++) {
                if(p.name.equals(client.chatMembers[j].name)) {
                    clr1 = 1;
                    break;
                }
            }
            int clr2 = 0;
            if(0 != ObjectDefinition5.sharedStore.team * -1634655869
            && p.team * -1634655869 != 0
            && p.team * -1634655869
            == ObjectDefinition5.sharedStore.team * -1634655869) {
                clr2 = 1;
            }
            if(p.highlighted) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[6], -1072265775);
            }else if(clr2 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[4], 133001120);
            }else if(p.marked) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[7], -1884457798);
            }else if(clr != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[3], -498263442);
            }else if(clr1 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[5], -716256054);
            }else {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                ay, TileDrawer.tileLayers[2], -873973276);
            }
        }
    }

    /**
     * Applies the same culling, rotation and placement as drawNameLabel.
     */
    static void drawChatLabel(Context context, AbstractResolver origin, int wx, int wy, int x, int y,
    int yoff, String text, FontRenderer font, ByteSource plot, int colour) {
        int r;
        if((322058267 * client.cameraMode) == 2) {
            r = (int)client.cameraYaw & 0x3fff;
        } else {
            r = (int)client.cameraYaw + client.minimapRotation * -775388577 & 0x3fff;
        }
        int max = Math.max((context.width * 205431843) / 2,
        (289857179 * context.height) / 2) + 10;
        if((y * y + x * x) > max * max) {
            return;
        }
        int sin = SineTable.sine[r];
        int cos = SineTable.cosine[r];
        if((322058267 * client.cameraMode) != 2) {
            sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
            cos = cos * 256 / (256 + client.minimapZoom * -1290044995);
        }
        int px = (y * sin + x * cos) >> 14;
        int py = (y * cos - x * sin) >> 14;
        int width = plot.getMaxWidth(text, 100, null, 1165488485);
        int height = plot.lastLineYTop(text, 100, 0, null, -821782807);
        int owx = px - width / 2;
        if(owx < -(205431843 * context.width) || owx > 205431843 * context.width) {
            return;
        }
        if(py < -(289857179 * context.height) || py > context.height * 289857179) {
            return;
        }
        font.drawText(text,
        wx + owx + (205431843 * context.width) / 2, wy + (289857179 * context.height) / 2
        - py - yoff - height, width, 50, colour, 0, 1, 0, 0, null,
        null, origin, wx, wy, (byte)75);
    }
    
    /**
     * Uses the same range check, rotation, on-map sprite and rim arrow as drawMinimapIcon.
     */
    static void drawMinimapIconB(Context context, LocSpawner spawner,
    int x, int y, int dx,
    int dy, int iconId, long r2max) {
        if((dy * dy + dx * dx) > r2max) {
            return;
        }
        int angle;
        if(2 == (client.cameraMode * 322058267)) {
            angle = (int)client.cameraYaw & 0x3fff;
        }else {
            angle = -775388577 * client.minimapRotation + (int)client.cameraYaw & 0x3fff;
        }
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        if((client.cameraMode * 322058267) != 2) {
            sin = sin * 256 / (-1290044995 * client.minimapZoom + 256);
            cos = cos * 256 / (256 + -1290044995 * client.minimapZoom);
        }
        int px = (dx * cos + dy * sin) >> 14;
        int py = (dy * cos - dx * sin) >> 14;
        Sprite sprite = Component2.slots[iconId];
        int width = sprite.getWidth();
        int height = sprite.getHeight();
        int ox = px + (205431843 * context.width) / 2 - width / 2;
        int ex = ox + width;
        int oy = -py + (289857179 * context.height) / 2 - height;
        int ey = oy + height;
        if(spawner.isWithin(ox, oy, -98949078) && spawner.isWithin(ex, oy, 453520617)
        && spawner.isWithin(ox, ey, -119191502) && spawner.isWithin(ex, ey, -383992164)) {
            sprite.drawSprite(x + ox, y + oy, spawner.paint, x, y);
        }else {
            double theta = Math.atan2(px, py);
            int radius = ((Math.min((205431843 * context.width) / 2, (289857179 * context.height) / 2) - 6));
            px = (int)(Math.sin(theta) * radius);
            py = (int)(Math.cos(theta) * radius);
            ClassLookup.components[iconId].drawRotatedCentered(x + ((float)(205431843 * context.width) / 2) + (float)px,
            y + ((float)(289857179 * context.height) / 2) - (float)py,
            4096, (int)(-theta / (2.0D * Math.PI) * 65535.0D));
        }
    }

    /**
     * Uses the same range check, rotation, on-map sprite and rim arrow as drawMinimapIcon.
     */
    static void drawMinimapIconC(Context context, LocSpawner spawner,
                                 int x, int y, int dx,
                                 int dy, int iconId, long r2max) {
        if((dy * dy + dx * dx) > r2max) {
            return;
        }
        int angle;
        if(2 == (client.cameraMode * 322058267)) {
            angle = (int)client.cameraYaw & 0x3fff;
        }else {
            angle = -775388577 * client.minimapRotation + (int)client.cameraYaw & 0x3fff;
        }
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        if((client.cameraMode * 322058267) != 2) {
            sin = sin * 256 / (-1290044995 * client.minimapZoom + 256);
            cos = cos * 256 / (256 + -1290044995 * client.minimapZoom);
        }
        int px = (dx * cos + dy * sin) >> 14;
        int py = (dy * cos - dx * sin) >> 14;
        Sprite sprite = Component2.slots[iconId];
        int width = sprite.getWidth();
        int height = sprite.getHeight();
        int ox = px + (205431843 * context.width) / 2 - width / 2;
        int ex = ox + width;
        int oy = -py + (289857179 * context.height) / 2 - height;
        int ey = oy + height;
        if(spawner.isWithin(ox, oy, 541556867) && spawner.isWithin(ex, oy, 548792904)
                && spawner.isWithin(ox, ey, -244588090) && spawner.isWithin(ex, ey, -560063337)) {
            sprite.drawSprite(x + ox, y + oy, spawner.paint, x, y);
        }else {
            double theta = Math.atan2(px, py);
            int radius = ((Math.min((205431843 * context.width) / 2, (289857179 * context.height) / 2) - 6));
            px = (int)(Math.sin(theta) * radius);
            py = (int)(Math.cos(theta) * radius);
            ClassLookup.components[iconId].drawRotatedCentered(x + ((float)(205431843 * context.width) / 2) + (float)px,
                    y + ((float)(289857179 * context.height) / 2) - (float)py,
                    4096, (int)(-theta / (2.0D * Math.PI) * 65535.0D));
        }
    }
    
    /**
     * Resets mode to 0, and plane and both marker fields to their static-initializer values.
     * Unlike reset it leaves the cached minimap image in place.
     */
    static void resetState() {
    	mode = 0x0;
        plane=1306553503;
        markerX=-471084115;
        markerY=1172112497;
    }
    
    /**
     * Uses the same filtering, relation checks and sprite priority as drawMinimapPlayers.
     */
    static void drawMinimapPlayersC(int x1, int y1, Context context, AbstractResolver origin,
                                    int xoff, int yoff) {
        int count = PlayerSync.activeCount * -646435885;
        int[] indices = PlayerSync.activeIndices;
        for (int i = 0; i < count; i++) {
            ResourceEntry p = client.players[indices[i]];
            if((null == p) || !p.isValid(1902025760) || p.hidden) {
                continue;
            }
            if(p == ObjectDefinition5.sharedStore) {
                continue;
            }
            if(p.plane != ObjectDefinition5.sharedStore.plane) {
                continue;
            }
            Vector3 pos = p.getSnapshot().stateB;
            int ax = (int)pos.posX / 128 - x1 / 128;
            int ay = (int)pos.posZ / 128 - y1 / 128;
            int clr = 0;
            for (int j = 0; j < client.friendCount * -1608795093; j++) {
                FriendEntry friend = client.friends[j];
                if(p.name.equals(friend.name) && 0 != -1103518233 * friend.world) {
                    clr = 1;
                    break;
                }
            }
            int clr1 = 0;
            for (int j = 0; j < 297412935 * client.chatMemberCount; j++) {
                if(p.name.equals(client.chatMembers[j].name)) {
                    clr1 = 1;
                    break;
                }
            }
            int clr2 = 0;
            if(0 != ObjectDefinition5.sharedStore.team * -1634655869
                    && p.team * -1634655869 != 0
                    && p.team * -1634655869
                    == ObjectDefinition5.sharedStore.team * -1634655869) {
                clr2 = 1;
            }
            if(p.highlighted) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[6], -1399248657);
            }else if(clr2 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[4], -298415727);
            }else if(p.marked) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[7], -1375309760);
            }else if(clr != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[3], -575061195);
            }else if(clr1 != 0) {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[5], -506465202);
            }else {
                FileChooserTask.drawMapSprite(context, origin, xoff, yoff, ax,
                        ay, TileDrawer.tileLayers[2], -1680397275);
            }
        }
    }
    
    /**
     * Applies the same culling, rotation and placement as drawNameLabel.
     */
    static void drawHintLabel(Context context, AbstractResolver origin, int wx, int wy, int x, int y,
    int yoff, String text, FontRenderer font, ByteSource plot, int colour) {
        int r;
        if((322058267 * client.cameraMode) == 2) {
            r = (int)client.cameraYaw & 0x3fff;
        } else {
            r = (int)client.cameraYaw + client.minimapRotation * -775388577 & 0x3fff;
        }
        int max = Math.max((context.width * 205431843) / 2,
        (289857179 * context.height) / 2) + 10;
        if((y * y + x * x) > max * max) {
            return;
        }
        int sin = SineTable.sine[r];
        int cos = SineTable.cosine[r];
        if((322058267 * client.cameraMode) != 2) {
            sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
            cos = cos * 256 / (256 + client.minimapZoom * -1290044995);
        }
        int px = (y * sin + x * cos) >> 14;
        int py = (y * cos - x * sin) >> 14;
        int width = plot.getMaxWidth(text, 100, null, 1352404997);
        int height = plot.lastLineYTop(text, 100, 0, null, 1300700289);
        int owx = px - width / 2;
        if(owx < -(205431843 * context.width) || owx > 205431843 * context.width) {
            return;
        }
        if(py < -(289857179 * context.height) || py > context.height * 289857179) {
            return;
        }
        font.drawText(text,
        wx + owx + (205431843 * context.width) / 2, wy + (289857179 * context.height) / 2
        - py - yoff - height, width, 50, colour, 0, 1, 0, 0, null,
        null, origin, wx, wy, (byte)-33);
    }
    
    /**
     * Runs the same steps as renderSpriteSlot.
     */
    static void renderSpriteEntry(Graphics graphics, LocDef icon, int rot,
    int ox, int oy) {
        SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103, 1420855872);
        if(-1 == 1284847819 * mapScene.spriteId) {
            return;
        }
        int frame;
        if(icon.rotated) {
            frame = rot + icon.rotationOffset * 110238275 & 3;
        }else {
            frame = 0;
        }
        Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
        if(sprite == null) {
            return;
        }
        int width = icon.sizeX * 1709540075;
        int height = 1373170891 * icon.sizeY;
        if((frame & 1) == 1) {
            width = 1373170891 * icon.sizeY;
            height = icon.sizeX * 1709540075;
        }
        int pw = sprite.getWidth();
        int ph = sprite.getHeight();
        if(mapScene.needsRedraw) {
            pw = width * 4;
            ph = 4 * height;
        }
        if(0 != -1915514573 * mapScene.spriteFlags) {
            sprite.drawLineBlend(ox, oy - (height - 1) * 4, pw, ph, 0,
            0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
        }else {
            sprite.fillRect(ox, oy - (4 * (height - 1)), pw, ph);
        }
    }
    
    /**
     * Applies the same culling, rotation and placement as drawNameLabel.
     */
    static void drawTitleLabel(Context context, AbstractResolver origin, int wx, int wy, int x, int y,
    int yoff, String text, FontRenderer font, ByteSource plot, int colour) {
        int r;
        if((322058267 * client.cameraMode) == 2) {
            r = (int)client.cameraYaw & 0x3fff;
        } else {
            r = (int)client.cameraYaw + client.minimapRotation * -775388577 & 0x3fff;
        }
        int max = Math.max((context.width * 205431843) / 2,
        (289857179 * context.height) / 2) + 10;
        if((y * y + x * x) > max * max) {
            return;
        }
        int sin = SineTable.sine[r];
        int cos = SineTable.cosine[r];
        if((322058267 * client.cameraMode) != 2) {
            sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
            cos = cos * 256 / (256 + client.minimapZoom * -1290044995);
        }
        int px = (y * sin + x * cos) >> 14;
        int py = (y * cos - x * sin) >> 14;
        int width = plot.getMaxWidth(text, 100, null, 1093862072);
        int height = plot.lastLineYTop(text, 100, 0, null, 875759550);
        int owx = px - width / 2;
        if(owx < -(205431843 * context.width) || owx > 205431843 * context.width) {
            return;
        }
        if(py < -(289857179 * context.height) || py > context.height * 289857179) {
            return;
        }
        font.drawText(text,
        wx + owx + (205431843 * context.width) / 2, wy + (289857179 * context.height) / 2
        - py - yoff - height, width, 50, colour, 0, 1, 0, 0, null,
        null, origin, wx, wy, (byte)27);
    }
    
    /**
     * Applies the same culling, rotation and placement as drawNameLabel.
     */
    static void drawTagLabel(Context context, AbstractResolver origin, int wx, int wy, int x, int y,
    int yoff, String text, FontRenderer font, ByteSource plot, int colour) {
        int r;
        if((322058267 * client.cameraMode) == 2) {
            r = (int)client.cameraYaw & 0x3fff;
        } else {
            r = (int)client.cameraYaw + client.minimapRotation * -775388577 & 0x3fff;
        }
        int max = Math.max((context.width * 205431843) / 2,
        (289857179 * context.height) / 2) + 10;
        if((y * y + x * x) > max * max) {
            return;
        }
        int sin = SineTable.sine[r];
        int cos = SineTable.cosine[r];
        if((322058267 * client.cameraMode) != 2) {
            sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
            cos = cos * 256 / (256 + client.minimapZoom * -1290044995);
        }
        int px = (y * sin + x * cos) >> 14;
        int py = (y * cos - x * sin) >> 14;
        int width = plot.getMaxWidth(text, 100, null, 748471997);
        int height = plot.lastLineYTop(text, 100, 0, null, 748037259);
        int owx = px - width / 2;
        if(owx < -(205431843 * context.width) || owx > 205431843 * context.width) {
            return;
        }
        if(py < -(289857179 * context.height) || py > context.height * 289857179) {
            return;
        }
        font.drawText(text,
        wx + owx + (205431843 * context.width) / 2, wy + (289857179 * context.height) / 2
        - py - yoff - height, width, 50, colour, 0, 1, 0, 0, null,
        null, origin, wx, wy, (byte)86);
    }
    
    /**
     * Script operation. It takes the top int from the stack and passes three things to
     * Kind.setCastsShadowFromStack: the entity OperandDecoder looks up for it, the spriteCache
     * entry picked by the int's upper 16 bits, and the state. A value of 0x30005 selects
     * spriteCache[3]. A runtime failure is rethrown wrapped with a tag naming this operation.
     */
    static final void opExecute(ScriptState state, byte dummy) {
        try {
            // stackTop is moved first and the slot at its new position is read, so the value is
            // taken off before it is used.
            int i = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            Kind.setCastsShadowFromStack(OperandDecoder.lookupEntity(i, (byte)1),
            Globals.spriteCache[i >> 16], state, (byte)69);
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.do(" + ')');
        }
    }
    
    /**
     * Script operation that writes the canvas tier into the slot just below the adjusted stackTop.
     */
    static final void opPushField(ScriptState state, int dummy) {
        try {
            state.intStack[(state.stackTop -= 1447397981)
            * -2092276213 - 1] = state.canvas.tier;
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.xl(" + ')');
        }
    }
    
    /**
     * Script operation: takes a key from the stack, moves stackTop again, and stores the value
     * ScaleMode.sharedCache.table.evaluate gives for that key. The key is read before the second
     * move, so it is not overwritten by the result.
     */
    static final void opLookup(ScriptState state, int dummy) {
        try {
            int key = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1]
            = (ScaleMode.sharedCache.table.evaluate
            (key, (byte)-6));
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.aod("
            + ')');
        }
    }
    
    /**
     * Returns time as two-digit day, month and year joined by slashes. The calendar is set first
     * so that the reads see this time. Each number is split into tens and units digits to keep a
     * leading zero: day 7 gives "07", and a year ending in 05 gives "05".
     */
    static String formatDate(long time, int i, int dummy) {
        try {
            LocSpawner.setCalendarTime(time);
            int dayOfMonth = (CalendarHolder.calendar.get(5));
            // The month field is increased by one before formatting.
            int month = (CalendarHolder.calendar.get(2) + 1);
            int year = (CalendarHolder.calendar.get(1));
            // Integer.toString starts the chain so that each following + concatenates strings
            // instead of adding the digits together.
            return (Integer.toString(dayOfMonth / 10)
            + dayOfMonth % 10 + "/"
            + month / 10 + month % 10 + "/"
            + year % 100 / 10 + year % 10);
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.c(" + ')');
        }
    }

    /**
     * Draws the interface pass into the shared buffer. It clears Utils.draggedGroup, calls
     * ItemCache.addSceneEntity for the root interface, and, if that call set a dragged group,
     * draws the group's entities once at the drag base with the two offsets. A runtime failure is
     * rethrown wrapped with a tag naming this method.
     */
    static final void reloadRegions(int guard) {
        try {
            // Cleared first so that a group found afterwards can only have come from this
            // addSceneEntity call.
            Utils.draggedGroup = null;
            ItemCache.addSceneEntity
            (-1198399587 * client.rootInterface,
            0, 0, -398703515 * SocketProvider.retryCount, 601409637 * ByteArrayHolder.sharedCount, 0, 0,
            -1, (short)27130);
            if(Utils.draggedGroup != null) {
                Context[] contexts = (Utils.draggedGroup);
                int correctionX = -398703515 * SocketProvider.retryCount;
                int correctionY = 601409637 * ByteArrayHolder.sharedCount;
                int sceneX = 814618621 * ResourceCache2.dragBaseX;
                int sceneY = NameEncoder.dragBaseY * -2048385927;
                int mapId;
                if(client.draggedComponent == null) {
                    // A caller passing this check value stalls here.
                    if(guard == 1635867675) {
                        while (true) {}
                    }
                    mapId = -1;
                }else {
                    // mapId is the dragged component's bounds index, or -1 when no component is
                    // dragged.
                    mapId = client.draggedComponent.boundsIndex * 1469244079;
                }
                SceneEntityRenderer.drawEntities(contexts, -1412584499, 0,
                0, correctionX, correctionY, sceneX, sceneY, mapId,
                true, (byte)-79);
                // Cleared after drawing so the group is drawn only in the pass that produced it.
                Utils.draggedGroup = null;
            }
            // Over the interfaces: the open menu (the custom-font style when the menu uses it) or
            // else the hover text of its top entry, then the console while it is open.
            if (client.menuOpen && client.menuCustomFont) {
                WidgetMode.drawInventory(Widget3D.sharedBuffer, 0);
            } else if (client.menuOpen) {
                Console.drawComponentList(Widget3D.sharedBuffer, (byte) 0);
            } else {
                ObjectDefs.drawHoverTooltip(Widget3D.sharedBuffer, 1655802213);
            }
            // The panel is drawn last, over the menu or tooltip, when
            // NumericDefinition.isFlagSet(0) holds.
            if (NumericDefinition.isFlagSet(0)) {
                RenderUtil.drawPanel(Widget3D.sharedBuffer, 65536);
            }
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.ky(" + ')');
        }
    }
    
    /**
     * Stores gameMode in client.gameMode; a runtime failure is rethrown wrapped with a tag naming
     * this method.
     */
    static void setSceneState(StateConstants gameMode, short dummy) {
        try {
            client.gameMode = gameMode;
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.q(" + ')');
        }
    }

    /**
     * Runs the same sprite steps as renderSpriteSlot, drawing with the bottom-left tile cell at
     * (x, y). A runtime failure is rethrown wrapped with a tag naming this method.
     */
    static void drawSpriteSafe(Graphics graphics, LocDef icon,
    int rot, int x, int y, int guard) {
        try {
            SpriteCacheEntry mapScene = TextUtil2.gameProfile.getOrLoadEntry(icon.mapSceneId * -58932103,
            2132074696);
            // guard values at or below -723099823 abort, stall or throw at each step
            if (-1 == 1284847819 * mapScene.spriteId) {
                if(guard <= -723099823) {
                    while (true) {}
                }
                return;
            }
            int frame;
            if(icon.rotated) {
                if(guard > -723099823) {
                    frame = rot + icon.rotationOffset * 110238275 & 0x3;
                }else {
                    return;
                }
            } else {
                frame = 0;
            }
            Sprite sprite = mapScene.getSprite(graphics, frame, icon.mirrored, 954950162);
            if(sprite == null) {
                return;
            }
            int width = icon.sizeX * 1709540075;
            int height = 1373170891 * icon.sizeY;
            if((frame & 1) == 1) {
                if(guard <= -723099823) {
                    throw new IllegalStateException();
                }
                width = 1373170891 * icon.sizeY;
                height = icon.sizeX * 1709540075;
            }
            int pw = sprite.getWidth();
            int ph = sprite.getHeight();
            if(mapScene.needsRedraw) {
                if(guard > -723099823) {
                    pw = width * 4;
                    ph = 4 * height;
                }else {
                    throw new IllegalStateException();
                }
            }
            if(0 != -1915514573 * mapScene.spriteFlags) {
                if (guard > -723099823) {
                    sprite.drawLineBlend(x, y - (height - 1) * 4, pw, ph, 0,
                    0xff000000 | -1915514573 * mapScene.spriteFlags, 1);
                }else {
                    return;
                }
            }else {
                sprite.fillRect(x, y - (4 * (height - 1)), pw, ph);
            }
        }catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ae.b("
            + ')');
        }
    }
}
