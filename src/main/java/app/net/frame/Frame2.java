/*
 * Frame made from a FrameBuilder whose encoding is the base bytes with its two ints written
 * big-endian at offsets 20 and 24.
 */
package app.net.frame;

import org.bouncycastle.util.Pack;

public final class Frame2 extends Frame {
    public final int first;
    public final int second;
    public Frame2(FrameBuilder b) {
        super(b);
        this.first=b.first;
        this.second=b.second;
    }
    @Override
    public final byte[] encode() {
        byte[] data=super.encode();
        // Bytes 16–19 are zeroed, and Pack throws if the base array is shorter than 28 bytes.
        Pack.intToBigEndian(0, data, 16);
        Pack.intToBigEndian(this.first, data, 20);
        Pack.intToBigEndian(this.second, data, 24);
        return data;
    }
}
