package PeldeTec;

import java.util.Hashtable;
import java.util.List;

/** Table metadata the rules read: the column names of each table, by table name. */
public class MetadataCache extends Hashtable<String, List<String>> {
}
