/*
 * Reports loading progress for one source as a percentage by asking the shared provider in
 * ProviderRegistry, and also holds static helpers for the script int stack, key/value sorting and
 * building NPC right-click menu entries. Each progress getter follows the same latch: while loaded
 * is false it calls progressFor with source and returns any reply from 0 to 100 unchanged. Any
 * other reply sets loaded, and from then on every getter reports 100 without calling the provider.
 * The slot-kind getters take no state and answer kindC. The NPC menu routine resolves the entity's
 * definition, builds a coloured label and passes each entry to MenuBuilder.addOption.
 */
package unnamed;

// Target source that reads progress values from a source
public class ProgressCalc implements TargetSource {

   /**
    * Key passed to the provider on every progress query; it is fixed at construction.
    */
   final String source;
   /**
    * Latch that starts false and is set once the provider returns a value outside 0..100; nothing
    * in this class clears it again.
    */
   boolean loaded;

   static Sprite cache;
   static long lastRefresh;
   public static long refreshInterval;
   /** The server's time sent in the login reply (TextUtil3; pair 6617541125674039181 / -6793916201357335739); refreshInterval is taken from it. */
   static long lastTickTime;

   static boolean initialised;

   /**
    * Only stores the source; because loaded starts false, the first getter call goes to the
    * provider.
    */
   ProgressCalc(String source) {
      try {
         this.source = source;
      } catch (RuntimeException e) {
         // Runtime failures are rethrown through ErrorWrapper with a short method tag, so the
         // method they came from can be traced.
         throw ErrorWrapper.wrap(e, "jn.<init>(" + ')');
      }
   }

