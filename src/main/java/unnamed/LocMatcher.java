/*
 * Contract for testing whether an entry list holds a match, with and without a check argument.
 */
package unnamed;

public interface LocMatcher {

  boolean hasMatch(Renderable renderable, LocEntry[] entries, int count, RenderContext2 context);

  boolean hasMatchFlag(Renderable renderable, LocEntry[] entries, int count, RenderContext2 context,
      int check);
}
