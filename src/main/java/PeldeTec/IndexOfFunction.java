/*
 * Implements an INDEXOF scalar function. It returns the zero-based position of the second argument
 * within the first, or null if either is null, and takes an optional third argument as the start
 * position.
 */
package PeldeTec;

import java.sql.Types;

public class IndexOfFunction extends ScalarFunction {
   public IndexOfFunction() {
      super("INDEXOF", Types.INTEGER, 2, 3);
   }

   @Override
   public Object evaluate(EvalContext context, Object[] args) throws Exception {
      this.validateArguments(args);
      if (!this.isNull(args[0]) && !this.isNull(args[1])) {
         String text = ValueConverter.asString(args[0], null);
         String search = ValueConverter.asString(args[1], null);
         int start = 0;
         if (args.length > 2) {
            String startText = ValueConverter.asString(args[2], null);
            int requestedStart = StringUtil.toInt(startText, 0);
            // The start is clamped into 0..length-1, and non-numeric text gives 0; e.g. start 10
            // on "abc" becomes 2, and on an empty string max(-1, 0) gives 0.
            start = Math.max(Math.min(requestedStart, text.length() - 1), 0);
         }

         return indexOf(context.isCaseSensitive(), text, search, start);
      } else {
         return null;
      }
   }

   static int indexOf(boolean caseSensitive, String text, String search, int start) {
      if (text != null && search != null) {
         if (caseSensitive) {
            return text.indexOf(search, start);
         } else {
            // case-insensitive: take the earliest match of the lower- and upper-cased forms
            int lowerIndex = text.toLowerCase().indexOf(search.toLowerCase(), start);
            int upperIndex = text.toUpperCase().indexOf(search.toUpperCase(), start);
            // A result of -1 means that form had no match, so the other result is returned;
            // otherwise the smaller index wins.
            if (lowerIndex == -1) {
               return upperIndex;
            } else if (upperIndex == -1) {
               return lowerIndex;
            } else {
               return lowerIndex < upperIndex ? lowerIndex : upperIndex;
            }
         }
      } else {
         return -1;
      }
   }
}
