package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ByteReaderTest {
	@Test
	void readsLengthPrefixedStringsLowByteFirst() {
		ByteReader reader = new ByteReader(new byte[] {3, 0, 'a', 'b', 'c', -1, -1, 7, 0});
		assertEquals("abc", reader.readString(1981720246));
		assertNull(reader.readString(1981720246));
		assertEquals(7, reader.readShort(31907264));
	}

	@Test
	void aStringOverTheLimitFailsWithTheReadersTag() {
		ByteReader reader = new ByteReader(new byte[] {1, 1});
		ErrorWrapper error = assertThrows(ErrorWrapper.class, () -> reader.readString(1981720246));
		assertTrue(error.wrapped instanceof StringLengthException);
		assertEquals("eq.t()", error.context);
	}
}
