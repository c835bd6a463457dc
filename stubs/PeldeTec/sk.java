// Stand-in for the outside engine base of cia, under its short name: keeps three texts and two
// flags as settings. The setting names are the stand-in's own.
package PeldeTec;

public class sk extends EngineSettings<tla> {
    protected sk()
    {
        super(tla::new);
    }

    public void a(String text) throws tla { put("TextA", text); }
    public void b(String text) throws tla { put("TextB", text); }
    public void c(String text) throws tla { put("TextC", text); }
    public void b(boolean flag) throws tla { put("FlagB", flag); }
    public void c(boolean flag) throws tla { put("FlagC", flag); }
}
