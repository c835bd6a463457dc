/*
 * Queries the license manager and reports the outcome through single-element output arrays,
 * returning true when verification leaves error code zero.
 */
package PeldeTec;

public class LicenseChecker {
   public static boolean checkLicense(String[] statusText, boolean[] unusedFlag, boolean[] trialExpiring, int[] licenseInfo) throws Exception {
      statusText[0] = "";
      licenseInfo[0] = 0;
      unusedFlag[0] = false;
      trialExpiring[0] = false;
      int[] errorCode = new int[]{0};
      String[] licenseText = new String[]{""};

      try {
         licenseText[0] = LicenseManager.verify(0, null, errorCode, licenseText, false, false, licenseInfo);
      } catch (Exception e) {
      }

      if (errorCode[0] == 0) {
         // On success, the trial is flagged as expiring when the license text begins with EXPIRING
         // TRIAL in any case.
         if (!StringUtil.isNullOrEmpty(licenseText[0]) & StringUtil.toUpper(licenseText[0]).startsWith("EXPIRING TRIAL")) {
            trialExpiring[0] = true;
         }

         statusText[0] = LicenseManager.getStatusText(licenseText[0]);
         return true;
      } else {
         // On failure, only error code 9 marks the trial as expiring.
         trialExpiring[0] = errorCode[0] == 9;
         statusText[0] = "NOT LICENSED";
         return false;
      }
   }
}
