package PeldeTec;

import java.util.HashMap;

/** The tables a join resolves against, by the name their columns are qualified with. */
public class ResolveScope extends HashMap<String, TableSource> {
}
