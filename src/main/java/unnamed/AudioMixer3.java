package unnamed;

/**
 * Converts sample data from one rate to another by linear interpolation between neighbouring
 * samples. A sound resampled to the mixer rate keeps its loop marks and rate in step through
 * resamplePosition and resampleRate.
 */
public class AudioMixer3 {

	final int inputRate;
	final int outputRate;

	AudioMixer3(int inputRate, int outputRate) {
		this.inputRate = inputRate;
		this.outputRate = outputRate;
	}

	/**
	 * The samples at the output rate; with equal rates the same array comes back. The last
	 * argument is not used.
	 */
	byte[] resample(byte[] samples, int unused) {
		if (this.inputRate == this.outputRate) {
			return samples;
		}

		byte[] output = new byte[(int) ((long) samples.length * this.outputRate / this.inputRate)];
		for (int i = 0; i < output.length; i++) {
			long position = (long) i * this.inputRate;
			int index = (int) (position / this.outputRate);
			int fraction = (int) (position % this.outputRate);
			int current = samples[index];
			int next = index + 1 < samples.length ? samples[index + 1] : current;
			output[i] = (byte) (current + (int) ((long) (next - current) * fraction / this.outputRate));
		}

		return output;
	}

	/**
	 * Same conversion as the byte form, for 16-bit samples.
	 */
	short[] resample(short[] samples, int unused) {
		if (this.inputRate == this.outputRate) {
			return samples;
		}

		short[] output = new short[(int) ((long) samples.length * this.outputRate / this.inputRate)];
		for (int i = 0; i < output.length; i++) {
			long position = (long) i * this.inputRate;
			int index = (int) (position / this.outputRate);
			int fraction = (int) (position % this.outputRate);
			int current = samples[index];
			int next = index + 1 < samples.length ? samples[index + 1] : current;
			output[i] = (short) (current + (int) ((long) (next - current) * fraction / this.outputRate));
		}

		return output;
	}

	/**
	 * A sample rate of the input data, given as the rate of the resampled data.
	 */
	int resampleRate(int rate, int unused) {
		return (int) ((long) rate * this.outputRate / this.inputRate);
	}

	/**
	 * A sample index of the input data, given as the index of the same point after resampling.
	 */
	int resamplePosition(int position, byte unused) {
		return (int) ((long) position * this.outputRate / this.inputRate);
	}
}
