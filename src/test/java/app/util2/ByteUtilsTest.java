/*
 * Tests the byte packing helpers: endianness in both directions, unsigned reads, three-byte
 * values, subarray search, hex and binary text, and byte-limited text truncation. Each assertion
 * uses small fixed inputs whose expected bytes can be traced by hand.
 */
package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The byte packing that the ring's command builders and parsers rest on. */
@RunWith(RobolectricTestRunner.class)
public class ByteUtilsTest {

    @Test
    public void packsLittleAndBigEndian() {
        // Only the low 16 bits of 0x51234 are packed, low byte first: 0x34 then 0x12. The 0x5
        // above them is dropped.
        assertArrayEquals(new byte[] {0x34, 0x12}, ByteUtils.intToBytes2(0x51234));
        assertArrayEquals(new byte[] {0x12, 0x34}, ByteUtils.intToBytesBE(0x1234));
        assertArrayEquals(new byte[] {0x04, 0x03, 0x02, 0x01}, ByteUtils.longToBytes4(0x01020304L));
        assertArrayEquals(new byte[] {0x01, 0x02, 0x03, 0x04}, ByteUtils.longToBytesBE4(0x01020304L));
        assertEquals(0x01020304, ByteUtils.bytesToIntBE(new byte[] {1, 2, 3, 4}));
        assertEquals(0x04030201, ByteUtils.bytesToIntLE(new byte[] {1, 2, 3, 4}));
        // With 0xFF in the last place, the little-endian result is 0xFF000001, which is negative
        // as an int.
        assertEquals(0xFF000001, ByteUtils.unsignedBytesToIntLE(new byte[] {1, 0, 0, (byte) 0xFF}));
        // Two 0xFF bytes give 65535, so bytesToShort's result is not sign-extended.
        assertEquals(0xFFFF, ByteUtils.bytesToShort((byte) 0xFF, (byte) 0xFF));
        // Packing the float's bits with longToBytes4 and reading them back gives 1.5, so
        // bytesToFloat reads little-endian.
        assertEquals(1.5f, ByteUtils.bytesToFloat(ByteUtils.longToBytes4(Float.floatToIntBits(1.5f))), 0f);
    }

    @Test
    public void threeByteValuesTreatAllOnesAsEmpty() {
        // Three bytes are read low byte first: {1, 2, 3} gives 0x030201.
        assertEquals(0x030201, ByteUtils.bytesToIntMixed(new byte[] {1, 2, 3}));
        assertEquals(0xFFFFFE, ByteUtils.bytesToIntMixed(new byte[] {(byte) 0xFE, (byte) 0xFF, (byte) 0xFF}));
        // All three bytes set to 0xFF read as 0, while 0xFE, 0xFF, 0xFF still reads as 0xFFFFFE.
        assertEquals(0, ByteUtils.bytesToIntMixed(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF}));
    }

    @Test
    public void findsAndPrintsBytes() {
        // {3, 4} first starts at index 2. The later lone 3 does not match.
        assertEquals(2, ByteUtils.indexOfBytes(new byte[] {1, 2, 3, 4, 3}, new byte[] {3, 4}));
        // A match that would run past the end of the source does not count.
        assertEquals(-1, ByteUtils.indexOfBytes(new byte[] {1, 2, 3}, new byte[] {3, 4}));
        assertEquals(-1, ByteUtils.indexOfBytes(new byte[0], new byte[] {1}));
        // Each byte becomes two lowercase hex digits, so 0x0a keeps its leading zero.
        assertEquals("0aff", ByteUtils.bytesToHex(new byte[] {0x0a, (byte) 0xff}));
        // The spaced form puts a space after every byte, including the last.
        assertEquals("0a ff ", ByteUtils.bytesToHexSpaced(new byte[] {0x0a, (byte) 0xff}));
        assertEquals(5, ByteUtils.binaryToInt("101"));
    }

    @Test
    public void truncatesTextToWholeCharactersThatFit() {
        assertArrayEquals("a".getBytes(StandardCharsets.UTF_8),
                ByteUtils.truncateToBytes("a\u00e9", 2, StandardCharsets.UTF_8));
        // An empty string gives null rather than an empty array.
        assertNull(ByteUtils.truncateToBytes("", 4, StandardCharsets.UTF_8));
    }
}
