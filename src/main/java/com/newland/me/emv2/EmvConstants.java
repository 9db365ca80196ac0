/*
 * Groups the integer and byte constants used by the EMV code into nested holder classes, each
 * acting as a namespace of plain codes or single-bit flags, and builds three sets of tag numbers
 * when the class loads. The sets are filled by the static block, which runs after the knownTags
 * field initializer because static initializers run in the order they are written. Callers only
 * read these constants and sets; there are no methods and no instance state.
 */
package com.newland.me.emv2;

import java.util.HashSet;
import java.util.Set;

public class EmvConstants {

    /**
     * Kept apart from ErrorCode even though -2 and -1 appear in both, so a bare int does not say
     * which group it came from.
     */
    public static final class ReturnCode{

        public final static int CODE_MINUS_2 = -2;

        public static final int CODE_MINUS_1 = -1;

        public static final int CODE_0 = 0;

    }

    /**
     * Each name carries its own value; the positive run skips 0 and 11.
     */
    public static final class ErrorCode{

        public static final int CODE_MINUS_13 = -13;
        public static final int CODE_MINUS_12 = -12;
        public static final int CODE_MINUS_11 = -11;
        public static final int CODE_MINUS_2 = -2;
        public static final int CODE_MINUS_1 = -1;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        /**
         * Equals the negative of EmvStatusCode.CODE_2105.
         */
        public static final int CODE_MINUS_2105 = -2105;
        /**
         * 65281 to 65283 are 0xFF01 to 0xFF03 in hex, so they need 16 bits and do not fit in a
         * signed short or a byte.
         */
        public static final int CODE_65281 = 65281;
        public static final int CODE_65282 = 65282;
        public static final int CODE_65283 = 65283;
    }

    /**
     * Each flag is a single bit, so flags combine with | and are tested with &: FLAG_1 | FLAG_8 is
     * 9, (9 & FLAG_8) is non-zero, and (9 & FLAG_2) is 0.
     */
    public static final class StatusFlags{
        public static final int FLAG_1 = 1 << 0;
        public static final int FLAG_2 = 1 << 1;
        public static final int FLAG_4 = 1 << 2;
        public static final int FLAG_8 = 1 << 3;
        public static final int FLAG_16 = 1 << 4;
        public static final int FLAG_32 = 1 << 5;
    }

    /**
     * Nine consecutive values from -5000 down to -5008, well clear of the small negative codes in
     * ErrorCode.
     */
    public static final class DeviceErrorCode{

        public static final int CODE_MINUS_5000 = -5000;
        public static final int CODE_MINUS_5001 = -5001;
        public static final int CODE_MINUS_5002 = -5002;
        public static final int CODE_MINUS_5003 = -5003;
        public static final int CODE_MINUS_5004 = -5004;
        public static final int CODE_MINUS_5005 = -5005;
        public static final int CODE_MINUS_5006 = -5006;
        public static final int CODE_MINUS_5007 = -5007;
        public static final int CODE_MINUS_5008 = -5008;
    }

    /**
     * These are the same six bit values as StatusFlags, so an int mask alone does not show which
     * set it belongs to.
     */
    public static final class OptionFlags{
        public static final int FLAG_1 = 1 << 0;
        public static final int FLAG_2 = 1 << 1;
        public static final int FLAG_4 = 1 << 2;
        public static final int FLAG_8 = 1 << 3;
        public static final int FLAG_16 = 1 << 4;
        public static final int FLAG_32 = 1 << 5;
    }

    public static final class CallbackCode{
        public static final int CODE_MINUS_1 = -1;
        public static final int CODE_MINUS_2 = -2;
        public static final int CODE_MINUS_3 = -3;

    }

    /**
     * Bits 2 and 3 (values 4 and 8) are absent, so a mask of 12 sets no named flag. FLAG_128 is
     * bit 7 and becomes -128 if cast to byte.
     */
    public static final class ModeFlags {
        public static final int FLAG_1 = 1 << 0;
        public static final int FLAG_2 = 1 << 1;
        public static final int FLAG_16 = 1 << 4;
        public static final int FLAG_32 = 1 << 5;
        public static final int FLAG_64 = 1 << 6;
        public static final int FLAG_128 = 1 << 7;

    }

