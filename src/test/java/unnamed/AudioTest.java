package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.archive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sound and music as the program runs them: the audio set up as the loading stage does
 * (LocSpawner.initAudio), a sound effect queued as the script op does (ConfigDecoder2) and run by
 * the main loop's audio tick (TextUtil.resetAll), a song queued as a track change does
 * (EffectManager.setTargetState) and started as the main loop does (MusicEngine.loadAndStart),
 * both mixed into PCM as the outputs' pump does. The archives are the cache's own StorageBackend
 * over an in-memory store of containers (the file server's part).
 */
class AudioTest {
	static final int EFFECT = 7;
	static final int MISSING_EFFECT = 8;
	static final int CUT_EFFECT = 9;
	static final int PATCH = 3;
	static final int SONG = 5;
	static final int CUT_SONG = 6;
	static final int SECOND_SONG = 10;
	static final int JINGLE = 11;
	/** The video's group (its table of blocks) and its blocks' groups, in the video archive. */
	static final int VIDEO = 20;
	static final int VIDEO_BLOCK = 4096;
	/** 100 ms of tone at 22050 Hz; the 40 ms lead-in before it is two 20 ms delay steps. */
	static final int EFFECT_SAMPLES = 2205;

	@BeforeEach
	void initAudio() throws IOException {
		// No sound device here: create hands back the silent mixer, as after a device failure.
		AudioMixer.disabled = true;
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		// One file a group; MISSING_EFFECT is listed but never handed over.
		Map<Integer, byte[][]> effects = new TreeMap<>();
		effects.put(EFFECT, new byte[][] {effectRecord()});
		effects.put(MISSING_EFFECT, null);
		effects.put(CUT_EFFECT, new byte[][] {Arrays.copyOf(effectRecord(), 20)});
		GameLoader.effectArchive = archive(effects);
		Map<Integer, byte[][]> patches = new TreeMap<>();
		patches.put(PATCH, new byte[][] {patchRecord((EFFECT << 2) + 1)});
		GameLoader.instrumentArchive = archive(patches);
		Map<Integer, byte[][]> songs = new TreeMap<>();
		songs.put(SONG, new byte[][] {song(60, 96)});
		songs.put(CUT_SONG, new byte[][] {Arrays.copyOf(song(60, 96), 30)});
		songs.put(SECOND_SONG, new byte[][] {song(64, 96)});
		ResourceStreamer.cacheHolder = archive(songs);
		Map<Integer, byte[][]> jingles = new TreeMap<>();
		jingles.put(JINGLE, new byte[][] {song(67, 24)});
		ConfigDecoder2.archive = archive(jingles);
		EffectManager.targetKey = -1 * -1507235621;
		EffectManager.awaitingReply = false;
		EffectManager.clearQueue();
		LocSpawner.initAudio(-432129015);
	}

	@Test
	void soundEffectIsSynthesisedFromItsRecordAfterItsLeadInForItsLength() {
		assertNotNull(EffectManager.queueProjectile(EFFECT, 1, 0, 255, 256));
		Projectile effect = EffectManager.queue[0];
		// The lead-in delays the start by two ticks.
		for (int tick = 0; tick < 2; tick++) {
			TextUtil.resetAll(1826433620);
			assertNull(effect.stream);
		}
		TextUtil.resetAll(1826433620);
		assertNotNull(effect.stream);

		int[] mixed = mix(Widget3D.sharedLookup, 10);
		for (int i = 0; i < EFFECT_SAMPLES; i++) {
			assertNotEquals(0, mixed[i], "sample " + i);
		}
		for (int i = EFFECT_SAMPLES; i < mixed.length; i++) {
			assertEquals(0, mixed[i], "sample " + i);
		}
		// A stream that has played out leaves the queue.
		TextUtil.resetAll(1826433620);
		assertEquals(0, 577008311 * EffectManager.queueSize);
	}

	/**
	 * A song asked for by the server (its song packet), its note played through the patch, a jingle
	 * over it (a cast's sound) through the song's patch, the song going on after it to its end and
	 * the song-finished packet, then a second song with that patch: each as the main loop's audio
	 * tick runs them.
	 */
	@Test
	void aJingleOverASongAndASecondSongPlayAndTheSongsEndIsReported() {
		// The connection as at the start: no login has keyed it (the song's packets are held).
		client.connection = new ActionHandler();
		EffectManager.playSong(SONG, 0);
		tick();
		MidiSynthesizer song = MusicEngine.player;
		LinkedNode patch = song.patchTable.get(PATCH);
		assertNotNull(patch, "song, patch and sample are in the cache");
		assertSame(song, SpriteDef.loader.sink);
		assertTrue(Arrays.stream(mix(SpriteDef.loader, 10)).anyMatch(sample -> sample != 0));
		assertNotNull(song.activeVoices[0][60], "note 60 keyed on channel 0");
		tick();
		assertNull(sent(NetOpcodes.type26), "the song plays on");

		EffectManager.beginCast(JINGLE, 0, 255);
		tick();
		MidiSynthesizer jingle = MusicEngine.player;
		assertNotSame(song, jingle);
		assertSame(jingle, SpriteDef.loader.sink);
		assertTrue(Arrays.stream(mix(SpriteDef.loader, 1)).anyMatch(sample -> sample != 0));
		assertNotNull(jingle.activeVoices[0][67], "the jingle's note through the song's patch");
		tick();
		assertSame(jingle, SpriteDef.loader.sink, "the jingle plays to its end");
		mix(SpriteDef.loader, 30);
		assertNull(jingle.activeVoices[0][67]);
		tick();
		tick();
		assertSame(song, MusicEngine.player);
		assertSame(song, SpriteDef.loader.sink);
		assertNotNull(song.activeVoices[0][60], "the song goes on where it was");
		assertFalse(EffectManager.awaitingReply);

		// The note is let go after a quarter note (0.5 s) and the song ends there.
		mix(SpriteDef.loader, 40);
		assertNull(song.activeVoices[0][60]);
		assertFalse(song.isQueueReady(0));
		tick();
		NetRequest finished = sent(NetOpcodes.type26);
		assertNotNull(finished, "the song-finished packet");
		assertEquals(SONG, (finished.buffer.buffer[1] & 0xff) << 24 | (finished.buffer.buffer[2] & 0xff) << 16
				| (finished.buffer.buffer[3] & 0xff) << 8 | finished.buffer.buffer[4] & 0xff);
		assertEquals(-1, 888951635 * EffectManager.targetKey);

		EffectManager.playSong(SECOND_SONG, 0);
		tick();
		assertSame(patch, MusicEngine.player.patchTable.get(PATCH), "the first song's patch");
		assertTrue(Arrays.stream(mix(SpriteDef.loader, 1)).anyMatch(sample -> sample != 0));
		assertNotNull(MusicEngine.player.activeVoices[0][64]);
	}

	/**
	 * A video as the server's packet or a script starts it (EntryRegistry.addEntry), once the
	 * loading found the jagtheora library in, run by the main loop's videos' step with its sound
	 * mixed into the effects' output. The file (video.ogg) was made for this with ffmpeg and a Kate
	 * stream written beside: Theora of 32 by 32 at 2 frames a second and 8 s of mono Vorbis at 8000
	 * Hz, a 440 Hz tone, and English subtitles: "first caption" from 0.5 to 1.5 s, "second
	 * caption" from 2.0 to 2.7 s. The video archive holds it in blocks, one group each, listed by
	 * the video's group.
	 */
	@Test
	void aVideoPlaysItsSoundAndGivesItsCaptionsAtTheirTimes() throws IOException {
		byte[] video = AudioTest.class.getResourceAsStream("video.ogg").readAllBytes();
		Map<Integer, byte[][]> groups = new TreeMap<>();
		int blocks = (video.length + VIDEO_BLOCK - 1) / VIDEO_BLOCK;
		Bytes table = new Bytes();
		for (int block = 0; block < blocks; block++) {
			table.s(VIDEO + 1 + block);
			groups.put(VIDEO + 1 + block, new byte[][] {Arrays.copyOfRange(video, block * VIDEO_BLOCK,
					Math.min(video.length, (block + 1) * VIDEO_BLOCK))});
		}
		groups.put(VIDEO, new byte[][] {table.bytes()});
		GameLoader.sharedLoader = archive(groups);
		// The native-library provider as the loading makes it (jagtheora is in), and the flag the
		// loading's end sets with it; both put back after.
		FeatureAccess provider = ProviderRegistry.provider;
		if (provider == null) {
			ProviderRegistry.provider = new CursorBuffer(null);
		}
		client.streamingEnabled = true;
		try {
			playVideo();
		} finally {
			ProviderRegistry.provider = provider;
			client.streamingEnabled = false;
		}
	}

	void playVideo() {
		client.connection.handler = new Decoder(new int[4]);
		EntryRegistry.addEntry(VIDEO, 255, true);
		IndexedEntry entry = (IndexedEntry) EntryRegistry.entryTable.get(VIDEO);

		boolean sounded = false;
		Map<String, double[]> shown = new TreeMap<>();
		for (int tick = 0; tick < 1000 && EntryRegistry.entryTable.get(VIDEO) != null; tick++) {
			tick();
			sounded |= Arrays.stream(mix(Widget3D.sharedLookup, 2)).anyMatch(sample -> sample != 0);
			String caption = NodeCache3.loadFileData(VIDEO, 418366444);
			if (caption != null) {
				double time = entry.owner.getPlaybackTime(0);
				shown.computeIfAbsent(caption, text -> new double[] {time, time})[1] = time;
			}
		}
		assertTrue(sounded, "the video's sound");
		assertEquals(2, shown.size());
		assertEquals(0.5, shown.get("first caption")[0], 0.05);
		assertEquals(1.5, shown.get("first caption")[1], 0.05);
		assertEquals(2.0, shown.get("second caption")[0], 0.05);
		assertEquals(2.7, shown.get("second caption")[1], 0.05);
		assertNull(EntryRegistry.entryTable.get(VIDEO), "the video ends");
		NetRequest done = sent(NetOpcodes.type24);
		assertNotNull(done, "the client reports the video done");
		assertEquals(VIDEO, (done.buffer.buffer[1] & 0xff) << 8 | done.buffer.buffer[2] & 0xff);
	}

	/**
	 * The video sound's blocks (VorbisDecoder): one played out goes back to the shared cache and is
	 * taken again for the next block of its shape, and for no other shape.
	 */
	@Test
	void aPlayedSoundBlockIsTakenAgainForItsOwnShapeOnly() {
		SampleStream sound = new SampleStream(1);
		ScriptInvoker block = sound.borrowBlock(256, 0.0);
		sound.enqueueBlock(block, -964316763);
		sound.advanceBlock((byte) -114);
		assertEquals(257, sound.borrowBlock(257, 0.0).grid[0].length);
		assertSame(block, sound.borrowBlock(256, 0.0));
	}

	/** The last packet of the kind that the client queued to send, null if none. */
	static NetRequest sent(NetOpcodes kind) {
		NetRequest found = null;
		LinkedQueue queue = client.connection.packetQueue;
		for (LinkedNode node = queue.head.next; node != queue.head; node = node.next) {
			if (((NetRequest) node).opcode == kind) {
				found = (NetRequest) node;
			}
		}
		return found;
	}

	/** The main loop's audio part: the audio tick, the start of a queued track, the videos' step. */
	static void tick() {
		TextUtil.resetAll(1826433620);
		MusicEngine.loadAndStart();
		EntryRegistry.updateEntries();
	}

	@Test
	void missingOrCutDataIsWaitedForOrRefused() {
		// An effect whose group has not come is waited for ten ticks, then dropped.
		EffectManager.queueProjectile(MISSING_EFFECT, 1, 0, 255, 256);
		for (int tick = 0; tick < 10; tick++) {
			TextUtil.resetAll(1826433620);
		}
		assertEquals(1, 577008311 * EffectManager.queueSize);
		assertNull(EffectManager.queue[0].stream);
		TextUtil.resetAll(1826433620);
		assertEquals(0, 577008311 * EffectManager.queueSize);

		assertThrows(RuntimeException.class, () -> ModelStore.load(GameLoader.effectArchive, CUT_EFFECT, 0));

		// A cut song does not start, and its request is dropped.
		SoundQueue.queueRequest(ResourceStreamer.cacheHolder, CUT_SONG, 0, 255, false, (byte) 16);
		assertFalse(MusicEngine.loadAndStart());
		assertFalse(MusicEngine.player.isQueueReady(0));
		assertFalse(MusicEngine.isBusy());
	}

	/**
	 * The outputs closed (as a reload of the audio closes them) while the poll thread waits to pump
	 * the effects output, whose monitor the closing thread holds: the close lets that pass end, and
	 * the poll thread stops.
	 */
	@Test
	void theOutputsCloseWhileThePollThreadWaitsToPumpOne() throws Exception {
		PollThread poll = new PollThread();
		poll.mixers[0] = SpriteDef.loader;
		poll.mixers[1] = Widget3D.sharedLookup;
		AudioMixer.worker = poll;
		Thread thread = new Thread(poll);
		thread.setDaemon(true);
		AudioMixer effects = Widget3D.sharedLookup;
		assertTimeoutPreemptively(java.time.Duration.ofSeconds(10), () -> {
			synchronized (effects) {
				thread.start();
				while (thread.getState() != Thread.State.BLOCKED) {
					Thread.sleep(1);
				}
				EffectManager.closeAudioOutputs((byte) 0);
			}
			thread.join();
		});
		assertNull(AudioMixer.worker);
	}

	/** Blocks of the output as its pump mixes them. */
	static int[] mix(AudioMixer output, int blocks) {
		int width = AudioMixer.stereo ? 2 : 1;
		int[] mixed = new int[blocks * AudioMixer.BLOCK_SIZE];
		int[] block = new int[AudioMixer.BLOCK_SIZE * width];
		for (int b = 0; b < blocks; b++) {
			output.mixChunk(block, AudioMixer.BLOCK_SIZE);
			for (int i = 0; i < AudioMixer.BLOCK_SIZE; i++) {
				mixed[b * AudioMixer.BLOCK_SIZE + i] = block[i * width];
			}
		}
		return mixed;
	}

	/** One square tone, 440 Hz at half amplitude, 100 ms long, starting at 40 ms; no loop. */
	static byte[] effectRecord() {
		Bytes out = new Bytes();
		out.b(1);
		out.b(1).i(440).i(440).b(2).s(0).s(0).s(65535).s(65535);
		out.b(0).i(16384).i(16384).b(2).s(0).s(0).s(65535).s(65535);
		out.s(100).s(40);
		for (int slot = 1; slot < 10; slot++) {
			out.b(0);
		}
		return out.s(0).s(0).bytes();
	}

	/**
	 * A patch that plays sample id (stored plus one; even: a synthesised effect of that group) on
	 * every note, at its own pitch on note 60, centred, volume 100, in no voice group, with no
	 * envelopes.
	 */
	static byte[] patchRecord(int sampleId) {
		Bytes out = new Bytes();
		out.b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0).b(0);
		for (int note = 0; note < 128; note++) {
			out.b(0);
		}
		out.b(60);
		for (int note = 1; note < 128; note++) {
			out.b(0);
		}
		return out.b(sampleId).b(99).b(127).b(0).b(0).bytes();
	}

	/** Program 3 on channel 0, the note for length ticks (96 a quarter note, 0.5 s), end. */
	static byte[] song(int note, int length) {
		Bytes out = new Bytes();
		out.i(0x4d546864).i(6).s(0).s(1).s(96);
		out.i(0x4d54726b).i(15);
		out.b(0).b(0xc0).b(PATCH);
		out.b(0).b(0x90).b(note).b(100);
		out.b(length).b(0x80).b(note).b(64);
		return out.b(0).b(0xff).b(0x2f).b(0).bytes();
	}

	/** Big-endian bytes. */
	static final class Bytes {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		Bytes b(int value) {
			out.write(value);
			return this;
		}

		Bytes s(int value) {
			return b(value >> 8).b(value);
		}

		Bytes i(int value) {
			return s(value >>> 16).s(value);
		}

		byte[] bytes() {
			return out.toByteArray();
		}
	}
}
