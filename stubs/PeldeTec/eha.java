// Stand-in for the outside messaging engine that ProtocolAdapter wraps, under its short name: keeps
// its settings and opens no connection. The setting names of the two flags are the stand-in's own.
package PeldeTec;

public class eha extends EngineSettings<ComponentException> {
	public eha(oxa events, Object owner) {
		super(ComponentException::new);
	}

	public void e(boolean active) throws ComponentException { put("Active", active); }
	public void a(boolean flag) throws ComponentException { put("FlagA", flag); }
	public void b(boolean flag) throws ComponentException { put("FlagB", flag); }
}
