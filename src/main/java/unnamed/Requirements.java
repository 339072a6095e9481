/*
 * Holds one requirement definition decoded from a PacketBuffer and tests whether a player's
 * variables and stats satisfy it. readAllOpcodes, readOpcodesA and readOpcodesB read opcode bytes
 * until a 0 and pass each one to decodeOpcode. decodeOpcode fills the level, stat, condition,
 * ranged-variable and threshold arrays, plus an optional keyed parameter table. The meets* methods
 * test those arrays against an IntTransform and a stats array, returning false at the first
 * failure, while the single-index check* methods test one entry. Static helpers for script stacks,
 * slot refresh, minimap markers and a cache flush live in the same class.
 */
package unnamed;

import java.util.Arrays;

public class Requirements {
   /**
    * Set by opcode 15 as the read short times a constant; every level check multiplies it by
    * another constant before comparing it with conditionTable.getCurrentLevel, so both
    * multiplications must stay paired.
    */
   public int requiredLevel;
   public int rank;
   /**
    * Parallel to varbitIds and lowerBounds: opcode 18 allocates all three with the same count, so
    * index i of each describes one inclusive range.
    */
   int[] upperBounds;
   public int minStat;
   /**
    * Only opcode 8 sets this to true, and that opcode carries no payload; the constructor starts
    * it false.
    */
   public boolean enabled;
   /**
    * Filled by opcode 13; each id is looked up in conditionTable, and the condition checks require
    * that definition's anyBoundReachedAt to return true.
    */
   public int[] conditionIds;
   public int priority;
   int[] extraValues;
   public int[] varbitIds;
   public String[] keys;
   /**
    * Rows of [variable id, first threshold, second threshold] from opcode 4; column 0 is read
    * through mixValue, column 1 is used by the any*AtLeast and any*Met checks, and column 2 by the
    * anyBoundReached checks.
    */
   int[][] varbitChecks;
   /**
    * Rows of [stat index, minimum] from opcode 14; the stat index selects an element of the
    * caller's stats array, so that array must be longer than every stored index or the check
    * throws.
    */
   public int[][] statRequirements;
   /**
    * The constructor sets a constant here; opcode 17 overwrites it with a big-endian int times a
    * constant.
    */
   public int defaultLevel;
   public String[] varpStrings;
   /**
    * Set by opcode 2; the initName methods copy displayText into it when it is still null.
    */
   public String name;
   /**
    * Same row layout as varbitChecks, from opcode 3, but column 0 is read through combineValues
    * instead of mixValue.
    */
   int[][] varpChecks;
   /**
    * Parallel to varpMins, varpMaxs and varpStrings, which opcode 19 allocates with the same
    * count; each value must lie within its inclusive min and max.
    */
   public int[] varpIds;
   public String displayText;
   /**
    * Created on the first opcode 249; while it is null, every int and string parameter getter
    * returns the caller's default.
    */
   HashTable entries;
   /**
    * Not assigned in this class, yet every level and condition check dereferences it, so it must
    * be set before those checks run.
    */
   ConditionTable conditionTable;
   int[] varpMins;
   int[] lowerBounds;
   int[] varpMaxs;
   static Sprite sharedCache;

