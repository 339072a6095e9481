/*
 * Plays the client's sound: a fixed 50-slot queue of pending and playing sound effects, the two
 * audio outputs, and the current music track. Callers add entries through the queue* and spawn*
 * methods. updateProjectiles, which resetSubsystems also calls, counts down each entry's delay and
 * loads its data. It then computes volume and stereo pan from the entry's packed tile position
 * relative to the local player and adds a stream to the shared scene mix. Entries are dropped once
 * their stream is unlinked or their delay passes its deadline. Music state is shared through
 * targetKey, awaitingReply and savedBuffer: setTargetState switches tracks, beginCast interrupts
 * the track with a short piece, and the end of updateProjectiles resumes the track or sends its id
 * in a packet. initAudio must run before anything that uses scene or mixer.
 */
package unnamed;

public class EffectManager {

	/**
	 * These name values on a 16384-step circle; the pan code in updateProjectiles writes the same
	 * numbers as literals.
	 */
	static final int ANGLE_HALF = 8192;

	static final int ANGLE_RANGE = 16384;

	public static final int CHANNEL_PAIR = 2;

	static final int ANGLE_MIDPOINT = 8192;

	static final int ANGLE_QUARTER = 4096;

	/**
	 * Mix node that playing queue entries' streams are added to and detached from; initAudio
	 * creates it and sets it as the effects output's sink, and reloadAudio reattaches it.
	 */
	public static DelayedFilter scene;

	/**
	 * Count of live queue entries, stored scaled: every read multiplies by 577008311, an add steps
	 * it with -= 985330937 and a removal uses the opposite step, so the two updates must stay
	 * paired.
	 */
	static int queueSize = 0;

	/**
	 * Set by beginCast and cleared by updateProjectiles once the music engine is idle; while it is
	 * set, setTargetState starts no new track.
	 */
	public static boolean awaitingReply = false;

	/**
	 * Synthesizer state that beginCast captures when it interrupts a playing track;
	 * updateProjectiles resumes from it, and a track change in setTargetState discards it.
	 */
	static MidiSynthesizer savedBuffer;

	/**
	 * Entries sit in insertion order in slots 0 to count-1; the capacity of 50 matches the >= 50
	 * checks in every add path.
	 */
	static Projectile[] queue = new Projectile[50];

	static final int NO_ID = 0;

	/**
	 * Resampler from 22050 Hz data to the output's sample rate, used when a type 1 entry's stream
	 * is built.
	 */
	static AudioMixer3 mixer;

	static final int MAX_QUEUE_SIZE = 50;

	static final int ANGLE_WRAP = 16384;

	static final int ANGLE_STEP = 4096;

	/**
	 * Area whose distance from the player sets the area gain in applyCameraFog; null turns that
	 * off, and a plain track change in setTargetState clears it.
	 */
	static CameraPath activeCameraPath = null;

	static CameraPath pendingCameraPath = null;
	/**
	 * Current track id in stored form: writes multiply the id by -1507235621 and reads multiply by
	 * 888951635. The initial value is what an id of -1 stores, so no track is set at start.
	 */
	public static int targetKey = 1507235621;
	static public int stampBase = 1411125515;
	/**
	 * Request created by openMessage; setTargetState plays it directly once it reports finished
	 * and holds the requested track.
	 */
	static MusicRequest activeMessage;

	/// <summary>
	/// 	 清空投射物队列
	public static void clearQueue() {
		// A new array drops the references to all old entries; streams already added to scene are
		// not detached here.
		queue = new Projectile[50];
		queueSize = 0;
	}

