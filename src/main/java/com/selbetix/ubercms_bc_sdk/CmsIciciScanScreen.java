package com.selbetix.ubercms_bc_sdk;

/**
 * ICICI (443) collection by QR: the scan-and-post flow of CmsTataCapitalScanScreen, titled with the
 * selected corporate.
 */
public class CmsIciciScanScreen extends CmsTataCapitalScanScreen {
}
