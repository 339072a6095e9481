package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native frame buffer (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (getInputHandler and its twin) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareFrameBuffer extends InputHandler {

	long nativeid;

	SoftwareFrameBuffer(SoftwareRenderer renderer) {
		this.create(renderer);
	}

	native void create(SoftwareRenderer renderer);

	@Override
	public native void addEntry(int slot, Region entry);

	@Override
	public native void addNode(Bindable linkNode);

	@Override
	public native void insertEntry(int slot, Region entry);

	@Override
	public native boolean isFull();

	@Override
	public native void removeNode(Bindable linkNode);

	@Override
	public native void removeEntry(int slot, Region entry);

	@Override
	public native void detachNode(Bindable linkNode);

	@Override
	public native void updateEntry(int slot, Region entry);

	@Override
	public native boolean isEmpty();

	@Override
	public native int getWidth();

	@Override
	public native int getHeight();

	@Override
	native boolean isLooping();

	@Override
	native boolean isPlaying();

	@Override
	native boolean isVisible();

	@Override
	native boolean isFinished();

	@Override
	native boolean isEnabled();

	@Override
	native boolean isLocked();

	@Override
	public native int getDuration();

	@Override
	public native void reset();

	@Override
	public native int getCurrentFrame();

	@Override
	native boolean isPaused();

	@Override
	native boolean isReady();

	@Override
	native boolean isDirty();

	@Override
	public native void advance();

	@Override
	public native void release();
}
