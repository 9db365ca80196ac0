/*
 * Declares a final, empty class that holds no fields or methods.
 */
package com.selbetix.ubercms_bc_sdk;

public final class EmptyMarkerOne {}
