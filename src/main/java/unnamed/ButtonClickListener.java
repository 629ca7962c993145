/*
 * Callback contract reporting which button, by integer index, was clicked.
 */
package unnamed;

public interface ButtonClickListener {
    public void onButtonClick(int index);
}
