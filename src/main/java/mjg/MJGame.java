/*
 * MIDlet that owns the canvas, the menu and the loop thread, and holds the state they share: the
 * running and paused flags, the key bits and the count of frames since the menu closed. Each frame
 * the loop calls move, which swaps in any screen queued by showScreen before moving the current
 * one. The canvas calls draw, which layers the screen, the pause overlay, the menu and the error
 * text. A screen and a menu must be set before the first frame. The high score and the highest
 * level are kept in record stores as base-128 integers.
 */
package mjg;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

public class MJGame extends MIDlet {
    static final int ANIMATION_SPEED = 80;
    private Display display;
    boolean running;

    private MJGScreen screen;
    boolean paused;
    MJGMenu menu;
    private Thread gameLoop = new GameLoop(this);
    int countSinceMenu = 0;
    public void setMenu(MJGMenu menu){
        this.menu=menu;
        menu.attach(this);
    }

    private int frameCount = 0;
    private int framesSinceEnter = 0;
    public static String errorMsg;

    private MJGScreen nextScreen;
    int keyStates;
    private Random random = new Random();
    GameCanvas main = new GameView(this, false);

    public void quit() {
        try {
            // Clears running, so the loop stops at its next check.
            destroyApp(false);
        } catch (Exception e) {
        }
        notifyDestroyed();
    }
    public boolean isPaused(){
        return paused;
    }
    public void jumpToLevel(int level){}

    protected void startApp() {
        // A thread can be started only once, so later calls only clear the paused flag.
        if (!gameLoop.isAlive())
            gameLoop.start();
        paused = false;
    }

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        running = false;
    }


    protected void pauseApp() {
        paused = true;
    }

    public MJGame() {
        // Get the current Display object
        display = Display.getDisplay(this);


        // Make the canvas current
        display.setCurrent(main);
        main.setFullScreenMode(true);
    }

    /**
     * Synchronized with draw, so a screen swap never happens in the middle of a paint.
     */
    public synchronized void move() {
        // A queued screen takes over at the start of a frame: the old screen exits, the new one
        // enters, and the count of frames since entering restarts.
        if (nextScreen != null) {
            if (screen != null) {
                screen.exit();
            }
            nextScreen.enter();
            screen = nextScreen;
            nextScreen = null;
            framesSinceEnter = 0;
        }

        screen.move();
        frameCount++;
        framesSinceEnter++;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getFramesSinceEnter() {
        return framesSinceEnter;
    }

    public synchronized void draw(Graphics g) {
        screen.draw(g);
        if (paused) {
            drawPauseOverlay(g);
        }
        menu.draw(g);
        if (errorMsg != null) {
            g.setColor(0xffffff);
            // Wraps the message into 20-character lines placed 20 px apart: 45 characters give
            // lines at y 20, 40 and 60.
            for (int i = 0; i < errorMsg.length(); i += 20) {
                g.drawString(errorMsg.substring(i, Math.min(errorMsg.length(), i + 20)), 20, 20 + i, Graphics.TOP | Graphics.LEFT);
            }

        }
    }

    public void drawPauseOverlay(Graphics g) {}

    public void showError(Throwable e) {
        String errStr = "x: " + e;
        StackTraceElement[] stackElements = e.getStackTrace();
        for (int i = 0; i < stackElements.length; i++) {
            errStr += " " + stackElements[i];
        }
        errorMsg = errStr;
    }

    public void showScreen(MJGScreen screen) {
        // Takes effect on the next move, not at once.
        nextScreen = screen;
    }

    public MJGScreen getScreen() {
        return screen;
    }

    public int getHeight() {
        return main.getHeight();
    }

    public int getWidth() {
        return main.getWidth();
    }

    public int getKeyStates() {
        // Keys read as none for the first 8 frames after the menu closes, about 640 ms, so the
        // press that closed the menu is not seen by the game.
        if (countSinceMenu < 8) {
            return 0;
        }
        return keyStates;
    }

    public int random(int range) {
        // nextInt may be negative, so the remainder lies between -(range-1) and range-1; adding
        // range and taking the remainder again gives 0 to range-1, so range 6 with remainder -4
        // gives 2. range must be positive.
        return (range + random.nextInt() % range) % range;
    }

    public int getHiscore() {
        try {
            RecordStore rs = RecordStore.openRecordStore("hiscore", true);
            try {
                // Any failure, such as no record stored yet, falls back to 0.
                byte[] data = rs.getRecord(1);
                return MJGStorage.restoreInt(data);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public void setHiscore(int i) {
        try {
            RecordStore rs = RecordStore.openRecordStore("hiscore", true);
            byte[] data = MJGStorage.storeInt(i);
            // The first record added to a new store takes ID 1, which later writes overwrite.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }
    public int getMaxLevel() {
        try {
            RecordStore rs = RecordStore.openRecordStore("maxlevel", true);
            try {
                byte[] data = rs.getRecord(1);
                return MJGStorage.restoreInt(data);
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception ex) {
            // Level 1 counts as unlocked when nothing is stored.
            return 1;
        }
    }

    public void setMaxLevel(int i) {
        try {
            RecordStore rs = RecordStore.openRecordStore("maxlevel", true);
            byte[] data = MJGStorage.storeInt(i);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
        }
    }
    public boolean canPause(){
        return true;
    }

    public boolean canSaveGame() {
        return true;
    }

    public class ErrorScreen extends MJGScreen {

        private String text;

        public ErrorScreen(String text) {
            this.text = text;
        }

        public void draw(Graphics g) {
            for (int i = 0; i < text.length(); i += 20) {
                g.drawString(text.substring(i, Math.min(text.length(), i + 20)), 20, 20 + i, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
