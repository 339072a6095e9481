package unnamed;

/**
 * The kind of a trigger group (GroupType implements it). No file calls a member through it, so it
 * declares none.
 */
public interface Grouping {
}
