package unnamed;

/**
 * The key stream that enciphers packet opcodes: Bob Jenkins' ISAAC generator, seeded with the
 * keys both ends agreed at login. Each end keeps one for what it sends and one for what it
 * receives, so keys must be taken in the same order on both ends. nextKey takes a key, peekKey
 * looks at the next one without taking it. The int and short arguments are not read.
 */
public class Decoder {

    static final int SIZE = 256;
    static final int GOLDEN_RATIO = -1640531527;

    final int[] results = new int[SIZE];
    final int[] memory = new int[SIZE];
    int accumulator;
    int last;
    int counter;
    /** Keys of results not yet handed out; they are handed out from the top down. */
    int remaining;

    public Decoder(int[] seed) {
        for (int index = 0; index < seed.length && index < SIZE; index++) {
            results[index] = seed[index];
        }
        init();
    }

    public int nextKey(int dummy) {
        if (remaining == 0) {
            generate();
            remaining = SIZE;
        }
        return results[--remaining];
    }

    public int peekKey(short dummy) {
        if (remaining == 0) {
            generate();
            remaining = SIZE;
        }
        return results[remaining - 1];
    }

    /** Fills results with the next 256 keys. */
    void generate() {
        last += ++counter;
        for (int index = 0; index < SIZE; index++) {
            int previous = memory[index];
            switch (index & 3) {
                case 0:
                    accumulator ^= accumulator << 13;
                    break;
                case 1:
                    accumulator ^= accumulator >>> 6;
                    break;
                case 2:
                    accumulator ^= accumulator << 2;
                    break;
                default:
                    accumulator ^= accumulator >>> 16;
                    break;
            }
            accumulator += memory[(index + 128) & 255];
            int next = memory[(previous >>> 2) & 255] + accumulator + last;
            memory[index] = next;
            last = memory[(next >>> 10) & 255] + previous;
            results[index] = last;
        }
    }

    /** Mixes the seed in results into memory, then makes the first 256 keys. */
    void init() {
        int[] mix = new int[8];
        for (int index = 0; index < 8; index++) {
            mix[index] = GOLDEN_RATIO;
        }
        for (int round = 0; round < 4; round++) {
            scramble(mix);
        }
        for (int pass = 0; pass < 2; pass++) {
            int[] source = pass == 0 ? results : memory;
            for (int index = 0; index < SIZE; index += 8) {
                for (int part = 0; part < 8; part++) {
                    mix[part] += source[index + part];
                }
                scramble(mix);
                for (int part = 0; part < 8; part++) {
                    memory[index + part] = mix[part];
                }
            }
        }
        generate();
        remaining = SIZE;
    }

    static void scramble(int[] m) {
        m[0] ^= m[1] << 11;
        m[3] += m[0];
        m[1] += m[2];
        m[1] ^= m[2] >>> 2;
        m[4] += m[1];
        m[2] += m[3];
        m[2] ^= m[3] << 8;
        m[5] += m[2];
        m[3] += m[4];
        m[3] ^= m[4] >>> 16;
        m[6] += m[3];
        m[4] += m[5];
        m[4] ^= m[5] << 10;
        m[7] += m[4];
        m[5] += m[6];
        m[5] ^= m[6] >>> 4;
        m[0] += m[5];
        m[6] += m[7];
        m[6] ^= m[7] << 8;
        m[1] += m[6];
        m[7] += m[0];
        m[7] ^= m[0] >>> 9;
        m[2] += m[7];
        m[0] += m[1];
    }
}
