package com.selbetix.ubercms_bc_sdk;

/**
 * Dvara (720) collection: the agent / customer / centre flow of CmsSatyaScreen for the selected
 * corporate.
 */
public class CmsDvaraScreen extends CmsSatyaScreen {
}
