package jalrarix.sdk4.libbasebinder;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import jalrarix.sdk4.base.IBaseService;

/**
 * 智能卡操作类, 此类定义了与智能卡交互数据的接口, 包括IC卡, PSAM卡, 磁卡, 非接触卡.<br>
 */
@SuppressWarnings("static-access")
public class BankCard extends BaseBinder
{
	/** BankCard 构造函数
	 * @param context 设备上下文
	 */
	public BankCard(Context context)
	{
		// getInstance is reached through super as a static member, which is why the class
		// suppresses static-access warnings. It is called before queryBinder is asked for the
		// binder below.
		super.getInstance(context);
		// service is assigned here, and every wrapper below dereferences it without a null check.
		// Each wrapper throws RemoteException when the service call fails.
		service = IBaseService.Stub.asInterface(super.queryBinder(-1));
	}

	// ISO14443A(MIFARE, PRO卡)
	// ISO14443B(INNOVATRON)
	// ISO15693(VICC)
	// Felica(RFID FeliCa)

	/** NFC卡类型检测 */
	public static final int CARD_MODE_NFC = 0x00000011;
	/** IC 卡类型 */
	public static final int CARD_MODE_ICC = 0x00000100;
	/** 射频卡类型(非接触卡类型) */
	public static final int CARD_MODE_PICC = 0x00000200;
	/** 磁卡类型 */
	public static final int CARD_MODE_MAG = 0x00000400;
	/** 第一PSAM卡(SAM1) */
	public static final int CARD_MODE_PSAM1 = 0x00004100;
	/** 第二PSAM卡(SAM2) */
	public static final int CARD_MODE_PSAM2 = 0x00008100;
	/** IC 卡类型使用APDU指令 */
	public static final int CARD_MODE_ICC_APDU = 0x00008100;
	/** 第一PSAM卡 使用APDU指令 */
	public static final int CARD_MODE_PSAM1_APDU = 0x00009100;
	/** 第二PSAM卡 使用APDU指令 */
	public static final int CARD_MODE_PSAM2_APDU = 0x0000A100;

	/** 接触类卡读卡器参数: IC卡 */
	public static final int CARD_NMODE_ICC = 0X00000001;
	/** 接触类卡读卡器参数: 非接触卡(射频卡) */
	public static final int CARD_NMODE_PICC = 0X00000002;
	/** 接触类卡读卡器参数: 磁卡 */
	public static final int CARD_NMODE_MAG = 0X00000004;

	/** 刷卡结果: 成功 */
	public static final byte CARD_READ_BANKCARD = (byte)0x00;

	/** 刷卡结果: 操作失败(部分失败), 读卡区空闲;(OEM内部处理,应用不需要处理) */
	public static final byte CARD_READ_FAIL = (byte)0x01; // 读卡区一直在(线程)空闲中;

	/** 读卡区打开 */
	public static final byte CARD_READ_OPEN = (byte)0x01;

	/** 刷卡结果: 读卡区  结束, 取消输出读卡区; (OEM内部处理,应用不需要处理) */
	public static final byte CARD_READ_CLOSE = (byte)0x02; // 读卡区一直在(线程)空闲中;

	/** 刷卡结果: 操作超时 */
	public static final byte CARD_READ_TIMEOUT = (byte)0x03;
	
	/** 刷卡结果: 取消操作(按键功能/按键接口) */
	public static final byte CARD_READ_CANCELED = (byte)0x04;// 放弃操作标识;
	
	/**IC卡插入  也有其他用途(后续OEM确认)**/
	public static final byte CARD_READ_ICDETACT = (byte)0x05;
	public static final byte CARD_READ_PICCDETACT = (byte)0x07;

	/**PSAM1卡插入   也有其他用途(后续OEM确认)**/
	public static final byte CARD_READ_PSAM1DETACT = (byte)0x45;
	
	/**PSAM2卡插入**/
	public static final byte CARD_READ_PSAM2DETACT = (byte)0x85;
	
	/**手动刷卡 (后续OEM确认)**/
	public static final byte CARD_READ_MANUAL = (byte)0x06;
	
	/**
	 * 刷卡结果: 磁卡加密失败
	 * <p>
	 * 保留
	 */
	public static final byte CARD_READ_MAGENCFAIL = (byte)0x02;
	/**
	 * 刷卡结果: 磁卡解密成功<br>
	 * 保留
	 */
	public static final byte CARD_READ_MAGENC = CARD_READ_BANKCARD;
	/**
	 * 普通 加密数据
	 */
	public static final byte CARD_TYPE_NORMAL = (byte)0x00;
	/**
	 * 测试加密数据
	 */
	public static final byte CARD_TYPE_TEST = (byte)0x01;
	
	/**
	 * 工业级 加密数据
	 */
	public static final byte CARD_TYPE_INDUSTRY = (byte)0x01;
	
