package unnamed;

import java.util.Iterator;

/**
 * Node with a fixed child array whose output is backed by a SpanFill when useHighDetail is set and
 * by an ArrayCache otherwise; the fetch methods here throw, so each subclass must override the
 * ones it is called through.
 */
public abstract class TextureOperation extends LinkedNode {

   /**
    * Low 12 bits of a 4096-based fixed-point value; 5000 & 4095 = 904.
    */
   protected static final int pixelMask = 4095;
   /**
    * Shifting by 12 divides by blockSize; 5000 >> 12 = 1.
    */
   protected static final int shiftBits = 12;
   protected static final int blockSize = 4096;
   protected static final int halfBlock = 2048;
   protected static final int quarterBlock = 1024;
   // stored encoded; the real value is slot * -236638137
   int slot;
   /**
    * Equals ~pixelMask and keeps only whole blocks; 5000 & -4096 = 4096.
    */
   protected static final int negBlockMask = -4096;
   /**
    * Float form of blockSize, for converting fixed-point values to and from floats.
    */
   public static final float blockScale = 4096.0F;
   /**
    * A decoded slot of 255 means the buffer count falls back to the width.
    */
   static final int unsetMarker = 255;
   protected SpanFill buffer;
   TextureOperation[] children;
   protected boolean useHighDetail;
   protected static final int maxSize = 8192;
   protected ArrayCache fallbackBuffer;

   /**
    * Releases only the buffer matching useHighDetail and nulls it; calling it again before a new
    * allocation throws NullPointerException.
    */
   void releaseBuffer() {
      if(this.useHighDetail) {
         this.buffer.release((byte)0);
         this.buffer = null;
      } else {
         this.fallbackBuffer.releaseChecked(1902613290);
         this.fallbackBuffer = null;
      }
   }

   /**
    * The count is the width when the slot is unset and the decoded slot otherwise; only the buffer
    * matching useHighDetail is replaced.
    */
   void allocate(int height, int width, int check) {
      try {
         int requested;
         if(unsetMarker == this.slot * -236638137) {
            if(check <= 501650025) {
               return;
            }

            requested = width;
         } else {
            requested = -236638137 * this.slot;
         }

         int count = requested;
         if(this.useHighDetail) {
            if(check <= 501650025) {
               while(true) {
                  ;
               }
            }

            this.buffer = new SpanFill(count, width, height);
         } else {
            this.fallbackBuffer = new ArrayCache(count, width, height);
         }

      } catch (RuntimeException e) {
         // Wraps any runtime failure with this method's tag so the origin can be traced.
         throw ErrorWrapper.wrap(e, "abs.v(" + ')');
      }
   }

   int[][] getTexels(int row) {
      throw new IllegalStateException();
   }

