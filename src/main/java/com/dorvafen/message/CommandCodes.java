/*
 * Named integer constants, kept as static finals so the compiler inlines them into callers. Every
 * value lies between 6689 and 61954, so each fits the two-byte command field that
 * MessageBuilder.build writes from its channel and that MessageReader.getCommand reads back from
 * bytes 5 and 6.
 */
package com.dorvafen.message;

public class CommandCodes {
    public static final int CODE_7432 = 7432;
    public static final int CODE_7435 = 7435;
    public static final int CODE_7433 = 7433;
    public static final int CODE_7434 = 7434;
    public static final int CODE_32793 = 32793;
    public static final int CODE_6704 = 6704;
    public static final int CODE_6705 = 6705;
    public static final int CODE_14887 = 14887;
    public static final int CODE_14888 = 14888;
    public static final int CODE_14881 = 14881;
    public static final int CODE_14882 = 14882;
    public static final int CODE_14883 = 14883;
    public static final int CODE_14884 = 14884;
    public static final int CODE_6689 = 6689;
    public static final int CODE_6690 = 6690;
    public static final int CODE_6691 = 6691;
    public static final int CODE_6697 = 6697;
    public static final int CODE_53537 = 53537;
    public static final int CODE_53538 = 53538;
    public static final int CODE_7169 = 7169;
    public static final int CODE_7170 = 7170;
    public static final int CODE_7171 = 7171;
    public static final int CODE_7172 = 7172;
    public static final int CODE_7173 = 7173;
    public static final int CODE_7174 = 7174;
    public static final int CODE_7175 = 7175;
    public static final int CODE_61697 = 61697;
    public static final int CODE_61698 = 61698;
    public static final int CODE_61953 = 61953;
    public static final int CODE_61954 = 61954;
    public static final int CODE_7425 = 7425;
    public static final int CODE_7428 = 7428;
    public static final int CODE_7429 = 7429;
}
