/*
 * Presents a BaseTexture as a framebuffer attachment. The size queries report the texture's width
 * and height, and the three attach methods make the same glFramebufferTexture2DEXT call with the
 * texture's target and name. bind, unbind, flush, reset and release do nothing, so the texture is
 * never freed or rebound through this class.
 */
package unnamed;

import jaggl.OpenGL;

public class FramebufferAttachment2 implements FramebufferTarget {

   /**
    * The texture whose width and height back every size getter here.
    */
   final BaseTexture target;
   /**
    * Passed as the last argument of every attach call.
    */
   final int attachment;

   @Override
   public void release() {
   }

   @Override
   public int getWidth() {
      return this.target.width;
   }

   @Override
   public void flush() {
   }

   @Override
   public void attachColor(int attachmentPoint) {
      // 36160 is the framebuffer target. The field attachment goes in the mipmap level slot, while
      // the attachment point comes from the caller. attachDepth and bindTo make the same call.
      OpenGL.glFramebufferTexture2DEXT(36160, attachmentPoint, this.target.textureTarget, this.target.textureName, this.attachment);
   }

   @Override
   public void reset() {
   }

   FramebufferAttachment2(BaseTexture target, int attachment) {
      this.attachment = attachment;
      this.target = target;
   }

   /**
    * The maximum sizes equal the current ones, because both come straight from the texture.
    */
   @Override
   public int getMaxWidth() {
      return this.target.width;
   }

   @Override
   public int getHeight() {
      return this.target.height;
   }

   @Override
   public void unbind() {
   }

   @Override
   public int getMaxHeight() {
      return this.target.height;
   }

   @Override
   public void bind() {
   }

   @Override
   public void attachDepth(int attachmentPoint) {
      OpenGL.glFramebufferTexture2DEXT(36160, attachmentPoint, this.target.textureTarget, this.target.textureName, this.attachment);
   }

   @Override
   public void bindTo(int attachmentPoint) {
      OpenGL.glFramebufferTexture2DEXT(36160, attachmentPoint, this.target.textureTarget, this.target.textureName, this.attachment);
   }

   @Override
   public int getDepth() {
      return this.target.width;
   }
}
