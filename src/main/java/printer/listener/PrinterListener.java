/*
 * One callback per state: link, print end (success, cancel), paper, cover, overheating, and
 * battery level with a warning flag.
 */
package printer.listener;

/**
 * Printer state changes of the connected printer.
 */
public interface PrinterListener {
    void onConnectStateChange(boolean connected);

    void onPrintComplete(boolean success, boolean cancel);

    void onPaperStateChange(boolean hasPaper);

    void onCoverStateChange(boolean isOpen);

    void onTempStateChange(boolean overheat);

    void onPowerChanged(int power, boolean warning);
}
