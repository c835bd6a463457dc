package PeldeTec;

import java.util.Arrays;

/** A big-endian byte buffer: read from the front (position is the read position), written at the end (size bytes held). */
class BigEndianBuffer {
	byte[] data;
	int size;
	int position;

	BigEndianBuffer() {
		data = new byte[64];
	}

	BigEndianBuffer(byte[] data) {
		this.data = data;
		size = data.length;
	}

	/** Bytes left to read. */
	int remaining() {
		return size - position;
	}

	/** Reads a byte. */
	int readByte() {
		return data[position++];
	}

	/** Reads an unsigned 16-bit value. */
	int readUnsignedShort() {
		return (int) ByteUtil.readLong(readBytes(2), 0, 2);
	}

	/** Reads a 32-bit value. */
	int readInt() {
		return (int) ByteUtil.readLong(readBytes(4), 0, 4);
	}

	/** Reads n bytes. */
	byte[] readBytes(int n) {
		byte[] bytes = ByteUtil.copy(data, position, n);
		position += n;
		return bytes;
	}

	/** Writes a byte. */
	void writeByte(int value) {
		write(new byte[] { (byte) value });
	}

	/** Writes a 16-bit value. */
	void writeShort(int value) {
		write(toBytes(value, 2));
	}

	/** Writes a 32-bit value. */
	void writeInt(int value) {
		write(toBytes(value, 4));
	}

	/** Writes bytes. */
	void write(byte[] bytes) {
		if (size + bytes.length > data.length)
			data = Arrays.copyOf(data, Math.max(2 * data.length, size + bytes.length));
		System.arraycopy(bytes, 0, data, size, bytes.length);
		size += bytes.length;
	}

	/** Puts an unsigned 32-bit value at an offset already written. */
	void putUnsignedInt(int offset, long value) {
		ByteUtil.writeLong(value, data, offset, 4);
	}

	/** The bytes written. */
	byte[] toByteArray() {
		return ByteUtil.copy(data, 0, size);
	}

	private static byte[] toBytes(long value, int length) {
		byte[] bytes = new byte[length];
		ByteUtil.writeLong(value, bytes, 0, length);
		return bytes;
	}
}
