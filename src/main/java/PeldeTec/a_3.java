package PeldeTec;

/** ValueConverter under the short name the query engine uses. */
public class a_3 extends ValueConverter {
}
