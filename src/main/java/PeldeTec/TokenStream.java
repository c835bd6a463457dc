package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** A stream of the tokens of SQL text: words, quoted names ("x", `x`), strings ('x') and punctuation. */
public class TokenStream {
	private static final SqlToken END = new SqlToken('e', "");
	private final List<SqlToken> tokens = new ArrayList<SqlToken>();
	private int pos;

	public TokenStream(String sql) {
		int n = sql.length();
		for (int i = 0; i < n;) {
			char ch = sql.charAt(i);
			int j = i + 1;
			if (Character.isWhitespace(ch)) {
				i = j;
			} else if (ch == '\'' || ch == '"' || ch == '`') {
				// a doubled quote stands for itself
				StringBuilder sb = new StringBuilder();
				while (j < n && !(sql.charAt(j) == ch && (j + 1 == n || sql.charAt(j + 1) != ch))) {
					if (sql.charAt(j) == ch)
						j++;
					sb.append(sql.charAt(j++));
				}
				tokens.add(new SqlToken(ch == '\'' ? 's' : 'q', sb.toString()));
				i = j + 1;
			} else {
				boolean word = Character.isLetterOrDigit(ch) || ch == '_';
				while (word && j < n && (Character.isLetterOrDigit(sql.charAt(j)) || sql.charAt(j) == '_' || sql.charAt(j) == '$'))
					j++;
				tokens.add(new SqlToken(word ? 'w' : 'p', sql.substring(i, j)));
				i = j;
			}
		}
	}

	/** The next token, left in the stream. */
	public SqlToken peek() {
		return pos < tokens.size() ? tokens.get(pos) : END;
	}

	/** Takes the next token. */
	public SqlToken next() {
		SqlToken token = peek();
		pos++;
		return token;
	}

	/** Takes the next token, which must be the given word. */
	public SqlToken expect(String word) throws SchemaException {
		SqlToken token = next();
		if (!token.matches(word))
			throw new SchemaException("'" + word + "' expected, found " + (token.isEnd() ? "the end of the statement." : "'" + token.text + "'."));
		return token;
	}
}
