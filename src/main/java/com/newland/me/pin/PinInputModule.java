/*
 * Connects the PIN-pad interface to device commands. Each method builds a command from the
 * caller's keys and data, runs it through the inherited execute, executeWithTimeout or
 * executeAsync, and turns the reply into a return value or an exception. Key-transport, MAC,
 * main-key and working-key replies carry a two-character answer code. "00" means success, and any
 * other code raises DeviceRTException -103 with a short reason. PIN entry runs either blocking or
 * with a listener, and the command is kept in pendingRequest so that cancelPinInput can stop it.
 */
package com.newland.me.pin;

import com.newland.me.command.pin.EncryptPinCommand;
import com.newland.me.command.pin.EncryptPinCommand.EncryptPinResponse;
import com.newland.me.command.pin.KeyTransportCommand;
import com.newland.me.command.pin.KeyTransportCommand.KeyTransportResponse;
import com.newland.me.command.pin.LoadIpekCommand;
import com.newland.me.command.pin.LoadIpekCommand.LoadIpekResponse;
import com.newland.me.command.pin.LoadMainKeyCommand;
import com.newland.me.command.pin.LoadMainKeyCommand.LoadMainKeyResponse;
import com.newland.me.command.pin.LoadPublicKeyCommand;
import com.newland.me.command.pin.LoadPublicKeyCommand.LoadPublicKeyResponse;
import com.newland.me.command.pin.LoadWorkingKeyCommand;
import com.newland.me.command.pin.LoadWorkingKeyCommand.LoadWorkingKeyResponse;
import com.newland.me.command.pin.MacCommand;
import com.newland.me.command.pin.MacCommand.MacResponse;
import com.newland.me.command.pin.PinInputCommand;
import com.newland.me.command.pin.PinInputCommand.PinInputAnswer;
import com.newland.me.command.pin.PinInputCommand.PinInputNotification;
import com.newland.me.command.security.key.CheckKeyCommand;
import com.newland.me.command.security.key.CheckKeyCommand.CheckKeyResponse;
import com.newland.mtype.DeviceInvokeException;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.event.DeviceEvent;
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
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.EventSupport.EventConverter;
import com.newland.mtypex.message.Message2;
import com.newland.mtypex.task.CardReadTask;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * PIN安全控件实现
 */
public class PinInputModule extends BaseModule implements PinInput {
    /**
     * Return code in a PIN input answer that marks the user cancelling entry. Both PIN input paths
     * treat it as "no PIN" rather than as an error.
     */
    private static final int CANCEL_CODE = 0x06;
    private static final int BUFFER_SIZE = 1024;
    private static final int DEFAULT_MODE = 0x02;
    /**
     * Set by both startStandardPinInput variants and cleared only by cancelPinInput; it is not
     * reset when an input finishes normally.
     */
    protected CardReadTask pendingRequest;
    private DeviceLogger logger = DeviceLoggerFactory
                                        .getLogger(PinInputModule.class);

    public PinInputModule(final DeviceContext context) {
        super(context);

    }

