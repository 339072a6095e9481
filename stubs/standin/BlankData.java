package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.CRC32;

import unnamed.SpeedFactors;

/**
 * Stand-in for the game's data, which does not come with the program: writes the plainest served
 * directory (in FileServer's layout) that the loading stages wait for, every group a blank
 * placeholder in the format the client decodes, and nothing more: an index for each archive the
 * loading opens; the three fonts (blank glyph sprites in archives 32 and 1, blank metrics under the
 * same ids in 13); archive 28's settings groups; the chat codec's length table (a plain 8-bit code);
 * the world map's "details" (one blank area); the texture table of archive 26 (no textures); the
 * twelve sprite groups that the client names in archive 1 (a blank sprite each, eight frames of it
 * for the cross); the login screen's
 * interface (group 0 of archive 3, one blank layer); the map square that GameServer's world login
 * puts the player in (archive 0, empty).
 * <p>
 * Start: {@code java standin.BlankData <directory>}.
 */
public class BlankData {

	/** The archives' groups: archive, group id, then the group's name (or null), its container and its file count (one). */
	final Map<Integer, Map<Integer, Object[]>> archives = new TreeMap<>();
	/** The archives whose groups the client looks up by name. */
	final Set<Integer> named = new TreeSet<>();

	public static void main(String[] args) throws IOException {
		BlankData data = new BlankData();
		data.fill();
		data.write(new File(args[0]));
	}

	/** The groups the loading stages wait for. */
	void fill() {
		// Every archive the loading opens (34, the other title archive, only without image decoding).
		for (int archive = 0; archive <= 36; archive++) {
			if (archive != 34) {
				archives.put(archive, new TreeMap<>());
			}
		}
		String[] fonts = {"font_amounts", "font_status", "font_menu"};
		for (int font = 0; font < fonts.length; font++) {
			group(32, font, fonts[font], sprite(256));
			group(1, font, fonts[font], sprite(256));
			group(13, font, null, new byte[263]);
		}
		String[] sprites = {"headicons_pk", "headicons_prayer", "hint_headicons", "hint_mapmarkers", "mapflag", "cross", "mapdots", "name_icons", "floorshadows", "compass", "otherlevel", "hint_mapedge"};
		for (int sprite = 0; sprite < sprites.length; sprite++) {
			// The cross (the walk's crosshair, UiHelpers.drawCrosshairs) draws frames 0 to 7.
			group(1, fonts.length + sprite, sprites[sprite], sprite("cross".equals(sprites[sprite]) ? 8 : 1));
		}
		// Archive 28: opcode streams, each ended at once; group 6 must hold its tag 1 (no slots).
		for (int settings : new int[] {1, 3, 4, 7, 8}) {
			group(28, settings, null, new byte[1]);
		}
		group(28, 6, null, new byte[] {1, 0, 0});
		byte[] lengths = new byte[256];
		java.util.Arrays.fill(lengths, (byte) 8);
		group(10, 0, "huffman", lengths);
		// One area: empty name and description, no size, no areas of its own.
		group(23, 0, "details", new byte[14]);
		// The texture table: a count of 0.
		group(26, 0, null, new byte[2]);
		// A layer with no parent (65535) and every other field 0.
		byte[] layer = new byte[64];
		layer[16] = (byte) 0xff;
		layer[17] = (byte) 0xff;
		group(3, 0, null, layer);
		// The map square of the game server stand-in's tile (the world login's): flat open ground,
		// the terrain file only (SpeedFactors' layout, all zeros), no locs.
		int[] tile = GameServer.tile();
		group(0, 0, SpeedFactors.SQUARE_GROUP + (tile[0] >> 6) + "_" + (tile[1] >> 6), new byte[4 * 64 * 64 * 6]);
		// The native libraries, looked up by name, and the scripts, looked up by their trigger's
		// key (ModelLoader7, DefinitionDecoder3): none.
		named.add(30);
		named.add(12);
	}

	void group(int archive, int group, String name, byte[] file) {
		archives.get(archive).put(group, new Object[] {name, container(file), 1});
		if (name != null) {
			named.add(archive);
		}
	}

	/** Blank 1 by 1 sprites, frames of them, as SpriteLoader decodes a set: no colours, all transparent. */
	static byte[] sprite(int frames) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int frame = 0; frame < frames; frame++) {
			out.write(0); // flags: row by row, no alpha
			out.write(0); // the pixel: palette entry 0, transparent
		}
		writeShort(out, 1); // canvas width
		writeShort(out, 1); // canvas height
		out.write(0); // palette size less one
		for (int column = 0; column < 4; column++) {
			// offsets x, offsets y (0), widths, heights (1)
			for (int frame = 0; frame < frames; frame++) {
				writeShort(out, column < 2 ? 0 : 1);
			}
		}
		writeShort(out, frames);
		return out.toByteArray();
	}

	/** Writes each group's container ({@code <archive>/<group>}) and each archive's index ({@code 255/<archive>}). */
	void write(File root) throws IOException {
		new File(root, "255").mkdirs();
		for (Map.Entry<Integer, Map<Integer, Object[]>> archive : archives.entrySet()) {
			Map<Integer, Object[]> groups = archive.getValue();
			File folder = new File(root, archive.getKey().toString());
			for (Map.Entry<Integer, Object[]> group : groups.entrySet()) {
				folder.mkdirs();
				Files.write(new File(folder, group.getKey().toString()).toPath(), (byte[]) group.getValue()[1]);
			}
			Files.write(new File(root, "255/" + archive.getKey()).toPath(), container(index(groups, named.contains(archive.getKey()))));
		}
	}

	/**
	 * An archive's index as the client decodes it (ArchiveIndex), before its container. Each group
	 * is its name (or null), its container (or null: listed, never served) and its file count.
	 */
	public static byte[] index(Map<Integer, Object[]> groups, boolean named) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream index = new DataOutputStream(body);
		index.write(5); // format: no version
		index.write(named ? 1 : 0);
		index.writeShort(groups.size());
		int last = 0;
		for (int group : groups.keySet()) {
			index.writeShort(group - last);
			last = group;
		}
		if (named) {
			for (Object[] group : groups.values()) {
				index.writeInt(group[0] == null ? 0 : group[0].hashCode());
			}
		}
		for (Object[] group : groups.values()) {
			CRC32 crc = new CRC32();
			crc.update(group[1] == null ? new byte[0] : (byte[]) group[1]);
			index.writeInt(group[1] == null ? 0 : (int) crc.getValue());
		}
		index.write(new byte[4 * groups.size()]); // versions
		for (Object[] group : groups.values()) {
			index.writeShort((Integer) group[2]);
		}
		for (Object[] group : groups.values()) {
			for (int file = 0; file < (Integer) group[2]; file++) {
				index.writeShort(file == 0 ? 0 : 1); // the files' ids, 0 on
			}
		}
		if (named) {
			for (Object[] group : groups.values()) {
				index.write(new byte[4 * (Integer) group[2]]); // the files' names, "" (hash 0)
			}
		}
		return body.toByteArray();
	}

	/** A container as the cache stores one: not compressed (0), the length, the data. */
	public static byte[] container(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0);
		writeShort(out, data.length >>> 16);
		writeShort(out, data.length);
		out.write(data, 0, data.length);
		return out.toByteArray();
	}

	static void writeShort(ByteArrayOutputStream out, int value) {
		out.write(value >>> 8);
		out.write(value);
	}
}
