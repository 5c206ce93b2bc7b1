// Stand-in (with the wheel picker libraries, not served): told the picked option and its item.
package picker;

public interface OptionPickedListener {
    void onOptionPicked(int position, Object item);
}
