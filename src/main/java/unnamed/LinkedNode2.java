/*
 * Gives a node a second pair of previous and next links so it can sit in a second doubly linked
 * list. Unlinking splices the two neighbours together and clears both links, and a node with no
 * next link counts as already detached.
 */
package unnamed;

public class LinkedNode2 extends LinkedNode4 {

    public LinkedNode2 prev2;
    public LinkedNode2 next2;

    public void unlinkChecked(int guard) {
        try {
            if (next2 == null) {
                if (guard >= -748657642) {
                    while (true) {
                    }
                }
                return;
            }
            // The neighbours are joined first, and only then are this node's links cleared,
            // because the neighbours are reached through those links.
            next2.prev2 = prev2;
            prev2.next2 = next2;
            prev2 = null;
            next2 = null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aah.c("
                    + ')');
        }
    }

    public void unlink2() {
        if (next2 == null) {
            return;
        }
        next2.prev2 = prev2;
        prev2.next2 = next2;
        prev2 = null;
        next2 = null;
    }

}
