/*
 * NodeHashTable keeps LinkedNodes in a fixed number of buckets, each a circular doubly linked list
 * around a sentinel head, and picks a node's bucket by masking its long key. insert and add append
 * a node at its bucket's tail, unlinking it first from any list it is in. They never check for an
 * existing key, so several nodes may share one. findByKey or takeByKey starts a lookup and leaves
 * a cursor, and takeNext, takeCurrent and takeNextFromCursor continue through that same bucket for
 * further nodes with the key. The table never resizes, and the remaining methods count or copy out
 * nodes bucket by bucket or run static client routines.
 */
package unnamed;

public final class NodeHashTable {

   static GameFont sharedContext;
   // bucketCount and cursorKey are stored scaled by fixed multipliers and read back through their inverses
   int bucketCount;
   /**
    * Holds one sentinel head per bucket; a bucket is empty when its head's next is the head
    * itself.
    */
   LinkedNode[] buckets;
   /**
    * The next node to examine in the current lookup, or null when no lookup has run or the last
    * one reached the end of its bucket.
    */
   LinkedNode cursor;
   long cursorKey;

   /**
    * Fills out with every node in bucket order and returns how many were written. out must hold at
    * least size() entries, or the write throws ArrayIndexOutOfBoundsException. fillNodes,
    * gatherNodes and copyNodes walk the table the same way.
    */
   public int collectNodes(LinkedNode[] out) {
      int count = 0;

      for(int bucket = 0; bucket < 352807485 * this.bucketCount; ++bucket) {
         LinkedNode head = this.buckets[bucket];

         for(LinkedNode node = head.next; node != head; node = node.next) {
            out[count++] = node;
         }
      }

      return count;
   }

