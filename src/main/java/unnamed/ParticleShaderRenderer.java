/*
 * Drives an effect named "Particle". The constructor allocates particleBuffer and loads the
 * effect, looking up its four parameters by name and selecting a technique. Each of the four
 * matrix methods copies the given matrix into particleBuffer and multiplies it by
 * context.blendState. Each of the five draw methods runs bindParameters, which uploads sampler,
 * matrix, texture matrix and colour, then draws count quads; stop and resetState bind and then
 * flush instead. A matrix therefore has to be set before a draw for the upload to carry it. The
 * static submitCommand acts on the client's press state, then clears it.
 */
package unnamed;

public class ParticleShaderRenderer extends AbstractChannel {
   /**
    * Assigned by loadShader, reloadShader or tryLoadShader; each call creates a new effect and
    * replaces this reference along with the four parameter handles.
    */
   ShaderEffect shader;
   Context2 diffuseSampler;
   /**
    * Allocated once in the constructor and overwritten in place by every matrix method;
    * bindParameters uploads it as the WVPMatrix value.
    */
   final Matrix4 particleBuffer;
   Context2 wvpMatrix;
   Context2 texCoordMatrix;
   Context2 diffuseColour;
   public static ResourceCache sharedState;

   @Override
   public void setPan(int count) {
      this.bindParameters((byte)0);
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, 2 * count);
   }

   /**
    * Creates the effect, resolves the WVPMatrix, DiffuseSampler, TexCoordMatrix and DiffuseColour
    * handles, and selects the technique. It returns true whenever no exception is raised; any
    * RuntimeException is rethrown through ErrorWrapper.wrap.
    */
   boolean loadShader(int dummy) throws CommandException {
      try {
         this.shader = context.createEffect("Particle");
         this.wvpMatrix = this.shader.getParameter("WVPMatrix", (byte)71);
         this.diffuseSampler = this.shader.getParameter("DiffuseSampler", (byte)124);
         this.texCoordMatrix = this.shader.getParameter("TexCoordMatrix", (byte)86);
         this.diffuseColour = this.shader.getParameter("DiffuseColour", (byte)127);
         this.shader.setTechnique(this.shader.getTechnique(1788473898));
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.u(" + ')');
      }
   }

   /**
    * Reselects the same technique as loadShader, applies the effect, then binds handler to the
    * sampler on stage 0, particleBuffer to WVPMatrix, the inherited buffer to TexCoordMatrix and
    * index to DiffuseColour.
    */
   void bindParameters(byte dummy) {
      try {
         this.shader.setTechnique(this.shader.getTechnique(1788473898));
         this.shader.apply();
         this.shader.setSampler(this.diffuseSampler, 0, handler, 1338845181);
         this.shader.setMatrix(this.wvpMatrix, this.particleBuffer, -1337156175);
         this.shader.setTextureMatrix(this.texCoordMatrix, buffer, 1466821487);
         this.shader.setColour(this.diffuseColour, index, 2023598328);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.m(" + ')');
      }
   }

   @Override
   public void setDelay(int count) {
      try {
         this.bindParameters((byte)0);
         // Every draw entry point binds the parameters first, so the draw uses the values current
         // at this call; count * 4 and 2 * count give 12 and 6 for count 3.
         context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, 2 * count);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.t(" + ')');
      }
   }

   @Override
   public void resetState() {
      try {
         this.bindParameters((byte)0);
         context.flushPass();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.f(" + ')');
      }
   }

   /**
    * The copy comes first, so the product always starts from the caller's matrix. Calling twice
    * with the same input gives the same result rather than multiplying by blendState twice.
    */
   @Override
   public void readInput(Matrix4 matrix) {
      this.particleBuffer.copyFrom(matrix);
      this.particleBuffer.multiplyBy(context.blendState);
   }

   @Override
   public void writeState(Matrix4 matrix) {
      try {
         this.particleBuffer.copyFrom(matrix);
         this.particleBuffer.multiplyBy(context.blendState);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.v(" + ')');
      }
   }

   @Override
   public void setVolume(int count) {
      this.bindParameters((byte)0);
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, 2 * count);
   }

   @Override
   public void setPriority(int count) {
      this.bindParameters((byte)0);
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, 2 * count);
   }

   /**
    * particleBuffer is assigned before loadShader runs, and a RuntimeException from either step is
    * rethrown wrapped. CommandException from createEffect or getParameter passes through
    * unchanged.
    */
   public ParticleShaderRenderer(InterfaceOwner owner) throws CommandException {
      super(owner);
      try {
         this.particleBuffer = new Matrix4();
         this.loadShader(1633566074);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.<init>(" + ')');
      }
   }

   @Override
   public void stop() {
      this.bindParameters((byte)0);
      context.flushPass();
   }

   @Override
   public void writeOutput(Matrix4 matrix) {
      this.particleBuffer.copyFrom(matrix);
      this.particleBuffer.multiplyBy(context.blendState);
   }

   @Override
   public void readState(Matrix4 matrix) {
      this.particleBuffer.copyFrom(matrix);
      this.particleBuffer.multiplyBy(context.blendState);
   }

   /**
    * Performs the same uploads as bindParameters in the same order, but without wrapping
    * RuntimeExceptions.
    */
   void rebindParameters() {
      this.shader.setTechnique(this.shader.getTechnique(1788473898));
      this.shader.apply();
      this.shader.setSampler(this.diffuseSampler, 0, handler, 893012197);
      this.shader.setMatrix(this.wvpMatrix, this.particleBuffer, -849582473);
      this.shader.setTextureMatrix(this.texCoordMatrix, buffer, -1857722260);
      this.shader.setColour(this.diffuseColour, index, 1925808248);
   }

   /**
    * Repeats loadShader without the try block, replacing the current effect and all four parameter
    * handles.
    */
   boolean reloadShader() throws CommandException {
      this.shader = context.createEffect("Particle");
      this.wvpMatrix = this.shader.getParameter("WVPMatrix", (byte)82);
      this.diffuseSampler = this.shader.getParameter("DiffuseSampler", (byte)60);
      this.texCoordMatrix = this.shader.getParameter("TexCoordMatrix", (byte)14);
      this.diffuseColour = this.shader.getParameter("DiffuseColour", (byte)65);
      this.shader.setTechnique(this.shader.getTechnique(1788473898));
      return true;
   }

   boolean tryLoadShader() throws CommandException {
      this.shader = context.createEffect("Particle");
      this.wvpMatrix = this.shader.getParameter("WVPMatrix", (byte)49);
      this.diffuseSampler = this.shader.getParameter("DiffuseSampler", (byte)42);
      this.texCoordMatrix = this.shader.getParameter("TexCoordMatrix", (byte)114);
      this.diffuseColour = this.shader.getParameter("DiffuseColour", (byte)84);
      this.shader.setTechnique(this.shader.getTechnique(1788473898));
      return true;
   }

   @Override
   public void setChannel(int count) {
      this.bindParameters((byte)0);
      context.drawPrimitives(Priority.HIGH, 0, count * 4, 0, 2 * count);
   }

   /**
    * Dispatches on client.pressState scaled by a constant. Value 1 passes RenderUtil.helper and
    * the coordinates to ActionEntry.processAction; value 2 positions a tooltip at x, y. In every
    * non-throwing case, pressState is then reset to 0 and helper set to null. Zero scales to zero,
    * so a second call without a new press matches neither branch.
    */
   static void submitCommand(int x, int y, int dummy) {
      try {
         if(1 == client.pressState * 263592449) {
            if(dummy >= -1819176455) {
               throw new IllegalStateException();
            }

            ActionEntry.processAction(RenderUtil.helper, x, y, 930517634);
         } else if(2 == client.pressState * 263592449) {
            PendingRequest.positionTooltip(x, y, (byte)96);
         }

         client.pressState = 0;
         RenderUtil.helper = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zv.z(" + ')');
      }
   }
}
