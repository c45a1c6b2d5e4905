// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {

    private byte[] bytes = new byte[8];
    private int writerIndex;
    private int readerIndex;

    /** Writes the int seven bits a byte, low bits first; the high bit marks that more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        do {
            if (writerIndex == bytes.length) {
                bytes = Arrays.copyOf(bytes, bytes.length * 2);
            }
            int low = value & 0x7F;
            value >>>= 7;
            bytes[writerIndex++] = (byte) (value != 0 ? low | 0x80 : low);
        } while (value != 0);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = bytes[readerIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }
}
