// Stand-in (with XUI's wheel picker, com.xuexiang.xui, not served): the items of a WheelView, from a list.
package pickeradapter;

import java.util.List;

public class ListWheelAdapter {
    private final List<?> items;

    public ListWheelAdapter(List<?> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
