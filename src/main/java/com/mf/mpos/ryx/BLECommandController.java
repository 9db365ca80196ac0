/*
 * Connects to a card reader over Bluetooth through the shared Controler and reports the outcome to
 * a CommunicationListener. The constructor starts Controler in Bluetooth mode and installs a
 * plug-out handler that reports a connection error. When openDevice succeeds, it stores the KSN
 * and device info in inherited fields before signalling success.
 */
package com.mf.mpos.ryx;

import android.content.Context;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ConnectPosResult;

public class BLECommandController extends CommandController {
	public static BLECommandController instance;
	
	public BLECommandController(Context context,CommunicationListener listener) {
		super(context,listener);
		Controler.Init(context,CommEnum.CONNECTMODE.BLUETOOTH, 25);
		Controler.listener = new Controler.IControlerListener() {
			
			@Override
			public void device_Plugout(String commType) {
				listener.OnConnectErr();
			}
			
			@Override
			public void device_Plugin(String commType) {
				
			}
		};
	}
	
	public static BLECommandController GetInstance(Context context,CommunicationListener listener) {
        // Only the first call constructs; later calls return that instance and ignore their
        // arguments.
        if (instance == null) {
        	instance = new BLECommandController(context,listener);
        }
        return instance;
    }

	@Override
	public int openDevice(String name) {
		ConnectPosResult result = Controler.connectPos(name);
		
		if (result.bConnected) {
			ksn = Controler.GetCSwiperKsn();
			posInfo = Controler.ReadPosInfo2();
			communicationListener.OnConnectSuccess();
		}else{
			communicationListener.OnConnectErr();
		}
		
		// Returns 0 when connected and 1 otherwise.
		return result.bConnected?0:1;
	}
	
	@Override
	public void release() {
		Controler.disconnectPos();
	}
	
}
