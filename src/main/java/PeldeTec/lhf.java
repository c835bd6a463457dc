package PeldeTec;

import java.util.ArrayList;

/** JsonReader under the short name: f(json) parses, e() gives the rows. */
public class lhf extends JsonReader {
  public lhf(ReaderOptions options) {
    super(options);
  }

  public void f(String json) throws SchemaException {
    try {
      parse(json);
    } catch (DataException e) {
      throw new SchemaException(e.getMessage());
    }
  }

  public ArrayList<DataRow> e() {
    return getRows();
  }
}