	/**
	 * These two values are plain ints, unlike the byte result codes above.
	 */
	public static final int CARD_DETECT_NOTEXIST = 0;// 不存在
	public static final int CARD_DETECT_EXIST = 1;// 存在

	/**
	 * 
	 * 说明： 该方法用来获取相应卡（ICC,PICC,SAM1,SAM2,NFC）是否在指定卡槽
	 * 
	 * @param cardMode 对应卡,如果是PSAM卡,使用APDU指令
	 * @return 服务返回值
	 */
	public int getCardTypeValidity(int cardMode) throws RemoteException
	{
		return service.getCardTypeValidity(cardMode);
	}

	/***
	 * 说明：该方法用来设置是否各种卡槽在指定卡，0：不支持该卡类型讯检测；1，支持。
	 * 
	 * @param type 对应卡,如果是PSAM卡,使用APDU指令
	 * @param value 0：不支持 1，支持 2.只支持MIFARE ONE 卡
	 * @return 无返回值
	 */
	public void setCardTypeValidity(int type, int value) throws RemoteException
	{
		service.setCardTypeValidity(type, value);
	}

	/**
	 * 说明：关闭超时功能
	 * <p>
	 * 该方法用来设置是否关闭读卡器检测卡超时功能。0：电源管理I读卡时每次超时退出后会关闭读卡器电源。<br>
	 * 
	 * @param mode 对应卡
	 * @param connected 2：用于读卡区正在使用读卡器时，禁止黑屏（正在检测卡）。 1：读卡器始终保持电源开。<br>
	 *            0：电源管理I读卡时每次超时退出后会关闭读卡器电源。
	 * @return 服务返回值 <br>
	 * @ call enableAutoCheckCard(Global.CARD_MODE_ICC,2)
	 */
	public int enableAutoCheckCard(int mode, int connected) throws RemoteException
	{
		return service.enableAutoCheckCard(mode, connected);
	}

	/**
	 * 
	 * 说明： 该方法用来读取相应接触类卡(IC SAM)卡号
	 * <p>
	 * <br>
	 * 
	 * @param cardNo [0-n]为实际的卡号
	 * @param cardExtra[]参数错误1,卡复位响应块数据传输错误2,卡复位响应块判别错误3,命令响应块分组错误4,命令响应块校验错误5,命令响应块状态错误6,命令响应块数据传输错误
	 *            7,数据域校验错误
	 * @return 服务返回值
	 */
	public int getCardSNFunction(byte[] cardNo, int[] cardExtra) throws RemoteException
	{
		return service.getCardSNFunction(cardNo, cardExtra);
	}

	/**
	 * 返回值Extra #0 如果是响应传输错误 TPDU 错误返回，其它为卡片返回的 SW1,SW2,长度固定2 个字节
	 * <p>
	 * *****************************<br>
	 * CL/ContactLess<br>
	 * *****************************<br>
	 * 
	 * @return 0,1,7,8,9,10,11
	 */
	public int L1_Contactless_wupa() throws RemoteException
	{
		return service.L1_Contactless_wupa();
	}

	/**
	 * 
	 * 说明：一直等待中，返回卡类型 电路板用于非接触卡上电，检测卡在指定卡槽检测到^M _fun返回检测到卡时 需要操作卡的回调函数^M sArray
	 * 返回0:TYPE_A,1:TYPE_B,2:TYPE_NFC;9：表同外卡不识别；^M sLen为长度，方式。
	 * 
	 * @return 0,7,9
	 */
	public int piccDetect() throws RemoteException
	{
		return service.piccDetect();
	}

	/**
	 * 
	 * 说明：检测卡在指定卡槽检测到
	 * <p>
	 * 
	 * @return 0,6,7,11
	 */
	public int iccDetect() throws RemoteException
	{
		return service.iccDetect();
	}

	/**
	 * 说明：卡类型检测, 参数mode只能设置一个类型，不能同时设置。
	 * <p>
	 * 用于轮询式检测卡类型, 如果检测到卡存在,程序返回卡号(id)，第[2]个字节表示卡类型：<br>
	 * Global.CARD_MODE_NFC : ISO14443A(MIFARE, PRO卡) ISO14443B(INNOVATRON) ISO15693(VICC) Felica(RFID
	 * FeliCa)<br>
	 * Global.CARD_MODE_ICC : IC 卡 <br>
	 * Global.CARD_MODE_PICC : 射频卡类型(非接触卡类型) <br>
	 * Global.CARD_MODE_MAG : 磁卡<br>
	 * Global.CARD_MODE_PSAM1 : 第一PSAM卡(SAM1)<br>
	 * Global.CARD_MODE_PSAM2 : 第二PSAM卡(SAM2)<br>
	 * Global.CARD_MODE_ICC_APDU: IC 卡类型<br>
	 * Global.CARD_MODE_PSAM1_APDU : 第一PSAM卡 使用APDU指令(SAM1)<br>
	 * Global.CARD_MODE_PSAM2_APDU : 第二PSAM卡 使用APDU指令(SAM2)<br>
	 * 
	 * @param mode 对应卡,如果是PSAM卡,使用APDU指令
	 * @param timeout 扫描时间 秒
	 * @param dispCtrl 显示控制 参考对应IRemote.data
	 * @param data 返回值的长度+值, 长度为 data[0-1]值
	 * @param scanText 返回数据长度
	 * @param tipStr 扫码提示信息
	 * @return 服务返回值
	 */
	public int cardReaderDetact(int mode, int timeout, int dispCtrl, byte[] data, int[] scanText, String tipStr  ) throws RemoteException
	{
		// data, scanText and tipStr go to the service unchanged. Any output lands in the caller's
		// arrays, so callers must allocate them.
		return service.cardReaderDetact(mode, timeout, dispCtrl,data ,scanText,tipStr);
	}