    /**
     * The values jump from 3 to 11, with no names for 4 through 10.
     */
    public static final class SelectMode {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_11 = 11;

    }


    /**
     * Each name gives the decimal value and then a letter, so CMD_49_C is 0x31 = 49. Values repeat
     * across names (0x02 is CMD_2_A, CMD_2_b and CMD_2_p), which means a received byte maps back
     * to a value, not to one name.
     */
    public static final class CommandByte {
        public static final byte CMD_2_A = 0x02;
        public static final byte CMD_11_B = 0x0B;
        public static final byte CMD_49_C = 0x31;
        public static final byte CMD_50_D = 0x32;
        public static final byte CMD_51_E = 0x33;
        public static final byte CMD_52_F = 0x34;
        public static final byte CMD_53_G = 0x35;
        public static final byte CMD_54_H = 0x36;
        public static final byte CMD_55_I = 0x37;
        public static final byte CMD_56_J = 0x38;
        public static final byte CMD_57_K = 0x39;
        public static final byte CMD_64_L = 0x40;

        public static final byte CMD_1_a = 0x01;
        public static final byte CMD_2_b = 0x02;
        public static final byte CMD_3_c = 0x03;
        public static final byte CMD_4_d = 0x04;
        public static final byte CMD_5_e = 0x05;
        public static final byte CMD_6_f = 0x06;
        public static final byte CMD_7_g = 0x07;
        public static final byte CMD_8_h = 0x08;
        public static final byte CMD_9_i = 0x09;
        public static final byte CMD_10_j = 0x0A;
        public static final byte CMD_11_k = 0x0B;
        public static final byte CMD_12_l = 0x0C;
        public static final byte CMD_13_m = 0x0D;
        public static final byte CMD_14_n = 0x0E;

        public static final byte CMD_1_o = 0x01;
        public static final byte CMD_2_p = 0x02;

        public static final byte CMD_11_q = 0x0B;
        public static final byte CMD_33_r = 0x21;
        public static final byte CMD_34_s = 0x22;
        public static final byte CMD_35_t = 0x23;
        public static final byte CMD_36_u = 0x24;
        public static final byte CMD_10_v = 0x0A;
        public static final byte CMD_37_w = 0x25;
        public static final byte CMD_38_x = 0x26;

        public static final byte CMD_48_y = 0x30;
        public static final byte CMD_1_z = 0x01;
    }



    /**
     * Single-bit masks for the low byte: 0x80, 0x40 and 0x20 are bits 7, 6 and 5.
     */
    public static final int BIT_128 = 0x80;
    public static final int BIT_64 = 0x40;
    public static final int BIT_32 = 0x20;
    /**
     * Each value pairs 0x100 with one lower bit, and the name is the decimal total: 0x180 = 0x100
     * | BIT_128 = 256 + 128 = 384. The others follow the same pattern: 0x140 adds BIT_64, 0x120
     * adds BIT_32, and 0x110, 0x108 and 0x101 add 0x10, 0x08 and 0x01.
     */
    public static final int FLAG_384 = 0x180;
    public static final int FLAG_320 = 0x140;
    public static final int FLAG_288 = 0x120;
    public static final int FLAG_272 = 0x110;
    public static final int FLAG_264 = 0x108;
    public static final int FLAG_257 = 0x101;
    /**
     * The same pattern with 0x200 as the high bit: 0x280 = 0x200 | BIT_128 (640), 0x208 adds 0x08
     * (520), 0x220 adds BIT_32 (544), and 0x240 adds BIT_64 (576).
     */
    public static final int FLAG_640 = 0x280;
    public static final int FLAG_520 = 0x208;
    public static final int FLAG_544 = 0x220;
    public static final int FLAG_576 = 0x240;

    /**
     * Created here and filled in the static block below. final fixes only the reference, so add
     * and remove still change the contents.
     */
    public static final Set<Integer> knownTags = new HashSet<Integer>();
    /**
     * Left blank here and assigned exactly once in the static block, as Java requires for a blank
     * static final field.
     */
    public static final Set<Integer> ecTags;
    public static final Set<Integer> rfTags;

