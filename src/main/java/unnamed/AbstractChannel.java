/*
 * Declares a channel abstraction whose subclasses supply stop, priority, volume, pan, delay and
 * channel setters and move input, output and state through a Matrix4; each instance owns its own
 * Matrix4 buffer, an owner context fixed at construction, a handler and an index.
 */
package unnamed;

public abstract class AbstractChannel
{

    public abstract void setPriority(int priority);

    public abstract void setVolume(int volume);

    public abstract void resetState();

    public abstract void readInput(Matrix4 buf);

    public abstract void setChannel(int channel);

    public abstract void setPan(int pan);

    public abstract void setDelay(int delay);

    public final Matrix4 buffer = new Matrix4();

    AbstractChannel(InterfaceOwner context)
    {
        this.context = context;
    }

    public Texture handler;

    public abstract void stop();

    public abstract void writeOutput(Matrix4 buf);

    public abstract void readState(Matrix4 buf);

    public abstract void writeState(Matrix4 buf);

    protected InterfaceOwner context;

    public int index;
}
