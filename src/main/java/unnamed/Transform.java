/*
 * Holds transform values (two float scales, an angle, two offsets and an index) and copies them
 * between instances, alongside static helpers for scripts, scene entities and packet decoding. Int
 * fields are kept multiplied by constants. The constructors apply one factor, the copy-producing
 * methods apply another before calling the constructor, and the in-place copy methods move the
 * stored forms across unchanged. Only six fields take part in copying; tickCount, bufferSize,
 * lifeTime, priority and alpha are never copied. The static methods use no instance fields.
 */
package unnamed;

public class Transform {
   /**
    * Both scales start at 1.0, so a Transform built with only an index has unit scales and zero
    * for every other field.
    */
   float scaleX = 1.0F;
   int tickCount;
   int offsetZ;
   int bufferSize;
   int offsetY;
   int index;
   int lifeTime;
   float scaleY = 1.0F;
   int priority;
   int angle;
   float alpha;

   void copyFrom(Transform other, int guard) {
      try {
         this.scaleX = other.scaleX;
         this.scaleY = other.scaleY;
         // Multiplying by 1 leaves the stored form as it is, so the target ends up with exactly
         // the source's stored values.
         this.angle = 1 * other.angle;
         this.offsetY = 1 * other.offsetY;
         this.index = other.index * 1;
         this.offsetZ = 1 * other.offsetZ;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.t(" + ')');
      }
   }

   Transform copyWithIndex(int guard) {
      try {
         // The new object gets only the six copied fields; its other fields start from their
         // declared defaults, not from this object. The guard is ignored.
         return new Transform(-251703289 * this.index, this.scaleX, this.scaleY, this.angle * 1827689839, this.offsetY * -1708441545, this.offsetZ * 110264697);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.v(" + ')');
      }
   }

   Transform duplicate() {
      return new Transform(this.index * -251703289, this.scaleX, this.scaleY, this.angle * 1827689839, this.offsetY * -1708441545, this.offsetZ * 110264697);
   }

   void assign(Transform other) {
      this.scaleX = other.scaleX;
      this.scaleY = other.scaleY;
      this.angle = 1 * other.angle;
      this.offsetY = 1 * other.offsetY;
      this.index = other.index * 1;
      this.offsetZ = 1 * other.offsetZ;
   }

   void setFrom(Transform other) {
      this.scaleX = other.scaleX;
      this.scaleY = other.scaleY;
      this.angle = 1 * other.angle;
      this.offsetY = 1 * other.offsetY;
      this.index = other.index * 1;
      this.offsetZ = 1 * other.offsetZ;
   }

   void overwrite(Transform other) {
      this.scaleX = other.scaleX;
      this.scaleY = other.scaleY;
      this.angle = 1 * other.angle;
      this.offsetY = 1 * other.offsetY;
      this.index = other.index * 1;
      this.offsetZ = 1 * other.offsetZ;
   }

   Transform snapshot() {
      return new Transform(-251703289 * this.index, this.scaleX, this.scaleY, this.angle * 1827689839, this.offsetY * -1708441545, this.offsetZ * 110264697);
   }

   Transform copy() {
      return new Transform(-251703289 * this.index, this.scaleX, this.scaleY, this.angle * 1827689839, this.offsetY * -1708441545, this.offsetZ * 110264697);
   }

   Transform(int index) {
      this.index = 837492151 * index;
   }

   /**
    * Each int argument is stored times its own constant, so reading a field directly does not give
    * back the argument.
    */
   Transform(int index, float scaleX, float scaleY, int angle, int offsetY, int offsetZ) {
      this.index = 837492151 * index;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.angle = angle * 1866901903;
      this.offsetY = offsetY * -1410828921;
      this.offsetZ = offsetZ * 154998985;
   }

   public static void setKeyProvider(StorageBackend backend, byte guard) {
      try {
         // Replaces the static SceneObjectDef.loader, so the change is seen by every later reader
         // of that field, not just by one caller.
         SceneObjectDef.loader = backend;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.v(" + ')');
      }
   }

   static final void runScriptCommand(ScriptState state, short guard) {
      try {
         Location selected;
         // A ready state sends from secondaryQueue, and any other state from primaryQueue; the
         // chosen location's currentEntry and owner go to OperationCode.sendScriptBytes together
         // with the state.
         if(state.ready) {
            if(guard == 16383) {
               throw new IllegalStateException();
            }

            selected = state.secondaryQueue;
         } else {
            selected = state.primaryQueue;
         }

         Location location = selected;
         OperationCode.sendScriptBytes(location.currentEntry, location.owner, state, -600738384);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.kr(" + ')');
      }
   }

   static final void openOrCreateCacheEntry(ScriptState state, byte guard) {
      try {
         state.stackTop -= 1400171334;
         // Two adjacent slots are read after a single stackTop adjustment: the key at the lower
         // slot and the flag at the next, where only the value 1 counts as true.
         int key = state.intStack[state.stackTop * -2092276213];
         boolean create = 1 == state.intStack[1 + state.stackTop * -2092276213];
         // Outcomes when the guard is 9: with no cache nothing happens. An existing entry with
         // create false is unlinked, and an existing entry with create true is kept. A missing key
         // with create true gets a new empty LinkedNode, and a missing key with create false does
         // nothing.
         if(null != Viewport.animCache) {
            if(guard != 9) {
               return;
            }

            LinkedNode existing = Viewport.animCache.get(key);
            if(existing != null) {
               if(guard != 9) {
                  return;
               }

               if(!create) {
                  existing.unlink(-1618593924);
                  return;
               }
            }

            if(null == existing) {
               if(guard != 9) {
                  return;
               }

               if(create) {
                  if(guard != 9) {
                     return;
                  }

                  LinkedNode created = new LinkedNode();
                  Viewport.animCache.put(created, key);
               }
            }
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.aex(" + ')');
      }
   }

   public static void toggleByIndex(int key, byte guard) {
      try {
         IndexedEntry entry = (IndexedEntry) EntryRegistry.entryTable.get(key);
         if(null != entry) {
            if(guard != 16) {
               return;
            }

            // An unknown key does nothing; otherwise dirty flips and the new value goes to
            // owner.setPaused, so the two always move together.
            entry.dirty = !entry.dirty;
            entry.owner.setPaused(entry.dirty, (byte) -83);
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.t(" + ')');
      }
   }

   static ShadedTile readDescriptor(PacketBuffer buffer, int guard) {
      try {
         // Java evaluates arguments left to right, so the four signed shorts, the medium and the
         // unsigned byte are read from the stream in exactly the order the ShadedTile constructor
         // takes them.
         return new ShadedTile(buffer.readSignedShort((byte) -22), buffer.readSignedShort((byte) -90), buffer.readSignedShort((byte) -125), buffer.readSignedShort((byte) -19), buffer.readMedium(265202720), buffer.readUnsignedByte(1170027786));
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.b(" + ')');
      }
   }

   // Angles use 16384 units per full turn, hence the 16384 / (2 * PI) factor and the 16383 mask.
   static final int turnTowardTarget(ActorBase entity, byte guard) {
      try {
         // A zero restDelay returns 0 at once, with no turning and no updateMotion call.
         if(0 == 1131237015 * entity.restDelay) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            return 0;
         } else {
            // A targetIndex of -1 skips the target lookup; a missing NPC node also leaves target
            // null and skips turning.
            if(-1 != 2119686143 * entity.targetIndex) {
               ActorBase target = null;
               // Indices below 32768 look up npcTable. Higher ones index players after
               // subtracting 32768, so 32770 selects slot 2.
               if(2119686143 * entity.targetIndex < 32768) {
                  if(guard >= 0) {
                     throw new IllegalStateException();
                  }

                  UiHelpers node = (UiHelpers) client.npcTable.get(entity.targetIndex * 2119686143);
                  if(node != null) {
                     if(guard >= 0) {
                        throw new IllegalStateException();
                     }

                     target = (ActorBase) node.payload;
                  }
               } else if(entity.targetIndex * 2119686143 >= 32768) {
                  if(guard >= 0) {
                     throw new IllegalStateException();
                  }

                  target = client.players[entity.targetIndex * 2119686143 - 32768];
               }

               if(null != target) {
                  if(guard >= 0) {
                     while(true) {
                     }
                  }

                  // Only the X and Z parts of the position difference set the heading. When both
                  // are zero no turn is made; otherwise atan2(deltaX, deltaZ) is scaled into
                  // 0..16383. For example, deltaX 5 and deltaZ 0 give PI/2 and 4096, while deltaX
                  // 0 and deltaZ 5 give 0.
                  Vector3 delta = Vector3.difference(entity.getSnapshot().stateB, target.getSnapshot().stateB);
                  int deltaX = (int) delta.posX;
                  int deltaZ = (int) delta.posZ;
                  if(deltaX == 0) {
                     if(guard >= 0) {
                        throw new IllegalStateException();
                     }

                     if(deltaZ != 0) {
                        if(guard >= 0) {
                           throw new IllegalStateException();
                        }

                        entity.turnTowards((int) (Math.atan2((double) deltaX, (double) deltaZ) * 2607.5945876176133) & 16383, (byte) 8);
                     }
                  } else {
                     entity.turnTowards((int) (Math.atan2((double) deltaX, (double) deltaZ) * 2607.5945876176133) & 16383, (byte) 8);
                  }
               }
            }

            // A ResourceEntry whose faceAngle is not -1 turns to that stored angle when pathLength
            // is zero, or when the path is non-empty but boostSteps is positive. After turning,
            // faceAngle is overwritten with a fixed stored value.
            if(entity instanceof ResourceEntry) {
               if(guard >= 0) {
                  throw new IllegalStateException();
               }

               ResourceEntry resource = (ResourceEntry) entity;
               if(resource.faceAngle * -2060819643 != -1) {
                  if(guard >= 0) {
                     while(true) {
                     }
                  }

                  if(0 != resource.pathLength * -1725367439) {
                     if(guard >= 0) {
                        throw new IllegalStateException();
                     }

                     if(resource.boostSteps * 199840589 > 0) {
                        if(guard >= 0) {
                           throw new IllegalStateException();
                        }

                        resource.turnTowards(-2060819643 * resource.faceAngle, (byte) 8);
                        resource.faceAngle = -2055059341;
                     }
                  } else {
                     resource.turnTowards(-2060819643 * resource.faceAngle, (byte) 8);
                     resource.faceAngle = -2055059341;
                  }
               }
            } else if(entity instanceof NpcEntity) {
               if(guard >= 0) {
                  while(true) {
                  }
               }

               NpcEntity npc = (NpcEntity) entity;
               // When stateFlag is not -1, an NPC still on a path without positive boostSteps
               // returns through updateMotion at once. Otherwise it turns toward the point built
               // from stateFlag, queuedIndex and the scene base, and stateFlag is then
               // overwritten.
               if(-1 != -1100893547 * npc.stateFlag) {
                  if(guard >= 0) {
                     while(true) {
                     }
                  }

                  if(-1725367439 * npc.pathLength != 0) {
                     if(guard >= 0) {
                        throw new IllegalStateException();
                     }

                     if(npc.boostSteps * 199840589 <= 0) {
                        return entity.updateMotion(356684936);
                     }

                     if(guard >= 0) {
                        throw new IllegalStateException();
                     }
                  }

                  Vector3 position = npc.getSnapshot().stateB;
                  PackedPosition base = client.scene.getBase((byte) 1);
                  int deltaX = (int) position.posX - (npc.stateFlag * 1639093504 - base.x * -902005504 - -902005504 * base.x);
                  int deltaZ = (int) position.posZ - (npc.queuedIndex * 1191062272 - -103783680 * base.y - base.y * -103783680);
                  // Same zero check as above: an NPC already at the computed point keeps its
                  // heading, but stateFlag is still overwritten.
                  if(0 == deltaX) {
                     if(guard >= 0) {
                        while(true) {
                        }
                     }

                     if(deltaZ != 0) {
                        npc.turnTowards((int) (Math.atan2((double) deltaX, (double) deltaZ) * 2607.5945876176133) & 16383, (byte) 8);
                     }
                  } else {
                     npc.turnTowards((int) (Math.atan2((double) deltaX, (double) deltaZ) * 2607.5945876176133) & 16383, (byte) 8);
                  }

                  npc.stateFlag = 1627354947;
               }
            }

            // Every path that gets past the rest check and does not return early ends in
            // updateMotion, whose result is the method's answer.
            return entity.updateMotion(356684936);
         }
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "ah.hp(" + ')');
      }
   }
}
