/*
 * Turns a packet record into a queue of update operations and later applies that queue to a
 * DefinitionGroup. A record starts with two big-endian longs, stored as phase and baseTime. Then
 * comes a run of kind bytes ended by a zero byte; each kind builds one of four Logger subclasses,
 * which reads its own payload from the same buffer and is appended to nodes in stream order.
 * advance runs the queue against a group only when the group's hashKey and stamp match phase and
 * baseTime, then moves the stamp on. The static helpers are separate script and network steps that
 * touch scene, projectile and friend state.
 */
package unnamed;

public class SceneLoader {

   /**
    * Set from the record's second long; advance checks it against the target group's stamp.
    */
   long baseTime;
   static final int KIND_FOURTH = 4;
   /**
    * Decoded operations in the order they appeared in the buffer; advance walks this queue.
    */
   LinkedQueue nodes;
   static final int KIND_FIRST = 1;
   static final int KIND_SECOND = 2;
   /**
    * Set from the record's first long; advance checks it against the target group's hashKey.
    */
   long phase;
   static final int KIND_THIRD = 3;
   static Context cachedDef;

   /**
    * Parses the same layout as decodeBody but lets failures through unwrapped. nodes is not
    * cleared first, so a second call appends after the operations already queued.
    */
   void decodeHeader(PacketBuffer buffer) {
      this.phase = -6622686777300968669L * buffer.readLongBE(1792851393);
      this.baseTime = buffer.readLongBE(2096698806) * -6016665698874613045L;

      Logger op;
      // A zero byte ends the list and any value outside 1..4 throws. Operations decoded before the
      // bad byte stay queued. Example: bytes 1, 3, 0 queue a ProfileOption and then an
      // ImageTagNode.
      for(int kind = buffer.readUnsignedByte(1327521107); kind != 0; kind = buffer.readUnsignedByte(343743442)) {
         if(kind == 1) {
            op = new ProfileOption(this);
         } else if(4 == kind) {
            op = new RectFillFast(this);
         } else if(kind == 3) {
            op = new ImageTagNode(this);
         } else {
            if(2 != kind) {
               throw new RuntimeException("");
            }

            op = new TimerReset(this);
         }

         // The operation reads its payload before the next kind byte is read, which leaves the
         // buffer positioned at that byte.
         op.applyUpdate(buffer, 1241679918);
         this.nodes.linkLast(op, (byte)-40);
      }

   }

   /**
    * Same parsing as decodeHeader, with the same append-only effect on nodes.
    */
   void decodeState(PacketBuffer buffer) {
      this.phase = -6622686777300968669L * buffer.readLongBE(2081999934);
      this.baseTime = buffer.readLongBE(1171300687) * -6016665698874613045L;

      Logger op;
      for(int kind = buffer.readUnsignedByte(-20685668); kind != 0; kind = buffer.readUnsignedByte(-1169209373)) {
         if(kind == 1) {
            op = new ProfileOption(this);
         } else if(4 == kind) {
            op = new RectFillFast(this);
         } else if(kind == 3) {
            op = new ImageTagNode(this);
         } else {
            if(2 != kind) {
               throw new RuntimeException("");
            }

            op = new TimerReset(this);
         }

         op.applyUpdate(buffer, -592418156);
         this.nodes.linkLast(op, (byte)-93);
      }

   }

