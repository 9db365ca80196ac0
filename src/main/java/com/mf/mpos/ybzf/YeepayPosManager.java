/*
 * Drives a Bluetooth card terminal through the static Controler API and passes the outcomes to one
 * PosManagerListener. Most public methods first check the connection and the battery. They then
 * make the device call, either on a new worker thread or, for startSwiper and getPinBlock,
 * blocking the caller. The results go into instance fields, and the method posts one of the
 * Runnable fields to the Handler, which reads those fields and calls the listener. A successful
 * startSwiper stores the PAN, which getPinBlock and getEncryptionData later require, so a card
 * must be read before either of those calls.
 */
package com.mf.mpos.ybzf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.createQRcode;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.GetTusnInfoResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;
import com.yeepay.mpos.money.manager.PosManager;
import com.yeepay.mpos.money.manager.PosManagerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All terminal calls go through the static Controler, and isConnected reads its state on each
 * call, so this object caches no connection state of its own.
 */
public class YeepayPosManager implements PosManager {
    private static final String TAG = "YeepayPosManager";
    private PosManagerListener posManagerListener;

    /**
     * Card type for onDetectedCard, written by the onStep callback during ReadCard: step 7 gives
     * 1, step 6 gives 0 and step 5 gives 2.
     */
    private int mCardType;
    private String mPbocSecondResult;
    private String mTerminalType;
    private String mSnNumber;
    private String mRandomFactor;
    private String mResult;
    private String mAppVersion;
    /**
     * Shared by every error path. Each path writes it just before posting onError, which reads it
     * when it runs: 111 when no terminal is connected, 100 on low battery, 107 for a rejected key,
     * 999 or 102 for other failures.
     */
    private int mErrorCode;
    private String mMac;
    private String mMacRandom;
    /**
     * PAN of the last card read by startSwiper. It is cleared at the start of each startSwiper and
     * must be non-empty for getPinBlock (else error 106) and getEncryptionData (else error 108).
     */
    private String mPan;
    private String mPinBlock;
    private String mBattery;
    private Map<String, String> mapCardInfo;
    private Map<String, String> mapDeviceInfo;
    /**
     * Result flags handed to onDevQrcode, onUpdateMasterKey and onUpdateWorkingKey.
     */
    private boolean onDevQrcodeFlag;
    private boolean updateMasterKeyFlag;
    private boolean updateWorkKeyFalg;

    private static YeepayPosManager yeepayPosManager;

    /**
     * new Handler() binds to the calling thread's Looper, so that thread must have one, and every
     * listener callback is delivered on it.
     */
    private YeepayPosManager(Context context) {
        this.context = context;
        handler = new Handler();
        init();
    }

    /**
     * Creates the singleton lazily without locking. The Context from the first call is kept, and
     * later Context arguments have no effect.
     */
    public static YeepayPosManager getInstance(Context context) {
        if (yeepayPosManager == null) {
            yeepayPosManager = new YeepayPosManager(context);
        }
        return yeepayPosManager;
    }

    private Context context;

    /**
     * Puts Controler into Bluetooth mode once, when the singleton is built; the third argument is
     * passed through unchanged.
     */
    private void init() {
        Controler.Init(context, CommEnum.CONNECTMODE.BLUETOOTH, 41);
    }

    private Handler handler;

    /**
     * List handed to onDeviceListRefresh when the scan delay in startScan ends.
     */
    private List<BluetoothDevice> bluetoothDevices = new ArrayList<>();

    /**
     * Assigns a fresh map instead of clearing the old one, so a map already passed to
     * onReturnCardInfo is not altered by the next card read.
     */
    private void setCardInfo(String cardType, String cardNumber, String expired, String crdsqn,
                             String track2, String track3, String icData) {
        mapCardInfo = new HashMap<>();
        mapCardInfo.put("CARDTYPE", cardType);
        mapCardInfo.put("CARDNUMBER", cardNumber);
        mapCardInfo.put("EXPIRED", expired);
        mapCardInfo.put("CRDSQN", crdsqn);
        mapCardInfo.put("TRACK2", track2);
        mapCardInfo.put("TRACK3", track3);
        mapCardInfo.put("ICDATA", icData);
    }

    private void setPan(String pan) {
        mPan = pan;
    }

