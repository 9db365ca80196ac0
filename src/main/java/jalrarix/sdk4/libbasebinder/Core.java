/*
 * Wraps the remote IBaseService interface behind plain Java calls. Each constructor gets the
 * binder through BaseBinder and queryBinder(-1), stores it in the inherited service field and
 * registers the caller's package name. After that, almost every public method forwards its
 * arguments unchanged to a service call and returns that call's status. Local work covers three
 * areas: the PIN pad layout builders, which measure on-screen buttons and pack their rotated
 * corner coordinates into a byte buffer; getDeviceEncryptData, which folds its input to 16 bytes
 * and passes it twice through SM4KeyEncrypt; and the option or parameter bytes built in
 * configEMVPINSetting, setDelayPin and setStartPinpadCallbackTimeout. Only the constructors and
 * configEMVPINSetting catch RemoteException; all other methods let it reach the caller.
 */
package jalrarix.sdk4.libbasebinder;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jalrarix.sdk4.base.IBaseService;
import jalrarix.sdk4.base.ICallbackListener;
import jalrarix.sdk4.base.ICommonCallback;
import jalrarix.sdk4.base.IDecodeCallback;
import jalrarix.sdk4.base.IScannerCallback;
import jalrarix.sdk4.base.config.ChipRecordData;
import jalrarix.sdk4.base.config.ScanConfig;
import jalrarix.sdk4.libbasebinder.entity.GeneratePinPrepareDataParameters;

/**
 * Every service-backed method reads the service field that the constructor sets. The static
 * helpers getButtonPosition, getButtonPosition_HS and shortToByte need no instance and never touch
 * the service.
 */
public class Core extends BaseBinder {

    public static final byte PIN_PREPARE_ONLINE = 0x01;
    public static final byte PIN_PREPARE_OFFLINE = 0x02;
    public static final byte PIN_PREPARE_APassword = 0x11;
    public static final byte PIN_PREPARE_BPAssword = 0x12;
    public static final byte PIN_PREPARE_APAsswordNew = 0x21;
    public static final byte PIN_PREPARE_BPAsswordNew = 0x22;
    /**
     * PIN_CMD_PREPARE and PIN_PREPARE_ONLINE share the value 0x01, so a byte from these groups can
     * only be read by where it is used, not by its value alone.
     */
    public static final byte PIN_CMD_PREPARE = 0x01;
    public static final byte PIN_CMD_UPDATE = 0x02;
    public static final byte PIN_CMD_QUIT = 0x03;
    /**
     * PIN_QUIT_SUCCESS and PIN_QUIT_NOUPLOAD are both 0x00. The (byte) casts are needed because
     * 0xFC, 0xFB, 0x90, 0xF5, 0xF6 and 0xF2 exceed Byte.MAX_VALUE of 127; for example, 0xFC is
     * stored as -4.
     */
    public static final byte PIN_QUIT_SUCCESS = 0x00;
    public static final byte PIN_QUIT_CANCEL = (byte) 0xFC;
    public static final byte PIN_QUIT_TIMEOUT = (byte) 0xFB;
    public static final byte PIN_QUIT_REMOVE_CARD = (byte) 0x90;

    public static final byte PIN_QUIT_NOUPLOAD = 0x00;

    public static final byte PIN_QUIT_PAINUPLOAD = 0x01;

    public static final byte PIN_QUIT_PINBLOCKUPLOAD = 0x02;

    public static final byte PIN_QUIT_BYPASS = (byte) 0xF5;
    public static final byte PIN_QUIT_ERROR = (byte) 0xF6;

    public static final byte PIN_QUIT_ERRORPAN = (byte) 0xF2;

    /**
     * SM4KeyEncrypt passes ENCRYPT_MODE, which is 0. These two values differ from ENCRYPT_MODE_ECB
     * and ENCRYPT_MODE_CBC (1 and 2), so the int 1 means DECRYPT_MODE in one set and ECB in the
     * other.
     */
    public static final int DECRYPT_MODE = 1;
    public static final int ENCRYPT_MODE = 0;

    /**
     * Key protect method : ZERO
     */
    public static final byte KEY_PROTECT_ZERO = 0;
    /**
     * Key protect method : TLK
     */
    public static final byte KEY_PROTECT_TLK = 1;
    /**
     * Key protect method : TMK
     */
    public static final byte KEY_PROTECT_TMK = 3;

    /**
     * Encryption algorithm : DES
     */
    public static final int ALGORITHM_DES = 1;
    /**
     * Encryption algorithm : 3DES
     */
    public static final int ALGORITHM_3DES = 2;
    /**
     * Encryption algorithm : AES
     */
    public static final int ALGORITHM_AES = 4;

    /**
     * Encrypt and decrypt mode
     */
    public static final int ENCRYPT_MODE_ECB = 0x1;
    public static final int ENCRYPT_MODE_CBC = 0x2;
    public static final byte PMK_UPDATE_KEYINDEX = 1;
    public static final byte PMK_UPADATE_KEYTYPE = 1;
    public static final byte PMK_UPDATE_KEYLEN = 16;
    public static final int PDD_MODE_NONE = 0x0;
    public static final int PDD_MODE_9797 = 0x1;
    public static final int PDD_MODE_2 = 0x02;
    /**
     * GETMAC_* and EnDecrypt_* reuse the bit values of ALGORITHM_DES, ALGORITHM_3DES and
     * ALGORITHM_AES (1, 2 and 4) and add 0x10 for SM4. The ALGORITHM_* constants are ints, while
     * these are bytes.
     */
    public static final byte GETMAC_DES = 0x1;
    public static final byte GETMAC_3DES = 0x2;
    public static final byte GETMAC_AES = 0x4;

    public static final byte GETMAC_SM4 = 0x10;
    public static final byte EnDecrypt_DES = 0x1;
    public static final byte EnDecrypt_3DES = 0x2;
    public static final byte EnDecrypt_AES = 0x4;
    public static final byte EnDecrypt_SM4 = 0x10;
    /**
     * KEY_REQUEST_TLK and KEY_REQUEST_TMK have the same values, 1 and 3, as KEY_PROTECT_TLK and
     * KEY_PROTECT_TMK.
     */
    public static final byte KEY_REQUEST_TLK = 0x01;
    public static final byte KEY_REQUEST_TMK = 0x03;
    public static final byte KEY_REQUEST_IPEK = 0x04;
    public static final byte KEY_REQUEST_KBPK = 0x05;
    public static final byte KEY_REQUEST_PEK = 0x08;
    public static final byte KEY_REQUEST_DEK = 0x09;
    public static final byte KEY_REQUEST_MAK = 0x0a;
    public static final byte KEY_REQUEST_DDEK = 0x19;
    public static final byte KEY_REQUEST_DMAK = 0x1a;


    /**
     * The codes run consecutively from 2817 to 2825 and then jump to 2830 for CALLBACK_PINN. An
     * index computed as code minus 2817 therefore covers 0 to 8 and then 13, not a dense range.
     */
    public static final int CALLBACK_NOTIFY = 2817;
    public static final int CALLBACK_PIN = 2818;
    public static final int CALLBACK_AMOUNT = 2819;
    public static final int CALLBACK_APPREF = 2820;
    public static final int CALLBACK_ONLINE = 2821;
    public static final int CALLBACK_ADVICE = 2822;
    public static final int CALLBACK_PINRESULT = 2823;
    public static final int CALLBACK_UNKNOWNTLV = 2824;
    public static final int CALLBACK_VERIFYUSERIDCARD = 2825;
    public static final int CALLBACK_PINN = 2830;

