/*
 * Holds one scene element that draws either an animated model, built lazily through the shared
 * loader, or a texture generated from ColorStyle.mapStore and tiled over a rectangle, and then
 * draws its matching ModelPart children on top. An update call (updateState or updateAndRender)
 * reacts to a new level by resizing the texture and reselecting and sorting children. It also
 * retries child updates until all of them report ready, and creates or drops the animator
 * according to visibility. A second entity can be linked as parent through an attach method; the
 * render methods then draw both, splitting 255 between their alpha values according to progress.
 * The static loader and ColorStyle.mapStore must be set through setLoaders before any entity loads
 * or draws. The static methods near the end serve other callers: a script stack pop, console
 * setup, forced actor movement and the choice of an actor's fallback animation.
 */
package unnamed;

/**
 * Most int fields are stored multiplied by one constant and read back by multiplying with a
 * different one. For example, originX is written with 1139692501 and read with 650268029. Any new
 * read or write of such a field must use the same pair as the existing code, or it will get a
 * different number.
 */
public class WorldEntity {
   /**
    * Colour taken from the first generated pixel. ALTERNATE mode fills the area above the tiled
    * strip with it, but only when its top byte, the bits above 16777215, is non-zero.
    */
   int offsetTop;
   final int typeId;
   /**
    * Largest texture edge. updateState clamps the level-derived size into 1..512, with the same
    * bound written there as a literal.
    */
   static final int maxSize = 512;
   /**
    * Entity drawn together with this one while linked. The attach methods set it and the reset
    * methods clear it.
    */
   WorldEntity parent;
   /**
    * All candidate parts, or null when there are none. updateState copies the ones that match the
    * current level into activeChildren.
    */
   ModelPart[] children;
   /**
    * Has the same length as children, so the filtered copy never overflows. Only the first
    * activeCount slots are meaningful, and they are kept sorted by sortKey.
    */
   ModelPart[] activeChildren;
   /**
    * The three origin coordinates are fixed at construction and go both to ModelPart.matches, when
    * parts are selected, and to renderPart, when they are drawn.
    */
   final int originY;
   /**
    * Level seen by the last update. A different level passed to updateState triggers the resize
    * and the reselection of parts.
    */
   int lastLevel;
   final int originX;
   /**
    * Id passed to loader.isFileReady and MeshBuilder.load. When its read value is negative,
    * updateState never creates an animator.
    */
   int animId;
   final int originZ;
   /**
    * Part picked by primaryIndex in the constructor, or null. It is passed to every active child's
    * update call.
    */
   ModelPart primaryChild;
   /**
    * ALTERNATE draws one horizontal row of texture tiles, with solid fills above and below it. Any
    * other value tiles the texture in both directions.
    */
   RenderMode renderMode;
   /**
    * Texture built from generated pixels on the first draw without an animator. It is set back to
    * null when the size changes, so the next draw rebuilds it at the new size.
    */
   Sprite cachedModel;
   /**
    * Colour taken from the last generated pixel. In ALTERNATE mode it fills the area below the
    * strip when its top byte is non-zero.
    */
   int bottomOffset;
   /**
    * Blend amount toward the linked entity, read as shade by the render methods. It is 0 right
    * after any attach call.
    */
   int progress;
   /**
    * Edge length of the generated square texture. A value of 0 makes the draw skip texture
    * generation and fill a solid rectangle instead.
    */
   int size;
   /**
    * Shared by every entity. setLoaders must assign it before initAnimator or loadModel runs.
    */
   static StorageBackend loader;
   /**
    * Built by initAnimator while visible. It is set to null when the entity is not visible or
    * graphics is not initialized, and that switches renderModels to the texture path.
    */
   Model2 animator;
   /**
    * The entity's own copy of the animator's bytes, handed to setFrame whenever the frame key
    * changes.
    */
   byte[] modelBytes;
   /**
    * True from an attach call until a reset. While it is false, the render methods use shade 0
    * whatever progress holds.
    */
   boolean active;
   /**
    * Raised on a level change and kept true while any active child's update reports not ready, so
    * children are updated again on the next call.
    */
   boolean dirty;
   /**
    * Number of filled slots in activeChildren. The draw loops walk it from the highest slot down
    * to 0.
    */
   int activeCount;
   /**
    * Frame key last passed to animator.setFrame. It lets the drawing methods call setFrame only
    * when the key changes.
    */
   int lastFrame;
   /**
    * Start value for the interpolation in updateProgress and setProgress. The attach methods
    * capture it before resetting progress.
    */
   int prevProgress;

   /**
    * Breaks the link and stops blending. prevProgress is left as it is, and the next attach call
    * always overwrites it.
    */
   public void reset() {
      this.active = false;
      this.parent = null;
      this.progress = 0;
   }

