package unnamed;

/**
 * A definition that is read from the cache as opcode records (ConfigDecoder, Delay,
 * ObjectDefinition8 implement it).
 */
public interface OpcodeHandler {
}
