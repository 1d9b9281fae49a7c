package mjg.animation;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One rectangle of the sprite sheet.
 */
public class Frame {
    private Image sheet;
    /**
     * x,y are the top-left corner on the sheet; draw's own x,y are the place on the screen.
     */
    private int x, y, width, height;

    public Frame(Image sheet, int x, int y, int width, int height) {
        this.sheet = sheet;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Draws this rectangle of the sheet with its top-left at x,y. */
    public void draw(Graphics g, int x, int y) {
        // Copies the sheet rectangle unrotated and unmirrored, anchored by its top-left corner.
        g.drawRegion(sheet, this.x, this.y, width, height, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
