package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The SocketStream that every factory of SocketStream builds: a connected socket whose reads block
 * until the asked bytes have come, and whose writes go straight out. The int and byte arguments
 * named xa, flag and marker are not read. A closed connection reads as end of stream.
 */
public class SocketConnection extends SocketStream {

    final Socket socket;
    final InputStream input;
    final OutputStream output;
    boolean closed;

    /**
     * Reads wait at most timeout milliseconds for data (a timeout of 0 or less leaves the socket's
     * own); the socket sends small packets at once.
     */
    SocketConnection(Socket socket, int timeout) throws IOException {
        this.socket = socket;
        if (timeout > 0) {
            socket.setSoTimeout(timeout);
        }
        socket.setTcpNoDelay(true);
        this.input = socket.getInputStream();
        this.output = socket.getOutputStream();
    }

    /** Reads exactly length bytes into buffer at offset, and returns length. */
    @Override
    public int readChunk(byte[] buffer, int offset, int length, int dummy) throws IOException {
        if (closed) {
            throw new EOFException();
        }
        int done = 0;
        while (done < length) {
            int count = input.read(buffer, offset + done, length - done);
            if (count < 0) {
                throw new EOFException();
            }
            done += count;
        }
        return length;
    }

    /** True when length bytes can be read without waiting. */
    @Override
    public boolean awaitData(int length, int dummy) throws IOException {
        if (closed) {
            return false;
        }
        return input.available() >= length;
    }

    @Override
    public void writeBytes(byte[] bytes, int offset, int length, byte dummy) throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
        output.write(bytes, offset, length);
    }

    /** Closes the socket; later reads fail and later checks report no data. */
    @Override
    public void writeFlag(byte flag) {
        if (closed) {
            return;
        }
        closed = true;
        try {
            socket.close();
        } catch (IOException e) {
            /* already gone */
        }
    }

    @Override
    public void writeMarker(byte marker) {
        writeFlag(marker);
    }

    @Override
    public void closeSocket() {
        writeFlag((byte) 0);
    }

    @Override
    public void discard() {
        writeFlag((byte) 0);
    }

    @Override
    public void reconnect() {
        writeFlag((byte) 0);
    }

    @Override
    public void flushOutput() {
        try {
            output.flush();
        } catch (IOException e) {
            writeFlag((byte) 0);
        }
    }

    /** One byte, 0..255, or -1 at the end of the stream. */
    @Override
    public int readByte() throws IOException {
        if (closed) {
            return -1;
        }
        return input.read();
    }

    @Override
    public int readFully(byte[] buffer, int offset, int length) throws IOException {
        return readChunk(buffer, offset, length, 0);
    }

    @Override
    public int readAvailable(byte[] bytes, int offset, int length) throws IOException {
        return readChunk(bytes, offset, length, 0);
    }

    @Override
    public int readSome(byte[] bytes, int offset, int length) throws IOException {
        return readChunk(bytes, offset, length, 0);
    }

    @Override
    public int readCount(byte[] buffer, int offset, int length) throws IOException {
        return readChunk(buffer, offset, length, 0);
    }

    @Override
    public int peekBytes(byte[] bytes, int offset, int length) throws IOException {
        return readChunk(bytes, offset, length, 0);
    }

    @Override
    public void sendBytes(byte[] bytes, int offset, int length) throws IOException {
        writeBytes(bytes, offset, length, (byte) 0);
    }

    @Override
    public boolean isClosed(int dummy) throws IOException {
        return closed;
    }

    @Override
    public boolean isOpen(int dummy) throws IOException {
        return !closed;
    }

    @Override
    public boolean hasPending(int xa) throws IOException {
        return available(xa) > 0;
    }

    /** The number of bytes that can be read without waiting. */
    @Override
    public int available(int dummy) throws IOException {
        if (closed) {
            return 0;
        }
        return input.available();
    }
}
