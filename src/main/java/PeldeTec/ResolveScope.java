package PeldeTec;

import java.util.HashSet;

/** The names (upper-cased) of the tables a join resolves against. */
public class ResolveScope extends HashSet<String> {
}