	/**
	 * 
	 * 说明：读一个卡
	 * <p>
	 * 用于检测卡，在该次调用过程中始终返回新卡号(id)，该方法则提供了一种刷卡即变的处理途径<br>
	 * 调用方式： readCard(Global.CARD_MODE_ICC | Global.CARD_MODE_MAG | Global.CARD_MODE_PICC, 缺省超时时间,缺省显示控制)<br>
	 * 
	 * @param mode 表示OR起来( | )一个或多个读类判别的值,操作管理卡是使用 Global.CARD_MODE_PSAM1 |
	 *            Global.CARD_MODE_PSAM1_APDU
	 * @param timeout 超时单位秒 最长65535秒。 设置0xFFFF为默认状态(一直等待)
	 * @param dispCtrl j,0没有压条显示界面,其定义检测过程中用户取消、退出动作等; j,1压条显示,返回左上角有返回图标,点击返回后返回取消
	 * @param data 当操作管理卡时返回值是0-3个字节记录分割字符组装 有效位。
	 * @param length 数组表示 data[0-1]长度 data[2]表示卡类型 特殊： data[2] == 5 ; // 使用用手输入卡号
	 * @param tips 扫码提示信息
	 * @return 值:故障或取消0为正常,7为钱包中无卡界面管理卡错误,9不支持非接卡读取, 13刷卡过快请重新刷卡, 20保持长亮, 其它为检测到卡。
	 */
	public int readCard(byte mode, int timeout, int dispCtrl, byte[] data, int[] length, String tips) throws RemoteException
	{
		return service.readCard(mode,timeout,dispCtrl,data,length,tips);
	}
	
	/**
	 * Same parameters as readCard, forwarded to the service's readCardms instead.
	 */
	public int readCardms(byte mode, int timeout, int dispCtrl, byte[] data, int[] length, String tips) throws RemoteException{
		return service.readCardms(mode,timeout,dispCtrl,data,length,tips);
	}

	public int readCardIndex(byte mode, int timeout, int dispCtrl, byte[] data, int[] length, int index1, int index2, int index3) throws RemoteException
	{
		// The same output arrays as readCard, plus three index values passed through as given.
		return service.readCardIndex(mode, timeout, dispCtrl, data, length, index1, index2, index3);
	}

	/**
	 * 
	 * 说明：读卡器打开和关闭；最后需要关闭调用writeCard
	 * <p>
	 * 
	 * @param cardInMode Global.CARD_MODE_PSAM1 |Global.CARD_MODE_PSAM1_APDU
	 * @param mode 关闭打开模式 0关1开2关闭操作管理卡电源
	 * @return 服务返回值
	 */
	public int openCloseCardReader(int cardInMode, int mode) throws RemoteException
	{
		return service.openCloseCardReader(cardInMode, mode);
	}

	/**
	 * 
	 * 说明： 复位智能卡的操作
	 * <p>
	 * <br>
	 * 
	 * @param ats1 ats数据包, 返回ats数据
	 * @param ats 返回数据长度
	 * @return 溢出错误1，CRC错误2，数据和检验错误4，TPDU 传输错误7，卡机械故障9;
	 * 
	 */
	public int CardActivation(byte[] ats1, int[] ats) throws RemoteException
	{
		// The service's first two arguments are always 0 here, so callers of this wrapper cannot
		// choose them.
		return service.CardActivation(0, 0, ats1, ats);
	}

	/**
	 * 说明：读取 接触类卡读卡器信息
	 * <p>
	 * 
	 * @param len len的第0及1字节为 数据长度
	 * @param info
	 * @return 服务返回值
	 */
	public int readContactlessInfo(byte[] info, int[] len) throws RemoteException
	{
		return service.readContactlessInfo(info, len);
	}

