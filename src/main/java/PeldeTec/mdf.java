package PeldeTec;

/** DateValue under the short name: a(text, "UNIX") reads seconds since 1970-01-01 00:00 UTC. */
public class mdf extends DateValue {
  private mdf(long time) {
    super(time);
  }

  public static mdf a(String value, String format) throws SchemaException {
    if (!"UNIX".equals(format)) {
      throw new SchemaException("The date format " + format + " is not supported.");
    }
    return new mdf(Long.parseLong(value) * 1000);
  }
}
