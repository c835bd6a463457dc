package PeldeTec;

/**
 * Stand-in for the licence service that LicenseChecker asks. No licence server can be had here,
 * so this one always refuses: verify sets a non-zero error code and returns no licence text.
 */
public class LicenseManager {
  public static final int NOT_LICENSED = 1;

  public static String verify(int product, String key, int[] errorCode, String[] licenseText, boolean install, boolean trial, int[] licenseInfo) {
    errorCode[0] = NOT_LICENSED;
    licenseText[0] = "";
    return "";
  }

  public static String getStatusText(String licenseText) {
    return "NOT LICENSED";
  }
}