	/**
	 * 说明：CPU卡的APDU数据交换
	 * <p>
	 * 
	 * @param cardInMode Global.CARD_MODE_ICC | Global.CARD_MODE_PSAM1 | Global.CARD_MODE_PSAM2
	 *            |Global.CARD_MODE_ICC_APDU | Global.CARD_MODE_PSAM1_APDU |
	 *            Global.CARD_MODE_PSAM2_APDU
	 * @param in sApdu交互数据块，不包括 postCmd
	 * @param inLen 数据长度
	 * @param out 数据区。
	 * @param outLen sApdu交互数据块，不包括
	 * @return -100 : 参数非法
	 *          0,1,5,6,7,9,10,11,15
	 */
	public int sendAPDU(int cardInMode, byte[] in, int inLen, byte[] out, int[] outLen) throws RemoteException
	{
		// inLen is passed separately from in, so it can cover fewer bytes than the array holds.
		return service.sendAPDU(cardInMode, in,inLen,out,outLen);
	}

	/**
	 * 说明：该方法用来关闭指定接触式智能卡和PSAM卡的电源
	 * <p>
	 * 
	 * @param slot Global.CARD_MODE_ICC | Global.CARD_MODE_PSAM1 | Global.CARD_MODE_PSAM2
	 * @param mode 0:关闭电源 1：把驱动时钟置为低电平，保持CPU当前状态，不影响数据的临时保存， 2：关闭CARDIN（通知上位机关闭触发之心）
	 * @param num
	 * @param atr
	 * @param atrLen
	 * @return 0成功,1没有卡,2通讯错误
	 */
	public int icsLotPower(int slot, int mode, int num, byte[] atr, int[] atrLen) throws RemoteException
	{
		return service.icsLotPower(slot,mode,num,atr,atrLen);
	}

	/**
	 * 取消游标
	 * 
	 * @return 0 成功
	 */
	
	public int breakOffCommand() throws RemoteException
	{
		return service.breakOffCommand();
	}

	/**
	 * DESFIRE应用层的操作完了之后需要执行的是业务交易成功或失败的调用； DESFire_Comfirm_Cancel(mode,out,outlen)
	 * 说明：
	 * <p>
	 * 
	 * @param mode :0业务取消 15业务成功
	 * @param out
	 * @param olen
	 * @return 0成功
	 */
	public int DesFire_Comfirm_Cancel(int mode, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_Comfirm_Cancel(mode, out, olen);
	}

	/**
	 * 说明：DESFire密钥认证
	 * <p>
	 * 
	 * @param keyType 密钥类型 ^M 0x00: 1K Type DES ^M 0x08: 1K Type 3DES ^M 0x10: 1K Type 3K3DES ^M 0x40: AES
	 *            ^M 默认为 0x08
	 * @param keyNo 密钥编号 默认为 0x00
	 * @param mode odd mode解决多线程问题
	 * @param out
	 * @return 0 成功
	 */
	public int DesFire_Auth(int keyType, int keyNo, int mode, byte[] out) throws RemoteException
	{
		return service.DesFire_Auth(keyType,keyNo,mode,out);
	}

	/**
	 * 说明：创建应用
	 * <p>
	 * 
	 * @param mode odd mode解决多线程问题
	 * @param appid 4个字节
	 * @param keys
	 * @param appno
	 * @param out
	 * @param olen
	 * @return 0 成功
	 */
	public int DesFire_CreatApp(int mode, int appid, int keys, byte[] appno, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_CreatApp(mode, appid, keys, appno, out, olen);
	}

	/**
	 * 说明：回写值文件 在一个应用下面必须创建一个值文件
	 * <p>
	 * 
	 * @param fileid
	 * @param oddeven odd mode解决多线程问题
	 * @param mode 0普通 1加密 3mac
	 * @param key r:读键 w写键 每一键为1个字节 顺序为 MW r:读键 w写键 a修改 c管理
	 * @param lD
	 * @param hD
	 * @param r
	 * @param action
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 * @ call DESFire_CreatValueFile(0x01, 0x00, 0x00,
	 *       [0x11,0x22],[0x33,0x44],[0x45,0x44],
	 *       [0x47,0x48,0x49,0x50],[0x10,0x20,0x30,0x40],[0x33,0x44,0x55], 01,
	 *       out, olen)
	 */
	public int DesFire_CreatValueFile(int fileid, int oddeven, int mode,// 0普通1加密3mac
	    byte[] key, byte[] lD, byte[] hD, byte[] r, int action, byte[] out, int[] olen) throws RemoteException
	{
		// key, lD, hD and r are all byte[]. Swapping any two still compiles, so keep this order in
		// step with the service signature.
		return service.DesFire_CreatValueFile(fileid,oddeven,mode,key,lD,hD,r,action,out,olen);
	}

