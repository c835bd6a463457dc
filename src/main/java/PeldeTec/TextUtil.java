package PeldeTec;

/** The text helpers of StringUtil under the name the Trello query and XML reader use. */
public class TextUtil extends StringUtil {
}
