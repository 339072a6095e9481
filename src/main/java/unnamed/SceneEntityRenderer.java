/*
 * Draws interface components into the shared Widget3D.sharedBuffer, and holds a few small
 * script-stack, packet and cache helpers. drawEntities does the main work. It walks one level of a
 * component array and records each component's bounds slot and draw cycle. It then clips the
 * component against the parent rectangle. Special content (scene viewports, minimap, compass,
 * overlays, debug text) goes to other renderers; everything else is drawn by type, and type 0
 * containers recurse with the narrowed clip and a scrolled origin. The buffer's clip rectangle is
 * shared state: each call sets it on entry, and branches that scissor it or pass it to the scene,
 * minimap, compass, overlay or sprite box renderers set it back, so the next sibling starts from
 * the same clip.
 */
package unnamed;

/**
 * Holds only static members; the package-private constructor throws an Error, so no instance can
 * be made. Most method bodies sit in a try block that catches RuntimeException and rethrows what
 * ErrorWrapper.wrap returns, labelled with the method's tag. A bad index or null reference
 * therefore surfaces with that label, while Errors pass through untouched.
 */
public class SceneEntityRenderer {
   /**
    * Acts only on components whose type, read the same way drawEntities reads it, is 4, the type
    * drawEntities draws as text. Any other type returns at once without touching elements or
    * state. A type 4 component is forwarded with the element list and script state unchanged to
    * ScriptOps.absentOp. The int parameter is not read.
    */
   static final void updateEntity(Context widget, ScriptEntryList elements, ScriptState state, int guard) {
      try {
         if(-1318990269 * widget.type != 4) {
            return;
         }
         ScriptOps.absentOp(widget, elements, state, -835376626);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.gm(" + ')');
      }
   }

   /**
    * Pops one SceneData from ItemIndex.records, with ItemIndex.recordTop as the stack counter, or
    * returns null when the counter test fails. The counter is compared with records.length before
    * it is moved, and the element is read at the moved counter minus one, so the bound test and
    * the read see different counter values.
    */
   public static SceneData popScript(int guard) {
      try {
         if(ItemIndex.recordTop * 643909475 < ItemIndex.records.length) {
            if(guard == -1523894177) {
               while(true) {
                  ;
               }
            }

            // The compound assignment runs before the multiply, so the index comes from the
            // counter after the subtraction. The stored recordTop keeps that new value even if the
            // array read then throws.
            return ItemIndex.records[(ItemIndex.recordTop -= 967675317) * 643909475 - 1];
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.l(" + ')');
      }
   }

   /**
    * Reads an int from intStack after moving stackTop, uses it as an index into
    * MixerWorker.sharedBuffers, and stores that element on objectStack through objectTop. The two
    * stacks have separate counters, and this method changes both. An index outside sharedBuffers
    * throws ArrayIndexOutOfBoundsException, which the catch wraps. By then both counters have
    * already moved, because Java evaluates the target slot before the right-hand side. The byte
    * parameter is not read.
    */
   static final void copyVarpToStack(ScriptState state, byte guard) {
      try {
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = MixerWorker.sharedBuffers[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.xj(" + ')');
      }
   }

   /**
    * Draws one level of a component array and, through recursion, everything below it. parentId
    * picks the entries that belong to this level, and the clip rectangle is the parent's visible
    * area. offsetX and offsetY are the absolute origin that the components' offsets are added to.
    * boundsIndex is the bounds slot to share, or -1 to reserve new ones. flag is only passed on to
    * the recursive calls. A component that is hidden, belongs to another level, or has an empty
    * clipped rectangle is skipped together with its whole subtree.
    */
   public static final void drawEntities(Context[] widgets, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int boundsIndex, boolean flag, byte guard) {
      try {
         // The clip is set once on entry. Branches below that scissor the buffer or hand it to
         // another renderer set it back to these four values, so the next sibling in the loop
         // starts from this level's clip. Each recursive call sets its own narrower clip here and
         // relies on the container step to restore this one.
         Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);

         for(int i = 0; i < widgets.length; ++i) {
            Context widget = widgets[i];
            // Null slots are skipped; the array may contain gaps.
            if(null == widget) {
               if(guard >= 14) {
                  throw new IllegalStateException();
               }
            } else {
               // Only entries whose groupId matches parentId belong to this level. The exception
               // is the one fixed parentId value tested next: in that call, an entry from another
               // group is still drawn if it is client.draggedComponent, so a dragged component can
               // be drawn from that call even though its own group is elsewhere.
               if(widget.groupId * -41456705 != parentId) {
                  if(-1412584499 != parentId) {
                     continue;
                  }

                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  if(widget != client.draggedComponent) {
                     if(guard >= 14) {
                        throw new IllegalStateException();
                     }
                     continue;
                  }
               }

               int index = boundsIndex;
               // boundsIndex -1 means this level reserves a new bounds slot for each widget and
               // takes the slot just filled as its index. Recursive calls pass the parent's index
               // instead, so children share their parent's slot and its widgetDirty and
               // widgetWasDirty entries.
               if(-1 == boundsIndex) {
                  // The recorded rectangle is the unclipped origin and full size. It is written
                  // before the hidden test, so hidden components also get a slot and bounds. The
                  // vertical position comes from rightOffset, the same field y is computed from
                  // below.
                  client.widgetBounds[client.widgetCount * -1643293731].setBounds(offsetX + 487691369 * widget.leftOffset, offsetY + 2084219513 * widget.rightOffset, 205431843 * widget.width, 289857179 * widget.height);
                  index = (client.widgetCount -= 635003787) * -1643293731 - 1;
               }

               // boundsIndex and drawCycle are stored before the hidden test. Every non-null
               // component that passes the group filter therefore carries this frame's slot and
               // cycle, whether or not anything of it is drawn.
               widget.boundsIndex = 1485288527 * index;
               widget.drawCycle = client.cycle * 1022051239;
               // A hidden component skips all drawing, including the recursion into its children
               // further down, so hiding a container hides its whole subtree.
               if(!client.isHidden(widget)) {
                  // A nonzero horizontalSize marks special content. Its camera is updated here,
                  // before the position, fade and clip tests, so the update happens even when the
                  // component later turns out to lie outside the clip.
                  if(0 != -42203643 * widget.horizontalSize) {
                     if(guard >= 14) {
                        throw new IllegalStateException();
                     }

                     ScaleMode.updateCamera(widget, 1071986723);
                  }

                  // x and y are the component's absolute top-left corner. The drag handling below
                  // may replace them, and all later drawing uses these two values rather than
                  // recomputing from the offsets.
                  int x = offsetX + widget.leftOffset * 487691369;
                  int y = offsetY + 2084219513 * widget.rightOffset;
                  // alpha is an amount of transparency: later colours use 255 - (alpha & 255) as
                  // their top byte, so 0 is fully opaque and larger values fade the component.
                  // Only the low eight bits count, so an alpha of 256 behaves like 0.
                  int alpha = widget.blendLevel * -494404265;
                  // While client.fadeInactive is set, alpha is capped at 127. The exception is a
                  // component whose settings packedBits are zero and whose type is not 0; it keeps
                  // its own alpha. Example: alpha 200 with packedBits 5 becomes 127, a top byte of
                  // 255 - 127 = 128. Alpha 200 with packedBits 0 on a type 3 rectangle stays 200.
                  // Type 0 containers are capped even when packedBits are zero.
                  fade: {
                     if(client.fadeInactive) {
                        if(guard >= 14) {
                           return;
                        }

                        if(0 == client.getWidgetSettings(widget).packedBits * 1849495449) {
                           if(guard >= 14) {
                              while(true) {
                                 ;
                              }
                           }

                           if(0 != widget.type * -1318990269) {
                              break fade;
                           }
                        }

                        if(alpha > 127) {
                           if(guard >= 14) {
                              while(true) {
                                 ;
                              }
                           }

                           alpha = 127;
                        }
                     }
                  }

                  if(widget == client.draggedComponent) {
                     // Two things are needed for deferral. This call must not be the one given the
                     // fixed parentId from the group filter. The component's mapOffset must equal
                     // Context.fontCount or Context.defaultMapOffset, or its settings must report
                     // isBit23. Deferral stores the whole sibling array and this level's origin,
                     // then skips the component, so neither it nor its children are drawn in this
                     // pass.
                     if(parentId != -1412584499 && (Context.fontCount * 1439831399 == widget.mapOffset * -806340669 || Context.defaultMapOffset * -376443101 == widget.mapOffset * -806340669 || client.getWidgetSettings(widget).isBit23(2019192598))) {
                        // The dragged widget is deferred and drawn later at this offset
                        Utils.draggedGroup = widgets;
                        ResourceCache2.dragBaseX = offsetX * -509477547;
                        NameEncoder.dragBaseY = offsetY * 1928039881;
                        continue;
                     }

                     // The position follows the mouse only while both componentDragActive and
                     // componentDragReady are set. Otherwise the dragged component is drawn at its
                     // normal x and y.
                     if(client.componentDragActive) {
                        if(guard >= 14) {
                           throw new IllegalStateException();
                        }

                        if(client.componentDragReady) {
                           int mouseX = client.mouse.readX(-124963292);
                           int mouseY = client.mouse.readY(1764268090);
                           // The component's top-left becomes the mouse position minus the stored
                           // dragOffsetX and dragOffsetY.
                           int dragX = mouseX - client.dragOffsetX * 185497269;
                           int dragY = mouseY - client.dragOffsetY * -522140241;
                           // The drag position is clamped into the drag area: first the left edge,
                           // then the right edge so the whole width fits, then the top, then the
                           // bottom. Example: dragAreaX 10, dragAreaWidth 100, width 30 and a raw
                           // dragX of 95 give 95 + 30 = 125 > 110, so dragX becomes 10 + 100 - 30
                           // = 80. Because the right test runs after the left one, a component
                           // wider than the area ends up left of dragAreaX, for example -10 for a
                           // width of 120.
                           if(dragX < client.dragAreaX * 1922567357) {
                              if(guard >= 14) {
                                 return;
                              }

                              dragX = client.dragAreaX * 1922567357;
                           }

                           if(dragX + widget.width * 205431843 > 1922567357 * client.dragAreaX + -2081586049 * client.dragAreaWidth) {
                              dragX = client.dragAreaX * 1922567357 + client.dragAreaWidth * -2081586049 - 205431843 * widget.width;
                           }

                           if(dragY < 1695366425 * client.dragAreaY) {
                              dragY = 1695366425 * client.dragAreaY;
                           }

                           if(dragY + widget.height * 289857179 > client.dragAreaY * 1695366425 + -1154351049 * client.dragAreaHeight) {
                              dragY = client.dragAreaY * 1695366425 + client.dragAreaHeight * -1154351049 - 289857179 * widget.height;
                           }

                           // When the settings report isBit23, the clamped rectangle goes to
                           // Overlay2.markRegion before x and y take the new position.
                           if(client.getWidgetSettings(widget).isBit23(-1586904008)) {
                              if(guard >= 14) {
                                 return;
                              }

                              Overlay2.markRegion(dragX, dragY, widget.width * 205431843, widget.height * 289857179, (byte)65);
                           }

                           x = dragX;
                           y = dragY;
                        }
                     }

                     // A dragged component whose mapOffset equals Context.defaultMapOffset is
                     // forced to alpha 128, a top byte of 127. This replaces any value from the
                     // fade cap above.
                     if(widget.mapOffset * -806340669 == -376443101 * Context.defaultMapOffset) {
                        if(guard >= 14) {
                           return;
                        }

                        alpha = 128;
                     }
                  }

                  int left;
                  int top;
                  int right;
                  int bottom;
                  // Type 2 takes the parent's clip unchanged instead of intersecting it with its
                  // own box. It therefore counts as visible wherever the parent clip is nonempty,
                  // whatever its own size or position.
                  if(2 == -1318990269 * widget.type) {
                     if(guard >= 14) {
                        while(true) {
                           ;
                        }
                     }

                     left = clipLeft;
                     top = clipTop;
                     right = clipRight;
                     bottom = clipBottom;
                  } else {
                     // Other types intersect their box with the clip: left and top take the larger
                     // of the two starts, right and bottom the smaller of the two ends. Type 9
                     // lines first widen the box by one pixel to the right and down, because the
                     // line drawn below ends at x + width and y + height, which would otherwise
                     // fall on the excluded edge. Example: x 50, width 100 and clip 0..120 give
                     // left 50 and right 120.
                     int endX = x + 205431843 * widget.width;
                     int endY = y + 289857179 * widget.height;
                     if(9 == widget.type * -1318990269) {
                        if(guard >= 14) {
                           throw new IllegalStateException();
                        }

                        ++endX;
                        ++endY;
                     }

                     if(x > clipLeft) {
                        if(guard >= 14) {
                           return;
                        }

                        left = x;
                     } else {
                        left = clipLeft;
                     }

                     if(y > clipTop) {
                        if(guard >= 14) {
                           return;
                        }

                        top = y;
                     } else {
                        top = clipTop;
                     }

                     right = endX < clipRight ? endX : clipRight;
                     if(endY < clipBottom) {
                        if(guard >= 14) {
                           return;
                        }

                        bottom = endY;
                     } else {
                        bottom = clipBottom;
                     }
                  }

                  // An empty intersection (left not less than right, or top not less than bottom)
                  // skips the component and its children. It is not drawn and its slot is not
                  // marked in widgetDirty.
                  if(left < right) {
                     if(guard >= 14) {
                        return;
                     }

                     if(top >= bottom) {
                        if(guard >= 14) {
                           return;
                        }
                     } else {
                        // A nonzero horizontalSize is compared with the Context content constants
                        // in turn. contentViewport and contentViewportAlt both fall through to the
                        // scene rendering after this chain. Every other kind that matches draws
                        // and moves on to the next sibling, skipping the type drawing and the
                        // child recursion. A value that matches nothing leaves the block, and the
                        // component is drawn by its type as usual.
                        content: {
                           if(0 != widget.horizontalSize * -42203643) {
                              if(guard >= 14) {
                                 throw new IllegalStateException();
                              }

                              if(Context.contentViewport * 1249816303 != widget.horizontalSize * -42203643) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 if(Context.contentViewportAlt * -639554287 != widget.horizontalSize * -42203643) {
                                    // The minimap kind is handled here only while sceneMode reads
                                    // as 4; in any other mode it is tested against the remaining
                                    // kinds. It also needs the component's outline, and without
                                    // one the component is skipped for this frame. After the
                                    // counters are decremented and the minimap drawn, the clip is
                                    // restored.
                                    if(widget.horizontalSize * -42203643 == -1423792051 * Context.contentMinimap && 4 == 67110805 * client.sceneMode) {
                                       if(guard >= 14) {
                                          throw new IllegalStateException();
                                       }

                                       if(null == widget.buildOutlineCached(Widget3D.sharedBuffer, (byte)0)) {
                                          if(guard >= 14) {
                                             throw new IllegalStateException();
                                          }
                                          continue;
                                       }

                                       ColorPalette.decrementCounters(false, true, (byte)0);
                                       IntArrayMatcher.drawEntity(Widget3D.sharedBuffer, widget, x, y, (byte)65);
                                       Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                                       continue;
                                    }

                                    // The tiles kind, like the pattern kind below, continues
                                    // without a clip restore, unlike the minimap, compass, overlay
                                    // and sprite box kinds.
                                    if(widget.horizontalSize * -42203643 == -1640810617 * Context.contentTiles) {
                                       if(guard >= 14) {
                                          return;
                                       }

                                       ClientHelpers.drawTiles(Widget3D.sharedBuffer, x, y, widget, -2138619630);
                                       continue;
                                    }

                                    if(Context.contentPattern * -316535331 == widget.horizontalSize * -42203643) {
                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }

                                       // The shade argument is the colour modulo 64. Java's %
                                       // keeps the sign of the left operand, so colour 130 gives 2
                                       // and colour -130 gives -2.
                                       TileDrawer.drawShadedBlock(Widget3D.sharedBuffer, x, y, widget, widget.color * -158684979 % 64);
                                       continue;
                                    }

                                    if(Context.contentWorldMap * 180023211 == widget.horizontalSize * -42203643) {
                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }

                                       // The compass kind also requires the outline and skips the
                                       // component when it is missing. drawCompass asks for the
                                       // outline again itself and returns without drawing if it is
                                       // null.
                                       if(null == widget.buildOutlineCached(Widget3D.sharedBuffer, (byte)0)) {
                                          if(guard >= 14) {
                                             while(true) {
                                                ;
                                             }
                                          }
                                          continue;
                                       }

                                       SceneEntityRenderer.drawCompass(widget, x, y, 1226712814);
                                       Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                                       continue;
                                    }

                                    if(Context.contentOverlay * 1106064991 == widget.horizontalSize * -42203643) {
                                       if(guard >= 14) {
                                          return;
                                       }

                                       // The overlay kind draws over the component's full
                                       // rectangle and marks its slot in widgetDirty. The overlay,
                                       // sprite box, debug and scene paths set that flag; the
                                       // minimap, tiles, pattern and compass paths do not.
                                       OverlayWidget.drawOverlay(Widget3D.sharedBuffer, client.textureSource, x, y, 205431843 * widget.width, widget.height * 289857179, 65280);
                                       client.widgetDirty[index] = true;
                                       Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                                       continue;
                                    }

                                    if(widget.horizontalSize * -42203643 == Context.contentSpriteBox * 504194323) {
                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }

                                       SpriteCacheEntry.drawMinimap(Widget3D.sharedBuffer, x, y, widget.width * 205431843, widget.height * 289857179, (byte)-97);
                                       client.widgetDirty[index] = true;
                                       Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                                       continue;
                                    }

                                    // The debug kind draws only when client.displayFps or
                                    // client.showDebugOverlay is set. With both clear it is
                                    // skipped without marking its slot. It continues without
                                    // restoring the clip.
                                    if(Context.contentDebug * 2052291723 == widget.horizontalSize * -42203643) {
                                       if(guard >= 14) {
                                          return;
                                       }

                                       if(!client.displayFps) {
                                          if(guard >= 14) {
                                             return;
                                          }

                                          if(!client.showDebugOverlay) {
                                             continue;
                                          }

                                          if(guard >= 14) {
                                             return;
                                          }
                                       }

                                       HashEntry.drawDebugOverlay(x, y, widget, 922916794);
                                       client.widgetDirty[index] = true;
                                       continue;
                                    }

                                    break content;
                                 }

                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }
                              }

                              // Both viewport kinds arrive here, and the boolean tells
                              // SceneRenderer.renderScene whether it was the alternate one. After
                              // the scene, the buffer state is reset before the clip is put back,
                              // and the slot is flagged in widgetDirty. A viewport is never drawn
                              // by its type and never recurses into children.
                              SceneRenderer.renderScene(x, y, 205431843 * widget.width, widget.height * 289857179, widget.horizontalSize * -42203643 == -639554287 * Context.contentViewportAlt, (byte)65);
                              SceneEntityRenderer.renderScene(index, left, top, right, bottom, x, y, -1257935247);
                              Widget3D.sharedBuffer.resetState();
                              Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                              client.widgetDirty[index] = true;
                              continue;
                           }
                        }

                        // A container recurses twice, with the intersected rectangle as the new
                        // clip and its scrolled origin. The first pass runs over the same array
                        // with this component's id as parentId; the second runs over childDefs
                        // when present. Both pass index, so the whole subtree shares this slot.
                        // Example: x 100 with scrollX 20 moves the children's origin to 80, so a
                        // child at offset 30 lands at 110.
                        if(widget.type * -1318990269 == 0) {
                           if(guard >= 14) {
                              return;
                           }

                           // For the fade kind, a layer is pushed before the children are drawn
                           // and popped after them. Each step happens only when hasLayers reports
                           // true.
                           if(-989175397 * Context.contentFade == widget.horizontalSize * -42203643) {
                              if(guard >= 14) {
                                 throw new IllegalStateException();
                              }

                              if(Widget3D.sharedBuffer.hasLayers()) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 Widget3D.sharedBuffer.pushLayer(0, 0, SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount);
                              }
                           }

                           drawEntities(widgets, -1357486961 * widget.id, left, top, right, bottom, x - -692212795 * widget.scrollX, y - 1045183175 * widget.scrollY, index, flag, (byte)-31);
                           if(widget.childDefs != null) {
                              if(guard >= 14) {
                                 while(true) {
                                    ;
                                 }
                              }

                              drawEntities(widget.childDefs, widget.id * -1357486961, left, top, right, bottom, x - -692212795 * widget.scrollX, y - widget.scrollY * 1045183175, index, flag, (byte)-47);
                           }

                           // If client.subInterfaces holds an entry under this component's id, its
                           // originX goes to ItemCache.addSceneEntity with the clipped rectangle,
                           // the origin and the shared slot. This happens after both recursions
                           // and before the fade overlay.
                           ClientUtils part = (ClientUtils)client.subInterfaces.get(widget.id * -1357486961);
                           if(null != part) {
                              if(guard >= 14) {
                                 return;
                              }

                              ItemCache.addSceneEntity(564482927 * part.originX, left, top, right, bottom, x, y, index, (short)24425);
                           }

                           if(Context.contentFade * -989175397 == widget.horizontalSize * -42203643) {
                              if(guard >= 14) {
                                 while(true) {
                                    ;
                                 }
                              }

                              if(Widget3D.sharedBuffer.hasLayers()) {
                                 Widget3D.sharedBuffer.popLayer();
                              }

                              // The fade overlay is filled only while sceneMode reads as 0. Once
                              // the current cycle reaches fadeEndCycle the target colour is used
                              // as it is. Before that, each channel is blended between a start
                              // value and the target.
                              if(0 == client.sceneMode * 67110805) {
                                 int overlayAlpha = client.fadeAlpha * -2116808941;
                                 int overlayRed = client.fadeRed * -2010119607;
                                 int overlayGreen = client.fadeGreen * -1903931387;
                                 int overlayBlue = client.fadeBlue * -100895211;
                                 if(client.cycle * 1892272567 < 118602421 * client.fadeEndCycle) {
                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }

                                    // Overlay colour moves from its start values towards the target values
                                    float progress = (float)(client.cycle * 1892272567 - client.fadeStartCycle * 1688271647) * 1.0F / (float)(118602421 * client.fadeEndCycle - client.fadeStartCycle * 1688271647);
                                    // Start values come from WalkAction.clickCount,
                                    // Location.selectionMode, MinimapMarkerOp.frameCounter and
                                    // client.fadeStartBlue. Example: start alpha 0, target 200,
                                    // start cycle 100, end cycle 200, current cycle 150 give
                                    // progress 50 / 100 = 0.5, so alpha is 0 * 0.5 + 200 * 0.5 =
                                    // 100. The int cast truncates toward zero.
                                    overlayAlpha = (int)((float)(WalkAction.clickCount * 1336723981) * (1.0F - progress) + (float)(-2116808941 * client.fadeAlpha) * progress);
                                    overlayRed = (int)(progress * (float)(client.fadeRed * -2010119607) + (float)(Location.selectionMode * 1864870581) * (1.0F - progress));
                                    overlayGreen = (int)((float)(MinimapMarkerOp.frameCounter * 673234243) * (1.0F - progress) + (float)(client.fadeGreen * -1903931387) * progress);
                                    overlayBlue = (int)((float)(-100895211 * client.fadeBlue) * progress + (1.0F - progress) * (float)(client.fadeStartBlue * 1045796877));
                                 }

                                 // No overlay is drawn at alpha 0 or below. The four channels are
                                 // shifted into one int without masking, so each is expected to
                                 // lie in 0..255; a larger value would run into the neighbouring
                                 // channel.
                                 if(overlayAlpha > 0) {
                                    Widget3D.sharedBuffer.fillRect(left, top, right - left, bottom - top, overlayAlpha << 24 | overlayRed << 16 | overlayGreen << 8 | overlayBlue, (byte)36);
                                 }
                              }
                           }

                           // Restores this level's clip after the container's recursion, which set
                           // narrower clips of its own.
                           Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                        }

                        // A component whose slot was not dirty is skipped before type drawing
                        // while redrawMode reads 1 or less; a larger redrawMode draws it anyway.
                        // Containers have already recursed by this point, and type 0 has no type
                        // drawing of its own.
                        if(!client.widgetWasDirty[index]) {
                           if(guard >= 14) {
                              return;
                           }

                           if(client.redrawMode * -999253575 <= 1) {
                              if(guard >= 14) {
                                 return;
                              }
                              continue;
                           }
                        }

                        // Type 3 rectangles. At alpha 0 the raw colour is passed with mode 0.
                        // Otherwise the top byte becomes 255 - alpha and only the colour's low 24
                        // bits are kept, with mode 1. Example: alpha 64 gives 191 << 24 combined
                        // with the RGB. filled chooses a solid fill over an outline.
                        if(3 == widget.type * -1318990269) {
                           if(guard >= 14) {
                              throw new IllegalStateException();
                           }

                           if(0 == alpha) {
                              if(widget.filled) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 Widget3D.sharedBuffer.fillRectRaw(x, y, widget.width * 205431843, 289857179 * widget.height, widget.color * -158684979, 0);
                              } else {
                                 Widget3D.sharedBuffer.drawRect(x, y, 205431843 * widget.width, 289857179 * widget.height, widget.color * -158684979, 0);
                              }
                           } else if(widget.filled) {
                              if(guard >= 14) {
                                 return;
                              }

                              Widget3D.sharedBuffer.fillRectRaw(x, y, widget.width * 205431843, 289857179 * widget.height, 255 - (alpha & 255) << 24 | widget.color * -158684979 & 16777215, 1);
                           } else {
                              Widget3D.sharedBuffer.drawRect(x, y, 205431843 * widget.width, 289857179 * widget.height, 255 - (alpha & 255) << 24 | widget.color * -158684979 & 16777215, 1);
                           }
                        } else if(4 == widget.type * -1318990269) {
                           if(guard >= 14) {
                              return;
                           }

                           FontRenderer font = widget.loadSprite(GameLoader.fontCache, client.decoder, (short)14920);
                           if(null == font) {
                              if(guard >= 14) {
                                 throw new IllegalStateException();
                              }

                              if(Context.loadFailed) {
                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }

                                 ActorUpdater.invalidate(widget, (byte)-46);
                              }
                           } else {
                              // The text is picked by precedence, each later source replacing the
                              // earlier: textValue, then an item's name when textEffect is set,
                              // then the file data of linkedId, then the localised label when this
                              // component is client.activeContext.
                              int color = widget.color * -158684979;
                              String text = widget.textValue;
                              quantity: {
                                 if(1734665643 * widget.textEffect != -1) {
                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }

                                    ObjectDefinition8 definition = ObjectSpawner.worldState.getDefinition(1734665643 * widget.textEffect, 532362146);
                                    text = definition.name;
                                    // A missing definition name shows as the literal text null
                                    // rather than failing.
                                    if(text == null) {
                                       text = "null";
                                    }

                                    // The quantity is shown for stackable items or amounts other than one
                                    if(1 != -127738639 * definition.interactType) {
                                       // Trace: interactType 0 with quantity 1 leaves the name
                                       // plain. interactType 0 with quantity 5 wraps the name in a
                                       // colour tag and endTag, then appends " x" and the
                                       // formatted 5. interactType 1 appends the count even at
                                       // quantity 1. A quantity of -1 never gets a suffix.
                                       if(1 == widget.itemQuantity * 1288644437) {
                                          break quantity;
                                       }

                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }
                                    }

                                    if(-1 != 1288644437 * widget.itemQuantity) {
                                       text = Widget3D.colorTag(16748608, (byte)16) + text + SceneEntityRenderer.endTag + " x" + LinkedNode3.formatInt(1288644437 * widget.itemQuantity, false, (byte)0);
                                    }
                                 }
                              }

                              if(-1970483181 * widget.linkedId != -1) {
                                 text = NodeCache3.loadFileData(widget.linkedId * -1970483181, 1218436884);
                                 // Text taken from linkedId falls back to an empty string when
                                 // loadFileData returns null, so the item name chosen earlier is
                                 // not kept.
                                 if(null == text) {
                                    text = "";
                                 }
                              }

                              // For the active component, the label from Localization.current
                              // replaces any other text. color is reassigned to the value it
                              // already holds.
                              if(widget == client.activeContext) {
                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }

                                 text = Localization.current.get(Logger.LABEL, 1883832094);
                                 color = widget.color * -158684979;
                              }

                              // With client.clipWidgets set, the text is scissored to the
                              // component's own rectangle, and the clip is put back after drawing.
                              if(client.clipWidgets) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 Widget3D.sharedBuffer.setScissor(x, y, x + widget.width * 205431843, y + widget.height * 289857179);
                              }

