/*
 * Provides PIN entry and key-management operations; each method builds one request, sends it
 * through the inherited send method and translates the reply. PIN input comes in two forms: an
 * event-driven one, where a converter turns incoming messages into PinInputEvents for a listener,
 * and a blocking one that returns the final event. Both forms record the running request in
 * pendingInput so cancelPinInput can stop it. Key loading, MAC and crypto calls share one pattern:
 * answer code "00" means success, and any other code is mapped to a short text and thrown as
 * DeviceRTException with code -103.
 */
package com.newland.pin;

import com.newland.device.command.pin.CryptoRequest;
import com.newland.device.command.pin.CryptoRequest.CryptoResponse;
import com.newland.device.command.pin.EncryptPinRequest;
import com.newland.device.command.pin.EncryptPinRequest.EncryptPinResponse;
import com.newland.device.command.pin.LoadIpekRequest;
import com.newland.device.command.pin.LoadIpekRequest.LoadIpekResponse;
import com.newland.device.command.pin.LoadMainKeyRequest;
import com.newland.device.command.pin.LoadMainKeyRequest.LoadMainKeyResponse;
import com.newland.device.command.pin.LoadPublicKeyRequest;
import com.newland.device.command.pin.LoadPublicKeyRequest.LoadPublicKeyResponse;
import com.newland.device.command.pin.LoadWorkingKeyRequest;
import com.newland.device.command.pin.LoadWorkingKeyRequest.LoadWorkingKeyResponse;
import com.newland.device.command.pin.MacRequest;
import com.newland.device.command.pin.MacRequest.MacResponse;
import com.newland.device.command.pin.PinInputRequest;
import com.newland.device.command.pin.PinInputRequest.PinInputResponse;
import com.newland.device.command.pin.PinInputRequest.PinNotification;
import com.newland.me.command.security.key.CheckKeyCommand;
import com.newland.me.command.security.key.CheckKeyCommand.CheckKeyResponse;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.pin.AccountInputType;
import com.newland.mtype.module.common.pin.CheckKeyResult;
import com.newland.mtype.module.common.pin.EncryptAlgorithm;
import com.newland.mtype.module.common.pin.EncryptType;
import com.newland.mtype.module.common.pin.KSNKeyType;
import com.newland.mtype.module.common.pin.KSNLoadResult;
import com.newland.mtype.module.common.pin.KekUsingType;
import com.newland.mtype.module.common.pin.KeyManageType;
import com.newland.mtype.module.common.pin.KeyType;
import com.newland.mtype.module.common.pin.LoadPKResultCode;
import com.newland.mtype.module.common.pin.LoadPKType;
import com.newland.mtype.module.common.pin.MacAlgorithm;
import com.newland.mtype.module.common.pin.MacResult;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtype.module.common.pin.PinInputEvent;
import com.newland.mtype.module.common.pin.PinInputResult;
import com.newland.mtype.module.common.pin.WorkingKey;
import com.newland.mtype.module.common.pin.WorkingKeyType;
import com.newland.mtype.util.Dump;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.EventSupport.EventConverter;
import com.newland.mtypex.command.CardReadTask;
import com.newland.mtypex.message.Message2;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class PinInputModule extends BaseModule implements PinInput {
    
    /**
     * This return code in a PIN input response marks the user cancelling entry; both input paths
     * turn it into an empty result rather than an error.
     */
    private static final int CANCEL_RETURN_CODE = 0x06;
    
    public PinInputModule(DeviceContext context) {
        super(context);
    }
    /**
     * This field is declared after the constructor, but as an instance field it is assigned once
     * super(context) returns, so it is ready before any method runs.
     */
    private DeviceLogger logger = DeviceLoggerFactory
            .getLogger(PinInputModule.class);
    /**
     * Holds the PIN request currently running so cancelPinInput can cancel it; both
     * startStandardPinInput forms set it and cancelPinInput clears it.
     */
    protected CardReadTask pendingInput;

	@Override
	public void startStandardPinInput(WorkingKey wk, KeyManageType mkSk,
			AccountInputType accountInputType, String account,
			int timerTicks, byte[] pinKeyBoard, boolean numRandom, String tip,
            long timeout, TimeUnit tu, final DeviceEventListener<PinInputEvent> listener) {
        
        // toSeconds drops any fraction, so 2500 ms becomes 2. That value goes to the device in the
        // request, while the host waits three seconds longer.
        int sendTimeout = (int) tu.toSeconds(timeout);

        final PinInputRequest pi = new PinInputRequest(wk, mkSk, accountInputType, account,
                timerTicks, pinKeyBoard, numRandom, tip, sendTimeout);

		// In this non-blocking form, send is given the listener together with a converter that
		// turns each Message2 for this request into the PinInputEvent the listener receives.
		send(pi, sendTimeout + 3, TimeUnit.SECONDS, listener,
				new EventConverter() {
					@Override
					public PinInputEvent convert(Message2 message) {
						PinInputEvent pinInputEvent = null;
						try {
							// The message is sent through this module and the reply is classified.
							// Null gives an empty event and a notification gives a key step. A
							// response gives either the final result or, for the cancel code, an
							// empty event.
							Message2 ret = sendRequest(PinInputModule.this,
									message);
							if (ret == null) {
								pinInputEvent = new PinInputEvent();
							} else if (ret instanceof PinNotification) {
								PinNotification pn = (PinNotification) ret;
								// Notify code 0x0D maps to ENTER and 0x0A to BACKSPACE; any other
								// code becomes an event carrying a DeviceInvokeException whose
								// text ends with the code in hex.
								if (pn.getNotifyCode() == 0x0D)
									pinInputEvent = new PinInputEvent(
											PinInputEvent.NotifyStep.ENTER);
								else if (pn.getNotifyCode() == 0x0A)
									pinInputEvent = new PinInputEvent(
											PinInputEvent.NotifyStep.BACKSPACE);
								else {
									DeviceInvokeException ie = new DeviceInvokeException(
											"unknown notification type!"
													+ Dump.getHexDump(new byte[] { (byte) pn
															.getNotifyCode() }));
									pinInputEvent = new PinInputEvent(ie);
								}
							} else {
								PinInputResponse pi = (PinInputResponse) ret;
								if (CANCEL_RETURN_CODE == pi.getReturnCode()) {
									PinInputModule.getLogger(PinInputModule.this)
											.debug("user cancel input:return code:"
													+ pi.getReturnCode());
									pinInputEvent = new PinInputEvent();
								} else {
									// The result event is built from the response's input length,
									// encrypted PIN and KSN.
									int panLen = pi.getInputLength();
									byte[] tk = pi.getEncryptedPin();
									byte[] amt = pi.getKsn();

									pinInputEvent = new PinInputEvent(panLen,
											tk, amt);
								}
							}
						} catch (Exception e) {
						    // Any failure, including a reply of an unexpected type that fails the
						    // cast, is returned as an error event instead of propagating out of
						    // convert.
						    pinInputEvent = new PinInputEvent(e);
						}
						return pinInputEvent;
					}
				});
		// pendingInput is set only after send returns, so a cancelPinInput call made before then
		// sees whatever was stored earlier.
		pendingInput = pi;
	}

    /**
     * These static bridges let the anonymous converter reach this module's logger and its send
     * method.
     */
    public static DeviceLogger getLogger(PinInputModule pinInputModule) {
        return pinInputModule.logger;
	}
    
    public static Message2 sendRequest(PinInputModule pinInputModule,
            Message2 message) {
        return pinInputModule.send(message);
    }

    @Override
    public PinInputEvent startStandardPinInput(WorkingKey wk, KeyManageType mkSk,
            AccountInputType accountInputType, String account,
            int timerTicks, byte[] pinKeyBoard, boolean numRandom, String tip, long timeout,
            TimeUnit tu) {
        
        int sendTimeout = (int) tu.toSeconds(timeout);

        PinInputRequest pi = new PinInputRequest(wk, mkSk, accountInputType, account,
                timerTicks, pinKeyBoard, numRandom, tip, sendTimeout);

        // Here pendingInput is set before the blocking send, so another thread can cancel the
        // entry while this one waits up to the timeout plus three seconds.
        Message2 ret = send(pendingInput = pi, sendTimeout + 3,
                TimeUnit.SECONDS);
        // A null reply, a notification (not handled in this blocking form) and the cancel return
        // code all yield null, so callers see one outcome for all three.
        if (ret == null) {
            return null;
        } else if (ret instanceof PinNotification) {
            logger.debug("not support notification using blocking method!");
            return null;
        }
        PinInputResponse piRet = (PinInputResponse) ret;

        if (CANCEL_RETURN_CODE == piRet.getReturnCode()) {
            logger.debug("user cancel input:return code:" + piRet.getReturnCode());
            return null;
        }
        return new PinInputEvent(piRet.getInputLength(), piRet.getEncryptedPin(), piRet.getKsn());
    }

    @Override
    public void cancelPinInput() {
        // The field is copied to a local and cleared before cancel is called. A second call
        // therefore finds null and does nothing, as does a call when no input was started.
        CardReadTask rt = pendingInput;
        if (rt != null) {
            pendingInput = null;
            rt.cancel();
        }
    }

    @Override
    public PinInputResult encryptPIN(WorkingKey wk, KeyManageType mkSk,
            AccountInputType accountInputType, String account, byte[] pinKey) {
        Message2 msg = send(new EncryptPinRequest(wk, mkSk, accountInputType, account,
                pinKey));
        EncryptPinResponse epr = (EncryptPinResponse) msg;
        // Success requires the status to be exactly the single byte 0x00; a longer status, a
        // different byte or a null status all return null.
        if (Arrays.equals(new byte[] { 0x00 }, epr.getStatus())) {
            byte[] tk = epr.getEncryptedPin();
            byte[] amt = epr.getKsn();
            return new PinInputResult(tk, amt);
        } else {
            return null;
        }
    }

    @Override
    public MacResult calcMac(MacAlgorithm algorithm, KeyManageType mkSk,
            WorkingKey factor, byte[] inputData) {
        Message2 msg = send(new MacRequest(algorithm, mkSk, factor,
                inputData));
        MacResponse mr = (MacResponse) msg;
        String returnCode = mr.getAnswerCode();
        // A null answer code also fails this test and is reported as Error. For example, code "43"
        // gives the text Invalid index, and any code other than 41, 43, 45 or 46 gives Error.
        if (!"00".equals(returnCode)) {
            String error = "41".equals(returnCode) ? "Kcv error"
                            : "43".equals(returnCode) ? "Invalid index"
                                    : "45".equals(returnCode) ? "Mainkey data length error"
                                            : "46".equals(returnCode) ? "Invalid TR31 format" : "Error";
            throw new DeviceRTException(
                    -103,
                    "calcMac failed: AnswerCode = " + returnCode + "，"
                            + "ERROR = " + error);
        }

        return mr.getMacResult();
    }

    @Override
    public CheckKeyResult checkKeyIsExist(KeyType keyType, int mainkeyIndex, byte[] ksn) {
        Message2 msg = send(new CheckKeyCommand(keyType, mainkeyIndex, ksn));
        CheckKeyResponse cr = (CheckKeyResponse) msg;
        boolean exist = false;
        // Existence is true only for result code 0; the key data from the reply is returned in
        // both cases.
        if (0 == cr.getResultCode()) {
            exist = true;
        }else{
            cr.getResultCode();
            exist =false;
        }
        CheckKeyResult rc = new CheckKeyResult(exist, cr.getKeyData());

        return rc;
    }

    @Override
    public KSNLoadResult loadIPEK(KSNKeyType ipekKeyType, int mainkeyIndex, byte[] ipek,
            byte[] ksn, int mk, byte[] kcv) {
        Message2 msg = send(new LoadIpekRequest(ipekKeyType, mainkeyIndex, ipek,
                ksn, mk, kcv));
        // A null reply gives a null result rather than an exception; loadPublicKey does the same.
        if (msg != null) {
            LoadIpekResponse lip = (LoadIpekResponse) msg;
            return lip.getLoadResult();
        }
        return null;
    }

    @Override
    public LoadPKResultCode loadPublicKey(LoadPKType lpkt, int pkIndex, String lpkn,
            byte[] lpkdata, byte[] exponent, byte[] pkSignature, byte[] bData) {
        Message2 msg = send(new LoadPublicKeyRequest(lpkt, pkIndex, lpkn, lpkdata,
                exponent, pkSignature, bData));
        if (msg != null) {
            LoadPublicKeyResponse lpk = (LoadPublicKeyResponse) msg;
            return lpk.getResultCode();
        }
        return null;
    }

    @Override
    public byte[] loadMainKey(KekUsingType kekKey, int mainKeyIndex, byte[] mainKey,
            byte[] kc, int seckeyLength) {
        // Indexes above 255 (0xFF) are rejected before anything is sent; negative values pass this
        // check.
        if (mainKeyIndex > 0xFF) {
        	throw new DeviceRTException(-103, "load main key failed: Index greater than 255");
		}
        // This call uses a fixed 5 second send timeout, while the other key calls use send without
        // one.
        Message2 msg = send(new LoadMainKeyRequest(kekKey, mainKeyIndex, mainKey,
                kc, seckeyLength), 5, TimeUnit.SECONDS);
        LoadMainKeyResponse lmk = (LoadMainKeyResponse) msg;
        String returnCode = lmk.getAnswerCode();
        if (!"00".equals(returnCode)) {
            String error = "41".equals(returnCode) ? "Kcv error"
                            : "43".equals(returnCode) ? "Invalid index"
                                    : "45".equals(returnCode) ? "Mainkey data length error"
                                            : "46".equals(returnCode) ? "Invalid TR31 format" : "Error";

            throw new DeviceRTException(-103, "load main key failed: AnswerCode = "
                    + returnCode
                    + (",ERROR = " + error));
        }
        // On success, the check value from the device is logged in hex and returned to the caller.
        byte[] kCV = lmk.getCheckValue();
        logger.debug("load mk check:" + Dump.getHexDump(kCV));
        return kCV;
    }

    @Override
    public byte[] loadWorkingKey(WorkingKeyType workingKeyType,
            int mainKeyMI, int wkIndex, byte[] keyData, byte[] kc) {
        // Only wkIndex is range-checked; mainKeyMI goes into the request unchecked.
        if (wkIndex > 0xFF) {
        	throw new DeviceRTException(-103, "load working key failed: Index greater than 255");
		} 
        Message2 msg = send(new LoadWorkingKeyRequest(workingKeyType, mainKeyMI, wkIndex,
                keyData, kc));
        LoadWorkingKeyResponse lwk = (LoadWorkingKeyResponse) msg;
        String returnCode = lwk.getAnswerCode();
        if (!"00".equals(returnCode)) {
            String error = "41".equals(returnCode) ? "Kcv error"
                            : "43".equals(returnCode) ? "Invalid index"
                                    : "45".equals(returnCode) ? "Mainkey data length error"
                                            : "46".equals(returnCode) ? "Invalid TR31 format" : "Error";
            throw new DeviceRTException(
                    -103,
                    "load working key failed: AnswerCode = " + returnCode + "，"
                            + "ERROR=" + error);
        }
        byte[] wKCV = lwk.getCheckValue();
        logger.debug("load wk check:" + Dump.getHexDump(wKCV));
        return wKCV;
    }

    @Override
    public byte[] encrypt(WorkingKey workingkey,
            EncryptType type, byte[] data, byte[] iv) {
        // The operation is chosen by type, which is passed straight into the request; errors
        // follow the calcMac answer-code mapping.
        Message2 msg = send(new CryptoRequest(workingkey, type, data, iv));
        CryptoResponse lwk = (CryptoResponse) msg;
        String returnCode = lwk.getAnswerCode();

        if (!"00".equals(returnCode)) {
            String error = "41".equals(returnCode) ? "Kcv error"
                            : "43".equals(returnCode) ? "Invalid index"
                                    : "45".equals(returnCode) ? "Mainkey data length error"
                                            : "46".equals(returnCode) ? "Invalid TR31 format" : "Error";
            throw new DeviceRTException(
                    -103,
                    "encrypt failed: AnswerCode = " + returnCode + "，"
                            + "ERROR=" + error);
        }
        return lwk.getData();
    }

    @Override
    public byte[] decrypt(WorkingKey workingkey,
            EncryptType type, byte[] data, byte[] iv) {
        Message2 msg = send(new CryptoRequest(workingkey, type, data, iv));
        CryptoResponse lwk = (CryptoResponse) msg;
        String returnCode = lwk.getAnswerCode();

        if (!"00".equals(returnCode)) {
            String error = "41".equals(returnCode) ? "Kcv error" : "43".equals(returnCode) ? "Invalid index"
                            : "45".equals(returnCode) ? "Mainkey data length error"
                                    : "46".equals(returnCode) ? "Invalid TR31 format" : "Error";
            throw new DeviceRTException(
                    -103,
                    "decrypt failed: AnswerCode = " + returnCode + "，"
                            + "ERROR=" + error);
        }
        return lwk.getData();
    }

	@Override
	public byte[] encrypt(EncryptAlgorithm encAlgo, WorkingKey factor,
			byte[] data, byte[] iv) {
		if (null == encAlgo) {
			throw new IllegalArgumentException(
					"Encryption algorithm cannot be empty!");
		}
		byte bAlgo = 0;
		byte bCryptoAlgo = 0;
		
		// low bits select the operation and key mode, the high nibble the algorithm
		bCryptoAlgo = (byte) (encAlgo.getKeyMode() == EncryptAlgorithm.KeyMode.ECB ? 0x02 : 0x01);
		// For example, SM4 with a non-ECB mode gives 0x01 | 0x40 = 0x41, UMS with ECB gives 0x02 |
		// 0x30 = 0x32, and STANDARD keeps the bare 0x01 or 0x02. The values run from 0x10 for
		// HANYIN to 0x50 for DUKPT.
		switch (encAlgo.getAlgorithm()) {
		case STANDARD:
			bAlgo = (byte) bCryptoAlgo;
			break;
		case HANYIN:
			bAlgo = (byte) (bCryptoAlgo|0x10);
			break;
		case DOUBLE_DISPERSE:
			bAlgo = (byte) (bCryptoAlgo|0x20);
			break;
		case UMS:
			bAlgo = (byte) (bCryptoAlgo|0x30);
			break;
		case SM4:
			bAlgo = (byte) (bCryptoAlgo|0x40);
			break;
		case DUKPT:
			bAlgo = (byte) (bCryptoAlgo|0x50);
			break;
		default:
			throw new IllegalArgumentException(
					"not support this encryption algorithm!");
		}
		// Only 0x41 (SM4 in a non-ECB mode) needs a 16-byte iv. Every other combination, including
		// SM4 with ECB (0x42), needs 8 bytes. iv must not be null, since its length is read here.
		if (bAlgo == 0x41 && iv.length != 16) {
			throw new IllegalArgumentException(
					"CbcInit's length must be 16 !");
		}else if (bAlgo != 0x41 && iv.length != 8) {
			throw new IllegalArgumentException(
					"CbcInit's length must be 8 !");
		}

		// Unlike the EncryptType overload, the request gets the computed algorithm byte; the
		// answer-code handling is the same.
		Message2 msg = send(new CryptoRequest(factor, bAlgo, data, iv));
		CryptoResponse lwk = (CryptoResponse) msg;
		String returnCode = lwk.getAnswerCode();

		if (!"00".equals(returnCode)) {
			String error = "41".equals(returnCode) ? "Kcv error"
							: "43".equals(returnCode) ? "Invalid index"
									: "45".equals(returnCode) ? "Mainkey data length error"
											: "46".equals(returnCode) ? "Invalid TR31 format"
													: "Error";
			throw new DeviceRTException(-103, "encrypt failed: AnswerCode = "
					+ returnCode + "ERROR = " + error);
		}
		return lwk.getData();
	}

	@Override
	public byte[] decrypt(EncryptAlgorithm encAlgo, WorkingKey factor,
			byte[] data, byte[] iv) {
		if (null == encAlgo) {
			throw new IllegalArgumentException(
					"Encryption algorithm cannot be empty!");
		}
		byte bAlgo = 0;
		byte bDecryptAlgo=0;
		// Decryption uses 0x04 for ECB and 0x03 otherwise, combined with the same algorithm
		// nibbles; for example, DUKPT with ECB gives 0x54. The iv is passed on without a length
		// check here.
		bDecryptAlgo = (byte) (encAlgo.getKeyMode() == EncryptAlgorithm.KeyMode.ECB ? 0x04 : 0x03);
		switch (encAlgo.getAlgorithm()) {
		case STANDARD:
			bAlgo = (byte) bDecryptAlgo ;
			break;
		case HANYIN:
			bAlgo = (byte) (bDecryptAlgo |0x10);
			break;
		case DOUBLE_DISPERSE:
			bAlgo = (byte) (bDecryptAlgo |0x20);
			break;
		case UMS:
			bAlgo = (byte) (bDecryptAlgo |0x30);
			break;
		case SM4:
			bAlgo = (byte) (bDecryptAlgo |0x40);
			break;
		case DUKPT:
			bAlgo = (byte) (bDecryptAlgo |0x50);
			break;
		default:
			throw new IllegalArgumentException(
					"not support this encryption algorithm!");
		}
		Message2 msg = send(new CryptoRequest(factor, bAlgo, data, iv));
		CryptoResponse lwk = (CryptoResponse) msg;
		String returnCode = lwk.getAnswerCode();

		if (!"00".equals(returnCode)) {
			String error = "41".equals(returnCode) ? "Kcv error"
							: "43".equals(returnCode) ? "Invalid index"
									: "45".equals(returnCode) ? "Mainkey data length error"
											: "46".equals(returnCode) ? "Invalid TR31 format"
													: "Error";
			throw new DeviceRTException(-103, "decrypt failed: AnswerCode = "
					+ returnCode + "ERROR = " + error);
		}
		return lwk.getData();
	}

	@Override
	public ModuleType getStandardModuleType() {
		return ModuleType.COMMON_PININPUT;
	}

	/**
	 * The module reports the common PIN input type as its standard type while declaring itself
	 * non-standard.
	 */
	@Override
	public boolean isStandardModule() {
		return false;
	}

    @Override
    public String getExModuleType() {
        return null;
    }
}
