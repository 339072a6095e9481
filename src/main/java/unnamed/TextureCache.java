/*
 * Loads material textures by id from a RenderTarget on demand and keeps them in a NodeCache3
 * weighted by pixel count. All the single-argument getters call loadTexture with size -1, which
 * selects the default size. getTextureB repeats loadTexture's body with a size supplied by the
 * caller. The clear methods go to the cache's prefetchGroup or clearAllChecked.
 */
package unnamed;

public class TextureCache {

   final RenderContext context;
   /**
    * Entries are weighted by size*size, so a 64x64 texture counts as 4096.
    */
   final NodeCache3 cache = new NodeCache3(6291456, 256);
   final RenderTarget source;

   BaseTexture getTexture(int id) {
      return this.loadTexture(id, -1);
   }

   TextureCache(RenderContext context, RenderTarget source) {
      this.context = context;
      this.source = source;
   }

   /**
    * A hit returns the cached texture even if it was built at another size, because the key is the
    * id alone. An id the source lacks returns null and caches nothing.
    */
   BaseTexture loadTexture(int id, int size) {
      BaseTexture cached = (BaseTexture)this.cache.getAndTouch(id);
      if(cached != null) {
         return cached;
      } else if(!this.source.hasGlyph(id, 517042465)) {
         return null;
      } else {
         GameConstants info = this.source.getGlyphAt(id, -2146348602);
         if(size == -1) {
            // A size of -1 gives 64 when hasFlagC is set and the context default otherwise.
            size = info.hasFlagC?64:this.context.defaultTextureSize;
         }

         BaseTexture texture;
         // Float pixels are used only when the flag is set and the context supports float
         // textures; otherwise int pixels are fetched.
         if(info.hasFlagG && this.context.supportsFloatTextures()) {
            float[] floats = this.source.getFloatsH(id, 0.7F, size, size, false, -1100973062);
            texture = new MaterialTexture(this.context, 3553, SoundPrompt.BOTTOM, DataType.FLOAT, size, size, info.byteAa != 0, floats, SoundPrompt.BOTTOM);
         } else {
            int[] ints;
            // getIntsF is chosen when countJ, read through its constant, is not 2 and levelByte
            // passes isOtherType; otherwise getIntsC is used.
            if(info.countJ * -239410905 != 2 && PropertyList.isOtherType(info.levelByte, -1193250390)) {
               ints = this.source.getIntsF(id, 0.7F, size, size, true, 1496343577);
            } else {
               ints = this.source.getIntsC(id, 0.7F, size, size, false, (byte) 102);
            }

            texture = new MaterialTexture(this.context, 3553, size, size, info.byteAa != 0, ints, 0, 0, false);
         }

         texture.setRepeat(info.hasFlagB, info.hasFlagF);
         // The weight is the pixel count: size 128 costs 16384.
         this.cache.putWeighted(texture, id, size * size, -1596953741);
         return texture;
      }
   }

   void clearCache() {
      this.cache.prefetchGroup(5, 1184557927);
   }

   BaseTexture getTextureZ(int id) {
      return this.loadTexture(id, -1);
   }

   BaseTexture getTextureH(int id) {
      return this.loadTexture(id, -1);
   }

   BaseTexture getTextureL(int id) {
      return this.loadTexture(id, -1);
   }

   void clearCacheC() {
      this.cache.clearAllChecked((short) 20651);
   }

   BaseTexture getTextureA(int id) {
      return this.loadTexture(id, -1);
   }

   /**
    * Matches loadTexture step for step. The caller's size matters only on a miss, and -1 still
    * selects the default.
    */
   BaseTexture getTextureB(int id, int size) {
      BaseTexture cached = (BaseTexture)this.cache.getAndTouch(id);
      if(cached != null) {
         return cached;
      } else if(!this.source.hasGlyph(id, 1654740045)) {
         return null;
      } else {
         GameConstants info = this.source.getGlyphAt(id, -2146348602);
         if(size == -1) {
            size = info.hasFlagC?64:this.context.defaultTextureSize;
         }

         BaseTexture texture;
         if(info.hasFlagG && this.context.supportsFloatTextures()) {
            float[] floats = this.source.getFloatsH(id, 0.7F, size, size, false, -1100973062);
            texture = new MaterialTexture(this.context, 3553, SoundPrompt.BOTTOM, DataType.FLOAT, size, size, info.byteAa != 0, floats, SoundPrompt.BOTTOM);
         } else {
            int[] ints;
            if(info.countJ * -239410905 != 2 && PropertyList.isOtherType(info.levelByte, 68135930)) {
               ints = this.source.getIntsF(id, 0.7F, size, size, true, 2127979228);
            } else {
               ints = this.source.getIntsC(id, 0.7F, size, size, false, (byte) 127);
            }

            texture = new MaterialTexture(this.context, 3553, size, size, info.byteAa != 0, ints, 0, 0, false);
         }

         texture.setRepeat(info.hasFlagB, info.hasFlagF);
         this.cache.putWeighted(texture, id, size * size, -2114733308);
         return texture;
      }
   }

   /**
    * Does the same as clearCache, apart from the constant it passes.
    */
   void clearCacheQ() {
      this.cache.prefetchGroup(5, 1176239545);
   }
}
