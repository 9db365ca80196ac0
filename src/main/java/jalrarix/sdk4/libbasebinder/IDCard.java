/*
 * Forwards ID card, contactless (PICC) and contact IC card reader calls to the shared remote
 * service, after ensuring the pool connection and refreshing the static service proxy. The int
 * constants are exposed for callers; no method here reads or checks them.
 */
package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;

import jalrarix.sdk4.base.IBaseService;

public class IDCard extends BaseBinder {
	public static final int	CARD_MODE_IDCARD	=		0x0208;
	public static final int CARD_MODE_PICC =		0x0002;    //open PICC card reader
	public static final int CARD_TYPE_PICC  =	0x02;
	public static final int CARD_TYPE_IC   =	0x01;
	public static final int CARD_OPER_OFF  =	0x01;
	public static final int CARD_OPER_ON   =	0x02;

	public IDCard(Context ctx) {
		BaseBinder.getInstance(ctx);
		service = IBaseService.Stub.asInterface(queryBinder(BINDER_NONE));
	}

	public int iDCardReaderDetact(int mode,int status,int slot,byte[] data,int[] datalen,String str)
			throws RemoteException{
		return service.iDCardReaderDetact(mode,status,slot,data,datalen,str);
	}	

	public int openCloseIDCardReader(int mode, int position)throws RemoteException
	{
		return service.openCloseIDCardReader(mode,position);
	}

	public int idcDetect()throws RemoteException {
		return service.idcDetect();	
	}	

	/**
	 * Forwards to the service's readIDCard, so the name differs from the remote method it calls.
	 */
	public int readCard(byte type,  int off,int datalen,  byte[] data,int[] dataLenOut,String pwd)
			throws RemoteException {
		return service.readIDCard(type,off,datalen,data,dataLenOut,pwd);	
	}		

	public int piccGetCardSN(byte[] cardSerialNumber,int[] iSerialNumberLen)
			throws RemoteException{
		return service.piccGetCardSN(cardSerialNumber,iSerialNumberLen);	
	}

	public int icsLotPower(int cardType,int powerMode ,int addr,  byte[]  data ,int[] dataLen)
			throws RemoteException {
		return service.icsLotPower(cardType,powerMode,addr,data,dataLen);	
	}

	public int sendApdu(int cardType,byte[] c_apdu,int iClen,byte[]r_apdu, int[] iRlen )
			throws RemoteException {
		return service.sendApdu(cardType,c_apdu,iClen,r_apdu,iRlen);	
	}

}
