package PeldeTec;

/** QueryParam under the short name: a value that fills a {placeholder} of an endpoint. */
public class oef extends QueryParam {
  public oef(String name, String value) {
    super(name, value);
  }
}
