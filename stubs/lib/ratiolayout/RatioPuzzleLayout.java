// Stand-in (with com.xiaopo.flying.puzzle, not served): a grid layout of rows x columns equal pieces.
package ratiolayout;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import puzzlelayout.ItemInfo;

public class RatioPuzzleLayout extends ItemInfo {
    public final int rows, columns;

    public RatioPuzzleLayout(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    @Override
    public List<RectF> areas() {
        List<RectF> out = new ArrayList<>();
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < columns; c++)
                out.add(new RectF((float) c / columns, (float) r / rows, (float) (c + 1) / columns, (float) (r + 1) / rows));
        return out;
    }
}
