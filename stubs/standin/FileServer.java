package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;

/**
 * Stand-in for the game's file server (the maker's server is not rebuilt): it serves the groups
 * of a directory to the client's request queue (ResourceStreamer) on this machine, in the
 * protocol that queue speaks. The directory holds one file a group, {@code <archive>/<group>},
 * each the group's container (compression byte, length, data) as the client stores it, without
 * the version trailer; {@code 255/<archive>} are the archives' indexes. The master table (group
 * 255 of archive 255) is made from them in the layout Registry reads.
 * <p>
 * Start: {@code java standin.FileServer <directory> [port...]}; the ports default to 40001 and
 * 50001, the two ports of world 1.
 */
public class FileServer {

	final File root;

	public FileServer(File root) {
		this.root = root;
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		FileServer server = new FileServer(new File(args[0]));
		int[] ports = args.length > 1 ? new int[args.length - 1] : new int[] {40001, 50001};
		for (int i = 1; i < args.length; i++) {
			ports[i - 1] = Integer.parseInt(args[i]);
		}
		for (int port : ports) {
			server.listen(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
		}
		// The listeners run on daemon threads: the start waits until the process is stopped.
		Thread.currentThread().join();
	}

	/** Serves every connection of the socket on a thread of its own, until the socket closes. */
	public void listen(final ServerSocket socket) {
		Thread acceptor = new Thread(() -> {
			while (!socket.isClosed()) {
				try {
					final Socket client = socket.accept();
					Thread session = new Thread(() -> serve(client));
					session.setDaemon(true);
					session.start();
				} catch (IOException e) {
					return;
				}
			}
		});
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** The highest opcode of the request queue; the login packets' opcodes are all above it. */
	static final int LAST_OPCODE = 7;

	/**
	 * One connection: six-byte messages, an opcode and a 40-bit value. Opcodes 0 (prefetch) and 1
	 * (urgent) ask for the group of the value (archive in its top byte, group in its low int);
	 * opcode 4 sets the byte that every later sent byte is XORed with; the rest (the handshake 6,
	 * the logged-in state 2 and 3, the query 7) need no answer. The lobby and the world have the same
	 * host and ports as this server: a connection whose first byte is above LAST_OPCODE is a
	 * login, handed to GameServer.
	 */
	void serve(Socket client) {
		try (Socket s = client) {
			PushbackInputStream input = new PushbackInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			int first = input.read();
			if (first > LAST_OPCODE) {
				GameServer.serve(input, out, first);
				return;
			}
			input.unread(first);
			DataInputStream in = new DataInputStream(input);
			byte[] message = new byte[6];
			int xor = 0;
			while (true) {
				in.readFully(message);
				int opcode = message[0] & 0xff;
				if (opcode == 4) {
					xor = message[1] & 0xff;
				} else if (opcode == 0 || opcode == 1) {
					int archive = message[1] & 0xff;
					int group = ((message[2] & 0xff) << 24) | ((message[3] & 0xff) << 16) | ((message[4] & 0xff) << 8) | (message[5] & 0xff);
					byte[] container = container(archive, group);
					if (container != null) {
						out.write(reply(archive, group, opcode == 0, container, xor));
						out.flush();
					}
				}
			}
		} catch (IOException e) {
			// The client closed the connection.
		}
	}

	/** A group's container: the master table, made here, or the group's file; null when absent. */
	byte[] container(int archive, int group) throws IOException {
		if (archive == 255 && group == 255) {
			return masterTable();
		}
		File file = new File(new File(root, Integer.toString(archive)), Integer.toString(group));
		return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
	}

	/**
	 * The reply the queue reads: a ten-byte header (the key, a settings byte of the compression
	 * with the top bit for a prefetch, the length), then the container's bytes after its own
	 * five-byte header, a marker byte 0xFF after each 512 bytes of the reply.
	 */
	static byte[] reply(int archive, int group, boolean prefetch, byte[] container, int xor) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		stream.write(archive);
		writeInt(stream, group);
		stream.write((container[0] & 0x7f) | (prefetch ? 0x80 : 0));
		stream.write(container, 1, 4);
		int sent = 10;
		for (int i = 5; i < container.length; i++) {
			if (sent % 512 == 0) {
				stream.write(0xff);
				sent++;
			}
			stream.write(container[i]);
			sent++;
		}
		byte[] bytes = stream.toByteArray();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= xor;
		}
		return bytes;
	}

	/**
	 * The master table as Registry reads it, in an uncompressed container: the archive count (one
	 * more than the highest index file), then for each archive the CRC-32 of its index's container,
	 * the index's version and the Whirlpool digest of that container (zeros for an absent index).
	 */
	byte[] masterTable() throws IOException {
		int count = 0;
		File[] indexes = new File(root, "255").listFiles();
		if (indexes != null) {
			for (File index : indexes) {
				if (index.getName().matches("\\d+") && !index.getName().equals("255")) {
					count = Math.max(count, Integer.parseInt(index.getName()) + 1);
				}
			}
		}
		ByteArrayOutputStream table = new ByteArrayOutputStream();
		table.write(count);
		for (int archive = 0; archive < count; archive++) {
			byte[] index = container(255, archive);
			byte[] digest = new byte[64];
			if (index == null) {
				writeInt(table, 0);
				writeInt(table, 0);
			} else {
				CRC32 crc = new CRC32();
				crc.update(index, 0, index.length);
				writeInt(table, (int) crc.getValue());
				byte[] unpacked = unpack(index);
				int format = unpacked[0] & 0xff;
				writeInt(table, format >= 6 ? ((unpacked[1] & 0xff) << 24) | ((unpacked[2] & 0xff) << 16) | ((unpacked[3] & 0xff) << 8) | (unpacked[4] & 0xff) : 0);
				WhirlpoolDigest whirlpool = new WhirlpoolDigest();
				whirlpool.update(index, 0, index.length);
				whirlpool.doFinal(digest, 0);
			}
			table.write(digest);
		}
		byte[] payload = table.toByteArray();
		ByteArrayOutputStream container = new ByteArrayOutputStream();
		container.write(0);
		writeInt(container, payload.length);
		container.write(payload);
		return container.toByteArray();
	}

	/** A container's data: stored (0), bzip2 without its "BZh1" header (1) or gzip (2). */
	static byte[] unpack(byte[] container) throws IOException {
		int compression = container[0] & 0xff;
		int length = ((container[1] & 0xff) << 24) | ((container[2] & 0xff) << 16) | ((container[3] & 0xff) << 8) | (container[4] & 0xff);
		if (compression == 0) {
			byte[] data = new byte[length];
			System.arraycopy(container, 5, data, 0, length);
			return data;
		}
		InputStream packed = new ByteArrayInputStream(container, 9, length);
		InputStream stream = compression == 1
				? new BZip2CompressorInputStream(new SequenceInputStream(new ByteArrayInputStream("BZh1".getBytes("US-ASCII")), packed))
				: new GZIPInputStream(packed);
		try (InputStream in = stream) {
			return in.readAllBytes();
		}
	}

	static void writeInt(ByteArrayOutputStream stream, int value) {
		stream.write(value >>> 24);
		stream.write(value >>> 16);
		stream.write(value >>> 8);
		stream.write(value);
	}
}
