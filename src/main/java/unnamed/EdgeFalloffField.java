/*
 * Fills rows of a square texture with a fixed-point value from 0 to 4096 that depends on where
 * each texel sits relative to a centred cross of half-width r, where r is radius times its
 * multiplier. Each column's x comes from TrigTables.lTable and the row's y from TrigTables.zTable,
 * and both are tested against a 0 to 4096 square whose centre is 2048. fetchTiles, fetchColumn,
 * fetchRow and fetchPixels each run the same four-case formula into a row array taken from the
 * shared buffer. readChild, readHeader and readBody all set radius from opcode 0, and every row
 * computation reads it.
 */
package unnamed;

public class EdgeFalloffField extends TextureOperation {
   /**
    * Every formula uses r = radius * -1337903551, and each divisor is 2048 - r, so an r of exactly
    * 2048 makes the integer division throw ArithmeticException.
    */
   int radius;

   /**
    * Returns the row array from buffer, but fills it only when the lookup has set buffer.missed,
    * so a row that is already present comes back untouched.
    */
   @Override
   int[] fetchTiles(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         // One y serves the whole row; only x changes from column to column.
         int y = TrigTables.zTable[row];

         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            int x = TrigTables.lTable[column];
            int distance;
            // Case 1, the horizontal bar: x lies strictly inside (r, 4096 - r) and y lies strictly
            // within r of the centre. The value peaks at 4096 where x is 2048 and falls linearly
            // with |2048 - x|; with r = 512 and x = 1024 it is 4096 - (1024 << 12) / 1536 = 4096 -
            // 2730 = 1366.
            if(x > -1337903551 * radius && x < 4096 - -1337903551 * radius && y > 2048 - radius * -1337903551 && y < 2048 + -1337903551 * radius) {
               distance = 2048 - x;
               if(distance < 0) {
                  distance = -distance;
               }

               output[column] = 4096 - (distance << 12) / (2048 - radius * -1337903551);
            } else {
               // Case 2, the vertical bar: x lies within r of the centre but the point failed case
               // 1. The value rises from 0 at |y - 2048| = r to 4096 at the edge; with r = 512 and
               // y = 3328, ((1280 - 512) << 12) / 1536 = 2048.
               if(x > 2048 - -1337903551 * radius && x < 2048 + -1337903551 * radius) {
                  distance = y - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - -1337903551 * radius << 12) / (2048 - radius * -1337903551);
                  // The continue skips cases 3 and 4 for this column.
                  continue;
               }

               // Case 3: y lies in [r, 4096 - r]. Points whose x is also in that band are off both
               // bars and get 0, while points whose x lies outside it get 4096 minus the scaled
               // distance of y from 2048.
               if(y >= -1337903551 * radius && y <= 4096 - radius * -1337903551) {
                  if(x >= -1337903551 * radius && x <= 4096 - radius * -1337903551) {
                     output[column] = 0;
                  } else {
                     distance = 2048 - y;
                     if(distance < 0) {
                        distance = -distance;
                     }

                     output[column] = 4096 - (distance << 12) / (2048 - -1337903551 * radius);
                  }
               } else {
                  // Case 4: y lies outside [r, 4096 - r]. This mirrors case 2 along x; with r =
                  // 512 and x = 4096, ((2048 - 512) << 12) / 1536 = 4096.
                  distance = x - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - radius * -1337903551 << 12) / (2048 - -1337903551 * radius);
               }
            }
         }
      }

      return output;
   }

   /**
    * Passes 0 and true to TextureOperation and sets a default radius, which opcode 0 in any of the
    * three read methods replaces.
    */
   public EdgeFalloffField() {
      super(0, true);
      try {
         this.radius = 580033033;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aiw.<init>(" + ')');
      }
   }

   /**
    * Handles only opcode 0, which reads an unsigned short and stores it as radius times a
    * constant; any other opcode leaves radius as it was. A RuntimeException is rethrown through
    * ErrorWrapper.wrap with a location tag.
    */
   @Override
   void readChild(int opcode, PacketBuffer buffer, int guard) {
      try {
         if(opcode == 0) {
            this.radius = -1415980607 * buffer.readUnsignedShort(-730266339);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aiw.q(" + ')');
      }
   }

   /**
    * Computes exactly what fetchTiles does, line for line. A change to the falloff formula has to
    * be repeated in fetchTiles, fetchRow and fetchPixels too, or the methods would return
    * different values for the same row.
    */
   @Override
   int[] fetchColumn(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int y = TrigTables.zTable[row];

         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            int x = TrigTables.lTable[column];
            int distance;
            if(x > -1337903551 * radius && x < 4096 - -1337903551 * radius && y > 2048 - radius * -1337903551 && y < 2048 + -1337903551 * radius) {
               distance = 2048 - x;
               if(distance < 0) {
                  distance = -distance;
               }

               output[column] = 4096 - (distance << 12) / (2048 - radius * -1337903551);
            } else {
               if(x > 2048 - -1337903551 * radius && x < 2048 + -1337903551 * radius) {
                  distance = y - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - -1337903551 * radius << 12) / (2048 - radius * -1337903551);
                  continue;
               }

               if(y >= -1337903551 * radius && y <= 4096 - radius * -1337903551) {
                  if(x >= -1337903551 * radius && x <= 4096 - radius * -1337903551) {
                     output[column] = 0;
                  } else {
                     distance = 2048 - y;
                     if(distance < 0) {
                        distance = -distance;
                     }

                     output[column] = 4096 - (distance << 12) / (2048 - -1337903551 * radius);
                  }
               } else {
                  distance = x - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - radius * -1337903551 << 12) / (2048 - -1337903551 * radius);
               }
            }
         }
      }

      return output;
   }

   /**
    * Same opcode 0 handling as readChild, without the exception wrapping.
    */
   @Override
   void readHeader(int opcode, PacketBuffer buffer) {
      if(opcode == 0) {
         this.radius = -1415980607 * buffer.readUnsignedShort(-752601645);
      }

   }

   /**
    * Third copy of the fetchTiles computation.
    */
   @Override
   int[] fetchRow(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int y = TrigTables.zTable[row];

         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            int x = TrigTables.lTable[column];
            int distance;
            if(x > -1337903551 * radius && x < 4096 - -1337903551 * radius && y > 2048 - radius * -1337903551 && y < 2048 + -1337903551 * radius) {
               distance = 2048 - x;
               if(distance < 0) {
                  distance = -distance;
               }

               output[column] = 4096 - (distance << 12) / (2048 - radius * -1337903551);
            } else {
               if(x > 2048 - -1337903551 * radius && x < 2048 + -1337903551 * radius) {
                  distance = y - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - -1337903551 * radius << 12) / (2048 - radius * -1337903551);
                  continue;
               }

               if(y >= -1337903551 * radius && y <= 4096 - radius * -1337903551) {
                  if(x >= -1337903551 * radius && x <= 4096 - radius * -1337903551) {
                     output[column] = 0;
                  } else {
                     distance = 2048 - y;
                     if(distance < 0) {
                        distance = -distance;
                     }

                     output[column] = 4096 - (distance << 12) / (2048 - -1337903551 * radius);
                  }
               } else {
                  distance = x - 2048;
                  if(distance < 0) {
                     distance = -distance;
                  }

                  output[column] = (distance - radius * -1337903551 << 12) / (2048 - -1337903551 * radius);
               }
            }
         }
      }

      return output;
   }

   /**
    * Gives the same values as fetchTiles, but the compound conditions are split into nested ifs. A
    * branch that does not reach a continue falls through to the next case, which keeps the order
    * of cases 1 to 4. Any RuntimeException, including ArithmeticException from a zero divisor,
    * leaves through ErrorWrapper.wrap.
    */
   @Override
   int[] fetchPixels(int row, byte guard) {
      try {
         int[] output = this.buffer.lookupFlagged(row, -226701169);
         if(this.buffer.missed) {
            if(guard >= 14) {
               while(true) {
               }
            }

            int y = TrigTables.zTable[row];

            for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
               int x = TrigTables.lTable[column];
               int distance;
               // Case 1 is split across three ifs; failing any one of them drops control to the
               // case 2 test below.
               if(x > -1337903551 * radius) {
                  if(guard >= 14) {
                     while(true) {
                     }
                  }

                  if(x < 4096 - -1337903551 * radius) {
                     if(guard >= 14) {
                        while(true) {
                        }
                     }

                     if(y > 2048 - radius * -1337903551 && y < 2048 + -1337903551 * radius) {
                        if(guard >= 14) {
                           while(true) {
                           }
                        }

                        distance = 2048 - x;
                        if(distance < 0) {
                           if(guard >= 14) {
                              throw new IllegalStateException();
                           }

                           distance = -distance;
                        }

                        output[column] = 4096 - (distance << 12) / (2048 - radius * -1337903551);
                        continue;
                     }
                  }
               }

               // Case 2, reached only when case 1 did not apply.
               if(x > 2048 - -1337903551 * radius && x < 2048 + -1337903551 * radius) {
                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  distance = y - 2048;
                  if(distance < 0) {
                     if(guard >= 14) {
                        while(true) {
                        }
                     }

                     distance = -distance;
                  }

                  output[column] = (distance - -1337903551 * radius << 12) / (2048 - radius * -1337903551);
                  continue;
               }

               // Case 3. A y below r or above 4096 - r drops to case 4 at the bottom. An x below
               // r, or above 4096 - r, drops to the y-distance formula just below.
               if(y >= -1337903551 * radius) {
                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  if(y <= 4096 - radius * -1337903551) {
                     if(x >= -1337903551 * radius) {
                        if(guard >= 14) {
                           throw new IllegalStateException();
                        }

                        if(x <= 4096 - radius * -1337903551) {
                           output[column] = 0;
                           continue;
                        }

                        if(guard >= 14) {
                           throw new IllegalStateException();
                        }
                     }

                     distance = 2048 - y;
                     if(distance < 0) {
                        if(guard >= 14) {
                           while(true) {
                           }
                        }

                        distance = -distance;
                     }

                     output[column] = 4096 - (distance << 12) / (2048 - -1337903551 * radius);
                     continue;
                  }

                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }
               }

               // Case 4, reached only when y lies outside [r, 4096 - r].
               distance = x - 2048;
               if(distance < 0) {
                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  distance = -distance;
               }

               output[column] = (distance - radius * -1337903551 << 12) / (2048 - -1337903551 * radius);
            }
         }

         return output;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aiw.h(" + ')');
      }
   }

   /**
    * Same opcode 0 handling as readHeader.
    */
   @Override
   void readBody(int opcode, PacketBuffer buffer) {
      if(opcode == 0) {
         this.radius = -1415980607 * buffer.readUnsignedShort(507858698);
      }

   }
}
