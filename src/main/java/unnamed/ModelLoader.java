/*
 * Builds a cube-map texture from six face ids fixed at construction and caches it. Each of the
 * four build methods runs the same steps: copy the ids into the static fileIds array, check every
 * face on the loader's render target, pick one square size for all faces, note whether any face
 * counts as blended, fetch each face's pixels at that size into frameCaches, and wrap them in a
 * CubeMapTexture2. The first successful build fills cachedModel, and from then on all four methods
 * return that same object. The two static arrays are scratch space shared by every instance and
 * rewritten on each build.
 */
package unnamed;

public class ModelLoader extends CubeTextureSource {
   final int sizeA;
   final int sizeZ;
   /**
    * Null until a build finds all six faces; a failed build leaves it null, so the next call tries
    * again.
    */
   CubeMapTexture2 cachedModel;
   final int sizeC;
   final int sizeH;
   final RenderContext loader;
   final int sizeL;
   final int sizeF;
   /**
    * Indexed by face 0 to 5 in the order sizeF, sizeC, sizeH, sizeA, sizeL, sizeZ, which is also
    * the order of the pixel arrays in frameCaches.
    */
   static final int[] fileIds = new int[6];
   /**
    * Each slot receives one face's pixel ints. This array object is passed to the CubeMapTexture2
    * constructor, and the next build on any instance overwrites its slots.
    */
   static final int[][] frameCaches = new int[6][];

   ModelLoader(RenderContext loader, int sizeF, int sizeC, int sizeH, int sizeA, int sizeL, int sizeZ) {
      this.loader = loader;
      this.sizeH = sizeH;
      this.sizeA = sizeA;
      this.sizeL = sizeL;
      this.sizeZ = sizeZ;
      this.sizeF = sizeF;
      this.sizeC = sizeC;
   }

   @Override
   CubeMapTexture2 buildModelV() {
      if(this.cachedModel == null) {
         RenderTarget target = this.loader.context;
         fileIds[0] = this.sizeF;
         fileIds[1] = this.sizeC;
         fileIds[2] = this.sizeH;
         fileIds[3] = this.sizeA;
         fileIds[4] = this.sizeL;
         fileIds[5] = this.sizeZ;
         int anyBlended = 0;
         int size = 0;

         int face;
         // all six faces must be loaded; the largest face size wins
         for(face = 0; face < 6; ++face) {
            // One missing face ends the build before any pixels are fetched.
            if(!target.hasGlyph(fileIds[face], -1461593712)) {
               return null;
            }

            GameConstants definition = target.getGlyphAt(fileIds[face], -2146348602);
            // A face with hasFlagC counts as 64 and any other face as 128. So flags true, true,
            // false, true, true, true give 128 for all six faces, and only six flagged faces give
            // 64.
            int faceSize = definition.hasFlagC?64:128;
            if(faceSize > size) {
               size = faceSize;
            }

            // Any face whose scaled countJ is positive makes the whole texture blended; the int
            // flag becomes the boolean passed to the constructor.
            if(definition.countJ * -239410905 > 0) {
               anyBlended = 1;
            }
         }

         for(face = 0; face < 6; ++face) {
            // Every face is fetched at the common size by size, so a face that counted as 64 is
            // requested at 128 when another face raised the size.
            frameCaches[face] = target.getIntsF(fileIds[face], 1.0F, size, size, false, 1246180949);
         }

         this.cachedModel = new CubeMapTexture2(this.loader, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, size, anyBlended != 0, frameCaches);
      }

      return this.cachedModel;
   }

   /**
    * Same steps as buildModelV, writing the same cache; only the trailing int arguments to
    * hasGlyph and getIntsF differ.
    */
   @Override
   CubeMapTexture2 buildModelT() {
      if(this.cachedModel == null) {
         RenderTarget target = this.loader.context;
         fileIds[0] = this.sizeF;
         fileIds[1] = this.sizeC;
         fileIds[2] = this.sizeH;
         fileIds[3] = this.sizeA;
         fileIds[4] = this.sizeL;
         fileIds[5] = this.sizeZ;
         int anyBlended = 0;
         int size = 0;

         int face;
         for(face = 0; face < 6; ++face) {
            if(!target.hasGlyph(fileIds[face], -1484659133)) {
               return null;
            }

            GameConstants definition = target.getGlyphAt(fileIds[face], -2146348602);
            int faceSize = definition.hasFlagC?64:128;
            if(faceSize > size) {
               size = faceSize;
            }

            if(definition.countJ * -239410905 > 0) {
               anyBlended = 1;
            }
         }

         for(face = 0; face < 6; ++face) {
            frameCaches[face] = target.getIntsF(fileIds[face], 1.0F, size, size, false, 1039098121);
         }

         this.cachedModel = new CubeMapTexture2(this.loader, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, size, anyBlended != 0, frameCaches);
      }

      return this.cachedModel;
   }

   /**
    * Same steps as buildModelV and the same cache, with different trailing int arguments.
    */
   @Override
   CubeMapTexture2 buildModelF() {
      if(this.cachedModel == null) {
         RenderTarget target = this.loader.context;
         fileIds[0] = this.sizeF;
         fileIds[1] = this.sizeC;
         fileIds[2] = this.sizeH;
         fileIds[3] = this.sizeA;
         fileIds[4] = this.sizeL;
         fileIds[5] = this.sizeZ;
         int anyBlended = 0;
         int size = 0;

         int face;
         for(face = 0; face < 6; ++face) {
            if(!target.hasGlyph(fileIds[face], 38556430)) {
               return null;
            }

            GameConstants definition = target.getGlyphAt(fileIds[face], -2146348602);
            int faceSize = definition.hasFlagC?64:128;
            if(faceSize > size) {
               size = faceSize;
            }

            if(definition.countJ * -239410905 > 0) {
               anyBlended = 1;
            }
         }

         for(face = 0; face < 6; ++face) {
            frameCaches[face] = target.getIntsF(fileIds[face], 1.0F, size, size, false, 1619811519);
         }

         this.cachedModel = new CubeMapTexture2(this.loader, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, size, anyBlended != 0, frameCaches);
      }

      return this.cachedModel;
   }

   /**
    * Same steps as buildModelV with size declared before the cache check; only the trailing int
    * arguments differ.
    */
   @Override
   CubeMapTexture2 buildModelC() {
      int size = 0;
      if(this.cachedModel == null) {
         RenderTarget target = this.loader.context;
         fileIds[0] = this.sizeF;
         fileIds[1] = this.sizeC;
         fileIds[2] = this.sizeH;
         fileIds[3] = this.sizeA;
         fileIds[4] = this.sizeL;
         fileIds[5] = this.sizeZ;
         int anyBlended = 0;

         int face;
         for(face = 0; face < 6; ++face) {
            if(!target.hasGlyph(fileIds[face], 1144567154)) {
               return null;
            }

            GameConstants definition = target.getGlyphAt(fileIds[face], -2146348602);
            int faceSize = definition.hasFlagC?64:128;
            if(faceSize > size) {
               size = faceSize;
            }

            if(definition.countJ * -239410905 > 0) {
               anyBlended = 1;
            }
         }

         for(face = 0; face < 6; ++face) {
            frameCaches[face] = target.getIntsF(fileIds[face], 1.0F, size, size, false, 1936514562);
         }

         this.cachedModel = new CubeMapTexture2(this.loader, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, size, anyBlended != 0, frameCaches);
      }

      return this.cachedModel;
   }
}
