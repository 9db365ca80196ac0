/*
 * Holds the settings for one card-read transaction and turns them into a request. Most fields
 * start with working defaults and are changed through setters. Some getters fill in values that
 * were left unset: an auth amount of -1 falls back to the amount, a null tag list comes from
 * Controler.GetTags(transType), and a null name is chosen by locale. setMessageSend writes every
 * field, in one fixed order, into a MessageBuilder. The prompt texts go in as one TLV block built
 * by makeTlvTip. The step listener is only stored here.
 */
package com.mf.mpos.pub.param;

import android.util.Log;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.UpayPub;
import com.mf.mpos.util.Misc;
import com.mf.mpos.util.TlvUtil;
import com.dorvafen.message.MessageBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReadCardParam {
    /** 总超时（seconds） */
    private byte cardTimeout = 0x3c;
    /** 交易名称（显示） */
    private String transName = null;
    /** 读卡方式 */
    private byte cardmode = 7;
    /** 交易金额 */
    private long amount = 0;

    /** 授权金额 */
    private long authAmount = -1;
    /** 其他金额 */
    private long otherAmount = 0;
    /** 终端上送的Tag列表，为null时按交易类型取默认列表 */
    private List<byte[]> tags = null;
    /** 交易类型 @see CommEnum.TRANSTYPE */
    private CommEnum.TRANSTYPE transType = CommEnum.TRANSTYPE.FUNC_BALANCE;
    /** EMV 执行类型 */
    private CommEnum.EMVEXECTYPE emvexectype = CommEnum.EMVEXECTYPE.FULL;
    /** 是否允许电子现金 */
    private CommEnum.ECASHPERMIT ecashpermit = CommEnum.ECASHPERMIT.FORBIT;
    /** 是否强制联机 */
    public boolean forceOnline = true;
    /** 是否密码输入 */
    private byte pinInput = 1;
    /** 密码最大长度 */
    private byte pinMaxLen = 12;
    /** PIN键盘输入超时时间(s) */
    private byte pinTimeout = 0x3c;
    /**
     * 流水号
     */
    private String lsh = "";

    /**
     * 指定交易结束后返回的信息类型
     */
    private byte requiretype = 0;
    /**
     * 交易订单号
     */
    private String orderid = "";

    /** 金额输入超时 */
    private int amountTimeout = 60;

    private long pinPassAmt = 0;

    /**
     * -1 means unset: setMessageSend then takes the EMV transaction type from
     * UpayPub.get_emv_trans_type(transType) instead of sending this byte.
     */
    private byte emvTransactionType = -1;

    private byte trackEncryptType = 0;
    private byte tipTimeout = 30;
    private byte inputPinMode = 1;
    private byte isSupportBypassPine = 0;
    private CommEnum.trackAndPasswordEncryptEnum encryMode = CommEnum.trackAndPasswordEncryptEnum.MKSK;
    private boolean allowfallback = true;
    /**
     * A null or empty prompt leaves its key out of the TLV block that makeTlvTip builds.
     */
    private String insertCardTip;
    private String swipeCardTip;
    private String swipeInsertTapCardTip;
    private String insertTapCardTip;
    private String readCardLine2Tip;
    private String readCardLine3Tip;

    private String inputPinLine1Tip;
    private String inputPinLine2Tip;
    private String inputPinLine3Tip;
    private String inputPinLine4Tip;

    private onStepListener onSteplistener;

    /** 提示文字转为十六进制字符串后放入 map，空值不放 */
    private void addMap(Map<String, String> map, String key, String value) {
        // Skipping null or empty values keeps the key out of the map entirely, so mapToTlv emits
        // no entry for it rather than an empty one.
        if (map != null && value != null && !value.isEmpty() && key != null) {
            String fix = Misc.hex2asc(value.getBytes());
            map.put(key, fix);
        }
    }

    /** 组装读卡及输密提示的 TLV 数据 */
    private byte[] makeTlvTip() {
        HashMap<String, String> mapTip = new HashMap<String, String>();

        // Keys are the tag number as two lowercase hex digits: 1 becomes "01" and 10 becomes "0a",
        // so the PIN prompts use keys "0a" to "0d".
        addMap(mapTip, String.format("%02x", 1), getSwipeInsertTapCardTip());
        addMap(mapTip, String.format("%02x", 2), getSwipeCardTip());
        addMap(mapTip, String.format("%02x", 3), getInsertCardTip());
        addMap(mapTip, String.format("%02x", 4), getInsertTapCardTip());
        addMap(mapTip, String.format("%02x", 5), getReadCardLine2Tip());

        addMap(mapTip, String.format("%02x", 10), getInputPinLine1Tip());
        addMap(mapTip, String.format("%02x", 11), getInputPinLine2Tip());
        addMap(mapTip, String.format("%02x", 12), getInputPinLine3Tip());
        addMap(mapTip, String.format("%02x", 13), getInputPinLine4Tip());

        // mapToTlv takes the entries from a HashMap, so the code sets no order for them.
        String tlvTip = TlvUtil.mapToTlv(mapTip);

        Log.d("ReadCardParam", "tlv:" + tlvTip);

        // The TLV string is converted back to bytes with Misc.asc2hex, and setMessageSend sends
        // those bytes with a length prefix.
        return Misc.asc2hex(tlvTip);
    }

    public long getAmount() {
        return amount;
    }

    public int getAmountTimeout() {
        return amountTimeout;
    }

    public long getAuthAmount() {
        // -1 is the "not set" marker. With amount 1500 and no auth amount set, this returns 1500.
        // An explicit 0 is kept and returned as 0.
        return authAmount == -1 ? amount : authAmount;
    }

    public byte getCardTimeout() {
        return cardTimeout;
    }

    public byte getCardmode() {
        return cardmode;
    }

    public CommEnum.ECASHPERMIT getEcashpermit() {
        return ecashpermit;
    }

    public byte getEmvTransactionType() {
        return emvTransactionType;
    }

    public CommEnum.EMVEXECTYPE getEmvexectype() {
        return emvexectype;
    }

    public CommEnum.trackAndPasswordEncryptEnum getEncryMode() {
        return encryMode;
    }

    public String getInputPinLine1Tip() {
        return inputPinLine1Tip;
    }

    public String getInputPinLine2Tip() {
        return inputPinLine2Tip;
    }

    public String getInputPinLine3Tip() {
        return inputPinLine3Tip;
    }

    public String getInputPinLine4Tip() {
        return inputPinLine4Tip;
    }

    public byte getInputPinMode() {
        return inputPinMode;
    }

    public String getInsertCardTip() {
        return insertCardTip;
    }

    public String getInsertTapCardTip() {
        return insertTapCardTip;
    }

    public byte getIsSupportBypassPine() {
        return isSupportBypassPine;
    }

    public String getLsh() {
        return lsh;
    }

    public onStepListener getOnSteplistener() {
        return onSteplistener;
    }

    public String getOrderid() {
        return orderid;
    }

    public long getOtherAmount() {
        return otherAmount;
    }

    public byte getPinMaxLen() {
        return pinMaxLen;
    }

    public long getPinPassAmt() {
        return pinPassAmt;
    }

    public byte getPinTimeout() {
        return pinTimeout;
    }

    public String getReadCardLine2Tip() {
        return readCardLine2Tip;
    }

    public String getReadCardLine3Tip() {
        return readCardLine3Tip;
    }

    public byte getRequiretype() {
        return requiretype;
    }

    public String getSwipeCardTip() {
        return swipeCardTip;
    }

    public String getSwipeInsertTapCardTip() {
        return swipeInsertTapCardTip;
    }

    public List<byte[]> getTags() {
        // When no list was set, this asks Controler.GetTags for the current transType on every
        // call, so changing transType later changes the default tags.
        return tags == null ? Controler.GetTags(transType) : tags;
    }

    public byte getTipTimeout() {
        return tipTimeout;
    }

    public byte getTrackEncryptType() {
        return trackEncryptType;
    }

    public String getTransName() {
        if (transName == null) {
            // The match is a substring test against Locale.CHINA's "zh_CN", so only locales whose
            // string contains it get the Chinese names.
            if (!Controler.locale.toString().contains(Locale.CHINA.toString())) {
                // Outside that locale only Sale and Balance have display names. FUNC_REFUND, for
                // example, falls through to its enum name "FUNC_REFUND".
                switch (this.transType) {
                case FUNC_SALE:
                    return "Sale";
                case FUNC_BALANCE:
                    return "Balance";
                }
            } else {
                switch (this.transType) {
                case FUNC_SALE:
                    return "消费";
                case FUNC_BALANCE:
                    return "余额查询";
                case FUNC_VOID_SALE:
                    return "消费撤销";
                case FUNC_REFUND:
                    return "退货";
                }
            }
            // This is reached by any transaction type the switch above does not name, in either
            // locale.
            return transType.name();
        }
        return transName;
    }

    public CommEnum.TRANSTYPE getTransType() {
        return transType;
    }

    public boolean isAllowfallback() {
        return allowfallback;
    }

    public boolean isForceonline() {
        return this.forceOnline;
    }

    public byte isPinInput() {
        return pinInput;
    }

    public void setAllowfallback(boolean allowfallback) {
        this.allowfallback = allowfallback;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountTimeout(int amountTimeout) {
        this.amountTimeout = amountTimeout;
    }

    public void setAuthAmount(long authAmount) {
        this.authAmount = authAmount;
    }

    public void setCardTimeout(byte cardTimeout) {
        this.cardTimeout = cardTimeout;
    }

    public void setCardmode(byte mode) {
        this.cardmode = mode;
    }

    public void setEcashpermit(CommEnum.ECASHPERMIT ecashpermit) {
        this.ecashpermit = ecashpermit;
    }

    public void setEmvTransactionType(byte emvTransactionType) {
        this.emvTransactionType = emvTransactionType;
    }

    public void setEmvexectype(CommEnum.EMVEXECTYPE emvexectype) {
        this.emvexectype = emvexectype;
    }

    public void setEncryMode(CommEnum.trackAndPasswordEncryptEnum encryMode) {
        this.encryMode = encryMode;
    }

    public void setForceonline(boolean forceonline) {
        this.forceOnline = forceonline;
    }

    public void setInputPinLine1Tip(String inputPinLine1Tip) {
        this.inputPinLine1Tip = inputPinLine1Tip;
    }

    public void setInputPinLine2Tip(String inputPinLine2Tip) {
        this.inputPinLine2Tip = inputPinLine2Tip;
    }

    public void setInputPinLine3Tip(String inputPinLine3Tip) {
        this.inputPinLine3Tip = inputPinLine3Tip;
    }

    public void setInputPinLine4Tip(String inputPinLine4Tip) {
        this.inputPinLine4Tip = inputPinLine4Tip;
    }

    public void setInputPinMode(byte inputPinMode) {
        this.inputPinMode = inputPinMode;
    }

    public void setInsertCardTip(String insertCardTip) {
        this.insertCardTip = insertCardTip;
    }

    public void setInsertTapCardTip(String insertTapCardTip) {
        this.insertTapCardTip = insertTapCardTip;
    }

    public void setIsSupportBypassPine(byte isSupportBypassPine) {
        this.isSupportBypassPine = isSupportBypassPine;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    /**
     * Fields are appended one after another with no tags of their own, so adding, removing or
     * reordering any append shifts every field after it in the request.
     */
    public void setMessageSend(MessageBuilder builder) {
        builder.appendByte(cardmode);
        builder.appendByte(cardTimeout);
        // This is a constant 0x01 byte sent in every request, between the card timeout and the
        // name.
        builder.appendByte((byte) 0x01);
        builder.appendLLString(getTransName());
        // An amount of 0 is sent as an empty length-prefixed string. Otherwise the amount goes as
        // decimal digits, e.g. 1500 becomes "1500".
        builder.appendLLString(amount == 0 ? "" : String.valueOf(amount));
        builder.appendInt4(Controler.s_nManufacturerID);
        // The auth amount (the plain amount when unset) is padded with '0' to 12 characters by
        // Misc.fillstr, converted by Misc.asc2hex, and appended as 6 raw bytes.
        builder.appendRaw(Misc.asc2hex(Misc.fillstr(String.valueOf(getAuthAmount()), "0", 12, 0), 0, 12, 0), 6);
        builder.appendRaw(Misc.asc2hex(Misc.fillstr(String.valueOf(otherAmount), "0", 12, 0), 0, 12, 0), 6);

        // This local variable hides the field of the same name. A stored -1 is replaced here by
        // the value derived from transType.
        byte emvTransactionType = getEmvTransactionType() != -1
                ? getEmvTransactionType() : UpayPub.get_emv_trans_type(transType);

        builder.appendByte(emvTransactionType);
        // 拼接 EMV TAG 数据
        int taglength = 0;
        // The first pass sums the tag lengths to size the buffer, and the second copies the tags
        // in back to back. Tags of 2 and 1 bytes give a 3-byte block with no separators. getTags
        // is called once per pass, so both passes must see the same list.
        for (byte[] tag : getTags()) {
            taglength += tag.length;
        }
        byte[] tagdata = new byte[taglength];
        int offset = 0;
        for (byte[] tag : getTags()) {
            System.arraycopy(tag, 0, tagdata, offset, tag.length);
            offset += tag.length;
        }
        builder.appendLLBytes(tagdata);
        builder.appendByte(emvexectype.toByte());
        builder.appendByte(ecashpermit.toByte());// 是否允许电子现金
        // This is sent as the ASCII character '1' or '0', unlike allowfallback below, which is
        // sent as byte 0x01 or 0x00.
        builder.appendByte((byte) (forceOnline ? '1' : '0'));// 是否强制联机
        builder.appendByte(pinInput);
        builder.appendByte(pinMaxLen);
        builder.appendByte(pinTimeout);
        builder.appendByte((byte) (allowfallback ? 0x01 : 0x00));
        // The serial number is left-justified and padded with spaces to at least 6 characters, so
        // "12" becomes "12    ". Longer values are not cut.
        builder.appendString(String.format("%-6s", lsh));
        builder.appendLLString(orderid);
        builder.appendByte(requiretype);
        builder.appendByte(getTrackEncryptType());

        // The prompt TLV goes after the fields above, with a length prefix, so its size can vary
        // without moving the bytes that follow.
        builder.appendLLBytes(makeTlvTip());
        builder.appendByte(getTipTimeout());
        builder.appendByte(getInputPinMode());
        builder.appendByte(getIsSupportBypassPine());
        builder.appendByte(getEncryMode().toByte());
    }

    /**
     * This writes the same orderid field as setOrderid, so whichever of the two is called last
     * decides what setMessageSend sends.
     */
    public void setMposFourthLineContent(String orderid) {
        this.orderid = orderid;
    }

    public void setOnSteplistener(onStepListener onSteplistener) {
        this.onSteplistener = onSteplistener;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOtherAmount(long otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setPinInput(byte pinInput) {
        this.pinInput = pinInput;
    }

    public void setPinMaxLen(byte pinMaxLen) {
        this.pinMaxLen = pinMaxLen;
    }

    public void setPinPassAmt(long pinPassAmt) {
        this.pinPassAmt = pinPassAmt;
    }

    public void setPinTimeout(byte pinTimeout) {
        this.pinTimeout = pinTimeout;
    }

    public void setReadCardLine2Tip(String readCardLine2Tip) {
        this.readCardLine2Tip = readCardLine2Tip;
    }

    public void setReadCardLine3Tip(String readCardLine3Tip) {
        this.readCardLine3Tip = readCardLine3Tip;
    }

    /**
     * This writes the same requiretype field as setRequiretype, so the last call wins.
     */
    public void setRequireReturnCardNo(byte requiretype) {
        this.requiretype = requiretype;
    }

    public void setRequiretype(byte requiretype) {
        this.requiretype = requiretype;
    }

    public void setSwipeCardTip(String swipeCardTip) {
        this.swipeCardTip = swipeCardTip;
    }

    public void setSwipeInsertTapCardTip(String swipeInsertTapCardTip) {
        this.swipeInsertTapCardTip = swipeInsertTapCardTip;
    }

    /**
     * Passing null brings back the default tag list for the transaction type, which getTags
     * computes on each call.
     */
    public void setTags(List<byte[]> tags) {
        this.tags = tags;
    }

    public void setTipTimeout(byte tipTimeout) {
        this.tipTimeout = tipTimeout;
    }

    public void setTrackEncryptType(byte trackEncryptType) {
        this.trackEncryptType = trackEncryptType;
    }

    public void setTransName(String name) {
        this.transName = name;
    }

    public void setTransType(CommEnum.TRANSTYPE type) {
        this.transType = type;
    }

    /**
     * This is the callback type held in onSteplistener. The class itself only stores and returns
     * it.
     */
    public interface onStepListener {
        void onPwdLength(int length);

        void onStep(byte status);
    }

}
