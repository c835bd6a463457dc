package PeldeTec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One AMQP 1.0 encoded value: its constructor code, its value (null, Boolean, Long, byte[], String,
 * a List of values for a list, map or array, or a RecordBase for a described list) and its encoded bytes.
 */
class AmqpValue {
	final int code;
	final Object value;
	final byte[] bytes;

	AmqpValue(int code, Object value, byte[] bytes) {
		this.code = code;
		this.value = value;
		this.bytes = bytes;
	}

	/** The value as a long. */
	long longValue() {
		return ((Number) value).longValue();
	}

	/** An unsigned number in its zero-width, one-byte or full-width encoding. */
	static AmqpValue number(long value, int zeroCode, int smallCode, int code, int width) {
		if (value == 0)
			return new AmqpValue(zeroCode, 0L, new byte[] { (byte) zeroCode });
		int w = value > 0 && value < 256 ? 1 : width;
		byte[] b = new byte[1 + w];
		b[0] = (byte) (w == 1 ? smallCode : code);
		ByteUtil.writeLong(value, b, 1, w);
		return new AmqpValue(b[0] & 0xFF, value, b);
	}

	/** A string (code8 0xa1) or symbol (0xa3), with a one-byte length when it fits. */
	static AmqpValue text(String s, int code8, Charset charset) {
		byte[] raw = s.getBytes(charset);
		BigEndianBuffer out = new BigEndianBuffer();
		if (raw.length < 256) {
			out.writeByte(code8);
			out.writeByte(raw.length);
		} else {
			out.writeByte(code8 + 0x10);
			out.writeInt(raw.length);
		}
		out.write(raw);
		return new AmqpValue(out.data[0] & 0xFF, s, out.toByteArray());
	}

	static AmqpValue read(BigEndianBuffer in) {
		int start = in.position;
		int code = in.readByte() & 0xFF;
		Object value;
		if (code == 0) {
			AmqpValue descriptor = read(in);
			AmqpValue inner = read(in);
			value = inner.value;
			if (inner.code == 0x45 || (inner.code & 0xEF) == 0xC0) {
				RecordBase record = new RecordBase();
				record.descriptor = descriptor;
				record.code = inner.code;
				record.fields = (List<AmqpValue>) inner.value;
				value = record;
			}
		} else
			value = body(code, in);
		return new AmqpValue(code, value, ByteUtil.copy(in.data, start, in.position - start));
	}

	private static Object body(int code, BigEndianBuffer in) {
		int kind = code >> 4;
		if (code == 0x40)
			return null;
		if (code == 0x41 || code == 0x42)
			return code == 0x41;
		if (code == 0x45)
			return new ArrayList<AmqpValue>();
		if (kind == 4)
			return 0L;
		if (kind >= 5 && kind <= 8) {
			int w = 1 << (kind - 5), shift = 64 - 8 * w;
			long v = ByteUtil.readLong(in.readBytes(w), 0, w);
			if (code == 0x56)
				return v != 0;
			boolean signed = code == 0x51 || code == 0x54 || code == 0x55 || code == 0x61 || code == 0x71
					|| code == 0x81 || code == 0x83;
			return signed ? v << shift >> shift : v;
		}
		if (kind == 9)
			return in.readBytes(16);
		int size = kind % 2 == 0 ? in.readByte() & 0xFF : in.readInt();
		if (kind <= 0xB) {
			byte[] raw = in.readBytes(size);
			return (code & 0xF) == 1 ? new String(raw, StandardCharsets.UTF_8)
					: (code & 0xF) == 3 ? new String(raw, StandardCharsets.US_ASCII) : raw;
		}
		int count = kind % 2 == 0 ? in.readByte() & 0xFF : in.readInt();
		List<AmqpValue> items = new ArrayList<>();
		int element = kind >= 0xE ? in.readByte() & 0xFF : 0;
		for (int i = 0; i < count; i++)
			items.add(kind >= 0xE ? new AmqpValue(element, body(element, in), null) : read(in));
		return items;
	}
}