                              // Formatted text goes through drawAligned, using client.textLayout
                              // and client.textBounds; plain text goes through drawText. In both,
                              // the text colour carries the component's alpha byte over its RGB.
                              // The shadow is black with that same top byte when isPassable is
                              // set, and -1 otherwise.
                              if(widget.formatted) {
                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }

                                 int shadowColor;
                                 if(widget.isPassable) {
                                    if(guard >= 14) {
                                       throw new IllegalStateException();
                                    }

                                    shadowColor = 255 - (alpha & 255) << 24;
                                 } else {
                                    shadowColor = -1;
                                 }

                                 font.drawAligned(text, x, y, 205431843 * widget.width, widget.height * 289857179, 255 - (alpha & 255) << 24 | color, shadowColor, -271804915 * widget.alignY, 841195033 * widget.lineHeight, client.textLayout, -919887645 * Compass.pendingKeyCount, client.textBounds, MaskTables.spriteSheets, null, 1027586741);
                              } else {
                                 font.drawText(text, x, y, 205431843 * widget.width, 289857179 * widget.height, 255 - (alpha & 255) << 24 | color, widget.isPassable?255 - (alpha & 255) << 24:-1, widget.alignY * -271804915, widget.lineHeight * 841195033, 102476839 * widget.alignX, 185090373 * widget.modelScale, MaskTables.spriteSheets, null, null, 0, 0, -855342410);
                              }

                              if(client.clipWidgets) {
                                 Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                              }
                           }
                        } else if(5 == widget.type * -1318990269) {
                           if(guard >= 14) {
                              while(true) {
                                 ;
                              }
                           }

                           if(widget.sizeX * -1091272169 >= 0) {
                              if(guard >= 14) {
                                 return;
                              }

                              widget.getModelInstance(LoaderRegistry.sharedStore, LightingFilter.sharedCache, 1405596547).render(Widget3D.sharedBuffer, 0, x, y, 205431843 * widget.width, 289857179 * widget.height, widget.graphicOffsetX * -880821283 << 3, 1462348701 * widget.graphicOffsetY << 3, 0, 0, 102414471);
                           } else {
                              // The sprite comes from the item in textEffect, with the shared
                              // player appearance when usePlayerAppearance is set. Otherwise it
                              // comes from linkedId, and failing that from the component's own
                              // buildModel.
                              Sprite sprite;
                              if(1734665643 * widget.textEffect != -1) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 ModelHelper appearance = null;
                                 if(widget.usePlayerAppearance) {
                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }

                                    appearance = ObjectDefinition5.sharedStore.appearance;
                                 }

                                 // ORing -16777216 sets all eight top bits of the shadow colour,
                                 // so it is passed fully opaque whatever dropShadowColor holds.
                                 sprite = ObjectSpawner.worldState.getSprite(Widget3D.sharedBuffer, 1734665643 * widget.textEffect, widget.itemQuantity * 1288644437, -1937859921 * widget.outline, -16777216 | widget.dropShadowColor * -1047527617, -477982021 * widget.hoverColor, appearance, (byte)0);
                              } else if(widget.linkedId * -1970483181 != -1) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 sprite = ModeType2.loadWidget(Widget3D.sharedBuffer, widget.linkedId * -1970483181, 206930327);
                              } else {
                                 sprite = widget.buildModel(Widget3D.sharedBuffer, -1974336048);
                              }

                              if(null != sprite) {
                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }

                                 // tint packs the component's transparency into the top byte and
                                 // its colour into the rest. A colour of 0 means no tint and
                                 // becomes 16777215, all 24 low bits set. Example: alpha 0 with
                                 // colour 0 gives 255 << 24 | 16777215.
                                 int spriteWidth = sprite.getWidth();
                                 int spriteHeight = sprite.getHeight();
                                 int alphaBits = 255 - (alpha & 255) << 24;
                                 int rgb;
                                 if(widget.color * -158684979 != 0) {
                                    if(guard >= 14) {
                                       return;
                                    }

                                    rgb = widget.color * -158684979 & 16777215;
                                 } else {
                                    rgb = 16777215;
                                 }

                                 int tint = alphaBits | rgb;
                                 // With isHidden set, the sprite is scissored to the component and
                                 // the clip is restored afterwards. A nonzero baseZ tiles it, with
                                 // rows and columns found by rounded-up division. A 100-wide
                                 // component with 32-wide sprites needs (100 + 31) / 32 = 4
                                 // columns, the last one cut by the scissor. A sprite width or
                                 // height of 0 would make that division throw. Each tile is
                                 // rotated by baseZ about its own centre and tinted only when the
                                 // colour is nonzero.
                                 if(widget.isHidden) {
                                    if(guard >= 14) {
                                       return;
                                    }

                                    Widget3D.sharedBuffer.setScissor(x, y, x + widget.width * 205431843, y + widget.height * 289857179);
                                    if(widget.baseZ * -1719282943 != 0) {
                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }

                                       int columns = (widget.width * 205431843 + (spriteWidth - 1)) / spriteWidth;
                                       int rows = (widget.height * 289857179 + (spriteHeight - 1)) / spriteHeight;

                                       for(int column = 0; column < columns; ++column) {
                                          if(guard >= 14) {
                                             return;
                                          }

                                          for(int row = 0; row < rows; ++row) {
                                             if(guard >= 14) {
                                                while(true) {
                                                   ;
                                                }
                                             }

                                             if(widget.color * -158684979 != 0) {
                                                if(guard >= 14) {
                                                   throw new IllegalStateException();
                                                }

                                                sprite.drawRotatedRect(x + column * spriteWidth + spriteWidth / 2.0F, y + spriteHeight * row + spriteHeight / 2.0F, 4096, widget.baseZ * -1719282943, 0, tint, 1);
                                             } else {
                                                sprite.drawRotatedCentered(spriteWidth / 2.0F + (column * spriteWidth + x), spriteHeight * row + y + spriteHeight / 2.0F, 4096, widget.baseZ * -1719282943);
                                             }
                                          }
                                       }
                                    } else if(0 == widget.color * -158684979) {
                                       if(guard >= 14) {
                                          throw new IllegalStateException();
                                       }

                                       if(0 == alpha) {
                                          sprite.drawTintedRect(x, y, 205431843 * widget.width, 289857179 * widget.height);
                                       } else {
                                          if(guard >= 14) {
                                             throw new IllegalStateException();
                                          }

                                          sprite.drawTransparentRect(x, y, 205431843 * widget.width, 289857179 * widget.height, 0, tint, 1);
                                       }
                                    } else {
                                       sprite.drawTransparentRect(x, y, widget.width * 205431843, 289857179 * widget.height, 0, tint, 1);
                                    }

                                    Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                                 } else {
                                    // Outside the isHidden path, an opaque sprite with no colour
                                    // has its own calls. It is rotated by baseZ about the
                                    // component centre when baseZ is nonzero. It goes through
                                    // plotPixel at x and y when its size equals the component's
                                    // exactly, and through fillRect stretched to the component
                                    // otherwise. A nonzero colour or alpha falls to the tinted
                                    // calls below, which pick among the same three cases and pass
                                    // the tint.
                                    if(widget.color * -158684979 == 0) {
                                       if(guard >= 14) {
                                          while(true) {
                                             ;
                                          }
                                       }

                                       if(alpha == 0) {
                                          if(-1719282943 * widget.baseZ != 0) {
                                             if(guard >= 14) {
                                                return;
                                             }

                                             sprite.drawRotatedCentered(x + widget.width * 205431843 / 2.0F, widget.height * 289857179 / 2.0F + y, widget.width * -364761088 / spriteWidth, widget.baseZ * -1719282943);
                                             continue;
                                          }

                                          if(205431843 * widget.width == spriteWidth) {
                                             if(guard >= 14) {
                                                throw new IllegalStateException();
                                             }

                                             if(widget.height * 289857179 == spriteHeight) {
                                                sprite.plotPixel(x, y);
                                                continue;
                                             }

                                             if(guard >= 14) {
                                                while(true) {
                                                   ;
                                                }
                                             }
                                          }

                                          sprite.fillRect(x, y, 205431843 * widget.width, 289857179 * widget.height);
                                          continue;
                                       }

                                       if(guard >= 14) {
                                          return;
                                       }
                                    }

                                    if(0 != -1719282943 * widget.baseZ) {
                                       if(guard >= 14) {
                                          return;
                                       }

                                       sprite.drawRotatedRect(widget.width * 205431843 / 2.0F + x, y + widget.height * 289857179 / 2.0F, widget.width * -364761088 / spriteWidth, widget.baseZ * -1719282943, 0, tint, 1);
                                    } else {
                                       if(spriteWidth == widget.width * 205431843) {
                                          if(spriteHeight == widget.height * 289857179) {
                                             sprite.drawLine(x, y, 0, tint, 1);
                                             continue;
                                          }

                                          if(guard >= 14) {
                                             return;
                                          }
                                       }

                                       sprite.drawLineBlend(x, y, widget.width * 205431843, 289857179 * widget.height, 0, tint, 1);
                                    }
                                 }
                              } else if(Context.loadFailed) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 ActorUpdater.invalidate(widget, (byte)23);
                              }
                           }
                        } else if(6 == -1318990269 * widget.type) {
                           if(guard >= 14) {
                              return;
                           }

                           // Type 6 models. flags starts at 2048 and gains the 524288 bit when
                           // tintAmount is nonzero. The same flags go to whichever model builder
                           // the lookup below picks.
                           client.textureSource.setMode((byte)58);
                           Model2 model = null;
                           int flags = 2048;
                           if(widget.tintAmount * 208258839 != 0) {
                              if(guard >= 14) {
                                 return;
                              }

                              flags |= 524288;
                           }

                           // heightOffset stays 0 unless the model comes from an item definition.
                           // There it becomes the negated YA shifted right by one: YA 100 gives
                           // -50, and YA 101 gives -51 because >> rounds toward negative infinity.
                           // It is used only on the path without boundsFlag.
                           int heightOffset = 0;
                           modelLookup: {
                              // The model source is chosen in this order: an item definition when
                              // textEffect is set, then a player for objectType 3 or 5. Otherwise
                              // the component's own model is built, animated or static, except for
                              // objectType 8 and 9, which build from the ItemContainer found by
                              // modelId.
                              if(widget.textEffect * 1734665643 != -1) {
                                 ObjectDefinition8 definition = ObjectSpawner.worldState.getDefinition(widget.textEffect * 1734665643, 532362146);
                                 // A missing definition leaves model null without invalidating. A
                                 // definition whose lit model is null invalidates the component
                                 // without checking Context.loadFailed, unlike the other sources.
                                 if(null != definition) {
                                    if(guard >= 14) {
                                       return;
                                    }

                                    ObjectDefinition8 variant = definition.getOverride(widget.itemQuantity * 1288644437, -1404111036);
                                    ModelHelper appearance = null;
                                    if(widget.usePlayerAppearance) {
                                       if(guard >= 14) {
                                          throw new IllegalStateException();
                                       }

                                       appearance = ObjectDefinition5.sharedStore.appearance;
                                    }

                                    model = variant.getModelLit(Widget3D.sharedBuffer, flags, 1, appearance, widget.animationSet, 0, 0, 0, 0, 1475810210);
                                    if(null != model) {
                                       if(guard >= 14) {
                                          return;
                                       }

                                       heightOffset = -model.YA() >> 1;
                                    } else {
                                       ActorUpdater.invalidate(widget, (byte)-66);
                                    }
                                 }
                              } else if(3 == -391317435 * widget.objectType) {
                                 // The player is found by modelId, which must fall in 0..2047, and
                                 // the entry must be present. A player other than the local one
                                 // must also have a name whose CacheTypes.hashString equals
                                 // mapIconId, or no model is made. The local player skips the name
                                 // check.
                                 int playerIndex = widget.modelId * -808621559;
                                 if(playerIndex >= 0 && playerIndex < 2048) {
                                    if(guard >= 14) {
                                       return;
                                    }

                                    ResourceEntry player = client.players[playerIndex];
                                    if(player != null) {
                                       if(guard >= 14) {
                                          throw new IllegalStateException();
                                       }

                                       if(playerIndex != 1421396821 * client.localPlayerIndex) {
                                          if(guard >= 14) {
                                             throw new IllegalStateException();
                                          }

                                          if(CacheTypes.hashString(player.name, -2137515370) != 589849567 * widget.mapIconId) {
                                             break modelLookup;
                                          }

                                          if(guard >= 14) {
                                             throw new IllegalStateException();
                                          }
                                       }

                                       // objectType 3 animates the component's own model with that
                                       // player's appearance. A null result invalidates the
                                       // component only when Context.loadFailed is set.
                                       model = widget.createAnimatedInstance(Widget3D.sharedBuffer, flags, SystemInfo.gameLog, OverlayWidget2.mainFont, ModelLoader3.loader, ObjectSpawner.worldState, NodeCache3.renderer, VarpStore.varps, widget.animationSet, player.appearance, -1389714283);
                                       if(null == model) {
                                          if(guard >= 14) {
                                             return;
                                          }

                                          if(Context.loadFailed) {
                                             if(guard >= 14) {
                                                while(true) {
                                                   ;
                                                }
                                             }

                                             ActorUpdater.invalidate(widget, (byte)45);
                                          }
                                       }
                                    }
                                 }
                              } else if(5 == widget.objectType * -391317435) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 // objectType 5 applies the same index, presence and name checks.
                                 // It builds the model from the player's own appearance through
                                 // buildModelChecked and does not invalidate when that returns
                                 // null.
                                 int playerIndex = -808621559 * widget.modelId;
                                 if(playerIndex >= 0) {
                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }

                                    if(playerIndex < 2048) {
                                       ResourceEntry player = client.players[playerIndex];
                                       if(null != player) {
                                          if(guard >= 14) {
                                             while(true) {
                                                ;
                                             }
                                          }

                                          if(client.localPlayerIndex * 1421396821 != playerIndex) {
                                             if(guard >= 14) {
                                                throw new IllegalStateException();
                                             }

                                             if(CacheTypes.hashString(player.name, -2118784141) != 589849567 * widget.mapIconId) {
                                                break modelLookup;
                                             }

                                             if(guard >= 14) {
                                                throw new IllegalStateException();
                                             }
                                          }

                                          model = player.appearance.buildModelChecked(Widget3D.sharedBuffer, flags, SystemInfo.gameLog, OverlayWidget2.mainFont, ModelLoader3.loader, ObjectSpawner.worldState, NodeCache3.renderer, VarpStore.varps, widget.animationSet, null, null, null, 0, true, PoolConfig.sharedBuffer, (short)3026);
                                       }
                                    }
                                 }
                              } else {
                                 if(8 != widget.objectType * -391317435) {
                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }

                                    if(widget.objectType * -391317435 != 9) {
                                       // When animationSet has a current entry, the model is built
                                       // with it. Otherwise, or when there is no animationSet at
                                       // all, the same call is made with a null animation. Both
                                       // use the shared appearance from
                                       // ObjectDefinition5.sharedStore, and both invalidate on a
                                       // null result only when Context.loadFailed is set.
                                       if(null != widget.animationSet) {
                                          if(guard >= 14) {
                                             throw new IllegalStateException();
                                          }

                                          if(widget.animationSet.hasCurrent(1244204449)) {
                                             model = widget.createAnimatedInstance(Widget3D.sharedBuffer, flags, SystemInfo.gameLog, OverlayWidget2.mainFont, ModelLoader3.loader, ObjectSpawner.worldState, NodeCache3.renderer, VarpStore.varps, widget.animationSet, ObjectDefinition5.sharedStore.appearance, 1875704977);
                                             if(model == null) {
                                                if(guard >= 14) {
                                                   return;
                                                }

                                                if(Context.loadFailed) {
                                                   if(guard >= 14) {
                                                      return;
                                                   }

                                                   ActorUpdater.invalidate(widget, (byte)20);
                                                }
                                             }

                                             break modelLookup;
                                          }

                                          if(guard >= 14) {
                                             return;
                                          }
                                       }

                                       model = widget.createAnimatedInstance(Widget3D.sharedBuffer, flags, SystemInfo.gameLog, OverlayWidget2.mainFont, ModelLoader3.loader, ObjectSpawner.worldState, NodeCache3.renderer, VarpStore.varps, null, ObjectDefinition5.sharedStore.appearance, -880907174);
                                       if(model == null) {
                                          if(guard >= 14) {
                                             while(true) {
                                                ;
                                             }
                                          }

                                          if(Context.loadFailed) {
                                             if(guard >= 14) {
                                                return;
                                             }

                                             ActorUpdater.invalidate(widget, (byte)-34);
                                          }
                                       }

                                       break modelLookup;
                                    }

                                    if(guard >= 14) {
                                       while(true) {
                                          ;
                                       }
                                    }
                                 }

                                 // objectType 8 and 9 both build from the ItemContainer for
                                 // modelId, passing mapIconId and a flag that is true only for 9.
                                 // A missing container leaves model null.
                                 ItemContainer container = ScriptEntryList.lookupCached(widget.modelId * -808621559, false, (byte)14);
                                 if(null != container) {
                                    ModelHelper appearance = null;
                                    if(widget.usePlayerAppearance) {
                                       if(guard >= 14) {
                                          throw new IllegalStateException();
                                       }

                                       appearance = ObjectDefinition5.sharedStore.appearance;
                                    }

                                    model = container.buildModelWithFlags(Widget3D.sharedBuffer, flags, widget.animationSet, widget.mapIconId * 589849567, 9 == widget.objectType * -391317435, appearance, (byte)38);
                                 }
                              }
                           }

                           // Nothing is drawn when no model was produced.
                           if(model != null) {
                              if(guard >= 14) {
                                 return;
                              }

                              if(0 != 208258839 * widget.tintAmount) {
                                 if(guard >= 14) {
                                    throw new IllegalStateException();
                                 }

                                 model.applyTint(widget.tintHue * -1100249857, widget.tintSaturation * 1570116515, widget.tintLightness * 1439132397, 208258839 * widget.tintAmount);
                              }

                              // Both scales default to 512. A positive shadowStrength or
                              // shadeLevel instead gives (size << 9) / value. Example: width 100
                              // with shadowStrength 200 gives 51200 / 200 = 256, half the default.
                              // A value of 0 or below keeps 512, so the division never sees zero.
                              int scaleX = 512;
                              if(widget.shadowStrength * -1601218703 > 0) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 scaleX = (widget.width * 205431843 << 9) / (widget.shadowStrength * -1601218703);
                              }

                              int scaleY = 512;
                              if(widget.shadeLevel * -1573769647 > 0) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 scaleY = (widget.height * 289857179 << 9) / (widget.shadeLevel * -1573769647);
                              }

                              // The projection centre is the middle of the component. When
                              // boundsFlag is clear it is shifted by boundsMax and boundsMin, each
                              // multiplied by the matching scale and then shifted right by 9.
                              // Example: boundsMax 10 at scaleX 256 moves centerX by 2560 >> 9 =
                              // 5.
                              int centerX = x + widget.width * 205431843 / 2;
                              int centerY = y + 289857179 * widget.height / 2;
                              if(!widget.boundsFlag) {
                                 centerX += widget.boundsMax * 1305249089 * scaleX >> 9;
                                 centerY += widget.boundsMin * 1234216675 * scaleY >> 9;
                              }

                              // Lighting is reset to defaults and installed before the projection
                              // is taken from the top of the buffer's matrix stack and set in
                              // place.
                              client.lighting.setDefaults();
                              Widget3D.sharedBuffer.setLighting(client.lighting);
                              Matrix4 projection = Widget3D.sharedBuffer.getTopStack();
                              int angleX = client.scene.getAngleX((byte)-85);
                              int angleY = client.scene.getAngleY((byte)-14) + -351798423 * widget.adjOffset;
                              // Orthogonal components use setOrthographic, whose last argument is
                              // adjOffset as it is with boundsFlag and adjOffset << 2 without it.
                              // All others use setPerspective. angleY already includes adjOffset
                              // on every path.
                              if(widget.orthogonal) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 if(widget.boundsFlag) {
                                    projection.setOrthographic(centerX, centerY, scaleX, scaleY, angleX, angleY, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637, -351798423 * widget.adjOffset);
                                 } else {
                                    projection.setOrthographic(centerX, centerY, scaleX, scaleY, angleX, angleY, SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount, widget.adjOffset * -351798423 << 2);
                                 }
                              } else {
                                 projection.setPerspective(centerX, centerY, scaleX, scaleY, angleX, angleY, -398703515 * SocketProvider.retryCount, ByteArrayHolder.sharedCount * 601409637);
                              }

                              Widget3D.sharedBuffer.setMatrix(projection);
                              // The buffer is cleared with mode 2 before drawing. resizeFlag turns
                              // depth testing off for this model, and the matching test after the
                              // draw turns it back on, so later components are drawn with depth
                              // testing again.
                              Widget3D.sharedBuffer.clear(2, 0);
                              if(widget.resizeFlag) {
                                 Widget3D.sharedBuffer.setDepthTest(false);
                              }

                              // With boundsFlag, the model matrix rotates about X, Y and Z by the
                              // angles as given, converted by SineTable.toRadians, then translates
                              // by boundsMax, boundsMin and boundsX.
                              if(widget.boundsFlag) {
                                 if(guard >= 14) {
                                    while(true) {
                                       ;
                                    }
                                 }

                                 client.modelMatrix.setRotation(1.0F, 0.0F, 0.0F, SineTable.toRadians(-1844776837 * widget.rotationX));
                                 client.modelMatrix.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(1905007867 * widget.rotationY));
                                 client.modelMatrix.rotate(0.0F, 0.0F, 1.0F, SineTable.toRadians(widget.contourLevel * 845516559));
                                 client.modelMatrix.translate(widget.boundsMax * 1305249089, widget.boundsMin * 1234216675, widget.boundsX * -792323679);
                              } else {
                                 // Without boundsFlag, adjOffset << 2 is split by the sine and
                                 // cosine from SineTable, both indexed at rotationX << 3 and
                                 // brought back down by >> 14. Example: a table value of 8192 with
                                 // adjOffset 10 gives 8192 * 40 >> 14 = 20. The matrix rotates
                                 // about Z and then Y, translates by the model offsets plus these
                                 // two parts and heightOffset, and rotates about X last.
                                 int sinOffset = SineTable.sine[widget.rotationX * -1844776837 << 3] * (widget.adjOffset * -351798423 << 2) >> 14;
                                 int cosOffset = SineTable.cosine[widget.rotationX * -1844776837 << 3] * (widget.adjOffset * -351798423 << 2) >> 14;
                                 client.modelMatrix.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(widget.contourLevel * 845516559) << 3));
                                 client.modelMatrix.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(1905007867 * widget.rotationY << 3));
                                 client.modelMatrix.translate(-1241448567 * widget.modelOffsetX << 2, heightOffset + ((-113513789 * widget.modelOffsetY << 2) + sinOffset), cosOffset + (-113513789 * widget.modelOffsetY << 2));
                                 client.modelMatrix.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(widget.rotationX * -1844776837 << 3));
                              }

                              // addToScene receives the model and the finished matrix with the
                              // current cycle before the draw. The optional scissor is set after
                              // that, and model.draw uses the same matrix.
                              widget.addToScene(Widget3D.sharedBuffer, model, client.modelMatrix, client.cycle * 1892272567, -1716252144);
                              if(client.clipWidgets) {
                                 Widget3D.sharedBuffer.setScissor(x, y, widget.width * 205431843 + x, y + 289857179 * widget.height);
                              }

                              model.draw(client.modelMatrix, null, 1);
                              // Only perspective components submit the effect handle, and only
                              // when effect is non-null.
                              if(!widget.orthogonal) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 if(null != widget.effect) {
                                    if(guard >= 14) {
                                       throw new IllegalStateException();
                                    }

                                    Widget3D.sharedBuffer.submitHandle(widget.effect.getHandle());
                                 }
                              }

                              if(client.clipWidgets) {
                                 Widget3D.sharedBuffer.setClipRect(clipLeft, clipTop, clipRight, clipBottom);
                              }

                              if(widget.resizeFlag) {
                                 if(guard >= 14) {
                                    return;
                                 }

                                 Widget3D.sharedBuffer.setDepthTest(true);
                              }
                           }
                        } else if(9 == widget.type * -1318990269) {
                           if(guard >= 14) {
                              return;
                           }

                           int startX;
                           int startY;
                           int lineEndX;
                           int lineEndY;
                           if(widget.lineDirection) {
                              if(guard >= 14) {
                                 return;
                              }

                              startX = x;
                              startY = y + widget.height * 289857179;
                              lineEndX = x + widget.width * 205431843;
                              lineEndY = y;
                           } else {
                              startX = x;
                              startY = y;
                              lineEndX = widget.width * 205431843 + x;
                              lineEndY = widget.height * 289857179 + y;
                           }

                           if(widget.lineWidth * 1871933409 == 1) {
                              Widget3D.sharedBuffer.fillOvalRaw(startX, startY, lineEndX, lineEndY, widget.color * -158684979, 0);
                           } else {
                              Widget3D.sharedBuffer.drawGrid(startX, startY, lineEndX, lineEndY, widget.color * -158684979, 1871933409 * widget.lineWidth, 0);
                           }
                        }
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.ko(" + ')');
      }
   }

   /**
    * Reads an int from intStack after moving stackTop. It then moves stackTop back with the
    * opposite constant and writes ItemContainer.getFreeSlots for that value at the restored
    * counter minus one. The two constants cancel, so stackTop ends with its original stored value.
    * The byte parameter is not read.
    */
   static final void popIntFromStack(ScriptState state, byte guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ItemContainer.getFreeSlots(value, false);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.uz(" + ')');
      }
   }

   /**
    * Builds a packet and queues it on the slot returned by ActionQueue.selectClientSlot. The first
    * byte is written before start is taken from the buffer position, so the count handed to
    * writeByteAtOffset at the end covers only what follows it: the byte 2, cacheKey and the
    * encoded header. The short parameter is not read.
    */
   static final void sendWidgetAction(ScriptState state, short guard) {
      try {
         ActionHandler slot = ActionQueue.selectClientSlot((byte)-37);
         NetRequest request = NetFactory.createWidget(NetOpcodes.type56, slot.handler, 398617742);
         BitBuffer buffer = request.buffer;
         buffer.writeByteRaw(0, -1066968674);
         int start = request.buffer.position * 521316195;
         buffer.writeByteRaw(2, 838276258);
         buffer.writeShortBE(state.frame.cacheKey * 1889585861, (byte)-96);
         state.frame.header.encode(buffer, state.frame.indices, (short)19788);
         buffer.writeByteAtOffset(request.buffer.position * 521316195 - start, -919675074);
         slot.queuePacket(request, 198615124);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.adc(" + ')');
      }
   }

   /**
    * Joins high and low into one long with high in the top 32 bits, gets the FlagSlot that
    * lookupOrCreate returns for 18 and that key, and queues it for recycle. low is widened with
    * sign extension before the OR, so a negative low fills the top 32 bits with ones: low -1 gives
    * a key of -1 whatever high is. The byte parameter is not read.
    */
   public static void queueCacheRequest(int low, int high, byte guard) {
      try {
         FlagSlot.lookupOrCreate(18, (long)high << 32 | (long)low).queueForRecycle(-742032000);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.aj(" + ')');
      }
   }

   /**
    * Does nothing while client.connection is null. The leading short counts one byte for value
    * plus both strings as measured by Widget3D.stringSizeWithHeader, and the strings and the byte
    * then follow in that order. The int parameter is not read.
    */
   static void sendNameAction(int value, String first, String second, int guard) {
      try {
         if(null != client.connection) {
            NetRequest request = NetFactory.createWidget(NetOpcodes.nameAction, client.connection.handler, -554730213);
            request.buffer.writeShortBE(1 + Widget3D.stringSizeWithHeader(first, 1720400650) + Widget3D.stringSizeWithHeader(second, 1512660323), (byte)-126);
            request.buffer.writeCString(first, -1367411163);
            request.buffer.writeCString(second, -684691688);
            request.buffer.writeByteRaw(value, 422111553);
            client.connection.queuePacket(request, -1748595196);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.aqa(" + ')');
      }
   }

   /**
    * Throws an Error rather than a RuntimeException, so the catch below never runs and
    * construction always fails.
    */
   SceneEntityRenderer() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.<init>(" + ')');
      }
   }

   /**
    * Pushes two ints onto intStack in order. The first is derived from the camera height of
    * ScaleMode.sharedCache, and its stored form is kept in pendingCount. The second is the value
    * from OpcodeTable.computeServerLevel, which is computed before either push. Both pushes move
    * stackTop with the same constant and write at the moved counter minus one. The int parameter
    * is not read.
    */
   static final void handleLogout(ScriptState state, int guard) {
      try {
         int value = OpcodeTable.computeServerLevel((short)-26640);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (SceneEntityRenderer.pendingCount = ScaleMode.sharedCache.camera.getHeight(-509661019) * -787968373) * 21555491;
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value;
         // The scene is reset and the log uploaded only after both values are pushed. sentInit
         // is cleared last.
         client.scene.reset(-1533296616);
         StringUtil.saveClientLog(-1357361472);
         client.sentInit = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jb.anz(" + ')');
      }
   }

   /**
    * These are compile-time constants, so any other class that uses them holds the inlined value;
    * changing one means recompiling those classes as well.
    */
   public static final int MODE_ONE = 1;
   public static final int MODE_FOUR = 4;
   public static final int MODE_TWO = 2;
   public static final int MODE_ZERO = 0;
   public static final int MODE_THREE = 3;
   /** Ends the colour a Widget3D.colorTag began (the item name of a component, before its count). */
   static final String endTag = "</col>";
   /** The saved toolkit handleLogout pushes after the detection; read as * 21555491. */
   static int pendingCount;

   /**
    * Draws a compass component (the content type drawEntities hands here after it has checked the
    * component's outline): the "compass" sprite that ModelDefinition loads into
    * SampleRange.sharedCache and no file drew, centred on the component, turned with the camera as
    * the minimap beside it turns (IntArrayMatcher.drawEntity: the fixed camera of mode 2 by its yaw
    * alone, else with the minimap rotation), masked by the component's outline. The int is not read.
    */
   static void drawCompass(Context widget, int x, int y, int dummy) {
      LocSpawner outline = widget.buildOutlineCached(Widget3D.sharedBuffer, (byte)0);
      // Both the outline and SampleRange.sharedCache must exist; otherwise nothing is drawn and
      // the clip is left as it is.
      if(null == outline || null == SampleRange.sharedCache) {
         return;
      }

      int angle;
      // The angle is the negated camera yaw, plus the minimap rotation outside camera mode 2,
      // masked with 16383 to its low 14 bits so negative values wrap. Example: yaw 1000 in mode 2
      // gives -1000 & 16383 = 15384.
      if(2 == client.cameraMode * 322058267) {
         angle = (int)(-client.cameraYaw) & 16383;
      } else {
         angle = (int)(-client.cameraYaw) + -775388577 * client.minimapRotation & 16383;
      }

      // The sprite is centred on the component. The angle is shifted left by 2, so 15384 becomes
      // 61536, and the outline's paint is passed with x and y for the masking.
      SampleRange.sharedCache.drawRotatedCenteredSprite((float)x + (float)(widget.width * 205431843) / 2.0F, (float)y + (float)(widget.height * 289857179) / 2.0F, 4096, angle << 2, outline.paint, x, y);
   }

   /**
    * Stand-in: the step drawEntities takes after the scene of a viewport component is drawn, with
    * the component's bounds slot, its clipped intersection and its origin (SceneUtil.renderScene in
    * the first commit). No file holds it, and nothing tells what it drew into the viewport beyond
    * what SceneRenderer.renderScene already draws (the scene, its overlays, the loading label), so
    * it draws nothing, as missing art is left blank. The int is not read.
    */
   static void renderScene(int index, int left, int top, int right, int bottom, int x, int y, int dummy) {
   }
}
