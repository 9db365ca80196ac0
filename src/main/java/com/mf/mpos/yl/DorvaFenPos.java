/*
 * Adapts the YLBasePos card-reader interface to the static Controler device API. Most outer
 * command methods pass their argument to an ApiExecutorService built around a DorvaFenPosLongTask,
 * whose blocking Controler calls produce a result that the outer IApiReturn callback casts and
 * reports to the caller's listener. getInstance must run before any command because it initialises
 * Controler in Bluetooth mode and creates the executor, the application context and the
 * main-thread handler. Device search runs apart from the executor: startSearchDevice starts
 * Bluetooth discovery, and BluetoothReceiver turns each found device into a YLDeviceBaseInfo
 * posted to the main thread while searchListener is non-null.
 */
package com.mf.mpos.yl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.elink.sdk.YLBasePos;
import com.elink.sdk.callback.AddAidListener;
import com.elink.sdk.callback.AddPubKeyListener;
import com.elink.sdk.callback.CalcMacListener;
import com.elink.sdk.callback.CancelCMDListener;
import com.elink.sdk.callback.ClearAidsListener;
import com.elink.sdk.callback.ClearPubKeysListener;
import com.elink.sdk.callback.DeviceSearchListener;
import com.elink.sdk.callback.DownloadCallback;
import com.elink.sdk.callback.EnterFirmwareUpdateModeListener;
import com.elink.sdk.callback.GetBatchSerialSnListener;
import com.elink.sdk.callback.GetDateTimeListener;
import com.elink.sdk.callback.GetDeviceElectricityListener;
import com.elink.sdk.callback.GetDeviceInfoListener;
import com.elink.sdk.callback.InputPinListener;
import com.elink.sdk.callback.LoadMainKeyListener;
import com.elink.sdk.callback.LoadWorkKeyListener;
import com.elink.sdk.callback.OpenDeviceListener;
import com.elink.sdk.callback.QueryMKeyListener;
import com.elink.sdk.callback.SetBatchSerialSnListener;
import com.elink.sdk.callback.StopPBOCListener;
import com.elink.sdk.callback.WaitingCardListener;
import com.elink.sdk.entity.YLBackCardData;
import com.elink.sdk.entity.YLBatchSerialSn;
import com.elink.sdk.entity.YLDeviceBaseInfo;
import com.elink.sdk.entity.YLDeviceInfo;
import com.elink.sdk.entity.YLEMVProgress;
import com.elink.sdk.entity.YLInputPin;
import com.elink.sdk.entity.YLKeyData;
import com.elink.sdk.entity.YLMasterKey;
import com.elink.sdk.entity.YLSwipCardInfo;
import com.elink.sdk.entity.YLTrackDataInfo;
import com.elink.sdk.enums.YLCardType;
import com.elink.sdk.enums.YLChannel;
import com.elink.sdk.enums.YLLogState;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.param.ReadCardParam;
import com.mf.mpos.pub.result.CalMacResult;
import com.mf.mpos.pub.result.GetDateTimeResult;
import com.mf.mpos.pub.result.InputPinResult;
import com.mf.mpos.pub.result.LoadMainKeyResult;
import com.mf.mpos.pub.result.LoadWorkKeyResult;
import com.mf.mpos.pub.result.ReadCardResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;
import com.mf.mpos.util.Misc;
import com.mf.mpos.yeepay.DeviceParamterHelper;
import com.mf.mpos.yj.ApiExecutorService;
import com.mf.mpos.yj.IApiReturn;
import com.mf.yeepay.mpos.support.DeviceParamter;

import java.util.ArrayList;
import java.util.Map;

public class DorvaFenPos implements YLBasePos{

    /**
     * Used by the Log calls here and read by the inner BluetoothReceiver through getTag.
     */
    private String TAG = "DorvaFenPos";//日志标识

    /**
     * Static, so one value is shared by every DorvaFenPos object; once it is non-null, getInstance
     * skips initialisation and returns the object already stored.
     */
    public static DorvaFenPos instance; //实例
    private Context context;     //上下文
    /**
     * Bound to the main looper in getInstance; it runs the search timeout and delivers discovered
     * devices, so listener callbacks from the search arrive on the main thread.
     */
    private Handler mainhandler; //运行主线程

