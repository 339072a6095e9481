/*
 * Represents a rectangle of tiles on one plane, with inclusive row and column bounds, and answers
 * questions about it against the shared map that the base class holds. The reachability checks
 * visit each tile in the rectangle. They map each tile to a cell of map.reachable around the focus
 * tile and stop at the first true cell. The link methods read packed entry ids from map.areaIndex
 * and gather up to four distinct sources into the caller's array. When diagonal is non-zero, they
 * then keep only sources that also sit on one of two tiles beside the minimum corner. The area
 * checks pass the bounds to map.pathState.intersects.
 */
package unnamed;

/**
 * The class is abstract and its constructor is package-private, so only classes in this package
 * can extend it.
 */
public abstract class Shape2 extends RouteBase {
   /**
    * The four bounds are inclusive, because every scan runs from min to max with <=. Equal bounds
    * cover one tile, and a min above its max covers none.
    */
   public short minCol;
   public short maxCol;
   public short minRow;
   public short maxRow;
   public boolean flag;
   // 0 keeps all links; otherwise selects which pair of neighbouring tiles a link must also touch
   byte diagonal;

   void reset2() {
   }

   @Override
   boolean isDynamic() {
      // The method walks the rectangle row by row and returns true at the first tile whose mapped
      // cell in map.reachable is true. It returns false if no such tile exists or if every tile
      // falls outside the grid.
      for(int row = this.minRow; row <= maxRow; ++row) {
         for(int col = this.minCol; col <= maxCol; ++col) {
            // Turns the tile row into a grid index by taking away the focus row and adding the
            // view radius, both read through fixed multipliers. A negative result or one past the
            // end means the tile is off the grid and is skipped.
            int rowIdx = -1327191123 * map.viewRadius + (row - 1423583435 * map.focusTileX);
            if(rowIdx >= 0 && rowIdx < map.reachable.length) {
               // The column index is checked against the outer array length, so the code treats
               // map.reachable as a square grid.
               int colIdx = -1327191123 * map.viewRadius + (col - map.focusTileY * -694471765);
               if(colIdx >= 0 && colIdx < map.reachable.length && map.reachable[rowIdx][colIdx]) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Override
   boolean isSpecial() {
      // Performs the same scan and index mapping as isDynamic with the terms in another order.
      // Java int addition wraps the same way in any order, so this method gives the same result
      // for the same map state.
      for(int row = this.minRow; row <= maxRow; ++row) {
         for(int col = this.minCol; col <= maxCol; ++col) {
            int rowIdx = row - 1423583435 * map.focusTileX + -1327191123 * map.viewRadius;
            if(rowIdx >= 0 && rowIdx < map.reachable.length) {
               int colIdx = col - map.focusTileY * -694471765 + -1327191123 * map.viewRadius;
               if(colIdx >= 0 && colIdx < map.reachable.length && map.reachable[rowIdx][colIdx]) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Override
   boolean needsRepath() {
      // Performs the same rectangle scan and reachable-grid lookup as isDynamic, with the operands
      // reordered.
      for(int row = this.minRow; row <= this.maxRow; ++row) {
         for(int col = this.minCol; col <= this.maxCol; ++col) {
            int rowIdx = row - map.focusTileX * 1423583435 + -1327191123 * map.viewRadius;
            if(rowIdx >= 0 && rowIdx < map.reachable.length) {
               int colIdx = col - -694471765 * map.focusTileY + map.viewRadius * -1327191123;
               if(colIdx >= 0 && colIdx < map.reachable.length && map.reachable[rowIdx][colIdx]) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Override
   int fillLinks(SpriteWidget[] widgets, byte mode) {
      // Uses the same collection and diagonal filtering as countLinks, with extra checks on mode.
      // Callers pass 5. The row loop and the slot-clearing loop throw IllegalStateException for
      // any other value.
      try {
         int count = 0;
         label63: {
            for(int row = this.minRow; row <= this.maxRow; ++row) {
               if(mode != 5) {
                  throw new IllegalStateException();
               }

               for(int col = this.minCol; col <= this.maxCol; ++col) {
                  long bits = map.areaIndex[plane][row][col];

                  long shift;
                  for(shift = 0L; shift <= 48L; shift += 16L) {
                     int id = (int)(bits >>> (int)shift & 65535L);
                     if(id <= 0) {
                        break;
                     }

                     if(mode != 5) {
                        throw new IllegalStateException();
                     }

                     SynthVoice entry = map.cachedEntries[id - 1];
                     boolean found = false;

                     for(int k = 0; k < count; ++k) {
                        if(mode != 5) {
                           while(true) {
                           }
                        }

                        if(entry.source == widgets[k]) {
                           found = true;
                           if(mode != 5) {
                              while(true) {
                              }
                           }
                           break;
                        }
                     }

                     if(!found) {
                        widgets[count++] = entry.source;
                        if(4 == count) {
                           if(mode != 5) {
                              throw new IllegalStateException();
                           }
                           // Leaving the labelled block ends the scan of every remaining tile once
                           // four distinct sources are held.
                           break label63;
                        }
                     }
                  }
               }
            }
         }

         for(int col = count; col < 4; ++col) {
            if(mode != 5) {
               throw new IllegalStateException();
            }

            widgets[col] = null;
         }

         // From here on the diagonal filter matches countLinks step for step.
         if(0 != this.diagonal) {
            if(mode != 5) {
               throw new IllegalStateException();
            }

            int rowDelta = this.minRow - map.focusTileX * 1423583435;
            int colDelta = this.minCol - map.focusTileY * -694471765;
            int srcRow;
            int srcCol;
            int dstRow;
            int dstCol;
            if(1 == this.diagonal) {
               if(mode != 5) {
                  while(true) {
                  }
               }

               if(colDelta > rowDelta) {
                  if(mode != 5) {
                     while(true) {
                     }
                  }

                  srcRow = this.minRow;
                  srcCol = this.minCol - 1;
                  dstRow = this.minRow + 1;
                  dstCol = this.minCol;
               } else {
                  srcRow = this.minRow;
                  srcCol = this.minCol + 1;
                  dstRow = this.minRow - 1;
                  dstCol = this.minCol;
               }
            } else if(colDelta > -rowDelta) {
               if(mode != 5) {
                  throw new IllegalStateException();
               }

               srcRow = this.minRow;
               srcCol = this.minCol - 1;
               dstRow = this.minRow - 1;
               dstCol = this.minCol;
            } else {
               srcRow = this.minRow;
               srcCol = this.minCol + 1;
               dstRow = this.minRow + 1;
               dstCol = this.minCol;
            }

            for(int p = 0; p < count; ++p) {
               if(mode != 5) {
                  throw new IllegalStateException();
               }

               boolean found = false;
               long bitsSrc = map.areaIndex[plane][srcRow][srcCol];

               while(bitsSrc != 0L) {
                  SynthVoice entry = map.cachedEntries[(int)((bitsSrc & 65535L) - 1L)];
                  bitsSrc >>>= 16;
                  if(entry.source == widgets[p]) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  long bitsDst = map.areaIndex[plane][dstRow][dstCol];

                  while(0L != bitsDst) {
                     SynthVoice entry = map.cachedEntries[(int)((bitsDst & 65535L) - 1L)];
                     bitsDst >>>= 16;
                     if(widgets[p] == entry.source) {
                        found = true;
                        if(mode != 5) {
                           while(true) {
                           }
                        }
                        break;
                     }
                  }

                  if(!found) {
                     for(int q = p; q < count - 1; ++q) {
                        if(mode != 5) {
                           while(true) {
                           }
                        }

                        widgets[q] = widgets[q + 1];
                     }

                     --count;
                     --p;
                  }
               }
            }
         }

         return count;
      } catch (RuntimeException ex) {
         // Any runtime failure, such as an index outside areaIndex or cachedEntries, is rethrown
         // through ErrorWrapper.wrap with this method's tag.
         throw ErrorWrapper.wrap(ex, "akd.dj(" + ')');
      }
   }

   @Override
   int countLinks(SpriteWidget[] widgets) {
      // Holds the number of distinct sources stored so far. It is also the next free slot in
      // widgets.
      int count = 0;
      // The label lets the fourth distinct source break out of the row, column and slot loops
      // together.
      label62:
      for(int row = this.minRow; row <= this.maxRow; ++row) {
         for(int col = this.minCol; col <= this.maxCol; ++col) {
            // each cell packs up to four 16-bit entry ids
            long bits = map.areaIndex[plane][row][col];

            long shift;
            // Reads the cell's four 16-bit slots from the low end. For example, bits 0x0003_0007
            // give id 7, then id 3, then a zero that stops the loop.
            for(shift = 0L; shift <= 48L; shift += 16L) {
               int id = (int)(bits >>> (int)shift & 65535L);
               // Masking with 65535 leaves values from 0 to 65535, so this test only catches 0. A
               // zero slot ends the cell, so a cell holding 0 contributes nothing.
               if(id <= 0) {
                  break;
               }

               // Ids are 1-based, so id 1 reads cachedEntries[0].
               SynthVoice entry = map.cachedEntries[id - 1];
               boolean found = false;

               // Duplicates are found by reference equality against the sources already stored. At
               // most three comparisons happen before the array is full.
               for(int k = 0; k < count; ++k) {
                  if(entry.source == widgets[k]) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  // widgets must have room for at least four elements, because the array is filled
                  // up to index 3.
                  widgets[count++] = entry.source;
                  if(4 == count) {
                     break label62;
                  }
               }
            }
         }
      }

      // Sets the slots after the last collected source to null, so a count of 2 leaves widgets[2]
      // and widgets[3] null before any filtering.
      for(int col = count; col < 4; ++col) {
         widgets[col] = null;
      }

      // A non-zero diagonal keeps only the collected sources that also touch one of two neighbours
      // of the (minRow, minCol) tile. Only that corner is used, whatever the size of the
      // rectangle.
      if(0 != this.diagonal) {
         // These are the offsets of the minimum corner from the focus tile, read through the same
         // multipliers as the reachable-grid mapping.
         int rowDelta = this.minRow - map.focusTileX * 1423583435;
         int colDelta = this.minCol - map.focusTileY * -694471765;
         int srcRow;
         int srcCol;
         int dstRow;
         int dstCol;
         // Mode 1 compares colDelta with rowDelta. For example, rowDelta 2 and colDelta 5 select
         // the tile one column left and the tile one row down. A tie such as 3 and 3 selects one
         // column right and one row up.
         if(1 == this.diagonal) {
            if(colDelta > rowDelta) {
               srcRow = this.minRow;
               srcCol = this.minCol - 1;
               dstRow = this.minRow + 1;
               dstCol = this.minCol;
            } else {
               srcRow = this.minRow;
               srcCol = this.minCol + 1;
               dstRow = this.minRow - 1;
               dstCol = this.minCol;
            }
         } else if(colDelta > -rowDelta) {
            srcRow = this.minRow;
            srcCol = this.minCol - 1;
            dstRow = this.minRow - 1;
            dstCol = this.minCol;
         } else {
            srcRow = this.minRow;
            srcCol = this.minCol + 1;
            dstRow = this.minRow + 1;
            dstCol = this.minCol;
         }

         // Each source stays if it appears on the src tile or, failing that, on the dst tile.
         // Otherwise it is removed.
         for(int p = 0; p < count; ++p) {
            boolean found = false;
            // The neighbour tile must lie inside areaIndex. A corner on the grid edge can index a
            // row or column of -1 here.
            long bitsSrc = map.areaIndex[plane][srcRow][srcCol];

            // This loop reads slots from the low end until the remaining bits are all zero, rather
            // than stopping at the first empty slot.
            while(bitsSrc != 0L) {
               // The low 16 bits hold the next 1-based id, and subtracting 1 gives the
               // cachedEntries index.
               SynthVoice entry = map.cachedEntries[(int)((bitsSrc & 65535L) - 1L)];
               bitsSrc >>>= 16;
               if(entry.source == widgets[p]) {
                  found = true;
                  break;
               }
            }

            if(!found) {
               long bitsDst = map.areaIndex[plane][dstRow][dstCol];

               while(0L != bitsDst) {
                  SynthVoice entry = map.cachedEntries[(int)((bitsDst & 65535L) - 1L)];
                  bitsDst >>>= 16;
                  if(widgets[p] == entry.source) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  // Shifts the later sources down one place to close the gap. For example, A, B, C
                  // with B on neither tile become A, C with a count of 2.
                  for(int q = p; q < count - 1; ++q) {
                     widgets[q] = widgets[q + 1];
                  }

                  --count;
                  // Stepping p back makes the next pass check the source that just moved into slot
                  // p.
                  --p;
               }
            }
         }
      }

      // Returns how many sources survived. Only the first count slots of widgets are meaningful.
      return count;
   }

   @Override
   int collectLinks(SpriteWidget[] widgets) {
      // Performs the same collection, null-filling and diagonal filtering as countLinks, without
      // any mode argument.
      int count = 0;
      label62:
      for(int row = this.minRow; row <= this.maxRow; ++row) {
         for(int col = this.minCol; col <= this.maxCol; ++col) {
            long bits = map.areaIndex[plane][row][col];

            long shift;
            for(shift = 0L; shift <= 48L; shift += 16L) {
               int id = (int)(bits >>> (int)shift & 65535L);
               if(id <= 0) {
                  break;
               }

               SynthVoice entry = map.cachedEntries[id - 1];
               boolean found = false;

               for(int k = 0; k < count; ++k) {
                  if(entry.source == widgets[k]) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  widgets[count++] = entry.source;
                  if(4 == count) {
                     break label62;
                  }
               }
            }
         }
      }

      for(int col = count; col < 4; ++col) {
         widgets[col] = null;
      }

      if(0 != this.diagonal) {
         int rowDelta = this.minRow - map.focusTileX * 1423583435;
         int colDelta = this.minCol - map.focusTileY * -694471765;
         int srcRow;
         int srcCol;
         int dstRow;
         int dstCol;
         if(1 == this.diagonal) {
            if(colDelta > rowDelta) {
               srcRow = this.minRow;
               srcCol = this.minCol - 1;
               dstRow = this.minRow + 1;
               dstCol = this.minCol;
            } else {
               srcRow = this.minRow;
               srcCol = this.minCol + 1;
               dstRow = this.minRow - 1;
               dstCol = this.minCol;
            }
         } else if(colDelta > -rowDelta) {
            srcRow = this.minRow;
            srcCol = this.minCol - 1;
            dstRow = this.minRow - 1;
            dstCol = this.minCol;
         } else {
            srcRow = this.minRow;
            srcCol = this.minCol + 1;
            dstRow = this.minRow + 1;
            dstCol = this.minCol;
         }

         for(int p = 0; p < count; ++p) {
            boolean found = false;
            long bitsSrc = map.areaIndex[plane][srcRow][srcCol];

            while(bitsSrc != 0L) {
               SynthVoice entry = map.cachedEntries[(int)((bitsSrc & 65535L) - 1L)];
               bitsSrc >>>= 16;
               if(entry.source == widgets[p]) {
                  found = true;
                  break;
               }
            }

            if(!found) {
               long bitsDst = map.areaIndex[plane][dstRow][dstCol];

               while(0L != bitsDst) {
                  SynthVoice entry = map.cachedEntries[(int)((bitsDst & 65535L) - 1L)];
                  bitsDst >>>= 16;
                  if(widgets[p] == entry.source) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  for(int q = p; q < count - 1; ++q) {
                     widgets[q] = widgets[q + 1];
                  }

                  --count;
                  --p;
               }
            }
         }
      }

      return count;
   }

   @Override
   int listLinks(SpriteWidget[] widgets) {
      // Performs the same collection, null-filling and diagonal filtering as countLinks, without
      // any mode argument.
      int count = 0;
      label62:
      for(int row = this.minRow; row <= this.maxRow; ++row) {
         for(int col = this.minCol; col <= this.maxCol; ++col) {
            long bits = map.areaIndex[plane][row][col];

            long shift;
            for(shift = 0L; shift <= 48L; shift += 16L) {
               int id = (int)(bits >>> (int)shift & 65535L);
               if(id <= 0) {
                  break;
               }

               SynthVoice entry = map.cachedEntries[id - 1];
               boolean found = false;

               for(int k = 0; k < count; ++k) {
                  if(entry.source == widgets[k]) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  widgets[count++] = entry.source;
                  if(4 == count) {
                     break label62;
                  }
               }
            }
         }
      }

      for(int col = count; col < 4; ++col) {
         widgets[col] = null;
      }

      if(0 != this.diagonal) {
         int rowDelta = this.minRow - map.focusTileX * 1423583435;
         int colDelta = this.minCol - map.focusTileY * -694471765;
         int srcRow;
         int srcCol;
         int dstRow;
         int dstCol;
         if(1 == this.diagonal) {
            if(colDelta > rowDelta) {
               srcRow = this.minRow;
               srcCol = this.minCol - 1;
               dstRow = this.minRow + 1;
               dstCol = this.minCol;
            } else {
               srcRow = this.minRow;
               srcCol = this.minCol + 1;
               dstRow = this.minRow - 1;
               dstCol = this.minCol;
            }
         } else if(colDelta > -rowDelta) {
            srcRow = this.minRow;
            srcCol = this.minCol - 1;
            dstRow = this.minRow - 1;
            dstCol = this.minCol;
         } else {
            srcRow = this.minRow;
            srcCol = this.minCol + 1;
            dstRow = this.minRow + 1;
            dstCol = this.minCol;
         }

         for(int p = 0; p < count; ++p) {
            boolean found = false;
            long bitsSrc = map.areaIndex[plane][srcRow][srcCol];

            while(bitsSrc != 0L) {
               SynthVoice entry = map.cachedEntries[(int)((bitsSrc & 65535L) - 1L)];
               bitsSrc >>>= 16;
               if(entry.source == widgets[p]) {
                  found = true;
                  break;
               }
            }

            if(!found) {
               long bitsDst = map.areaIndex[plane][dstRow][dstCol];

               while(0L != bitsDst) {
                  SynthVoice entry = map.cachedEntries[(int)((bitsDst & 65535L) - 1L)];
                  bitsDst >>>= 16;
                  if(widgets[p] == entry.source) {
                     found = true;
                     break;
                  }
               }

               if(!found) {
                  for(int q = p; q < count - 1; ++q) {
                     widgets[q] = widgets[q + 1];
                  }

                  --count;
                  --p;
               }
            }
         }
      }

      return count;
   }

   @Override
   boolean isInsideArea(Graphics context, byte dummy) {
      try {
         // Passes the layer, the bounds in the order minRow, maxRow, minCol, maxCol, and the
         // result of createLocInfo(context, 1) to the path state's intersection test. That test
         // decides the answer.
         return map.pathState.intersects(this.layer, this.minRow, this.maxRow, this.minCol, this.maxCol, this.createLocInfo(context, (byte)1));
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "akd.db(" + ')');
      }
   }

   @Override
   boolean overlapsArea(Graphics context) {
      // Makes the same intersection call as isInsideArea without the error wrapping, so any
      // runtime exception reaches the caller unchanged.
      return map.pathState.intersects(this.layer, this.minRow, this.maxRow, this.minCol, this.maxCol, this.createLocInfo(context, (byte)1));
   }

   void idle(byte dummy) {
      try {
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "akd.dm(" + ')');
      }
   }

   @Override
   boolean isReachable(int token) {
      // Performs the same rectangle scan and reachable-grid lookup as isDynamic. Callers pass the
      // fixed token, and a different value throws IllegalStateException at the first row.
      try {
         for(int row = this.minRow; row <= this.maxRow; ++row) {
            if(token != 601409637) {
               throw new IllegalStateException();
            }

            for(int col = this.minCol; col <= this.maxCol; ++col) {
               if(token != 601409637) {
                  while(true) {
                  }
               }

               // The row index uses the same mapping as isDynamic. A row outside the grid skips
               // every column of that row.
               int rowIdx = -1327191123 * map.viewRadius + (row - 1423583435 * map.focusTileX);
               if(rowIdx >= 0) {
                  if(token != 601409637) {
                     while(true) {
                     }
                  }

                  if(rowIdx < map.reachable.length) {
                     int colIdx = -1327191123 * map.viewRadius + (col - map.focusTileY * -694471765);
                     if(colIdx >= 0) {
                        if(token != 601409637) {
                           throw new IllegalStateException();
                        }

                        if(colIdx < map.reachable.length) {
                           if(map.reachable[rowIdx][colIdx]) {
                              if(token != 601409637) {
                                 throw new IllegalStateException();
                              }

                              return true;
                           }
                        } else if(token != 601409637) {
                           while(true) {
                           }
                        }
                     }
                  } else if(token != 601409637) {
                     throw new IllegalStateException();
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException ex) {
         // Runtime failures are rethrown through ErrorWrapper.wrap with this method's tag.
         throw ErrorWrapper.wrap(ex, "akd.dc(" + ')');
      }
   }

   /**
    * The argument order is map, plane, layer, position, then minRow, maxRow, minCol, maxCol. The
    * last two bound pairs are not in field declaration order.
    */
   Shape2(LocManager map, int plane, int layer, int x, int y, int z, int minRow, int maxRow, int minCol, int maxCol, boolean flag, byte diagonal) {
      // Java requires the base constructor to run first, and it supplies the map that every query
      // here reads.
      super(map);
      try {
         // The casts keep only the low bits. A plane of 300 is stored as 44, and a bound of 40000
         // becomes -25536 in the short fields that follow.
         this.plane = (byte)plane;
         this.layer = (byte)layer;
         // The world position is handed to the base class as a new Vector3 and is separate from
         // the tile bounds used by the scans.
         this.setPosition(new Vector3(x, y, z));
         this.minRow = (short)minRow;
         this.maxRow = (short)maxRow;
         this.minCol = (short)minCol;
         this.maxCol = (short)maxCol;
         this.flag = flag;
         this.diagonal = diagonal;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "akd.<init>(" + ')');
      }
   }
}