    /**
     * Returns true only when the terminal is connected, ReadPosInfo2 succeeds and btype is 1 or
     * lower; by then it has already posted onError with 100, so callers just return. A
     * disconnected terminal or a failed read counts as not low. It is synchronized, so worker
     * threads calling it run it one at a time.
     */
    private synchronized boolean lowBattery() {
        boolean bLowBattery = false;
        if (isConnected()) {
            ReadPosInfoResult result = Controler.ReadPosInfo2();
            if (result.commResult == CommEnum.COMMRET.NOERROR) {
                Log.d(TAG, "getBatteryState:" + Constants.convertBattery(result.btype));
                if (result.btype <= 1) {
                    mErrorCode = 100;
                    handler.post(onError);
                    bLowBattery = true;
                }
            }
        }
        return bLowBattery;
    }

    /**
     * Each Runnable below forwards one event to the listener on the Handler's thread and drops it
     * while no listener is set. It reads the shared fields when it runs, not when posted, so the
     * caller writes those fields before posting.
     */
    private Runnable onDeviceConnected = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onDeviceConnected>>>");
                posManagerListener.onDeviceConnected();
            }
        }
    };
    private Runnable onDeviceConnectedFailed = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onDeviceConnectedFailed>>>");
                posManagerListener.onDeviceConnectedFailed();
            }
        }
    };
    private Runnable onDeviceDisconnected = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onDeviceDisconnected>>>");
                posManagerListener.onDeviceDisconnected();
            }
        }
    };
    private Runnable onReturnCardInfo = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onReturnCardInfo>>>");
                posManagerListener.onReturnCardInfo(mapCardInfo);
            }
        }
    };
    private Runnable onDetectedCard = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onDetectedCard>>>");
                posManagerListener.onDetectedCard(mCardType);
            }
        }
    };
    private Runnable onReturnDeviceInfo = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onReturnDeviceInfo>>>");
                posManagerListener.onReturnDeviceInfo(mapDeviceInfo);
            }
        }
    };
    private Runnable onWaitingForCardSwipe = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onWaitingForCardSwipe>>>");
                posManagerListener.onWaitingForCardSwipe();
            }
        }
    };
    private Runnable onTimeout = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onTimeout>>>");
                posManagerListener.onTimeout();
            }
        }
    };
    private Runnable onError = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onError>>>" + mErrorCode);
                posManagerListener.onError(mErrorCode);
            }
        }
    };
    private Runnable onNeedInsertICCard = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onNeedInsertICCard>>>");
                posManagerListener.onNeedInsertICCard();
            }
        }
    };
    private Runnable onEncryptPin = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onEncryptPin>>>");
                posManagerListener.onEncryptPin(mPinBlock);
            }
        }
    };
    private Runnable onPinMac = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onPinMac>>>");
                posManagerListener.onPinMac(mMac, mMacRandom);
            }
        }
    };
    private Runnable onPressCancelKey = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onPressCancelKey>>>");
                posManagerListener.onPressCancelKey();
            }
        }
    };
    private Runnable onEncryptionData = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onEncryptionData>>>");
                posManagerListener.onEncryptionData(mTerminalType, mSnNumber, mRandomFactor, mResult, mAppVersion);
            }
        }
    };
    private Runnable onBatteryElectricity = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onBatteryElectricity>>>");
                posManagerListener.onBatteryElectricity(mBattery);
            }
        }
    };
    private Runnable onDevQrcode = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onDevQrcode>>>");
                posManagerListener.onDevQrcode(onDevQrcodeFlag);
            }
        }
    };
    /**
     * Always passes true; getBackHome posts this only after ResetPos has returned.
     */
    private Runnable onBackMposHome = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onBackMposHome>>>");
                posManagerListener.onBackMposHome(true);
            }
        }
    };
    private Runnable onPBOCSecondResult = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onPBOCSecondResult>>>");
                posManagerListener.onPBOCSecondResult(mPbocSecondResult);
            }
        }
    };
    private Runnable onUpdateMasterKey = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onUpdateMasterKey>>>");
                posManagerListener.onUpdateMasterKey(updateMasterKeyFlag);
            }
        }
    };
    private Runnable onUpdateWorkingKey = new Runnable() {
        @Override
        public void run() {
            if (posManagerListener != null) {
                Log.d(TAG, ">>>onUpdateWorkingKey>>>");
                posManagerListener.onUpdateWorkingKey(updateWorkKeyFalg);
            }
        }
    };

    public boolean isConnected() {
        Log.d(TAG, "isConnected");
        return Controler.posConnected();
    }

    // prefix put in front of the device serial number to form the KSN / terminal SN
    private final String tusnHead = "00003103";

    /**
     * The synchronized lock covers only starting the thread; the MAC itself is computed on the
     * worker. The whole data string goes through Misc.asc2hex and then CalMac with
     * ENCRYPTION_MAC_UPAY. A NOERROR result posts onPinMac, and any other result posts error 999.
     */
    public synchronized void calcMac(final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }
                byte[] temp;
                Log.d(TAG, "calcMac data:" + data);
                Log.d(TAG, "calcMac data len:" + data.length());
                temp = Misc
                        .asc2hex(data, data.length(), 0);
                CalMacResult result = Controler.CalMac(CommEnum.MACALG.ENCRYPTION_MAC_UPAY
                        , temp, temp.length);
                // mMac is built with new String from the raw MAC bytes while mMacRandom is the hex
                // text of the random bytes, so the listener receives the two in different forms.
                if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                    mMac = new String(result.macvalue);
                    mMacRandom = Misc.hex2asc(result.macrandom);
                    Log.d(TAG, "calcMac mac:" + Misc.BytesToStr(result.macvalue));
                    Log.d(TAG, "calcMac mMacRandom:" + Misc.BytesToStr(result.macrandom));
                    Log.d(TAG, "calcMac mac1:" + Misc.hex2asc(result.macvalue));
                    Log.d(TAG, "calcMac mMacRandom1:" + Misc.hex2asc(result.macrandom));
                    handler.post(onPinMac);
                } else {
                    mErrorCode = 999;
                    handler.post(onError);
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread. A blocked startSwiper or getPinBlock that then receives a
     * CANCEL comm result posts onPressCancelKey.
     */
    public void cancelSwiper() {
        if (!isConnected()) {
            mErrorCode = 111;
            handler.post(onError);
            return;
        }
        Log.d(TAG, "cancelSwiper");
        Controler.CancelComm();
    }

    /**
     * On a worker thread, drops any existing connection before connecting to devAddress. It posts
     * onDeviceConnected when bConnected is true and onDeviceConnectedFailed otherwise.
     */
    public void connectDevice(final String devAddress, final long timeout) {
        Log.d(TAG, "connectDevice " + "devAddress:" + devAddress + "timeout:" + timeout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Controler.posConnected()) {
                    Controler.disconnectPos();
                }
                if (Controler.connectPos(devAddress).bConnected) {
                    Log.d(TAG, "onDeviceConnected 1");
                    handler.post(onDeviceConnected);
                } else {
                    handler.post(onDeviceConnectedFailed);
                }
            }
        }).start();
    }

    /**
     * Posts onDeviceDisconnected right after disconnectPos, whether or not a terminal was
     * connected.
     */
    public void disconnectDevice() {
        Log.d(TAG, "disconnectDevice");
        Controler.disconnectPos();
        handler.post(onDeviceDisconnected);
    }

    /**
     * On a worker thread, resets the terminal and then posts onBackMposHome. A missing connection
     * gives error 111, and low battery stops before the reset.
     */
    public void getBackHome() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }
                Controler.ResetPos();
                handler.post(onBackMposHome);
            }
        }).start();
    }

    /**
     * Does not call lowBattery, so a low level is delivered through onBatteryElectricity as the
     * converted btype text rather than as error 100.
     */
    public synchronized void getBatteryState() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                ReadPosInfoResult result = Controler.ReadPosInfo2();
                Log.d(TAG, "getBatteryState:" + Constants.convertBattery(result.btype));
                mBattery = Constants.convertBattery(result.btype);
                handler.post(onBatteryElectricity);
            }
        }).start();
    }

    /**
     * Runs its own battery test instead of lowBattery: when btype is 1 or lower it posts error 100
     * and sends no device info. If ReadPosInfo2 does not return NOERROR, no callback is posted at
     * all.
     */
    public synchronized void getDeviceInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                mapDeviceInfo = new HashMap<>();
                ReadPosInfoResult result = Controler.ReadPosInfo2();
                if (result.commResult == CommEnum.COMMRET.NOERROR) {
                    Log.d(TAG, "getBatteryState:" + Constants.convertBattery(result.btype));
                    if (result.btype <= 1) {
                        mErrorCode = 100;
                        handler.post(onError);
                        return;
                    }
                    // KSN and TERMINALSN both hold tusnHead followed by the reported serial; a
                    // serial of 1234 gives 000031031234.
                    mapDeviceInfo.put("KSN", tusnHead + result.sn);
                    // APPVERSION, FWVERSION and HARDWAREVERSION all carry the same posVer string.
                    mapDeviceInfo.put("APPVERSION", result.posVer);
                    mapDeviceInfo.put("FWVERSION", result.posVer);
                    mapDeviceInfo.put("TERMINALSN", tusnHead + result.sn);
                    mapDeviceInfo.put("HARDWAREVERSION", result.posVer);
                    // ISTMK and ISTWK are "01"/"00" flags. WORKKEYLOAD sets both, MAINKEYLOAD sets
                    // only ISTMK, and DEFAULT or any other status leaves both at "00".
                    if (result.initStatus == CommEnum.POSSTATUS.WORKKEYLOAD) {
                        mapDeviceInfo.put("ISTMK", "01");
                        mapDeviceInfo.put("ISTWK", "01");
                    } else if (result.initStatus == CommEnum.POSSTATUS.MAINKEYLOAD) {
                        mapDeviceInfo.put("ISTMK", "01");
                        mapDeviceInfo.put("ISTWK", "00");
                    } else if (result.initStatus == CommEnum.POSSTATUS.DEFAULT) {
                        mapDeviceInfo.put("ISTMK", "00");
                        mapDeviceInfo.put("ISTWK", "00");
                    } else {
                        mapDeviceInfo.put("ISTMK", "00");
                        mapDeviceInfo.put("ISTWK", "00");
                    }
                    Log.d(TAG, "getDeviceInfo:" + Misc.mapToString(mapDeviceInfo));
                    handler.post(onReturnDeviceInfo);
                }
            }
        }).start();

    }

    /**
     * Requires the PAN from a previous successful startSwiper. ReadPosInfo2 supplies posVer, and
     * GetTusnInfo with the PAN supplies the serial, random factor and data. The terminal type is
     * fixed at "03", and all five values go to onEncryptionData.
     */
    public synchronized void getEncryptionData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }

                if (mPan == null || mPan.isEmpty()) {
                    mErrorCode = 108;
                    handler.post(onError);
                    return;
                }
                ReadPosInfoResult result0 = Controler.ReadPosInfo2();
                GetTusnInfoResult result1 = Controler.GetTusnInfo(mPan);
                mTerminalType = "03";
                mSnNumber = result1.tusn;
                mRandomFactor = result1.random;
                mResult = result1.sndata;
                mAppVersion = result0.posVer;
                Log.d(TAG, "getEncryptionData terminalType:" + mTerminalType);
                Log.d(TAG, "getEncryptionData SnNumber:" + mSnNumber);
                Log.d(TAG, "getEncryptionData randomFactor:" + mRandomFactor);
                Log.d(TAG, "getEncryptionData result:" + mResult);
                Log.d(TAG, "getEncryptionData appVersion:" + mAppVersion);
                handler.post(onEncryptionData);
            }
        }).start();
    }

    /**
     * Runs on the caller's thread and blocks while the PIN is entered. Type 0 skips entry and
     * posts an empty PIN block. Any other type needs the stored PAN and calls InputPin with the
     * given key index.
     */
    public synchronized void getPinBlock(int type, int index) {
        if (!isConnected()) {
            mErrorCode = 111;
            handler.post(onError);
            return;
        }

        if (lowBattery()) {
            return;
        }

        Log.d(TAG, "getPinBlock type:" + type);
        if (type == 0) {
            mPinBlock = "";
            handler.post(onEncryptPin);
        } else {
            if (mPan == null || mPan.isEmpty()) {
                mErrorCode = 106;
                handler.post(onError);
                return;
            }
            InputPinResult result = Controler.InputPin((byte) 6, (byte) index, mPan);
            Log.d(TAG, "InputPin result:" + result.commResult);
            // A successful exchange still carries the keypad outcome. OK with pwdLen 0 posts an
            // empty block, and OK otherwise posts the block as hex text. CANCEL and TIMEOUT post
            // their own callbacks, and any other key type posts nothing.
            if (result.commResult == CommEnum.COMMRET.NOERROR) {
                if (result.keyType.equals(CommEnum.POSKEYTYPE.OK)) {
                    Log.d(TAG, "getPinBlock ok");
                    if (result.pwdLen == 0) {
                        mPinBlock = "";
                    } else {
                        mPinBlock = Misc.hex2asc(result.pinBlock);
                    }
                    handler.post(onEncryptPin);
                } else {
                    if (result.keyType.equals(CommEnum.POSKEYTYPE.CANCEL)) {
                        handler.post(onPressCancelKey);
                    } else if (result.keyType.equals(CommEnum.POSKEYTYPE.TIMEOUT)) {
                        Log.d(TAG, "Inputpin timeOUt 1");
                        handler.post(onTimeout);
                    }
                }
            } else {
                // Comm failures map as follows: TIMEOUT to onTimeout, CONNDISCONNECT to error 111,
                // CANCEL to onPressCancelKey, and anything else to error 999.
                if (result.commResult == CommEnum.COMMRET.TIMEOUT) {
                    Log.d(TAG, "Inputpin timeOUt 2");
                    handler.post(onTimeout);
                } else if (result.commResult == CommEnum.COMMRET.CONNDISCONNECT) {
                    mErrorCode = 111;
                    handler.post(onError);
                } else if (result.commResult == CommEnum.COMMRET.CANCEL) {
                    handler.post(onPressCancelKey);
                } else {
                    mErrorCode = 999;
                    handler.post(onError);
                }
            }
        }
    }

    /**
     * The posted Runnables check this field for null, so events are dropped until a listener is
     * set here.
     */
    public void setDQSwiperControllerListener(PosManagerListener listener) {
        posManagerListener = listener;
    }

    /**
     * On a worker thread, builds the image with createQR. A width above 0 means an image was
     * produced; it is drawn at vertical offset yOff and onDevQrcode gets true. Otherwise
     * onDevQrcode gets false.
     */
    public synchronized void getShowQRCode(final String url, final int yOff) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }
                Log.d(TAG, "getShowQRCode:" + url);
                createQRcode.QrData qrData = createQRcode.createQR(url);
                if (qrData.width > 0) {
                    Controler.ShowBitMap(qrData.width, yOff, qrData.buffer);
                    onDevQrcodeFlag = true;
                    handler.post(onDevQrcode);
                } else {
                    onDevQrcodeFlag = false;
                    handler.post(onDevQrcode);
                }
            }
        }).start();
    }

    /**
     * Schedules only the end of a scan. After timeout milliseconds it stops the device search and
     * hands bluetoothDevices to the listener. The Handler is created on the calling thread, which
     * therefore needs a Looper.
     */
    public void startScan(String[] deviceNames, long timeout) {
        Log.d(TAG, "startScan");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Controler.stopSearchDev();
                posManagerListener.onDeviceListRefresh(bluetoothDevices);
                Log.d(TAG, "onDeviceListRefresh");
            }
        }, timeout);

    }

    /**
     * Runs on the caller's thread and blocks until ReadCard returns. After the connection and
     * battery checks it resets the terminal and clears the stored PAN, so a later getPinBlock
     * cannot use a previous card's number. It then posts onWaitingForCardSwipe, reads the card and
     * posts one outcome callback.
     */
    public synchronized void startSwiper(int type, String str, int time,
                                         String tranLogNo) {
        if (!isConnected()) {
            mErrorCode = 111;
            handler.post(onError);
            return;
        }

        if (lowBattery()) {
            return;
        }
        Controler.ResetPos();
        Log.d(TAG, "startSwiper transType:" + type);
        Log.d(TAG, "startSwiper amt:" + str);
        Log.d(TAG, "startSwiper time:" + time);
        Log.d(TAG, "startSwiper tranLogNo:" + tranLogNo);
        setPan("");
        handler.post(onWaitingForCardSwipe);
        ReadCardParam readCardParam = new ReadCardParam();
        readCardParam.setAllowfallback(true);
        // Long.parseLong runs outside the try block, so a non-numeric amount throws
        // NumberFormatException to the caller after onWaitingForCardSwipe has already been posted.
        readCardParam.setAmount(Long.parseLong(str));
        readCardParam.setPinInput((byte) 0);
        readCardParam.setPinMaxLen((byte) 6);
        // The cast to byte wraps values above 127; a time of 200 becomes -56.
        readCardParam.setCardTimeout((byte) time);
        switch (type) {
            case 0:     //sale
                readCardParam.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
                break;
            case 1:     //queryBalance
                readCardParam.setTransType(CommEnum.TRANSTYPE.FUNC_BALANCE);
                break;
            case 2:     //void sale
                readCardParam.setTransType(CommEnum.TRANSTYPE.FUNC_VOID_SALE);
                break;
            // Type 3, any higher type and any negative type set an empty transaction name and no
            // transaction type.
            case 3:
                readCardParam.setTransName("");
                break;
            default:
                readCardParam.setTransName("");
                break;
        }
        // onStep fires during ReadCard as the terminal progresses. Steps 7, 6 and 5 post
        // onDetectedCard with card type 1, 0 and 2, and all other steps are ignored.
        readCardParam.setOnSteplistener(new ReadCardParam.onStepListener() {
            @Override
            public void onStep(byte b) {
                switch (b) {
                    case 7:
                        mCardType = Integer.parseInt("1");
                        handler.post(onDetectedCard);
                        break;
                    case 6:
                        mCardType = Integer.parseInt("0");
                        handler.post(onDetectedCard);
                        break;
                    case 5:
                        mCardType = Integer.parseInt("2");
                        handler.post(onDetectedCard);
                        break;
                }
            }

            @Override
            public void onPwdLength(int i) {

            }
        });
        readCardParam.setLsh(tranLogNo);
        try {
            ReadCardResult result = Controler.ReadCard(readCardParam);
            Log.d(TAG, "ReadCard result:" + result.commResult);
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR)) {
                Log.d(TAG, "StartEmv cardType:" + result.cardType);
                // cardType 0 posts a cancel, 1 to 3 return card data and 4 posts
                // onNeedInsertICCard. 5 is a timeout, 6 gives error 102, and any other value gives
                // error 999.
                switch (result.cardType) {
                    case 0:
                        Log.d(TAG, "startSwiper onPressCancelKey");
                        handler.post(onPressCancelKey);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        String cardType = "";
                        // Remaps the terminal's card type for the listener: 1 becomes "2", 2
                        // becomes "0" and 3 becomes "1".
                        if (result.cardType == 1) {
                            cardType = "2";
                        } else if (result.cardType == 2) {
                            cardType = "0";
                        } else {
                            cardType = "1";
                        }
                        // Storing the PAN here is what lets getPinBlock and getEncryptionData
                        // proceed afterwards.
                        setPan(result.pan);
                        setCardInfo(cardType, result.pan, result.expData, result.pansn,
                                result.track2, result.track3, result.icData);
                        handler.post(onReturnCardInfo);
                        break;
                    case 4:
                        handler.post(onNeedInsertICCard);
                        break;
                    case 5:
                        Log.d(TAG, "startSwiper timeOUt");
                        handler.post(onTimeout);
                        break;
                    case 6:
                        mErrorCode = 102;
                        handler.post(onError);
                        break;
                    default:
                        mErrorCode = 999;
                        handler.post(onError);
                        break;
                }
            } else {
                // Same comm-result mapping as getPinBlock, except that an unrecognised failure
                // gives error 102 instead of 999.
                if (result.commResult == CommEnum.COMMRET.TIMEOUT) {
                    Log.d(TAG, "ReadCard timeOUt 2");
                    handler.post(onTimeout);
                } else if (result.commResult == CommEnum.COMMRET.CONNDISCONNECT) {
                    mErrorCode = 111;
                    handler.post(onError);
                } else if (result.commResult == CommEnum.COMMRET.CANCEL) {
                    handler.post(onPressCancelKey);
                } else {
                    Log.d(TAG, "Constants.ERROR_READ_ERROR");
                    mErrorCode = 102;
                    handler.post(onError);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            mErrorCode = 102;
            handler.post(onError);
        } catch (Exception e) {
            e.printStackTrace();
            mErrorCode = 102;
            handler.post(onError);
        }


    }

    public void stopScan() {
        Log.d(TAG, "stopScan");
        Controler.stopSearchDev();
    }

    /**
     * On a worker thread, requires type 0, 1 or 2 and a non-empty key, else error 107. It splits
     * the key string into two halves and a check value, loads them as a double-length main key at
     * index 0 under KEK, and posts loadResult through onUpdateMasterKey.
     */
    public synchronized void updateMainKey(final int type, final String key) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }
                if (type < 0 || type > 2 || key == null || key.isEmpty()) {
                    mErrorCode = 107;
                    handler.post(onError);
                    return;
                }
                byte[] kekD1 = null, kekD2 = null, kvc = null;
                // Type 0 needs exactly 24 characters: both halves come from characters 0 to 15,
                // and the check value from characters 16 to 23.
                if (type == 0) {
                    if (key.length() != 24) {
                        mErrorCode = 107;
                        handler.post(onError);
                        return;
                    }
                    kekD1 = Misc.asc2hex(key, 0, 16, 0);
                    kekD2 = Misc.asc2hex(key, 0, 16, 0);
                    kvc = Misc.asc2hex(key, 16, 8, 0);
                } else if (type == 1) {
                    if (key.length() != 40) {
                        mErrorCode = 107;
                        handler.post(onError);
                        return;
                    }
                    kekD1 = Misc.asc2hex(key, 0, 16, 0);
                    kekD2 = Misc.asc2hex(key, 16, 16, 0);
                    kvc = Misc.asc2hex(key, 32, 8, 0);
                } else {
                    // Type 2 uses the type 1 layout and needs at least 40 chars.
                    if (key.length() < 40) {
                        mErrorCode = 107;
                        handler.post(onError);
                        return;
                    }
                    // Characters after the 40th are ignored.
                    kekD1 = Misc.asc2hex(key, 0, 16, 0);
                    kekD2 = Misc.asc2hex(key, 16, 16, 0);
                    kvc = Misc.asc2hex(key, 32, 8, 0);
                }
                Log.d(TAG, "updateMainKey type:" + type);
                LoadMainKeyResult result = Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK,
                        CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE, kekD1, kekD2, kvc);
                updateMasterKeyFlag = result.loadResult;
                handler.post(onUpdateMasterKey);
            }
        }).start();
    }

    /**
     * On a worker thread, requires macKey and pinKey to be non-null and of equal length, else
     * error 107. It assembles one string, loads it as a DOUBLEMAG work key at index 0, and posts
     * loadResult through onUpdateWorkingKey.
     */
    public synchronized void updateWorkingKey(final String macKey, final String desKey, final String pinKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    mErrorCode = 111;
                    handler.post(onError);
                    return;
                }
                if (lowBattery()) {
                    return;
                }
                CommEnum.KEYINDEX keyIndex = CommEnum.KEYINDEX.INDEX0;
                if (macKey == null || pinKey == null) {
                    mErrorCode = 107;
                    handler.post(onError);
                    return;
                }
                if (macKey.length() != pinKey.length()) {
                    mErrorCode = 107;
                    handler.post(onError);
                    return;
                }
                String key = "";
                // For 24-character keys, each copy of a key is widened to 40 characters by
                // prefixing its own first 16 characters. A 24-character pinKey P becomes
                // P[0..16]+P, and the MAC key appears twice, giving 120 characters in all. Other
                // lengths are joined as pin, mac, mac, so two 40-character keys also give 120.
                if (pinKey.length() == 24) {
                    key = pinKey.substring(0, pinKey.length() - 8) + pinKey + macKey.substring(0, macKey.length() - 8) +
                            macKey + macKey.substring(0, macKey.length() - 8) + macKey;
                } else {
                    key = pinKey + macKey + macKey;
                }
                byte[] keyArrays = Misc.asc2hex(key);
                LoadWorkKeyResult result = Controler.LoadWorkKey(keyIndex, CommEnum.WORKKEYTYPE.DOUBLEMAG, keyArrays, keyArrays.length);
                updateWorkKeyFalg = result.loadResult;
                handler.post(onUpdateWorkingKey);
            }
        }).start();
    }

}
