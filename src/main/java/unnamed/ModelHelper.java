/*
 * Builds and caches composite 3D models from a per-instance appearance made of encoded body slots,
 * optional per-slot customisations, ten colour-choice indices and a flip flag. Every setter stores
 * its change and then recomputes hashState, a byte-at-a-time CRC-64 style hash over that
 * appearance, which the builders use as their cache key. The full builders use modelCache: they
 * may swap slots for the current sequencer frame's models, then apply per-index matrices,
 * per-sequencer animation and rotations to a copy. The compact builders, and builders keyed by
 * three referenceCache ids, use simpleModelCache. A model is built only when every slot's source
 * reports ready. The static helpers at the end write a packet, perform a script stack lookup,
 * release a registry entry and prepare Viewport for an area in stages.
 */
package unnamed;

/**
 * Only the two static caches are accessed under locks; the fields of an instance are read and
 * written without any synchronisation, and the builders read them several times in one call.
 */
public class ModelHelper {
   /**
    * When frameId reads as anything other than -1, every builder skips slot assembly and returns
    * what resourceArchive.loadEntry's builder produces for that id. Reads multiply the field by
    * 1162955253 and writes multiply the value by -2070390179; each use in this class follows that
    * pair.
    */
   public int frameId = 2070390179;
   /**
    * Shared by all instances and used by buildModel and its four siblings. Each get or put runs
    * inside synchronized(modelCache), but assembling a model happens outside the lock, so two
    * callers with the same key can both build and both put.
    */
   static NodeCache3 modelCache;
   /**
    * Passed to every item-definition call. When hashing parts it also selects the alternative worn
    * and head model lists, so toggling it changes both the meshes built and the key.
    */
   public boolean flipped;
   /**
    * One encoded int per body slot: 0 is empty; bit 30 set means the low 30 bits are an
    * ItemDefinitionLoader id; bit 31 set means they are a referenceCache id. A value with neither
    * bit is skipped by every builder, and bit 30 is tested first. Slot positions are also
    * positions in parts and, for the full builders, in the mesh array.
    */
   int[] slots;
   /**
    * Optional customisation per slot, indexed like slots; the array and its entries may be null.
    * Its model, recolour and retexture arrays enter the hash. The builders pass an entry only for
    * bit-30 slots that the sequencer has not overridden.
    */
   SlotCustomization[] parts;
   /**
    * Colour choice per group: frames[g] selects which entry of replacementColors[g][i] replaces
    * labelGroups[g][i]. The hash and every recolour loop read entries 0 to 9, so the array needs
    * at least ten.
    */
   public int[] frames;
   /**
    * Bit 30 of a slot value. The builders test the literal 1073741824 and send such slots to
    * ItemDefinitionLoader.getDefinition.
    */
   public static final int FLAG_MODEL = 1073741824;
   /**
    * Bit 31 of a slot value, which the builders test as Integer.MIN_VALUE. Such slots are looked
    * up in referenceCache; attachModel is the setter that sets this bit.
    */
   public static final int FLAG_TRANSFORM = Integer.MIN_VALUE;
   /**
    * Low 30 bits of a slot value: (1073741824 | 500) & 1073741823 is 500. Ids must stay below
    * 2^30, because the setters OR the id in without masking it.
    */
   static final int INDEX_MASK = 1073741823;
   /**
    * CRC state over the appearance, kept in scaled form: reads multiply by -6106047898250671813L
    * and writes by 6327001617758316531L. The read form is the modelCache key, before any sequencer
    * XOR. The compact builders use it as their simpleModelCache key.
    */
   long hashState;
   /**
    * Scaled key of the last model the full builders put into modelCache; it is written times
    * -8660551257636604285L and read times -8772246672608425941L. When a later build finds a slot
    * not ready, the model cached under this key stands in if it is still cached and passes
    * compareState. A read value of -1 skips that lookup.
    */
   long lastKey;
   /**
    * Cache for the compact builders. It holds models keyed by hashState and models keyed by three
    * packed referenceCache ids, so both key forms share one table. Every access is synchronized on
    * the cache object.
    */
   static NodeCache3 simpleModelCache;
   /**
    * Source colours per group, indexed [group][index]. The recolour loops walk groups 0 to 9 and
    * replace each listed colour with the choice frames[group] picks from replacementColors.
    */
   public static short[][] labelGroups;
   /**
    * The colours that may replace each labelGroups colour, [group][index][choice]; frames[group]
    * picks the choice. Set with labelGroups from the player-kit defaults (MapRegionData opcode 7).
    */
   public static short[][][] replacementColors;
   /**
    * Maps attachModel's index to a slot position. The static block fills it with {8, 11, 4, 6, 9,
    * 7, 10, 0}, so index 1 writes slot 11 and index 7 writes slot 0.
    */
   static final int[] slotOrder;
   /**
    * Static, stored times 609391211 and read times 1810008643. Its read form is passed to every
    * createModel call. setCycle and setCycleAlt change it and clear both caches in the same call.
    */
   static int cycle;
   /**
    * Sequence id, stored times 1784878515 and read times 633708923. Its low 16 bits open the hash.
    * When it reads as other than -1, the full builders fetch the archiveStore entry for it; that
    * entry's transform data moves meshes and its matrices wrap the rotation pass.
    */
   int seqId;

