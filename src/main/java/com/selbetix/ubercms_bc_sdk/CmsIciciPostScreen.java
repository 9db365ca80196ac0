package com.selbetix.ubercms_bc_sdk;

/**
 * Corporate 948: the ICICI agent post flow (QR details, denominations, photos, OTP) of
 * CmsIciciAgentScreen.
 */
public class CmsIciciPostScreen extends CmsIciciAgentScreen {
}
