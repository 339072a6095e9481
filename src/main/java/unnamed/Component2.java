/*
 * Declares the abstract contract for a sized, frame-based component: subclasses supply width,
 * height, duration, current frame, several state flags, and reset, advance and release. It also
 * keeps static shared slots and a storage handle, plus a script helper that writes the shared
 * cache's current value onto a script's int stack.
 */
package unnamed;

public abstract class Component2 {

   static Sprite[] slots;
   public static StorageBackend sharedHandle;

   public abstract int getWidth();

   public abstract int getHeight();

   abstract boolean isLooping();

   abstract boolean isPlaying();

   abstract boolean isVisible();

   abstract boolean isFinished();

   abstract boolean isEnabled();

   abstract boolean isLocked();

   Component2() {
   }

   public abstract int getDuration();

   public abstract void reset();

   public abstract int getCurrentFrame();

   abstract boolean isPaused();

   abstract boolean isReady();

   abstract boolean isDirty();

   public abstract void advance();

   public abstract void release();

   static final void pushSharedValue(ScriptState fs, int dummy) {
      try {
         fs.intStack[(fs.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.current.getValue(371222744);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ct.aju(").append(')').toString());
      }
   }
}
