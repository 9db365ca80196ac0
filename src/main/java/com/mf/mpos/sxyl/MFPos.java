/*
 * Adapts Controler card-reader calls to the YLMPOS interface, turning each returned result into a
 * listener callback with a numeric error code. One shared instance starts Controler in Bluetooth
 * mode. Each Controler call returns its result directly, so the listener fires before the method
 * returns. A connection made by connectMPos is needed before card reads, PIN entry or key loading
 * can reach the reader. A successful card read is kept in lastResult for later use.
 */
package com.mf.mpos.sxyl;

import android.content.Context;

import com.lk.qf.pay.callback.CancelOperateListener;
import com.lk.qf.pay.callback.ConnectListener;
import com.lk.qf.pay.callback.Des3EncryptListener;
import com.lk.qf.pay.callback.DisconnectMPosListener;
import com.lk.qf.pay.callback.GetCardInfoListener;
import com.lk.qf.pay.callback.GetMPosDateTimeListener;
import com.lk.qf.pay.callback.GetMPosElectricityListener;
import com.lk.qf.pay.callback.GetMPosInfoListener;
import com.lk.qf.pay.callback.GetPinblockListener;
import com.lk.qf.pay.callback.LoadAWorkKeyListener;
import com.lk.qf.pay.callback.LoadAidListener;
import com.lk.qf.pay.callback.LoadCapkListener;
import com.lk.qf.pay.callback.LoadMainKeyListener;
import com.lk.qf.pay.callback.LoadWorkKeyListener;
import com.lk.qf.pay.callback.MPosStatusListener;
import com.lk.qf.pay.mpos.YLMPOS;
import com.lk.qf.pay.standard.CardInfo;
import com.lk.qf.pay.standard.MPosInfo;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;

public class MFPos implements YLMPOS{
	public Context context;
	public static MFPos instance;
	public ReadCardResult lastResult = null;
	
	public MFPos(Context context) {
		// Stores the application context, so the singleton holds no reference to the activity that
		// created it.
		this.context = context.getApplicationContext();
		Controler.Init(this.context, CommEnum.CONNECTMODE.BLUETOOTH, 20);
	}
	
	public static MFPos sharedInstance(Context context){
		// Only the first call constructs; contexts passed later are ignored.
		if (instance == null) {
			instance = new MFPos(context);
		}
		
		return instance;
	}
	
	@Override
	public void cancelOperate(CancelOperateListener listener) {
		// Cancels pending communication, then resets the reader. The listener gets onSuccess
		// without either call's outcome being checked.
		Controler.CancelComm();
		Controler.ResetPos();
		listener.onSuccess();
	}

	@Override
	public void connectMPos(String mPosId, ConnectListener listener) {
		ConnectPosResult result = Controler.connectPos(mPosId);
		if (result.bConnected) {
			listener.onSuccess();
		}else{
			listener.onError(1001, "Bluetooth connection error");
		}
	}

	@Override
	public void des3Encrypt(int dmkindex, int isCbcMode, String needEncodeData,
			Des3EncryptListener listener) {
		
	}

	@Override
	public void disconnectMPos(DisconnectMPosListener listener) {
		Controler.disconnectPos();
		listener.onSuccess();
	}

	@Override
	public void getCardInfo(int cardMode, byte maxInputTime,
			int readCardMode, int businessType, int amount, int timeout,
			final GetCardInfoListener listener) {
		ReadCardParam param = new ReadCardParam();
		
		param.setAmount(amount);
		// Reverses the bit order of the requested modes: 0x04 becomes 0x01, 0x02 stays 0x02, and
		// 0x01 becomes 0x04. For example, readCardMode 5 (0x04|0x01) gives 0x05, and 6 (0x04|0x02)
		// gives 0x03. Each bit adds at most once, so cm stays in 0..7.
		byte cm = 0;
		byte cardmode = (byte) readCardMode;
		if ((cardmode & 0x04) != 0) {
			cm += 0x01;
		}
		
		if ((cardmode & 0x02) != 0) {
			cm += 0x02;
		}
		
		if ((cardmode & 0x01) != 0) {
			cm += 0x04;
		}
		
		param.setCardmode(cm);
		param.setPinInput((byte)0x00);
		// Any businessType other than 1 or 2 leaves the transaction type and name unset.
		if (businessType == 1) {
			param.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
			param.setTransName("Consume");
		}else if (businessType == 2) {
			param.setTransType(CommEnum.TRANSTYPE.FUNC_BALANCE);
			param.setTransName("Balance");
		}
		
		// The byte cast wraps values above 127, so a timeout of 200 is sent as -56.
		param.setCardTimeout((byte) timeout);
		
		ReadCardResult result = Controler.ReadCard(param);
		
		if (result.isSucc()) {
			CardInfo cardInfo = new CardInfo();
			cardInfo.setCardNo(result.pan);
			cardInfo.setTrack2(result.track2);
			cardInfo.setTrack3(result.track3);
			cardInfo.setIcData(result.icData);
			cardInfo.setCardExp(result.expData);
			// Prefixes a zero to the serial text, so pansn "01" becomes "001".
			cardInfo.setPanSerial("0"+result.pansn);
			
			// Maps reader types 1, 2 and 3 to 0, 1 and 2; any other type leaves the card type
			// unset.
			if (result.cardType == 1) {
				cardInfo.setCardType(0);//IC card 
			}else if (result.cardType == 2) {
				cardInfo.setCardType(1);//Magnetic Stripe
			}else if (result.cardType == 3) {
				cardInfo.setCardType(2);//冲激卡
			}
			// Set only on success; a failed read keeps the previous result.
			lastResult = result;
			listener.onSuccess(cardInfo);
		}else{
			// A read without a communication error counts as a user cancel (code 1) when no card
			// type was reported, and as swipe error 2005 otherwise. A CANCEL communication result
			// is also code 1. Every other communication failure gives 2005.
			if (result.commResult == CommEnum.COMMRET.NOERROR) {
				if (result.cardType == 0) {
					listener.onError(1, "User Cancel");
				}else {
					listener.onError(2005, "Swipe error");
				}
			}else if (result.commResult == CommEnum.COMMRET.CANCEL) {
				listener.onError(1, "User Cancel");
			}else{
				listener.onError(2005, "Swipe error");
			}
		}
	}

