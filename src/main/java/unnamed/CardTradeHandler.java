/*
 * Builds byte frames for card-trade, random-number and PIN commands, passes each to cpt.a as a
 * CommandPacket, and turns the reply read back from cpt.e into a result map or a callback on the
 * service. Each public start method pairs one frame builder with one reply handler: most go
 * through dispatchTradeResponse, while startTradeForResult goes through pollCardResult. Both reply
 * handlers re-read on certain fourth-byte values and loop while the second payload byte is 2. They
 * then pick a parser by that second byte and keep it in encryptMode for the parsers that run
 * later. The parsers walk length-prefixed fields with a moving offset and collect hex or text
 * values into a string map. An instance holds either posService or legacyService, and most
 * builders and parsers need posService to be set.
 */
package unnamed;

import com.gardazo.xnpos.DspFingerPrint;
import com.gardazo.xnpos.QPOSService;
import com.gardazo.xnpos.aq;
import com.gardazo.xnpos.bl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;

/**
 * Builds card-trade commands for the POS terminal and parses the card data
 * it returns.
 */
public class CardTradeHandler {
    /**
     * Only its length is used: the 8-byte trailer at the end of a MAC-checked reply, which
     * handleMacSwipeResult compares and keeps out of the parsed fields.
     */
    private final byte[] macBuffer = new byte[8];
    /**
     * Holds the second payload byte of the last reply that reached the parser choice in
     * pollCardResult or dispatchTradeResponse. handleCheckCardResult and handleSwipeCardResult
     * pass it to PosDataUtils.processResponse, so the value they use is whatever the last dispatch
     * stored, or 0 before any dispatch.
     */
    private int encryptMode = 0;

    /**
     * handleSwipeCardResult sets this to 1 when a C0 block follows encPAN, and emvTagFound to 1
     * when a C2 block does. No method here sets either back to 0, so once both are 1, every later
     * call on this instance puts nfcLog into its map, even if that reply had no C0 block and
     * nfcohhex is empty.
     */
    private int nfcTagFound = 0;
    private int emvTagFound = 0;
    /**
     * Set only by the first constructor and null otherwise; builders that call it without a check
     * need this constructor.
     */
    private QPOSService posService;
    /**
     * Set only by the second constructor; dispatchTradeResponse falls back to it whenever
     * posService is null.
     */
    private aq legacyService;

    /**
     * Leaves legacyService null, so every branch that tests posService first takes the posService
     * path.
     */
    public CardTradeHandler(QPOSService posService) {
        this.posService = posService;
    }

    /**
     * Leaves posService null, so only paths that test posService before using it work on such an
     * instance: startCardTrade through buildTradeFrameExt and dispatchTradeResponse.
     */
    public CardTradeHandler(aq legacyService) {
        this.legacyService = legacyService;
    }

