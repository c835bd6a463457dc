package PeldeTec;

import java.util.List;

/** Fills endpoint templates with parameters. */
public class EndpointTemplates {
  /**
   * The first template whose {placeholders} all have a parameter of that name (case-blind),
   * filled with the URL-encoded values; none filled is an error.
   */
  public static String fillFirst(List<QueryParam> params, String[] templates) throws SchemaException {
    for (String template : templates) {
      String path = UrlUtil.fill(template, name -> {
        String value = null;
        for (QueryParam p : params) {
          value = p.name.equalsIgnoreCase(name) ? p.value : value;
        }
        return value;
      }, true);
      if (path != null) {
        return path;
      }
    }
    throw new SchemaException("The parameters fill none of the request paths: " + String.join(", ", templates));
  }
}
