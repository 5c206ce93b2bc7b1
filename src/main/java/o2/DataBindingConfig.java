package o2;

import android.util.SparseArray;

/**
 * What a data-binding screen binds: its layout, the main variable (id and value) and any
 * further variables by id.
 */
public class DataBindingConfig {
    public final int layoutId;
    public final int variableId;
    public final Object variableValue;
    public final SparseArray<Object> extraBindings = new SparseArray<>();

    public DataBindingConfig(int layoutId, int variableId, Object variableValue) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.variableValue = variableValue;
    }
}