    /**
     * Set by startSearchDevice and cleared by stopSearchDevice; the receiver reports found devices
     * only while this is non-null.
     */
    public DeviceSearchListener searchListener;

    /**
     * 以下是具体接口的实现,所有的命令都是用ApiExecutorService 执行.
     */

    private ApiExecutorService apr;

    /**
     * 抽象出来一个执行者,所有阻塞的操作都丢进这个执行者.
     */
    public class DorvaFenPosLongTask{
        /**
         * Reads device parameters; getBatchSerialAndSn takes the batch and flow numbers from the
         * map it returns.
         */
        public DeviceParamterHelper paramterHelper = new DeviceParamterHelper();
        /**
         * 添加应用标示符
         * @param aid
         * @param l
         */
        public void addAid(String aid, AddAidListener l) {

        }
        /**
         * 添加非对称公钥
         * @param pubkey
         * @param l
         */
        public void addPubKey(String pubkey, AddPubKeyListener l) {

        }
        /**
         * 计算MAC
         * @param d
         * @return
         */
        public  byte[] calculateMac(String d) {
            // The string's characters are encoded with the platform default charset; no hex
            // decoding happens, so "12" gives the two bytes 0x31 0x32.
            byte[] data = d.getBytes();

            // The MAC covers the whole byte array, because the length passed is data.length.
            CalMacResult res = Controler.CalMac(CommEnum.MACALG.ENCRYPTION_MAC_UPAY, data, data.length);
            if (res.commResult == CommEnum.COMMRET.NOERROR)
            {
                //计算成功
                return res.macvalue;
            } else
            {
                //计算失败
            }

            // A null result makes the outer calculateMac callback report onError instead of
            // onCalcMacSucc.
            return null;
        }
        /**
         * 清除所有应用标示符
         * @param l
         */
        public void clearAids(ClearAidsListener l) {

        }
        /**
         * 清除所有非对称公钥
         * @param l
         */
        public void clearPubKey(ClearPubKeysListener l) {

        }
        /**
         * 断开设备连接
         */
        public Boolean closeDevice() {

            // The disconnect result is not checked, and the method returns false in every case.
            Controler.disconnectPos();
            return false;
        }
        /**
         * 进入固件升级模式
         * @param uc
         */
        public void enterFirmwareUpdateMode(EnterFirmwareUpdateModeListener uc) {

        }
        /**
         * 获取批次和流水号
         * @return
         */
        public YLBatchSerialSn getBatchSerialAndSn() {
            YLBatchSerialSn sn = new YLBatchSerialSn();

            ArrayList<DeviceParamter> param =new ArrayList();

            // A key with no entry in the returned map gives null from get, so the batch or serial
            // number is then set to null.
            Map<DeviceParamter,String> rtn = paramterHelper.getParameters(param);

            sn.setBatchNo(rtn.get(DeviceParamter.DeviceParamBatchNo));
            sn.setSerialNo(rtn.get(DeviceParamter.DeviceParamFlowNo));
            // If this second device read fails, the whole result is null and the batch and serial
            // values read above are discarded.
            ReadPosInfoResult readPosInfoResult =  Controler.ReadPosInfo2();
            if (readPosInfoResult.commResult == CommEnum.COMMRET.NOERROR)
            {
                String customInfo = readPosInfoResult.customInfo;
                sn.setCustormerSN(customInfo);
                //获取成功
            }
            else
            {
                //获取失败
                return null;
            }

            return sn;
        }
        /**
         * 获取当前设备时间
         * @return
         */
        public String getDateTime() {
            // The datetime string is passed on in the format the device returns; a communication
            // error gives null.
            GetDateTimeResult getDateTimeResult = Controler.GetDatetime();
            if (getDateTimeResult.commResult == CommEnum.COMMRET.NOERROR)
            {
                return getDateTimeResult.datetime;
            } else
            {
                return null;
            }
        }
        /**
         * 查询设备信息
         * @return
         */
        public YLDeviceInfo getDeviceInfo() {
            // Device details are built only after a successful read, and any other outcome returns
            // null, which the outer getDeviceInfo reports as an error.
            ReadPosInfoResult readPosInfoResult =  Controler.ReadPosInfo2();
            if (readPosInfoResult.commResult == CommEnum.COMMRET.NOERROR)
            {
                //成功的话读取信息字段

                YLDeviceInfo info = new YLDeviceInfo();
                // The model and the device type are fixed strings, while version, hardware serial
                // and customer info come from the device read.
                info.setDeviceModel("MF60");
                info.setUserSoftVer(readPosInfoResult.posVer);
                info.setHardwareSN(readPosInfoResult.sn);
                info.setCustormerSN(readPosInfoResult.customInfo);
                info.setDeviceType("MF60");

                return info;
            }
            return null;
        }
        /**
         * 输入PIN
         * @param yldata
         * @return
         */
        public byte[] inputPin(YLInputPin yldata) {


            // The timeout is narrowed to a byte, so values above 127 wrap: a timeout of 200 is
            // sent as -56.
            InputPinResult pinResult = Controler.InputPin((byte) 0x06,(byte)yldata.getTimeout(), yldata.getPan());
            if (pinResult.commResult == CommEnum.COMMRET.NOERROR)
            {
                // Only a confirming key press returns the PIN block; any other key, like a
                // communication error, falls through to null.
                if(pinResult.keyType == CommEnum.POSKEYTYPE.OK) {
                    return pinResult.pinBlock;
                }
            }
            return null;
        }
        /**
         * 下载主密钥
         * @param kek
         * @return
         */
        public  Boolean loadMainKey(String kek ) {

            // kek is cut into consecutive slices at character offsets 0, 16 and 32 with lengths
            // 16, 16 and 8, so a 40-character string covers both key halves and the check value.
            byte[] data1 = Misc.asc2hex(kek, 0, 16,0);	// 数据1
            byte[] data2 = Misc.asc2hex(kek, 16, 16,0);	// 数据2
            byte[] kcv = Misc.asc2hex(kek, 32, 8,0);

            // Loads a double-length main key into index 0, encrypted under the KEK.
            LoadMainKeyResult result =Controler.LoadMainKey(CommEnum.MAINKEYENCRYPT.KEK, CommEnum.KEYINDEX.INDEX0, CommEnum.MAINKEYTYPE.DOUBLE, data1,data2, kcv);

            // Success needs both a clean exchange and a true loadResult; either failing gives
            // false, which the outer loadMainKey reports as onError(-1).
            if(result.commResult.equals(CommEnum.COMMRET.NOERROR) && result.loadResult)
            {
                return true;
            }
            return false;
        }
        /**
         * 查询主密钥
         * @return
         */
        public YLMasterKey querryMainKeyInfo() {

            return null;
        }
        /**
         * 设置流水号和批次号
         * @param yls
         * @return
         */
        public Boolean setBatchNoAndSerialNo(YLBatchSerialSn yls) {

            return false;
        }
        /**
         * 指示设备进入刷卡状态.
         * @param yldata
         * @return
         */
        public YLBackCardData waitingCard(YLSwipCardInfo yldata) {

            ReadCardParam cardParam = new ReadCardParam(); //读卡参数

            // A timeout of 0 leaves ReadCardParam's own default in place.
            if (yldata.getTimeout()!=0){
                cardParam.setCardTimeout((byte) yldata.getTimeout());
            }

            cardParam.setTransType(CommEnum.TRANSTYPE.FUNC_SALE);
            // Long.parseLong throws NumberFormatException if the amount string is null or not a
            // plain integer, so the read never starts.
            cardParam.setAmount(Long.parseLong(yldata.getMoneyNum()));

            cardParam.setPinInput((byte)0);


            //转换为读卡结果获取内容.
            ReadCardResult readCardResult = Controler.ReadCard(cardParam);
            // Both the exchange and the card read itself must succeed; otherwise null is returned
            // and the outer waitingCard reports an error.
            if(readCardResult.commResult == CommEnum.COMMRET.NOERROR &&
                    readCardResult.isSucc())
            {
                //读卡成功

                YLBackCardData ylBackCardData = new YLBackCardData();

                //转换卡类型
                switch(readCardResult.cardType)
                {
                    // Codes 1, 2 and 3 map to magnetic, ICC and RF; any other code leaves the card
                    // type unset.
                    case 1:
                        ylBackCardData.setYlCardType(YLCardType.MAGNETIC);
                        break;
                    case 2:
                        ylBackCardData.setYlCardType(YLCardType.ICC);
                        break;
                    case 3:
                        ylBackCardData.setYlCardType(YLCardType.RF);
                        break;
                }

                YLEMVProgress emv = new YLEMVProgress();
                emv.setPanSerialNO(readCardResult.pansn);
                emv.setCardExpired(readCardResult.expData);
                emv.setTlv(readCardResult.icData);
                // Track 2 is copied into both the EMV data and the track info.
                emv.setTrack2data(readCardResult.track2);
                emv.setYlPan(readCardResult.pan);
                ylBackCardData.setEmvProgressData(emv);

                YLTrackDataInfo ylinfo = new YLTrackDataInfo();
                ylinfo.setSecondTrack(readCardResult.track2);
                ylinfo.setThirdTrack(readCardResult.track3);
                ylBackCardData.setTrackDataInfo(ylinfo);


                return ylBackCardData;
            }else {
                //读卡失败
            }
            return null;
        }
        /**
         * 加载工作密钥
         * @param reskey
         * @return
         */
        public Boolean loadWorkKeyMacKey(YLKeyData reskey) {
            // The PIN, MAC and track keys are decoded and packed in that order into one buffer for
            // a single load call.
            byte[] data1 = Misc.asc2hex(reskey.getPinKeyData());
            byte[] data2 = Misc.asc2hex(reskey.getMacKeyData());
            byte[] data3 = Misc.asc2hex(reskey.getTrack2KeyData());

            // The buffer length is the sum of the three parts: decoded parts of 16, 16 and 16
            // bytes make 48 bytes, with the MAC key at offset 16 and the track key at 32.
            byte[] data = new byte[data1.length + data2.length + data3.length];
            System.arraycopy(data1, 0, data, 0, data1.length);
            System.arraycopy(data2, 0, data, data1.length, data2.length);
            System.arraycopy(data3, 0, data, data1.length + data2.length, data3.length);

            // All three keys are written to key index 0 in one call, with the combined length
            // given explicitly.
            LoadWorkKeyResult result = Controler.LoadWorkKey(CommEnum.KEYINDEX.INDEX0, CommEnum.WORKKEYTYPE.DOUBLEMAG, data,data.length);
            // Returns true only when both the exchange and the load succeed.
            if (result.commResult.equals(CommEnum.COMMRET.NOERROR) && result.loadResult ) {
                return  true;
            }
            return false;
        }
        /**
         * 连接设备
         * @param devinfo 设备信息
         * @return
         */
        public Boolean openDevice(YLDeviceBaseInfo devinfo) {

            // The identifier is the Bluetooth address that BluetoothReceiver stores for each
            // discovered device; only the bConnected flag of the connect result is returned.
            return Controler.connectPos(devinfo.getDeviceIndentifier()).bConnected;
        }
        /**
         * 停止交易流程
         * @param l
         */
        public void stopPBOC(StopPBOCListener l) {

        }
        /**
         * 更新固件
         * @param filePath
         * @param uc
         */
        public void updateFirmware(String filePath, DownloadCallback uc) {

        }


    }

