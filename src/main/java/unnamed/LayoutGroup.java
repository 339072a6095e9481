/*
 * Builds drawable children and two name-keyed entry tables from one container, then sends
 * value-setting calls to whichever child is currently active. The constructor fills the shape and
 * mesh tables through the abstract createEntry and makes one child per container group through
 * createChild. Lookups later go through those tables or scan the children array. Every setter
 * scales activeIndex by the same constant and forwards to that child, so writes reach one child at
 * a time. Most methods come in pairs: one takes an extra int, byte or short argument and rethrows
 * RuntimeExceptions through ErrorWrapper.wrap. The static methods read operands from a ScriptState
 * integer stack to update widgets or draw name tags.
 */
package unnamed;

/**
 * Subclasses supply the entry and child factories and the lifecycle hooks. The factories run from
 * this class's constructor, before the subclass's field initialisers and constructor body, so they
 * must not rely on subclass state.
 */
public abstract class LayoutGroup {

   /**
    * Holds a scaled value. Every read multiplies it by 1744027855 to get a children index, and the
    * constructor seeds it with -1338590767. Code that writes this field must keep that pairing, or
    * every forwarding setter reaches the wrong child.
    */
   protected int activeIndex;
   /**
    * Set once from the container's title. getName, getLabel and the checked getName all return it
    * unchanged.
    */
   String name;
   /**
    * Shape entries stored at their array position under their title. The table is sized to exactly
    * the shape count.
    */
   NamedSlotTable shapeTable;
   /**
    * One hasher shared by the shape and mesh tables of every instance.
    */
   static final StringHasher HASHER;
   /**
    * Stores the shape array length multiplied by -1409059937. Every read multiplies by 806414431,
    * including the constructor's loop bound and table size.
    */
   int shapeCount;
   /**
    * Holds one child per container group, in group order. These positions are the indices used by
    * getChild, indexOf and the scaled activeIndex.
    */
   Drawable2[] children;
   /**
    * Mesh entries, built the same way as shapeTable but from the container's meshes.
    */
   NamedSlotTable meshTable;
   /**
    * Stores the mesh array length multiplied by -829598933. Every read multiplies by -1922641021.
    */
   int meshCount;
   public static Sprite cacheSlot;


   public abstract void bind();

