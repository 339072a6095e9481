/*
 * Runs one worker loop that takes CacheRequest objects from a shared FIFO queue and drives a
 * SpeedFactors object through each one. Callers add requests with enqueue or submitRequest, which
 * append and notify under the queue's own monitor. run or loop then calls processNext without end;
 * it waits for work, takes the oldest request and passes it to handleRequest. handleRequest resets
 * or begins the factors object, polls until it reports completion, then completes it and flushes a
 * shared state. The volatile busy flag, set while a request is under way, lets other threads poll
 * isBusy, isRunning or isIdle.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class MapLoader implements Runnable {
  /**
   * Volatile so that threads polling isBusy or isRunning see the worker's writes without holding
   * the queue lock; it is true from the moment a request is taken until handleRequest returns or
   * throws.
   */
  volatile boolean busy = false;

  /**
   * Raw FIFO of CacheRequest objects. Its own monitor guards every add, poll and isEmpty call, and
   * wait and notify also use that monitor.
   */
  LinkedList pending = new LinkedList();

  SpeedFactors factors = new SpeedFactors(true);

  /**
   * Waits while nothing is queued, then takes one request; a request queued while another was
   * being built (its notify found no waiter) is taken at once.
   */
  void processNext(int guard) {
    try {
      Object lock = null;
      CacheRequest request;
      // Waiting, taking and marking busy all happen under one hold of this monitor, and wait
      // releases the monitor while the queue is idle.
      synchronized(this.pending) {
        try {
          // A while rather than an if, so the queue is checked again after each wake-up, since
          // wait may return while the queue is still empty.
          while(this.pending.isEmpty()) {
            this.pending.wait();
          }
        } catch (InterruptedException e) {
          // An interrupt ends the wait early and is swallowed here, so the queue may still be
          // empty when the poll below runs.
          ;
        }

        // pollFirst returns null on an empty queue, for example after an interrupt. The null
        // check below covers that.
        request = (CacheRequest)this.pending.pollFirst();
        // Marked under the lock, so a request taken is never seen as neither queued nor under way.
        this.busy = null != request;
      }

      try {
        if(null != request) {
          this.busy = true;
          this.handleRequest(request, -1623595718);
        }

      } catch (Exception e) {
        // Any exception from the request is swallowed so the worker keeps taking requests; the
        // failed request has already been polled and is dropped.
        ;
      } finally {
        // Cleared in finally so that a failing request does not leave the loader reported as busy.
        this.busy = false;
      }
    } catch (RuntimeException e) {
      // Runtime failures outside the inner handler, such as a ClassCastException from a queue
      // entry that is not a CacheRequest, are rethrown wrapped with a call-site label, which ends
      // run.
      throw ErrorWrapper.wrap(e, "lg.a(" + ')');
    }
  }

  public void assignLoader(LocDefLoader loader, int guard) {
    try {
      this.factors.assign(loader, -1697919989);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.v(" + ')');
    }
  }

  void setFactors(SpeedFactors factors) {
    // Swaps the driven object without locking; handleRequest reads the field again at each step,
    // so a swap during a request changes which object receives the later calls.
    this.factors = factors;
  }

  public SpeedFactors getFactors(int guard) {
    try {
      return this.factors;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.c(" + ')');
    }
  }

  public boolean isBusy(int guard) {
    try {
      return this.busy;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.f(" + ')');
    }
  }

  @Override
  public void run() {
    try {
      while(true) {
        this.processNext(1074006768);
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.run(" + ')');
    }
  }

  /**
   * Same endless loop as run, without the wrapping catch, so the exception processNext has already
   * wrapped reaches the caller unchanged.
   */
  public void loop() {
    while(true) {
      this.processNext(1042828436);
    }
  }

  /**
   * Drives factors through one request. It busy-polls isComplete with no sleep or yield, then
   * calls complete and flushes ScriptTask.sharedState, in that order.
   */
  void handleRequest(CacheRequest request, int guard) {
    try {
      // Compared by reference, so only that exact FlagPair instance selects the reset path; any
      // other owner begins a build for this request.
      if(request.owner == FlagPair.NONE_C) {
        if(guard != -1623595718) {
          return;
        }

        this.factors.reset(-1945769069);
      } else {
        this.factors.begin(request, -615083921);
      }

      boolean done;
      for(done = this.factors.isComplete(-748895861); !done; done = this.factors.isComplete(-1911261530)) {
        if(guard != -1623595718) {
          while (true) {}
        }
      }

      // Reached only after isComplete has returned true; an exception from complete skips the
      // flush and propagates wrapped.
      this.factors.complete(-1128831587);
      ScriptTask.sharedState.flush(1391681854);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.l(" + ')');
    }
  }

  public void setLoaderDirect(LocDefLoader loader) {
    factors.assign(loader, -1697919989);
  }

  public SpeedFactors getSpeedFactors() {
    return factors;
  }

  public void enqueue(CacheRequest request, int guard) {
    try {
      synchronized(this.pending) {
        this.pending.add(request);
        // Appending and notifying under the same monitor the taker waits on means the wake-up
        // cannot fall between the taker's isEmpty check and its wait. If no thread is waiting, the
        // request stays queued and the next take skips the wait.
        this.pending.notify();
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.t(" + ')');
    }
  }

  /**
   * Nothing queued and no request under way, both seen under the queue's lock (SpeedFactors.enterWorld:
   * the world built last is the one to take).
   */
  boolean isIdle() {
    synchronized(this.pending) {
      return !this.busy && this.pending.isEmpty();
    }
  }

  public boolean isRunning() {
    // Reads the flag without the queue lock, so unlike isIdle it ignores requests that are queued
    // but not yet taken.
    return busy;
  }

  public SpeedFactors getFactorsCopy() {
    return this.factors;
  }

  public SpeedFactors getFactorsRef() {
  return factors;
}
  /**
   * Same steps as handleRequest without the argument check or the wrapping catch, so exceptions
   * reach the caller as thrown.
   */
  void processRequest(CacheRequest request) {
    if (request.owner == FlagPair.NONE_C) {
      this.factors.reset(-1250331566);
    } else {
      this.factors.begin(request, 534789090);
    }

    boolean done = this.factors.isComplete(818312674);
    while (!done) {
      done = this.factors.isComplete(751412182);
    }

    this.factors.complete(-97170154);
    ScriptTask.sharedState.flush(13816399);
  }
  void setFactorsAlt(SpeedFactors factors) {
    this.factors = factors;
  }
  /**
   * Same as enqueue without the wrapping catch.
   */
  public void submitRequest(CacheRequest request) {
    synchronized (pending) {
      pending.add(request);
      pending.notify();
    }
  }
  /**
   * Like processNext, but busy is not set while the lock is held; it is set only after the request
   * has left the queue. Between those two points isIdle reports true.
   */
  void processOne() {
    Object lock = null;
    CacheRequest req;
    synchronized (pending) {
      try {
        while (pending.isEmpty()) pending.wait();
      } catch (InterruptedException e) {
        // ignore
      }
      req = (CacheRequest) pending.pollFirst();
    }

    try {
      if (null != req) {
        busy = true;
        handleRequest(req, -1623595718);
      }
    } catch (Exception e) {
      // ignore
    } finally {
      busy = false;
    }
  }
  /**
   * Same steps as processOne.
   */
  void processOneAlt() {
    Object lock = null;
    CacheRequest req;
    synchronized (pending) {
      try {
        while (pending.isEmpty()) pending.wait();
      } catch (InterruptedException e) {
        // ignore
      }
      req = (CacheRequest) pending.pollFirst();
    }

    try {
      if (null != req) {
        busy = true;
        handleRequest(req, -1623595718);
      }
    } catch (Exception e) {
      // ignore
    } finally {
      busy = false;
    }
  }
  /**
   * Same sequence as processRequest.
   */
  void handleRequestAlt(CacheRequest req) {
    if (req.owner == FlagPair.NONE_C) {
      factors.reset(710128500);
    } else {
      factors.begin(req, 938894605);
    }

    boolean done = factors.isComplete(238559002);
    while (!done) {
      done = factors.isComplete(-1699599193);
    }

    factors.complete(-303307361);
    ScriptTask.sharedState.flush(862709021);
  }
  void setFactorsChecked(SpeedFactors factors, int guard) {
    try {
      this.factors = factors;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.h(" + ')');
    }
  }
  /**
   * Same sequence as processRequest.
   */
  void handleRequestB(CacheRequest req) {
    if (req.owner == FlagPair.NONE_C) {
      factors.reset(976890608);
    } else {
      factors.begin(req, -492932870);
    }

    boolean done = factors.isComplete(1670721373);
    while (!done) {
      done = factors.isComplete(-1871708695);
    }

    factors.complete(240191092);
    ScriptTask.sharedState.flush(53423824);
  }
  /**
   * Same sequence as processRequest.
   */
  void handleRequestC(CacheRequest req) {
    if (req.owner == FlagPair.NONE_C) {
      factors.reset(-1325666384);
    } else {
      factors.begin(req, -321113146);
    }

    boolean done = factors.isComplete(176571970);
    while (!done) {
      done = factors.isComplete(1047930616);
    }

    factors.complete(-1573232300);
    ScriptTask.sharedState.flush(1589559826);
  }
  /**
   * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, and pushes that
   * queue's current entry's rightOffset, scaled by a constant, onto the script int stack.
   */
  static final void pushSpeed(ScriptState state, int guard) {
    try {
      Location queue = state.ready ? state.secondaryQueue : state.primaryQueue;
      Context entry = queue.currentEntry;

      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entry.rightOffset * 2084219513;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.pu(" + ')');
    }
  }

  /**
   * Exponentiation by squaring: each pass multiplies result by base when the low bit of the
   * exponent is set, then squares base and halves the exponent, and the last bit is applied after
   * the loop. Example: base 3, exponent 5 gives result 3, base 9, exponent 2, then base 81,
   * exponent 1, and returns 81 * 3 = 243. An exponent of zero or below returns 1, and large
   * results wrap in int arithmetic.
   */
  public static int power(int base, int exponent, int guard) {
    try {
      int result = 1;
      while(exponent > 1) {
        if((exponent & 1) != 0) {
          result *= base;
        }

        base *= base;
        exponent >>= 1;
      }

      if(1 == exponent) {
        return base * result;
      } else {
        return result;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.v(" + ')');
    }
  }

  /**
   * For each MoveMessage in client.pendingObjects whose path reports canAdvance, adds the path to
   * the scene's location manager. When the scene has no manager, nothing is added for that
   * message.
   */
  static final void updateMovePaths(byte guard) {
    try {
      Iterator iterator = client.pendingObjects.iterator();

      while(true) {
        while(iterator.hasNext()) {
          if(guard != 32) {
            throw new IllegalStateException();
          }

          MoveMessage message = (MoveMessage)iterator.next();
          MovementPath path = message.config;
          if(client.scene.getLocManager(-473593340) != null) {
            if(guard != 32) {
              while (true) {}
            }

            if(path.canAdvance(694103938)) {
              if(guard != 32) {
                while (true) {}
              }

              client.scene.getLocManager(-473593340).addLocation(path, true, 1907924996);
            }
          }
        }

        return;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.it(" + ')');
    }
  }

  /**
   * Pops a mode for RenderMode.openFrame, where negative modes and modes above 5 become 2.
   * Example: 7 becomes 2, and 3 stays 3. For a non-negative mode, a guard at or above the tested
   * value returns without opening anything.
   */
  static final void openFrameOp(ScriptState state, int guard) {
    try {
      int mode = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
      if(mode >= 0) {
        if(guard >= -1695200129) {
          return;
        }

        if(mode > 5) {
          if(guard >= -1695200129) {
            while (true) {}
          }

          mode = 2;
        }
      } else {
        mode = 2;
      }

      RenderMode.openFrame(mode, false, -201218132);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.ajt(" + ')');
    }
  }

  /**
   * Empties both Viewport caches, the model cache first.
   */
  static void clearCaches(int guard) {
    try {
      Viewport.modelCache.clearChecked(1832830332);
      Viewport.animCache.clearChecked(1974237335);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, "lg.be(" + ')');
    }
  }
}
