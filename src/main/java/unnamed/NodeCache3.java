/*
 * Implements a cache keyed by long values in which each entry has a weight and the total weight is
 * bounded. A HashTable finds nodes by key, and a LinkedQueue3 keeps them in use order: inserts and
 * successful lookups push a node, and eviction removes whatever nodeList.poll returns. usedSize
 * tracks the remaining room rather than the room used. It starts at the full size, each insert
 * subtracts its weight, and each removal adds the node's size back. Scans and lookups drop nodes
 * whose value has gone, purgeByTime turns aged nodes into SoftCacheEntry nodes, and lookups
 * replace nodes for which hasItem is true with a fresh ValueNode.
 */
package unnamed;

public final class NodeCache3 {
   /**
    * The largest weight a single entry may have; every put throws IllegalStateException for a
    * larger weight. It is held in scaled form and read through getCapacity.
    */
   int capacity;
   /**
    * Holds the remaining free room, not the room in use. It starts at the full size, inserts
    * subtract their weight, and each unlinked node adds its size back. A negative value means
    * eviction has to run.
    */
   int usedSize;
   /**
    * Looks up nodes by key. Every put, replacement and conversion stores its new node here.
    */
   HashTable table;
   /**
    * Keeps the nodes in use order. Puts and lookups push nodes, eviction takes them with poll, and
    * the scans walk the list from firstNode.
    */
   LinkedQueue3 nodeList;
   public static ClientUtil renderer;
   static int sequence;

