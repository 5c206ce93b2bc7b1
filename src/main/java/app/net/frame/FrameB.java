package app.net.frame;

import org.bouncycastle.util.Pack;

/**
 * Frame that FlexibleBuilder creates for any kind other than 0; it copies the builder's three
 * ints.
 */
public final class FrameB extends Frame {
    public final int first;
    public final int second;
    public final int third;
    public FrameB(FlexibleBuilder b) {
        super(b);
        this.first=b.first;
        this.second=b.second;
        this.third=b.third;
    }
    
    @Override
    public final byte[] encode() {
        byte[] data=super.encode();
        // Same byte layout as FrameA: first, second and third go at offsets 16, 20 and 24, so the
        // base array must reach 28 bytes.
        Pack.intToBigEndian(this.first, data, 16);
        Pack.intToBigEndian(this.second, data, 20);
        Pack.intToBigEndian(this.third, data, 24);
        return data;
    }
}
