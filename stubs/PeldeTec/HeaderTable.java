// Stand-in for the outside secure messaging engine's message header table.
package PeldeTec;

public class HeaderTable {
}