    /**
     * ordinal() follows this declaration order, so inserting a key in the middle shifts the
     * ordinal of every key after it.
     */
    public static enum EmvInfoKey {
        ATC, LASTONLINE_ATC, PWD_RETRY, LOG_FMT, EC_BALANCE, EC_RESET_THRESHOLD, RF_BALANCE,
        EC_BALANCE_LIMIT, EC_SINGLE_AMOUNT_LIMIT, EC_LOAD_LOG_FMT,
        EC_BALANCE_SEC,EC_APPCURR_CODE,EC_SECCURR_CODE, GETDATA_TOTAL
    }

    /**
     * Values fall in clusters: 1 to 18, then short runs from 1415 to 2123 with gaps between them
     * (for example, nothing from 1417 to 1439).
     */
    public static final class EmvStatusCode {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;

        public static final int CODE_1415 = 1415;
        public static final int CODE_1416 = 1416;

        public static final int CODE_1440 = 1440;
        public static final int CODE_1441 = 1441;
        public static final int CODE_1442 = 1442;
        public static final int CODE_1443 = 1443;

        public static final int CODE_1521 = 1521;
        public static final int CODE_1522 = 1522;

        public static final int CODE_1531 = 1531;
        public static final int CODE_1532 = 1532;

        public static final int CODE_1822 = 1822;
        public static final int CODE_1823 = 1823;
        public static final int CODE_1824 = 1824;


        public static final int CODE_1901 = 1901;
        public static final int CODE_1902 = 1902;
        public static final int CODE_1903= 1903;
        public static final int CODE_1904 = 1904;
        public static final int CODE_1905 = 1905;


        public static final int CODE_2101 = 2101;
        public static final int CODE_2102 = 2102;
        public static final int CODE_2103 = 2103;
        public static final int CODE_2104 = 2104;
        public static final int CODE_2105 = 2105;
        public static final int CODE_2106 = 2106;

        public static final int CODE_2111 = 2111;
        public static final int CODE_2112 = 2112;
        public static final int CODE_2113 = 2113;
        public static final int CODE_2114 = 2114;
        public static final int CODE_2115 = 2115;
        public static final int CODE_2116 = 2116;
        public static final int CODE_2117 = 2117;
        public static final int CODE_2118 = 2118;
        public static final int CODE_2119 = 2119;
        public static final int CODE_2120 = 2120;
        public static final int CODE_2121 = 2121;
        public static final int CODE_2122 = 2122;
        public static final int CODE_2123 = 2123;

    }

    static {
        // Tags are stored as plain ints, and a one-byte tag written with leading zeros (0x0095) is
        // the same int as 0x95, so contains(0x95) and contains(0x0095) give the same answer.
        knownTags.add(0x9f26);
        knownTags.add(0x9f27);
        knownTags.add(0x9f10);
        knownTags.add(0x9f37);
        // ATC
        knownTags.add(0x9f36);
        knownTags.add(0x0095);
        knownTags.add(0x009a);
        knownTags.add(0x009c);
        knownTags.add(0x9f02);
        knownTags.add(0x5f2a);
        knownTags.add(0x0082);
        knownTags.add(0x9f1a);
        knownTags.add(0x9f03);
        knownTags.add(0x9f33);
        knownTags.add(0x9f34);
        knownTags.add(0x9f35);
        knownTags.add(0x9f1e);
        knownTags.add(0x0084);
        knownTags.add(0x9f09);
        knownTags.add(0x9f41);


        // All six tags added here are also in knownTags, so ecTags is a subset of it.
        ecTags = new HashSet<Integer>();
        ecTags.add(0x9f27);
        ecTags.add(0x9f36);
        ecTags.add(0x9f37);
        ecTags.add(0x0095);
        ecTags.add(0x009a);
        ecTags.add(0x009c);

        // Twelve tags; all but 0x0b and 0xdf31 also appear in knownTags.
        rfTags = new HashSet<Integer>();
        rfTags.add(0x0b);
        rfTags.add(0x9f26);
        rfTags.add(0x9f10);
        rfTags.add(0x9f37);
        rfTags.add(0x9f36);
        rfTags.add(0x0095);
        rfTags.add(0x009a);
        rfTags.add(0x0082);
        rfTags.add(0x9f1a);
        rfTags.add(0x9f33);
        rfTags.add(0x9f1e);
        rfTags.add(0xdf31);


    }
}
