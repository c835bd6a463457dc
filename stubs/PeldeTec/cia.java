// Stand-in for the outside engine that CallbackWrapper owns, under its short name: keeps its
// settings on sk and opens no connection.
package PeldeTec;

public class cia extends sk {
    public cia(gva events, Object root)
    {
    }

    public void e(boolean active) throws ComponentException { put("Active", active); }
    public void h(boolean flag) throws ComponentException { put("FlagH", flag); }
}
