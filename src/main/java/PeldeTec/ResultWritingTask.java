/*
 * Encodes the source's columns and rows into one message with the session's result charset and
 * writes it to the session channel. If encoding fails, nothing is written.
 */
package PeldeTec;

final class ResultWritingTask extends SessionTask {
	private ResultSetSource source;
	private PacketBuilder buffer;

	public ResultWritingTask(ResultSetSource src, SessionConnection session) {
		super(session);
		source = src;
		buffer = new PacketBuilder();
	}

	public void run()
			throws RuntimeException {
		byte[] message = new byte[0];
		try {
			message = ResultSetEncoder.encode(buffer, session.getResultCharset(), source.getColumns(),
					source.getRows(), false);
		} catch (Exception ex) {
			throw new RuntimeException(ErrorTexts.messageOf(ex), ex);
		}

		session.getChannel().write(message, 0, message.length);
	}

	/**
	 * Always returns -1.
	 */
	public long b() {
		return -1L;
	}
}
