/*
 * Builds a two-step overlay render on a shared context. prepare configures slot 1 with the primary
 * program, spareQueue vertex data, SRC_ALPHA / ONE_MINUS_SRC_ALPHA blending and the DEPTH flag,
 * then runs applyStateB, reselects slot 1 and commits. applyStateB on its own enters overlay mode,
 * targets bufferQueue, sets up slot 0 with quaternary and pendingQueue, binds tertiary, sets the
 * viewport and submits. dispose, swap, clear and reset run prepare; flush, begin and end run only
 * applyStateB; the three draw methods only store a blend preset and slot count.
 */
package unnamed;

public final class BlendStateSetter extends AbstractRenderer {
   @Override
   public void prepare() {
      context.setActiveSlot(1);
      context.setProgram(primary);
      context.getCurrentVertexBuffer().copyFrom(spareQueue);
      context.setCullMode(Mode.FIRST);
      context.setBlendFactors(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
      context.setTextureState(0, RenderFlags.DEPTH);
      this.applyStateB();
      // applyStateB leaves slot 0 active, so slot 1 is selected again here and is the active slot
      // when commit runs.
      context.setActiveSlot(1);
      context.commit();
   }

   void applyStateB() {
      context.enterOverlayMode();
      context.setTarget(bufferQueue);
      // Both of the first two matrices are IDENTITY, and bufferQueue, the target just set, is the
      // third argument.
      context.multiplyMatrices(Matrix4.IDENTITY, Matrix4.IDENTITY, bufferQueue);
      context.setActiveSlot(0);
      context.setProgram(quaternary);
      context.setTextureState(0, RenderFlags.QUAD);
      context.clearTextureState(0, RenderFlags.QUAD);
      context.setTextureState(1, RenderFlags.CHANNEL);
      context.clearTextureState(1, RenderFlags.CHANNEL);
      context.getCurrentVertexBuffer().copyFrom(pendingQueue);
      context.setCullMode(Mode.FIRST);
      context.bindTexture(0, tertiary);
      context.setViewport(secondary);
      // Submits at URGENT priority using the inherited index and a count of 2, after every state
      // change above has been applied.
      context.submit(Priority.URGENT, index, 2);
   }

   /**
    * Stores state only and draws nothing; drawLine and drawPoint do exactly the same, so the
    * values take effect on a later prepare or applyStateB.
    */
   @Override
   public void drawRegion(int blendPreset, int slotCount) {
      context.setBlendPreset(blendPreset);
      context.setSlotCount(slotCount);
   }

   @Override
   public void flush() {
      this.applyStateB();
   }

   @Override
   public void dispose() {
      this.prepare();
   }

   @Override
   public void drawLine(int blendPreset, int slotCount) {
      context.setBlendPreset(blendPreset);
      context.setSlotCount(slotCount);
   }

   @Override
   public void drawPoint(int blendPreset, int slotCount) {
      context.setBlendPreset(blendPreset);
      context.setSlotCount(slotCount);
   }

   @Override
   public void begin() {
      this.applyStateB();
   }

   @Override
   public void end() {
      this.applyStateB();
   }

   @Override
   public void swap() {
      this.prepare();
   }

   public BlendStateSetter(InterfaceOwner owner) {
      super(owner);
   }

   @Override
   public void clear() {
      this.prepare();
   }

   @Override
   public void reset() {
      this.prepare();
   }
}
