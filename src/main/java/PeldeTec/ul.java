package PeldeTec;

/** RecordBase (an AMQP described list) under the short names ProtocolFrame and the performatives use. */
class ul extends RecordBase {
	/** Decodes a described list from the buffer. */
	void a(BigEndianBuffer buff) {
		copyFrom((RecordBase) AmqpValue.read(buff).value);
	}

	/** The encoded bytes. */
	byte[] a() {
		return encode();
	}

	/** The descriptor. */
	AmqpValue y() {
		return descriptor;
	}

	/** The descriptor code. */
	long ai() {
		return y().longValue();
	}

	void g(ul other) {
		copyFrom(other);
	}

	AmqpValue c(int index) {
		return getField(index);
	}

	void a(AmqpValue value, int index) {
		setField(value, index);
	}

	/** A field's number, or missing when the field is absent or null. */
	static long a(AmqpValue value, long missing) {
		return value == null || value.value == null ? missing : value.longValue();
	}

	/** A uint. */
	AmqpValue h(long value) {
		return AmqpValue.number(value, 0x43, 0x52, 0x70, 4);
	}

	/** A boolean. */
	AmqpValue e(boolean value) {
		int c = value ? 0x41 : 0x42;
		return new AmqpValue(c, value, new byte[] { (byte) c });
	}

	void e(int code) {
		setFlags(code);
	}

	void b(AmqpValue descriptor) {
		setType(descriptor);
	}

	AmqpValue i(long code) {
		return typeOf(code);
	}
}