	/**
	 * 说明：创建标准文件 在一个应用下面必须至少创建一个标准文件
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param oddeven odd mode解决多线程问题
	 * @param mode 0普通 1加密 3mac
	 * @param key 4个字节 r:读键 w写键 每一键为1个字节 顺序为 MW r:读键 w写键 a修改 c管理
	 * @param filesize 3个字节 文件大小
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_CreatFile(int fileid, int oddeven, int mode, // 0普通1加密3mac
	    byte[] key, byte[] filesize, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_CreatFile(fileid,oddeven,mode,key,filesize,out,olen);
	}

	/**
	 * 说明：创建循环文件 在一个应用下面必须创建一个循环文件
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param oddeven 操作模式 0第一次写 256个字节内容一次全部写入 1循环写模式
	 * @param mode 0普通 1加密 3mab
	 * @param key 4个字节 r:读键 w写键 每一键为1个字节 顺序为 MW r:读键 w写键 a修改 c管理
	 * @param rSize
	 * @param rNo
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_CreatLine_CycleFile(int fileid, int oddeven, int mode, // 0普通1加密3mac
	    byte[] key, byte[] rSize, byte[] rNo, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_CreatLine_CycleFile(fileid,oddeven,mode,key,rSize,rNo,out,olen);
	}

	/**
	 * 说明：改变钱包现在的值
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param oddeven odd mode解决多线程问题 2为回写
	 * @param changevalue 4个字节
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 * 
	 *         oddeven ： 回写 ；out[0-5] 存入卡内返回数据
	 */
	public int DesFire_ValueFileOpr(int fileid, int oddeven, byte[] changevalue, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_ValueFileOpr(fileid,oddeven,changevalue,out,olen);
	}

	/**
	 * 说明：写入数据文件
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param oddeven 0普通 1加密 3mac
	 * @param mode odd mode解决多线程问题
	 * @param offset 偏移
	 * @param writedata 块内容
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_WriteFile(int fileid, int oddeven, int mode, // 0普通1加密3mac
	    int offset, byte[] writedata, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_WriteFile(fileid,oddeven,mode,offset,writedata,out,olen);
	}

	/**
	 * 说明：删除卡文件 在一个应用下面必须创建至少一个文件
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param mode odd mode解决多线程问题
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_DelFile(int fileid, byte[] mode, byte[] out, int[] olen) throws RemoteException
	{
		// Unlike the other DesFire calls, mode here is a byte[], not an int.
		return service.DesFire_DelFile(fileid,mode,out,olen);
	}

	/**
	 * 说明：获取DESFire卡信息
	 */
	public int DesFire_GetCardInfo(int mode, int infoType, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_GetCardInfo(mode, infoType, out, olen);
	}

	/**
	 * 说明：读取文件内容
	 * <p>
	 * 
	 * @param fileid 1个字节
	 * @param bytenum 3个字节 块大小 本次读取块的长度；长度小于 256 固定为 3 个字节。
	 * @param mode 0普通 1加密 3mac
	 * @param package_number 4个字节 偏移 单位为 0x40 个字节 为 0，SFire 支持最大 32 个包， 最大文件长度 2K
	 * @param out 有用数据
	 * @param olen 小于256；
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_ReadFile(int fileid, int bytenum, int mode,// 0普通1加密3mac
	    int package_number, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_ReadFile(fileid,bytenum,mode,package_number,out,olen);
	}

	/**
	 * 说明：通过应用 ID 选择一个应用，之后对应用的操作都是针对本次所选择的应用， 直到再选择另外的应用
	 * <p>
	 * 
	 * @param mode odd mode解决多线程问题
	 * @param appno 3个字节
	 * @param out
	 * @param olen
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int DesFire_SelApp(int mode, byte[] appno, byte[] out, int[] olen) throws RemoteException
	{
		return service.DesFire_SelApp(mode,appno,out,olen);
	}

	/**
	 * 说明：向DESFire卡发送ISO7816指令
	 * <p>
	 * 
	 * @param sendApdu 发送的APDU
	 * @param rece_Apdu 接收的APDU
	 * @param receLen 接收数据长度
	 */
	public int DesFire_ISO7816(byte[] sendApdu, byte[] rece_Apdu, int[] receLen) throws RemoteException
	{
		return service.DesFire_ISO7816(sendApdu, rece_Apdu, receLen);
	}
	
	/**
	 * 说明：密钥的修改模块
	 * <p>
	 * 
	 * @param pwType odd mode解决多线程问题
	 * @param Pw
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 */
	public int Logic_ModifyPW(int pwType, byte[] Pw) throws RemoteException
	{
		return service.Logic_ModifyPW(pwType, Pw);
	}

