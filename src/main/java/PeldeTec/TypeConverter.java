package PeldeTec;

/** ValueConverter under the name REVERSE and TO_DAYS use. */
public class TypeConverter extends ValueConverter {
}
