package mjg.maze;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A level's tiles, one element for each character of its rows.
 */
public class Maze {
    private Vector elements = new Vector();

    /**
     * @param name the maze's label; Mazes finds it by the name it is added under
     * @param rows one string a row, one character a tile
     * @param ax the x of the top-left of the maze
     * @param ay the y of the top-left of the maze
     * @param width the width of a tile in pixels
     * @param height the height of a tile in pixels
     */
    public Maze(String name, String[] rows, ElementFactory factory, int ax, int ay, int width, int height) {
        for (int row = 0; row < rows.length; row++) {
            // Rows may differ in length; each gives one element per character.
            for (int col = 0; col < rows[row].length(); col++) {
                // Tiles go row by row, left to right; origin 10,20 with 8x12 tiles puts row 11,
                // column 6 at 58,152. Frames keep their own size, so width and height only space
                // them.
                elements.addElement(factory.createElement(rows[row].charAt(col), ax + col * width, ay + row * height));
            }
        }
    }

    public void draw(Graphics g) {
        // Drawn in build order, so later tiles cover earlier ones where they overlap.
        for (int i = 0; i < elements.size(); i++) {
            ((Element) elements.elementAt(i)).draw(g);
        }
    }
}
