package PeldeTec;

/** MetadataCache under the short name the rewrite rules use. */
public class tnb extends CriteriaTree {
}
