// Stand-in (with com.xiaopo.flying.puzzle, not served): a puzzle layout, its pieces' areas as
// fractions of a square.
package puzzlelayout;

import android.graphics.RectF;

import java.util.List;

public abstract class ItemInfo {
    public abstract List<RectF> areas();

    public int getAreaCount() {
        return areas().size();
    }
}
