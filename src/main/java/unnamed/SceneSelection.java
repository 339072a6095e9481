/*
 * Keeps one color attachment in hovered and one depth attachment in selected, requires the two to
 * have the same dimensions, and reports a size taken from the last non-null attachment stored. The
 * three depth setters and the four color setters run the same sequence: cast, compare dimensions
 * with the other attachment, store, update offsetX and offsetY, and re-bind through isEnabled when
 * the owner's active handler is this object. A bind passes that size and the color pixels and
 * depth arrays to owner.bindBuffers, with null for a missing attachment. The file also holds a
 * script operation that picks one of two strings by an int.
 */
package unnamed;

public class SceneSelection extends InputHandler {
   /**
    * Receives every bind and is asked which handler is active before a setter re-binds.
    */
   SoftwareToolkit owner;
   /**
    * Depth attachment, stored by addNode, removeNode and detachNode; null means none.
    */
   DepthBuffer selected;
   /**
    * Color attachment for slot 0, stored by addEntry, insertEntry, removeEntry and updateEntry;
    * null means none.
    */
   ColorBuffer hovered;
   /**
    * Reported height and width in scaled form. Each buffer type writes them through its own
    * multipliers, and they are read through 141412597 and -1755746771.
    */
   int offsetY;
   int offsetX;

