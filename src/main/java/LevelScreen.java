import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import mjg.MJGScreen;
import mjg.MJGame;
import mjg.animation.Cropper;
import mjg.maze.Maze;
import mjg.maze.Mazes;
import mjg.scripting.CommandHandler;
import mjg.scripting.ScriptEngine;

/**
 * A level: its scripts put actors on it and choose its maze.
 */
public class LevelScreen extends MJGScreen implements CommandHandler {
    private MJGame game;
    private Cropper cropper;
    private Mazes mazes;
    private ScriptEngine scripts;
    private String script;
    /**
     * Stays null until a nextlevel command runs, so draw needs the script to have handed one
     * first.
     */
    Maze maze;
    Vector actors = new Vector();

    /** @param script the name of the script that the level runs */
    public LevelScreen(MJGame game, Cropper cropper, Mazes mazes, ScriptEngine scripts, String script) {
        this.game = game;
        this.cropper = cropper;
        this.mazes = mazes;
        this.scripts = scripts;
        this.script = script;
    }

    public void enter() {
        // The script's first commands run on the next move, not here.
        scripts.start(script);
    }

    public void move() {
        // Actors tick before the scripts run, so one added this frame is first drawn with frame 0
        // and after n frames shows frame n - 1.
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).move();
        }
        scripts.move(this);
    }

    public void draw(Graphics g) {
        // Clears the whole screen, then draws the maze, then actors in the order added, later ones
        // on top.
        g.setColor(0x000000);
        g.fillRect(0, 0, game.getWidth(), game.getHeight());
        maze.draw(g);
        for (int i = 0; i < actors.size(); i++) {
            ((Actor) actors.elementAt(i)).draw(g);
        }
    }

    /** An actor with the named animation, centred on x,y. */
    public void handle(String name, int x, int y) {
        actors.addElement(new Actor(cropper.getAnimation(name), x, y));
    }

    /** nextlevel: the maze of that name becomes the current one. */
    public void handle(String name, String text) {
        // Text commands with any other name are ignored.
        if (name.equals("nextlevel")) {
            maze = mazes.get(text);
        }
    }
}
