/*
 * Callback contract taking a start and end pair, or one value.
 */
package app.ui;

public interface SelectionListener {
    void onSelectionChanged(int selStart, int selEnd);
    void setCurrent(int current);
}
