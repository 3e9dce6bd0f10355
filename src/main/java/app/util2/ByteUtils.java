/*
 * Converts between integers, byte arrays and hex or binary text. Little-endian methods keep the
 * lowest byte at index 0, while the methods with BE in their names, and bytesToShort, put the
 * highest byte first. Readers index fixed positions, so they need arrays at least that long.
 */
package app.util2;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class ByteUtils {
    /**
     * Maps only lowercase hex digits, to 0 through 15; uppercase letters and any other character
     * give -1.
     */
    public static byte hexCharToValue(char hexChar) {
        String hexChars ="0123456789abcdef";
        //方法indexof 方法返回字符在指定字符串中第一次出现处的索引，如果此字符串中没有这样的字符，则返回 -1
        return (byte) hexChars.indexOf(hexChar);
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /**
     * Returns the first index where targetArray occurs whole inside array, or -1; for {1,2,3,2,3}
     * and {2,3} it returns 1. A match that would run past the end stops the scan, since every
     * later start is closer still to the end.
     */
    public static int indexOfBytes(byte[] array, byte[] targetArray) {
        if (null == array || null == targetArray || 0 == array.length || 0 == targetArray.length) {
            return -1;
        }

        for (int i = 0; i < array.length; i++) {
            if (array[i] != targetArray[0]) {
                continue;
            }
            if (targetArray.length + i > array.length) {
                break;
            }

            int j = 1;
            for (; j < targetArray.length; j++) {
                if (array[i + j] != targetArray[j]) {
                    break;
                }
            }

            if (j == targetArray.length) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Low 16 bits, little-endian: 0x1234 gives {0x34, 0x12}, and higher bits are dropped.
     */
    public static byte[] intToBytes2(int n) {
        byte[] b = new byte[2];
        b[1] = (byte) ((n >> 8) & 0xFF);
        b[0] = (byte) (n & 0xFF);
        return b;
    }

    /**
     * Little-endian, with the lowest byte at index 0.
     */
    public static byte[] longToBytes8(long n) {
        byte[] b = new byte[8];
        b[7] = (byte) (( n >> 56 ) & 0xFF );
        b[6] = (byte) (( n >> 48 ) & 0xFF );
        b[5] = (byte) (( n >> 40 ) & 0xFF );
        b[4] = (byte) (( n >> 32 ) & 0xFF );
        b[3] = (byte) (( n >> 24 ) & 0xFF );
        b[2] = (byte) (( n >> 16 ) & 0xFF );
        b[1] = (byte) (( n >> 8 ) & 0xFF );
        b[0] = (byte) ((int) n & 0xFF );
        return b;
    }

    /**
     * Removes whole chars from the end until the encoded form fits in maxLength bytes, so "héllo"
     * in UTF-8 with a limit of 3 keeps "hé". Null or empty text gives null.
     */
    public static byte[] truncateToBytes(String str, int maxLength, Charset charset) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        String temp;
        temp = str;
        while (maxLength < temp.getBytes(charset).length) {
            temp = temp.substring(0, temp.length() - 1);
        }

        return temp.getBytes(charset);
    }

    /**
     * Big-endian pair, read unsigned: 0x12 and 0xFF give 0x12FF.
     */
    public static int bytesToShort(byte b1, byte b2) {
        return ((b1 & 0xFF) << 8) + (b2 & 0xFF);
    }

    /**
     * Reads text of 0s and 1s. Any character that hexCharToValue maps above zero counts as a 1
     * bit, so "101" gives 5.
     */
    public static int binaryToInt(String binary) {
        int result = 0;
        int length = binary.length();

        for (int i = 0; i < length; i++) {
            byte b = ByteUtils.hexCharToValue(binary.charAt(i));
            if (b > 0) {
                result += Math.pow(2, length - i - 1);
            }
        }
        return result;
    }

    /**
     * Two lowercase hex digits per byte with no separator; a null array yields the text "null".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder buf = new StringBuilder();

        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            buf.append(hex);
        }
        return buf.toString();
    }

    /**
     * int ->byte[]
     */
    public static byte[] intToBytesBE(int number) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((number >> 8) & 0xFF);
        bytes[1] = (byte) (number & 0xFF);

        return bytes;
    }

    /**
     * long ->byte[]
     */
    public static byte[] longToBytes4(long number) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((number >> 24) & 0xFF);
        bytes[2] = (byte) ((number >> 16) & 0xFF);
        bytes[1] = (byte) ((number >> 8) & 0xFF);
        bytes[0] = (byte) ((number) & 0xFF);
        return bytes;
    }

    /**
     * Works like bytesToHex, but a space follows each pair, including the last one.
     */
    public static String bytesToHexSpaced(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder buf = new StringBuilder();

        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            buf.append(hex);
            buf.append(" ");
        }
        return buf.toString();
    }

    /**
     * long ->byte[]
     */
    public static byte[] longToBytesBE4(long number) {
        long temp = number;
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((temp >> 24) & 0xFF);
        bytes[1] = (byte) ((temp >> 16) & 0xFF);
        bytes[2] = (byte) ((temp >> 8) & 0xFF);
        bytes[3] = (byte) ((temp) & 0xFF);

        return bytes;
    }

    /**
     * byte[]->float
     */
    public static float bytesToFloat(byte[] bytes) {
        return Float.intBitsToFloat(bytesToIntLE(bytes));
    }

    /**
     * byte[]->int 大段序
     */
    public static int bytesToIntBE(byte[] bytes) {
        int addr = (bytes[0] & 0xFF) << 24
                | (bytes[1] & 0xFF) << 16
                | (bytes[2] & 0xFF) << 8
                | (bytes[3] & 0xFF);
        return addr;
    }

    /**
     * byte[]->int 小段序
     */
    public static int bytesToIntLE(byte[] bytes) {
        // bytes[3] needs no mask, because shifting left by 24 drops the sign-extended bits; the
        // result matches unsignedBytesToIntLE.
        int addr = bytes[3] << 24
                | (bytes[2] & 0xFF) << 16
                | (bytes[1] & 0xFF) << 8
                | (bytes[0] & 0xFF);
        return addr;
    }

    public static int unsignedBytesToIntLE(byte[] byteArray) {
        return ((byteArray[3] & 0xFF) << 24) |
                ((byteArray[2] & 0xFF) << 16) |
                ((byteArray[1] & 0xFF) << 8) |
                (byteArray[0] & 0xFF);
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    private static boolean hasNonFF(byte[] nonFFBytes) {
        for (byte b : nonFFBytes) {
            if (b != (byte) 0xFF) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when every byte is 0xFF, and also for an empty array. Otherwise it reads bytes 0
     * to 2 as an unsigned little-endian 24-bit value, so {0x01, 0x02, 0x03} gives 0x030201.
     */
    public static int bytesToIntMixed(byte[] bytes) {
        if (!hasNonFF(bytes)) {
            return 0;
        }
        int addr;
        // Shifting bytes[2] left by 24 and then right by 8 without sign fill leaves it in bits 16
        // to 23 with its sign bits gone.
        addr = bytes[0] & 0xFF
                | (bytes[1] << 8) & 0xFF00
                | (bytes[2] << 24) >>> 8;

        return addr;
    }
}