    /**
     * @see PinInput
     */
    public byte[] decrypt(final EncryptAlgorithm sm4EncryptAlg, final WorkingKey workingKey,
                          final byte[] encryptdData, final byte[] kcv) {
        // The algorithm is required because its key mode and family together select the mode byte
        // sent to the device; workingKey, data and kcv are passed on without checks here.
        if (sm4EncryptAlg == null) {
            throw new IllegalArgumentException("Encryption algorithm cannot be empty!");
        }
        //3： 非ECB解密
        //4： ECB解密
        int algorithm = sm4EncryptAlg.getKeyMode() == EncryptAlgorithm.KeyMode.ECB ? 0x04 : 0x03;
        // The family ORs in the high nibble, and the key mode chosen above keeps the low nibble.
        // For example, an ECB SM4 decrypt gives 0x04 | 0x40 = 0x44, and a non-ECB DUKPT decrypt
        // gives 0x03 | 0x50 = 0x53. STANDARD leaves the byte as 0x03 or 0x04.
        switch (sm4EncryptAlg.getAlgorithm()){
            case STANDARD:
                algorithm = algorithm | 0x00;
                break;
            case HANYIN:
                algorithm = algorithm | 0x10;
                break;
            case DOUBLE_DISPERSE:
                algorithm = algorithm | 0x20;
                break;
            case UMS:
                algorithm = algorithm | 0x30;
                break;
            case SM4:
                algorithm = algorithm | 0x40;
                break;
            case DUKPT:
                algorithm = algorithm | 0X50;
                break;
            default:
                throw new IllegalArgumentException("not support this encryption algorithm!");
        }



        // Every value built above is at most 0x54, so narrowing to byte loses nothing.
        KeyTransportResponse resp = (KeyTransportResponse) execute(new KeyTransportCommand(workingKey, (byte) algorithm, encryptdData, kcv));

        String answerCode = resp.getAnswerCode();
        // "00" is the only success code. The codes 41, 43, 45 and 46 get named reasons, and any
        // other code, including a null one, is reported with the generic "Error" text, always
        // under code -103.
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103,"encrypt failed: AnswerCode = " + answerCode + "ERROR = " + errorcode);
        }

        // On success the device's output data is returned as the plain result.
        return resp.getData();

    }


    /**
     * @see PinInput
     */
    public byte[] decrypt(final WorkingKey workingKey,
                          final EncryptType encryptType, final byte[] encryptData,
                          final byte[] indexs) {

        // This overload hands the encrypt type and key indexes straight to the command instead of
        // composing a mode byte, but it checks the answer code the same way.
        KeyTransportResponse resp = (KeyTransportResponse) execute(new KeyTransportCommand(workingKey, encryptType, encryptData, indexs));
        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "decrypt failed: AnswerCode = " + answerCode + "\uff0cERROR=" + errorcode);
        }

        return resp.getData();
    }

    /**
     * @see PinInput
     */
    public byte[] encrypt(final EncryptAlgorithm aesEncryptAlg, final WorkingKey workingKey,
                          final byte[] srcDatalData, final byte[] kcv) {
        // The check and composition mirror the SM4 decrypt overload, with the encrypt-side low
        // nibble.
        if (aesEncryptAlg == null) {
            throw new IllegalArgumentException("Encryption algorithm cannot be empty!");
        }

        // Encrypt uses 0x02 for ECB and 0x01 otherwise, where decrypt uses 0x04 and 0x03. For
        // example, a non-ECB HANYIN encrypt gives 0x01 | 0x10 = 0x11, and an ECB UMS encrypt gives
        // 0x32.
        int algorithm = aesEncryptAlg.getKeyMode() == EncryptAlgorithm.KeyMode.ECB ? 0x02 : 0x01;
        switch (aesEncryptAlg.getAlgorithm()){
            case STANDARD:
                algorithm = algorithm | 0x00;
                break;
            case HANYIN:
                algorithm = algorithm | 0x10;
                break;
            case DOUBLE_DISPERSE:
                algorithm = algorithm | 0x20;
                break;
            case UMS:
                algorithm = algorithm | 0x30;
                break;
            case SM4:
                algorithm = algorithm | 0x40;
                break;
            case DUKPT:
                algorithm = algorithm | 0X50;
                break;
            default:
                throw new IllegalArgumentException("not support this encryption algorithm!");
        }


        KeyTransportResponse resp = (KeyTransportResponse) execute(new KeyTransportCommand(workingKey, (byte) algorithm, srcDatalData, kcv));

        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "encrypt failed: AnswerCode = " + answerCode + "ERROR = " + errorcode);
        }

        return resp.getData();

    }

    /**
     * @see PinInput
     */
    public byte[] encrypt(final WorkingKey workingKey,
                          final EncryptType encryptType, final byte[] dataList,
                          final byte[] indexs) {
        // Counterpart of the EncryptType decrypt overload: same command type and the same
        // answer-code handling, with the plaintext as input.
        KeyTransportResponse resp= (KeyTransportResponse) execute(new KeyTransportCommand(workingKey, encryptType, dataList, indexs));

        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "encrypt failed: AnswerCode = " + answerCode + "，ERROR=" + errorcode);
        }

        return resp.getData();
    }

    /**
     * @see PinInput
     */
    public String getExModuleType() {
        return null;
    }

    /**
     * @see PinInput
     */
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_PININPUT;
    }

    /**
     * @see PinInput
     */
    public boolean isStandardModule() {
        return false;
    }

    /**
     * @see PinInput
     */
    public KSNLoadResult loadIPEK(
                                  final KSNKeyType ksnKeyType, final int dukptKeyIndex,
                                  final byte[] ksn, final byte[] ipek, final int grpIndex,
                                  final byte[] indexs) {

        // No answer-code check is made here. The response's result object is returned as is, and
        // null comes back only when execute itself yields null.
        LoadIpekResponse resp = (LoadIpekResponse) execute(new LoadIpekCommand(ksnKeyType, dukptKeyIndex,ksn, ipek, grpIndex, indexs));
        if (resp != null) {
            return resp.getResult();
        }
        return null;
    }

    /**
     * @see PinInput
     */
    public byte[] loadMainKey(final KekUsingType kekKeyType, final int mainKeyIndex,
                              final byte[] mainKey, final byte[] kek, final int grpIndex) {
        // Indexes above 255 are rejected before any device traffic; negative indexes are not
        // checked here.
        if(mainKeyIndex > 255) throw new DeviceRTException(-103, "load main key failed: Index greater than 255");
        // Both plain key types return null immediately and send nothing to the device.
        if(kekKeyType == KekUsingType.PLAIN_KEY || kekKeyType == KekUsingType.PLAIN_KEY_SM4) return null;
        // Uses a fixed 5-second limit instead of the default timeout that plain execute applies.
        LoadMainKeyResponse resp = (LoadMainKeyResponse) executeWithTimeout(new LoadMainKeyCommand(kekKeyType, mainKeyIndex, mainKey, kek, grpIndex),5,TimeUnit.SECONDS);

        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "load main key failed: AnswerCode = " + answerCode + ",ERROR = " + errorcode);
        }
        // The check value reported by the device is logged as hex and returned, so the caller can
        // compare it with the expected key check value.
        byte[] c = resp.getCheckValue();
        logger.debug("load mk check:" + Dump.getHexDump(c));

        return c;
    }


    /**
     * @see PinInput
     */
    @Override
    public LoadPKResultCode loadPublicKey(
                                          final LoadPKType loadPKType, final int publicKeyIndex,
                                          final String publicKeyValue, final byte[] dekIndex,
                                          final byte[] encryptionAlg, final byte[] packet2, final byte[] packet3) {
        // Like loadIPEK, this returns the response's result code without checking an answer code,
        // or null when there is no response.
        LoadPublicKeyResponse resp = (LoadPublicKeyResponse) execute(new LoadPublicKeyCommand(loadPKType, publicKeyIndex, publicKeyValue,
                dekIndex, encryptionAlg, packet2, packet3));
        if (resp != null) {
            return resp.getResultCode();
        }
        return null;
    }

    /**
     * @see PinInput
     */

    @Override
    public byte[] loadWorkingKey(final WorkingKeyType workingKeyType,
                                 final int mainKeyIndex, final int workingKeyIndex,
                                 final byte[] workingKey, final byte[] kcvs) {
        // Only the working-key index is bounded here; mainKeyIndex is passed through unchecked.
        if(workingKeyIndex > 255) throw new DeviceRTException(-103, "load working key failed: Index greater than 255");

        LoadWorkingKeyResponse resp = (LoadWorkingKeyResponse) execute(new LoadWorkingKeyCommand(workingKeyType, mainKeyIndex,
                workingKeyIndex, workingKey, kcvs));

        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "load working key failed: AnswerCode = " + answerCode + "，ERROR=" + errorcode);
        }
        // The device's check value for the stored working key is logged and returned, just as in
        // loadMainKey.
        byte[] c = resp.getCheckValue();
        logger.debug("load wk check:" + Dump.getHexDump(c));

        return c;
    }

    /**
     * Sends the data with the chosen MAC algorithm, key-management type and key. A non-"00" answer
     * raises -103 with the shared reason mapping; otherwise the response's MacResult is returned.
     */
    public MacResult calcMac(
                             MacAlgorithm macAlgorithm, KeyManageType keyManageType,
                             WorkingKey workingKey, byte[] data) {
        MacResponse resp = (MacResponse) execute(new MacCommand(
                macAlgorithm, keyManageType, workingKey, data));

        String answerCode = resp.getAnswerCode();
        if(!"00".equals(answerCode)) {
            String errorcode = "Error";
            if("41".equals(answerCode)) errorcode = "Kcv error";
            else if("43".equals(answerCode)) errorcode = "Invalid index";
            else if("45".equals(answerCode)) errorcode = "Mainkey data length error";
            else if("46".equals(answerCode)) errorcode = "Invalid TR31 format";
            throw new DeviceRTException(-103, "calcMac failed: AnswerCode = " + answerCode + "，ERROR = " + errorcode);
        }

        return resp.getMacResult();

    }

    /**
     * @see PinInput
     */
    public PinInputEvent startStandardPinInput(final WorkingKey workingKey,
                                               final KeyManageType keyManageType,
                                               final AccountInputType accountInputType,
                                               final String customDisplayString,
                                               final int appendInfoLen, final byte[] appendInfo, final boolean isFinished,
                                               final String clearKey, final long timeout, final TimeUnit unit) {
        // The timeout is truncated to whole seconds and cast to int. For example, 1500 ms becomes
        // 1 second, and anything under one second becomes 0.
        int timeout_int_second = (int) unit.toSeconds(timeout);
        PinInputCommand pe = new PinInputCommand(workingKey, keyManageType,
                accountInputType, customDisplayString, appendInfoLen, appendInfo,
                isFinished, clearKey, timeout_int_second);

        // Stored before the blocking call, so cancelPinInput called from another thread during
        // entry can reach this command.
        pendingRequest = pe;
        // The host waits 3 seconds longer than the timeout given to the device. A 30-second entry,
        // for example, is waited on for 33 seconds.
        Message2 m = executeWithTimeout(pe, timeout_int_second + 3, TimeUnit.SECONDS);

        // This path returns null in three cases: no message at all, a key-press notification
        // (which cannot be delivered by a blocking call), and the cancel return code.
        if (m == null) {
            return null;
        }
        if (m instanceof PinInputNotification) {
            logger.debug("not support notification using blocking method!");
            return null;
        }
        PinInputAnswer pe1 = (PinInputAnswer) m;
        if (CANCEL_CODE == pe1.getReturnCode()) {
            logger.debug("user cancel input:return code:" + pe1.getReturnCode());
            return null;
        }
        // On success the event carries the entered length, the PIN block and the KSN from the
        // answer.
        return new PinInputEvent(pe1.getInputLength(), pe1.getPinBlock(), pe1.getKsn());
    }

    /**
     * @see PinInput
     */
    public void startStandardPinInput(final WorkingKey workingKey,
                                      final KeyManageType keyManageType,
                                      final AccountInputType accountInputType,
                                      final String customDisplayString, final int appendInfoLen,
                                      final byte[] appendInfo, final boolean isFinished, final String clearKey,
                                      final long timeout, final TimeUnit unit,
                                      final DeviceEventListener<PinInputEvent> listener) {
        // Same whole-second truncation as the blocking variant; the device receives this value,
        // and the host wait is 3 seconds longer.
        int timeout_int_second = (int) unit.toSeconds(timeout);
        final PinInputCommand pe = new PinInputCommand(workingKey, keyManageType,
                accountInputType, customDisplayString, appendInfoLen, appendInfo,
                isFinished, clearKey, timeout_int_second);

        // Returns without waiting. Each message from the device is turned into a PinInputEvent by
        // the converter below and delivered to the listener.
        executeAsync(pe, timeout_int_second + 3, TimeUnit.SECONDS,
                listener, new EventConverter() {

                    public PinInputEvent toEvent(Message2 notification) {
                        try {
                            // Goes through the static helper to reach the module's processResponse
                            // and obtain the typed message for this notification.
                            Message2 m = toResponse(PinInputModule.this,notification);
                            if (m == null) {
                                // A missing message is reported as an empty event, the same shape
                                // used for a cancel.
                                return new PinInputEvent();
                            }
                            if (m instanceof PinInputNotification) {
                                PinInputNotification not = (PinInputNotification) m;
                                // 13: 确认键，10: 退格键
                                if (not.getKeyCode() == 13) {
                                    return new PinInputEvent(
                                            PinInputEvent.NotifyStep.ENTER);
                                } else if (not.getKeyCode() == 10) {
                                    return new PinInputEvent(
                                            PinInputEvent.NotifyStep.BACKSPACE);
                                } else {
                                    // Any other key code becomes an error event whose text
                                    // includes the code as a one-byte hex dump.
                                    return new PinInputEvent(
                                            new DeviceInvokeException(
                                                    "unknown notification type!"
                                                            + Dump.getHexDump(new byte[]{(byte) not
                                                            .getKeyCode()})));
                                }

                            } else {
                                // Anything that is not a notification is taken to be the final
                                // answer to the input command.
                                PinInputAnswer pe1 = (PinInputAnswer) m;
                                if (CANCEL_CODE == pe1.getReturnCode()) {
                                    logger.debug("user cancel input:return code:"
                                            + pe1.getReturnCode());
                                    // A user cancel gives an empty event, not an error event.
                                    return new PinInputEvent();
                                }
                                int length = pe1.getInputLength();
                                byte[] pinBlock = pe1.getPinBlock();
                                byte[] ksn = pe1.getKsn();
                                return new PinInputEvent(length, pinBlock, ksn);
                            }
                        } catch (Exception e) {
                            // Any exception during conversion is delivered to the listener as an
                            // error event instead of propagating out of the converter.
                            return new PinInputEvent(e);
                        }
                    }

                    @Override
                    public DeviceEvent convert(Message2 notification) {
                        return toEvent(notification);
                    }

                });
        // Recorded only after executeAsync returns, so a cancelPinInput issued before that point
        // finds nothing to cancel.
        pendingRequest = pe;
    }

    /**
     * Static accessors expose the logger and processResponse, so the converter above can reach
     * them through the module instance.
     */
    public static DeviceLogger getLogger(final PinInputModule pinInputModule) {
        return pinInputModule.logger;
    }

    public static Message2 toResponse(final PinInputModule pinInputModule, final Message2 m) {
        return pinInputModule.processResponse(m);
    }

    /**
     * 取消PIN安全控件的输入过程
     */
    public void cancelPinInput() {
        // Reads the field into a local and clears it before cancelling, so a repeated call finds
        // null and does nothing.
        CardReadTask task = pendingRequest;
        if (task != null) {
            pendingRequest = null;
            task.cancel(2);
        }
    }

    @Override
    public PinInputResult encryptPIN(WorkingKey key, KeyManageType type, AccountInputType accoutType, String cardNo,
            byte[] pinblock) {
        // The card number and PIN block are sent with the key and account type for encryption by
        // the device.
        EncryptPinResponse resp = (EncryptPinResponse) execute(new EncryptPinCommand(key,
        		type, accoutType, cardNo,pinblock));
        byte[] statue = resp.getStatus();
        byte[] data = null;
        byte[] ksn = null;
        // Success requires the status to be exactly the single byte 0. Any other status, including
        // a longer array, returns null rather than throwing.
        if( Arrays.equals(new byte[]{0}, statue)) {
            data = resp.getEncryptedPin();
            ksn = resp.getKsn();
            return new PinInputResult(data, ksn);
        }
        return null;
    }

	@Override
	public CheckKeyResult checkKeyIsExist(KeyType keyType, int index, byte[] termRandom) {
		CheckKeyResponse comm = (CheckKeyResponse) execute(new CheckKeyCommand(keyType,index, termRandom));
		boolean keyExist ;
		// A result code of 0 means the key exists, and any other code is treated as absent. The
		// device's check value is returned in both cases.
		if(comm.getResultCode()==0){
			keyExist = true;
		}else{
			comm.getResultCode();
			keyExist = false ;
		}
		return new  CheckKeyResult(keyExist ,comm.getCheckValue());
	}

}
