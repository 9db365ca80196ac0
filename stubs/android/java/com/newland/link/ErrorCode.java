// Stand-in for the Newland link layer's error-code enum, which is not in the tree; only
// com.newland.link.DeviceException uses it (through name()).
package com.newland.link;

public enum ErrorCode {
    /** The link to the device failed. */
    LINK_ERROR,
    /** The device did not answer in time. */
    TIMEOUT
}
