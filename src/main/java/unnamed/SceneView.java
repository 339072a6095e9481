/*
 * An abstract Component2 subtype declaring tile size, flag, height and plane queries for
 * subclasses, plus static helpers: updateEntities passes each active player entry to
 * EntryStateTask.recenterEntity, popCounter adjusts the long stack top, and opFetchValue writes a
 * cached option value to the int stack.
 */
package unnamed;

public abstract class SceneView extends Component2
{

    public abstract int getWidthTiles();

    public abstract int getHeightTiles();

    public abstract int getTileFlags(int p0, int p1);

    abstract void setOrigin(int p0, int p1);

    abstract void setBase(int p0, int p1);

    public abstract int getPlane();

    SceneView()
    {
        try
        {
        }
        catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, "xd.<init>(" + ')');
        }
    }

    public abstract int getTileHeight(int p0, int p1);

    static final void updateEntities(int i)
    {
        try
        {
            // Only the first count entries of activeIndices are used, so the array must hold at
            // least that many, and each index must be valid for client.players.
            int count = PlayerSync.activeCount * -646435885;
            int[] indices = PlayerSync.activeIndices;
            for (int index = 0; index < count; index++)
            {
                if (i == 16711680)
                {
                    return;
                }
                ResourceEntry npc = client.players[indices[index]];
                // Empty player slots are skipped rather than passed to recenterEntity.
                if (npc != null)
                {
                    if (i == 16711680)
                    {
                        return;
                    }
                    EntryStateTask.recenterEntity(npc, false, -870379515);
                }
            }
        }
        catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, "xd.hh(" + ')');
        }
    }

    static final void popCounter(ScriptState frame, int i)
    {
        try
        {
            frame.longTop -= -1244241277;
        }
        catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, "xd.bi(" + ')');
        }
    }

    static final void opFetchValue(ScriptState frame, byte b)
    {
        try
        {
            // The value goes into the slot just below the adjusted stackTop.
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.option
                    .getValue(1171980543);
        }
        catch (RuntimeException e)
        {
            throw ErrorWrapper.wrap(e, "xd.afd(" + ')');
        }
    }
}
