/*
 * Wraps a RandomAccessFile with a length cap and tracks the current offset in position, so writes
 * that would pass the cap are refused. Callers seek or setPosition first, then read or write. Each
 * successful transfer advances position by the bytes moved. position and maxLength are stored
 * multiplied by constants and read back through others, so the cap check uses the read-back
 * values. close or closeIfOpen releases the file, and finalize closes one still open.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileBuffer {
    final long maxLength;
    RandomAccessFile file;
    long position;
    public static StorageBackend cacheHandle;

    public final void close(byte closeFlag) throws IOException {
        try {
            if (this.file != null) {
                if (closeFlag != 0) {
                    while (true) {
                    }
                }

                this.file.close();
                this.file = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.f(" + ')');
        }
    }

    final void seek(long offset) throws IOException {
        try {
            this.file.seek(offset);
            // position is reset to the new offset so the cap check in write starts from where the
            // file pointer now is.
            this.position = offset * -673000878016403445L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.v(" + ')');
        }
    }

    public final int read(byte[] buffer, int off, int len, int guard) throws IOException {
        try {
            int read = this.file.read(buffer, off, len);
            // At end of file RandomAccessFile.read returns -1, which leaves position unchanged.
            if (read > 0) {
                if (guard >= 1125278667) {
                    while (true) {
                    }
                }

                this.position += -673000878016403445L * (long)read;
            }

            return read;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.h(" + ')');
        }
    }

    public final void write(byte[] data, int offset, int length, int guard) throws IOException {
        try {
            // Uses read-back values. With cap 100 and position 90, a 20-byte write would end at
            // 110, so one byte is written at offset 100 and EOFException is thrown. A write ending
            // exactly at 100 goes through.
            if ((long)length + -3878300078565825629L * this.position > -1608360417560716771L * this.maxLength) {
                if (guard != 1401845679) {
                    throw new IllegalStateException();
                }

                this.file.seek(-1608360417560716771L * this.maxLength);
                this.file.write(1);
                throw new EOFException();
            }

            this.file.write(data, offset, length);
            this.position += -673000878016403445L * (long)length;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.t(" + ')');
        }
    }

    public final long length(int ignored) throws IOException {
        try {
            return this.file.length();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.c(" + ')');
        }
    }

    public final long getSize() throws IOException {
        return this.file.length();
    }

    /**
     * Closes a file still open when the buffer is collected, printing an empty line first.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (this.file != null) {
                System.out.println("");
                this.close((byte) 0);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.finalize(" + ')');
        }
    }

    void finalizeFile() throws Throwable {
        if (this.file != null) {
            System.out.println("");
            this.close((byte) 0);
        }
    }

    final void setPosition(long newPos) throws IOException {
        this.file.seek(newPos);
        this.position = newPos * -673000878016403445L;
    }

    final void moveTo(long offset) throws IOException {
        this.file.seek(offset);
        this.position = offset * -673000878016403445L;
    }

    /**
     * Same cap check, overflow handling and position update as write, without the extra argument.
     */
    public final void writeChecked(byte[] data, int offset, int len) throws IOException {
        if ((long)len + -3878300078565825629L * this.position > -1608360417560716771L * this.maxLength) {
            this.file.seek(-1608360417560716771L * this.maxLength);
            this.file.write(1);
            throw new EOFException();
        } else {
            this.file.write(data, offset, len);
            this.position += -673000878016403445L * (long)len;
        }
    }

    public final void writeFully(byte[] src, int pos, int count) throws IOException {
        if ((long)count + -3878300078565825629L * this.position > -1608360417560716771L * this.maxLength) {
            this.file.seek(-1608360417560716771L * this.maxLength);
            this.file.write(1);
            throw new EOFException();
        } else {
            this.file.write(src, pos, count);
            this.position += -673000878016403445L * (long)count;
        }
    }

    /**
     * Setting file to null makes any later call do nothing.
     */
    public final void closeIfOpen() throws IOException {
        if (this.file != null) {
            this.file.close();
            this.file = null;
        }

    }

    /**
     * A limit of -1 means no cap. An existing file already longer than the limit is deleted before
     * opening, so it starts empty.
     */
    public FileBuffer(File file, String mode, long limit) throws IOException {
        try {
            if (-1L == limit) {
                limit = Long.MAX_VALUE;
            }

            if (file.length() > limit) {
                file.delete();
            }

            this.file = new RandomAccessFile(file, mode);
            this.maxLength = limit * 7216438623784597557L;
            this.position = 0L;
            // Reads the first byte and, unless the mode is "r", writes the same byte back in
            // place, leaving the content unchanged. An empty file returns -1 and is not written.
            int val = this.file.read();
            if (-1 != val && !mode.equals("r")) {
                this.file.seek(0L);
                this.file.write(val);
            }

            // Every new buffer starts at offset 0, matching position.
            this.file.seek(0L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.<init>(" + ')');
        }
    }

    /**
     * Builds a new 15-element array of ModeType2 constants in this fixed order on each call, so a
     * caller's changes never reach another caller.
     */
    public static ModeType2[] getValues(int guard) {
        try {
            return new ModeType2[] {ModeType2.TYPE_EIGHT, ModeType2.TYPE_TWO, ModeType2.TYPE_FIVE, ModeType2.TYPE_SEVEN, ModeType2.TYPE_NONE, ModeType2.TYPE_UNSET, ModeType2.TYPE_SIX, ModeType2.TYPE_TWENTY_ONE, ModeType2.TYPE_SEVEN_ALT, ModeType2.TYPE_NINE, ModeType2.TYPE_THREE, ModeType2.TYPE_FIVE_ALT, ModeType2.TYPE_TEN, ModeType2.TYPE_SIX_ALT, ModeType2.TYPE_EIGHTEEN};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tc.v(" + ')');
        }
    }
}
