/*
 * Callback pair for a prompt the user can either confirm or cancel.
 */
package app.config2;

public interface ConfirmListener {
    public void onConfirm();

    public void onCancel();
}
