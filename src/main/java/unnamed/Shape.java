/*
 * Pooled entries that each hold a position, a numeric kind code, a size and a timestamp, plus a
 * static routine that draws an elliptical ring into Compass's row arrays. obtain pops an entry
 * from the shared pool, or builds one, and then sets all of its fields. release and flushBuffer
 * push the entry back while there is room. obtain, release and flushBuffer change the pool and its
 * count, MixerWorker.counter, only while holding the lock on the pool array. Most reader methods
 * either return one decoded field or turn the kind code into a small integer through a switch
 * table.
 */
package unnamed;

import java.awt.Point;

// Pooled shape entry; its fields hold scrambled values that are decoded by multiplying with fixed constants.
public class Shape extends Renderable {
   /**
    * Kind codes handled by the switch tables below; those tables repeat the literal numbers
    * instead of using these names.
    */
   static final int OP_161 = 161;
   static final int OP_165 = 165;
   static final int OP_163 = 163;
   static final int OP_173 = 173;
   static final int OP_166 = 166;
   static final int OP_169 = 169;
   static final int OP_167 = 167;
   static final int OP_168 = 168;
   static final int OP_162 = 162;
   static final int OP_160 = 160;
   static final int OP_171 = 171;
   static final int OP_170 = 170;
   static final int OP_174 = 174;
   static final int OP_512 = 512;
   static final int OP_519 = 519;
   static final int OP_514 = 514;
   static final int OP_515 = 515;
   static final int OP_516 = 516;
   static final int OP_517 = 517;
   static final int OP_518 = 518;
   static final int OP_172 = 172;
   static final int OP_520 = 520;
   static final int OP_521 = 521;
   static final int OP_522 = 522;
   static final int OP_525 = 525;
   static final int OP_672 = 672;
   static final int OP_674 = 674;
   static final int OP_164 = 164;
   static final int OP_513 = 513;
   /**
    * Free list used as a stack: the decoded MixerWorker.counter gives how many slots, from index 0
    * up, hold pooled entries. It is empty until initPool sizes it.
    */
   static Shape[] pool = new Shape[0] ;
   /**
    * Stored as x times 1159076577 and read by multiplying by 896051489; moveBy and offsetBy
    * subtract from it in stored form.
    */
   int posX;
   /**
    * Stored as y times 746666663 and read by multiplying by 1639238935.
    */
   int posY;
   /**
    * Stored as the kind code times 1296123529; every switch decodes it by multiplying by
    * -2036199495.
    */
   int kind;
   /**
    * Stored as size times -1225754899 and read by multiplying by -1099278619.
    */
   int size;
   /**
    * Stored as Clock.now times -7588078204196839825L and read by multiplying by
    * 7432111949591773327L.
    */
   long hash;

   Shape() {
   }

   @Override
   public long readTimestamp() {
      // Same decode as readLongTagged and readLongExtended. All three must change together or callers comparing
      // hashes will disagree.
      return this.hash * 7432111949591773327L;
   }

