package PeldeTec;

/** Bytes received and not yet taken as frames. */
class ReceiveBuffer {
	private byte[] data;

	ReceiveBuffer(byte[] data) {
		this.data = data.clone();
	}

	/** Bytes held. */
	int size() {
		return data.length;
	}

	/** A copy of length bytes at offset. */
	byte[] copy(int offset, int length) {
		return ByteUtil.copy(data, offset, length);
	}

	/** Removes length bytes at offset. */
	void remove(int offset, int length) {
		byte[] rest = new byte[data.length - length];
		System.arraycopy(data, 0, rest, 0, offset);
		System.arraycopy(data, offset + length, rest, offset, rest.length - offset);
		data = rest;
	}
}