   /**
    * Forwards to the active child with no range check. If activeIndex resolves outside children,
    * the ArrayIndexOutOfBoundsException reaches the caller unwrapped.
    */
   public final void setMatrixAt(int slot, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].setMatrixAt(slot, matrix);
   }

   public abstract void unbind();

   /**
    * The check argument is never read. Returning a field cannot throw, so the catch never runs.
    */
   public String getName(int check) {
      try {
         return this.name;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.c(" + ')');
      }
   }

   /**
    * A missing name becomes EntryNotFoundException rather than a null result. The mesh lookups
    * instead pass findByName's result straight through.
    */
   public Context2 findShape(String key) throws EntryNotFoundException {
      Context2 entry = this.shapeTable.findByName(key, 628559697);
      if(null == entry) {
         throw new EntryNotFoundException(key);
      } else {
         return entry;
      }
   }

   /**
    * Reads with the same multiplier the constructor uses for the mesh loop bound. With an empty
    * mesh array this is the value of 0 scaled, the same 0 the loop bound saw.
    */
   public int getMeshCount() {
      return this.meshCount * -1922641021;
   }

   public Drawable2 findChild(String childName, int check) throws ChildNotFoundException {
      try {
         // Linear scan in array order, so the earliest child with a matching text wins.
         Drawable2[] list = this.children;

         for(int index = 0; index < list.length; ++index) {
            if(check == 1637937034) {
               throw new IllegalStateException();
            }

            Drawable2 child = list[index];
            String text = child.getText(-331644696);
            // Children whose text is null are skipped, so a null childName never matches and ends
            // in ChildNotFoundException.
            if(null != text) {
               if(check == 1637937034) {
                  while(true) {
                  }
               }

               // Only the first matching child is considered. If it is disabled, the search stops
               // with ChildNotFoundException even when a later child with the same text is
               // enabled.
               if(text.equals(childName)) {
                  if(!child.isEnabled()) {
                     throw new ChildNotFoundException(childName);
                  }

                  return child;
               }
            }
         }

         throw new ChildNotFoundException(childName);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.a(" + ')');
      }
   }

   /**
    * Returns the number of children, like getChildCount. Nothing about alpha is read or changed.
    */
   public final int setAlpha(int check) {
      try {
         return this.children.length;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.l(" + ')');
      }
   }

   /**
    * The index is used as given, not scaled like activeIndex. An out-of-range index throws
    * ArrayIndexOutOfBoundsException, which is rethrown through ErrorWrapper.wrap.
    */
   public final Drawable2 getChild(int index, int check) {
      try {
         return this.children[index];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.z(" + ')');
      }
   }

   /**
    * Compares by reference, so a distinct but equal Drawable2 gives -1. A child that appears twice
    * reports its first position.
    */
   public int indexOf(Drawable2 child, int check) {
      try {
         for(int index = 0; index < this.children.length; ++index) {
            if(child == this.children[index]) {
               return index;
            }
         }

         return -1;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.b(" + ')');
      }
   }

   public Context2 findShape(String key, byte check) throws EntryNotFoundException {
      try {
         Context2 entry = this.shapeTable.findByName(key, 1840253427);
         if(null == entry) {
            if(check <= 11) {
               while(true) {
               }
            }

            throw new EntryNotFoundException(key);
         } else {
            return entry;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.aa(" + ')');
      }
   }

   /**
    * Same lookup and null handling as findShape. Only the second argument passed to findByName
    * differs.
    */
   public Context2 getShape(String key) throws EntryNotFoundException {
      Context2 entry = this.shapeTable.findByName(key, 1242465621);
      if(null == entry) {
         throw new EntryNotFoundException(key);
      } else {
         return entry;
      }
   }

   /**
    * Guards the negative case: if the scaled activeIndex is -1, this returns null. The setters
    * have no such guard and would throw.
    */
   public final Drawable2 getText(int check) {
      try {
         return this.activeIndex * 1744027855 >= 0?this.children[this.activeIndex * 1744027855]:null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.u(" + ')');
      }
   }

   /**
    * Same result as getActiveIndex(), currentIndex(), selectedIndex() and getCount(). All of them
    * return the scaled child position.
    */
   public final int getActiveIndex(int check) {
      try {
         return 1744027855 * this.activeIndex;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.m(" + ')');
      }
   }

   /**
    * Called from the constructor once per shape definition and once per mesh definition, in array
    * order. Its result becomes the table value stored under the definition's title.
    */
   abstract Context2 createEntry(ConfigDefinition definition);

   public final void setFloat(Context2 entry, float value, byte check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloat(entry, value);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.d(" + ')');
      }
   }

   public final int getActiveIndex() {
      return 1744027855 * this.activeIndex;
   }

   public final void setFloat3(Context2 entry, float x, float y, float z, short check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloat3(entry, x, y, z);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.e(" + ')');
      }
   }

   /**
    * Sends the vector's three components separately. A null vector throws NullPointerException
    * while the arguments are evaluated.
    */
   public final void setVector3At(int slot, Vector3 vector) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, vector.posX, vector.posY, vector.posZ);
   }

   public final void setFloat(Context2 entry, float value) {
      this.children[1744027855 * this.activeIndex].setFloat(entry, value);
   }

   /**
    * Same first-match rule as the checked findChild, but exceptions are not wrapped.
    */
   public Drawable2 findChild(String childName) throws ChildNotFoundException {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         String text = child.getText(221188126);
         if(null != text && text.equals(childName)) {
            if(!child.isEnabled()) {
               throw new ChildNotFoundException(childName);
            }

            return child;
         }
      }

      throw new ChildNotFoundException(childName);
   }

   /**
    * Passes values.length as the count, so the whole array is sent and a null array throws.
    * setFloatArrayAt sends only part of an array.
    */
   public final void setFloatArray(Context2 entry, float[] values, byte check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloatArray(entry, values, values.length);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.x(" + ')');
      }
   }

   // Unpacks an ARGB colour into normalised red, green, blue and alpha components.
   public final void setColor(Context2 entry, int color, int check) {
      try {
         // Each channel is masked with 255 after shifting, so a sign-extended alpha still yields 0
         // to 255. For example, alpha 128 with red 255 gives (1.0, 0.0, 0.0, about 0.502).
         this.setFloat4(entry, (float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(color >> 24 & 255) / 255.0F, -1633441225);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.s(" + ')');
      }
   }

   /**
    * Identical to findChild(String): the first match by text is returned, and a disabled first
    * match throws.
    */
   public Drawable2 getChild(String childName) throws ChildNotFoundException {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         String text = child.getText(1360870348);
         if(null != text && text.equals(childName)) {
            if(!child.isEnabled()) {
               throw new ChildNotFoundException(childName);
            }

            return child;
         }
      }

      throw new ChildNotFoundException(childName);
   }

   /**
    * setMatrix and putMatrix forward to two different child methods, so they are not
    * interchangeable despite matching signatures.
    */
   public final void setMatrix(Context2 entry, Matrix4 matrix, int check) {
      try {
         this.children[1744027855 * this.activeIndex].setMatrix(entry, matrix);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.k(" + ')');
      }
   }

   public final void setFloatArray(Context2 entry, float[] values) {
      this.children[1744027855 * this.activeIndex].setFloatArray(entry, values, values.length);
   }

   public abstract boolean isReady();

   /**
    * The index is used raw. getChildAt and childAt behave the same way.
    */
   public final Drawable2 getChild(int index) {
      return this.children[index];
   }

   public final void setVector3At(int slot, Vector3 vector, short check) {
      try {
         this.children[this.activeIndex * 1744027855].setFloat3At(slot, vector.posX, vector.posY, vector.posZ);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ax(" + ')');
      }
   }

   /**
    * count is forwarded unchanged and is not compared with values.length here.
    */
   public final void setFloatArrayAt(int slot, float[] values, int count, int check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloatArrayAt(slot, values, count);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.aq(" + ')');
      }
   }

   public final void putFloat(Context2 entry, float value) {
      this.children[1744027855 * this.activeIndex].setFloat(entry, value);
   }

   /**
    * putMatrixAt, setMatrixAt and storeMatrixAt each call the child method of the same name.
    * Choose the one whose child behaviour you need.
    */
   public final void putMatrixAt(int slot, Matrix4 matrix, int check) {
      try {
         this.children[this.activeIndex * 1744027855].putMatrixAt(slot, matrix);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ap(" + ')');
      }
   }

   public final void setMatrixAt(int slot, Matrix4 matrix, int check) {
      try {
         this.children[this.activeIndex * 1744027855].setMatrixAt(slot, matrix);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.au(" + ')');
      }
   }

   /**
    * Despite its name, this returns the scaled active child index, not a count.
    */
   public final int getCount() {
      return 1744027855 * this.activeIndex;
   }

   public final void storeMatrixAt(int slot, Matrix4 matrix, int check) {
      try {
         this.children[this.activeIndex * 1744027855].storeMatrixAt(slot, matrix);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.aj(" + ')');
      }
   }

   /**
    * Sends the three components of vector to the active child's setFloat3 for this entry.
    */
   public final void setVector3(Context2 entry, Vector3 vector, int check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloat3(entry, vector.posX, vector.posY, vector.posZ);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.i(" + ')');
      }
   }

   /**
    * Looks up by slot position rather than by name.
    */
   public Context2 getMeshAt(int index, int check) {
      try {
         return this.meshTable.getAt(index, -530784231);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ak(" + ')');
      }
   }

   /**
    * Has no null check: the caller gets findByName's result directly, while the shape lookups turn
    * a null result into EntryNotFoundException.
    */
   public Context2 findMesh(String key, int check) {
      try {
         return this.meshTable.findByName(key, 715156843);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.an(" + ')');
      }
   }

   abstract Drawable2 buildChild(InterfaceOwner owner, ScriptBlock block);

   /**
    * Looks up a shape by its position in the container's shape array.
    */
   public Context2 getShapeAt(int index, byte check) {
      try {
         return this.shapeTable.getAt(index, 844561040);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.at(" + ')');
      }
   }

   void sync() {
      try {
         ;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ac(" + ')');
      }
   }

   public abstract void begin();

   /**
    * Same behaviour as findShape, getShape, lookupShape and shapeByName. Only the second argument
    * given to findByName differs.
    */
   public Context2 requireShape(String key) throws EntryNotFoundException {
      Context2 entry = this.shapeTable.findByName(key, 569123799);
      if(null == entry) {
         throw new EntryNotFoundException(key);
      } else {
         return entry;
      }
   }

   /**
    * Forwards to the child's putMatrix; loadMatrix and the unchecked putMatrix do the same.
    */
   public final void putMatrix(Context2 entry, Matrix4 matrix, int check) {
      try {
         this.children[this.activeIndex * 1744027855].putMatrix(entry, matrix);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.r(" + ')');
      }
   }

   public abstract void end();

   /**
    * Checked twin of getMeshCount(); the byte argument is not read.
    */
   public int getMeshCount(byte check) {
      try {
         return this.meshCount * -1922641021;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ad(" + ')');
      }
   }

   public abstract void apply();

   public abstract void reset();

   public abstract void flush();

   public Context2 lookupShape(String key) throws EntryNotFoundException {
      Context2 entry = this.shapeTable.findByName(key, 2111998234);
      if(null == entry) {
         throw new EntryNotFoundException(key);
      } else {
         return entry;
      }
   }

   public abstract boolean isLoaded();

   /**
    * getName and getLabel both return the container title captured at construction.
    */
   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.name;
   }

   public Context2 getShapeAt(int index) {
      return this.shapeTable.getAt(index, 1589133421);
   }

   abstract Drawable2 makeChild(InterfaceOwner owner, ScriptBlock block);

   /**
    * Returns the shape count, read with the same multiplier as getShapeCount.
    */
   public int getCount2() {
      return 806414431 * this.shapeCount;
   }

   /**
    * Another copy of the first-match child search. A disabled first match throws rather than
    * moving on.
    */
   public Drawable2 lookupChild(String childName) throws ChildNotFoundException {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         String text = child.getText(1286953085);
         if(null != text && text.equals(childName)) {
            if(!child.isEnabled()) {
               throw new ChildNotFoundException(childName);
            }

            return child;
         }
      }

      throw new ChildNotFoundException(childName);
   }

   public abstract void commit();

   public Context2 shapeByName(String key) throws EntryNotFoundException {
      Context2 entry = this.shapeTable.findByName(key, 1984532701);
      if(null == entry) {
         throw new EntryNotFoundException(key);
      } else {
         return entry;
      }
   }

   LayoutGroup(InterfaceOwner owner, OuterContainer container) {
      try {
         // Seeds activeIndex. Whatever child this resolves to receives setter calls until the
         // field is changed.
         this.activeIndex = -1338590767;
         this.name = container.title;
         // Stores the length scaled. The table size and loop bound below read it back through
         // 806414431.
         this.shapeCount = -1409059937 * container.shapes.length;
         this.shapeTable = new NamedSlotTable(806414431 * this.shapeCount, HASHER);

         int index;
         for(index = 0; index < this.shapeCount * 806414431; ++index) {
            // Each shape is added at its array position under its title, with a value from
            // createEntry. Shapes and meshes share that one factory.
            this.shapeTable.addNamedChecked(index, container.shapes[index].title, this.createEntry(container.shapes[index]), (byte)97);
         }

         this.meshCount = -829598933 * container.meshes.length;
         // The mesh table is sized from the scaled mesh count, read back through -1922641021.
         this.meshTable = new NamedSlotTable(this.meshCount * -1922641021, HASHER);

         for(index = 0; index < this.meshCount * -1922641021; ++index) {
            this.meshTable.addNamedChecked(index, container.meshes[index].title, this.createEntry(container.meshes[index]), (byte)105);
         }

         // The children array exists only after both tables are full. createChild runs while the
         // array is partly filled, and slots at and after the current index are still null, so it
         // must not scan children.
         this.children = new Drawable2[container.groups.length];

         for(index = 0; index < container.groups.length; ++index) {
            this.children[index] = this.createChild(owner, container.groups[index]);
         }

      } catch (RuntimeException ex) {
         // Any RuntimeException from the container, the tables or the factories, such as a null
         // container array, leaves through ErrorWrapper.wrap.
         throw ErrorWrapper.wrap(ex, "eu.<init>(" + ')');
      }
   }

   /**
    * Raw index access with no wrapping, the same as getChild(int) and childAt.
    */
   public final Drawable2 getChildAt(int index) {
      return this.children[index];
   }

   public final Drawable2 childAt(int index) {
      return this.children[index];
   }

   public Drawable2 firstEnabled(int check) {
      try {
         Drawable2[] list = this.children;

         for(int index = 0; index < list.length; ++index) {
            if(check != 1788473898) {
               throw new IllegalStateException();
            }

            Drawable2 child = list[index];
            if(child.isEnabled()) {
               if(check != 1788473898) {
                  while(true) {
                  }
               }

               return child;
            }
         }

         return null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.q(" + ')');
      }
   }

   public abstract boolean accepts(Drawable2 child);

   public int indexOf(Drawable2 child) {
      for(int index = 0; index < this.children.length; ++index) {
         if(child == this.children[index]) {
            return index;
         }
      }

      return -1;
   }

   /**
    * Returns null instead of throwing when there are no children or none is enabled. The name
    * searches throw in that case.
    */
   public Drawable2 firstEnabled() {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         if(child.isEnabled()) {
            return child;
         }
      }

      return null;
   }

   /**
    * Same scan as firstEnabled and getFirstEnabled: the earliest enabled child, or null.
    */
   public Drawable2 firstEnabledChild() {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         if(child.isEnabled()) {
            return child;
         }
      }

      return null;
   }

   public Drawable2 getFirstEnabled() {
      Drawable2[] list = this.children;

      for(int index = 0; index < list.length; ++index) {
         Drawable2 child = list[index];
         if(child.isEnabled()) {
            return child;
         }
      }

      return null;
   }

   public abstract boolean supports(Drawable2 child);

   public final int currentIndex() {
      return 1744027855 * this.activeIndex;
   }

   /**
    * Sends the quaternion's x, y, z and w, in that order, as one four-float value.
    */
   public final void setFloatBox(Context2 entry, Quaternion box, int check) {
      try {
         this.children[this.activeIndex * 1744027855].setFloat4(entry, box.x, box.y, box.z, box.w);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.j(" + ')');
      }
   }

   public final int selectedIndex() {
      return 1744027855 * this.activeIndex;
   }

   public final void setFloat4At(int slot, float x, float y, float z, float w, int check) {
      try {
         this.children[1744027855 * this.activeIndex].setFloat4At(slot, x, y, z, w);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.af(" + ')');
      }
   }

   abstract Context2 buildEntry(ConfigDefinition definition);

   public final void setFloat4(Context2 entry, float x, float y, float z, float w, int check) {
      try {
         this.children[this.activeIndex * 1744027855].setFloat4(entry, x, y, z, w);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.g(" + ')');
      }
   }

   /**
    * The int value and the SlotRef are forwarded together to the child's setSlotRef. putSlotRef
    * does the same without wrapping.
    */
   public final void setSlotRef(Context2 entry, int value, SlotRef ref, int check) {
      try {
         this.children[this.activeIndex * 1744027855].setSlotRef(entry, value, ref);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.o(" + ')');
      }
   }

   public final void setFloat4(Context2 entry, float x, float y, float z, float w) {
      this.children[this.activeIndex * 1744027855].setFloat4(entry, x, y, z, w);
   }

   public final void setFloatBox(Context2 entry, Quaternion box) {
      this.children[this.activeIndex * 1744027855].setFloat4(entry, box.x, box.y, box.z, box.w);
   }

   /**
    * Same as the unchecked setFloatArray: the whole array goes, and its length is the count.
    */
   public final void putFloatArray(Context2 entry, float[] values) {
      this.children[1744027855 * this.activeIndex].setFloatArray(entry, values, values.length);
   }

   public final void setSlotRefAt(int slot, int value, SlotRef ref, int check) {
      try {
         this.children[1744027855 * this.activeIndex].setSlotRefAt(slot, value, ref);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.ae(" + ')');
      }
   }

   public final void setColor(Context2 entry, int color) {
      int red = color >> 16 & 255;
      int green = color >> 8 & 255;
      int blue = color & 255;
      int alpha = color >> 24 & 255;
      float redValue = (float)red / 255.0F;
      float greenValue = (float)green / 255.0F;
      float blueValue = (float)blue / 255.0F;
      float alphaValue = (float)alpha / 255.0F;
      // Calls the checked setFloat4 overload, so a failure in the child is rethrown through
      // ErrorWrapper.wrap even though this overload takes no check argument.
      this.setFloat4(entry, redValue, greenValue, blueValue, alphaValue, -1633441225);
   }

   public final void putMatrix(Context2 entry, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].putMatrix(entry, matrix);
   }

   /**
    * Despite its name, this forwards to the child's putMatrix, not setMatrix.
    */
   public final void loadMatrix(Context2 entry, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].putMatrix(entry, matrix);
   }

   public final void setMatrix(Context2 entry, Matrix4 matrix) {
      this.children[1744027855 * this.activeIndex].setMatrix(entry, matrix);
   }

   abstract Drawable2 createChild(InterfaceOwner owner, ScriptBlock block);

   public final void setSlotRef(Context2 entry, int value, SlotRef ref) {
      this.children[this.activeIndex * 1744027855].setSlotRef(entry, value, ref);
   }

   public final void putSlotRef(Context2 entry, int value, SlotRef ref) {
      this.children[this.activeIndex * 1744027855].setSlotRef(entry, value, ref);
   }

   /**
    * setFloat3At and putFloat3At are the same call and share their slot numbering with the Vector3
    * variants.
    */
   public final void setFloat3At(int slot, float x, float y, float z) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, x, y, z);
   }

   public final void putFloat3At(int slot, float x, float y, float z) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, x, y, z);
   }

   /**
    * setFloat4At, putFloat4At and storeFloat4At all reach the same child method.
    */
   public final void setFloat4At(int slot, float x, float y, float z, float w) {
      this.children[1744027855 * this.activeIndex].setFloat4At(slot, x, y, z, w);
   }

   public final void putFloat4At(int slot, float x, float y, float z, float w) {
      this.children[1744027855 * this.activeIndex].setFloat4At(slot, x, y, z, w);
   }

   public final void storeFloat4At(int slot, float x, float y, float z, float w) {
      this.children[1744027855 * this.activeIndex].setFloat4At(slot, x, y, z, w);
   }

   /**
    * putVector3At, storeVector3At, writeVector3At and setVector3At all unpack the vector into
    * setFloat3At.
    */
   public final void putVector3At(int slot, Vector3 vector) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, vector.posX, vector.posY, vector.posZ);
   }

   public final void storeVector3At(int slot, Vector3 vector) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, vector.posX, vector.posY, vector.posZ);
   }

   /**
    * Reference comparison, like both indexOf overloads; the result is -1 when absent.
    */
   public int indexOfChild(Drawable2 child) {
      for(int index = 0; index < this.children.length; ++index) {
         if(child == this.children[index]) {
            return index;
         }
      }

      return -1;
   }

   public final void setFloat3At(int slot, float x, float y, float z, byte check) {
      try {
         this.children[this.activeIndex * 1744027855].setFloat3At(slot, x, y, z);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.p(" + ')');
      }
   }

   /**
    * Unchecked twin of the wrapped setFloatArrayAt; putFloatArrayAt is identical.
    */
   public final void setFloatArrayAt(int slot, float[] values, int count) {
      this.children[1744027855 * this.activeIndex].setFloatArrayAt(slot, values, count);
   }

   public final void putFloatArrayAt(int slot, float[] values, int count) {
      this.children[1744027855 * this.activeIndex].setFloatArrayAt(slot, values, count);
   }

   public abstract void prepare();

   /**
    * storeMatrixAt, writeMatrixAt and copyMatrixAt all reach the child's storeMatrixAt.
    */
   public final void storeMatrixAt(int slot, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].storeMatrixAt(slot, matrix);
   }

   public final int getChildCount() {
      return this.children.length;
   }

   public final void putMatrixAt(int slot, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].putMatrixAt(slot, matrix);
   }

   public abstract void release();

   /**
    * setSlotRefAt and putSlotRefAt both forward the slot, value and SlotRef unchanged.
    */
   public final void setSlotRefAt(int slot, int value, SlotRef ref) {
      this.children[1744027855 * this.activeIndex].setSlotRefAt(slot, value, ref);
   }

   public final void putSlotRefAt(int slot, int value, SlotRef ref) {
      this.children[1744027855 * this.activeIndex].setSlotRefAt(slot, value, ref);
   }

   public final void writeMatrixAt(int slot, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].storeMatrixAt(slot, matrix);
   }

   /**
    * Forwards to the child's setMatrix, matching setMatrix(entry, matrix).
    */
   public final void applyMatrix(Context2 entry, Matrix4 matrix) {
      this.children[1744027855 * this.activeIndex].setMatrix(entry, matrix);
   }

   public int getShapeCount(int check) {
      try {
         return 806414431 * this.shapeCount;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.az(" + ')');
      }
   }

   /**
    * The only two-float setter; it exists only in the wrapped form.
    */
   public final void setFloat2(Context2 entry, float x, float y, byte check) {
      try {
         this.children[this.activeIndex * 1744027855].setFloat2(entry, x, y);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.w(" + ')');
      }
   }

   public final int countChildren() {
      return this.children.length;
   }

   public final void copyMatrixAt(int slot, Matrix4 matrix) {
      this.children[this.activeIndex * 1744027855].storeMatrixAt(slot, matrix);
   }

   /**
    * The mesh lookups by index or name return the table result unchecked, so callers must handle a
    * missing entry themselves.
    */
   public Context2 getMeshAt(int index) {
      return this.meshTable.getAt(index, 824371409);
   }

   public Context2 findMesh(String key) {
      return this.meshTable.findByName(key, 547190887);
   }

   public Context2 getMesh(String key) {
      return this.meshTable.findByName(key, 1778117187);
   }

   public Context2 meshByName(String key) {
      return this.meshTable.findByName(key, 1778228962);
   }

   public Context2 lookupMesh(String key) {
      return this.meshTable.findByName(key, 909902583);
   }

   public abstract boolean isSupported();

   public int getShapeCount() {
      return 806414431 * this.shapeCount;
   }

   public final void writeVector3At(int slot, Vector3 vector) {
      this.children[this.activeIndex * 1744027855].setFloat3At(slot, vector.posX, vector.posY, vector.posZ);
   }

   /**
    * shapeAt, fetchShape, shapeByIndex and both getShapeAt overloads all index the shape table by
    * position.
    */
   public Context2 shapeAt(int index) {
      return this.shapeTable.getAt(index, 149791113);
   }

   public Context2 fetchShape(int index) {
      return this.shapeTable.getAt(index, 1133507339);
   }

   public Context2 shapeByIndex(int index) {
      return this.shapeTable.getAt(index, 1645881420);
   }

   void refresh() {
   }

   // Maps an x coordinate through a rotation inside an 8-wide area; bit 0 of flags swaps width and length.
   public static int rotateX(int x, int y, int rotation, int width, int length, int flags, int check) {
      try {
         // The swap happens before the rotation is chosen, so rotations 2 and 3 use the dimensions
         // after flag bit 0 has been applied.
         if((flags & 1) == 1) {
            int swap = width;
            width = length;
            length = swap;
         }

         // Only the low two bits count: rotation 5 acts like 1, and -1 acts like 3.
         int turn = rotation & 3;
         if(0 == turn) {
            if(check == -1447397981) {
               throw new IllegalStateException();
            }

            return x;
         }

         // A quarter turn returns y unchanged; no size adjustment applies.
         if(turn == 1) {
            if(check == -1447397981) {
               while(true) {
               }
            }

            return y;
         }

         if(2 == turn) {
            if(check == -1447397981) {
               throw new IllegalStateException();
            }

            // Example: x = 3 and width = 2 give 7 - 3 - 1 = 3. With width 1 the result is just 7 -
            // x.
            return 7 - x - (width - 1);
         }

         // Rotation 3 mirrors y against length the same way: y = 0 and length = 3 give 7 - 0 - 2 =
         // 5.
         return 7 - y - (length - 1);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.h(" + ')');
      }
   }

   static final void handleWidgetOp(ScriptState state, int check) {
      try {
         // stackTop is changed before the read, and the value taken is the one at the new scaled
         // position. setScriptValue then makes the same kind of change to take its own operand.
         int widgetId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // The bits above 16 of the id pick the spriteCache entry passed as context. The full id
         // goes to OperandDecoder.lookupEntity to find the widget.
         LayoutGroup.setScriptValue(OperandDecoder.lookupEntity(widgetId, (byte)1), Globals.spriteCache[widgetId >> 16], state, 1232439379);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.dp(" + ')');
      }
   }

   static final void setScriptValue(Context widget, ScriptEntryList context, ScriptState state, int check) {
      try {
         // Takes the next stack value, multiplies it by -414653193 and stores it in
         // widget.mapSizeX. The context argument is not read.
         widget.mapSizeX = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -414653193;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.im(" + ')');
      }
   }

   static final void handleTargetOp(ScriptState state, int check) {
      try {
         Location chosen;
         // secondaryQueue is used only when state.ready is set; otherwise primaryQueue is
         // used.
         if(state.ready) {
            if(check <= -1884848248) {
               while(true) {
               }
            }

            chosen = state.secondaryQueue;
         } else {
            chosen = state.primaryQueue;
         }

         // The chosen Location supplies both the widget, from currentEntry, and the context, from
         // owner, for setScriptValue.
         Location target = chosen;
         LayoutGroup.setScriptValue(target.currentEntry, target.owner, state, -1984584131);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.nj(" + ')');
      }
   }

   // Pops a group id and widget index, then pushes the widget's value or 0 when the group is missing.
   static final void pushWidgetValue(ScriptState state, int check) {
      try {
         // One change moves stackTop to the first of two operands: the group id is at the scaled
         // position and the widget index in the slot after it.
         state.stackTop -= 1400171334;
         int groupId = state.intStack[state.stackTop * -2092276213];
         int widgetIndex = state.intStack[state.stackTop * -2092276213 + 1];
         // A missing group yields 0. For a present group, a widgetIndex outside originalArray
         // throws, and the exception is rethrown through ErrorWrapper.wrap.
         if(Globals.spriteCache[groupId] == null) {
            if(check == -1602284906) {
               throw new IllegalStateException();
            }

            // The result is written one slot below the newly adjusted scaled stackTop, so it
            // replaces the operands that were read.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
         } else {
            // The pushed value is the widget's clickFlags multiplied by 925448073.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Globals.spriteCache[groupId].originalArray[widgetIndex].clickFlags * 925448073;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.amf(" + ')');
      }
   }

   static void processNodes(Graphics scene, LinkedQueue nodes, int x, int y, byte check) {
      try {
         // Draining runs first, so it happens even on calls that return early because the world is
         // hidden.
         ScriptAction.sharedLoader.drain((byte)0);
         // While the map elements are hidden, no node is examined at all.
         if(Viewport.hideWorld) {
            if(check != 0) {
               throw new IllegalStateException();
            }

            return;
         }

         // Walks the queue with its own cursor, from firstNodeOrNull and then nextFromCursorCheck.
         // Each node is cast to ConfigHolder, so another node type throws ClassCastException,
         // which is wrapped below.
         for(ConfigHolder node = (ConfigHolder)nodes.firstNodeOrNull(2131387596); null != node; node = (ConfigHolder)nodes.nextFromCursorCheck(-1480309668)) {
            if(check != 0) {
               while(true) {
               }
            }

            // The definition is fetched or loaded using the node's mode multiplied by 1373073881.
            ObjectDefinition2 entry = Viewport.npcDefs.getOrLoadOp(node.mode * 1373073881, -1790290237);
            if(!Viewport.isDisplayableOp(entry, (byte)21)) {
               if(check != 0) {
                  while(true) {
                  }
               }
            } else if(Viewport.isUsableOpAt(scene, node, entry, x, y, (byte)4)) {
               Viewport.drawNameTag(scene, node, entry, (short)-2839);
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "eu.bk(" + ')');
      }
   }

   static {
      // Runs once when the class loads, before any constructor builds a table with the hasher.
      HASHER = new NameHasher();
   }
}
