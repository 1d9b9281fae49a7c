import javax.microedition.lcdui.Graphics;

import mjg.MJGMenu;
import mjg.MJGame;
import mjg.animation.Cropper;
import mjg.animation.Frame;
import mjg.maze.Mazes;

/**
 * The MIDlet that the host starts: it builds the game from its Configuration and plays level 1.
 */
public class GameMIDlet extends MJGame {
    Cropper cropper;
    Mazes mazes;

    public GameMIDlet() {
        // The cropper comes first: the menu and the tile factory both take it.
        cropper = Configuration.getCropper();
        setMenu(new MJGMenu(cropper));
        mazes = Configuration.getMazes(new GameElementFactory(cropper), 0, 0, 16, 16);
        // Needs the mazes already built, as the level screen takes them.
        jumpToLevel(1);
    }

    /** Starts level n afresh: a new level screen running script "level" + n. */
    public void jumpToLevel(int level) {
        // Each call makes a new screen, so actors and scripts start over.
        showScreen(new LevelScreen(this, cropper, mazes, Configuration.getScripts(), "level" + level));
    }

    public void drawPauseOverlay(Graphics g) {
        Frame overlay = cropper.getFrame("pause-overlay");
        // Centres the overlay: a 118x18 overlay sits at width / 2 - 59, height / 2 - 9.
        overlay.draw(g, getWidth() / 2 - overlay.getWidth() / 2, getHeight() / 2 - overlay.getHeight() / 2);
    }
}