   /**
    * Tests the groups in a fixed order and stops at the first failure: the level, each stat
    * minimum, each condition id, each varbitIds range, then each varpIds range. A null array skips
    * its group, so a definition with no arrays only has to pass the level test.
    */
   public boolean meetsRequirements(IntTransform vars, int[] stats) {
      if(this.conditionTable.getCurrentLevel(vars, (byte)14) < this.requiredLevel * 1845631479) {
         return false;
      } else {
         int index;
         if(null != this.statRequirements) {
            for(index = 0; index < this.statRequirements.length; ++index) {
               // Minimums are inclusive. For example, with row {3, 40}, stats[3] = 39 fails and
               // stats[3] = 40 passes.
               if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
                  return false;
               }
            }
         }

         int value;
         if(this.conditionIds != null) {
            for(index = 0; index < this.conditionIds.length; ++index) {
               // A condition passes when the referenced definition has at least one varp or varbit
               // check whose current value reaches that row's second threshold.
               if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 54).anyBoundReachedAt(vars, 453847725)) {
                  return false;
               }
            }
         }

         if(null != this.varbitIds) {
            for(index = 0; index < this.varbitIds.length; ++index) {
               value = vars.combineValues(this.varbitIds[index], -1975488576);
               // Both ends are inclusive. With lowerBounds 2 and upperBounds 5, values 2 through 5
               // pass, while 1 and 6 return false.
               if(value < this.lowerBounds[index] || value > this.upperBounds[index]) {
                  return false;
               }
            }
         }

         if(this.varpIds != null) {
            for(index = 0; index < this.varpIds.length; ++index) {
               // varpIds values come from mixValue, whereas the varbitIds loop above uses
               // combineValues.
               value = vars.mixValue(this.varpIds[index], (byte) -121);
               if(value < this.varpMins[index] || value > this.varpMaxs[index]) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Consumes opcodes until a 0 byte and hands every other opcode to decodeOpcode with guard 0.
    * Opcodes that have no branch in decodeOpcode read no payload, so the next byte is taken as the
    * next opcode.
    */
   void readAllOpcodes(PacketBuffer buffer, int guard) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(-1628428179);
            if(opcode == 0) {
               // Both outcomes of this guard test return, so a 0 byte ends decoding whatever guard
               // is passed.
               if(guard != 316752895) {
                  return;
               }

               return;
            }

            this.decodeOpcode(buffer, opcode, (byte)0);
         }
      } catch (RuntimeException e) {
         // Rewraps any runtime failure, including buffer underruns from decodeOpcode, with a tag
         // naming this method.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.v(").append(')').toString());
      }
   }

   // Reads the fields of a single definition opcode; opcode 249 holds a keyed parameter map.
   void decodeOpcode(PacketBuffer buffer, int opcode, byte guard) {
      // Every caller in this class passes guard 0, which skips all the guard branches below, so
      // only the opcode chooses the path.
      try {
         if(1 == opcode) {
            if(guard != 0) {
               return;
            }

            // Opcode 1 stores a terminated string that initName later copies into name when opcode
            // 2 never appears.
            this.displayText = buffer.readStringTerminatedB();
         } else if(opcode == 2) {
            if(guard != 0) {
               while(true) {
               }
            }

            this.name = buffer.readStringTerminatedB();
         } else {
            int count;
            if(opcode == 3) {
               if(guard != 0) {
                  throw new IllegalStateException();
               }

               // A count byte precedes the rows, so there are at most 255 rows. Count 0 yields an
               // empty array rather than null, and the check loops then run zero times instead of
               // being skipped.
               count = buffer.readUnsignedByte(-468956100);
               this.varpChecks = new int[count][3];

               for(int index = 0; index < count; ++index) {
                  // Each row is an unsigned short id followed by two signed short smarts, the
                  // first and second thresholds.
                  this.varpChecks[index][0] = buffer.readUnsignedShort(1920639304);
                  this.varpChecks[index][1] = buffer.readSignedShortSmart();
                  this.varpChecks[index][2] = buffer.readSignedShortSmart();
               }
            } else {
               int index;
               int key;
               if(opcode == 4) {
                  count = buffer.readUnsignedByte(819046398);
                  this.varbitChecks = new int[count][3];

                  for(index = 0; index < count; ++index) {
                     this.varbitChecks[index][0] = buffer.readUnsignedShort(-1911281544);
                     this.varbitChecks[index][1] = buffer.readSignedShortSmart();
                     this.varbitChecks[index][2] = buffer.readSignedShortSmart();
                  }
               } else if(5 == opcode) {
                  if(guard != 0) {
                     while(true) {
                     }
                  }

                  // Opcode 5 reads a short and discards it, only to keep the buffer position
                  // aligned.
                  buffer.readUnsignedShort(-1128492844);
               } else if(opcode == 6) {
                  // Opcode 6 stores the unsigned byte times a constant.
                  this.minStat = buffer.readUnsignedByte(309449519) * 1008376221;
               } else if(opcode == 7) {
                  if(guard != 0) {
                     return;
                  }

                  this.rank = buffer.readUnsignedByte(1056600894) * -758971225;
               } else if(opcode == 8) {
                  if(guard != 0) {
                     return;
                  }

                  // Opcode 8 is a bare flag and reads nothing further from the buffer.
                  this.enabled = true;
               } else if(opcode == 9) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  this.priority = buffer.readUnsignedByte(1871485183) * -1247065645;
               } else if(10 == opcode) {
                  if(guard != 0) {
                     return;
                  }

                  // Opcode 10 reads a count byte followed by that many signed short smarts.
                  count = buffer.readUnsignedByte(589828265);
                  this.extraValues = new int[count];

                  for(index = 0; index < count; ++index) {
                     if(guard != 0) {
                        return;
                     }

                     this.extraValues[index] = buffer.readSignedShortSmart();
                  }
               } else if(opcode == 12) {
                  if(guard != 0) {
                     while(true) {
                     }
                  }

                  // Opcode 12 reads and discards one signed short smart.
                  buffer.readSignedShortSmart();
               } else if(13 == opcode) {
                  if(guard != 0) {
                     while(true) {
                     }
                  }

                  // Opcode 13 reads a count byte followed by unsigned short condition ids, each
                  // resolved later through conditionTable.
                  count = buffer.readUnsignedByte(-618684624);
                  this.conditionIds = new int[count];

                  for(index = 0; index < count; ++index) {
                     if(guard != 0) {
                        return;
                     }

                     this.conditionIds[index] = buffer.readUnsignedShort(-187845959);
                  }
               } else if(14 == opcode) {
                  if(guard != 0) {
                     return;
                  }

                  // Both the stat index and the minimum are unsigned bytes, so each lies in 0 to
                  // 255.
                  count = buffer.readUnsignedByte(-1600440211);
                  this.statRequirements = new int[count][2];

                  for(index = 0; index < count; ++index) {
                     if(guard != 0) {
                        throw new IllegalStateException();
                     }

                     this.statRequirements[index][0] = buffer.readUnsignedByte(-1307692324);
                     this.statRequirements[index][1] = buffer.readUnsignedByte(-47735179);
                  }
               } else if(15 == opcode) {
                  // The level is an unsigned short, stored multiplied by a constant.
                  this.requiredLevel = buffer.readUnsignedShort(1251122134) * -1659603001;
               } else if(17 == opcode) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  this.defaultLevel = buffer.readIntBE(1901859950) * -1085691083;
               } else if(18 == opcode) {
                  if(guard != 0) {
                     return;
                  }

                  // Opcode 18 reads one count and sizes four parallel arrays with it. Each row is
                  // an id, a lower bound, an upper bound and a terminated string, read in that
                  // order.
                  count = buffer.readUnsignedByte(-1178964663);
                  this.varbitIds = new int[count];
                  this.lowerBounds = new int[count];
                  this.upperBounds = new int[count];
                  this.keys = new String[count];

                  for(index = 0; index < count; ++index) {
                     this.varbitIds[index] = buffer.readSignedShortSmart();
                     this.lowerBounds[index] = buffer.readSignedShortSmart();
                     this.upperBounds[index] = buffer.readSignedShortSmart();
                     this.keys[index] = buffer.readStringTerminated((short) 27695);
                  }
               } else if(opcode == 19) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  // Opcode 19 has the same row layout as opcode 18 but fills the varp arrays
                  // checked through mixValue.
                  count = buffer.readUnsignedByte(-1308865148);
                  this.varpIds = new int[count];
                  this.varpMins = new int[count];
                  this.varpMaxs = new int[count];
                  this.varpStrings = new String[count];

                  for(index = 0; index < count; ++index) {
                     if(guard != 0) {
                        return;
                     }

                     this.varpIds[index] = buffer.readSignedShortSmart();
                     this.varpMins[index] = buffer.readSignedShortSmart();
                     this.varpMaxs[index] = buffer.readSignedShortSmart();
                     this.varpStrings[index] = buffer.readStringTerminated((short) 28581);
                  }
               } else if(249 == opcode) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  count = buffer.readUnsignedByte(-608096908);
                  // The table is created only once. A later opcode 249 adds its entries to the
                  // existing table, which was sized from the first count.
                  if(this.entries == null) {
                     if(guard != 0) {
                        throw new IllegalStateException();
                     }

                     // index briefly holds the table capacity, derived from count by
                     // HashUtil.nextPowerOfTwo, before the loop below resets it to 0.
                     index = HashUtil.nextPowerOfTwo(count, 652467385);
                     this.entries = new HashTable(index);
                  }

                  for(index = 0; index < count; ++index) {
                     if(guard != 0) {
                        throw new IllegalStateException();
                     }

                     boolean stringFlag;
                     // A flag byte of 1 marks a string value; any other byte means the value is a
                     // signed short smart integer.
                     if(buffer.readUnsignedByte(-1719885000) == 1) {
                        if(guard != 0) {
                           while(true) {
                           }
                        }

                        stringFlag = true;
                     } else {
                        stringFlag = false;
                     }

                     boolean isString = stringFlag;
                     // The key is read after the flag and before the value. A repeated key is
                     // passed to put again, and HashTable decides what happens to the earlier
                     // node.
                     key = buffer.readSignedByteRaw();
                     Object node;
                     if(isString) {
                        if(guard != 0) {
                           return;
                        }

                        node = new UiHelpers(buffer.readStringTerminated((short) 24607));
                     } else {
                        node = new ClientHelpers(buffer.readSignedShortSmart());
                     }

                     // The node type depends on the flag. Readers cast to ClientHelpers or UiHelpers by
                     // expected type, so asking for the wrong type under a key throws
                     // ClassCastException.
                     this.entries.put((LinkedNode)node, key);
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.t(").append(')').toString());
      }
   }

   /**
    * Falls back to displayText only when no name was decoded. If neither opcode 1 nor opcode 2
    * appeared, name stays null.
    */
   void initName(byte guard) {
      try {
         if(this.name == null) {
            if(guard == 1) {
               while(true) {
               }
            }

            this.name = this.displayText;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.f(").append(')').toString());
      }
   }

   /**
    * Returns defaultValue when there is no opcode 249 table or the key is absent. Otherwise it
    * returns the integer node's seed times a constant, the same arithmetic used by
    * getIntOrDefault, getIntFallback and getIntDefault.
    */
   public int getIntParam(int key, int defaultValue, byte guard) {
      try {
         if(this.entries == null) {
            if(guard != 0) {
               throw new IllegalStateException();
            } else {
               return defaultValue;
            }
         } else {
            ClientHelpers node = (ClientHelpers)this.entries.get(key);
            if(node == null) {
               if(guard != 0) {
                  while(true) {
                  }
               }

               return defaultValue;
            } else {
               return node.seed * -1453912619;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.c(").append(')').toString());
      }
   }

   /**
    * Returns defaultValue when there is no table or no node under the key; otherwise it returns
    * the string node's payload.
    */
   public String getStringParam(int key, String defaultValue, int guard) {
      try {
         if(null == this.entries) {
            if(guard != 1080213775) {
               throw new IllegalStateException();
            } else {
               return defaultValue;
            }
         } else {
            UiHelpers node = (UiHelpers)this.entries.get(key);
            if(null == node) {
               if(guard != 1080213775) {
                  throw new IllegalStateException();
               }

               return defaultValue;
            } else {
               return (String)node.payload;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.h(").append(')').toString());
      }
   }

   /**
    * Returns true as soon as any varpChecks row's value reaches its first threshold; the
    * varbitChecks rows are tried only after all varp rows fail. Null or empty arrays give false.
    * Example: with row {id, 10, 20}, a value of 10 returns true.
    */
   public boolean anyVarpOrVarbitMet(IntTransform vars, int guard) {
      try {
         int index;
         if(this.varpChecks != null) {
            if(guard != -631969404) {
               throw new IllegalStateException();
            }

            for(index = 0; index < this.varpChecks.length; ++index) {
               if(vars.combineValues(this.varpChecks[index][0], -1726631817) >= this.varpChecks[index][1]) {
                  if(guard != -631969404) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         if(this.varbitChecks != null) {
            if(guard != -631969404) {
               throw new IllegalStateException();
            }

            for(index = 0; index < this.varbitChecks.length; ++index) {
               if(guard != -631969404) {
                  throw new IllegalStateException();
               }

               if(vars.mixValue(this.varbitChecks[index][0], (byte) -86) >= this.varbitChecks[index][1]) {
                  if(guard != -631969404) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.a(").append(')').toString());
      }
   }

   /**
    * Same scan as anyVarpOrVarbitMet but against the second threshold. With row {id, 10, 20}, a
    * value of 15 returns false here but true there.
    */
   public boolean anyBoundReached(IntTransform vars) {
      if(null != this.varpChecks) {
         for(int index = 0; index < this.varpChecks.length; ++index) {
            if(vars.combineValues(this.varpChecks[index][0], -1689262237) >= this.varpChecks[index][2]) {
               return true;
            }
         }
      }

      if(null != this.varbitChecks) {
         for(int index = 0; index < this.varbitChecks.length; ++index) {
            if(vars.mixValue(this.varbitChecks[index][0], (byte) -41) >= this.varbitChecks[index][2]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Tests only the condition at index. A null conditionIds or an index outside 0 to length-1
    * returns false rather than throwing.
    */
   public boolean checkConditionAt(IntTransform vars, int index, byte guard) {
      try {
         if(null != this.conditionIds) {
            if(guard != 12) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard != 12) {
                  while(true) {
                  }
               }

               if(index < this.conditionIds.length) {
                  if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 72).anyBoundReachedAt(vars, -924974921)) {
                     if(guard != 12) {
                        throw new IllegalStateException();
                     } else {
                        return false;
                     }
                  } else {
                     return true;
                  }
               }

               if(guard != 12) {
                  while(true) {
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.n(").append(')').toString());
      }
   }

   /**
    * Repeats only the first step of meetsRequirements, the level comparison, for callers that
    * report each requirement separately.
    */
   public boolean checkMinLevel(IntTransform vars, int guard) {
      try {
         if(this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479) {
            if(guard >= -224444952) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else {
            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.b(").append(')').toString());
      }
   }

   /**
    * Tests one stat row. A missing array or an out-of-range row index returns false, but a stored
    * stat index beyond stats.length still throws, and the catch rewraps it.
    */
   public boolean checkStatAt(int[] stats, int index, int guard) {
      try {
         if(this.statRequirements != null) {
            if(guard == 1343710654) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard == 1343710654) {
                  while(true) {
                  }
               }

               if(index < this.statRequirements.length) {
                  if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
                     return false;
                  } else {
                     return true;
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.q(").append(')').toString());
      }
   }

   /**
    * Same single-row stat test with no exception wrapping; a minimum equal to the stat passes.
    */
   public boolean checkStatIndex(int[] stats, int index) {
      if(this.statRequirements != null && index >= 0 && index < this.statRequirements.length) {
         if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Tests one varbitIds range through combineValues with inclusive bounds. A null array or an
    * out-of-range index returns false.
    */
   public boolean checkVarbitRange(IntTransform vars, int index, int guard) {
      try {
         if(null != this.varbitIds) {
            if(guard != 1953987839) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard != 1953987839) {
                  throw new IllegalStateException();
               }

               if(index < this.varbitIds.length) {
                  int value = vars.combineValues(this.varbitIds[index], -1692036940);
                  if(value < this.lowerBounds[index] || value > this.upperBounds[index]) {
                     return false;
                  }

                  return true;
               }

               if(guard != 1953987839) {
                  throw new IllegalStateException();
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.u(").append(')').toString());
      }
   }

   /**
    * Tests one varpIds range through mixValue. With min 3 and max 7, values 3 and 7 return true,
    * while 2 and 8 fall through to false.
    */
   public boolean checkVarpRange(IntTransform vars, int index, int guard) {
      try {
         if(this.varpIds != null && index >= 0) {
            if(guard != 724485202) {
               while(true) {
               }
            }

            if(index < this.varpIds.length) {
               int value = vars.mixValue(this.varpIds[index], (byte) -24);
               if(value >= this.varpMins[index]) {
                  if(guard != 724485202) {
                     throw new IllegalStateException();
                  }

                  if(value <= this.varpMaxs[index]) {
                     return true;
                  }
               }

               return false;
            }

            if(guard != 724485202) {
               throw new IllegalStateException();
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.m(").append(')').toString());
      }
   }

   /**
    * Same terminator loop as readAllOpcodes without the rewrapping here; decodeOpcode still
    * rewraps its own failures.
    */
   void readOpcodesA(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(869407396);
         if(opcode == 0) {
            return;
         }

         this.decodeOpcode(buffer, opcode, (byte)0);
      }
   }

   /**
    * Identical to readOpcodesA: it stops at the first 0 byte and decodes everything before it with
    * guard 0.
    */
   void readOpcodesB(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(1123220769);
         if(opcode == 0) {
            return;
         }

         this.decodeOpcode(buffer, opcode, (byte)0);
      }
   }

   /**
    * Integer lookup without exception wrapping. A string node stored under the key makes the cast
    * throw ClassCastException directly to the caller.
    */
   public int getIntOrDefault(int key, int defaultValue) {
      if(this.entries == null) {
         return defaultValue;
      } else {
         ClientHelpers node = (ClientHelpers)this.entries.get(key);
         if(node == null) {
            return defaultValue;
         } else {
            return node.seed * -1453912619;
         }
      }
   }

   /**
    * True when the current level is at least the scaled requiredLevel, so an equal level passes.
    */
   public boolean meetsMinLevel(IntTransform vars) {
      return this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479?false:true;
   }

   /**
    * Leaves an already decoded name untouched and otherwise copies displayText, which may itself
    * be null.
    */
   void initNameFromText() {
      if(this.name == null) {
         this.name = this.displayText;
      }

   }

   void initNameAlt() {
      if(this.name == null) {
         this.name = this.displayText;
      }

   }

   /**
    * Same lookup and scaling as getIntOrDefault: missing table or key gives defaultValue.
    */
   public int getIntFallback(int key, int defaultValue) {
      if(this.entries == null) {
         return defaultValue;
      } else {
         ClientHelpers node = (ClientHelpers)this.entries.get(key);
         if(node == null) {
            return defaultValue;
         } else {
            return node.seed * -1453912619;
         }
      }
   }

   /**
    * Same integer lookup again; defaultValue comes back unchanged when no opcode 249 entry
    * matches.
    */
   public int getIntDefault(int key, int defaultValue) {
      if(this.entries == null) {
         return defaultValue;
      } else {
         ClientHelpers node = (ClientHelpers)this.entries.get(key);
         if(node == null) {
            return defaultValue;
         } else {
            return node.seed * -1453912619;
         }
      }
   }

   /**
    * String lookup without wrapping. An integer node under the key throws ClassCastException from
    * the cast.
    */
   public String getStringOrDefault(int key, String defaultValue) {
      if(null == this.entries) {
         return defaultValue;
      } else {
         UiHelpers node = (UiHelpers)this.entries.get(key);
         if(null == node) {
            return defaultValue;
         } else {
            return (String)node.payload;
         }
      }
   }

   /**
    * Unwrapped form of anyVarpOrVarbitMet: first-threshold comparisons, with varp rows tried
    * before varbit rows.
    */
   public boolean anyVarpOrVarbitAtLeast(IntTransform vars) {
      if(this.varpChecks != null) {
         for(int index = 0; index < this.varpChecks.length; ++index) {
            if(vars.combineValues(this.varpChecks[index][0], -1714133468) >= this.varpChecks[index][1]) {
               return true;
            }
         }
      }

      if(this.varbitChecks != null) {
         for(int index = 0; index < this.varbitChecks.length; ++index) {
            if(vars.mixValue(this.varbitChecks[index][0], (byte) -75) >= this.varbitChecks[index][1]) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Same inclusive single-row stat test as checkStatIndex.
    */
   public boolean checkStatAtAlt(int[] stats, int index) {
      if(this.statRequirements != null && index >= 0 && index < this.statRequirements.length) {
         if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same single-condition test as checkConditionAt without wrapping; any invalid index returns
    * false.
    */
   public boolean checkConditionAtAlt(IntTransform vars, int index) {
      if(null != this.conditionIds && index >= 0 && index < this.conditionIds.length) {
         if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 90).anyBoundReachedAt(vars, -915553881)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   void initNameFromTextAlt() {
      if(this.name == null) {
         this.name = this.displayText;
      }

   }

   /**
    * Level-only test identical to meetsMinLevel.
    */
   public boolean meetsMinLevelAlt(IntTransform vars) {
      return this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479?false:true;
   }

   /**
    * Level-only test identical to meetsMinLevel; conditionTable must be set or this throws
    * NullPointerException.
    */
   public boolean meetsMinLevelAlt2(IntTransform vars) {
      return this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479?false:true;
   }

   /**
    * Used through conditionTable lookups as the per-condition test: true when any varpChecks row,
    * or failing that any varbitChecks row, reaches its second threshold. With neither array
    * present it returns false, so such a condition never passes.
    */
   public boolean anyBoundReachedAt(IntTransform vars, int guard) {
      try {
         int index;
         if(null != this.varpChecks) {
            for(index = 0; index < this.varpChecks.length; ++index) {
               if(guard >= 2098915231) {
                  throw new IllegalStateException();
               }

               if(vars.combineValues(this.varpChecks[index][0], -1599800596) >= this.varpChecks[index][2]) {
                  if(guard >= 2098915231) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         if(null != this.varbitChecks) {
            if(guard >= 2098915231) {
               while(true) {
               }
            }

            for(index = 0; index < this.varbitChecks.length; ++index) {
               if(guard >= 2098915231) {
                  throw new IllegalStateException();
               }

               if(vars.mixValue(this.varbitChecks[index][0], (byte) -13) >= this.varbitChecks[index][2]) {
                  if(guard >= 2098915231) {
                     while(true) {
                     }
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.l(").append(')').toString());
      }
   }

   /**
    * Same inclusive single-row stat test; the stats array must cover the stored stat index.
    */
   public boolean checkStatIndexAlt(int[] stats, int index) {
      if(this.statRequirements != null && index >= 0 && index < this.statRequirements.length) {
         if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same single-condition test; only the byte passed to getRequirements differs from the other
    * variants.
    */
   public boolean checkConditionIndexAlt(IntTransform vars, int index) {
      if(null != this.conditionIds && index >= 0 && index < this.conditionIds.length) {
         if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 91).anyBoundReachedAt(vars, -2132079752)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Starts with minStat and rank at 0, enabled false and defaultLevel at a constant. Every array
    * and entries stay null, so each check group is skipped until its opcode has been decoded.
    */
   Requirements() {
      try {
         this.minStat = 0;
         this.rank = 0;
         this.enabled = false;
         this.defaultLevel = 1085691083;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.<init>(").append(')').toString());
      }
   }

   /**
    * Another copy of the inclusive single-row stat test.
    */
   public boolean checkStatIndexAlt2(int[] stats, int index) {
      if(this.statRequirements != null && index >= 0 && index < this.statRequirements.length) {
         if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Another copy of the single-condition test against conditionTable.
    */
   public boolean checkConditionIndexAlt2(IntTransform vars, int index) {
      if(null != this.conditionIds && index >= 0 && index < this.conditionIds.length) {
         if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 126).anyBoundReachedAt(vars, -1813465471)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same single-condition test; a null conditionIds returns false without touching
    * conditionTable.
    */
   public boolean checkConditionIndexAlt3(IntTransform vars, int index) {
      if(null != this.conditionIds && index >= 0 && index < this.conditionIds.length) {
         if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 94).anyBoundReachedAt(vars, 361155479)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same ordered, short-circuit evaluation as meetsRequirements: level, stats, conditions, varbit
    * ranges, then varp ranges.
    */
   public boolean meetsAllRequirements(IntTransform vars, int[] stats) {
      if(this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479) {
         return false;
      } else {
         int index;
         if(null != this.statRequirements) {
            for(index = 0; index < this.statRequirements.length; ++index) {
               if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
                  return false;
               }
            }
         }

         int value;
         if(this.conditionIds != null) {
            for(index = 0; index < this.conditionIds.length; ++index) {
               if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 121).anyBoundReachedAt(vars, 2052131267)) {
                  return false;
               }
            }
         }

         if(null != this.varbitIds) {
            for(index = 0; index < this.varbitIds.length; ++index) {
               value = vars.combineValues(this.varbitIds[index], -2089998593);
               if(value < this.lowerBounds[index] || value > this.upperBounds[index]) {
                  return false;
               }
            }
         }

         if(this.varpIds != null) {
            for(index = 0; index < this.varpIds.length; ++index) {
               value = vars.mixValue(this.varpIds[index], (byte) -104);
               if(value < this.varpMins[index] || value > this.varpMaxs[index]) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Same single-condition test; a negative index returns false.
    */
   public boolean checkConditionIndexAlt4(IntTransform vars, int index) {
      if(null != this.conditionIds && index >= 0 && index < this.conditionIds.length) {
         if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 125).anyBoundReachedAt(vars, 1819438650)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Same order as meetsAllRequirements, but each range tests its lower bound and then its upper
    * bound as separate steps. Runtime failures, such as a short stats array, are rewrapped with a
    * method tag.
    */
   public boolean meetsAllRequirementsChecked(IntTransform vars, int[] stats, byte guard) {
      try {
         if(this.conditionTable.getCurrentLevel(vars, (byte) 14) < this.requiredLevel * 1845631479) {
            return false;
         } else {
            int index;
            if(null != this.statRequirements) {
               if(guard != 0) {
                  while(true) {
                  }
               }

               for(index = 0; index < this.statRequirements.length; ++index) {
                  if(stats[this.statRequirements[index][0]] < this.statRequirements[index][1]) {
                     if(guard != 0) {
                        while(true) {
                        }
                     }

                     return false;
                  }
               }
            }

            int value;
            if(this.conditionIds != null) {
               if(guard != 0) {
                  throw new IllegalStateException();
               }

               for(index = 0; index < this.conditionIds.length; ++index) {
                  if(!this.conditionTable.getRequirements(this.conditionIds[index], (byte) 110).anyBoundReachedAt(vars, -1373765176)) {
                     return false;
                  }
               }
            }

            if(null != this.varbitIds) {
               if(guard != 0) {
                  while(true) {
                  }
               }

               for(index = 0; index < this.varbitIds.length; ++index) {
                  value = vars.combineValues(this.varbitIds[index], -1773878324);
                  if(value < this.lowerBounds[index]) {
                     return false;
                  }

                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  if(value > this.upperBounds[index]) {
                     if(guard != 0) {
                        throw new IllegalStateException();
                     }

                     return false;
                  }
               }
            }

            if(this.varpIds != null) {
               if(guard != 0) {
                  throw new IllegalStateException();
               }

               for(index = 0; index < this.varpIds.length; ++index) {
                  if(guard != 0) {
                     throw new IllegalStateException();
                  }

                  value = vars.mixValue(this.varpIds[index], (byte) -122);
                  if(value < this.varpMins[index]) {
                     return false;
                  }

                  if(guard != 0) {
                     while(true) {
                     }
                  }

                  if(value > this.varpMaxs[index]) {
                     return false;
                  }
               }
            }

            return true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.z(").append(')').toString());
      }
   }

   /**
    * Unwrapped single varp range test with both bounds inclusive; null varpIds or a bad index
    * gives false.
    */
   public boolean checkVarpIndex(IntTransform vars, int index) {
      if(this.varpIds != null && index >= 0 && index < this.varpIds.length) {
         int value = vars.mixValue(this.varpIds[index], (byte) -49);
         if(value >= this.varpMins[index] && value <= this.varpMaxs[index]) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Pops a string from objectStack and an int from intStack, treating int 1 as true and any other
    * value as false, and passes both to PollThread.filterByName.
    */
   static final void pushStringArg(ScriptState state, byte guard) {
      try {
         String text = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         boolean parsed;
         if(state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
            if(guard == 6) {
               while(true) {
               }
            }

            parsed = true;
         } else {
            parsed = false;
         }

         boolean flag = parsed;
         PollThread.filterByName(text, flag, (byte) 65);
         // Adjusts stackTop again and writes a value derived from GzipInflater.bufferCount into
         // the resulting intStack slot, so the script reads the count left after filtering.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -400612243 * GzipInflater.bufferCount;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.adg(").append(')').toString());
      }
   }

   /**
    * Pops one int and ends for values below 1. Only a negative guard lets a value of 1 or 2 reach
    * ModelLoader7.updateWorld, and larger values do nothing.
    */
   static final void popIntCheck(ScriptState state, byte guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         if(value < 1) {
            return;
         }

         if(guard >= 0) {
            return;
         }

         if(value <= 2) {
            ModelLoader7.updateWorld(value, -1, -1, false, 1970961806);
            return;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.afr(").append(')').toString());
      }
   }

   /**
    * Builds one slot per entry returned by ServerSync.getStateTypes, fills each with fillValue,
    * and passes the array to ClientUtils.refreshSlots. For example, three state types and
    * fillValue 7 give {7, 7, 7}.
    */
   public static void initFilledArray(ActorBase entity, int fillValue, int option, byte guard) {
      try {
         int[] values = new int[ServerSync.getStateTypes(-460314860).length];
         Arrays.fill(values, 0, values.length, fillValue);
         ClientUtils.refreshSlots(entity, values, option, false, -1165992799);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.hx(").append(')').toString());
      }
   }

   // Draws the icon at its rotated position, or a rotated arrow on the edge when it falls outside the area.
   static void drawMarker(Context actor, LocSpawner spawner, int cx, int cy, int x, int y, int iconId, long maxDistance) {
      try {
         // x and y are offsets from the map centre. maxDistance is compared with their squared
         // length, so it is a squared radius, and markers beyond it draw nothing.
         long distanceSquared = (long)(y * y + x * x);
         if(distanceSquared <= maxDistance) {
            int angle;
            // Camera mode 2 uses the yaw alone; other modes add the minimap rotation. The & 16383
            // wraps the sum into 0 to 16383 before it indexes the sine and cosine tables.
            if(2 == client.cameraMode * 322058267) {
               angle = (int)client.cameraYaw & 16383;
            } else {
               angle = (int)client.cameraYaw + client.minimapRotation * -775388577 & 16383;
            }

            int sin = SineTable.sine[angle];
            int cos = SineTable.cosine[angle];
            if(client.cameraMode * 322058267 != 2) {
               // Outside mode 2 both factors are scaled by 256 / (256 + zoom term). A zoom term of
               // 0 leaves them unchanged and 256 halves them, pulling markers toward the centre.
               sin = sin * 256 / (256 + client.minimapZoom * -1290044995);
               cos = cos * 256 / (client.minimapZoom * -1290044995 + 256);
            }

            // Rotates the offset by the table values and shifts right 14 bits, keeping the result
            // in the same units as x and y.
            int rotatedX = x * cos + y * sin >> 14;
            int rotatedY = y * cos - x * sin >> 14;
            Sprite sprite = Component2.slots[iconId];
            int width = sprite.getWidth();
            int height = sprite.getHeight();
            // Centres the sprite horizontally on the rotated point and puts its bottom edge on the
            // point; rotatedY is negated because screen y grows downward. Example: half width 50,
            // rotatedX 10 and sprite width 8 give left 56.
            int left = 205431843 * actor.width / 2 + rotatedX - width / 2;
            int right = left + width;
            int top = -rotatedY + 289857179 * actor.height / 2 - height;
            int bottom = top + height;
            // All four sprite corners must lie inside the spawner's area for the icon itself to be
            // drawn; one corner outside switches to the edge arrow.
            if(spawner.isWithin(left, top, -537846308) && spawner.isWithin(right, top, -1326765068) && spawner.isWithin(left, bottom, -2070170749) && spawner.isWithin(right, bottom, -815373491)) {
               sprite.drawSprite(cx + left, top + cy, spawner.paint, cx, cy);
            } else {
               // atan2(rotatedX, rotatedY) measures the angle from the upward axis toward +x, so
               // the arrow sits in the marker's direction.
               double theta = Math.atan2((double)rotatedX, (double)rotatedY);
               // The radius is half the smaller dimension minus 6, which keeps the arrow just
               // inside the shorter edge.
               int radius = Math.min(205431843 * actor.width / 2, 289857179 * actor.height / 2);
               radius -= 6;
               int offsetX = (int)(Math.sin(theta) * (double)radius);
               int offsetY = (int)(Math.cos(theta) * (double)radius);
               // Converts theta from radians to a 0 to 65535 turn by dividing by 2π and
               // multiplying by 65535; negating it makes the drawn rotation follow the screen's
               // downward y.
               ClassLookup.components[iconId].drawRotatedCentered(cx + 205431843 * actor.width / 2.0F + offsetX, 289857179 * actor.height / 2.0F + cy - offsetY, 4096, (int)(-theta / 6.283185307179586D * 65535.0D));
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.d(").append(')').toString());
      }
   }

   /**
    * Calls clearAllChecked on ActiveState.discCache while holding its monitor; a runtime failure
    * is rewrapped with a method tag.
    */
   static void flushSync(int guard) {
      try {
         // The flush runs under the shared lock so it cannot interleave with other users of
         // ActiveState.discCache.
         synchronized (ActiveState.discCache) {
            ActiveState.discCache.clearAllChecked((short) 22183);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("pt.f(").append(')').toString());
      }
   }
}
