/*
 * Implements REGEXP_REPLACE with two to six arguments: source, pattern, replacement, start
 * position, occurrence and match flags. Text before the start position is copied unchanged, and in
 * the rest every match is replaced, or only the nth when occurrence is positive. A null or empty
 * source or pattern gives null. The replacement is first turned from the function's escape syntax
 * into Matcher syntax, and the flag letters into Pattern flags.
 */
package PeldeTec;

import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexReplaceFunction extends ScalarFunction {

    public RegexReplaceFunction() {
        // Takes two to six arguments and returns VARCHAR.
        super("REGEXP_REPLACE", Types.VARCHAR, 2, 6);
    }

    @Override
    public Object evaluate(EvalContext context, Object[] args) throws Exception {
        checkArguments(args);
        String inputStr         = StringUtil.nullToEmpty(ValueConverter.asString(args[0], null));
        String regex            = ValueConverter.asString(args[1], null);
        if (StringUtil.isNullOrEmpty(inputStr) || StringUtil.isNullOrEmpty(regex)) return null;

        String replacement  = "";
        int startPosition   = 1;
        int occurrence      = 0;
        int matchFlags      = 0;
        int argumentCount = args.length;

        // A missing or null replacement stays "", so matches are deleted.
        if (argumentCount > 2 && !isNull(args[2]))
            replacement = escapeReplacement(ValueConverter.asString(args[2], ""));

        if (argumentCount > 3 && !isNull(args[3]))
            startPosition = ValueConverter.asInt(args[3], 1);

        if (argumentCount > 4 && !isNull(args[4]))
            occurrence = ValueConverter.asInt(args[4], 0);

        if (argumentCount > 5 && !isNull(args[5]))
            matchFlags = parseMatchFlags(ValueConverter.asString(args[5], "c"));


        StringBuffer result = new StringBuffer();
        // Valid starts run from 1 to length + 1; for "abc" that is 1 to 4, and 4 leaves nothing to
        // search.
        if (startPosition < 1 || startPosition - 1 > inputStr.length()) {
            throw ErrorFactory.create("Function",
                    ErrorFactory.get("Position is out of range for the expression."), new Object[0]);
        }

        // For example, "abcabc" with start 4 puts "abc" in the result and searches only the last
        // "abc".
        if (startPosition > 1) {
            result.append(inputStr, 0, startPosition - 1);
            inputStr = inputStr.substring(startPosition - 1);
        }

        Pattern pattern = Pattern.compile(regex, matchFlags);
        Matcher matcher = pattern.matcher(inputStr);

        // With source "a-a-a", pattern "a", replacement "b" and occurrence 2, the result is
        // "a-b-a".
        int index = 0;
        while (matcher.find()) {
            index++;
            if (occurrence == 0 || index == occurrence) {
                matcher.appendReplacement(result, replacement);
                if (occurrence > 0) break;
            } else {
                // Matches other than the chosen one are copied back literally through
                // quoteReplacement.
                matcher.appendReplacement(result, Matcher.quoteReplacement(matcher.group()));
            }
        }

        // appendTail copies the text after the last appended match, including everything after an
        // early break.
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Converts the function's replacement syntax to Matcher syntax. \0 to \9 become $0 to $9, \r
     * \n \t become control characters, \\ and other escapes stay literal, and $ and a trailing \ are
     * escaped.
     */
    private String escapeReplacement(String replacement) {
        if (StringUtil.isNullOrEmpty(replacement)) return replacement;

        StringBuilder sb = new StringBuilder();
        char cur;
        int length = replacement.length();
        for (int i = 0; i < length; i++) {
            cur = replacement.charAt(i);
            // Characters with codes 1 to 9 become group references $1 to $9.
            if (cur < 1 || cur > 9) {
                // A backslash in the last position fails this test and is escaped by the next
                // branch.
                if (cur == '\\' && i + 1 < length) {
                    char next = replacement.charAt(i + 1);
                    i++;
                    switch(next) {
                        case 'r': sb.append('\r'); break;
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        // Two backslashes are appended, which Matcher reads as one literal
                        // backslash.
                        case '\\': sb.append("\\\\"); break;
                        case '0': case '1': case '2': case '3': case '4': case '5':
                        case '6': case '7': case '8': case '9': sb.append('$').append(next); break;
                        // An unknown escape such as \q becomes \\q, which Matcher outputs as \q.
                        default: sb.append("\\\\").append(next);
                    }
                } else if (cur == '$' || cur == '\\') {
                    sb.append('\\').append(cur);
                } else {
                    sb.append(cur);
                }
            } else {
                sb.append('$').append((char) ('0' + cur));
            }
        }
        return sb.toString();
    }

    private int parseMatchFlags(String matchFlags) throws SchemaException {
        // Each letter adds one Pattern flag; for example, "in" gives CASE_INSENSITIVE | DOTALL.
        if (matchFlags == null) return 0;
        int flags = 0;

        for (int i = 0; i < matchFlags.length(); i++) {
            switch (matchFlags.charAt(i)) {
                case 'n': flags |= Pattern.DOTALL; break;
                case 'x': flags |= Pattern.COMMENTS; break;
                case 'm': flags |= Pattern.MULTILINE; break;
                case 'i': flags |= Pattern.CASE_INSENSITIVE; break;
                // 'c' adds no flag, so matching stays case-sensitive unless 'i' also appears.
                case 'c': break;
                default:
                    throw ErrorFactory.create("Function",
                            ErrorFactory.format("Invalid match type character: '{0}'. Valid characters are 'c', 'i', 'm', 'n', 'x'.", new Object[]{"" + matchFlags.charAt(i)}), new Object[0]);
            }
        }

        return flags;
    }
}
