package app.data;

import async.PendingResult;

/**
 * Data-source for use by another class.
 */
public interface DataSource {
    // Methods.
    /**        
     * Register with the source (!) to receive continuously data.
     */
    void register(
        // Handler of received continuous data.
        Listener listener
    );
    
    /**        
     * Fetch data from the source (!).
     * @return Values.
     */
    PendingResult<String> fetchValues();
    
    /**        
     * Obtain a label for the source (!).
     */
    String getLabel();
    
    // Inner types.
    /**        
     * Handler of received continuous data.
     */
    interface Listener {
    }
}
