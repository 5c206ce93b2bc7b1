package app.net.frame;

import org.bouncycastle.util.Pack;

/**
 * A frame's base: its type. A builder is itself a Frame and hands its type to the frame it builds.
 * The base encoding is 32 bytes with the type big-endian at offset 12; subclasses write their
 * fields from offset 16.
 */
public class Frame {
    public final int type;

    protected Frame(int type) {
        this.type = type;
    }

    protected Frame(Frame builder) {
        this.type = builder.type;
    }

    public byte[] encode() {
        byte[] data = new byte[32];
        Pack.intToBigEndian(type, data, 12);
        return data;
    }
}
