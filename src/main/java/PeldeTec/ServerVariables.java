package PeldeTec;

import java.util.HashMap;

/** A set of server variables by name (the global or the session ones). */
public class ServerVariables extends HashMap<String, Object> {
}
