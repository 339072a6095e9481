/*
 * Gates listener callbacks behind a shared busy counter. While the counter is positive, submitted
 * tasks are appended to a pending queue; otherwise they run at once with x(false). When
 * decrementCounter brings the counter back to zero, the queue drains in order and each task is
 * called with x(true). While disabled is set, submissions are dropped rather than run or queued,
 * and every method synchronizes on the class so the counter, flag and queue change together.
 */
package unnamed;

public class JobQueue {

   /**
    * Stored in scaled form: each read multiplies it by the same constant, and each change adds or
    * subtracts the same step, so one increment followed by one decrement returns it to zero.
    */
   static int activeCount = 0;
   /**
    * When true, each submit method discards the task without calling or queuing it.
    */
   static boolean disabled = false;
   static final LinkedQueue pending = new LinkedQueue();

   /**
    * A queued task is later called with x(true), while a task run here gets x(false), so the
    * argument is true exactly when the call was deferred.
    */
   static synchronized void submitTask(BooleanStateListener task) {
      if (!disabled) {
         if (1423622749 * activeCount > 0) {
            UiHelpers node = new UiHelpers(task);
            pending.linkLast(node, (byte) -16);
         } else {
            task.x(false);
         }
      }
   }

   static synchronized void submitTaskChecked(BooleanStateListener task, int dummy) {
      try {
         if (!disabled) {
            if (1423622749 * activeCount > 0) {
               if (dummy == -2092276213) {
                  throw new IllegalStateException();
               }

               UiHelpers node = new UiHelpers(task);
               pending.linkLast(node, (byte) -79);
            } else {
               task.x(false);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cs.v(").append(')').toString());
      }
   }

   /**
    * Polls from the front until empty, so tasks run in submission order, each one called before
    * its node is unlinked.
    */
   static synchronized void drainQueue(int threshold) {
      try {
         while (true) {
            UiHelpers node = (UiHelpers) pending.pollFirst((byte) -117);
            if (node == null) {
               if (threshold >= 506174385) {
                  throw new IllegalStateException();
               }

               return;
            }

            ((BooleanStateListener) node.payload).x(true);
            node.unlink(-256637800);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cs.t(").append(')').toString());
      }
   }

   /**
    * incrementCounter, bumpCounter and raiseCounter add the same step and never drain, so each
    * needs a matching decrementCounter before queued tasks run.
    */
   static synchronized void incrementCounter(int dummy) {
      activeCount += 1754145269;
   }

   /**
    * Draining happens only on the decrement that reaches zero, so nested increments must all be
    * matched first.
    */
   static synchronized void decrementCounter(int dummy) {
      try {
         activeCount -= 1754145269;
         if (1423622749 * activeCount == 0) {
            drainQueue(299375);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cs.c(").append(')').toString());
      }
   }

   /**
    * Like resumeQueue and finishQueue, this runs every pending task with x(true) rather than
    * discarding it, and leaves the counter unchanged.
    */
   static synchronized void clearQueue() {
      while (true) {
         UiHelpers node = (UiHelpers) pending.pollFirst((byte) -22);
         if (node == null) {
            return;
         }

         ((BooleanStateListener) node.payload).x(true);
         node.unlink(-912058073);
      }
   }

   public static synchronized void setDisabled(boolean newDisabled, byte dummy) {
      disabled = newDisabled;
   }

   static synchronized void bumpCounter() {
      activeCount += 1754145269;
   }

   /**
    * Behaves the same as submitTask, as do submitTaskAsync and submitTaskLater.
    */
   static synchronized void submitTaskDeferred(BooleanStateListener task) {
      if (!disabled) {
         if (1423622749 * activeCount > 0) {
            UiHelpers node = new UiHelpers(task);
            pending.linkLast(node, (byte) -33);
         } else {
            task.x(false);
         }
      }
   }

   static synchronized void submitTaskAsync(BooleanStateListener task) {
      if (!disabled) {
         if (1423622749 * activeCount > 0) {
            UiHelpers node = new UiHelpers(task);
            pending.linkLast(node, (byte) -43);
         } else {
            task.x(false);
         }
      }
   }

   static synchronized void resumeQueue() {
      while (true) {
         UiHelpers node = (UiHelpers) pending.pollFirst((byte) -61);
         if (node == null) {
            return;
         }

         ((BooleanStateListener) node.payload).x(true);
         node.unlink(136601360);
      }
   }

   static synchronized void finishQueue() {
      while (true) {
         UiHelpers node = (UiHelpers) pending.pollFirst((byte) -104);
         if (node == null) {
            return;
         }

         ((BooleanStateListener) node.payload).x(true);
         node.unlink(-33083578);
      }
   }

   static synchronized void raiseCounter() {
      activeCount += 1754145269;
   }

   static synchronized void submitTaskLater(BooleanStateListener task) {
      if (!disabled) {
         if (1423622749 * activeCount > 0) {
            UiHelpers node = new UiHelpers(task);
            pending.linkLast(node, (byte) -50);
         } else {
            task.x(false);
         }
      }
   }

   /**
    * Always throws, so the class is used only through its static members.
    */
   JobQueue() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cs.<init>(").append(')').toString());
      }
   }
}
