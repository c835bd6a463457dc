package PeldeTec;

import java.util.Arrays;

/** A big-endian byte buffer: read from the front (d is the read position), written at the end (b bytes held). */
class gq {
	byte[] a;
	int b;
	int d;

	gq() {
		a = new byte[64];
	}

	gq(byte[] data) {
		a = data;
		b = data.length;
	}

	/** Bytes left to read. */
	int f() {
		return b - d;
	}

	/** Reads a byte. */
	int l() {
		return a[d++];
	}

	/** Reads an unsigned 16-bit value. */
	int m() {
		return (int) ByteUtil.readLong(o(2), 0, 2);
	}

	/** Reads a 32-bit value. */
	int p() {
		return (int) ByteUtil.readLong(o(4), 0, 4);
	}

	/** Reads n bytes. */
	byte[] o(int n) {
		byte[] r = ByteUtil.copy(a, d, n);
		d += n;
		return r;
	}

	/** Writes a byte. */
	void i(int value) {
		b(new byte[] { (byte) value });
	}

	/** Writes a 16-bit value. */
	void j(int value) {
		b(at(value, 2));
	}

	/** Writes a 32-bit value. */
	void l(int value) {
		b(at(value, 4));
	}

	/** Writes bytes. */
	void b(byte[] value) {
		if (b + value.length > a.length)
			a = Arrays.copyOf(a, Math.max(2 * a.length, b + value.length));
		System.arraycopy(value, 0, a, b, value.length);
		b += value.length;
	}

	/** Puts an unsigned 32-bit value at an offset already written. */
	void b(int offset, long value) {
		ByteUtil.writeLong(value, a, offset, 4);
	}

	/** The bytes written. */
	byte[] g() {
		return ByteUtil.copy(a, 0, b);
	}

	private static byte[] at(long value, int length) {
		byte[] r = new byte[length];
		ByteUtil.writeLong(value, r, 0, length);
		return r;
	}
}