   /**
    * Uses the same latch as getSize, but a progress value or 100 is returned only when check is
    * below -975291455.
    */
   @Override
   public int getAt(int check) {
      try {
         if(this.loaded) {
            if(check >= -975291455) {
               while(true) {
               }
            }

            return 100;
         }

         // Worked example: a reply of 42 is returned as it is, while -1 or 150 falls through to
         // set loaded and report 100.
         int progress = ProviderRegistry.provider.progressFor(this.source, -626007815);
         if(progress >= 0) {
            if(check >= -975291455) {
               while(true) {
               }
            }

            if(progress <= 100) {
               if(check >= -975291455) {
                  throw new IllegalStateException();
               }

               return progress;
            }
         }

         // A negative reply or one above 100 ends progress tracking for this source.
         this.loaded = true;
         return 100;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.v(" + ')');
      }
   }

   /**
    * The check byte is ignored, and the latch is read without querying the provider.
    */
   boolean isLoaded(byte check) {
      try {
         return this.loaded;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.b(" + ')');
      }
   }

   @Override
   public SlotKind getByMode(byte check) {
      try {
         return SlotKind.kindC;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.t(" + ')');
      }
   }

   /**
    * The result is the progress percentage and not a dimension: a provider reply from 0 to 100
    * passes through, and anything else sets loaded and yields 100.
    */
   @Override
   public int getSize() {
      if(this.loaded) {
         return 100;
      } else {
         int progress = ProviderRegistry.provider.progressFor(this.source, -618547280);
         if(progress >= 0 && progress <= 100) {
            return progress;
         } else {
            this.loaded = true;
            return 100;
         }
      }
   }

   /**
    * Same progress latch as getSize; only the constant passed to progressFor differs.
    */
   @Override
   public int getHeight() {
      if(this.loaded) {
         return 100;
      } else {
         int progress = ProviderRegistry.provider.progressFor(this.source, 455014091);
         if(progress >= 0 && progress <= 100) {
            return progress;
         } else {
            this.loaded = true;
            return 100;
         }
      }
   }

   /**
    * Same progress latch as getSize; only the constant passed to progressFor differs.
    */
   @Override
   public int getWidth() {
      if(this.loaded) {
         return 100;
      } else {
         int progress = ProviderRegistry.provider.progressFor(this.source, -1745596750);
         if(progress >= 0 && progress <= 100) {
            return progress;
         } else {
            this.loaded = true;
            return 100;
         }
      }
   }

   /**
    * Same as isLoaded without the unused argument.
    */
   boolean hasLoaded() {
      return this.loaded;
   }

   /**
    * Same progress latch as getSize; only the constant passed to progressFor differs.
    */
   @Override
   public int getCount() {
      if(this.loaded) {
         return 100;
      } else {
         int progress = ProviderRegistry.provider.progressFor(this.source, 2135406010);
         if(progress >= 0 && progress <= 100) {
            return progress;
         } else {
            this.loaded = true;
            return 100;
         }
      }
   }

   @Override
   public SlotKind getPrimary() {
      return SlotKind.kindC;
   }

   @Override
   public SlotKind getFallback() {
      return SlotKind.kindC;
   }

   /**
    * Moves stackTop by a fixed step and writes the camera yaw into the slot just below the new
    * scaled top. The cast to int binds before the shift, so a yaw of 1024 is stored as 128.
    */
   static final void pushIntShifted(ScriptState state, int check) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int)client.cameraYaw >> 3;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.agf(" + ')');
      }
   }

   /**
    * Sorts the full key range 0 to keys.length - 1 in place and carries values along, so values
    * must be at least as long as keys to stay paired. An empty keys array passes the range 0 to
    * -1. The check byte is not used.
    */
   public static void sortPairs(long[] keys, int[] values, byte check) {
      try {
         SortedState.sortByKey(keys, values, 0, keys.length - 1, 1396704285);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.a(" + ')');
      }
   }

   /**
    * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, then applies that
    * location's currentEntry and owner to the script state. In the ready case, a check of
    * -2092276213 or lower returns before anything is applied.
    */
   static final void runCallbackFw(ScriptState state, int check) {
      try {
         Location location;
         if(state.ready) {
            if(check <= -2092276213) {
               return;
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         Location target = location;
         ScriptOpcodes3.applyStackValues(target.currentEntry, target.owner, state, (byte)-67);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.fw(" + ')');
      }
   }

   static final void runCallbackFo(ScriptState state, byte check) {
      try {
         // Pops one packed id by moving stackTop in the opposite direction to pushIntShifted.
         int packedId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // The whole id is used for the entity lookup and its upper 16 bits pick the spriteCache
         // slot; for example, 0x00050003 selects slot 5.
         Symbol.loadValueField(OperandDecoder.lookupEntity(packedId, (byte)1), Globals.spriteCache[packedId >> 16], state, -1833434557);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.fo(" + ')');
      }
   }

   /**
    * Adds the menu entries for one NPC: first an optional entry for using the current selection on
    * it, then one entry per non-null action string. Callers pass check as 1, and other values turn
    * control away before entries are added. When hideActions is true, neither kind of entry is
    * added.
    */
   static void addNpcOptions(NpcEntity entity, boolean hideActions, byte check) {
      try {
         // Menu limit: nothing is added once the menu entry count, scaled by its constant, reaches
         // 401.
         if(987782011 * client.menuEntryCount >= 401) {
            if(check != 1) {
               return;
            }

            return;
         }

         ModelDefinition definition = entity.definition;
         String label = entity.displayName;
         // A definition with frameIds is replaced by the sub-definition resolved from the current
         // varps. A null result means the NPC gets no entries, and otherwise the sub-definition's
         // name replaces the display name.
         if(definition.frameIds != null) {
            if(check != 1) {
               throw new IllegalStateException();
            }

            definition = definition.resolveSubModel(VarpStore.varps, -1781497805);
            if(definition == null) {
               if(check != 1) {
                  return;
               }

               return;
            }

            label = definition.name;
         }

         // Definitions whose animatable flag is false add no entries at all.
         if(!definition.animatable) {
            return;
         }

         // A nonzero heightValue adds a suffix to the label. The suffix holds a colour that
         // colorForDelta derives from that value and the shared stat, the open and close label
         // strings, the level label chosen by gameMode, and the value itself.
         if(-1368890749 * entity.heightValue != 0) {
            if(check != 1) {
               return;
            }

            String levelText;
            if(client.gameMode == StateConstants.PRIMARY_MODE) {
               levelText = Localization.primaryLevelLabel.get(Logger.LABEL, 234350185);
            } else {
               levelText = Localization.secondaryLevelLabel.get(Logger.LABEL, -393981801);
            }

            label = label + MathUtil.colorForDelta(-1368890749 * entity.heightValue, 617490461 * ObjectDefinition5.sharedStore.stat, (byte)119) + PacketReader.labelOpen + levelText + entity.heightValue * -1368890749 + PacketReader.labelClose;
         }

         // This labelled block lets a matching parameter skip only the selection entry, while the
         // action entries below are still added.
         selection: {
            if(client.selectionActive) {
               if(check != 1) {
                  while(true) {
                  }
               }

               if(!hideActions) {
                  ScriptValue selected;
                  if(-1282508187 * client.selectedId != -1) {
                     if(check != 1) {
                        while(true) {
                        }
                     }

                     selected = SocketStream.keyStore.loadEntry(-1282508187 * client.selectedId, (byte)-42);
                  } else {
                     selected = null;
                  }

                  // The selection entry is offered only when bit 1 of the scaled instanceCount is
                  // set; for example, 6 passes and 4 does not.
                  if((SynthVoice.instanceCount * -1397516451 & 2) != 0) {
                     if(check != 1) {
                        return;
                     }

                     if(null != selected) {
                        // Skip the option when the definition's parameter keeps its default
                        if(definition.getParamIntOr(-1282508187 * client.selectedId, selected.index * -433299065, (byte)4) == -433299065 * selected.index) {
                           break selection;
                        }

                        if(check != 1) {
                           return;
                        }
                     }

                     // The verb and name come from the current selection, followed by the
                     // separator and the coloured NPC label. The entry uses opcode 8 and passes
                     // the entity index both as the identifier and as the later id argument.
                     MenuBuilder.addOption(client.targetVerb, client.targetName + " " + PacketReader.targetSeparator + " " + Widget3D.colorTag(16776960, (byte)16) + label, ScriptOps6.poolSize * 1040473211, 8, -1, -1113727003 * entity.index, 0, 0, true, false, -1113727003 * entity.index, false, (byte)13);
                  }
               }
            }
         }

         // Action strings come from textureNames and are rewritten by prefixLines when
         // prefixActions is set; a null array adds no action entries.
         if(!hideActions) {
            String[] actions = definition.textureNames;
            if(client.prefixActions) {
               actions = LinkedNode3.prefixLines(actions, -615182679);
            }

            if(actions != null) {
               if(check != 1) {
                  while(true) {
                  }
               }

               // Actions are visited from the highest index down to 0, and null slots are skipped.
               for(int index = actions.length - 1; index >= 0; --index) {
                  if(actions[index] != null) {
                     // For a nonzero defaultLayer, the primary and secondary actions are left out
                     // here. When defaultLayer is 1, the second loop below adds them.
                     if(definition.defaultLayer != 0) {
                        if(actions[index].equalsIgnoreCase(Localization.primaryAction.get(Logger.LABEL, 1063081941))) {
                           continue;
                        }

                        if(check != 1) {
                           return;
                        }

                        if(actions[index].equalsIgnoreCase(Localization.secondaryAction.get(Logger.LABEL, 707627257))) {
                           continue;
                        }

                        if(check != 1) {
                           while(true) {
                           }
                        }
                     }

                     // Each index maps to an opcode: 0 gives 9, 1 gives 10, 2 gives 11, 3 gives
                     // 12, 4 gives 13 and 5 gives 1003. Any higher index keeps opcode 0.
                     int opcode = 0;
                     int defaultValue = client.defaultOptionValue * 1871781073;
                     if(index == 0) {
                        if(check != 1) {
                           return;
                        }

                        opcode = 9;
                     }

                     if(index == 1) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        opcode = 10;
                     }

                     if(2 == index) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        opcode = 11;
                     }

                     if(index == 3) {
                        if(check != 1) {
                           throw new IllegalStateException();
                        }

                        opcode = 12;
                     }

                     if(4 == index) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        opcode = 13;
                     }

                     if(5 == index) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        opcode = 1003;
                     }

                     // A group slot other than -1 overrides the client-wide default value for this
                     // entry.
                     int slotValue = definition.getGroupSlot(index, 2045475100);
                     if(slotValue != -1) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        defaultValue = slotValue;
                     }

                     String action = actions[index];
                     String target = Widget3D.colorTag(16776960, (byte)16) + label;
                     int value;
                     // The primary action always takes its value from lightFalloff and ignores any
                     // slot override; for example, if index 2 holds the primary label, the entry
                     // gets opcode 11 with the lightFalloff value.
                     if(actions[index].equalsIgnoreCase(Localization.primaryAction.get(Logger.LABEL, 1979583127))) {
                        if(check != 1) {
                           while(true) {
                           }
                        }

                        value = definition.lightFalloff * 969598291;
                     } else {
                        value = defaultValue;
                     }

                     MenuBuilder.addOption(action, target, value, opcode, -1, -1113727003 * entity.index, 0, 0, true, false, -1113727003 * entity.index, false, (byte)13);
                  }
               }

               // Second pass, only for defaultLayer 1: it adds, in ascending index order, just the
               // primary and secondary actions that the first pass skipped.
               if(1 == definition.defaultLayer) {
                  if(check != 1) {
                     while(true) {
                     }
                  }

                  for(int index = 0; index < actions.length; ++index) {
                     if(check != 1) {
                        throw new IllegalStateException();
                     }

                     if(actions[index] != null) {
                        if(check != 1) {
                           throw new IllegalStateException();
                        }

                        if(!actions[index].equalsIgnoreCase(Localization.primaryAction.get(Logger.LABEL, 1784049181))) {
                           if(check != 1) {
                              return;
                           }

                           if(!actions[index].equalsIgnoreCase(Localization.secondaryAction.get(Logger.LABEL, 540149312))) {
                              continue;
                           }

                           if(check != 1) {
                              while(true) {
                              }
                           }
                        }

                        int bonus = 0;
                        // When the NPC's height value exceeds the shared stat, the opcode is
                        // raised by 2000, so index 0 gives 2009 and index 5 gives 3003. Opcode 0,
                        // for an index above 5, is never raised, because the bonus is added only
                        // to nonzero opcodes.
                        if(entity.heightValue * -1368890749 > 617490461 * ObjectDefinition5.sharedStore.stat) {
                           if(check != 1) {
                              return;
                           }

                           bonus = 2000;
                        }

                        short opcode = 0;
                        int defaultValue = client.defaultOptionValue * 1871781073;
                        if(0 == index) {
                           if(check != 1) {
                              throw new IllegalStateException();
                           }

                           opcode = 9;
                        }

                        if(index == 1) {
                           if(check != 1) {
                              while(true) {
                              }
                           }

                           opcode = 10;
                        }

                        if(index == 2) {
                           opcode = 11;
                        }

                        if(3 == index) {
                           if(check != 1) {
                              throw new IllegalStateException();
                           }

                           opcode = 12;
                        }

                        if(4 == index) {
                           opcode = 13;
                        }

                        if(index == 5) {
                           if(check != 1) {
                              return;
                           }

                           opcode = 1003;
                        }

                        if(0 != opcode) {
                           if(check != 1) {
                              throw new IllegalStateException();
                           }

                           opcode += bonus;
                        }

                        int slotValue = definition.getGroupSlot(index, -1830785477);
                        if(-1 != slotValue) {
                           if(check != 1) {
                              throw new IllegalStateException();
                           }

                           defaultValue = slotValue;
                        }

                        String action = actions[index];
                        String target = Widget3D.colorTag(16776960, (byte)16) + label;
                        int value;
                        if(actions[index].equalsIgnoreCase(Localization.primaryAction.get(Logger.LABEL, -36568969))) {
                           if(check != 1) {
                              return;
                           }

                           value = 969598291 * definition.lightFalloff;
                        } else {
                           value = defaultValue;
                        }

                        // Same argument layout as in the first pass; only the opcode may carry the
                        // bonus.
                        MenuBuilder.addOption(action, target, value, opcode, -1, -1113727003 * entity.index, 0, 0, true, false, entity.index * -1113727003, false, (byte)13);
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jn.bd(" + ')');
      }
   }
}
