package app.net.frame;

import com.bumptech.glide.e;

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
        // Uses the same offsets as FrameA. The two classes differ only in which one the builder's
        // kind selects.
        e.y(this.first, 16, data);
        e.y(this.second, 20, data);
        e.y(this.third, 24, data);
        return data;
    }
}
