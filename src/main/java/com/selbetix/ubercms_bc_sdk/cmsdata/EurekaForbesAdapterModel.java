package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * A row of the Eureka Forbes merchant details list.
 */
public class EurekaForbesAdapterModel implements Serializable {
}
