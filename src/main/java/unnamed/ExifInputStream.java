/*
 * Reads EXIF data from a wrapped stream through a DataInputStream and counts the bytes consumed in
 * position. Shorts, ints and longs are decoded in byteOrder, which starts big-endian and can be
 * changed through the public field. Floats and doubles go through the int and long readers, so
 * they follow the same order. Mark, reset, skipBytes and readLine are not supported, so skipping
 * is done with skipFully. length is the known total size: the byte array's size, the length of a
 * wrapped ExifInputStream, or -1 otherwise.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {
    public int length;
    public final DataInputStream dataStream;
    public int position;
    public ByteOrder byteOrder;
    public byte[] buffer;

    public ExifInputStream(byte[] data) {
        this(new ByteArrayInputStream(data));
        // Runs after the delegating constructor, which would otherwise leave -1 for a plain
        // ByteArrayInputStream.
        this.length = data.length;
    }

    public ExifInputStream(InputStream in) {
        this(in, 0);
    }

    public ExifInputStream(InputStream in, int length) {
        super();
        ByteOrder order = ByteOrder.BIG_ENDIAN;
        this.dataStream = new DataInputStream(in);
        this.dataStream.mark(0);
        this.position = 0;
        this.byteOrder = order;
        this.length = in instanceof ExifInputStream ? ((ExifInputStream)in).length : -1;
    }

    @Override
    public final int available() throws IOException {
        return this.dataStream.available();
    }

    @Override
    public final void mark(int limit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.dataStream.read();
    }

    @Override
    public final int read(byte[] inputBuffer, int offset, int amount) throws IOException {
        int read = this.dataStream.read(inputBuffer, offset, amount);
        // -1 at the end of the stream consumes nothing.
        this.position += Math.max(read, 0);
        return read;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.dataStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        // Uses read() rather than readByte so that the -1 end marker is turned into EOFException
        // explicitly here.
        ++this.position;
        int value = this.dataStream.read();
        if (value < 0) {
            throw new EOFException();
        }
        return (byte)value;
    }

    @Override
    public final char readChar() throws IOException {
        // Position moves before the read, so it still advances when the read throws. The same
        // holds for every fixed-size reader here.
        this.position += 2;
        return this.dataStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] bytes) throws IOException {
        this.position += bytes.length;
        this.dataStream.readFully(bytes);
    }

    @Override
    public final void readFully(byte[] bytes, int offset, int count) throws IOException {
        this.position += count;
        this.dataStream.readFully(bytes, offset, count);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        InputStream stream = this.dataStream;
        int v1 = stream.read();
        int v2 = stream.read();
        int v3 = stream.read();
        int v4 = stream.read();
        // A read at end of stream returns -1, so OR-ing the four values is negative if any byte is
        // missing. Bytes 0x01, 0x00, 0x00, 0x00 give 1 little-endian and 16777216 big-endian.
        if ((v1 | v2 | v3 | v4) >= 0) {
            ByteOrder order = this.byteOrder;
            if (order == ByteOrder.LITTLE_ENDIAN) {
                return (v4 << 24) + (v3 << 16) + (v2 << 8) + v1;
            }
            if (order == ByteOrder.BIG_ENDIAN) {
                return (v1 << 24) + (v2 << 16) + (v3 << 8) + v4;
            }
            // Reached only when byteOrder is null, since ByteOrder has just the two constants.
            ErrorHelper.failOnInvalid(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
        throw new EOFException();
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        InputStream stream = this.dataStream;
        int ch1 = stream.read();
        int ch2 = stream.read();
        int ch3 = stream.read();
        int ch4 = stream.read();
        int ch5 = stream.read();
        int ch6 = stream.read();
        int ch7 = stream.read();
        int ch8 = stream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }
        ByteOrder order = this.byteOrder;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting. An int shift by 32 or more would wrap
            // the shift distance.
            return ((long)ch8 << 56) + ((long)ch7 << 48) + ((long)ch6 << 40) + ((long)ch5 << 32) + ((long)ch4 << 24) + ((long)ch3 << 16) + ((long)ch2 << 8) + ch1;
        } else if (order == ByteOrder.BIG_ENDIAN) {
            return ((long)ch1 << 56) + ((long)ch2 << 48) + ((long)ch3 << 40) + ((long)ch4 << 32) + ((long)ch5 << 24) + ((long)ch6 << 16) + ((long)ch7 << 8) + ch8;
        } else {
            ErrorHelper.failOnInvalid(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        InputStream stream = this.dataStream;
        int v1 = stream.read();
        int v2 = stream.read();
        if ((v1 | v2) < 0) {
            throw new EOFException();
        }
        ByteOrder order = this.byteOrder;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 0x34, 0x12 read little-endian give 0x1234 (4660). The cast keeps the sign, so
            // 0xFF, 0xFF gives -1.
            return (short)((v2 << 8) + v1);
        }
        else if (order == ByteOrder.BIG_ENDIAN) {
            return (short)((v1 << 8) + v2);
        } else {
            ErrorHelper.failOnInvalid(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final String readUTF() throws IOException {
        // DataInputStream.readUTF reads its two length bytes big-endian whatever byteOrder says,
        // and it reports no byte count. So position is rebuilt from the decoded text: for the
        // single char U+00E9 it advances by 4.
        String text = this.dataStream.readUTF();
        // The two length bytes, then each char in modified UTF-8: one byte for 1..0x7F, two up to
        // 0x7FF and for the NUL char, three above.
        this.position += 2;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            this.position += c >= 1 && c <= 0x7F ? 1 : c <= 0x7FF ? 2 : 3;
        }
        return text;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.dataStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        InputStream stream = this.dataStream;
        int v1 = stream.read();
        int v2 = stream.read();
        if ((v1 | v2) < 0) {
            throw new EOFException();
        }

        ByteOrder order = this.byteOrder;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 0xFF, 0x00 give 255 little-endian and 65280 big-endian. The result is never
            // negative.
            return (v2 << 8) + v1;
        } else if (order == ByteOrder.BIG_ENDIAN) {
            return (v1 << 8) + v2;
        } else {
            ErrorHelper.failOnInvalid(this.byteOrder, "Invalid byte order: ");
            return 0;
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    // Falls back to reading into a scratch buffer when skip() makes no progress.
    public final void skipFully(int bytes) throws IOException {
        int skipped = 0;
        while (skipped < bytes) {
            final int left = bytes - skipped;
            final long actual = this.dataStream.skip(left);
            // skip can return 0 before the end of the stream. In that case a read into an
            // 8192-byte scratch buffer, made once and reused, tells a real end of stream apart.
            // Skipping 10000 bytes this way takes reads of at most 8192, then the remaining bytes.
            if (actual <= 0) {
                if (this.buffer == null) {
                    this.buffer = new byte[8192];
                }
                final int x = Math.min(8192, left);
                final int read = this.dataStream.read(this.buffer, 0, x);
                if (read == -1) {
                    throw new EOFException("Reached EOF while skipping " + bytes + " bytes.");
                }
                skipped += read;
            } else {
                skipped += (int) actual;
            }
        }
        // Position is updated only once, at the end, so an EOFException part way through leaves it
        // unchanged.
        this.position += skipped;
    }
}
