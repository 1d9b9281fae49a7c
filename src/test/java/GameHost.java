import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator without a window, as the host does, and records what it draws.
 */
class GameHost {
    /**
     * One game at a time, shared by every test in the run.
     */
    static GameMIDlet game;
    static Canvas canvas;

    /** Ends the running game, if any, and starts a new one with no records. */
    static GameMIDlet start() throws Exception {
        if (game != null) {
            game.quit();
            // Removing the records gives each test hiscore 0 and max level 1. MIDP will not delete
            // a store that is still open, so this comes after quit.
            deleteStore("hiscore");
            deleteStore("maxlevel");
        }
        return relaunch();
    }

    /** Ends the running game, if any, and starts a new one; returns once its first frame has run. */
    static GameMIDlet relaunch() throws Exception {
        if (game == null) {
            // The first launch starts MicroEmulator with no window and the system class loader.
            Headless.main(new String[]{"--usesystemclassloader", "GameMIDlet"});
        } else {
            // A test may already have quit the game through its menu, so only a game that is still
            // current is quit.
            if (MIDletBridge.getCurrentMIDlet() == game) {
                game.quit();
            }
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        game = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
        canvas = (Canvas) Display.getDisplay(game).getCurrent();
        // Waits for one frame so the screen and canvas are in use before a test acts.
        waitForFrame(1);
        return game;
    }

    private static void deleteStore(String name) {
        try {
            // A store that does not exist throws; that is fine here, so any exception is ignored.
            RecordStore.deleteRecordStore(name);
        } catch (Exception none) {
        }
    }

    static void waitForFrame(int frameCount) throws InterruptedException {
        // Polls every 10 ms, at most 1000 times or about 10 seconds, and returns quietly on
        // timeout; callers check the count themselves.
        for (int i = 0; i < 1000 && game.getFrameCount() < frameCount; i++) {
            Thread.sleep(10);
        }
    }

    /** Calls the canvas's keyPressed or keyReleased, as the host does for a key. */
    static void key(String event, int keyCode) throws Exception {
        Method method = Canvas.class.getDeclaredMethod(event, new Class[]{int.class});
        // keyPressed and keyReleased are protected in Canvas, so they are reached by reflection.
        method.setAccessible(true);
        method.invoke(canvas, new Object[]{new Integer(keyCode)});
    }

    static void press(int keyCode) throws Exception {
        // Press then release, so no key stays held for the next step.
        key("keyPressed", keyCode);
        key("keyReleased", keyCode);
    }

    /** A Graphics that records the regions and strings drawn with it. */
    static class Recording extends Graphics {
        Vector regions = new Vector();
        Vector strings = new Vector();

        /**
         * Colours and fills are not recorded, so regions and strings hold only sprites and text.
         */
        public void setColor(int rgb) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawString(String s, int x, int y, int anchor) {
            strings.addElement(s + " at " + x + "," + y);
        }

        public void drawRegion(Image src, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
            regions.addElement(sx + "," + sy + " " + w + "x" + h + " at " + x + "," + y);
        }

        int count(String region) {
            int n = 0;
            for (int i = 0; i < regions.size(); i++) {
                // Matches by prefix, that is by sheet rectangle and size, wherever it was drawn.
                n += ((String) regions.elementAt(i)).startsWith(region) ? 1 : 0;
            }
            return n;
        }
    }
}
