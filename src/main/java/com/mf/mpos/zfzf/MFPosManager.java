/*
 * Bridges a generic POS interface to a Bluetooth card-reader SDK: public methods forward to an
 * inner LongTask, which calls the static Controler or sends raw framed messages, converts hex
 * strings to bytes and reports failures through onReceiveErrorCode with a numeric code. Success is
 * reported by the outer wrapper through the delegate, except for the transaction-info calls, which
 * notify from inside LongTask. A static delegate and a lazily created singleton are shared by
 * every caller, and sharedInstance swaps the delegate on each call. Bluetooth discovery results
 * arrive through a broadcast receiver and are posted to the main thread. Device calls run
 * synchronously on the caller's thread.
 */
package com.mf.mpos.zfzf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.IUpdatePosProc;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.EmvDealOnlineRspResult;
import com.mf.mpos.pub.result.GetDeviceParamsResult;
import com.mf.mpos.pub.result.GetTusnInfoResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.pub.result.SetDeviceParamsResult;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yj.ApiExecutorService;
import com.dorvafen.message.CommManager;
import com.dorvafen.message.MessageReader;
import com.dorvafen.message.MessageBuilder;
import com.zfzf.depend.PosManager;
import com.zfzf.depend.PosManagerDelegate;
import com.zfzf.depend.entity.CardInfoEntity;
import com.zfzf.depend.entity.CardReadEntity;
import com.zfzf.depend.entity.DeviceInfoEntity;
import com.zfzf.depend.entity.EMVOnlineData;
import com.zfzf.depend.entity.InputInfoEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class MFPosManager implements PosManager {

    public final static String TAG = "MFPosManager";

    private final Context mcontext;
    /**
     * Every public device operation below is delegated to this instance.
     */
    private final LongTask longTask;
    /**
     * Built with its own LongTask and given the main-thread handler.
     */
    private final ApiExecutorService apiExecutor;

    /**
     * 最近一次读卡成功得到的卡号
     */
    private String span = "";

    private BluetoothReceiver bluetoothReceiver;

    /**
     * Bound to the main looper; used to deliver scan results and to run the delayed stopScan after
     * a scan timeout.
     */
    private Handler mainhandler = null;

    /**
     * Singleton slot filled once by sharedInstance.
     */
    public static MFPosManager pos;

    /**
     * Static, so every instance reports to whichever delegate was set last, by the constructor or
     * by sharedInstance.
     */
    static private PosManagerDelegate mlistener;

    public static PosManagerDelegate getListener() {
        return mlistener;
    }

    /**
     * Steps run in order: initialise the controller, store the delegate, register for Bluetooth
     * broadcasts, create the main handler and executor, then hook plug events.
     */
    public MFPosManager(Context context, final PosManagerDelegate listener) {


        // Runs first so the controller is set up before the receiver, executor and listener are
        // wired.
        Controler.Init(context, CommEnum.CONNECTMODE.BLUETOOTH, 16);

        mcontext = context;

        mlistener = listener;
        registerReceiver();

        mainhandler = new Handler(context.getMainLooper());

        apiExecutor = new ApiExecutorService(new LongTask(), context);
        apiExecutor.handler = mainhandler;

        longTask = new LongTask();


        // Plug-in is only logged, while plug-out is forwarded as a disconnection.
        Controler.listener = new Controler.IControlerListener() {
            @Override
            public void device_Plugin(String driver) {

                Log.i(TAG, "listener device_Plugin " + driver);
            }

            @Override
            public void device_Plugout(String driver) {
                Log.i(TAG, "listener device_Plugout " + driver);
                // Uses the constructor's listener argument rather than getListener(), so a
                // delegate set later through sharedInstance does not receive this event.
                listener.onDeviceDisConnected();

            }
        };
    }

    /**
     * Registers on the application context for device-found and ACL-disconnect broadcasts; if
     * registration throws, the trace is printed and scan results are never delivered.
     */
    private void registerReceiver() {
        try {
            bluetoothReceiver = new BluetoothReceiver();
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

            mcontext.getApplicationContext().registerReceiver(bluetoothReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns discovery broadcasts into onScannerResult callbacks; any exception while handling a
     * broadcast is swallowed.
     */
    public class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {

            try {
                final BluetoothDevice device;
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    device = intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        MFPosManager.logMessage(MFPosManager.this, "Find Bluetooth device " + device.getName() + " " + device.getAddress());
                        // Posted to the main handler so the delegate's onScannerResult runs on the
                        // UI thread, not on the broadcast thread.
                        getMainHandler(MFPosManager.this).post(new Runnable() {
                            @Override
                            public void run() {
                                getListener().onScannerResult(device);
                            }
                        });

                    }
                    return;
                }

                if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    return;
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Creates the manager only on the first call, so later context arguments are ignored, but
     * always replaces the static delegate so callbacks go to the newest listener.
     */
    public static MFPosManager sharedInstance(Context context, PosManagerDelegate listener) {
        if (pos == null) {
            pos = new MFPosManager(context, listener);
        }
        MFPosManager.mlistener = listener;
        return pos;
    }

    /**
     * Blocking device operations; each returns a result or null/false/empty and reports failures
     * itself through postonReceiveErrorCode, leaving success callbacks to the outer wrappers.
     */
    public class LongTask {
        private LongTask() {
        }

        /**
         * Splits a 40-character hex string by character position: 0–15 into the cipher bytes,
         * 16–31 into the check value and 32–39 into the KCV, then loads them as a double-length
         * key under KEK at index 0; failures are reported with code 7.
         */
        public Boolean updateMasterKey(String key) {
            byte[] cipher = Misc.asc2hex(key, 0, 16, 0);
            byte[] check_value = Misc.asc2hex(key, 16, 16, 0);
            byte[] kcv = Misc.asc2hex(key, 32, 8, 0);

            LoadMainKeyResult result = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK, CommEnum.KEYINDEX.INDEX0,
                    CommEnum.MAINKEYTYPE.DOUBLE, cipher, check_value, kcv);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                if (result.loadResult)
                    return Boolean.TRUE;
                else
                    postonReceiveErrorCode(7, "Update master key error");
            } else
                postonReceiveErrorCode(7, result.commResult.toDisplayName());
            return Boolean.FALSE;
        }

        /**
         * The layout depends on the string length. For 104 characters: PIN key 0–39, flag 40, MAC
         * key 40–55, MAC check 56–63, flag 64, then track key 64–103. For 80 characters the MAC
         * check is read from flag+32, that is 72–79, and flag moves to 80. Failures are reported
         * with code 8.
         */
        public Boolean updateWorkingKey(String key) {
            int klen = key.length();
            Log.w(TAG, "updateWorkingKey: klen=" + klen);
            byte[] pinKey = Misc.asc2hex(key, 0, 40, 0);
            int flag = 40;
            byte[] macKey = null;
            byte[] macCheck = null;
            if ((klen == 64) || (klen == 104)) {
                macKey = Misc.asc2hex(key, flag, 16, 0);
                macCheck = Misc.asc2hex(key, flag + 16, 8, 0);
                flag += 24;
            }
            if ((klen == 80) || (klen == 120)) {
                macKey = Misc.asc2hex(key, flag, 16, 0);
                macCheck = Misc.asc2hex(key, flag + 32, 8, 0);
                flag += 40;
            }
            // 104/120 位时末尾另有一组磁道密钥
            byte[] bakWorkKey = null;
            if ((klen == 120) || (klen == 104)) {
                bakWorkKey = Misc.asc2hex(key, flag, 40, 0);
            }
            // A plain double key uses a 40-byte buffer; when a track key is present the type
            // becomes DOUBLEMAG and the buffer grows to 60 bytes.
            CommEnum.WORKKEYTYPE enumType = CommEnum.WORKKEYTYPE.DOUBLE;
            byte[] buff = new byte[40];

            if (null != bakWorkKey) {
                enumType = CommEnum.WORKKEYTYPE.DOUBLEMAG;
                buff = new byte[60];
            }

            // Buffer layout: bytes 0–19 PIN key, 20–27 and 28–35 both take the first 8 bytes of
            // the MAC key, 36–39 the first 4 bytes of the MAC check, and 40–59 the track key when
            // present.
            Misc.memcpy(buff, 0, pinKey, 0, 20);
            Misc.memcpy(buff, 20, macKey, 0, 8);
            Misc.memcpy(buff, 28, macKey, 0, 8);
            Misc.memcpy(buff, 36, macCheck, 0, 4);

            if (null != bakWorkKey) {
                Misc.memcpy(buff, 40, bakWorkKey, 0, 20);
            }
            LoadWorkKeyResult result = Controler.LoadWorkKey(CommEnum.KEYINDEX.INDEX0, enumType, buff, buff.length);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                if (result.loadResult)
                    return Boolean.TRUE;
                else
                    postonReceiveErrorCode(8, "Update work key error");
            } else
                postonReceiveErrorCode(8, result.commResult.toDisplayName());
            return Boolean.FALSE;
        }

        /**
         * Reads a card with the trade parameters, caches the PAN, and builds the result entity
         * with tracks, PIN block, IC data and TUSN details; returns null on any failure.
         */
        public CardInfoEntity readCard(final CardReadEntity data) {


            ReadCardParam param = new ReadCardParam();
            param.setPinInput((byte) 0); //默认设0
            if (data.getTradeType() == 1) {
                param.setTransName("Get card number");//读取卡号辅助交易
            } else if (data.getTradeType() == 0) {
                param.setTransName("consumption");//消费交易
            }
            param.setCardTimeout((byte) data.getTimeout()); //设置读卡等待超时
            // The amount must be a decimal integer string; otherwise parseLong throws
            // NumberFormatException before the device is contacted.
            param.setAmount(Long.parseLong(data.getAmount()));//设置交易金额
            param.setAllowfallback(data.isSupportFallback());//设置是否允许IC卡降级
            // Only trade type 0 is a sale; every other value, not just 1, is sent as a balance
            // transaction.
            param.setTransType(data.getTradeType() == 0 ? CommEnum.TRANSTYPE.FUNC_SALE : CommEnum.TRANSTYPE.FUNC_BALANCE);
            ReadCardResult result = Controler.ReadCard(param);
            if (result.isSucc()) {
                MFPosManager.setSpan(MFPosManager.this, result.pan);
                CardInfoEntity cardInfo = new CardInfoEntity();
                cardInfo.setCardNumber(result.pan);
                {
                    // Reader card types 1, 2 and 3 become 0, 1 and 2; any other value is passed
                    // through unchanged.
                    switch (result.cardType) {
                        case 1:
                            cardInfo.setCardType(0);
                            break;
                        case 2:
                            cardInfo.setCardType(1);
                            break;
                        case 3:
                            cardInfo.setCardType(2);
                            break;
                        default:
                            cardInfo.setCardType(result.cardType);
                            break;
                    }
                }
                cardInfo.setTrack1("");
                // Pads odd-length track data to whole bytes: a track2Len of 37 with a 37-character
                // string gets an "F" and becomes 38 characters.
                if (result.track2Len % 2 == 1 && 1 == (result.track2.length() % 2)) result.track2 += "F";
                if (result.track3Len % 2 == 1 && 1 == (result.track3.length() % 2)) result.track3 += "F";
                cardInfo.setTrack2(result.track2);
                if (null == result.track3) {
                    cardInfo.setTrack3("");
                } else {
                    cardInfo.setTrack3(result.track3);
                }
                cardInfo.setExpDate(result.expData);
                cardInfo.setEncryptPin(result.pinblock);
                cardInfo.setCsn(result.pansn);
                cardInfo.setIc55Data(result.icData);
                // A second device call that uses the PAN just read to supply the TUSN, encrypted
                // serial and the KSN, which is taken from the result's random field.
                GetTusnInfoResult tusnInfoResult = Controler.GetTusnInfo(result.pan);
                cardInfo.setTusn((tusnInfoResult.tusn));
                cardInfo.setEncryptedSN(tusnInfoResult.sndata);
                cardInfo.setKsn(tusnInfoResult.random);
                cardInfo.setDeviceType(DEVICETYPE);
                return cardInfo;
            } else {
                // A communication error is reported as code 11. Otherwise the card type explains
                // the failure: 5 and 6 give code 11 and 0 gives code 13. Any other type returns
                // null with no callback.
                if (!result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                    postonReceiveErrorCode(11, "Swipe error");
                } else {

                    switch (result.cardType) {
                        case 5: {
                            postonReceiveErrorCode(11, "Card timeout");
                        }
                        break;
                        case 0: {
                            postonReceiveErrorCode(13, "Cancel card reading");
                        }
                        break;
                        case 6: {
                            postonReceiveErrorCode(11, "Card reading failed");
                        }
                        break;
                    }
                }
            }
            return null;
        }

        /**
         * Hex-decodes the whole string and adds it as an IC public key; communication failure
         * reports code 10.
         */
        public Boolean addRid(String RID) {
            byte[] rid = Misc.asc2hex(RID, RID.length(), 0);
            CommResult result = Controler.ICPublicKeyManage(CommEnum.ICPUBLICKEYACTION.ADD, rid);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                return Boolean.TRUE;
            } else {
                postonReceiveErrorCode(10, result.commResult.toDisplayName());
                return Boolean.FALSE;
            }
        }

        /**
         * Same as addRid but for AIDs, reporting code 9.
         */
        public Boolean addAid(String aid) {
            byte[] aidByte = Misc.asc2hex(aid, aid.length(), 0);
            CommResult result = Controler.ICAidManage(CommEnum.ICAIDACTION.ADD, aidByte);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                return Boolean.TRUE;
            } else {
                postonReceiveErrorCode(9, result.commResult.toDisplayName());
                return Boolean.FALSE;
            }
        }

        /**
         * Sends the hex-decoded online data to the card, approved only when the host response code
         * is exactly "00"; success requires both a clean exchange and a SUCC auth result,
         * otherwise code 16.
         */
        public Boolean icCardWriteback(EMVOnlineData data) {
            String _38_55_data = data.getOnlineData();
            byte[] _38_55 = Misc.asc2hex(_38_55_data, _38_55_data.length(), 0);
            EmvDealOnlineRspResult result = Controler.EmvDealOnlineRsp(data.getResponseCode().equals("00"), _38_55, _38_55.length);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                if (result.authResult.equals(CommEnum.EMVDEALONLINERSP.SUCC)) {
                    return Boolean.TRUE;
                } else {
                    postonReceiveErrorCode(16, "Write back IC card information error");
                }
            } else
                postonReceiveErrorCode(16, result.commResult.toDisplayName());
            return Boolean.FALSE;
        }

        public void disconnectDevice() {
            Controler.disconnectPos();
        }

        /**
         * Hex-decodes the data, computes the MAC on the device and returns it as a hex string;
         * returns null and reports code 18 on communication failure.
         */
        public String calculateMac(String data) {
            byte[] dataByte = Misc.asc2hex(data, data.length(), 0);
            CalMacResult result = Controler.CalMac(CommEnum.MACALG.ENCRYPTION_MAC_UPAY, dataByte, dataByte.length);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                return Misc.hex2asc(result.macvalue);
            } else {
                postonReceiveErrorCode(18, result.commResult.toDisplayName());
            }
            return null;
        }

        /**
         * Maps the POS info to the entity: the serial number becomes the KSN and btype the battery
         * value; any non-NOERROR result reports code 5.
         */
        public DeviceInfoEntity getDeviceInfo() {

            ReadPosInfoResult result = Controler.ReadPosInfo2();
            if (result.commResult == CommEnum.COMMRET.NOERROR) {
                DeviceInfoEntity mpos = new DeviceInfoEntity();
                mpos.setDeviceType(DEVICETYPE_INT);
                mpos.setKsn(result.sn);
                mpos.setCurrentElePer(result.btype);
                mpos.setFirmwareVer(result.posVer);
                return mpos;
            }
            postonReceiveErrorCode(5, "Error getting device information");
            return null;
        }

        /**
         * Encrypts with the provider's default RSA transformation; returns null if any step
         * throws.
         */
        public byte[] encryptData(byte[] rsaKey, PublicKey pubKey) {
            byte[] secretMessage = null;
            try {
                Cipher cipher = Cipher.getInstance("RSA");
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                secretMessage = cipher.doFinal(rsaKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return secretMessage;
        }

        /**
         * Type 1 reads a PIN, type 0 reads an amount through a raw framed message; any other
         * outcome, including other key types or input types, returns an empty string.
         */
        public String getInputInfoFromKB(final InputInfoEntity data) {
            if (data.getInputType() == 1) {
                // An OK key with zero digits means Enter was pressed without a PIN.
                InputPinResult result = Controler.InputPin((byte) 12, (byte) data.getTimeout(), data.getPan());
                if (result.keyType == CommEnum.POSKEYTYPE.OK) {
                    if (result.pwdLen == 0) {
                        return "FFFFFFFFFFFFFFFF";  //直接回车 未输入pin时 返回0xff
                    } else {
                        return Misc.hex2asc(result.pinBlock);
                    }
                } else if (result.keyType == CommEnum.POSKEYTYPE.TIMEOUT) {
                    postonReceiveErrorCode(14, "Enter password timeout");
                } else if (result.keyType == CommEnum.POSKEYTYPE.CANCEL) {
                    postonReceiveErrorCode(14, "Cancel password entry");
                }

            } else if (data.getInputType() == 0) {
                MessageBuilder builder = new MessageBuilder(0x800d);
                builder.appendByte((byte) data.getTimeout());
                builder.appendLLString("Please enter the amount");
                // Waits ten seconds longer than the on-device timeout, e.g. a 30-second prompt
                // waits 40000 ms for the reply.
                MessageReader reader = CommManager.sendAndReceive(builder, (data.getTimeout() + 10) * 1000);
                CommEnum.COMMRET retcode = reader.getResult();
                if (retcode == CommEnum.COMMRET.NOERROR) {
                    byte ret = reader.readByte();
                    if (ret == 0) {
                        // On success the reply carries 12 bytes that are turned into the amount
                        // string.
                        byte msg[] = reader.readBytes(12);
                        return new String(msg);
                    } else if (ret == 1) {
                        postonReceiveErrorCode(14, "Cancel entry amount");
                    } else if (ret == 2) {
                        postonReceiveErrorCode(14, "Entering amount timed out");
                    }
                } else {
                    postonReceiveErrorCode(14, retcode.toDisplayName());
                }
            }
            return "";
        }

        /**
         * Builds an RSA public key from a hex modulus and a fixed exponent of 0x010001 (65537);
         * bad hex throws NumberFormatException.
         */
        public PublicKey getPublicKey(String modulus) throws NoSuchAlgorithmException, InvalidKeySpecException {
            BigInteger publicExponent = new BigInteger("010001", 16);
            BigInteger modulusValue = new BigInteger(modulus, 16);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusValue, publicExponent);
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(keySpec);
        }

        /**
         * Calls the delegate directly on the current thread rather than posting it to the main
         * handler.
         */
        public void postonReceiveErrorCode(int code, String msg) {
            getListener().onReceiveErrorCode(code, msg);
        }

        /**
         * Stops discovery before connecting; whether the connection succeeded is checked by the
         * outer wrapper.
         */
        public void connectBluetoothDevice(String address) {

            stopScan();
            Controler.connectPos(address);
        }

        /**
         * Sends the hex-decoded control string as a raw message and reads back a 4-byte exponent
         * followed by a 128-byte modulus. The result is the modulus hex followed by the exponent
         * hex, 256 + 8 = 264 characters. Failures return an empty string with code 14 for a bad
         * reply or 6 for an exception.
         */
        public String getTransportSessionKey(String ctrlString) {
            try {
                byte[] rsaKey = Misc.asc2hex(ctrlString);
                Misc.traceHex(TAG, "pubkey", rsaKey);
                String publicKey = "";

                MessageBuilder builder = new MessageBuilder(0x9004);
                builder.appendRaw(rsaKey);
                MessageReader reader = CommManager.sendAndReceive(builder);

                CommEnum.COMMRET retcode = reader.getResult();
                if (retcode == CommEnum.COMMRET.NOERROR) {
                    // The read order must match the reply layout: exponent first, then modulus,
                    // even though the returned string puts the modulus first.
                    byte[] publicKeyExp = reader.readBytes(4);
                    publicKey = Misc.hex2asc(reader.readBytes(128));
                    publicKey += Misc.hex2asc(publicKeyExp);
                } else {
                    postonReceiveErrorCode(14, retcode.toDisplayName());
                    return "";
                }

                return publicKey;
            } catch (Exception e) {
                postonReceiveErrorCode(6, e.getMessage());
            }
            return "";
        }

        /**
         * Renders imageData as a QR image and shows it with the caller's data argument; failure
         * reports code 20.
         */
        public Boolean generateQRCode(final int data, final String imageData) {
            if (Controler.ShowBitMap(56, data, Controler.createQRcodeImage(56, imageData)).commResult
                    .equals(CommEnum.COMMRET.NOERROR)) {
                return Boolean.TRUE;
            }
            postonReceiveErrorCode(20, "Generate QR code failed");
            return Boolean.FALSE;
        }

        /**
         * Notifies the delegate itself on success, so the outer wrapper ignores the return value;
         * failures report code 21.
         */
        public Boolean setTransactionInfo(final String data) {
            SetDeviceParamsResult result = Controler.SetDeviceParams(data);
            if (result.commResult == CommEnum.COMMRET.NOERROR) {
                if (result.bsucc) {
                    getListener().onSetTransactionInfoSuccess();
                    return true;
                }
                postonReceiveErrorCode(21, "Error storing transaction data");
            } else {
                postonReceiveErrorCode(21, result.commResult.toDisplayName());
            }
            return false;
        }

        /**
         * Like setTransactionInfo, it fires the success callback here and reports failures as code
         * 22.
         */
        public String getTransactionInfo() {
            GetDeviceParamsResult result = Controler.GetDeviceParams();
            if (result.commResult == CommEnum.COMMRET.NOERROR) {
                if (result.bsucc) {
                    getListener().onGetTransactionInfoSuccess(result.params);
                    return result.params;
                }
                postonReceiveErrorCode(22, "Error storing transaction data");
            } else {
                postonReceiveErrorCode(22, result.commResult.toDisplayName());
            }
            return null;
        }

        /**
         * Only a file that cannot be opened is reported, with code 19; a failed update simply
         * returns false.
         */
        public Boolean updateFirmware(final String data) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(data);
                inputStream.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null == inputStream) {
                postonReceiveErrorCode(19, "File failed to open:" + data);
                return false;
            }
            CommResult commResult;
            // The update pulls data through UpdatePosProc, which reads from the opened stream and
            // reports progress.
            commResult = Controler.UpdatePos(new UpdatePosProc(inputStream));
            return commResult.isComplete();
        }

        /**
         * True only when the POS reports btype above 2; the communication result is not checked.
         */
        public Boolean getCurrentBatteryStatus() {
            ReadPosInfoResult posInfoResult = Controler.ReadPosInfo2();
            if (posInfoResult.btype > 2)
                return true;
            return false;
        }

        /**
         * Adapts an InputStream to the SDK's update callback interface.
         */
        public class UpdatePosProc implements IUpdatePosProc {
            public UpdatePosProc(InputStream stream) {
                m_stream = stream;
            }

            @Override
            public void UpdateProcess(int totalSize, int nowPos) {
                // Progress is a fraction, e.g. 512 of 2048 bytes gives 0.25.
                getListener().onUpdateFirmwareProcess((nowPos * 1.0f) / totalSize);
            }

            @Override
            public int read(byte[] buf, int offset, int len) throws IOException {
                return m_stream.read(buf, offset, len);
            }

            @Override
            public int totalsize() throws IOException {
                // Total size is whatever available() reports at the time of the call.
                return m_stream.available();
            }

            public InputStream m_stream;

        }
    }

    /**
     * DEVICETYPE_INT goes into device info and DEVICETYPE into card info.
     */
    private final static int DEVICETYPE_INT = 0;
    private final static String DEVICETYPE = "03";


    /**
     * Cancels the pending exchange, then always reports a cancelled card read, even if nothing was
     * running.
     */
    public void cancelTrade() {
        Controler.CancelComm();
        getListener().onCancelReadCard();
    }

    /**
     * Connection success is judged by posConnected() right after connectPos returns; failure
     * reports code 2.
     */
    public void connectBluetoothDevice(String address) {
        longTask.connectBluetoothDevice(address);
        if (Controler.posConnected())
            getListener().onDeviceConnected();
        else
            getListener().onReceiveErrorCode(2, "Connected device error");
    }

    /**
     * Always reports disconnection after asking the controller to drop the link.
     */
    public void disconnectDevice() {
        longTask.disconnectDevice();
        getListener().onDeviceDisConnected();
    }

    private void showmsg(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Ignores the timeout and returns the cached PAN, which stays empty until a card read
     * succeeds.
     */
    public void getCardNumber(int timeout) {
        getListener().onGetCardNumber(span);
    }

    /**
     * Turns Bluetooth on if needed, drops any current POS link and restarts discovery; found
     * devices arrive through BluetoothReceiver.
     */
    public void scanBlueDevice(int timeout) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(!adapter.isEnabled())
            adapter.enable();
        Controler.disconnectPos();
        showmsg("Searching for devices.");
        adapter.cancelDiscovery();
        adapter.startDiscovery();
        // Stops discovery after the timeout in seconds, e.g. 10 becomes 10000 ms.
        mainhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        }, timeout * 1000);
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.cancelDiscovery();
    }

    /**
     * Like most wrappers below, fires the success callback only when LongTask succeeds; failures
     * were already reported inside LongTask.
     */
    public void addAid(String aid) {
        if (longTask.addAid(aid))
            getListener().onAddAidSuccess();
    }

    public void addRid(String rid) {
        if (longTask.addRid(rid))
            getListener().onAddRidSuccess();
    }

    public void calculateMac(String data) {
        String mac = longTask.calculateMac(data);
        if (mac != null)
            getListener().onGetCalcMacResult(mac);
    }

    public void displayTextOnScreen(int row, String text) {

    }

    public void generateQRCode(int data, String imageData) {
        if (longTask.generateQRCode(data, imageData))
            getListener().onGenerateQRCodeSuccess();
    }

    /**
     * The battery result is always delivered, true or false.
     */
    public void getCurrentBatteryStatus() {
        boolean status = longTask.getCurrentBatteryStatus();
        getListener().onGetDeviceBattery(status);
    }

    public void getDeviceInfo() {
        DeviceInfoEntity deviceInfo = longTask.getDeviceInfo();
        if (deviceInfo != null)
            getListener().onGetDeviceInfo(deviceInfo);
    }

    /**
     * Only a non-empty result is delivered, so cancel, timeout and unknown input types produce no
     * input callback.
     */
    public void getInputInfoFromKB(InputInfoEntity data) {
        String pan = longTask.getInputInfoFromKB(data);
        if (pan != null && pan.length() > 0)
            getListener().onGetReadInputInfo(pan);
    }

    /**
     * Result and callbacks are handled inside LongTask.getTransactionInfo, so the return value is
     * dropped here.
     */
    public void getTransactionInfo() {
        longTask.getTransactionInfo();
    }

    /**
     * An empty string signals failure, and the error was already reported.
     */
    public void getTransportSessionKey(String ctrlString) {
        String transportSessionKey = longTask.getTransportSessionKey(ctrlString);
        if (transportSessionKey.length() > 0)
            getListener().onGetTransportSessionKey(transportSessionKey);
    }

    /**
     * Only a successful write-back is delivered, so the callback argument is always true.
     */
    public void icCardWriteback(EMVOnlineData data) {
        boolean bsucc = longTask.icCardWriteback(data);
        if (bsucc)
            getListener().onGetICCardWriteback(bsucc);
    }

    public boolean isConnected() {
        return Controler.posConnected();
    }

    /**
     * A null card info means the failure was already reported.
     */
    public void readCard(CardReadEntity data) {
        CardInfoEntity info = longTask.readCard(data);
        if (info != null)
            getListener().onGetReadCardInfo(info);
    }

    public void setTransactionInfo(String info) {
        longTask.setTransactionInfo(info);
    }

    public void updateFirmware(String filePath) {
        if (longTask.updateFirmware(filePath))
            getListener().onUpdateFirmwareSuccess();
    }

    public void updateMasterKey(String data) {
        if (longTask.updateMasterKey(data))
            getListener().onUpdateMasterKeySuccess();
    }

    public void updateWorkingKey(String data) {
        if (longTask.updateWorkingKey(data))
            getListener().onUpdateWorkingKeySuccess();
    }

    public static void logMessage(MFPosManager pos, String message) {
        pos.showmsg(message);
    }

    public static Handler getMainHandler(MFPosManager pos) {
        return pos.mainhandler;
    }

    /**
     * Lets inner classes store the PAN from a card read; returns the stored value.
     */
    public static String setSpan(MFPosManager pos, String span) {
        pos.span = span;
        return span;
    }

}
