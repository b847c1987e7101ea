/*
 * Converts between byte arrays and uppercase hex strings and reverses the byte order of a hex
 * string, which RemoteIdDecoder uses to read fields stored lowest byte first.
 */
package app.remoteid;

import android.text.TextUtils;

public class HexUtils {
    /**
     * Masking with 255 maps signed bytes to 0..255, and single digits get a leading zero, so byte
     * -1 gives "FF" and 5 gives "05".
     */
    public static final String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() < 2) {
                buffer.append(0);
            }
            buffer.append(hexString.toUpperCase());
        }
        return buffer.toString();
    }

    /**
     * Spaces are removed first; an odd count of digits makes the last substring run past the end
     * and throw.
     */
    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        String cleaned = hex.replaceAll(" ", "");
        int length = cleaned.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(cleaned.substring(i, i + 2), 16);
        }
        return bytes;
    }

    /**
     * Example: "12345678" becomes "78563412".
     */
    public static String reverseHexString(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        byte[] source = hexToBytes(hex);
        byte[] reversed = new byte[hex.length() / 2];
        int length = source.length - 1;
        int i = 0;
        while (length >= 0) {
            reversed[i] = source[length];
            length--;
            i++;
        }
        return bytesToHex(reversed);
    }
}
