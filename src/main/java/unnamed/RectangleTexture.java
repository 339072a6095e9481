/*
 * Wraps a rectangle texture of fixed width and height that is created from bytes, floats, ints or
 * no data. The renderer can upload sub-regions to it, read its pixels back, and get attachment
 * regions for a level. Every upload and read first binds the texture through renderer.bindTexture,
 * because the GL calls act on whatever texture is bound. Pixel-store settings changed for a call
 * are restored before it returns, so row-length and alignment do not leak into later uploads. Many
 * interface methods are aliases that forward to resetBinding, release, attachTarget or isReady in
 * Texture2.
 */
package unnamed;

import jaggl.OpenGL;

public class RectangleTexture extends Texture2 implements RegionSource {

   /**
    * Fixed at construction; readIntPixels sizes its readback buffer as width times height.
    */
   final int width;
   final int height;


   @Override
   public void recycle() {
      // recycle, discard, reclaim and retire all reset the binding through Texture2; delete,
      // release, destroy, free and dispose all call Texture2.release.
      super.resetBinding();
   }

   @Override
   public void uploadIntSubImage(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength) {
      // A rowLength of 0 means the source rows are packed tightly, one regionWidth apart.
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      // The unpack row length (3314) is set only when the source stride differs from the region
      // width. It is reset to 0 afterwards so later uploads read packed rows again.
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      // Int pixels go up as format 32993 with renderer.intPixelType, the same pair the int
      // constructor uses.
      OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, regionWidth, regionHeight, 32993, renderer.intPixelType, pixels, offset);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, 0);
      }

   }

   @Override
   public float passThroughX(float f) {
      // Returns its argument unchanged; none of the passThrough methods scales a coordinate by
      // width or height.
      return f;
   }

   RectangleTexture(RenderContext pool, SoundPrompt imageData, int width, int height, byte[] pixels, int offset, int rowLength) {
      // All four constructors pass the texel count, width times height, to Texture2.
      super(pool, 34037, imageData, DataType.UNSIGNED_BYTE, width * height, false);
      this.width = width;
      this.height = height;
      renderer.bindTexture(this);
      // An unpack alignment (3317) of 1 lets byte rows of any width be read without padding. It
      // goes back to 4, the GL default, once the upload is done.
      OpenGL.glPixelStorei(3317, 1);
      OpenGL.glPixelStorei(3314, rowLength);
      // Data type 5121 is unsigned byte; the internal and pixel formats come from RenderContext
      // for this texture's own format and data type.
      OpenGL.glTexImage2Dub(this.textureTarget, 0, RenderContext.internalFormat(this.format, this.dataType), width, height, 0, RenderContext.pixelFormat(this.format), 5121, pixels, offset);
      OpenGL.glPixelStorei(3314, 0);
      OpenGL.glPixelStorei(3317, 4);
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public void onStateChanged(boolean first, boolean second) {
   }

   @Override
   public float passThroughC(float f) {
      return f;
   }

   @Override
   public float passThroughH(float f) {
      return f;
   }

   @Override
   public void delete() {
      super.release();
   }

   @Override
   public void onFlagsChanged(boolean first, boolean second) {
   }

   @Override
   public void uploadIntRegion(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, regionWidth, regionHeight, 32993, renderer.intPixelType, pixels, offset);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, 0);
      }

   }

   @Override
   public void uploadByteSubImage(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3317, 1);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, regionWidth, regionHeight, RenderContext.pixelFormat(pixelData), 5121, pixels, offset);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, 0);
      }

      OpenGL.glPixelStorei(3317, 4);
   }

   @Override
   public void readIntPixels(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset) {
      // The whole texture is fetched, because the GL read returns every texel, and the region is
      // then cut from this temporary copy. Cost therefore grows with width times height, not with
      // the region size.
      int[] texturePixels = new int[this.width * this.height];
      renderer.bindTexture(this);
      // The caller must keep x plus regionWidth within width and y plus regionHeight within
      // height. Otherwise rows bleed into neighbouring ones, or arraycopy throws past the end of
      // the buffer.
      OpenGL.glGetTexImagei(this.textureTarget, 0, 32993, 5121, texturePixels, 0);

      // rows are copied in reverse order, flipping the image vertically
      for(int row = 0; row < regionHeight; ++row) {
         // Output row r takes texture row y + regionHeight - 1 - r. For y 2 and height 3, texture
         // rows 4, 3 and 2 land in output rows 0, 1 and 2. Each source row is read from column x.
         System.arraycopy(texturePixels, this.width * (y + regionHeight - 1 - row) + x, pixels, offset + regionWidth * row, regionWidth);
      }

   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public boolean isReady() {
      // isReady and isReadyAlt both defer to Texture2.isReady.
      return super.isReady();
   }

   @Override
   public boolean isReadyAlt() {
      return super.isReady();
   }

   @Override
   public void bindState(UpdateContext context) {
      // bindState, applyState, useState and apply all attach this texture to the context through
      // Texture2.attachTarget.
      super.attachTarget(context);
   }

   @Override
   public void release() {
      super.release();
   }

   @Override
   public void destroy() {
      super.release();
   }

   @Override
   public void free() {
      super.release();
   }

   @Override
   public void uploadByteRegion(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3317, 1);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, regionWidth, regionHeight, RenderContext.pixelFormat(pixelData), 5121, pixels, offset);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, 0);
      }

      OpenGL.glPixelStorei(3317, 4);
   }

   RectangleTexture(RenderContext pool, SoundPrompt imageData, int width, int height, float[] pixels, int offset, int rowLength) {
      // Float rows are always multiples of 4 bytes, so only the row length is changed and the
      // alignment stays as it is.
      super(pool, 34037, imageData, DataType.FLOAT, width * height, false);
      this.width = width;
      this.height = height;
      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3314, rowLength);
      // The offset is multiplied by 4, the byte size of a float, and data type 5126 is GL float.
      OpenGL.glTexImage2Df(this.textureTarget, 0, RenderContext.internalFormat(this.format, this.dataType), width, height, 0, RenderContext.pixelFormat(this.format), 5126, pixels, offset * 4);
      OpenGL.glPixelStorei(3314, 0);
   }

   @Override
   public int getTextureWidth() {
      return this.width;
   }

   @Override
   public int getTextureHeight() {
      return this.height;
   }

   @Override
   public void uploadIntRegionB(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, regionWidth, regionHeight, 32993, renderer.intPixelType, pixels, offset);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, 0);
      }

   }

   @Override
   public void dispose() {
      super.release();
   }

   @Override
   public float passThroughJ(float f) {
      return f;
   }

   @Override
   public Region getQuaternary(int level) {
      // Each call builds a new TextureAttachment for the given level, and getPrimary, getSecondary
      // and getTertiary do the same.
      return new TextureAttachment(this, level);
   }

   @Override
   public float passThroughS(float f) {
      return f;
   }

   @Override
   public void uploadByteRegionB(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3317, 1);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, regionWidth, regionHeight, RenderContext.pixelFormat(pixelData), 5121, pixels, offset);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, 0);
      }

      OpenGL.glPixelStorei(3317, 4);
   }

   @Override
   public int getTextureHeightAlt() {
      return this.height;
   }

   @Override
   public boolean isComplete() {
      return false;
   }

   @Override
   public void uploadIntRegionC(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, regionWidth, regionHeight, 32993, renderer.intPixelType, pixels, offset);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, 0);
      }

   }

   @Override
   public void uploadIntRegionD(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, regionWidth, regionHeight, 32993, renderer.intPixelType, pixels, offset);
      if (regionWidth != rowLength) {
         OpenGL.glPixelStorei(3314, 0);
      }

   }

   @Override
   public Region getTertiary(int level) {
      return new TextureAttachment(this, level);
   }

   @Override
   public void uploadByteRegionC(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3317, 1);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, regionWidth, regionHeight, RenderContext.pixelFormat(pixelData), 5121, pixels, offset);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, 0);
      }

      OpenGL.glPixelStorei(3317, 4);
   }

   RectangleTexture(RenderContext pool, int width, int height, int[] pixels, int offset, int rowLength) {
      // Takes SoundPrompt.BOTTOM as its format and uploads with internal format 6408 from 32993
      // source data instead of asking RenderContext for formats.
      super(pool, 34037, SoundPrompt.BOTTOM, DataType.UNSIGNED_BYTE, width * height, false);
      this.width = width;
      this.height = height;
      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3314, rowLength);
      // The offset is multiplied by 4, the byte size of each int element.
      OpenGL.glTexImage2Di(this.textureTarget, 0, 6408, this.width, this.height, 0, 32993, renderer.intPixelType, pixels, offset * 4);
      OpenGL.glPixelStorei(3314, 0);
   }

   @Override
   public boolean isMipmapped() {
      // Rectangle textures in GL cannot have mipmap levels.
      return false;
   }

   @Override
   public void uploadByteRegionD(int x, int y, int regionWidth, int regionHeight, byte[] pixels, SoundPrompt pixelData, int offset, int rowLength) {
      if (rowLength == 0) {
         rowLength = regionWidth;
      }

      renderer.bindTexture(this);
      OpenGL.glPixelStorei(3317, 1);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, rowLength);
      }

      OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, regionWidth, regionHeight, RenderContext.pixelFormat(pixelData), 5121, pixels, offset);
      if (rowLength != regionWidth) {
         OpenGL.glPixelStorei(3314, 0);
      }

      OpenGL.glPixelStorei(3317, 4);
   }

   @Override
   public int getHeightB() {
      return this.height;
   }

   RectangleTexture(RenderContext pool, SoundPrompt imageData, DataType type, int width, int height) {
      super(pool, 34037, imageData, type, width * height, false);
      this.width = width;
      this.height = height;
      renderer.bindTexture(this);
      // With null data, GL allocates width by height storage without filling it, and the contents
      // stay undefined until an upload. The pixel type comes from RenderContext.pixelType for the
      // data type.
      OpenGL.glTexImage2Dub(this.textureTarget, 0, RenderContext.internalFormat(this.format, this.dataType), width, height, 0, RenderContext.pixelFormat(this.format), RenderContext.pixelType(this.dataType), null, 0);
   }

   @Override
   public void discard() {
      super.resetBinding();
   }

   @Override
   public void reclaim() {
      super.resetBinding();
   }

   @Override
   public void retire() {
      super.resetBinding();
   }

   @Override
   public void applyState(UpdateContext context) {
      super.attachTarget(context);
   }

   @Override
   public void useState(UpdateContext context) {
      super.attachTarget(context);
   }

   @Override
   public void apply(UpdateContext context) {
      super.attachTarget(context);
   }

   @Override
   public Region getSecondary(int level) {
      return new TextureAttachment(this, level);
   }

   @Override
   public Region getPrimary(int level) {
      return new TextureAttachment(this, level);
   }

   @Override
   public void readIntPixelsB(int x, int y, int regionWidth, int regionHeight, int[] pixels, int offset) {
      // Same full-texture readback and vertical flip as readIntPixels, with the same bounds
      // requirements on x, y and the region size.
      int[] texturePixels = new int[this.width * this.height];
      renderer.bindTexture(this);
      OpenGL.glGetTexImagei(this.textureTarget, 0, 32993, 5121, texturePixels, 0);

      // rows are copied in reverse order, flipping the image vertically
      for(int row = 0; row < regionHeight; ++row) {
         System.arraycopy(texturePixels, this.width * (y + regionHeight - 1 - row) + x, pixels, offset + regionWidth * row, regionWidth);
      }

   }
}
