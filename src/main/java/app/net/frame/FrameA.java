/*
 * Frame that FlexibleBuilder creates for kind 0; it copies the builder's three ints and writes
 * them over bytes 16 to 27 of the base encoding.
 */
package app.net.frame;

import org.bouncycastle.util.Pack;

public final class FrameA extends Frame {
    public final int first;
    public final int second;
    public final int third;
    public FrameA(FlexibleBuilder b) {
        super(b);
        this.first=b.first;
        this.second=b.second;
        this.third=b.third;
    }
    @Override
    public final byte[] encode() {
        byte[] data=super.encode();
        // Big-endian, so first=258 is written as 00 00 01 02 at offsets 16–19.
        Pack.intToBigEndian(this.first, data, 16);
        Pack.intToBigEndian(this.second, data, 20);
        Pack.intToBigEndian(this.third, data, 24);
        return data;
    }
}