	/**
	 * 说明：通过逻辑卡的cpu卡的应用信息
	 * <p>
	 * 
	 * @param out 0,①0x01代表 密码类型 ②0x02代表密码保护同时 ps_info[3]是表示同时执行的以上操作
	 * 
	 *            ①,0x05代表密码类型 ②,0x02代表密码保护同时 ps_info[3]是表示修改密码同时的密码
	 * 
	 *            ②,0x25代表密码类型 ①,0x02代表密码保护同时 ps_info[3]是表示密码保护级别
	 * 
	 *            ②,0x45代表密码类型 ①,0x02代表密码保护同时 ps_info[3]是表示密码验证级别
	 * 
	 *            ⑤,0x85代表密码类型 ①,0x02代表密码保护同时 ps_info[3]是表示密码修改级别
	 * @return 0: 成功 1: 参数非法 2: 在创建应用阶段文件名已经存在 3: 应用对象未选择 4: 应用对象已经被选中 5: DES密钥都是全F;不能进行验证
	 *         6: 认证没有通过 7: 文件号没有找到 8: 读加密文件时返回的数据格式不正确 9: add user currency not enough 10:
	 *         加密通讯模式时返回的数据格式不正确 11: 脱机存储不支持 12: 文件ID已经存在(DESFire_CreatFile) 文件已经被创建 13:
	 *         文件的大小不足 14: 需要重新读取卡(用于建脱机) 15: 认证需要保持原有选择的常理文件号，请先验证 16:
	 *         认证错误，需要原来的key才能进行验证 17，调用DESFire_ReadFile读到的ATC大于最大的ATC,不能做加减
	 * 
	 * @exception RemoteException
	 */
	public int Logic_ReadPWDegree(byte[] out) throws RemoteException
	{
		return service.Logic_ReadPWDegree(out);
	}

	/**
	 * 说明：读取逻辑卡数据
	 * <p>
	 * 
	 * @param offset 逻辑卡地址偏移量
	 * @param length 读取的长度
	 * @param out
	 * @param outLen
	 * @return 0 不直接用应用数据错误 命令帧错误 答复帧错误 7816-4 应用层错误 3 长度错误 7，通讯错误
	 */
	public int ReadLogicCardData(int offset, int length, byte[] out, int[] outLen) throws RemoteException
	{
		return service.ReadLogicCardData(offset,length,out,outLen);
	}

	/**
	 * 说明：写操作管理卡的钱包
	 * <p>
	 * 
	 * @param in 写入内容
	 * @param offset 逻辑卡地址偏移量
	 * @param length 写入的长度
	 * @param PW 密码
	 * @return 0, 成功 1, 6, 10, 入参错误 2, 普通卡和运营卡不能进行密钥查询 3, 管理卡错误 8, 通讯处理错误
	 */
	public int WriteLogicCardData(byte[] in, int offset, int length, byte[] PW) throws RemoteException
	{
		// The last two arguments are fresh byte[10] and int[1] buffers. Whatever the service puts
		// there is dropped, and only the int status reaches the caller.
		return service.WriteLogicCardData(in,offset,length,PW,new byte[10],new int[1]);
	}

	/**
	 * 
	 * 说明：该方法用来终止之前或正在执行的刷卡指令
	 * <p>
	 * <br>
	 * 
	 * @return 服务返回值
	 */
	public int emvGuiHalt() throws RemoteException
	{
		return service.emvGuiHalt();
	}

	/**
	 * 操作管理卡时密码验证
	 */
	public int VerifyLogicCardPwd(byte[] pw) throws RemoteException
	{
		// As in WriteLogicCardData, the byte[10] and int[1] outputs are discarded and only the
		// status is returned.
		return service.VerifyLogicCardPwd(pw, new byte[10], new int[1]);
	}

	public int Felica_Open(int mode, int timeout, int option, int[] status, byte[] out, int[] outLen) throws RemoteException
    {
		 return service.Felica_Open(mode, timeout, option, status, out, outLen);
    }

	public int Felica_Transmit(byte[] in, int inLen, byte[] out, int[] outLen) throws RemoteException
    {
		 return service.Felica_Transmit(in, inLen, out, outLen);
    }

	public int CLGetVersion(byte[] version, int[] versionLen, byte[] info, int[] infoLen) throws RemoteException
    {
	    return service.CLGetVersion(version, versionLen, info, infoLen);
    }

	public int ScrdGetVersion(byte[] version, int[] versionLen, byte[] info, int[] infoLen) throws RemoteException
    {
		 return service.ScrdGetVersion(version, versionLen, info, infoLen);
    }

	public int MifareULCAuthenticate(byte[] key, int flag) throws RemoteException
    {
		 return service.MifareULCAuthenticate(key, flag);
    }

	public int isMitec() throws RemoteException
	{
		return service.isMitec();
	}

	public int NFCTagReadBlock(int block, byte[] out, int[] outLen) throws RemoteException
	{
		return service.NFCTagReadBlock(block, out, outLen);
	}

	public int NFCTagWriteBlock(int block, byte[] data) throws RemoteException
	{
		return service.NFCTagWriteBlock(block, data);
	}