   public int countNodes(int guard) {
      try {
         int count = 0;

         for(int bucket = 0; bucket < this.bucketCount * 352807485; ++bucket) {
            if(guard != -1028647420) {
               throw new IllegalStateException();
            }

            LinkedNode head = this.buckets[bucket];

            for(LinkedNode node = head.next; node != head; node = node.next) {
               if(guard != -1028647420) {
                  throw new IllegalStateException();
               }

               ++count;
            }
         }

         return count;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.c(" + ')');
      }
   }

   /**
    * Resumes the lookup begun by findByKey or takeByKey, scanning from the cursor to the end of
    * that key's bucket.
    */
   public LinkedNode takeNextFromCursor(byte guard) {
      try {
         if(this.cursor == null) {
            if(guard == 12) {
               throw new IllegalStateException();
            }

            return null;
         } else {
            // Recomputes the bucket from the saved key so the loop knows which sentinel ends the
            // scan.
            LinkedNode head = this.buckets[(int)(this.cursorKey * -3488618089788317927L & (long)(352807485 * this.bucketCount - 1))];

            while(this.cursor != head) {
               if(guard == 12) {
                  throw new IllegalStateException();
               }

               // Both keys are decoded before comparing, so matching is on the caller's original
               // key.
               if(this.cursorKey * -3488618089788317927L == this.cursor.hashKey * -7065064438028054581L) {
                  LinkedNode found = this.cursor;
                  this.cursor = this.cursor.next;
                  return found;
               }

               this.cursor = this.cursor.next;
            }

            this.cursor = null;
            return null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.t(" + ')');
      }
   }

   public int fillNodes(LinkedNode[] out, int guard) {
      try {
         int count = 0;

         for(int bucket = 0; bucket < 352807485 * this.bucketCount; ++bucket) {
            if(guard == 1809453041) {
               while(true) {
                  ;
               }
            }

            LinkedNode head = this.buckets[bucket];

            for(LinkedNode node = head.next; node != head; node = node.next) {
               if(guard == 1809453041) {
                  throw new IllegalStateException();
               }

               out[count++] = node;
            }
         }

         return count;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.f(" + ')');
      }
   }

   public int gatherNodes(LinkedNode[] out) {
      int count = 0;

      for(int bucket = 0; bucket < 352807485 * this.bucketCount; ++bucket) {
         LinkedNode head = this.buckets[bucket];

         for(LinkedNode node = head.next; node != head; node = node.next) {
            out[count++] = node;
         }
      }

      return count;
   }

   /**
    * Example: with 8 buckets and key 21, 21 & 7 selects bucket 5, and the node goes just before
    * that bucket's head, which is the tail of the list.
    */
   public void insert(LinkedNode node, long key) {
      try {
         // A node still linked elsewhere is removed first so it never sits in two lists; a
         // non-null previous is taken to mean the node is linked.
         if(node.previous != null) {
            node.unlink(-1974024237);
         }

         // The mask spreads keys over every bucket only when the table size is a power of two.
         LinkedNode head = this.buckets[(int)(key & (long)(this.bucketCount * 352807485 - 1))];
         node.previous = head.previous;
         node.next = head;
         node.previous.next = node;
         node.next.previous = node;
         // Stores the key in scaled form; lookups multiply it back before comparing.
         node.hashKey = key * -4971978748439929373L;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.h(" + ')');
      }
   }

   /**
    * Returns the first node in the key's bucket whose key matches exactly, or null. After a hit
    * the cursor is left for takeNext; after a miss it is null.
    */
   public LinkedNode findByKey(long key) {
      this.cursorKey = key * -8913101616437621463L;
      LinkedNode head = this.buckets[(int)(key & (long)(352807485 * this.bucketCount - 1))];
      // The cursor itself walks the list, so after a hit it already points past the returned node.
      this.cursor = head.next;

      while(this.cursor != head) {
         if(this.cursor.hashKey * -7065064438028054581L == key) {
            LinkedNode found = this.cursor;
            this.cursor = this.cursor.next;
            return found;
         }

         this.cursor = this.cursor.next;
      }

      this.cursor = null;
      return null;
   }

   /**
    * Returns null at once when no lookup is active; otherwise it continues from the node after the
    * previous hit. Example: three nodes with key 7 in one bucket come back one per call after
    * findByKey(7), then null, and the cursor is cleared.
    */
   public LinkedNode takeNext() {
      if(this.cursor == null) {
         return null;
      } else {
         LinkedNode head = this.buckets[(int)(this.cursorKey * -3488618089788317927L & (long)(352807485 * this.bucketCount - 1))];

         while(this.cursor != head) {
            if(this.cursorKey * -3488618089788317927L == this.cursor.hashKey * -7065064438028054581L) {
               LinkedNode found = this.cursor;
               this.cursor = this.cursor.next;
               return found;
            }

            this.cursor = this.cursor.next;
         }

         this.cursor = null;
         return null;
      }
   }

   /**
    * Behaves like findByKey, with RuntimeException wrapped; the returned node stays linked in the
    * table.
    */
   public LinkedNode takeByKey(long key) {
      try {
         this.cursorKey = key * -8913101616437621463L;
         LinkedNode head = this.buckets[(int)(key & (long)(352807485 * this.bucketCount - 1))];
         this.cursor = head.next;

         while(this.cursor != head) {
            if(this.cursor.hashKey * -7065064438028054581L == key) {
               LinkedNode found = this.cursor;
               this.cursor = this.cursor.next;
               return found;
            }

            this.cursor = this.cursor.next;
         }

         this.cursor = null;
         return null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.v(" + ')');
      }
   }

   /**
    * Same scan as takeNext; either may be called to continue a lookup.
    */
   public LinkedNode takeCurrent() {
      if(this.cursor == null) {
         return null;
      } else {
         LinkedNode head = this.buckets[(int)(this.cursorKey * -3488618089788317927L & (long)(352807485 * this.bucketCount - 1))];

         while(this.cursor != head) {
            if(this.cursorKey * -3488618089788317927L == this.cursor.hashKey * -7065064438028054581L) {
               LinkedNode found = this.cursor;
               this.cursor = this.cursor.next;
               return found;
            }

            this.cursor = this.cursor.next;
         }

         this.cursor = null;
         return null;
      }
   }

   /**
    * size is both the bucket count and the base of the key mask. Each head starts linked to
    * itself, so every bucket begins empty. With size 0 the mask is -1, so insert and lookups index
    * outside the empty array and throw.
    */
   public NodeHashTable(int size) {
      try {
         this.bucketCount = -1335952107 * size;
         this.buckets = new LinkedNode[size];

         for(int bucket = 0; bucket < size; ++bucket) {
            LinkedNode head = this.buckets[bucket] = new LinkedNode();
            head.next = head;
            head.previous = head;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.<init>(" + ')');
      }
   }

   public int copyNodes(LinkedNode[] out) {
      int count = 0;

      for(int bucket = 0; bucket < 352807485 * this.bucketCount; ++bucket) {
         LinkedNode head = this.buckets[bucket];

         for(LinkedNode node = head.next; node != head; node = node.next) {
            out[count++] = node;
         }
      }

      return count;
   }

   /**
    * size and count both walk every bucket and node, so their cost grows with buckets plus nodes
    * rather than being constant.
    */
   public int size() {
      int count = 0;

      for(int bucket = 0; bucket < this.bucketCount * 352807485; ++bucket) {
         LinkedNode head = this.buckets[bucket];

         for(LinkedNode node = head.next; node != head; node = node.next) {
            ++count;
         }
      }

      return count;
   }

   public int count() {
      int count = 0;

      for(int bucket = 0; bucket < this.bucketCount * 352807485; ++bucket) {
         LinkedNode head = this.buckets[bucket];

         for(LinkedNode node = head.next; node != head; node = node.next) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Does the same as insert, without error wrapping.
    */
   public void add(LinkedNode node, long key) {
      if(node.previous != null) {
         node.unlink(-1107005752);
      }

      LinkedNode head = this.buckets[(int)(key & (long)(this.bucketCount * 352807485 - 1))];
      node.previous = head.previous;
      node.next = head;
      node.previous.next = node;
      node.next.previous = node;
      node.hashKey = key * -4971978748439929373L;
   }

   /**
    * Pushes the decoded client.scriptValue onto the script int stack.
    */
   static final void pushClientValue(ScriptState state, short guard) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.scriptValue * 1479879749;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.um(" + ')');
      }
   }

   /**
    * Applies a fixed value to each listed option through handleInput, in this order. Options named
    * for presets or the top tier get 0, the detail levels 2, tierLevel 3 and most others 1.
    */
   public static void setupWidgets(int guard) {
      try {
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, -1199490887);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, 440416984);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, -1374795016);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, 1643296792);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, 1442360880);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, -642215540);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, 1311789883);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 1, -214298606);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 1, -715541251);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, 787510325);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, -1109667855);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, 1854677060);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, 1030488764);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 35214175);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 1, 644704186);
         // The bank option takes the decoded index of ViewMode.DEFAULT rather than a literal.
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index, -1080326779);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 1849833364);
         // The shared 3D buffer is deactivated only when it exists, is ready and is active. This
         // happens before modelDetail is set and actor models are reset.
         if(Widget3D.sharedBuffer != null) {
            if(guard <= 700548266) {
               throw new IllegalStateException();
            }

            if(Widget3D.sharedBuffer.isReady()) {
               if(guard <= 700548266) {
                  while(true) {
                     ;
                  }
               }

               if(Widget3D.sharedBuffer.isActive()) {
                  if(guard <= 700548266) {
                     while(true) {
                        ;
                     }
                  }

                  Widget3D.sharedBuffer.deactivate();
               }
            }
         }

         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, 2118677670);
         Graphics.resetActorModels((short)-3441);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 1, 755418310);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 3, -569576777);
         // After all options are applied, these steps refresh client flags, save the client log
         // and set client.settingsDirty, so later code sees the changed settings.
         MapState.refreshClientFlags(1492811572);
         StringUtil.saveClientLog(15675310);
         client.settingsDirty = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "td.z(" + ')');
      }
   }

}
