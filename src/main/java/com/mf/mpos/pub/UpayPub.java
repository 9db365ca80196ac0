/*
 * Translates between raw byte codes and CommEnum values. Two static methods turn a received status
 * or result byte into an enum constant, and a third turns a transaction type into the byte code
 * for it. Nothing is stored between calls.
 */
package com.mf.mpos.pub;

public class UpayPub {

	/**
	 * Any byte other than 0, 1 or 2 maps to DEFAULT, so -1 and, say, 7 give the same result.
	 */
	public static CommEnum.POSSTATUS convertPosStatus(byte opStatus) {
		switch (opStatus) {
		case 0:
			return CommEnum.POSSTATUS.WORKKEYLOAD;
		case 1:
			return CommEnum.POSSTATUS.MAINKEYLOAD;
		case 2:
			return CommEnum.POSSTATUS.KEKLOAD;
		case -1:
			return CommEnum.POSSTATUS.DEFAULT;
		default:
			return CommEnum.POSSTATUS.DEFAULT;
		}
	}

	/**
	 * Unlisted codes become REJECT, not FAIL; for example 5 maps to REJECT, while only -1 maps to
	 * FAIL.
	 */
	public static CommEnum.STARTEMVRESULT convertStartEmvResult(byte ret) {
		switch (ret) {
		case 0:
			return CommEnum.STARTEMVRESULT.SUCC;
		case 1:
			return CommEnum.STARTEMVRESULT.ACCEPT;
		case 2:
			return CommEnum.STARTEMVRESULT.REJECT;
		case 3:
			return CommEnum.STARTEMVRESULT.ONLINE;
		case -1:
			return CommEnum.STARTEMVRESULT.FAIL;
		case -2:
			return CommEnum.STARTEMVRESULT.FALLBACK;
		default:
			return CommEnum.STARTEMVRESULT.REJECT;
		}
	}

	/**
	 * Several types share a code: sale, instalment, both bonus types, QPBOC and EC purchase all
	 * give 0x00. Any type not listed returns 0x99, and a null type throws NullPointerException at
	 * the switch.
	 */
	public static byte get_emv_trans_type(CommEnum.TRANSTYPE type) {
		switch (type) {
		case FUNC_PREAUTH:
			return (byte) 0x03;
		case FUNC_INSTALMENT:
			return (byte) 0x00;
		case FUNC_BONUS_ALLIANCE:
			return (byte) 0x00;
		case FUNC_BONUS_IIS_SALE:
			return (byte) 0x00;
		case FUNC_SALE:
			return (byte) 0x00;
		case FUNC_ALLIANCE_BALANCE:
			return (byte) 0x31;
		case FUNC_BALANCE:
			return (byte) 0x31;
		case FUNC_QPBOC:
			return (byte) 0x00;
		case FUNC_EC_LOAD_CASH:
			return (byte) 0x63;
		case FUNC_EC_LOAD:
			return (byte) 0x60;
		case FUNC_EC_NOT_BIND_IN:
			return (byte) 0x62;
		case FUNC_EC_NOT_BIND_OUT:
			return (byte) 0x62;
		case FUNC_EC_PURCHASE:
			return (byte) 0x00;
		case FUNC_EC_BALANCE:
			return (byte) 0x67;
		case FUNC_EC_VOID_LOAD_CASH:
			return (byte) 0x17;
		case FUNC_PBOC_LOG:
			return (byte) 0x0A;
		case FUNC_LOAD_LOG:
			return (byte) 0x0B;
		default:
			return (byte) (0x99);
		}
	}

}
