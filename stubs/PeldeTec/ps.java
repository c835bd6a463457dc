// Stand-in for the outside AS4 engine's message, under its short name: header text and body.
package PeldeTec;

public class ps {
	String headers;
	byte[] body;
}
