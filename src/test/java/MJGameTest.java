/*
 * Checks the game framework through the running MIDlet: the menu stops frames and wraps, held keys
 * set their GameCanvas bits, the hiscore and max level survive a relaunch and limit the level
 * list, an exception in a frame is shown as wrapped text while the loop goes on, and storage and
 * random work on their own. Each test starts from GameHost.start, which deletes both record
 * stores.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import mjg.MJGScreen;
import mjg.MJGStorage;
import mjg.MJGame;

public class MJGameTest {
    private GameMIDlet game;

    @Before
    public void start() throws Exception {
        game = GameHost.start();
    }

    @Test(timeout = 30000)
    public void theMenuStopsTheGameWrapsAndQuits() throws Exception {
        // Opening the menu must stop the frame count; the first sleep lets it settle before the
        // count is taken.
        GameHost.press(-6);
        Thread.sleep(100);
        int frame = game.getFrameCount();
        Thread.sleep(300);
        assertEquals(frame, game.getFrameCount());
        // Four moves down across the four entries bring the cursor back to Continue.
        for (int i = 0; i < 4; i++) {
            GameHost.press(-2); // down wraps from Quit back to Continue
        }
        GameHost.key("keyPressed", -6); // Continue
        GameHost.key("keyReleased", -6);
        // Right is pressed and stays held while frames are counted from the moment the menu
        // closed.
        GameHost.key("keyPressed", -4); // right, held
        int closed = game.getFrameCount();
        int after = 0;
        while (after < 9) {
            int keys = game.getKeyStates();
            after = game.getFrameCount() - closed;
            // For six frames after closing, the held key must not show in the key states; frame 7
            // is left unchecked, and from frame 8 on the right bit must be set.
            if (after <= 6) {
                assertEquals("frame " + after, 0, keys);
            }
            if (after >= 8) {
                assertEquals("frame " + after, GameCanvas.RIGHT_PRESSED, game.getKeyStates());
            }
            Thread.sleep(10);
        }
        GameHost.key("keyReleased", -4);

        GameHost.press(-6);
        GameHost.press(-1); // up wraps from Continue to Quit
        GameHost.press(-5);
        // Quit ends this MIDlet, so the emulator's current MIDlet is no longer it.
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void recordsOutliveTheMIDletAndBoundTheLevelMenu() throws Exception {
        // With both stores deleted by GameHost.start, the defaults are a hiscore of 0 and a max
        // level of 1.
        assertEquals(0, game.getHiscore());
        assertEquals(1, game.getMaxLevel());
        game.setHiscore(300000);
        game.setMaxLevel(2);
        // The values are read back by a new MIDlet, so they must come from storage, not from
        // fields.
        game = GameHost.relaunch();
        assertEquals(300000, game.getHiscore());
        assertEquals(2, game.getMaxLevel());

        LevelScreen level = (LevelScreen) game.getScreen();
        GameHost.press(-6);
        GameHost.press(-2);
        GameHost.press(-2);
        GameHost.press(-5); // Jump to level
        GameHost.Recording g = new GameHost.Recording();
        game.draw(g);
        // With max level 2, each of levels 3 to 16 shows the dash rectangle: 16 - 2 = 14.
        assertEquals(14, g.count("400,180 16x16")); // the dash on levels 3 to 16
        for (int i = 0; i < 3; i++) {
            GameHost.press(-2); // 1, 2, and back to Cancel
        }
        GameHost.press(-5);
        GameHost.waitForFrame(game.getFrameCount() + 2);
        // Cancel must leave the same level screen running, not start a new one.
        assertSame(level, game.getScreen());
    }

    @Test
    public void aHeldKeySetsItsBitUntilReleased() throws Exception {
        GameHost.waitForFrame(8);
        // Each key code is paired with the single bit it must set while held; releasing it must
        // bring the states back to 0.
        int[] codes = {-1, -2, -3, -4, -5};
        int[] bits = {GameCanvas.UP_PRESSED, GameCanvas.DOWN_PRESSED, GameCanvas.LEFT_PRESSED,
            GameCanvas.RIGHT_PRESSED, GameCanvas.FIRE_PRESSED};
        for (int i = 0; i < codes.length; i++) {
            GameHost.key("keyPressed", codes[i]);
            assertEquals(bits[i], game.getKeyStates());
            GameHost.key("keyReleased", codes[i]);
            assertEquals(0, game.getKeyStates());
        }
    }

    @Test(timeout = 30000)
    public void anErrorInAFrameIsDrawnAndTheLoopGoesOn() throws Exception {
        // An array, so the anonymous screen can count its moves in a variable the test can read.
        final int[] moves = {0};
        game.showScreen(new MJGScreen() {
            public void move() {
                moves[0]++;
                throw new IllegalStateException("boom");
            }
        });
        // The count reaching 3 after every move threw shows the loop keeps calling move after an
        // error.
        while (moves[0] < 3) {
            Thread.sleep(10);
        }
        String error = MJGame.errorMsg;
        // The message is "x: ", the exception's text, then a trace that must name GameLoop.run.
        assertTrue(error, error.startsWith("x: java.lang.IllegalStateException: boom "));
        assertTrue(error, error.indexOf("GameLoop.run") > 0);
        GameHost.Recording g = new GameHost.Recording();
        game.draw(g);
        // The error is drawn in 20-character lines, the first at 20,20.
        assertEquals(error.substring(0, 20) + " at 20,20", g.strings.firstElement());
        // Ceiling division: (length + 19) / 20 lines, for example 22 characters give 2.
        assertEquals((error.length() + 19) / 20, g.strings.size());

        g = new GameHost.Recording();
        game.new ErrorScreen("0123456789012345678901").draw(g);
        assertEquals("[01234567890123456789 at 20,20, 01 at 20,40]", g.strings.toString());
        // errorMsg is static, so it is cleared so that no later test sees this error.
        MJGame.errorMsg = null;
    }

    @Test
    public void storageGivesBackWhatItStoredAndRandomStaysInRange() {
        assertEquals("level 7", MJGStorage.restoreString(MJGStorage.storeString("level 7")));
        Vector stored = new Vector();
        stored.addElement(new byte[]{1, 2, 3});
        stored.addElement(new byte[0]);
        // A 300-byte entry, longer than a byte can count, with a nonzero last byte, so a cut or
        // shortened entry would fail the comparison.
        stored.addElement(new byte[300]);
        ((byte[]) stored.lastElement())[299] = 9;
        Vector restored = MJGStorage.restoreVector(MJGStorage.storeVector(stored));
        MJGame.errorMsg = null;
        assertEquals(3, restored.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals((byte[]) stored.elementAt(i), (byte[]) restored.elementAt(i));
        }

        boolean[] seen = new boolean[3];
        for (int i = 0; i < 300; i++) {
            // The results are used as indices, so a value outside 0 to 2 would throw, and 300
            // draws must hit all three.
            seen[game.random(3)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }
}
