package mjg.maze;

import javax.microedition.lcdui.Graphics;

import mjg.animation.Frame;

/**
 * One tile of a maze: a frame at its pixel.
 */
public class Element {
    private Frame frame;
    /**
     * Pixel of the tile's top-left corner, fixed when the maze is built.
     */
    private int x, y;

    public Element(Frame frame, int x, int y) {
        this.frame = frame;
        this.x = x;
        this.y = y;
    }

    public void draw(Graphics g) {
        frame.draw(g, x, y);
    }
}
