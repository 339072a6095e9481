/*
 * Keeps per-container item slots as two parallel arrays, item ids and quantities, in a static hash
 * table keyed by container id with the sign bit set when the boolean flag is true. The static
 * accessors resolve a container through ScriptEntryList.lookupCached and fall back to -1 or 0 when
 * the container or slot is absent, while setSlot creates and grows containers on demand. The
 * buildModel methods combine the slot items' meshes into one Model2 and cache it in modelCache
 * under a CRC-64 of everything that shapes the mesh. The static generation value feeds model
 * creation, so setGeneration empties that cache. writeString and pushState move values into a
 * packet buffer and a script stack.
 */
package unnamed;

/**
 * Extends LinkedNode so instances can be stored in the HashTable and detached with unlink.
 */
public class ItemContainer extends LinkedNode {
    /**
     * Kept already scaled by setGeneration; each buildModel multiplies it again before passing it
     * to createModel.
     */
    static int generation;
    /**
     * Keys are the container id OR'd with Integer.MIN_VALUE for the flagged variant, so id 5 with
     * and without the flag are two separate entries.
     */
    static final HashTable containers = new HashTable(32);
    /**
     * Holds built models keyed by the checksum from computeChecksum; getAndTouch reads an entry
     * and put stores one, and setGeneration, clearModels and purgeModels empty it.
     */
    static final NodeCache3 modelCache = new NodeCache3(10);
    /**
     * Same length as quantities at all times; -1 marks an empty slot.
     */
    int[] itemIds;
    /**
     * Indexed in step with itemIds; an empty slot holds 0.
     */
    int[] quantities;

    /**
     * Starts with one empty slot, so a new container is never zero-length.
     */
    ItemContainer() {
        this.itemIds = new int[] {-1};
        this.quantities = new int[] {0};
    }

    /**
     * Empties every slot but keeps the array length, so getFreeSlots still counts the cleared
     * slots as part of the array; does nothing when the lookup finds no container.
     */
    static void resetItems(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0x13);
        if (entry == null) {
            return;
        }