	@Override
	public void getMPosDateTime(GetMPosDateTimeListener listener) {
		GetDateTimeResult result = Controler.GetDatetime();
		if (result.commResult == CommEnum.COMMRET.NOERROR) {
			listener.onSuccess(result.datetime);
		}else {
			listener.onError(2010, "Time error");
		}
	}

	@Override
	public void getMPosElectricity(GetMPosElectricityListener listener) {
		ReadPosInfoResult res = Controler.ReadPosInfo2();
		if (res.commResult == CommEnum.COMMRET.NOERROR) {
			// The btype field from the device info is passed on as the battery value.
			listener.onSuccess(res.btype);
		}else {
			listener.onError(2009, "Battery error");
		}
	}

	@Override
	public void getMPosInfo(GetMPosInfoListener listener) {
		ReadPosInfoResult res = Controler.ReadPosInfo2();
		if (res.commResult == CommEnum.COMMRET.NOERROR) {
			MPosInfo info = new MPosInfo();
			info.setSoftVer(res.posVer);
			info.setHardSN(res.sn);
			info.setClientSN(res.sn);
			// The model is fixed, and the device serial fills both the hardware and client serial
			// fields.
			info.setProductModel("M60");
			listener.onSuccess(info);
		}else{
			listener.onError(2001, "Device information error");
		}
	}

	@Override
	public int getMPosStatus() {
		// Returns 0 when connected and 1 otherwise.
		return Controler.posConnected()?0:1;
	}

	@Override
	public void getPinblock(int minPinInputLen, int maxPinInputLen,
			int algorithm, int keyIndex, int isOfflinePIN, String pan,
			GetPinblockListener listener) {
		// Only the key index, maximum length and PAN reach the reader, each index and length cut
		// to a byte. The minimum length, algorithm and offline flag have no effect here.
		InputPinResult result = Controler.InputPin((byte)keyIndex, (byte)maxPinInputLen, pan);
		
		if (result.commResult == CommEnum.COMMRET.NOERROR) {
			// Even without a communication error, any key other than OK is reported as a user
			// cancel.
			if (result.keyType == CommEnum.POSKEYTYPE.OK) {
				listener.onSuccess(Misc.hex2asc(result.pinBlock));
			}else{
				listener.onError(1, "User Cancel");
			}
		}else if (result.commResult == CommEnum.COMMRET.CANCEL){
			listener.onError(1, "User Cancel");
		}else{
			listener.onError(2006, "Input error");
		}
	}

	@Override
	public void loadAWorkKey(int activeKeyIndex, int encryptDmkIndex, String pin,
			LoadAWorkKeyListener listener) {
		// Converts the whole pin string with Misc.asc2hex. The key is always loaded into INDEX0 as
		// a DOUBLEMAG work key, whatever index arguments are given.
		byte[] pinText = Misc.asc2hex(pin, pin.length(), 0);
		LoadWorkKeyResult result = Controler.LoadWorkKey(CommEnum.KEYINDEX.INDEX0, CommEnum.WORKKEYTYPE.DOUBLEMAG, pinText, pinText.length);
		
		// Any communication result other than NOERROR is reported as code 2011.
		if (result.commResult == CommEnum.COMMRET.NOERROR) {
			listener.onSuccess();
		}else{
			listener.onError(2011, "Incorrect work key");
		}
	}

	@Override
	public void loadAid(String[] aids, LoadAidListener listener) {
		
	}

	@Override
	public void loadCapk(String[] capks, LoadCapkListener listener) {
		
	}

	@Override
	public void loadMainKey(int dmkIndex, int encryptDmkIndex,
			int dmkLengthType, String dmkData, LoadMainKeyListener listener) {
		
	}

	@Override
	public void loadWorkKey(int dmkIndex, int truckLengthType,
			int dmkLengthType, String dmkData, LoadWorkKeyListener listener) {
		
	}

	@Override
	public void setMPosStatusL(MPosStatusListener listener) {
		
	}
}