    /**
     * 静态方法获取私有字段
     * @param obj
     * @return
     */
    public static String getTag(DorvaFenPos obj){
        // These static accessors let the inner BluetoothReceiver read private fields of the outer
        // object.
        return  obj.TAG;
    }
    public static Handler getMainHandler(DorvaFenPos obj){
        return  obj.mainhandler;
    }

    public void addAid(String aid, AddAidListener l) {
        apr.run(aid, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });

    }
    public void addPubKey(String publicKey, AddPubKeyListener l) {

        apr.run(publicKey, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });

    }
    //注册蓝牙广播接收器
    public void registerBluetoothReceiver(){
        try {
            // Builds one receiver for found-device and ACL-disconnect broadcasts; getInstance
            // calls this once, during first initialisation.
            BluetoothReceiver btReceiver = new BluetoothReceiver();
            IntentFilter discoveryFilter = new IntentFilter();
            discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
            discoveryFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

            // Relies on this.context, which getInstance sets before calling this method.
            context.getApplicationContext().registerReceiver(btReceiver, discoveryFilter);
        } catch (Exception e) {
            // An exception here is only printed, and later searches then report no devices.
            e.printStackTrace();
        }
    }

    public void calculateMac(String plainDataHex, CalcMacListener l) {

        // 计算MAC的功能
        apr.run(plainDataHex, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {


                // obj is the byte array from the task's calculateMac, which is null when the
                // device reports an error.
                byte[] data = (byte[]) obj;
                if (data != null) {
                    l.onCalcMacSucc(data);
                } else {
                    l.onError(1, "Failed to calculate MAC");
                }
            }
        });

    }
    public void cancelCMD(CancelCMDListener l) {

        // Cancels the current exchange, then resets the device; the listener is not called.
        Controler.CancelComm();
        Controler.ResetPos();
    }
    public void clearAids(ClearAidsListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });

    }
    public void clearPubKey(ClearPubKeysListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });

    }
    public void closeDevice() {

        Log.w(TAG,"closeDevice ");
        // The result of the close is discarded and no listener is notified.
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {
            }
        });

    }
    public void enterFirmwareUpdateMode(EnterFirmwareUpdateModeListener uc) {

    }
    public void getBatchSerialAndSn(GetBatchSerialSnListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });


    }
    public void getDateTime(GetDateTimeListener l) {
        Log.w(TAG,"getDateTime ");


        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                // obj is the string or null returned by the task's getDateTime.
                String retdata =(String) obj ;

                l.onGetDateTimeSucc(retdata);
            }
        });

    }
    public void getDeviceElectricity(GetDeviceElectricityListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });


    }
    public void getDeviceInfo(GetDeviceInfoListener l) {
        Log.w(TAG,"getDateTime ");
        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                // obj is the task's YLDeviceInfo; null means the device read failed.
                YLDeviceInfo info = (YLDeviceInfo) obj ;
                if(info!=null){
                    l.onGetDeviceInfoSucc(info);
                }else{
                    l.onError(1,"Reading information failed");
                }
            }
        });

    }
    public YLBasePos getInstance(Context context) {

        // Initialisation runs only on the first call; later calls return the stored instance and
        // ignore the context argument.
        if(instance == null) {
            // Controler is initialised in Bluetooth mode before the executor is created, so tasks
            // run against a ready Controler.
            Controler.Init(context, CommEnum.CONNECTMODE.BLUETOOTH);

            // Every command method of the outer class sends its work through this executor to the
            // matching DorvaFenPosLongTask method, and the result arrives in OnReturn.
            apr = new ApiExecutorService(new DorvaFenPosLongTask(),context);

            // The application context is stored, and it must be set before
            // registerBluetoothReceiver runs.
            this.context = context.getApplicationContext();
            instance = this;
            // The handler takes the main looper of the passed context, so delayed search work and
            // device posts run on the main thread.
            mainhandler = new Handler(context.getMainLooper());

            registerBluetoothReceiver();

        }
        return instance;
    }
    public String getLibVersion() {

        // Reports the Controler SDK version.
        return Controler.SDKVer();
    }
    public void inputPin(YLInputPin yldata, InputPinListener l) {

        apr.run(yldata, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {
                byte[] pinBlock = (byte[]) obj ;

                if(pinBlock!=null )
                    l.onInputPinSucc(pinBlock);
                else
                    l.onError(1,"PIN entry failed");
            }
        });

    }
    public boolean isConnectToDevice() {
        // Queries the connection state synchronously, without going through the executor.
        return  Controler.posConnected();
    }
    public void loadMainKey(String pinkey, LoadMainKeyListener l) {

        apr.run(pinkey, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                // Unboxing is safe here, because the task's loadMainKey returns true or false on
                // every path, never null.
                if((boolean)obj ){
                    //返回成功或是失败
                    l.onLoadMasterKeySucc();
                }else
                {
                    l.onError(-1,"loadMainKey error");

                }

            }
        });


    }
    public void loadWorkKeyMacKey(YLKeyData reskey, LoadWorkKeyListener l) {

        apr.run(reskey, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                // The task's loadWorkKeyMacKey returns true or false on every path, so this
                // unboxing is safe.
                if((boolean)obj ){
                    //返回成功或是失败
                    l.onLoadWorkKeySucc();
                }else
                {
                    l.onError(-1,"loadWorkKeyMacKey error");

                }

            }
        });
    }
    public void openDevice(YLDeviceBaseInfo devinfo, OpenDeviceListener l) {
        Log.w(TAG,"openDevice: "+devinfo.getDeviceIndentifier());

        apr.run(devinfo, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                // obj is the boxed bConnected flag from the task's openDevice.
                if((boolean)obj ){
                    //返回成功或是失败
                    l.openDeviceSucc();
                }else
                {
                    l.onError(-1,"Connection failed");

                }

            }
        });

    }
    public void querryMainKeyInfo(QueryMKeyListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });

    }
    public void setBatchNoAndSerialNo(YLBatchSerialSn yls, SetBatchSerialSnListener l) {

        apr.run(yls, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });


    }
    //开始搜索设备
    public void startSearchDevice(DeviceSearchListener l, long timeout) {

        Log.w(TAG,"startSearchDevice: "+Long.toString(timeout));

        // Stores the listener so that the receiver and the timeout below can reach it.
        searchListener = l ; //保存到一个回调次

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //打开手机蓝牙
        if(!bluetoothAdapter.isEnabled()){
            // Bluetooth is turned on when it is off, because discovery needs an enabled adapter.
            bluetoothAdapter.enable();
        }

        // Any current device connection is dropped before a new search starts.
        Controler.disconnectPos();

        // Cancelling first restarts discovery when a previous search is still running.
        bluetoothAdapter.cancelDiscovery();
        bluetoothAdapter.startDiscovery();

        // After timeout milliseconds the search is stopped and the listener saved at that moment
        // gets discoverComplete.
        mainhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 停止搜索会清空回调,先取出当前回调
                DeviceSearchListener listener = searchListener;
                stopSearchDevice();
                // This stays null when stopSearchDevice was already called, so an early stop
                // prevents discoverComplete.
                if(listener!=null)
                    listener.discoverComplete();
            }
        },timeout);

    }
    /**
     * 停止交易流程
     * @param l
     */
    public void stopPBOC(StopPBOCListener l) {

        apr.run(new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {

                instance = null;
            }
        });
    }
    public void stopSearchDevice() { //停止搜索设备
        Log.w(TAG,"stopSearchDevice: ");
        // Clearing the listener makes the receiver drop later found devices, as well as posts that
        // are already queued.
        searchListener=null;
        BluetoothAdapter bluetoothAdapter =
                BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.cancelDiscovery();
    }
    public void switchLog(YLLogState logState) {
         // Only OPEN_COM_TRADE_LOG turns logging on; every other state turns it off.
         Controler.openlog(logState== YLLogState.OPEN_COM_TRADE_LOG);
    }
    public void updateFirmware(String filePath, DownloadCallback uc) {

    }
    public void  waitingCard(YLSwipCardInfo cardInfo, WaitingCardListener l) {

        apr.run(cardInfo, new IApiReturn() {
            @Override
            public void OnReturn(Object obj) {


                // obj is the task's YLBackCardData; null covers a failed exchange, a failed read
                // and a card that was not read.
                YLBackCardData backCardData = (YLBackCardData) obj ;

                if(backCardData!=null)
                    l.onWaitingCardSucc(backCardData);
                else
                    l.onError(1,"Card reading failed");

            }
        });




    }
    /**
     * 蓝牙状态更改的接收方法
     */
    public class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // Only found-device broadcasts lead to callbacks; the ACL-disconnect action is
                // received but not acted on.
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        Log.v(getTag(DorvaFenPos.this), "Name : "
                                + device.getName()
                                + " Address: " + device.getAddress());

                        // Returns before building device info when the search has been stopped.
                        if(searchListener==null){ //停止了,不再回调
                            return ;
                        }

                        //构造设备信息
                        final YLDeviceBaseInfo devInfo = new YLDeviceBaseInfo();
                        devInfo.setDeviceChannel(YLChannel.BLUETOOTH);
                        devInfo.setDeviceName(device.getName());
                        devInfo.setDeviceIndentifier(device.getAddress());
                        // Posts the device to the main thread, so discoverOneDevice runs there
                        // instead of in the broadcast.
                        getMainHandler(DorvaFenPos.this).post(new Runnable() {

                            @Override
                            public void run() {

                                // Checked again because stopSearchDevice may clear the listener
                                // between the post and the run.
                                if(searchListener!=null)
                                    searchListener.discoverOneDevice(devInfo);
                            }
                        });

                    }
                }
                else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action))
                {


                }

            } catch (Exception e) {
            }
        }

    }

}
