package PeldeTec;

/** MetadataCache under the name the criteria rules use. */
public class CriteriaTree extends MetadataCache {
}
