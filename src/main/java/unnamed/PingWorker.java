/*
 * Resolves host labels on a single daemon thread that the constructor starts. For each label it
 * stores the int that Ping.v returns for the first four address bytes and 1000L. Callers pass a
 * label to requestPing, queuePing or queuePingRequest, which append a new PendingRequest to a
 * LinkedList guarded by its own monitor and return it at once. The worker loop waits on that
 * monitor and writes each result into the request's stamp field; any failure records 1000 instead.
 * shutdown and stop queue a private sentinel, join the thread and null it, after which the request
 * methods throw IllegalStateException. Three static helpers run load listeners, dispatch a
 * selection and set a flag slot.
 */
package unnamed;

import jaclib.ping.Ping;

import java.net.InetAddress;
import java.util.LinkedList;
import java.util.Queue;

public class PingWorker implements Runnable {

    /**
     * Shared by callers and the worker. Every add and every poll happens while holding this
     * object's monitor.
     */
    final Queue queue;
    /**
     * Compared by identity with ==, so no queued request can be mistaken for it.
     */
    final Object sentinel;
    /**
     * Null after shutdown or stop. The request methods check it to refuse new work.
     */
    Thread thread;
    public static FontRenderer logger;
    static Sprite pingScheduler;

    /**
     * Adding and notifying inside one synchronized block means the worker, which polls and waits
     * under the same lock, cannot miss the wake-up.
     */
    void enqueueLocked(Object item) {
        synchronized (queue) {
            queue.add(item);
            queue.notify();
        }
    }

    /**
     * Refuses work after shutdown and refuses null labels. Otherwise it queues a new
     * PendingRequest and returns it before it is processed, so the caller reads stamp later.
     */
    public PendingRequest requestPing(String label, short code) {
        try {
            if (null == thread) {
                if (code != 1001) throw new IllegalStateException();
                throw new IllegalStateException("");
            }
            if (label == null) {
                if (code != 1001) while (true) {
                }
                throw new IllegalArgumentException("");
            }
            PendingRequest request = new PendingRequest(label);
            enqueue(request, -389005803);
            return request;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.v(" + ')');
        }
    }

    /**
     * Same checks and queueing as requestPing, without the code argument or error wrapping.
     */
    public PendingRequest queuePing(String label) {
        if (null == thread) throw new IllegalStateException("");
        if (label == null) throw new IllegalArgumentException("");
        PendingRequest request = new PendingRequest(label);
        enqueue(request, 1922262072);
        return request;
    }

    void enqueue(Object item, int guard) {
        try {
            synchronized (queue) {
                queue.add(item);
                queue.notify();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.f(" + ')');
        }
    }

    /**
     * The sentinel goes in behind any requests already queued, so those are still processed before
     * the worker exits. An interrupt during join is swallowed and thread is cleared anyway. A
     * second call returns at once.
     */
    public void shutdown(int guard) {
        try {
            if (thread == null) {
                if (guard <= -1072925156) return;
                return;
            }
            enqueue(sentinel, 882445864);
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
            thread = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.t(" + ')');
        }
    }

    /**
     * Runs the same loop as run, but on the calling thread, blocking until it takes the sentinel.
     */
    public void processPingQueue() {
        while (true) {
            PendingRequest request;
            synchronized (queue) {
                Object item;
                for (item = queue.poll(); item == null; item = queue.poll()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                    }
                }
                // The sentinel object ends the worker loop.
                if (item == sentinel) return;
                request = (PendingRequest) item;
            }
            int pingMs;
            try {
                // getAddress gives 4 bytes for IPv4 and 16 for IPv6, and only the first four are
                // passed.
                byte[] address = InetAddress.getByName(request.label).getAddress();
                pingMs = Ping.v(address[0], address[1], address[2], address[3], 1000L);
            } catch (Throwable e) {
                pingMs = 1000;
            }
            request.stamp = -1169559275 * pingMs;
        }
    }

    public PendingRequest queuePingRequest(String label) {
        if (null == thread) throw new IllegalStateException("");
        if (label == null) throw new IllegalArgumentException("");
        PendingRequest request = new PendingRequest(label);
        enqueue(request, 1079390562);
        return request;
    }

    /**
     * The final fields are assigned before start, so the worker never sees a null queue or
     * sentinel. Daemon status lets the JVM exit even if stop is never called.
     */
    public PingWorker() {
        try {
            sentinel = new Object();
            queue = new LinkedList();
            thread = new Thread(this);
            thread.setDaemon(true);
            thread.start();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.<init>(" + ')');
        }
    }

    /**
     * Same as shutdown, without the guard argument or wrapping.
     */
    public void stop() {
        if (thread == null) return;
        enqueue(sentinel, -1125230859);
        try {
            thread.join();
        } catch (InterruptedException e) {
        }
        thread = null;
    }

    void enqueueMessage(Object item) {
        synchronized (queue) {
            queue.add(item);
            queue.notify();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                PendingRequest request;
                synchronized (queue) {
                    Object item;
                    // Polls again after each wait because wait can return while the queue is still
                    // empty. The InterruptedException is swallowed, so only the sentinel ends the
                    // loop.
                    for (item = queue.poll(); item == null; item = queue.poll()) {
                        try {
                            queue.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    if (item == sentinel) return;
                    request = (PendingRequest) item;
                }
                int pingMs;
                try {
                    byte[] address = InetAddress.getByName(request.label).getAddress();
                    pingMs = Ping.v(address[0], address[1], address[2], address[3], 1000L);
                } catch (Throwable e) {
                    pingMs = 1000;
                }
                // Same stamp encoding as processPingQueue: the result is multiplied by a constant,
                // with int wrap-around.
                request.stamp = -1169559275 * pingMs;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.run(" + ')');
        }
    }

    /**
     * For each context with a load listener, builds a ScriptState2 naming the context and the
     * listener and runs it through ScriptInvoker.invokeScript with 2000000. Contexts are handled
     * in array order, one call after another. A flag of 0 returns before the first element is
     * read.
     */
    public static void requestPreload(Context[] contexts, byte flag) {
        try {
            // Every element must be non-null. Contexts without onLoadListener are skipped.
            for (int index = 0; index < contexts.length; index++) {
                if (flag == 0) return;
                Context ctx = contexts[index];
                if (null != ctx.onLoadListener) {
                    if (flag == 0) while (true) {
                    }
                    ScriptState2 scriptState = new ScriptState2();
                    scriptState.scriptA = ctx;
                    scriptState.args = ctx.onLoadListener;
                    ScriptInvoker.invokeScript(scriptState, 2000000, -1670112804);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.h(" + ')');
        }
    }

    /**
     * Chooses secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
     * Location's entry and owner, with the state, to StringUtil.updateActorState. A Location with
     * no selection passes two nulls.
     */
    static final void dispatchScriptEvent(ScriptState state, short code) {
        try {
            Location selected;
            if (state.ready) {
                if (code >= -256) while (true) {
                }
                selected = state.secondaryQueue;
            } else selected = state.primaryQueue;
            Location location = selected;
            StringUtil.updateActorState(location.currentEntry, location.owner, state, -2034303072);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.hg(" + ')');
        }
    }

    /**
     * Same write as ModelLoader7.applyTimerSetting, but for the slot at (14, index).
     */
    static void setConfigSetting(int index, int newValue, byte flag) {
        try {
            FlagSlot slot = FlagSlot.lookupOrCreate(14, index);
            slot.markReady(672006384);
            slot.value = -40323523 * newValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qv.ar(" + ')');
        }
    }
}
