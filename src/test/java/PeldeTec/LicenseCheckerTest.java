/*
 * Checks that LicenseChecker.checkLicense reports a refused licence as false, writing NOT LICENSED
 * and two cleared flags into the one-element arrays it is given.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LicenseCheckerTest {
  @Test
  void refusedLicenceIsNotLicensed() throws Exception {
    String[] status = {"stale"};
    boolean[] unused = {true};
    boolean[] trialExpiring = {true};
    int[] info = {7};
    assertFalse(LicenseChecker.checkLicense(status, unused, trialExpiring, info));
    assertEquals("NOT LICENSED", status[0]);
    assertFalse(trialExpiring[0]);
    assertFalse(unused[0]);
  }
}
