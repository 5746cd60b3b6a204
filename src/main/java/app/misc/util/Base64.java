/*
 * Converts a byte array to standard Base64 text with '=' padding and no line breaks. Two static
 * initializers fill a 128-entry decode table and the 64-entry encode alphabet. encode reads only
 * ENCODE_TABLE and PAD_CHAR. Both are public and non-final, so reassigning them changes every
 * later result. Every 3 input bytes become 4 chars, and a trailing 1 or 2 bytes are padded out to
 * a full 4.
 */
package app.misc.util;

/**
 * Provides Base64 encoding. No blanks or line breaks added.
 */
public final class Base64 {


    public static char PAD_CHAR = '=';
    public static byte[] DECODE_TABLE = new byte[128];

    static {
        // Every ASCII code starts at -1, and only letters, digits, '+' and '/' are then given
        // their 6-bit values 0 to 63.
        for (int i = 0; i < 128; i++)
            DECODE_TABLE[i] = -1;
        for (int i = (int) 'Z'; i >= 'A'; i--) DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = (int) 'z'; i >= 'a'; i--) DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (int i = (int) '9'; i >= '0'; i--) DECODE_TABLE[i] = (byte) (i - '0' + 52);

        DECODE_TABLE[(int) '+'] = 62;
        DECODE_TABLE[(int) '/'] = 63;
    }

    public static char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i <= 25; i++)
            ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 26, j = 0; i <= 51; i++, j++)
            ENCODE_TABLE[i] = (char) ('a' + j);
        for (int i = 52, j = 0; i <= 61; i++, j++)
            ENCODE_TABLE[i] = (char) ('0' + j);

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Encodes a byte array into Base64 format. No blanks or line breaks added.
     *
     * @param data A byte array containing binary data.
     * @return A String containing only Base64 character data.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        final int size = data.length * 8;

        if (size == 0) {
            return "";
        }

        final int remainderBits = size % 24;
        final int fullGroups = size / 24;
        // Rounds up to whole 4-char groups: 4 bytes is 32 bits, giving remainder 8 and 1 full
        // group, so count is 2 and the result has 8 chars.
        final int count = remainderBits != 0 ? fullGroups + 1 : fullGroups;
        char[] chars = new char[count * 4];

        int i = 0, index0 = 0, charIndex = 0;
        byte b0, b1, b2, low0, low1, rb0, rb1, rb2;

        while (i < fullGroups) {
            b0 = data[index0++];
            b1 = data[index0++];
            b2 = data[index0++];

            low1 = (byte) (b1 & 0x0f);
            low0 = (byte) (b0 & 0x03);

            // 有符号右移后清除补上的符号位
            rb0 = (byte) ((b0 & ~0x7f) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);
            // The same sign fix as rb0, for a 4-bit shift: byte 0xFF gives -1 >> 4 = -1, and XOR
            // with 0xf0 leaves 0x0F = 15 after the byte cast.
            rb1 = (byte) ((b1 & ~0x7f) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xf0);
            rb2 = (byte) ((b2 & ~0x7f) == 0 ? b2 >> 6 : b2 >> 6 ^ 0xfc);

            // Trace for "Man" (0x4D 0x61 0x6E): rb0 19 gives 'T', 1 << 4 | 6 = 22 gives 'W', 1 <<
            // 2 | 1 = 5 gives 'F', and 0x6E & 0x3f = 46 gives 'u', so the result is "TWFu".
            chars[charIndex++] = ENCODE_TABLE[rb0];
            chars[charIndex++] = ENCODE_TABLE[low0 << 4 | rb1];
            chars[charIndex++] = ENCODE_TABLE[low1 << 2 | rb2];
            chars[charIndex++] = ENCODE_TABLE[b2 & 0x3f];

            i++;
        }

        // One leftover byte yields two chars then two pads, e.g. 0x4D gives 'T' (19) and 'Q' (1 <<
        // 4 = 16), so "TQ==".
        if (remainderBits == 8) {
            b0 = data[index0];
            low0 = (byte) (b0 & 0x03);
            rb0 = (byte) ((b0 & ~0x7f) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);

            chars[charIndex++] = ENCODE_TABLE[rb0];
            chars[charIndex++] = ENCODE_TABLE[low0 << 4];
            chars[charIndex + 1] = chars[charIndex] = PAD_CHAR;
        } else if (remainderBits == 16) {
            b0 = data[index0];
            b1 = data[index0 + 1];
            low1 = (byte) (b1 & 0x0f);
            low0 = (byte) (b0 & 0x03);
            rb0 = (byte) ((b0 & ~0x7f) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xc0);
            rb1 = (byte) ((b1 & ~0x7f) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xf0);

            chars[charIndex++] = ENCODE_TABLE[rb0];
            chars[charIndex++] = ENCODE_TABLE[rb1 | low0 << 4];
            chars[charIndex++] = ENCODE_TABLE[low1 << 2];
            chars[charIndex] = PAD_CHAR;
        }

        return new String(chars);
    }
}
