package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.io.Serializable;

/**
 * One bank of a bank list reply (BanksResponse).
 */
public class BankData implements Serializable {
}
