package unnamed;

/**
 * A constant of a fixed set that is known by a numeric code (ModeType, TypeKind, ByteEnum,
 * RenderMode). Lookups such as ViewMode.findByKey scan an array of them for a code. The int
 * argument of getCodeFor is not read.
 */
public interface Valued {

    int getCodeFor(int dummy);

    int getCode();
}
