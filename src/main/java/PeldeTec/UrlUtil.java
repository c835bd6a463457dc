package PeldeTec;

import java.util.List;

/** Builds the query strings of service requests. */
public class UrlUtil {
   /**
    * Joins the parameters as name=value pairs with '&amp;', without the leading '?'. Names are sent
    * as given; values are URL-encoded unless raw is set. encodeNames encodes the names as well.
    */
   public static String buildQuery(List<QueryParam> params, boolean encodeNames, boolean raw) {
      StringBuilder sb = new StringBuilder();
      for (QueryParam p : params) {
         if (sb.length() > 0)
            sb.append('&');
         sb.append(encodeNames ? StringUtil.urlEncode(p.name) : p.name).append('=')
               .append(raw ? p.value : StringUtil.urlEncode(p.value));
      }
      return sb.toString();
   }
}
