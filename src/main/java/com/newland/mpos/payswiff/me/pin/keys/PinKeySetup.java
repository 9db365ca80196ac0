/*
 * Builds a command that sends a key of a chosen PinManageType to the device. The payload carries
 * an algorithm byte, a BCD key index, the key bytes, an 8-byte random value, a 12-byte platform
 * serial, 8 bytes of signing elements and a two-byte timeout, at field indexes 0 to 7.
 * PinKeyResult yields a two-byte answer code and up to 2048 bytes of signature data.
 */
package com.newland.mpos.payswiff.me.pin.keys;

import com.newland.mpos.payswiff.me.protocol.codec.ByteCodec;
import com.newland.mpos.payswiff.me.protocol.codec.BytesCodec;
import com.newland.mpos.payswiff.me.protocol.codec.IntBcdEncoder;
import com.newland.mpos.payswiff.me.protocol.codec.ShortCodec;
import com.newland.mpos.payswiff.me.protocol.codec.TimeoutCodec;
import com.newland.mpos.payswiff.mtype.module.common.pin.PinManageType;
import com.newland.mpos.payswiff.mtype.module.common.pin.Timeout;
import com.newland.mpos.payswiff.mtypex.codec.EnumCodec;
import com.newland.mpos.payswiff.mtypex.command.AbstractCommand;
import com.newland.mpos.payswiff.mtypex.spec.AbstractResponse;
import com.newland.mpos.payswiff.mtypex.spec.CommandSpec;
import com.newland.mpos.payswiff.mtypex.spec.FieldSpec;
import com.newland.mpos.payswiff.mtypex.spec.ResponseSpec;

@CommandSpec(code = {26, 27}, response = PinKeySetup.PinKeyResult.class)
public class PinKeySetup extends AbstractCommand {
    @FieldSpec(name = "密钥类型", index = 0, maxLength = 1, minLength = 1, codec = PinManageTypeSpec.class)
    private PinManageType pinManageType;
    @FieldSpec(name = "加密算法标识", index = 1, maxLength = 1, minLength = 1, codec = ByteCodec.class)
    private byte encryptAlgorithm;
    @FieldSpec(name = "密钥索引", index = 2, maxLength = 1, minLength = 1, codec = IntBcdEncoder.class)
    private int keyIndex;
    // The key has no minimum length and may be up to 24 bytes, unlike the fixed-length byte fields
    // below.
    @FieldSpec(name = "密钥", index = 3, maxLength = 24, codec = BytesCodec.class)
    private byte[] key;
    // random, flowId and keyElements must be exactly 8, 12 and 8 bytes long. The constructor does
    // not check this.
    @FieldSpec(name = "随机数", index = 4, maxLength = 8, minLength = 8, codec = BytesCodec.class)
    private byte[] random;
    @FieldSpec(name = "平台流水号", index = 5, maxLength = 12, minLength = 12, codec = BytesCodec.class)
    private byte[] flowId;
    @FieldSpec(name = "签名关键要素", index = 6, maxLength = 8, minLength = 8, codec = BytesCodec.class)
    private byte[] keyElements;
    @FieldSpec(name = "超时时间", index = 7, maxLength = 2, minLength = 2, codec = TimeoutCodec.class)
    private Timeout timeout;

    public static class PinManageTypeSpec extends EnumCodec {
        public PinManageTypeSpec() {
            // Supplies EnumCodec with three one-byte codes, 0, 1 and 2, for PinManageType. How
            // constants pair with codes is decided inside EnumCodec.
            super(PinManageType.class, new byte[][]{new byte[]{(byte) 0}, new byte[]{(byte) 1}, new byte[]{(byte) 2}});
        }
    }

    @ResponseSpec
    public static class PinKeyResult extends AbstractResponse {
        /**
         * The signature sits at index 1, after the answer code at index 0, and may be up to 2048
         * bytes.
         */
        @FieldSpec(name = "签名数据", index = 1, maxLength = 2048, codec = BytesCodec.class)
        byte[] signature;
        @FieldSpec(name = "电子签名结果应答码", index = 0, maxLength = 2, minLength = 2, codec = ShortCodec.class)
        private int answerCode;

        /**
         * Returns the array itself, not a copy.
         */
        public byte[] getSignature() {
            return this.signature;
        }

        public int getAnswerCode() {
            return this.answerCode;
        }
    }

    // Arguments are stored with no null or length checks, and the arrays are kept by reference.
    public PinKeySetup(PinManageType type, byte alg, int keyIdx, byte[] key, byte[] random, byte[] flowId, byte[] elements, Timeout timeout) {
        this.pinManageType = PinManageType.MKSK;
        this.pinManageType = type;
        this.encryptAlgorithm = alg;
        this.keyIndex = keyIdx;
        this.key = key;
        this.random = random;
        this.flowId = flowId;
        this.keyElements = elements;
        this.timeout = timeout;
    }
}
