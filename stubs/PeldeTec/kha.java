// Stand-in for the outside AS4 engine's session, under its short name.
package PeldeTec;

public class kha {
}
