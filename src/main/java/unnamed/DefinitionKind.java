package unnamed;

/**
 * A fixed set of five kinds, listed in their default order by HashUtil.defaultOrder and found by
 * id by CacheKey.findById. No file of the first commit holds the class or says what the kinds
 * stand for; the ids are their positions in the default order (this project's choice).
 */
public class DefinitionKind {

    static final DefinitionKind base = new DefinitionKind(0);
    static final DefinitionKind second = new DefinitionKind(1);
    static final DefinitionKind third = new DefinitionKind(2);
    static final DefinitionKind fourth = new DefinitionKind(3);
    static final DefinitionKind fifth = new DefinitionKind(4);

    /** Stored as id * 448521441 (read back with 1993891617). */
    final int id;

    DefinitionKind(int id) {
        this.id = id * 448521441;
    }
}
