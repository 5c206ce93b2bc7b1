package textelement;

/** Told when a text element's edit field gains or loses focus. */
public interface EditFocusListener {
    void onEditFocusChanged(boolean hasFocus);
}
