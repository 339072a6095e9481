package unnamed;

/**
 * A body part a player's appearance may wear (ReferenceCache decodes it; ModelHelper builds the
 * player from it): the models of the part on the body and those it shows on the chat head, each
 * loaded from the model archive of the loader, with the colours and textures they change.
 *
 * No file of the first commit states the record, so its opcodes are this project's own choice,
 * plain like the item definition's: 0 ends it; 2 a count byte, then that many body model ids (big
 * smarts); 40 a count byte, then pairs of unsigned shorts: colour from, colour to; 41 the same for
 * textures; 60 to 64 the head model ids (big smarts) of slots 0 to 4.
 */
public class KitDefinition {

    /** The loader that decoded it: its fallbackSource is the model archive. */
    ReferenceCache owner;

    int[] models;

    int[] headModels = {-1, -1, -1, -1, -1};

    short[] recolorFrom;
    short[] recolorTo;
    short[] retextureFrom;
    short[] retextureTo;

    /** Applies opcodes until the 0 that ends the record. */
    void decode(PacketBuffer buffer, int guard) {
        while (true) {
            int opcode = buffer.readUnsignedByte(0);
            if (opcode == 0) {
                return;
            }
            if (opcode == 2) {
                this.models = new int[buffer.readUnsignedByte(0)];
                for (int i = 0; i < this.models.length; ++i) {
                    this.models[i] = buffer.readBigSmartOrMinusOneChecked(0);
                }
            } else if (opcode == 40) {
                int length = buffer.readUnsignedByte(0);
                this.recolorFrom = new short[length];
                this.recolorTo = new short[length];
                for (int i = 0; i < length; ++i) {
                    this.recolorFrom[i] = (short) buffer.readUnsignedShort(0);
                    this.recolorTo[i] = (short) buffer.readUnsignedShort(0);
                }
            } else if (opcode == 41) {
                int length = buffer.readUnsignedByte(0);
                this.retextureFrom = new short[length];
                this.retextureTo = new short[length];
                for (int i = 0; i < length; ++i) {
                    this.retextureFrom[i] = (short) buffer.readUnsignedShort(0);
                    this.retextureTo[i] = (short) buffer.readUnsignedShort(0);
                }
            } else if (opcode >= 60 && opcode < 65) {
                this.headModels[opcode - 60] = buffer.readBigSmartOrMinusOneChecked(0);
            }
        }
    }

    /** Whether every body model is in the model archive (a part with none is). */
    boolean isLoaded(short guard) {
        if (this.models == null) {
            return true;
        }
        boolean ready = true;
        for (int i = 0; i < this.models.length; ++i) {
            if (!this.owner.fallbackSource.isFileAvailable(this.models[i], 0, 0)) {
                ready = false;
            }
        }
        return ready;
    }

    /** The body models as one recoloured mesh, or null for a part with none. */
    MeshBuilder build(byte guard) {
        if (this.models == null) {
            return null;
        }
        MeshBuilder[] meshes = new MeshBuilder[this.models.length];
        for (int i = 0; i < this.models.length; ++i) {
            meshes[i] = MeshBuilder.load(this.owner.fallbackSource, this.models[i], 0);
        }
        return this.finish(meshes);
    }

    /** Whether every head model is in the model archive. */
    boolean isEnabled(byte guard) {
        boolean ready = true;
        for (int i = 0; i < 5; ++i) {
            if (this.headModels[i] != -1 && !this.owner.fallbackSource.isFileAvailable(this.headModels[i], 0, 0)) {
                ready = false;
            }
        }
        return ready;
    }

    /** The head models as one recoloured mesh, or null for a part with none. */
    MeshBuilder buildDefault(int guard) {
        MeshBuilder[] meshes = new MeshBuilder[5];
        int count = 0;
        for (int i = 0; i < 5; ++i) {
            if (this.headModels[i] != -1) {
                meshes[count++] = MeshBuilder.load(this.owner.fallbackSource, this.headModels[i], 0);
            }
        }
        if (count == 0) {
            return null;
        }
        MeshBuilder[] loaded = new MeshBuilder[count];
        System.arraycopy(meshes, 0, loaded, 0, count);
        return this.finish(loaded);
    }

    /** Brings old meshes to the current scale, merges them and applies the colour and texture changes. */
    MeshBuilder finish(MeshBuilder[] meshes) {
        for (int i = 0; i < meshes.length; ++i) {
            if (meshes[i] != null && meshes[i].version < 13) {
                meshes[i].upgrade(2);
            }
        }
        MeshBuilder mesh = meshes.length == 1 ? meshes[0] : new MeshBuilder(meshes, meshes.length);
        if (mesh == null) {
            return null;
        }
        if (this.recolorFrom != null) {
            for (int i = 0; i < this.recolorFrom.length; ++i) {
                mesh.recolor(this.recolorFrom[i], this.recolorTo[i]);
            }
        }
        if (this.retextureFrom != null) {
            for (int i = 0; i < this.retextureFrom.length; ++i) {
                mesh.retexture(this.retextureFrom[i], this.retextureTo[i]);
            }
        }
        return mesh;
    }
}
