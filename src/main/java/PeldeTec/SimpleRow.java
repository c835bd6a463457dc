package PeldeTec;

/** Row under the name the metadata commands use. */
public class SimpleRow extends Row {
}
