/*
 * Serves as the abstract base of a rendering toolkit: static factories pick a backend by kind (0,
 * 1, 2, 3 or 5), and each instance claims one of eight slots in the shared slotInUse table when
 * built and frees it in dispose or a release method. An instance maps each AWT Canvas to a
 * SceneView surface; setActiveSurface makes one the root, and the push and pop methods stack up to
 * four InputHandler states above it, with current tracking the top or the root. Nearly all
 * drawing, texture, model and state calls are abstract; the concrete ones mostly forward to an
 * abstract raw call with a fixed 1. A few static helpers at the end act on script state and on the
 * client's players, NPCs and registry entries.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Graphics {
   /**
    * Backend kinds that createBackendStatic and its two copies accept; there is no kind 4, and 4
    * or any other value ends in IllegalArgumentException. isSolidMode and isIndexedMode split
    * these five kinds between them.
    */
   public static final int KIND_NONE = 0;
   public static final int KIND_ONE = 1;
   public static final int KIND_TWO = 2;
   public static final int KIND_THREE = 3;
   public static final int KIND_FIVE = 5;
   protected static final int MASK_ONE = 1;
   protected static final int MASK_TWO = 2;
   protected static final int MASK_FOUR = 4;
   protected static final int MASK_8 = 8;
   protected static final int MASK_16 = 16;
   protected static final int MASK_32 = 32;
   public static final int FLAG_ONE = 1;
   public static final int FLAG_TWO = 2;
   public static final int MODE_NONE = 0;
   /**
    * Each canvas this context draws into, mapped to its SceneView. The put and store methods add
    * entries and refuse a null surface; detachSurface is the only method here that removes one, so
    * the release methods release surfaces but leave them mapped.
    */
   protected Hashtable surfaces;
   static final int FILTER_FOUR = 4;
   /**
    * Equal to the length of slotInUse and to the bound of the constructor's slot scan, so at most
    * eight contexts hold a slot at once.
    */
   static final int MAX_CONTEXTS = 8;
   /**
    * The RenderTarget given at construction, fixed for the life of the context.
    */
   public final RenderTarget context;
   /**
    * The claimed slot, stored scaled by 398368463; dispose and the release methods index slotInUse
    * with -1847089105 * id, so the two factors go together and changing one alone frees the wrong
    * slot or indexes out of range.
    */
   public final int id;
   /**
    * Shared by every instance: true marks a slot some context holds. The constructor claims the
    * first false entry, and dispose or a release method sets it back to false.
    */
   static boolean[] slotInUse = new boolean[8];
   /**
    * Pushed InputHandler states, bottom at index 0; it has four slots and the push methods refuse
    * a fifth.
    */
   final InputHandler[] stack;
   /**
    * Stack depth kept scaled: it is read as depth * -2050489015, each push adds 1682439417 and
    * each pop subtracts it. The push and pop methods treat a read value below zero as an empty
    * stack and turn to root instead.
    */
   int depth;
   /**
    * The top pushed handler, or root when nothing is pushed; null until setActiveSurface or a push
    * first sets it.
    */
   protected Component2 current;
   /**
    * The surface setActiveSurface last chose; the state stack sits above it, and it stays null
    * until that call.
    */
   protected SceneView root;
   /** The matrix getSpareProjection hands out. */
   private final Matrix4 spareProjection = new Matrix4();
   /** The transform getTransform hands out. */
   private final ViewTransform transform = new ViewTransform();
   /** Set once dispose has run, so finalize does not dispose a second time. */
   volatile boolean disposed;

   /**
    * Reads the canvas size (0 x 0 for a null canvas) and hands everything to
    * FileHelper.createRenderer with a fixed trailing value; the last parameter is ignored. The
    * size is read once here, so a later resize of the canvas does not change what the renderer was
    * given.
    */
   public static Graphics create(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int options, int unused) {
      int width = 0;
      int height = 0;
      if (canvas != null) {
         Dimension size = canvas.getSize();
         width = size.width;
         height = size.height;
      }

      return FileHelper.createRenderer(kind, canvas, target, storage, options, width, height, 2046437052);
   }

   /**
    * Writes the root surface's width to size[0] and height to size[1], or zeros to both when no
    * root is set yet. size needs at least two entries; a shorter array throws, and like any
    * RuntimeException here it comes back wrapped by ErrorWrapper with a short tag.
    */
   public void getRootSize(int[] size) {
      try {
         if (null != this.root) {
            size[0] = this.root.getWidth();
            size[1] = this.root.getHeight();
         } else {
            size[1] = 0;
            size[0] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.aa(" + ')');
      }
   }

   /**
    * Same result as getRootSize, but a RuntimeException such as one from a too-short array passes
    * out unwrapped.
    */
   public void getRootSizeAlt3(int[] size) {
      if (null != this.root) {
         size[0] = this.root.getWidth();
         size[1] = this.root.getHeight();
      } else {
         size[1] = 0;
         size[0] = 0;
      }

   }

   /**
    * Copy of getRootSizeAlt3; the copies must be kept in step when one changes.
    */
   public void getRootSizeAlt2(int[] size) {
      if (null != this.root) {
         size[0] = this.root.getWidth();
         size[1] = this.root.getHeight();
      } else {
         size[1] = 0;
         size[0] = 0;
      }

   }

   /**
    * Copy of getRootSizeAlt3.
    */
   public void getRootSizeAlt(int[] size) {
      if (null != this.root) {
         size[0] = this.root.getWidth();
         size[1] = this.root.getHeight();
      } else {
         size[1] = 0;
         size[0] = 0;
      }

   }

   /**
    * Same as create without the ignored last parameter; only the fixed value passed to
    * FileHelper.createRenderer differs.
    */
   public static Graphics createWithDefaults(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int options) {
      int width = 0;
      int height = 0;
      if (canvas != null) {
         Dimension size = canvas.getSize();
         width = size.width;
         height = size.height;
      }

      return FileHelper.createRenderer(kind, canvas, target, storage, options, width, height, -259627553);
   }

   public abstract void finishFrameAlt();

   /**
    * Disposes with a value other than 1925746523, so dispose releases every mapped surface instead
    * of throwing at the first one.
    */
   void freeResources() {
      this.dispose(-1025762137);
   }

   /**
    * Builds the backend for kind: 0 through ModeSwitch and 2 through SurfaceUtils, the only two
    * that get the width and height; 1 through RendererFactory, 5 through GlRenderer and 3 through
    * RendererFactory2 take the options, and 5 and 3 also the storage backend. Any other kind, 4
    * included, throws IllegalArgumentException. Like its two copies it is synchronized on
    * Graphics.class, so backends built through these three never run their constructors' slot
    * scans at the same time.
    */
   static synchronized Graphics createBackendStatic(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int options, int width, int height) {
      if (kind == 0) {
         return ModeSwitch.createRenderer(canvas, target, width, height, (byte)-6);
      } else if (kind == 2) {
         return SurfaceUtils.createContext(canvas, target, width, height);
      } else if (1 == kind) {
         return RendererFactory.createRendererFor(canvas, target, options);
      } else if (5 == kind) {
         return GlRenderer.createBackend(canvas, target, storage, options);
      } else if (kind == 3) {
         return RendererFactory2.createRendererB(canvas, target, storage, options);
      } else {
         throw new IllegalArgumentException("");
      }
   }

   /**
    * Same dispatch as createBackendStatic; only the byte handed to ModeSwitch for kind 0 differs.
    */
   static synchronized Graphics createBackendAltStatic(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int options, int width, int height) {
      if (kind == 0) {
         return ModeSwitch.createRenderer(canvas, target, width, height, (byte)-13);
      } else if (kind == 2) {
         return SurfaceUtils.createContext(canvas, target, width, height);
      } else if (1 == kind) {
         return RendererFactory.createRendererFor(canvas, target, options);
      } else if (5 == kind) {
         return GlRenderer.createBackend(canvas, target, storage, options);
      } else if (kind == 3) {
         return RendererFactory2.createRendererB(canvas, target, storage, options);
      } else {
         throw new IllegalArgumentException("");
      }
   }

   /**
    * Same dispatch as createBackendStatic; only the byte handed to ModeSwitch for kind 0 differs.
    */
   static synchronized Graphics createBackendAlt2Static(int kind, Canvas canvas, RenderTarget target, StorageBackend storage, int options, int width, int height) {
      if (kind == 0) {
         return ModeSwitch.createRenderer(canvas, target, width, height, (byte)-120);
      } else if (kind == 2) {
         return SurfaceUtils.createContext(canvas, target, width, height);
      } else if (1 == kind) {
         return RendererFactory.createRendererFor(canvas, target, options);
      } else if (5 == kind) {
         return GlRenderer.createBackend(canvas, target, storage, options);
      } else if (kind == 3) {
         return RendererFactory2.createRendererB(canvas, target, storage, options);
      } else {
         throw new IllegalArgumentException("");
      }
   }

   /**
    * Asks createTextureRaw for a width x height sprite with the final flag false; the unused
    * argument is ignored and a RuntimeException comes back wrapped by ErrorWrapper.
    */
   public Sprite createTextureDefault(int width, int height, boolean alpha, int unused) {
      try {
         return this.createTextureRaw(width, height, alpha, false);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.bh(" + ')');
      }
   }

   /**
    * Same as createTextureDefault without the wrapping.
    */
   public Sprite createTextureDefaultAlt(int width, int height, boolean alpha) {
      return this.createTextureRaw(width, height, alpha, false);
   }

   /**
    * Hands the pixel array, offset, stride and size to createTextureArray with the final flag
    * true, where createTextureDefault passes false; the unused argument is ignored and failures
    * come back wrapped.
    */
   public Sprite createTextureFromPixels(int[] pixels, int offset, int stride, int width, int height, int unused) {
      try {
         return this.createTextureArray(pixels, offset, stride, width, height, true);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.be(" + ')');
      }
   }

   /**
    * Makes a new SpriteWidget from the position, colour, range and intensity on each call; the
    * context keeps no reference to it, so nothing here frees or reuses it. A RuntimeException from
    * the constructor comes back wrapped.
    */
   public SpriteWidget createSprite(int x, int y, int z, int color, int range, float intensity) {
      try {
         return new SpriteWidget(x, y, z, color, range, intensity);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.cn(" + ')');
      }
   }

   /**
    * Unwrapped copy of createSprite; createSpriteC and createSpriteD do the same.
    */
   public SpriteWidget createSpriteB(int x, int y, int z, int color, int range, float intensity) {
      return new SpriteWidget(x, y, z, color, range, intensity);
   }

   /**
    * Unwrapped copy of createSprite.
    */
   public SpriteWidget createSpriteC(int x, int y, int z, int color, int range, float intensity) {
      return new SpriteWidget(x, y, z, color, range, intensity);
   }

   /**
    * Unwrapped copy of createSprite.
    */
   public SpriteWidget createSpriteD(int x, int y, int z, int color, int range, float intensity) {
      return new SpriteWidget(x, y, z, color, range, intensity);
   }

   public abstract int getGridValue(int x, int y, int width, int height, int color, int mode);

   public abstract int getGridIndex(int x, int y, int width, int height, int color, int mode);

   public abstract int getValueB(int x, int y);

   public abstract int getValueA(int x, int y);

   /** The model flags wanted that built (the flags a model has) lacks: 0 when a model built with built serves a call that needs wanted. */
   public abstract int compareState(int built, int wanted);

   /** The flags a model must be built with to serve both flag sets. */
   public abstract int mergeState(int a, int b);

   abstract SceneView getSurface(Canvas canvas, int width, int height);

   final SceneView getRootSurfaceAlt2() {
      return this.root;
   }

   public final Component2 getCurrentAlt3() {
      return this.current;
   }

   public final Component2 getCurrentAlt2() {
      return this.current;
   }

   final SceneView getRootSurfaceAlt() {
      return this.root;
   }

   public final Component2 getCurrentAlt() {
      return this.current;
   }

   final SceneView getRootSurface() {
      return this.root;
   }

   public final Component2 getCurrent(int unused) {
      try {
         return this.current;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ad(" + ')');
      }
   }

   /**
    * Forwards the point to setPositionColor with the fixed tail 0, 1, 1 (alpha 0, both scales 1);
    * the short is ignored and failures come back wrapped.
    */
   public void setPosition(float x, float y, float z, short unused) {
      try {
         this.setPositionColor(x, y, z, 0.0F, 1.0F, 1.0F);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.cr(" + ')');
      }
   }

   /**
    * Same call as setPosition, unwrapped.
    */
   public void setColorAlt(float x, float y, float z) {
      this.setPositionColor(x, y, z, 0.0F, 1.0F, 1.0F);
   }

   /**
    * Same call as setPosition, unwrapped.
    */
   public void setColorAlt2(float x, float y, float z) {
      this.setPositionColor(x, y, z, 0.0F, 1.0F, 1.0F);
   }

   /**
    * Returns root, not current, whatever states are pushed; the byte is ignored.
    */
   final SceneView getCurrentSurface(byte unused) {
      try {
         return this.root;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ak(" + ')');
      }
   }

   abstract void setFrustum(float left, float right, float bottom, float top, float near, float far);

   /**
    * True for kinds 0 and 2, the two whose backends createBackendStatic builds with the canvas
    * width and height.
    */
   public static boolean isSolidMode(int kind) {
      return kind == 0 || 2 == kind;
   }

   public static boolean isSolidModeAlt(int kind) {
      return kind == 0 || 2 == kind;
   }

   public static boolean isSolidModeAlt2(int kind) {
      return kind == 0 || 2 == kind;
   }

   /**
    * True for kinds 1, 3 and 5; with isSolidMode this covers each kind the factories accept, and
    * no kind answers true to both.
    */
   public static boolean isIndexedMode(int kind) {
      return 1 == kind || kind == 3 || kind == 5;
   }

   public static boolean isIndexedModeAlt(int kind) {
      return 1 == kind || kind == 3 || kind == 5;
   }

   /**
    * Stores surface as the canvas's entry. A null surface throws before the map changes; a surface
    * already mapped to the canvas is replaced without release being called on it, which is why
    * attachSurface and ensureSurface test containsKey first. A null canvas makes Hashtable throw
    * NullPointerException.
    */
   final void putSurfaceAlt2(Canvas canvas, SceneView surface) {
      if (surface == null) {
         throw new RuntimeException();
      } else {
         this.surfaces.put(canvas, surface);
      }
   }

   /**
    * Copy of putSurfaceAlt2.
    */
   final void putSurfaceAlt3(Canvas canvas, SceneView surface) {
      if (surface == null) {
         throw new RuntimeException();
      } else {
         this.surfaces.put(canvas, surface);
      }
   }

   public abstract void transformPoint(float x, float y, float z, float[] out);

   /**
    * Frees this context's slot first, then calls release on every mapped surface and finally
    * onRelease. The surfaces stay in the map and disposed stays false, so finalize will still call
    * dispose later; dispose is the variant that marks the instance.
    */
   public void releaseResources() {
      slotInUse[-1847089105 * this.id] = false;
      Enumeration keys = this.surfaces.keys();

      while(keys.hasMoreElements()) {
         Canvas canvas = (Canvas)keys.nextElement();
         ((SceneView)this.surfaces.get(canvas)).release();
      }

      this.onRelease();
   }

   /**
    * Copy of releaseResources.
    */
   public void releaseResourcesAlt() {
      slotInUse[-1847089105 * this.id] = false;
      Enumeration keys = this.surfaces.keys();

      while(keys.hasMoreElements()) {
         Canvas canvas = (Canvas)keys.nextElement();
         ((SceneView)this.surfaces.get(canvas)).release();
      }

      this.onRelease();
   }

   /**
    * Copy of releaseResources.
    */
   public void releaseResourcesAlt2() {
      slotInUse[-1847089105 * this.id] = false;
      Enumeration keys = this.surfaces.keys();

      while(keys.hasMoreElements()) {
         Canvas canvas = (Canvas)keys.nextElement();
         ((SceneView)this.surfaces.get(canvas)).release();
      }

      this.onRelease();
   }

   /**
    * Called by dispose and the release methods as their last step, after every mapped surface has
    * been released.
    */
   abstract void onRelease();

   /**
    * putSurface with wrapping: the null check throws inside the try, so even that plain
    * RuntimeException reaches the caller wrapped by ErrorWrapper. attachSurface,
    * attachSurfaceChecked and ensureSurface store through here.
    */
   final void storeSurface(Canvas canvas, SceneView surface, int unused) {
      try {
         if (surface == null) {
            throw new RuntimeException();
         }
         this.surfaces.put(canvas, surface);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.az(" + ')');
      }
   }

   public abstract void drawLineRawA(int x, int y, int width, int height);

   abstract void drawRawTriangleAlt(int x, int y, int width, int height, int color);

   abstract void drawRawTriangle(int x, int y, int width, int height, int color);

   public abstract void drawPointB(int x, int y, int width, int height);

   public abstract void projectAlt(float x, float y, float z, float[] out);

   public abstract void projectAlt2(float x, float y, float z, float[] out);

   /**
    * Calls Canvas.setIgnoreRepaint(true) through reflection; every Exception, including one from a
    * null canvas, is swallowed, so the canvas simply keeps its repaint handling when the call
    * fails.
    */
   public static void disableRepaint3(Canvas canvas) {
      try {
         Method method = Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", Boolean.TYPE);
         method.invoke(canvas, Boolean.TRUE);
      } catch (Exception e) {
      }
   }

   public abstract void setDepthTest(boolean enabled);

   public abstract ContextHandle acquireHandle(int width, int height);

   public abstract ContextHandle acquireHandleAlt(int width, int height);

   public abstract ContextHandle acquireHandleB(int width, int height);

   public abstract InputHandler getInputHandler();

   public abstract InputHandler getInputHandler2();

   /**
    * Same reflective setIgnoreRepaint call as disableRepaint3.
    */
   public static void disableRepaint2(Canvas canvas) {
      try {
         Method method = Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", Boolean.TYPE);
         method.invoke(canvas, Boolean.TRUE);
      } catch (Exception e) {
      }
   }

   /**
    * Sets up the empty stack and surface map and claims a slot; when all eight slots are held it
    * throws IllegalStateException, wrapped by ErrorWrapper like any RuntimeException here, and no
    * instance is built.
    */
   Graphics(RenderTarget context) {
      try {
         // The negative of the push step, so the first push brings depth to exactly 0 and writes
         // stack[0].
         this.depth = -1682439417;
         this.surfaces = new Hashtable();
         this.stack = new InputHandler[4];
         this.context = context;
         int slot = -1;

         // Takes the lowest free slot: with slots 0 and 1 held and 2 free, slot 2 is marked and
         // kept. The claim is a plain read then write, so concurrent constructions rely on the
         // class lock the static factories hold.
         for(int index = 0; index < 8; ++index) {
            if (!slotInUse[index]) {
               slotInUse[index] = true;
               slot = index;
               break;
            }
         }

         if (-1 == slot) {
            throw new IllegalStateException("");
         }
         // Scaled store that dispose and the release methods undo with -1847089105 when they free
         // the slot.
         this.id = slot * 398368463;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.<init>(" + ')');
      }
   }

   final void putSurface(Canvas canvas, SceneView surface) {
      if (surface == null) {
         throw new RuntimeException();
      } else {
         this.surfaces.put(canvas, surface);
      }
   }

   final void putSurfaceAlt(Canvas canvas, SceneView surface) {
      if (surface == null) {
         throw new RuntimeException();
      } else {
         this.surfaces.put(canvas, surface);
      }
   }

   public static void disableRepaint(Canvas canvas) {
      try {
         Method method = Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", Boolean.TYPE);
         method.invoke(canvas, Boolean.TRUE);
      } catch (Exception e) {
      }
   }

   public static void disableRepaint4(Canvas canvas) {
      try {
         Method method = Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", Boolean.TYPE);
         method.invoke(canvas, Boolean.TRUE);
      } catch (Exception e) {
      }
   }

   public static void disableRepaint5(Canvas canvas) {
      try {
         Method method = Class.forName("java.awt.Canvas").getMethod("setIgnoreRepaint", Boolean.TYPE);
         method.invoke(canvas, Boolean.TRUE);
      } catch (Exception e) {
      }
   }

   public abstract int getKind();

   public abstract HeightLayer createHeightLayerE(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

   /**
    * A garbage-collected instance that was not disposed still frees its slot and releases its
    * surfaces through dispose.
    */
   @Override
   protected void finalize() {
      try {
         if (!this.disposed) {
            this.dispose(1951442639);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.finalize(" + ')');
      }
   }

   public abstract void setLayer(int layer);

   public abstract void setViewport(int x, int y, int value);

   /** Sets the viewport to the rectangle of width x height pixels at (x, y) of the current surface (the item icon render: the whole 36 x 32 surface). */
   public abstract void setViewport(int x, int y, int width, int height);

   /** Sets the strength of the ambient light for the models drawn after it (the item icon render: 0.95 to just under 1.05, before its setColorRawAlt light). */
   public abstract void setAmbientIntensity(float intensity);

   /** Sets the render state for the models drawn after it (the item icon render passes (0, -1, 0) before it draws its one model). */
   public abstract void configureRender(int mode, int value, int flags);

   /**
    * A projection matrix of this context's own, for a caller that fills it and hands it to
    * setMatrix for one draw, restoring the projection it got from getTopStack afterwards (the
    * item icon render). It is never the matrix getTopStack returns while the caller works.
    */
   public Matrix4 getSpareProjection() {
      return spareProjection;
   }

   /**
    * A view transform of this context's own, for a caller that sets it to the view and projection
    * of a world view drawn earlier and takes screen points back into the world through it (the
    * ground pick under the mouse).
    */
   public ViewTransform getTransform() {
      return transform;
   }

   public abstract void setCulling(boolean enabled);

   public abstract void setBlending(boolean enabled);

   public abstract void setAntialias(boolean enabled);

   public abstract void setDither(boolean enabled);

   public abstract void setStippled(boolean enabled);

   public abstract void pushMatrixAlt(Matrix matrix);

   public abstract void pushMatrix();

   public abstract void popMatrix();

   public abstract void resetTransform();

   public abstract void setClipRect(int x, int y, int width, int height);

   public abstract void applyMatrixAlt(Matrix matrix);

   public abstract void applyMatrix(Matrix matrix);

   public abstract void setTextureSize(int width, int height);

   abstract void setProjection(float left, float right, float bottom, float top, float near, float far);

   abstract void setProjectionAlt(float left, float right, float bottom, float top, float near, float far);

   /**
    * Shows the frame drawn into graphics on its canvas (the frame end of LinkedQueue2.renderFrame).
    * A failed present is logged with the toolkit's name and the renderer is made again, as the
    * loading-screen thread (TrackPlayer) handles its own failed present. The byte is a dummy.
    */
   static void presentFrame(Graphics graphics, byte dummy) {
      try {
         // initialize runs applyIndex(0, 0); its ModulusOpException is the one failure handled
         // here, and a RuntimeException passes out.
         graphics.initialize((byte) 3);
      } catch (ModulusOpException e) {
         // The report joins the exception message with the text from SortedTaskList.clientRef;
         // RenderMode.openFrame is then called with 0 and true.
         Logger.reportError(e.getMessage() + SortedTaskList.clientRef.getText(-883744917), e, -477713512);
         RenderMode.openFrame(0, true, 1940245398);
      }
   }

   /**
    * Only a RuntimeException is caught and wrapped; a ModulusOpException from applyIndex reaches
    * the caller as it is, which presentFrame relies on to catch it.
    */
   public final void initialize(byte unused) throws ModulusOpException {
      try {
         this.applyIndex(0, 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.z(" + ')');
      }
   }

   abstract void setupStatesRaw(int x, int y) throws ModulusOpException;

   abstract void flushPending();

   public abstract void beginScene();

   public abstract void endScene();

   public abstract int getMaxTextures();

   public abstract int getSampleCount();

   public abstract int getViewportWidth();

   public abstract int getViewportHeight();

   public abstract int[] readPixelBlock(int x, int y, int width, int height);

   public abstract int[] readBuffer(int x, int y, int width, int height);

   public abstract void drawGrid(int x, int y, int width, int height, int color, int mode, int flags);

   public abstract void setTextureSource(StringUtil source);

   public abstract StringUtil getTextureSource(int index);

   public abstract StringUtil getTextureAt(int index);

   public abstract void clearRect(int x, int y, int width, int height);

   /**
    * How many point lights (SpriteWidget) the toolkit applies to a model; LocManager hands lights
    * to the toolkit only when it applies any. The base toolkit applies none.
    */
   public int getAnimationLevel() {
      return 0;
   }

   public abstract boolean isInitialized();

   public abstract boolean hasQueuedWork();

   public abstract boolean isRendering();

   public abstract boolean isFullscreen();

   public abstract void setMatrix(Matrix4 matrix);

   public abstract Matrix4 getStackTop();

   public abstract void setLightToggle(int value);

   public abstract void setAlpha(float alpha);

   public abstract void setMode(int mode);

   public abstract void setBlendAlt(int mode);

   public abstract void setStateBits(int bits);

   public abstract void setRenderMode(int mode);

   /**
    * The draw state WorldEntity sets around its map drawing: 2 the plain state, 3 the clipped one
    * drawn with colour. Kept for the toolkit; the stand-in toolkits draw the same either way.
    */
   int renderState = 2;
   int renderStateColour;

   /**
    * Stores the pair as given, without checking the state value or drawing anything.
    */
   public void setRenderState(int state, int colour) {
      this.renderState = state;
      this.renderStateColour = colour;
   }

   /**
    * The bytes held off the Java heap, which the debug overlay (HashEntry) shows: the direct
    * buffers that the toolkits fill and upload through.
    */
   public int getOffHeapSize() {
      // Looks through the JVM's buffer pools for the one named "direct" and returns its used
      // bytes, capped at Integer.MAX_VALUE so a count past that does not wrap negative in the
      // cast. When no pool has that name it returns 0.
      for (java.lang.management.BufferPoolMXBean pool : java.lang.management.ManagementFactory.getPlatformMXBeans(java.lang.management.BufferPoolMXBean.class)) {
         if ("direct".equals(pool.getName())) {
            return (int) Math.min(Integer.MAX_VALUE, pool.getMemoryUsed());
         }
      }
      return 0;
   }

   /** Lifts the clip: drawing reaches the whole view again (OggMediaDemuxer before it fills the borders). */
   public void resetClip() {
      this.setClipRect(0, 0, this.getViewportWidth(), this.getViewportHeight());
   }

   /**
    * Clears the buffers the bits name before a frame is drawn: bit 1 fills the whole view with
    * colour (made opaque); bit 2, the depth buffer, keeps nothing that a later frame reads here.
    */
   public void clear(int buffers, int colour) {
      // Only bit 1 acts here: colour is ORed with 0xff000000, so 0x336699 is filled as 0xff336699,
      // and fillRectRaw gets mode 0 where fillRect passes 1. With bit 1 clear, for example buffers
      // = 2, nothing happens.
      if ((buffers & 1) != 0) {
         this.fillRectRaw(0, 0, this.getViewportWidth(), this.getViewportHeight(), colour | 0xff000000, 0);
      }
   }

   public abstract void enableDepthBuffer(boolean enabled);

   public abstract void enableStencil(boolean enabled);

   public abstract void setLighting(boolean enabled);

   /**
    * Lights what is drawn next by an environment record, as SceneEnvironment.apply lights the
    * world: the ambient intensity, then the sun colour with its two intensities and its direction
    * (SceneEntityRenderer lights each component model by client.lighting so).
    */
   public void setLighting(ObjectDefs record) {
      // Ambient strength comes from scaleX and is set before the light; the light index passed to
      // setColorRawAlt is animId read through its factor 1918043837, and scaleY, scaleZ and the
      // offset's posX, posY and posZ fill the remaining places in that order.
      setAmbientIntensity(record.scaleX);
      setColorRawAlt(record.animId * 1918043837, record.scaleY, record.scaleZ, record.offset.posX, record.offset.posY, record.offset.posZ);
   }

   public abstract void setLimit(int limit);

   public abstract void setBlend(boolean enabled);

   public abstract void beginFrame();

   public abstract void endFrame();

   public abstract void setBrightness(float brightness);

   public abstract void setPointSize(float width, float height);

   public abstract void drawOvalRaw(int x, int y, int width, int height, int color);

   public abstract void fillOvalRaw(int x, int y, int width, int height, int color, int mode);

   public abstract void projectPoint(float x, float y, float z, float[] out);

   public abstract void drawGroup(int x, int y, int width, int height, int color);

   public abstract void setScissor(int x, int y, int width, int height);

   /**
    * Whether the toolkit can draw into layers: a pushed layer takes what is drawn until its pop
    * and then lays it over what was under it (SceneEntityRenderer's fade container).
    */
   public abstract boolean hasLayers();

   /** Starts a layer over the rectangle (x, y, width, height); drawing goes into it until popLayer. */
   public abstract void pushLayer(int x, int y, int width, int height);

   /** Ends the last pushed layer and lays its contents over the picture under it. */
   public abstract void popLayer();

   public abstract void clearBuffers();

   abstract SceneView createSurfaceAlt(Canvas canvas, int width, int height);

   abstract SceneView createSurfaceB(Canvas canvas, int width, int height);

   /**
    * The factory attachSurface, attachSurfaceChecked and ensureSurface call; a null result makes
    * storeSurface throw and leaves the canvas unmapped.
    */
   abstract SceneView createSurface(Canvas canvas, int width, int height);

   public void setColor(float x, float y, float z) {
      this.setPositionColor(x, y, z, 0.0F, 1.0F, 1.0F);
   }

   /**
    * Releases and unmaps the canvas's surface; a canvas with no surface is left alone. A check of
    * -15514283 or less throws IllegalStateException, wrapped, before the release, so the surface
    * stays mapped and live. root and current are not touched, so detaching the active canvas
    * leaves them on the released surface.
    */
   public final void detachSurface(Canvas canvas, int check) {
      try {
         if (this.surfaces.containsKey(canvas)) {
            if (check <= -15514283) {
               throw new IllegalStateException();
            }

            ((SceneView)this.surfaces.get(canvas)).release();
            this.surfaces.remove(canvas);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.at(" + ')');
      }
   }

   abstract void setPositionColor(float x, float y, float z, float alpha, float scaleX, float scaleY);

   /**
    * Forwards to drawRawLine with 1 in the colour place; drawLineAlt and drawLineAlt2 do the same,
    * and drawLineRaw adds wrapping.
    */
   public final void drawLineAlt3(int x0, int y0, int x1, int y1) {
      this.drawRawLine(x0, y0, x1, y1, 1);
   }

   /**
    * Pushes handler onto the state stack. The stack has four slots, so a read depth of 3 or more
    * throws before anything changes. The outgoing top, or root when nothing is pushed, gets
    * isPlaying; then handler is stored one slot higher, becomes current and gets isEnabled. With
    * nothing pushed and no root set, the root call throws NullPointerException.
    */
   public final void pushStateAlt3(InputHandler handler) {
      if (this.depth * -2050489015 >= 3) {
         throw new RuntimeException();
      } else {
         if (this.depth * -2050489015 >= 0) {
            this.stack[-2050489015 * this.depth].isPlaying();
         } else {
            this.root.isPlaying();
         }

         // depth is raised inside the index expression, so the slot written is the new depth: from
         // empty, start plus step is 0 and handler lands in stack[0].
         this.stack[(this.depth += 1682439417) * -2050489015] = handler;
         this.current = handler;
         handler.isEnabled();
      }
   }

   /**
    * Called by initialize with (0, 0); a ModulusOpException from it is what presentFrame catches.
    */
   abstract void applyIndex(int x, int y) throws ModulusOpException;

   /**
    * Looks up the canvas's surface and passes width and height to its setOrigin; a canvas with no
    * surface throws RuntimeException. resizeSurface and its other copies do the same.
    */
   public final void resizeSurfaceAlt3(Canvas canvas, int width, int height) {
      SceneView surface = (SceneView)this.surfaces.get(canvas);
      if (null == surface) {
         throw new RuntimeException();
      } else {
         surface.setOrigin(width, height);
      }
   }

   /**
    * Copy of pushStateAlt3.
    */
   public final void pushStateAlt2(InputHandler handler) {
      if (this.depth * -2050489015 >= 3) {
         throw new RuntimeException();
      } else {
         if (this.depth * -2050489015 >= 0) {
            this.stack[-2050489015 * this.depth].isPlaying();
         } else {
            this.root.isPlaying();
         }

         this.stack[(this.depth += 1682439417) * -2050489015] = handler;
         this.current = handler;
         handler.isEnabled();
      }
   }

   /**
    * Copy of pushStateAlt3.
    */
   public final void pushStateAlt(InputHandler handler) {
      if (this.depth * -2050489015 >= 3) {
         throw new RuntimeException();
      } else {
         if (this.depth * -2050489015 >= 0) {
            this.stack[-2050489015 * this.depth].isPlaying();
         } else {
            this.root.isPlaying();
         }

         this.stack[(this.depth += 1682439417) * -2050489015] = handler;
         this.current = handler;
         handler.isEnabled();
      }
   }

   /**
    * Copy of resizeSurfaceAlt3.
    */
   public final void resizeSurfaceRawAlt(Canvas canvas, int width, int height) {
      SceneView surface = (SceneView)this.surfaces.get(canvas);
      if (null == surface) {
         throw new RuntimeException();
      } else {
         surface.setOrigin(width, height);
      }
   }

   /**
    * pushStateAlt3 with wrapping: on a full stack it throws IllegalStateException unless check is
    * 1, in which case a plain RuntimeException, and either way ErrorWrapper wraps it.
    */
   public final void pushState(InputHandler handler, byte check) {
      try {
         if (this.depth * -2050489015 >= 3) {
            if (check != 1) {
               throw new IllegalStateException();
            }

            throw new RuntimeException();
         }

         if (this.depth * -2050489015 >= 0) {
            this.stack[-2050489015 * this.depth].isPlaying();
         } else {
            this.root.isPlaying();
         }

         this.stack[(this.depth += 1682439417) * -2050489015] = handler;
         this.current = handler;
         handler.isEnabled();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ay(" + ')');
      }
   }

   /**
    * Pops handler, which must be the very object (==) on top; an empty stack or any other handler
    * throws and nothing changes. The popped handler gets isPlaying, then the new top, or root once
    * the stack is empty, becomes current and gets isEnabled.
    */
   public final void popStateAlt2(InputHandler handler) {
      if (this.depth * -2050489015 >= 0 && this.stack[-2050489015 * this.depth] == handler) {
         // depth drops first and the +1 points back at the slot just left, so the popped handler's
         // slot is cleared and no stale reference stays in the array.
         this.stack[(this.depth -= 1682439417) * -2050489015 + 1] = null;
         handler.isPlaying();
         if (this.depth * -2050489015 >= 0) {
            this.current = this.stack[this.depth * -2050489015];
            this.stack[-2050489015 * this.depth].isEnabled();
         } else {
            this.current = this.root;
            this.root.isEnabled();
         }

      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Copy of popStateAlt2.
    */
   public final void popStateAlt(InputHandler handler) {
      if (this.depth * -2050489015 >= 0 && this.stack[-2050489015 * this.depth] == handler) {
         this.stack[(this.depth -= 1682439417) * -2050489015 + 1] = null;
         handler.isPlaying();
         if (this.depth * -2050489015 >= 0) {
            this.current = this.stack[this.depth * -2050489015];
            this.stack[-2050489015 * this.depth].isEnabled();
         } else {
            this.current = this.root;
            this.root.isEnabled();
         }

      } else {
         throw new RuntimeException();
      }
   }

   /**
    * popStateAlt2 with a check: while anything is pushed, a check other than -914619883 returns at
    * once and pops nothing; with that value the pop runs as in popStateAlt2. An empty stack or a
    * handler not on top throws, wrapped by ErrorWrapper.
    */
   public final void popState(InputHandler handler, int check) {
      try {
         if (this.depth * -2050489015 >= 0) {
            if (check != -914619883) {
               return;
            }

            if (this.stack[-2050489015 * this.depth] == handler) {
               this.stack[(this.depth -= 1682439417) * -2050489015 + 1] = null;
               handler.isPlaying();
               if (this.depth * -2050489015 >= 0) {
                  if (check != -914619883) {
                     while (true) {
                     }
                  }

                  this.current = this.stack[this.depth * -2050489015];
                  this.stack[-2050489015 * this.depth].isEnabled();
               } else {
                  this.current = this.root;
                  this.root.isEnabled();
               }

               return;
            }
         }

         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.am(" + ')');
      }
   }

   /**
    * Copy of resizeSurfaceAlt3.
    */
   public final void resizeSurfaceRaw2(Canvas canvas, int width, int height) {
      SceneView surface = (SceneView)this.surfaces.get(canvas);
      if (null == surface) {
         throw new RuntimeException();
      } else {
         surface.setOrigin(width, height);
      }
   }

   /**
    * Copy of resizeSurfaceAlt3.
    */
   public final void resizeSurfaceRaw(Canvas canvas, int width, int height) {
      SceneView surface = (SceneView)this.surfaces.get(canvas);
      if (null == surface) {
         throw new RuntimeException();
      } else {
         surface.setOrigin(width, height);
      }
   }

   public abstract void drawFrame2(int x, int y, int width, int height, int color, int mode);

   /**
    * Gives the canvas a surface the first time only: repaint is switched off through
    * SpanFill.disableCanvasRepaint, then createSurface builds one at width x height and
    * storeSurface maps it. A canvas that already has a surface keeps it, whatever width and height
    * are passed.
    */
   public final void attachSurface(Canvas canvas, int width, int height) {
      if (!this.surfaces.containsKey(canvas)) {
         SpanFill.disableCanvasRepaint(canvas, -126977631);
         this.storeSurface(canvas, this.createSurface(canvas, width, height), 1692509788);
      }

   }

   /**
    * attachSurface with a check: a check of -594076598 or less skips the attach and leaves an
    * unmapped canvas unmapped; a RuntimeException from creating or storing comes back wrapped.
    */
   public final void attachSurfaceChecked(Canvas canvas, int width, int height, int check) {
      try {
         if (!this.surfaces.containsKey(canvas)) {
            if (check <= -594076598) {
               return;
            }

            SpanFill.disableCanvasRepaint(canvas, 268004613);
            this.storeSurface(canvas, this.createSurface(canvas, width, height), 1654005251);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.an(" + ')');
      }
   }

   /**
    * Makes the canvas's surface the root. A check at or above -2092276213 never gets there: it
    * returns quietly when the canvas has no surface and throws in every other case, so the paths
    * below assume a lower check.
    */
   public final void setActiveSurface(Canvas canvas, int check) {
      try {
         SceneView surface = (SceneView)this.surfaces.get(canvas);
         if (null == surface) {
            if (check >= -2092276213) {
               return;
            }

            throw new RuntimeException();
         }

         // Only with the read depth at 0 or below; a deeper stack throws.
         if (this.depth * -2050489015 <= 0) {
            if (check >= -2092276213) {
               throw new IllegalStateException();
            }

            // root must still equal current, which holds before any push and on first use when
            // both are null; the old current then gets isPlaying.
            if (this.root == this.current) {
               if (this.current != null) {
                  if (check >= -2092276213) {
                     while (true) {
                     }
                  }

                  this.current.isPlaying();
               }

               // current follows the new root only while nothing is pushed; on first use both end
               // up as the new surface.
               if (-2050489015 * this.depth < 0) {
                  this.current = surface;
               }

               this.root = surface;
               surface.isEnabled();
               return;
            }

            if (check >= -2092276213) {
               return;
            }
         }

         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ac(" + ')');
      }
   }

   /**
    * Passes width and height to the canvas surface's setOrigin. For a canvas with no surface, only
    * check 16711935 throws; any other value returns without doing anything.
    */
   public final void setSurfaceOffset(Canvas canvas, int width, int height, int check) {
      try {
         SceneView surface = (SceneView)this.surfaces.get(canvas);
         if (null == surface) {
            if (check != 16711935) {
               return;
            }

            throw new RuntimeException();
         }

         surface.setOrigin(width, height);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.ah(" + ')');
      }
   }

   /**
    * Same steps as attachSurface, with its own fixed values passed to SpanFill and storeSurface.
    */
   public final void ensureSurface(Canvas canvas, int width, int height) {
      if (!this.surfaces.containsKey(canvas)) {
         SpanFill.disableCanvasRepaint(canvas, -759935248);
         this.storeSurface(canvas, this.createSurface(canvas, width, height), 1988802063);
      }

   }

   public final void drawLineAlt(int x0, int y0, int x1, int y1) {
      this.drawRawLine(x0, y0, x1, y1, 1);
   }

   public abstract void unbind();

   public abstract void flushAll();

   public abstract void flushBuffers();

   public abstract void swapBuffers();

   public abstract void endFrameAlt();

   public abstract void resetFrame();

   public abstract void clearFrame();

   public abstract void commitFrame();

   public abstract void flushFrame();

   public final void drawLineAlt2(int x0, int y0, int x1, int y1) {
      this.drawRawLine(x0, y0, x1, y1, 1);
   }

   /**
    * Forwards to fillRectRaw with mode 1, as fillRect does with wrapping; clear uses mode 0
    * instead.
    */
   public final void fillRectAlt(int x, int y, int width, int height, int color) {
      this.fillRectRaw(x, y, width, height, color, 1);
   }

   /**
    * Forwards to drawRawTriangle with 1 in the colour place; the last argument is ignored and
    * failures come back wrapped.
    */
   public final void drawTriangle(int x, int y, int width, int height, int unused) {
      try {
         this.drawRawTriangle(x, y, width, height, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.bs(" + ')');
      }
   }

   /**
    * drawRectRaw with the given colour and mode 1; the last argument is ignored and failures come
    * back wrapped. drawRectAlt is the unwrapped form.
    */
   public final void drawRect(int x, int y, int width, int height, int color, int unused) {
      try {
         this.drawRectRaw(x, y, width, height, color, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.av(" + ')');
      }
   }

   public final void drawRectAlt(int x, int y, int width, int height, int color) {
      this.drawRectRaw(x, y, width, height, color, 1);
   }

   /**
    * fillRectRaw with the given colour and mode 1; the byte is ignored and failures come back
    * wrapped.
    */
   public final void fillRect(int x, int y, int width, int height, int color, byte unused) {
      try {
         this.fillRectRaw(x, y, width, height, color, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.aw(" + ')');
      }
   }

   /**
    * drawOvalRaw with 1 in the colour place and the last argument ignored, wrapped; drawOvalAlt is
    * the same unwrapped.
    */
   public final void drawOval(int x, int y, int width, int height, int unused) {
      try {
         this.drawOvalRaw(x, y, width, height, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.bi(" + ')');
      }
   }

   public final void drawOvalAlt(int x, int y, int width, int height) {
      this.drawOvalRaw(x, y, width, height, 1);
   }

   /**
    * fillOvalRaw with the given colour and mode 1, wrapped; fillOvalAlt is the same unwrapped.
    */
   public final void fillOval(int x, int y, int width, int height, int color, byte unused) {
      try {
         this.fillOvalRaw(x, y, width, height, color, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.bf(" + ')');
      }
   }

   public final void fillOvalAlt(int x, int y, int width, int height, int color) {
      this.fillOvalRaw(x, y, width, height, color, 1);
   }

   /**
    * Copy of resizeSurfaceAlt3.
    */
   public final void resizeSurface(Canvas canvas, int width, int height) {
      SceneView surface = (SceneView)this.surfaces.get(canvas);
      if (null == surface) {
         throw new RuntimeException();
      } else {
         surface.setOrigin(width, height);
      }
   }

   public abstract void setTexture(StringUtil source);

   public abstract void setTextureAlt(StringUtil source);

   public abstract void drawTextureRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY);

   public abstract void drawTextureRawAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY);

   public abstract void drawPoint(int x, int y, int width, int height);

   public abstract void applyPalette(int[] palette);

   public abstract Matrix4 getTopStack();

   public abstract NamedEntry getInfo();

   public abstract Matrix4 getStackBottom();

   public abstract NamedEntry getSettings();

   public abstract NamedEntry getEntryRoot();

   public abstract NamedEntry getRootEntry();

   public abstract NamedEntry getEntryAlt();

   public abstract boolean isOpen();

   public abstract boolean isClosed();

   public abstract boolean isInitializedAlt();

   public abstract boolean isDirty();

   public abstract boolean isBusy();

   public abstract boolean isAccelerated();

   public abstract boolean isLit();

   public abstract boolean isEnabledA();

   public abstract boolean isEnabledB();

   public abstract boolean isActive();

   /**
    * Whether this toolkit can switch its optional mode (the one isActive reports and
    * BlockHasher.syncFlag toggles) off again; the detail presets ask it before they switch the
    * mode off. The base toolkit has no such mode.
    */
   public boolean isReady() {
      return false;
   }

   /** Switches the optional mode off (the detail presets); the base toolkit has none to switch. */
   public void deactivate() {
   }

   /**
    * Switches the optional mode on (BlockHasher.syncFlag) and answers whether it is on; the base
    * toolkit has none, so it refuses and the setting falls back to off.
    */
   public boolean activate() {
      return false;
   }

   /**
    * Whether this toolkit lays the ground shadow of an animated loc again as it moves (the shadow
    * handle SceneEntityController registers with LocManager for a loc type that asks for one). No
    * toolkit of this build makes such shadows (Model2.ga is native in the software toolkit), so
    * the base answers no.
    */
   /**
    * Whether the renderer offers the option EntryStateTask.loadRegion sets from the setting
    * secondaryOption after a renderer change. No file tells which renderer does; none here does.
    */
   public boolean supportsOption() {
      return false;
   }

   public boolean supportsMovement() {
      return false;
   }

   public abstract boolean isAvailable();

   public abstract boolean canRender();

   public abstract boolean canPresent();

   public abstract boolean canResize();

   public abstract boolean isOpaque();

   public abstract boolean isLocked();

   public abstract boolean isDetached();

   public abstract boolean isDisposed();

   public abstract boolean supportsShaders();

   public abstract boolean supportsVertexBuffers();

   public abstract boolean supportsFramebuffers();

   public abstract boolean supportsMipmaps();

   public abstract boolean supportsCompression();

   public abstract boolean supportsAnisotropy();

   public abstract void setLightNode(int node);

   public abstract void addRenderHook(RenderHook hook);

   public abstract void removeRenderHook(RenderHook hook);

   public abstract void setRenderHook(RenderHook hook);

   public abstract void attachRenderHook(RenderHook hook);

   public abstract void resetColor();

   public abstract void resetState();

   public abstract void drawRawLine(int x0, int y0, int x1, int y1, int color);

   public abstract void fillRectRaw(int x, int y, int width, int height, int color, int mode);

   public abstract void drawRectRaw(int x, int y, int width, int height, int color, int mode);

   public abstract void drawBox2(int x, int y, int width, int height);

   public abstract void drawTexturedRaw(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY);

   public abstract int getPixel(int x, int y, int width, int height, int color, int mode);

   /**
    * drawRawLine with 1 in the colour place, the byte ignored and failures wrapped.
    */
   public final void drawLineRaw(int x0, int y0, int x1, int y1, byte unused) {
      try {
         this.drawRawLine(x0, y0, x1, y1, 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.br(" + ')');
      }
   }

   public abstract void drawPixelRaw(int x, int y, int value);

   public abstract void drawPixelData(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride);

   public abstract void drawPixelDataAlt(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride);

   public abstract void drawFloatQuad(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags);

   public abstract void drawComplex1(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags);

   public abstract void drawComplex2(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags);

   public abstract void drawComplex3(int x0, int y0, float z0, int x1, int y1, float z1, int x2, int y2, float z2, int color0, int color1, int color2, int flags);

   public abstract void drawPacked(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride);

   public abstract void drawCrossAlt(int x, int y, int width, int height, int color, int mode);

   public abstract void drawCross(int x, int y, int width, int height, int color, int mode);

   public abstract void drawBytes(int x, int y, int width, int height, int color, int mode, byte[] data, int offset, int stride);

   public abstract void setOffset(int x, int y);

   public abstract void setOrigin(int x, int y);

   public abstract void setCursor(int x, int y);

   public abstract void translate(int x, int y);

   public abstract void drawPointA(int x, int y, int width, int height);

   public abstract void drawPoly(int x, int y, int width, int height, int color);

   public abstract Sprite createTextureRaw(int width, int height, boolean alpha, boolean mipmap);

   public abstract Sprite createTextureRaw2(int width, int height, boolean alpha, boolean mipmap);

   public abstract Sprite createTextureArray(int[] pixels, int offset, int stride, int width, int height, boolean mipmap);

   public abstract Sprite createTextureFromArray2(int[] pixels, int offset, int stride, int width, int height, boolean mipmap);

   public abstract Sprite createTextureAlt2(int x, int y, int width, int height, boolean mipmap);

   public abstract Sprite createTextureAlt3(int x, int y, int width, int height, boolean mipmap);

   public abstract Sprite createTextureBool(int x, int y, int width, int height, boolean mipmap);

   public abstract Sprite createSprite(ModelRequest request, boolean mipmap);

   public abstract Sprite createModelTextureAlt(ModelRequest request, boolean mipmap);

   public abstract Sprite createModelTextureB(ModelRequest request, boolean mipmap);

   public abstract Model2 createModel(MeshBuilder builder, int flags, int ambient, int contrast, int scale);

   public abstract Model2 createMeshModelAlt(MeshBuilder builder, int flags, int ambient, int contrast, int scale);

   public abstract Model2 createMeshModelB(MeshBuilder builder, int flags, int ambient, int contrast, int scale);

   public abstract void drawMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

   public abstract void drawTexturedMeshAlt(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

   public abstract void drawTexturedMesh(int x, int y, int width, int height, int color, int mode, AbstractResolver resolver, int offsetX, int offsetY, int scaleX, int scaleY, int flags);

   public abstract void drawBlendedTriangle(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2);

   public abstract void drawFrame3(int x, int y, int width, int height, int color, int mode);

   public abstract void drawFrameB(int x, int y, int width, int height, int color, int mode);

   public abstract void drawIndexed(int x, int y, int width, int height, int color, int mode, int flags);

   public abstract void drawDirect(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2);

   public abstract void drawGroupAlt(int x, int y, int width, int height, int color);

   public abstract void drawGroupB(int x, int y, int width, int height, int color, int mode);

   public abstract void drawGroupC(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2);

   public abstract void drawGroupD(int x0, int y0, int x1, int y1, int x2, int y2, int color0, int color1, int color2);

   public abstract int mapIndex(int x, int y);

   public abstract int mapIndexAlt(int x, int y);

   public abstract FontRenderer createFont(ByteSource loader, CacheEntry2[] frames, boolean cached);

   public abstract FontRenderer createFontB(ByteSource loader, CacheEntry2[] frames, boolean cached);

   public abstract FontRenderer createFontC(ByteSource loader, CacheEntry2[] frames, boolean cached);

   public abstract SceneVolume createShape(int x, int y, int width, int height, int color, int mode);

   public abstract SceneVolume createShapeB(int x, int y, int width, int height, int color, int mode);

   public abstract SceneVolume blendShapes(SceneVolume from, SceneVolume to, float weight, SceneVolume result);

   public abstract SceneVolume blendShapesA(SceneVolume from, SceneVolume to, float weight, SceneVolume result);

   public abstract SceneVolume blendShapesB(SceneVolume from, SceneVolume to, float weight, SceneVolume result);

   public abstract SceneVolume blendShapesC(SceneVolume from, SceneVolume to, float weight, SceneVolume result);

   public abstract void applyShape(SceneVolume shape);

   public abstract void applyShapeA(SceneVolume shape);

   public abstract void applyShapeB(SceneVolume shape);

   public abstract void setSpriteList(int count, SpriteWidget[] sprites);

   public abstract void setSpriteListAlt(int count, SpriteWidget[] sprites);

   public abstract void setSprites(int count, SpriteWidget[] sprites);

   public abstract void setResolver(int index, AbstractResolver resolver, int x, int y);

   public abstract void setResolverAlt(int index, AbstractResolver resolver, int x, int y);

   public abstract HeightLayer createHeightLayer(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

   public abstract HeightLayer createHeightLayerB(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

   public abstract HeightLayer createHeightLayerC(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

   public abstract HeightLayer createHeightLayerD(int width, int height, int[][] heights, int[][] colors, int scale, int offsetX, int offsetY);

   public abstract void attachWidget(int index, Widget3D widget);

   public abstract void attachWidgetAlt(int index, Widget3D widget);

   public abstract void attachWidgetB(int index, Widget3D widget);

   public abstract void attachWidgetC(int index, Widget3D widget);

   public abstract void attachWidgetD(int index, Widget3D widget);

   public abstract AbstractResolver sampleRegion(int width, int height, int[] xs, int[] ys);

   public abstract AbstractResolver sampleRegion2(int width, int height, int[] xs, int[] ys);

   public abstract AbstractResolver sampleRegion3(int width, int height, int[] xs, int[] ys);

   public abstract AbstractResolver sampleRegion4(int width, int height, int[] xs, int[] ys);

   public abstract AbstractResolver sampleRegion5(int width, int height, int[] xs, int[] ys);

   public abstract AbstractResolver sampleRegionAlt(int width, int height, int[] xs, int[] ys);

   public abstract void projectPointAlt(float x, float y, float z, float[] out);

   public abstract void transformPointAlt(float x, float y, float z, float[] out);

   public abstract Matrix getMatrix();

   /** A new transform, the identity, for the caller to fill (the actors copy their placement into it). */
   public Matrix createTransform() {
      return new Matrix();
   }

   /** Has the particle system drawn with this frame's scene (SceneBuffer.renderAll draws the handed ones). */
   public void submitHandle(ModelLoader6 handle) {
      handle.visible = true;
   }

   public abstract Matrix getMatrixAlt();

   public abstract Matrix getMatrixB();

   public abstract Matrix getMatrixC();

   public abstract Matrix getMatrixD();

   public abstract Matrix getMatrixE();

   public abstract void setMatrixB(Matrix matrix);

   public abstract void setMatrixAlt(Matrix4 matrix);

   public abstract Matrix4 getStackAlt();

   public abstract void setLineWidthA(float width);

   public abstract void setLineWidthB(float width);

   public abstract void setColorRawAlt(int index, float red, float green, float blue, float alpha, float intensity);

   public abstract void setColorRaw(int index, float red, float green, float blue, float alpha, float intensity);

   public abstract Matrix4 getStackTopAlt();

   public abstract void resetAll();

   public abstract void setViewAt(int x, int y, int value);

   public abstract void setOriginF(float x, float y);

   public abstract void setScale(float x, float y);

   public abstract void clearMatrix();

   public abstract boolean isBound();

   public abstract boolean isClear();

   public abstract boolean isWide();

   public abstract boolean isUnified();

   public abstract boolean isMultiSample();

   public abstract boolean isMapped();

   public abstract boolean isFlipped();

   public abstract boolean isNormalized();

   public abstract boolean isDepthEnabled();

   public abstract boolean isReadable();

   public abstract boolean isWritable();

   public abstract void drawCell(int x, int y, int width, int height);

   public abstract void fillCell(int x, int y, int width, int height);

   public abstract void clearCell(int x, int y, int width, int height);

   public abstract void drawCellAlt(int x, int y, int width, int height);

   public abstract void fillCellAlt(int x, int y, int width, int height);

   public abstract void applyOffsets(int x, int y, int width, int height);

   public abstract void getClipRect(int[] clip);

   public abstract void writeStats(int[] stats);

   public abstract void pushMatrixState();

   /**
    * The base answers true; the short is ignored.
    */
   public boolean isSupported(short unused) {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.cv(" + ')');
      }
   }

   public boolean isSupportedAlt() {
      return true;
   }

   /**
    * Frees the slot and sets disposed before releasing anything, so even if a release throws,
    * finalize will not run dispose again. A check of 1925746523 throws IllegalStateException at
    * the first mapped surface, after the slot is freed; with no surfaces mapped it passes.
    * freeResources and finalize pass other values, so they release every surface before onRelease
    * runs.
    */
   public void dispose(int check) {
      try {
         slotInUse[-1847089105 * this.id] = false;
         this.disposed = true;
         Enumeration keys = this.surfaces.keys();

         while(keys.hasMoreElements()) {
            if (check == 1925746523) {
               throw new IllegalStateException();
            }

            Canvas canvas = (Canvas)keys.nextElement();
            ((SceneView)this.surfaces.get(canvas)).release();
         }

         this.onRelease();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.w(" + ')');
      }
   }

   // Pops a value off the script's int stack into the local named by the current operand.
   static final void storeLocalInt(ScriptState state, int unused) {
      try {
         // The operand array is indexed through the scaled seed (the program counter). stackTop is changed
         // in the same expression that reads the value, so the size and the popped slot stay
         // together.
         state.keys[state.indexes[state.seed * 1416161949]] = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.at(" + ')');
      }
   }

   /**
    * Runs the script operation on secondaryQueue when ready is set, and on primaryQueue
    * otherwise. The target's currentEntry and owner go to ScriptOps.apply.
    */
   static final void applyTarget(ScriptState state, int check) {
      try {
         Location target;
         if (state.ready) {
            // With ready set, a check of 1658428507 or less throws IllegalStateException, wrapped;
            // only a larger value reaches secondaryQueue.
            if (check <= 1658428507) {
               throw new IllegalStateException();
            }

            target = state.secondaryQueue;
         } else {
            target = state.primaryQueue;
         }

         Location selected = target;
         // The chosen Location's currentEntry and owner go with state to
         // ProgressAdapter.opSetBonus, with the fixed byte 24.
         ProgressAdapter.opSetBonus(selected.currentEntry, selected.owner, state, (byte)24);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.dq(" + ')');
      }
   }

   /**
    * Calls resetModel on each active player, each NPC found in client.npcTable, and, when
    * client.sceneMode reads 0, the entity of each enabled ObjectRegistry.textures entry. A check
    * below 217 lets all of it run; at 217 or above the method returns at the first check it meets,
    * which in the NPC loop is the first key with no table entry.
    */
   static final void resetActorModels(short check) {
      try {
         int[] indices = PlayerSync.activeIndices;

         // Players come from PlayerSync.activeIndices, the count read through the factor
         // -646435885; a null slot in client.players is skipped.
         for(int index = 0; index < PlayerSync.activeCount * -646435885; ++index) {
            if (check >= 217) {
               return;
            }

            ResourceEntry actor = client.players[indices[index]];
            if (null != actor) {
               if (check >= 217) {
                  return;
               }

               actor.resetModel(-2105900077);
            }
         }

         // NPC keys come from client.npcIndices; a key with no node in npcTable is skipped, and
         // each found payload is reset as an ActorBase.
         for(int index = 0; index < client.npcCount * -1691754509; ++index) {
            long key = client.npcIndices[index];
            UiHelpers node = (UiHelpers)client.npcTable.get(key);
            if (null == node) {
               if (check >= 217) {
                  return;
               }
            } else {
               ((ActorBase)node.payload).resetModel(-1497218380);
            }
         }

         // Registry entries are reset only when sceneMode, read through 67110805, is 0; disabled
         // entries are passed over.
         if (0 == client.sceneMode * 67110805) {
            if (check >= 217) {
               return;
            }

            for(int index = 0; index < ObjectRegistry.textures.length; ++index) {
               if (check >= 217) {
                  while (true) {
                  }
               }

               QuadFillFast entry = ObjectRegistry.textures[index];
               if (!entry.enabled) {
                  if (check >= 217) {
                     while (true) {
                     }
                  }
               } else {
                  entry.getEntity(-1427559723).resetModel(-1492333329);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ra.gv(" + ')');
      }
   }
}
