// Stand-in for the outside AS4 engine's message context, under its short name.
package PeldeTec;

public class oha {
}
