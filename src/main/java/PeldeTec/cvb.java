package PeldeTec;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fills endpoint templates with parameters. */
public class cvb {
  /**
   * The first template whose {placeholders} all have a parameter of that name (case-blind),
   * filled with the URL-encoded values; none filled is an error.
   */
  public static String a(List<oef> params, String[] templates) throws aqe {
    next:
    for (String template : templates) {
      Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String value = null;
        for (oef p : params) {
          value = p.name.equalsIgnoreCase(m.group(1)) ? p.value : value;
        }
        if (value == null) {
          continue next;
        }
        m.appendReplacement(sb, Matcher.quoteReplacement(StringUtil.urlEncode(value)));
      }
      return m.appendTail(sb).toString();
    }
    throw new aqe("The parameters fill none of the request paths: " + String.join(", ", templates));
  }
}
