package PeldeTec;

/** The text helpers of StringUtil under the short name the query engine uses. */
public class qef extends StringUtil {
}
