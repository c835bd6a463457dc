package PeldeTec;

/** The text helpers of StringUtil under the short name the AS4 client uses. */
public class qla extends qef {
	/** True when s is null or empty. */
	public static boolean r(String s) {
		return isNullOrEmpty(s);
	}
}