    /**
     * Polls the response of a basic card-trade command and collects the
     * outcome in a map.
     */
    private Hashtable<String, Object> pollCardResult(bl cpt, PacketReader rv) {
        // Every exit sets "result" except the empty-payload case, which returns a new empty map.
        // "code" becomes true only for a chip insert or when parseSwipeOkResult supplies the map.
        // Data parsed by handleMacSwipeResult, handleCheckCardResultHh or handleCheckCardResult
        // reaches the caller through posService callbacks, not through this map.
        Hashtable<String, Object> decodeData = new Hashtable<String, Object>();
        decodeData.put("code", false);

        // A false from posService.a(rv, decodeData) ends at once with result true. posService is
        // used without a null check, so this path needs the first constructor.
        if (posService.a(rv, decodeData)) {
            // Fourth byte 66 and then 65 each cause one more read through posService.c(cpt). They
            // are tested in that order on the newest reply, so a 66 followed by a 65 gives two
            // follow-up reads.
            if (rv.getFourthByte() == 66) {
                rv = posService.c(cpt);
                if (!posService.a(rv, decodeData)) {
                    decodeData.put("result", true);
                    return decodeData;
                }
            }
            if (rv.getFourthByte() == 65) {
                rv = posService.c(cpt);
                if (!posService.a(rv, decodeData)) {
                    decodeData.put("result", true);
                    return decodeData;
                }
            }
            // A third byte other than 0, here or after the bad-swipe loop, is reported as a
            // TIMEOUT error with result true.
            if (rv.getThirdByte() == 0) {
                String hex = PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength()));
                Logger.debug("poll card result:" + decodeData);
                // First payload byte 1 marks an inserted chip card. The map gets DoTradeResult ICC
                // with code true and result false, and no card data is parsed.
                if (rv.bytesAt(0, 1)[0] == 1) {
                    decodeData.put("DoTradeResult", QPOSService.DoTradeResult.ICC);
                    decodeData.put("code", true);
                    decodeData.put("result", false);
                    return decodeData;
                }
                // While the second payload byte is 2, the reply is reported as BAD_SWIPE.
                // CommandPacket(34, 0, 0, 30) is then passed to cpt.a and the next reply is read
                // with cpt.e(30). The loop ends with result true if posService.a rejects that
                // reply, or with result false if posService.C() returns false.
                while (rv.bytesAt(1, 1)[0] == 2) {
                    handleCheckCardResult(QPOSService.DoTradeResult.BAD_SWIPE, rv);
                    cpt.a(new CommandPacket(34, 0, 0, 30));
                    rv = cpt.e(30);
                    if (!posService.a(rv, decodeData)) {
                        decodeData.put("result", true);
                        return decodeData;
                    }
                    if (!posService.C()) {
                        decodeData.put("result", false);
                        return decodeData;
                    }
                }
                // rv may have been replaced by the loop, so the third-byte and chip checks run
                // again on the newest reply.
                if (rv.getThirdByte() == 0) {
                    if (rv.bytesAt(0, 1)[0] == 1) {
                        decodeData.put("DoTradeResult", QPOSService.DoTradeResult.ICC);
                        decodeData.put("code", true);
                        decodeData.put("result", false);
                        return decodeData;
                    }
                    // Second byte 3 is parsed in the general layout and reported as DoTradeResult
                    // NONE, with result true and code false.
                    if (rv.bytesAt(1, 1)[0] == 3) {
                        handleCheckCardResult(QPOSService.DoTradeResult.NONE, rv);
                        decodeData.put("result", true);
                        return decodeData;
                    } else {
                        Logger.debug("uc.getBytes(1, 1)[0] error = " + PosDataUtils.bytesToHex(rv.bytesAt(1, 1)));
                        // An empty payload returns a map with neither code nor result, so callers
                        // reading those keys get null.
                        if (rv.getLength() == 0) {
                            return new Hashtable<String, Object>();
                        } else {
                            // The second byte is stored in encryptMode and selects the layout: 17,
                            // 23 or 1 use the MAC-checked layout, 32 the layout read by
                            // handleCheckCardResultHh, and any other value parseSwipeOkResult.
                            // Only that last branch returns parsed fields in the map.
                            encryptMode = rv.bytesAt(1, 1)[0];
                            Logger.debug(">>>encryMode: " + encryptMode);
                            if (encryptMode == 17 || encryptMode == 23 || encryptMode == 1) {
                                handleMacSwipeResult(QPOSService.DoTradeResult.MCR, rv);
                            } else if (encryptMode == 32) {
                                handleCheckCardResultHh(QPOSService.DoTradeResult.MCR, rv);
                            } else {
                                decodeData.put("result", true);
                                // The result put on the previous line is dropped with the old map;
                                // parseSwipeOkResult's map carries its own result, code,
                                // DoTradeResult and content.
                                decodeData = parseSwipeOkResult(QPOSService.DoTradeResult.MCR, rv);
                                return decodeData;
                            }
                            decodeData.put("result", true);
                            return decodeData;
                        }
                    }
                } else {
                    Logger.debug("uc.result() error = " + PosDataUtils.bytesToHex(new byte[]{(byte) rv.getThirdByte()}));
                    posService.a(QPOSService.Error.TIMEOUT);
                    decodeData.put("result", true);
                    return decodeData;
                }
            } else {
                Logger.debug("uc.result() error = " + PosDataUtils.bytesToHex(new byte[]{(byte) rv.getThirdByte()}));
                posService.a(QPOSService.Error.TIMEOUT);
                decodeData.put("result", true);
                return decodeData;
            }
        } else {
            decodeData.put("result", true);
            return decodeData;
        }
    }

    /**
     * Verifies the trailing MAC of a swipe result and reports the encrypted
     * card data through the SDK callback.
     */
    private void handleMacSwipeResult(QPOSService.DoTradeResult dtr, PacketReader rv) {
        Hashtable<String, String> map = new Hashtable<>();
        int index = 0;
        int temIndex = 0;
        int countLen = rv.getLength();
        byte[] macComputeData;
        byte[] macComputeResult;
        byte[] mac;

        // The last 8 bytes are the MAC, and Packet.computeMac runs over every byte before them.
        // For a 70-byte payload, bytes 0 to 61 go into the MAC and bytes 62 to 69 are compared
        // with it.
        macComputeData = rv.bytesAt(0, rv.getLength() - macBuffer.length);
        macComputeResult = Packet.computeMac(macComputeData, macComputeData.length);
        mac = rv.bytesAt(rv.getLength() - macBuffer.length, macBuffer.length);

        Logger.debug("my mac:" + PosDataUtils.bytesToHex(mac));

        // Compares as many bytes as computeMac returned. Any difference reports MAC_ERROR when
        // posService is set, and returns before any field is parsed or reported.
        for (int i = 0; i < macComputeResult.length; i++) {
            if (mac[i] != macComputeResult[i]) {
                if (posService != null) {
                    posService.a(QPOSService.Error.MAC_ERROR);
                }
                return;
            }
        }
        // From offset 2 come fixed-width fields: a track field of s1L+1 bytes that starts at its
        // own length byte, then 12, 8, 10 and 8-byte fields. Example: a length byte of 20 at
        // offset 2 gives a track field at 2..22, pinBlock at 23..34, custm at 35..42, termm at
        // 43..52 and macBlock at 53..60.
        index = 2;
        temIndex = 0;
        int s1L = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(index)});
        String track2 = PosDataUtils.bytesToHex(rv.bytesAt(index, s1L + 1));
        temIndex = index + s1L + 1;
        String pinBlock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 12));
        temIndex += 12;
        String custm = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 8));
        temIndex = temIndex + 8;
        String termm = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 10));
        temIndex = temIndex + 10;
        String macBlock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 8));
        // The extra 1 steps over the formatID length byte. From here each length is read at
        // temIndex - 1 and its value starts at temIndex; in the example above, the length is at 61
        // and formatID starts at 62.
        temIndex = temIndex + 8 + 1;
        int tempLen;
        String formatID;
        tempLen = rv.byteAt(temIndex - 1);
        formatID = new String(rv.bytesAt(temIndex, tempLen));
        temIndex += tempLen + 1;

        tempLen = rv.byteAt(temIndex - 1);
        String maskedPAN = new String(rv.bytesAt(temIndex, tempLen));
        temIndex += tempLen + 1;

        tempLen = rv.byteAt(temIndex - 1);
        String expiryDate = new String(rv.bytesAt(temIndex, tempLen));
        temIndex += tempLen + 1;

        tempLen = rv.byteAt(temIndex - 1);
        String serviceCode = new String(rv.bytesAt(temIndex, tempLen));
        temIndex += tempLen + 1;

        tempLen = rv.byteAt(temIndex - 1);
        String cardholderName = new String(rv.bytesAt(temIndex, tempLen));
        // This step leaves out the +1, so temIndex now points at the length byte of the optional
        // activation code rather than past it.
        temIndex += tempLen;

        Logger.debug("countLen: " + countLen + ", index: " + temIndex);
        String active = "";
        // The activation code is read only if its length byte lies before the 8-byte MAC trailer;
        // otherwise activateCode stays an empty string.
        if (temIndex < (countLen - macBuffer.length)) {
            tempLen = rv.byteAt(temIndex);
            active = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, tempLen));
            temIndex += tempLen;
        }

        // This layout uses its own key names (trackblock, psamId, posId, pinblock, macblock,
        // activateCode), which differ from the encTrack and pinBlock keys of the general parsers.
        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDate);
        map.put("cardholderName", cardholderName);
        map.put("serviceCode", serviceCode);
        map.put("trackblock", track2);
        map.put("psamId", custm);
        map.put("posId", termm);
        map.put("pinblock", pinBlock);
        map.put("macblock", macBlock);
        map.put("activateCode", active);
        if (posService != null) {
            // Reported only when posService is set; with the second constructor the parsed map is
            // dropped.
            posService.a(dtr, map);
        }

    }

    /*
     * parse swipe card result
     * */
    private Hashtable<String, Object> parseSwipeOkResult(QPOSService.DoTradeResult dtr, PacketReader rv) {
        // Returns result, code, DoTradeResult and the parsed string map under content; nothing is
        // reported through a callback here.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("code", false);

        // Fields start at offset 2, after the two status bytes. Each is a one-byte length followed
        // by that many bytes. Example: track lengths 0, 19 and 0 move temIndex to 3, then 23, then
        // 24.
        int index = 2;
        int temIndex = 0;
        int countLen = rv.getLength();
        Hashtable<String, String> map = new Hashtable<String, String>();
        int s1L = rv.byteAt(index);
        String track1 = PosDataUtils.bytesToHex(rv.bytesAt(index + 1, s1L));
        temIndex = index + s1L + 1;

        int s2L = rv.byteAt(temIndex);
        String track2 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s2L));
        temIndex += s2L + 1;

        int s3L = rv.byteAt(temIndex);
        String track3 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s3L));
        temIndex += s3L + 1;
        int tL = rv.byteAt(temIndex);
        String formatID;
        // formatID through cardholderName are decoded with new String, which uses the platform
        // default charset. Tracks, PIN block and KSNs stay hex text.
        formatID = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;


        tL = rv.byteAt(temIndex);
        String maskedPAN = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String expiryDate = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String serviceCode = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String cardholderName = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        // The PIN block, the track KSN and the PIN KSN are always read in this order, with no
        // end-of-payload check.
        int pL = rv.byteAt(temIndex);
        String pinblock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, pL));
        temIndex += pL + 1;


        int ksnL = rv.byteAt(temIndex);
        String trackksn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, ksnL));
        temIndex += ksnL + 1;

        int pinKsnL = rv.byteAt(temIndex);
        String pinKsn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, (pinKsnL)));
        temIndex += pinKsnL + 1;

        String trackRandomNumber = "", pinRandomNumber = "", psamNo = "", encPAN = "";
        // Each trailing field is read only while temIndex is still inside the payload. The order
        // is fixed, so a reply that ends early leaves that field and every later one as an empty
        // string.
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            trackRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            pinRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            psamNo = new String(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        String track1_len = "", track2_len = "", track3_len = "";
        // Three single bytes, one per track, are stored as decimal text of the signed byte value;
        // for example 0x25 becomes "37".
        if (temIndex < countLen) {
            track1_len = rv.byteAt(temIndex) + "";
            track2_len = rv.byteAt(temIndex + 1) + "";
            track3_len = rv.byteAt(temIndex + 2) + "";
            temIndex += 3;
        }
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            encPAN = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }
        // The C908 search runs over the whole payload as hex text, not at a known offset. The 16
        // characters after the last match (8 bytes) become newPin; a match at character 200 yields
        // characters 204 to 219. If fewer than 16 characters follow the match, substring throws
        // StringIndexOutOfBoundsException.
        String pinRandomCode = PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength()));
        String newPin = "";
        if (pinRandomCode != null && pinRandomCode.contains("C908")) {
            int index2 = pinRandomCode.lastIndexOf("C908");
            newPin = pinRandomCode.substring(index2 + 4, index2 + 20);
        }
        // encTracks joins the track 2 and track 3 hex; track 1 is not part of it.
        String encTrack2 = track2 + track3;

        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDate);
        map.put("cardholderName", cardholderName);
        map.put("serviceCode", serviceCode);
        map.put("track1Length", track1_len);
        map.put("track2Length", track2_len);
        map.put("track3Length", track3_len);
        map.put("encTracks", encTrack2.trim());
        map.put("encTrack1", track1);
        map.put("encTrack2", track2);
        map.put("encTrack3", track3);
        // partialTrack is always an empty string in this layout.
        map.put("partialTrack", "");
        map.put("pinBlock", pinblock);
        map.put("pinKsn", pinKsn);
        map.put("trackksn", trackksn);
        map.put("trackRandomNumber", trackRandomNumber);
        map.put("pinRandomNumber", pinRandomNumber);
        map.put("psamNo", psamNo);
        map.put("encPAN", encPAN);
        map.put("newPin", newPin);


        Logger.debug("SWIPE_CARD_OK:" + PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength())));
        hashtable.put("result", true);
        hashtable.put("code", true);
        hashtable.put("DoTradeResult", dtr);
        hashtable.put("content", map);

        return hashtable;
    }

    /**
     * parse swipe card result
     *
     * @param dtr
     * @param rv
     */
    private void handleCheckCardResult(QPOSService.DoTradeResult dtr, PacketReader rv) {
        Logger.info("doCheckCardResult=====" + dtr);
        int temIndex = 0;
        int index = 2;
        int countLen = rv.getLength();
        Hashtable<String, String> map = new Hashtable<String, String>();
        int s1L = 0;
        // byteAt returns a signed byte, so a length byte of 0x80 or more is negative. Math.abs
        // makes it positive so the slice length cannot be negative; 0xF0 reads as -16 and is used
        // as 16. Only this first length gets that treatment.
        if (rv.byteAt(index) < 0) {
            s1L = rv.byteAt(index);
            s1L = Math.abs(s1L);
        } else {
            s1L = rv.byteAt(index);
        }

        String track1 = PosDataUtils.bytesToHex(rv.bytesAt(index + 1, s1L));
        temIndex = index + s1L + 1;

        // From track 2 up to encPAN, the layout and the optional-field rules match
        // parseSwipeOkResult.
        int s2L = rv.byteAt(temIndex);
        String track2 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s2L));
        temIndex += s2L + 1;

        int s3L = rv.byteAt(temIndex);
        String track3 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s3L));
        temIndex += s3L + 1;
        int tL = rv.byteAt(temIndex);
        String formatID;
        formatID = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;


        tL = rv.byteAt(temIndex);
        String maskedPAN = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String expiryDate = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String serviceCode = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String cardholderName = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        int pL = rv.byteAt(temIndex);
        String pinblock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, pL));
        temIndex += pL + 1;


        int ksnL = rv.byteAt(temIndex);
        String trackksn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, ksnL));
        temIndex += ksnL + 1;

        int pinKsnL = rv.byteAt(temIndex);
        String pinKsn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, (pinKsnL)));
        temIndex += pinKsnL + 1;

        String trackRandomNumber = "", pinRandomNumber = "", psamNo = "", encPAN = "";
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            trackRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            pinRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            psamNo = new String(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        String track1_len = "", track2_len = "", track3_len = "";
        if (temIndex < countLen) {
            // Track lengths here go through PosDataUtils.bytesToInt rather than the raw byte value
            // used in parseSwipeOkResult.
            track1_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex)}) + "";
            track2_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex + 1)}) + "";
            track3_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex + 2)}) + "";
            temIndex += 3;
        }
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            encPAN = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        // All bytes left after encPAN go to PosDataUtils.processResponse with the current
        // encryptMode, and only its posID entry is kept. With nothing left, posID is absent from
        // the map.
        if (temIndex < countLen) {
            Hashtable<String, String> rsBdhex = PosDataUtils.processResponse(encryptMode, rv.bytesAt(temIndex, countLen - temIndex));
            temIndex += (countLen - temIndex);
            map.put("posID", rsBdhex.get("posID"));
        }
        String pinRandomCode = PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength()));
        String pinEncTag = "";
        // The character index of the last C908 match is halved into a byte offset. The byte after
        // it gives a length, and that many bytes follow. Example: a match at character 120 gives
        // byte 60, a length from byte 61 and a value starting at byte 62.
        if (pinRandomCode.contains("C908")) {
            int pinTagIndex = pinRandomCode.lastIndexOf("C908") / 2;
            Logger.info("pinTag==" + PosDataUtils.bytesToHex(rv.bytesAt(pinTagIndex, 1)));
            int len2 = rv.byteAt(pinTagIndex + 1);
            pinEncTag = PosDataUtils.bytesToHex(rv.bytesAt(pinTagIndex + 2, len2));
        }


        String encTrack2 = track2 + track3;

        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDate);
        map.put("cardholderName", cardholderName);
        map.put("newPin", pinEncTag);
        map.put("serviceCode", serviceCode);
        map.put("track1Length", track1_len);
        map.put("track2Length", track2_len);
        map.put("track3Length", track3_len);
        map.put("encTracks", encTrack2.trim());
        map.put("encTrack1", track1);
        map.put("encTrack2", track2);
        map.put("encTrack3", track3);
        map.put("partialTrack", "");
        map.put("pinBlock", pinblock);
        map.put("pinKsn", pinKsn);
        map.put("trackksn", trackksn);
        map.put("trackRandomNumber", trackRandomNumber);
        map.put("pinRandomNumber", pinRandomNumber);
        map.put("psamNo", psamNo);
        map.put("encPAN", encPAN);
        // Reported only when posService is set; with the second constructor the parsed map is
        // dropped.
        if (posService != null) {
            posService.a(dtr, map);
        }

    }

    /**
     * Sends the extended card-trade command and dispatches the response.
     */
    public boolean startCardTrade(bl cpt, String amount, int amountLen, String cashbackAmount,
                                  String tipAmount, String random, String cardKSN, int cardKsnLen,
                                  QPOSService.CardTradeMode cardTradeMode, String timeOut, String version, String psamNo) {
        PacketReader rv = buildTradeFrameExt(cpt, amount, amountLen, cashbackAmount, tipAmount, random, cardKSN, cardKsnLen, cardTradeMode, timeOut, version, psamNo);
        return dispatchTradeResponse(cpt, rv);
    }

    /**
     * Parses a swipe or tap result that may carry an NFC log, a batch id and
     * a POS id, and reports it through the SDK callback.
     */
    public void handleSwipeCardResult(QPOSService.DoTradeResult dtr, PacketReader rv) {
        Hashtable<String, String> map = new Hashtable<String, String>();

        int index = 3;
        int temIndex = 0;
        int countLen = rv.getLength();
        Logger.debug("countLen" + countLen);
        int s1L = 0;
        s1L = rv.byteAt(3);
        String track1 = PosDataUtils.bytesToHex(rv.bytesAt(4, s1L));
        temIndex = index + s1L + 1;

        int s2L = rv.byteAt(temIndex);
        String track2 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s2L));
        temIndex += s2L + 1;

        int s3L = rv.byteAt(temIndex);
        String track3 = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, s3L));
        temIndex += s3L + 1;


        int tL = rv.byteAt(temIndex);
        String formatID;
        formatID = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;


        tL = rv.byteAt(temIndex);
        String maskedPAN = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String expiryDate = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String serviceCode = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String cardholderName = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        int pL = rv.byteAt(temIndex);
        String pinblock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, pL));
        temIndex += pL + 1;


        int ksnL = rv.byteAt(temIndex);
        String trackksn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, ksnL));
        temIndex += ksnL + 1;

        int pinKsnL = rv.byteAt(temIndex);
        String pinKsn = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, (pinKsnL)));
        temIndex += pinKsnL + 1;

        String trackRandomNumber = "", pinRandomNumber = "", psamNo = "", encPAN = "";
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            trackRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            pinRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            psamNo = new String(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }

        String track1_len = "", track2_len = "", track3_len = "";
        if (temIndex < countLen) {

            track1_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex)}) + "";
            track2_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex + 1)}) + "";
            track3_len = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex + 2)}) + "";
            temIndex += 3;

        }
        if (temIndex < countLen) {
            int len = rv.byteAt(temIndex);
            encPAN = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, len));
            temIndex += len + 1;
        }
        String pinRandomCode = PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength()));
        // C0 tag: NFC log
        String nfcohhex = "";
        if (temIndex < countLen) {
            int NFD0Index = temIndex * 2;
            if (pinRandomCode.substring(NFD0Index, NFD0Index + 2).equals("C0")) {
                nfcohhex = pinRandomCode.substring(NFD0Index, pinRandomCode.length());
                int c0 = Integer.parseInt(pinRandomCode.substring(NFD0Index + 2, NFD0Index + 4), 16);
                temIndex = (NFD0Index + 4 + (c0 * 2)) / 2;
                nfcTagFound = 1;
            }
        }
        // C2 tag, length coded as 81 xx or 82 xxxx
        if (temIndex < countLen) {
            int cindex = temIndex * 2;
            if (pinRandomCode.substring(cindex, cindex + 2).equals("C2")) {
                String len = pinRandomCode.substring(cindex + 2, cindex + 2 + 2);
                if (len.equals("81")) {
                    int c2 = Integer.parseInt(pinRandomCode.substring(cindex + 2 + 2, cindex + 2 + 2 + 2), 16);
                    temIndex = (cindex + 2 + 2 + 2 + (c2 * 2)) / 2;
                } else if (len.equals("82")) {
                    int c2 = Integer.parseInt(pinRandomCode.substring(cindex + 2 + 2, cindex + 2 + 2 + 4), 16);
                    temIndex = (cindex + 2 + 2 + 4 + (c2 * 2)) / 2;
                }
                Logger.debug("c0ken2" + len);
                emvTagFound = 1;
            }
        }
        // batch id
        String bah = "";
        if (temIndex < countLen) {
            byte[] ba = rv.bytesAt(temIndex, 1);
            int ba1 = ba[0];
            Logger.debug("+++++ba:" + ba1);
            bah = PosDataUtils.bytesToHex(rv.bytesAt(temIndex + 1, ba1));
            temIndex += ba1 + 1;
        }

        // POS id
        if (temIndex < countLen) {
            Hashtable<String, String> rsBdhex = PosDataUtils.processResponse(encryptMode, rv.bytesAt(temIndex, countLen - temIndex));
            map.put("posID", rsBdhex.get("posID"));
        }
        String pinEncTag = "";
        if (pinRandomCode != null && pinRandomCode.contains("C908")) {
            int index2 = pinRandomCode.lastIndexOf("C908");
            pinEncTag = pinRandomCode.substring(index2 + 4);
        }

        String batchhex = PosDataUtils.hexToChars(bah);
        String encTrack2 = track2 + track3;

        Logger.debug("batchid=====" + batchhex);

        map.put("orderId", batchhex);

        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDate);
        map.put("cardholderName", cardholderName);
        map.put("newPin", pinEncTag);
        map.put("serviceCode", serviceCode);
        map.put("track1Length", track1_len);
        map.put("track2Length", track2_len);
        map.put("track3Length", track3_len);
        map.put("encTracks", encTrack2.trim());
        map.put("encTrack1", track1);
        map.put("encTrack2", track2);
        map.put("encTrack3", track3);
        map.put("partialTrack", "");
        map.put("pinBlock", pinblock);
        map.put("pinKsn", pinKsn);
        map.put("trackksn", trackksn);
        map.put("trackRandomNumber", trackRandomNumber);
        map.put("pinRandomNumber", pinRandomNumber);
        map.put("psamNo", psamNo);
        map.put("encPAN", encPAN);

        if (nfcTagFound == 1 && emvTagFound == 1) {
            map.put("nfcLog", nfcohhex);
        }
        Logger.debug("SWIPE_CARD_OK:" + PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength())));
        posService.a(dtr, map);

    }

    /**
     * Handles the terminal's reply to a card-trade command and reports the
     * result. Returns {@code false} when an ICC card was inserted or polling
     * was stopped, otherwise {@code true}.
     */
    public boolean dispatchTradeResponse(bl cpt, PacketReader rv) {
        // Each step uses posService when it is set and legacyService otherwise. A false from the
        // check call ends processing and returns true, the same value as a handled card.
        if (posService != null) {
            if (!posService.a(rv)) return true;
        } else {
            if (!legacyService.a(rv)) return true;
        }
        // Fourth bytes 66, 82 and 65 each get one follow-up read, tested in that order on the
        // newest reply. A chain 66, 82, 65 gives three follow-ups, but a 66 arriving after the 82
        // check is not looked at again.
        if (rv.getFourthByte() == 66) {
            if (posService != null) {
                rv = posService.c(cpt);
                if (!posService.a(rv)) return true;
            } else {
                rv = legacyService.a(cpt);
                if (!legacyService.a(rv)) return true;
            }
        }
        if (rv.getFourthByte() == 82) {
            if (posService != null) {
                rv = posService.c(cpt);
                if (!posService.a(rv)) return true;
            } else {
                rv = legacyService.a(cpt);
                if (!legacyService.a(rv)) return true;
            }
        }
        if (rv.getFourthByte() == 65) {
            if (posService != null) {
                rv = posService.c(cpt);
                if (!posService.a(rv)) return true;
            } else {
                rv = legacyService.a(cpt);
                if (!legacyService.a(rv)) return true;
            }
        }
        // Only a third byte of 0 is processed further; anything else is reported as TIMEOUT to
        // whichever service is set, and true is returned.
        if (rv.getThirdByte() == 0) {
            QPOSService.DoTradeResult result = QPOSService.DoTradeResult.MCR;

            // An empty payload with fourth byte 32 returns true with no report. Any other empty
            // payload reports DEVICE_ERROR, but only when posService is set.
            if (rv.getLength() == 0) {
                if (rv.getFourthByte() == 32) {
                    return true;
                } else {
                    Hashtable<String, String> rsBdhex = PosDataUtils.processResponse(0, new byte[0]);
                    if (posService != null) {
                        posService.a(QPOSService.TransactionResult.DEVICE_ERROR);
                    }
                    return true;
                }
            }
            String bah = PosDataUtils.bytesToHex(rv.bytesAt(0, rv.getLength()));
            // First byte 1 is a chip insert. A second byte of 4 or 5 selects posService.c(1) or
            // c(2) before ICC is reported, and the method returns false. In this first check only
            // posService is told.
            if (rv.bytesAt(0, 1)[0] == 1) {
                if (posService != null) {
                    if (rv.bytesAt(1, 1)[0] == 4) {
                        posService.c(1);
                    } else if (rv.bytesAt(1, 1)[0] == 5) {
                        posService.c(2);
                    }
                    posService.a(QPOSService.DoTradeResult.ICC, null);
                }
                return false;
            } else if (rv.bytesAt(0, 1)[0] == 3) {
                result = QPOSService.DoTradeResult.NFC_ONLINE;
            } else if (rv.bytesAt(0, 1)[0] == 4) {
                result = QPOSService.DoTradeResult.NFC_OFFLINE;
            } else if (rv.bytesAt(0, 1)[0] == 5) {
                result = QPOSService.DoTradeResult.NFC_DECLINED;
            }
            // The bad-swipe retry runs only for a second byte of 2 with a first byte below 3, so
            // an NFC result never loops. Each pass reports BAD_SWIPE, passes CommandPacket(34, 0,
            // 0, 30) to cpt.a and reads with cpt.e(30). It returns true if the check call rejects
            // the new reply, or false if posService.C() is false; with only legacyService set, the
            // C() check is skipped.
            while (rv.bytesAt(1, 1)[0] == 2) {
                if (rv.bytesAt(0, 1)[0] >= 3) {
                    break;
                }
                handleCheckCardResult(QPOSService.DoTradeResult.BAD_SWIPE, rv);
                cpt.a(new CommandPacket(34, 0, 0, 30));
                rv = cpt.e(30);
                boolean b = true;
                if (posService != null) {
                    b = !posService.a(rv);
                } else {
                    b = !legacyService.a(rv);
                }
                if (b) {
                    return true;
                }
                if (posService != null && !posService.C()) {
                    return false;
                }
            }
            // rv may have been replaced by the loop, so the chip and NFC checks run again. This
            // time legacyService also gets the ICC report.
            if (rv.getThirdByte() == 0) {
                if (rv.bytesAt(0, 1)[0] == 1) {
                    if (posService != null) {
                        if (rv.bytesAt(1, 1)[0] == 4) {
                            posService.c(1);
                        } else if (rv.bytesAt(1, 1)[0] == 5) {
                            posService.c(2);
                        }
                        posService.a(QPOSService.DoTradeResult.ICC, null);
                    } else {
                        legacyService.a(QPOSService.DoTradeResult.ICC, null);
                    }
                    return false;
                } else if (rv.bytesAt(0, 1)[0] == 3) {
                    result = QPOSService.DoTradeResult.NFC_ONLINE;
                } else if (rv.bytesAt(0, 1)[0] == 4) {
                    result = QPOSService.DoTradeResult.NFC_OFFLINE;
                } else if (rv.bytesAt(0, 1)[0] == 5) {
                    result = QPOSService.DoTradeResult.NFC_DECLINED;
                }
                // Second byte 3 is parsed in the general layout and reported as NONE, whatever NFC
                // result was chosen above.
                if (rv.bytesAt(1, 1)[0] == 3) {
                    handleCheckCardResult(QPOSService.DoTradeResult.NONE, rv);
                    return true;
                } else {
                    // The second byte is stored before parsing so that handleCheckCardResult
                    // passes it to processResponse. 17, 23 or 1 use the MAC-checked layout, 32 the
                    // layout of handleCheckCardResultHh, and others the general one, each reported
                    // with the result chosen above.
                    encryptMode = rv.bytesAt(1, 1)[0];
                    if (encryptMode == 17 || encryptMode == 23 || encryptMode == 1) {
                        handleMacSwipeResult(result, rv);
                    } else if (encryptMode == 32) {
                        handleCheckCardResultHh(result, rv);
                    } else {
                        handleCheckCardResult(result, rv);
                    }
                    return true;
                }
            } else {
                Logger.debug("uc.result() error = " + PosDataUtils.bytesToHex(new byte[]{(byte) rv.getThirdByte()}));
                if (posService != null) {
                    posService.a(QPOSService.Error.TIMEOUT);
                } else if (legacyService != null) {
                    legacyService.a(aq.e.TIMEOUT);
                }
                return true;
            }
        } else {
            Logger.debug("uc.result() error = " + PosDataUtils.bytesToHex(new byte[]{(byte) rv.getThirdByte()}));
            if (posService != null) {
                posService.a(QPOSService.Error.TIMEOUT);
            } else if (legacyService != null) {
                legacyService.a(aq.e.TIMEOUT);
            }
            return true;
        }
    }

    /**
     * Sends the fingerprint-device card-trade command built by
     * {@link #buildDspTradeFrame} and dispatches the response.
     */
    public boolean startDspCardTrade(bl cpt, String amount, int amountLen, String cashbackAmount,
                                     String tipAmount, String random, String cardKSN, int cardKsnLen,
                                     DspFingerPrint.DspCardTradeMode cardTradeMode, String timeOut, String version, String psamNo) {

        // buildDspTradeFrame uses posService without null checks, so this entry point needs the
        // first constructor.
        PacketReader rv = buildDspTradeFrame(cpt, amount, amountLen, cashbackAmount, tipAmount, random, cardKSN, cardKsnLen, cardTradeMode, timeOut, version, psamNo);
        return dispatchTradeResponse(cpt, rv);
    }

    /**
     * Sends the basic card-trade command and returns the polled result as a
     * map, see {@link #pollCardResult}.
     */
    public Hashtable<String, Object> startTradeForResult(bl cpt, String ctData, int cardKeyType,
                                                         String random, String cardKSN, String version, String cashbackAmount,
                                                         int timeout, QPOSService.CardTradeMode cardTradeMode) {
        // Both the builder and pollCardResult use posService directly, so this needs the first
        // constructor. The caller gets parsed fields in the map only when the reply takes the
        // parseSwipeOkResult branch.
        PacketReader rv = buildTradeFrame(cpt, ctData, cardKeyType, random, cardKSN, version, cashbackAmount, timeout, cardTradeMode);
        return pollCardResult(cpt, rv);
    }

    /**
     * Sends the MAC-protected random-number frame, whose key-index byte comes from the
     * cashbackAmount argument, and hands the reply to dispatchTradeResponse. Needs posService.
     */
    public boolean startRandomCommand(int cla, String random, String amount, String transDate, int amountLen,
                                      String cashbackAmount, bl cpt) {
        PacketReader rv = buildRandomFrame(cla, random, amount, transDate, amountLen, cashbackAmount, cpt);
        return dispatchTradeResponse(cpt, rv);
    }

    /**
     * Like startRandomCommand, but the frame has no key-index byte.
     */
    public boolean startSimpleRandomCommand(int cla, String random, String amount, String transDate, int amountLen,
                                            bl cpt) {
        PacketReader rv = buildSimpleRandomFrame(cla, random, amount, transDate, amountLen, cpt);
        return dispatchTradeResponse(cpt, rv);
    }

    /**
     * Builds the PIN frame and keeps re-reading while the fourth byte is 65, with no limit on
     * repeats. A false from posService.a stops with no callback. Needs posService.
     */
    public void handlePinResponse(bl cpt, String amount, String random) {
        PacketReader rv = buildPinFrame(cpt, amount, random);
        if (!posService.a(rv))
            return;
        while (rv.getFourthByte() == 65) {
            rv = posService.c(cpt);
            if (!posService.a(rv))
                return;
        }
        Hashtable<String, String> map = new Hashtable<String, String>();
        // Reply layout: one leading byte that is read but not used, then a length-prefixed PIN KSN
        // and a length-prefixed PIN block. Example: a KSN length of 10 at byte 1 puts the KSN at
        // 2..11, the block length at byte 12 and the block from byte 13.
        int index = 0;
        byte ba1 = rv.byteAt(index);
        index++;

        byte pinKsnL = rv.byteAt(index);
        String pinKsn = PosDataUtils.bytesToHex(rv.bytesAt(index + 1, (pinKsnL)));
        index = index + pinKsnL + 1;
        int pL = rv.byteAt(index);
        index++;
        String pinblock = PosDataUtils.bytesToHex(rv.bytesAt(index, pL));

        map.put("pinKsn", pinKsn);
        map.put("pinBlock", pinblock);
        // The callback map holds only pinKsn and pinBlock.
        posService.c(map);
    }

    private void handleCheckCardResultHh(QPOSService.DoTradeResult dtr, PacketReader rv) {
        Logger.debug("doCheckCardResult_hh");
        int index = 2;
        int temIndex = 0;
        int countLen = rv.getLength();
        Hashtable<String, String> map = new Hashtable<String, String>();
        // From offset 2 comes a length byte s1L over a track field whose last 4 bytes are a random
        // number, then a 10-byte field, two 8-byte fields, a length-prefixed PIN block and the
        // usual length-prefixed text fields. Example: s1L 24 gives track1 at 3..22, the random
        // number at 23..26, the 10-byte field at 27..36, custm at 37..44, macBlock at 45..52 and
        // the PIN length at 53.
        int s1L = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(index)});
        // s1L must be at least 4, or the track1 slice length is negative.
        String track1 = PosDataUtils.bytesToHex(rv.bytesAt(index + 1, s1L - 4));
        String trackRandomNumber = PosDataUtils.bytesToHex(rv.bytesAt(index + 1 + s1L - 4, 4));
        String track2 = PosDataUtils.bytesToHex(rv.bytesAt(index + 1 + s1L, 10));

        // index + s1L + 11 is the first byte after the 10-byte field: 1 for the length byte, s1L
        // for the track field and 10 for the field itself.
        temIndex = index + s1L + 9 + 1 + 1;

        String custm = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 8));
        temIndex = temIndex + 8;

        String macBlock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex, 8));
        temIndex = temIndex + 8;


        int pL = PosDataUtils.bytesToInt(new byte[]{rv.byteAt(temIndex)});
        // temIndex += 1 inside the call moves past the length byte before the slice is taken, so
        // the next line only adds pL.
        String pinblock = PosDataUtils.bytesToHex(rv.bytesAt(temIndex += 1, pL));
        temIndex += pL;

        String formatID;

        int tL = rv.byteAt(temIndex);
        formatID = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String maskedPAN = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String expiryDate = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String serviceCode = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        tL = rv.byteAt(temIndex);
        String cardholderName = new String(rv.bytesAt(temIndex + 1, tL));
        temIndex += tL + 1;

        String track1_len = "", track3_len = "";
        String track2_len = "";
        // The three track-length bytes are optional and stored as signed decimal text; nothing
        // after them is read.
        if (temIndex < countLen) {
            track1_len = rv.byteAt(temIndex) + "";
            track2_len = rv.byteAt(temIndex + 1) + "";
            track3_len = rv.byteAt(temIndex + 2) + "";

        }
        map.put("formatID", formatID);
        map.put("maskedPAN", maskedPAN);
        map.put("expiryDate", expiryDate);
        map.put("cardholderName", cardholderName);
        map.put("serviceCode", serviceCode);
        // track1 is stored as trackblock and the 10-byte field as posId, the same key names
        // handleMacSwipeResult uses.
        map.put("trackblock", track1);
        map.put("psamId", custm);
        map.put("posId", track2);
        map.put("pinblock", pinblock);
        map.put("macblock", macBlock);
        map.put("track1Length", track1_len);
        map.put("track2Length", track2_len);
        map.put("track3Length", track3_len);
        map.put("trackRandomNumber", trackRandomNumber);
        if (posService != null) {
            posService.a(dtr, map);
        }
    }

    /**
     * Frame layout: the cla byte, then random, amount and transDate as length-prefixed text bytes,
     * a terminal-type slot, one key-index byte and an 8-byte MAC over everything before it.
     * Example: 8 random bytes, amount "100" and a 14-character date with no terminal type give len
     * = 26 + 13 = 39, which is 1+9+4+15+1+1+8.
     */
    private PacketReader buildRandomFrame(int cla, String random, String amount, String transDate, int amountLen,
                                          String cashbackAmount, bl cpt) {
        Logger.debug(">>>random: " + random);


        byte[] clabyte = new byte[]{(byte) cla};
        byte[] randombye = random.getBytes();
        byte[] amountbyte = new byte[0];
        byte[] transDatebyte;
        // A null or empty amount writes a zero length and no amount bytes. random and transDate
        // are used without null checks.
        if (amount != null && !"".contentEquals(amount)) {
            amountbyte = amount.getBytes();
        }
        transDatebyte = transDate.getBytes();
        int len = randombye.length + 1 + amountbyte.length + transDatebyte.length;
        Logger.debug("r leng: " + randombye.length);

        byte[] is = new byte[0];
        byte[] transDataInfobyte = new byte[0];

        // posService.t() supplies the terminal type as hex text. When set, it is written as its
        // own length byte plus bytes; otherwise a single 0 byte fills the slot, so len counts one
        // byte for that slot either way.
        String termiType = posService.t();
        if (termiType != null && !("").equals(termiType)) {
            transDataInfobyte = PosDataUtils.hexToBytes(termiType.trim());
            is = new byte[1 + transDataInfobyte.length];
            is[0] = (byte) transDataInfobyte.length;
            System.arraycopy(transDataInfobyte, 0, is, 1, transDataInfobyte.length);
        }
        len += (13 + transDataInfobyte.length);


        byte[] pbocData = new byte[len];
        int index;

        System.arraycopy(clabyte, 0, pbocData, 0, clabyte.length);
        index = clabyte.length;
        pbocData[index] = (byte) randombye.length;
        index++;
        System.arraycopy(randombye, 0, pbocData, index, randombye.length);
        index += randombye.length;

        pbocData[index] = (byte) amountbyte.length;
        index++;
        System.arraycopy(amountbyte, 0, pbocData, index, amountbyte.length);
        index += amountbyte.length;

        pbocData[index] = (byte) transDatebyte.length;
        index++;
        System.arraycopy(transDatebyte, 0, pbocData, index, transDatebyte.length);
        index += transDatebyte.length;


        if (is.length == 0) {
            pbocData[index] = 0x00;
            index++;
        } else {
            System.arraycopy(is, 0, pbocData, index, is.length);
            index += is.length;
        }

        // MAC key index, "01" when none is given
        String mackeyindex = cashbackAmount;
        byte[] mackeyindexByte;
        if (mackeyindex != null && !("").equals(mackeyindex)) {
            mackeyindexByte = PosDataUtils.hexToBytes(mackeyindex);
        } else {
            mackeyindexByte = PosDataUtils.hexToBytes("01");
        }
        // Only the first decoded byte of the key index is written.
        pbocData[index] = mackeyindexByte[0];
        index++;
        Logger.debug("x 之前");
        // computeMac runs over the first len - 8 bytes, and index is exactly len - 8 here, so the
        // MAC fills the last 8 bytes.
        byte[] mac = Packet.computeMac(pbocData, pbocData.length - 8);
        Logger.debug("x 之后");
        System.arraycopy(mac, 0, pbocData, index, 8);
        // amountLen goes both into the packet and to cpt.e. posService.aQ() is called after cpt.a
        // and before the read.
        CommandPacket cpts = new CommandPacket(16, 16, amountLen, pbocData);
        cpt.a(cpts);
        posService.aQ();
        return cpt.e(amountLen);
    }

    /**
     * Same layout as buildRandomFrame but without the key-index byte, which is why the fixed part
     * is 12 instead of 13.
     */
    private PacketReader buildSimpleRandomFrame(int cla, String random, String amount, String transDate, int amountLen, bl cpt) {
        Logger.debug(">>>random: " + random);


        byte[] clabyte = new byte[]{(byte) cla};
        byte[] randombye = random.getBytes();
        byte[] amountbyte = new byte[0];
        byte[] transDatebyte;
        if (amount != null && !"".contentEquals(amount)) {
            amountbyte = amount.getBytes();
        }
        transDatebyte = transDate.getBytes();
        int len = randombye.length + 1 + amountbyte.length + transDatebyte.length;
        Logger.debug("r leng: " + randombye.length);

        byte[] is = new byte[0];
        byte[] transDataInfobyte = new byte[0];

        String termiType = posService.t();
        if (termiType != null && !("").equals(termiType)) {
            transDataInfobyte = PosDataUtils.hexToBytes(termiType.trim());
            is = new byte[1 + transDataInfobyte.length];
            is[0] = (byte) transDataInfobyte.length;
            System.arraycopy(transDataInfobyte, 0, is, 1, transDataInfobyte.length);
        }
        len += (12 + transDataInfobyte.length);


        byte[] pbocData = new byte[len];
        int index;

        System.arraycopy(clabyte, 0, pbocData, 0, clabyte.length);
        index = clabyte.length;
        pbocData[index] = (byte) randombye.length;
        index++;
        System.arraycopy(randombye, 0, pbocData, index, randombye.length);
        index += randombye.length;

        pbocData[index] = (byte) amountbyte.length;
        index++;
        System.arraycopy(amountbyte, 0, pbocData, index, amountbyte.length);
        index += amountbyte.length;

        pbocData[index] = (byte) transDatebyte.length;
        index++;
        System.arraycopy(transDatebyte, 0, pbocData, index, transDatebyte.length);
        index += transDatebyte.length;


        if (is.length == 0) {
            pbocData[index] = 0x00;
            index++;
        } else {
            System.arraycopy(is, 0, pbocData, index, is.length);
            index += is.length;
        }

        Logger.debug("x 之前");
        byte[] mac = Packet.computeMac(pbocData, pbocData.length - 8);
        Logger.debug("x 之后");
        System.arraycopy(mac, 0, pbocData, index, 8);
        CommandPacket cpts = new CommandPacket(16, 16, amountLen, pbocData);
        cpt.a(cpts);
        posService.aQ();
        return cpt.e(amountLen);
    }

    /**
     * Builds the basic trade frame, which has no MAC: length-prefixed ctData text, a trade-mode
     * byte, length-prefixed random, a do-trade-mode byte, length-prefixed cardKSN, version and
     * cashback fields, the timeout byte, two flag bytes and a length-prefixed terminal type.
     */
    private PacketReader buildTradeFrame(bl cpt, String ctData, int cardKeyType, String random,
                                         String cardKSN, String version, String cashbackAmount, int timeout, QPOSService.CardTradeMode cardTradeMode) {
        byte[] ctDatabyte = new byte[0];
        byte[] cashbackAmountbyte = new byte[0];
        byte[] timeoutbyte = new byte[0];
        byte[] randombyte = new byte[0];
        byte[] versionbyte = new byte[0];
        if (random != null && !"".contentEquals(random)) {
            randombyte = PosDataUtils.hexToBytes(random.trim());
        }
        if (ctData != null && !"".contentEquals(ctData)) {
            ctDatabyte = ctData.trim().getBytes();
        }
        if (cardKSN != null && !"".contentEquals(cardKSN)) {
            // cardKSN is hex-decoded into the slot named timeoutbyte; the numeric timeout argument
            // is written separately as one byte further down.
            timeoutbyte = PosDataUtils.hexToBytes(cardKSN.trim());
        }
        if (version != null && !"".contentEquals(version)) {
            versionbyte = PosDataUtils.hexToBytes(version.trim());
        }
        String termiType = posService.t();
        byte[] is = new byte[0];
        if (termiType != null && !("").equals(termiType)) {
            is = PosDataUtils.hexToBytes(termiType.trim());
        }
        if (cashbackAmount != null && !"".contentEquals(cashbackAmount)) {
            cashbackAmountbyte = cashbackAmount.trim().getBytes();
        }
        // The formula reserves 13 fixed bytes while the writes below fill 11, so the last two
        // bytes of the frame stay 0.
        int len = ctDatabyte.length + 3 + randombyte.length + 2 + timeoutbyte.length + 1 + versionbyte.length + 1 + cashbackAmountbyte.length + 6 + is.length;

        byte[] pbocData = new byte[len];
        pbocData[0] = (byte) ctDatabyte.length;
        int index = 0;
        index++;
        System.arraycopy(ctDatabyte, 0, pbocData, index, ctDatabyte.length);
        index += ctDatabyte.length;

        // cardTradeMode
        if (cardTradeMode == QPOSService.CardTradeMode.ONLY_INSERT_CARD) {
            pbocData[index++] = 0x01;
        } else if (cardTradeMode == QPOSService.CardTradeMode.ONLY_SWIPE_CARD) {
            pbocData[index++] = 0x02;
        } else if (cardTradeMode == QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD) {
            pbocData[index++] = 0x03;
        } else if (cardTradeMode == QPOSService.CardTradeMode.UNALLOWED_LOW_TRADE) {
            pbocData[index++] = 0x04;
        } else if (cardTradeMode == QPOSService.CardTradeMode.ONLY_TAP_CARD_QF) {
            pbocData[index++] = 0x0E;
        } else {
            pbocData[index++] = 0x03;
        }
        pbocData[index++] = (byte) randombyte.length;
        System.arraycopy(randombyte, 0, pbocData, index, randombyte.length);
        index += randombyte.length;

        // CHECK_CARD_NO_IPNUT_PIN writes 1, IS_DEBIT_OR_CREDIT writes 3, and every other mode
        // writes 0.
        if (posService.W() == QPOSService.DoTradeMode.CHECK_CARD_NO_IPNUT_PIN) {
            pbocData[index++] = 1;
        } else if (posService.W() == QPOSService.DoTradeMode.IS_DEBIT_OR_CREDIT) {
            pbocData[index++] = 3;
        } else {
            pbocData[index++] = 0;
        }

        pbocData[index++] = (byte) timeoutbyte.length;
        System.arraycopy(timeoutbyte, 0, pbocData, index, timeoutbyte.length);
        index += timeoutbyte.length;

        pbocData[index++] = (byte) versionbyte.length;
        System.arraycopy(versionbyte, 0, pbocData, index, versionbyte.length);
        index += versionbyte.length;

        pbocData[index++] = (byte) cashbackAmountbyte.length;
        System.arraycopy(cashbackAmountbyte, 0, pbocData, index, cashbackAmountbyte.length);
        index += cashbackAmountbyte.length;

        // The cast keeps only the low 8 bits, so a timeout of 300 is sent as 44.
        pbocData[index++] = (byte) timeout;
        // The w() flag is written before posService.c(false) is called, and the x() flag before
        // posService.d(true); both bytes take the values read before those calls.
        if (posService.w())
            pbocData[index++] = 1;
        else
            pbocData[index++] = 0;
        posService.c(false);
        if (posService.x())
            pbocData[index++] = 1;
        else
            pbocData[index++] = 0;
        posService.d(true);
        pbocData[index++] = (byte) is.length;
        System.arraycopy(is, 0, pbocData, index, is.length);

        // cardKeyType goes both into the packet and to cpt.e. Unlike the MAC builders, this one
        // does not call posService.aQ().
        CommandPacket cpt1 = new CommandPacket(22, 32, cardKeyType, pbocData);
        cpt.a(cpt1);
        return cpt.e(cardKeyType);
    }

    /**
     * Extended trade frame with an 8-byte MAC at the end. Every posService use is guarded, so it
     * also runs with the second constructor; the mode byte and the two flag bytes are then
     * skipped, and the fields after them start earlier.
     */
    private PacketReader buildTradeFrameExt(bl cpt, String amount, int amountLen, String cashbackAmount,
                                            String tipAmount, String random, String cardKSN, int cardKsnLen,
                                            QPOSService.CardTradeMode cardTradeMode, String timeOut, String version, String psamNo) {
        byte[] ctDatabyte = new byte[0];
        byte[] cashbackAmountbyte = new byte[0];
        byte[] tipAmountbyte = new byte[0];
        byte[] timeoutbyte = new byte[0];
        byte[] randombyte = new byte[0];
        byte[] terminalNobyte = new byte[0];
        byte[] terminalpinbyte = new byte[0];
        byte[] isPromptpinbyte = new byte[0];
        byte[] boadate = new byte[0];
        byte[] isMagicPuck = new byte[0];
        byte[] is = new byte[0];
        if (cashbackAmount != null && !"".contentEquals(cashbackAmount)) {
            cashbackAmountbyte = PosDataUtils.hexToBytes(cashbackAmount.trim());
        }
        if (amount != null && !"".contentEquals(amount)) {
            ctDatabyte = amount.trim().getBytes();
        }
        // the current time is sent when no date is given
        if (tipAmount == null || "".contentEquals(tipAmount)) {
            // The 14 digits of yyyyMMddHHmmss are hex-decoded two digits per byte into 7 bytes.
            tipAmount = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        }
        if (tipAmount != null && !"".contentEquals(tipAmount)) {
            tipAmountbyte = PosDataUtils.hexToBytes(tipAmount.trim());
        }
        if (random != null && !"".contentEquals(random)) {
            randombyte = PosDataUtils.hexToBytes(random.trim());
        }
        if (cardKSN != null && !"".contentEquals(cardKSN)) {
            // cardKSN goes in as its raw text bytes here, while buildTradeFrame hex-decodes it.
            timeoutbyte = cardKSN.trim().getBytes();
        }
        if (psamNo != null && !"".contentEquals(psamNo)) {
            terminalNobyte = PosDataUtils.hexToBytes(psamNo.trim());
        }
        String termiType = posService != null ? posService.t() : "";
        if (termiType != null && !("").equals(termiType)) {
            is = PosDataUtils.hexToBytes(termiType.trim());
        }
        String promptPin = posService != null ? posService.e() : "";
        if (promptPin != null && !("").equals(promptPin)) {
            isPromptpinbyte = PosDataUtils.hexToBytes(promptPin.trim());
        }
        String terminalPin = posService != null ? posService.y() : "";
        if (terminalPin != null && !("").equals(terminalPin)) {
            terminalpinbyte = PosDataUtils.hexToBytes(terminalPin.trim());
        }
        // boadate is one byte: 01 when posService is null or ad() is false, 00 otherwise.
        if (posService == null || !posService.ad())
            boadate = PosDataUtils.hexToBytes("01");
        else
            boadate = PosDataUtils.hexToBytes("00");
        String magicPuck = posService != null ? posService.ae() : "";
        if (magicPuck != null && !("").equals(magicPuck)) {
            isMagicPuck = PosDataUtils.hexToBytes(magicPuck.trim());
        }

        // With posService set, 27 fixed bytes are reserved: 19 for length prefixes, mode, flag and
        // key bytes, and 8 for the MAC. The MAC write then lands on the last 8 bytes.
        int len = ctDatabyte.length + 3 + cashbackAmountbyte.length + 2 + tipAmountbyte.length + 1 + randombyte.length + 1
                + timeoutbyte.length + 7 + terminalNobyte.length + 9 + is.length + 1 + isPromptpinbyte.length + 1
                + terminalpinbyte.length + 1 + boadate.length + 1 + isMagicPuck.length;

        byte[] pbocData = new byte[len];
        pbocData[0] = (byte) ctDatabyte.length;
        int index = 0;

        index++;
        System.arraycopy(ctDatabyte, 0, pbocData, index, ctDatabyte.length);
        index += ctDatabyte.length;
        // cardTradeMode
        if (cardTradeMode == QPOSService.CardTradeMode.ONLY_INSERT_CARD) {
            pbocData[index++] = 0x01;
        } else if (cardTradeMode == QPOSService.CardTradeMode.ONLY_SWIPE_CARD) {
            pbocData[index++] = 0x02;
        } else if (cardTradeMode == QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD) {
            pbocData[index++] = 0x03;
        } else if (cardTradeMode == QPOSService.CardTradeMode.UNALLOWED_LOW_TRADE) {
            pbocData[index++] = 0x04;
        } else if (cardTradeMode == QPOSService.CardTradeMode.SWIPE_INSERT_CARD) {
            pbocData[index++] = 0x05;
        } else if (cardTradeMode == QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD_UNALLOWED_LOW_TRADE) {
            pbocData[index++] = 0x06;
        } else if (cardTradeMode == QPOSService.CardTradeMode.ONLY_TAP_CARD) {
            pbocData[index++] = 0x07;
        } else if (cardTradeMode == QPOSService.CardTradeMode.ONLY_TAP_CARD_QF) {
            pbocData[index++] = 0x0E;
        } else if (cardTradeMode == QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD_NOTUP) {
            pbocData[index++] = 0x08;
        } else {
            pbocData[index++] = 0x03;
        }

        pbocData[index++] = (byte) cashbackAmountbyte.length;
        System.arraycopy(cashbackAmountbyte, 0, pbocData, index, cashbackAmountbyte.length);
        index += cashbackAmountbyte.length;
        // do-trade mode flag
        if (posService != null) {
            if (posService.W() == QPOSService.DoTradeMode.CHECK_CARD_NO_IPNUT_PIN) {
                pbocData[index++] = 1;
            } else if (posService.W() == QPOSService.DoTradeMode.IS_DEBIT_OR_CREDIT) {
                pbocData[index++] = 3;
            } else {
                pbocData[index++] = 0;
            }
        }

        pbocData[index++] = (byte) tipAmountbyte.length;
        System.arraycopy(tipAmountbyte, 0, pbocData, index, tipAmountbyte.length);
        index += tipAmountbyte.length;

        pbocData[index++] = (byte) randombyte.length;
        System.arraycopy(randombyte, 0, pbocData, index, randombyte.length);
        index += randombyte.length;

        pbocData[index++] = (byte) timeoutbyte.length;
        System.arraycopy(timeoutbyte, 0, pbocData, index, timeoutbyte.length);
        index += timeoutbyte.length;

        // cardKsnLen is written as one byte with no field after it; values above 255 keep only
        // their low 8 bits.
        pbocData[index++] = (byte) cardKsnLen;
        if (posService != null) {
            if (posService.w())
                pbocData[index++] = 1;
            else
                pbocData[index++] = 0;
            posService.c(false);
        }
        if (posService != null) {
            if (posService.x())
                pbocData[index++] = 1;
            else
                pbocData[index++] = 0;
            posService.d(true);

        }
        String pinKeyIndex;
        // The timeOut argument supplies the PIN key index as hex text. Only its first decoded byte
        // is used, and it defaults to 01.
        if (timeOut != null && !"".contentEquals(timeOut)) {
            pinKeyIndex = timeOut;
        } else
            pinKeyIndex = "01";
        pbocData[index++] = PosDataUtils.hexToBytes(pinKeyIndex)[0];

        // version supplies a 2-byte key count as 4 hex digits. Null or empty falls back to 0156,
        // and a 3-digit value gets a leading 0: 123 becomes 0123, written as 0x01 and 0x23.
        String keycnt = version;
        if (version == null || "".contentEquals(version)) {
            keycnt = "0156";
        }
        if (keycnt.length() == 3) {
            keycnt = "0" + keycnt;
        }
        pbocData[index++] = PosDataUtils.hexToBytes(keycnt)[0];
        pbocData[index++] = PosDataUtils.hexToBytes(keycnt)[1];

        pbocData[index++] = (byte) terminalNobyte.length;
        System.arraycopy(terminalNobyte, 0, pbocData, index, terminalNobyte.length);
        index += terminalNobyte.length;

        pbocData[index++] = (byte) is.length;
        System.arraycopy(is, 0, pbocData, index, is.length);
        index += is.length;

        pbocData[index++] = (byte) isPromptpinbyte.length;
        System.arraycopy(isPromptpinbyte, 0, pbocData, index, isPromptpinbyte.length);
        index += isPromptpinbyte.length;

        pbocData[index++] = (byte) terminalpinbyte.length;
        System.arraycopy(terminalpinbyte, 0, pbocData, index, terminalpinbyte.length);
        index += terminalpinbyte.length;

        pbocData[index++] = (byte) boadate.length;
        System.arraycopy(boadate, 0, pbocData, index, boadate.length);
        index += boadate.length;

        pbocData[index++] = (byte) isMagicPuck.length;
        System.arraycopy(isMagicPuck, 0, pbocData, index, isMagicPuck.length);
        index += isMagicPuck.length;

        // computeMac covers the first len - 8 bytes and the result is copied at the current index.
        byte[] mac = Packet.computeMac(pbocData, pbocData.length - 8);
        System.arraycopy(mac, 0, pbocData, index, 8);

        // amountLen goes both into the packet and to cpt.e, and posService.aQ() runs between
        // sending and reading when posService is set.
        CommandPacket cpt1 = new CommandPacket(22, 32, amountLen, pbocData);
        cpt.a(cpt1);
        if (posService != null) {
            posService.aQ();
        }
        return cpt.e(amountLen);
    }

    /**
     * Same field order as buildTradeFrameExt up to the terminal number, but without the
     * terminal-type, prompt, terminal PIN, boadate and magic fields, and with a DspCardTradeMode.
     * posService is used here without null checks.
     */
    private PacketReader buildDspTradeFrame(bl cpt, String amount, int amountLen, String cashbackAmount,
                                            String tipAmount, String random, String cardKSN, int cardKsnLen,
                                            DspFingerPrint.DspCardTradeMode cardTradeMode, String timeOut, String version, String psamNo) {

        byte[] ctDatabyte = new byte[0];
        byte[] cashbackAmountbyte = new byte[0];
        byte[] tipAmountbyte = new byte[0];
        byte[] timeoutbyte = new byte[0];
        byte[] randombyte = new byte[0];
        byte[] terminalNobyte = new byte[0];

        if (cashbackAmount != null && !"".contentEquals(cashbackAmount)) {
            cashbackAmountbyte = PosDataUtils.hexToBytes(cashbackAmount.trim());
        }
        if (amount != null && !"".contentEquals(amount)) {
            ctDatabyte = amount.trim().getBytes();
        }
        // the current time is sent when no date is given
        if (tipAmount == null || "".contentEquals(tipAmount)) {
            tipAmount = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        }
        if (tipAmount != null && !"".contentEquals(tipAmount)) {
            tipAmountbyte = PosDataUtils.hexToBytes(tipAmount.trim());
        }
        if (random != null && !"".contentEquals(random)) {
            randombyte = PosDataUtils.hexToBytes(random.trim());
        }
        if (cardKSN != null && !"".contentEquals(cardKSN)) {
            timeoutbyte = cardKSN.trim().getBytes();
        }
        if (psamNo != null && !"".contentEquals(psamNo)) {
            terminalNobyte = PosDataUtils.hexToBytes(psamNo.trim());
        }
        // Here len counts only the fields (14 fixed bytes plus the variable ones), and the buffer
        // adds 8 more, so computeMac covers exactly the first len bytes.
        int len = ctDatabyte.length + 3 + cashbackAmountbyte.length + 2 + tipAmountbyte.length + 1 + randombyte.length + 1
                + timeoutbyte.length + 7 + terminalNobyte.length;

        // the last 8 bytes carry the MAC
        byte[] pbocData = new byte[len + 8];
        pbocData[0] = (byte) ctDatabyte.length;
        int index = 0;
        index++;
        System.arraycopy(ctDatabyte, 0, pbocData, index, ctDatabyte.length);
        index += ctDatabyte.length;
        // cardTradeMode
        if (cardTradeMode == DspFingerPrint.DspCardTradeMode.ONLY_INSERT_CARD) {
            pbocData[index++] = 0x01;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.ONLY_SWIPE_CARD) {
            pbocData[index++] = 0x02;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.SWIPE_TAP_INSERT_CARD) {
            pbocData[index++] = 0x03;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.UNALLOWED_LOW_TRADE) {
            pbocData[index++] = 0x04;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.SWIPE_INSERT_CARD) {
            pbocData[index++] = 0x05;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.SWIPE_TAP_INSERT_CARD_UNALLOWED_LOW_TRADE) {
            pbocData[index++] = 0x06;
        } else if (cardTradeMode == DspFingerPrint.DspCardTradeMode.ONLY_TAP_CARD) {
            pbocData[index++] = 0x07;
        } else {
            pbocData[index++] = 0x03;
        }

        pbocData[index++] = (byte) cashbackAmountbyte.length;
        System.arraycopy(cashbackAmountbyte, 0, pbocData, index, cashbackAmountbyte.length);
        index += cashbackAmountbyte.length;
        // do-trade mode flag
        if (posService.W() == QPOSService.DoTradeMode.CHECK_CARD_NO_IPNUT_PIN) {
            pbocData[index++] = 1;
        } else if (posService.W() == QPOSService.DoTradeMode.IS_DEBIT_OR_CREDIT) {
            pbocData[index++] = 3;
        } else {
            pbocData[index++] = 0;
        }
        pbocData[index++] = (byte) tipAmountbyte.length;
        System.arraycopy(tipAmountbyte, 0, pbocData, index, tipAmountbyte.length);
        index += tipAmountbyte.length;

        pbocData[index++] = (byte) randombyte.length;
        System.arraycopy(randombyte, 0, pbocData, index, randombyte.length);
        index += randombyte.length;

        pbocData[index++] = (byte) timeoutbyte.length;
        System.arraycopy(timeoutbyte, 0, pbocData, index, timeoutbyte.length);
        index += timeoutbyte.length;

        pbocData[index++] = (byte) cardKsnLen;

        if (posService.w())
            pbocData[index++] = 1;
        else
            pbocData[index++] = 0;
        posService.c(false);

        if (posService.x())
            pbocData[index++] = 1;
        else
            pbocData[index++] = 0;
        posService.d(true);

        // The first decoded byte of timeOut is the PIN key index, defaulting to 01 as in
        // buildTradeFrameExt.
        if (timeOut != null && !"".contentEquals(timeOut)) {
            pbocData[index++] = PosDataUtils.hexToBytes(timeOut)[0];
        } else
            pbocData[index++] = PosDataUtils.hexToBytes("01")[0];
        String keycnt = version;
        if (version == null || "".contentEquals(version)) {
            keycnt = "0156";
        }
        if (keycnt.length() == 3) {
            keycnt = "0" + keycnt;
        }
        pbocData[index++] = PosDataUtils.hexToBytes(keycnt)[0];
        pbocData[index++] = PosDataUtils.hexToBytes(keycnt)[1];
        pbocData[index++] = (byte) terminalNobyte.length;
        System.arraycopy(terminalNobyte, 0, pbocData, index, terminalNobyte.length);
        index += terminalNobyte.length;

        // index equals len here, so the MAC goes into the 8 extra bytes.
        byte[] mac = Packet.computeMac(pbocData, len);
        System.arraycopy(mac, 0, pbocData, index, 8);

        CommandPacket cpt1 = new CommandPacket(22, 32, amountLen, pbocData);
        cpt.a(cpt1);
        posService.aQ();
        return cpt.e(amountLen);
    }

    /**
     * Builds one hex string from random, the amount length, the amount as ASCII hex and a closing
     * 00, then decodes it in one step, so random must be hex text. Example: amount "12" gives pn
     * "3132" and a length of 2; an empty amount gives length 0 and no amount bytes.
     */
    private PacketReader buildPinFrame(bl cpt, String amount, String random) {
        String pn = "";
        int lengh = 0;
        if (amount != null && !"".contentEquals(amount)) {
            lengh = amount.length();
            byte[] lenba = amount.getBytes();
            pn = PosDataUtils.bytesToHex(lenba);
        }
        String lens = PosDataUtils.bytesToHex(PosDataUtils.intToHexBytes(lengh));
        byte[] ctDatabyte = PosDataUtils.hexToBytes(random + lens + pn + "00");
        // The packet and the read both use 60, and no MAC is added to this frame.
        CommandPacket cpt1 = new CommandPacket(16, 112, 60, ctDatabyte);
        cpt.a(cpt1);
        return cpt.e(60);
    }

}
