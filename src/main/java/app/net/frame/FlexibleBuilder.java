/*
 * Mutable builder that makes a FrameA for kind 0 or a FrameB for any other kind, and carries three
 * ints for the built frame to copy.
 */
package app.net.frame;

public final class FlexibleBuilder extends Frame {
    public final int kind;
    public int first;
    public int second;
    public int third;
    public FlexibleBuilder(int kind) {
        // Kind 1 passes 0 to the Frame constructor, and any other kind passes 1.
        super(kind==1 ? 0 : 1);
        this.kind=kind;
        this.first=0;
        this.second=0;
        this.third=0;
    }
    public final Frame build() {
        switch (this.kind) {
            case 0: return new FrameA(this);
            default: return new FrameB(this);
        }
    }
}