	/**
	 * 解析磁条数据: recBuf[1..3]为三个磁道的长度, 其后依次为各磁道数据
	 */
	public int parseMagnetic(byte[] recBuf, int DataLength, byte[] track1, int[] track1Len, byte[] track2,int[] track2Len, byte[] track3, int[] track3Len) {
		Log.v("BankCard", "-----parseMagnetic-----");
		// With 2 bytes or fewer nothing is written to any output, and -1 is returned.
		if ( DataLength > 2)
		{
			// recBuf[0] is skipped. recBuf[1..3] are the three track lengths, taken as signed
			// bytes. Each track array must be at least its length long, and recBuf must hold 4
			// plus the sum of the lengths, or ArrayIndexOutOfBoundsException is thrown.
			track1Len[0] = recBuf[1];
			track2Len[0] = recBuf[2];
			track3Len[0] = recBuf[3];
			// A zero length copies nothing for that track. Its length output is still set to 0.
			if ( track1Len[0]  > 0 )
			{
				for(int i=0; i< track1Len[0]; i++)
				{
					track1[i] = recBuf[4+i];
				}
			} 
			// Tracks are packed back to back. With lengths 5, 3 and 2, track1 is recBuf[4..8],
			// track2 is recBuf[9..11] and track3 is recBuf[12..13].
			int len = 4 + track1Len[0] ;
			if ( track2Len[0]  > 0 )
			{
				for(int i=0; i< track2Len[0]; i++)
				{
					track2[i] = recBuf[ len + i];
				}
			} 
			len =  len + track2Len[0] ;
			if ( track3Len[0]  > 0 )
			{
				for(int i=0; i< track3Len[0]; i++)
				{
					track3[i] = recBuf[ len + i];
				}
			} 
			
			// 0 is returned even when all three lengths are zero.
			return 0;
		}
		
		return -1;
	}
	
	/***
	 * M0操作管理卡秘钥验证
	 * 
	 * @param key 卡内密码
	 * @param mode 模式1，修改用户密码 模式2，修改运维密码
	 * @param uid 4字节　用于验证uid
	 * @param out 应答［1］个
	 * @return 0,1,2正确，
	 * 
	 *         返回值out两个字节结构 out[0]:0979 错误亮红灯 out[0]:0980 错误—背光闪烁一次
	 *         out[0]:0981 （正确）绿灯常亮 out[0]:0982 运营商正确和用户密码接触锁标识 out[1] 错误次数
	 *         out[0] - 2072
	 * @exception RemoteException
	 */
	public int M0CardKeyAuth(byte[] key,  int mode, byte[] uid, int[] out) throws RemoteException 
	{
		return service.M0CardKeyAuth(key,mode,uid,out);  	}

	/**
	 * M0 获取卡信息	    
	 */
	public int M0GetSignData(int flag, byte[] out, int[] outLen) throws RemoteException {
		return service.M0GetSignData(flag,out,outLen);
	}

	/**
	 * 
	 * 说明：M1卡秘钥验证
	 * 
	 * @param dbuid 4字节, 用于验证uid
	 * @return 正确
	 */
	public int m1CardKeyAuth(int ik_chg, int ik_mode, int ik_lenb, byte[] db_psd, int ik_block, byte[] dbuid) throws RemoteException{
		// The 255-byte reply buffer and its length are made per call and then discarded. The
		// caller sees only the status code.
		byte[] dbrece = new byte[255];
	    int[] ouLen = new int[1];
		return service.m1CardKeyAuth(ik_chg,ik_mode,ik_lenb,db_psd,ik_block,dbuid,dbrece, ouLen);
	}

	//返回dboutLen ＭＡＣ+块数据
	/**
	 * M1卡块内容读取
	 * @param ik_block
	 * @param dboutBlock
	 * @param dboutLen 返回块数据+钱包的MAC 00+0-4
	 * return 0  0979;  1 0981 ;   不能读的块只有0-8的扇区 出错会返回 第0X00扇区 ；正确时在高字节返回第几个扇区。
	 * @exception RemoteException
	 */
	public int m1CardReadBlockData(int ik_block,byte[] dboutBlock, int[] dboutLen) throws RemoteException {
	  return service.m1CardReadBlockData(ik_block,dboutBlock, dboutLen);
	}

	public int m1CardKeyAuthAndReadBlockData(int ik_chg, int ik_mode, int ik_lenb, byte[] db_psd, int ik_block, byte[] dbuid, int block, int num, int reserve,int[] resReserve,
		byte[] outBlock, int[] outLen, byte[] outblock1, int[] outLen1, byte[] outResReserve) throws RemoteException {
		// All fifteen arguments are forwarded in order. Many neighbours share types, so a swapped
		// pair would compile without warning.
		return service.m1CardKeyAuthAndReadBlockData(ik_chg,ik_mode,ik_lenb,db_psd,ik_block,dbuid,block,num,reserve,resReserve,outBlock,outLen,outblock1,outLen1,outResReserve);
	}

