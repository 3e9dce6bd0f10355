/*
 * Callback interface with one method that receives a boolean describing selection state.
 */
package app.zennevik;

public interface SelectionListener {
    void onSelectionChanged(boolean hasSelected);
}