    /**
     * These number the four algorithms 0 to 3, a different scheme from the bit values of the
     * ALGORITHM_ and EnDecrypt_ constants. For example, 3DES is 0 here but 2 there.
     */
    public final static byte IM_KEY_3DES = 0;
    public final static byte IM_KEY_AES = 1;
    public final static byte IM_KEY_SM4 = 2;
    public final static byte IM_KEY_DES = 3;

    private Context context;
    /**
     * Starts empty. Each constructor overwrites it with the name PackageManager gives for the
     * calling uid, then sends that name to the service.
     */
    private String pkgName = "";

    /**
     * Binds the last bound service and registers the calling package with it.
     *
     *@param context
     */
    public Core(Context context) {
        this.context = context;
        // The instance returned by getInstance is dropped, so only the call's side effects matter
        // here. It runs before queryBinder(-1) fetches the binder.
        BaseBinder.getInstance(context);
        // asInterface wraps the binder from queryBinder(-1). The result becomes the inherited
        // service field that every forwarding method below relies on.
        service = IBaseService.Stub.asInterface(this.queryBinder(-1));

        // Binder.getCallingUid gives the uid of the process behind the current binder transaction,
        // or this process's own uid when no transaction is in progress. getNameForUid maps that
        // uid to a package name.
        pkgName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // A RemoteException here is printed and swallowed, so construction still succeeds even if
        // the service never received the package name.
        try {
            service.setPackageName(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * XORs key into data in place, one byte at a time, for data.length bytes. key must be at least
     * as long as data, or the loop throws ArrayIndexOutOfBoundsException; extra key bytes are
     * ignored. Example: data {0x0F, 0xF0} with key {0xFF, 0xFF} becomes {0xF0, 0x0F}.
     */
    private static void XOR(byte[] data, byte[] key) {
        int offset = data.length;
        for (int i = 0; i < offset; i++)
            data[i] ^= key[i];
    }

    /**
     * Encrypts data through the service's dataEnDecryptDeviceEx. Returns the 16-byte output array
     * allocated here, or null when the call's result is not 0; a RemoteException propagates to the
     * caller.
     */
    private byte[] SM4KeyEncrypt(byte[] data) throws RemoteException {
        byte[] output = new byte[16];
        int[] outputLen = new int[1];
        final int dataLen;
        // A null input is sent with length 0 rather than failing here. The array itself, null or
        // not, is passed through as given.
        if (data != null) {
            dataLen = data.length;
        } else {
            dataLen = 0;
        }
        byte[] randKey = new byte[8];
        byte b = 0x00;
        for (int i = 0; i < 8; i++) {
            randKey[i] = b;
        }

        // Passes GETMAC_SM4, ENCRYPT_MODE and EnDecrypt_DES with the 8-byte randKey, then the
        // input with its length and offset 0. The service writes its result into output and
        // outputLen.
        int result = service.dataEnDecryptDeviceEx(GETMAC_SM4, ENCRYPT_MODE, 40, EnDecrypt_DES, 8, randKey, dataLen, data, 0, output, outputLen);
        // Logs the status at error level on every call, success or not.
        Log.e("send--", "dataEnDecryptDeviceEx.result==" + result);
        if (result != 0) {
            return null;
        }
        // Only a successful call reaches this point, so the logged hex is the same array that is
        // returned.
        Log.e("send--", "dataEnDecryptDeviceEx.outData==" + HEX.bytesToHex(output));
        return output;
    }

    /**
     *
     *@param buttonpos the button
     *@param getPosition receives the 8 bytes of button coordinates
     *@param mode display rotation (0-3) used to map the coordinates
     *@return 0
     */
    public static int getButtonPosition(Button buttonpos, byte[] getPosition, int mode) {
        // Fills getPosition[0..7] with four little-endian 16-bit values: start x, start y, end x
        // and end y of the button, mapped to the orientation given by mode. The wrappers that take
        // an Activity or a parameters object pass Display.getRotation, which is 0 to 3. Any side
        // that reads 0 falls back to 768 wide or 1366 high. A mode outside 0 to 3 writes nothing
        // but still returns 0. getPosition must hold at least 8 bytes.
        DisplayMetrics dm = new DisplayMetrics();
        int widthPixels = 768;
        int heightPixels = 1366;

        // Modes 1 and 3 swap the sides. widthPixels takes the height (1366 if 0), and heightPixels
        // takes the metrics width, or 768 when that is 0. Example: metrics of 800 by 1280 give
        // widthPixels 1280 and heightPixels 800.
        if (mode == 1 || mode == 3) {
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (heightPixels == 0) {
                heightPixels = 1366;
            }

            if (widthPixels == 0) {
                widthPixels = heightPixels;
                heightPixels = 768;
            } else {
                widthPixels = heightPixels;
                heightPixels = dm.widthPixels;
            }
        } else {
            // Modes 0 and 2, and any other value, keep the width and height in place, replacing
            // each zero with 768 or 1366.
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (widthPixels == 0) {
                widthPixels = 768;
            }
            if (heightPixels == 0) {
                heightPixels = 1366;
            }
        }
        //layout position
        int[] location = new int[2];
        //get the left and upper vertex coordinates of the button on the screen
        buttonpos.getLocationOnScreen(location);
        int x = 0;
        int y = 0;

        // Mode 0 stores the button as it appears on screen: the top-left corner, then the top-left
        // plus width and height. Example: a 50 by 40 button at (100, 200) gives start (100, 200)
        // and end (150, 240).
        if (mode == 0) {
            //Save the x and y information of the upper left corner of the button
            System.arraycopy(shortToByte((short) location[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) location[1]), 0, getPosition, 2, 2);
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) x), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) y), 0, getPosition, 6, 2);
        } else if (mode == 2) {
            //Save the x and y information of the upper left corner of the button
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            // Mode 2 mirrors both axes, so the bottom-right corner becomes the new start. With
            // sides 768 by 1366 and the button above, start is (768 - 150, 1366 - 240) = (618,
            // 1126), and the end, taken from the top-left, is (668, 1166).
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 2, 2);

            x = location[0];
            y = location[1];
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 6, 2);
        } else if (mode == 3) {
            // Mode 3 turns screen y into output x and flips screen x against heightPixels, which
            // holds the original width after the swap. Start is (top, heightPixels - right) and
            // end is (bottom, heightPixels - left). With heightPixels 768 and the same button,
            // start is (200, 618) and end is (240, 668).
            int startx = location[1];
            int starty = heightPixels - (location[0] + buttonpos.getWidth());
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;
            int endx = location[1] + buttonpos.getHeight();
            int endy = heightPixels - location[0];
            int endpoint[] = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);

        } else if (mode == 1) {
            // Mode 1 flips screen y against widthPixels, which holds the original height after the
            // swap, and turns screen x into output y. Start is (widthPixels - bottom, left) and
            // end is (widthPixels - top, right). With widthPixels 1366 and the same button, start
            // is (1126, 100) and end is (1166, 150).
            int startx = widthPixels - (location[1] + buttonpos.getHeight());
            int starty = location[0];
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;

            int endx = widthPixels - location[1];
            int endy = location[0] + buttonpos.getWidth();
            int[] endpoint = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            // The (short) casts keep only the low 16 bits, so a coordinate above 32767 or below
            // -32768 wraps before shortToByte splits it.
            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);
        }

        // Returns 0 whether or not a mode branch wrote anything.
        return 0;
    }

    /**
     *
     *@param buttonpos the button
     *@param getPosition receives the 8 bytes of button coordinates
     *@param context
     *@param mode display rotation (0-3) used to map the coordinates
     *@return 0
     */
    public static int getButtonPosition_HS(Button buttonpos, byte[] getPosition, Context context, int mode) {
        // Uses the same mapping and byte layout as getButtonPosition, but reads the size with
        // getRealMetrics on the default display of the context's WindowManager. getRealMetrics
        // reports the full physical display, including system bars. context must be non-null. The
        // zero fallbacks and the side swap for modes 1 and 3 are unchanged.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);

        int widthPixels = 768;
        int heightPixels = 1366;

        if (mode == 1 || mode == 3) {
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (heightPixels == 0) {
                heightPixels = 1366;
            }

            if (widthPixels == 0) {
                widthPixels = heightPixels;
                heightPixels = 768;
            } else {
                widthPixels = heightPixels;
                heightPixels = dm.widthPixels;
            }
        } else {
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (widthPixels == 0) {
                widthPixels = 768;
            }
            if (heightPixels == 0) {
                heightPixels = 1366;
            }
        }
        // Logs the chosen size at error level on each call, so building one PIN pad layout writes
        // one such line per button.
        Log.e("widthPixels -- heightPixels", widthPixels + " -- " + heightPixels);
        //layout position
        int[] location = new int[2];
        //get the left and upper vertex coordinates of the button on the screen
        buttonpos.getLocationOnScreen(location);
        int x = 0;
        int y = 0;

        // The four branches below copy those of getButtonPosition, so a change to the mapping must
        // be made in every overload to keep the outputs the same.
        if (mode == 0) {
            //Save the x and y information of the upper left corner of the button
            System.arraycopy(shortToByte((short) location[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) location[1]), 0, getPosition, 2, 2);
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) x), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) y), 0, getPosition, 6, 2);
        } else if (mode == 2) {
            //Save the x and y information of the upper left corner of the button
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 2, 2);

            x = location[0];
            y = location[1];
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 6, 2);
        } else if (mode == 3) {
            int startx = location[1];
            int starty = heightPixels - (location[0] + buttonpos.getWidth());
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;
            int endx = location[1] + buttonpos.getHeight();
            int endy = heightPixels - location[0];
            int endpoint[] = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);

        } else if (mode == 1) {
            int startx = widthPixels - (location[1] + buttonpos.getHeight());
            int starty = location[0];
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;

            int endx = widthPixels - location[1];
            int endy = location[0] + buttonpos.getWidth();
            int[] endpoint = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);
        }

        return 0;
    }

    /**
     *
     *@param num
     *@return the short as two bytes, low byte first
     */
    public static byte[] shortToByte(short num) {
        // Splits num into two bytes, low byte first. The first pass takes num & 0xff, then the
        // arithmetic shift moves the high byte down for the second pass. Example: 1126 (0x0466)
        // gives {0x66, 0x04}; -1 gives {0xFF, 0xFF}, because the shift keeps the sign.
        byte[] bytes = new byte[2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (num & 0xff);
            num >>= 8;
        }
        return bytes;
    }

    /**
     *
     *@param context
     *@param interruptSdk whether to break off the running command first
     * <p>
     *@Description Create a new Core to invoke the sdk's method
     */
    public Core(final Context context, boolean interruptSdk) {
        // Does the same setup as the single-argument constructor. The difference is that, when
        // interruptSdk is true, breakOffCommand is sent before the package name.
        this.context = context;
        BaseBinder.getInstance(context);
        service = IBaseService.Stub.asInterface(this.queryBinder(-1));
        pkgName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        try {
            // Both calls share one try block. If breakOffCommand throws a RemoteException,
            // setPackageName is skipped and the exception is only printed.
            if (interruptSdk) {
                service.breakOffCommand();
            }

            service.setPackageName(pkgName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     *@return Get the version number of the current sdk.
     *@throws RemoteException
     */
    public String getSDKVersion() throws RemoteException {
        return service.getSDKVersion();
    }

    public int EmvLib_GetPrintStatus(byte[] status, int[] statusLen) throws RemoteException {
        return service.EmvLib_GetPrintStatus(status, statusLen);
    }

    /**
     * Builds the PIN pad layout data from the parameters, using the activity's current rotation.
     *@param parameters
     *@return 0 on success, -1 on missing input
     */
    public int GeneratePINPrepareData(GeneratePinPrepareDataParameters parameters) {
        // Returns -1 for a null parameters object or a null mActivity, before any button is read.
        if (parameters == null) return -1;

        Activity activity = parameters.mActivity;
        if (activity == null) return -1;

        // getRotation yields 0 to 3 for 0, 90, 180 and 270 degrees, which is the mode range the
        // position helpers handle.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        // Hands the fields, including the optional btnback, to the overload that takes an int
        // rotation. That overload checks BackData and the required buttons and measures each
        // button with getButtonPosition.
        return generatePINPrepareData(parameters.BackData, parameters.btnb1, parameters.btnb2, parameters.btnb3,
                parameters.btnb4, parameters.btnb5, parameters.btnb6, parameters.btnb7, parameters.btnb8,
                parameters.btnb9, parameters.btnb0, parameters.btncancel, parameters.btnconfirm, parameters.btnclean,
                parameters.btnback, rotation);
    }

    /**
     *
     *@param buffer
     *@param btn1 button1
     *@param btn2 button2
     *@param btn3 button3
     *@param btn4 button4
     *@param btn5 button5
     *@param btn6 button6
     *@param btn7 button7
     *@param btn8 button8
     *@param btn9 button9
     *@param btn0 button0
     *@param btnCancel cancel button
     *@param btnConfirm confirm button
     *@param btnClean correction button
     *@param btnback back button, may be null
     *@param rotation
     *@return 0 on success, -1 if the buffer or a required button is missing
     */
    public int generatePINPrepareData(byte[] buffer, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn0, Button btnCancel, Button btnConfirm, Button btnClean, Button btnback, int rotation) {
        // 105 bytes, 7 times 15, hold byte 0 and the 13 required slots; the back-button slot,
        // bytes 105 to 112, needs 8 more whenever a back button is given.
        if (null == buffer || buffer.length < (btnback == null ? 7 * 15 : 7 * 15 + 8) || btn0 == null || btn1 == null || btn2 == null || btn3 == null || btn4 == null || btn5 == null || btn6 == null
                || btn7 == null || btn8 == null || btn9 == null || btnCancel == null || btnConfirm == null || btnClean == null) {
            // A null or too-short buffer, or any missing required button, returns -1 before
            // anything is written, so a failed call leaves buffer as it was.
            return -1;
        }

        // Byte 0 is set to 0. Each button then takes one 8-byte slot in the fixed order 1 to 9, 0,
        // cancel, confirm, clean, back, so the nth button in that list starts at 1 + 8 * (n - 1).
        // For example, cancel, the 11th, starts at 81, and the back slot starts at 105.
        buffer[0] = 0x00;
        // One btnpos array serves every button. Each position call overwrites all 8 bytes when
        // rotation is 0 to 3; for any other value the slot receives the previous button's bytes,
        // or zeros for the first button.
        byte[] btnpos = new byte[8];
        Core.getButtonPosition(btn1, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1, 8);
        Core.getButtonPosition(btn2, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 8, 8);
        Core.getButtonPosition(btn3, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 16, 8);
        Core.getButtonPosition(btn4, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 24, 8);
        Core.getButtonPosition(btn5, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 32, 8);
        Core.getButtonPosition(btn6, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 40, 8);
        Core.getButtonPosition(btn7, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 48, 8);
        Core.getButtonPosition(btn8, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 56, 8);
        Core.getButtonPosition(btn9, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 64, 8);
        Core.getButtonPosition(btn0, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 72, 8);
        Core.getButtonPosition(btnCancel, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 80, 8);
        Core.getButtonPosition(btnConfirm, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 88, 8);
        Core.getButtonPosition(btnClean, btnpos, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 96, 8);
        // Without a back button, bytes 105 onward keep whatever the caller had there, which is
        // consistent with the 105-byte minimum checked above.
        if (btnback != null) {
            Log.e("Core", "btnback not null");
            Core.getButtonPosition(btnback, btnpos, rotation);
            Log.e("Core", "btnpos lenth is " + btnpos.length);
            System.arraycopy(btnpos, 0, buffer, 1 + 104, 8);
        } else {
            Log.e("Core", "btnback is null");
        }

        return 0;
    }

    /**
     * Uses the same checks, slot layout and order as the rotation-taking Button overload. The
     * difference is that each button is measured with getButtonPosition_HS and c, so the size
     * comes from the real display metrics; c must be non-null once the checks pass.
     */
    public int generatePINPrepareData_HS(byte[] buffer, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn0, Button btnCancel, Button btnConfirm, Button btnClean, Button btnback, Context c, int rotation) {
        if (null == buffer || buffer.length < (btnback == null ? 7 * 15 : 7 * 15 + 8) || btn0 == null || btn1 == null || btn2 == null || btn3 == null || btn4 == null || btn5 == null || btn6 == null
                || btn7 == null || btn8 == null || btn9 == null || btnCancel == null || btnConfirm == null || btnClean == null) {
            return -1;
        }

        buffer[0] = 0x00;
        byte[] btnpos = new byte[8];
        // With Button arguments, Java selects the Button overload of getButtonPosition_HS, the one
        // that reads getRealMetrics.
        Core.getButtonPosition_HS(btn1, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1, 8);
        Core.getButtonPosition_HS(btn2, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 8, 8);
        Core.getButtonPosition_HS(btn3, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 16, 8);
        Core.getButtonPosition_HS(btn4, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 24, 8);
        Core.getButtonPosition_HS(btn5, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 32, 8);
        Core.getButtonPosition_HS(btn6, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 40, 8);
        Core.getButtonPosition_HS(btn7, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 48, 8);
        Core.getButtonPosition_HS(btn8, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 56, 8);
        Core.getButtonPosition_HS(btn9, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 64, 8);
        Core.getButtonPosition_HS(btn0, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 72, 8);
        Core.getButtonPosition_HS(btnCancel, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 80, 8);
        Core.getButtonPosition_HS(btnConfirm, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 88, 8);
        Core.getButtonPosition_HS(btnClean, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 96, 8);
        if (btnback != null) {
            Log.e("Core", "btnback not null");
            Core.getButtonPosition_HS(btnback, btnpos, c, rotation);
            Log.e("Core", "btnpos lenth is " + btnpos.length);
            System.arraycopy(btnpos, 0, buffer, 1 + 104, 8);
        } else {
            Log.e("Core", "btnback is null");
        }

        return 0;
    }

    /**
     * Uses the same checks and layout for any View. The View arguments select the View overload of
     * getButtonPosition_HS, which reads getMetrics instead of getRealMetrics. On a screen with
     * system bars, the size used to flip coordinates in modes 1 to 3 can therefore differ from the
     * Button version.
     */
    public int generatePINPrepareData_View(byte[] buffer, View btn1, View btn2, View btn3, View btn4, View btn5, View btn6, View btn7, View btn8, View btn9, View btn0, View btnCancel, View btnConfirm, View btnClean, View btnback, Context c, int rotation) {
        if (null == buffer || buffer.length < (btnback == null ? 7 * 15 : 7 * 15 + 8) || btn0 == null || btn1 == null || btn2 == null || btn3 == null || btn4 == null || btn5 == null || btn6 == null
                || btn7 == null || btn8 == null || btn9 == null || btnCancel == null || btnConfirm == null || btnClean == null) {
            return -1;
        }

        buffer[0] = 0x00;
        byte[] btnpos = new byte[8];
        Core.getButtonPosition_HS(btn1, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1, 8);
        Core.getButtonPosition_HS(btn2, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 8, 8);
        Core.getButtonPosition_HS(btn3, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 16, 8);
        Core.getButtonPosition_HS(btn4, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 24, 8);
        Core.getButtonPosition_HS(btn5, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 32, 8);
        Core.getButtonPosition_HS(btn6, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 40, 8);
        Core.getButtonPosition_HS(btn7, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 48, 8);
        Core.getButtonPosition_HS(btn8, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 56, 8);
        Core.getButtonPosition_HS(btn9, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 64, 8);
        Core.getButtonPosition_HS(btn0, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 72, 8);
        Core.getButtonPosition_HS(btnCancel, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 80, 8);
        Core.getButtonPosition_HS(btnConfirm, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 88, 8);
        Core.getButtonPosition_HS(btnClean, btnpos, c, rotation);
        System.arraycopy(btnpos, 0, buffer, 1 + 96, 8);
        if (btnback != null) {
            Log.e("Core", "btnback not null");
            Core.getButtonPosition_HS(btnback, btnpos, c, rotation);
            Log.e("Core", "btnpos lenth is " + btnpos.length);
            System.arraycopy(btnpos, 0, buffer, 1 + 104, 8);
        } else {
            Log.e("Core", "btnback is null");
        }

        return 0;
    }

    /**
     *
     *@param buffer
     *@param btn1
     *@param btn2
     *@param btn3
     *@param btn4
     *@param btn5
     *@param btn6
     *@param btn7
     *@param btn8
     *@param btn9
     *@param btn0
     *@param btnCancel
     *@param btnConfirm
     *@param btnClean
     *@param btnback
     *@param activity
     *@return 0 on success, -1 on missing input
     */
    public int generatePINPrepareData(byte[] buffer, View btn1, View btn2, View btn3, View btn4, View btn5, View btn6, View btn7, View btn8, View btn9, View btn0, View btnCancel, View btnConfirm, View btnClean, View btnback, Activity activity) {

        // Reads the rotation from the activity and passes the activity as the Context to
        // generatePINPrepareData_View. A null activity returns -1 without touching buffer.
        if (activity == null) return -1;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        return generatePINPrepareData_View(buffer, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnCancel, btnConfirm, btnClean, btnback, activity, rotation);
    }

    public int generatePINPrepareData(byte[] buffer, View btn1, View btn2, View btn3, View btn4, View btn5, View btn6, View btn7, View btn8, View btn9, View btn0, View btnCancel, View btnConfirm, View btnClean, Activity activity) {
        // Passes null as the back button, so a 105-byte buffer is enough here.
        if (activity == null) return -1;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        return generatePINPrepareData_View(buffer, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnCancel, btnConfirm, btnClean, null, activity, rotation);
    }

    public int generatePINPrepareData(byte[] buffer, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn0, Button btnCancel, Button btnConfirm, Button btnClean, Button v, Activity activity) {
        // When every widget argument has static type Button, Java selects this overload over the
        // View one. This routes the call to generatePINPrepareData_HS and the real display
        // metrics, while View-typed calls use getMetrics.
        if (activity == null) return -1;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        return generatePINPrepareData_HS(buffer, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnCancel, btnConfirm, btnClean, v, activity, rotation);
    }

    public int generatePINPrepareData(byte[] buffer, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btn0, Button btnCancel, Button btnConfirm, Button btnClean, Activity activity) {
        // Like the overload above, but with no back button, so the back slot stays untouched and
        // 105 bytes suffice.
        if (activity == null) return -1;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.e("sdk4base", "current rotation is " + rotation);
        return generatePINPrepareData_HS(buffer, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnCancel, btnConfirm, btnClean, null, activity, rotation);
    }

    /**
     * Uses the same mapping and 8-byte layout as the other position helpers. The size comes from
     * getMetrics, which reports the area available to the app rather than the full physical
     * display.
     */
    public static int getButtonPosition_HS(View buttonpos, byte[] getPosition, Context context, int mode) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int widthPixels = 768;
        int heightPixels = 1366;

        if (mode == 1 || mode == 3) {
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (heightPixels == 0) {
                heightPixels = 1366;
            }

            if (widthPixels == 0) {
                widthPixels = heightPixels;
                heightPixels = 768;
            } else {
                widthPixels = heightPixels;
                heightPixels = dm.widthPixels;
            }
        } else {
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            if (widthPixels == 0) {
                widthPixels = 768;
            }
            if (heightPixels == 0) {
                heightPixels = 1366;
            }
        }
        // Logs once per measured view, at error level.
        Log.e("widthPixels -- heightPixels", widthPixels + " -- " + heightPixels);
        //layout position
        int[] location = new int[2];
        //get the left and upper vertex coordinates of the view on the screen
        buttonpos.getLocationOnScreen(location);
        int x = 0;
        int y = 0;

        if (mode == 0) {
            //Save the x and y information of the upper left corner of the button
            System.arraycopy(shortToByte((short) location[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) location[1]), 0, getPosition, 2, 2);
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) x), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) y), 0, getPosition, 6, 2);
        } else if (mode == 2) {
            //Save the x and y information of the upper left corner of the button
            x = location[0] + buttonpos.getWidth();
            y = location[1] + buttonpos.getHeight();
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 2, 2);

            x = location[0];
            y = location[1];
            //Save the x and y information of the lower right corner of the button
            System.arraycopy(shortToByte((short) (widthPixels - x)), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) (heightPixels - y)), 0, getPosition, 6, 2);
        } else if (mode == 3) {
            int startx = location[1];
            int starty = heightPixels - (location[0] + buttonpos.getWidth());
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;
            int endx = location[1] + buttonpos.getHeight();
            int endy = heightPixels - location[0];
            int endpoint[] = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);

        } else if (mode == 1) {
            int startx = widthPixels - (location[1] + buttonpos.getHeight());
            int starty = location[0];
            int[] startpoint = new int[2];
            startpoint[0] = startx;
            startpoint[1] = starty;

            int endx = widthPixels - location[1];
            int endy = location[0] + buttonpos.getWidth();
            int[] endpoint = new int[2];
            endpoint[0] = endx;
            endpoint[1] = endy;

            System.arraycopy(shortToByte((short) startpoint[0]), 0, getPosition, 0, 2);
            System.arraycopy(shortToByte((short) startpoint[1]), 0, getPosition, 2, 2);
            System.arraycopy(shortToByte((short) endpoint[0]), 0, getPosition, 4, 2);
            System.arraycopy(shortToByte((short) endpoint[1]), 0, getPosition, 6, 2);
        }

        return 0;
    }

    /**
     *
     *@param length
     *@param randomNumber
     *@return Return random numbers
     *@throws RemoteException
     */
    public int genereateRandomNum(int length, byte[] randomNumber) throws RemoteException {
        return service.genereateRandomNum(length, randomNumber);
    }

    /**
     *
     *@param structBaseInfo
     *@return
     *@throws RemoteException
     */
    public int getDeviceStatus(byte[] structBaseInfo, int[] len) throws RemoteException {
        return service.getDeviceStatus(structBaseInfo, len);
    }

    /**
     * Forwards the call and returns its status. The service field is not cleared, so later calls
     * on this object still go to the same binder.
     */
    public int onDestroy() throws RemoteException {
        return service.onDestroy();
    }

    public int Get_KeySign(int commandID, int offset, int keyIndex, byte[] data, int len, byte[] sVer, byte[] sResp) throws RemoteException {
        return service.Get_KeySign(commandID, offset, keyIndex, data, len, sVer, sResp);
    }


    /**
     *
     *@param data
     *@param len
     *@return Send instruction: Send data
     *@throws RemoteException
     */
    public int SDK_SendData(byte[] data, int len) throws RemoteException {
        return service.SDK_SendData(data, len);
    }

    /**
     *
     *@param outData
     *@param len
     *@return Read data
     *@throws RemoteException
     */
    public int SDK_ReadData(byte[] outData, int[] len) throws RemoteException {
        return service.SDK_ReadData(outData, len);
    }

    /**
     *
     *@param snlen
     *@param sn
     *@return Read the device number
     *@throws RemoteException
     */
    public int readSN(byte[] snlen, int[] sn) throws RemoteException {
        // The byte array goes first and the int array second, the same order the service call
        // takes them.
        return service.readSN(snlen, sn);
    }

    public int setSupportSM(boolean mode) throws RemoteException {
        return service.setSupportSM(mode);
    }

    /**
     *
     *@param snlen
     *@param inSN
     *@return Write the device number
     *@throws RemoteException
     */
    public int writeSN(byte[] snlen, int inSN) throws RemoteException {
        // Unlike readSN, the second argument here is a plain int value, not an array.
        return service.writeSN(snlen, inSN);
    }

    /**
     *
     *@param spkernelver
     *@param spkernellen
     *@return Get kernel version
     *@throws RemoteException
     */
    public int getSPKernelVersion(byte[] spkernelver, int[] spkernellen) throws RemoteException {
        return service.getSPKernelVersion(spkernelver, spkernellen);
    }

    public int getSpID(byte[] szLabel, int [] len) throws RemoteException {
        return service.getSpID(szLabel, len);
    }

    public int spUpdate(int customerID, int operTimer, int timeout, int datalen, byte[] data, byte[] resultbuf, int[] resultbuflen) throws RemoteException {
        return service.spUpdate(customerID, operTimer, timeout, datalen, data, resultbuf, resultbuflen);
    }

    public int startPinInput(int option, String pinMinlen, int pinMaxlen, int optionEmv, int identy, int keyIndex, byte[] skey, int keyLen, byte[] pRecvData, ICallbackListener callbackListener) throws RemoteException {
        return service.startPinInput(option, pinMinlen, pinMaxlen, optionEmv, identy, keyIndex, skey, keyLen, pRecvData, callbackListener);
    }

    /**
     * Starts a PIN input with no-op callbacks, building the option flags from the given bits.
     *@param timeout 0 means 60
     *@param useIpek true to use {@link #startPinInputForIPEK}, false for {@link #startPinInput}
     *@return the result of the PIN input call, -1 on a remote error
     */
    public int configEMVPINSetting(String pan, int timeout, int optionEmv, int identy, int keyIndex, boolean useIpek, boolean flagBit0, boolean flagBit4, boolean flagBit5, boolean flagBit6, boolean flagBit7) {
        // A timeout of 0 becomes 60. Any other value, including a negative one, passes through
        // unchanged.
        if (timeout == 0) {
            timeout = 60;
        }
        // options always has bit 2 (0x04) set, and flagBit0 adds bit 0 to give 5. flagBit4 to
        // flagBit7 OR in 0x10, 0x20, 0x40 and 0x80. Example: flagBit0 and flagBit5 true and the
        // rest false give 0x25, which is 37.
        int options;
        if (flagBit0) {
            options = 5;
        } else {
            options = 4;
        }
        if (flagBit4) {
            options |= 0x10;
        }
        if (flagBit5) {
            options |= 0x20;
        }
        if (flagBit6) {
            options |= 0x40;
        }
        if (flagBit7) {
            options |= 0x80;
        }
        // ret stays -1 if the chosen call throws a RemoteException, which is logged at debug level
        // and not rethrown; other exceptions still propagate.
        int ret = -1;
        if (useIpek) {
            try {
                // Arguments are positional: timeout fills the first int and pan the String slot,
                // followed by options, optionEmv, identy and keyIndex. Then come a new 8-byte
                // array with length 0 and a new 16-byte buffer that the caller never sees. The
                // listener's emvCoreCallback returns 0 for every command without reading its
                // arguments.
                ret = startPinInputForIPEK(timeout, pan, options, optionEmv, identy, keyIndex, new byte[8], 0, new byte[16], new ICallbackListener.Stub() {
                    @Override
                    public int emvCoreCallback(int command, byte[] data, byte[] result, int[] resultLen) {
                        return 0;
                    }
                });
            } catch (RemoteException e) {
                Log.d("Core", "configEMVPINSetting: " + e.toString());
            }
        } else {
            try {
                // When useIpek is false, the same argument order goes to startPinInput instead of
                // startPinInputForIPEK.
                ret = startPinInput(timeout, pan, options, optionEmv, identy, keyIndex, new byte[8], 0, new byte[16], new ICallbackListener.Stub() {
                    @Override
                    public int emvCoreCallback(int command, byte[] data, byte[] result, int[] resultLen) {
                        return 0;
                    }
                });
            } catch (RemoteException e) {
                Log.d("Core", "configEMVPINSetting: " + e.toString());
            }
        }
        return ret;
    }


    /**
     *
     *@param option
     *@param pinMinlen
     *@param pinMaxlen
     *@param pinOption
     *@param dimCount
     *@param panData
     *@param cb
     *@return
     *@throws RemoteException
     */
    public int startPinInputOff(int option, int pinMinlen, int pinMaxlen, int pinOption, int dimCount, byte[] panData, ICallbackListener cb) throws RemoteException {
        // Adds three values the caller does not supply: 0 in the fifth position, a new 8-byte
        // array, and a 256-byte pinRandomInfo buffer. pinRandomInfo is dropped after the call, so
        // anything the service writes there is not returned. cb, dimCount and panData follow the
        // key in the service's argument order.
        byte[] pinRandomInfo = new byte[256];
        byte key[] = new byte[8];
        int ret = service.startPinInputOff(option, pinMinlen, pinMaxlen, pinOption, 0, key, cb, dimCount, panData, pinRandomInfo);
        return ret;
    }

    public int startPinInputOffLineForSingle(int option, int pinMinlen, int pinMaxlen, int timeout, int keyIndex, byte[] panData, int panLen, byte[] pinBlock, int[] pinBlockLen, ICallbackListener callbackListener) throws RemoteException {
        // Calls the service's startPinInputOffForPinBlock with the arguments in the same order.
        // pinBlock and pinBlockLen are passed through for the service to write into.
        return service.startPinInputOffForPinBlock(option, pinMinlen, pinMaxlen, timeout, keyIndex, panData, panLen, pinBlock, pinBlockLen, callbackListener);
    }

    /**
     *  0x01, 0x0F, 0x01, 0x01 --> true: force senseless input;
     *  0x01, 0x0F, 0x01, 0x00 --> false: normal input mode.
     *@param supportSenselessInput   no sensitivity input function
     */
    public int setDelayPin(boolean supportSenselessInput) throws RemoteException {
        Log.v("Core", "-----setSupportSM-----");
        int ret = -1;
        // The first three bytes match those built by setStartPinpadCallbackTimeout, except the
        // second, which is 0x0F here and 0x0B there. Only the last byte depends on the argument.
        // The status from setSPParam is returned, and a RemoteException propagates.
        byte[] param = new byte[4];
        param[0] = (byte) 0x01;
        param[1] = (byte) 0x0F;
        param[2] = (byte) 0x01;
        if (supportSenselessInput)
            param[3] = (byte) 0x01;
        else
            param[3] = (byte) 0x00;

        ret = service.setSPParam(param);
        return ret;
    }

    public int startPinInputForIPEK(int option, String pinMinlen, int pinMaxlen, int optionEmv, int identy, int keyIndex, byte[] skey, int keyLen, byte[] pRecvData, ICallbackListener callbackListener) throws RemoteException {
        return service.startPinInputForIPEK(option, pinMinlen, pinMaxlen, optionEmv, identy, keyIndex, skey, keyLen, pRecvData, callbackListener);
    }

    public int SetKernel(int n, int index, int param) throws RemoteException {
        int ret = service.SetKernel(n, index, param);
        return ret;
    }

    public int startPinInputDelay(int type, int periodTime, int maxlen, int minlen, int mode, byte[] pinMode, int panFlag, byte[] keyIndex, int encryptionKey, ICallbackListener callbackListener) throws RemoteException {
        return service.startPinInputDelay(type, periodTime, maxlen, minlen, mode, pinMode, panFlag, keyIndex, encryptionKey, callbackListener);
    }

    public int pinPadRotation() throws RemoteException {
        return service.pinPadRotation();
    }

    public int setCheckPackageName(boolean mode) throws RemoteException {
        return service.setCheckPackageName(mode);
    }

    /**
     * Sends a new package name to the service. The pkgName field set by the constructor is not
     * updated.
     */
    public void setPackageName(String packageName) throws RemoteException {
        service.setPackageName(packageName);
    }

    /**
     * Sets the scan mode
     *@param mode
     *@return
     *@throws RemoteException
     */
    public int setScanMode(int mode) throws RemoteException {
        return service.setScanMode(mode);
    }

    /**
     * Initial the speech service.
     *@param params
     *@return
     *@throws RemoteException
     */
    public int speechInit(Map params) throws RemoteException {
        return service.speechInit((params));
    }

    /**
     * Stop play speech text content.
     *@return
     *@throws RemoteException
     */
    public int speechStop() throws RemoteException {
        return service.speechStop();
    }

    /**
     * Play a text content speech.
     *@param text the text string to play.
     *@param commonCallback the callback function on event happen.
     *@return
     *@throws RemoteException
     */
    public int speech(String text, ICommonCallback commonCallback) throws RemoteException {
        return service.speech(text, commonCallback);

    }

    /**
     *  check speech service install
     *@return
     *@throws RemoteException
     */
    public int checkSpeechServiceInstall() throws RemoteException {
        return service.checkSpeechServiceInstall();
    }

    public int dataEnDecrypt(byte[] mode, int pFont, byte[] sub, int[] length) throws RemoteException {
        return service.dataEnDecrypt(mode, pFont, sub, length);
    }

    /*APDU instruction data communication: sends the APDU and returns the response data*/
    public int transmitPSAM(int slot, byte[] apdu, int OutLen, byte[] rePosdata, int[] outSwNum) throws RemoteException {
        return service.transmitPSAM(slot, apdu, OutLen, rePosdata, outSwNum);
    }

    /**
     * Check if the hardware scanner is supported
     *@return
     *@throws RemoteException
     */
    public int checkHardwareScannerSupported() throws RemoteException {
        return service.checkHardwareScannerSupported();
    }

    /**
     *@param pan
     *@param pinBlock
     *@return
     *@throws RemoteException
     */
    public int getDelayPinBlock(String pan, byte[] pinBlock) throws RemoteException {
        // Fixes the middle int argument of the service call at 0, so callers cannot set it through
        // this method.
        return service.getDelayPinBlock(pan, 0, pinBlock);
    }

    /**
     * Builds a device code: the serial number and seed are padded to 16-byte groups,
     * XOR-folded, and the hex halves run through two rounds of SM4 encryption.
     *@param deviceSerialNumber
     *@param randomSeed
     *@return the first 8 hex characters of the result, or "" if encryption fails
     */
    public String getDeviceEncryptData(String deviceSerialNumber, String randomSeed) throws RemoteException, UnsupportedEncodingException {
        // The input is the serial number followed by the seed. Java string concatenation turns a
        // null argument into the four characters null.
        String input = deviceSerialNumber + randomSeed;
        Log.d("send--", "getDeviceEncryptData.deviceSerialNumber==" + deviceSerialNumber + ":randomSeed==" + randomSeed);
        // US-ASCII encoding gives one byte per character and replaces any non-ASCII character with
        // '?'.
        byte[] bytes = input.getBytes("US-ASCII");
        // padding is always between 1 and 16 and never 0, so a length that is already a multiple
        // of 16 gains a whole zero block. Example: 20 bytes get 12 zeros, making 32 bytes in 2
        // groups; 32 bytes get 16, making 48 bytes in 3 groups. XOR with the extra zero group
        // changes nothing.
        int padding = 16 - bytes.length % 16;
        if (padding != 0) {
            byte[] padded = new byte[bytes.length + padding];
            Arrays.fill(padded, (byte) 0);
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            bytes = padded;
        }
        int groupCount = bytes.length / 16;
        Log.d("send--", "getDeviceEncryptData.groupCount==" + groupCount);
        // Each group is a separate 16-byte copy of one slice, so folding into groups[0] leaves
        // bytes untouched.
        byte[][] groups = new byte[groupCount][16];
        for (int i = 0; i < groupCount; i++) {
            System.arraycopy(bytes, i * 16, groups[i], 0, 16);
        }
        // XORs every later group into groups[0], leaving it as the XOR of all 16-byte blocks.
        // Example: blocks A and B give A XOR B, while a single group is kept as it is.
        for (int i = 1; i < groupCount; i++) {
            XOR(groups[0], groups[i]);
        }
        // The substring calls need hex to be at least 32 characters long. The first 16 characters,
        // as ASCII bytes, are the input to the first SM4KeyEncrypt.
        String hex = HEX.bytesToHex(groups[0]);
        String firstHalf = hex.substring(0, 16);
        Log.d("send--", "getDeviceEncryptData.result==" + hex + ":substring_16==" + firstHalf);
        byte[] encryptResult = SM4KeyEncrypt(firstHalf.getBytes("US-ASCII"));
        // If either encryption step fails, the method returns an empty string instead of throwing;
        // a RemoteException from the service still propagates.
        if (encryptResult == null) {
            return "";
        }
        Log.d("send--", "getDeviceEncryptData.encryptResult.length==" + encryptResult.length);
        // The 16 ASCII bytes of the second half are XORed in place into the 16-byte result of the
        // first encryption, and that array is then encrypted again. The key and data lengths
        // match, so XOR covers every byte.
        String secondHalf = hex.substring(16, 32);
        XOR(encryptResult, secondHalf.getBytes("US-ASCII"));
        byte[] encryptResult2 = SM4KeyEncrypt(encryptResult);
        if (encryptResult2 == null) {
            return "";
        }
        Log.d("send--",
                "getDeviceEncryptData.substring_32==" + secondHalf + ":encryptResult_2==" + HEX.bytesToHex(encryptResult2).substring(0, 8));
        // Returns only the first 8 characters of the second result's hex, the same string that is
        // logged just above.
        return HEX.bytesToHex(encryptResult2).substring(0, 8);
    }


    public int enableTamper(byte[] enableTamperParam, int[] resultbuf) throws RemoteException {
        return service.enableTamper(enableTamperParam, resultbuf);
    }

    public int getTamper(byte[] tamperData, int[] corasolution) throws RemoteException {
        return service.getTamper(tamperData, corasolution);
    }

    /**
     *
     *@param id index ID
     *@return
     *@throws RemoteException
     */
    public ChipRecordData readDataFromSecurityChipByID(String publickKeyModelID, int id, boolean ddkMode) throws RemoteException {
        return service.readDataFromSecurityChipByID(publickKeyModelID, id, ddkMode);
    }

    /**
     *
     *@return
     *@throws RemoteException
     */
    public int scanDisable() throws RemoteException {
        return service.scanDisable();
    }

    public String getFinanCertVersion() throws RemoteException {
        return service.getFinanCertVersion();
    }

    /**
     *
     *@return
     *@throws RemoteException
     */
    public int scanEnable() throws RemoteException {
        return service.scanEnable();
    }

    /**
     *
     *@return
     *@throws RemoteException
     */
    public int clearTamperStatus() throws RemoteException {
        return service.clearTamperStatus();
    }

    /**
     *
     *@return  the sys sn
     *@throws RemoteException
     */
    public String getSystemSn() throws RemoteException {
        return service.getSystemSn();
    }

    public String getSCVersion() throws RemoteException {
        return service.getSCVersion();
    }

    public int led(int var1, int var2, int var3, int var4, int var5) throws RemoteException {
        return service.led(var1, var2, var3, var4, var5);
    }

    public int getDevicesVersion(byte[] version, int[] length) throws RemoteException {
        return service.getDevicesVersion(version, length);
    }

    public int getDevicesVersionSTM(byte[] version, int[] length) throws RemoteException {
        return service.getDevicesVersionSTM(version, length);
    }

    /**
     * scan set callback
     *@param scannerCallback
     *@return
     *@throws RemoteException
     */
    public int setScannerCallback(IScannerCallback scannerCallback) throws RemoteException {
        return service.setScannerCallback(scannerCallback);
    }

    /**
     * Starting scanning
     *@return
     *@throws RemoteException
     */
    public int startScan() throws RemoteException {
        return service.startScan();
    }

    /**
     * Stop scanning
     *@return
     *@throws RemoteException
     */
    public int stopScan() throws RemoteException {
        return service.stopScan();
    }

    public List<ChipRecordData> readDataFromSecurityChip(String str, boolean flag) throws RemoteException {
        return service.readDataFromSecurityChip(str, flag);
    }

    public int deleteDataFromSecurityChipByID(int id) throws RemoteException {
        return service.deleteDataFromSecurityChipByID(id);
    }

    public int writeDataToSecurityChip(String publicKeyModelID, boolean tag, ChipRecordData chipRecordData) throws RemoteException {
        return service.writeDataToSecurityChip(publicKeyModelID, tag, chipRecordData);
    }

    /**
     *
     *@return
     *@throws RemoteException
     */
    public int deleteDataFromSecurityChip() throws RemoteException {
        return service.deleteDataFromSecurityChip();
    }

    public int getGMStatus(byte[] status, int[] result) throws RemoteException {
        return service.getGMStatus(status, result);
    }

    public String getFirmWareNumber() throws RemoteException {
        return service.getFirmWareNumber();
    }

    /**
     *
     *@param structBaseInfo
     *@param length
     *@param output
     *@param outlen
     *@return
     *@throws RemoteException
     */
    public int getMac(byte[] structBaseInfo, int length, byte[] output, int[] outlen) throws RemoteException {
        return service.getMac(structBaseInfo, length, output, outlen);
    }

    public int dataEnDecryptExIndex(int encryptionMode, int algorithm, int keyType, int keyIndex, int keyLen, byte[] keyData, int dataLen, byte[] inData, int offset, byte[] outData, int[] outLen) throws RemoteException {
        return service.dataEnDecryptExIndex(encryptionMode, algorithm, keyType, keyIndex, keyLen, keyData, dataLen, inData, offset, outData, outLen);
    }

    /**
     * Built locally without any service call: the fixed prefix followed by Build.SERIAL, so the
     * result is never null. On newer Android versions, Build.SERIAL reads as the string unknown.
     */
    public String readDeviceSN() {
        String serial = Build.SERIAL;
        return "00001004" + serial;
    }

    public int SerailDebugPort(int UART_Num, int baudrate) throws RemoteException {
        return service.SerailDebugPort(UART_Num, baudrate);
    }

    public int GetSPLog(int iLogLvl, int iTransDateTime, int[] oriLen, byte[] outData) throws RemoteException {
        return service.GetSPLog(iLogLvl, iTransDateTime, oriLen, outData);
    }

    public int SDK_SendData_unlock(byte[] data, int len) throws RemoteException {
        // Takes the same arguments as SDK_SendData and routes them to the service's _unlock
        // variant. SDK_ReadData_unlock below pairs with it in the same way.
        return service.SDK_SendData_unlock(data, len);
    }

    public int SDK_ReadData_unlock(byte[] outData, int[] len) throws RemoteException {
        return service.SDK_ReadData_unlock(outData, len);
    }


    public int setDateTime(byte[] date) throws RemoteException {
        return service.setDateTime(date);
    }

    public int getDateTime(byte[] date) throws RemoteException {
        return service.getDateTime(date);
    }

    public int getBatteryLevel(byte[] level) throws RemoteException {
        return service.getBatteryLevel(level);
    }

    public int buzzer() throws RemoteException {
        return service.buzzer();
    }

    public int buzzerEx(int beepTime) throws RemoteException {
        return service.buzzerEx(beepTime);
    }

    /**
     * @param volume Volume value
     * @param beep_time Buzz time
     * @param ver
     *@return
     *@throws RemoteException
     */
    public int buzzerEx(int volume, int beep_time, int ver) throws RemoteException {
        // Unlike the one-argument buzzerEx, this overload calls buzzerEx2, so it reaches a
        // different service method.
        return service.buzzerEx2(volume, beep_time, ver);
    }

    /**
     *
     *@return
     *@throws RemoteException
     */
    public int buzzerFrequencyEx(int status, int len, int num) throws RemoteException {
        return service.buzzerFrequencyEx(status, len, num);
    }

    /**
     * Flash the indicator.
     *@param times
     * @param onDuration1
     * @param onDuration2
     * @param onDuration3
     * @param offDuration1
     * @param offDuration2
     * @param offDuration3
     * @return
     * @throws RemoteException
     */
    public int ledFlash(int times, int onDuration1, int onDuration2, int onDuration3, int offDuration1, int offDuration2, int offDuration3) throws RemoteException {
        int ret = 0;
        // The 0 assigned to ret above is always replaced by the service result, or the call throws
        // and the RemoteException propagates.
        ret = service.ledFlash(times, onDuration1, onDuration2, onDuration3, offDuration1, offDuration2, offDuration3);
        return ret;
    }

    public int setStartPinpadCallbackTimeout(int timeout) throws RemoteException {
        Log.v("Core", "-----setStartPinpadCallbackTimeout-----");
        int ret = -1;
        byte[] param = new byte[4];
        param[0] = (byte) 0x01;
        param[1] = (byte) 0x0B;
        param[2] = (byte) 0x01;
        // The (byte) cast keeps only the low 8 bits of timeout: 30 stays 30, 200 becomes 0xC8 (-56
        // as a Java byte), and 300 becomes 44.
        param[3] = (byte) timeout;

        ret = service.setSPParam(param);
        return ret;
    }

    public int getOfflinePINTryCounter(int keyIndex, byte[] signKeyType, int[] pinTryCount) throws RemoteException {
        int ret = -1;

        // The -1 assigned to ret above is always overwritten unless the call throws, in which case
        // the RemoteException reaches the caller.
        ret = service.getOfflinePINTryCounter(keyIndex, signKeyType, pinTryCount);
        return ret;
    }

    public int writeCallBackData(byte[] data, int len) throws RemoteException {
        // Sends data with no command id. writeCallBackDataWithCommandID below passes one as its
        // first argument.
        return service.writeCallBackData(data, len);
    }

    public int writeCallBackDataWithCommandID(int commandID, byte[] data, int len) throws RemoteException {
        return service.writeCallBackDataWithCommandID(commandID, data, len);
    }


    public int getMacExIndex(int flag, int encryptMode, int skey_index, byte[] ucKeyValue, int algorithm, byte[] mac, int datalen, byte[] dataIn, int[] output) throws RemoteException {
        int ret = -1;
        // As in the methods that follow, the -1 assigned to ret is always overwritten unless the
        // call throws.
        ret = service.getMacExIndex(flag, encryptMode, skey_index, ucKeyValue, algorithm, mac, datalen, dataIn, output);
        return ret;
    }


    public int getMacEx(String pan, int type, byte[] vector, int alg, byte[] mac, int aid, byte[] respdata, int[] cardType) throws RemoteException {
        int ret = -1;
        ret = service.getMacEx(pan, type, vector, alg, mac, aid, respdata, cardType);
        return ret;
    }

    public int getMacForIPEK(String pan, int type, int encryptMode, byte[] vector, int alg, byte[] mac, int dataLen, byte[] respdata, int[] respLen) throws RemoteException {
        return service.getMacForIPEK(pan, type, encryptMode, vector, alg, mac, dataLen, respdata, respLen);
    }

    public int getMacWithAlgorithm(String pan, int type, int algorithm, byte[] vector, int alg, byte[] mac, int dataLen, byte[] respdata, int[] respLen) throws RemoteException {
        return service.getMacWithAlgorithm(pan, type, algorithm, vector, alg, mac, dataLen, respdata, respLen);
    }

    public int dataEnDecryptEx(int flag, int encryptMode, String aid, int index, int ID, byte[] vector, int alg, byte[] mac, int aidLen, byte[] tlv, int[] cardType) throws RemoteException {
        int ret = -1;
        ret = service.dataEnDecryptEx(flag, encryptMode, aid, index, ID, vector, alg, mac, aidLen, tlv, cardType);
        return ret;
    }

    public int dataEnDecryptForIPEK(int flag, int encryptMode, String aid, int index, int ID, byte[] vector, int alg, byte[] mac, int aidLen, byte[] tlv, int[] cardType) throws RemoteException {
        return service.dataEnDecryptForIPEK(flag, encryptMode, aid, index, ID, vector, alg, mac, aidLen, tlv, cardType);
    }

    public int decode_Init(final ScanConfig scanConfig, final IDecodeCallback decodeCallBack) throws RemoteException {
        // This is the only decode_ method that calls decodeInit with a ScanConfig. The
        // callback-only overload and the other decode_ methods below use the service's mini_
        // calls.
        return service.decodeInit(scanConfig, decodeCallBack);
    }

    /**
     * Enable the scan module and inherit the interface to receive scan information
     *@param decodeCallBack refer to the IDecodeCallBack interface.
     *@return
     *@throws RemoteException
     */

    public int decode_Init(final IDecodeCallback decodeCallBack) throws RemoteException {
        // Registers decodeCallBack through mini_decodeInit and returns its status. No ScanConfig
        // is sent on this path.
        return service.mini_decodeInit(decodeCallBack);
    }

    /**
     * Disable the scan module and release the scan module
     *@return
     *@throws RemoteException
     */

    public int decode_Close() throws RemoteException {
        return service.mini_decodeClose();
    }

    /**
     * Set the maximum number of codes read in multi-scan
     *@return
     *@throws RemoteException
     */
    public int decode_SetMaxMultiReadCount(int maxItem) throws RemoteException {
        return service.mini_decodeSetMaxMultiReadCount(maxItem);
    }

    /**
     * Start a multi-scan
     *@return
     *@throws RemoteException
     */
    public int decode_StartMultiScan(int timeout) throws RemoteException {
        return service.mini_decodeStartMultiScan(timeout);
    }

    public int decode_StartSingleScan(int timeout) throws RemoteException {
        // Passes timeout unchanged, as decode_StartMultiScan and decode_StartContinuousScan do.
        return service.mini_decodeStartSingleScan(timeout);
    }

    public int decode_StartContinuousScan(int timeout) throws RemoteException {
        return service.mini_decodeStartContinuousScan(timeout);
    }

    public int decode_StopScan() throws RemoteException {
        return service.mini_decodeStopScan();
    }

    public int decode_SetLightsMode(int nMode) throws RemoteException {
        // Forwards nMode as given; no range check is done here.
        return service.mini_decodeSetLightsMode(nMode);
    }
}
