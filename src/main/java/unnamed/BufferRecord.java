package unnamed;

/**
 * The record OggMediaDemuxer.readRecord reads: four signed shorts, two ints and a string, kept in
 * stream order. No file of the first commit held the class and nothing reads a record yet, so it
 * only keeps the values.
 */
final class BufferRecord {

	final int first;
	final int second;
	final int third;
	final int fourth;
	final int valueA;
	final int valueB;
	final String text;

	BufferRecord(int first, int second, int third, int fourth, int valueA, int valueB, String text) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.valueA = valueA;
		this.valueB = valueB;
		this.text = text;
	}
}