   /**
    * Removes every node for which hasItem is true, whether or not its value is still present, and
    * returns each removed node's size to the free room. All other nodes are kept.
    */
   public void openIndex() {
      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)76); null != node; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(node.hasItem(-1269043836)) {
            node.unlink(-1238596593);
            node.unlink3(165628063);
            this.usedSize += 391334663 * node.size;
         }
      }
   }

   /**
    * size is the total weight budget, and maxBuckets bounds the hash table's bucket count.
    */
   public NodeCache3(int size, int maxBuckets) {
      this.initialize(size, maxBuckets);
   }

   /**
    * Drops every node from both the list and the table and resets the free room to the full
    * capacity, so no eviction happens until new weight exceeds it.
    */
   public void clearAll() {
      this.nodeList.clear((short)11937);
      this.table.clearChecked(1626367662);
      this.usedSize = -1263555239 * this.capacity;
   }

   /**
    * Removes the node stored under key, if there is one, and returns its size to the free room. A
    * missing key does nothing because unlinkNode ignores null.
    */
   public void removeNode(long key) {
      try {
         this.unlinkNode((VideoSource)this.table.get(key), -2130730398);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.t(" + ')');
      }
   }

   /**
    * This is the removal step shared by most methods. It calls both unlink methods on the node and
    * then adds its size back to the free room. A null node is ignored, so callers can pass lookup
    * results straight in.
    */
   void unlinkNode(VideoSource node, int guard) {
      try {
         if(null != node) {
            if(guard >= -2092276213) {
               throw new IllegalStateException();
            }

            node.unlink(-803370467);
            node.unlink3(262317000);
            this.usedSize += node.size * 391334663;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.f(" + ')');
      }
   }

   /**
    * Stores value with weight 1; putWeighted handles replacement and eviction.
    */
   public void put(Object value, long key) {
      try {
         this.putWeighted(value, key, 1, -1421959800);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.c(" + ')');
      }
   }

   /**
    * Removes a node the same way as unlinkNode, without the guard or the exception wrapping.
    */
   void unlink(VideoSource node) {
      if(null != node) {
         node.unlink(-1541849158);
         node.unlink3(-327919420);
         this.usedSize += node.size * 391334663;
      }

   }

   /**
    * Runs the same scan as purgeByTime, with exception wrapping added. It removes nodes for which
    * hasItem is true once their value is null, and ages the rest until they are replaced.
    */
   public void prefetchGroup(int maxAge, int guard) {
      try {
         for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)-39); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
            if(guard == -118643292) {
               while(true) {
               }
            }

            if(node.hasItem(-1104529511)) {
               if(guard == -118643292) {
                  return;
               }

               if(node.getItem(-1767218134) == null) {
                  if(guard == -118643292) {
                     while(true) {
                     }
                  }

                  node.unlink(-1952339442);
                  node.unlink3(-2052303081);
                  this.usedSize += node.size * 391334663;
               }
            } else if((node.timestamp += 4417157487452891261L) * 4821822319797375189L > (long)maxAge) {
               if(guard == -118643292) {
                  while(true) {
                  }
               }

               // The node is swapped for a SoftCacheEntry of the same size, so the free room is left
               // unchanged. The new node goes into the table under the old node's hashKey.
               SoftCacheEntry pending = new SoftCacheEntry(node.getItem(-469950540), node.size * -794241905);
               this.table.put(pending, -7065064438028054581L * node.hashKey);
               ServerSync.linkAfter(pending, node, 333791136);
               node.unlink(-1217246039);
               node.unlink3(363538371);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.a(" + ')');
      }
   }

   /**
    * Returns the weight budget given at construction.
    */
   public int getCapacity(byte guard) {
      try {
         return this.capacity * -206276399;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.z(" + ')');
      }
   }

   public NodeCache3(int size) {
      this.initializeSquare(size);
   }

   /**
    * Returns the remaining free room. For example, a capacity of 10 holding entries of weight 3
    * and 4 returns 10 - 3 - 4 = 3.
    */
   public int getUsedSize(int guard) {
      try {
         return -1374560199 * this.usedSize;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.b(" + ')');
      }
   }

   /**
    * Does the same as clearAll, with exception wrapping.
    */
   public void clearAllChecked(short guard) {
      try {
         this.nodeList.clear((short)17765);
         this.table.clearChecked(1675589615);
         this.usedSize = -1263555239 * this.capacity;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.l(" + ')');
      }
   }

   /**
    * Runs the same removal pass as openIndex, with exception wrapping.
    */
   public void removeExpired(byte guard) {
      try {
         for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)-19); null != node; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
            if(node.hasItem(369805210)) {
               node.unlink(-464274441);
               node.unlink3(442481785);
               this.usedSize += 391334663 * node.size;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.n(" + ')');
      }
   }

   /**
    * Walks the table starting from rewindNext and returns the first value still present, removing
    * nodes whose value is gone along the way. It returns null if none remain.
    */
   public Object pollFirstValue(int guard) {
      try {
         VideoSource node = (VideoSource)this.table.rewindNext(1583139624);

         while(null != node) {
            Object value = node.getItem(-549726854);
            if(null != value) {
               return value;
            }

            if(guard >= 347500789) {
               throw new IllegalStateException();
            }

            VideoSource stale = node;
            // The next node is fetched before the stale one is unlinked, so the walk goes on from
            // a node that is still in the table.
            node = (VideoSource)this.table.nextFromBuckets((byte)66);
            stale.unlink(-2100078068);
            stale.unlink3(-809965214);
            this.usedSize += 391334663 * stale.size;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.u(" + ')');
      }
   }

   /**
    * Walks the table the same way as pollFirstValue, except that its first node also comes from
    * nextFromBuckets rather than rewindNext.
    */
   public Object pollFromTail(int guard) {
      try {
         VideoSource node = (VideoSource)this.table.nextFromBuckets((byte)27);

         while(node != null) {
            if(guard != -202777656) {
               throw new IllegalStateException();
            }

            Object value = node.getItem(-1769517421);
            if(null != value) {
               return value;
            }

            if(guard != -202777656) {
               throw new IllegalStateException();
            }

            VideoSource stale = node;
            node = (VideoSource)this.table.nextFromBuckets((byte)100);
            stale.unlink(-911595916);
            stale.unlink3(776464714);
            this.usedSize += 391334663 * stale.size;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.m(" + ')');
      }
   }

   /**
    * Counts the nodes for which hasItem is false; countStale, countLive and countMissing compute
    * the same count.
    */
   public int countUnflagged(int guard) {
      try {
         int count = 0;

         for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)-56); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
            if(guard != 785033585) {
               throw new IllegalStateException();
            }

            if(!node.hasItem(-29556094)) {
               if(guard != 785033585) {
                  while(true) {
                  }
               }

               ++count;
            }
         }

         return count;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.q(" + ')');
      }
   }

   /**
    * Returns the value for key and renews the entry. A node whose value is gone is removed and
    * null is returned. A node for which hasItem is true is replaced by a new ValueNode of the same
    * size. Any other node is pushed again and its age is reset to 0, so purgeByTime starts
    * counting afresh.
    */
   public Object takeValue(long key) {
      VideoSource node = (VideoSource)this.table.get(key);
      if(null == node) {
         return null;
      } else {
         Object value = node.getItem(-758857248);
         if(value == null) {
            node.unlink(-146128269);
            node.unlink3(-1995584694);
            this.usedSize += 391334663 * node.size;
            return null;
         } else {
            if(node.hasItem(73722842)) {
               VideoSource replacement = new ValueNode(value, -794241905 * node.size);
               // The key comes from the old node's hashKey, so the replacement is stored under the
               // same key. The old node is unlinked afterwards without adding its size back,
               // because the replacement carries that size.
               this.table.put(replacement, -7065064438028054581L * node.hashKey);
               this.nodeList.push(replacement, -1165181423);
               replacement.timestamp = 0L;
               node.unlink(-1359659267);
               node.unlink3(-794267805);
            } else {
               this.nodeList.push(node, -1165181423);
               node.timestamp = 0L;
            }

            return value;
         }
      }
   }

   /**
    * Identical to takeValue.
    */
   public Object takeValueAlt(long key) {
      VideoSource node = (VideoSource)this.table.get(key);
      if(null == node) {
         return null;
      } else {
         Object value = node.getItem(-1168618592);
         if(value == null) {
            node.unlink(-1725429486);
            node.unlink3(-831509960);
            this.usedSize += 391334663 * node.size;
            return null;
         } else {
            if(node.hasItem(-412564147)) {
               VideoSource replacement = new ValueNode(value, -794241905 * node.size);
               this.table.put(replacement, -7065064438028054581L * node.hashKey);
               this.nodeList.push(replacement, -1165181423);
               replacement.timestamp = 0L;
               node.unlink(-943519963);
               node.unlink3(-15470847);
            } else {
               this.nodeList.push(node, -1165181423);
               node.timestamp = 0L;
            }

            return value;
         }
      }
   }

   /**
    * Computes the same count as countUnflagged.
    */
   public int countStale() {
      int count = 0;

      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)32); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(!node.hasItem(-1865766570)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Does the same as removeNode without the exception wrapping; evictKey, removeLong and removeAt
    * are identical.
    */
   public void removeEntry(long key) {
      this.unlinkNode((VideoSource)this.table.get(key), -2139537841);
   }

   public void evictKey(long key) {
      this.unlinkNode((VideoSource)this.table.get(key), -2113099166);
   }

   /**
    * Inserts value under key with the given weight, and throws IllegalStateException for a weight
    * above the capacity. Any existing node for key is removed first so that its weight comes back.
    * Then the weight is subtracted and polled nodes are evicted until the free room is no longer
    * negative. Example: with capacity 10 and free room 3, a weight of 5 leaves -2, and evicting a
    * node of size 2 brings it back to 0, which ends the loop.
    */
   public void putWeighted(Object value, long key, int weight, int guard) {
      try {
         if(weight > this.capacity * -206276399) {
            if(guard >= -1114400420) {
               throw new IllegalStateException();
            } else {
               throw new IllegalStateException();
            }
         } else {
            this.removeNode(key);
            this.usedSize -= weight * -1476653559;

            // evict the oldest entries until the new weight fits
            while(-1374560199 * this.usedSize < 0) {
               if(guard >= -1114400420) {
                  while(true) {
                  }
               }

               this.unlinkNode((VideoSource)this.nodeList.poll((byte) 0), -2113008766);
            }

            // The new node is pushed onto the list, and its age starts at 0.
            VideoSource entry = new ValueNode(value, weight);
            this.table.put(entry, key);
            this.nodeList.push(entry, -1165181423);
            entry.timestamp = 0L;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.h(" + ')');
      }
   }

   /**
    * Removes a node the same way as unlink.
    */
   void unlinkSafe(VideoSource node) {
      if(null != node) {
         node.unlink(-468378443);
         node.unlink3(-780801799);
         this.usedSize += node.size * 391334663;
      }

   }

   public void removeLong(long key) {
      this.unlinkNode((VideoSource)this.table.get(key), -2141492734);
   }

   /**
    * Stores value with weight 1, through putWeighted.
    */
   public void putDefault(Object value, long key) {
      this.putWeighted(value, key, 1, -1976563180);
   }

   /**
    * Performs the same insertion as putWeighted without the guard or the wrapping; putSized and
    * putChecked are identical.
    */
   public void putWithSize(Object value, long key, int weight) {
      if(weight > this.capacity * -206276399) {
         throw new IllegalStateException();
      } else {
         this.removeNode(key);
         this.usedSize -= weight * -1476653559;

         while(-1374560199 * this.usedSize < 0) {
            this.unlinkNode((VideoSource)this.nodeList.poll((byte) 0), -2119283388);
         }

         VideoSource entry = new ValueNode(value, weight);
         this.table.put(entry, key);
         this.nodeList.push(entry, -1165181423);
         entry.timestamp = 0L;
      }
   }

   /**
    * Walks the table the same way as pollFromTail, without the guard or the wrapping.
    */
   public Object pollLast() {
      VideoSource node = (VideoSource)this.table.nextFromBuckets((byte)67);

      while(node != null) {
         Object value = node.getItem(-2120118007);
         if(null != value) {
            return value;
         }

         VideoSource stale = node;
         node = (VideoSource)this.table.nextFromBuckets((byte)38);
         stale.unlink(-218857805);
         stale.unlink3(861501784);
         this.usedSize += 391334663 * stale.size;
      }

      return null;
   }

   public void putSized(Object value, long key, int weight) {
      if(weight > this.capacity * -206276399) {
         throw new IllegalStateException();
      } else {
         this.removeNode(key);
         this.usedSize -= weight * -1476653559;

         while(-1374560199 * this.usedSize < 0) {
            this.unlinkNode((VideoSource)this.nodeList.poll((byte) 0), -2130740433);
         }

         VideoSource entry = new ValueNode(value, weight);
         this.table.put(entry, key);
         this.nodeList.push(entry, -1165181423);
         entry.timestamp = 0L;
      }
   }

   /**
    * Nodes for which hasItem is true are removed once their value is gone. Other nodes are aged,
    * and once an age exceeds maxAge the node is replaced in place by a SoftCacheEntry of the same
    * size.
    */
   public void purgeByTime(int maxAge) {
      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)-45); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(node.hasItem(-922367134)) {
            if(node.getItem(-857248217) == null) {
               node.unlink(-250567103);
               node.unlink3(-1486584425);
               this.usedSize += node.size * 391334663;
            }
         } else if((node.timestamp += 4417157487452891261L) * 4821822319797375189L > (long)maxAge) {
            // The new entry is stored under the key and linked before the old node is unlinked, so
            // the key maps to a node throughout.
            SoftCacheEntry pending = new SoftCacheEntry(node.getItem(-1974917807), node.size * -794241905);
            this.table.put(pending, -7065064438028054581L * node.hashKey);
            ServerSync.linkAfter(pending, node, 596529624);
            node.unlink(-1235033652);
            node.unlink3(426776893);
         }
      }

   }

   public void removeAt(long key) {
      this.unlinkNode((VideoSource)this.table.get(key), -2101354626);
   }

   public void putChecked(Object value, long key, int weight) {
      if(weight > this.capacity * -206276399) {
         throw new IllegalStateException();
      } else {
         this.removeNode(key);
         this.usedSize -= weight * -1476653559;

         while(-1374560199 * this.usedSize < 0) {
            this.unlinkNode((VideoSource)this.nodeList.poll((byte) 0), -2108774919);
         }

         VideoSource entry = new ValueNode(value, weight);
         this.table.put(entry, key);
         this.nodeList.push(entry, -1165181423);
         entry.timestamp = 0L;
      }
   }

   /**
    * Returns the same value as getCapacity.
    */
   public int getCapacityRaw() {
      return -206276399 * this.capacity;
   }

   public int countLive() {
      int count = 0;

      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)41); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(!node.hasItem(-2105901753)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Identical to takeValue.
    */
   public Object getAndTouchAlt(long key) {
      VideoSource node = (VideoSource)this.table.get(key);
      if(null == node) {
         return null;
      } else {
         Object value = node.getItem(-1762790395);
         if(value == null) {
            node.unlink(-1179753901);
            node.unlink3(30598524);
            this.usedSize += 391334663 * node.size;
            return null;
         } else {
            if(node.hasItem(2068452871)) {
               VideoSource replacement = new ValueNode(value, -794241905 * node.size);
               this.table.put(replacement, -7065064438028054581L * node.hashKey);
               this.nodeList.push(replacement, -1165181423);
               replacement.timestamp = 0L;
               node.unlink(-1311268573);
               node.unlink3(290193207);
            } else {
               this.nodeList.push(node, -1165181423);
               node.timestamp = 0L;
            }

            return value;
         }
      }
   }

   public int countMissing() {
      int count = 0;

      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)-14); node != null; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(!node.hasItem(-2039141588)) {
            ++count;
         }
      }

      return count;
   }

   /**
    * Performs the same lookup and renewal as takeValue, with exception wrapping.
    */
   public Object getAndTouch(long key) {
      try {
         VideoSource node = (VideoSource)this.table.get(key);
         if(null == node) {
            return null;
         } else {
            Object value = node.getItem(-1566753982);
            if(value == null) {
               node.unlink(-696235467);
               node.unlink3(-595671715);
               this.usedSize += 391334663 * node.size;
               return null;
            } else {
               if(node.hasItem(-666006537)) {
                  VideoSource replacement = new ValueNode(value, -794241905 * node.size);
                  this.table.put(replacement, -7065064438028054581L * node.hashKey);
                  this.nodeList.push(replacement, -1165181423);
                  replacement.timestamp = 0L;
                  node.unlink(-898051774);
                  node.unlink3(-1352319736);
               } else {
                  this.nodeList.push(node, -1165181423);
                  node.timestamp = 0L;
               }

               return value;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.v(" + ')');
      }
   }

   /**
    * Runs the same removal pass as openIndex.
    */
   public void openIndexRetry() {
      for(VideoSource node = (VideoSource)this.nodeList.firstNode((byte)34); null != node; node = (VideoSource)this.nodeList.nextNode((byte)9)) {
         if(node.hasItem(-1502650495)) {
            node.unlink(-236288187);
            node.unlink3(-1680371327);
            this.usedSize += 391334663 * node.size;
         }
      }

   }

   /**
    * Walks the table the same way as pollLast.
    */
   public Object getRevision() {
      VideoSource node = (VideoSource)this.table.nextFromBuckets((byte)-62);

      while(node != null) {
         Object value = node.getItem(-865086876);
         if(null != value) {
            return value;
         }

         VideoSource stale = node;
         node = (VideoSource)this.table.nextFromBuckets((byte)-32);
         stale.unlink(-2042500015);
         stale.unlink3(-440358996);
         this.usedSize += 391334663 * stale.size;
      }

      return null;
   }

   /**
    * Walks the table the same way as pollLast.
    */
   public Object getRevisionFallback() {
      VideoSource node = (VideoSource)this.table.nextFromBuckets((byte)67);

      while(node != null) {
         Object value = node.getItem(-1285251576);
         if(null != value) {
            return value;
         }

         VideoSource stale = node;
         node = (VideoSource)this.table.nextFromBuckets((byte)30);
         stale.unlink(-1874187489);
         stale.unlink3(-1070142156);
         this.usedSize += 391334663 * stale.size;
      }

      return null;
   }

   /**
    * Does the same as clearAll.
    */
   public void clearAllReset() {
      this.nodeList.clear((short)32649);
      this.table.clearChecked(1663063653);
      this.usedSize = -1263555239 * this.capacity;
   }

   /**
    * Pops one id and passes the entity found for it, together with a Globals.spriteCache entry, to
    * WorldSwitchTask.setPrimaryString.
    */
   static final void executeScript(ScriptState frame, int guard) {
      try {
         int id = frame.intStack[-2092276213 * (frame.stackTop -= -1447397981)];
         // The upper 16 bits of id select the Globals.spriteCache entry (the interface).
         WorldSwitchTask.setPrimaryString(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], frame, 1232933295);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.nw(" + ')');
      }
   }

   /**
    * Pops an id and pushes one result in its place: 3 when Widget3D.sharedBuffer is inactive, and
    * otherwise the setting slot's evaluation of the id.
    */
   static final void pushClientState(ScriptState frame, int guard) {
      try {
         int id = frame.intStack[-2092276213 * (frame.stackTop -= -1447397981)];
         if(!Widget3D.sharedBuffer.isActive()) {
            if(guard == -1682941401) {
               return;
            }

            frame.intStack[-2092276213 * (frame.stackTop -= 1447397981) - 1] = 3;
         } else {
            frame.intStack[-2092276213 * (frame.stackTop -= 1447397981) - 1] = ScaleMode.sharedCache.settingSlot.evaluate(id, (byte)26);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.aoo(" + ')');
      }
   }

   /**
    * Returns the caption of the entry's Kate track when the owner's playback time lies between the
    * track's start and end times, both inclusive. For example, a start of 2.0, an end of 4.5 and a
    * time of 4.5 still return the caption. A missing entry or track, or a time outside the range,
    * gives null.
    */
   public static String loadFileData(int id, int guard) {
      try {
         IndexedEntry entry = (IndexedEntry)EntryRegistry.entryTable.get(id);
         if(entry != null) {
            if(guard <= 418366443) {
               throw new IllegalStateException();
            }

            KateTrack track = entry.owner.getKateStream(120716031);
            if(null != track) {
               if(guard <= 418366443) {
                  while(true) {
                  }
               }

               double time = entry.owner.getPlaybackTime(321013818);
               if(track.getStartTime(-1297957377) <= time && track.getEndTime(-902987208) >= time) {
                  return track.getCaption(2045173417);
               }
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.h(" + ')');
      }
   }

   /**
    * Sets both the capacity and the free room from size, so a new cache starts with all of its
    * room free.
    */
   private void initialize(int size, int maxBuckets) {
      try {
         this.nodeList = new LinkedQueue3();
         this.capacity = -731979727 * size;
         this.usedSize = size * -1476653559;
         int buckets = 1;

         // power of two bucket count, bounded by the size and maxBuckets
         while(buckets + buckets < size && buckets < maxBuckets) {
            // Example: size 100 with maxBuckets 64 doubles from 1 up to 64 and stops there. Size
            // 10 stops at 8, because 16 is not below 10.
            buckets += buckets;
         }

         this.table = new HashTable(buckets);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.<init>(" + ')');
      }
   }

   /**
    * Passes size as the bucket bound too, so the bucket count is limited by size alone.
    */
   private void initializeSquare(int size) {
      try {
         this.initialize(size, size);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "of.<init>(" + ')');
      }
   }
}
