package com.jalrivia.dz.util;

public class Base64Encoder {
    private static final String LINE_SEPARATOR;
    private static char[] alphabet;
    private static byte[] decodeTable;

    static {
        // Builds the standard alphabet A–Z, a–z, 0–9, '+', '/' and a 128-entry reverse table that
        // holds -1 for every non-alphabet character.
        LINE_SEPARATOR = System.getProperty("line.separator");
        {
            int i = 0;
            alphabet = new char[64];
            for (char c = 'A'; c <= 'Z'; c++) alphabet[i++] = c;
            for (char c = 'a'; c <= 'z'; c++) alphabet[i++] = c;
            for (char c = '0'; c <= '9'; c++) alphabet[i++] = c;
            alphabet[i++] = '+';
            alphabet[i++] = '/';
        }
        decodeTable = new byte[128];
        for (int i = 0; i < decodeTable.length; i++)
            decodeTable[i] = -1;
        for (int i = 0; i < 64; i++)
            decodeTable[alphabet[i]] = (byte) i;
    }

    /**
     * Encodes <var>len</var> bytes of the array <var>data</var>, starting at
     * <var>offset</var>, padding the output with '='.
     *
     * @param data   The data array to operate on.
     * @param offset The start offset of the data.
     * @param len    The number of bytes to encode.
     * @return The character array representing the encoded data.
     */
    public static char[] encodeBlock(byte[] data, int offset, int len) {
        int char1 = 0, char2 = 0, char3 = 0;

        // outLen counts the characters that carry data, and the rest of out is '='. For example,
        // len 4 gives outLen 6 in an array of 8, so the last two characters are '='.
        int outLen = (len * 4 + 2) / 3;
        char[] out = new char[((len + 2) / 3) * 4];

        int end = offset + len;
        int i = offset;
        int j = 0;
        while (i < end) {
            int byte0 = data[i++] & 0xff;
            // Missing trailing bytes read as 0, so the final group still splits into four 6-bit
            // values.
            int byte1 = i < end ? data[i++] & 0xff : 0;
            int byte2 = i < end ? data[i++] & 0xff : 0;

            int char0 = byte0 >>> 2;
            char1 = ((byte0 & 0x3) << 4) | (byte1 >>> 4);
            char2 = ((byte1 & 0xf) << 2) | (byte2 >>> 6);
            char3 = (byte2 & 0x3f);

            out[j++] = alphabet[char0];
            out[j++] = alphabet[char1];
            out[j] = j < outLen ? alphabet[char2] : '=';
            j++;
            out[j] = j < outLen ? alphabet[char3] : '=';
            j++;
        }

        return out;
    }

    /**
     * Encodes <var>data</var> using a BASE64 algorithm, and splits the output into lines of max
     * <var>lineLen</var> characters, each followed by <var>lineSeparator</var>.
     *
     */
    public static String encodeLines(byte[] data, int offset, int len, int lineLen, String lineSeparator) {
        // Input bytes per line: lineLen 76 gives 57 bytes, which encode to exactly 76 characters.
        // A lineLen below 2 gives 0 and is rejected.
        int blockLen = (lineLen * 3) / 4;
        if (blockLen <= 0) throw new IllegalArgumentException();
        // Rounds up, and every line including the last gets a separator. Empty input produces an
        // empty string.
        int lines = (len + blockLen - 1) / blockLen;
        int bufLen = ((len + 2) / 3) * 4 + lines * lineSeparator.length();
        StringBuilder buf = new StringBuilder(bufLen);
        for (int i = 0; i < lines; i++) {
            buf.append(encodeBlock(data, offset + i * blockLen, Math.min(len - i * blockLen, blockLen)));
            buf.append(lineSeparator);
        }
        return buf.toString();
    }

    public static String encode(byte[] data) {
        // Uses 76-character lines with the platform line separator.
        return encodeLines(data, 0, data.length, 76, LINE_SEPARATOR);
    }
}