   @Override
   public long readLongTagged(byte dummy) {
      try {
         return this.hash * 7432111949591773327L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.h(" + ')');
      }
   }

   /**
    * 160 and 512 give -1; 161, 163, 513 and 515 give 0; 167, 169, 519 and 521 give 1; 164, 166,
    * 516 and 518 give 2. 162 and 514 give 3, 168 and 520 give 4, 165 and 517 give 5, and 170 and
    * 522 give 6. Every other code, 171 to 174 among them, gives -2. Codes 352 apart always share a
    * result.
    */
   @Override
   public int readIndexed(int dummy) {
      try {
         switch(-2036199495 * this.kind) {
         case 160:
         case 512:
            return -1;
         case 161:
         case 163:
         case 513:
         case 515:
            return 0;
         case 162:
         case 514:
            return 3;
         case 164:
         case 166:
         case 516:
         case 518:
            return 2;
         case 165:
         case 517:
            return 5;
         case 167:
         case 169:
         case 519:
         case 521:
            return 1;
         case 168:
         case 520:
            return 4;
         case 170:
         case 522:
            return 6;
         default:
            return -2;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.v(" + ')');
      }
   }

   /**
    * 160 and 512 give 0. 163, 166, 169 and 173, and their partners 352 higher (515, 518, 521 and
    * 525), give 2. Every other code gives 1, including codes that appear in no table.
    */
   @Override
   public int readByte() {
      switch(this.kind * -2036199495) {
      case 160:
      case 512:
         return 0;
      case 163:
      case 166:
      case 169:
      case 173:
      case 515:
      case 518:
      case 521:
      case 525:
         return 2;
      default:
         return 1;
      }
   }

   /**
    * Returns the decoded y position, as readPosition, readQuality and readJump do.
    */
   @Override
   public int readFlag(byte dummy) {
      try {
         return this.posY * 1639238935;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.f(" + ')');
      }
   }

   /**
    * Decoded size, as getDepth, getSpan, getExtent and getSize also return.
    */
   public int getHeight() {
      return this.size * -1099278619;
   }

   /**
    * Pushes this entry only while the decoded count is below capacity minus one, so at most
    * capacity minus one slots ever fill. Once that bound is reached the entry is dropped. The
    * count is raised first and the entry then goes to slot count minus one, the slot obtain reads
    * next. A caller must stop using the entry afterwards, because obtain may return it with new
    * fields.
    */
   @Override
   public void flushBuffer() {
      synchronized(pool) {
         if(MixerWorker.counter * 2002278823 < PoolConfig.counter * -1379623517 - 1) {
            MixerWorker.counter += -1408582121;
            pool[MixerWorker.counter * 2002278823 - 1] = this;
         }
      }
   }

   /**
    * Same table as readByte.
    */
   @Override
   public int readShort() {
      switch(this.kind * -2036199495) {
      case 160:
      case 512:
         return 0;
      case 163:
      case 166:
      case 169:
      case 173:
      case 515:
      case 518:
      case 521:
      case 525:
         return 2;
      default:
         return 1;
      }
   }

   /**
    * Same table as readIndexed.
    */
   @Override
   public int readInt() {
      switch(this.kind * -2036199495) {
      case 160:
      case 512:
         return -1;
      case 161:
      case 163:
      case 513:
      case 515:
         return 0;
      case 162:
      case 514:
         return 3;
      case 164:
      case 166:
      case 516:
      case 518:
         return 2;
      case 165:
      case 517:
         return 5;
      case 167:
      case 169:
      case 519:
      case 521:
         return 1;
      case 168:
      case 520:
         return 4;
      case 170:
      case 522:
         return 6;
      default:
         return -2;
      }
   }

   @Override
   public int peekInt() {
      return this.posX * 896051489;
   }

   @Override
   public int readOffset() {
      return this.posX * 896051489;
   }

   @Override
   public int readLength() {
      return this.posX * 896051489;
   }

   @Override
   public int readHeight() {
      return this.posX * 896051489;
   }

   public int getDepth() {
      return this.size * -1099278619;
   }

   @Override
   public int readWidth() {
      return this.posX * 896051489;
   }

   @Override
   public int readTagged(byte dummy) {
      try {
         return this.posX * 896051489;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.t(" + ')');
      }
   }

   /**
    * Same table as readByte, with runtime exceptions wrapped.
    */
   @Override
   public int readCount(int dummy) {
      try {
         switch(this.kind * -2036199495) {
         case 160:
         case 512:
            return 0;
         case 163:
         case 166:
         case 169:
         case 173:
         case 515:
         case 518:
         case 521:
         case 525:
            return 2;
         default:
            return 1;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.c(" + ')');
      }
   }

   /**
    * Same table as readIndexed.
    */
   @Override
   public int readSize() {
      switch(-2036199495 * this.kind) {
      case 160:
      case 512:
         return -1;
      case 161:
      case 163:
      case 513:
      case 515:
         return 0;
      case 162:
      case 514:
         return 3;
      case 164:
      case 166:
      case 516:
      case 518:
         return 2;
      case 165:
      case 517:
         return 5;
      case 167:
      case 169:
      case 519:
      case 521:
         return 1;
      case 168:
      case 520:
         return 4;
      case 170:
      case 522:
         return 6;
      default:
         return -2;
      }
   }

   /**
    * Same table as readIndexed.
    */
   @Override
   public int readMode() {
      switch(-2036199495 * this.kind) {
      case 160:
      case 512:
         return -1;
      case 161:
      case 163:
      case 513:
      case 515:
         return 0;
      case 162:
      case 514:
         return 3;
      case 164:
      case 166:
      case 516:
      case 518:
         return 2;
      case 165:
      case 517:
         return 5;
      case 167:
      case 169:
      case 519:
      case 521:
         return 1;
      case 168:
      case 520:
         return 4;
      case 170:
      case 522:
         return 6;
      default:
         return -2;
      }
   }

   /**
    * True for codes 160 to 174 and for 672 and 674. False for 512 to 525 and for any other code.
    * isOpaque, isValid, isVisible and isSolid use the same set.
    */
   public boolean isPrimary(int dummy) {
      try {
         switch(-2036199495 * this.kind) {
         case 160:
         case 161:
         case 162:
         case 163:
         case 164:
         case 165:
         case 166:
         case 167:
         case 168:
         case 169:
         case 170:
         case 171:
         case 172:
         case 173:
         case 174:
         case 672:
         case 674:
            return true;
         default:
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.an(" + ')');
      }
   }

   public boolean isOpaque() {
      switch(this.kind * -2036199495) {
      case 160:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 171:
      case 172:
      case 173:
      case 174:
      case 672:
      case 674:
         return true;
      default:
         return false;
      }
   }

   /**
    * Returns the decoded kind code, as getKindCode does.
    */
   public int getType(byte dummy) {
      try {
         return this.kind * -2036199495;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.ak(" + ')');
      }
   }

   /**
    * Same table as readIndexed.
    */
   @Override
   public int readRate() {
      switch(-2036199495 * this.kind) {
      case 160:
      case 512:
         return -1;
      case 161:
      case 163:
      case 513:
      case 515:
         return 0;
      case 162:
      case 514:
         return 3;
      case 164:
      case 166:
      case 516:
      case 518:
         return 2;
      case 165:
      case 517:
         return 5;
      case 167:
      case 169:
      case 519:
      case 521:
         return 1;
      case 168:
      case 520:
         return 4;
      case 170:
      case 522:
         return 6;
      default:
         return -2;
      }
   }

   public int getKindCode() {
      return this.kind * -2036199495;
   }

   @Override
   public int readPosition() {
      return this.posY * 1639238935;
   }

   @Override
   public int readUnits() {
      return this.posX * 896051489;
   }

   public boolean isValid() {
      switch(this.kind * -2036199495) {
      case 160:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 171:
      case 172:
      case 173:
      case 174:
      case 672:
      case 674:
         return true;
      default:
         return false;
      }
   }

   public boolean isVisible() {
      switch(this.kind * -2036199495) {
      case 160:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 171:
      case 172:
      case 173:
      case 174:
      case 672:
      case 674:
         return true;
      default:
         return false;
      }
   }

   public int getSpan() {
      return this.size * -1099278619;
   }

   public int getExtent() {
      return this.size * -1099278619;
   }

   @Override
   public int readQuality() {
      return this.posY * 1639238935;
   }

   @Override
   public int readJump() {
      return this.posY * 1639238935;
   }

   public int getSize(int dummy) {
      try {
         return this.size * -1099278619;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.ad(" + ')');
      }
   }

   public boolean isSolid() {
      switch(-2036199495 * this.kind) {
      case 160:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 171:
      case 172:
      case 173:
      case 174:
      case 672:
      case 674:
         return true;
      default:
         return false;
      }
   }

   /**
    * Subtracts point.x and point.y from the position, each multiplied by its field's store
    * constant so the change is applied in stored form. moveBy and moveTo do the same.
    */
   public void offsetBy(Point point, byte dummy) {
      try {
         this.posX -= point.x * 1159076577;
         this.posY -= 746666663 * point.y;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.az(" + ')');
      }
   }

   public void moveBy(Point point) {
      this.posX -= point.x * 1159076577;
      this.posY -= 746666663 * point.y;
   }

   @Override
   public long readLongExtended() {
      return this.hash * 7432111949591773327L;
   }

   public void moveTo(Point point) {
      this.posX -= point.x * 1159076577;
      this.posY -= 746666663 * point.y;
   }

   // Fills an elliptical ring row by row: the inner ellipse with innerColor, the band of the given thickness around it with outerColor.
   static void rasterize(int x, int y, int radiusX, int radiusY, int innerColor, int outerColor, int thickness, int dummy) {
      try {
         int outerX = 0;
         int row = radiusY;
         int innerX = 0;
         // The inner ellipse is the outer one shrunk by thickness on each axis.
         int innerRadiusX = radiusX - thickness;
         int innerRadiusY = radiusY - thickness;
         int outerA2 = radiusX * radiusX;
         int outerB2 = radiusY * radiusY;
         int innerA2 = innerRadiusX * innerRadiusX;
         int innerB2 = innerRadiusY * innerRadiusY;
         int outerB2x2 = outerB2 << 1;
         int outerA2x2 = outerA2 << 1;
         int innerB2x2 = innerB2 << 1;
         int innerA2x2 = innerA2 << 1;
         int outerDiameterY = radiusY << 1;
         int innerDiameterY = innerRadiusY << 1;
         // The walk starts at the top of each ellipse, at x 0 and row radiusY. Error terms and
         // step sizes are set up so that the loop only adds. Each x step raises both x steps by 4
         // times b squared, and each row step lowers both row steps by 4 times a squared.
         int outerErrorA = outerA2 * (1 - outerDiameterY) + outerB2x2;
         int outerErrorB = outerB2 - (outerDiameterY - 1) * outerA2x2;
         int innerErrorA = innerB2x2 + (1 - innerDiameterY) * innerA2;
         int innerErrorB = innerB2 - (innerDiameterY - 1) * innerA2x2;
         int outerA2x4 = outerA2 << 2;
         int outerB2x4 = outerB2 << 2;
         int innerA2x4 = innerA2 << 2;
         int innerB2x4 = innerB2 << 2;
         int outerXStepA = 3 * outerB2x2;
         int outerYStepB = (outerDiameterY - 3) * outerA2x2;
         int innerXStepA = innerB2x2 * 3;
         int innerYStepB = innerA2x2 * (innerDiameterY - 3);
         int outerXStepB = outerB2x4;
         int outerYStepA = (radiusY - 1) * outerA2x4;
         int innerXStepB = innerB2x4;
         int innerYStepA = (innerRadiusY - 1) * innerA2x4;
         // The centre row is drawn first, at the ring's full width, if y lies within the decoded
         // vertical clip bounds.
         if(y >= Compass.clipMinY * -186286859) {
            if(dummy <= -956767239) {
               while(true) {
               }
            }

            if(y <= -998384867 * Compass.clipMaxY) {
               int[] pixels = Compass.rows[y];
               // Each span end goes through MathUtil.clamp with the decoded horizontal clip
               // bounds.
               int outerLeft = MathUtil.clamp(x - radiusX, Compass.clipMinX * -988774975, Compass.clipMaxX * -903637235, 1774183020);
               int outerRight = MathUtil.clamp(radiusX + x, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1908413450);
               int innerLeft = MathUtil.clamp(x - innerRadiusX, Compass.clipMinX * -988774975, -903637235 * Compass.clipMaxX, 1881682835);
               int innerRight = MathUtil.clamp(innerRadiusX + x, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 1692431675);
               // Three spans: the left band, the inner fill and the right band, each starting at
               // the column where the one before it ends.
               RenderUtils.fillSpan(pixels, outerLeft, innerLeft, outerColor, -967956170);
               RenderUtils.fillSpan(pixels, innerLeft, innerRight, innerColor, -967956170);
               RenderUtils.fillSpan(pixels, innerRight, outerRight, outerColor, -967956170);
            }
         }

         // Each pass first moves x outward on each ellipse being walked until its error terms turn
         // non-negative. It then lowers row by one and draws the mirrored rows y - row and y +
         // row.
         while(row > 0) {
            if(dummy <= -956767239) {
               throw new IllegalStateException();
            }

            // inner is tested before row drops. With innerRadiusY 3, the rows 3 away from the
            // centre get one solid outer-colour span, and the inner walk begins in the pass that
            // draws the rows 2 away.
            boolean inner = row <= innerRadiusY;
            if(inner) {
               if(innerErrorA < 0) {
                  if(dummy <= -956767239) {
                     throw new IllegalStateException();
                  }

                  while(innerErrorA < 0) {
                     if(dummy <= -956767239) {
                        throw new IllegalStateException();
                     }

                     innerErrorA += innerXStepA;
                     innerErrorB += innerXStepB;
                     innerXStepA += innerB2x4;
                     innerXStepB += innerB2x4;
                     ++innerX;
                  }
               }

               // One more x step when the second error term is still negative, before the row step
               // below.
               if(innerErrorB < 0) {
                  innerErrorA += innerXStepA;
                  innerErrorB += innerXStepB;
                  innerXStepA += innerB2x4;
                  innerXStepB += innerB2x4;
                  ++innerX;
               }

               innerErrorA -= innerYStepA;
               innerErrorB -= innerYStepB;
               innerYStepB -= innerA2x4;
               innerYStepA -= innerA2x4;
            }

            if(outerErrorA < 0) {
               if(dummy <= -956767239) {
                  return;
               }

               while(outerErrorA < 0) {
                  if(dummy <= -956767239) {
                     while(true) {
                     }
                  }

                  outerErrorA += outerXStepA;
                  outerErrorB += outerXStepB;
                  outerXStepA += outerB2x4;
                  outerXStepB += outerB2x4;
                  ++outerX;
               }
            }

            if(outerErrorB < 0) {
               if(dummy <= -956767239) {
                  return;
               }

               outerErrorA += outerXStepA;
               outerErrorB += outerXStepB;
               outerXStepA += outerB2x4;
               outerXStepB += outerB2x4;
               ++outerX;
            }

            // Row step for the outer ellipse, done on every pass.
            outerErrorA -= outerYStepA;
            outerErrorB -= outerYStepB;
            outerYStepB -= outerA2x4;
            outerYStepA -= outerA2x4;
            --row;
            int top = y - row;
            int bottom = y + row;
            // The pair is drawn only if part of it can fall inside the clip bounds. Each row is
            // then checked on its own before its row array is fetched.
            if(bottom >= -186286859 * Compass.clipMinY) {
               if(dummy <= -956767239) {
                  return;
               }

               if(top <= -998384867 * Compass.clipMaxY) {
                  if(dummy <= -956767239) {
                     return;
                  }

                  int outerRight = MathUtil.clamp(outerX + x, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 1466497322);
                  int outerLeft = MathUtil.clamp(x - outerX, Compass.clipMinX * -988774975, -903637235 * Compass.clipMaxX, 1833019360);
                  int[] pixels;
                  if(inner) {
                     if(dummy <= -956767239) {
                        return;
                     }

                     int innerRight = MathUtil.clamp(x + innerX, Compass.clipMinX * -988774975, -903637235 * Compass.clipMaxX, 1623145930);
                     int innerLeft = MathUtil.clamp(x - innerX, Compass.clipMinX * -988774975, Compass.clipMaxX * -903637235, 1881736901);
                     if(top >= Compass.clipMinY * -186286859) {
                        if(dummy <= -956767239) {
                           throw new IllegalStateException();
                        }

                        pixels = Compass.rows[top];
                        RenderUtils.fillSpan(pixels, outerLeft, innerLeft, outerColor, -967956170);
                        RenderUtils.fillSpan(pixels, innerLeft, innerRight, innerColor, -967956170);
                        RenderUtils.fillSpan(pixels, innerRight, outerRight, outerColor, -967956170);
                     }

                     if(bottom <= -998384867 * Compass.clipMaxY) {
                        if(dummy <= -956767239) {
                           return;
                        }

                        pixels = Compass.rows[bottom];
                        RenderUtils.fillSpan(pixels, outerLeft, innerLeft, outerColor, -967956170);
                        RenderUtils.fillSpan(pixels, innerLeft, innerRight, innerColor, -967956170);
                        RenderUtils.fillSpan(pixels, innerRight, outerRight, outerColor, -967956170);
                     }
                  } else {
                     // Outside the inner ellipse, the row is one outer-colour span from outerLeft
                     // to outerRight.
                     if(top >= Compass.clipMinY * -186286859) {
                        RenderUtils.fillSpan(Compass.rows[top], outerLeft, outerRight, outerColor, -967956170);
                     }

                     if(bottom <= -998384867 * Compass.clipMaxY) {
                        if(dummy <= -956767239) {
                           while(true) {
                           }
                        }

                        RenderUtils.fillSpan(Compass.rows[bottom], outerLeft, outerRight, outerColor, -967956170);
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.at(" + ')');
      }
   }

   /**
    * Same pool push as flushBuffer, with runtime exceptions wrapped.
    */
   @Override
   public void release(int dummy) {
      try {
         synchronized(pool) {
            if(MixerWorker.counter * 2002278823 < PoolConfig.counter * -1379623517 - 1) {
               if(dummy <= -255915115) {
                  while(true) {
                  }
               }

               MixerWorker.counter += -1408582121;
               pool[MixerWorker.counter * 2002278823 - 1] = this;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ajm.l(" + ')');
      }
   }

   /**
    * Sets the capacity and a fresh, empty array, dropping any entries already pooled. With a
    * capacity of 1 or less release never stores anything, because the bound is capacity minus one.
    */
   public static void initPool(int capacity) {
      PoolConfig.counter = capacity * -224559605;
      pool = new Shape[capacity];
      MixerWorker.counter = 0;
   }

   /**
    * Pops the top pooled entry when the decoded count is non-zero and otherwise allocates one.
    * Every field is then overwritten under the same lock, so a reused entry keeps nothing from its
    * earlier use, and hash is set from Clock.now.
    */
   public static Shape obtain(int x, int y, int kind, int size) {
      Shape shape;
      synchronized(pool) {
         if(0 == 2002278823 * MixerWorker.counter) {
            shape = new Shape();
         } else {
            MixerWorker.counter -= -1408582121;
            shape = pool[MixerWorker.counter * 2002278823];
         }

         shape.posX = 1159076577 * x;
         shape.posY = 746666663 * y;
         shape.kind = 1296123529 * kind;
         shape.size = -1225754899 * size;
         shape.hash = Clock.now(666315741) * -7588078204196839825L;
      }

      return shape;
   }
}
