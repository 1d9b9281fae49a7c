package mjg.maze;

/**
 * Makes the element of a maze for each symbol of its rows.
 */
public interface ElementFactory {
    /** The element for symbol with its top-left at pixel x,y. */
    Element createElement(char symbol, int x, int y);
}
