/*
 * Builder for Frame2 with two zero-initialised ints; it passes 2 to Frame.
 */
package app.net.frame;

public final class FrameBuilder extends Frame {
    public int first=0;
    public int second=0;
    
    public FrameBuilder() {
	    super(2);
    }
    public final Frame build() {
        return new Frame2(this);
    }
}
