import javax.microedition.lcdui.Graphics;

import mjg.animation.Animation;
import mjg.animation.Frame;

/**
 * A figure on the level: its animation, centred on its position, one frame a game frame.
 */
public class Actor {
    private Animation animation;
    private int x, y;
    /**
     * Counts move calls since the actor was made and picks the animation frame, starting at 0.
     */
    private int tick;

    public Actor(Animation animation, int x, int y) {
        this.animation = animation;
        this.x = x;
        this.y = y;
    }

    public void move() {
        tick++;
    }

    public void draw(Graphics g) {
        Frame frame = animation.getFrame(tick);
        // Integer halves centre the frame: a 16x25 frame at 104,120 has its top-left at 96,108.
        frame.draw(g, x - frame.getWidth() / 2, y - frame.getHeight() / 2);
    }
}
