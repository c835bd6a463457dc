// Stand-in for the outside engine base of cia, under its short name: keeps three texts and two
// flags as settings. The setting names are the stand-in's own.
package PeldeTec;

public class sk extends EngineSettings<ComponentException> {
    protected sk()
    {
        super(ComponentException::new);
    }

    public void a(String text) throws ComponentException { put("TextA", text); }
    public void b(String text) throws ComponentException { put("TextB", text); }
    public void c(String text) throws ComponentException { put("TextC", text); }
    public void b(boolean flag) throws ComponentException { put("FlagB", flag); }
    public void c(boolean flag) throws ComponentException { put("FlagC", flag); }
}
