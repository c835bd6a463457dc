package PeldeTec;

final class ResultWritingTask extends rmc {
	private jlc source;
	private qpe buffer;

	public ResultWritingTask(jlc src, umc d) {
		super(d);
		source = src;
		buffer = new qpe();
	}

	public void a()
			throws RuntimeException {
		// The whole message is encoded before anything is written. A failure writes nothing and is
		// wrapped in RuntimeException.
		byte[] message = new byte[0];
		try {
			message = hmc.a(buffer, a.h(), source.a(),
					source.b(), false);
		} catch (Exception ex) {
			throw new RuntimeException(dzb.a(ex), ex);
		}

		a.d().a(message, 0, message.length);
	}

	public long b() {
		return -1L;
	}
}
