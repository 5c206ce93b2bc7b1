package item;

/** One slot of FilterAdapter: the filter id (label), its preview image and the name's string id. */
public final class FilterItem {
    public final int label;
    public final Object image;
    public final int nameRes;

    public FilterItem(int label, Object image, int nameRes) {
        this.label = label;
        this.image = image;
        this.nameRes = nameRes;
    }
}