   /**
    * Replaces the whole appearance in one call and then recomputes the key. It stores references
    * to the caller's arrays, so later edits to those arrays change what the builders read, but
    * hashState stays stale until a setter runs. A null slots array, or a frames array with fewer
    * than ten entries, makes computeHash throw, and the wrapped exception escapes.
    */
   public void setFrame(int seq, int[] slots, SlotCustomization[] parts, int[] frames, boolean flipped, int frameId, byte check) {
      try {
         // The comparison uses the read form, so an unchanged id skips the write.
         if(seq != 633708923 * this.seqId) {
            if(check <= 1) {
               throw new IllegalStateException();
            }

            this.seqId = seq * 1784878515;
         }

         this.slots = slots;
         this.parts = parts;
         this.frames = frames;
         this.flipped = flipped;
         // Written in scaled form; the builders read it back by multiplying with 1162955253.
         this.frameId = frameId * -2070390179;
         // Runs after every field is assigned, because the key covers seqId, slots, parts, frames
         // and flipped. Without it, the caches would keep returning the model for the previous
         // appearance.
         this.computeHash(1643526712);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.v(" + ')');
      }
   }

   /**
    * Puts a referenceCache entry into the slot that slotOrder gives for index. Index 0 maps to
    * slot 8, 3 to slot 6 and 7 to slot 0, so index must be 0 to 7 and slots needs at least 12
    * entries. When referenceCache has nothing for modelId, the slot and the key stay unchanged.
    */
   public void attachModel(int index, int modelId, ReferenceCache referenceCache, int check) {
      try {
         int slot = slotOrder[index];
         // Only a non-null entry is accepted; otherwise the method returns before touching slots
         // or rehashing.
         if(referenceCache.get(modelId, 1893605810) == null) {
            if(check == -414960636) {
               throw new IllegalStateException();
            }

            return;
         }

         // Bit 31 routes this slot to referenceCache in the builders. Id 42 is stored as
         // Integer.MIN_VALUE | 42 and read back as 42 through the 1073741823 mask.
         this.slots[slot] = modelId | Integer.MIN_VALUE;
         // Rehashing after the write makes the next build look under a new key instead of
         // returning the old model.
         this.computeHash(78905553);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.t(" + ')');
      }
   }

   /**
    * Sets the colour choice for one group and rehashes. Only the low byte of value enters the key,
    * so 3 and 259 give the same hashState, though they select different replacementColors entries
    * when in range.
    */
   public void setFrameIndex(int index, int value, byte check) {
      try {
         this.frames[index] = value;
         this.computeHash(581632343);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.f(" + ')');
      }
   }

   /**
    * Assembles the full model for the current appearance. It returns null when a slot's data is
    * not ready and no earlier model can stand in. The sequencer may temporarily replace the slots
    * that definition names. sequencers, rotations and the ui matrices are applied afterwards to a
    * copy. storeInCache decides whether a fresh build is finished, cached under the key and
    * remembered in lastKey.
    */
   public Model2 buildModel(Graphics graphics, int flags, ArchiveStore2 archiveStore, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, SoundSequencer secondarySequencer, SoundSequencer[] sequencers, int[] rotations, int baseRotation, boolean storeInCache, ObjectDefinition4 definition) {
      if(this.frameId * 1162955253 != -1) {
         // With a frameId set, slots, parts, recolouring and both caches are bypassed, and all
         // arguments go to the archive entry's own builder.
         return resourceArchive.loadEntry(this.frameId * 1162955253, (byte)16).buildModel(graphics, flags, archiveStore, transform, sequencer, secondarySequencer, sequencers, rotations, baseRotation, null, -462563965);
      }

      int modelFlags = flags;
      // Starts from the appearance hash. The overrides below XOR extra bits into it rather than
      // rehashing, which gives each override variant its own cache entry.
      long key = -6106047898250671813L * this.hashState;
      int[] slots = this.slots;
      boolean primaryOverridden = false;
      boolean secondaryOverridden = false;
      // The current sequencer frame may replace up to two slots, chosen by definition.primarySlot
      // and definition.secondarySlot. A model value below zero, or a slot field that reads -1,
      // leaves that side untouched.
      if(sequencer != null) {
         ObjectDefinition7 current = sequencer.getCurrent(-2140474802);
         if(null != current && (current.primaryModel * -1948951419 >= 0 || current.secondaryModel * -236161895 >= 0)) {
            // Overrides go into a fresh copy, so this.slots and hashState keep what the caller
            // set; the copy lives only for this call.
            slots = new int[this.slots.length];

            int index;
            for(index = 0; index < slots.length; ++index) {
               slots[index] = this.slots[index];
            }

            if(current.primaryModel * -1948951419 >= 0 && definition.primarySlot * 1529784391 != -1) {
               primaryOverridden = true;
               // The value 65535 empties the slot instead of placing a model; the hidden slots are
               // emptied in both branches.
               if(-1948951419 * current.primaryModel == '\uffff') {
                  slots[1529784391 * definition.primarySlot] = 0;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // Emptying the primary slot XORs all 32 high bits, so a base key of 0x12 becomes
                  // 0xFFFFFFFF00000012.
                  key ^= -4294967296L;
               } else {
                  slots[definition.primarySlot * 1529784391] = -1948951419 * current.primaryModel | 1073741824;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // A placed primary model XORs the slot value into the high half. Model 5 gives
                  // slot value 1073741829, so the key changes by 1073741829L << 32.
                  key ^= (long)slots[1529784391 * definition.primarySlot] << 32;
               }
            }

            // Runs after the primary override, so if the secondary hidden list names the primary
            // slot, the primary model just placed is cleared again.
            if(current.secondaryModel * -236161895 >= 0 && 241571631 * definition.secondarySlot != -1) {
               secondaryOverridden = true;
               if('\uffff' == -236161895 * current.secondaryModel) {
                  slots[241571631 * definition.secondarySlot] = 0;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // Emptying the secondary slot flips the low 32 bits. With both sides emptied,
                  // the key becomes the bitwise complement of the base key.
                  key ^= 4294967295L;
               } else {
                  slots[241571631 * definition.secondarySlot] = -236161895 * current.secondaryModel | 1073741824;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // For ids below 2^30, the slot value has bit 30 set and bit 31 clear, so the
                  // widening cast stays positive and only the low half of the key changes.
                  key ^= (long)slots[definition.secondarySlot * 241571631];
               }
            }
         }
      }

      boolean sequenced = false;
      // A null sequencers array counts as zero entries. Null entries inside it are skipped but
      // keep their positions, which fixes the bit masks used later.
      int sequencerCount = null != sequencers ? sequencers.length : 0;

      for(int index = 0; index < sequencerCount; ++index) {
         if(null != sequencers[index]) {
            // Each active sequencer ORs in the flags it needs, and any one of them turns on the
            // animation pass after the copy.
            modelFlags |= sequencers[index].getFlags(1533332638);
            sequenced = true;
         }
      }

      if(sequencer != null) {
         modelFlags |= sequencer.getFlags(1589464952);
         sequenced = true;
      }

      if(null != secondarySequencer) {
         modelFlags |= secondarySequencer.getFlags(1498795301);
         sequenced = true;
      }

      boolean rotated = false;
      if(null != rotations) {
         for(int index = 0; index < rotations.length; ++index) {
            if(-1 != rotations[index]) {
               // Any rotation other than -1 adds flag 32 and turns on the rotation pass. A
               // rotations array holding only -1 leaves the flags alone.
               modelFlags |= 32;
               rotated = true;
            }
         }
      }

      Model2 model;
      synchronized(modelCache) {
         // Only the lookup runs under the lock. A hit must still pass compareState against the
         // flags gathered above.
         model = (Model2)modelCache.getAndTouch(key);
      }

      ClientUi ui = null;
      if(-1 != this.seqId * 633708923) {
         // Fetched even on a cache hit, because its matrices are used in the rotation pass after
         // the copy.
         ui = archiveStore.getEntry(633708923 * this.seqId, 785117850);
      }

      // Rebuilds when nothing is cached, or when compareState reports the cached model's state as
      // incompatible with modelFlags by returning non-zero.
      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(null != model) {
            // A stale model's state is merged into the flags, so the rebuild covers both the old
            // and the new requirements.
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         boolean missing = false;

         // This first pass only checks readiness, so that no partial model is built or cached: any
         // slot whose source is not yet available sets missing.
         for(int slot = 0; slot < slots.length; ++slot) {
            int value = slots[slot];
            SlotCustomization custom = null;
            boolean overridden = false;
            // A slot counts as overridden when it is the primary or secondary target or appears on
            // either hidden list; its customisation is then not passed to the readiness check.
            if(primaryOverridden) {
               if(slot == definition.primarySlot * 1529784391) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     if(slot == definition.primaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if(secondaryOverridden) {
               if(definition.secondarySlot * 241571631 == slot) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     if(slot == definition.secondaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            // Bit 30 is tested before bit 31, so a value with both bits set is treated as an
            // item-definition slot.
            if((value & 1073741824) != 0) {
               if(!overridden && null != this.parts && null != this.parts[slot]) {
                  custom = this.parts[slot];
               }

               // The readiness call gets the same flip flag and customisation that
               // getModelComposite gets for this slot in the build pass.
               if(!modelLoader.getDefinition(value & 1073741823, 532362146).isInventoryReadyB(this.flipped, custom, 1648981697)) {
                  missing = true;
               }
            } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, 25362155).isLoaded((short)32359)) {
               missing = true;
            }
         }

         // When a slot is not ready, the model cached under lastKey stands in if it passes
         // compareState; it is neither rebuilt nor cached again.
         if(missing) {
            if(-8772246672608425941L * this.lastKey != -1L) {
               synchronized(modelCache) {
                  model = (Model2)modelCache.getAndTouch(this.lastKey * -8772246672608425941L);
               }
            }

            if(null == model || graphics.compareState(model.getKey(), modelFlags) != 0) {
               // Nothing usable exists, so the caller gets null and neither cache changes.
               return null;
            }
         } else {
            // meshes keeps slot positions, with nulls for empty slots, because ui.transformData is
            // indexed by slot.
            MeshBuilder[] meshes = new MeshBuilder[slots.length];

            for(int slot = 0; slot < slots.length; ++slot) {
               int value = slots[slot];
               SlotCustomization custom = null;
               // In this pass the override test looks only at slot 5 for the primary side and slot
               // 3 for the secondary side, not at definition's slot fields or hidden lists.
               boolean overridden = 5 == slot && primaryOverridden || 3 == slot && secondaryOverridden;
               if(0 != (value & 1073741824)) {
                  if(!overridden && null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getModelComposite(this.flipped, custom, 590715947);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               } else if((value & Integer.MIN_VALUE) != 0) {
                  // A referenceCache slot contributes the mesh its entry builds; a null result
                  // simply leaves the position empty.
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 647325870).build((byte) -16);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               }
            }

            // ui.transformData holds six values per slot: three rotation angles, then three
            // offsets. Its length bounds the loop and it indexes meshes, so it must not be longer
            // than slots.
            if(ui != null && null != ui.transformData) {
               for(int slot = 0; slot < ui.transformData.length; ++slot) {
                  if(null != meshes[slot]) {
                     int rotateX = 0;
                     int rotateY = 0;
                     int rotateZ = 0;
                     int offsetX = 0;
                     int offsetY = 0;
                     int offsetZ = 0;
                     if(null != ui.transformData[slot]) {
                        rotateX = ui.transformData[slot][0];
                        rotateY = ui.transformData[slot][1];
                        rotateZ = ui.transformData[slot][2];
                        // Offsets are multiplied by 8 through << 3: a stored 4 moves the mesh 32
                        // units, and -3 moves it -24.
                        offsetX = ui.transformData[slot][3] << 3;
                        offsetY = ui.transformData[slot][4] << 3;
                        offsetZ = ui.transformData[slot][5] << 3;
                     }

                     // Translation runs before rotation, so the offset is turned by the angles
                     // below. An all-zero triple skips the call.
                     if(0 != offsetX || 0 != offsetY || 0 != offsetZ) {
                        meshes[slot].translate(offsetX, offsetY, offsetZ);
                     }

                     if(0 != rotateX || 0 != rotateY || 0 != rotateZ) {
                        meshes[slot].rotate(rotateX, rotateY, rotateZ);
                     }
                  }
               }
            }

            // Every createModel call in this class adds bit 16384 to the build flags; finish and
            // copy get modelFlags without it. The full builders pass 850 where the compact ones
            // pass 768.
            model = graphics.createModel(new MeshBuilder(meshes, meshes.length), buildFlags | 16384, cycle * 1810008643, 64, 850);

            // Example: frames[2] is 1 and labelGroups[2] is {a, b}. If replacementColors[2][0] has
            // three entries, a becomes replacementColors[2][0][1]; if replacementColors[2][1] has
            // one entry, b is left unchanged.
            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Only a finished model enters the cache, and lastKey moves only then. After a build
            // with storeInCache false, later fallbacks still use the older model.
            if(storeInCache) {
               model.finish(modelFlags);
               synchronized(modelCache) {
                  modelCache.put(model, key);
               }

               this.lastKey = key * -8660551257636604285L;
            }
         }
      }

      // The passes below work on what copy returns rather than on the cached model. An appearance
      // with no sequencing and no rotation returns here.
      Model2 result = model.copy((byte)4, modelFlags, true);
      if(!sequenced && !rotated) {
         return result;
      }

      Matrix[] transforms = null;
      if(null != ui) {
         // Per-index matrices from the archive entry. They wrap the rotation pass: each is applied
         // with true before the rotations and with false after them.
         transforms = ui.buildTransforms(255854970);
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(transforms[index] != null) {
               // Masks select model parts by index: index 0 uses 1 and index 2 uses 4. transforms
               // needs at least as many entries as rotations.
               result.applyTransform(transforms[index], 1 << index, true);
            }
         }
      }

      int position = 0;
      int mask = 1;
      // Each sequencer animates only the parts in its own bit, so sequencers[3] gets mask 8, and
      // null entries still advance the mask.
      while(position < sequencerCount) {
         if(sequencers[position] != null) {
            sequencers[position].renderWithOffset(result, 0, mask, -1947173091);
         }

         ++position;
         mask <<= 1;
      }

      if(rotated) {
         for(int index = 0; index < rotations.length; ++index) {
            if(rotations[index] != -1) {
               // The angle is taken relative to baseRotation and wrapped to 14 bits: rotations[i]
               // of 100 with baseRotation 300 gives (100 - 300) & 16383 = 16184.
               int angle = rotations[index] - baseRotation & 16383;
               Matrix rotation = new Matrix();
               // The rotation is about the vertical (0, 1, 0) axis only; SineTable.toRadians
               // converts the wrapped angle.
               rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
               result.applyTransform(rotation, 1 << index, false);
            }
         }
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(null != transforms[index]) {
               result.applyTransform(transforms[index], 1 << index, false);
            }
         }
      }

      // When both main sequencers are active, LocFilter.mixSequences blends their frames;
      // otherwise whichever one exists renders alone. This runs last, after all per-index work.
      if(null != sequencer && null != secondarySequencer) {
         LocFilter.mixSequences(result, sequencer, secondarySequencer, (byte)16);
      } else if(sequencer != null) {
         sequencer.render(result, 0, -1727059397);
      } else if(secondarySequencer != null) {
         secondarySequencer.render(result, 0, -1775511621);
      }

      return result;
   }

   public void setSlotModel(int slot, int modelId, ItemDefinitionLoader modelLoader, int check) {
      try {
         if(modelId == -1) {
            this.slots[slot] = 0;
            this.computeHash(2049139083);
         } else {
            if(modelLoader.getDefinition(modelId, 532362146) == null) {
               if(check == -1209390989) {
                  return;
               }

               return;
            }

            this.slots[slot] = modelId | 1073741824;
            this.computeHash(2049139083);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.h(" + ')');
      }
   }

   // Rebuilds the cache key from the sequence, slots, customisations, colours and flip state.
   void computeHash(int check) {
      try {
         long[] table = PacketBuffer.CRC64_TABLE;
         this.hashState = -6327001617758316531L;
         this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ 633708923 * this.seqId >> 8) & 255L)]) * 6327001617758316531L;
         this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ 633708923 * this.seqId) & 255L)]) * 6327001617758316531L;

         for(int slot = 0; slot < this.slots.length; ++slot) {
            this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.slots[slot] >> 24) & 255L)]) * 6327001617758316531L;
            this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.slots[slot] >> 16) & 255L)]) * 6327001617758316531L;
            this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.slots[slot] >> 8) & 255L)]) * 6327001617758316531L;
            this.hashState = 6327001617758316531L * (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.slots[slot]) & 255L)]);
         }

         if(null != this.parts) {
            if(check >= 2061180572) {
               throw new IllegalStateException();
            }

            for(int part = 0; part < this.parts.length; ++part) {
               if(check >= 2061180572) {
                  return;
               }

               if(null != this.parts[part]) {
                  int[] models;
                  int[] extraModels;
                  if(this.flipped) {
                     if(check >= 2061180572) {
                        while(true) {
                        }
                     }

                     models = this.parts[part].altWornModels;
                     extraModels = this.parts[part].altHeadModels;
                  } else {
                     models = this.parts[part].wornModels;
                     extraModels = this.parts[part].headModels;
                  }

                  if(models != null) {
                     if(check >= 2061180572) {
                        while(true) {
                        }
                     }

                     for(int index = 0; index < models.length; ++index) {
                        this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ models[index] >> 8) & 255L)]);
                        this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ models[index]) & 255L)]) * 6327001617758316531L;
                     }
                  }

                  if(extraModels != null) {
                     if(check >= 2061180572) {
                        while(true) {
                        }
                     }

                     for(int index = 0; index < extraModels.length; ++index) {
                        if(check >= 2061180572) {
                           while(true) {
                           }
                        }

                        this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ extraModels[index] >> 8) & 255L)]) * 6327001617758316531L;
                        this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ extraModels[index]) & 255L)]) * 6327001617758316531L;
                     }
                  }

                  if(null != this.parts[part].recolorTo) {
                     for(int index = 0; index < this.parts[part].recolorTo.length; ++index) {
                        if(check >= 2061180572) {
                           throw new IllegalStateException();
                        }

                        this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].recolorTo[index] >> 8) & 255L)]);
                        this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].recolorTo[index]) & 255L)]);
                     }
                  }

                  if(this.parts[part].retextureTo != null) {
                     if(check >= 2061180572) {
                        while(true) {
                        }
                     }

                     for(int index = 0; index < this.parts[part].retextureTo.length; ++index) {
                        if(check >= 2061180572) {
                           return;
                        }

                        this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.parts[part].retextureTo[index] >> 8) & 255L)]) * 6327001617758316531L;
                        this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].retextureTo[index]) & 255L)]);
                     }
                  }
               }
            }
         }

         for(int index = 0; index < 10; ++index) {
            this.hashState = 6327001617758316531L * (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.frames[index]) & 255L)]);
         }

         this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ (this.flipped ? 1 : 0)) & 255L)]);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.a(" + ')');
      }
   }

   /**
    * Performs the same override, flag, cache, readiness, build and animation steps as buildModel,
    * with the same null results and lastKey fallback. The body runs inside a try block that
    * rethrows any runtime failure through ErrorWrapper.
    */
   public Model2 buildModelChecked(Graphics graphics, int flags, ArchiveStore2 archiveStore, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, SoundSequencer secondarySequencer, SoundSequencer[] sequencers, int[] rotations, int baseRotation, boolean storeInCache, ObjectDefinition4 definition, short check) {
      try {
         // As in buildModel, a set frameId hands everything to the archive entry's builder.
         if(this.frameId * 1162955253 != -1) {
            return resourceArchive.loadEntry(this.frameId * 1162955253, (byte)15).buildModel(graphics, flags, archiveStore, transform, sequencer, secondarySequencer, sequencers, rotations, baseRotation, null, -462563965);
         }

         int modelFlags = flags;
         long key = -6106047898250671813L * this.hashState;
         int[] slots = this.slots;
         boolean primaryOverridden = false;
         boolean secondaryOverridden = false;

         // Leaving this labelled block early skips copying the slots when the current frame has
         // neither override value at zero or above.
         overrides:
         {
            if(sequencer != null) {
               if(check <= 910) {
                  while(true) {
                  }
               }

               ObjectDefinition7 current = sequencer.getCurrent(-2144012252);
               if(null != current) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  if(current.primaryModel * -1948951419 < 0) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     if(current.secondaryModel * -236161895 < 0) {
                        break overrides;
                     }
                  }

                  // Overrides go into a private copy, so this.slots and hashState stay as set.
                  slots = new int[this.slots.length];

                  for(int index = 0; index < slots.length; ++index) {
                     if(check <= 910) {
                        while(true) {
                        }
                     }

                     slots[index] = this.slots[index];
                  }

                  if(current.primaryModel * -1948951419 >= 0) {
                     if(check <= 910) {
                        while(true) {
                        }
                     }

                     if(definition.primarySlot * 1529784391 != -1) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        primaryOverridden = true;
                        // A primary value of 65535 empties its slot, and the hidden slots are
                        // cleared in both branches.
                        if(-1948951419 * current.primaryModel == '\uffff') {
                           if(check <= 910) {
                              while(true) {
                              }
                           }

                           slots[1529784391 * definition.primarySlot] = 0;

                           for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                              slots[definition.primaryHiddenSlots[index]] = 0;
                           }

                           // All 32 high bits are flipped when the primary slot is emptied.
                           key ^= -4294967296L;
                        } else {
                           slots[definition.primarySlot * 1529784391] = -1948951419 * current.primaryModel | 1073741824;

                           for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                              if(check <= 910) {
                                 while(true) {
                                 }
                              }

                              slots[definition.primaryHiddenSlots[index]] = 0;
                           }

                           // Placing primary model 12 stores 1073741836, which is XORed into bits
                           // 32 to 63 of key.
                           key ^= (long)slots[1529784391 * definition.primarySlot] << 32;
                        }
                     }
                  }

                  if(current.secondaryModel * -236161895 >= 0) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     if(241571631 * definition.secondarySlot != -1) {
                        if(check <= 910) {
                           throw new IllegalStateException();
                        }

                        // Runs after the primary side, so clearing the secondary hidden slots can
                        // also empty a slot the primary side just set.
                        secondaryOverridden = true;
                        if('\uffff' == -236161895 * current.secondaryModel) {
                           if(check <= 910) {
                              throw new IllegalStateException();
                           }

                           slots[241571631 * definition.secondarySlot] = 0;

                           for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                              if(check <= 910) {
                                 throw new IllegalStateException();
                              }

                              slots[definition.secondaryHiddenSlots[index]] = 0;
                           }

                           // An emptied secondary slot flips the low 32 bits of key.
                           key ^= 4294967295L;
                        } else {
                           slots[241571631 * definition.secondarySlot] = -236161895 * current.secondaryModel | 1073741824;

                           for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                              if(check <= 910) {
                                 while(true) {
                                 }
                              }

                              slots[definition.secondaryHiddenSlots[index]] = 0;
                           }

                           // The placed secondary slot value is XORed into the low half of key.
                           key ^= (long)slots[definition.secondarySlot * 241571631];
                        }
                     }
                  }
               }
            }
         }

         boolean sequenced = false;
         int sequencerCount;
         // A null sequencers array counts as zero entries.
         if(null != sequencers) {
            if(check <= 910) {
               while(true) {
               }
            }

            sequencerCount = sequencers.length;
         } else {
            sequencerCount = 0;
         }

         for(int index = 0; index < sequencerCount; ++index) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            if(null != sequencers[index]) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               modelFlags |= sequencers[index].getFlags(1300815522);
               sequenced = true;
            }
         }

         if(sequencer != null) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            modelFlags |= sequencer.getFlags(2026549481);
            sequenced = true;
         }

         if(null != secondarySequencer) {
            if(check <= 910) {
               while(true) {
               }
            }

            modelFlags |= secondarySequencer.getFlags(1290097972);
            sequenced = true;
         }

         boolean rotated = false;
         if(null != rotations) {
            if(check <= 910) {
               while(true) {
               }
            }

            for(int index = 0; index < rotations.length; ++index) {
               if(check <= 910) {
                  while(true) {
                  }
               }

               if(-1 != rotations[index]) {
                  // Any rotation other than -1 adds flag 32 and turns on the rotation pass.
                  modelFlags |= 32;
                  rotated = true;
               }
            }
         }

         Model2 model;
         // Only the lookup runs under the lock.
         synchronized(modelCache) {
            model = (Model2)modelCache.getAndTouch(key);
         }

         ClientUi ui = null;
         if(-1 != this.seqId * 633708923) {
            if(check <= 910) {
               while(true) {
               }
            }

            // Fetched whether or not the cache hits, because the matrices are needed after the
            // copy.
            ui = archiveStore.getEntry(633708923 * this.seqId, 151818936);
         }

         // Leaving this block skips the whole rebuild and goes straight to the copy below.
         cached:
         {
            if(model != null) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               if(graphics.compareState(model.getKey(), modelFlags) == 0) {
                  break cached;
               }

               if(check <= 910) {
                  while(true) {
                  }
               }
            }

            if(null != model) {
               if(check <= 910) {
                  while(true) {
                  }
               }

               // A stale model's state is merged in, so the rebuild meets both requirements.
               modelFlags = graphics.mergeState(modelFlags, model.getKey());
            }

            int buildFlags = modelFlags;
            boolean missing = false;

            // Readiness pass over every slot; nothing is built unless all sources are available.
            for(int slot = 0; slot < slots.length; ++slot) {
               int value = slots[slot];
               SlotCustomization custom = null;
               boolean overridden = false;
               if(primaryOverridden) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  if(slot != definition.primarySlot * 1529784391) {
                     for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        if(slot == definition.primaryHiddenSlots[index]) {
                           if(check <= 910) {
                              while(true) {
                              }
                           }

                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     if(check <= 910) {
                        while(true) {
                        }
                     }

                     overridden = true;
                  }
               }

               if(secondaryOverridden) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  if(241571631 * definition.secondarySlot != slot) {
                     for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                        if(check <= 910) {
                           throw new IllegalStateException();
                        }

                        if(slot == definition.secondaryHiddenSlots[index]) {
                           if(check <= 910) {
                              throw new IllegalStateException();
                           }

                           overridden = true;
                           break;
                        }
                     }
                  } else {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     overridden = true;
                  }
               }

               // Bit 30 is tested before bit 31; a customisation is passed only for slots not
               // overridden.
               if((value & 1073741824) != 0) {
                  if(check <= 910) {
                     while(true) {
                     }
                  }

                  if(!overridden) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     if(null != this.parts && this.parts[slot] != null) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        custom = this.parts[slot];
                     }
                  }

                  if(!modelLoader.getDefinition(value & 1073741823, 532362146).isInventoryReadyB(this.flipped, custom, -1874733342)) {
                     if(check <= 910) {
                        while(true) {
                        }
                     }

                     missing = true;
                  }
               } else if(0 != (value & Integer.MIN_VALUE)) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  if(!referenceCache.get(value & 1073741823, 405386525).isLoaded((short)16368)) {
                     missing = true;
                  }
               }
            }

            // If lastKey is unset or its model is gone or incompatible, null is returned; a usable
            // fallback goes through the copy path unchanged.
            if(missing) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               if(-8772246672608425941L * this.lastKey != -1L) {
                  if(check <= 910) {
                     while(true) {
                     }
                  }

                  synchronized(modelCache) {
                     model = (Model2)modelCache.getAndTouch(this.lastKey * -8772246672608425941L);
                  }
               }

               if(null == model) {
                  return null;
               }

               if(graphics.compareState(model.getKey(), modelFlags) != 0) {
                  if(check <= 910) {
                     while(true) {
                     }
                  }

                  return null;
               }
            } else {
               // meshes keeps slot positions, so ui.transformData indices line up with slots.
               MeshBuilder[] meshes = new MeshBuilder[slots.length];

               for(int slot = 0; slot < slots.length; ++slot) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  int value = slots[slot];
                  SlotCustomization custom = null;
                  boolean overridden;
                  excluded:
                  {
                     // As in buildModel, the build pass treats only slot 5 as the primary target
                     // and slot 3 as the secondary target.
                     if(5 == slot) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        if(primaryOverridden) {
                           overridden = true;
                           break excluded;
                        }

                        if(check <= 910) {
                           while(true) {
                           }
                        }
                     }

                     if(3 == slot) {
                        if(check <= 910) {
                           throw new IllegalStateException();
                        }

                        if(secondaryOverridden) {
                           if(check <= 910) {
                              throw new IllegalStateException();
                           }

                           overridden = true;
                        } else {
                           overridden = false;
                        }
                     } else {
                        overridden = false;
                     }
                  }

                  if(0 != (value & 1073741824)) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     if(!overridden) {
                        if(check <= 910) {
                           throw new IllegalStateException();
                        }

                        if(this.parts != null) {
                           if(check <= 910) {
                              while(true) {
                              }
                           }

                           if(null != this.parts[slot]) {
                              if(check <= 910) {
                                 while(true) {
                                 }
                              }

                              custom = this.parts[slot];
                           }
                        }
                     }

                     MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getModelComposite(this.flipped, custom, 1122777240);
                     if(mesh != null) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        meshes[slot] = mesh;
                     }
                  } else if((value & Integer.MIN_VALUE) != 0) {
                     MeshBuilder mesh = referenceCache.get(value & 1073741823, 124452366).build((byte)51);
                     if(mesh != null) {
                        meshes[slot] = mesh;
                     }
                  }
               }

               if(ui != null) {
                  if(check <= 910) {
                     while(true) {
                     }
                  }

                  if(null != ui.transformData) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     for(int slot = 0; slot < ui.transformData.length; ++slot) {
                        if(check <= 910) {
                           throw new IllegalStateException();
                        }

                        if(null == meshes[slot]) {
                           if(check <= 910) {
                              throw new IllegalStateException();
                           }
                        } else {
                           int rotateX = 0;
                           int rotateY = 0;
                           int rotateZ = 0;
                           int offsetX = 0;
                           int offsetY = 0;
                           int offsetZ = 0;
                           if(null != ui.transformData[slot]) {
                              if(check <= 910) {
                                 while(true) {
                                 }
                              }

                              rotateX = ui.transformData[slot][0];
                              rotateY = ui.transformData[slot][1];
                              rotateZ = ui.transformData[slot][2];
                              // Offsets are scaled by 8, so a stored 10 becomes 80.
                              offsetX = ui.transformData[slot][3] << 3;
                              offsetY = ui.transformData[slot][4] << 3;
                              offsetZ = ui.transformData[slot][5] << 3;
                           }

                           // The nested tests translate when any offset is non-zero; offsets (0,
                           // 0, 16) still translate.
                           if(0 == offsetX) {
                              if(check <= 910) {
                                 throw new IllegalStateException();
                              }

                              if(0 == offsetY) {
                                 if(check <= 910) {
                                    throw new IllegalStateException();
                                 }

                                 if(0 != offsetZ) {
                                    if(check <= 910) {
                                       throw new IllegalStateException();
                                    }

                                    meshes[slot].translate(offsetX, offsetY, offsetZ);
                                 }
                              } else {
                                 meshes[slot].translate(offsetX, offsetY, offsetZ);
                              }
                           } else {
                              meshes[slot].translate(offsetX, offsetY, offsetZ);
                           }

                           // The continue skips rotate only when all three angles are zero.
                           if(0 == rotateX) {
                              if(check <= 910) {
                                 while(true) {
                                 }
                              }

                              if(0 == rotateY) {
                                 if(check <= 910) {
                                    throw new IllegalStateException();
                                 }

                                 if(0 == rotateZ) {
                                    continue;
                                 }

                                 if(check <= 910) {
                                    while(true) {
                                    }
                                 }
                              }
                           }

                           meshes[slot].rotate(rotateX, rotateY, rotateZ);
                        }
                     }
                  }
               }

               // Build flags get bit 16384; the full builders pass 850 where the compact ones pass
               // 768.
               model = graphics.createModel(new MeshBuilder(meshes, meshes.length), buildFlags | 16384, cycle * 1810008643, 64, 850);

               for(int group = 0; group < 10; ++group) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  for(int index = 0; index < labelGroups[group].length; ++index) {
                     if(check <= 910) {
                        throw new IllegalStateException();
                     }

                     // A choice index past the end of a replacement list leaves that colour
                     // unchanged.
                     if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                        if(check <= 910) {
                           while(true) {
                           }
                        }

                        model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                     }
                  }
               }

               if(storeInCache) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  // Only with storeInCache is the model finished, cached and recorded in lastKey.
                  model.finish(modelFlags);
                  synchronized(modelCache) {
                     modelCache.put(model, key);
                  }

                  this.lastKey = key * -8660551257636604285L;
               }
            }
         }

         // Later passes modify what copy returns, not the cached instance.
         Model2 result = model.copy((byte)4, modelFlags, true);
         if(!sequenced && !rotated) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            return result;
         }

         Matrix[] transforms = null;
         if(null != ui) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            transforms = ui.buildTransforms(520559410);
         }

         if(rotated) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            if(transforms != null) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               for(int index = 0; index < rotations.length; ++index) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }

                  if(transforms[index] != null) {
                     if(check <= 910) {
                        while(true) {
                        }
                     }

                     result.applyTransform(transforms[index], 1 << index, true);
                  }
               }
            }
         }

         int position = 0;
         int mask = 1;
         // sequencers[i] animates only the parts selected by mask 1 << i.
         while(position < sequencerCount) {
            if(check <= 910) {
               while(true) {
               }
            }

            if(sequencers[position] != null) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               sequencers[position].renderWithOffset(result, 0, mask, -1118823455);
            }

            ++position;
            mask <<= 1;
         }

         if(rotated) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            for(int index = 0; index < rotations.length; ++index) {
               if(check <= 910) {
                  while(true) {
                  }
               }

               if(rotations[index] == -1) {
                  if(check <= 910) {
                     throw new IllegalStateException();
                  }
               } else {
                  // rotations[i] of 0 with baseRotation 4096 gives -4096 & 16383 = 12288.
                  int angle = rotations[index] - baseRotation & 16383;
                  Matrix rotation = new Matrix();
                  rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
                  result.applyTransform(rotation, 1 << index, false);
               }
            }
         }

         if(rotated) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            if(transforms != null) {
               if(check <= 910) {
                  throw new IllegalStateException();
               }

               for(int index = 0; index < rotations.length; ++index) {
                  if(null != transforms[index]) {
                     result.applyTransform(transforms[index], 1 << index, false);
                  }
               }
            }
         }

         // The two main sequencers are blended when both exist; otherwise one renders alone.
         if(null != sequencer && null != secondarySequencer) {
            if(check <= 910) {
               while(true) {
               }
            }

            LocFilter.mixSequences(result, sequencer, secondarySequencer, (byte)16);
         } else if(sequencer != null) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            sequencer.render(result, 0, -1787079032);
         } else if(secondarySequencer != null) {
            if(check <= 910) {
               throw new IllegalStateException();
            }

            secondarySequencer.render(result, 0, -1860862218);
         }

         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.l(" + ')');
      }
   }

   /**
    * Builds the compact model for the current appearance through simpleModelCache, without
    * sequencer overrides, ui transforms or a lastKey fallback. Bit-30 slots contribute
    * getHeadModel meshes and bit-31 slots buildDefault meshes. Any unready source makes it return
    * null. Without a sequencer it returns the cached object; with one it animates a copy.
    */
   public Model2 buildSimpleModel(Graphics graphics, int flags, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, int check) {
      try {
         if(-1 != this.frameId * 1162955253) {
            if(check != -1848334532) {
               throw new IllegalStateException();
            }

            // With a frameId set, this defers to the archive entry's buildModelFrame, which takes
            // only the one sequencer.
            return resourceArchive.loadEntry(1162955253 * this.frameId, (byte)69).buildModelFrame(graphics, flags, transform, sequencer, null, (byte)50);
         }

         int sequencedFlags;
         if(sequencer != null) {
            if(check != -1848334532) {
               throw new IllegalStateException();
            }

            // The sequencer's flags are folded in before the lookup, so a cached model built
            // without them fails compareState.
            sequencedFlags = flags | sequencer.getFlags(1237769599);
         } else {
            sequencedFlags = flags;
         }

         int modelFlags = sequencedFlags;
         Model2 model;
         synchronized(simpleModelCache) {
            // Keyed by the read form of hashState with no override XOR, so the key is the same one
            // modelCache would use for an unmodified appearance. The two caches are separate
            // tables.
            model = (Model2)simpleModelCache.getAndTouch(this.hashState * -6106047898250671813L);
         }

         cached:
         {
            if(model != null) {
               if(check != -1848334532) {
                  throw new IllegalStateException();
               }

               if(graphics.compareState(model.getKey(), modelFlags) == 0) {
                  break cached;
               }
            }

            if(null != model) {
               modelFlags = graphics.mergeState(modelFlags, model.getKey());
            }

            int buildFlags = modelFlags;
            boolean missing = false;

            // Readiness uses isChatReady for item slots and isEnabled for referenceCache slots,
            // matching the getHeadModel and buildDefault calls that follow.
            for(int slot = 0; slot < this.slots.length; ++slot) {
               int value = this.slots[slot];
               SlotCustomization custom = null;
               if(0 != (value & 1073741824)) {
                  if(this.parts != null) {
                     if(check != -1848334532) {
                        while(true) {
                        }
                     }

                     if(this.parts[slot] != null) {
                        custom = this.parts[slot];
                     }
                  }

                  if(!modelLoader.getDefinition(value & 1073741823, 532362146).isChatReady(this.flipped, custom, 2020202306)) {
                     if(check != -1848334532) {
                        throw new IllegalStateException();
                     }

                     missing = true;
                  }
               } else if(0 != (value & Integer.MIN_VALUE)) {
                  if(check != -1848334532) {
                     while(true) {
                     }
                  }

                  if(!referenceCache.get(value & 1073741823, 397724699).isEnabled((byte)85)) {
                     if(check != -1848334532) {
                        while(true) {
                        }
                     }

                     missing = true;
                  }
               }
            }

            if(missing) {
               if(check != -1848334532) {
                  while(true) {
                  }
               }

               return null;
            }

            // Meshes are packed from index 0 and count records how many there are, so empty or
            // null slots leave no gaps, and MeshBuilder gets only the first count entries.
            MeshBuilder[] meshes = new MeshBuilder[this.slots.length];
            int count = 0;

            for(int slot = 0; slot < this.slots.length; ++slot) {
               if(check != -1848334532) {
                  throw new IllegalStateException();
               }

               int value = this.slots[slot];
               SlotCustomization custom = null;
               if((value & 1073741824) != 0) {
                  if(check != -1848334532) {
                     throw new IllegalStateException();
                  }

                  if(null != this.parts) {
                     if(check != -1848334532) {
                        throw new IllegalStateException();
                     }

                     if(this.parts[slot] != null) {
                        if(check != -1848334532) {
                           while(true) {
                           }
                        }

                        custom = this.parts[slot];
                     }
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getHeadModel(this.flipped, custom, -1378829115);
                  if(null != mesh) {
                     if(check != -1848334532) {
                        throw new IllegalStateException();
                     }

                     meshes[count++] = mesh;
                  }
               } else if(0 != (value & Integer.MIN_VALUE)) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 906792453).buildDefault(-931180593);
                  if(null != mesh) {
                     if(check != -1848334532) {
                        throw new IllegalStateException();
                     }

                     meshes[count++] = mesh;
                  }
               }
            }

            // Passes 768 where the full builders pass 850, with bit 16384 added as everywhere.
            model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

            for(int group = 0; group < 10; ++group) {
               if(check != -1848334532) {
                  throw new IllegalStateException();
               }

               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(check != -1848334532) {
                     throw new IllegalStateException();
                  }

                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     if(check != -1848334532) {
                        while(true) {
                        }
                     }

                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // The model is always finished and cached here; there is no storeInCache choice and no
            // lastKey update.
            model.finish(modelFlags);
            synchronized(simpleModelCache) {
               simpleModelCache.put(model, this.hashState * -6106047898250671813L);
            }
         }

         if(null == sequencer) {
            if(check != -1848334532) {
               throw new IllegalStateException();
            }

            // Returns the object that was put into or read from simpleModelCache, without copying,
            // so later callers of the same key receive that same object.
            return model;
         }

         // With a sequencer, only the copy is animated.
         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1751437113);
         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.z(" + ')');
      }
   }

   /**
    * Stores the flip flag and rehashes, which switches both the meshes built and the part model
    * lists hashed.
    */
   public void setFlipped(boolean flipped, int check) {
      try {
         this.flipped = flipped;
         this.computeHash(-1228845);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.c(" + ')');
      }
   }

   static {
      // Both caches and slotOrder are created when the class loads, before any instance or static
      // method can use them.
      simpleModelCache = new NodeCache3(5);
      modelCache = new NodeCache3(260);
      slotOrder = new int[]{8, 11, 4, 6, 9, 7, 10, 0};
   }

   /**
    * Returns modelCache.countUnflagged under the cache lock; simpleModelCache is not counted.
    */
   public static int getCacheSize() {
      synchronized(modelCache) {
         return modelCache.countUnflagged(785033585);
      }
   }

   /**
    * Same assignments and rehash as setFrame without the error wrapping. The arrays are kept by
    * reference, so the caller must not edit them afterwards without calling a setter.
    */
   public void setFrameDirect(int seq, int[] slots, SlotCustomization[] parts, int[] frames, boolean flipped, int frameId) {
      if(seq != 633708923 * this.seqId) {
         this.seqId = seq * 1784878515;
      }

      this.slots = slots;
      this.parts = parts;
      this.frames = frames;
      this.flipped = flipped;
      // Written in scaled form, read back through 1162955253.
      this.frameId = frameId * -2070390179;
      this.computeHash(-1726370976);
   }

   /**
    * Same assignments and final rehash as setFrameDirect; the order matters only in that
    * computeHash runs after every field is set.
    */
   public void setFrameAlt(int seq, int[] slots, SlotCustomization[] parts, int[] frames, boolean flipped, int frameId) {
      if(seq != 633708923 * this.seqId) {
         this.seqId = seq * 1784878515;
      }

      this.slots = slots;
      this.parts = parts;
      this.frames = frames;
      this.flipped = flipped;
      this.frameId = frameId * -2070390179;
      this.computeHash(-22597708);
   }

   /**
    * setFrameIndex without the wrapper, so a bad index throws ArrayIndexOutOfBoundsException
    * directly. An index of 10 or more changes the stored array, but neither the key nor any
    * recolour loop reads it.
    */
   public void setFrameIndexUnchecked(int index, int value) {
      this.frames[index] = value;
      this.computeHash(562426916);
   }

   /**
    * Stores the flip flag and rehashes, like setFlipped without the wrapper.
    */
   public void applyFlipped(boolean flipped) {
      this.flipped = flipped;
      this.computeHash(-1060125201);
   }

   /**
    * Builds a model from exactly three referenceCache entries, cached in simpleModelCache under
    * their packed ids and recoloured with this instance's frames. It returns null unless all three
    * report isEnabled. A null mesh from any of them is just left out.
    */
   public Model2 buildTripleModel(Graphics graphics, int flags, ReferenceCache referenceCache, ClientUtil clientUtil, SoundSequencer sequencer, int first, int second, int third) {
      int modelFlags = null != sequencer ? flags | sequencer.getFlags(1852408025) : flags;
      // third fills bits 32 to 63, second bits 16 to 31 and first bits 0 to 15. The fields stay
      // apart only when 0 <= first < 65536 and 0 <= second < 32768, because second is shifted as
      // an int before widening. For example, 10, 20, 30 give (30L << 32) | 1310720 | 10.
      long key = (long)third << 32 | (long)(second << 16) | (long)first;
      Model2 model;
      synchronized(simpleModelCache) {
         model = (Model2)simpleModelCache.getAndTouch(key);
      }

      // Rebuilds on a miss or an incompatible state, merging a stale model's state first.
      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(model != null) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         MeshBuilder[] meshes = new MeshBuilder[3];
         int count = 0;
         // All three are checked before any mesh is built, so nothing partial is created or
         // cached.
         if(!referenceCache.get(first, 1289548338).isEnabled((byte)28) || !referenceCache.get(second, 2084965402).isEnabled((byte)55) || !referenceCache.get(third, 974287090).isEnabled((byte) -84)) {
            return null;
         }

         // Meshes are packed in first, second, third order. If the second returns null, count ends
         // at 2 and the third mesh sits at index 1.
         MeshBuilder firstMesh = referenceCache.get(first, 1180814396).buildDefault(-931180593);
         if(null != firstMesh) {
            meshes[count++] = firstMesh;
         }

         MeshBuilder secondMesh = referenceCache.get(second, -35930640).buildDefault(-931180593);
         if(null != secondMesh) {
            meshes[count++] = secondMesh;
         }

         MeshBuilder thirdMesh = referenceCache.get(third, 381133332).buildDefault(-931180593);
         if(null != thirdMesh) {
            meshes[count++] = thirdMesh;
         }

         model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

         // The key holds only the three ids, so a cache hit keeps the colours from the frames used
         // when that model was built.
         for(int group = 0; group < 10; ++group) {
            for(int index = 0; index < labelGroups[group].length; ++index) {
               if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                  model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
               }
            }
         }

         model.finish(modelFlags);
         synchronized(simpleModelCache) {
            simpleModelCache.put(model, key);
         }
      }

      // Without a sequencer, the cached object itself is returned; with one, a copy is animated.
      if(null == sequencer) {
         return model;
      } else {
         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1756716248);
         return result;
      }
   }

   /**
    * Stores one colour choice and rehashes; only its low byte affects the key.
    */
   public void setFrameIndexQuiet(int index, int value) {
      this.frames[index] = value;
      this.computeHash(216279653);
   }

   /**
    * Follows the same steps as buildModel, with the same override XORs, readiness pass, lastKey
    * fallback, storeInCache rule and post-copy animation. It returns null only when a slot is not
    * ready and no compatible fallback is cached.
    */
   public Model2 buildModelWithSkin(Graphics graphics, int flags, ArchiveStore2 archiveStore, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, SoundSequencer secondarySequencer, SoundSequencer[] sequencers, int[] rotations, int baseRotation, boolean storeInCache, ObjectDefinition4 definition) {
      // A set frameId hands the whole request to the archive entry's buildModel.
      if(this.frameId * 1162955253 != -1) {
         return resourceArchive.loadEntry(this.frameId * 1162955253, (byte)81).buildModel(graphics, flags, archiveStore, transform, sequencer, secondarySequencer, sequencers, rotations, baseRotation, null, -462563965);
      }

      int modelFlags = flags;
      long key = -6106047898250671813L * this.hashState;
      int[] slots = this.slots;
      boolean primaryOverridden = false;
      boolean secondaryOverridden = false;
      if(sequencer != null) {
         ObjectDefinition7 current = sequencer.getCurrent(-2129732794);
         // Slots are copied only when the current frame carries at least one override value of
         // zero or more.
         if(null != current && (current.primaryModel * -1948951419 >= 0 || current.secondaryModel * -236161895 >= 0)) {
            slots = new int[this.slots.length];

            int index;
            for(index = 0; index < slots.length; ++index) {
               slots[index] = this.slots[index];
            }

            if(current.primaryModel * -1948951419 >= 0 && definition.primarySlot * 1529784391 != -1) {
               primaryOverridden = true;
               // A value of 65535 empties the target slot; a placed model also empties the hidden
               // slots.
               if(-1948951419 * current.primaryModel == '\uffff') {
                  slots[1529784391 * definition.primarySlot] = 0;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  key ^= -4294967296L;
               } else {
                  slots[definition.primarySlot * 1529784391] = -1948951419 * current.primaryModel | 1073741824;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // Primary model 300 gives slot value 1073742124, XORed into the key's high half.
                  key ^= (long)slots[1529784391 * definition.primarySlot] << 32;
               }
            }

            if(current.secondaryModel * -236161895 >= 0 && 241571631 * definition.secondarySlot != -1) {
               secondaryOverridden = true;
               if('\uffff' == -236161895 * current.secondaryModel) {
                  slots[241571631 * definition.secondarySlot] = 0;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // Emptying the secondary slot flips the low 32 bits of the key.
                  key ^= 4294967295L;
               } else {
                  slots[241571631 * definition.secondarySlot] = -236161895 * current.secondaryModel | 1073741824;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  key ^= (long)slots[definition.secondarySlot * 241571631];
               }
            }
         }
      }

      boolean sequenced = false;
      // A null array means zero sequencers; null entries keep their mask positions.
      int sequencerCount = null != sequencers ? sequencers.length : 0;

      for(int index = 0; index < sequencerCount; ++index) {
         if(null != sequencers[index]) {
            modelFlags |= sequencers[index].getFlags(1375520559);
            sequenced = true;
         }
      }

      if(sequencer != null) {
         modelFlags |= sequencer.getFlags(1857384221);
         sequenced = true;
      }

      if(null != secondarySequencer) {
         modelFlags |= secondarySequencer.getFlags(1776840826);
         sequenced = true;
      }

      boolean rotated = false;
      if(null != rotations) {
         for(int index = 0; index < rotations.length; ++index) {
            if(-1 != rotations[index]) {
               // Flag 32 marks that at least one rotation will be applied.
               modelFlags |= 32;
               rotated = true;
            }
         }
      }

      Model2 model;
      synchronized(modelCache) {
         // Lookup under the lock; compatibility is still checked with compareState.
         model = (Model2)modelCache.getAndTouch(key);
      }

      ClientUi ui = null;
      if(-1 != this.seqId * 633708923) {
         ui = archiveStore.getEntry(633708923 * this.seqId, 736011883);
      }

      // Rebuilds on a miss or when compareState returns non-zero.
      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(null != model) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         boolean missing = false;

         for(int slot = 0; slot < slots.length; ++slot) {
            int value = slots[slot];
            SlotCustomization custom = null;
            boolean overridden = false;
            if(primaryOverridden) {
               // An overridden slot ignores its customisation during the readiness check.
               if(slot == definition.primarySlot * 1529784391) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     if(slot == definition.primaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if(secondaryOverridden) {
               if(definition.secondarySlot * 241571631 == slot) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     if(slot == definition.secondaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if((value & 1073741824) != 0) {
               if(!overridden && null != this.parts && null != this.parts[slot]) {
                  custom = this.parts[slot];
               }

               if(!modelLoader.getDefinition(value & 1073741823, 532362146).isInventoryReadyB(this.flipped, custom, 1722507749)) {
                  missing = true;
               }
            } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, 1687694657).isLoaded((short)26808)) {
               missing = true;
            }
         }

         // Falls back to the model cached under lastKey; without one, or if it is incompatible,
         // the result is null.
         if(missing) {
            if(-8772246672608425941L * this.lastKey != -1L) {
               synchronized(modelCache) {
                  model = (Model2)modelCache.getAndTouch(this.lastKey * -8772246672608425941L);
               }
            }

            if(null == model || graphics.compareState(model.getKey(), modelFlags) != 0) {
               return null;
            }
         } else {
            MeshBuilder[] meshes = new MeshBuilder[slots.length];

            for(int slot = 0; slot < slots.length; ++slot) {
               int value = slots[slot];
               SlotCustomization custom = null;
               // In this pass only slot 5 (primary) and slot 3 (secondary) count as overridden.
               boolean overridden = 5 == slot && primaryOverridden || 3 == slot && secondaryOverridden;
               if(0 != (value & 1073741824)) {
                  if(!overridden && null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getModelComposite(this.flipped, custom, 1897961849);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               } else if((value & Integer.MIN_VALUE) != 0) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 898558384).build((byte)15);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               }
            }

            if(ui != null && null != ui.transformData) {
               for(int slot = 0; slot < ui.transformData.length; ++slot) {
                  if(null != meshes[slot]) {
                     int rotateX = 0;
                     int rotateY = 0;
                     int rotateZ = 0;
                     int offsetX = 0;
                     int offsetY = 0;
                     int offsetZ = 0;
                     if(null != ui.transformData[slot]) {
                        rotateX = ui.transformData[slot][0];
                        rotateY = ui.transformData[slot][1];
                        rotateZ = ui.transformData[slot][2];
                        // A stored offset of 1 becomes 8 units after << 3.
                        offsetX = ui.transformData[slot][3] << 3;
                        offsetY = ui.transformData[slot][4] << 3;
                        offsetZ = ui.transformData[slot][5] << 3;
                     }

                     if(0 != offsetX || 0 != offsetY || 0 != offsetZ) {
                        meshes[slot].translate(offsetX, offsetY, offsetZ);
                     }

                     // Rotation follows translation, and zero angles skip the call.
                     if(0 != rotateX || 0 != rotateY || 0 != rotateZ) {
                        meshes[slot].rotate(rotateX, rotateY, rotateZ);
                     }
                  }
               }
            }

            model = graphics.createModel(new MeshBuilder(meshes, meshes.length), buildFlags | 16384, cycle * 1810008643, 64, 850);

            // Example: frames[0] is 0, so each labelGroups[0] colour takes the first entry of its
            // replacement list, provided that list is non-empty.
            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Finishing, caching and the lastKey update happen only when storeInCache is true.
            if(storeInCache) {
               model.finish(modelFlags);
               synchronized(modelCache) {
                  modelCache.put(model, key);
               }

               this.lastKey = key * -8660551257636604285L;
            }
         }
      }

      // A plain appearance returns this copy with no further passes.
      Model2 result = model.copy((byte)4, modelFlags, true);
      if(!sequenced && !rotated) {
         return result;
      }

      Matrix[] transforms = null;
      if(null != ui) {
         transforms = ui.buildTransforms(1149435154);
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(transforms[index] != null) {
               // Matrices first, applied with true to the parts selected by 1 << index.
               result.applyTransform(transforms[index], 1 << index, true);
            }
         }
      }

      int position = 0;
      int mask = 1;
      while(position < sequencerCount) {
         if(sequencers[position] != null) {
            sequencers[position].renderWithOffset(result, 0, mask, 2013973160);
         }

         ++position;
         mask <<= 1;
      }

      if(rotated) {
         for(int index = 0; index < rotations.length; ++index) {
            if(rotations[index] != -1) {
               // rotations[i] of 5 with baseRotation 10 gives -5 & 16383 = 16379.
               int angle = rotations[index] - baseRotation & 16383;
               Matrix rotation = new Matrix();
               rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
               result.applyTransform(rotation, 1 << index, false);
            }
         }
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(null != transforms[index]) {
               result.applyTransform(transforms[index], 1 << index, false);
            }
         }
      }

      // Blends both main sequencers when present, otherwise renders the one that exists.
      if(null != sequencer && null != secondarySequencer) {
         LocFilter.mixSequences(result, sequencer, secondarySequencer, (byte)16);
      } else if(sequencer != null) {
         sequencer.render(result, 0, -1986402080);
      } else if(secondarySequencer != null) {
         secondarySequencer.render(result, 0, -1417464921);
      }

      return result;
   }

   /**
    * Unwrapped form of setSlotModel. -1 empties the slot; an id with an item definition is stored
    * with bit 30; an unknown id leaves the slot and the key unchanged.
    */
   public void setSlotFromStore(int slot, int modelId, ItemDefinitionLoader modelLoader) {
      if(modelId == -1) {
         this.slots[slot] = 0;
         this.computeHash(994147924);
      } else {
         if(modelLoader.getDefinition(modelId, 532362146) == null) {
            return;
         }

         // Stored with bit 30, so the builders route it to ItemDefinitionLoader.
         this.slots[slot] = modelId | 1073741824;
         this.computeHash(994147924);
      }

   }

   /**
    * Behaves exactly like setSlotFromStore: empty on -1, bit-30 store for known ids, no change for
    * unknown ones.
    */
   public void setSlotFromStoreAlt(int slot, int modelId, ItemDefinitionLoader modelLoader) {
      if(modelId == -1) {
         this.slots[slot] = 0;
         this.computeHash(-1850216228);
      } else {
         if(modelLoader.getDefinition(modelId, 532362146) == null) {
            return;
         }

         this.slots[slot] = modelId | 1073741824;
         this.computeHash(-1850216228);
      }

   }

   /**
    * Produces the same hashState as computeHash from the same fields and in the same byte order,
    * without error wrapping.
    */
   void computeHashFull() {
      long[] table = PacketBuffer.CRC64_TABLE;
      this.hashState = -6327001617758316531L;
      // The sequence id enters as two bytes, bits 8 to 15 then bits 0 to 7.
      this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ 633708923 * this.seqId >> 8) & 255L)]) * 6327001617758316531L;
      this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ 633708923 * this.seqId) & 255L)]) * 6327001617758316531L;

      for(int slot = 0; slot < this.slots.length; ++slot) {
         // Four bytes per slot, most significant first, so the flag bits and the slot order both
         // affect the key.
         this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.slots[slot] >> 24) & 255L)]) * 6327001617758316531L;
         this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.slots[slot] >> 16) & 255L)]) * 6327001617758316531L;
         this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.slots[slot] >> 8) & 255L)]) * 6327001617758316531L;
         this.hashState = 6327001617758316531L * (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.slots[slot]) & 255L)]);
      }

      if(null != this.parts) {
         for(int part = 0; part < this.parts.length; ++part) {
            if(null != this.parts[part]) {
               int[] models;
               int[] extraModels;
               if(this.flipped) {
                  // When flipped, the alternative lists are hashed, the same ones the builders
                  // use.
                  models = this.parts[part].altWornModels;
                  extraModels = this.parts[part].altHeadModels;
               } else {
                  models = this.parts[part].wornModels;
                  extraModels = this.parts[part].headModels;
               }

               if(models != null) {
                  for(int index = 0; index < models.length; ++index) {
                     // Two bytes per model id: ids 70000 and 4464 share their low 16 bits and hash
                     // alike.
                     this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ models[index] >> 8) & 255L)]);
                     this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ models[index]) & 255L)]) * 6327001617758316531L;
                  }
               }

               if(extraModels != null) {
                  for(int index = 0; index < extraModels.length; ++index) {
                     this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ extraModels[index] >> 8) & 255L)]) * 6327001617758316531L;
                     this.hashState = (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ extraModels[index]) & 255L)]) * 6327001617758316531L;
                  }
               }

               if(null != this.parts[part].recolorTo) {
                  for(int index = 0; index < this.parts[part].recolorTo.length; ++index) {
                     // Recolour and retexture values contribute their low two bytes.
                     this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].recolorTo[index] >> 8) & 255L)]);
                     this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].recolorTo[index]) & 255L)]);
                  }
               }

               if(this.parts[part].retextureTo != null) {
                  for(int index = 0; index < this.parts[part].retextureTo.length; ++index) {
                     this.hashState = (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ this.parts[part].retextureTo[index] >> 8) & 255L)]) * 6327001617758316531L;
                     this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.parts[part].retextureTo[index]) & 255L)]);
                  }
               }
            }
         }
      }

      for(int index = 0; index < 10; ++index) {
         // One byte per colour choice: 1 and 257 hash alike.
         this.hashState = 6327001617758316531L * (this.hashState * -6106047898250671813L >>> 8 ^ table[(int)((-6106047898250671813L * this.hashState ^ this.frames[index]) & 255L)]);
      }

      // The flip flag is added last as a single 0 or 1 byte.
      this.hashState = 6327001617758316531L * (-6106047898250671813L * this.hashState >>> 8 ^ table[(int)((this.hashState * -6106047898250671813L ^ (this.flipped ? 1 : 0)) & 255L)]);
   }

   /**
    * Calls removeExpired on modelCache and then on simpleModelCache, taking each lock on its own
    * and never holding both.
    */
   public static void resetCaches() {
      synchronized(modelCache) {
         modelCache.removeExpired((byte)1);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.removeExpired((byte)1);
      }
   }

   /**
    * Same steps and results as buildModel: a frameId hand-off, override XORs, flag gathering,
    * readiness checks with a lastKey fallback, a slot-indexed build with ui transforms and
    * recolouring, and animation of a copy.
    */
   public Model2 buildModelVariant(Graphics graphics, int flags, ArchiveStore2 archiveStore, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, SoundSequencer secondarySequencer, SoundSequencer[] sequencers, int[] rotations, int baseRotation, boolean storeInCache, ObjectDefinition4 definition) {
      if(this.frameId * 1162955253 != -1) {
         return resourceArchive.loadEntry(this.frameId * 1162955253, (byte)97).buildModel(graphics, flags, archiveStore, transform, sequencer, secondarySequencer, sequencers, rotations, baseRotation, null, -462563965);
      }

      int modelFlags = flags;
      // The base key before any XOR for sequencer overrides.
      long key = -6106047898250671813L * this.hashState;
      int[] slots = this.slots;
      boolean primaryOverridden = false;
      boolean secondaryOverridden = false;
      if(sequencer != null) {
         ObjectDefinition7 current = sequencer.getCurrent(-2137210984);
         if(null != current && (current.primaryModel * -1948951419 >= 0 || current.secondaryModel * -236161895 >= 0)) {
            // A private copy keeps the overrides out of this.slots.
            slots = new int[this.slots.length];

            int index;
            for(index = 0; index < slots.length; ++index) {
               slots[index] = this.slots[index];
            }

            if(current.primaryModel * -1948951419 >= 0 && definition.primarySlot * 1529784391 != -1) {
               primaryOverridden = true;
               if(-1948951419 * current.primaryModel == '\uffff') {
                  slots[1529784391 * definition.primarySlot] = 0;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // The emptied primary slot flips the high 32 bits.
                  key ^= -4294967296L;
               } else {
                  slots[definition.primarySlot * 1529784391] = -1948951419 * current.primaryModel | 1073741824;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  key ^= (long)slots[1529784391 * definition.primarySlot] << 32;
               }
            }

            if(current.secondaryModel * -236161895 >= 0 && 241571631 * definition.secondarySlot != -1) {
               secondaryOverridden = true;
               if('\uffff' == -236161895 * current.secondaryModel) {
                  slots[241571631 * definition.secondarySlot] = 0;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // The emptied secondary slot flips the low 32 bits.
                  key ^= 4294967295L;
               } else {
                  slots[241571631 * definition.secondarySlot] = -236161895 * current.secondaryModel | 1073741824;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // Secondary model 9 gives slot value 1073741833, XORed into the low half.
                  key ^= (long)slots[definition.secondarySlot * 241571631];
               }
            }
         }
      }

      boolean sequenced = false;
      int sequencerCount = null != sequencers ? sequencers.length : 0;

      for(int index = 0; index < sequencerCount; ++index) {
         if(null != sequencers[index]) {
            modelFlags |= sequencers[index].getFlags(2073681899);
            sequenced = true;
         }
      }

      if(sequencer != null) {
         modelFlags |= sequencer.getFlags(1408821615);
         sequenced = true;
      }

      if(null != secondarySequencer) {
         modelFlags |= secondarySequencer.getFlags(1350612837);
         sequenced = true;
      }

      boolean rotated = false;
      // Only entries other than -1 add flag 32 and enable the rotation pass.
      if(null != rotations) {
         for(int index = 0; index < rotations.length; ++index) {
            if(-1 != rotations[index]) {
               modelFlags |= 32;
               rotated = true;
            }
         }
      }

      Model2 model;
      synchronized(modelCache) {
         // The lock covers only the lookup.
         model = (Model2)modelCache.getAndTouch(key);
      }

      ClientUi ui = null;
      if(-1 != this.seqId * 633708923) {
         ui = archiveStore.getEntry(633708923 * this.seqId, -507628802);
      }

      // A miss, or an incompatible cached state, triggers a rebuild with merged flags.
      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(null != model) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         boolean missing = false;

         // The readiness pass returns no partial model: one unready slot sets missing.
         for(int slot = 0; slot < slots.length; ++slot) {
            int value = slots[slot];
            SlotCustomization custom = null;
            boolean overridden = false;
            if(primaryOverridden) {
               if(slot == definition.primarySlot * 1529784391) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     if(slot == definition.primaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if(secondaryOverridden) {
               if(definition.secondarySlot * 241571631 == slot) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     if(slot == definition.secondaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if((value & 1073741824) != 0) {
               if(!overridden && null != this.parts && null != this.parts[slot]) {
                  custom = this.parts[slot];
               }

               if(!modelLoader.getDefinition(value & 1073741823, 532362146).isInventoryReadyB(this.flipped, custom, -1938352354)) {
                  missing = true;
               }
            } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, 648753509).isLoaded((short)5795)) {
               missing = true;
            }
         }

         // The lastKey model is accepted only if compareState returns 0.
         if(missing) {
            if(-8772246672608425941L * this.lastKey != -1L) {
               synchronized(modelCache) {
                  model = (Model2)modelCache.getAndTouch(this.lastKey * -8772246672608425941L);
               }
            }

            if(null == model || graphics.compareState(model.getKey(), modelFlags) != 0) {
               return null;
            }
         } else {
            // One mesh position per slot, left null for empty slots.
            MeshBuilder[] meshes = new MeshBuilder[slots.length];

            for(int slot = 0; slot < slots.length; ++slot) {
               int value = slots[slot];
               SlotCustomization custom = null;
               boolean overridden = 5 == slot && primaryOverridden || 3 == slot && secondaryOverridden;
               if(0 != (value & 1073741824)) {
                  if(!overridden && null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getModelComposite(this.flipped, custom, 780613696);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               } else if((value & Integer.MIN_VALUE) != 0) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 39747809).build((byte) -71);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               }
            }

            if(ui != null && null != ui.transformData) {
               for(int slot = 0; slot < ui.transformData.length; ++slot) {
                  if(null != meshes[slot]) {
                     int rotateX = 0;
                     int rotateY = 0;
                     int rotateZ = 0;
                     int offsetX = 0;
                     int offsetY = 0;
                     int offsetZ = 0;
                     if(null != ui.transformData[slot]) {
                        rotateX = ui.transformData[slot][0];
                        rotateY = ui.transformData[slot][1];
                        rotateZ = ui.transformData[slot][2];
                        // A stored offset of -2 becomes -16 after << 3.
                        offsetX = ui.transformData[slot][3] << 3;
                        offsetY = ui.transformData[slot][4] << 3;
                        offsetZ = ui.transformData[slot][5] << 3;
                     }

                     if(0 != offsetX || 0 != offsetY || 0 != offsetZ) {
                        meshes[slot].translate(offsetX, offsetY, offsetZ);
                     }

                     if(0 != rotateX || 0 != rotateY || 0 != rotateZ) {
                        meshes[slot].rotate(rotateX, rotateY, rotateZ);
                     }
                  }
               }
            }

            // Bit 16384 is added for the build only.
            model = graphics.createModel(new MeshBuilder(meshes, meshes.length), buildFlags | 16384, cycle * 1810008643, 64, 850);

            // Example: frames[5] is 2 and replacementColors[5][i] has two entries, so index 2 is
            // out of range and that colour stays unchanged.
            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Only a stored model updates lastKey.
            if(storeInCache) {
               model.finish(modelFlags);
               synchronized(modelCache) {
                  modelCache.put(model, key);
               }

               this.lastKey = key * -8660551257636604285L;
            }
         }
      }

      // The cached model is copied before any animation.
      Model2 result = model.copy((byte)4, modelFlags, true);
      if(!sequenced && !rotated) {
         return result;
      }

      Matrix[] transforms = null;
      if(null != ui) {
         transforms = ui.buildTransforms(941755309);
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(transforms[index] != null) {
               result.applyTransform(transforms[index], 1 << index, true);
            }
         }
      }

      int position = 0;
      int mask = 1;
      // Mask doubles per position: positions 0, 1, 2 use 1, 2, 4.
      while(position < sequencerCount) {
         if(sequencers[position] != null) {
            sequencers[position].renderWithOffset(result, 0, mask, 867723858);
         }

         ++position;
         mask <<= 1;
      }

      if(rotated) {
         for(int index = 0; index < rotations.length; ++index) {
            if(rotations[index] != -1) {
               // rotations[i] of 16000 with baseRotation 100 gives 15900.
               int angle = rotations[index] - baseRotation & 16383;
               Matrix rotation = new Matrix();
               rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
               result.applyTransform(rotation, 1 << index, false);
            }
         }
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(null != transforms[index]) {
               result.applyTransform(transforms[index], 1 << index, false);
            }
         }
      }

      // Both main sequencers are blended; one alone renders directly.
      if(null != sequencer && null != secondarySequencer) {
         LocFilter.mixSequences(result, sequencer, secondarySequencer, (byte)16);
      } else if(sequencer != null) {
         sequencer.render(result, 0, -2041492894);
      } else if(secondarySequencer != null) {
         secondarySequencer.render(result, 0, -1534704813);
      }

      return result;
   }

   /**
    * Stores the new cycle and clears simpleModelCache and modelCache, each under its own lock, so
    * the next build of any key is made with the new value passed to createModel.
    */
   public static void setCycle(int value) {
      cycle = value * 609391211;
      synchronized(simpleModelCache) {
         simpleModelCache.clearAllChecked((short)27729);
      }

      synchronized(modelCache) {
         modelCache.clearAllChecked((short)29364);
      }
   }

   /**
    * Follows the same sequence as buildModel in every step; only the unused call arguments differ.
    * It returns null only when a slot is not ready and no compatible model is cached under
    * lastKey.
    */
   public Model2 buildModelAlt(Graphics graphics, int flags, ArchiveStore2 archiveStore, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer, SoundSequencer secondarySequencer, SoundSequencer[] sequencers, int[] rotations, int baseRotation, boolean storeInCache, ObjectDefinition4 definition) {
      if(this.frameId * 1162955253 != -1) {
         return resourceArchive.loadEntry(this.frameId * 1162955253, (byte)52).buildModel(graphics, flags, archiveStore, transform, sequencer, secondarySequencer, sequencers, rotations, baseRotation, null, -462563965);
      }

      int modelFlags = flags;
      // The base key comes from hashState, and overrides are XORed in below.
      long key = -6106047898250671813L * this.hashState;
      int[] slots = this.slots;
      boolean primaryOverridden = false;
      boolean secondaryOverridden = false;
      if(sequencer != null) {
         ObjectDefinition7 current = sequencer.getCurrent(-2130980259);
         if(null != current && (current.primaryModel * -1948951419 >= 0 || current.secondaryModel * -236161895 >= 0)) {
            // Overrides work on a copy of the slots.
            slots = new int[this.slots.length];

            int index;
            for(index = 0; index < slots.length; ++index) {
               slots[index] = this.slots[index];
            }

            if(current.primaryModel * -1948951419 >= 0 && definition.primarySlot * 1529784391 != -1) {
               primaryOverridden = true;
               if(-1948951419 * current.primaryModel == '\uffff') {
                  slots[1529784391 * definition.primarySlot] = 0;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // An emptied primary slot flips the high half of the key.
                  key ^= -4294967296L;
               } else {
                  slots[definition.primarySlot * 1529784391] = -1948951419 * current.primaryModel | 1073741824;

                  for(index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     slots[definition.primaryHiddenSlots[index]] = 0;
                  }

                  // A placed primary model's slot value is XORed into the high half.
                  key ^= (long)slots[1529784391 * definition.primarySlot] << 32;
               }
            }

            if(current.secondaryModel * -236161895 >= 0 && 241571631 * definition.secondarySlot != -1) {
               secondaryOverridden = true;
               if('\uffff' == -236161895 * current.secondaryModel) {
                  slots[241571631 * definition.secondarySlot] = 0;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  // An emptied secondary slot flips the low half of the key.
                  key ^= 4294967295L;
               } else {
                  slots[241571631 * definition.secondarySlot] = -236161895 * current.secondaryModel | 1073741824;

                  for(index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     slots[definition.secondaryHiddenSlots[index]] = 0;
                  }

                  key ^= (long)slots[definition.secondarySlot * 241571631];
               }
            }
         }
      }

      boolean sequenced = false;
      // A null sequencers array is treated as empty.
      int sequencerCount = null != sequencers ? sequencers.length : 0;

      for(int index = 0; index < sequencerCount; ++index) {
         if(null != sequencers[index]) {
            modelFlags |= sequencers[index].getFlags(1862912988);
            sequenced = true;
         }
      }

      if(sequencer != null) {
         modelFlags |= sequencer.getFlags(1457467453);
         sequenced = true;
      }

      if(null != secondarySequencer) {
         modelFlags |= secondarySequencer.getFlags(2013803361);
         sequenced = true;
      }

      boolean rotated = false;
      if(null != rotations) {
         for(int index = 0; index < rotations.length; ++index) {
            if(-1 != rotations[index]) {
               modelFlags |= 32;
               rotated = true;
            }
         }
      }

      Model2 model;
      synchronized(modelCache) {
         // The lookup runs under the lock; state compatibility is checked after it.
         model = (Model2)modelCache.getAndTouch(key);
      }

      ClientUi ui = null;
      if(-1 != this.seqId * 633708923) {
         ui = archiveStore.getEntry(633708923 * this.seqId, -1892935237);
      }

      // Rebuilds when the cache misses or its state is incompatible.
      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(null != model) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         boolean missing = false;

         for(int slot = 0; slot < slots.length; ++slot) {
            int value = slots[slot];
            SlotCustomization custom = null;
            boolean overridden = false;
            if(primaryOverridden) {
               if(slot == definition.primarySlot * 1529784391) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.primaryHiddenSlots.length; ++index) {
                     if(slot == definition.primaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if(secondaryOverridden) {
               if(definition.secondarySlot * 241571631 == slot) {
                  overridden = true;
               } else {
                  for(int index = 0; index < definition.secondaryHiddenSlots.length; ++index) {
                     if(slot == definition.secondaryHiddenSlots[index]) {
                        overridden = true;
                        break;
                     }
                  }
               }
            }

            if((value & 1073741824) != 0) {
               if(!overridden && null != this.parts && null != this.parts[slot]) {
                  custom = this.parts[slot];
               }

               if(!modelLoader.getDefinition(value & 1073741823, 532362146).isInventoryReadyB(this.flipped, custom, -1010664173)) {
                  missing = true;
               }
            } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, -56885621).isLoaded((short)25568)) {
               missing = true;
            }
         }

         // With a slot not ready, only a compatible lastKey model can be returned.
         if(missing) {
            if(-8772246672608425941L * this.lastKey != -1L) {
               synchronized(modelCache) {
                  model = (Model2)modelCache.getAndTouch(this.lastKey * -8772246672608425941L);
               }
            }

            if(null == model || graphics.compareState(model.getKey(), modelFlags) != 0) {
               return null;
            }
         } else {
            MeshBuilder[] meshes = new MeshBuilder[slots.length];

            for(int slot = 0; slot < slots.length; ++slot) {
               int value = slots[slot];
               SlotCustomization custom = null;
               // Slot 5 and slot 3 are the only positions treated as overridden in the build pass.
               boolean overridden = 5 == slot && primaryOverridden || 3 == slot && secondaryOverridden;
               if(0 != (value & 1073741824)) {
                  if(!overridden && null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getModelComposite(this.flipped, custom, 119337275);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               } else if((value & Integer.MIN_VALUE) != 0) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 802491667).build((byte) -3);
                  if(null != mesh) {
                     meshes[slot] = mesh;
                  }
               }
            }

            if(ui != null && null != ui.transformData) {
               for(int slot = 0; slot < ui.transformData.length; ++slot) {
                  if(null != meshes[slot]) {
                     int rotateX = 0;
                     int rotateY = 0;
                     int rotateZ = 0;
                     int offsetX = 0;
                     int offsetY = 0;
                     int offsetZ = 0;
                     if(null != ui.transformData[slot]) {
                        rotateX = ui.transformData[slot][0];
                        rotateY = ui.transformData[slot][1];
                        rotateZ = ui.transformData[slot][2];
                        // Offsets are scaled by 8 before translate.
                        offsetX = ui.transformData[slot][3] << 3;
                        offsetY = ui.transformData[slot][4] << 3;
                        offsetZ = ui.transformData[slot][5] << 3;
                     }

                     if(0 != offsetX || 0 != offsetY || 0 != offsetZ) {
                        meshes[slot].translate(offsetX, offsetY, offsetZ);
                     }

                     if(0 != rotateX || 0 != rotateY || 0 != rotateZ) {
                        meshes[slot].rotate(rotateX, rotateY, rotateZ);
                     }
                  }
               }
            }

            // Built with flags plus 16384 and the current cycle.
            model = graphics.createModel(new MeshBuilder(meshes, meshes.length), buildFlags | 16384, cycle * 1810008643, 64, 850);

            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Cached and recorded in lastKey only when storeInCache is true.
            if(storeInCache) {
               model.finish(modelFlags);
               synchronized(modelCache) {
                  modelCache.put(model, key);
               }

               this.lastKey = key * -8660551257636604285L;
            }
         }
      }

      // A copy is taken before any animation; plain appearances return it at once.
      Model2 result = model.copy((byte)4, modelFlags, true);
      if(!sequenced && !rotated) {
         return result;
      }

      Matrix[] transforms = null;
      if(null != ui) {
         transforms = ui.buildTransforms(1548328367);
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(transforms[index] != null) {
               // Matrices wrap the rotation pass: applied with true before it and with false after
               // it.
               result.applyTransform(transforms[index], 1 << index, true);
            }
         }
      }

      int position = 0;
      int mask = 1;
      while(position < sequencerCount) {
         if(sequencers[position] != null) {
            // sequencers[i] is restricted to mask 1 << i.
            sequencers[position].renderWithOffset(result, 0, mask, 1241490963);
         }

         ++position;
         mask <<= 1;
      }

      if(rotated) {
         for(int index = 0; index < rotations.length; ++index) {
            if(rotations[index] != -1) {
               // The rotation angle is relative to baseRotation, wrapped to 0..16383.
               int angle = rotations[index] - baseRotation & 16383;
               Matrix rotation = new Matrix();
               rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
               result.applyTransform(rotation, 1 << index, false);
            }
         }
      }

      if(rotated && null != transforms) {
         for(int index = 0; index < rotations.length; ++index) {
            if(null != transforms[index]) {
               result.applyTransform(transforms[index], 1 << index, false);
            }
         }
      }

      // The final frame comes from one main sequencer or from both blended.
      if(null != sequencer && null != secondarySequencer) {
         LocFilter.mixSequences(result, sequencer, secondarySequencer, (byte)16);
      } else if(sequencer != null) {
         sequencer.render(result, 0, -1448921202);
      } else if(secondarySequencer != null) {
         secondarySequencer.render(result, 0, -1474875229);
      }

      return result;
   }

   /**
    * Three-id builder with the same key packing and readiness rule as buildTripleModel, wrapped so
    * runtime failures pass through ErrorWrapper. It returns null when any of the three entries is
    * not enabled.
    */
   public Model2 buildTripleCached(Graphics graphics, int flags, ReferenceCache referenceCache, ClientUtil clientUtil, SoundSequencer sequencer, int first, int second, int third, int check) {
      try {
         int sequencedFlags;
         if(null != sequencer) {
            if(check >= 1276366472) {
               while(true) {
               }
            }

            sequencedFlags = flags | sequencer.getFlags(1251950722);
         } else {
            sequencedFlags = flags;
         }

         int modelFlags = sequencedFlags;
         // Ids pack into one long: third in the high 32 bits, second in bits 16 to 31, first in
         // the low 16.
         long key = (long)third << 32 | (long)(second << 16) | (long)first;
         Model2 model;
         synchronized(simpleModelCache) {
            model = (Model2)simpleModelCache.getAndTouch(key);
         }

         cached:
         {
            if(model != null) {
               if(check >= 1276366472) {
                  throw new IllegalStateException();
               }

               // A compatible hit skips the build and goes to the return logic below.
               if(graphics.compareState(model.getKey(), modelFlags) == 0) {
                  break cached;
               }

               if(check >= 1276366472) {
                  throw new IllegalStateException();
               }
            }

            if(model != null) {
               // A stale model's state is merged before rebuilding.
               modelFlags = graphics.mergeState(modelFlags, model.getKey());
            }

            int buildFlags = modelFlags;
            MeshBuilder[] meshes = new MeshBuilder[3];
            int count = 0;
            // All three entries must report isEnabled before any mesh is built.
            if(referenceCache.get(first, 289944945).isEnabled((byte) -91)) {
               if(check >= 1276366472) {
                  while(true) {
                  }
               }

               if(referenceCache.get(second, 180988388).isEnabled((byte) -43)) {
                  if(check >= 1276366472) {
                     throw new IllegalStateException();
                  }

                  if(referenceCache.get(third, 1543770870).isEnabled((byte) -19)) {
                     if(check >= 1276366472) {
                        throw new IllegalStateException();
                     }

                     MeshBuilder firstMesh = referenceCache.get(first, 1768692633).buildDefault(-931180593);
                     if(null != firstMesh) {
                        if(check >= 1276366472) {
                           throw new IllegalStateException();
                        }

                        meshes[count++] = firstMesh;
                     }

                     MeshBuilder secondMesh = referenceCache.get(second, 1490235684).buildDefault(-931180593);
                     if(null != secondMesh) {
                        meshes[count++] = secondMesh;
                     }

                     MeshBuilder thirdMesh = referenceCache.get(third, 1993455416).buildDefault(-931180593);
                     if(thirdMesh != null) {
                        if(check >= 1276366472) {
                           throw new IllegalStateException();
                        }

                        meshes[count++] = thirdMesh;
                     }

                     // Only the non-null meshes, count of them, form the model.
                     model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

                     for(int group = 0; group < 10; ++group) {
                        if(check >= 1276366472) {
                           throw new IllegalStateException();
                        }

                        for(int index = 0; index < labelGroups[group].length; ++index) {
                           if(check >= 1276366472) {
                              throw new IllegalStateException();
                           }

                           if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                              if(check >= 1276366472) {
                                 throw new IllegalStateException();
                              }

                              model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                           }
                        }
                     }

                     // Finished before being cached, like every simpleModelCache entry.
                     model.finish(modelFlags);
                     synchronized(simpleModelCache) {
                        simpleModelCache.put(model, key);
                        // The break leaves the synchronized block, which releases the lock, and
                        // skips the return null below.
                        break cached;
                     }
                  }
               }
            }

            // Reached only when one of the three entries is not enabled.
            return null;
         }

         if(null == sequencer) {
            if(check >= 1276366472) {
               while(true) {
               }
            }

            // Returns the cached object itself when there is no sequencer.
            return model;
         }

         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1956298766);
         return result;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.b(" + ')');
      }
   }

   /**
    * Compact builder with the same steps as buildSimpleModel, unwrapped: frameId hand-off, a
    * lookup by hashState, readiness checks, packed head and default meshes, recolouring, finishing
    * and caching.
    */
   public Model2 buildSingleCached(Graphics graphics, int flags, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer) {
      if(-1 != this.frameId * 1162955253) {
         return resourceArchive.loadEntry(1162955253 * this.frameId, (byte)118).buildModelFrame(graphics, flags, transform, sequencer, null, (byte)71);
      } else {
         // Sequencer flags are folded in before the cache lookup.
         int modelFlags = null != sequencer ? flags | sequencer.getFlags(1339660453) : flags;
         Model2 model;
         synchronized(simpleModelCache) {
            model = (Model2)simpleModelCache.getAndTouch(this.hashState * -6106047898250671813L);
         }

         // Rebuilds on a miss or an incompatible cached state.
         if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
            if(null != model) {
               modelFlags = graphics.mergeState(modelFlags, model.getKey());
            }

            int buildFlags = modelFlags;
            boolean missing = false;

            for(int slot = 0; slot < this.slots.length; ++slot) {
               int value = this.slots[slot];
               SlotCustomization custom = null;
               if(0 != (value & 1073741824)) {
                  if(this.parts != null && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  // isChatReady pairs with the getHeadModel call in the build loop.
                  if(!modelLoader.getDefinition(value & 1073741823, 532362146).isChatReady(this.flipped, custom, 527350445)) {
                     missing = true;
                  }
               } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, 1978967264).isEnabled((byte) -16)) {
                  missing = true;
               }
            }

            // One unready source aborts the build; nothing is cached.
            if(missing) {
               return null;
            }

            MeshBuilder[] meshes = new MeshBuilder[this.slots.length];
            // Meshes are packed densely; count is the number actually built.
            int count = 0;

            for(int slot = 0; slot < this.slots.length; ++slot) {
               int value = this.slots[slot];
               SlotCustomization custom = null;
               if((value & 1073741824) != 0) {
                  if(null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getHeadModel(this.flipped, custom, 627212248);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               } else if(0 != (value & Integer.MIN_VALUE)) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, 1730007308).buildDefault(-931180593);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               }
            }

            model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Always finished and cached under hashState.
            model.finish(modelFlags);
            synchronized(simpleModelCache) {
               simpleModelCache.put(model, this.hashState * -6106047898250671813L);
            }
         }

         // No sequencer returns the cached object; a sequencer animates a copy.
         if(null == sequencer) {
            return model;
         } else {
            Model2 result = model.copy((byte)4, modelFlags, true);
            sequencer.render(result, 0, -2049831432);
            return result;
         }
      }
   }

   /**
    * Same as buildTripleModel: packed three-id key, all-or-nothing readiness, packed meshes,
    * recolouring by this instance's frames.
    */
   public Model2 buildTripleAlt(Graphics graphics, int flags, ReferenceCache referenceCache, ClientUtil clientUtil, SoundSequencer sequencer, int first, int second, int third) {
      int modelFlags = null != sequencer ? flags | sequencer.getFlags(2065378531) : flags;
      // Distinct keys need 0 <= first < 65536 and 0 <= second < 32768.
      long key = (long)third << 32 | (long)(second << 16) | (long)first;
      Model2 model;
      synchronized(simpleModelCache) {
         model = (Model2)simpleModelCache.getAndTouch(key);
      }

      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(model != null) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         MeshBuilder[] meshes = new MeshBuilder[3];
         int count = 0;
         // Any entry not enabled returns null before meshes are built.
         if(!referenceCache.get(first, 1740522076).isEnabled((byte)49) || !referenceCache.get(second, 1007614053).isEnabled((byte) -86) || !referenceCache.get(third, 1694719916).isEnabled((byte)63)) {
            return null;
         }

         MeshBuilder firstMesh = referenceCache.get(first, 1371541339).buildDefault(-931180593);
         if(null != firstMesh) {
            meshes[count++] = firstMesh;
         }

         MeshBuilder secondMesh = referenceCache.get(second, 1137509179).buildDefault(-931180593);
         if(null != secondMesh) {
            meshes[count++] = secondMesh;
         }

         MeshBuilder thirdMesh = referenceCache.get(third, 1060038349).buildDefault(-931180593);
         if(null != thirdMesh) {
            meshes[count++] = thirdMesh;
         }

         // Built from count meshes, between 0 and 3.
         model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

         for(int group = 0; group < 10; ++group) {
            for(int index = 0; index < labelGroups[group].length; ++index) {
               if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                  model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
               }
            }
         }

         model.finish(modelFlags);
         synchronized(simpleModelCache) {
            simpleModelCache.put(model, key);
         }
      }

      // The sequencer path animates a copy; otherwise the cached object is returned.
      if(null == sequencer) {
         return model;
      } else {
         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1816831050);
         return result;
      }
   }

   /**
    * Same as buildTripleModel in every step and result.
    */
   public Model2 buildTripleAlt2(Graphics graphics, int flags, ReferenceCache referenceCache, ClientUtil clientUtil, SoundSequencer sequencer, int first, int second, int third) {
      int modelFlags = null != sequencer ? flags | sequencer.getFlags(1649458360) : flags;
      // For example, ids 1, 2, 3 give (3L << 32) | 131072 | 1.
      long key = (long)third << 32 | (long)(second << 16) | (long)first;
      Model2 model;
      synchronized(simpleModelCache) {
         model = (Model2)simpleModelCache.getAndTouch(key);
      }

      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(model != null) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         MeshBuilder[] meshes = new MeshBuilder[3];
         int count = 0;
         // Readiness is all-or-nothing across the three entries.
         if(!referenceCache.get(first, 1334768560).isEnabled((byte)38) || !referenceCache.get(second, -121860583).isEnabled((byte)119) || !referenceCache.get(third, 684489392).isEnabled((byte)77)) {
            return null;
         }

         MeshBuilder firstMesh = referenceCache.get(first, 826206171).buildDefault(-931180593);
         if(null != firstMesh) {
            meshes[count++] = firstMesh;
         }

         MeshBuilder secondMesh = referenceCache.get(second, 427524641).buildDefault(-931180593);
         if(null != secondMesh) {
            meshes[count++] = secondMesh;
         }

         MeshBuilder thirdMesh = referenceCache.get(third, -19955406).buildDefault(-931180593);
         if(null != thirdMesh) {
            meshes[count++] = thirdMesh;
         }

         // A null mesh is skipped, so the model may have fewer than three parts.
         model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

         for(int group = 0; group < 10; ++group) {
            for(int index = 0; index < labelGroups[group].length; ++index) {
               if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                  model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
               }
            }
         }

         // Finished and cached under the packed key.
         model.finish(modelFlags);
         synchronized(simpleModelCache) {
            simpleModelCache.put(model, key);
         }
      }

      if(null == sequencer) {
         return model;
      } else {
         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1473791400);
         return result;
      }
   }

   /**
    * Stores one colour choice and rehashes; an index of 10 or more leaves the key unchanged.
    */
   public void setFrameIndexAlt(int index, int value) {
      this.frames[index] = value;
      this.computeHash(-392472555);
   }

   /**
    * Same as setFrameIndexAlt: store, then rehash.
    */
   public void setFrameIndexAlt2(int index, int value) {
      this.frames[index] = value;
      this.computeHash(828460451);
   }

   /**
    * Same steps and results as buildSingleCached and buildSimpleModel: a compact model keyed by
    * hashState, null when a source is not ready.
    */
   public Model2 buildSingleAlt(Graphics graphics, int flags, ReferenceCache referenceCache, ResourceArchive2 resourceArchive, ItemDefinitionLoader modelLoader, ClientUtil clientUtil, IntTransform transform, SoundSequencer sequencer) {
      if(-1 != this.frameId * 1162955253) {
         // A set frameId defers to the archive entry's buildModelFrame.
         return resourceArchive.loadEntry(1162955253 * this.frameId, (byte)94).buildModelFrame(graphics, flags, transform, sequencer, null, (byte)7);
      } else {
         int modelFlags = null != sequencer ? flags | sequencer.getFlags(1351690206) : flags;
         Model2 model;
         synchronized(simpleModelCache) {
            // The key is hashState alone, with no override bits.
            model = (Model2)simpleModelCache.getAndTouch(this.hashState * -6106047898250671813L);
         }

         if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
            if(null != model) {
               modelFlags = graphics.mergeState(modelFlags, model.getKey());
            }

            int buildFlags = modelFlags;
            boolean missing = false;

            for(int slot = 0; slot < this.slots.length; ++slot) {
               int value = this.slots[slot];
               SlotCustomization custom = null;
               if(0 != (value & 1073741824)) {
                  if(this.parts != null && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  // The item slot's readiness uses the same flip flag and customisation as its
                  // getHeadModel call.
                  if(!modelLoader.getDefinition(value & 1073741823, 532362146).isChatReady(this.flipped, custom, 1571334378)) {
                     missing = true;
                  }
               } else if(0 != (value & Integer.MIN_VALUE) && !referenceCache.get(value & 1073741823, 1250492118).isEnabled((byte)30)) {
                  missing = true;
               }
            }

            if(missing) {
               return null;
            }

            // Dense packing: count grows only for non-null meshes.
            MeshBuilder[] meshes = new MeshBuilder[this.slots.length];
            int count = 0;

            for(int slot = 0; slot < this.slots.length; ++slot) {
               int value = this.slots[slot];
               SlotCustomization custom = null;
               if((value & 1073741824) != 0) {
                  if(null != this.parts && null != this.parts[slot]) {
                     custom = this.parts[slot];
                  }

                  MeshBuilder mesh = modelLoader.getDefinition(value & 1073741823, 532362146).getHeadModel(this.flipped, custom, -373939850);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               } else if(0 != (value & Integer.MIN_VALUE)) {
                  MeshBuilder mesh = referenceCache.get(value & 1073741823, -75421934).buildDefault(-931180593);
                  if(null != mesh) {
                     meshes[count++] = mesh;
                  }
               }
            }

            model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

            for(int group = 0; group < 10; ++group) {
               for(int index = 0; index < labelGroups[group].length; ++index) {
                  if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                     model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
                  }
               }
            }

            // Always finished and cached.
            model.finish(modelFlags);
            synchronized(simpleModelCache) {
               simpleModelCache.put(model, this.hashState * -6106047898250671813L);
            }
         }

         // Returns the shared cached object when no sequencer is given.
         if(null == sequencer) {
            return model;
         } else {
            Model2 result = model.copy((byte)4, modelFlags, true);
            sequencer.render(result, 0, -1659404906);
            return result;
         }
      }
   }

   /**
    * Same as setCycle: stores the new value and clears both caches.
    */
   public static void setCycleAlt(int value) {
      cycle = value * 609391211;
      synchronized(simpleModelCache) {
         simpleModelCache.clearAllChecked((short)21747);
      }

      synchronized(modelCache) {
         modelCache.clearAllChecked((short)19910);
      }
   }

   /**
    * Another copy of the three-id builder: packed key, readiness across all three, packed meshes,
    * recolouring from this instance's frames, and a copy for the sequencer.
    */
   public Model2 buildTripleFast(Graphics graphics, int flags, ReferenceCache referenceCache, ClientUtil clientUtil, SoundSequencer sequencer, int first, int second, int third) {
      int modelFlags = null != sequencer ? flags | sequencer.getFlags(1819530861) : flags;
      // Keys stay distinct only while first is below 65536 and second below 32768.
      long key = (long)third << 32 | (long)(second << 16) | (long)first;
      Model2 model;
      synchronized(simpleModelCache) {
         model = (Model2)simpleModelCache.getAndTouch(key);
      }

      if(model == null || graphics.compareState(model.getKey(), modelFlags) != 0) {
         if(model != null) {
            modelFlags = graphics.mergeState(modelFlags, model.getKey());
         }

         int buildFlags = modelFlags;
         MeshBuilder[] meshes = new MeshBuilder[3];
         int count = 0;
         // Returns null before building if any of the three is not enabled.
         if(!referenceCache.get(first, 1741027948).isEnabled((byte) -37) || !referenceCache.get(second, 1953634424).isEnabled((byte)90) || !referenceCache.get(third, 1492080121).isEnabled((byte) -30)) {
            return null;
         }

         MeshBuilder firstMesh = referenceCache.get(first, -111461627).buildDefault(-931180593);
         if(null != firstMesh) {
            meshes[count++] = firstMesh;
         }

         MeshBuilder secondMesh = referenceCache.get(second, 1696779549).buildDefault(-931180593);
         if(null != secondMesh) {
            meshes[count++] = secondMesh;
         }

         MeshBuilder thirdMesh = referenceCache.get(third, 1050950202).buildDefault(-931180593);
         if(null != thirdMesh) {
            meshes[count++] = thirdMesh;
         }

         // Uses 768 and bit 16384 like the other compact builders.
         model = graphics.createModel(new MeshBuilder(meshes, count), buildFlags | 16384, cycle * 1810008643, 64, 768);

         for(int group = 0; group < 10; ++group) {
            for(int index = 0; index < labelGroups[group].length; ++index) {
               if(this.frames[group] < ModelHelper.replacementColors[group][index].length) {
                  model.recolor(labelGroups[group][index], ModelHelper.replacementColors[group][index][this.frames[group]]);
               }
            }
         }

         model.finish(modelFlags);
         synchronized(simpleModelCache) {
            simpleModelCache.put(model, key);
         }
      }

      // No sequencer returns the cached object unchanged.
      if(null == sequencer) {
         return model;
      } else {
         Model2 result = model.copy((byte)4, modelFlags, true);
         sequencer.render(result, 0, -1694698802);
         return result;
      }
   }

   /**
    * Calls clearAllChecked on modelCache, then on simpleModelCache, each under its own lock; it
    * does not change cycle.
    */
   public static void clearAll() {
      synchronized(modelCache) {
         modelCache.clearAllChecked((short)20662);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.clearAllChecked((short)26577);
      }

   }

   /**
    * Same calls in the same order as clearAll.
    */
   public static void clearAllCaches() {
      synchronized(modelCache) {
         modelCache.clearAllChecked((short)25339);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.clearAllChecked((short)28145);
      }

   }

   /**
    * Forwards value to prefetchGroup on modelCache and then on simpleModelCache, each under its
    * own lock.
    */
   public static void setCacheSize(int value) {
      synchronized(modelCache) {
         modelCache.prefetchGroup(value, -854396893);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.prefetchGroup(value, -2136703231);
      }

   }

   /**
    * Same as setCacheSize: both caches receive value through prefetchGroup.
    */
   public static void setCacheSizeAlt(int value) {
      synchronized(modelCache) {
         modelCache.prefetchGroup(value, 6844371);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.prefetchGroup(value, 127240170);
      }

   }

   /**
    * Same as resetCaches: removeExpired on each cache in turn, one lock at a time.
    */
   public static void resetAllCaches() {
      synchronized(modelCache) {
         modelCache.removeExpired((byte)1);
      }

      synchronized(simpleModelCache) {
         simpleModelCache.removeExpired((byte)1);
      }

   }

   /**
    * Same assignments and rehash as setFrameDirect; the arrays are kept by reference.
    */
   public void setFrameLate(int seq, int[] slots, SlotCustomization[] parts, int[] frames, boolean flipped, int frameId) {
      if(seq != 633708923 * this.seqId) {
         this.seqId = seq * 1784878515;
      }

      this.slots = slots;
      this.parts = parts;
      this.frames = frames;
      this.flipped = flipped;
      this.frameId = frameId * -2070390179;
      this.computeHash(-1421284727);
   }

   /**
    * Queues one packet of type type56 on the handler chosen by ActionQueue.selectClientSlot. The
    * packet carries the script frame's cache key and its header, which header.encode writes using
    * the frame's indices.
    */
   final static void writeFrameData(ScriptState state, int check) {
      try {
         ActionHandler handler = ActionQueue.selectClientSlot((byte) -98);
         NetRequest request = NetFactory.createWidget(NetOpcodes.type56, handler.handler, 1215344);
         // A zero byte is written first; start is read after it, so the size later written counts
         // everything from the second byte onward.
         request.buffer.writeByteRaw(0, 1533384967);
         int start = 521316195 * request.buffer.position;
         request.buffer.writeByteRaw(0, 994037361);
         // The cache key goes out as a big-endian short, after a second zero byte.
         request.buffer.writeShortBE(1889585861 * state.frame.cacheKey, (byte) -86);
         state.frame.header.encode(request.buffer, state.frame.indices, (short)3492);
         // The difference is the number of bytes written since start. If header.encode writes 5
         // bytes, it is 1 (second zero byte) + 2 (short) + 5 = 8.
         request.buffer.writeByteAtOffset(521316195 * request.buffer.position - start, 936532372);
         // The packet is queued only after the size is filled in.
         handler.queuePacket(request, -2128096172);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.adj(" + ')');
      }
   }

   /**
    * Script operation: takes an id and an index from the int stack and leaves categoryIds[index]
    * of the entry that TileOrientation.loader returns for id. An index outside categoryIds throws,
    * and the exception is wrapped.
    */
   final static void stackLookup(ScriptState state, byte check) {
      try {
         state.stackTop -= 1400171334;
         // After the first decrement, the id is at the new top position and the index is just
         // above it.
         int id = state.intStack[-2092276213 * state.stackTop];
         int index = state.intStack[1 + -2092276213 * state.stackTop];
         state.stackTop -= 1447397981;
         // The result is written just below the top left by the second decrement.
         state.intStack[state.stackTop * -2092276213 - 1] = TileOrientation.loader.fetchChecked(id, (byte) -24).categoryIds[index];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.adk(" + ')');
      }
   }

   /**
    * Looks up id in EntryRegistry.entryTable; an unknown id does nothing. For a found entry it
    * closes the owner, sends a command carrying the entry's index and enabled flag, and then
    * unlinks the entry, in that order.
    */
   public static void releaseEntry(int id, int check) {
      try {
         IndexedEntry entry = (IndexedEntry)EntryRegistry.entryTable.get(id);
         if(entry != null) {
            entry.owner.close(65280);
            QuintupleKey.sendCommand(entry.index * 1462503511, entry.enabled, -1033231032);
            entry.unlink(-236777190);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.f(" + ')');
      }
   }

   /**
    * Each call advances one stage of preparing Viewport for Viewport.currentArea, chosen by the
    * read form of Viewport.gameState (field times -1209229765). Below 10 it waits for the area's
    * archive group; 10 sets up bounds, centre, zoom and tables; 20 decodes the area; 60 loads
    * static elements; later stages each create one font. Each stage stores a new scaled state, so
    * successive calls walk the stages. With no current area the call does nothing.
    */
   final static void stepSceneState(Graphics graphics, RenderTarget renderTarget, int check) {
      try {
         if(null == Viewport.currentArea) {
            if(check >= -1575298655) {
               return;
            }

            return;
         }

         LinkedNode3.idle(1322970844);
         LinkedNode3.idle(1612141308);
         if(Viewport.gameState * -1209229765 < 10) {
            // While the named group is not loaded, the state becomes its load percentage divided
            // by 10, so 47 percent gives 4 before scaling.
            if(!Viewport.archive.isNamedGroupLoaded(Viewport.currentArea.name, 1557867091)) {
               if(check >= -1575298655) {
                  return;
               }

               Viewport.gameState = StreamHelper.gameTimer.getNamedFilePercent(Viewport.currentArea.name, -1513877988) / 10 * -475100429;
               return;
            }

            // Once the group is loaded, shutdown tasks run and a new state is stored. The stage
            // tests below are a separate chain and read the value just stored.
            EntryRegistry.runShutdownTasks(-1868730950);
            Viewport.gameState = -456036994;
         }

         if(10 == -1209229765 * Viewport.gameState) {
            if(check >= -1575298655) {
               throw new IllegalStateException();
            }

            // Bounds are aligned down to multiples of 64: minX 130 gives originX 128.
            Viewport.originX = Viewport.currentArea.minX * 430567285 >> 6 << 6;
            Viewport.originY = -1818275239 * Viewport.currentArea.minY >> 6 << 6;
            // Width runs from the aligned start to the end of the aligned last block: minX 130 and
            // maxX 200 give 192 - 128 + 64 = 128.
            Viewport.mapWidth = (Viewport.currentArea.maxX * 722687353 >> 6 << 6) - Viewport.originX + 64;
            Viewport.mapHeight = (-1131707757 * Viewport.currentArea.maxY >> 6 << 6) - Viewport.originY + 64;
            int[] coords = new int[3];
            int localX = -1;
            int localY = -1;
            Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
            PackedPosition base = client.scene.getBase((byte)1);
            // The player's world tile is the position shifted right by 9 plus the scene base, so
            // posX 5120 gives tile 10 plus base.x. Local coordinates are set only when
            // fillWithWalkable returns true; otherwise they stay -1.
            if(Viewport.currentArea.fillWithWalkable(ObjectDefinition5.sharedStore.plane, ((int)position.posX >> 9) + base.x * -775275395, base.y * 150589539 + ((int)position.posZ >> 9), coords, -309025849)) {
               if(check >= -1575298655) {
                  while(true) {
                  }
               }

               localX = coords[1] - Viewport.originX;
               localY = coords[2] - Viewport.originY;
            }

            focus:
            {
               // Unless snapToTarget is set, a player inside the map centres the view on their
               // tile plus a random jitter of -5 to 4 per axis, from (int)(random * 10) - 5.
               if(!Viewport.snapToTarget) {
                  if(check >= -1575298655) {
                     throw new IllegalStateException();
                  }

                  if(localX >= 0) {
                     if(check >= -1575298655) {
                        throw new IllegalStateException();
                     }

                     if(localX < Viewport.mapWidth && localY >= 0) {
                        if(check >= -1575298655) {
                           throw new IllegalStateException();
                        }

                        if(localY < Viewport.mapHeight) {
                           int jitteredX = localX + ((int)(Math.random() * 10.0D) - 5);
                           int jitteredY = localY + ((int)(Math.random() * 10.0D) - 5);
                           client.centerX = jitteredX * 345765989;
                           client.centerY = jitteredY * -1840834593;
                           break focus;
                        }
                     }
                  }
               }

               // Otherwise a pending destination is used when both its fields read as other than
               // -1. The pending fields are then overwritten and snapToTarget is cleared, so the
               // destination is consumed once.
               if(Viewport.pendingDestX * 264018127 != -1) {
                  if(check >= -1575298655) {
                     while(true) {
                     }
                  }

                  if(Viewport.pendingDestY * 520325919 != -1) {
                     if(check >= -1575298655) {
                        throw new IllegalStateException();
                     }

                     Viewport.currentArea.fillIfBlocked(264018127 * Viewport.pendingDestX, Viewport.pendingDestY * 520325919, coords, 1921065922);
                     if(null != coords) {
                        client.centerX = 345765989 * (coords[1] - Viewport.originX);
                        client.centerY = -1840834593 * (coords[2] - Viewport.originY);
                     }

                     Viewport.pendingDestY = -128725215;
                     Viewport.pendingDestX = -295267887;
                     Viewport.snapToTarget = false;
                  } else {
                     // Fallback centre from the area's packed origin: bits 14 to 27 hold x and the
                     // low 14 bits hold y, so 100 * 16384 + 50 gives x 100 and y 50.
                     Viewport.currentArea.fillIfBlocked(Viewport.currentArea.originY * 396251795 >> 14 & 16383, Viewport.currentArea.originY * 396251795 & 16383, coords, -249959230);
                     client.centerX = (coords[1] - Viewport.originX) * 345765989;
                     client.centerY = -1840834593 * (coords[2] - Viewport.originY);
                  }
               } else {
                  Viewport.currentArea.fillIfBlocked(Viewport.currentArea.originY * 396251795 >> 14 & 16383, Viewport.currentArea.originY * 396251795 & 16383, coords, -249959230);
                  client.centerX = (coords[1] - Viewport.originX) * 345765989;
                  client.centerY = -1840834593 * (coords[2] - Viewport.originY);
               }
            }

            // Zoom by layer: 37 gives 3, 50 gives 4, 75 gives 6, 100 gives 8, 200 gives 16, and
            // any other layer gives 8.
            if(37 == 918103437 * Viewport.currentArea.layer) {
               if(check >= -1575298655) {
                  return;
               }

               Viewport.zoomX = 3.0F;
               Viewport.zoomY = 3.0F;
            } else if(50 == 918103437 * Viewport.currentArea.layer) {
               Viewport.zoomX = 4.0F;
               Viewport.zoomY = 4.0F;
            } else if(75 == Viewport.currentArea.layer * 918103437) {
               if(check >= -1575298655) {
                  return;
               }

               Viewport.zoomX = 6.0F;
               Viewport.zoomY = 6.0F;
            } else if(Viewport.currentArea.layer * 918103437 == 100) {
               if(check >= -1575298655) {
                  throw new IllegalStateException();
               }

               Viewport.zoomX = 8.0F;
               Viewport.zoomY = 8.0F;
            } else if(Viewport.currentArea.layer * 918103437 == 200) {
               Viewport.zoomX = 16.0F;
               Viewport.zoomY = 16.0F;
            } else {
               Viewport.zoomX = 8.0F;
               Viewport.zoomY = 8.0F;
            }

            // Half the integer zoom, passed to ZoomTables.forHalfZoom: zoom 6 gives 3 and zoom 16
            // gives 8.
            Viewport.shadeLevel = (int)Viewport.zoomX >> 1;
            Viewport.tileFlags = ZoomTables.forHalfZoom(Viewport.shadeLevel, (byte)12);
            OperandDecoder.clampScrollPosition(-1213150076);
            Viewport.allocateTileArrays();
            ScriptAction.sharedLoader = new LinkedQueue();
            // Each offset drifts by -2 to 2 per call, from (int)(random * 5) - 2, and is clamped
            // to [-8, 8] for X and [-16, 16] for Y.
            Viewport.randomOffsetX += (int)(Math.random() * 5.0D) - 2;
            if(Viewport.randomOffsetX < -8) {
               Viewport.randomOffsetX = -8;
            }

            if(Viewport.randomOffsetX > 8) {
               if(check >= -1575298655) {
                  throw new IllegalStateException();
               }

               Viewport.randomOffsetX = 8;
            }

            Viewport.randomOffsetY += (int)(Math.random() * 5.0D) - 2;
            if(Viewport.randomOffsetY < -16) {
               Viewport.randomOffsetY = -16;
            }

            if(Viewport.randomOffsetY > 16) {
               Viewport.randomOffsetY = 16;
            }

            // An X offset of 7 passes (7 >> 2) << 10 = 1024, and a Y offset of -5 passes -5 >> 1 =
            // -3.
            Viewport.fillTileColors(renderTarget, Viewport.randomOffsetX >> 2 << 10, Viewport.randomOffsetY >> 1);
            Viewport.npcDefs.resizeTables(1024, 256, -1682658417);
            Viewport.modelLoader.initTables(256, 256, (byte) -8);
            Viewport.locDefs.resize(4096, (byte)0);
            CacheRequest.sharedHandle.resetCache(256, -1642292101);
            // The tables are sized and a new scaled state is stored only after the offsets are
            // fixed.
            Viewport.gameState = -912073988;
         } else if(Viewport.gameState * -1209229765 == 20) {
            if(check >= -1575298655) {
               return;
            }

            BufferedFile.pingConnections(true, -1205261376);
            // Decodes the area with the current random offsets, and pings connections before and
            // after.
            Viewport.decodeArea(graphics, Viewport.randomOffsetX, Viewport.randomOffsetY);
            Viewport.gameState = 1558745332;
            BufferedFile.pingConnections(true, -1986715623);
            GameShell.frameTimer.resetBaseline(-1889846152);
         } else if(Viewport.gameState * -1209229765 == 60) {
            if(check >= -1575298655) {
               throw new IllegalStateException();
            }

            // Static elements come from the group named after the area with "_staticelements". If
            // that group exists but is not loaded, the call returns without changing state, so the
            // same stage repeats; an area with no such group gets an empty ModelTable(0).
            if(Viewport.archive.hasGroupName(Viewport.currentArea.name + "_staticelements", -2092276213)) {
               if(check >= -1575298655) {
                  while(true) {
                  }
               }

               if(!Viewport.archive.isNamedGroupLoaded(Viewport.currentArea.name + "_staticelements", 1497298391)) {
                  return;
               }

               Viewport.locations = ModelTable.load(Viewport.archive, Viewport.currentArea.name + "_staticelements", client.membersWorld, -19191716);
            } else {
               Viewport.locations = new ModelTable(0);
            }

            // Location sprites are added after the table is set, so the empty table case also
            // passes through here.
            Viewport.addLocationSprites();
            Viewport.gameState = 1102708338;
            BufferedFile.pingConnections(true, -812281346);
            GameShell.frameTimer.resetBaseline(-2111867863);
         } else if(70 == -1209229765 * Viewport.gameState) {
            if(check >= -1575298655) {
               return;
            }

            // Stages 70 to 88 each create one font (sizes 11, 12, 14, 17, 19, 22 and 26), one per
            // call, and each stores the next scaled state.
            Viewport.font11 = new GameFont(graphics, 11, true, TextUtil3.canvas);
            Viewport.gameState = -322592949;
            BufferedFile.pingConnections(true, -680487075);
            GameShell.frameTimer.resetBaseline(-1904601926);
         } else if(73 == Viewport.gameState * -1209229765) {
            if(check >= -1575298655) {
               return;
            }

            Viewport.font12 = new GameFont(graphics, 12, true, TextUtil3.canvas);
            Viewport.gameState = -1747894236;
            BufferedFile.pingConnections(true, 677785644);
            GameShell.frameTimer.resetBaseline(-2127690785);
         } else if(76 == -1209229765 * Viewport.gameState) {
            if(check >= -1575298655) {
               return;
            }

            Viewport.font14 = new GameFont(graphics, 14, true, TextUtil3.canvas);
            Viewport.gameState = 1121771773;
            BufferedFile.pingConnections(true, 1362213358);
            GameShell.frameTimer.resetBaseline(-2076314393);
         } else if(Viewport.gameState * -1209229765 == 79) {
            if(check >= -1575298655) {
               throw new IllegalStateException();
            }

            Viewport.font17 = new GameFont(graphics, 17, true, TextUtil3.canvas);
            Viewport.gameState = -303529514;
            BufferedFile.pingConnections(true, 1402300727);
            GameShell.frameTimer.resetBaseline(-1890647227);
         } else if(82 == -1209229765 * Viewport.gameState) {
            if(check >= -1575298655) {
               while(true) {
               }
            }

            Viewport.font19 = new GameFont(graphics, 19, true, TextUtil3.canvas);
            Viewport.gameState = -1728830801;
            BufferedFile.pingConnections(true, 1472094938);
            GameShell.frameTimer.resetBaseline(-2147227685);
         } else if(85 == Viewport.gameState * -1209229765) {
            if(check >= -1575298655) {
               return;
            }

            Viewport.font22 = new GameFont(graphics, 22, true, TextUtil3.canvas);
            Viewport.gameState = 1140835208;
            BufferedFile.pingConnections(true, 2067707734);
            GameShell.frameTimer.resetBaseline(-1863039762);
         } else if(88 == Viewport.gameState * -1209229765) {
            if(check >= -1575298655) {
               throw new IllegalStateException();
            }

            Viewport.menuPanel = new GameFont(graphics, 26, true, TextUtil3.canvas);
            Viewport.gameState = -284466079;
            BufferedFile.pingConnections(true, 1960301604);
            GameShell.frameTimer.resetBaseline(-2029460173);
         } else {
            // Any other state creates the size-30 font, stores a final scaled state and requests
            // garbage collection.
            Viewport.font30 = new GameFont(graphics, 30, true, TextUtil3.canvas);
            Viewport.gameState = -265402644;
            BufferedFile.pingConnections(true, 736114583);
            GameShell.frameTimer.resetBaseline(-1930245393);
            System.gc();
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "py.bh(" + ')');
      }
   }
}
