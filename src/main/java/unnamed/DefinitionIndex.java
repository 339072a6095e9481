package unnamed;

/**
 * A loading screen made from a definition of the loading-screen manifest (GameLoader.chunks): the
 * parts the definition lists (ValueReader entries, each made a Drawable by ComponentFactory),
 * shown for a time and cross-faded into the next screen. No file of the first commit holds the
 * class; it is written from GameLoader's and TrackPlayer's calls. The manifest gives each screen a
 * 3-byte value and an unsigned short beside the definition id: the time the screen stays (ms) and
 * its cross-fade time (ms), in that order (this project's reading; no file names them).
 */
public class DefinitionIndex implements LoadingScreen {

    /** The parts, in the definition's order; a part of a kind ComponentFactory does not make is null. */
    final Drawable[] parts;

    /** How long the screen is shown before the next may follow, in ms. */
    final int duration;

    /** The cross-fade from this screen to the next, in ms. */
    final int fadeTime;

    DefinitionIndex(ValueReader definition, int duration, int fadeTime, ComponentFactory factory) {
        this.duration = duration;
        this.fadeTime = fadeTime;
        PartProvider[] entries = definition == null || definition.entries == null ? new PartProvider[0] : definition.entries;
        this.parts = new Drawable[entries.length];
        for (int i = 0; i < entries.length; i++) {
            this.parts[i] = factory.createComponent(entries[i]);
        }
    }

    /** The share of the parts whose data is in, 0 to 100 (100 with no parts). The int is not read. */
    @Override
    public int getCeiling(int index) {
        int total = 0;
        int ready = 0;
        for (Drawable part : this.parts) {
            if (part != null) {
                total++;
                if (part.isActive(-2092276213)) {
                    ready++;
                }
            }
        }
        return total == 0 ? 100 : ready * 100 / total;
    }

    /** Builds every part from its data, before the screen is shown. The int is not read. */
    @Override
    public void onPause(int state) {
        for (Drawable part : this.parts) {
            if (part != null) {
                part.setMode(-2092276213);
            }
        }
    }

    /** Draws the parts in order; the still parts draw only when force is set. The int is not read. */
    @Override
    public void drawProgressTimed(boolean force, int limit) {
        for (Drawable part : this.parts) {
            if (part != null) {
                part.setState(force, -2092276213);
            }
        }
    }

    /** Whether the screen has been shown its time, time being when it was made current. */
    @Override
    public boolean isReady(long time) {
        return Clock.now(0) - time >= this.duration;
    }

    @Override
    public int getPadding(int index) {
        return this.fadeTime;
    }

    /** The parts hold nothing that outlives the screen. */
    @Override
    public void hide(byte dummy) {
    }

    @Override
    public int getCapacity() {
        return getCeiling(0);
    }

    @Override
    public void drawProgress(boolean force) {
        drawProgressTimed(force, 0);
    }

    @Override
    public void reset() {
    }

    @Override
    public int getWidthLimit() {
        return getCeiling(0);
    }

    @Override
    public void drawProgressPlain(boolean force) {
        drawProgressTimed(force, 0);
    }

    @Override
    public void drawProgressFast(boolean force) {
        drawProgressTimed(force, 0);
    }

    @Override
    public void drawProgressSlow(boolean force) {
        drawProgressTimed(force, 0);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public int getHeightLimit() {
        return getCeiling(0);
    }

    @Override
    public int getScale() {
        return getCeiling(0);
    }

    @Override
    public boolean isVisible(long time) {
        return isReady(time);
    }

    @Override
    public boolean isEnabled(long time) {
        return isReady(time);
    }

    @Override
    public boolean isActive(long time) {
        return isReady(time);
    }

    @Override
    public int getDelay() {
        return this.fadeTime;
    }

    @Override
    public int getBaseline() {
        return this.fadeTime;
    }

    @Override
    public int getIndex() {
        return this.fadeTime;
    }

    @Override
    public void onUpdate() {
        onPause(0);
    }

    @Override
    public void onDispose() {
    }
}
