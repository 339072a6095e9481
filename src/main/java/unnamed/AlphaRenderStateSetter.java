/*
 * Configures a render context for a pass that blends with the factor ONE_MINUS_SRC_ALPHA and draws
 * batches of quads. The five draw entry points (setDelay, setVolume, setChannel, setPriority,
 * setPan) set and clear FLAG on texture stage 1, reapply the shared base state, then draw.
 * resetState and stop set the slot count from index, then flush the pass instead of drawing. The
 * four matrix methods each pass the given matrix to context.multiplyMatrices together with the
 * context's projection and view. All state comes from the inherited context, handler, buffer and
 * index.
 */
package unnamed;

public final class AlphaRenderStateSetter extends AbstractChannel {
   /**
    * FLAG is set and then cleared on stage 1 before applyBaseState runs, so the base state is
    * applied last and is the state in effect when drawPrimitives runs.
    */
   @Override
   public void setDelay(int count) {
      context.setTextureState(1, RenderFlags.FLAG);
      context.clearTextureState(1, RenderFlags.FLAG);
      this.applyBaseState();
      // Passes count * 4 and count * 2, four and two per item: count 3 gives 12 and 6. count * 4
      // overflows int once count exceeds 536870911.
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, count * 2);
   }

   @Override
   public void setVolume(int count) {
      context.setTextureState(1, RenderFlags.FLAG);
      context.clearTextureState(1, RenderFlags.FLAG);
      this.applyBaseState();
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, count * 2);
   }

   @Override
   public void setChannel(int count) {
      context.setTextureState(1, RenderFlags.FLAG);
      context.clearTextureState(1, RenderFlags.FLAG);
      this.applyBaseState();
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, count * 2);
   }

   /**
    * Unlike the draw entry points, this sets the slot count from index first and toggles CHANNEL
    * rather than FLAG, then flushes the pass without drawing.
    */
   @Override
   public void resetState() {
      context.setSlotCount(index);
      context.setTextureState(1, RenderFlags.CHANNEL);
      context.clearTextureState(1, RenderFlags.CHANNEL);
      this.applyBaseState();
      context.flushPass();
   }

   /**
    * Shared setup run by every draw and flush path just before its final call: slot 0 becomes
    * active, handler is bound as the program, QUAD is set then cleared on stage 0, and cull mode
    * FIRST is chosen.
    */
   void applyBaseState() {
      context.setActiveSlot(0);
      context.setProgram(handler);
      context.setTextureState(0, RenderFlags.QUAD);
      context.clearTextureState(0, RenderFlags.QUAD);
      // The same factor is passed for both arguments, unlike the SRC_ALPHA / ONE_MINUS_SRC_ALPHA
      // pair used elsewhere.
      context.setBlendFactors(BlendFactor.ONE_MINUS_SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
      // The inherited buffer is copied into the context's current vertex buffer on every call, so
      // the next draw reads whatever buffer holds at that moment.
      context.getCurrentVertexBuffer().copyFrom(buffer);
      context.setCullMode(Mode.FIRST);
   }

   public AlphaRenderStateSetter(InterfaceOwner owner) {
      super(owner);
   }

   @Override
   public void readInput(Matrix4 matrix) {
      context.multiplyMatrices(matrix, context.projection, context.view);
   }

   @Override
   public void setPriority(int count) {
      context.setTextureState(1, RenderFlags.FLAG);
      context.clearTextureState(1, RenderFlags.FLAG);
      this.applyBaseState();
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, count * 2);
   }

   @Override
   public void setPan(int count) {
      context.setTextureState(1, RenderFlags.FLAG);
      context.clearTextureState(1, RenderFlags.FLAG);
      this.applyBaseState();
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, count * 2);
   }

   @Override
   public void stop() {
      context.setSlotCount(index);
      context.setTextureState(1, RenderFlags.CHANNEL);
      context.clearTextureState(1, RenderFlags.CHANNEL);
      this.applyBaseState();
      context.flushPass();
   }

   @Override
   public void writeOutput(Matrix4 matrix) {
      context.multiplyMatrices(matrix, context.projection, context.view);
   }

   @Override
   public void readState(Matrix4 matrix) {
      context.multiplyMatrices(matrix, context.projection, context.view);
   }

   @Override
   public void writeState(Matrix4 matrix) {
      context.multiplyMatrices(matrix, context.projection, context.view);
   }
}