	/// <summary>
	/// 	初始化音频输出
	public static void initAudio() {
		// Output format: 22050 Hz, stereo when the outputMode setting reads 1, with CHANNEL_PAIR
		// as the third argument.
		AudioMixer.configureAudio(22050, ScaleMode.sharedCache.outputMode.getValue(1406905711) == 1, CHANNEL_PAIR);
		SpriteDef.loader = AudioMixer.create(TextUtil3.canvas, 0, 22050);
		FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(null, 298158411), 1134575853);
		// Device 1 with a 2048 argument carries the effects; it needs a sink, so scene is created
		// and attached right after.
		Widget3D.sharedLookup = AudioMixer.create(TextUtil3.canvas, 1, 2048);
		scene = new DelayedFilter();
		Widget3D.sharedLookup.setSink(scene);
		// mixer converts from 22050 to the rate the output settled on, so it is built after
		// configureAudio and both create calls.
		mixer = new AudioMixer3(22050, AudioMixer.sampleRate);
		FloorTileTable.clearSpriteCache((byte) -68);
	}

	/// <summary>
	/// 	不可实例化
	EffectManager() throws Throwable {
		// Any construction attempt throws an Error; the catch only takes RuntimeException, so the
		// Error propagates unwrapped.
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.<init>(").append(')').toString());
		}
	}

	/// <summary>
	/// 	复制缓冲区
	static MidiSynthesizer copyBuffer(MidiSynthesizer source) {
		// A null source gives a default synthesizer, otherwise a copy of source; either way
		// channel 9, control 128 is then set on the new one.
		MidiSynthesizer copy = (source == null) ? new MidiSynthesizer() : new MidiSynthesizer(source);
		copy.setChannelControl(9, 128, (short) -4833);
		return copy;
	}

	/// <summary>
	/// 	 添加带标志的投射物
	public static Projectile queueFlaggedProjectile(int effectId, int priority, int duration, int targetId, int heightOffset, boolean isAir, int casterId) {
		// The gate depends on the entry kind: toolbarC for air entries, toolbarA for the rest. A
		// setting of zero means nothing is queued.
		int channel = isAir ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
		// Other rejections are zero priority, a full queue of 50 entries and effect id -1; the
		// caller gets null and must check for it.
		if (channel == 0 || 0 == priority || queueSize * 577008311 >= 50 || -1 == effectId) {
			return null;
		}
		// Air entries get type 3, which updateAirProjectiles can cancel as a group; the others get
		// type 2.
		Projectile projectile = new Projectile(isAir ? (byte) 3 : (byte) 2, effectId, priority, duration, targetId, heightOffset, casterId, null);
		// Steps the scaled count up by one, then stores at the new count minus one, right after
		// the existing entries.
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加带标志的投射物（另一入口）
	public static Projectile queueFlaggedProjectileAlt(int effectId, int priority, int duration, int targetId, int heightOffset, boolean isAir, int casterId) {
		// Same checks, type choice and append as queueFlaggedProjectile.
		int channel = isAir ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
		if (channel == 0 || 0 == priority || queueSize * 577008311 >= 50 || -1 == effectId) {
			return null;
		}
		Projectile projectile = new Projectile(isAir ? (byte) 3 : (byte) 2, effectId, priority, duration, targetId, heightOffset, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加投射物（偏移为 0）
	public static Projectile queueChannelProjectile(int effectId, int priority, int duration, int targetId, boolean isAir, int casterId) {
		int channel = isAir ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
		if (channel == 0 || priority == 0 || 577008311 * queueSize >= 50 || effectId == -1) {
			return null;
		}
		// Passes 0 in the argument slot that spawnSpotEffect fills with a packed position, so
		// updateProjectiles plays the entry non-positionally at setting volume.
		Projectile projectile = new Projectile(isAir ? (byte) 3 : (byte) 2, effectId, priority, duration, targetId, 0, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加普通投射物（偏移为 0）
	public static Projectile queueProjectile(int effectId, int priority, int duration, int targetId, int casterId) {
		// Type 1 entries are gated by toolbarA alone; there is no air variant here.
		if (ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16) == 0 || 0 == priority || 577008311 * queueSize >= 50 || -1 == effectId) {
			return null;
		}
		// Type 1 entries are later loaded from the effect archive and resampled through mixer,
		// unlike the loader-based types.
		Projectile projectile = new Projectile((byte) 1, effectId, priority, duration, targetId, 0, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加带位置的普通投射物
	public static Projectile queuePositionedProjectile(int effectId, int priority, int duration, int targetId, int position, int casterId) {
		if (ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16) == 0 || priority == 0 || queueSize * 577008311 >= 50 || effectId == -1) {
			return null;
		}
		// position should use the packed form updateProjectiles decodes: plane in bits 24-25, tile
		// X in bits 16-23, tile Z in bits 8-15, and the audible radius in tiles in the low byte.
		Projectile projectile = new Projectile((byte) 1, effectId, priority, duration, targetId, position, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加带位置的普通投射物（另一入口）
	public static Projectile queuePositionedProjectileAlt(int effectId, int priority, int duration, int targetId, int position, int casterId) {
		if (ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16) == 0 || priority == 0 || queueSize * 577008311 >= 50 || effectId == -1) {
			return null;
		}
		// Same checks and entry as queuePositionedProjectile.
		Projectile projectile = new Projectile((byte) 1, effectId, priority, duration, targetId, position, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/**
	 * Closes the two audio outputs initAudio opened (the music output SpriteDef.loader and the
	 * effects output Widget3D.sharedLookup) so that reloadAudio can open them anew. The byte is a
	 * dummy.
	 */
	static void closeAudioOutputs(byte dummy) {
		if (null != SpriteDef.loader) {
			SpriteDef.loader.release();
			SpriteDef.loader = null;
		}
		if (null != Widget3D.sharedLookup) {
			Widget3D.sharedLookup.release();
			Widget3D.sharedLookup = null;
		}
	}

	/// <summary>
	/// 	重新初始化音频输出
	public static void reloadAudio() {
		// Both outputs are closed first, so devices 0 and 1 can be reopened with the current
		// outputMode setting.
		closeAudioOutputs((byte) 69);
		AudioMixer.configureAudio(22050, ScaleMode.sharedCache.outputMode.getValue(1710345084) == 1, CHANNEL_PAIR);
		SpriteDef.loader = AudioMixer.create(TextUtil3.canvas, 0, 22050);
		FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(null, 298158411), 479195271);
		Widget3D.sharedLookup = AudioMixer.create(TextUtil3.canvas, 1, 2048);
		// scene from initAudio is reattached rather than recreated, so entries already added to it
		// stay in the mix; mixer is kept as well.
		Widget3D.sharedLookup.setSink(scene);
	}

	/// <summary>
	/// 	驱动两个音频输出
	public static void closeAudioStreams() {
		// Pumps each output that is open; a null output, closed by closeAudioOutputs or never
		// created, is skipped.
		if (null != SpriteDef.loader) {
			SpriteDef.loader.pump();
		}
		if (null != Widget3D.sharedLookup) {
			Widget3D.sharedLookup.pump();
		}
	}

	/// <summary>
	/// 	驱动两个音频输出
	public static void closeAudioStreamsB() {
		if (null != SpriteDef.loader) {
			SpriteDef.loader.pump();
		}
		if (null != Widget3D.sharedLookup) {
			Widget3D.sharedLookup.pump();
		}
	}

	/// <summary>
	/// 	 切换目标；目标已就绪时直接开始播放
	public static void setTargetState(int effectId, int volume, int duration) {
		// Fast path: a request from openMessage that reports finished and holds this track plays
		// at once, instead of going through startOrQueue.
		if (null != activeMessage && activeMessage.isFinished((byte) 91) && effectId == 1138900317 * activeMessage.trackId) {
			Slot.playMusic(activeMessage, volume, 2009189897);
			// Records the new track in stored form, which reads back through the * 888951635
			// multiply.
			targetKey = effectId * -1507235621;
			activeMessage = null;
			savedBuffer = null;
			// Sends a type15 packet carrying -1, the same packet openMessage sends before it
			// creates a request.
			NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -682398289);
			request.buffer.writeIntBEE(-1, 1184663311);
			client.connection.queuePacket(request, 581913120);
		} else {
			// Scales the requested volume by the music setting out of 256: volume 255 with setting
			// 128 gives 127, and setting 0 gives 0, which blocks a start.
			int adjustedVolume = volume * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
			// Track -1 stops the music unless a cast piece is pending. targetKey still becomes -1
			// below, so updateProjectiles resumes nothing afterwards.
			if (-1 == effectId && !awaitingReply) {
				DefinitionDecoder3.resetState((byte) 1);
			} else if (-1 != effectId && (effectId != 888951635 * targetKey || !Delay.isBusy(260017741)) && adjustedVolume != 0 && !awaitingReply) {
				// This is reached only for a new track id, or for the same id while the engine is
				// idle, so asking again for the playing track does not restart it. Nothing starts
				// while awaitingReply is set.
				MusicEngine.startOrQueue(duration, ResourceStreamer.cacheHolder, effectId, 0, adjustedVolume, false, new LoadCallback());
				FloorTileTable.clearSpriteCache((byte) 17);
			}
			// Saved synthesizer state belongs to the old track, so a change drops it; this
			// comparison must come before the targetKey write below.
			if (effectId != 888951635 * targetKey) {
				savedBuffer = null;
			}
			targetKey = effectId * -1507235621;
			// A plain track change cancels any area; setCameraPath sets its area after calling
			// this method.
			activeCameraPath = null;
		}
	}

	/// <summary>
	/// 	 切换目标（另一入口）
	public static void setTargetStateAlt(int effectId, int volume, int duration) {
		// Same steps and state changes as setTargetState.
		if (null != activeMessage && activeMessage.isFinished((byte) -49) && effectId == 1138900317 * activeMessage.trackId) {
			Slot.playMusic(activeMessage, volume, 1979265212);
			targetKey = effectId * -1507235621;
			activeMessage = null;
			savedBuffer = null;
			NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -407023299);
			request.buffer.writeIntBEE(-1, 1184663311);
			client.connection.queuePacket(request, 2036206577);
		} else {
			int adjustedVolume = volume * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
			if (-1 == effectId && !awaitingReply) {
				DefinitionDecoder3.resetState((byte) 1);
			} else if (-1 != effectId && (effectId != 888951635 * targetKey || !Delay.isBusy(-857709504)) && adjustedVolume != 0 && !awaitingReply) {
				MusicEngine.startOrQueue(duration, ResourceStreamer.cacheHolder, effectId, 0, adjustedVolume, false, new LoadCallback());
				FloorTileTable.clearSpriteCache((byte) -71);
			}
			if (effectId != 888951635 * targetKey) {
				savedBuffer = null;
			}
			targetKey = effectId * -1507235621;
			activeCameraPath = null;
		}
	}

	/// <summary>
	/// 	 在 min 与 max 之间按对数均匀取随机值
	static int randomPowerOfTwo(int min, int max) {
		// Picks a uniform exponent between log2(min) and log2(max), so results are spread evenly
		// on a log scale. For example, min 128 and max 512 picks an exponent in [7, 9) and returns
		// 128 up to 512 after rounding. Both bounds must be positive.
		double upper = Math.log(max) / Math.log(2);
		double lower = Math.log(min) / Math.log(2);
		return (int) (Math.pow(2.0, Math.random() * (upper - lower) + lower) + 0.5);
	}

	/**
	 * The song packet (TileData2 PLAY_SONG): switches to track songId (-1 stops the music). The
	 * packet carries no volume or fade, so it takes the 255 and 50 that the script op and the saved
	 * view pass for a plain track change (ItemStackUtil, ObjectRegistry).
	 */
	static void playSong(int songId, int unused) {
		// The duration of 50 is used only when startOrQueue actually starts a new track.
		setTargetState(songId, 255, 50);
	}

	/// <summary>
	/// 	设置镜头路径（坐标×512）
	/// The music area (activeCameraPath) and its song, as ColorStyle.createMap sets it; no file
	/// calls it, nor setCameraPathAlt or createMap, as no packet or script op is found to set it.
	public static void setCameraPath(int cameraId, int radius, int fov, int speed, int acceleration, int damping, int offset) {
		// damping is passed as the track id, offset as the volume and 100 as the duration. That
		// call clears activeCameraPath, so the new area must be set after it.
		setTargetState(damping, offset, 100);
		// << 9 scales by 512, the same unit applyCameraFog adds per base tile; the next two
		// arguments are scaled by 256 and by 8.
		activeCameraPath = new CameraPath(cameraId, radius << 9, fov << 9, speed << 8, acceleration * 8);
	}

	/// <summary>
	/// 	设置镜头路径（另一入口）
	public static void setCameraPathAlt(int cameraId, int radius, int fov, int speed, int acceleration, int damping, int offset) {
		setTargetState(damping, offset, 100);
		activeCameraPath = new CameraPath(cameraId, radius << 9, fov << 9, speed << 8, acceleration * 8);
	}

	/// <summary>
	/// 	按与镜头路径的距离设置淡化强度
	static void applyCameraFog() {
		if (null != activeCameraPath) {
			// Works on the vector from obtainCopy, which is returned through recycleA once its
			// length has been read.
			Vector3 source = Vector3.obtainCopy(ObjectDefinition5.sharedStore.getSnapshot().stateB);
			PackedPosition position = client.scene.getBase((byte) 1);
			// Adds the scene base tile times 512 to X and Z, placing the player in the same frame
			// as the area centre.
			source.posX += (float) (-775275395 * position.x << 9);
			source.posZ += (float) (position.y * 150589539 << 9);
			// Y is subtracted from itself, so only the horizontal distance counts.
			source.subtractInPlace(activeCameraPath.centerX * 2036421481, source.posY, activeCameraPath.centerZ * -1087642219);
			float start = source.length();
			source.recycleA();
			float strength = 0.0f;
			// Gain is full inside the inner radius and zero beyond the outer radius; in between it
			// falls linearly over fadeRange. With inner 1024, fadeRange 2048 and distance 2048,
			// strength is 1 - 1024/2048 = 0.5.
			if (start < -1026342277 * activeCameraPath.innerRadius) {
				strength = 1.0f;
			} else if (start > activeCameraPath.outerRadius * 538229361) {
				strength = 0.0f;
			} else {
				strength = 1.0f - (start - activeCameraPath.innerRadius * -1026342277) / (activeCameraPath.fadeRange * -744443067);
			}
			// Strength from 0 to 1 becomes a gain from 0 to 256, so 0.5 gives 128.
			MusicEngine.setAreaGain((int) (strength * 256.0f), (byte) -53);
		}
	}

	/// <summary>
	/// 	驱动两个音频输出
	public static void closeAudioStreamsC() {
		if (null != SpriteDef.loader) {
			SpriteDef.loader.pump();
		}
		if (null != Widget3D.sharedLookup) {
			Widget3D.sharedLookup.pump();
		}
	}

	/// <summary>
	/// 	重置各子系统
	public static void resetSubsystems() {
		// updateProjectiles runs before the pump, so streams added in this pass are already
		// attached to scene when the outputs are pumped.
		updateProjectiles();
		TickKey.updateLoadState(-2092276213);
		closeAudioStreams();
		NetOpcodes.updateCameraFade((byte) 14);
	}

	/// <summary>
	/// 	 挂接音频流
	static void attachStream(boolean isShared, MidiSynthesizer target) {
		// SpriteDef.loader must already be open through initAudio or reloadAudio. target becomes
		// its sink, and when isShared is true it is also passed to initStores with the instrument
		// and effect archives.
		SpriteDef.loader.setSink(target);
		if (isShared) {
			HostResolver.initStores(GameLoader.instrumentArchive, SceneObjectDef.fallbackLoader, GameLoader.effectArchive, target, SpriteDef.loader, (byte) 10);
		}
	}

	/// <summary>
	/// 	清空投射物队列
	public static void resetQueue() {
		// Same effect as clearQueue.
		queue = new Projectile[50];
		queueSize = 0;
	}

	/// <summary>
	/// 	发送状态请求并创建待处理消息
	public static void openMessage(int effectLimit) {
		// The type15 packet with -1 goes out before the new request replaces activeMessage; an
		// earlier request is dropped without being played.
		NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -1089115917);
		request.buffer.writeIntBEE(-1, 1184663311);
		client.connection.queuePacket(request, -70036874);
		// effectLimit goes to MusicRequest together with the cache holder; setTargetState and
		// sendTargetClear poll the request afterwards.
		activeMessage = new MusicRequest(ResourceStreamer.cacheHolder, effectLimit);
	}

	/// <summary>
	/// 	 播放消息；为空时停止播放
	public static void playSoundEvent(MusicRequest message, int gain) {
		// Gain is scaled by the music setting out of 256, as in setTargetState.
		int adjustedGain = gain * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
		if (message == null) {
			// A null request stops the music through the same reset used for track -1.
			DefinitionDecoder3.resetState((byte) 1);
		} else {
			// The request is handed over first, and MusicEngine.stop runs after it.
			EntryRegistry.setActiveScene(message, adjustedGain, -1013184060);
			MusicEngine.stop();
		}
	}

	/// <summary>
	/// 	 播放消息（另一入口）
	public static void playSoundEventAlt(MusicRequest message, int gain) {
		int adjustedGain = gain * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
		if (message == null) {
			DefinitionDecoder3.resetState((byte) 1);
		} else {
			EntryRegistry.setActiveScene(message, adjustedGain, -301338943);
			MusicEngine.stop();
		}
	}

	/// <summary>
	/// 	驱动两个音频输出
	public static void closeAudioStreamsD() {
		if (null != SpriteDef.loader) {
			SpriteDef.loader.pump();
		}
		if (null != Widget3D.sharedLookup) {
			Widget3D.sharedLookup.pump();
		}
	}

	/// <summary>
	/// 	 更新投射物队列
	public static final void updateProjectiles() {
		RecycledNode.sendPendingMove((short) 4216);
		// Each call walks the queue in order; a removed entry shifts the rest down, and the index
		// steps back so the entry moved into its slot is not skipped.
		for (int index = 0; index < 577008311 * queueSize; ++index) {
			Projectile projectile = queue[index];
			boolean flag = false;
			// Not yet playing: the delay counts down one step, then the entry keeps waiting,
			// starts or is dropped.
			if (null == projectile.stream) {
				projectile.delay -= 1459454939;
				// An entry survives until its delay falls below -1500 when usesLoader holds and
				// -10 otherwise, which gives sample loads a longer window before the else branch
				// drops it.
				if (1138671699
						*
						projectile.delay >= (projectile.usesLoader(-2099059878) ? -1500 : -10)) {
					// A type 1 entry loads its effect once; while the archive returns null the
					// entry is skipped and retried on the next call, and its delay keeps counting
					// down.
					if (1 == projectile.type && null == projectile.effect) {
						projectile.effect = ModelStore.load(GameLoader.effectArchive, projectile.id * -1815264107, 0);
						if (projectile.effect == null) {
							continue;
						}
						// Once loaded, the effect's length is added to the delay, which pushes
						// back both the start and the drop deadline.
						projectile.delay += projectile.effect.getLength() * 1459454939;
					} else if (projectile.usesLoader(-2113220406) && (null == projectile.loader || null == projectile.sample)) {
						// Loader types fetch the Vorbis data and then decode the sample; each step
						// is retried on later calls while it returns null.
						if (projectile.loader == null) {
							projectile.loader = VorbisSample.load(SceneObjectDef.fallbackLoader, -1815264107 * projectile.id);
						}
						if (null == projectile.loader) {
							continue;
						}
						if (projectile.sample == null) {
							projectile.sample = projectile.loader.loadSample();
							if (null == projectile.sample) {
								continue;
							}
						}
					}
					// Starts only once the delay is negative.
					if (projectile.delay * 1138671699 < 0) {
						int realVolume = 0;
						int pan = 8192;
						// A non-zero position means a positional sound; zero plays at setting
						// volume with the centre pan of 8192.
						if (0 != projectile.position * -1626548425) {
							int targetEntityIndex = -1626548425 * projectile.position >> 24 & 0x3;
							// Only sounds on the local player's plane are heard; another plane
							// leaves volume 0, so no stream is made.
							if (targetEntityIndex == ObjectDefinition5.sharedStore.plane) {
								// The low byte is the audible radius in tiles, times 512: a radius
								// of 4 gives 2048 units.
								int effectDistance = (-1626548425 * projectile.position & 0xFF) << 9;
								int sizeOffset = ObjectDefinition5.sharedStore.getFacing((byte) 88) << 8;
								Vector3 targetLocation = ObjectDefinition5.sharedStore.getSnapshot().stateB;
								// Offset from the player to the tile centre (tile * 512 + 256);
								// both axes get the same getFacing-based addition.
								int deltaX = 256 + ((-1626548425 * projectile.position >> 16 & 0xFF) << 9) - (int) targetLocation.posX + sizeOffset;
								int deltaY = sizeOffset + (256 + ((projectile.position * -1626548425 >> 8 & 0xFF) << 9) - (int) targetLocation.posZ);
								// Manhattan distance less 512, so anything within one tile's width
								// ends at distance 0 after the clamp below.
								int effectiveDistance = Math.abs(deltaX) + Math.abs(deltaY) - 512;
								// Out of range: the delay is reset and the entry stays queued, so
								// it is checked again on a later call instead of playing now.
								if (effectiveDistance > effectDistance) {
									projectile.delay = -1045726981;
									continue;
								}
								if (effectiveDistance < 0) {
									effectiveDistance = 0;
								}
								// Linear falloff scaled by toolbarD and the entry volume, then >>
								// 2. With a radius of 2048, a distance of 1024 gives half the
								// point-blank value.
								realVolume = (effectDistance - effectiveDistance) * ScaleMode.sharedCache.toolbarD.getIndexTagged((byte) 16) * (166278265 * projectile.volume) / effectDistance >> 2;
								if (-1795014921 * projectile.angle != -1) {
									int candidateAngle = projectile.angle * -1795014921;
									int candidateDistance = projectile.distance * -1150562231;
								}
								// A sound exactly at the player keeps the centre pan of 8192.
								if (0 != deltaX || deltaY != 0) {
									// atan2 in radians times 2607.59 (16384 / 2π) gives the
									// direction on the 16384-step circle. It is offset by
									// NumericDefinition.sceneX and by 4096, then wrapped with &
									// 0x3FFF.
									int angle = -(NumericDefinition.sceneX *
											-
													6418453) - (int) (Math.atan2((double) deltaX, (double) deltaY) * 2607.5945876176133) - 4096 & 0x3FFF;
									// Mirrors angles above 8192, so the result lies in 0..8192.
									if (angle > 8192) {
										angle = 16384 - angle;
									}
									int strength;
									// strength sets the pan width: 8192 at distance 0 and 16384
									// from 4096 up. Integer division makes it 8193 for every
									// distance in between.
									if (effectiveDistance <= 0) {
										strength = 8192;
									} else if (effectiveDistance >= 4096) {
										strength = 16384;
									} else {
										strength = (8192 - effectiveDistance) / 4096 + 8192;
									}
									// pan = (16384 - strength) / 2 + angle * strength / 8192. With
									// strength 8192, angles 0..8192 map to pan 4096..12288; with
									// 16384 they map to 0..16384. Far sounds therefore pan across
									// the full range, while close ones stay near the centre.
									pan = (16384 - strength >> 1) + angle * strength / 8192;
								}
							}
						} else {
							// Non-positional: entry volume times toolbarC for type 3 or toolbarA
							// otherwise, then >> 2. Volume 100 at setting 128 gives 3200.
							realVolume = 166278265 *
									projectile.volume * (projectile.type == 3 ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16)) >> 2;
						}
						// A volume of zero builds no stream; the entry keeps counting down until
						// its deadline passes.
						if (realVolume > 0) {
							if (1 == projectile.type) {
								Object placeholder = null;
								// A type 1 effect is rendered, resampled through mixer, and turned
								// into a stream at the entry's rate, volume and pan.
								projectile.stream = projectile.effect.toChunk().readFromBuffer(mixer).getComponentAt(projectile.rate *
										-
												1449975715, realVolume, pan);
							} else if (projectile.usesLoader(-2114617711)) {
								projectile.stream = projectile.sample.getComponentAt(-1449975715 *
										projectile.rate, realVolume, pan);
							}
							// The loop count passed is loops minus one, and the stream then joins
							// scene, which is the effects output's sink.
							projectile.stream.setLoopCount(projectile.loops * -1754562249 - 1, (byte) 24);
							scene.addChild(projectile.stream);
						}
					}
				} else {
					// The delay passed its deadline without the entry ever starting, so the entry
					// is dropped.
					flag = true;
				}
			} else if (!projectile.stream.isLinkedChecked((short) -5362)) {
				// Already playing: the entry is kept while its stream is still linked and dropped
				// once it is not.
				flag = true;
			}
			if (flag) {
				// Steps the scaled count down by one, the inverse of the add step, shifts later
				// entries left and revisits this index.
				queueSize -= -985330937;
				for (int i = index; i < 577008311 * queueSize; ++i) {
					queue[i] = queue[i + 1];
				}
				--index;
			}
		}
		// After the queue pass: once a cast piece is pending and the engine is idle, the target
		// track is resumed.
		if (awaitingReply && !Delay.isBusy(-327732770)) {
			if (ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) != 0 && -1 != 888951635 * targetKey) {
				// Resumes from the state beginCast saved when there is one, otherwise requests the
				// track afresh; nothing resumes when the music setting is 0 or no track is set.
				if (savedBuffer != null) {
					TrackPlayer.startTrack(ResourceStreamer.cacheHolder, targetKey * 888951635, 0, ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16), false, savedBuffer, 763810076);
				} else {
					SoundQueue.queueRequest(ResourceStreamer.cacheHolder, targetKey * 888951635, 0, ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16), false, (byte) 16);
				}
			}
			// Cleared even when nothing was resumed, so the pending cast is handled once.
			awaitingReply = false;
			savedBuffer = null;
		} else if (ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) != 0 && -1 != targetKey * 888951635 && !Delay.isBusy(649306261)) {
			// Music is on, a track is set and the engine is idle with no cast pending: the track
			// id goes out in a type26 packet.
			NetRequest netRequest = NetFactory.createWidget(NetOpcodes.type26, client.connection.handler, -1893393455);
			netRequest.buffer.writeIntBEE(targetKey * 888951635, 1184663311);
			client.connection.queuePacket(netRequest, -473280333);
			// Resets to the stored form of -1, so the packet goes out once per idle track.
			targetKey = 1507235621;
		}
	}

	/// <summary>
	/// 	根据类型生成效果
	public static void spawnSpotEffect(ObjectDefinition7 def, int type, RouteBase target) {
		// With a full queue nothing spawns, not even on the shadow path that bypasses the queue.
		if (577008311 * queueSize >= 50) {
			return;
		}
		// A missing definition, group table or group for this type spawns nothing; type must not
		// be negative.
		if (null == def || null == def.modelGroups || type >= def.modelGroups.length || def.modelGroups[type] == null) {
			return;
		}
		// target must be non-null, and only targets on the local player's plane make a sound.
		if (target.plane != ObjectDefinition5.sharedStore.plane) {
			return;
		}
		// The first entry packs the sprite id above bit 8, the variant in bits 5-7 and the flags
		// in bits 0-4: 0x1234A5 gives id 0x1234, variant 5 and flags 5.
		int encoded = def.modelGroups[type][0];
		int spriteId = encoded >> 8;
		int variant = encoded >> 5 & 0x7;
		int flags = encoded & 0x1F;
		if (def.modelGroups[type].length > 1) {
			// With several entries one is picked at random. A pick past index 0 replaces only the
			// id, taken raw and unshifted, while the variant and flags stay from entry 0.
			int alt = (int) (Math.random() * def.modelGroups[type].length);
			if (alt > 0) {
				spriteId = def.modelGroups[type][alt];
			}
		}
		int scale = 256;
		if (def.offsetX != null && null != def.offsetY) {
			// Uniform random scale in [offsetX, offsetY) for this type, with a default of 256.
			scale = (int) (Math.random() * (def.offsetY[type] - def.offsetX[type])) + def.offsetX[type];
		}
		int alpha = null == def.alphaValues ? 255 : def.alphaValues[type];
		// Flags 0 means non-positional, and the sound plays only when the target is the local
		// player.
		if (0 == flags) {
			if (target == ObjectDefinition5.sharedStore) {
				if (def.hasShadow) {
					// Entries with hasShadow go to OperandDecoder instead of the queue.
					OperandDecoder.createTemporaryObject(spriteId, variant, 0, alpha, false, scale, 830249158);
				} else {
					queueProjectile(spriteId, variant, 0, alpha, scale);
				}
			}
		} else {
			int permission;
			// The local player's sounds use toolbarA and everyone else's use toolbarD; a setting
			// of zero spawns nothing.
			if (ObjectDefinition5.sharedStore == target) {
				permission = ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
			} else {
				permission = ScaleMode.sharedCache.toolbarD.getIndexTagged((byte) 16);
			}
			if (0 == permission) {
				return;
			}
			// Sounds from other units are scaled by ambientSoundId as a percentage, so 50 turns
			// alpha 200 into 100, then clamped to 0..255. Units whose id resolves to 0, to the
			// local player or to focusIndex keep their full alpha.
			if (-1112148207 * def.ambientSoundId != -1) {
				int unitId = 0;
				if (target instanceof ActorBase) {
					unitId = ((ActorBase) target).getFloorCount((byte) 8);
				} else if (target instanceof MovementPath) {
					unitId = ((MovementPath) target).getMoveSpeed(-246753733);
				} else if (target instanceof MovingActor) {
					unitId = ((MovingActor) target).getOwnerIndex(-1928894164);
				}
				if (unitId != 0 && unitId != ObjectDefinition5.sharedStore.getFloorCount((byte) 108) && unitId != client.focusIndex * 1457458531) {
					alpha = def.ambientSoundId * -1112148207 * alpha / 100;
					if (alpha < 0) {
						alpha = 0;
					} else if (alpha > 255) {
						alpha = 255;
					}
				}
			}
			Vector3 worldPos = target.getSnapshot().stateB;
			// Tile coordinates are (pos - 256) >> 9, the inverse of the tile * 512 + 256 centre
			// that updateProjectiles uses.
			int tileX = (int) worldPos.posX - 256 >> 9;
			int tileZ = (int) worldPos.posZ - 256 >> 9;
			// Packs plane, tile X, tile Z and the flags as the low-byte radius into the form
			// updateProjectiles decodes; the local player gets 0, which is non-positional.
			int position = ObjectDefinition5.sharedStore == target ? 0 : flags + ((tileZ << 8) + ((tileX << 16) + (target.plane << 24)));
			// Stored directly rather than through a queue* method, so only the checks above apply;
			// the type is 2 with hasShadow and 1 without.
			queue[(queueSize -= 985330937) * 577008311 - 1] = new Projectile(def.hasShadow ? (byte) 2 : (byte) 1, spriteId, variant, 0, alpha, position, scale, target);
		}
	}

	/// <summary>
	/// 	根据类型生成效果（另一入口）
	public static void spawnSpotEffectAlt(ObjectDefinition7 def, int type, RouteBase target) {
		// Same steps as spawnSpotEffect.
		if (577008311 * queueSize >= 50) {
			return;
		}
		if (null == def || null == def.modelGroups || type >= def.modelGroups.length || def.modelGroups[type] == null) {
			return;
		}
		if (target.plane != ObjectDefinition5.sharedStore.plane) {
			return;
		}
		int encoded = def.modelGroups[type][0];
		int spriteId = encoded >> 8;
		int variant = encoded >> 5 & 0x7;
		int flags = encoded & 0x1F;
		if (def.modelGroups[type].length > 1) {
			int alt = (int) (Math.random() * def.modelGroups[type].length);
			if (alt > 0) {
				spriteId = def.modelGroups[type][alt];
			}
		}
		int scale = 256;
		if (def.offsetX != null && null != def.offsetY) {
			scale = (int) (Math.random() * (def.offsetY[type] - def.offsetX[type])) + def.offsetX[type];
		}
		int alpha = null == def.alphaValues ? 255 : def.alphaValues[type];
		if (0 == flags) {
			if (target == ObjectDefinition5.sharedStore) {
				if (def.hasShadow) {
					OperandDecoder.createTemporaryObject(spriteId, variant, 0, alpha, false, scale, -1372113439);
				} else {
					queueProjectile(spriteId, variant, 0, alpha, scale);
				}
			}
		} else {
			int permission;
			if (ObjectDefinition5.sharedStore == target) {
				permission = ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
			} else {
				permission = ScaleMode.sharedCache.toolbarD.getIndexTagged((byte) 16);
			}
			if (0 == permission) {
				return;
			}
			if (-1112148207 * def.ambientSoundId != -1) {
				int unitId = 0;
				if (target instanceof ActorBase) {
					unitId = ((ActorBase) target).getFloorCount((byte) 58);
				} else if (target instanceof MovementPath) {
					unitId = ((MovementPath) target).getMoveSpeed(360332791);
				} else if (target instanceof MovingActor) {
					unitId = ((MovingActor) target).getOwnerIndex(-1883009566);
				}
				if (unitId != 0 && unitId != ObjectDefinition5.sharedStore.getFloorCount((byte) 51) && unitId != client.focusIndex * 1457458531) {
					alpha = def.ambientSoundId * -1112148207 * alpha / 100;
					if (alpha < 0) {
						alpha = 0;
					} else if (alpha > 255) {
						alpha = 255;
					}
				}
			}
			Vector3 worldPos = target.getSnapshot().stateB;
			int tileX = (int) worldPos.posX - 256 >> 9;
			int tileZ = (int) worldPos.posZ - 256 >> 9;
			int position = ObjectDefinition5.sharedStore == target ? 0 : flags + ((tileZ << 8) + ((tileX << 16) + (target.plane << 24)));
			queue[(queueSize -= 985330937) * 577008311 - 1] = new Projectile(def.hasShadow ? (byte) 2 : (byte) 1, spriteId, variant, 0, alpha, position, scale, target);
		}
	}

	/// <summary>
	/// 	生成简单效果
	public static void spawnSimpleEffect(ObjectDefinition7 def, int type) {
		// Like the flags-0 path of spawnSpotEffect, but with no target or plane check: always
		// non-positional.
		if (queueSize * 577008311 >= 50) {
			return;
		}
		if (null == def || null == def.modelGroups || type >= def.modelGroups.length || def.modelGroups[type] == null) {
			return;
		}
		int encoded = def.modelGroups[type][0];
		int spriteId = encoded >> 8;
		int variant = encoded >> 5 & 0x7;
		if (def.modelGroups[type].length > 1) {
			int alt = (int) (Math.random() * def.modelGroups[type].length);
			if (alt > 0) {
				spriteId = def.modelGroups[type][alt];
			}
		}
		int scale = 256;
		if (def.offsetX != null && def.offsetY != null) {
			// Scale comes from FileRequestTask.randomLogScale over offsetX..offsetY rather than a
			// uniform pick.
			scale = FileRequestTask.randomLogScale(def.offsetX[type], def.offsetY[type], 1283508756);
		}
		int alpha = def.alphaValues == null ? 255 : def.alphaValues[type];
		if (def.hasShadow) {
			OperandDecoder.createTemporaryObject(spriteId, variant, 0, alpha, false, scale, -1014323553);
		} else {
			// Argument order puts variant in the priority slot, so queueProjectile rejects variant
			// 0.
			queueProjectile(spriteId, variant, 0, alpha, scale);
		}
	}

	/// <summary>
	/// 	生成简单效果（另一入口）
	public static void spawnSimpleEffectAlt(ObjectDefinition7 def, int type) {
		// Same steps as spawnSimpleEffect.
		if (queueSize * 577008311 >= 50) {
			return;
		}
		if (null == def || null == def.modelGroups || type >= def.modelGroups.length || def.modelGroups[type] == null) {
			return;
		}
		int encoded = def.modelGroups[type][0];
		int spriteId = encoded >> 8;
		int variant = encoded >> 5 & 0x7;
		if (def.modelGroups[type].length > 1) {
			int alt = (int) (Math.random() * def.modelGroups[type].length);
			if (alt > 0) {
				spriteId = def.modelGroups[type][alt];
			}
		}
		int scale = 256;
		if (def.offsetX != null && def.offsetY != null) {
			scale = FileRequestTask.randomLogScale(def.offsetX[type], def.offsetY[type], 42744501);
		}
		int alpha = def.alphaValues == null ? 255 : def.alphaValues[type];
		if (def.hasShadow) {
			OperandDecoder.createTemporaryObject(spriteId, variant, 0, alpha, false, scale, -1768926524);
		} else {
			queueProjectile(spriteId, variant, 0, alpha, scale);
		}
	}

	/// <summary>
	/// 	更新类型为 3 的投射物
	public static void updateAirProjectiles() {
		// Cancels each type 3 (air) entry through removeProjectile; no entry is taken out of the
		// queue here.
		for (int index = 0; index < queueSize * 577008311; ++index) {
			Projectile projectile = queue[index];
			if (projectile.type == 3) {
				removeProjectile(projectile);
			}
		}
	}

	/// <summary>
	/// 	开始施法音效；必要时先保存当前缓冲区
	public static void beginCast(int effectId, int targetId, int baseGain) {
		// Volume out of 256 from the music setting; a zero result or id -1 does nothing.
		int adjustedGain = baseGain * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
		if (0 == adjustedGain || -1 == effectId) {
			return;
		}
		// When a track is playing, no cast is pending and MusicEngine.state is 0, the synthesizer
		// state is captured for updateProjectiles to resume from, and the track stops.
		if (!awaitingReply && targetKey * 888951635 != -1 && Delay.isBusy(-231833611) && !hasPendingEvents(487691369)) {
			savedBuffer = SoundPrompt.getDefaultTheme(1078235428);
			MusicEngine.stop();
			FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(savedBuffer, 298158411), -216183566);
		}
		// The piece comes from ConfigDecoder2.archive rather than the track cache.
		SoundQueue.queueRequest(ConfigDecoder2.archive, effectId, 0, adjustedGain, false, (byte) 16);
		MusicEngine.setChannelVolume(-1, 255);
		// From here on setTargetState starts no track until updateProjectiles sees the engine
		// idle.
		awaitingReply = true;
	}

	/// <summary>
	/// 	开始施法音效（另一入口）
	public static void beginCastAlt(int effectId, int targetId, int baseGain) {
		// Same steps as beginCast.
		int adjustedGain = baseGain * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
		if (0 == adjustedGain || -1 == effectId) {
			return;
		}
		if (!awaitingReply && targetKey * 888951635 != -1 && Delay.isBusy(891946978) && !hasPendingEvents(487691369)) {
			savedBuffer = SoundPrompt.getDefaultTheme(1998349791);
			MusicEngine.stop();
			FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(savedBuffer, 298158411), 1121426030);
		}
		SoundQueue.queueRequest(ConfigDecoder2.archive, effectId, 0, adjustedGain, false, (byte) 16);
		MusicEngine.setChannelVolume(-1, 255);
		awaitingReply = true;
	}

	/// <summary>
	/// 	更新类型为 3 的投射物（另一入口）
	public static void updateAirProjectilesAlt() {
		// Same pass as updateAirProjectiles, through removeProjectileAlt.
		for (int index = 0; index < queueSize * 577008311; ++index) {
			Projectile projectile = queue[index];
			if (projectile.type == 3) {
				removeProjectileAlt(projectile);
			}
		}
	}

	/// <summary>
	/// 	 在 min 与 max 之间按对数均匀取随机值（另一入口）
	static int randomPowerOfTwoAlt(int min, int max) {
		// Same log-scale pick as randomPowerOfTwo.
		double upper = Math.log(max) / Math.log(2);
		double lower = Math.log(min) / Math.log(2);
		return (int) (Math.pow(2.0, Math.random() * (upper - lower) + lower) + 0.5);
	}

	/// <summary>
	/// 	清除命令状态
	public static void clearCommand() {
		// The same setChannelVolume(-1, 255) call that beginCast makes after queueing its piece.
		MusicEngine.setChannelVolume(-1, 255);
	}

	/// <summary>
	/// 	 添加带标志的投射物（另一入口）
	public static Projectile queueTimedProjectile(int effectId, int priority, int duration, int targetId, int heightOffset, boolean isAir, int casterId) {
		// Same checks and entry as queueFlaggedProjectile.
		int channel = isAir ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
		if (channel == 0 || 0 == priority || queueSize * 577008311 >= 50 || -1 == effectId) {
			return null;
		}
		Projectile projectile = new Projectile(isAir ? (byte) 3 : (byte) 2, effectId, priority, duration, targetId, heightOffset, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	 添加带标志的投射物（另一入口）
	public static Projectile queueTimedProjectileAlt(int effectId, int priority, int duration, int targetId, int heightOffset, boolean isAir, int casterId) {
		int channel = isAir ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
		if (channel == 0 || 0 == priority || queueSize * 577008311 >= 50 || -1 == effectId) {
			return null;
		}
		Projectile projectile = new Projectile(isAir ? (byte) 3 : (byte) 2, effectId, priority, duration, targetId, heightOffset, casterId, null);
		queue[(queueSize -= 985330937) * 577008311 - 1] = projectile;
		return projectile;
	}

	/// <summary>
	/// 	移除投射物；尚未播放时标记为过期
	public static void removeProjectile(Projectile projectile) {
		// A playing stream is detached from scene; otherwise the delay is set to
		// Integer.MIN_VALUE. The queue entry is left in place either way.
		if (projectile.stream != null) {
			scene.detachChild(projectile.stream);
		} else {
			projectile.delay = Integer.MIN_VALUE;
		}
	}

	/// <summary>
	/// 	移除投射物（另一入口）
	public static void removeProjectileAlt(Projectile projectile) {
		if (projectile.stream != null) {
			scene.detachChild(projectile.stream);
		} else {
			projectile.delay = Integer.MIN_VALUE;
		}
	}

	/// <summary>
	/// 	 更新投射物队列（另一入口）
	public static final void updateProjectilesAlt() {
		// Same pass as updateProjectiles, with different extra arguments to its calls.
		RecycledNode.sendPendingMove((short) 20425);
		for (int index = 0; index < 577008311 * queueSize; ++index) {
			Projectile projectile = queue[index];
			boolean flag = false;
			if (null == projectile.stream) {
				projectile.delay -= 1459454939;
				if (1138671699
						*
						projectile.delay >= (projectile.usesLoader(-2136449831) ? -1500 : -10)) {
					if (1 == projectile.type && null == projectile.effect) {
						projectile.effect = ModelStore.load(GameLoader.effectArchive, projectile.id * -1815264107, 0);
						if (projectile.effect == null) {
							continue;
						}
						projectile.delay += projectile.effect.getLength() * 1459454939;
					} else if (projectile.usesLoader(-2129342740) && (null == projectile.loader || null == projectile.sample)) {
						if (projectile.loader == null) {
							projectile.loader = VorbisSample.load(SceneObjectDef.fallbackLoader, -1815264107 * projectile.id);
						}
						if (null == projectile.loader) {
							continue;
						}
						if (projectile.sample == null) {
							projectile.sample = projectile.loader.loadSample();
							if (null == projectile.sample) {
								continue;
							}
						}
					}
					if (projectile.delay * 1138671699 < 0) {
						int realVolume = 0;
						int pan = 8192;
						if (0 != projectile.position * -1626548425) {
							int targetEntityIndex = -1626548425 * projectile.position >> 24 & 0x3;
							if (targetEntityIndex == ObjectDefinition5.sharedStore.plane) {
								int effectDistance = (-1626548425 * projectile.position & 0xFF) << 9;
								int sizeOffset = ObjectDefinition5.sharedStore.getFacing((byte) 102) << 8;
								Vector3 targetLocation = ObjectDefinition5.sharedStore.getSnapshot().stateB;
								int deltaX = 256 + ((-1626548425 * projectile.position >> 16 & 0xFF) << 9) - (int) targetLocation.posX + sizeOffset;
								int deltaY = sizeOffset + (256 + ((projectile.position * -1626548425 >> 8 & 0xFF) << 9) - (int) targetLocation.posZ);
								int effectiveDistance = Math.abs(deltaX) + Math.abs(deltaY) - 512;
								if (effectiveDistance > effectDistance) {
									projectile.delay = -1045726981;
									continue;
								}
								if (effectiveDistance < 0) {
									effectiveDistance = 0;
								}
								realVolume = (effectDistance - effectiveDistance) * ScaleMode.sharedCache.toolbarD.getIndexTagged((byte) 16) * (166278265 * projectile.volume) / effectDistance >> 2;
								if (-1795014921 * projectile.angle != -1) {
									int candidateAngle = projectile.angle * -1795014921;
									int candidateDistance = projectile.distance * -1150562231;
								}
								if (0 != deltaX || deltaY != 0) {
									int angle = -(NumericDefinition.sceneX *
											-
													6418453) - (int) (Math.atan2((double) deltaX, (double) deltaY) * 2607.5945876176133) - 4096 & 0x3FFF;
									if (angle > 8192) {
										angle = 16384 - angle;
									}
									int strength;
									if (effectiveDistance <= 0) {
										strength = 8192;
									} else if (effectiveDistance >= 4096) {
										strength = 16384;
									} else {
										strength = (8192 - effectiveDistance) / 4096 + 8192;
									}
									pan = (16384 - strength >> 1) + angle * strength / 8192;
								}
							}
						} else {
							realVolume = 166278265 *
									projectile.volume * (projectile.type == 3 ? ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16) : ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16)) >> 2;
						}
						if (realVolume > 0) {
							if (1 == projectile.type) {
								Object placeholder = null;
								projectile.stream = projectile.effect.toChunk().readFromBuffer(mixer).getComponentAt(projectile.rate *
										-
												1449975715, realVolume, pan);
							} else if (projectile.usesLoader(-2098278216)) {
								projectile.stream = projectile.sample.getComponentAt(-1449975715 *
										projectile.rate, realVolume, pan);
							}
							projectile.stream.setLoopCount(projectile.loops * -1754562249 - 1, (byte) 64);
							scene.addChild(projectile.stream);
						}
					}
				} else {
					flag = true;
				}
			} else if (!projectile.stream.isLinkedChecked((short) -6892)) {
				flag = true;
			}
			if (flag) {
				queueSize -= -985330937;
				for (int i = index; i < 577008311 * queueSize; ++i) {
					queue[i] = queue[i + 1];
				}
				--index;
			}
		}
		if (awaitingReply && !Delay.isBusy(-1161193622)) {
			if (ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) != 0 && -1 != 888951635 * targetKey) {
				if (savedBuffer != null) {
					TrackPlayer.startTrack(ResourceStreamer.cacheHolder, targetKey * 888951635, 0, ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16), false, savedBuffer, 1963756314);
				} else {
					SoundQueue.queueRequest(ResourceStreamer.cacheHolder, targetKey * 888951635, 0, ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16), false, (byte) 16);
				}
			}
			awaitingReply = false;
			savedBuffer = null;
		} else if (ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) != 0 && -1 != targetKey * 888951635 && !Delay.isBusy(1235838751)) {
			NetRequest netRequest = NetFactory.createWidget(NetOpcodes.type26, client.connection.handler, 1803265879);
			netRequest.buffer.writeIntBEE(targetKey * 888951635, 1184663311);
			client.connection.queuePacket(netRequest, 985623239);
			targetKey = 1507235621;
		}
	}

	/// <summary>
	/// 	清除命令状态（另一入口）
	public static void clearCommandAlt() {
		MusicEngine.setChannelVolume(-1, 255);
	}

	/// <summary>
	/// 	发送两个参数
	public static void sendCommand(int first, int second) {
		// Passes both values to MusicEngine.setChannelVolume; clearCommand is this call with -1
		// and 255.
		MusicEngine.setChannelVolume(first, second);
	}

	/// <summary>
	/// 	发送两个参数（另一入口）
	public static void sendCommandAlt(int first, int second) {
		MusicEngine.setChannelVolume(first, second);
	}

	/// <summary>
	/// 	初始化音频输出（另一入口）
	public static void initAudioAlt() {
		// Same setup as initAudio, including a fresh scene and mixer.
		AudioMixer.configureAudio(22050, ScaleMode.sharedCache.outputMode.getValue(985526586) == 1, CHANNEL_PAIR);
		SpriteDef.loader = AudioMixer.create(TextUtil3.canvas, 0, 22050);
		FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(null, 298158411), 643346565);
		Widget3D.sharedLookup = AudioMixer.create(TextUtil3.canvas, 1, 2048);
		scene = new DelayedFilter();
		Widget3D.sharedLookup.setSink(scene);
		mixer = new AudioMixer3(22050, AudioMixer.sampleRate);
		FloorTileTable.clearSpriteCache((byte) 7);
	}

	/// <summary>
	/// 	重置各子系统（另一入口）
	public static void resetSubsystemsAlt() {
		// As resetSubsystems, but the queue pass is updateProjectilesAlt.
		updateProjectilesAlt();
		TickKey.updateLoadState(-2092276213);
		closeAudioStreams();
		NetOpcodes.updateCameraFade((byte) 14);
	}

	/// <summary>
	/// 	消息尚未就绪但仍待处理时发送其编号
	static void sendTargetClear() {
		// Only a request that is still loading and whose prepare call returns true sends its track
		// id in a type15 packet; a finished or null request sends nothing.
		if (null != activeMessage && !activeMessage.isFinished((byte) -48) && activeMessage.prepare(1954131255)) {
			NetRequest req = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -2066298268);
			req.buffer.writeIntBEE(1138900317 * activeMessage.trackId, 1184663311);
			client.connection.queuePacket(req, -368293327);
		}
	}

	/// <summary>
	/// 	 脚本：将开关设置值（0 或 1）压入整数栈
	static final void executeScriptOp(ScriptState state, int opcode) {
		try {
			int[] intStack = state.intStack;
			// Steps the stack top up by one and writes into the new top slot, which is a push.
			int top = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int result;
			// Pushes 1 when featureToggle reads 1, otherwise 0.
			if (ScaleMode.sharedCache.featureToggle.getValue(-1477245325) == 1) {
				if (opcode <= 1056671592) {
					while (true) {
					}
				}
				result = 1;
			} else {
				result = 0;
			}
			intStack[top] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.ajv(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 是否有待处理事件
	public static boolean hasPendingEvents(int guard) {
		try {
			// True while MusicEngine.state reads non-zero; beginCast saves and stops a track only
			// when this is false.
			return -1536979885 * MusicEngine.state != 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.y(").append(')').toString());
		}
	}

	/// <summary>
	/// 		 刷新所有活动实体
	static final void notifyPlayerFrames(byte guard) {
		try {
			// Walks npcIndices up to npcCount; ids missing from npcTable are skipped, and the rest
			// are recentred with false.
			for (int i = 0; i < -1691754509 * client.npcCount; i++) {
				if (guard != 0) {
					throw new IllegalStateException();
				}
				int entityIndex = client.npcIndices[i];
				UiHelpers node = (UiHelpers) client.npcTable.get(entityIndex);
				if (node != null) {
					if (guard != 0) {
						return;
					}
					EntryStateTask.recenterEntity(
							(NpcEntity) node.payload,
							false,
							-1434520303);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.hs(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 按类型编号创建解码器；未知编号返回 null
	static TextureOperation createPacketDecoder(int index, byte flags) {
		try {
			// Indices 0 to 39 each map to one new operation in this fixed order, and any other
			// index, negatives included, returns null. Reordering the chain changes which
			// operation each index gives.
			return index == 0 ? new FillSource() : (index == 1 ? new ColourBlock() : (index == 2 ? new FadeOverlay() : (index == 3 ? new PassthroughCurve() : (index == 4 ? new SynthPatch() : (index == 5 ? new BoxBlurFilter() : (index == 6 ? new ClampedArrayProvider() : (index == 7 ? new CombineFilter() : (index == 8 ? new SplineCurve() : (index == 9 ? new TerrainModelLoader() : (index == 10 ? new MonochromeFilter() : (index == 11 ? new TintTransform() : (index == 12 ? new LfoSynth() : (index == 13 ? new NoiseSource() : (index == 14 ? new EdgeFalloffField() : (index == 15 ? new CellularNoise() : (index == 16 ? new GatedStepOscillator() : (index == 17 ? new HslCycleFilter() : (index == 18 ? new ChannelSplitter() : (index == 19 ? new SampleSynth() : (index == 20 ? new SynthGainVoice() : (index == 21 ? new ColourizeFilter() : (index == 22 ? new InvertFilter() : (index == 23 ? new PathTileMapper() : (index == 24 ? new RangeFilter() : (index == 25 ? new CheckerPattern() : (index == 26 ? new BandGate() : (index == 27 ? new PulseEnvelope() : (index == 28 ? new EchoRenderer() : (index == 29 ? new SceneBlock() : (index == 30 ? new GainOscillator() : (index == 31 ? new MandelbrotField() : (index == 32 ? new LightingFilter() : (index == 33 ? new NormalMapFilter() : (index == 34 ? new ToneSynthesizer() : (index == 35 ? new NormalShadeFilter() : (index == 36 ? new TextureBlock() : (index == 37 ? new SynthFilterVoice() : (index == 38 ? new SeedGenerator() : (index == 39 ? new SpriteFrame() : null)))))))))))))))))))))))))))))))))))))));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.l(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 从对象栈取出字符串并设置参数
	static final void executeStringOp(Context ctx, ScriptEntryList cache, ScriptState stringLocals, byte guard) {
		try {
			// Pops the top string from the object stack.
			String string = (String) stringLocals.objectStack[(stringLocals.objectTop -= -123197377) * 880789439];
			// When readIntArray returns something for the string, its last character is dropped
			// before args are built.
			if (Globals.readIntArray(string, stringLocals, 343281835) != null) {
				if (guard != 40) {
					throw new IllegalStateException();
				}
				string = string.substring(0, string.length() - 1);
			}
			// hasAnimFlag is set after args, whatever the string held.
			ctx.args = ScaleMode.buildArgs(string, stringLocals, 1567880975);
			ctx.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.lg(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 绘制带边框的矩形：边框宽度为 topFill，内部用 bottomFill 填充
	static void fillScanlineRange(int leftX, int topY, int rightX, int bottomY, int bottomFill, int separator, int topFill, byte guard) {
		try {
			// rightX and bottomY are the first and last row, and leftX and topY bound the columns;
			// each is clamped to Compass's clip rectangle first.
			int radiusY = MathUtil.clamp(rightX,
					-186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1955263435);
			int centerY = MathUtil.clamp(bottomY,
					-186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1526297788);
			int radiusX = MathUtil.clamp(leftX,
					-988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1436638764);
			int centerX = MathUtil.clamp(topY,
					-988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1902795125);
			int rightArcStart = MathUtil.clamp(rightX + topFill,
					-186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1822840396);
			int rightArcEnd = MathUtil.clamp(bottomY - topFill,
					-186286859 * Compass.clipMinY, -998384867 * Compass.clipMaxY, 1656648173);
			// Top border: topFill rows down from the first row, across the full width in separator
			// colour.
			for (int y = radiusY; y < rightArcStart; ++y) {
				if (guard >= 1) {
					return;
				}

				RenderUtils.fillSpan(RasterDraw.rows[y], radiusX,
						centerX, separator, -967956170);
			}
			// Bottom border, walked upward from the last row inclusive. For rows 10..20 with a
			// border of 2, the loop above fills rows 10-11 and this loop fills rows 20 and 19.
			for (int y = centerY; y > rightArcEnd; --y) {
				RenderUtils.fillSpan(
						RasterDraw.rows[y],
						radiusX, centerX, separator, -967956170);
			}
			int horizontalRadius = MathUtil.clamp(leftX + topFill,
					-988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 2138108497);
			int verticalRadius = MathUtil.clamp(topY - topFill,
					-988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1581100103);
			// Middle rows (12..18 in that example) get separator on both sides and bottomFill
			// between leftX+topFill and topY-topFill.
			for (int y = rightArcStart; y <= rightArcEnd; ++y) {
				int[] row = RasterDraw.rows[y];
				RenderUtils.fillSpan(row, radiusX, horizontalRadius,
						separator, -967956170);
				RenderUtils.fillSpan(row, horizontalRadius, verticalRadius,
						bottomFill, -967956170);
				RenderUtils.fillSpan(row, verticalRadius, centerX,
						separator, -967956170);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.g(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 按状态槽的值更新动画
	static void updateSlotVariable(ActorBase actor, int slot, byte modFlag) {
		try {
			// Actors without stateValues are left alone.
			if (actor.stateValues != null) {
				// The slot's definition gives the stateValues index that holds the wanted sequence
				// id.
				ByteEnum def = (ByteEnum) ViewMode.findByKey(ServerSync.getStateTypes(10891892), slot, -1973713640);
				int value = actor.stateValues[def.getNextCodeFor(1813206057)];
				// Restarts only when the value differs from the current sequence, keeping the
				// current delay, and resets pendingSteps from pathLength.
				if (value != actor.actionAnim.getSequenceId(-500327291)) {
					if (modFlag >= 1) {
						while (true) {
						}
					}
					actor.actionAnim.playAtOffset(value, actor.actionAnim.getDelay((byte) -26), -448346190);
					actor.pendingSteps = actor.pathLength * -1410725913;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.hn(").append(')').toString());
		}
	}

	/// <summary>
	/// 	 从整数栈取出三个值并设置换色槽（0 到 4）
	static final void executeCameraOp(Context ctx, ScriptEntryList cache, ScriptState stringLocals, short guard) {
		try {
			// Lowers the stack top so that slot, first and second are the value at the new top and
			// the two above it.
			stringLocals.stackTop -= -47226647;
			int slot = stringLocals.intStack[-2092276213 *
					stringLocals.stackTop];

			short first = (short) stringLocals.intStack[1 + stringLocals.stackTop *
					-2092276213];
			short second = (short) stringLocals.intStack[stringLocals.stackTop *
					-2092276213 + 2];
			// Slots outside 0..4 are ignored after being popped.
			if (slot >= 0) {
				if (slot < 5) {
					ctx.setRecolour(slot, first, second, 2106084129);
					// Runs once; the break ends the loop whatever guard holds.
					do {


						CacheIndex.notifyChange(ctx, (byte) 3);
						// Read-only caches, and contexts whose hashSeed is not -1, skip
						// activateSlot18.
						if (-1 == ctx.hashSeed * 777757841 && !cache.readOnly) {
							FlagSlot.activateSlot18(ctx.id *
									-1357486961, slot);
						}
						break;
					} while (guard == 2152);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("mo.gn(").append(')').toString());
		}
	}

}
