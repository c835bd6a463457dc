package PeldeTec;

/** Bytes received and not yet taken as frames. */
class bma {
	private byte[] data;

	bma(byte[] data) {
		this.data = data.clone();
	}

	/** Bytes held. */
	int d() {
		return data.length;
	}

	/** A copy of length bytes at offset. */
	byte[] c(int offset, int length) {
		return ByteUtil.copy(data, offset, length);
	}

	/** Removes length bytes at offset. */
	void b(int offset, int length) {
		byte[] rest = new byte[data.length - length];
		System.arraycopy(data, 0, rest, 0, offset);
		System.arraycopy(data, offset + length, rest, offset, rest.length - offset);
		data = rest;
	}
}
