package PeldeTec;

/**
 * A representation of a protocol frame packet.
 */
public class ProtocolFrame {
	private int frameLength; /* Frame length */
	private int headerLength; /* Headers Length (as number of 4 byte words) */
	private int version = 0; /* Protocol Version */
	private int packetType; /* Package Type */
	private byte[] extendedHeader; /* Extended Header (optional) */
	private RecordBase envelope; /* Message Envelope (optional) */
	private byte[] payload; /* Payload (optional) */
	private PackageIdentifier packageId; /* Package Identifier (optional; used internally) */
	private ClientIdentifier clientId; /* Client Identifier (optional; used internally) */
	private PackageInitializer initializer; /* Package Initializer (optional) */
	private int dialogId = 0; /* Internal use */
	
	/**
	 * Default constructor; creates a new ProtocolFrame instance.
	 */
	public ProtocolFrame() {
	}
	
	/**
	 * Constructor; creates a new ProtocolFrame instance from the given bytes.
	 */
	public ProtocolFrame(byte buffer[]) {
		BigEndianBuffer buff = new BigEndianBuffer(buffer);
		
		// Fixed 8-byte header: 4-byte frame length, 1-byte header length, 1-byte version and
		// 2-byte packet type.
		this.frameLength = buff.readInt();
		this.headerLength = buff.readByte() & 0xFF;
		this.version = buff.readByte() & 0xFF;
		this.packetType = buff.readUnsignedShort() & 0xFFFF;

		// headerLength counts 4-byte words including the fixed 8 bytes; for example, 3 words
		// leaves 12 - 8 = 4 extended header bytes.
		this.extendedHeader = buff.readBytes((this.headerLength * 4) - 8);
		// Bytes left after the header are read as an envelope first, and the payload is read after
		// it.
		if (buff.remaining() > 0)
			this.envelope = readEnvelope(buff);
		
		this.payload = buff.readBytes(buff.size - buff.position);
	}

	/**
	 * Gets the Package Type.
	 */
	public int getPacketType() {
		return this.packetType;
	}
	
	/**
	 * Gets the Payload.
	 */
	public byte[] getPayload() {
		return this.payload;
	}
	
	/**
	 * Gets the Message Envelope
	 */
	public RecordBase getEnvelope() {
		return this.envelope;
	}

	/**
	 * Gets the Message Envelope Id; 0 if there is no envelope.
	 */
	public long getEnvelopeId() {
		if (this.envelope == null)
			return 0;
		
		return this.envelope.getDescriptorCode();
	}
	
	/**
	 * Sets the Protocol Version.
	 */
	public void setVersion(int value) {
		this.version = value;
	}
	
	/**
	 * Sets the Message Envelope.
	 */
	public void setEnvelope(RecordBase value) {
		this.envelope = value;
	}
	
	/**
	 * Sets the Package Type.
	 */
	public void setPacketType(int value) {
		this.packetType = value;
	}
	
	/**
	 * Sets the Payload.
	 */
	public void setPayload(byte[] value) {
		this.payload = value;
	}
	
	/**
	 * Sets the Client Identifier (used internally).
	 */
	public void setClientId(ClientIdentifier value) {
		this.clientId = value;
	}
	
	/**
	 * Sets the Package Identifier (used internally).
	 */
	public void setPackageId(PackageIdentifier value) {
		this.packageId = value;
	}

	/**
	 * Sets the Package Initializer (used internally).
	 */
	public void setInitializer(PackageInitializer value) {
		this.initializer = value;
	}

	/**
	 * Gets the dialog Id (internally set).
	 */
	public int getDialogId() {
		return this.dialogId;
	}

	/**
	 * Sets the dialog Id (internally used).
	 */
	public void setDialogId(int value) {
		this.dialogId = value;
	}
	
	/**
	 * Gets the Frame packet byte stream.
	 */
	public byte[] getBytes() throws ComponentException {
		BigEndianBuffer buff = new BigEndianBuffer();
		
		buff.writeInt(0); // Placeholder for the frame length
		// Header length in 4-byte words, counting the 8 fixed bytes plus the extended header; for
		// example, a 16-byte extended header gives (8 + 16) / 4 = 6. It is written as one byte, so
		// it cannot exceed 255.
		this.headerLength = (8 + ((extendedHeader == null) ? 0 : extendedHeader.length)) / 4; // Header length
		if (this.headerLength > 255)
			throw new ComponentException(601, "Malformed frame; extended header is to large.");
		buff.writeByte(this.headerLength); // Header length
		buff.writeByte(this.version);
		buff.writeShort(this.packetType & 0xFFFF);
		if (extendedHeader != null)
			buff.write(extendedHeader);
		if (envelope != null)
			buff.write(envelope.encode());
		if (payload != null)
			buff.write(payload);
		
		// Put Frame length
		buff.putUnsignedInt(0, buff.size);
		
		return buff.toByteArray();
	}
	
	/**
	 * Parse the specified byte stream, and extracts a transport frame.
	 */
	public static ProtocolFrame parse(ReceiveBuffer buffer) {
		// Need at least the fixed header
		if (buffer.size() < 8)
			return null;
		
		// Get frame size
		int size = ByteUtil.readInt(buffer.copy(0, 4), 0, 4);
		// On a partial frame this returns null without consuming anything from the buffer.
		if (buffer.size() < size)
			return null;

		// Create frame instance
		ProtocolFrame frame = new ProtocolFrame(buffer.copy(0, size));
		// Removes the size bytes just parsed, so any following frame starts at the front.
		buffer.remove(0, size);
		
		return frame;
	}
	
	/**
	 * Parse the specified byte stream, and extracts a message envelope.
	 */
	private RecordBase readEnvelope(BigEndianBuffer buff) {
		RecordBase envelope = new RecordBase();
		envelope.decode(buff);
		
		RecordBase performative = null;
		// Kind codes 16 to 24, 64, 65 and 68 map to specialized envelope types that take over the
		// generic one; any other code returns the generic envelope unchanged.
		long descriptorCode = envelope.getDescriptor().longValue();
		
		if (descriptorCode == 16L)
			performative = new AmqpOpen();
		else if (descriptorCode == 17L)
			performative = new AmqpBegin();
		else if (descriptorCode == 18L)
			performative = new AmqpAttach();
		else if (descriptorCode == 19L)
			performative = new AmqpFlow();
		else if (descriptorCode == 20L)
			performative = new AmqpTransfer();
		else if (descriptorCode == 21L)
			performative = new AmqpDisposition();
		else if (descriptorCode == 22L)
			performative = new RecordHeader();
		else if (descriptorCode == 23L)
			performative = new AmqpEnd();
		else if (descriptorCode == 24L)
			performative = new AmqpClose();
		else if (descriptorCode == 64L)
			performative = new AmqpSaslMechanisms();
		else if (descriptorCode == 65L)
			performative = new AmqpSaslInit();
		else if (descriptorCode == 68L)
			performative = new AmqpSaslOutcome();
		else
			return envelope;

		performative.copyFrom(envelope);
		
		return performative;
	}
}