	/**
	 * M1卡块内容写
	 */
	public int m1CardWriteBlockData(int ik_chg, int ik_mode, byte[] InBlockData) throws RemoteException {
		   // As in m1CardKeyAuth, the service's reply buffer and length are local and dropped.
		   byte[] dbrece = new byte[255];
		    int[] ouLen = new int[1];
		return service.m1CardWriteBlockData(ik_chg,ik_mode,InBlockData,dbrece,ouLen);
	}


	public int m1CardValueOperation(int ik_chg, int ik_mode, int ik_lenb, int ik_block) throws RemoteException {
		// The reply buffer and length are local and discarded, leaving only the status code.
		byte[] dbrece = new byte[255];
	    int[] ouLen = new int[1];
		return service.m1CardValueOperation(ik_chg,ik_mode,ik_lenb,ik_block,dbrece,ouLen);
	}

	/**
	 * nAttribute 1：8字节编辑 -0  2：4字节编辑 -0
	 */
	public int m1CardWriteAndReadBlockData(int ik_chg, int ik_mode,	byte[] InBlockData, byte[] outBlock, int[] outLen) throws RemoteException{
		return service.m1CardWriteAndReadBlockData(ik_chg,ik_mode,InBlockData,outBlock,outLen);
	}

	public int m1CardValueOperationAndReadBlockData(int ik_chg, int ik_mode, int ik_lenb, int ik_block, byte[] outBlock, int[] outLen) throws RemoteException {
		return service.m1CardValueOperationAndReadBlockData(ik_chg,ik_mode,ik_lenb,ik_block,outBlock,outLen);
	}

	/**
	 * 射频卡检测
	 */
	public int rfRequst(int flag, boolean bool, int bufsize, byte[] atqa, int[] outLen) throws RemoteException {
		return service.rfRequst(flag,bool,bufsize,atqa,outLen);
	}
	/**
	 * 非接触卡防碰撞操作
	 */
	 public int rfAnticoll(int flag, int size, byte[] atqa, int[] out) throws RemoteException 
	 {
		 return service.rfAnticoll(flag,size,atqa,out);
	 }

	/**
	 * CPU卡类非接卡选择(43、53)
	 */
	 public int rfSelect(byte[] uid, int flag, byte[] atqa, int[] out)  throws RemoteException
	 { 
		 return service.rfSelect(uid,flag,atqa,out);
	 }

	 /**
	  * Unlike the other wrappers, the data comes back as the return value rather than through an
	  * output array.
	  */
	 public String getMagCardTrack2Data() throws RemoteException {
		 return service.getMagCardTrack2Data();

	 }

	// ----------------------------------------------------
	// byte[] 格式转换
	// ----------------------------------------------------

	/**
	 * 将byte[]转换成 可读String
	 * 
	 * @param SrcBytes 原字节数组
	 * @param IntLen bSrcBytes的长度
	 * @return 转换后
	 */
	private static String bytesToHexString(byte[] SrcBytes, int IntLen)
	{
		Log.v("BankCard", "-----bytesToHexString-----");
		String ValuesBytesToStr = "";
		StringBuilder StrBufBytesToStr = new StringBuilder();

		// A non-positive length yields null, not an empty string.
		if (IntLen <= 0)
			return null;
		// Only the first IntLen bytes are converted. An IntLen past the array's end throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < IntLen; i++)
		{
			// Masking with 0xFF stops sign extension, so (byte)0xAB becomes "ab" rather than
			// "ffffffab".
			String hv = Integer.toHexString(SrcBytes[i] & 0xFF);

			// Single digits get a leading zero, so each byte is exactly two lowercase characters.
			// For example {0x05, 0xAB} with length 2 gives "05ab".
			if (hv.length() < 2)
			{
				StrBufBytesToStr.append(0);
			}
			StrBufBytesToStr.append(hv);
		}
		ValuesBytesToStr = StrBufBytesToStr.toString();
		return ValuesBytesToStr;
	}

	/**
	 * 
	 * 说明： 获取请求后的数据 ARTLen[0]为 RecBuf[1], ATR为RecBuf[2]起的数据
	 * 
	 * @param RecBuf 返回的接收值
	 * @param BufLen 长度
	 * @param ATR 接收字符串
	 * @param ARTLen 字符串长度
	 * @return 0成功, -1长度不足
	 */
	public int parseART(byte[] RecBuf, int BufLen, byte[] ATR, int[] ARTLen)
	{
		Log.v("BankCard", "-----getART-----");
		// With 2 bytes or fewer the outputs are left untouched, and -1 is returned.
		if (BufLen > 2)
		{
			// The copy length comes only from RecBuf[1], read as a signed byte. RecBuf must hold 2
			// plus that many bytes and ATR at least that many, or arraycopy throws.
			ARTLen[0] = RecBuf[1];
			// For RecBuf {x, 0x03, A, B, C}, ARTLen[0] is 3 and ATR[0..2] is A, B, C.
			System.arraycopy(RecBuf, 2, ATR, 0,  (ARTLen[0] ) );
			return 0;
		}

		return -1;
	}
}
