// Stand-in (with com.xiaopo.flying.puzzle, not served): layout number `index` of the square cut
// into straight slices: 1 piece, 2 side by side, 2 stacked, 2x2, 3 columns, 3 rows, 1 + 2 stacked.
package slicelayout;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

import puzzlelayout.ItemInfo;

public class SlicePuzzleLayout extends ItemInfo {
    private static final float[][][] SLICES = {
            {{0, 0, 1, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, 1, 1}},
            {{0, 0, 1, .5f}, {0, .5f, 1, 1}},
            {{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
            {{0, 0, 1 / 3f, 1}, {1 / 3f, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1}},
            {{0, 0, 1, 1 / 3f}, {0, 1 / 3f, 1, 2 / 3f}, {0, 2 / 3f, 1, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}},
    };
    public final int index;

    public SlicePuzzleLayout(int index) {
        this.index = index;
    }

    @Override
    public List<RectF> areas() {
        float[][] s = SLICES[Math.floorMod(index, SLICES.length)];
        RectF[] out = new RectF[s.length];
        for (int i = 0; i < s.length; i++) out[i] = new RectF(s[i][0], s[i][1], s[i][2], s[i][3]);
        return Arrays.asList(out);
    }
}
