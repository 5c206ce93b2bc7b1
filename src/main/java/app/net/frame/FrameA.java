package app.net.frame;

import com.bumptech.glide.e;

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
        // The three fields follow the base encoding at offsets 16, 20 and 24, four apart, as in
        // FrameB.
        e.y(this.first, 16, data);
        e.y(this.second, 20, data);
        e.y(this.third, 24, data);
        return data;
    }
}
