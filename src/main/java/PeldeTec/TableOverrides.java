package PeldeTec;

import java.util.Hashtable;

/** Table overrides: the table to use in place of a target table, by the target's name. */
public class TableOverrides extends Hashtable<String, String> {
}
