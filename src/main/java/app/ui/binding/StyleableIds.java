/*
 * Public int arrays of attribute ids, each written out literally except one that is taken from the
 * generated R.styleable.
 */
package app.ui.binding;

public abstract class StyleableIds {
    /**
     * Seven consecutive ids; every literal array in this class lists its ids in ascending order.
     */
    public static final int[] attrSetA = new int[]{2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688};
    public static final int[] attrSetB = new int[]{2130969001, 2130969002, 2130969003, 2130969004, 2130969005};
    /**
     * 37 ids: five scattered values followed by a consecutive run of 32.
     */
    public static final int[] attrSetC = new int[]{2130968999, 2130969000, 2130969006, 2130969007, 2130969008, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218};
    public static final int[] attrSetD = new int[]{2130969238};
    /**
     * DashedBorderLayout's styleable: its one attribute is the corner radius.
     */
    public static final int[] DashedBorderLayout = com.pelrinia.printer.R.styleable.DashedBorderLayout;
    /**
     * Shares its first two ids with attrSetH; only the third id differs.
     */
    public static final int[] attrSetE = new int[]{2130969819, 2130969921, 2130970503};
    public static final int[] attrSetF = new int[]{2130969462, 2130969463, 2130969464};
    public static final int[] attrSetG = new int[]{2130969548, 2130969550};
    public static final int[] attrSetH = new int[]{2130969819, 2130969921, 2130970953};
    /**
     * 31 ids, mostly a near-consecutive run with a few gaps.
     */
    public static final int[] attrSetI = new int[]{2130969557, 2130969726, 2130970081, 2130970191, 2130970194, 2130970196, 2130970197, 2130970198, 2130970199, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970219, 2130970220, 2130970221, 2130970492, 2130970837, 2130970947};
    /**
     * final fixes only the references, so element values in any of these arrays can still be
     * reassigned.
     */
    public static final int[] attrSetJ = new int[]{2130970430, 2130970431};
}
