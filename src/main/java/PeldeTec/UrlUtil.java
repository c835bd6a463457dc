package PeldeTec;

import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Builds the query strings and the paths of service requests. */
public class UrlUtil {
   private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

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

   /** The url with the parameters added after '?', or after '&amp;' when it has a query already. */
   public static String appendQuery(String url, List<QueryParam> params) {
      return params.isEmpty() ? url : url + (url.indexOf('?') < 0 ? "?" : "&") + buildQuery(params, false, false);
   }

   /**
    * The template with each {Name} replaced by valueOf(Name), URL-encoded when encode is set; null
    * when valueOf gives null for one of them.
    */
   public static String fill(String template, Function<String, String> valueOf, boolean encode) {
      Matcher m = PLACEHOLDER.matcher(template);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
         String value = valueOf.apply(m.group(1));
         if (value == null)
            return null;
         m.appendReplacement(sb, Matcher.quoteReplacement(encode ? StringUtil.urlEncode(value) : value));
      }
      return m.appendTail(sb).toString();
   }
}
