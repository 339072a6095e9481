/*
 * A ScriptTask decoded from a PacketBuffer carrying five unsigned short values; each of its four
 * lifecycle callbacks applies the same viewport settings and scroll origin from them and then sets
 * client.mapReady. Static helpers run a path search that moves the map marker, pass a script stack
 * value to SystemInfo.applyConfig, and create the PingService along with a daemon ClientTask
 * thread.
 */
package unnamed;

public class ConfigValues2 extends ScriptTask
{
	/**
	 * Each field holds its packet value multiplied by a constant, and every read multiplies it by
	 * the constant used for that field in all four callbacks.
	 */
	final int originY;
	final int originX;
	final int sizeW;
	final int offsetX;
	final int offsetY;
	static int instanceCount;
	public static ByteSource pendingRequest;

	@Override
	public void onRender()
	{
		// onRender, onUpdate, onEvent and onStop repeat these three steps with only the byte
		// argument differing, so a change here must be made in all four.
		MapState.applyViewportSettings(originX * -654894941, -2096320649 * originY, sizeW * 908576999, 100,
				100, false, (byte) 48);
		CameraOffsetTask.setScrollOrigin(offsetX * -1681739713, -457457331 * offsetY, 0, 309384287);
		client.mapReady = true;
	}

	ConfigValues2(PacketBuffer buffer)
	{
		super(buffer);
		try
		{
			// The read order originX, sizeW, originY, offsetX, offsetY differs from the
			// declaration order and must match the packet layout.
			originX = 601905931 * buffer.readUnsignedShort(-161922981);
			sizeW = -1921987881 * buffer.readUnsignedShort(-791516447);
			originY = 443603527 * buffer.readUnsignedShort(-1082687667);
			offsetX = -941539393 * buffer.readUnsignedShort(-1625661872);
			offsetY = -132292731 * buffer.readUnsignedShort(-1296644918);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xg.<init>(" + ')');
		}
	}

	@Override
	public void onUpdate()
	{
		MapState.applyViewportSettings(originX * -654894941, -2096320649 * originY, sizeW * 908576999, 100, 100, false,
				(byte) -57);
		CameraOffsetTask.setScrollOrigin(offsetX * -1681739713, -457457331 * offsetY, 0, 309384287);
		client.mapReady = true;
	}

	@Override
	public void onEvent(byte b)
	{
		try
		{
			MapState.applyViewportSettings(originX * -654894941, -2096320649 * originY, sizeW * 908576999, 100, 100, false,
					(byte) -36);
			CameraOffsetTask.setScrollOrigin(offsetX * -1681739713, -457457331 * offsetY, 0, 309384287);
			client.mapReady = true;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xg.t(" + ')');
		}
	}

	@Override
	public void onStop()
	{
		MapState.applyViewportSettings(originX * -654894941, -2096320649 * originY, sizeW * 908576999, 100,
				100, false, (byte) -72);
		CameraOffsetTask.setScrollOrigin(offsetX * -1681739713, -457457331 * offsetY, 0, 309384287);
		client.mapReady = true;
	}

	/**
	 * Returns true only if the actor's first path point and (x, y) both lie inside the scene's X
	 * and Y size and PathFinder finds at least one step; every other case returns false and leaves
	 * the marker unchanged.
	 */
	static final boolean tryPickUp(int x, int y, boolean flag, AbstractConditionCheck callback, int checkValue)
	{
		try
		{
			int tileX = ObjectDefinition5.sharedStore.pathXs[0];
			int tileY = ObjectDefinition5.sharedStore.pathYs[0];
			if (tileX >= 0 && tileX < client.scene.getSizeX(-1833278605))
			{
				if (checkValue >= 16711935)
				{
					while (true)
					{
					}
				}
				if (tileY >= 0)
				{
					if (checkValue >= 16711935)
					{
						throw new IllegalStateException();
					}
					if (tileY < client.scene.getSizeY(1064201860))
					{
						if (x >= 0)
						{
							if (checkValue >= 16711935)
							{
								throw new IllegalStateException();
							}
							if (x < client.scene.getSizeX(-1812374216) && y >= 0)
							{
								if (y < client.scene.getSizeY(282594411))
								{
									int count = PathFinder.findPath(tileX, tileY, ObjectDefinition5.sharedStore.getFacing((byte) 107),
											callback,
											client.scene.getCollisionFlags(((ActorBase) ObjectDefinition5.sharedStore).plane,
													(byte) 49),
											flag, client.pathBufferX, client.pathBufferY, (byte) -77);
									if (count < 1)
									{
										if (checkValue >= 16711935)
										{
											throw new IllegalStateException();
										}
										return false;
									}
									// The final step, at index count - 1, becomes the marker, so a
									// count of 3 reads pathBufferX[2] and pathBufferY[2];
									// refreshMarker runs only after both coordinates and the
									// sprite flag are set.
									MapRenderer.markerX = 471084115 * client.pathBufferX[count - 1];
									MapRenderer.markerY = -1172112497 * client.pathBufferY[count - 1];
									MapRenderer.useAltSprite = false;
									IndexTable.refreshMarker(-123197377);
									return true;
								}
								if (checkValue >= 16711935)
								{
									throw new IllegalStateException();
								}
							}
						}
						return false;
					}
				}
			}
			return false;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xg.jh(" + ')');
		}
	}

	static final void opSendCommand(ScriptState frame, int i)
	{
		try
		{
			// Adjusts stackTop and reads one int; the whole value goes to lookupEntity while its
			// upper 16 bits pick the spriteCache entry, so 0x00030005 uses spriteCache[3].
			int packed = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213];
			SystemInfo.applyConfig(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], true, 0,
					frame, -2092276213);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xg.hx(" + ')');
		}
	}

	/**
	 * Returns false when PingService is unavailable or the check throws any Throwable; while an
	 * instance exists, further calls throw IllegalStateException rather than start another thread.
	 */
	public static boolean startDaemon(int i)
	{
		try
		{
			try
			{
				if (!PingService.available())
				{
					return false;
				}
			}
			catch (Throwable e)
			{
				return false;
			}
			if (null != PingService.instance)
			{
				if (i == -384521877)
				{
					throw new IllegalStateException();
				}
				throw new IllegalStateException("");
			}
			PingService.instance = new PingService();
			Thread daemon = new Thread(new ClientTask());
			// setDaemon must precede start(), or Thread throws IllegalThreadStateException; as a
			// daemon the thread does not keep the JVM alive on its own.
			daemon.setDaemon(true);
			daemon.start();
			return true;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xg.h(" + ')');
		}
	}
}
