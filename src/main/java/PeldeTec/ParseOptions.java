package PeldeTec;

/** Options of an XML stream; it has none of its own yet. */
public class ParseOptions
{
}