        // One loop covers both arrays and uses only itemIds.length, which relies on the two arrays
        // having equal length.
        for (int i = 0; i < entry.itemIds.length; i++) {
            entry.itemIds[i] = -1;
            entry.quantities[i] = 0;
        }
    }

    /**
     * Same effect as resetItems and clearSlots: ids become -1 and quantities 0, with the arrays
     * kept in place.
     */
    static void clearMRU(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xef);
        if (entry == null) {
            return;
        }

        for (int i = 0; i < entry.itemIds.length; i++) {
            entry.itemIds[i] = -1;
            entry.quantities[i] = 0;
        }
    }

    /**
     * Returns 0 both for a missing container and for an index outside the array, so an
     * out-of-range slot reads the same as an empty one; with three slots, index 3 gives 0.
     */
    public static int getQuantity(int containerId, int index, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xc6);
        if (null == entry) {
            return 0;
        }
        else if (index >= 0 && index < entry.quantities.length) {
            return entry.quantities[index];
        }
        else {
            return 0;
        }
    }

    /**
     * Same lookup and bounds rule as getQuantity, with 0 for any miss.
     */
    public static int getQuantityAt(int containerId, int index, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xf9);
        if (null == entry) {
            return 0;
        }
        else if (index >= 0 && index < entry.quantities.length) {
            return entry.quantities[index];
        }
        else {
            return 0;
        }
    }

    /**
     * A flagged container always reports 0 free slots before any lookup is made.
     */
    public static int getFreeSlots(int containerId, boolean shared) {
        if (shared) {
            return 0;
        }

        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0x26);
        if (null == entry) {
            // With no stored container, every slot of the loaded entry's capacity counts as free.
            return ImageTagNode.contextRef.loadEntry(containerId, (byte) 0xeb).capacity * -287542171;
        }

        // Counts slots holding -1, then adds the capacity slots that lie past the array end; with
        // a scaled capacity of 28 and five slots of which two are -1, the result is 2 + (28 - 5) =
        // 25.
        int count = 0;
        for (int i = 0; i < entry.itemIds.length; i++) {
            if (-1 == entry.itemIds[i]) {
                count++;
            }
        }

        return count + (ImageTagNode.contextRef.loadEntry(containerId, (byte) 0xd7).capacity * -287542171 - entry.itemIds.length);
    }

    /**
     * Sums a numeric item parameter over the container's slots and returns 0 when no container is
     * found.
     */
    public static int countItems(int containerId, int paramId, boolean byQuantity, boolean shared) {
        ItemContainer container = ScriptEntryList.lookupCached(containerId, shared, (byte) 0x17);
        if (container == null) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < container.itemIds.length; i++) {
            // Ids outside 0 up to the scaled definition count, including -1 for empty slots, are
            // skipped rather than looked up.
            if (container.itemIds[i] >= 0 && container.itemIds[i] < -772015549 * ObjectSpawner.worldState.definitionCount) {
                // The second argument to getCountParam is taken from the keyStore entry for the
                // same paramId.
                int itemCount =
                        ObjectSpawner.worldState.getDefinition(container.itemIds[i], 532362146).getCountParam(paramId, SocketStream.keyStore.loadEntry(paramId, (byte) 0xfd).index * -433299065, -1364873696);
                // With byQuantity set, a slot whose item gives 5 and whose quantity is 3 adds 15;
                // without it, the same slot adds 5.
                if (byQuantity) {
                    count += itemCount * container.quantities[i];
                }
                else {
                    count += itemCount;
                }
            }
        }

        return count;
    }

    // CRC-64 over the model type, the item ids, the optional colour indices and the clone flag
    long computeChecksum(int[] itemIds, int modelType, int[] additionalFlags, boolean shouldCache, byte dummy) {
        // A table-driven CRC-64: each step shifts the register right by 8 and XORs in the table
        // entry selected by the low byte of register XOR input. The register starts all ones and
        // is returned with no final inversion.
        try {
            long mask = 0xFFFFFFFFFFFFFFFFL;
            // Only the two low bytes of modelType are hashed, high byte first.
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType >> 8) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType) & 0xffL)];
            for (int i = 0; i < itemIds.length; i++) {
                // Each item id adds four bytes, most significant first, so the order of ids
                // changes the checksum.
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 24) & 0xffL)];
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 16) & 0xffL)];
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 8) & 0xffL)];
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i]) & 0xffL)];
            }

            if (null != additionalFlags) {
                // Reads exactly five entries and uses only the low byte of each, so a non-null
                // array needs at least five elements.
                for (int i = 0; i < 5; i++) {
                    mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ additionalFlags[i]) & 0xffL)];
                }
            }

            // A final byte of 1 or 0 keeps the two values of the boolean under separate cache
            // keys.
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ (shouldCache ? 1 : 0)) & 0xffL)];
            return mask;
        } catch (RuntimeException e) {
            // Rethrows any runtime failure wrapped with a tag naming this method.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aab.n(").append(')').toString());
        }
    }

    /**
     * Runs the same byte sequence as computeChecksum, so equal inputs give equal values, but
     * runtime failures propagate unwrapped.
     */
    long hashIds(int[] itemIds, int modelType, int[] additionalFlags, boolean flags) {
        long mask = 0xFFFFFFFFFFFFFFFFL;
        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType >> 8) & 0xffL)];
        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType) & 0xffL)];
        for (int i = 0; i < itemIds.length; i++) {
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 24) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 16) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 8) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i]) & 0xffL)];
        }

        if (null != additionalFlags) {
            for (int i = 0; i < 5; i++) {
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ additionalFlags[i]) & 0xffL)];
            }
        }

        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ (flags ? 1 : 0)) & 0xffL)];
        return mask;
    }

    /**
     * Identical in computation to hashIds and computeChecksum.
     */
    long hashIdsWithFlag(int[] itemIds, int modelType, int[] additionalFlags, boolean flags) {
        long mask = 0xFFFFFFFFFFFFFFFFL;
        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType >> 8) & 0xffL)];
        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ modelType) & 0xffL)];
        for (int i = 0; i < itemIds.length; i++) {
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 24) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 16) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i] >> 8) & 0xffL)];
            mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ itemIds[i]) & 0xffL)];
        }

        if (null != additionalFlags) {
            for (int i = 0; i < 5; i++) {
                mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ additionalFlags[i]) & 0xffL)];
            }
        }

        mask = mask >>> 8 ^ PacketBuffer.CRC64_TABLE[(int) ((mask ^ (flags ? 1 : 0)) & 0xffL)];
        return mask;
    }

    /**
     * Returns the composite model for this container's items, or null while any item definition is
     * not ready. A cached model is reused when its state matches the requested flags. When an
     * animation is given, it is applied to a copy.
     */
    final Model2 buildModel(Graphics renderContext, int flags, SoundSequencer animation, int actionConfigId, boolean shouldClone, ModelHelper variants) {
        Model2 cachedModel = null;
        int finalFlags = flags;

        ClientUi actionConfig = null;
        // An id of -1 means no action config, so no remapping or transforms apply.
        if (-1 != actionConfigId) {
            actionConfig = SystemInfo.gameLog.getEntry(actionConfigId, -1887907239);
        }

        int[] itemIds = this.itemIds;
        // The config's overrideIds choose which slots feed the model. With itemIds {10, 20, 30}
        // and overrideIds {2, 5, 0}, the list becomes {30, -1, 10}, because index 5 is out of
        // range.
        if (actionConfig != null && null != actionConfig.overrideIds) {
            itemIds = new int[actionConfig.overrideIds.length];

            for (int i = 0; i < actionConfig.overrideIds.length; i++) {
                int index = actionConfig.overrideIds[i];
                if (index >= 0 && index < this.itemIds.length) {
                    itemIds[i] = this.itemIds[index];
                }
                else {
                    itemIds[i] = -1;
                }
            }
        }

        // The animation's flags join the requested ones so the cached model can serve the animated
        // copy.
        if (null != animation) {
            finalFlags |= animation.getFlags(1636792249);
        }

        // The cache key covers the remapped ids, the config id, the variant frames and
        // shouldClone, but not the flags or the animation; compareState below decides whether a
        // keyed hit is usable.
        long checksum = computeChecksum(itemIds, actionConfigId, null != variants ? variants.frames : null, shouldClone, (byte) 0xf5);
        if (modelCache != null) {
            cachedModel = (Model2) modelCache.getAndTouch(checksum);
        }

        // A hit is rebuilt when compareState reports a mismatch. The new flags are then merged
        // with the cached model's own, so the replacement also covers whatever the old model
        // supported.
        if (null == cachedModel || renderContext.compareState(cachedModel.getFlags(), finalFlags) != 0) {
            if (null != cachedModel) {
                finalFlags = renderContext.mergeState(finalFlags, cachedModel.getFlags());
            }

            int updatedFlags = finalFlags;
            boolean notReady = false;
            // Every defined slot is checked before any mesh is fetched, so a partly ready set
            // never builds or caches a model.
            for (int i = 0; i < itemIds.length; i++) {
                if (-1 != itemIds[i] && !ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).isInventoryReadyB(shouldClone, null, 1773302293)) {
                    notReady = true;
                }
            }

            // A null result stores nothing in the cache, so a later call checks readiness again.
            if (notReady) {
                return null;
            }
            else {
                // Slots holding -1 leave a null mesh at that position, so meshes keeps the same
                // indices as the transform rows.
                MeshBuilder[] meshes = new MeshBuilder[itemIds.length];
                for (int i = 0; i < itemIds.length; i++) {
                    if (-1 != itemIds[i]) {
                        meshes[i] = ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).getModelComposite(shouldClone, null, 1974417031);
                    }
                }

                if (actionConfig != null && actionConfig.transformData != null) {
                    // Transform row i applies to mesh i, so transformData must be no longer than
                    // the remapped id list; rows that are null or that match an empty slot are
                    // skipped.
                    for (int i = 0; i < actionConfig.transformData.length; i++) {
                        if (actionConfig.transformData[i] != null && meshes[i] != null) {
                            int offsetX = actionConfig.transformData[i][0];
                            int offsetY = actionConfig.transformData[i][1];
                            int offsetZ = actionConfig.transformData[i][2];
                            int rotateX = actionConfig.transformData[i][3];
                            int rotateY = actionConfig.transformData[i][4];
                            int rotateZ = actionConfig.transformData[i][5];

                            // Rotation runs before translation, so the offsets are applied along
                            // the unrotated axes. A rotation or offset triple of all zeros is
                            // skipped.
                            if (rotateX != 0 || rotateY != 0 || 0 != rotateZ) {
                                meshes[i].rotate(rotateX, rotateY, rotateZ);
                            }

                            if (0 != offsetX || 0 != offsetY || offsetZ != 0) {
                                meshes[i].translate(offsetX, offsetY, offsetZ);
                            }
                        }
                    }
                }

                MeshBuilder mergedMesh = new MeshBuilder(meshes, meshes.length);
                // The 0x4000 bit is added only to the flags passed to createModel, not to
                // finalFlags, which the cached model records below.
                if (variants != null) {
                    updatedFlags |= 0x4000;
                }

                cachedModel = renderContext.createModel(mergedMesh, updatedFlags, generation * 336628043, 64, 852);

                if (variants != null) {
                    // Reads ten entries of variants.frames. For each group, every label is
                    // recolored to the replacement chosen by that group's frame, and frames past
                    // the end of a replacement list leave the label unchanged.
                    for (int i = 0; i < 10; i++) {
                        for (int j = 0; j < ModelHelper.labelGroups[i].length; j++) {
                            if (variants.frames[i] < ModelHelper.replacementColors[i][j].length) {
                                cachedModel.recolor(ModelHelper.labelGroups[i][j], ModelHelper.replacementColors[i][j][variants.frames[i]]);
                            }
                        }
                    }
                }

                if (null != modelCache) {
                    // The cached model records finalFlags, which compareState checks on the next
                    // lookup with this checksum.
                    cachedModel.setFlags(finalFlags);
                    modelCache.put(cachedModel, checksum);
                }
            }
        }

        if (null == animation) {
            return cachedModel;
        }

        // The animation renders into a copy so the shared cached model stays unanimated for other
        // callers.
        Model2 renderableModel = cachedModel.copy((byte) 1, finalFlags, true);
        animation.render(renderableModel, 0, -1798747104);
        return renderableModel;
    }

    /**
     * Follows the same steps as buildModel, from remapping, checksum and cache check through
     * readiness, mesh transforms, recoloring and animated copy, and has the same null result while
     * items are not ready.
     */
    final Model2 buildModelRaw(Graphics renderContext, int flags, SoundSequencer animation, int actionConfigId, boolean shouldClone, ModelHelper variants) {
        Model2 cachedModel = null;
        int finalFlags = flags;

        ClientUi actionConfig = null;
        if (-1 != actionConfigId) {
            actionConfig = SystemInfo.gameLog.getEntry(actionConfigId, -1906001457);
        }

        int[] itemIds = this.itemIds;
        if (actionConfig != null && null != actionConfig.overrideIds) {
            itemIds = new int[actionConfig.overrideIds.length];

            for (int i = 0; i < actionConfig.overrideIds.length; i++) {
                int index = actionConfig.overrideIds[i];
                if (index >= 0 && index < this.itemIds.length) {
                    itemIds[i] = this.itemIds[index];
                }
                else {
                    itemIds[i] = -1;
                }
            }
        }

        if (null != animation) {
            finalFlags |= animation.getFlags(1748741087);
        }

        // Same key inputs as in buildModel, so both methods read and fill the same cache entries.
        long checksum = computeChecksum(itemIds, actionConfigId, null != variants ? variants.frames : null, shouldClone, (byte) 0x8d);
        if (modelCache != null) {
            cachedModel = (Model2) modelCache.getAndTouch(checksum);
        }

        if (null == cachedModel || renderContext.compareState(cachedModel.getFlags(), finalFlags) != 0) {
            if (null != cachedModel) {
                finalFlags = renderContext.mergeState(finalFlags, cachedModel.getFlags());
            }

            int updatedFlags = finalFlags;
            boolean notReady = false;
            for (int i = 0; i < itemIds.length; i++) {
                if (-1 != itemIds[i] && !ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).isInventoryReadyB(shouldClone, null, 2062890761)) {
                    notReady = true;
                }
            }

            if (notReady) {
                return null;
            }
            else {
                MeshBuilder[] meshes = new MeshBuilder[itemIds.length];
                for (int i = 0; i < itemIds.length; i++) {
                    if (-1 != itemIds[i]) {
                        meshes[i] = ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).getModelComposite(shouldClone, null, -120069592);
                    }
                }

                // Rows follow the layout of buildModel: three offsets, then three rotation angles,
                // with rotation applied first.
                if (actionConfig != null && actionConfig.transformData != null) {
                    for (int i = 0; i < actionConfig.transformData.length; i++) {
                        if (actionConfig.transformData[i] != null && meshes[i] != null) {
                            int offsetX = actionConfig.transformData[i][0];
                            int offsetY = actionConfig.transformData[i][1];
                            int offsetZ = actionConfig.transformData[i][2];
                            int rotateX = actionConfig.transformData[i][3];
                            int rotateY = actionConfig.transformData[i][4];
                            int rotateZ = actionConfig.transformData[i][5];

                            if (rotateX != 0 || rotateY != 0 || 0 != rotateZ) {
                                meshes[i].rotate(rotateX, rotateY, rotateZ);
                            }

                            if (0 != offsetX || 0 != offsetY || offsetZ != 0) {
                                meshes[i].translate(offsetX, offsetY, offsetZ);
                            }
                        }
                    }
                }

                MeshBuilder mergedMesh = new MeshBuilder(meshes, meshes.length);
                if (variants != null) {
                    updatedFlags |= 0x4000;
                }

                cachedModel = renderContext.createModel(mergedMesh, updatedFlags, generation * 336628043, 64, 852);

                if (variants != null) {
                    for (int i = 0; i < 10; i++) {
                        for (int j = 0; j < ModelHelper.labelGroups[i].length; j++) {
                            if (variants.frames[i] < ModelHelper.replacementColors[i][j].length) {
                                cachedModel.recolor(ModelHelper.labelGroups[i][j], ModelHelper.replacementColors[i][j][variants.frames[i]]);
                            }
                        }
                    }
                }

                if (null != modelCache) {
                    cachedModel.setFlags(finalFlags);
                    modelCache.put(cachedModel, checksum);
                }
            }
        }

        if (null == animation) {
            return cachedModel;
        }

        // A copy again keeps the cached model free of animation state.
        Model2 renderableModel = cachedModel.copy((byte) 1, finalFlags, true);
        animation.render(renderableModel, 0, -1521139836);
        return renderableModel;
    }

    /**
     * Same pipeline as buildModel, with any runtime failure rethrown wrapped with a tag naming
     * this method.
     */
    final Model2 buildModelWithFlags(Graphics renderContext, int flags, SoundSequencer animation, int actionConfigId, boolean shouldClone, ModelHelper variants, byte dummy) {
        try {
            Model2 cachedModel = null;
            int finalFlags = flags;

            ClientUi actionConfig = null;
            if (-1 != actionConfigId) {
                actionConfig = SystemInfo.gameLog.getEntry(actionConfigId, -294908189);
            }

            int[] itemIds = this.itemIds;
            if (actionConfig != null && null != actionConfig.overrideIds) {
                itemIds = new int[actionConfig.overrideIds.length];

                for (int i = 0; i < actionConfig.overrideIds.length; i++) {
                    int index = actionConfig.overrideIds[i];
                    if (index >= 0 && index < this.itemIds.length) {
                        itemIds[i] = this.itemIds[index];
                    }
                    else {
                        itemIds[i] = -1;
                    }
                }
            }

            if (null != animation) {
                finalFlags |= animation.getFlags(1833948685);
            }

            long checksum = computeChecksum(itemIds, actionConfigId, null != variants ? variants.frames : null, shouldClone, (byte) 0x87);
            if (modelCache != null) {
                cachedModel = (Model2) modelCache.getAndTouch(checksum);
            }

            if (null == cachedModel || renderContext.compareState(cachedModel.getFlags(), finalFlags) != 0) {
                if (null != cachedModel) {
                    finalFlags = renderContext.mergeState(finalFlags, cachedModel.getFlags());
                }

                int updatedFlags = finalFlags;
                boolean notReady = false;
                for (int i = 0; i < itemIds.length; i++) {
                    if (-1 != itemIds[i] && !ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).isInventoryReadyB(shouldClone, null, -1802476026)) {
                        notReady = true;
                    }
                }

                if (notReady) {
                    return null;
                }
                else {
                    MeshBuilder[] meshes = new MeshBuilder[itemIds.length];
                    for (int i = 0; i < itemIds.length; i++) {
                        if (-1 != itemIds[i]) {
                            meshes[i] = ObjectSpawner.worldState.getDefinition(itemIds[i], 532362146).getModelComposite(shouldClone, null, 2101729432);
                        }
                    }

                    if (actionConfig != null && actionConfig.transformData != null) {
                        for (int i = 0; i < actionConfig.transformData.length; i++) {
                            if (actionConfig.transformData[i] != null && meshes[i] != null) {
                                // The first three entries of the row are the translation and the
                                // last three the rotation, the same layout the other build methods
                                // use.
                                int dy = actionConfig.transformData[i][0];
                                int dz = actionConfig.transformData[i][1];
                                int dw = actionConfig.transformData[i][2];
                                int dx = actionConfig.transformData[i][3];
                                int dv = actionConfig.transformData[i][4];
                                int du = actionConfig.transformData[i][5];

                                if (dx != 0 || dv != 0 || 0 != du) {
                                    meshes[i].rotate(dx, dv, du);
                                }

                                if (0 != dy || 0 != dz || dw != 0) {
                                    meshes[i].translate(dy, dz, dw);
                                }
                            }
                        }
                    }

                    MeshBuilder mergedMesh = new MeshBuilder(meshes, meshes.length);
                    if (variants != null) {
                        updatedFlags |= 0x4000;
                    }

                    cachedModel = renderContext.createModel(mergedMesh, updatedFlags, generation * 336628043, 64, 852);

                    if (variants != null) {
                        for (int i = 0; i < 10; i++) {
                            for (int j = 0; j < ModelHelper.labelGroups[i].length; j++) {
                                if (variants.frames[i] < ModelHelper.replacementColors[i][j].length) {
                                    cachedModel.recolor(ModelHelper.labelGroups[i][j], ModelHelper.replacementColors[i][j][variants.frames[i]]);
                                }
                            }
                        }
                    }

                    if (null != modelCache) {
                        cachedModel.setFlags(finalFlags);
                        modelCache.put(cachedModel, checksum);
                    }
                }
            }

            if (null == animation) {
                return cachedModel;
            }

            Model2 renderableModel = cachedModel.copy((byte) 1, finalFlags, true);
            animation.render(renderableModel, 0, -1706131918);
            return renderableModel;
        } catch (RuntimeException e) {
            // The wrap covers the whole build, including definition lookups and mesh transforms.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aab.u(").append(')').toString());
        }
    }

    /**
     * Returns -1 for a missing container or an out-of-range index, the same value an empty slot
     * holds.
     */
    public static int getItemId(int containerId, int index, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xe8);
        if (entry == null) {
            return -1;
        }
        else if (index >= 0 && index < entry.itemIds.length) {
            return entry.itemIds[index];
        }
        else {
            return -1;
        }
    }

    /**
     * Reads the table directly with the flagged key and does not go through lookupCached; it
     * returns null when no entry exists.
     */
    static ItemContainer find(int hash, boolean shared) {
        return (ItemContainer) containers.get(hash | (shared ? Integer.MIN_VALUE : 0));
    }

    /**
     * Writes one slot, creating the container and growing its arrays as needed; the arrays never
     * shrink. The boolean sets the key's sign bit the same way find does. A negative index fails
     * on the final array writes.
     */
    static void setSlot(int containerId, int index, int itemId, int quantity, boolean shouldClone) {
        // The int OR is widened to long with sign extension, so a flagged key is a negative long;
        // container 5 with the flag gives -2147483643.
        long key = containerId | (shouldClone ? Integer.MIN_VALUE : 0);
        ItemContainer entry = (ItemContainer) containers.get(key);

        if (null == entry) {
            entry = new ItemContainer();
            containers.put(entry, key);
        }

        // Grows both arrays to exactly index + 1: with one slot and index 4, the new length is 5,
        // slot 0 is copied, slots 1 to 3 become empty, and slot 4 is written below.
        if (entry.itemIds.length <= index) {
            int[] newItemIds = new int[1 + index];
            int[] newQuantities = new int[index + 1];

            for (int i = 0; i < entry.itemIds.length; i++) {
                newItemIds[i] = entry.itemIds[i];
                newQuantities[i] = entry.quantities[i];
            }

            // Only the gap between the old end and index is filled, because the slot at index is
            // written right after.
            for (int i = entry.itemIds.length; i < index; i++) {
                newItemIds[i] = -1;
                newQuantities[i] = 0;
            }

            entry.itemIds = newItemIds;
            entry.quantities = newQuantities;
        }

        entry.itemIds[index] = itemId;
        entry.quantities[index] = quantity;
    }

    /**
     * Calls unlink on the entry instead of emptying its slots, unlike clearSlots.
     */
    static void flushContainer(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xad);
        if (entry == null) {
            return;
        }

        entry.unlink(-1196954785);
    }

    /**
     * Same effect as resetItems: every slot is emptied and the container stays in place.
     */
    static void clearSlots(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xa6);
        if (entry == null) {
            return;
        }

        for (int i = 0; i < entry.itemIds.length; i++) {
            entry.itemIds[i] = -1;
            entry.quantities[i] = 0;
        }
    }

    /**
     * Same unlink path as flushContainer and resetContainer.
     */
    static void clearEntries(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xb3);
        if (entry == null) {
            return;
        }

        entry.unlink(-1820197421);
    }

    /**
     * Same key composition and table read as find.
     */
    static ItemContainer lookup(int hash, boolean shared) {
        return (ItemContainer) containers.get(hash | (shared ? Integer.MIN_VALUE : 0));
    }

    /**
     * Calls unlink on the looked-up container and does nothing when none is found.
     */
    static void resetContainer(int containerId, boolean shared) {
        ItemContainer entry = ScriptEntryList.lookupCached(containerId, shared, (byte) 0xe9);
        if (entry == null) {
            return;
        }

        entry.unlink(-612847957);
    }

    /**
     * Clears the whole container table through clearChecked, and clearContainersAll does the same.
     */
    static void clearContainers() {
        containers.clearChecked(1178241915);
    }

    static void discardContainers() {
        containers.clearChecked(1862435662);
    }

    static void clearContainersAll() {
        containers.clearChecked(1696167155);
    }

    /**
     * Drops every cached model, so each later build goes through readiness checks and mesh
     * building again.
     */
    static void clearModels() {
        modelCache.clearAllChecked((short) 24404);
    }

    static void purgeModels() {
        modelCache.clearAllChecked((short) 31040);
    }

    /**
     * Generation is passed to createModel but is not part of the checksum, so the cache is emptied
     * here to keep models built with the old value from being reused.
     */
    static void setGeneration(int value) {
        generation = -2119714717 * value;
        modelCache.clearAllChecked((short) 18883);
    }

    /**
     * Writes the string as a smart length prefix followed by the codec's output, and returns the
     * total bytes written, prefix included, measured from the scaled start position.
     */
    public static int writeString(PacketBuffer buffer, String value, int checkIndex) {
        try {
            int startIndex = 521316195 * buffer.position;
            // The prefix is the length of the encoded bytes, not the number of characters in the
            // string.
            byte[] encoded = ByteSource.encodeCp1252(value, -2140989147);
            buffer.writeSmartChecked(encoded.length, 2122117172);
            // The position advances by the count the codec returns, scaled back into the field's
            // stored form.
            buffer.position += StreamHelper.streamCodec.encode(encoded, 0, encoded.length, buffer.buffer, 521316195 * buffer.position, 16711935) * -1469312437;
            return buffer.position * 521316195 - startIndex;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aab.t(").append(')').toString());
        }
    }

    static final void pushState(ScriptState frame, byte dummy) {
        try {
            // Adjusts stackTop in place and writes the scaled client state value into the int
            // stack slot derived from the new top.
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 517296743 * client.stateValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aab.anm(").append(')').toString());
        }
    }
}
