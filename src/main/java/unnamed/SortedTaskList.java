/*
 * Keeps PooledHitTester handles in a LinkedList ordered by the value depth * 2122629407 that the
 * insert methods compare, largest first. insertSorted and insertChecked skip a handle whose
 * collision map has no enabled PickArea, and they mark each accepted handle with this list as
 * origin. When the list was built with sorted true, they first remove and recycle any entry that
 * shares the same collision map. clearQueue, removeAll and drain empty the list, handing each
 * removed handle to RenderMode.recycleContext.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SortedTaskList {
    int count = 0;
    /**
     * When true, inserting a handle first removes every existing entry with the same collisionMap,
     * so repeated inserts for one map leave only the newest handle.
     */
    boolean sorted = false;
    int limit = 0;
    /**
     * Created as a LinkedList in the constructor; the insert methods use its ListIterator to add
     * handles in the middle.
     */
    public List entries;

    /**
     * Applies the same acceptance, eviction and placement rules as insertSorted.
     */
    void insertChecked(PooledHitTester handle, int version) {
        try {
            RouteBase context = handle.collisionMap;

            boolean allDisabled = true;
            PickArea[] groups = handle.collisionMap.tiles;
            for (int i = 0; i < groups.length; i++) {

                if (version == -1776952870) {
                    throw new IllegalStateException();
                }

                PickArea g = groups[i];

                if (g.enabled) {

                    if (version == -1776952870) {
                        throw new java.lang.IllegalStateException();
                    }

                    allDisabled = false;
                    break;
                }
            }

            if (allDisabled) {

                if (version == -1776952870) {
                    throw new java.lang.IllegalStateException();
                }
            } else {
                handle.origin = this;
                if (this.sorted) {

                    if (version == -1776952870) {
                        return;
                    }

                    Iterator evictionIter = entries.iterator();

                    while (evictionIter.hasNext()) {

                        if (version == -1776952870) {
                            while (true) {
                            }
                        }

                        PooledHitTester candidate = (PooledHitTester) evictionIter.next();

                        if (context == candidate.collisionMap) {
                            evictionIter.remove();
                            RenderMode.recycleContext(candidate, (short) 11993);
                        }
                    }
                }

                ListIterator insertIter = entries.listIterator();

                while (insertIter.hasNext()) {

                    if (version == -1776952870) {
                        return;
                    }

                    PooledHitTester candidate = (PooledHitTester) insertIter.next();
                    if (context.depth * 2122629407 >= candidate.collisionMap.depth * 2122629407) {

                        if (version == -1776952870) {
                            while (true) {
                            }
                        }

                        insertIter.previous();
                        insertIter.add(handle);
                        return;
                    }
                }

                entries.add(handle);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nv.t(" + ')');
        }
    }

    public void clearQueue() {

        Iterator it = entries.iterator();

        // Removal goes through the iterator, which avoids a ConcurrentModificationException, and
        // each handle leaves the list before recycleContext receives it; removeAll and drain work
        // the same way.
        while (it.hasNext()) {
            PooledHitTester context = (PooledHitTester) it.next();
            it.remove();
            RenderMode.recycleContext(context, (short) 2772);
        }
    }

    public void removeAll(short ignored) {
        try {
            Iterator it = this.entries.iterator();

            while (it.hasNext()) {
                PooledHitTester handle = (PooledHitTester) it.next();
                it.remove();
                RenderMode.recycleContext(handle, (short) -5700);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nv.v(" + ')');
        }
    }

    SortedTaskList(boolean sorted) {
        try {
            this.entries = new LinkedList();
            this.sorted = false;
            this.limit = 0;
            this.count = 0;
            this.sorted = sorted;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nv.<init>(" + ')');
        }
    }

    public void drain() {
        Iterator it = this.entries.iterator();

        while (it.hasNext()) {
            PooledHitTester handle = (PooledHitTester) it.next();
            it.remove();
            RenderMode.recycleContext(handle, (short) -26526);
        }
    }

    void insertSorted(PooledHitTester handle) {
        RouteBase context = handle.collisionMap;
        // An empty tiles array leaves allDisabled true, so such a handle is dropped just like one
        // whose areas are all disabled.
        boolean allDisabled = true;
        PickArea[] tiles = handle.collisionMap.tiles;

        for (int i = 0; i < tiles.length; i++) {
            PickArea g = tiles[i];
            if (g.enabled) {
                allDisabled = false;
                break;
            }
        }

        if (allDisabled) {
        } else {
            // origin is set only for accepted handles; a dropped handle keeps whatever origin it
            // had before.
            handle.origin = this;
            if (this.sorted) {
                // Eviction compares collisionMap by reference, so two distinct map objects with
                // equal contents are both kept.
                Iterator evictionIter = entries.iterator();

                while (evictionIter.hasNext()) {
                    PooledHitTester candidate = (PooledHitTester) evictionIter.next();
                    if (context == candidate.collisionMap) {
                        evictionIter.remove();
                        RenderMode.recycleContext(candidate, (short) -21536);
                    }
                }
            }

            ListIterator insertIter = this.entries.listIterator();
            while (insertIter.hasNext()) {
                PooledHitTester candidate = (PooledHitTester) insertIter.next();
                // Inserts before the first entry whose compared value is not greater. With values
                // 9, 5, 2 present, a new 5 lands ahead of the old 5, giving 9, 5 (new), 5, 2.
                // previous() steps back so that add places the handle before that entry.
                if (context.depth * 2122629407 >= candidate.collisionMap.depth * 2122629407) {
                    insertIter.previous();
                    insertIter.add(handle);
                    return;
                }
            }

            // Reached when every entry has a larger value or the list is empty, so the handle goes
            // to the end.
            this.entries.add(handle);
        }
    }

    static final void execStringOp(ScriptState state, byte check) {
        try {
            // Takes one int and one string from their separate stacks and hands both to
            // setComponentText.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            UiHelpers.setComponentText(value, text, 1204787419);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nv.sw(" + ')');
        }
    }

    static final void execResetLevel(ScriptState state, int check) {
        try {
            // Delegates to checkGameState without reading anything from state.
            MapRegionLoader.checkGameState(-752737750);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nv.ahs(" + ')');
        }
    }

    /**
     * Handle to the main application instance.
     */
    public static client clientRef;
}
