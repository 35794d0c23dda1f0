package com.lorvodex.tiny.internal;

/**
 * Three-word key state updated byte by byte with a CRC-32 table.
 */
public class Crc32Hash {

    public void hashChars(char[] chars, boolean obfReset) throws Throwable{
        state[0] = 0x12345678;
        state[1] = 0x23456789;
        state[2] = 0x34567890;

        byte[] bytes = CharEncoder.encodeChars(chars, obfReset);
        for (byte aByte : bytes) {
            updateByte((byte)(aByte & 0xFF));

        }
    }
    
    // CRC-32 lookup table
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int t = i;
            for (int j = 0; j < 8; j++) {
                int b = t & 1;
                t >>>= 1;
                if (b == 1) {
                    t ^= 0xEDB88320;
                }
            }
            crcTable[i] = t;
        }
    }
    
    public final int[] state = new int[3];

    public void updateByte(byte value) {
        state[0] = crcTable[(state[0] ^ value) & 0xFF] ^ state[0] >>> 8;
        state[1] += (state[0] & 0xFF);
        state[1] = state[1] * 0x8088405 + 0x1;
        state[2] = crcTable[(state[2] ^ ((byte)(state[1] >> 0x18))) & 0xFF] ^ state[2] >>> 8;
    }

    
  
}
