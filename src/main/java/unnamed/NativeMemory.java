/*
 * Owns one jaclib NativeHeap of the requested size; all four release methods just call the heap's
 * f().
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeMemory extends StringUtil {
   NativeHeap heap;

   NativeMemory(int size) {
      this.heap = new NativeHeap(size);
   }

   void disposeHeap() {
      this.heap.f();
   }

   void clearHeap() {
      this.heap.f();
   }

   void freeHeap() {
      this.heap.f();
   }

   void closeHeap() {
      this.heap.f();
   }
}
