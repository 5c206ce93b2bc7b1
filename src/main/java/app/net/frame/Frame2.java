package app.net.frame;

import com.bumptech.glide.e;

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
        // Slot 16 always gets 0, and first and second go to 20 and 24, after the base encoding.
        e.y(0, 16, data);
        e.y(this.first, 20, data);
        e.y(this.second, 24, data);
        return data;
    }
}