   /**
    * Interpolates linearly from prevProgress toward target by fraction out of 255. For example,
    * with prevProgress 0, target 255 and fraction 128, progress becomes 0 + 255 * 128 / 255 = 128.
    * A fraction of 0 keeps the start value, and 255 reaches target.
    */
   public void updateProgress(int fraction, int target, int token) {
      try {
         if (!this.active && token >= -270055570) {
            return;
         }

         // Integer division truncates, so a partial step rounds toward zero before the result is
         // stored back in the field's scaled form.
         this.progress = (this.prevProgress * -1671049779 + (target - -1671049779 * this.prevProgress) * fraction / 255) * 2128981233;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.f(" + ')');
      }
   }

   /**
    * Starts a new blend toward parent. The start point is this entity's own progress if it is
    * already active, the parent's progress if only the parent is active, and 0 otherwise. progress
    * then restarts at 0 for updateProgress to interpolate from.
    */
   public void attachTo(WorldEntity parent, int token) {
      try {
         if (this.active) {
            if (token != 1364557862) {
               return;
            }

            // Already blending: the current value becomes the new start, so attaching again
            // mid-blend continues from where the blend stands instead of jumping.
            this.prevProgress = this.progress * -2062734507;
         } else if (null != parent) {
            if (token != 1364557862) {
               return;
            }

            if (parent.active) {
               if (token != 1364557862) {
                  while (true) {
                  }
               }

               // Only an active parent contributes its progress here. An inactive parent gets a
               // start of 0, as a null parent does.
               this.prevProgress = -665117189 - -2062734507 * parent.progress;
            } else {
               this.prevProgress = 0;
            }
         } else {
            this.prevProgress = 0;
         }

         // Set only after prevProgress is chosen, because the branches above read the old active
         // flag.
         this.active = true;
         this.parent = parent;
         this.progress = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.c(" + ')');
      }
   }

   /**
    * Same clearing as reset. updateState calls it on the parent before updating that parent, which
    * also clears the parent's own parent, so the recursive update stops after one level.
    */
   public void resetLink(byte token) {
      try {
         this.active = false;
         this.parent = null;
         this.progress = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.h(" + ')');
      }
   }

   /**
    * Reports whether an attach call has happened since the last reset.
    */
   public boolean isActive(short token) {
      try {
         return this.active;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.a(" + ')');
      }
   }

   /**
    * Null when no entity is linked.
    */
   public WorldEntity getParent() {
      return this.parent;
   }

   public WorldEntity getParentChecked(int token) {
      try {
         return this.parent;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.l(" + ')');
      }
   }

   /**
    * Builds the animated model once the loader reports file animId ready. If the file is not
    * ready, nothing changes, and updateState tries again on a later call while animator is still
    * null. Any Exception raised inside is swallowed, so drawing stays on the texture path.
    */
   void initAnimator(Graphics graphics, int token) {
      try {
         try {
            if (loader.isFileReady(-533887293 * this.animId, 1260956352)) {
               if (token != -1993062831) {
                  throw new IllegalStateException();
               }

               graphics.setColorRawAlt(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
               this.animator = graphics.createModel(MeshBuilder.load(loader, -533887293 * this.animId, 0), 1099776, 0, 255, 1);
               byte[] data = this.animator.getBytes();
               // A null byte array leaves modelBytes null. Otherwise a new array is filled with
               // arraycopy, so modelBytes is separate from the animator's own array.
               if (null == data) {
                  this.modelBytes = null;
               } else {
                  this.modelBytes = new byte[data.length];
                  System.arraycopy(data, 0, this.modelBytes, 0, data.length);
               }
            }
         } catch (Exception ignored) {
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.b(" + ')');
      }
   }

   /**
    * Draws with angleZ 0, clipping on for the first entity and no matrix edit. spare1 and spare2
    * are not read.
    */
   public void render(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int spare1, int colour, int spare2) {
      try {
         this.renderWithParent(graphics, x, y, width, height, tileSize, angleX, angleY, 0, colour, true, false, (byte)-42);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.q(" + ')');
      }
   }

   /**
    * Works out the blend shade and draws this entity either alone or together with its linked
    * parent.
    */
   public void renderWithParent(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed, byte token) {
      try {
         int shade = 0;
         if (this.active) {
            if (token >= 0) {
               while (true) {
               }
            }

            // shade is progress, which stays in 0..255 when updateProgress targets lie in that
            // range. renderModels turns it into alpha 255 - shade.
            shade = -70794223 * this.progress;
         }

         if (null != this.parent) {
            if (token >= 0) {
               return;
            }

            // order the pair by hash code so both are always drawn in the same order
            WorldEntity first = this;
            WorldEntity second = this.parent;
            // When the parent hashes lower, it is drawn first and shade is flipped. That way this
            // entity always gets alpha 255 - progress and the parent gets alpha progress: with
            // progress 64, this draws at 191 and the parent at 64, in either order.
            if (first.hashCode() > second.hashCode()) {
               if (token >= 0) {
                  while (true) {
                  }
               }

               first = this.parent;
               second = this;
               shade = 255 - shade;
            }

            first.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
            // Only the first draw may clear the rectangle. The second passes clip false so it does
            // not fill over what the first one drew.
            second.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, false, transformed, 255 - shade, -2134514333);
         } else {
            // Unlinked: a single draw, opaque unless a blend is active.
            this.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.n(" + ')');
      }
   }

   /**
    * Draws one entity at alpha 255 - shade. It uses the animator if one exists, otherwise the
    * generated texture or a solid fill, and then draws the active parts over it.
    */
   void renderModels(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed, int shade, int token) {
      try {
         // For example, shade 64 gives alpha 191, which later becomes the top byte of the tint
         // alpha << 24 | 16777215 passed to drawLineBlend.
         int alpha = 255 - shade;
         if (null == this.animator) {
            if (token != -2134514333) {
               throw new IllegalStateException();
            }

            graphics.setRenderState(2, 0);
            // x only shifts the horizontal angle. The sum is masked to 0..16383 like the other
            // angles: angleY 16000 plus x 1000 gives 17000 & 16383 = 616.
            angleY = angleY + x & 16383;
            // With no type id (-1) or with size 0 there is nothing to generate, and the else
            // branch fills the rectangle with colour at this alpha.
            if (-1 != 616589103 * this.typeId && this.size * -764476243 != 0) {
               if (token != -2134514333) {
                  return;
               }

               // constants.countJ decides both which generator is used and whether a fully opaque
               // draw still blends.
               GameConstants constants = ColorStyle.mapStore.getGlyphAt(616589103 * this.typeId, -2146348602);
               if (this.cachedModel == null) {
                  if (token != -2134514333) {
                     throw new IllegalStateException();
                  }

                  // The texture is generated only once hasGlyph reports the type available. Until
                  // then cachedModel stays null, and only the background fill and the parts are
                  // drawn.
                  if (ColorStyle.mapStore.hasGlyph(this.typeId * 616589103, 470969252)) {
                     if (token != -2134514333) {
                        throw new IllegalStateException();
                     }

                     int[] pixel2;
                     // A countJ of 2 selects getIntsC and any other value selects getIntsF. Both
                     // are asked for a size by size image with the same 0.7F argument.
                     if (2 == -239410905 * constants.countJ) {
                        if (token != -2134514333) {
                           throw new IllegalStateException();
                        }

                        pixel2 = ColorStyle.mapStore.getIntsC(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, (byte)103);
                     } else {
                        pixel2 = ColorStyle.mapStore.getIntsF(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, 1894053538);
                     }

                     int[] pixels = pixel2;
                     // The first and last pixels become the colours used above and below the strip
                     // in ALTERNATE mode.
                     this.offsetTop = -805623561 * pixels[0];
                     this.bottomOffset = -1522109067 * pixels[pixels.length - 1];
                     this.cachedModel = graphics.createTextureFromPixels(pixels, 0, this.size * -764476243, this.size * -764476243, -764476243 * this.size, 1563298587);
                  }
               }

               boolean blended;
               // blended is true when alpha is below 255, or when countJ is 2 even at full alpha.
               // Only an opaque draw of another kind goes without blending.
               blendCheck: {
                  if (255 == alpha) {
                     if (constants.countJ * -239410905 == 2) {
                        if (token != -2134514333) {
                           throw new IllegalStateException();
                        }

                        blended = true;
                        break blendCheck;
                     }

                     blended = false;
                  } else {
                     blended = true;
                  }
               }

               int blend = blended ? 1 : 0;
               if (1 == blend) {
                  if (token != -2134514333) {
                     throw new IllegalStateException();
                  }

                  // A blended draw lets what is underneath show through, so with clip set the
                  // rectangle is first filled with colour.
                  if (clip) {
                     if (token != -2134514333) {
                        return;
                     }

                     graphics.fillRectRaw(y, width, height, tileSize, colour, 0);
                  }
               }

               if (this.cachedModel != null) {
                  if (token != -2134514333) {
                     while (true) {
                     }
                  }

                  // offsetY moves the texture against angleX. With angleX 1024 and tileSize 256 it
                  // is 1024 * 256 / -4096 = -64.
                  int offsetY = angleX * tileSize / -4096;
                  // startX scrolls with angleY and centres a tile within the span given by height.
                  // With angleY 4096, tileSize 256 and height 512 it is 256 + 128 = 384, which the
                  // loops below reduce to 128.
                  int startX = (angleY * tileSize / 4096 + (height - tileSize) / 2);

                  // Wrapping keeps startX in 0..tileSize. The first column, at startX - tileSize,
                  // therefore starts at or before the left edge, and no gap is left there.
                  while (startX > tileSize) {
                     startX -= tileSize;
                     if (token != -2134514333) {
                        while (true) {
                        }
                     }
                  }

                  while (startX < 0) {
                     startX += tileSize;
                  }

                  // ALTERNATE draws a single row at offsetY + width, repeated across. The vertical
                  // offset is not wrapped in this mode, so the strip follows angleX.
                  if (this.renderMode == RenderMode.ALTERNATE) {
                     if (token != -2134514333) {
                        throw new IllegalStateException();
                     }

                     // Columns step by tileSize from one tile before startX until col reaches
                     // height. With startX 128 and tileSize 256, they fall at -128, 128 and 384
                     // for height 512.
                     for (int col = startX - tileSize; col < height; col += tileSize) {
                        if (token != -2134514333) {
                           while (true) {
                           }
                        }

                        this.cachedModel.drawLineBlend(y + col, offsetY + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                     }

                     // A colour whose top byte is zero is skipped. Otherwise the area from 0 down
                     // to offsetY + width + 1 is filled with it.
                     if (0 != (-2005657401 * this.offsetTop & ~16777215)) {
                        if (token != -2134514333) {
                           while (true) {
                           }
                        }

                        graphics.fillRect(0, 0, height, offsetY + width + 1, this.offsetTop * -2005657401, (byte)78);
                     }

                     // Likewise, bottomOffset fills from the strip's lower edge at offsetY + width
                     // + tileSize when its top byte is set.
                     if ((571798237 * this.bottomOffset & ~16777215) != 0) {
                        if (token != -2134514333) {
                           while (true) {
                           }
                        }

                        graphics.fillRect(0, offsetY + width + tileSize, height, tileSize - (tileSize + (offsetY + width)), this.bottomOffset * 571798237, (byte)-29);
                     }
                  } else {
                     // Other modes also wrap offsetY into 0..tileSize before tiling a full grid.
                     while (offsetY > tileSize) {
                        offsetY -= tileSize;
                        if (token != -2134514333) {
                           while (true) {
                           }
                        }
                     }

                     while (offsetY < 0) {
                        offsetY += tileSize;
                     }

                     for (int col = startX - tileSize; col < height; col += tileSize) {
                        if (token != -2134514333) {
                           while (true) {
                           }
                        }

                        // Rows run from offsetY - tileSize while row stays below tileSize. For
                        // example, offsetY 64 and tileSize 256 give rows at -192 and 64, which
                        // cover 0..256 with no gap.
                        for (int row = offsetY - tileSize; row < tileSize; row += tileSize) {
                           if (token != -2134514333) {
                              while (true) {
                              }
                           }

                           this.cachedModel.drawLineBlend(col + y, row + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                        }
                     }
                  }
               }
            } else {
               // No texture source: a solid fill with colour at the computed alpha, in fill mode 1
               // rather than the mode 0 used for the background.
               graphics.fillRectRaw(y, width, height, tileSize, colour | alpha << 24, 1);
            }
         } else if (transformed) {
            // With an animator and transformed set, the top stack matrix is changed before
            // drawing: each entry at index 4k + 2 takes the value at 4k + 3. matrixB is fetched
            // before that edit and passed back to setMatrix after the draw.
            Matrix4 matrixA = graphics.getTopStack();
            Matrix4 matrixB = graphics.getTopStack();
            matrixA.values[2] = matrixA.values[3];
            matrixA.values[6] = matrixA.values[7];
            matrixA.values[10] = matrixA.values[11];
            matrixA.values[14] = matrixA.values[15];
            graphics.setMatrix(matrixA);
            this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1557097049);
            graphics.setMatrix(matrixB);
         } else {
            // Untransformed animator draw. With clip set, render state 3 is selected with colour
            // first.
            if (clip) {
               if (token != -2134514333) {
                  return;
               }

               graphics.setRenderState(3, colour);
            }

            // shade doubles as the frame key, so the animator's frame follows the blend amount.
            this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1650658590);
         }

         // Parts are drawn last, over the base, from the highest sorted slot down to slot 0. All
         // of them use this entity's alpha and origin.
         for (int index = this.activeCount * -692369993 - 1; index >= 0; index--) {
            this.activeChildren[index].renderPart(graphics, y, width, height, tileSize, angleX, angleY, 650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, alpha);
         }

         // Every normal exit leaves render state 2 set, so the next draw starts from the same
         // state.
         graphics.setRenderState(2, 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.u(" + ')');
      }
   }

   /**
    * Rotates about the negative Y, X and Z axes, in that order, with each angle negated and masked
    * to 0..16383 before SineTable.toRadians. It then draws the animator and passes the saved
    * matrix back to applyMatrix. animator must be non-null; the callers in this class only reach
    * this method on that branch.
    */
   void drawAnimator(Graphics graphics, int angleX, int angleY, int angleZ, int key, int token) {
      try {
         Matrix savedTransform = graphics.getMatrix();
         Matrix transform = new Matrix();
         transform.setTranslation(0.0F, 0.0F, 0.0F);
         transform.rotate(0.0F, -1.0F, 0.0F, SineTable.toRadians(-angleY & 16383));
         transform.rotate(-1.0F, 0.0F, 0.0F, SineTable.toRadians(-angleX & 16383));
         transform.rotate(0.0F, 0.0F, -1.0F, SineTable.toRadians(-angleZ & 16383));
         graphics.applyMatrix(transform);
         Matrix modelMatrix = new Matrix();
         // setFrame runs only when key differs from the last one used, so redrawing at an
         // unchanged shade reuses the current frame. Because key is cast to a byte, keys above 127
         // wrap; 200, for example, becomes -56.
         if (1919583765 * this.lastFrame != key) {
            if (token >= -1396211877) {
               return;
            }

            this.animator.setFrame((byte)key, this.modelBytes);
            this.lastFrame = key * 1995315517;
         }

         this.animator.draw(modelMatrix, (PickArea)null, 0);
         graphics.applyMatrix(savedTransform);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.m(" + ')');
      }
   }

   /**
    * Assigns the two statics that every entity reads: loader for building animators and
    * ColorStyle.mapStore for texture generation. Both must be set before the first update or draw;
    * otherwise no animator can load, and texture drawing throws.
    */
   public static void setLoaders(StorageBackend loader, RenderTarget target) {
      WorldEntity.loader = loader;
      ColorStyle.mapStore = target;
   }

   /**
    * Makes the same two assignments as setLoaders.
    */
   public static void setLoadersAlt(StorageBackend loader, RenderTarget target) {
      WorldEntity.loader = loader;
      ColorStyle.mapStore = target;
   }

   /**
    * Same drawing steps as renderModels, but runtime exceptions are not wrapped through
    * ErrorWrapper.
    */
   void renderModelsDirect(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed, int shade) {
      int alpha = 255 - shade;
      if (null == this.animator) {
         graphics.setRenderState(2, 0);
         // As in renderModels, x is added to angleY and wrapped: angleY 200 plus x 16300 gives
         // 16500 & 16383 = 116.
         angleY = angleY + x & 16383;
         if (-1 != 616589103 * this.typeId && this.size * -764476243 != 0) {
            GameConstants constants = ColorStyle.mapStore.getGlyphAt(616589103 * this.typeId, -2146348602);
            // Builds the texture only when none is cached and hasGlyph agrees, so the costly
            // generation runs once per size.
            if (this.cachedModel == null && ColorStyle.mapStore.hasGlyph(this.typeId * 616589103, -940240612)) {
               int[] generated;
               if (2 == -239410905 * constants.countJ) {
                  generated = ColorStyle.mapStore.getIntsC(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, (byte)110);
               } else {
                  generated = ColorStyle.mapStore.getIntsF(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, 1248466967);
               }

               int[] pixels = generated;
               this.offsetTop = -805623561 * pixels[0];
               this.bottomOffset = -1522109067 * pixels[pixels.length - 1];
               this.cachedModel = graphics.createTextureFromPixels(pixels, 0, this.size * -764476243, this.size * -764476243, -764476243 * this.size, -639664906);
            }

            // Same blend rule as renderModels: blend is 0 only for a fully opaque draw whose
            // countJ is not 2.
            int blend = 255 == alpha ? (constants.countJ * -239410905 == 2 ? 1 : 0) : 1;
            if (1 == blend && clip) {
               graphics.fillRectRaw(y, width, height, tileSize, colour, 0);
            }

            if (this.cachedModel != null) {
               int offsetY = angleX * tileSize / -4096;
               // With angleY 0, tileSize 100 and height 300, startX is 0 + 100 = 100, which
               // already lies in 0..tileSize.
               int startX = (angleY * tileSize / 4096 + (height - tileSize) / 2);

               while (startX > tileSize) {
                  startX -= tileSize;
               }

               while (startX < 0) {
                  startX += tileSize;
               }

               // ALTERNATE draws one row with solid fills above and below it; the else branch
               // tiles a grid with both offsets wrapped.
               if (this.renderMode == RenderMode.ALTERNATE) {
                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     this.cachedModel.drawLineBlend(y + col, offsetY + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                  }

                  if (0 != (-2005657401 * this.offsetTop & ~16777215)) {
                     graphics.fillRect(0, 0, height, offsetY + width + 1, this.offsetTop * -2005657401, (byte)66);
                  }

                  if ((571798237 * this.bottomOffset & ~16777215) != 0) {
                     graphics.fillRect(0, offsetY + width + tileSize, height, tileSize - (tileSize + (offsetY + width)), this.bottomOffset * 571798237, (byte)-67);
                  }
               } else {
                  while (offsetY > tileSize) {
                     offsetY -= tileSize;
                  }

                  while (offsetY < 0) {
                     offsetY += tileSize;
                  }

                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     for (int row = offsetY - tileSize; row < tileSize; row += tileSize) {
                        this.cachedModel.drawLineBlend(col + y, row + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                     }
                  }
               }
            }
         } else {
            graphics.fillRectRaw(y, width, height, tileSize, colour | alpha << 24, 1);
         }
      } else if (transformed) {
         Matrix4 matrixA = graphics.getTopStack();
         Matrix4 matrixB = graphics.getTopStack();
         matrixA.values[2] = matrixA.values[3];
         matrixA.values[6] = matrixA.values[7];
         matrixA.values[10] = matrixA.values[11];
         matrixA.values[14] = matrixA.values[15];
         graphics.setMatrix(matrixA);
         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1664931863);
         graphics.setMatrix(matrixB);
      } else {
         if (clip) {
            graphics.setRenderState(3, colour);
         }

         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1832554613);
      }

      // Parts are drawn over the base at the same alpha, highest slot first.
      for (int index = this.activeCount * -692369993 - 1; index >= 0; index--) {
         this.activeChildren[index].renderPart(graphics, y, width, height, tileSize, angleX, angleY, 650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, alpha);
      }

      graphics.setRenderState(2, 0);
   }

   /**
    * Forwards to ModelPart.init. initPartsAlt and initPartsB do the same.
    */
   public static void initParts() {
      ModelPart.init();
   }

   public static void initPartsAlt() {
      ModelPart.init();
   }

   /**
    * Same interpolation as updateProgress. The active check has an empty body, so progress is
    * computed even for an inactive entity, whose shade the render methods then ignore.
    */
   public void setProgress(int fraction, int target) {
      if (!this.active) {
      }

      this.progress = (this.prevProgress * -1671049779 + (target - -1671049779 * this.prevProgress) * fraction / 255) * 2128981233;
   }

   public void setProgressCopy(int fraction, int target) {
      if (!this.active) {
      }

      this.progress = (this.prevProgress * -1671049779 + (target - -1671049779 * this.prevProgress) * fraction / 255) * 2128981233;
   }

   /**
    * Same start-point rules as attachTo, without a token argument: its own progress if active,
    * else the active parent's, else 0.
    */
   public void attachToLink(WorldEntity parent) {
      if (this.active) {
         this.prevProgress = this.progress * -2062734507;
      } else if (null != parent && parent.active) {
         this.prevProgress = -665117189 - -2062734507 * parent.progress;
      } else {
         this.prevProgress = 0;
      }

      this.active = true;
      this.parent = parent;
      this.progress = 0;
   }

   /**
    * Same start-point rules and link setup as attachToLink.
    */
   public void attachToNode(WorldEntity parent) {
      if (this.active) {
         this.prevProgress = this.progress * -2062734507;
      } else if (null != parent && parent.active) {
         this.prevProgress = -665117189 - -2062734507 * parent.progress;
      } else {
         this.prevProgress = 0;
      }

      this.active = true;
      this.parent = parent;
      this.progress = 0;
   }

   /**
    * Same loading steps as initAnimator. If createModel or an earlier step throws, the exception
    * is swallowed and animator keeps its previous value.
    */
   void loadModel(Graphics graphics) {
      try {
         if (loader.isFileReady(-533887293 * this.animId, 1260956352)) {
            graphics.setColorRawAlt(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
            this.animator = graphics.createModel(MeshBuilder.load(loader, -533887293 * this.animId, 0), 1099776, 0, 255, 1);
            byte[] data = this.animator.getBytes();
            if (null == data) {
               this.modelBytes = null;
            } else {
               this.modelBytes = new byte[data.length];
               System.arraycopy(data, 0, this.modelBytes, 0, data.length);
            }
         }

      } catch (Exception ignored) {
      }
   }

   /**
    * Same start-point rules and link setup as attachToLink.
    */
   public void attachToSource(WorldEntity parent) {
      if (this.active) {
         this.prevProgress = this.progress * -2062734507;
      } else if (null != parent && parent.active) {
         this.prevProgress = -665117189 - -2062734507 * parent.progress;
      } else {
         this.prevProgress = 0;
      }

      this.active = true;
      this.parent = parent;
      this.progress = 0;
   }

   /**
    * Clears the link exactly like reset.
    */
   public void resetState() {
      this.active = false;
      this.parent = null;
      this.progress = 0;
   }

   /**
    * Clears the link exactly like reset.
    */
   public void resetStateAlt() {
      this.active = false;
      this.parent = null;
      this.progress = 0;
   }

   /**
    * Same rotation, frame caching and draw as drawAnimator. animator must be non-null.
    */
   void applyTransform(Graphics graphics, int angleX, int angleY, int angleZ, int key) {
      Matrix matrixA = graphics.getMatrix();
      Matrix transform = new Matrix();
      transform.setTranslation(0.0F, 0.0F, 0.0F);
      transform.rotate(0.0F, -1.0F, 0.0F, SineTable.toRadians(-angleY & 16383));
      transform.rotate(-1.0F, 0.0F, 0.0F, SineTable.toRadians(-angleX & 16383));
      transform.rotate(0.0F, 0.0F, -1.0F, SineTable.toRadians(-angleZ & 16383));
      graphics.applyMatrix(transform);
      Matrix matrix = new Matrix();
      if (1919583765 * this.lastFrame != key) {
         this.animator.setFrame((byte)key, this.modelBytes);
         this.lastFrame = key * 1995315517;
      }

      this.animator.draw(matrix, (PickArea)null, 0);
      graphics.applyMatrix(matrixA);
   }

   public static void initPartsB() {
      ModelPart.init();
   }

   /**
    * Clears the link exactly like reset.
    */
   public void resetStateB() {
      this.active = false;
      this.parent = null;
      this.progress = 0;
   }

   /**
    * Same result as isActive.
    */
   public boolean hasActiveState() {
      return this.active;
   }

   /**
    * Same start-point rules and link setup as attachToLink.
    */
   public void attachToParent(WorldEntity parent) {
      if (this.active) {
         this.prevProgress = this.progress * -2062734507;
      } else if (null != parent && parent.active) {
         this.prevProgress = -665117189 - -2062734507 * parent.progress;
      } else {
         this.prevProgress = 0;
      }

      this.active = true;
      this.parent = parent;
      this.progress = 0;
   }

   /**
    * Performs the same update as updateState and returns true if any active child reported ready
    * in this call or in the parent's update. renderModels relies on the size, cached texture,
    * activeChildren and animator that it maintains.
    */
   public boolean updateAndRender(Graphics graphics, int level, int visible) {
      if (level != this.lastLevel * 763329451) {
         this.lastLevel = level * -595613949;
         // A new level recomputes size from ConfigCache2.clearHighestBit(level) and clamps it to
         // 1..512. For example, a result of 700 becomes 512, and 0 or less becomes 1.
         int clamped = ConfigCache2.clearHighestBit(level, -311981465);
         if (clamped > 512) {
            clamped = 512;
         }

         if (clamped <= 0) {
            clamped = 1;
         }

         // Only a real change of size drops the cached texture. A level that clamps to the same
         // size keeps it.
         if (clamped != -764476243 * this.size) {
            this.size = -1090715867 * clamped;
            this.cachedModel = null;
         }

         if (null != this.children) {
            this.activeCount = 0;
            int[] sortKeys = new int[this.children.length];

            // Parts are filtered by origin and level. sortKeys is filled in step with
            // activeChildren, so the pair can be sorted together.
            for (int idx = 0; idx < this.children.length; idx++) {
               ModelPart part = this.children[idx];
               if (part.matches(650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, this.lastLevel * 763329451)) {
                  sortKeys[-692369993 * this.activeCount] = part.sortKey;
                  this.activeChildren[(this.activeCount += 1172809735) * -692369993 - 1] = part;
               }
            }

            // Sorts the first activeCount entries by sortKey. When nothing matched, the upper
            // bound passed is -1.
            NumericDefinition.quickSortPair(sortKeys, this.activeChildren, 0, this.activeCount * -692369993 - 1, (byte)124);
         }

         // dirty is raised even when children is null, so the child pass below runs at least once
         // after each level change.
         this.dirty = true;
      }

      boolean changed = false;
      if (this.dirty) {
         this.dirty = false;

         // A child that is not ready keeps dirty set, so the next call updates every active child
         // again. changed records whether any child reported ready.
         for (int idx = this.activeCount * -692369993 - 1; idx >= 0; idx--) {
            boolean ready = this.activeChildren[idx].update(graphics, this.primaryChild);
            this.dirty |= !ready;
            changed |= ready;
         }
      }

      // A visible value of 0, or graphics that is not initialized, drops the animator, and drawing
      // falls back to the texture until it is rebuilt.
      if (visible != 0 && graphics.isInitialized()) {
         if (null == this.animator && -533887293 * this.animId >= 0) {
            this.initAnimator(graphics, -1993062831);
         }
      } else {
         this.animator = null;
      }

      // Skipped when parent is this entity. The parent's link is cleared first, so its own update
      // does not recurse further, and it is updated with the same level and visibility.
      if (null != this.parent && this != this.parent) {
         this.parent.resetLink((byte)9);
         changed |= this.parent.updateState(graphics, level, visible, -956368143);
      }

      return changed;
   }

   /**
    * Same result as isActive.
    */
   public boolean isEnabledAlt() {
      return this.active;
   }

   /**
    * Same as render: angleZ 0, clip on and no matrix edit. spare is not read.
    */
   public void renderSimple(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int spare, int colour) {
      this.renderWithParent(graphics, x, y, width, height, tileSize, angleX, angleY, 0, colour, true, false, (byte)-116);
   }

   /**
    * Same rotation, frame caching and draw as drawAnimator. animator must be non-null.
    */
   void applyTransformB(Graphics graphics, int angleX, int angleY, int angleZ, int key) {
      Matrix matrixA = graphics.getMatrix();
      Matrix transform = new Matrix();
      transform.setTranslation(0.0F, 0.0F, 0.0F);
      transform.rotate(0.0F, -1.0F, 0.0F, SineTable.toRadians(-angleY & 16383));
      transform.rotate(-1.0F, 0.0F, 0.0F, SineTable.toRadians(-angleX & 16383));
      transform.rotate(0.0F, 0.0F, -1.0F, SineTable.toRadians(-angleZ & 16383));
      graphics.applyMatrix(transform);
      Matrix matrix = new Matrix();
      if (1919583765 * this.lastFrame != key) {
         this.animator.setFrame((byte)key, this.modelBytes);
         this.lastFrame = key * 1995315517;
      }

      this.animator.draw(matrix, (PickArea)null, 0);
      graphics.applyMatrix(matrixA);
   }

   /**
    * Same pairing as renderWithParent: ordered by hash code, with this entity at alpha 255 - shade
    * and the parent at alpha shade. Only the first draw may clip.
    */
   public void renderLinkedBoth(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed) {
      int shade = 0;
      if (this.active) {
         shade = -70794223 * this.progress;
      }

      if (null != this.parent) {
         WorldEntity first = this;
         WorldEntity second = this.parent;
         if (first.hashCode() > second.hashCode()) {
            first = this.parent;
            second = this;
            shade = 255 - shade;
         }

         first.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
         second.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, false, transformed, 255 - shade, -2134514333);
      } else {
         this.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
      }
   }

   /**
    * Per-call update: it handles a level change, retries pending child updates, manages the
    * animator and updates the parent once. The result is true when any active child's update
    * returned true, here or in the parent's update.
    */
   public boolean updateState(Graphics graphics, int level, int visible, int guard) {
      try {
         if (level != this.lastLevel * 763329451) {
            if (guard <= -1151929344) {
               while (true) {
               }
            }

            this.lastLevel = level * -595613949;
            // Same clamp as updateAndRender: a result of 0 gives size 1, and 513 gives 512.
            int clamped = ConfigCache2.clearHighestBit(level, -350917264);
            if (clamped > 512) {
               if (guard <= -1151929344) {
                  throw new IllegalStateException();
               }

               clamped = 512;
            }

            if (clamped <= 0) {
               if (guard <= -1151929344) {
                  throw new IllegalStateException();
               }

               clamped = 1;
            }

            if (clamped != -764476243 * this.size) {
               if (guard <= -1151929344) {
                  while (true) {
                  }
               }

               this.size = -1090715867 * clamped;
               // Dropping the texture here makes the next texture draw call the generator at the
               // new size.
               this.cachedModel = null;
            }

            if (null != this.children) {
               if (guard <= -1151929344) {
                  throw new IllegalStateException();
               }

               this.activeCount = 0;
               int[] sortKeys = new int[this.children.length];

               // Only parts whose matches call accepts the origin and current level are copied.
               // Order is restored by the sort below.
               for (int idx = 0; idx < this.children.length; idx++) {
                  if (guard <= -1151929344) {
                     throw new IllegalStateException();
                  }

                  ModelPart part = this.children[idx];
                  if (part.matches(650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, this.lastLevel * 763329451)) {
                     sortKeys[-692369993 * this.activeCount] = part.sortKey;
                     this.activeChildren[(this.activeCount += 1172809735) * -692369993 - 1] = part;
                  }
               }

               NumericDefinition.quickSortPair(sortKeys, this.activeChildren, 0, this.activeCount * -692369993 - 1, (byte)90);
            }

            this.dirty = true;
         }

         boolean changed = false;
         if (this.dirty) {
            if (guard <= -1151929344) {
               while (true) {
               }
            }

            this.dirty = false;

            for (int idx = this.activeCount * -692369993 - 1; idx >= 0; idx--) {
               if (guard <= -1151929344) {
                  while (true) {
                  }
               }

               boolean ready = this.activeChildren[idx].update(graphics, this.primaryChild);
               // A part that is not ready sets dirty, and a ready one never clears it. A single
               // not-ready part is therefore enough to make the next call retry all of them.
               boolean wasDirty = this.dirty;
               boolean notReady;
               if (!ready) {
                  if (guard <= -1151929344) {
                     throw new IllegalStateException();
                  }

                  notReady = true;
               } else {
                  notReady = false;
               }

               wasDirty |= notReady;
               this.dirty = wasDirty;
               changed |= ready;
            }
         }

         // The animator is kept only while visible is non-zero and graphics reports initialized.
         // initAnimator runs only when no animator exists and animId is not negative.
         if (visible != 0) {
            if (guard <= -1151929344) {
               while (true) {
               }
            }

            if (graphics.isInitialized()) {
               if (null == this.animator) {
                  if (guard <= -1151929344) {
                     while (true) {
                     }
                  }

                  if (-533887293 * this.animId >= 0) {
                     if (guard <= -1151929344) {
                        while (true) {
                        }
                     }

                     this.initAnimator(graphics, -1993062831);
                  }
               }
            } else {
               if (guard <= -1151929344) {
                  throw new IllegalStateException();
               }

               this.animator = null;
            }
         } else {
            this.animator = null;
         }

         // The parent's link is cleared before its update, so the parent has no parent of its own
         // and the recursion ends there.
         if (null != this.parent && this != this.parent) {
            this.parent.resetLink((byte)9);
            changed |= this.parent.updateState(graphics, level, visible, 1090940013);
         }

         return changed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.z(" + ')');
      }
   }

   /**
    * Same drawing steps as renderModelsDirect.
    */
   void renderModelsSimple(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed, int shade) {
      int alpha = 255 - shade;
      if (null == this.animator) {
         graphics.setRenderState(2, 0);
         angleY = angleY + x & 16383;
         if (-1 != 616589103 * this.typeId && this.size * -764476243 != 0) {
            GameConstants constants = ColorStyle.mapStore.getGlyphAt(616589103 * this.typeId, -2146348602);
            if (this.cachedModel == null && ColorStyle.mapStore.hasGlyph(this.typeId * 616589103, -1286310158)) {
               int[] generated;
               if (2 == -239410905 * constants.countJ) {
                  generated = ColorStyle.mapStore.getIntsC(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, (byte)70);
               } else {
                  generated = ColorStyle.mapStore.getIntsF(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, 2007010198);
               }

               int[] pixels = generated;
               this.offsetTop = -805623561 * pixels[0];
               this.bottomOffset = -1522109067 * pixels[pixels.length - 1];
               this.cachedModel = graphics.createTextureFromPixels(pixels, 0, this.size * -764476243, this.size * -764476243, -764476243 * this.size, 121196749);
            }

            // blend is 1 for any alpha below 255. For example, shade 1 gives alpha 254 and forces
            // blending even for a countJ other than 2.
            int blend = 255 == alpha ? (constants.countJ * -239410905 == 2 ? 1 : 0) : 1;
            if (1 == blend && clip) {
               graphics.fillRectRaw(y, width, height, tileSize, colour, 0);
            }

            if (this.cachedModel != null) {
               int offsetY = angleX * tileSize / -4096;
               int startX = (angleY * tileSize / 4096 + (height - tileSize) / 2);

               while (startX > tileSize) {
                  startX -= tileSize;
               }

               while (startX < 0) {
                  startX += tileSize;
               }

               if (this.renderMode == RenderMode.ALTERNATE) {
                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     this.cachedModel.drawLineBlend(y + col, offsetY + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                  }

                  if (0 != (-2005657401 * this.offsetTop & ~16777215)) {
                     graphics.fillRect(0, 0, height, offsetY + width + 1, this.offsetTop * -2005657401, (byte)-56);
                  }

                  if ((571798237 * this.bottomOffset & ~16777215) != 0) {
                     graphics.fillRect(0, offsetY + width + tileSize, height, tileSize - (tileSize + (offsetY + width)), this.bottomOffset * 571798237, (byte)-23);
                  }
               } else {
                  while (offsetY > tileSize) {
                     offsetY -= tileSize;
                  }

                  while (offsetY < 0) {
                     offsetY += tileSize;
                  }

                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     for (int row = offsetY - tileSize; row < tileSize; row += tileSize) {
                        this.cachedModel.drawLineBlend(col + y, row + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                     }
                  }
               }
            }
         } else {
            graphics.fillRectRaw(y, width, height, tileSize, colour | alpha << 24, 1);
         }
      } else if (transformed) {
         Matrix4 matrixA = graphics.getTopStack();
         Matrix4 matrixB = graphics.getTopStack();
         matrixA.values[2] = matrixA.values[3];
         matrixA.values[6] = matrixA.values[7];
         matrixA.values[10] = matrixA.values[11];
         matrixA.values[14] = matrixA.values[15];
         graphics.setMatrix(matrixA);
         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1877944389);
         graphics.setMatrix(matrixB);
      } else {
         if (clip) {
            graphics.setRenderState(3, colour);
         }

         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1965055541);
      }

      for (int index = this.activeCount * -692369993 - 1; index >= 0; index--) {
         this.activeChildren[index].renderPart(graphics, y, width, height, tileSize, angleX, angleY, 650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, alpha);
      }

      graphics.setRenderState(2, 0);
   }

   /**
    * Same drawing steps as renderModelsDirect.
    */
   void renderModelsPlain(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed, int shade) {
      int alpha = 255 - shade;
      if (null == this.animator) {
         graphics.setRenderState(2, 0);
         angleY = angleY + x & 16383;
         if (-1 != 616589103 * this.typeId && this.size * -764476243 != 0) {
            GameConstants constants = ColorStyle.mapStore.getGlyphAt(616589103 * this.typeId, -2146348602);
            if (this.cachedModel == null && ColorStyle.mapStore.hasGlyph(this.typeId * 616589103, 465818741)) {
               int[] generated;
               if (2 == -239410905 * constants.countJ) {
                  generated = ColorStyle.mapStore.getIntsC(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, (byte)81);
               } else {
                  generated = ColorStyle.mapStore.getIntsF(this.typeId * 616589103, 0.7F, this.size * -764476243, -764476243 * this.size, false, 1591739221);
               }

               int[] pixels = generated;
               this.offsetTop = -805623561 * pixels[0];
               this.bottomOffset = -1522109067 * pixels[pixels.length - 1];
               this.cachedModel = graphics.createTextureFromPixels(pixels, 0, this.size * -764476243, this.size * -764476243, -764476243 * this.size, -1071066233);
            }

            // Same blend rule as renderModels.
            int blend = 255 == alpha ? (constants.countJ * -239410905 == 2 ? 1 : 0) : 1;
            if (1 == blend && clip) {
               graphics.fillRectRaw(y, width, height, tileSize, colour, 0);
            }

            if (this.cachedModel != null) {
               int offsetY = angleX * tileSize / -4096;
               int startX = (angleY * tileSize / 4096 + (height - tileSize) / 2);

               while (startX > tileSize) {
                  startX -= tileSize;
               }

               while (startX < 0) {
                  startX += tileSize;
               }

               if (this.renderMode == RenderMode.ALTERNATE) {
                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     this.cachedModel.drawLineBlend(y + col, offsetY + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                  }

                  if (0 != (-2005657401 * this.offsetTop & ~16777215)) {
                     graphics.fillRect(0, 0, height, offsetY + width + 1, this.offsetTop * -2005657401, (byte)-97);
                  }

                  if ((571798237 * this.bottomOffset & ~16777215) != 0) {
                     graphics.fillRect(0, offsetY + width + tileSize, height, tileSize - (tileSize + (offsetY + width)), this.bottomOffset * 571798237, (byte)36);
                  }
               } else {
                  while (offsetY > tileSize) {
                     offsetY -= tileSize;
                  }

                  while (offsetY < 0) {
                     offsetY += tileSize;
                  }

                  for (int col = startX - tileSize; col < height; col += tileSize) {
                     for (int row = offsetY - tileSize; row < tileSize; row += tileSize) {
                        this.cachedModel.drawLineBlend(col + y, row + width, tileSize, tileSize, 0, alpha << 24 | 16777215, blend);
                     }
                  }
               }
            }
         } else {
            graphics.fillRectRaw(y, width, height, tileSize, colour | alpha << 24, 1);
         }
      } else if (transformed) {
         Matrix4 matrixA = graphics.getTopStack();
         Matrix4 matrixB = graphics.getTopStack();
         matrixA.values[2] = matrixA.values[3];
         matrixA.values[6] = matrixA.values[7];
         matrixA.values[10] = matrixA.values[11];
         matrixA.values[14] = matrixA.values[15];
         graphics.setMatrix(matrixA);
         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1527065813);
         graphics.setMatrix(matrixB);
      } else {
         if (clip) {
            graphics.setRenderState(3, colour);
         }

         this.drawAnimator(graphics, angleX, angleY, angleZ, shade, -1773933572);
      }

      for (int index = this.activeCount * -692369993 - 1; index >= 0; index--) {
         this.activeChildren[index].renderPart(graphics, y, width, height, tileSize, angleX, angleY, 650268029 * this.originX, this.originY * -450783537, this.originZ * 1935406301, alpha);
      }

      graphics.setRenderState(2, 0);
   }

   /**
    * Stores the children and picks primaryChild by index. primaryIndex must be below
    * children.length, or the array access throws and is rethrown through ErrorWrapper. A null
    * children array leaves activeChildren and primaryChild null, and updateState then skips part
    * selection.
    */
   public WorldEntity(int typeId, ModelPart[] children, int primaryIndex, int originX, int originY, int originZ, RenderMode renderMode, int animId) {
      try {
         this.lastLevel = 595613949;
         // dirty starts true, so the first updateState runs the child pass even if the level it is
         // given equals the initial lastLevel.
         this.dirty = true;
         this.originX = originX * 1139692501;
         this.originY = originY * 1344909359;
         this.originZ = originZ * -358841483;
         this.typeId = typeId * 1064845263;
         this.children = children;
         this.renderMode = renderMode;
         if (null != children) {
            // Sized to children, so the filtered copy can hold every part.
            this.activeChildren = new ModelPart[children.length];
            this.primaryChild = primaryIndex >= 0 ? children[primaryIndex] : null;
         } else {
            this.activeChildren = null;
            this.primaryChild = null;
         }

         this.animId = -645998101 * animId;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.<init>(" + ')');
      }
   }

   /**
    * Same pairing as renderWithParent: this entity at alpha 255 - shade, the parent at alpha
    * shade, and the lower hash drawn first.
    */
   public void renderLinked(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed) {
      int shade = 0;
      if (this.active) {
         shade = -70794223 * this.progress;
      }

      if (null != this.parent) {
         WorldEntity first = this;
         WorldEntity second = this.parent;
         if (first.hashCode() > second.hashCode()) {
            first = this.parent;
            second = this;
            shade = 255 - shade;
         }

         first.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
         second.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, false, transformed, 255 - shade, -2134514333);
      } else {
         this.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
      }
   }

   /**
    * Same pairing and order as renderLinked.
    */
   public void renderLinkedAlt(Graphics graphics, int x, int y, int width, int height, int tileSize, int angleX, int angleY, int angleZ, int colour, boolean clip, boolean transformed) {
      int shade = 0;
      if (this.active) {
         shade = -70794223 * this.progress;
      }

      if (null != this.parent) {
         WorldEntity first = this;
         WorldEntity second = this.parent;
         if (first.hashCode() > second.hashCode()) {
            first = this.parent;
            second = this;
            shade = 255 - shade;
         }

         first.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
         second.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, false, transformed, 255 - shade, -2134514333);
      } else {
         this.renderModels(graphics, x, y, width, height, tileSize, angleX, angleY, angleZ, colour, clip, transformed, shade, -2134514333);
      }
   }

   /**
    * Same rotation, frame caching and draw as drawAnimator. animator must be non-null.
    */
   void applyTransformC(Graphics graphics, int angleX, int angleY, int angleZ, int key) {
      Matrix matrixA = graphics.getMatrix();
      Matrix transform = new Matrix();
      transform.setTranslation(0.0F, 0.0F, 0.0F);
      transform.rotate(0.0F, -1.0F, 0.0F, SineTable.toRadians(-angleY & 16383));
      transform.rotate(-1.0F, 0.0F, 0.0F, SineTable.toRadians(-angleX & 16383));
      transform.rotate(0.0F, 0.0F, -1.0F, SineTable.toRadians(-angleZ & 16383));
      graphics.applyMatrix(transform);
      Matrix matrix = new Matrix();
      if (1919583765 * this.lastFrame != key) {
         this.animator.setFrame((byte)key, this.modelBytes);
         this.lastFrame = key * 1995315517;
      }

      this.animator.draw(matrix, (PickArea)null, 0);
      graphics.applyMatrix(matrixA);
   }

   /**
    * Pops one int from state.intStack and hands it to RecycledNode.resetSessionState. stackTop is
    * decremented before indexing, so the value read is the former top entry. On an empty stack the
    * index goes negative, and the resulting exception is rethrown through ErrorWrapper.
    */
   static final void popStackOp(ScriptState state, int unused) {
      try {
         RecycledNode.resetSessionState(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte)5);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.aey(" + ')');
      }
   }

   /**
    * Derives StateRegistry.unusedCounter and client.consoleLineHeight from the offsets of two
    * shared sources, sets up a 500-line console buffer, and then logs a localized label through
    * SocketStream.logLine.
    */
   static void initStatics(int guard) {
      try {
         int width = TimeoutInputStream.source.topOffset;
         int height = TimeoutInputStream.source.leftOffset;
         // metric mixes both offsets of TimeoutInputStream.source; a constant is then added to
         // give the stored counter.
         int metric = -1462697535 * width + height * 1969818331;
         StateRegistry.unusedCounter = -1111651306 + metric;
         int frameWidth = ConfigValues2.pendingRequest.topOffset * 896021633;
         int frameHeight = ConfigValues2.pendingRequest.leftOffset * 13042971;
         // The line height is the sum of both offsets of ConfigValues2.pendingRequest, less a
         // constant.
         client.consoleLineHeight = frameWidth + frameHeight - 467466090;
         // Every console line starts as an empty string rather than null.
         client.consoleLines = new String[500];

         for (int index = 0; index < client.consoleLines.length; index++) {
            if (guard >= 209466858) {
               return;
            }

            client.consoleLines[index] = "";
         }

         // The label text comes from Localization.instance for Logger.LABEL.
         String message = Localization.instance.get(Logger.LABEL, 463984314);
         SocketStream.logLine(message, 1268068366);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.f(" + ')');
      }
   }

   /**
    * Moves an actor along a forced path, interpolating linearly between start and end points from
    * forceStartCycle to forceEndCycle while keeping its current height. It then clears forceStep
    * and turns the actor toward forceDirection.
    */
   static final void moveActor(ActorBase actor, int guard) {
      try {
         SoundSequencer sequencer = actor.actionAnim;
         if (1513336337 * actor.forceEndCycle != 1892272567 * client.cycle) {
            if (guard >= -1616913486) {
               while (true) {
               }
            }

            // Before the final cycle, an actor whose action animation has a sequence with frame 1
            // not yet ready is held in place. forceStep is cleared and the target rotation is set,
            // but the position is left unchanged.
            if (sequencer.hasSequence() && !sequencer.isFrameReady(1, (short)-19192)) {
               actor.forceStep = 0;
               actor.setTargetRotation(actor.forceDirection * 1760139007, false, (byte)-91);
               return;
            }
         }

         // currentOffset is the whole duration and targetOffset the number of cycles elapsed. On
         // the end cycle they are equal, so the actor lands exactly on the end point.
         int currentOffset = 1513336337 * actor.forceEndCycle - actor.forceStartCycle * 1169004589;
         int targetOffset = client.cycle * 1892272567 - actor.forceStartCycle * 1169004589;
         // Each start and end coordinate adds getFacing(...) * 256 to its scaled field.
         int fromA = actor.forceStartX * 1947807232 + actor.getFacing((byte)115) * 256;
         int fromB = actor.forceStartY * 685022720 + actor.getFacing((byte)125) * 256;
         int toA = actor.forceEndX * 385445376 + actor.getFacing((byte)34) * 256;
         int toB = actor.forceEndY * 1762149888 + actor.getFacing((byte)125) * 256;
         Vector3 position = actor.getSnapshot().stateB;
         // The position is a weighted average of start and end. For example, duration 30, elapsed
         // 10, start 0 and end 3000 give (3000 * 10 + 0 * 20) / 30 = 1000. A zero duration divides
         // by zero, and the ArithmeticException is rethrown through ErrorWrapper.
         actor.setPosition((toA * targetOffset + (currentOffset - targetOffset) * fromA) / currentOffset, (int)position.posY, (toB * targetOffset + fromB * (currentOffset - targetOffset)) / currentOffset);
         actor.forceStep = 0;
         actor.setTargetRotation(actor.forceDirection * 1760139007, false, (byte)-91);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.ht(" + ')');
      }
   }

   /**
    * Chooses the actor's fallback animation from the sequence ids on its actionState result. The
    * choice depends on mode, on the remaining turn relAngle, on the yaw at client.yawTable[index],
    * and on the sign of turn. Each id except altId and the weighted picks is checked against -1
    * before use, so an unset choice falls through to the next rule.
    */
   static void processInteraction(ActorBase actor, int mode, int index, int turn, int token) {
      try {
         ClientUi ui = actor.actionState(1501168814);
         FallbackAnimation animation = actor.fallbackAnim;
         // relAngle is the remaining turn, masked to 0..16383. A value of 0 means the actor
         // already faces targetRot.
         int relAngle = actor.targetRot * 1771711823 - -1422508117 * actor.mover.pos & 16383;
         // In NONE mode, an aligned actor idle for at most 25 ticks keeps its current animation
         // when ui already lists it. Otherwise it plays a weighted pick. Only the weighted picks
         // leave forced following hasCurrent; every other choice sets it false.
         if (ByteEnum.NONE.code == mode) {
            if (token != 906530592) {
               return;
            }

            if (relAngle == 0) {
               if (-792312029 * actor.idleCounter <= 25) {
                  if (animation.forced) {
                     if (ui.hasIdChecked(animation.getSequenceId(1840689657), -2092276213)) {
                        return;
                     }

                     if (token != 906530592) {
                        while (true) {
                        }
                     }
                  }

                  animation.playWithOptions(ui.pickWeightedId((byte)1), false, true, (byte)-92);
                  // Setting forced here makes the next NONE-mode call return early for as long as
                  // ui still lists the current sequence through hasIdChecked.
                  animation.forced = animation.hasCurrent(1493733609);
                  return;
               }

               if (token != 906530592) {
                  return;
               }
            }

            // Reached when the actor is not aligned, or has been idle for more than 25 ticks. A
            // negative turn plays ambientLight and a positive one plays lightness when set;
            // anything else takes the weighted pick path.
            if (turn < 0) {
               if (token != 906530592) {
                  throw new IllegalStateException();
               }

               if (-1 != 1947400079 * ui.ambientLight) {
                  animation.playWithOptions(1947400079 * ui.ambientLight, false, true, (byte)-78);
                  animation.forced = false;
                  return;
               }
            }

            if (turn > 0 && -1755338661 * ui.lightness != -1) {
               animation.playWithOptions(-1755338661 * ui.lightness, false, true, (byte)5);
               animation.forced = false;
            } else {
               if (animation.forced) {
                  if (token != 906530592) {
                     return;
                  }

                  if (ui.hasIdChecked(animation.getSequenceId(-799601781), -2092276213)) {
                     return;
                  }
               }

               animation.playWithOptions(ui.pickWeightedId((byte)1), false, true, (byte)-8);
               animation.forced = actor.fallbackAnim.hasCurrent(833822198);
            }
         } else {
            // Used only by actors with a target (targetIndex not -1), and only when relAngle is at
            // most 2048 or at least 10240. A relAngle between those bounds breaks out to the
            // aligned and turn rules below.
            facingCheck: {
               if (-1 != actor.targetIndex * 2119686143) {
                  if (relAngle < 10240) {
                     if (token != 906530592) {
                        while (true) {
                        }
                     }

                     if (relAngle > 2048) {
                        break facingCheck;
                     }

                     if (token != 906530592) {
                        return;
                     }
                  }

                  // angle is the yaw from client.yawTable[index] relative to mover.pos, in
                  // 0..16383. It is split into four ranges: (2048, 6144], [10240, 14336), (6144,
                  // 10240), and everything else, which plays the mode's default.
                  int angle = client.yawTable[index] - actor.mover.pos * -1422508117 & 16383;
                  chooseFacing: {
                     // THIRD mode with offsetX set uses rotation, offsetZ and offsetY for the
                     // three ranges, and offsetX for the rest and for any range whose id is -1.
                     // For example, angle 8192 lies in (6144, 10240) and plays offsetY if set.
                     if (mode == ByteEnum.THIRD.code && -1 != 683180281 * ui.offsetX) {
                        if (token != 906530592) {
                           return;
                        }

                        if (angle > 2048) {
                           if (token != 906530592) {
                              throw new IllegalStateException();
                           }

                           if (angle <= 6144) {
                              if (token != 906530592) {
                                 return;
                              }

                              if (ui.rotation * 191797051 != -1) {
                                 if (token != 906530592) {
                                    while (true) {
                                    }
                                 }

                                 animation.playWithOptions(ui.rotation * 191797051, false, true, (byte)-127);
                                 break chooseFacing;
                              }
                           }
                        }

                        if (angle >= 10240) {
                           if (token != 906530592) {
                              while (true) {
                              }
                           }

                           if (angle < 14336) {
                              if (token != 906530592) {
                                 while (true) {
                                 }
                              }

                              if (-522675027 * ui.offsetZ != -1) {
                                 if (token != 906530592) {
                                    while (true) {
                                    }
                                 }

                                 animation.playWithOptions(ui.offsetZ * -522675027, false, true, (byte)-92);
                                 break chooseFacing;
                              }
                           }
                        }

                        if (angle > 6144) {
                           if (token != 906530592) {
                              while (true) {
                              }
                           }

                           if (angle < 10240) {
                              if (token != 906530592) {
                                 while (true) {
                                 }
                              }

                              if (-62883063 * ui.offsetY != -1) {
                                 animation.playWithOptions(ui.offsetY * -62883063, false, true, (byte)-119);
                              } else {
                                 animation.playWithOptions(683180281 * ui.offsetX, false, true, (byte)38);
                              }
                           } else {
                              animation.playWithOptions(683180281 * ui.offsetX, false, true, (byte)38);
                           }
                        } else {
                           animation.playWithOptions(683180281 * ui.offsetX, false, true, (byte)38);
                        }
                     } else {
                        // FIRST mode with sizeX set uses scaleZ, scaleY and scaleX for the ranges,
                        // with sizeX as default. Other modes, and THIRD or FIRST without their
                        // default id, use fogDensity, fogStart and cullMode, with altId as
                        // default.
                        if (ByteEnum.FIRST.code == mode) {
                           if (token != 906530592) {
                              while (true) {
                              }
                           }

                           if (-1 != 1512055223 * ui.sizeX) {
                              if (token != 906530592) {
                                 while (true) {
                                 }
                              }

                              if (angle > 2048 && angle <= 6144) {
                                 if (token != 906530592) {
                                    return;
                                 }

                                 if (-1 != -1011693721 * ui.scaleZ) {
                                    animation.playWithOptions(ui.scaleZ * -1011693721, false, true, (byte)4);
                                    break chooseFacing;
                                 }
                              }

                              if (angle >= 10240) {
                                 if (token != 906530592) {
                                    while (true) {
                                    }
                                 }

                                 if (angle < 14336 && 982374505 * ui.scaleY != -1) {
                                    if (token != 906530592) {
                                       return;
                                    }

                                    animation.playWithOptions(982374505 * ui.scaleY, false, true, (byte)-110);
                                    break chooseFacing;
                                 }
                              }

                              if (angle > 6144) {
                                 if (token != 906530592) {
                                    throw new IllegalStateException();
                                 }

                                 if (angle < 10240 && ui.scaleX * -128824959 != -1) {
                                    animation.playWithOptions(ui.scaleX * -128824959, false, true, (byte)-91);
                                    break chooseFacing;
                                 }
                              }

                              animation.playWithOptions(1512055223 * ui.sizeX, false, true, (byte)-128);
                              break chooseFacing;
                           }
                        }

                        // For example, angle 3000 falls in (2048, 6144] and plays fogDensity if it
                        // is not -1; otherwise it continues to the later ranges and ends on altId.
                        if (angle > 2048 && angle <= 6144) {
                           if (token != 906530592) {
                              throw new IllegalStateException();
                           }

                           if (ui.fogDensity * -471792561 != -1) {
                              animation.playWithOptions(ui.fogDensity * -471792561, false, true, (byte)-112);
                              break chooseFacing;
                           }
                        }

                        if (angle >= 10240) {
                           if (token != 906530592) {
                              return;
                           }

                           if (angle < 14336) {
                              if (token != 906530592) {
                                 while (true) {
                                 }
                              }

                              if (-1462962427 * ui.fogStart != -1) {
                                 if (token != 906530592) {
                                    throw new IllegalStateException();
                                 }

                                 animation.playWithOptions(-1462962427 * ui.fogStart, false, true, (byte)87);
                                 break chooseFacing;
                              }
                           }
                        }

                        if (angle > 6144) {
                           if (token != 906530592) {
                              throw new IllegalStateException();
                           }

                           if (angle < 10240) {
                              if (token != 906530592) {
                                 while (true) {
                                 }
                              }

                              if (ui.cullMode * -601882229 != -1) {
                                 animation.playWithOptions(-601882229 * ui.cullMode, false, true, (byte)-67);
                              } else {
                                 animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)-100);
                              }
                           } else {
                              animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)-100);
                           }
                        } else {
                           animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)-100);
                        }
                     }
                  }

                  // Every choice made by the facing block clears forced and ends the method.
                  animation.forced = false;
                  return;
               }
            }

            // Aligned and idle for at most 25 ticks: the mode's default plays, meaning offsetX for
            // THIRD or sizeX for FIRST when set, and altId otherwise. An actor idle longer falls
            // through to the turn rules.
            if (0 == relAngle) {
               if (token != 906530592) {
                  return;
               }

               if (actor.idleCounter * -792312029 <= 25) {
                  if (mode == ByteEnum.THIRD.code) {
                     if (token != 906530592) {
                        return;
                     }

                     if (-1 != 683180281 * ui.offsetX) {
                        if (token != 906530592) {
                           while (true) {
                           }
                        }

                        animation.playWithOptions(683180281 * ui.offsetX, false, true, (byte)-19);
                        animation.forced = false;
                        return;
                     }
                  }

                  if (mode == ByteEnum.FIRST.code && ui.sizeX * 1512055223 != -1) {
                     if (token != 906530592) {
                        return;
                     }

                     animation.playWithOptions(ui.sizeX * 1512055223, false, true, (byte)-123);
                  } else {
                     animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)32);
                  }

                  animation.forced = false;
                  return;
               }

               if (token != 906530592) {
                  while (true) {
                  }
               }
            }

            // Turn rules. A negative and a positive turn each have their own id per mode:
            // lightColor and fogColor for THIRD, minimapIcon and ambientColor for FIRST, and
            // shadowColor and glowColor for the rest. A turn of 0, or an unset id, plays that
            // mode's default.
            chooseTurn: {
               if (mode == ByteEnum.THIRD.code) {
                  if (token != 906530592) {
                     return;
                  }

                  if (ui.offsetX * 683180281 != -1) {
                     if (token != 906530592) {
                        throw new IllegalStateException();
                     }

                     if (turn < 0) {
                        if (token != 906530592) {
                           return;
                        }

                        if (-1 != 1345482241 * ui.lightColor) {
                           if (token != 906530592) {
                              while (true) {
                              }
                           }

                           animation.playWithOptions(1345482241 * ui.lightColor, false, true, (byte)-33);
                           break chooseTurn;
                        }
                     }

                     if (turn > 0) {
                        if (token != 906530592) {
                           throw new IllegalStateException();
                        }

                        if (1533461665 * ui.fogColor != -1) {
                           if (token != 906530592) {
                              throw new IllegalStateException();
                           }

                           animation.playWithOptions(ui.fogColor * 1533461665, false, true, (byte)27);
                           break chooseTurn;
                        }
                     }

                     animation.playWithOptions(ui.offsetX * 683180281, false, true, (byte)102);
                     break chooseTurn;
                  }
               }

               // Reached for FIRST mode, or for THIRD mode whose offsetX is -1, which then skips
               // this check and uses the generic ids below.
               if (ByteEnum.FIRST.code == mode) {
                  if (token != 906530592) {
                     while (true) {
                     }
                  }

                  if (-1 != 1512055223 * ui.sizeX) {
                     if (token != 906530592) {
                        while (true) {
                        }
                     }

                     if (turn < 0) {
                        if (token != 906530592) {
                           throw new IllegalStateException();
                        }

                        if (ui.minimapIcon * 1859533007 != -1) {
                           if (token != 906530592) {
                              return;
                           }

                           animation.playWithOptions(1859533007 * ui.minimapIcon, false, true, (byte)5);
                           break chooseTurn;
                        }
                     }

                     if (turn > 0) {
                        if (token != 906530592) {
                           throw new IllegalStateException();
                        }

                        if (1874112505 * ui.ambientColor != -1) {
                           if (token != 906530592) {
                              return;
                           }

                           animation.playWithOptions(ui.ambientColor * 1874112505, false, true, (byte)-26);
                           break chooseTurn;
                        }
                     }

                     animation.playWithOptions(1512055223 * ui.sizeX, false, true, (byte)83);
                     break chooseTurn;
                  }
               }

               if (turn < 0) {
                  if (token != 906530592) {
                     while (true) {
                     }
                  }

                  if (-1 != -46550175 * ui.shadowColor) {
                     if (token != 906530592) {
                        return;
                     }

                     animation.playWithOptions(-46550175 * ui.shadowColor, false, true, (byte)-123);
                     break chooseTurn;
                  }
               }

               if (turn > 0) {
                  if (token != 906530592) {
                     return;
                  }

                  if (-1 != -1258371013 * ui.glowColor) {
                     animation.playWithOptions(-1258371013 * ui.glowColor, false, true, (byte)11);
                  } else {
                     animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)95);
                  }
               } else {
                  animation.playWithOptions(-1031711687 * ui.altId, false, true, (byte)95);
               }
            }

            // Whatever the turn rules picked, forced ends false.
            animation.forced = false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "lk.he(" + ')');
      }
   }
}
