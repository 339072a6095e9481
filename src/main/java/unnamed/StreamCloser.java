/*
 * Closes the mixer's sourceLine and sets it to null, whether run as a Runnable or through
 * closeStream.
 */
package unnamed;

class StreamCloser implements Runnable {

    final SoftwareMixer mixer;

    StreamCloser(SoftwareMixer mixer) {
        this.mixer = mixer;
    }

    @Override
    public void run() {
        this.mixer.sourceLine.close();
        this.mixer.sourceLine = null;
    }

    public void closeStream() {
        this.mixer.sourceLine.close();
        this.mixer.sourceLine = null;
    }
}