   @Override
   public void addNode(Bindable attachment) {
      try {
         // An attachment that is not a DepthBuffer fails this cast with a ClassCastException,
         // which the catch below wraps like a size mismatch.
         DepthBuffer buffer = (DepthBuffer)attachment;
         // both attached buffers must have the same dimensions
         if(this.hovered != null && buffer != null && (1050908721 * buffer.width != this.hovered.width * -2021608737 || buffer.height * -1708192009 != this.hovered.height * -1867918167)) {
            throw new RuntimeException();
         } else {
            this.selected = buffer;
            if(null != buffer) {
               this.offsetX = 1240684693 * buffer.width;
               this.offsetY = 860730555 * buffer.height;
            } else if(this.hovered == null) {
               this.offsetX = 0;
               this.offsetY = 0;
            }

            // An inactive handler only records the change; the owner receives the buffers when a
            // binding method such as isEnabled runs later.
            boolean active = this == this.owner.getActiveHandler(1508986170);
            if(active) {
               this.isEnabled();
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.n(" + ')');
      }
   }

   @Override
   public int getWidth() {
      try {
         return -1755746771 * this.offsetX;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.v(" + ')');
      }
   }

   @Override
   public int getHeight() {
      try {
         return this.offsetY * 141412597;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.t(" + ')');
      }
   }

   @Override
   public void addEntry(int index, Region attachment) {
      try {
         // Only slot 0 exists; any other index throws before the attachment is examined, and here
         // the catch below wraps that exception.
         if(index != 0) {
            throw new RuntimeException();
         } else {
            ColorBuffer buffer = (ColorBuffer)attachment;
            if(null != this.selected && null != buffer && (this.selected.width * 1050908721 != -2021608737 * buffer.width || -1708192009 * this.selected.height != -1867918167 * buffer.height)) {
               throw new RuntimeException();
            } else {
               this.hovered = buffer;
               if(null != buffer) {
                  this.offsetX = buffer.width * -1562568517;
                  this.offsetY = buffer.height * 1705761893;
               } else if(this.selected == null) {
                  this.offsetX = 0;
                  this.offsetY = 0;
               }

               boolean active = this == this.owner.getActiveHandler(1508986170);
               if(active) {
                  this.isEnabled();
               }

            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.y(" + ')');
      }
   }

   /**
    * These overrides return true without binding or changing any state.
    */
   @Override
   boolean isPlaying() {
      return true;
   }

   @Override
   public boolean isFull() {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.i(" + ')');
      }
   }

   @Override
   boolean isEnabled() {
      try {
         // A missing attachment is passed as a null array rather than skipped, so the owner always
         // receives the current pair together with the current size.
         this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.c(" + ')');
      }
   }

   @Override
   boolean isFinished() {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.h(" + ')');
      }
   }

   @Override
   boolean isPaused() {
      // isPaused, isVisible, isLocked, isLooping and isDirty do the same bind as isEnabled.
      this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
      return true;
   }

   @Override
   boolean isReady() {
      return true;
   }

   @Override
   public void reset() {
   }

   @Override
   public void insertEntry(int index, Region attachment) {
      // insertEntry, removeEntry and updateEntry repeat addEntry without the wrapping catch, so
      // their exceptions reach the caller unwrapped. removeEntry also stores the passed buffer,
      // and only a null argument clears the color attachment.
      if(index != 0) {
         throw new RuntimeException();
      } else {
         ColorBuffer buffer = (ColorBuffer)attachment;
         if(null != this.selected && buffer != null && (this.selected.width * 1050908721 != -2021608737 * buffer.width || -1708192009 * this.selected.height != -1867918167 * buffer.height)) {
            throw new RuntimeException();
         } else {
            this.hovered = buffer;
            if(null != buffer) {
               this.offsetX = buffer.width * -1562568517;
               this.offsetY = buffer.height * 1705761893;
            } else if(this.selected == null) {
               this.offsetX = 0;
               this.offsetY = 0;
            }

            boolean active = this == this.owner.getActiveHandler(1508986170);
            if(active) {
               this.isEnabled();
            }

         }
      }
   }

   @Override
   public void removeEntry(int index, Region attachment) {
      if(index != 0) {
         throw new RuntimeException();
      } else {
         ColorBuffer buffer = (ColorBuffer)attachment;
         if(null != this.selected && buffer != null && (this.selected.width * 1050908721 != -2021608737 * buffer.width || -1708192009 * this.selected.height != -1867918167 * buffer.height)) {
            throw new RuntimeException();
         } else {
            this.hovered = buffer;
            if(null != buffer) {
               this.offsetX = buffer.width * -1562568517;
               this.offsetY = buffer.height * 1705761893;
            } else if(this.selected == null) {
               this.offsetX = 0;
               this.offsetY = 0;
            }

            boolean active = this == this.owner.getActiveHandler(1508986170);
            if(active) {
               this.isEnabled();
            }

         }
      }
   }

   @Override
   public void removeNode(Bindable attachment) {
      // removeNode and detachNode repeat addNode without the wrapping catch. Both store the passed
      // buffer, and only a null argument clears the depth attachment.
      DepthBuffer buffer = (DepthBuffer)attachment;
      if(this.hovered != null && buffer != null && (1050908721 * buffer.width != this.hovered.width * -2021608737 || buffer.height * -1708192009 != this.hovered.height * -1867918167)) {
         throw new RuntimeException();
      } else {
         this.selected = buffer;
         if(null != buffer) {
            this.offsetX = 1240684693 * buffer.width;
            this.offsetY = 860730555 * buffer.height;
         } else if(this.hovered == null) {
            this.offsetX = 0;
            this.offsetY = 0;
         }

         boolean active = this == this.owner.getActiveHandler(1508986170);
         if(active) {
            this.isEnabled();
         }

      }
   }

   @Override
   public void detachNode(Bindable attachment) {
      DepthBuffer buffer = (DepthBuffer)attachment;
      if(this.hovered != null && buffer != null && (1050908721 * buffer.width != this.hovered.width * -2021608737 || buffer.height * -1708192009 != this.hovered.height * -1867918167)) {
         throw new RuntimeException();
      } else {
         this.selected = buffer;
         if(null != buffer) {
            this.offsetX = 1240684693 * buffer.width;
            this.offsetY = 860730555 * buffer.height;
         } else if(this.hovered == null) {
            this.offsetX = 0;
            this.offsetY = 0;
         }

         boolean active = this == this.owner.getActiveHandler(1508986170);
         if(active) {
            this.isEnabled();
         }

      }
   }

   @Override
   public boolean isEmpty() {
      return true;
   }

   @Override
   public void updateEntry(int index, Region attachment) {
      if(index != 0) {
         throw new RuntimeException();
      } else {
         ColorBuffer buffer = (ColorBuffer)attachment;
         if(null != this.selected && buffer != null && (this.selected.width * 1050908721 != -2021608737 * buffer.width || -1708192009 * this.selected.height != -1867918167 * buffer.height)) {
            throw new RuntimeException();
         } else {
            this.hovered = buffer;
            if(null != buffer) {
               this.offsetX = buffer.width * -1562568517;
               this.offsetY = buffer.height * 1705761893;
            } else if(this.selected == null) {
               this.offsetX = 0;
               this.offsetY = 0;
            }

            boolean active = this == this.owner.getActiveHandler(1508986170);
            if(active) {
               this.isEnabled();
            }

         }
      }
   }

   @Override
   boolean isVisible() {
      this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
      return true;
   }

   @Override
   boolean isLocked() {
      this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
      return true;
   }

   /**
    * A new handler reports zero size and has no attachments until a setter runs.
    */
   SceneSelection(SoftwareToolkit owner) {
      try {
         this.offsetX = 0;
         this.offsetY = 0;
         this.owner = owner;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.<init>(" + ')');
      }
   }

   @Override
   boolean isLooping() {
      this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
      return true;
   }

   /**
    * getDuration and getCurrentFrame return the same values as getWidth and getHeight.
    */
   @Override
   public int getDuration() {
      return -1755746771 * this.offsetX;
   }

   @Override
   public void release() {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.f(" + ')');
      }
   }

   @Override
   public int getCurrentFrame() {
      return this.offsetY * 141412597;
   }

   @Override
   public void advance() {
   }

   @Override
   boolean isDirty() {
      this.owner.bindBuffers(this.offsetX * -1755746771, 141412597 * this.offsetY, this.hovered == null?null:this.hovered.pixels, null == this.selected?null:this.selected.depth);
      return true;
   }

   // pops two strings and an int; pushes the first string if the int is 1, else the second
   static final void selectStringOperand(ScriptState frame, int guard) {
      try {
         // Lowers objectTop below both strings, reads them from the new top and the slot above it,
         // and then pops the int from intStack.
         frame.objectTop -= -246394754;
         String first = (String)frame.objectStack[frame.objectTop * 880789439];
         String second = (String)frame.objectStack[880789439 * frame.objectTop + 1];
         // Only exactly 1 selects the first string; 0, 2 or any other value selects the second.
         if(frame.intStack[(frame.stackTop -= -1447397981) * -2092276213] == 1) {
            // objectTop moves again before the write, and the chosen string goes into the slot
            // just below the new top; both branches write the same slot.
            frame.objectStack[880789439 * (frame.objectTop -= 123197377) - 1] = first;
         } else {
            frame.objectStack[880789439 * (frame.objectTop -= 123197377) - 1] = second;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afb.aam(" + ')');
      }
   }
}
