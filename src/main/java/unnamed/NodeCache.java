/*
 * Keeps values under CacheKey2 keys within a weight budget. A HashTable finds nodes by key hash,
 * and a LinkedQueue3 orders them for eviction. freeSpace starts at capacity, drops by each
 * inserted node's weight and rises by a node's size whenever it is unlinked, so it stays capacity
 * minus the sizes of linked nodes. Lookups re-push a found node and reset its timestamp, while the
 * expiry passes age the other nodes and swap aged ones for SoftCacheLink nodes. A lookup drops and
 * refunds any matching node whose value has turned null.
 */
package unnamed;

public class NodeCache {

  /**
   * Its bucket count is set by the constructor from capacity. Chains are walked with get and then
   * repeated getIfMatching calls.
   */
  HashTable table;
  /**
   * Upper bound on the summed weights; a single put heavier than this throws.
   */
  int capacity;
  /**
   * Remaining weight. It may dip below zero inside a put until eviction brings it back.
   */
  int freeSpace;
  /**
   * Every inserted node is pushed here, and eviction takes nodes from queue.poll.
   */
  LinkedQueue3 queue = new LinkedQueue3();

  public final int getCapacity() {
    return capacity;
  }

  /**
   * Walks the hash chain for the key's hash, skipping nodes whose key does not match. A match with
   * a live value is refreshed and returned. A match whose value is null is unlinked, its size is
   * refunded and the walk continues, so null comes back only when no live match exists.
   */
  public final Object lookup(CacheKey2 key) {
    long h = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(h); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        Object val = node.getValue();
        if (val != null) {
          // persistent nodes are replaced by a fresh link
          if (node.isPersistent()) {
            // The replacement is re-inserted under the old node's stored hash key, read through
            // its multiplier. freeSpace stays the same because the new node has the same size and
            // the old one is unlinked without a refund.
            CacheNode2 n2 = new CacheLink(key, val, node.size);
            this.table.put(n2, node.hashKey * -7065064438028054581L);
            this.queue.push(n2, -1165181423);
            n2.timestamp = 0L;
            node.unlink(-1071039434);
            node.unlink3(-686670724);
          } else {
            // Re-pushing moves the node within the queue, and timestamp 0 restarts its age for the
            // expiry passes.
            this.queue.push(node, -1165181423);
            node.timestamp = 0L;
          }

          return val;
        }

        node.unlink(-1651141615);
        node.unlink3(60304528);
        this.freeSpace += node.size;
      }
    }

    return null;
  }

  /**
   * Removes any entry for the key, then charges weight and evicts queued nodes until freeSpace is
   * back at zero or above. For example, capacity 10, freeSpace 3 and weight 5 leave -2, so nodes
   * from queue.poll are evicted until their sizes add up to at least 2. Removing the old entry
   * first refunds its size, so re-putting a key does not count it twice.
   */
  final void putWeighted(Object value, CacheKey2 key, int weight) {
    // A weight above capacity could not fit even in an empty cache, so it is refused before
    // anything changes.
    if (weight > this.capacity) {
      throw new IllegalStateException();
    } else {
      this.removeEntry(key);

      // The loop relies on the freeSpace accounting: an empty queue means freeSpace is back at
      // capacity, which covers weight. evictNode ignores a null from poll.
      for (this.freeSpace -= weight; this.freeSpace < 0; this.evictNode((CacheNode2) this.queue.poll((byte) 0))) {
      }

      CacheNode2 node = new CacheLink(key, value, weight);
      this.table.put(node, key.getHash());
      this.queue.push(node, -1165181423);
      node.timestamp = 0L;
    }
  }

  /**
   * Calls unlink and unlink3 on the node and refunds its size; a null node is ignored.
   * releaseNode, freeNode, removeNode and discardNode do exactly the same.
   */
  final void evictNode(CacheNode2 node) {
    if (node != null) {
      node.unlink(-965717119);
      node.unlink3(37375279);
      this.freeSpace += node.size;
    }

  }

  /**
   * getLimit, getMaxCount and getSlots all return the same capacity as getCapacity.
   */
  public final int getLimit() {
    return this.capacity;
  }

  /**
   * Follows the same steps as putWeighted. put, putOnce, add and store all call it with weight 1,
   * so each of their entries costs one unit of capacity.
   */
  final void putWeightedAlt(Object value, CacheKey2 key, int weight) {
    if (weight > this.capacity) {
      throw new IllegalStateException();
    } else {
      this.removeEntry(key);

      for (this.freeSpace -= weight; this.freeSpace < 0; this.evictNode((CacheNode2) this.queue.poll((byte) 0))) {
      }

      CacheNode2 node = new CacheLink(key, value, weight);
      this.table.put(node, key.getHash());
      this.queue.push(node, -1165181423);
      node.timestamp = 0L;
    }
  }

  /**
   * Walks the queue once from firstNode. isPersistent nodes are dropped, with a refund, only when
   * their value is null. Other nodes age by one fixed step per pass; once the age read through its
   * multiplier exceeds maxAge, the node is replaced by a SoftCacheLink of the same size under the
   * same hash key. expireStale and expireOlderBy repeat this method.
   */
  public final void expireOlder(int maxAge) {
    for (CacheNode2 node = (CacheNode2) this.queue.firstNode((byte) 19); node != null; node = (CacheNode2) this.queue.nextNode((byte) 9)) {
      if (node.isPersistent()) {
        if (node.getValue() == null) {
          node.unlink(-2143958194);
          node.unlink3(744798337);
          this.freeSpace += node.size;
        }
      } else {
        node.timestamp += 4417157487452891261L;
        if (4821822319797375189L * node.timestamp > maxAge) {
          SoftCacheLink entry = new SoftCacheLink(node.key, node.getValue(), node.size);
          this.table.put(entry, node.hashKey * -7065064438028054581L);
          // The replacement is linked after the old node before the old one is unlinked, so it
          // takes the old node's place in the queue order.
          ServerSync.linkAfter(entry, node, 599668149);
          node.unlink(-926105043);
          node.unlink3(-1746251395);
        }
      }
    }

  }

  /**
   * Drops every node from the queue and table and sets freeSpace back to capacity. resetAll,
   * clearAll and flushAlt do the same.
   */
  public final void reset() {
    this.queue.clear((short) 24946);
    this.table.clearChecked(1621496369);
    this.freeSpace = this.capacity;
  }

  public final void resetAll() {
    this.queue.clear((short) 23102);
    this.table.clearChecked(1364476316);
    this.freeSpace = this.capacity;
  }

  /**
   * getAvailable and getRemaining return this same value.
   */
  public final int getFree() {
    return this.freeSpace;
  }

  final void releaseNode(CacheNode2 node) {
    if (node != null) {
      node.unlink(-221861676);
      node.unlink3(210913041);
      this.freeSpace += node.size;
    }

  }

  final void freeNode(CacheNode2 node) {
    if (node != null) {
      node.unlink(-2125207765);
      node.unlink3(667081654);
      this.freeSpace += node.size;
    }

  }

  /**
   * Does the same lookup, refresh and null-value cleanup as lookup. lookupMarked, lookupTouched
   * and lookupRetained repeat it as well.
   */
  public final Object fetch(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        Object value = node.getValue();
        if (value != null) {
          if (node.isPersistent()) {
            CacheNode2 replacement = new CacheLink(key, value, node.size);
            this.table.put(replacement, node.hashKey * -7065064438028054581L);
            this.queue.push(replacement, -1165181423);
            replacement.timestamp = 0L;
            node.unlink(-1664420602);
            node.unlink3(808701814);
          } else {
            this.queue.push(node, -1165181423);
            node.timestamp = 0L;
          }

          return value;
        }

        node.unlink(-2085495437);
        node.unlink3(-2028662443);
        this.freeSpace += node.size;
      }
    }

    return null;
  }

  public final Object lookupMarked(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        Object value = node.getValue();
        if (value != null) {
          if (node.isPersistent()) {
            CacheNode2 replacement = new CacheLink(key, value, node.size);
            this.table.put(replacement, node.hashKey * -7065064438028054581L);
            this.queue.push(replacement, -1165181423);
            replacement.timestamp = 0L;
            node.unlink(-709937053);
            node.unlink3(-1193811867);
          } else {
            this.queue.push(node, -1165181423);
            node.timestamp = 0L;
          }

          return value;
        }

        node.unlink(-1813343691);
        node.unlink3(-727388318);
        this.freeSpace += node.size;
      }
    }

    return null;
  }

  public final Object lookupTouched(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        Object value = node.getValue();
        if (value != null) {
          if (node.isPersistent()) {
            CacheNode2 replacement = new CacheLink(key, value, node.size);
            this.table.put(replacement, node.hashKey * -7065064438028054581L);
            this.queue.push(replacement, -1165181423);
            replacement.timestamp = 0L;
            node.unlink(-1677462350);
            node.unlink3(-978008873);
          } else {
            this.queue.push(node, -1165181423);
            node.timestamp = 0L;
          }

          return value;
        }

        node.unlink(-423868277);
        node.unlink3(300636350);
        this.freeSpace += node.size;
      }
    }

    return null;
  }

  /**
   * Evicts only the first node whose key matches and then stops, and removeEntry does the same. A
   * key with no match leaves the cache unchanged.
   */
  final void removeMatching(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        this.evictNode(node);
        break;
      }
    }

  }

  public NodeCache(int capacity) {
    this.capacity = capacity;
    this.freeSpace = capacity;

    // bucket count: smallest power of two whose double reaches the capacity
    int buckets;
    // For example, capacity 100 steps through 1, 2, 4 up to 64 and stops there, since 64 + 64 =
    // 128 is not below 100. Capacity 0 or 1 keeps a single bucket.
    for (buckets = 1; buckets + buckets < capacity; buckets += buckets) {
      ;
    }

    this.table = new HashTable(buckets);
  }

  final void removeNode(CacheNode2 node) {
    if (node != null) {
      node.unlink(-888094498);
      node.unlink3(-175253842);
      this.freeSpace += node.size;
    }

  }

  final void removeEntry(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        this.evictNode(node);
        break;
      }
    }

  }

  public final Object lookupRetained(CacheKey2 key) {
    long hash = key.getHash();

    for (CacheNode2 node = (CacheNode2) this.table.get(hash); node != null; node = (CacheNode2) this.table.getIfMatching(-1808158460)) {
      if (node.key.matches(key)) {
        Object value = node.getValue();
        if (value != null) {
          if (node.isPersistent()) {
            CacheNode2 replacement = new CacheLink(key, value, node.size);
            this.table.put(replacement, node.hashKey * -7065064438028054581L);
            this.queue.push(replacement, -1165181423);
            replacement.timestamp = 0L;
            node.unlink(-2137378519);
            node.unlink3(-1697902281);
          } else {
            this.queue.push(node, -1165181423);
            node.timestamp = 0L;
          }

          return value;
        }

        node.unlink(-774865221);
        node.unlink3(-483399728);
        this.freeSpace += node.size;
      }
    }

    return null;
  }

  public final void put(Object val, CacheKey2 key) {
    putWeightedAlt(val, key, 1);
  }

  public final void putOnce(Object val, CacheKey2 key) {
    putWeightedAlt(val, key, 1);
  }

  /**
   * Drops every isPersistent node, live or not, and refunds its size, while other nodes stay.
   * decayAll does the same.
   */
  public final void flush() {
    for (CacheNode2 node = (CacheNode2) this.queue.firstNode((byte) -21); node != null; node = (CacheNode2) this.queue.nextNode((byte) 9)) {
      if (node.isPersistent()) {
        node.unlink(-1635352059);
        node.unlink3(633519782);
        this.freeSpace += node.size;
      }
    }

  }

  /**
   * putWeightedSecond, putWeightedThird and putWeightedFourth repeat putWeighted step for step.
   */
  final void putWeightedSecond(Object value, CacheKey2 key, int weight) {
    if (weight > this.capacity) {
      throw new IllegalStateException();
    } else {
      this.removeEntry(key);

      for (this.freeSpace -= weight; this.freeSpace < 0; this.evictNode((CacheNode2) this.queue.poll((byte) 0))) {
      }

      CacheNode2 node = new CacheLink(key, value, weight);
      this.table.put(node, key.getHash());
      this.queue.push(node, -1165181423);
      node.timestamp = 0L;
    }
  }

  final void putWeightedThird(Object value, CacheKey2 key, int weight) {
    if (weight > this.capacity) {
      throw new IllegalStateException();
    } else {
      this.removeEntry(key);

      for (this.freeSpace -= weight; this.freeSpace < 0; this.evictNode((CacheNode2) this.queue.poll((byte) 0))) {
      }

      CacheNode2 node = new CacheLink(key, value, weight);
      this.table.put(node, key.getHash());
      this.queue.push(node, -1165181423);
      node.timestamp = 0L;
    }
  }

  public final void add(Object val, CacheKey2 key) {
    putWeightedAlt(val, key, 1);
  }

  public final void store(Object val, CacheKey2 key) {
    putWeightedAlt(val, key, 1);
  }

  public final void expireStale(int maxAge) {
    for (CacheNode2 node = (CacheNode2) this.queue.firstNode((byte) -81); node != null; node = (CacheNode2) this.queue.nextNode((byte) 9)) {
      if (node.isPersistent()) {
        if (node.getValue() == null) {
          node.unlink(111084151);
          node.unlink3(-2012713020);
          this.freeSpace += node.size;
        }
      } else {
        node.timestamp += 4417157487452891261L;
        if (4821822319797375189L * node.timestamp > maxAge) {
          SoftCacheLink entry = new SoftCacheLink(node.key, node.getValue(), node.size);
          this.table.put(entry, node.hashKey * -7065064438028054581L);
          ServerSync.linkAfter(entry, node, 733971551);
          node.unlink(-190197338);
          node.unlink3(-1332834982);
        }
      }
    }

  }

  public final void expireOlderBy(int maxAge) {
    for (CacheNode2 node = (CacheNode2) this.queue.firstNode((byte) -39); node != null; node = (CacheNode2) this.queue.nextNode((byte) 9)) {
      if (node.isPersistent()) {
        if (node.getValue() == null) {
          node.unlink(100162308);
          node.unlink3(240230022);
          this.freeSpace += node.size;
        }
      } else {
        node.timestamp += 4417157487452891261L;
        if (4821822319797375189L * node.timestamp > maxAge) {
          SoftCacheLink entry = new SoftCacheLink(node.key, node.getValue(), node.size);
          this.table.put(entry, node.hashKey * -7065064438028054581L);
          ServerSync.linkAfter(entry, node, 304703140);
          node.unlink(-130222410);
          node.unlink3(-912376808);
        }
      }
    }

  }

  final void discardNode(CacheNode2 node) {
    if (node != null) {
      node.unlink(-622337219);
      node.unlink3(-1998256378);
      this.freeSpace += node.size;
    }

  }

  public final void clearAll() {
    this.queue.clear((short) 19680);
    this.table.clearChecked(1061087848);
    this.freeSpace = this.capacity;
  }

  public final int getAvailable() {
    return this.freeSpace;
  }

  final void putWeightedFourth(Object value, CacheKey2 key, int weight) {
    if (weight > this.capacity) {
      throw new IllegalStateException();
    } else {
      this.removeEntry(key);

      for (this.freeSpace -= weight; this.freeSpace < 0; this.evictNode((CacheNode2) this.queue.poll((byte) 0))) {
      }

      CacheNode2 node = new CacheLink(key, value, weight);
      this.table.put(node, key.getHash());
      this.queue.push(node, -1165181423);
      node.timestamp = 0L;
    }
  }

  public final int getMaxCount() {
    return this.capacity;
  }

  public final int getSlots() {
    return this.capacity;
  }

  public final int getRemaining() {
    return this.freeSpace;
  }

  public final void flushAlt() {
    this.queue.clear((short) 18391);
    this.table.clearChecked(1338179741);
    this.freeSpace = this.capacity;
  }

  public final void decayAll() {
    for (CacheNode2 node = (CacheNode2) this.queue.firstNode((byte) -31); node != null; node = (CacheNode2) this.queue.nextNode((byte) 9)) {
      if (node.isPersistent()) {
        node.unlink(-2116544521);
        node.unlink3(-1064124468);
        this.freeSpace += node.size;
      }
    }

  }
}
