/*
 * Decodes a script task that applies a sprite layer, using a texture entry and a value, from every
 * lifecycle callback, and provides two static helpers. One hashes integer coordinates into a
 * byte-sized noise value. The other draws one minimap marker for each listed player that passes
 * its checks, picking the sprite layer from highlight, team, mark, friends-list and chat-member
 * status.
 */
package unnamed;

public class MinimapMarkerOp extends ScriptTask {

	public static int frameCounter = 0;
	final int handlerIndex;
	final int value;
	final int textureIndex;
	static int pendingCount = 0;

	MinimapMarkerOp(PacketBuffer buffer) {
		super(buffer);
		// Read order is texture index, handler index, value.
		this.textureIndex = buffer.readUnsignedShort(349542626) * 900250345;
		this.handlerIndex = buffer.readUnsignedShort(-272617888) * 391826463;
		this.value = buffer.readUnsignedByte(1453236388) * -513243423;
	}

	@Override
	public void onRender() {
		ObjectRegistry.sprites[-306073633 * this.handlerIndex].applyLayerChecked(ObjectRegistry.textures[-1443775143 * this.textureIndex], this.value * -859620063, 1163489489);
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.sprites[-306073633 * this.handlerIndex].applyLayerChecked(ObjectRegistry.textures[-1443775143 * this.textureIndex], this.value * -859620063, 1163489489);
	}

	@Override
	public void onStop() {
		ObjectRegistry.sprites[-306073633 * this.handlerIndex].applyLayerChecked(ObjectRegistry.textures[-1443775143 * this.textureIndex], this.value * -859620063, 1163489489);
	}

	@Override
	public void onEvent(byte guard) {
		ObjectRegistry.sprites[-306073633 * this.handlerIndex].applyLayerChecked(ObjectRegistry.textures[-1443775143 * this.textureIndex], this.value * -859620063, 1163489489);
	}

	// Integer lattice noise, yields a value from 0 to 255
	static final int hashNoise(int x, int y, int seed) {
		int n = x + y * 57;
		n ^= n << 13;
		// Arithmetic wraps on int overflow; for x = 0, y = 0 the result is 1376312589, shifting
		// right by 19 gives 2625, and masking with 255 leaves 65.
		int result = n * (n * n * 15731 + 789221) + 1376312589;
		return result >> 19 & 255;
	}

	static void drawMinimapMarkers(int originX, int originY, Context context, AbstractResolver resolver, int offsetX, int offsetY, int guard) {
		int count = -646435885 * PlayerSync.activeCount;
		int[] indices = PlayerSync.activeIndices;

		for (int i = 0; i < count; ++i) {
			ResourceEntry player = client.players[indices[i]];

			if (player != null && player.isValid(1902025760) && !player.hidden) {
				// Skips the player held in ObjectDefinition5.sharedStore and any player on a
				// different plane from it.
				if (player != ObjectDefinition5.sharedStore && player.plane == ObjectDefinition5.sharedStore.plane) {
					Vector3 position = player.getSnapshot().stateB;
					// Each coordinate is divided by 128 before subtracting, so posX 3200 with
					// originX 3000 gives 25 - 23 = 2.
					int locX = (int) position.posX / 128 - originX / 128;
					int locY = (int) position.posZ / 128 - originY / 128;
					boolean isMember = false;

					for (int idx = 0; idx < (-1608795093 * client.friendCount); ++idx) {
						FriendEntry entry = client.friends[idx];
						if (player.name.equals(entry.name)) {
							// A name match whose world is 0 does not count and the scan goes on; a
							// match on any other world sets the flag.
							if (0 == -1103518233 * entry.world) {
								continue;
							}

							isMember = true;
							break;
						}
					}

					boolean isFriend = false;

					for (int idx = 0; idx < (297412935 * client.chatMemberCount); ++idx) {
						if (player.name.equals(client.chatMembers[idx].name)) {
							isFriend = true;
							break;
						}
					}

					boolean isGroupMember = false;

					// Team 0 counts as no team, for both the stored player and the other.
					if (0 != ObjectDefinition5.sharedStore.team * -1634655869) {
						if (player.team * -1634655869 != 0 && player.team * -1634655869 == ObjectDefinition5.sharedStore.team * -1634655869) {
							isGroupMember = true;
						}
					}

					// Checks run in fixed priority, so a highlighted player on the same team still
					// gets layer 6, and only one sprite is drawn per player.
					if (player.highlighted) {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[6], -169051918);
					} else if (isGroupMember) {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[4], -2003312411);
					} else if (player.marked) {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[7], -1580460183);
					} else if (isMember) {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[3], 1335864542);
					} else if (isFriend) {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[5], -2104733797);
					} else {
						FileChooserTask.drawMapSprite(context, resolver, offsetX, offsetY, locX, locY, TileDrawer.tileLayers[2], -926106734);
					}
				}
			}
		}

	}
}