   /**
    * Child entries stay null until filled; a negative childCount throws
    * NegativeArraySizeException, which is wrapped.
    */
   TextureOperation(int childCount, boolean useHighDetail) {
      try {
         this.useHighDetail = useHighDetail;
         this.children = new TextureOperation[childCount];

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.<init>(" + ')');
      }
   }

   /**
    * A high-detail child yields one row; the same array is returned three times, so writing to one
    * channel changes all three.
    */
   final int[][] sampleQuad(int index, int row, int check) {
      try {
         if(this.children[index].useHighDetail) {
            int[] pixels = this.children[index].fetchPixels(row, (byte)-81);
            return new int[][]{pixels, pixels, pixels};
         } else {
            // A low-detail child returns its fetchRows result unchanged.
            return this.children[index].fetchRows(row, -2092276213);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.c(" + ')');
      }
   }

   void freeBuffer(int check) {
      try {
         if(this.useHighDetail) {
            if(check != -683648413) {
               while(true) {
                  ;
               }
            }

            this.buffer.release((byte)0);
            this.buffer = null;
         } else {
            this.fallbackBuffer.releaseChecked(1594543323);
            this.fallbackBuffer = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.t(" + ')');
      }
   }

   int[][] fetchRows(int row, int check) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.a(" + ')');
      }
   }

   /**
    * Hook run once by decode after all fields; empty by default.
    */
   void prepare(int check) {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.b(" + ')');
      }
   }

   /**
    * Called once per field id from decode; an override must consume exactly that field's bytes, or
    * every later field id is read from the wrong offset.
    */
   void readChild(int field, PacketBuffer packet, int check) {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.q(" + ')');
      }
   }

   final int[][] sampleRows(int index, int row) {
      if(this.children[index].useHighDetail) {
         int[] pixels = this.children[index].fetchPixels(row, (byte)-88);
         return new int[][]{pixels, pixels, pixels};
      } else {
         return this.children[index].fetchRows(row, -2092276213);
      }
   }

   /**
    * -1 is the default when a subclass does not override this.
    */
   int getPriority(int check) {
      try {
         return -1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.u(" + ')');
      }
   }

   int[] fetchColumn(int row) {
      throw new IllegalStateException();
   }

   int[] fetchRow(int row) {
      throw new IllegalStateException();
   }

   void reset() {}

   /**
    * A low-detail child gives only the first array of its fetchRows result.
    */
   final int[] sampleSingle(int index, int row, int check) {
      try {
         if(!this.children[index].useHighDetail) {
            if(check >= 1419166014) {
               throw new IllegalStateException();
            }

            return this.children[index].fetchRows(row, -2092276213)[0];
         } else {
            return this.children[index].fetchPixels(row, (byte)-83);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.f(" + ')');
      }
   }

   void onEnter() {}

   void onExit() {}

   int getStatus(int check) {
      try {
         return -1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.n(" + ')');
      }
   }

   void readBody(int field, PacketBuffer packet) {}

   /**
    * Same choice of source as sampleSingle, without the tag wrapping.
    */
   final int[] sampleTexel(int index, int row) {
      return !this.children[index].useHighDetail?this.children[index].fetchRows(row, -2092276213)[0]:this.children[index].fetchPixels(row, (byte)-39);
   }

   void readHeader(int field, PacketBuffer packet) {}

   int[][] fetchBlock(int row) {
      throw new IllegalStateException();
   }

   /**
    * Same as sampleQuad without wrapping; the three entries share one array when the child is
    * high-detail.
    */
   final int[][] sampleBlock(int index, int row) {
      if(this.children[index].useHighDetail) {
         int[] pixels = this.children[index].fetchPixels(row, (byte)-90);
         return new int[][]{pixels, pixels, pixels};
      } else {
         return this.children[index].fetchRows(row, -2092276213);
      }
   }

   void releaseAll() {
      if(this.useHighDetail) {
         this.buffer.release((byte)0);
         this.buffer = null;
      } else {
         this.fallbackBuffer.releaseChecked(1938904327);
         this.fallbackBuffer = null;
      }
   }

   int getFlag() {
      return -1;
   }

   /**
    * Same count rule as allocate; the other buffer field is left untouched.
    */
   void allocateBuffer(int height, int width) {
      int count = 255 == this.slot * -236638137?width:-236638137 * this.slot;
      if(this.useHighDetail) {
         this.buffer = new SpanFill(count, width, height);
      } else {
         this.fallbackBuffer = new ArrayCache(count, width, height);
      }

   }

   int[] fetchPixels(int row, byte check) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.h(" + ')');
      }
   }

   final int[] sampleSlot(int index, int row) {
      return !this.children[index].useHighDetail?this.children[index].fetchRows(row, -2092276213)[0]:this.children[index].fetchPixels(row, (byte)-87);
   }

   int[] fetchTiles(int row) {
      throw new IllegalStateException();
   }

   final int[][] sampleTiles(int index, int row) {
      if(this.children[index].useHighDetail) {
         int[] pixels = this.children[index].fetchPixels(row, (byte)-116);
         return new int[][]{pixels, pixels, pixels};
      } else {
         return this.children[index].fetchRows(row, -2092276213);
      }
   }

   /**
    * Types 0 to 39 map one-to-one onto subclasses; any other value returns null, so callers must
    * check.
    */
   static TextureOperation createByType(int type) {
      switch(type) {
      case 0:
         return new FillSource();
      case 1:
         return new ColourBlock();
      case 2:
         return new FadeOverlay();
      case 3:
         return new PassthroughCurve();
      case 4:
         return new SynthPatch();
      case 5:
         return new BoxBlurFilter();
      case 6:
         return new ClampedArrayProvider();
      case 7:
         return new CombineFilter();
      case 8:
         return new SplineCurve();
      case 9:
         return new TerrainModelLoader();
      case 10:
         return new MonochromeFilter();
      case 11:
         return new TintTransform();
      case 12:
         return new LfoSynth();
      case 13:
         return new NoiseSource();
      case 14:
         return new EdgeFalloffField();
      case 15:
         return new CellularNoise();
      case 16:
         return new GatedStepOscillator();
      case 17:
         return new HslCycleFilter();
      case 18:
         return new ChannelSplitter();
      case 19:
         return new SampleSynth();
      case 20:
         return new SynthGainVoice();
      case 21:
         return new ColourizeFilter();
      case 22:
         return new InvertFilter();
      case 23:
         return new PathTileMapper();
      case 24:
         return new RangeFilter();
      case 25:
         return new CheckerPattern();
      case 26:
         return new BandGate();
      case 27:
         return new PulseEnvelope();
      case 28:
         return new EchoRenderer();
      case 29:
         return new SceneBlock();
      case 30:
         return new GainOscillator();
      case 31:
         return new MandelbrotField();
      case 32:
         return new LightingFilter();
      case 33:
         return new NormalMapFilter();
      case 34:
         return new ToneSynthesizer();
      case 35:
         return new NormalShadeFilter();
      case 36:
         return new TextureBlock();
      case 37:
         return new SynthFilterVoice();
      case 38:
         return new SeedGenerator();
      case 39:
         return new SpriteFrame();
      default:
         return null;
      }
   }

   /**
    * Same table as createByType; both must change together or the two paths build different
    * sources for one type id.
    */
   static TextureOperation createOfType(int type) {
      switch(type) {
      case 0:
         return new FillSource();
      case 1:
         return new ColourBlock();
      case 2:
         return new FadeOverlay();
      case 3:
         return new PassthroughCurve();
      case 4:
         return new SynthPatch();
      case 5:
         return new BoxBlurFilter();
      case 6:
         return new ClampedArrayProvider();
      case 7:
         return new CombineFilter();
      case 8:
         return new SplineCurve();
      case 9:
         return new TerrainModelLoader();
      case 10:
         return new MonochromeFilter();
      case 11:
         return new TintTransform();
      case 12:
         return new LfoSynth();
      case 13:
         return new NoiseSource();
      case 14:
         return new EdgeFalloffField();
      case 15:
         return new CellularNoise();
      case 16:
         return new GatedStepOscillator();
      case 17:
         return new HslCycleFilter();
      case 18:
         return new ChannelSplitter();
      case 19:
         return new SampleSynth();
      case 20:
         return new SynthGainVoice();
      case 21:
         return new ColourizeFilter();
      case 22:
         return new InvertFilter();
      case 23:
         return new PathTileMapper();
      case 24:
         return new RangeFilter();
      case 25:
         return new CheckerPattern();
      case 26:
         return new BandGate();
      case 27:
         return new PulseEnvelope();
      case 28:
         return new EchoRenderer();
      case 29:
         return new SceneBlock();
      case 30:
         return new GainOscillator();
      case 31:
         return new MandelbrotField();
      case 32:
         return new LightingFilter();
      case 33:
         return new NormalMapFilter();
      case 34:
         return new ToneSynthesizer();
      case 35:
         return new NormalShadeFilter();
      case 36:
         return new TextureBlock();
      case 37:
         return new SynthFilterVoice();
      case 38:
         return new SeedGenerator();
      case 39:
         return new SpriteFrame();
      default:
         return null;
      }
   }

   int[][] fetchCells(int row) {
      throw new IllegalStateException();
   }

   /**
    * Byte order is one skipped byte, the type byte, the slot byte, the field count, then for each
    * field its id byte followed by whatever readChild consumes for it; prepare runs only after
    * every field is read.
    */
   static TextureOperation decode(PacketBuffer packet) {
      packet.readUnsignedByte(1175695210);
      TextureOperation source = EffectManager.createPacketDecoder(packet.readUnsignedByte(1788248801), (byte)-3);
      // Stored scaled by 1068726647 so that reads multiplying by -236638137 recover the slot byte,
      // which is 0 to 255.
      source.slot = packet.readUnsignedByte(-1085747067) * 1068726647;
      int fieldCount = packet.readUnsignedByte(-1738465692);

      for(int i = 0; i < fieldCount; ++i) {
         int field = packet.readUnsignedByte(-1471504265);
         source.readChild(field, packet, -1657523428);
      }

      source.prepare(1355508834);
      return source;
   }

   int getLevel() {
      return -1;
   }

   /**
    * Clears the pending counts, steps npcCycle and applies the update readers, then drops NPCs not
    * stamped this cycle and rebuilds npcNodes; the checks after that throw when packet, table and
    * counts disagree.
    */
   static final void updateClientState(boolean flag, int check) {
      try {
         client.removedNpcCount = 0;
         client.updatedNpcCount = 0;
         client.npcCycle -= 381437259;
         SceneObjectDef.readPlayerUpdates(-49780967);
         Config.updateNpcs(flag, -920488993);
         SpotEffect.decodeEntityUpdates((byte)47);
         int removed = 0;

         int i;
         for(i = 0; i < -1211317691 * client.removedNpcCount; ++i) {
            int id = client.removedNpcIndices[i];
            UiHelpers node = (UiHelpers)client.npcTable.get(id);
            NpcEntity npc = (NpcEntity)node.payload;
            // A stamp that differs from the current cycle means no update touched this NPC, so it
            // is removed.
            if(npc.lastUpdateCycle * -125396643 != client.npcCycle * -532094051) {
               if(check >= -1110591845) {
                  while(true) {
                     ;
                  }
               }

               if(client.menuOpen && ResourceCache.containsModel(id, (byte)-63)) {
                  if(check >= -1110591845) {
                     throw new IllegalStateException();
                  }

                  ResourceCache.reset((byte)1);
               }

               if(npc.definition.hasFrames(-1685684244)) {
                  if(check >= -1110591845) {
                     while(true) {
                        ;
                     }
                  }

                  ArchiveStore2.removeListener(npc, 1558364961);
               }

               // The definition is cleared before the node leaves the table.
               npc.setDefinition(null, (byte)-83);
               node.unlink(-1386782467);
               removed = 1;
            }
         }

         if(removed != 0) {
            if(check >= -1110591845) {
               while(true) {
                  ;
               }
            }

            // The old count is kept so slots freed by the recount can be nulled; with 10 before
            // and 7 after, slots 7 to 9 become null.
            int previousCount = client.npcNodeCount * 1961132655;
            client.npcNodeCount = client.npcTable.countEntriesChecked((byte)-24) * 987307151;
            int position = 0;
            Iterator iterator = client.npcTable.iterator();

            // rebuild the node array from the table
            while(iterator.hasNext()) {
               if(check >= -1110591845) {
                  return;
               }

               UiHelpers node = (UiHelpers)iterator.next();
               // Nodes fill npcNodes from 0 in table iteration order, so positions change after
               // any removal.
               client.npcNodes[position++] = node;
            }

            for(int slotIndex = 1961132655 * client.npcNodeCount; slotIndex < previousCount; ++slotIndex) {
               client.npcNodes[slotIndex] = null;
            }
         }

         // The update must end exactly at the packet length; the message gives the offset, then
         // the length.
         if(client.connection.queuedCount * 1848763153 != client.connection.pool.position * 521316195) {
            throw new RuntimeException(521316195 * client.connection.pool.position + " " + 1848763153 * client.connection.queuedCount);
         }

         // Every listed index must still resolve in the table after removals.
         for(i = 0; i < -1691754509 * client.npcCount; ++i) {
            if(client.npcTable.get(client.npcIndices[i]) == null) {
               if(check >= -1110591845) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException(i + " " + client.npcCount * -1691754509);
            }
         }

         // The rebuilt node count must equal the index count; the message gives their difference.
         if(0 != client.npcNodeCount * 1961132655 - client.npcCount * -1691754509) {
            if(check >= -1110591845) {
               return;
            }

            throw new RuntimeException("" + (1961132655 * client.npcNodeCount - -1691754509 * client.npcCount));
         }

         // Each remaining node must carry the current cycle stamp; the message gives the stale
         // node's index.
         for(i = 0; i < 1961132655 * client.npcNodeCount; ++i) {
            if(check >= -1110591845) {
               return;
            }

            if(client.npcCycle * -532094051 != -125396643 * ((NpcEntity)client.npcNodes[i].payload).lastUpdateCycle) {
               if(check >= -1110591845) {
                  return;
               }

               throw new RuntimeException("" + -1113727003 * ((NpcEntity)client.npcNodes[i].payload).index);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "abs.jz(" + ')');
      }
   }
}