   /**
    * Requires the group to match this loader on both keys; any mismatch ends in the wrapped
    * RuntimeException. On success each queued operation gets processInput with the group, and the
    * group's stamp is moved on.
    */
   public void advance(DefinitionGroup list, byte guard) {
      try {
         if(8711830222053797003L * this.phase == -7065064438028054581L * list.hashKey) {
            if(guard == 0) {
               return;
            }

            // Both sides are compared in scaled form, so phase and baseTime must keep the scaling
            // applied when they were decoded.
            if(list.stamp * 6528416059915179529L == this.baseTime * -8808718237822111005L) {
               Logger op = (Logger)this.nodes.lastNodeOrNull(-590333560);

               while(null != op) {
                  if(guard == 0) {
                     return;
                  }

                  op.processInput(list, (byte)0);
                  op = (Logger)this.nodes.nextFromCursorCheck(-1480309668);
               }

               // The stamp multiplier in the check above is odd, so the new stamp can no longer
               // match the unchanged baseTime. A second advance of this loader on the same group
               // therefore fails.
               list.stamp += -654229668175194055L;
               return;
            }
         }

         // Reached when either key check fails.
         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.t(" + ')');
      }
   }

   public SceneLoader(PacketBuffer buffer) {
      try {
         this.baseTime = 6016665698874613045L;
         // Must exist before decodeBody, which appends to it.
         this.nodes = new LinkedQueue();
         // Overwrites the baseTime seeded just above with the value read from the buffer.
         this.decodeBody(buffer, -1995079343);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.<init>(" + ')');
      }
   }

   /**
    * Used by the constructor. Any failure from reading or from an operation's applyUpdate is
    * wrapped with this method's tag.
    */
   void decodeBody(PacketBuffer buffer, int guard) {
      try {
         this.phase = -6622686777300968669L * buffer.readLongBE(1979415404);
         this.baseTime = buffer.readLongBE(2081787469) * -6016665698874613045L;

         Logger op;
         for(int kind = buffer.readUnsignedByte(-925470893); kind != 0; kind = buffer.readUnsignedByte(1363417284)) {
            if(kind == 1) {
               if(guard >= 65536) {
                  throw new IllegalStateException();
               }

               op = new ProfileOption(this);
            } else if(4 == kind) {
               if(guard >= 65536) {
                  while(true) {
                  }
               }

               op = new RectFillFast(this);
            } else if(kind == 3) {
               if(guard >= 65536) {
                  throw new IllegalStateException();
               }

               op = new ImageTagNode(this);
            } else {
               if(2 != kind) {
                  throw new RuntimeException("");
               }

               if(guard >= 65536) {
                  throw new IllegalStateException();
               }

               op = new TimerReset(this);
            }

            op.applyUpdate(buffer, -461398219);
            this.nodes.linkLast(op, (byte)-14);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.v(" + ')');
      }
   }

   /**
    * Scans the EffectManager queue up to queueSize and passes each entry of type 3 to
    * EffectManager.removeProjectile.
    */
   public static void tickAll(byte guard) {
      try {
         for(int i = 0; i < 577008311 * EffectManager.queueSize; ++i) {
            if(guard != 1) {
               throw new IllegalStateException();
            }

            Projectile entry = EffectManager.queue[i];
            if(entry.type == 3) {
               if(guard != 1) {
                  return;
               }

               EffectManager.removeProjectile(entry);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.r(" + ')');
      }
   }

   /**
    * Chooses which queue supplies the scene object and its owner.
    */
   static final void pushSceneLayer(ScriptState state, int guard) {
      try {
         Location location;
         // A ready state reads from secondaryQueue; otherwise primaryQueue is used.
         if(state.ready) {
            if(guard <= -16711936) {
               throw new IllegalStateException();
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         PlayerSync.loadSceneObject(location.currentEntry, location.owner, state, -311053207);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.is(" + ')');
      }
   }

   /**
    * Resets the viewport to the full size of the active context, then pushes the layout width and
    * the layout height.
    */
   static final void pushClientCounters(ScriptState state, int guard) {
      try {
         OggMediaDemuxer.setViewport(0, 0, 205431843 * client.activeContext.width, 289857179 * client.activeContext.height, false, 1869222613);
         // The height pushed next ends up above this width on the stack.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -162181051 * client.layoutWidth;
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1903418049 * client.layoutHeight;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.ala(" + ')');
      }
   }

   /**
    * Sends a friend-status packet for one member of the chosen group. It does nothing when the
    * group is null, the index is outside 0..count-1, or the member's flags are not -1.
    */
   public static final void sendFriendStatus(boolean primary, int index, byte guard) {
      try {
         // primary selects the clan channel group; otherwise the scene data group is used.
         DefinitionGroup list = primary?SceneTables.clanChannel:SceneTables.sceneData;
         if(null != list) {
            if(guard <= 7) {
               return;
            }

            if(index >= 0) {
               if(index < list.count * -135358713) {
                  TextHelper member = list.entries[index];
                  if(-1 != member.flags) {
                     return;
                  }

                  String text = member.text;
                  ActionHandler handler = ActionQueue.selectClientSlot((byte)-92);
                  NetRequest request = NetFactory.createWidget(NetOpcodes.type29, handler.handler, -1010933151);
                  // The size byte covers the one-byte primary flag, the two-byte index and the
                  // encoded string, written in that order below.
                  request.buffer.writeByteRaw(3 + TextFormatter.measureString(text, 1306608478), -1908845499);
                  BitBuffer buffer = request.buffer;
                  int value;
                  if(primary) {
                     if(guard <= 7) {
                        while(true) {
                        }
                     }

                     value = 1;
                  } else {
                     value = 0;
                  }

                  // 1 for the clan channel group, 0 for the scene data group.
                  buffer.writeByteRaw(value, 1749004908);
                  request.buffer.writeShortBE(index, (byte) -117);
                  request.buffer.writeCStringChecked(text, (byte)6);
                  handler.queuePacket(request, -1851396043);
                  return;
               }

               if(guard <= 7) {
                  while(true) {
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fs.ld(" + ')');
      }
   }
}
